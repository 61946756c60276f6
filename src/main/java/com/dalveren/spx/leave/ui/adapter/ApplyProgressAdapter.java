/*
 * Renders each approval record of a leave application as one step of a vertical progress timeline.
 * convert skips null records, then calls bindStatusIcon for the connector lines and status dot and
 * bindOperationInfo for the caption, operator and time; the caption text comes from getStatusText.
 * All three branch on the same integer status codes 0, 5, 6, 7 and 8, so a new code has to be
 * handled in each of them. Every method first offers the call to the Robust PatchProxy and returns
 * early when an installed patch handles it.
 */
package com.dalveren.spx.leave.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.leave.LeaveColorRes;
import com.dalveren.sc.leave.LeaveDrawableRes;
import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.sc.leave.StringResourceIds;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.DividerView;
import com.dalveren.spx.leave.model.ApproveRecord;

/**
 * 申请进度
 */
public class ApplyProgressAdapter extends BaseQuickAdapter<ApproveRecord, BaseViewHolder> {
    /**
     * Robust patch hook shared by all instances; each PatchProxy call below passes it together
     * with its own method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ApplyProgressAdapter() {
        // Each row inflates the progress item layout; no initial data is given here, so records
        // reach the adapter through the base class's data methods.
        super(LeaveLayoutRes.leave_item_apply_progress);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ApproveRecord record) {
        // When a Robust patch claims this call, isSupported is true and the patched code has
        // already run, so the body below is skipped.
        if (PatchProxy.proxy(new Object[] { holder, record }, this, changeQuickRedirect, false, 9930,
                        new Class[] { BaseViewHolder.class, ApproveRecord.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        // A null record returns before any view is touched instead of throwing.
        if (record == null) {
            return;
        }
        // The two binding steps write to separate views (lines and icon versus caption and
        // operator block), so their order does not change the result.
        bindStatusIcon(holder, record);
        bindOperationInfo(holder, record);
    }

    /**
     * Builds the caption from the status code: plain text for 0 and 8, and for 5, 6 and 7 the
     * approval level name, then ": ", then the state text. For example, level name "Manager" with
     * status 6 gives "Manager: " followed by the approved string. Any other code yields an empty
     * string. The Robust check at the top can return a patched string instead.
     */
    public final String getStatusText(@NonNull ApproveRecord record) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { record }, this, changeQuickRedirect, false, 9933,
                new Class[] { ApproveRecord.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // 根据 status 映射文案
        String statusText;
        switch (record.getStatus()) {
            case 0: // 申请提交
                statusText = mContext.getString(StringResourceIds.leave_applied);
                break;
            case 5: // 审批中
                statusText = record.getApprovalLevelName() + ": " + mContext.getString(StringResourceIds.leave_pending_approval);
                break;
            case 6: // 通过
                statusText = record.getApprovalLevelName() + ": " + mContext.getString(StringResourceIds.leave_status_approved);
                break;
            case 7: // 驳回/拒绝
                statusText = record.getApprovalLevelName() + ": " + mContext.getString(StringResourceIds.leave_status_rejected);
                break;
            case 8: // 撤销
                statusText = mContext.getString(StringResourceIds.leave_status_withdraw);
                break;
            default:
                statusText = "";
        }
        return statusText;
    }

    /**
     * Shows or hides the upper and lower connector lines according to displayType, then colors the
     * status dot and both lines. Every displayType value 0 to 3 sets both dividers explicitly.
     */
    public final void bindStatusIcon(@NonNull BaseViewHolder holder, @NonNull ApproveRecord record) {
        if (PatchProxy.proxy(
                        new Object[] { holder, record }, this, changeQuickRedirect, false, 9931, new Class[] {
                                BaseViewHolder.class, ApproveRecord.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        DividerView dividerUp = holder.getView(LeaveViewIds.divider_up);
        DividerView dividerDown = holder.getView(LeaveViewIds.divider_down);
        ImageView statusIcon = holder.getView(LeaveViewIds.iv_status);

        // 设置分割线显示逻辑
        switch (record.getDisplayType()) {
            case 0: // 只有图标
                dividerUp.setVisibility(View.GONE);
                dividerDown.setVisibility(View.GONE);
                break;
            case 1: // 向下的分割线
                dividerUp.setVisibility(View.GONE);
                dividerDown.setVisibility(View.VISIBLE);
                break;
            case 2: // 向上向下的分割线
                dividerUp.setVisibility(View.VISIBLE);
                dividerDown.setVisibility(View.VISIBLE);
                break;
            case 3: // 向上的分割线
                dividerUp.setVisibility(View.VISIBLE);
                dividerDown.setVisibility(View.GONE);
                break;
        }

        // The icon is made visible for every record, but an image is set only for status codes 0,
        // 5, 6, 7 and 8.
        statusIcon.setVisibility(View.VISIBLE);
        // 设置图标及线颜色逻辑
        int lineColorRes = LeaveColorRes.colorGray;
        switch (record.getStatus()) {
            case 0:
            case 6: // 通过/申请
                lineColorRes = LeaveColorRes.colorApproved;
                statusIcon.setImageResource(LeaveDrawableRes.leave_ic_green_filled);
                break;
            case 5: // 审批中
                lineColorRes = LeaveColorRes.colorGray;
                statusIcon.setImageResource(LeaveDrawableRes.leave_ic_gray_filled);
                break;
            case 7: // 拒绝
                lineColorRes = LeaveColorRes.colorGray;
                statusIcon.setImageResource(LeaveDrawableRes.leave_ic_red_filled);
                break;
            case 8: // 撤销
                lineColorRes = LeaveColorRes.colorGray;
                statusIcon.setImageResource(LeaveDrawableRes.leave_ic_deep_gray_filled);
                break;
        }
        // The upper line always takes the color chosen from the status above.
        dividerUp.setStrokeColor(ContextCompat.getColor(mContext, lineColorRes));
        // 设置子线下面颜色
        if (record.getStepIndex() == 0 || record.getStepIndex() == 6) {
            dividerDown.setStrokeColor(ContextCompat.getColor(mContext, LeaveColorRes.colorApproved));
        } else {
            dividerDown.setStrokeColor(ContextCompat.getColor(mContext, LeaveColorRes.colorGray));
        }
    }

    /**
     * Fills the caption, then sets the operator and time block by status. Statuses 0 and 8 show
     * the time only. Statuses 6 and 7 show the approver and the time. Status 5 shows only the
     * approver, or hides the whole block when approveType is 5. No other status changes these
     * views here.
     */
    public final void bindOperationInfo(@NonNull BaseViewHolder holder, @NonNull ApproveRecord record) {
        if (PatchProxy.proxy(
                        new Object[] { holder, record }, this, changeQuickRedirect, false, 9932, new Class[] {
                                BaseViewHolder.class, ApproveRecord.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        // 更新状态文案
        TextView layerStatus = holder.getView(LeaveViewIds.tv_layer_status);
        layerStatus.setText(getStatusText(record));
        LinearLayout opsInfo = holder.getView(LeaveViewIds.cl_ops_info);
        TextView opsName = holder.getView(LeaveViewIds.tv_ops_name);
        TextView operationTime = holder.getView(LeaveViewIds.tv_operation_time);
        if (record.getStatus() == 0 || record.getStatus() == 8) {
            // 申请 / 撤销
            opsInfo.setVisibility(View.VISIBLE);
            opsName.setVisibility(View.GONE);
            operationTime.setVisibility(View.VISIBLE);
            // The time uses the full date-and-time pattern; the same call is repeated for statuses
            // 6 and 7, so a format change has to be made in both places.
            operationTime.setText(
                    FormatUtils.formatUnixTimeZone(record.getOperationTime(), "yyyy-MM-dd HH:mm:ss", true));
        }
        if (record.getStatus() == 6 || record.getStatus() == 7) {
            // 通过 / 拒绝
            opsInfo.setVisibility(View.VISIBLE);
            opsName.setVisibility(View.VISIBLE);
            opsName.setText(record.getApprover());
            operationTime.setVisibility(View.VISIBLE);
            operationTime.setText(
                    FormatUtils.formatUnixTimeZone(record.getOperationTime(), "yyyy-MM-dd HH:mm:ss", true));
        }
        if (record.getStatus() == 5) {
            // 审批中
            if (record.getApproveType() == 5) {
                // 隐藏操作信息
                opsInfo.setVisibility(View.GONE);
            } else {
                // 显示操作人，隐藏操作时间
                opsInfo.setVisibility(View.VISIBLE);
                opsName.setVisibility(View.VISIBLE);
                opsName.setText(record.getApprover());
                operationTime.setVisibility(View.GONE);
            }
        }
    }
}

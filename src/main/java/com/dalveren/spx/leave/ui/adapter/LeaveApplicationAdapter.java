/*
 * Shows a list of leave applications as cards with type, duration, status badge, submission time
 * and leave period, and opens the detail screen when a card is tapped. Duration and range text
 * come from LeaveDateHelper, and the badge's text and colors come from LeaveStatusEnum. The start
 * and end values are scaled by 1000 only for the duration calculation.
 */
package com.dalveren.spx.leave.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.sc.leave.StringResourceIds;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.leave.bean.ApplyInfoBean;
import com.dalveren.spx.leave.enums.LeaveStatusEnum;
import com.dalveren.spx.leave.helper.LeaveDateHelper;
import com.dalveren.spx.leave.ui.activity.LeaveDetailActivity;

/**
 * 申请列表适配器
 */
public class LeaveApplicationAdapter extends BaseQuickAdapter<ApplyInfoBean,BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LeaveApplicationAdapter() {
        // No initial data is passed; items reach the adapter through the base class's data
        // methods.
        super(LeaveLayoutRes.leave_item_apply_detail);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ApplyInfoBean bean) {
        // Skips the body when an installed Robust patch has handled the call.
        if (PatchProxy.proxy(new Object[]{holder, bean}, this, changeQuickRedirect, false, 9935, new Class[]{BaseViewHolder.class, ApplyInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null item leaves the card's views as they are.
        if (bean == null) {
            return;
        }

        // 类型
        TextView leaveType = holder.getView(LeaveViewIds.tv_leave_type);
        leaveType.setText(LeaveDateHelper.getLeaveTypeNameRes(bean.getApplyType()));
        // 天数
        TextView leaveDays = holder.getView(LeaveViewIds.tv_leave_days);
        // Start and end are multiplied by 1000 for formatLeaveDuration, which takes them as
        // startMs and endMs, e.g. 3600 becomes 3,600,000. The long literal keeps the product in
        // long arithmetic. formatLeaveRange below receives the unscaled values, so the two helpers
        // take different units.
        long startMs = bean.getStartTime() * 1000L;
        long endMs   = bean.getEndTime() * 1000L;
        String formattedDays = LeaveDateHelper.formatLeaveDuration(
                startMs,
                bean.getStartDayFlag(),
                endMs,
                bean.getEndDayFlag()
        );
        // The duration string fills the single argument of the leave_x_days resource.
        leaveDays.setText(mContext.getString(StringResourceIds.leave_x_days, formattedDays));
        // 状态
        TextView leaveStatusView = holder.getView(LeaveViewIds.tv_leave_status);
        // A status code with no enum entry gives null and hides the badge. A known status sets the
        // badge's text, background and text color together.
        LeaveStatusEnum status = LeaveStatusEnum.getLeaveStatus(bean.getApplyStatus());
        if (status == null) {
            leaveStatusView.setVisibility(View.GONE);
        } else {
            leaveStatusView.setVisibility(View.VISIBLE);
            leaveStatusView.setText(status.getStrRes());
            leaveStatusView.setBackgroundColor(mContext.getResources().getColor(status.getBgRes()));
            leaveStatusView.setTextColor(mContext.getResources().getColor(status.getStrColor()));
        }
        // 申请时间
        TextView leaveSubmitDate = holder.getView(LeaveViewIds.tv_applied_time);
        leaveSubmitDate.setText(FormatUtils.formatUnixTimeZone(bean.getAppliedTime(), "yyyy-MM-dd HH:mm:ss", true));
        // 休假时间
        TextView leaveDate = holder.getView(LeaveViewIds.tv_leave_date);
        leaveDate.setText(LeaveDateHelper.formatLeaveRange(
                bean.getStartTime(), bean.getStartDayFlag(),
                bean.getEndTime(),   bean.getEndDayFlag()
        ));
        // 点击进入详情
        holder.itemView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{bean, v}, null, changeQuickRedirect, true, 9936, new Class[]{ApplyInfoBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            LeaveDetailActivity.startDetail(v.getContext(), bean.getId());
        });
    }


}

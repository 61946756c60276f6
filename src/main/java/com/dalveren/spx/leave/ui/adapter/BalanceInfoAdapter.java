/*
 * Lists leave balances, one row per leave type, each showing remaining days over total days and an
 * expandable detail panel. The expanded state is read from the item through isExpand each time the
 * row is bound, so rebinding after that flag changes opens or closes the panel. Inside the panel,
 * the entitled and carry-forward rows and the expiry notice appear only when the item's data calls
 * for them.
 */
package com.dalveren.spx.leave.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.sc.leave.StringResourceIds;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.leave.bean.LeaveBalanceInfo;
import com.dalveren.spx.leave.helper.LeaveDateHelper;

import java.util.List;

public class BalanceInfoAdapter extends BaseQuickAdapter<LeaveBalanceInfo, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The given list becomes the adapter's initial data; the annotation allows it to be null.
     */
    public BalanceInfoAdapter(@Nullable List<LeaveBalanceInfo> balanceDetailList) {
        super(LeaveLayoutRes.leave_item_balance, balanceDetailList);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LeaveBalanceInfo balanceInfo) {
        // Skips the body when an installed Robust patch has handled the call.
        if (PatchProxy.proxy(new Object[] { holder, balanceInfo }, this, changeQuickRedirect, false, 9934, new Class[] {
                BaseViewHolder.class, LeaveBalanceInfo.class }, Void.TYPE).isSupported) {
            return;
        }
        TextView tvLeaveType = holder.getView(LeaveViewIds.tv_leave_type);
        tvLeaveType.setText(LeaveDateHelper.getLeaveTypeNameRes(balanceInfo.getLeaveType()));

        TextView tvLeaveBalanceTotal = holder.getView(LeaveViewIds.tv_leave_balance_total);
        // Both figures go through the same day formatter and are joined with a slash, e.g. balance
        // 3 and total 10 give formatDays(3) + " / " + formatDays(10).
        tvLeaveBalanceTotal.setText(LeaveDateHelper.formatDays(balanceInfo.getBalance())
                + " / " + LeaveDateHelper.formatDays(balanceInfo.getTotal()));

        ConstraintLayout balanceDetail = holder.getView(LeaveViewIds.cl_balance_detail);
        // In the expanded branch every inner view's visibility is set on each bind, so a recycled
        // row does not keep another item's panel layout.
        if (balanceInfo.isExpand()) {
            balanceDetail.setVisibility(View.VISIBLE);

            // 根据 isCarryForward 控制年度分配 / 上年结转显示
            ConstraintLayout yearEntitledLayout = holder.getView(LeaveViewIds.cl_year_entitled);
            ConstraintLayout carryForwardLayout = holder.getView(LeaveViewIds.cl_carry_forward);
            if (balanceInfo.isCarryForward()) {
                yearEntitledLayout.setVisibility(View.VISIBLE);
                carryForwardLayout.setVisibility(View.VISIBLE);
                TextView tvYearEntitled = holder.getView(LeaveViewIds.tv_year_entitled);
                tvYearEntitled.setText(LeaveDateHelper.formatDays(balanceInfo.getEntitled()));
                TextView tvCarryForward = holder.getView(LeaveViewIds.tv_carry_forward);
                tvCarryForward.setText(LeaveDateHelper.formatDays(balanceInfo.getCarryForward()));
            } else {
                yearEntitledLayout.setVisibility(View.GONE);
                carryForwardLayout.setVisibility(View.GONE);
            }

            TextView tvExpireInfo = holder.getView(LeaveViewIds.tv_expire_info);
            // Only a strictly positive expiring amount shows the notice; zero or a negative amount
            // hides it. The string resource receives the formatted amount as its first argument
            // and the expiry date as yyyy/MM/dd as its second.
            if (balanceInfo.getExpireBalance() > 0.0) {
                tvExpireInfo.setVisibility(View.VISIBLE);
                String expireText = mContext.getString(
                        StringResourceIds.leave_x_will_expire_on_y,
                        LeaveDateHelper.formatDays(balanceInfo.getExpireBalance()),
                        FormatUtils.formatUnixTimeZone(balanceInfo.getExpireTime(), "yyyy/MM/dd", true)
                );
                tvExpireInfo.setText(expireText);
            } else {
                tvExpireInfo.setVisibility(View.GONE);
            }
        } else {
            // A collapsed row hides the whole panel and leaves its inner views unbound.
            balanceDetail.setVisibility(View.GONE);
        }
    }
}

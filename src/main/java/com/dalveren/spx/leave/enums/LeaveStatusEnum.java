/*
 * Maps each numeric leave status code to the string, colour and drawable resources used to show
 * it, and turns a code back into its constant. Each constant holds its code and four resource ids.
 * The static getLeaveStatus(int) scans values() for the constant with the matching code.
 */
package com.dalveren.spx.leave.enums;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.leave.LeaveColorRes;
import com.dalveren.sc.leave.LeaveDrawableRes;
import com.dalveren.sc.leave.StringResourceIds;

public enum LeaveStatusEnum {
    PENDING(5, StringResourceIds.leave_status_pending, LeaveColorRes.colorPendingBg, LeaveColorRes.colorPending,
            LeaveDrawableRes.leave_bg_pending_gradient),
    APPROVED(6, StringResourceIds.leave_status_approved, LeaveColorRes.colorApprovedBg, LeaveColorRes.colorApproved,
            LeaveDrawableRes.leave_bg_approved_gradient),
    REJECTED(7, StringResourceIds.leave_status_rejected, LeaveColorRes.colorRejectedBg, LeaveColorRes.colorRejected,
            LeaveDrawableRes.leave_bg_rejected_gradient),
    WITHDRAW(8, StringResourceIds.leave_status_withdraw, LeaveColorRes.colorWithdrawBg, LeaveColorRes.colorWithdraw,
            LeaveDrawableRes.leave_bg_withdraw_gradient), ;
    public int leaveStatus;

    @StringRes
    public int strRes;

    public int bgRes;

    @ColorInt
    public int strColor;

    @DrawableRes
    public int statusBgRes;

    LeaveStatusEnum(
        int leaveStatus,
        @StringRes int strRes,
        int bgRes,
        @ColorInt int strColor,
        @DrawableRes int statusBgRes) {
        this.leaveStatus = leaveStatus;
        this.strRes = strRes;
        this.bgRes = bgRes;
        this.strColor = strColor;
        this.statusBgRes = statusBgRes;
    }

    public int getBgRes() {
        return bgRes;
    }

    public int getStatusBgRes() {
        return statusBgRes;
    }

    public int getStrColor() {
        return strColor;
    }

    public int getStrRes() {
        return strRes;
    }

    /**
     * Returns the numeric code; the static getLeaveStatus(int) overload goes the other way.
     */
    public int getLeaveStatus() {
        return leaveStatus;
    }

    /**
     * Linear search over the four constants in declaration order. A code of 7 returns REJECTED,
     * while an unknown code such as 0 or 9 returns null, so callers must check the result before
     * using it.
     */
    public static LeaveStatusEnum getLeaveStatus(int leave_status) {
        PatchProxyResult result = PatchProxy.proxy(
            new Object[] { leave_status },
            null,
            changeQuickRedirect,
            true,
            9818,
            new Class[] { int.class },
            LeaveStatusEnum.class);
        // When PatchProxy reports isSupported, its result replaces the lookup below.
        if (result.isSupported) {
            return (LeaveStatusEnum) result.result;
        }

        for (LeaveStatusEnum value : LeaveStatusEnum.values()) {
            if (value.getLeaveStatus() == leave_status) {
                return value;
            }
        }
        return null;
    }

    /**
     * Static hook passed to PatchProxy.proxy by getLeaveStatus(int).
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}

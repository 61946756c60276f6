// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.sc.leave;

public final class LeaveColorRes {
    public static final int colorApproved = R.color.colorApproved;
    public static final int colorApprovedBg = R.color.colorApprovedBg;
    public static final int colorGray = R.color.colorGray;
    public static final int colorLeaveTypeDisable = R.color.colorLeaveTypeDisable;
    public static final int colorLeaveTypeEnable = R.color.colorLeaveTypeEnable;
    public static final int colorPending = R.color.colorPending;
    public static final int colorPendingBg = R.color.colorPendingBg;
    public static final int colorRejected = R.color.colorRejected;
    public static final int colorRejectedBg = R.color.colorRejectedBg;
    public static final int colorWithdraw = R.color.colorWithdraw;
    public static final int colorWithdrawBg = R.color.colorWithdrawBg;
    public static final int font_color_main = R.color.font_color_main;
    public static final int leaveColorWaringTips = R.color.leaveColorWaringTips;
    public static final int leaveColorWrongTips = R.color.leaveColorWrongTips;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.sc.leave;

public final class LeaveDrawableRes {
    public static final int ic_pdf = R.drawable.ic_pdf;
    public static final int ic_success_ticket = R.drawable.ic_success_ticket;
    public static final int leave_bg_approved_gradient = R.drawable.leave_bg_approved_gradient;
    public static final int leave_bg_pending_gradient = R.drawable.leave_bg_pending_gradient;
    public static final int leave_bg_rejected_gradient = R.drawable.leave_bg_rejected_gradient;
    public static final int leave_bg_withdraw_gradient = R.drawable.leave_bg_withdraw_gradient;
    public static final int leave_ic_deep_gray_filled = R.drawable.leave_ic_deep_gray_filled;
    public static final int leave_ic_gray_filled = R.drawable.leave_ic_gray_filled;
    public static final int leave_ic_green_filled = R.drawable.leave_ic_green_filled;
    public static final int leave_ic_red_filled = R.drawable.leave_ic_red_filled;
}

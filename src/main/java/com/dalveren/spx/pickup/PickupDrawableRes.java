// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class PickupDrawableRes {
    public static final int bg_rect_white_top_radius_8 = R.drawable.bg_rect_white_top_radius_8;
    public static final int ic_change_scanner = R.drawable.ic_change_scanner;
    public static final int ic_edit_underline = R.drawable.ic_edit_underline;
    public static final int ic_finish_fail = R.drawable.ic_finish_fail;
    public static final int ic_prompt_pay_big_logo = R.drawable.ic_prompt_pay_big_logo;
    public static final int ic_safe_icon = R.drawable.ic_safe_icon;
    public static final int ic_shopeepay_logo = R.drawable.ic_shopeepay_logo;
}

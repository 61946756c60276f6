// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class DrawableRes2 {
    public static final int base_ic_cash_option = R.drawable.base_ic_cash_option;
    public static final int base_ic_cash_option_gray = R.drawable.base_ic_cash_option_gray;
    public static final int bg_rect_white_top_radius_12 = R.drawable.bg_rect_white_top_radius_12;
    public static final int ic_payment_qrph = R.drawable.ic_payment_qrph;
    public static final int ic_prompt_pay_channel_logo = R.drawable.ic_prompt_pay_channel_logo;
    public static final int ic_shopee_pay_option = R.drawable.ic_shopee_pay_option;
}

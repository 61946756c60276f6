// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class DrawableRes2 {
    public static final int base_ic_cash_option = R.drawable.base_ic_cash_option;
    public static final int base_ic_cash_option_gray = R.drawable.base_ic_cash_option_gray;
    public static final int bg_rect_white_top_radius_12 = R.drawable.bg_rect_white_top_radius_12;
    public static final int deliver_ic_transfer_complete = R.drawable.deliver_ic_transfer_complete;
    public static final int deliver_ic_transfer_pending = R.drawable.deliver_ic_transfer_pending;
    public static final int deliver_ic_transfer_progress = R.drawable.deliver_ic_transfer_progress;
    public static final int deliver_ic_transfer_reject = R.drawable.deliver_ic_transfer_reject;
    public static final int ic_finish_fail = R.drawable.ic_finish_fail;
    public static final int ic_finish_successful = R.drawable.ic_finish_successful;
    public static final int ic_loading_notice = R.drawable.ic_loading_notice;
    public static final int ic_my_location = R.drawable.ic_my_location;
    public static final int ic_payment_qrph = R.drawable.ic_payment_qrph;
    public static final int ic_pin_hub = R.drawable.ic_pin_hub;
    public static final int ic_pin_order_cluster_badge = R.drawable.ic_pin_order_cluster_badge;
    public static final int ic_prompt_pay_big_logo = R.drawable.ic_prompt_pay_big_logo;
    public static final int ic_prompt_pay_channel_logo = R.drawable.ic_prompt_pay_channel_logo;
    public static final int ic_qris_logo = R.drawable.ic_qris_logo;
    public static final int ic_qrph = R.drawable.ic_qrph;
    public static final int ic_radio_disable = R.drawable.ic_radio_disable;
    public static final int ic_radio_normal = R.drawable.ic_radio_normal;
    public static final int ic_radio_select = R.drawable.ic_radio_select;
    public static final int ic_shopee_logo = R.drawable.ic_shopee_logo;
    public static final int ic_shopee_logo_id = R.drawable.ic_shopee_logo_id;
    public static final int ic_shopee_pay_option = R.drawable.ic_shopee_pay_option;
    public static final int ic_shopeepay_logo = R.drawable.ic_shopeepay_logo;
    public static final int ic_status_done = R.drawable.ic_status_done;
    public static final int ic_status_wrong = R.drawable.ic_status_wrong;
    public static final int selector_arrow_up_down_new = R.drawable.selector_arrow_up_down_new;
}

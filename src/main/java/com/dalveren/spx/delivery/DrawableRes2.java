// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class DrawableRes2 {
<<<<<<< HEAD
=======
    public static final int base_bg_new_radio_unchecked = R.drawable.base_bg_new_radio_unchecked;
    public static final int base_bg_new_radio_unchecked_pink = R.drawable.base_bg_new_radio_unchecked_pink;
>>>>>>> i6
    public static final int base_ic_cash_option = R.drawable.base_ic_cash_option;
    public static final int base_ic_cash_option_gray = R.drawable.base_ic_cash_option_gray;
    public static final int base_selector_bg_new_radio = R.drawable.base_selector_bg_new_radio;
    public static final int bg_new_radio_checked = R.drawable.bg_new_radio_checked;
    public static final int bg_order_delivered_fail_gradient = R.drawable.bg_order_delivered_fail_gradient;
    public static final int bg_order_delivered_gradient = R.drawable.bg_order_delivered_gradient;
    public static final int bg_order_normal_gradient = R.drawable.bg_order_normal_gradient;
    public static final int bg_order_onhold_gradient = R.drawable.bg_order_onhold_gradient;
    public static final int bg_rect_top_radius_8 = R.drawable.bg_rect_top_radius_8;
    public static final int bg_rect_weight_input = R.drawable.bg_rect_weight_input;
    public static final int bg_rect_weight_input_bold = R.drawable.bg_rect_weight_input_bold;
    public static final int bg_rect_white_bottom_radius_8 = R.drawable.bg_rect_white_bottom_radius_8;
    public static final int bg_rect_white_radius_8 = R.drawable.bg_rect_white_radius_8;
    public static final int bg_rect_white_top_radius_12 = R.drawable.bg_rect_white_top_radius_12;
    public static final int bg_rect_white_top_radius_8 = R.drawable.bg_rect_white_top_radius_8;
    public static final int bg_tag_gradient_orange_radius_2 = R.drawable.bg_tag_gradient_orange_radius_2;
    public static final int bg_white_bottom_radius_8 = R.drawable.bg_white_bottom_radius_8;
    public static final int bg_white_bottom_radius_8_with_stroke_803274f7 = R.drawable.bg_white_bottom_radius_8_with_stroke_803274f7;
    public static final int bg_white_bottom_radius_8_with_stroke_f32345 = R.drawable.bg_white_bottom_radius_8_with_stroke_f32345;
    public static final int bg_white_rect_radius_8_with_stroke_803274f7 = R.drawable.bg_white_rect_radius_8_with_stroke_803274f7;
    public static final int bg_white_rect_radius_8_with_stroke_f32345 = R.drawable.bg_white_rect_radius_8_with_stroke_f32345;
    public static final int bg_white_rect_radius_8_without_stroke = R.drawable.bg_white_rect_radius_8_without_stroke;
    public static final int bg_white_rect_with_stroke_803274f7 = R.drawable.bg_white_rect_with_stroke_803274f7;
    public static final int bg_white_rect_with_stroke_f32345 = R.drawable.bg_white_rect_with_stroke_f32345;
    public static final int bg_white_top_radius_8 = R.drawable.bg_white_top_radius_8;
    public static final int bg_white_top_radius_8_with_stroke_803274f7 = R.drawable.bg_white_top_radius_8_with_stroke_803274f7;
    public static final int bg_white_top_radius_8_with_stroke_f32345 = R.drawable.bg_white_top_radius_8_with_stroke_f32345;
    public static final int deliver_ic_add_parcel_transfer = R.drawable.deliver_ic_add_parcel_transfer;
    public static final int deliver_ic_transfer_complete = R.drawable.deliver_ic_transfer_complete;
    public static final int deliver_ic_transfer_pending = R.drawable.deliver_ic_transfer_pending;
    public static final int deliver_ic_transfer_progress = R.drawable.deliver_ic_transfer_progress;
    public static final int deliver_ic_transfer_reject = R.drawable.deliver_ic_transfer_reject;
    public static final int delivered_failed = R.drawable.delivered_failed;
    public static final int delivered_on_hold = R.drawable.delivered_on_hold;
    public static final int delivered_success = R.drawable.delivered_success;
    public static final int ic_add_issue_ticket = R.drawable.ic_add_issue_ticket;
    public static final int ic_add_ticket_progress = R.drawable.ic_add_ticket_progress;
    public static final int ic_address_location = R.drawable.ic_address_location;
    public static final int ic_arrow_down = R.drawable.ic_arrow_down;
    public static final int ic_arrow_right_18 = R.drawable.ic_arrow_right_18;
    public static final int ic_arrow_up = R.drawable.ic_arrow_up;
    public static final int ic_data_type_checked = R.drawable.ic_data_type_checked;
    public static final int ic_data_type_unchecked = R.drawable.ic_data_type_unchecked;
    public static final int ic_delivered_info = R.drawable.ic_delivered_info;
    public static final int ic_district_center_marker = R.drawable.ic_district_center_marker;
    public static final int ic_empty_group = R.drawable.ic_empty_group;
    public static final int ic_finish_fail = R.drawable.ic_finish_fail;
    public static final int ic_finish_successful = R.drawable.ic_finish_successful;
    public static final int ic_group_2 = R.drawable.ic_group_2;
    public static final int ic_group_expand_less = R.drawable.ic_group_expand_less;
    public static final int ic_group_expand_more = R.drawable.ic_group_expand_more;
    public static final int ic_guide_close_24 = R.drawable.ic_guide_close_24;
    public static final int ic_loading_notice = R.drawable.ic_loading_notice;
    public static final int ic_more_vertical = R.drawable.ic_more_vertical;
<<<<<<< HEAD
    public static final int ic_payment_qrph = R.drawable.ic_payment_qrph;
    public static final int ic_prompt_pay_channel_logo = R.drawable.ic_prompt_pay_channel_logo;
    public static final int ic_scan_orange = R.drawable.ic_scan_orange;
    public static final int ic_scan_white = R.drawable.ic_scan_white;
    public static final int ic_shopee_pay_option = R.drawable.ic_shopee_pay_option;
    public static final int ic_subtract = R.drawable.ic_subtract;
=======
    public static final int ic_my_location = R.drawable.ic_my_location;
    public static final int ic_no_empty_group = R.drawable.ic_no_empty_group;
    public static final int ic_on_hold_reason_info = R.drawable.ic_on_hold_reason_info;
    public static final int ic_payment_qrph = R.drawable.ic_payment_qrph;
    public static final int ic_phone = R.drawable.ic_phone;
    public static final int ic_phone_disabled = R.drawable.ic_phone_disabled;
    public static final int ic_pin_hub = R.drawable.ic_pin_hub;
    public static final int ic_pin_order_cluster_badge = R.drawable.ic_pin_order_cluster_badge;
    public static final int ic_pinned = R.drawable.ic_pinned;
    public static final int ic_pinned_alpha = R.drawable.ic_pinned_alpha;
    public static final int ic_pinning = R.drawable.ic_pinning;
    public static final int ic_prompt_pay_channel_logo = R.drawable.ic_prompt_pay_channel_logo;
    public static final int ic_prompt_pay_inside_logo = R.drawable.ic_prompt_pay_inside_logo;
    public static final int ic_qr_qrph = R.drawable.ic_qr_qrph;
    public static final int ic_radio_disable = R.drawable.ic_radio_disable;
    public static final int ic_radio_normal = R.drawable.ic_radio_normal;
    public static final int ic_radio_select = R.drawable.ic_radio_select;
    public static final int ic_shopee_pay_option = R.drawable.ic_shopee_pay_option;
    public static final int ic_sp_group = R.drawable.ic_sp_group;
    public static final int ic_status_done = R.drawable.ic_status_done;
    public static final int ic_status_wrong = R.drawable.ic_status_wrong;
    public static final int ic_success_white = R.drawable.ic_success_white;
    public static final int ic_time_16 = R.drawable.ic_time_16;
    public static final int ic_uploading = R.drawable.ic_uploading;
    public static final int ic_uploading_80 = R.drawable.ic_uploading_80;
    public static final int selector_arrow_up_down_new = R.drawable.selector_arrow_up_down_new;
    public static final int selector_arrow_up_down_round = R.drawable.selector_arrow_up_down_round;
>>>>>>> i6
}

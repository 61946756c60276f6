// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.home;

public final class DrawableRes2 {
    public static final int bg_contract_pending_driver = R.drawable.bg_contract_pending_driver;
    public static final int bg_contract_pending_spx = R.drawable.bg_contract_pending_spx;
    public static final int bg_contract_sign_success = R.drawable.bg_contract_sign_success;
    public static final int bg_contract_tag_gray = R.drawable.bg_contract_tag_gray;
    public static final int bg_contract_tag_green = R.drawable.bg_contract_tag_green;
    public static final int bg_contract_tag_red = R.drawable.bg_contract_tag_red;
    public static final int bg_contract_tag_yellow = R.drawable.bg_contract_tag_yellow;
    public static final int bg_performance_a = R.drawable.bg_performance_a;
    public static final int bg_performance_b = R.drawable.bg_performance_b;
    public static final int bg_performance_c = R.drawable.bg_performance_c;
    public static final int bg_rect_edit_text_input_grey = R.drawable.bg_rect_edit_text_input_grey;
    public static final int bg_rect_lighter_orange_radius_4 = R.drawable.bg_rect_lighter_orange_radius_4;
    public static final int delivered_on_hold = R.drawable.delivered_on_hold;
    public static final int delivered_success = R.drawable.delivered_success;
    public static final int home_ic_faq_cat_account_20 = R.drawable.home_ic_faq_cat_account_20;
    public static final int home_ic_faq_cat_default_20 = R.drawable.home_ic_faq_cat_default_20;
    public static final int home_ic_faq_cat_operation_20 = R.drawable.home_ic_faq_cat_operation_20;
    public static final int home_ic_faq_cat_policy_20 = R.drawable.home_ic_faq_cat_policy_20;
    public static final int home_ic_faq_cat_seller_issue_20 = R.drawable.home_ic_faq_cat_seller_issue_20;
    public static final int ic_delivered = R.drawable.ic_delivered;
    public static final int ic_done = R.drawable.ic_done;
    public static final int ic_dot_gray_6 = R.drawable.ic_dot_gray_6;
    public static final int ic_dot_green_6 = R.drawable.ic_dot_green_6;
    public static final int ic_dot_light_grey_16 = R.drawable.ic_dot_light_grey_16;
    public static final int ic_dot_red_16 = R.drawable.ic_dot_red_16;
    public static final int ic_dot_red_6 = R.drawable.ic_dot_red_6;
    public static final int ic_ellipse_blue = R.drawable.ic_ellipse_blue;
    public static final int ic_ellipse_red = R.drawable.ic_ellipse_red;
    public static final int ic_empty_normal = R.drawable.ic_empty_normal;
    public static final int ic_error_normal = R.drawable.ic_error_normal;
    public static final int ic_failed = R.drawable.ic_failed;
    public static final int ic_failed_16 = R.drawable.ic_failed_16;
    public static final int ic_failed_white = R.drawable.ic_failed_white;
    public static final int ic_history = R.drawable.ic_history;
    public static final int ic_more_vertical = R.drawable.ic_more_vertical;
    public static final int ic_offline = R.drawable.ic_offline;
    public static final int ic_online_auto = R.drawable.ic_online_auto;
    public static final int ic_online_manual = R.drawable.ic_online_manual;
    public static final int ic_remove_circle_white = R.drawable.ic_remove_circle_white;
    public static final int ic_status_done = R.drawable.ic_status_done;
    public static final int ic_success_16 = R.drawable.ic_success_16;
    public static final int ic_success_white = R.drawable.ic_success_white;
    public static final int placeholder_shopee = R.drawable.placeholder_shopee;
}

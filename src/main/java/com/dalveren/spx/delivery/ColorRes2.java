// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class ColorRes2 {
    public static final int background_color = R.color.background_color;
    public static final int black_50 = R.color.black_50;
    public static final int blue = R.color.blue;
    public static final int colorAccent = R.color.colorAccent;
    public static final int colorError = R.color.colorError;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorPrimaryDark = R.color.colorPrimaryDark;
    public static final int colorSuccess = R.color.colorSuccess;
    public static final int color_f32345 = R.color.color_f32345;
    public static final int color_ff9900 = R.color.color_ff9900;
    public static final int color_fff0f0 = R.color.color_fff0f0;
    public static final int color_fff8db = R.color.color_fff8db;
    public static final int color_remark_from_driver = R.color.color_remark_from_driver;
    public static final int color_remark_from_ops = R.color.color_remark_from_ops;
    public static final int detail_page_status_bar_color_delivered = R.color.detail_page_status_bar_color_delivered;
    public static final int detail_page_status_bar_color_failed = R.color.detail_page_status_bar_color_failed;
    public static final int detail_page_status_bar_color_normal = R.color.detail_page_status_bar_color_normal;
    public static final int detail_page_status_bar_color_onhold = R.color.detail_page_status_bar_color_onhold;
    public static final int dialog_second_button_color = R.color.dialog_second_button_color;
    public static final int dialog_title_color = R.color.dialog_title_color;
    public static final int driver_mode_default = R.color.driver_mode_default;
    public static final int font_color = R.color.font_color;
    public static final int font_color_second = R.color.font_color_second;
    public static final int font_title_color_second = R.color.font_title_color_second;
    public static final int foreground_color = R.color.foreground_color;
    public static final int incentive_color_3 = R.color.incentive_color_3;
    public static final int message_color_in_dialog_with_no_title = R.color.message_color_in_dialog_with_no_title;
    public static final int notification_text_light_grey = R.color.notification_text_light_grey;
    public static final int notification_title_color = R.color.notification_title_color;
    public static final int orange_brand = R.color.orange_brand;
    public static final int orange_common = R.color.orange_common;
    public static final int orange_light = R.color.orange_light;
    public static final int orange_opacity_50 = R.color.orange_opacity_50;
    public static final int payment_fail = R.color.payment_fail;
    public static final int slate_gray = R.color.slate_gray;
    public static final int split_line_color = R.color.split_line_color;
    public static final int text_color_performance_b = R.color.text_color_performance_b;
    public static final int text_gray = R.color.text_gray;
    public static final int text_gray_color = R.color.text_gray_color;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
}

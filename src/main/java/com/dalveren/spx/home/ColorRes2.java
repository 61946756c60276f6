// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.home;

public final class ColorRes2 {
    public static final int black = R.color.black;
    public static final int blue = R.color.blue;
    public static final int colorError = R.color.colorError;
    public static final int colorLink = R.color.colorLink;
    public static final int colorWarning = R.color.colorWarning;
    public static final int color_ff9900 = R.color.color_ff9900;
    public static final int color_fff5f0 = R.color.color_fff5f0;
    public static final int color_fff8db = R.color.color_fff8db;
    public static final int contract_effctive_tag_color = R.color.contract_effctive_tag_color;
    public static final int font_color_main = R.color.font_color_main;
    public static final int font_color_second = R.color.font_color_second;
    public static final int foreground_color = R.color.foreground_color;
    public static final int geofence_system_check_color_black = R.color.geofence_system_check_color_black;
    public static final int geofence_system_check_color_red = R.color.geofence_system_check_color_red;
    public static final int gray_text_input_hint = R.color.gray_text_input_hint;
    public static final int green_deep = R.color.green_deep;
    public static final int incentive_color_0 = R.color.incentive_color_0;
    public static final int incentive_color_1 = R.color.incentive_color_1;
    public static final int incentive_color_2 = R.color.incentive_color_2;
    public static final int incentive_color_3 = R.color.incentive_color_3;
    public static final int item_title_default_color = R.color.item_title_default_color;
    public static final int locker_redelivery_message_color = R.color.locker_redelivery_message_color;
    public static final int media_record_orange = R.color.media_record_orange;
    public static final int merge_background_color = R.color.merge_background_color;
    public static final int notification_title_color = R.color.notification_title_color;
    public static final int orange_brand = R.color.orange_brand;
    public static final int orange_common = R.color.orange_common;
    public static final int payment_fail = R.color.payment_fail;
    public static final int red = R.color.red;
    public static final int text_color_performance_a = R.color.text_color_performance_a;
    public static final int text_color_performance_b = R.color.text_color_performance_b;
    public static final int text_color_performance_c = R.color.text_color_performance_c;
    public static final int text_gray_color = R.color.text_gray_color;
    public static final int text_locker_web_title_bg = R.color.text_locker_web_title_bg;
    public static final int white = R.color.white;
}

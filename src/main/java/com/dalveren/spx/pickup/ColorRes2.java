// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class ColorRes2 {
    public static final int background_color = R.color.background_color;
    public static final int black_85 = R.color.black_85;
    public static final int blue = R.color.blue;
    public static final int blue_deep = R.color.blue_deep;
    public static final int blue_deep_50 = R.color.blue_deep_50;
    public static final int colorError = R.color.colorError;
    public static final int color_4A90E2 = R.color.color_4A90E2;
    public static final int color_97A0AD = R.color.color_97A0AD;
    public static final int color_F6F7F8 = R.color.color_F6F7F8;
    public static final int color_f0f7ff = R.color.color_f0f7ff;
    public static final int color_f6f7f8 = R.color.color_f6f7f8;
    public static final int color_fff8db = R.color.color_fff8db;
    public static final int common_font_EE4D2D = R.color.common_font_EE4D2D;
    public static final int driver_mode_default = R.color.driver_mode_default;
    public static final int font_color = R.color.font_color;
    public static final int font_color_fourth = R.color.font_color_fourth;
    public static final int font_color_second = R.color.font_color_second;
    public static final int foreground_color = R.color.foreground_color;
    public static final int grey_100 = R.color.grey_100;
    public static final int message_color_in_dialog_with_no_title = R.color.message_color_in_dialog_with_no_title;
    public static final int orange_brand = R.color.orange_brand;
    public static final int payment_in_progress = R.color.payment_in_progress;
    public static final int pickup_color_capacity = R.color.pickup_color_capacity;
    public static final int quick_pickup_quantity_text_color = R.color.quick_pickup_quantity_text_color;
    public static final int red = R.color.red;
    public static final int tag_inactive_color = R.color.tag_inactive_color;
    public static final int text_color_performance_c = R.color.text_color_performance_c;
    public static final int text_gray_black_color = R.color.text_gray_black_color;
    public static final int text_gray_color = R.color.text_gray_color;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
    public static final int yellow = R.color.yellow;
}

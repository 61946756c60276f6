// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.transport;

public final class ColorRes2 {
    public static final int bg_btn_negative_pressed = R.color.bg_btn_negative_pressed;
    public static final int black = R.color.black;
    public static final int black_20 = R.color.black_20;
    public static final int blue_deep = R.color.blue_deep;
    public static final int blue_deep_50 = R.color.blue_deep_50;
    public static final int camera_tip_text_color = R.color.camera_tip_text_color;
    public static final int color_97A0AD = R.color.color_97A0AD;
    public static final int common_font_EE4D2D = R.color.common_font_EE4D2D;
    public static final int font_color = R.color.font_color;
    public static final int font_color_second = R.color.font_color_second;
    public static final int foreground_color = R.color.foreground_color;
    public static final int geofence_check_in_invalid = R.color.geofence_check_in_invalid;
    public static final int green_deep = R.color.green_deep;
    public static final int incentive_color_3 = R.color.incentive_color_3;
    public static final int orange_common = R.color.orange_common;
    public static final int orange_light = R.color.orange_light;
    public static final int slate_gray = R.color.slate_gray;
    public static final int tag_normal_color = R.color.tag_normal_color;
    public static final int text_color_performance_b = R.color.text_color_performance_b;
    public static final int text_gray_black_color = R.color.text_gray_black_color;
    public static final int yellow = R.color.yellow;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.transport;

public final class ColorRes2 {
    public static final int bg_btn_negative_pressed = R.color.bg_btn_negative_pressed;
    public static final int common_font_EE4D2D = R.color.common_font_EE4D2D;
    public static final int font_color = R.color.font_color;
    public static final int font_color_second = R.color.font_color_second;
    public static final int foreground_color = R.color.foreground_color;
    public static final int orange_common = R.color.orange_common;
    public static final int slate_gray = R.color.slate_gray;
}

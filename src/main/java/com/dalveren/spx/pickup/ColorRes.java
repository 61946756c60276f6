// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class ColorRes {
    public static final int colorAccent = R.color.colorAccent;
    public static final int colorError = R.color.colorError;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorPrimaryDark = R.color.colorPrimaryDark;
    public static final int font_color = R.color.font_color;
    public static final int font_color_main = R.color.font_color_main;
    public static final int foreground_color = R.color.foreground_color;
    public static final int text_color_performance_c = R.color.text_color_performance_c;
}

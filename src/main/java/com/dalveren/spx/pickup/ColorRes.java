// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class ColorRes {
    public static final int colorError = R.color.colorError;
    public static final int font_color_main = R.color.font_color_main;
    public static final int foreground_color = R.color.foreground_color;
}

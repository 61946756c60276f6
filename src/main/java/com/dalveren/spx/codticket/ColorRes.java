// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.codticket;

public final class ColorRes {
    public static final int black = R.color.black;
    public static final int common_font_EE4D2D = R.color.common_font_EE4D2D;
    public static final int font_color_second = R.color.font_color_second;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.transport;

public final class ColorRes2 {
    public static final int font_color = R.color.font_color;
    public static final int font_color_second = R.color.font_color_second;
    public static final int foreground_color = R.color.foreground_color;
    public static final int orange_common = R.color.orange_common;
    public static final int slate_gray = R.color.slate_gray;
}

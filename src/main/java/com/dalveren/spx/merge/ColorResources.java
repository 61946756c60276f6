// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.merge;

public final class ColorResources {
    public static final int font_color_second = R.color.font_color_second;
    public static final int foreground_color = R.color.foreground_color;
    public static final int orange_brand = R.color.orange_brand;
    public static final int orange_light = R.color.orange_light;
    public static final int text_gray_color = R.color.text_gray_color;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.home;

public final class HomeColorIds {
    public static final int colorLink = R.color.colorLink;
    public static final int orange_light = R.color.orange_light;
    public static final int text_color_performance_c = R.color.text_color_performance_c;
}

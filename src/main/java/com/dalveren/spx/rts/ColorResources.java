// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.rts;

public final class ColorResources {
    public static final int background_color = R.color.background_color;
    public static final int colorOnHold = R.color.colorOnHold;
    public static final int font_color = R.color.font_color;
    public static final int font_color_second = R.color.font_color_second;
    public static final int foreground_color = R.color.foreground_color;
    public static final int notification_content_color = R.color.notification_content_color;
    public static final int notification_title_color = R.color.notification_title_color;
    public static final int text_color_performance_c = R.color.text_color_performance_c;
    public static final int text_gray = R.color.text_gray;
    public static final int transparent = R.color.transparent;
}

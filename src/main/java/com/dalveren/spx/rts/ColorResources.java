// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.rts;

public final class ColorResources {
    public static final int background_color = R.color.background_color;
    public static final int font_color = R.color.font_color;
    public static final int foreground_color = R.color.foreground_color;
    public static final int notification_content_color = R.color.notification_content_color;
}

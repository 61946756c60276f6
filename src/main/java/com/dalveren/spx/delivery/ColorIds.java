// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class ColorIds {
    public static final int notification_title_color = R.color.notification_title_color;
}

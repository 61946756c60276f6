// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class PickupColorRes {
    public static final int font_color = R.color.font_color;
    public static final int font_color_second = R.color.font_color_second;
    public static final int foreground_color = R.color.foreground_color;
    public static final int payment_fail = R.color.payment_fail;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
}

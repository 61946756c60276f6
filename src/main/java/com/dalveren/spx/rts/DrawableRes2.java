// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.rts;

public final class DrawableRes2 {
    public static final int bg_gradient_green = R.drawable.bg_gradient_green;
    public static final int bg_rect_white_top_radius_12 = R.drawable.bg_rect_white_top_radius_12;
    public static final int delivered_failed = R.drawable.delivered_failed;
    public static final int delivered_on_hold = R.drawable.delivered_on_hold;
    public static final int delivered_success = R.drawable.delivered_success;
    public static final int ic_delivered = R.drawable.ic_delivered;
    public static final int ic_guide_close_24 = R.drawable.ic_guide_close_24;
    public static final int ic_on_hold = R.drawable.ic_on_hold;
    public static final int ic_rejected = R.drawable.ic_rejected;
    public static final int scan_retry = R.drawable.scan_retry;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.codticket;

public final class CodTicketDrawables {
    public static final int bg_gradient_green = R.drawable.bg_gradient_green;
    public static final int ic_delivered = R.drawable.ic_delivered;
    public static final int ic_pending = R.drawable.ic_pending;
    public static final int ic_rejected = R.drawable.ic_rejected;
    public static final int ic_remove_circle_white = R.drawable.ic_remove_circle_white;
}

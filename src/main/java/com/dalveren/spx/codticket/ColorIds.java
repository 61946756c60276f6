// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.codticket;

public final class ColorIds {
    public static final int base_color_selector_helpful = R.color.base_color_selector_helpful;
    public static final int payment_cancel = R.color.payment_cancel;
    public static final int payment_fail = R.color.payment_fail;
    public static final int payment_finish = R.color.payment_finish;
}

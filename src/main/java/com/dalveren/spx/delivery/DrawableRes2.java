// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class DrawableRes2 {
    public static final int base_selector_bg_new_radio = R.drawable.base_selector_bg_new_radio;
    public static final int bg_new_radio_checked = R.drawable.bg_new_radio_checked;
    public static final int bg_order_normal_gradient = R.drawable.bg_order_normal_gradient;
    public static final int deliver_ic_transfer_complete = R.drawable.deliver_ic_transfer_complete;
    public static final int deliver_ic_transfer_pending = R.drawable.deliver_ic_transfer_pending;
    public static final int deliver_ic_transfer_progress = R.drawable.deliver_ic_transfer_progress;
    public static final int deliver_ic_transfer_reject = R.drawable.deliver_ic_transfer_reject;
    public static final int ic_more_vertical = R.drawable.ic_more_vertical;
    public static final int ic_scan_orange = R.drawable.ic_scan_orange;
    public static final int ic_scan_white = R.drawable.ic_scan_white;
    public static final int ic_subtract = R.drawable.ic_subtract;
}

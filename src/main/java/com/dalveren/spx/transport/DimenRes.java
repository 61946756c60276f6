// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.transport;

public final class DimenRes {
    public static final int activity_horizontal_margin = R.dimen.activity_horizontal_margin;
    public static final int base_label_filter_text_max_width = R.dimen.base_label_filter_text_max_width;
    public static final int base_label_filter_text_padding = R.dimen.base_label_filter_text_padding;
    public static final int driver_trip_barcode_width = R.dimen.driver_trip_barcode_width;
}

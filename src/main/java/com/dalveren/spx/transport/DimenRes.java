// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.transport;

public final class DimenRes {
    public static final int activity_horizontal_margin = R.dimen.activity_horizontal_margin;
    public static final int driver_trip_barcode_width = R.dimen.driver_trip_barcode_width;
}

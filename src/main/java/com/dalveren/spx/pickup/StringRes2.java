// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class StringRes2 {
    public static final int hint_input_tracking_number = R.string.hint_input_tracking_number;
    public static final int internal_error = R.string.internal_error;
    public static final int quick_pickup_inbounded = R.string.quick_pickup_inbounded;
    public static final int quick_pickup_pending_inbound = R.string.quick_pickup_pending_inbound;
}

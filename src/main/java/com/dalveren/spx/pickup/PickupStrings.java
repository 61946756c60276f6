// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class PickupStrings {
    public static final int add_order_success = R.string.add_order_success;
    public static final int click_submit_to_continue = R.string.click_submit_to_continue;
    public static final int invalid_tracking_number = R.string.invalid_tracking_number;
    public static final int network_slowly = R.string.network_slowly;
    public static final int parcel_has_been_picked_up = R.string.parcel_has_been_picked_up;
}

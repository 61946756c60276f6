// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class PickupDrawableIds {
    public static final int delivered_success = R.drawable.delivered_success;
}

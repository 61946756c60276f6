// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class PickupPluralsRes {
    public static final int order_count = R.plurals.order_count;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class ColorResourceIds {
    public static final int parcel_receiver_color = R.color.parcel_receiver_color;
}

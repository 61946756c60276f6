// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.transport;

public final class DrawableResourceIds {
    public static final int ic_subtract = R.drawable.ic_subtract;
}

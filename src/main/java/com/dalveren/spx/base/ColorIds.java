// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class ColorIds {
    public static final int orange_brand = R.color.orange_brand;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.merge;

public final class ColorResources {
    public static final int color_97A0AD = R.color.color_97A0AD;
    public static final int orange_brand = R.color.orange_brand;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class ColorRes {
    public static final int color_19BC5C = R.color.color_19BC5C;
    public static final int color_3274f7 = R.color.color_3274f7;
    public static final int color_EBFCEF = R.color.color_EBFCEF;
    public static final int color_FF9900 = R.color.color_FF9900;
    public static final int color_f0f7ff = R.color.color_f0f7ff;
    public static final int color_fff8db = R.color.color_fff8db;
    public static final int red = R.color.red;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class ColorRes2 {
    public static final int blue = R.color.blue;
    public static final int color_remark_from_driver = R.color.color_remark_from_driver;
    public static final int color_remark_from_ops = R.color.color_remark_from_ops;
    public static final int orange_brand = R.color.orange_brand;
    public static final int slate_gray = R.color.slate_gray;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class ColorRes2 {
    public static final int blue_deep = R.color.blue_deep;
    public static final int blue_deep_50 = R.color.blue_deep_50;
    public static final int color_4A90E2 = R.color.color_4A90E2;
    public static final int color_97A0AD = R.color.color_97A0AD;
    public static final int orange_brand = R.color.orange_brand;
    public static final int payment_in_progress = R.color.payment_in_progress;
    public static final int tag_inactive_color = R.color.tag_inactive_color;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.kyc;

public final class ColorRes2 {
    public static final int black = R.color.black;
    public static final int colorUrl = R.color.colorUrl;
    public static final int color_172B48 = R.color.color_172B48;
    public static final int color_97A0AD = R.color.color_97A0AD;
    public static final int merge_background_color = R.color.merge_background_color;
}

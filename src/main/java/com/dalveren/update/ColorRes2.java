// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.update;

public final class ColorRes2 {
    public static final int text_gray_black_color = R.color.text_gray_black_color;
}

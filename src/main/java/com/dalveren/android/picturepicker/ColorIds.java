// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.android.picturepicker;

public final class ColorIds {
    public static final int colorText = R.color.colorText;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.transport;

public final class ColorIds {
    public static final int colorError = R.color.colorError;
    public static final int common_font_EE4D2D = R.color.common_font_EE4D2D;
    public static final int orange_common = R.color.orange_common;
}

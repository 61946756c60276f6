// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.sc.common;

public final class CommonColors {
    public static final int commonColorAccent = R.color.commonColorAccent;
    public static final int commonColorPrimary = R.color.commonColorPrimary;
    public static final int commonColorPrimaryDark = R.color.commonColorPrimaryDark;
}

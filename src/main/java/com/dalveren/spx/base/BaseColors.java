// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class BaseColors {
    public static final int orange_common = R.color.orange_common;
    public static final int slate_gray = R.color.slate_gray;
}

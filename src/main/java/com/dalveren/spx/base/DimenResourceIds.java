// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class DimenResourceIds {
    public static final int vertical_height_4 = R.dimen.vertical_height_4;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class DimenRes {
    public static final int space_4 = R.dimen.space_4;
}

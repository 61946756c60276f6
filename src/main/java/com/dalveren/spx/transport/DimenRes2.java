// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.transport;

public final class DimenRes2 {
    public static final int space_12 = R.dimen.space_12;
}

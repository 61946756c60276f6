// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.merge;

public final class DimensionResources {
    public static final int space_0_5 = R.dimen.space_0_5;
    public static final int space_4 = R.dimen.space_4;
    public static final int space_8 = R.dimen.space_8;
}

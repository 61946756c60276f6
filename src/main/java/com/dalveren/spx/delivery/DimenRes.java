// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class DimenRes {
    public static final int common_space_44 = R.dimen.common_space_44;
    public static final int space_1 = R.dimen.space_1;
    public static final int space_12 = R.dimen.space_12;
    public static final int space_16 = R.dimen.space_16;
    public static final int space_17 = R.dimen.space_17;
    public static final int space_2 = R.dimen.space_2;
    public static final int space_25 = R.dimen.space_25;
    public static final int space_28 = R.dimen.space_28;
    public static final int space_5 = R.dimen.space_5;
    public static final int space_60 = R.dimen.space_60;
    public static final int space_8 = R.dimen.space_8;
    public static final int space_80 = R.dimen.space_80;
    public static final int text_size_12 = R.dimen.text_size_12;
    public static final int text_size_16 = R.dimen.text_size_16;
}

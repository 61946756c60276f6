// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class Strings {
    public static final int datescroller_friday = R.string.datescroller_friday;
    public static final int datescroller_monday = R.string.datescroller_monday;
    public static final int datescroller_saturday = R.string.datescroller_saturday;
    public static final int datescroller_sunday = R.string.datescroller_sunday;
    public static final int datescroller_thursday = R.string.datescroller_thursday;
    public static final int datescroller_tuseday = R.string.datescroller_tuseday;
    public static final int datescroller_wednesday = R.string.datescroller_wednesday;
}

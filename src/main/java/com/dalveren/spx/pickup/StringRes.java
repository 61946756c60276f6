// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class StringRes {
    public static final int all = R.string.all;
    public static final int more = R.string.more;
    public static final int title_failed = R.string.title_failed;
    public static final int title_success = R.string.title_success;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class RawResources {
    public static final int do_not_pickup_en = R.raw.do_not_pickup_en;
    public static final int scan_error = R.raw.scan_error;
    public static final int scan_success = R.raw.scan_success;
}

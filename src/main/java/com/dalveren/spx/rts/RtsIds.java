// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.rts;

public final class RtsIds {
    public static final int tv_order_id = R.id.tv_order_id;
    public static final int tv_scan_time = R.id.tv_scan_time;
    public static final int zxingview = R.id.zxingview;
}

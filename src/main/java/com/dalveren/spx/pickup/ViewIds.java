// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class ViewIds {
    public static final int divider = R.id.divider;
    public static final int fixed_tab = R.id.fixed_tab;
    public static final int tv_order_count = R.id.tv_order_count;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_title = R.id.tv_title;
    public static final int view_pager = R.id.view_pager;
}

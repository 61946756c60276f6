// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class IdRes {
    public static final int container_scan_count_info = R.id.container_scan_count_info;
    public static final int divider = R.id.divider;
    public static final int et_input = R.id.et_input;
    public static final int fixed_tab = R.id.fixed_tab;
    public static final int tv_count_info = R.id.tv_count_info;
    public static final int tv_scan = R.id.tv_scan;
    public static final int view_pager = R.id.view_pager;
}

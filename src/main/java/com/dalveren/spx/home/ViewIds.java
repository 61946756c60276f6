// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.home;

public final class ViewIds {
    public static final int iv_check_order_list = R.id.iv_check_order_list;
    public static final int iv_overview_hint = R.id.iv_overview_hint;
    public static final int iv_time_label = R.id.iv_time_label;
    public static final int rvOrderInfoList = R.id.rvOrderInfoList;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_driver_name = R.id.tv_driver_name;
    public static final int tv_driver_tag = R.id.tv_driver_tag;
    public static final int tv_time_label = R.id.tv_time_label;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_view_all = R.id.tv_view_all;
}

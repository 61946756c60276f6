// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.sz.offlinemanager;

public final class LayoutIds {
    public static final int sz_web_offine_activity_group_log = R.layout.sz_web_offine_activity_group_log;
    public static final int sz_web_offline_activity_web_intercept = R.layout.sz_web_offline_activity_web_intercept;
    public static final int sz_web_offline_down_activity = R.layout.sz_web_offline_down_activity;
    public static final int sz_web_offline_item_down = R.layout.sz_web_offline_item_down;
    public static final int sz_web_offline_item_group = R.layout.sz_web_offline_item_group;
    public static final int sz_web_offline_main_activity = R.layout.sz_web_offline_main_activity;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class R2 {
    public static final class id {
        public static final int cb_select_all = R.id.cb_select_all;
        public static final int common_title = R.id.common_title;
        public static final int iv_first_right_icon = R.id.iv_first_right_icon;
        public static final int recycler_view = R.id.recycler_view;
        public static final int refresh_view = R.id.refresh_view;
        public static final int rv_content = R.id.rv_content;
        public static final int shop_gridView = R.id.shop_gridView;
        public static final int shop_gridview = R.id.shop_gridview;
        public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
        public static final int tab = R.id.tab;
        public static final int tv_confirm = R.id.tv_confirm;
        public static final int tv_count_info = R.id.tv_count_info;
        public static final int tv_negative = R.id.tv_negative;
        public static final int tv_positive = R.id.tv_positive;
        public static final int tv_scan = R.id.tv_scan;
        public static final int tv_selected_date = R.id.tv_selected_date;
        public static final int tv_total = R.id.tv_total;
        public static final int view_pager = R.id.view_pager;
        public static final int view_scan_count_container = R.id.view_scan_count_container;
    }
}

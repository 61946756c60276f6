// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx;

public final class R2 {
    public static final class id {
        public static final int bg_checkbox = R.id.bg_checkbox;
        public static final int cb_sort_mode = R.id.cb_sort_mode;
        public static final int cb_to_type = R.id.cb_to_type;
        public static final int divider_checkbox = R.id.divider_checkbox;
        public static final int recycler_view = R.id.recycler_view;
        public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
    }
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.rts;

public final class R2 {
    public static final class id {
        public static final int btn_scan = R.id.btn_scan;
        public static final int cb_select_all = R.id.cb_select_all;
        public static final int cb_select_all_2 = R.id.cb_select_all_2;
        public static final int common_title = R.id.common_title;
        public static final int guide_content = R.id.guide_content;
        public static final int guide_line = R.id.guide_line;
        public static final int iv_ship_notification_close = R.id.iv_ship_notification_close;
        public static final int layout_ship_notification = R.id.layout_ship_notification;
        public static final int recycler_view = R.id.recycler_view;
        public static final int select_parcel = R.id.select_parcel;
        public static final int ship_notification = R.id.ship_notification;
        public static final int tv_as_unpaid_fee = R.id.tv_as_unpaid_fee;
        public static final int tv_negative = R.id.tv_negative;
        public static final int tv_positive = R.id.tv_positive;
        public static final int tv_shiptotal_orders_count = R.id.tv_shiptotal_orders_count;
        public static final int tv_shiptotal_paid_fee = R.id.tv_shiptotal_paid_fee;
        public static final int tv_shiptotal_paid_unit = R.id.tv_shiptotal_paid_unit;
        public static final int tv_shiptotal_unpaid_hint = R.id.tv_shiptotal_unpaid_hint;
        public static final int tv_total = R.id.tv_total;
        public static final int tv_total_amount = R.id.tv_total_amount;
        public static final int tv_total_hint = R.id.tv_total_hint;
    }
}

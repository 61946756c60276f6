// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class DrawableRes2 {
    public static final int bg_rect_background_radius_2 = R.drawable.bg_rect_background_radius_2;
    public static final int bg_tag_normal = R.drawable.bg_tag_normal;
    public static final int bg_tag_normal_new = R.drawable.bg_tag_normal_new;
    public static final int bg_tag_rect_blue_radius_2 = R.drawable.bg_tag_rect_blue_radius_2;
    public static final int bg_tag_warning_filled = R.drawable.bg_tag_warning_filled;
    public static final int deliver_ic_transfer_complete = R.drawable.deliver_ic_transfer_complete;
    public static final int ic_driver_sign = R.drawable.ic_driver_sign;
    public static final int ic_general_down = R.drawable.ic_general_down;
    public static final int ic_general_up = R.drawable.ic_general_up;
    public static final int ic_loading_notice = R.drawable.ic_loading_notice;
    public static final int ic_pickup_pin_complete_selector = R.drawable.ic_pickup_pin_complete_selector;
    public static final int ic_pickup_pin_pending_selector = R.drawable.ic_pickup_pin_pending_selector;
    public static final int ic_pickup_pin_without_sequence_selector = R.drawable.ic_pickup_pin_without_sequence_selector;
    public static final int ic_pin_hub = R.drawable.ic_pin_hub;
    public static final int ic_receiver_sign = R.drawable.ic_receiver_sign;
    public static final int ic_seller_sign = R.drawable.ic_seller_sign;
    public static final int ic_station_sign = R.drawable.ic_station_sign;
    public static final int ic_status_done = R.drawable.ic_status_done;
    public static final int ic_transferor_sign = R.drawable.ic_transferor_sign;
}

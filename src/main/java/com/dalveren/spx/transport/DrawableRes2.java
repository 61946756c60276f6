// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.transport;

public final class DrawableRes2 {
    public static final int base_bg_new_radio_unchecked = R.drawable.base_bg_new_radio_unchecked;
    public static final int base_bg_new_radio_unchecked_pink = R.drawable.base_bg_new_radio_unchecked_pink;
    public static final int bg_rect_green_ecfff1_radius_2 = R.drawable.bg_rect_green_ecfff1_radius_2;
    public static final int bg_rect_light_green_radius_2 = R.drawable.bg_rect_light_green_radius_2;
    public static final int bg_rect_light_orange_radius_2 = R.drawable.bg_rect_light_orange_radius_2;
    public static final int bg_rect_line_green_radius_2 = R.drawable.bg_rect_line_green_radius_2;
    public static final int bg_rect_line_grey_radius_2 = R.drawable.bg_rect_line_grey_radius_2;
    public static final int bg_rect_line_red_radius_2 = R.drawable.bg_rect_line_red_radius_2;
    public static final int bg_rect_white_fff5f0_radius_2 = R.drawable.bg_rect_white_fff5f0_radius_2;
    public static final int bg_sort = R.drawable.bg_sort;
    public static final int delivered_failed = R.drawable.delivered_failed;
    public static final int delivered_on_hold = R.drawable.delivered_on_hold;
    public static final int delivered_success = R.drawable.delivered_success;
    public static final int ic_arrow_down_16 = R.drawable.ic_arrow_down_16;
    public static final int ic_arrow_right_18 = R.drawable.ic_arrow_right_18;
    public static final int ic_arrow_up_16 = R.drawable.ic_arrow_up_16;
    public static final int ic_ellipse_blue_circle = R.drawable.ic_ellipse_blue_circle;
    public static final int ic_ellipse_blue_filled = R.drawable.ic_ellipse_blue_filled;
    public static final int ic_ellipse_green_circle = R.drawable.ic_ellipse_green_circle;
    public static final int ic_ellipse_green_filled = R.drawable.ic_ellipse_green_filled;
    public static final int ic_ellipse_grey_circle = R.drawable.ic_ellipse_grey_circle;
    public static final int ic_ellipse_grey_filled = R.drawable.ic_ellipse_grey_filled;
    public static final int ic_failed_white = R.drawable.ic_failed_white;
    public static final int ic_lh_mid_journey_point = R.drawable.ic_lh_mid_journey_point;
    public static final int ic_lh_station = R.drawable.ic_lh_station;
    public static final int ic_mid_journey_photo_guide = R.drawable.ic_mid_journey_photo_guide;
    public static final int ic_notification_push = R.drawable.ic_notification_push;
    public static final int ic_scan_white = R.drawable.ic_scan_white;
    public static final int ic_subtract = R.drawable.ic_subtract;
    public static final int ic_success_white = R.drawable.ic_success_white;
    public static final int icon_scan = R.drawable.icon_scan;
}

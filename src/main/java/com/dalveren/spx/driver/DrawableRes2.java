// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.driver;

public final class DrawableRes2 {
    public static final int bg_rect_grey_radius_2 = R.drawable.bg_rect_grey_radius_2;
    public static final int bg_rect_grey_radius_6 = R.drawable.bg_rect_grey_radius_6;
    public static final int bg_rect_light_green_radius_2 = R.drawable.bg_rect_light_green_radius_2;
    public static final int ic_facial_check_circle = R.drawable.ic_facial_check_circle;
    public static final int ic_facial_check_long_act = R.drawable.ic_facial_check_long_act;
    public static final int ic_facial_check_short_act = R.drawable.ic_facial_check_short_act;
    public static final int ic_loading_white_half = R.drawable.ic_loading_white_half;
    public static final int ic_notice = R.drawable.ic_notice;
    public static final int ic_status_done = R.drawable.ic_status_done;
    public static final int ic_success_white = R.drawable.ic_success_white;
}

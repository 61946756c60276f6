// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.driver;

public final class DrawableRes2 {
    public static final int bg_rect_grey_radius_2 = R.drawable.bg_rect_grey_radius_2;
    public static final int bg_rect_grey_radius_6 = R.drawable.bg_rect_grey_radius_6;
    public static final int bg_rect_light_green_radius_2 = R.drawable.bg_rect_light_green_radius_2;
    public static final int ic_facial_check_long_act = R.drawable.ic_facial_check_long_act;
    public static final int ic_facial_check_short_act = R.drawable.ic_facial_check_short_act;
}

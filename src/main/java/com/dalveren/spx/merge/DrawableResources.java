// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.merge;

public final class DrawableResources {
    public static final int base_selector_bg_new_radio = R.drawable.base_selector_bg_new_radio;
    public static final int bg_new_radio_checked = R.drawable.bg_new_radio_checked;
    public static final int bg_rect_white_bottom_radius_8 = R.drawable.bg_rect_white_bottom_radius_8;
    public static final int bg_rect_white_radius_8 = R.drawable.bg_rect_white_radius_8;
    public static final int ic_failed_white = R.drawable.ic_failed_white;
}

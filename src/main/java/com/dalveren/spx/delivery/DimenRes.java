// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class DimenRes {
    public static final int activity_horizontal_margin = R.dimen.activity_horizontal_margin;
    public static final int base_other_scan_margin_top = R.dimen.base_other_scan_margin_top;
    public static final int base_pda_scan_min_button_width = R.dimen.base_pda_scan_min_button_width;
    public static final int base_phone_scan_content_height = R.dimen.base_phone_scan_content_height;
    public static final int space_0_5 = R.dimen.space_0_5;
    public static final int space_8 = R.dimen.space_8;
    public static final int vertical_height_4 = R.dimen.vertical_height_4;
}

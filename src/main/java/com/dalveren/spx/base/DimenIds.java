// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class DimenIds {
    public static final int activity_horizontal_margin = R.dimen.activity_horizontal_margin;
    public static final int base_label_filter_text_padding = R.dimen.base_label_filter_text_padding;
    public static final int common_space_4 = R.dimen.common_space_4;
    public static final int space_16 = R.dimen.space_16;
    public static final int space_8 = R.dimen.space_8;
    public static final int toast_horizontal_padding = R.dimen.toast_horizontal_padding;
    public static final int toast_min_height = R.dimen.toast_min_height;
    public static final int toast_radius = R.dimen.toast_radius;
    public static final int toast_vertical_padding = R.dimen.toast_vertical_padding;
    public static final int vertical_height_4 = R.dimen.vertical_height_4;
}

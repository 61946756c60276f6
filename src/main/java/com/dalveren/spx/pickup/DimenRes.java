// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class DimenRes {
    public static final int base_label_filter_text_max_width = R.dimen.base_label_filter_text_max_width;
    public static final int base_label_filter_text_padding = R.dimen.base_label_filter_text_padding;
    public static final int base_other_scan_margin_top = R.dimen.base_other_scan_margin_top;
    public static final int base_pda_scan_min_button_width = R.dimen.base_pda_scan_min_button_width;
    public static final int base_phone_scan_content_height = R.dimen.base_phone_scan_content_height;
    public static final int pickup_deduct_from_cod_offset_x = R.dimen.pickup_deduct_from_cod_offset_x;
    public static final int pickup_deduct_from_cod_offset_y = R.dimen.pickup_deduct_from_cod_offset_y;
    public static final int space_0_5 = R.dimen.space_0_5;
    public static final int space_1 = R.dimen.space_1;
    public static final int space_12 = R.dimen.space_12;
    public static final int space_16 = R.dimen.space_16;
    public static final int space_17 = R.dimen.space_17;
    public static final int space_2 = R.dimen.space_2;
    public static final int space_4 = R.dimen.space_4;
    public static final int space_5 = R.dimen.space_5;
    public static final int space_8 = R.dimen.space_8;
    public static final int space_80 = R.dimen.space_80;
}

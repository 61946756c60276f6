// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class DimenRes {
    public static final int activity_horizontal_margin = R.dimen.activity_horizontal_margin;
    public static final int base_other_scan_margin_top = R.dimen.base_other_scan_margin_top;
    public static final int base_pda_scan_min_button_width = R.dimen.base_pda_scan_min_button_width;
    public static final int base_phone_scan_content_height = R.dimen.base_phone_scan_content_height;
    public static final int common_space_20 = R.dimen.common_space_20;
    public static final int common_space_44 = R.dimen.common_space_44;
    public static final int common_space_48 = R.dimen.common_space_48;
    public static final int detail_page_sku_frame_layout_max_height = R.dimen.detail_page_sku_frame_layout_max_height;
    public static final int group_detail_page_frame_layout_max_height = R.dimen.group_detail_page_frame_layout_max_height;
    public static final int group_detail_page_order_item_height = R.dimen.group_detail_page_order_item_height;
    public static final int header_height_add_otp_hint = R.dimen.header_height_add_otp_hint;
    public static final int header_height_new = R.dimen.header_height_new;
    public static final int popup_window_more_menu_horizontal_offset = R.dimen.popup_window_more_menu_horizontal_offset;
    public static final int search_title_icon_margin = R.dimen.search_title_icon_margin;
    public static final int select_recipient_type_height = R.dimen.select_recipient_type_height;
    public static final int space_0_5 = R.dimen.space_0_5;
    public static final int space_1 = R.dimen.space_1;
    public static final int space_12 = R.dimen.space_12;
    public static final int space_16 = R.dimen.space_16;
    public static final int space_17 = R.dimen.space_17;
    public static final int space_2 = R.dimen.space_2;
    public static final int space_25 = R.dimen.space_25;
    public static final int space_28 = R.dimen.space_28;
    public static final int space_5 = R.dimen.space_5;
    public static final int space_60 = R.dimen.space_60;
    public static final int space_8 = R.dimen.space_8;
    public static final int space_80 = R.dimen.space_80;
    public static final int text_size_12 = R.dimen.text_size_12;
    public static final int text_size_16 = R.dimen.text_size_16;
    public static final int vertical_height_4 = R.dimen.vertical_height_4;
}

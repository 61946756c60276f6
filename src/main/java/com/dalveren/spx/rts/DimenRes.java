// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.rts;

public final class DimenRes {
    public static final int base_other_scan_margin_top = R.dimen.base_other_scan_margin_top;
    public static final int base_phone_scan_content_height = R.dimen.base_phone_scan_content_height;
    public static final int group_detail_page_frame_layout_max_height = R.dimen.group_detail_page_frame_layout_max_height;
    public static final int group_detail_page_order_item_height = R.dimen.group_detail_page_order_item_height;
    public static final int header_height_new = R.dimen.header_height_new;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.rts;

public final class DimenRes {
    public static final int group_detail_page_frame_layout_max_height = R.dimen.group_detail_page_frame_layout_max_height;
    public static final int group_detail_page_order_item_height = R.dimen.group_detail_page_order_item_height;
    public static final int header_height_new = R.dimen.header_height_new;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.sc.common;

public final class CommonLayouts {
    public static final int common_item_clip_footer = R.layout.common_item_clip_footer;
    public static final int common_layout_empty_view = R.layout.common_layout_empty_view;
}

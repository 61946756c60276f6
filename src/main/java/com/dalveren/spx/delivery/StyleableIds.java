// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class StyleableIds {
    public static final int[] MatchAddressEditLayout = R.styleable.MatchAddressEditLayout;
    public static final int MatchAddressEditLayout_popup_x_offset = R.styleable.MatchAddressEditLayout_popup_x_offset;
    public static final int MatchAddressEditLayout_popup_y_offset = R.styleable.MatchAddressEditLayout_popup_y_offset;
}

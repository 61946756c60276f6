// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class LayoutRes2 {
    public static final int layout_common_tip = R.layout.layout_common_tip;
    public static final int p2p_popup_auto_accept_distance = R.layout.p2p_popup_auto_accept_distance;
}

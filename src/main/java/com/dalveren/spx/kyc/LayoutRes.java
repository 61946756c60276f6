// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.kyc;

public final class LayoutRes {
    public static final int item_bottom_dialog_single_choice = R.layout.item_bottom_dialog_single_choice;
    public static final int layout_empty_view = R.layout.layout_empty_view;
}

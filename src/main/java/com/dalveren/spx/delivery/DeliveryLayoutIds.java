// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class DeliveryLayoutIds {
    public static final int dialog_confirm_delivery_offline = R.layout.dialog_confirm_delivery_offline;
    public static final int layout_simple_black_bubble = R.layout.layout_simple_black_bubble;
}

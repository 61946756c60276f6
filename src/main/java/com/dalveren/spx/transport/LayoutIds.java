// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.transport;

public final class LayoutIds {
    public static final int dialog_notify_normal_new = R.layout.dialog_notify_normal_new;
    public static final int item_lh_rfid_scan_result = R.layout.item_lh_rfid_scan_result;
    public static final int layout_empty_to_view = R.layout.layout_empty_to_view;
    public static final int lh_dialog_select_vehicle_type = R.layout.lh_dialog_select_vehicle_type;
    public static final int lh_item_single_config_orange = R.layout.lh_item_single_config_orange;
}

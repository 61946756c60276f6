// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.rts;

public final class RtsLayouts {
    public static final int activity_mass_return = R.layout.activity_mass_return;
    public static final int activity_mass_return_scan = R.layout.activity_mass_return_scan;
    public static final int activity_merge_return_multiple_scan = R.layout.activity_merge_return_multiple_scan;
    public static final int activity_merge_return_scan = R.layout.activity_merge_return_scan;
    public static final int activity_merge_submit_result = R.layout.activity_merge_submit_result;
    public static final int activity_return_multiple_scan = R.layout.activity_return_multiple_scan;
    public static final int activity_return_order_detail = R.layout.activity_return_order_detail;
    public static final int activity_return_order_detail_list = R.layout.activity_return_order_detail_list;
    public static final int activity_return_scan = R.layout.activity_return_scan;
    public static final int activity_return_select_multiple_parcel = R.layout.activity_return_select_multiple_parcel;
    public static final int activity_return_submit_success = R.layout.activity_return_submit_success;
    public static final int base_layout_no_orders = R.layout.base_layout_no_orders;
    public static final int dialog_check_return_order = R.layout.dialog_check_return_order;
    public static final int dialog_confirm_delivery_offline = R.layout.dialog_confirm_delivery_offline;
    public static final int dialog_confirm_same_address_parcels = R.layout.dialog_confirm_same_address_parcels;
    public static final int dialog_mass_delivery_confirm = R.layout.dialog_mass_delivery_confirm;
    public static final int dialog_merge_return_order_detail = R.layout.dialog_merge_return_order_detail;
    public static final int dialog_notify_normal_new = R.layout.dialog_notify_normal_new;
    public static final int dialog_select_delivery_method = R.layout.dialog_select_delivery_method;
    public static final int fragment_common_list = R.layout.fragment_common_list;
    public static final int item_delivery_order = R.layout.item_delivery_order;
    public static final int item_mass_delivery_order = R.layout.item_mass_delivery_order;
    public static final int item_mass_delivery_scanned_order = R.layout.item_mass_delivery_scanned_order;
    public static final int item_merge_return_scan_success = R.layout.item_merge_return_scan_success;
    public static final int item_multiple_recipient_result = R.layout.item_multiple_recipient_result;
    public static final int item_return_order_detail = R.layout.item_return_order_detail;
    public static final int item_return_order_info = R.layout.item_return_order_info;
    public static final int layout_bluetooth_scan_tip = R.layout.layout_bluetooth_scan_tip;
    public static final int layout_empty_list = R.layout.layout_empty_list;
    public static final int layout_empty_view = R.layout.layout_empty_view;
    public static final int layout_scan_tip = R.layout.layout_scan_tip;
    public static final int layout_simple_bubble = R.layout.layout_simple_bubble;
    public static final int loading_view = R.layout.loading_view;
    public static final int merge_pickup_return_empty_view = R.layout.merge_pickup_return_empty_view;
    public static final int popup_delivery_sequenced_toast = R.layout.popup_delivery_sequenced_toast;
    public static final int rts_item_select_multiple_parcel = R.layout.rts_item_select_multiple_parcel;
    public static final int stub_merge_return_multiple_scan_camera_scan_view = R.layout.stub_merge_return_multiple_scan_camera_scan_view;
    public static final int stub_merge_return_multiple_scan_zxing_view = R.layout.stub_merge_return_multiple_scan_zxing_view;
    public static final int stub_merge_return_scan_camera_scan_view = R.layout.stub_merge_return_scan_camera_scan_view;
    public static final int stub_merge_return_scan_zxing_view = R.layout.stub_merge_return_scan_zxing_view;
    public static final int stub_return_multiple_scan_camera_scan_view = R.layout.stub_return_multiple_scan_camera_scan_view;
    public static final int stub_return_multiple_scan_zxing_view = R.layout.stub_return_multiple_scan_zxing_view;
    public static final int stub_return_scan_camera_scan_view = R.layout.stub_return_scan_camera_scan_view;
    public static final int stub_return_scan_zxing_view = R.layout.stub_return_scan_zxing_view;
}

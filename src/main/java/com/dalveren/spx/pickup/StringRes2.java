// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class StringRes2 {
    public static final int base_order_on_hold = R.string.base_order_on_hold;
    public static final int base_order_on_hold_reason = R.string.base_order_on_hold_reason;
    public static final int choice_scanner_external_device = R.string.choice_scanner_external_device;
    public static final int choice_scanner_phone_camera = R.string.choice_scanner_phone_camera;
    public static final int confirm = R.string.confirm;
    public static final int empty_handover = R.string.empty_handover;
    public static final int finish_scanning = R.string.finish_scanning;
    public static final int format_order = R.string.format_order;
    public static final int format_total_order = R.string.format_total_order;
    public static final int handover_empty_tip = R.string.handover_empty_tip;
    public static final int hint_input_tracking_number = R.string.hint_input_tracking_number;
    public static final int internal_error = R.string.internal_error;
    public static final int msg_please_select_order = R.string.msg_please_select_order;
    public static final int msg_select_scanner = R.string.msg_select_scanner;
    public static final int next = R.string.next;
    public static final int pickup_format_order_scan_failed = R.string.pickup_format_order_scan_failed;
    public static final int pickup_msg_collect_shipping_fee = R.string.pickup_msg_collect_shipping_fee;
    public static final int pickup_msg_no_need_weigh = R.string.pickup_msg_no_need_weigh;
    public static final int pickup_msg_scan_order_in_list = R.string.pickup_msg_scan_order_in_list;
    public static final int pickup_scan_hint = R.string.pickup_scan_hint;
    public static final int quick_pickup_inbounded = R.string.quick_pickup_inbounded;
    public static final int quick_pickup_pending_inbound = R.string.quick_pickup_pending_inbound;
    public static final int scan = R.string.scan;
    public static final int scan_parcel_barcode = R.string.scan_parcel_barcode;
    public static final int signature = R.string.signature;
    public static final int submit = R.string.submit;
    public static final int successful = R.string.successful;
    public static final int tag_non_shopee = R.string.tag_non_shopee;
    public static final int tag_shopee = R.string.tag_shopee;
    public static final int title_failed = R.string.title_failed;
    public static final int title_scan_by_external_device = R.string.title_scan_by_external_device;
    public static final int title_scan_by_phone_camera = R.string.title_scan_by_phone_camera;
    public static final int title_success = R.string.title_success;
    public static final int to_number_and_count = R.string.to_number_and_count;
}

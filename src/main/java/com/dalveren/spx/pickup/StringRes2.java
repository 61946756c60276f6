// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class StringRes2 {
    public static final int base_order_on_hold = R.string.base_order_on_hold;
    public static final int base_order_on_hold_reason = R.string.base_order_on_hold_reason;
    public static final int empty_handover = R.string.empty_handover;
    public static final int finish_scanning = R.string.finish_scanning;
    public static final int format_order = R.string.format_order;
    public static final int format_total_order = R.string.format_total_order;
    public static final int handover_empty_tip = R.string.handover_empty_tip;
    public static final int msg_please_select_order = R.string.msg_please_select_order;
    public static final int next = R.string.next;
    public static final int pickup_format_order_scan_failed = R.string.pickup_format_order_scan_failed;
    public static final int pickup_msg_collect_shipping_fee = R.string.pickup_msg_collect_shipping_fee;
    public static final int pickup_scan_hint = R.string.pickup_scan_hint;
    public static final int scan_parcel_barcode = R.string.scan_parcel_barcode;
    public static final int signature = R.string.signature;
    public static final int submit = R.string.submit;
    public static final int successful = R.string.successful;
    public static final int title_failed = R.string.title_failed;
    public static final int title_success = R.string.title_success;
    public static final int to_number_and_count = R.string.to_number_and_count;
}

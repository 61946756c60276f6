// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class StringIds {
    public static final int cancel_success = R.string.cancel_success;
    public static final int confirm = R.string.confirm;
    public static final int delivery_finish_retrieval = R.string.delivery_finish_retrieval;
    public static final int delivery_locker_retrieval_tips = R.string.delivery_locker_retrieval_tips;
    public static final int delivery_pending = R.string.delivery_pending;
    public static final int delivery_retrieval = R.string.delivery_retrieval;
    public static final int delivery_retrieve = R.string.delivery_retrieve;
    public static final int delivery_scan_to_retrieve = R.string.delivery_scan_to_retrieve;
    public static final int locker_retrieved_tab_title = R.string.locker_retrieved_tab_title;
    public static final int msg_cancel_remaining_transfer = R.string.msg_cancel_remaining_transfer;
    public static final int msg_cancel_transfer = R.string.msg_cancel_transfer;
    public static final int no = R.string.no;
    public static final int remaining_transfer_cancel_success = R.string.remaining_transfer_cancel_success;
    public static final int title_notification = R.string.title_notification;
    public static final int transfer_cancel_remaining_orders = R.string.transfer_cancel_remaining_orders;
    public static final int transfer_parcel_detail = R.string.transfer_parcel_detail;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class StringIds {
    public static final int cancel_success = R.string.cancel_success;
    public static final int confirm = R.string.confirm;
    public static final int msg_cancel_remaining_transfer = R.string.msg_cancel_remaining_transfer;
    public static final int msg_cancel_transfer = R.string.msg_cancel_transfer;
    public static final int no = R.string.no;
    public static final int remaining_transfer_cancel_success = R.string.remaining_transfer_cancel_success;
    public static final int title_notification = R.string.title_notification;
    public static final int transfer_cancel_remaining_orders = R.string.transfer_cancel_remaining_orders;
    public static final int transfer_parcel_detail = R.string.transfer_parcel_detail;
}

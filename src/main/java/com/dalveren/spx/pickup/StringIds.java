// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.pickup;

public final class StringIds {
    public static final int base_format_parcel_scanned_at = R.string.base_format_parcel_scanned_at;
    public static final int base_msg_error_address = R.string.base_msg_error_address;
    public static final int cod_bank_transfer = R.string.cod_bank_transfer;
    public static final int cod_cash = R.string.cod_cash;
    public static final int cod_shopee_pay = R.string.cod_shopee_pay;
    public static final int parcel_has_been_picked_up = R.string.parcel_has_been_picked_up;
    public static final int pickup_msg_scan_same_sender_order = R.string.pickup_msg_scan_same_sender_order;
    public static final int pickup_to_number_tip = R.string.pickup_to_number_tip;
    public static final int prompt_pay = R.string.prompt_pay;
    public static final int shopee_pay = R.string.shopee_pay;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.codticket;

public final class LayoutIds {
    public static final int activity_cod_order_list = R.layout.activity_cod_order_list;
    public static final int activity_cod_settlement = R.layout.activity_cod_settlement;
    public static final int activity_cod_ticket_detail = R.layout.activity_cod_ticket_detail;
    public static final int activity_cod_ticket_detail_orders = R.layout.activity_cod_ticket_detail_orders;
    public static final int activity_cod_ticket_edit = R.layout.activity_cod_ticket_edit;
    public static final int activity_cod_ticket_record = R.layout.activity_cod_ticket_record;
    public static final int activity_cod_ticket_result = R.layout.activity_cod_ticket_result;
    public static final int activity_dispatch_empty = R.layout.activity_dispatch_empty;
    public static final int activity_settle_with_qr_code = R.layout.activity_settle_with_qr_code;
    public static final int activity_shopee_payment = R.layout.activity_shopee_payment;
    public static final int dialog_confirm_clock_out = R.layout.dialog_confirm_clock_out;
    public static final int dialog_notify_normal_new = R.layout.dialog_notify_normal_new;
    public static final int item_cod_bank_account = R.layout.item_cod_bank_account;
    public static final int item_cod_order_checkable = R.layout.item_cod_order_checkable;
    public static final int item_cod_order_normal = R.layout.item_cod_order_normal;
    public static final int item_cod_ticket_record = R.layout.item_cod_ticket_record;
    public static final int item_daily_cod_order_checkable = R.layout.item_daily_cod_order_checkable;
    public static final int item_fee_ticket_record = R.layout.item_fee_ticket_record;
    public static final int item_ship_order_checkable = R.layout.item_ship_order_checkable;
    public static final int item_spp_order_header = R.layout.item_spp_order_header;
    public static final int item_spp_order_normal = R.layout.item_spp_order_normal;
}

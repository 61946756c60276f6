// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.wallet;

public final class WalletLayouts {
    public static final int activity_my_income_detail = R.layout.activity_my_income_detail;
    public static final int activity_my_income_overview = R.layout.activity_my_income_overview;
    public static final int dialog_date_picker = R.layout.dialog_date_picker;
    public static final int dialog_notify_normal_new = R.layout.dialog_notify_normal_new;
    public static final int dialog_wallet_choice = R.layout.dialog_wallet_choice;
    public static final int dialog_wallet_number_info = R.layout.dialog_wallet_number_info;
    public static final int item_select_bank_account = R.layout.item_select_bank_account;
    public static final int item_wallet_bank_account = R.layout.item_wallet_bank_account;
    public static final int item_wallet_bank_account_tail = R.layout.item_wallet_bank_account_tail;
    public static final int layout_simple_bubble = R.layout.layout_simple_bubble;
    public static final int my_income_section = R.layout.my_income_section;
    public static final int my_income_section_header = R.layout.my_income_section_header;
    public static final int my_income_section_item = R.layout.my_income_section_item;
    public static final int wallet_activity_bank_account_detail = R.layout.wallet_activity_bank_account_detail;
    public static final int wallet_activity_bank_account_edit = R.layout.wallet_activity_bank_account_edit;
    public static final int wallet_activity_bank_account_list = R.layout.wallet_activity_bank_account_list;
    public static final int wallet_activity_phone_number_verify = R.layout.wallet_activity_phone_number_verify;
    public static final int wallet_activity_pin_set_or_change = R.layout.wallet_activity_pin_set_or_change;
    public static final int wallet_activity_pin_verify = R.layout.wallet_activity_pin_verify;
    public static final int wallet_activity_pin_verify_for_withdraw = R.layout.wallet_activity_pin_verify_for_withdraw;
    public static final int wallet_activity_select_bank = R.layout.wallet_activity_select_bank;
    public static final int wallet_activity_transaction_detail = R.layout.wallet_activity_transaction_detail;
    public static final int wallet_activity_transaction_list = R.layout.wallet_activity_transaction_list;
    public static final int wallet_activity_wallet_overview = R.layout.wallet_activity_wallet_overview;
    public static final int wallet_activity_wallet_result = R.layout.wallet_activity_wallet_result;
    public static final int wallet_activity_wallet_welcome = R.layout.wallet_activity_wallet_welcome;
    public static final int wallet_activity_wallet_withdraw = R.layout.wallet_activity_wallet_withdraw;
    public static final int wallet_activity_wallet_withdraw_result = R.layout.wallet_activity_wallet_withdraw_result;
    public static final int wallet_empty_view_no_results_found = R.layout.wallet_empty_view_no_results_found;
    public static final int wallet_item_bank_select = R.layout.wallet_item_bank_select;
    public static final int wallet_item_bank_select_header = R.layout.wallet_item_bank_select_header;
    public static final int wallet_item_transaction_amount_header = R.layout.wallet_item_transaction_amount_header;
    public static final int wallet_item_transaction_brief = R.layout.wallet_item_transaction_brief;
    public static final int wallet_item_transaction_date_header = R.layout.wallet_item_transaction_date_header;
    public static final int wallet_item_transaction_filter_checkable = R.layout.wallet_item_transaction_filter_checkable;
    public static final int wallet_item_transaction_filter_radio = R.layout.wallet_item_transaction_filter_radio;
    public static final int wallet_item_transaction_info_pair = R.layout.wallet_item_transaction_info_pair;
    public static final int wallet_item_transaction_large_divider = R.layout.wallet_item_transaction_large_divider;
    public static final int wallet_item_transaction_list_header = R.layout.wallet_item_transaction_list_header;
    public static final int wallet_item_transaction_tracking_list = R.layout.wallet_item_transaction_tracking_list;
    public static final int wallet_item_transaction_trip_order = R.layout.wallet_item_transaction_trip_order;
}

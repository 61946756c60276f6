package com.dalveren.spx.wallet;

/**
 * String resource ids used by the wallet module.
 */
public final class WalletStringIds {
    /**
     * This field and every other one declared without an initializer is a blank final, given its
     * value in the static block below. Callers read it from this class at run time, so a new value
     * takes effect without recompiling them. The first such read runs the whole static block.
     * These fields cannot appear as switch case labels or annotation arguments.
     */
    public static final int action_change_phone_number;
    public static final int action_resend;
    public static final int add_now;
    public static final int adjustment;
    public static final int amount;
    public static final int bank_name_bca_brief;
    public static final int bank_name_seabank_brief;
    public static final int bank_name_uob_brief;
    public static final int bank_transfer;
    public static final int base_title_advance_payment;
    public static final int base_title_attendance_allowance;
    public static final int base_title_bonus;
    public static final int base_title_payment_shortage_advance_payment;
    public static final int base_title_refund_excess_advance_payment;
    public static final int call;
    public static final int cancel;
    public static final int change;
    public static final int confirm;
    public static final int failed;
    public static final int format_points;
    public static final int format_resend;
    public static final int function;
    public static final int general;
    public static final int hint_completed_time;
    public static final int hint_details;
    public static final int hint_get_selectable_bank_fail;
    public static final int hint_incentives_points;
    public static final int hint_lh_trip_number;
    public static final int hint_payment_period;
    public static final int hint_reason;
    public static final int hint_remarks;
    public static final int hint_transaction_id;
    public static final int hint_type;
    public static final int incentives;
    public static final int internal_error;
    public static final int last_update;
    public static final int later;
    public static final int manual_adjustment;
    public static final int msg_bank_account_length_error;
    public static final int msg_bank_account_verification;
    public static final int msg_bank_account_verification_extra;
    public static final int msg_full_name_different;
    public static final int msg_ops_rejection_tip;
    public static final int msg_removed;
    public static final int msg_verification_failed;
    public static final int msg_verification_failed_long;
    public static final int msg_withdraw_requested;
    public static final int msg_withdrawal_failed;
    public static final int msg_withdrawal_in_progress;
    public static final int network_error;
    public static final int no;
    public static final int ok;
    public static final int operator;
    public static final int order_id;
    public static final int p2p_hint_order_quantity;
    public static final int p2p_hint_trip_distance;
    public static final int p2p_hint_trip_id;
    public static final int p2p_title_audited;
    public static final int p2p_title_pending_audit;
    public static final int processing;
    public static final int recommended;
    public static final int scan_retry;
    public static final int scheme_instruction;
    public static final int spx_tn;
    public static final int successful;
    public static final int system_error;
    public static final int title_Amortization;
    public static final int title_add_back_account;
    public static final int title_add_new_back_account;
    public static final int title_allowance;
    public static final int title_attention;
    public static final int title_bank_account;
    public static final int title_basic_pay;
    public static final int title_basic_pay_adjustment;
    public static final int title_basic_salary;
    public static final int title_change_pin;
    public static final int title_completed;
    public static final int title_date;
    public static final int title_deposit;
    public static final int title_deposit_adjustment;
    public static final int title_deposit_deduction;
    public static final int title_edit_back_account;
    public static final int title_forgot_pin;
    public static final int title_freelance_salary;
    public static final int title_incentive;
    public static final int title_my_balance;
    public static final int title_notification;
    public static final int title_one_time_bonus;
    public static final int title_ops_rejection;
    public static final int title_order_list;
    public static final int title_overpaid;
    public static final int title_paid;
    public static final int title_penalty;
    public static final int title_penalty_adjustment;
    public static final int title_security_bond;
    public static final int title_select_bank_account;
    public static final int title_service_fee;
    public static final int title_set_wallet_pin;
    public static final int title_submitted_for_verification;
    public static final int title_tips;
    public static final int title_top_up_offline;
    public static final int title_top_up_offline_adjustment;
    public static final int title_type;
    public static final int title_underpaid;
    public static final int title_verification_failed;
    public static final int title_verifying;
    public static final int title_withdraw;
    public static final int title_withholding_tax;
    public static final int title_write_off;
    public static final int total;
    /**
     * From here each id has an inline constant initializer, so it is a compile-time constant that
     * javac copies into every class reading it. A changed value reaches a caller only after that
     * caller is recompiled. These ids can serve as switch case labels and annotation arguments,
     * and reading one does not trigger initialization of this class.
     */
    public static final int transfer_receive_time_default = 2131824623;
    public static final int transfer_receiver = 2131824624;
    public static final int transfer_refresh_failed = 2131824625;
    public static final int transfer_refresh_success = 2131824626;
    public static final int transfer_reject_reason = 2131824627;
    public static final int transfer_request_time = 2131824628;
    public static final int transfer_request_time_default = 2131824629;
    public static final int transfer_scan_order_not_in_list = 2131824630;
    public static final int transfer_search_assigned_task = 2131824631;
    public static final int transfer_status_invalid = 2131824632;
    public static final int transfer_status_pending_approve = 2131824633;
    public static final int transfer_status_pending_receive = 2131824634;
    public static final int transfer_tab_title = 2131824635;
    public static final int transfer_to_another = 2131824636;
    public static final int transferor = 2131824637;
    public static final int transferor_desc = 2131824638;
    public static final int transferor_phone = 2131824639;
    public static final int transferor_signature = 2131824640;
    public static final int transferor_title = 2131824641;
    public static final int transferor_x = 2131824642;
    public static final int transferred_into_your_list = 2131824643;
    public static final int transferred_to_x = 2131824644;
    public static final int transferring_order_hint = 2131824645;
    public static final int transfor_order_information = 2131824646;
    public static final int trip = 2131824647;
    public static final int trip_accept_success = 2131824648;
    public static final int trip_accept_task = 2131824649;
    public static final int trip_actual_arrival_time = 2131824650;
    public static final int trip_actual_depart_time = 2131824651;
    public static final int trip_arrive_hint = 2131824652;
    public static final int trip_arrive_success = 2131824653;
    public static final int trip_auto_complete_hint_sip = 2131824654;
    public static final int trip_auto_complete_hint_warehouse = 2131824655;
    public static final int trip_delivery_task = 2131824656;
    public static final int trip_delivery_to = 2131824657;
    public static final int trip_delivery_tos = 2131824658;
    public static final int trip_depart_success = 2131824659;
    public static final int trip_guide_hint = 2131824662;
    public static final int trip_handover_hint = 2131824663;
    public static final int trip_name = 2131824664;
    public static final int trip_received_by_another = 2131824665;
    public static final int trip_schedule_arrival_time = 2131824666;
    public static final int trip_schedule_depart = 2131824667;
    public static final int trip_schedule_departed = 2131824668;
    public static final int trip_schedule_departure_time = 2131824669;
    public static final int trip_station_sequence = 2131824670;
    public static final int trip_title_and_amount = 2131824671;
    public static final int trip_will_start_at_x = 2131824672;
    public static final int trip_x = 2131824673;
    public static final int trip_x_y_pup = 2131824674;
    public static final int trip_x_y_pups = 2131824675;
    public static final int trip_x_y_stop = 2131824676;
    public static final int trip_x_y_stops = 2131824677;
    public static final int try_again = 2131824678;
    public static final int try_now = 2131824679;
    public static final int tue = 2131824680;
    public static final int turn_light_off = 2131824681;
    public static final int turn_light_on = 2131824682;
    public static final int turn_on_gps_tips = 2131824683;
    public static final int turn_on_location_service_high_accuracy_tips = 2131824684;
    public static final int two_hundred_plus = 2131824685;
    public static final int txt_na = 2131824686;
    public static final int type_recommend = 2131824688;
    public static final int unavailable_location_tip = 2131824691;
    public static final int uncomplete_at_hint = 2131824692;
    public static final int undefined = 2131824693;
    public static final int understand = 2131824694;
    public static final int unexpected_pickup_task = 2131824695;
    public static final int unit_cm = 2131824696;
    public static final int unit_format_dos = 2131824697;
    public static final int unit_format_order = 2131824698;
    public static final int unit_format_orders = 2131824699;
    public static final int unit_format_shop = 2131824700;
    public static final int unit_format_shop_redirect = 2131824701;
    public static final int unit_format_shop_reverse_logistics = 2131824702;
    public static final int unit_format_shops = 2131824703;
    public static final int unit_format_shops_redirect = 2131824704;
    public static final int unit_format_shops_reverse_logistics = 2131824705;
    public static final int unit_kg = 2131824706;
    public static final int unscan = 2131824707;
    public static final int update_at_x = 2131824708;
    public static final int update_delivery_status = 2131824709;
    public static final int update_fail = 2131824710;
    public static final int update_order_failed = 2131824711;
    public static final int update_pw_ok = 2131824712;
    public static final int update_return_status = 2131824713;
    public static final int update_success = 2131824714;
    public static final int updating_order_status = 2131824715;
    public static final int upload_epod = 2131824717;
    public static final int upload_failed_tap_retry = 2131824718;
    public static final int upload_photos = 2131824721;
    public static final int upload_photos_remaining = 2131824722;
    public static final int upload_status_failed = 2131824723;
    public static final int upload_status_waiting = 2131824724;
    public static final int upload_videos_remaining = 2131824725;
    public static final int urgent_alert = 2131824726;
    public static final int urgent_sla = 2131824727;
    public static final int use_photo = 2131824728;
    public static final int username_empty = 2131824729;
    public static final int username_invalid = 2131824730;
    public static final int username_or_password_error = 2131824731;
    public static final int van_from_address = 2131824732;
    public static final int van_to_address = 2131824733;
    public static final int vehicle_information = 2131824737;
    public static final int vehicle_number = 2131824739;
    public static final int vehicle_type = 2131824743;
    public static final int vehicle_unavailable_hint = 2131824744;
    public static final int version_x = 2131824750;
    public static final int version_x_pending_acceptance = 2131824751;
    public static final int version_x_pending_signature = 2131824752;
    public static final int video_record_time_format = 2131824753;
    public static final int vietnam = 2131824754;
    public static final int view = 2131824755;
    public static final int view_all = 2131824756;
    public static final int view_all_orders = 2131824757;
    public static final int view_all_orders_amount = 2131824758;
    public static final int view_all_orders_amount_new = 2131824759;
    public static final int view_all_pups = 2131824760;
    public static final int view_all_pups_amount = 2131824761;
    public static final int view_contract = 2131824762;
    public static final int view_details = 2131824763;
    public static final int view_profile = 2131824764;
    public static final int view_your_monthly_income = 2131824766;
    public static final int view_your_recent_incentives = 2131824767;
    public static final int volume = 2131824768;
    public static final int volume_capacity = 2131824769;
    public static final int waiting_with_dots = 2131824770;
    public static final int wallet_buy_button_place_holder = 2131824771;
    /**
     * The wallet ids switch back to blank finals here. Only wallet_buy_button_place_holder and
     * those given an inline value below are compile-time constants: wallet_format_balance,
     * wallet_msg_init_guide_content, wallet_msg_init_guide_title, wallet_msg_no_enough_balance,
     * wallet_msg_only_support_bca, wallet_msg_refer_to_transaction_page,
     * wallet_msg_upgrade_to_wallet, wallet_title_new_withdraw_rule and
     * wallet_title_total_deduction.
     */
    public static final int wallet_channel_unavailable;
    public static final int wallet_format_account_locked;
    public static final int wallet_format_available_amount;
    /**
     * Unlike its neighbours, this field is a compile-time constant. Its value, 2131824775, falls
     * between wallet_format_available_amount (2131824774) and wallet_format_bank_account_info
     * (2131824776), which are both assigned in the static block. Both styles therefore draw from
     * one sequence, and no value in this class repeats another.
     */
    public static final int wallet_format_balance = 2131824775;
    public static final int wallet_format_bank_account_info;
    public static final int wallet_format_enter_verify_code;
    public static final int wallet_format_insufficient_balance;
    public static final int wallet_format_minimum_limit;
    public static final int wallet_format_pin_left_attempt;
    public static final int wallet_format_reserved_amount;
    public static final int wallet_msg_account_locked;
    public static final int wallet_msg_cancel_setup_wallet;
    public static final int wallet_msg_cannot_edit_bank_account;
    public static final int wallet_msg_cannot_edit_pin;
    public static final int wallet_msg_change_bank_account_effect;
    public static final int wallet_msg_change_phone_number;
    public static final int wallet_msg_change_pin_effect;
    public static final int wallet_msg_confirm_change_pin;
    public static final int wallet_msg_confirm_wallet_pin;
    public static final int wallet_msg_enter_pin_to_verify;
    public static final int wallet_msg_enter_wallet_pin_to_verify;
    public static final int wallet_msg_first_receive_tips;
    /**
     * Turning one of these inline constants into a blank final breaks any switch case label or
     * annotation that uses it. Going the other way means other classes keep a copied number until
     * they are recompiled.
     */
    public static final int wallet_msg_init_guide_content = 2131824794;
    public static final int wallet_msg_init_guide_title = 2131824795;
    public static final int wallet_msg_input_amount;
    public static final int wallet_msg_insufficient_balance_error_hint;
    public static final int wallet_msg_manual_verification;
    public static final int wallet_msg_manual_verifying;
    public static final int wallet_msg_minimum_withdrawal_amount;
    public static final int wallet_msg_minimum_withdrawal_limit;
    public static final int wallet_msg_no_enough_balance = 2131824802;
    public static final int wallet_msg_only_support_bca = 2131824803;
    public static final int wallet_msg_pin_not_match;
    public static final int wallet_msg_refer_to_transaction_page = 2131824805;
    public static final int wallet_msg_rejected_by_operator;
    public static final int wallet_msg_set_wallet_pin;
    public static final int wallet_msg_transaction_fee;
    public static final int wallet_msg_upgrade_to_wallet = 2131824809;
    public static final int wallet_msg_verification_failed;
    public static final int wallet_msg_withdraw_above_minimum_amount;
    public static final int wallet_msg_withdraw_fee_per_transaction;
    public static final int wallet_msg_withdraw_no_available_bank_account;
    public static final int wallet_msg_withdraw_no_bank_account;
    public static final int wallet_msg_withdraw_time;
    public static final int wallet_msg_withdraw_with_all_bank_disable;
    public static final int wallet_msg_wrong_pin;
    public static final int wallet_title_net_withdrawal_amount;
    public static final int wallet_title_new_withdraw_rule = 2131824819;
    public static final int wallet_title_total_deduction = 2131824820;
    public static final int wallet_title_transaction_fee;
    public static final int ward = 2131824822;
    public static final int watermark_camera_not_working = 2131824823;
    public static final int watermark_enable_album_warning = 2131824824;
    public static final int watermark_forbid_album_toast = 2131824825;
    public static final int watermark_noone_pod_guide_message = 2131824826;
    public static final int watermark_pod_guide_message = 2131824827;
    public static final int wating_for_contract_generate = 2131824828;
    public static final int wed = 2131824833;
    public static final int weight = 2131824834;
    public static final int weight_capacity = 2131824835;
    public static final int weight_kg = 2131824836;
    public static final int weight_range = 2131824837;
    public static final int wireless_data = 2131824838;
    public static final int withdraw_all = 2131824839;
    public static final int withdraw_and_top_up = 2131824840;
    public static final int without_trip = 2131824841;
    public static final int work_end_time = 2131824842;
    public static final int work_start_time = 2131824843;
    public static final int wrong_orders_below = 2131824844;
    public static final int x_order = 2131824845;
    public static final int x_orders = 2131824846;
    public static final int x_orders_accepted_y_orders_pending = 2131824847;
    public static final int x_orders_added = 2131824848;
    public static final int x_orders_in_at = 2131824849;
    public static final int x_pending_pnr_tickets = 2131824850;
    public static final int x_pending_pnr_tickets_hint = 2131824851;
    public static final int x_pending_task = 2131824852;
    public static final int x_pending_tasks = 2131824853;
    public static final int x_pickup_and_return_orders = 2131824854;
    public static final int x_pickup_orders = 2131824855;
    public static final int x_pnr_tickets_pending_reply = 2131824856;
    public static final int x_point = 2131824857;
    public static final int x_pup = 2131824858;
    public static final int x_pups = 2131824859;
    public static final int x_return_orders = 2131824860;
    /**
     * This is the last blank final, and its assignment closes the static block. Its value,
     * 2131824861, is one above x_return_orders (2131824860), the highest inline constant, so the
     * ascending order runs through the end of the class.
     */
    public static final int yes;

    // Assigned here rather than inline so these ids are not compile-time constants.
    static {
        // Java requires each blank final above to be assigned exactly once in this block. Dropping
        // an assignment or adding a second one fails compilation, so a new field declared without
        // an initializer needs a matching line here. The assignments follow declaration order and
        // their values rise with it: amount gets 2131820673, then bank_name_bca_brief, next in
        // line, gets 2131820758.
        action_change_phone_number = 2131820613;
        action_resend = 2131820625;
        add_now = 2131820635;
        adjustment = 2131820656;
        amount = 2131820673;
        bank_name_bca_brief = 2131820758;
        bank_name_seabank_brief = 2131820761;
        bank_name_uob_brief = 2131820762;
        bank_transfer = 2131820763;
        base_title_advance_payment = 2131820809;
        base_title_attendance_allowance = 2131820812;
        base_title_bonus = 2131820814;
        base_title_payment_shortage_advance_payment = 2131820824;
        base_title_refund_excess_advance_payment = 2131820827;
        call = 2131820866;
        cancel = 2131820895;
        change = 2131820903;
        confirm = 2131821105;
        failed = 2131821804;
        format_points = 2131821875;
        format_resend = 2131821878;
        function = 2131821962;
        general = 2131821966;
        hint_completed_time = 2131822068;
        hint_details = 2131822083;
        hint_get_selectable_bank_fail = 2131822094;
        hint_incentives_points = 2131822099;
        hint_lh_trip_number = 2131822121;
        hint_payment_period = 2131822151;
        hint_reason = 2131822168;
        hint_remarks = 2131822191;
        hint_transaction_id = 2131822217;
        hint_type = 2131822221;
        incentives = 2131822333;
        internal_error = 2131822362;
        last_update = 2131822489;
        later = 2131822493;
        manual_adjustment = 2131822814;
        msg_bank_account_length_error = 2131822911;
        msg_bank_account_verification = 2131822912;
        msg_bank_account_verification_extra = 2131822913;
        msg_full_name_different = 2131822934;
        msg_ops_rejection_tip = 2131822947;
        msg_removed = 2131822968;
        msg_verification_failed = 2131822988;
        msg_verification_failed_long = 2131822989;
        msg_withdraw_requested = 2131822992;
        msg_withdrawal_failed = 2131822993;
        msg_withdrawal_in_progress = 2131822994;
        network_error = 2131823078;
        no = 2131823095;
        ok = 2131823171;
        operator = 2131823192;
        order_id = 2131823205;
        p2p_hint_order_quantity = 2131823299;
        p2p_hint_trip_distance = 2131823304;
        p2p_hint_trip_id = 2131823305;
        p2p_title_audited = 2131823354;
        p2p_title_pending_audit = 2131823367;
        processing = 2131823652;
        recommended = 2131823763;
        scan_retry = 2131823880;
        scheme_instruction = 2131823888;
        spx_tn = 2131824048;
        successful = 2131824114;
        system_error = 2131824120;
        title_Amortization = 2131824324;
        title_add_back_account = 2131824327;
        title_add_new_back_account = 2131824328;
        title_allowance = 2131824330;
        title_attention = 2131824331;
        title_bank_account = 2131824333;
        title_basic_pay = 2131824335;
        title_basic_pay_adjustment = 2131824336;
        title_basic_salary = 2131824337;
        title_change_pin = 2131824338;
        title_completed = 2131824352;
        title_date = 2131824357;
        title_deposit = 2131824359;
        title_deposit_adjustment = 2131824360;
        title_deposit_deduction = 2131824361;
        title_edit_back_account = 2131824366;
        title_forgot_pin = 2131824373;
        title_freelance_salary = 2131824374;
        title_incentive = 2131824386;
        title_my_balance = 2131824416;
        title_notification = 2131824423;
        title_one_time_bonus = 2131824427;
        title_ops_rejection = 2131824428;
        title_order_list = 2131824429;
        title_overpaid = 2131824431;
        title_paid = 2131824434;
        title_penalty = 2131824436;
        title_penalty_adjustment = 2131824437;
        title_security_bond = 2131824486;
        title_select_bank_account = 2131824488;
        title_service_fee = 2131824491;
        title_set_wallet_pin = 2131824492;
        title_submitted_for_verification = 2131824496;
        title_tips = 2131824502;
        title_top_up_offline = 2131824506;
        title_top_up_offline_adjustment = 2131824507;
        title_type = 2131824518;
        title_underpaid = 2131824521;
        title_verification_failed = 2131824525;
        title_verifying = 2131824528;
        title_withdraw = 2131824536;
        title_withholding_tax = 2131824538;
        title_write_off = 2131824539;
        total = 2131824553;
        // The block jumps from total to wallet_channel_unavailable because the fields declared
        // between them carry inline values. Their numbers, 2131824623 through 2131824771, fill the
        // gap between total (2131824553) and this one (2131824772).
        wallet_channel_unavailable = 2131824772;
        wallet_format_account_locked = 2131824773;
        wallet_format_available_amount = 2131824774;
        wallet_format_bank_account_info = 2131824776;
        wallet_format_enter_verify_code = 2131824777;
        wallet_format_insufficient_balance = 2131824778;
        wallet_format_minimum_limit = 2131824779;
        wallet_format_pin_left_attempt = 2131824780;
        wallet_format_reserved_amount = 2131824781;
        wallet_msg_account_locked = 2131824782;
        wallet_msg_cancel_setup_wallet = 2131824783;
        wallet_msg_cannot_edit_bank_account = 2131824784;
        wallet_msg_cannot_edit_pin = 2131824785;
        wallet_msg_change_bank_account_effect = 2131824786;
        wallet_msg_change_phone_number = 2131824787;
        wallet_msg_change_pin_effect = 2131824788;
        wallet_msg_confirm_change_pin = 2131824789;
        wallet_msg_confirm_wallet_pin = 2131824790;
        wallet_msg_enter_pin_to_verify = 2131824791;
        wallet_msg_enter_wallet_pin_to_verify = 2131824792;
        wallet_msg_first_receive_tips = 2131824793;
        wallet_msg_input_amount = 2131824796;
        wallet_msg_insufficient_balance_error_hint = 2131824797;
        wallet_msg_manual_verification = 2131824798;
        wallet_msg_manual_verifying = 2131824799;
        wallet_msg_minimum_withdrawal_amount = 2131824800;
        wallet_msg_minimum_withdrawal_limit = 2131824801;
        wallet_msg_pin_not_match = 2131824804;
        wallet_msg_rejected_by_operator = 2131824806;
        wallet_msg_set_wallet_pin = 2131824807;
        wallet_msg_transaction_fee = 2131824808;
        wallet_msg_verification_failed = 2131824810;
        wallet_msg_withdraw_above_minimum_amount = 2131824811;
        wallet_msg_withdraw_fee_per_transaction = 2131824812;
        wallet_msg_withdraw_no_available_bank_account = 2131824813;
        wallet_msg_withdraw_no_bank_account = 2131824814;
        wallet_msg_withdraw_time = 2131824815;
        wallet_msg_withdraw_with_all_bank_disable = 2131824816;
        wallet_msg_wrong_pin = 2131824817;
        wallet_title_net_withdrawal_amount = 2131824818;
        wallet_title_transaction_fee = 2131824821;
        yes = 2131824861;
    }
}

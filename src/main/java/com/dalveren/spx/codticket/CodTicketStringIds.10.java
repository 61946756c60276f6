package com.dalveren.spx.codticket;

/**
 * Holds int identifiers for string entries, one public static final field per name, with names and
 * values both in ascending order. Every member is static, so callers read the fields directly
 * through the class name. The class is final, so it cannot be subclassed.
 */
public final class CodTicketStringIds {
    /**
     * Fields from here through total_amount are blank finals: they have no initializer and get
     * their single value in the static block below. Because of that they are not compile-time
     * constants. javac does not copy their values into other classes, reading one triggers
     * initialization of this class, and none of them can appear as a case label in a switch. Each
     * must be assigned exactly once in that block, or the class does not compile.
     */
    public static final int all;
    public static final int asf_settlement;
    public static final int asf_settlement_confirm_cancel;
    public static final int asf_settlement_success;
    public static final int cancel;
    public static final int clone;
    public static final int cod_bank_transfer;
    public static final int cod_cancel_ticket;
    public static final int cod_cancel_ticket_message;
    public static final int cod_create_ticket_exceed_max;
    public static final int cod_not_cancel;
    public static final int cod_orders;
    public static final int cod_pay_again_with_time;
    public static final int cod_settlement_finish;
    public static final int cod_settlement_title;
    public static final int cod_ticket_has_cancelled;
    public static final int cod_ticket_status_approved;
    public static final int cod_ticket_status_cancelled;
    public static final int cod_ticket_status_pending_approval;
    public static final int cod_ticket_status_rejected;
    public static final int cod_ticket_submitted;
    public static final int cod_ticket_submitted_desc;
    public static final int cod_title_select_payment_option;
    public static final int confirm;
    public static final int copy_successfully;
    public static final int date_filter;
    public static final int edit;
    public static final int failed;
    public static final int format_total_order;
    public static final int hint_cancel_submitting_ticket;
    public static final int hint_get_redirect_url_error;
    public static final int hint_photos_not_found;
    public static final int in_payment_wait;
    public static final int in_progress;
    public static final int internal_error;
    public static final int loading;
    public static final int main_navigation_order_list;
    public static final int msg_submit_again;
    public static final int n_cod_orders;
    public static final int new_ticket;
    public static final int number_of_order;
    public static final int ok;
    public static final int orders_num;
    public static final int payment_manual_bank_transfer;
    public static final int payment_promptPay_cancel_ticket_hint;
    public static final int promptPay_qrcode_info_date;
    public static final int promptPay_qrcode_info_ticket_id;
    public static final int promptPay_settlement;
    public static final int prompt_pay;
    public static final int qrcode_check_payment_hint;
    public static final int qrcode_load_fail_hint;
    public static final int qrcode_promptPay_en_hint;
    public static final int qrcode_promptPay_th_hint;
    public static final int select_payment_channel;
    public static final int settlement_cancel;
    public static final int settlement_confirm_cancel;
    public static final int settlement_fail;
    public static final int settlement_in_progress;
    public static final int settlement_successful;
    public static final int shopeePay_collection;
    public static final int shopee_pament_settlement;
    public static final int shopee_pay;
    public static final int shopee_payment;
    public static final int shopee_payment_transfer_virtual_account;
    public static final int submitted_failed;
    public static final int successful;
    public static final int text_dragon_pay;
    public static final int text_dragon_pay_bdo_account;
    public static final int text_dragon_pay_metro_account;
    public static final int text_dragon_pay_others_account;
    public static final int text_dragon_pay_submit_fill_hint;
    public static final int text_dragon_pay_submit_limit_hint;
    public static final int ticket_has_cancelled;
    public static final int title_cod_ticket;
    public static final int title_ticket_center;
    public static final int title_ticket_record;
    public static final int total;
    public static final int total_amount;
    /**
     * From here on each field is initialized in its declaration with a literal, which makes it a
     * compile-time constant. javac copies such a value into every class that reads it, so changing
     * a number here does not reach code compiled against the old value until that code is
     * recompiled too. Unlike the blank finals above, these fields can be used as switch case
     * labels.
     */
    public static final int total_orders_amount = 2131824566;
    /**
     * Where names follow each other without a gap, the value rises by exactly one per field. For
     * example, total_orders_amount is 2131824566 and total_picked_up_count is 2131824567.
     */
    public static final int total_picked_up_count = 2131824567;
    public static final int total_return_orders = 2131824568;
    public static final int total_ship_orders = 2131824569;
    public static final int total_task = 2131824570;
    public static final int total_task_desc = 2131824571;
    public static final int total_tasks = 2131824572;
    public static final int tracking_number = 2131824573;
    public static final int traditional_chinese = 2131824574;
    public static final int transaction_id = 2131824575;
    public static final int transaction_time = 2131824576;
    public static final int transfer_accept_confirm = 2131824577;
    public static final int transfer_accept_retry = 2131824578;
    public static final int transfer_approval_notification_type1 = 2131824579;
    public static final int transfer_approval_notification_type2 = 2131824580;
    public static final int transfer_approval_notification_type3 = 2131824581;
    public static final int transfer_approval_rules_msg1 = 2131824582;
    public static final int transfer_approval_rules_msg2 = 2131824583;
    public static final int transfer_approval_rules_title = 2131824584;
    public static final int transfer_at_num = 2131824585;
    public static final int transfer_barcode_show_hint = 2131824586;
    public static final int transfer_cancel = 2131824587;
    public static final int transfer_cancel_hint = 2131824588;
    public static final int transfer_cancel_not_allow = 2131824589;
    public static final int transfer_cancel_orders_msg = 2131824590;
    public static final int transfer_cancel_remaining_orders = 2131824591;
    public static final int transfer_edit_remaining_orders = 2131824592;
    public static final int transfer_edit_request = 2131824593;
    public static final int transfer_has_cancel = 2131824594;
    public static final int transfer_in = 2131824595;
    public static final int transfer_info = 2131824596;
    public static final int transfer_list = 2131824597;
    public static final int transfer_mode = 2131824598;
    public static final int transfer_no_lowercase = 2131824599;
    public static final int transfer_not_assigned_error = 2131824600;
    public static final int transfer_notification_view_detail = 2131824601;
    public static final int transfer_offline_hint = 2131824602;
    public static final int transfer_ongoing_hint = 2131824603;
    public static final int transfer_ongoing_picktask_error = 2131824604;
    public static final int transfer_onhold_exit = 2131824605;
    public static final int transfer_onhold_hint = 2131824606;
    public static final int transfer_order_information = 2131824607;
    public static final int transfer_order_num = 2131824608;
    public static final int transfer_order_success = 2131824609;
    public static final int transfer_orders_success = 2131824610;
    public static final int transfer_out = 2131824611;
    public static final int transfer_parcel = 2131824612;
    public static final int transfer_parcel_detail = 2131824613;
    public static final int transfer_parcel_error = 2131824614;
    public static final int transfer_parcel_input_hint = 2131824615;
    public static final int transfer_parcel_request = 2131824616;
    public static final int transfer_reason = 2131824617;
    public static final int transfer_receive_approval_notification_prefix = 2131824618;
    public static final int transfer_receive_approval_notification_type1_suffix = 2131824619;
    public static final int transfer_receive_approval_notification_type2_suffix = 2131824620;
    public static final int transfer_receive_approval_notification_type3_suffix = 2131824621;
    public static final int transfer_receive_time = 2131824622;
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
    /**
     * The sequence is not gap-free. trip_depart_success is 2131824659 and trip_guide_hint jumps to
     * 2131824662, so the two values in between belong to no field in this class. Do not assume
     * neighbouring names differ by exactly one, and do not derive one id from another by adding an
     * offset.
     */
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
    public static final int wallet_channel_unavailable = 2131824772;
    public static final int wallet_format_account_locked = 2131824773;
    public static final int wallet_format_available_amount = 2131824774;
    public static final int wallet_format_balance = 2131824775;
    public static final int wallet_format_bank_account_info = 2131824776;
    public static final int wallet_format_enter_verify_code = 2131824777;
    public static final int wallet_format_insufficient_balance = 2131824778;
    public static final int wallet_format_minimum_limit = 2131824779;
    public static final int wallet_format_pin_left_attempt = 2131824780;
    public static final int wallet_format_reserved_amount = 2131824781;
    public static final int wallet_msg_account_locked = 2131824782;
    public static final int wallet_msg_cancel_setup_wallet = 2131824783;
    public static final int wallet_msg_cannot_edit_bank_account = 2131824784;
    public static final int wallet_msg_cannot_edit_pin = 2131824785;
    public static final int wallet_msg_change_bank_account_effect = 2131824786;
    public static final int wallet_msg_change_phone_number = 2131824787;
    public static final int wallet_msg_change_pin_effect = 2131824788;
    public static final int wallet_msg_confirm_change_pin = 2131824789;
    public static final int wallet_msg_confirm_wallet_pin = 2131824790;
    public static final int wallet_msg_enter_pin_to_verify = 2131824791;
    public static final int wallet_msg_enter_wallet_pin_to_verify = 2131824792;
    public static final int wallet_msg_first_receive_tips = 2131824793;
    public static final int wallet_msg_init_guide_content = 2131824794;
    public static final int wallet_msg_init_guide_title = 2131824795;
    public static final int wallet_msg_input_amount = 2131824796;
    public static final int wallet_msg_insufficient_balance_error_hint = 2131824797;
    public static final int wallet_msg_manual_verification = 2131824798;
    public static final int wallet_msg_manual_verifying = 2131824799;
    public static final int wallet_msg_minimum_withdrawal_amount = 2131824800;
    public static final int wallet_msg_minimum_withdrawal_limit = 2131824801;
    public static final int wallet_msg_no_enough_balance = 2131824802;
    public static final int wallet_msg_only_support_bca = 2131824803;
    public static final int wallet_msg_pin_not_match = 2131824804;
    public static final int wallet_msg_refer_to_transaction_page = 2131824805;
    public static final int wallet_msg_rejected_by_operator = 2131824806;
    public static final int wallet_msg_set_wallet_pin = 2131824807;
    public static final int wallet_msg_transaction_fee = 2131824808;
    public static final int wallet_msg_upgrade_to_wallet = 2131824809;
    public static final int wallet_msg_verification_failed = 2131824810;
    public static final int wallet_msg_withdraw_above_minimum_amount = 2131824811;
    public static final int wallet_msg_withdraw_fee_per_transaction = 2131824812;
    public static final int wallet_msg_withdraw_no_available_bank_account = 2131824813;
    public static final int wallet_msg_withdraw_no_bank_account = 2131824814;
    public static final int wallet_msg_withdraw_time = 2131824815;
    public static final int wallet_msg_withdraw_with_all_bank_disable = 2131824816;
    public static final int wallet_msg_wrong_pin = 2131824817;
    public static final int wallet_title_net_withdrawal_amount = 2131824818;
    public static final int wallet_title_new_withdraw_rule = 2131824819;
    public static final int wallet_title_total_deduction = 2131824820;
    public static final int wallet_title_transaction_fee = 2131824821;
    public static final int ward = 2131824822;
    public static final int watermark_camera_not_working = 2131824823;
    public static final int watermark_enable_album_warning = 2131824824;
    public static final int watermark_forbid_album_toast = 2131824825;
    public static final int watermark_noone_pod_guide_message = 2131824826;
    public static final int watermark_pod_guide_message = 2131824827;
    public static final int wating_for_contract_generate = 2131824828;
    /**
     * Another gap: wating_for_contract_generate is 2131824828 and wed is 2131824833, a step of
     * five with no field for the four values between them.
     */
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
     * The largest value here, 2131824861, is still below Integer.MAX_VALUE (2147483647), so every
     * field holds a positive int.
     */
    public static final int yes = 2131824861;

    static {
        // Assigns every blank final declared above, in the same alphabetical order as the
        // declarations. The order carries no dependency, since each statement stores a literal and
        // none reads another field. Values here also grow with the name but with wide gaps. For
        // example, all = 2131820661 and asf_settlement = 2131820717 are 56 apart.
        all = 2131820661;
        asf_settlement = 2131820717;
        asf_settlement_confirm_cancel = 2131820719;
        asf_settlement_success = 2131820722;
        cancel = 2131820895;
        clone = 2131820990;
        cod_bank_transfer = 2131821017;
        cod_cancel_ticket = 2131821018;
        cod_cancel_ticket_message = 2131821019;
        cod_create_ticket_exceed_max = 2131821022;
        cod_not_cancel = 2131821024;
        cod_orders = 2131821028;
        cod_pay_again_with_time = 2131821032;
        cod_settlement_finish = 2131821038;
        cod_settlement_title = 2131821041;
        cod_ticket_has_cancelled = 2131821046;
        cod_ticket_status_approved = 2131821047;
        cod_ticket_status_cancelled = 2131821048;
        cod_ticket_status_pending_approval = 2131821049;
        cod_ticket_status_rejected = 2131821050;
        cod_ticket_submitted = 2131821051;
        cod_ticket_submitted_desc = 2131821052;
        cod_title_select_payment_option = 2131821053;
        confirm = 2131821105;
        copy_successfully = 2131821141;
        date_filter = 2131821186;
        edit = 2131821698;
        failed = 2131821804;
        format_total_order = 2131821887;
        hint_cancel_submitting_ticket = 2131822062;
        hint_get_redirect_url_error = 2131822093;
        hint_photos_not_found = 2131822156;
        in_payment_wait = 2131822329;
        in_progress = 2131822330;
        internal_error = 2131822362;
        loading = 2131822768;
        main_navigation_order_list = 2131822808;
        msg_submit_again = 2131822983;
        n_cod_orders = 2131823051;
        new_ticket = 2131823087;
        number_of_order = 2131823165;
        ok = 2131823171;
        orders_num = 2131823223;
        payment_manual_bank_transfer = 2131823407;
        payment_promptPay_cancel_ticket_hint = 2131823419;
        promptPay_qrcode_info_date = 2131823660;
        promptPay_qrcode_info_ticket_id = 2131823661;
        promptPay_settlement = 2131823662;
        prompt_pay = 2131823664;
        qrcode_check_payment_hint = 2131823675;
        qrcode_load_fail_hint = 2131823676;
        qrcode_promptPay_en_hint = 2131823677;
        qrcode_promptPay_th_hint = 2131823678;
        select_payment_channel = 2131823911;
        settlement_cancel = 2131823958;
        settlement_confirm_cancel = 2131823959;
        settlement_fail = 2131823960;
        settlement_in_progress = 2131823961;
        settlement_successful = 2131823964;
        shopeePay_collection = 2131823979;
        shopee_pament_settlement = 2131823983;
        shopee_pay = 2131823984;
        shopee_payment = 2131823990;
        shopee_payment_transfer_virtual_account = 2131823996;
        submitted_failed = 2131824111;
        successful = 2131824114;
        text_dragon_pay = 2131824212;
        text_dragon_pay_bdo_account = 2131824213;
        text_dragon_pay_metro_account = 2131824221;
        text_dragon_pay_others_account = 2131824222;
        text_dragon_pay_submit_fill_hint = 2131824224;
        text_dragon_pay_submit_limit_hint = 2131824225;
        ticket_has_cancelled = 2131824292;
        title_cod_ticket = 2131824349;
        title_ticket_center = 2131824500;
        title_ticket_record = 2131824501;
        total = 2131824553;
        // The blank finals and the initialized constants form one ascending sequence. total_amount
        // is 2131824554, still below total_orders_amount at 2131824566, the first initialized
        // field, 12 higher. A name added to either group keeps the same name-to-value order only
        // if its value falls between those of its alphabetical neighbours.
        total_amount = 2131824554;
    }
}

package com.dalveren.spx.pickup;

/**
 * Holds int constants only and keeps no state. It is final, so it cannot be subclassed. Each field
 * given a literal here is a compile-time constant, so javac copies its number into every class
 * that reads it. After changing a value, recompile every class that uses it, or that class keeps
 * the old number.
 */
public final class PickupStringIds {
    /**
     * Only these literal-initialised fields can be used as switch case labels or annotation
     * values. The names assigned in the static block below cannot be used that way.
     */
    public static final int x_orders = 2131824846;
    public static final int x_return_orders = 2131824860;
    public static final int x_pickup_orders = 2131824855;
    public static final int x_pickup_and_return_orders = 2131824854;
    public static final int merge_picked_up_count = 2131822870;
    public static final int leave = 2131822496;
    public static final int confirm_to_leave = 2131821115;
    public static final int back_to_to_pick_task = 2131820753;
    public static final int go_to_to_pick_up_task = 2131822008;
    public static final int back_to_list = 2131820746;
    public static final int msg_submit_fail = 2131822984;
    public static final int finish_scanning = 2131821849;
    public static final int handover_detail = 2131822023;
    public static final int back_to_pickingup_list = 2131820750;
    public static final int handover_scan_tip = 2131822040;
    public static final int invalid_tracking_number = 2131822371;

    public static final int back_pickup_list = 2131820741;
    public static final int handover_order_list = 2131822033;
    public static final int common_setting = 2131821093;
    public static final int common_hint_permission = 2131821080;
    public static final int no_permission = 2131823112;
    public static final int msg_please_select_order = 2131822961;
    public static final int hint_input_spx_tn = 2131822111;
    public static final int hand_over = 2131822021;
    public static final int handed_over_order = 2131822022;
    public static final int inbounded = 2131822331;
    public static final int x_pending_tasks = 2131824853;
    public static final int x_pending_task = 2131824852;
    public static final int base_msg_error_address = 2131820778;
    public static final int msg_confirm_reject_task = 2131822921;
    public static final int hint_pickup_search_redirect = 2131822159;
    public static final int no_stop_id = 2131823116;
    public static final int go_to_pending_orders = 2131822004;
    public static final int on_hold_orders = 2131823177;
    public static final int order_count_on_hold = 2131823198;
    public static final int msg_no_pending_order_to_pickup_redirect = 2131822943;

    public static final int maximum_task_hint = 2131822860;

    public static final int x_pending_pnr_tickets_hint = 2131824851;

    public static final int x_pnr_tickets_pending_reply = 2131824856;
    public static final int past = 2131823394;

    public static final int onhold_count =	2131823185;
    public static final int weight_range = 2131824837;
    public static final int weight_kg = 2131824836;
    public static final int failed = 2131821804;

    public static final int error_msg_error = 2131821712;
    
    public static final int add_order_success =	2131820636;

    public static final int cancelled =	2131820899;

    public static final int merge_pickup_disabled = 2131822871;

    public static final int handover_order_number = 2131822034;

    public static final int invalid_handshake_tips = 2131822369;

    public static final int wallet_msg_withdraw_fee_per_transaction = 2131824812;
    public static final int wallet_title_net_withdrawal_amount = 2131824818;
    public static final int wallet_title_total_deduction = 2131824820;
    public static final int wallet_msg_wrong_pin = 2131824817;

    public static final int wallet_msg_withdraw_no_available_bank_account = 2131824813;

    public static final int wallet_msg_withdraw_no_bank_account = 2131824814;

    public static final int wallet_msg_withdraw_time = 2131824815;

    public static final int wallet_title_new_withdraw_rule = 2131824819;
    public static final int wallet_title_transaction_fee = 2131824821;
    public static final int wallet_msg_withdraw_with_all_bank_disable = 2131824816;
    public static final int ward = 2131824822;
    public static final int wed = 2131824833;
    public static final int weight = 2131824834;
    public static final int weight_capacity = 2131824835;

    public static final int without_trip = 2131824841;
    
    public static final int work_start_time = 2131824843;
    public static final int merge_pickup_wait_offline_data_upload_tips = 2131822876;
    public static final int work_end_time = 2131824842;

    public static final int operating_time = 2131823191;
    public static final int arrived = 2131820707;
    public static final int number_of_copy = 2131823164;
    public static final int confirm = 2131821105;
    public static final int confirm_pickup = 2131821110;
    public static final int handover_order = 2131822032;
    /**
     * Do not derive one id from another. Neighbouring names need not have neighbouring values:
     * x_order is 2131824845, one below x_orders at 2131824846, yet the two are declared far apart.
     * Treat each number as an opaque key, not as an offset from another.
     */
    public static final int x_order = 2131824845;

    public static final int yes = 2131824861;
    public static final int no = 2131823095;

    public static final int handover_to_driver = 2131822044;
    public static final int base_msg_finish_scanning_and_back = 2131820780;
    public static final int continue_scan = 2131821126;
    public static final int cancel = 2131820895;

    public static final int base_go_to_detail = 2131820772;
    
    public static final int asf_payment_task_info_title = 2131820716;
    public static final int asf_payment_task_info_content = 2131820715;
    public static final int asf_payment_need_payment_title = 2131820714;
    public static final int asf_payment_need_payment_content = 2131820713;
    public static final int asf_switch_to_cash_content = 2131820724;
    public static final int asf_already_paid_hint = 2131820709;
    public static final int asf_cod_payment_hint = 2131820711;

    public static final int accept = 2131820574;
    public static final int album_compress_error_toast_tip = 2131820659;
    public static final int all = 2131820661;
    public static final int base_format_onhold_order_success = 2131820769;
    public static final int base_format_parcel_scanned_at = 2131820771;
    public static final int base_msg_invalid_pickup_order = 2131820783;
    public static final int base_msg_invalid_pickup_order_status = 2131820784;
    public static final int base_msg_last_time_exception = 2131820785;
    public static final int base_msg_order_onhold_reason_submit_completed = 2131820791;
    public static final int base_msg_permission_granted_try_again = 2131820792;
    public static final int base_msg_task_onhold_reason_submit_completed = 2131820794;
    public static final int base_order_on_hold = 2131820797;
    public static final int base_order_on_hold_reason = 2131820798;
    public static final int base_suffix_order = 2131820805;
    public static final int base_suffix_task = 2131820806;
    public static final int base_task_on_hold_reason = 2131820808;
    public static final int btn_handover_process = 2131820856;
    public static final int call = 2131820866;
    public static final int check_in_reminder = 2131820955;
    public static final int check_in_reminder_no_assigned_tasks = 2131820956;
    public static final int check_in_success = 2131820959;
    public static final int check_in_toast_reminder = 2131820960;
    public static final int choice_scanner_external_device = 2131820972;
    public static final int choice_scanner_phone_camera = 2131820973;
    public static final int click_submit_to_continue = 2131820983;
    public static final int cod_bank_transfer = 2131821017;
    public static final int cod_cash = 2131821020;
    public static final int cod_shopee_pay = 2131821042;
    public static final int collect_fee = 2131821056;
    public static final int common_cancel = 2131821063;
    public static final int continue_handover = 2131821125;
    public static final int disable = 2131821397;
    public static final int driver_signature = 2131821652;
    public static final int estimated_time_x = 2131821719;
    public static final int format_3pl_tn = 2131821863;
    public static final int format_4pl_tn = 2131821864;
    public static final int format_order = 2131821871;
    public static final int format_over_max_orders = 2131821872;
    public static final int format_points = 2131821875;
    public static final int format_reach_max_orders = 2131821876;
    public static final int format_sls_tn = 2131821881;
    public static final int format_total_order = 2131821887;
    public static final int format_total_task = 2131821889;
    public static final int format_weight = 2131821892;
    public static final int go_to_signature = 2131822006;
    public static final int got_it = 2131822015;
    public static final int handover_format_single_task = 2131822025;
    public static final int handover_offline_tips = 2131822027;
    public static final int handover_onhold = 2131822029;
    public static final int handover_onhold_hint = 2131822031;
    public static final int handover_parcel = 2131822035;
    public static final int handover_scan_detal = 2131822038;
    public static final int handover_scan_orders = 2131822039;
    public static final int handover_to_station = 2131822046;
    public static final int hint_input_spx_tn_or_scan = 2131822112;
    public static final int hint_permission = 2131822154;
    public static final int hint_search_print_order = 2131822205;
    public static final int internal_error = 2131822362;
    public static final int invalid_barcode = 2131822363;
    public static final int invalid_task_status = 2131822370;
    public static final int max_ten_with_parentheses = 2131822858;
    public static final int maximum_stop_hint = 2131822859;
    public static final int merge_handed_over = 2131822869;
    public static final int msg_please_select_task = 2131822962;
    public static final int msg_select_scanner = 2131822977;
    public static final int net_error = 2131823072;
    public static final int network_slowly = 2131823080;
    public static final int next = 2131823091;
    public static final int no_network_disable_tips = 2131823107;
    public static final int no_onhold_reason = 2131823109;
    public static final int ok = 2131823171;
    public static final int on_hold = 2131823173;
    public static final int on_hold_proof = 2131823178;
    public static final int on_hold_reason = 2131823179;
    public static final int order = 2131823194;
    public static final int parcel_has_been_cancelled = 2131823374;
    public static final int watermark_camera_not_working = 2131824823;
    public static final int watermark_enable_album_warning = 2131824824;
    public static final int watermark_forbid_album_toast = 2131824825;
    public static final int watermark_noone_pod_guide_message = 2131824826;
    public static final int watermark_pod_guide_message = 2131824827;
    public static final int wating_for_contract_generate = 2131824828;
    public static final int wireless_data = 2131824838;
    public static final int withdraw_all = 2131824839;
    public static final int withdraw_and_top_up = 2131824840;
    public static final int wrong_orders_below = 2131824844;
    public static final int x_orders_accepted_y_orders_pending = 2131824847;
    public static final int x_orders_added = 2131824848;
    public static final int x_orders_in_at = 2131824849;
    public static final int x_pending_pnr_tickets = 2131824850;
    public static final int x_point = 2131824857;
    public static final int x_pup = 2131824858;
    public static final int x_pups = 2131824859;

    // Values of the ids that are declared with the rest of this class.
    static {
        // Names assigned here are not constant expressions. Callers read the field at run time,
        // and its value exists only once this class has been initialised. Moving a name to a
        // literal initialiser at its declaration makes it inlinable and usable as a case label,
        // and then the recompile rule above applies to it as well.
        parcel_has_been_picked_up = 2131823375;
        pay_by_cash = 2131823399;
        payment_finish_hint = 2131823404;
        payment_promptPay_pending_hint = 2131823420;
        payment_select_payment_collection = 2131823427;
        pending_accept = 2131823432;
        pending_pickup = 2131823439;
        pick_up_onhold = 2131823478;
        pick_up_task_disable = 2131823479;
        pick_up_upload_screenshots_tips_redirect = 2131823487;
        picked_up = 2131823489;
        picked_up_count_new = 2131823491;
        pickup = 2131823495;
        pickup_empty_hint = 2131823510;
        pickup_format_order_scan_failed = 2131823513;
        pickup_format_single_task_new = 2131823515;
        pickup_msg_no_need_weigh = 2131823530;
        pickup_msg_pup_guide_one = 2131823531;
        pickup_msg_pup_guide_two = 2131823532;
        pickup_msg_scan_order_in_list = 2131823533;
        pickup_msg_scan_same_sender_order = 2131823534;
        pickup_offline_network_poor_msg = 2131823537;
        pickup_offline_order_is_not_exist_when_on_hold = 2131823538;
        pickup_offline_task_is_not_exist_when_offline_operation = 2131823540;
        pickup_only_support_online_operations_now_tips = 2131823546;
        pickup_orders = 2131823554;
        pickup_push_disabled_dialog_message = 2131823559;
        pickup_rescan = 2131823560;
        pickup_result = 2131823561;
        pickup_scan_by_other_session = 2131823562;
        pickup_scan_by_others = 2131823563;
        pickup_successfully = 2131823568;
        pickup_task = 2131823569;
        pickup_task_offline_mode_tips = 2131823571;
        pickup_time = 2131823573;
        pickup_title_disabled_task = 2131823574;
        pickup_title_drop_off_task = 2131823576;
        pickup_title_offline = 2131823578;
        pickup_title_shops_done_redirect = 2131823581;
        pickup_title_shops_in_progress_redirect = 2131823584;
        pickup_to_list = 2131823589;
        pickup_to_number_tip = 2131823590;
        please_weigh = 2131823607;
        plz_show_barcode_x_to_station = 2131823609;
        print = 2131823645;
        print_number_of_copy = 2131823646;
        promptPay_collection = 2131823656;
        prompt_pay = 2131823664;
        proof_of_hanodver_onhold = 2131823669;
        proof_upload = 2131823671;
        pups_without_geolocation_hint = 2131823674;
        quick_pickup_all_failed_task_toast = 2131823687;
        quick_pickup_done_task_empty = 2131823688;
        quick_pickup_exit_batchscan_hint = 2131823689;
        quick_pickup_format_task = 2131823690;
        quick_pickup_format_total_task = 2131823691;
        quick_pickup_history_empty_msg = 2131823693;
        quick_pickup_over_scan = 2131823696;
        quick_pickup_task_empty = 2131823698;
        quickpickup_handover_onhold = 2131823699;
        receive_handover_parcel = 2131823708;
        received = 2131823714;
        receiver_barcode_expired = 2131823716;
        receiver_cancel_hint = 2131823717;
        receiver_change_scan_mode = 2131823718;
        receiver_finish_hint = 2131823720;
        receiver_from = 2131823721;
        receiver_has_received = 2131823722;
        receiver_in_station = 2131823723;
        receiver_not_pending = 2131823726;
        receiver_scan_TO_order = 2131823731;
        receiver_scan_order_success_hint = 2131823732;
        receiver_scan_orders_success_hint = 2131823733;
        receiver_scan_received_order = 2131823734;
        receiver_scan_success = 2131823735;
        receiver_scanning_hint = 2131823736;
        receiver_signature = 2131823737;
        receiver_task_not_assigned = 2131823738;
        reject = 2131823770;
        reject_time = 2131823775;
        scan = 2131823865;
        scan_back_exit_confirm = 2131823866;
        scan_input_code_move_here = 2131823873;
        scan_order_exit_hint = 2131823874;
        scan_parcel_barcode = 2131823875;
        scan_result = 2131823879;
        scan_retry = 2131823880;
        scan_time = 2131823883;
        seller_name_tn_redirect = 2131823934;
        seller_signature = 2131823936;
        seller_signature_sea = 2131823939;
        sender = 2131823943;
        sender_weight = 2131823945;
        shopeePay_collection = 2131823979;
        shopee_pay = 2131823984;
        shopee_pay_api_error_hint = 2131823985;
        shopeepay_collection_leave_hint = 2131823998;
        signature = 2131824003;
        station_signature = 2131824070;
        stop_x = 2131824093;
        stops_without_geolocation_hint = 2131824094;
        submit = 2131824101;
        submit_complete = 2131824103;
        submit_success = 2131824108;
        success = 2131824113;
        switch_to_cash = 2131824117;
        system_error = 2131824120;
        tag_RR = 2131824127;
        tag_asf_collection = 2131824129;
        tag_collect = 2131824134;
        tag_non_shopee = 2131824150;
        tag_not_collect = 2131824152;
        tag_ongoing = 2131824154;
        tag_picking_up = 2131824158;
        tag_receiver_pay = 2131824161;
        tag_sender_pay = 2131824168;
        tag_shopee = 2131824169;
        tag_sp = 2131824170;
        task = 2131824178;
        task_accept_success = 2131824179;
        task_detail = 2131824180;
        task_detail_order_list = 2131824181;
        task_disable_success = 2131824183;
        task_hand_over_success = 2131824184;
        task_no_order = 2131824188;
        task_pick_up_success = 2131824192;
        task_pickup_success = 2131824193;
        task_reject_success = 2131824194;
        telephone_prefix = 2131824197;
        text_dialog_pickup_work_flow_hint = 2131824207;
        title_completed = 2131824352;
        title_drop_off_task_info = 2131824363;
        title_failed = 2131824371;
        title_failed_print_awb_task = 2131824372;
        title_handed_over = 2131824380;
        title_handover_failed = 2131824382;
        title_locker_onhold = 2131824398;
        title_notification = 2131824423;
        title_order_list = 2131824429;
        title_pending = 2131824438;
        title_pending_orders = 2131824439;
        title_pending_scan = 2131824440;
        title_picked_orders = 2131824443;
        title_picking_up = 2131824444;
        title_pickup_disabled = 2131824448;
        title_pickup_done = 2131824449;
        title_pickup_failed = 2131824454;
        title_pickup_no_order = 2131824455;
        title_pickup_order_handed_over = 2131824456;
        title_pickup_order_inbounded = 2131824457;
        title_pickup_order_list = 2131824458;
        title_pickup_order_on_hold = 2131824459;
        title_pickup_order_pending = 2131824460;
        title_pickup_order_pick_up = 2131824461;
        title_proof_of_handover = 2131824465;
        title_proof_of_pickup = 2131824466;
        title_receiving = 2131824470;
        title_reject = 2131824472;
        title_scan_by_external_device = 2131824480;
        title_scan_by_phone_camera = 2131824481;
        title_scan_failed = 2131824482;
        title_scan_history_list = 2131824483;
        title_scan_results = 2131824484;
        title_success = 2131824497;
        title_to_do = 2131824503;
        title_total_print_awb_task = 2131824510;
        title_weigh = 2131824534;
        to_number_and_count = 2131824543;
        to_onhold = 2131824544;
        to_pickup = 2131824546;
        to_pickup_tasks_not_disabled_hint = 2131824547;
        to_pickup_trip_number = 2131824548;
        today = 2131824551;
        total_onhold_count = 2131824560;
        total_order_desc = 2131824562;
        total_order_number = 2131824563;
        total_orders = 2131824565;
        total_picked_up_count = 2131824567;
        transfer_accept_confirm = 2131824577;
        transfer_accept_retry = 2131824578;
        transfer_cancel_hint = 2131824588;
        transfer_cancel_not_allow = 2131824589;
        transfer_has_cancel = 2131824594;
        transfer_offline_hint = 2131824602;
        transfer_ongoing_hint = 2131824603;
        transfer_onhold_exit = 2131824605;
        transfer_onhold_hint = 2131824606;
        transfer_order_success = 2131824609;
        transfer_orders_success = 2131824610;
        transfer_refresh_failed = 2131824625;
        transfer_refresh_success = 2131824626;
        transfer_scan_order_not_in_list = 2131824630;
        transfer_status_invalid = 2131824632;
        transferor_signature = 2131824640;
        trip_received_by_another = 2131824665;
        trip_title_and_amount = 2131824671;
        trip_will_start_at_x = 2131824672;
        trip_x = 2131824673;
        trip_x_y_pup = 2131824674;
        trip_x_y_pups = 2131824675;
        trip_x_y_stop = 2131824676;
        trip_x_y_stops = 2131824677;
        unexpected_pickup_task = 2131824695;
        unit_format_order = 2131824698;
        unit_format_orders = 2131824699;
        view_all_pups_amount = 2131824761;
        waiting_with_dots = 2131824770;
    }
}

package com.dalveren.spx.rts;

// String resource ids
public final class StringResources {
    /**
     * The fields from here to to_number_and_count are blank finals that get their values in the
     * static block at the end of the class. That makes them plain static fields, not compile-time
     * constants. Callers read the value at run time, so the first read runs the static
     * initializer. Java also rejects these fields as switch case labels or annotation values.
     */
    public static final int accept;
    public static final int action_continue_return;
    public static final int action_redeliver;
    public static final int add_to_todo_list;
    public static final int amount_receivable_detail;
    public static final int awb_not_match_hint;
    public static final int back_to_list;
    public static final int can_only_scan_on_hold_status_return_orders;
    public static final int can_only_scan_on_hold_status_return_orders_of_this_address;
    public static final int can_only_scan_pending_accepted_return_orders;
    public static final int cancel;
    public static final int confirm_pickup;
    public static final int confirm_return;
    public static final int delivery_return_poo_status_pending_upload;
    public static final int delivery_return_poo_status_uploading;
    public static final int error_msg_add_order;
    public static final int error_msg_order_not_in_todo_list;
    public static final int error_msg_order_not_in_todo_list_offline;
    public static final int format_3pl_tn;
    public static final int format_4pl_tn;
    public static final int format_submit_success_tail;
    public static final int format_total_order;
    public static final int format_total_order_and_to;
    public static final int hint_delivery_scan_dup;
    public static final int hint_select_multiple_leave_confirm;
    public static final int input_code;
    public static final int internal_error;
    public static final int leave;
    public static final int manual_input_error_hint;
    public static final int mass_delivery_deliver_confirmation;
    public static final int mass_delivery_open_error_msg;
    public static final int mass_delivery_return_flow_error_msg;
    public static final int mass_delivery_service_point_error_msg;
    public static final int mass_return;
    public static final int merge_return_wait_offline_data_upload_tips;
    public static final int msg_order_not_at_this_address;
    public static final int msg_order_not_belong_this_receiver;
    public static final int msg_processing;
    public static final int no_awb_hint;
    public static final int not_recognize;
    public static final int on_hold;
    public static final int on_hold_msg_confirm_for_offline;
    public static final int on_hold_orders;
    public static final int on_hold_result;
    public static final int on_hold_title_for_offline;
    public static final int onhold_failed;
    public static final int order;
    public static final int order_not_exist;
    public static final int parcel_has_been_picked_up;
    public static final int photo;
    public static final int picked_up;
    public static final int recipient_type_seller;
    public static final int return_msg_confirm_cod_return_offline;
    public static final int return_msg_confirm_return_offline;
    public static final int return_now;
    public static final int return_order_accepted;
    public static final int return_order_added_to_todo;
    public static final int return_por_status_pending_upload;
    public static final int return_por_status_uploading;
    public static final int return_title_return_offline;
    public static final int returned;
    public static final int rts_msg_task_status_error;
    public static final int rts_title_return_details;
    public static final int scan;
    public static final int scan_input_code_move_here;
    public static final int scan_retry;
    public static final int select_parcels_return_ship_hint;
    public static final int ship_notification;
    public static final int single_return;
    public static final int status_return_failed;
    public static final int status_returned;
    public static final int system_error;
    public static final int task_has_been_assigned;
    public static final int telephone_prefix;
    public static final int title_check_task_info;
    public static final int title_not_order;
    public static final int title_notification;
    public static final int title_returned_orders;
    public static final int title_returned_result;
    public static final int title_scan_by_external_device;
    public static final int to_number_and_count;
    /**
     * From total_tasks onward, most fields have initializers and are compile-time constants. javac
     * copies each value into every class that uses it. Changing a number here therefore has no
     * effect on already compiled callers until they are rebuilt, whereas a change to a blank final
     * does.
     */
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
     * The ids are not contiguous. trip_depart_success is 2131824659 but trip_guide_hint is
     * 2131824662, so neither 2131824660 nor 2131824661 is held by any field. A field's value
     * therefore cannot be worked out from its neighbour's by adding one.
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
    /**
     * This is another gap: txt_na is 2131824686 and type_recommend is 2131824688, so 2131824687 is
     * absent. unavailable_location_tip then jumps to 2131824691.
     */
    public static final int type_recommend = 2131824688;
    public static final int unavailable_location_tip = 2131824691;
    public static final int uncomplete_at_hint = 2131824692;
    public static final int undefined = 2131824693;
    public static final int understand = 2131824694;
    public static final int unexpected_pickup_task = 2131824695;
    public static final int unit_cm = 2131824696;
    /**
     * unit_format_dos is a blank final, unlike its neighbours. Its value of 2131824697 sits
     * between unit_cm (2131824696) and unit_format_order (2131824698) and is set in the static
     * block. Code reading it gets the value at run time instead of an inlined copy, and cannot use
     * it as a case label.
     */
    public static final int unit_format_dos;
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
    /**
     * update_return_status and update_success are also blank finals among constants. Their values,
     * 2131824713 and 2131824714, fall between update_pw_ok (2131824712) and updating_order_status
     * (2131824715). Both are assigned in the static block below.
     */
    public static final int update_return_status;
    public static final int update_success;
    public static final int updating_order_status = 2131824715;
    /**
     * There is a gap here: updating_order_status is 2131824715 and upload_epod is 2131824717, so
     * 2131824716 is not used by any field.
     */
    public static final int upload_epod = 2131824717;
    public static final int upload_failed_tap_retry = 2131824718;
    /**
     * Two ids are skipped between upload_failed_tap_retry (2131824718) and upload_photos
     * (2131824721).
     */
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
    /**
     * The vehicle_* ids are spaced unevenly: 2131824737, 2131824739, 2131824743. Their gaps do not
     * follow any fixed step.
     */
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
     * Four ids are skipped between wating_for_contract_generate (2131824828) and wed (2131824833).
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
    public static final int yes = 2131824861;

    static {
        // The assigned values ascend in the same order as the declarations: accept is 2131820574,
        // action_continue_return is 2131820614, up to to_number_and_count at 2131824543. All of
        // them are lower than total_tasks (2131824572), the first initialized constant.
        accept = 2131820574;
        action_continue_return = 2131820614;
        action_redeliver = 2131820624;
        add_to_todo_list = 2131820642;
        amount_receivable_detail = 2131820676;
        awb_not_match_hint = 2131820740;
        back_to_list = 2131820746;
        can_only_scan_on_hold_status_return_orders = 2131820891;
        can_only_scan_on_hold_status_return_orders_of_this_address = 2131820892;
        can_only_scan_pending_accepted_return_orders = 2131820893;
        cancel = 2131820895;
        confirm_pickup = 2131821110;
        confirm_return = 2131821113;
        delivery_return_poo_status_pending_upload = 2131821290;
        delivery_return_poo_status_uploading = 2131821291;
        error_msg_add_order = 2131821711;
        error_msg_order_not_in_todo_list = 2131821713;
        error_msg_order_not_in_todo_list_offline = 2131821714;
        format_3pl_tn = 2131821863;
        format_4pl_tn = 2131821864;
        format_submit_success_tail = 2131821885;
        format_total_order = 2131821887;
        format_total_order_and_to = 2131821888;
        hint_delivery_scan_dup = 2131822080;
        hint_select_multiple_leave_confirm = 2131822209;
        input_code = 2131822347;
        internal_error = 2131822362;
        leave = 2131822496;
        manual_input_error_hint = 2131822817;
        mass_delivery_deliver_confirmation = 2131822822;
        mass_delivery_open_error_msg = 2131822827;
        mass_delivery_return_flow_error_msg = 2131822830;
        mass_delivery_service_point_error_msg = 2131822832;
        mass_return = 2131822836;
        merge_return_wait_offline_data_upload_tips = 2131822878;
        msg_order_not_at_this_address = 2131822948;
        msg_order_not_belong_this_receiver = 2131822949;
        msg_processing = 2131822964;
        no_awb_hint = 2131823096;
        not_recognize = 2131823122;
        on_hold = 2131823173;
        on_hold_msg_confirm_for_offline = 2131823175;
        on_hold_orders = 2131823177;
        on_hold_result = 2131823180;
        on_hold_title_for_offline = 2131823184;
        onhold_failed = 2131823186;
        order = 2131823194;
        order_not_exist = 2131823211;
        parcel_has_been_picked_up = 2131823375;
        photo = 2131823469;
        picked_up = 2131823489;
        recipient_type_seller = 2131823756;
        return_msg_confirm_cod_return_offline = 2131823816;
        return_msg_confirm_return_offline = 2131823817;
        return_now = 2131823818;
        return_order_accepted = 2131823819;
        return_order_added_to_todo = 2131823820;
        return_por_status_pending_upload = 2131823821;
        return_por_status_uploading = 2131823822;
        return_title_return_offline = 2131823823;
        returned = 2131823825;
        rts_msg_task_status_error = 2131823854;
        rts_title_return_details = 2131823857;
        scan = 2131823865;
        scan_input_code_move_here = 2131823873;
        scan_retry = 2131823880;
        select_parcels_return_ship_hint = 2131823909;
        ship_notification = 2131823973;
        single_return = 2131824015;
        status_return_failed = 2131824085;
        status_returned = 2131824087;
        system_error = 2131824120;
        task_has_been_assigned = 2131824185;
        telephone_prefix = 2131824197;
        title_check_task_info = 2131824345;
        title_not_order = 2131824422;
        title_notification = 2131824423;
        title_returned_orders = 2131824477;
        title_returned_result = 2131824478;
        title_scan_by_external_device = 2131824480;
        to_number_and_count = 2131824543;
        // These last three assignments cover the blank finals declared among the constants further
        // up. Each one keeps the value that fits its place in the ascending sequence there:
        // 2131824697, 2131824713 and 2131824714.
        unit_format_dos = 2131824697;
        update_return_status = 2131824713;
        update_success = 2131824714;
    }
}

package com.dalveren.sc.leave;

// String resource id constants.
public final class StringResourceIds {
    /**
     * Every field from here down to title_notification is a blank final that gets its value in the
     * static block at the end. That makes them ordinary static fields rather than compile-time
     * constants. Callers read them at run time, and the first read triggers initialization of this
     * class. They cannot be used as switch case labels or as annotation arguments.
     */
    public static final int cancel;
    public static final int confirm;
    public static final int end;
    public static final int file_system_error;
    public static final int internal_error;
    public static final int leave_applied;
    public static final int leave_applied_successfully;
    public static final int leave_apply_expire_days_tips;
    public static final int leave_conflict_time_tips;
    public static final int leave_date;
    public static final int leave_exceeded_balance;
    public static final int leave_file_exceeded_maximum_limit;
    public static final int leave_lv;
    public static final int leave_pending_approval;
    public static final int leave_please_select_date;
    public static final int leave_please_select_type;
    public static final int leave_rejection_reason_x;
    public static final int leave_status_approved;
    public static final int leave_status_pending;
    public static final int leave_status_rejected;
    public static final int leave_status_withdraw;
    public static final int leave_taken_weekend_tips;
    public static final int leave_type_annual;
    public static final int leave_type_birthday;
    public static final int leave_type_business;
    public static final int leave_type_child_marriage;
    public static final int leave_type_child_religious;
    public static final int leave_type_childcare;
    public static final int leave_type_compassionate;
    public static final int leave_type_compassionate_1st;
    public static final int leave_type_compassionate_2nd;
    public static final int leave_type_covid19;
    public static final int leave_type_emergency;
    public static final int leave_type_family_care;
    public static final int leave_type_hospitalisation;
    public static final int leave_type_marriage;
    public static final int leave_type_maternity;
    public static final int leave_type_medical;
    public static final int leave_type_menstrual;
    public static final int leave_type_national_service;
    public static final int leave_type_ordination;
    public static final int leave_type_paternity;
    public static final int leave_type_sick;
    public static final int leave_type_temporary;
    public static final int leave_type_unpaid_leave;
    public static final int leave_type_vaccination;
    public static final int leave_type_x_days_left;
    public static final int leave_upload_proof_tips;
    public static final int leave_withdraw_application_tips;
    public static final int leave_x_days;
    public static final int leave_x_will_expire_on_y;
    public static final int notification_file_no_available_app;
    public static final int notification_save_to_album_fail;
    public static final int notification_save_to_album_success;
    public static final int selected;
    public static final int start;
    public static final int title_notification;
    /**
     * From this field onward each value is written inline as a constant expression. That makes
     * these fields compile-time constants, which the compiler copies into every class that reads
     * them. A change here does not reach callers that were already compiled until those callers
     * are rebuilt, and reading one of these never triggers initialization of this class.
     */
    public static final int title_unsolved_orders = 2131824522;
    public static final int title_upload_profile_photo = 2131824523;
    public static final int title_upload_vehicle_info = 2131824524;
    public static final int title_verification_failed = 2131824525;
    public static final int title_verify_phone_number = 2131824526;
    public static final int title_verify_wallet_pin = 2131824527;
    public static final int title_verifying = 2131824528;
    public static final int title_video_loading = 2131824529;
    public static final int title_video_upload = 2131824530;
    public static final int title_view_all_video = 2131824531;
    public static final int title_view_bank_account_number = 2131824532;
    public static final int title_wallet = 2131824533;
    public static final int title_weigh = 2131824534;
    public static final int title_width = 2131824535;
    public static final int title_withdraw = 2131824536;
    public static final int title_withdrawal_method = 2131824537;
    public static final int title_withholding_tax = 2131824538;
    public static final int title_write_off = 2131824539;
    public static final int to_handover = 2131824540;
    public static final int to_has_been_assigned = 2131824541;
    public static final int to_load = 2131824542;
    public static final int to_number_and_count = 2131824543;
    public static final int to_onhold = 2131824544;
    public static final int to_open = 2131824545;
    public static final int to_pickup = 2131824546;
    public static final int to_pickup_tasks_not_disabled_hint = 2131824547;
    public static final int to_pickup_trip_number = 2131824548;
    public static final int to_pickup_trip_tasks = 2131824549;
    public static final int toast_recipient_take_photo = 2131824550;
    public static final int today = 2131824551;
    public static final int tomorrow = 2131824552;
    public static final int total = 2131824553;
    public static final int total_amount = 2131824554;
    public static final int total_cod = 2131824555;
    public static final int total_cod_amount = 2131824556;
    public static final int total_cod_order = 2131824557;
    public static final int total_collection = 2131824558;
    public static final int total_handover = 2131824559;
    public static final int total_onhold_count = 2131824560;
    public static final int total_order = 2131824561;
    public static final int total_order_desc = 2131824562;
    public static final int total_order_number = 2131824563;
    public static final int total_order_signature = 2131824564;
    public static final int total_orders = 2131824565;
    public static final int total_orders_amount = 2131824566;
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
     * The sequence jumps here from 2131824659 to 2131824662. The same happens at type_recommend,
     * unavailable_location_tip, upload_epod, upload_photos, vehicle_information and wed. A value
     * therefore cannot be worked out by adding one to its neighbour.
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
     * The value skips from 2131824686 to 2131824688 here, and then to 2131824691 on the next line.
     * Each id has to be copied exactly rather than counted.
     */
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
    /**
     * The value skips from 2131824715 to 2131824717 here, and two lines later from 2131824718 to
     * 2131824721.
     */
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
    /**
     * The values are not consecutive from here on: 2131824733, then 2131824737, 2131824739 and
     * 2131824743.
     */
    public static final int vehicle_information = 2131824737;
    public static final int vehicle_number = 2131824739;
    public static final int vehicle_type = 2131824743;
    public static final int vehicle_unavailable_hint = 2131824744;
    /**
     * The numbering jumps from 2131824744 to 2131824750 here.
     */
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
    /**
     * The value skips from 2131824764 to 2131824766 here.
     */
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
     * The value skips from 2131824828 to 2131824833 here.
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
        // Java requires every blank final above to be assigned exactly once before this block
        // ends. A field without an assignment here fails to compile, and so does a second
        // assignment to the same field. Nothing reads these fields while the block runs, so the
        // order of the lines inside it has no effect on the result.
        cancel = 2131820895;
        confirm = 2131821105;
        end = 2131821705;
        file_system_error = 2131821845;
        internal_error = 2131822362;
        leave_applied = 2131822507;
        leave_applied_successfully = 2131822508;
        leave_apply_expire_days_tips = 2131822511;
        leave_conflict_time_tips = 2131822516;
        leave_date = 2131822517;
        leave_exceeded_balance = 2131822523;
        leave_file_exceeded_maximum_limit = 2131822524;
        leave_lv = 2131822525;
        leave_pending_approval = 2131822531;
        leave_please_select_date = 2131822534;
        leave_please_select_type = 2131822535;
        leave_rejection_reason_x = 2131822538;
        leave_status_approved = 2131822542;
        leave_status_pending = 2131822543;
        leave_status_rejected = 2131822544;
        leave_status_withdraw = 2131822545;
        leave_taken_weekend_tips = 2131822546;
        leave_type_annual = 2131822548;
        leave_type_birthday = 2131822549;
        leave_type_business = 2131822550;
        leave_type_child_marriage = 2131822551;
        leave_type_child_religious = 2131822552;
        leave_type_childcare = 2131822553;
        leave_type_compassionate = 2131822554;
        leave_type_compassionate_1st = 2131822555;
        leave_type_compassionate_2nd = 2131822556;
        leave_type_covid19 = 2131822557;
        leave_type_emergency = 2131822558;
        leave_type_family_care = 2131822559;
        leave_type_hospitalisation = 2131822560;
        leave_type_marriage = 2131822561;
        leave_type_maternity = 2131822562;
        leave_type_medical = 2131822563;
        leave_type_menstrual = 2131822564;
        leave_type_national_service = 2131822565;
        leave_type_ordination = 2131822566;
        leave_type_paternity = 2131822567;
        leave_type_sick = 2131822568;
        leave_type_temporary = 2131822569;
        leave_type_unpaid_leave = 2131822570;
        leave_type_vaccination = 2131822571;
        leave_type_x_days_left = 2131822572;
        leave_upload_proof_tips = 2131822575;
        leave_withdraw_application_tips = 2131822577;
        leave_x_days = 2131822578;
        leave_x_will_expire_on_y = 2131822579;
        notification_file_no_available_app = 2131823132;
        notification_save_to_album_fail = 2131823134;
        notification_save_to_album_success = 2131823135;
        selected = 2131823926;
        start = 2131824052;
        // title_notification is the last blank final. The fields from title_unsolved_orders onward
        // already have inline values, and assigning any of them here as well is a compile error.
        title_notification = 2131824423;
    }

}

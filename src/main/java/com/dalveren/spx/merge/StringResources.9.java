package com.dalveren.spx.merge;

/**
 * String resource identifiers. Constants that have no initializer at declaration
 * get their values in the static block.
 */
public final class StringResources {
    /**
     * Fields declared without an initializer are blank finals, so they are not compile-time
     * constants. Other classes read them at run time, and they cannot appear as switch case labels
     * or annotation element values. The static block must assign each of them exactly once, or the
     * class does not compile.
     */
    public static final int continue_handover;
    public static final int handover_offline_tips;
    public static final int handover_order_number;
    public static final int handover_parcel;
    public static final int handover_to_station;
    public static final int inbounded;
    public static final int internal_error;
    public static final int merge_accept_rat;
    public static final int merge_ended_select_at_least_one_status;
    public static final int merge_handed_over;
    public static final int merge_picked_up_count;
    public static final int merge_pickup_disabled;
    public static final int merge_pickup_wait_offline_data_upload_tips;
    public static final int merge_return_unit_format_orders;
    public static final int merge_returned;
    public static final int merge_to_handover_total_task;
    public static final int merge_update_return_status;
    public static final int msg_please_select_task;
    public static final int no_stop_id;
    public static final int operating_time;
    public static final int order_count_on_hold;
    public static final int order_count_picked_up;
    public static final int past;
    public static final int pickup_title_drop_off_task;
    public static final int pickup_title_to_handover;
    public static final int rts_title_returned;
    public static final int rts_title_todo;
    public static final int status_return_on_hold;
    public static final int stop_x;
    /**
     * Values increase strictly in declaration order, and the names are sorted by character code.
     * Uppercase 'R' (0x52) sorts before lowercase 'a' (0x61), so tag_RR gets 2131824127 and
     * tag_asf gets 2131824128.
     */
    public static final int tag_RR;
    public static final int tag_asf;
    public static final int tag_asf_collection;
    public static final int tag_non_shopee;
    public static final int tag_rsf;
    public static final int tag_sender_pay;
    public static final int tag_sp;
    public static final int telephone_prefix;
    public static final int title_handed_over;
    public static final int title_pickup_disabled;
    public static final int title_pickup_ended;
    public static final int title_pickup_no_order;
    /**
     * Fields with a literal initializer are compile-time constants. The compiler copies their
     * values into every class that uses them, so changing a value here only takes effect once
     * those classes are recompiled. Moving a field between this style and the static block changes
     * whether callers copy the value or read the field.
     */
    public static final int title_print_mode = 2131824464;
    public static final int title_proof_of_handover = 2131824465;
    public static final int title_proof_of_pickup = 2131824466;
    public static final int title_proof_of_pickup_failed = 2131824467;
    public static final int title_proof_of_return = 2131824468;
    public static final int title_proof_of_return_on_hold = 2131824469;
    /**
     * Assigned 2131824470 in the static block. That fills the slot between
     * title_proof_of_return_on_hold (2131824469) and title_recipient_info (2131824471), so the
     * ascending order holds whichever style a field uses.
     */
    public static final int title_receiving;
    public static final int title_recipient_info = 2131824471;
    public static final int title_reject = 2131824472;
    public static final int title_reject_task = 2131824473;
    public static final int title_reminder = 2131824474;
    public static final int title_required_contactless_delivery = 2131824475;
    public static final int title_return = 2131824476;
    public static final int title_returned_orders = 2131824477;
    public static final int title_returned_result = 2131824478;
    public static final int title_route_loading = 2131824479;
    public static final int title_scan_by_external_device = 2131824480;
    public static final int title_scan_by_phone_camera = 2131824481;
    public static final int title_scan_failed = 2131824482;
    public static final int title_scan_history_list = 2131824483;
    public static final int title_scan_results = 2131824484;
    public static final int title_scanning_setting = 2131824485;
    public static final int title_security_bond = 2131824486;
    public static final int title_select_bank = 2131824487;
    public static final int title_select_bank_account = 2131824488;
    public static final int title_select_multiple_parcels = 2131824489;
    public static final int title_select_order = 2131824490;
    public static final int title_service_fee = 2131824491;
    public static final int title_set_wallet_pin = 2131824492;
    public static final int title_shopee_pay_processing = 2131824493;
    public static final int title_show_lsp_account = 2131824494;
    /**
     * Assigned 2131824495 in the static block, between title_show_lsp_account (2131824494) and
     * title_submitted_for_verification (2131824496).
     */
    public static final int title_status;
    public static final int title_submitted_for_verification = 2131824496;
    public static final int title_success = 2131824497;
    public static final int title_take_unbox_video = 2131824498;
    public static final int title_terms_and_agreement = 2131824499;
    public static final int title_ticket_center = 2131824500;
    public static final int title_ticket_record = 2131824501;
    public static final int title_tips = 2131824502;
    public static final int title_to_do = 2131824503;
    public static final int title_to_do_task = 2131824504;
    public static final int title_today_estimate = 2131824505;
    public static final int title_top_up_offline = 2131824506;
    public static final int title_top_up_offline_adjustment = 2131824507;
    public static final int title_total_collection = 2131824508;
    public static final int title_total_picked_up = 2131824509;
    public static final int title_total_print_awb_task = 2131824510;
    public static final int title_transaction = 2131824511;
    public static final int title_transaction_details = 2131824512;
    public static final int title_transfer_accpet = 2131824513;
    public static final int title_transfer_approved = 2131824514;
    public static final int title_transfer_assign = 2131824515;
    public static final int title_transfer_cancel = 2131824516;
    public static final int title_transfer_reject = 2131824517;
    public static final int title_type = 2131824518;
    public static final int title_unbox_video = 2131824519;
    public static final int title_unbox_video_shooting_time = 2131824520;
    public static final int title_underpaid = 2131824521;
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
    /**
     * Assigned 2131824551 in the static block, between toast_recipient_take_photo (2131824550) and
     * tomorrow (2131824552). "tod" sorts before "tom".
     */
    public static final int today;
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
    /**
     * Assigned 2131824563 in the static block. It sits between total_order_desc (2131824562) and
     * total_order_signature (2131824564).
     */
    public static final int total_order_number;
    public static final int total_order_signature = 2131824564;
    /**
     * '_' (0x5F) sorts before 's' (0x73), so every total_order_* name comes before total_orders.
     * This is why total_orders gets 2131824565, above total_order_signature at 2131824564.
     */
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
    /**
     * This field and the next one are assigned 2131824602 and 2131824603 in the static block. They
     * fill the two slots after transfer_notification_view_detail (2131824601).
     */
    public static final int transfer_offline_hint;
    public static final int transfer_ongoing_hint;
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
     * The sequence has gaps. 2131824660 and 2131824661 belong to no field in this class, so a jump
     * between neighbouring values is not by itself a sign of an error.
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
    /**
     * Assigned 2131824676 and 2131824677 in the static block, just after trip_x_y_pups
     * (2131824675). The shorter name sorts first, as it does for trip_x_y_pup and trip_x_y_pups.
     */
    public static final int trip_x_y_stop;
    public static final int trip_x_y_stops;
    public static final int try_again = 2131824678;
    public static final int try_now = 2131824679;
    public static final int tue = 2131824680;
    public static final int turn_light_off = 2131824681;
    public static final int turn_light_on = 2131824682;
    public static final int turn_on_gps_tips = 2131824683;
    public static final int turn_on_location_service_high_accuracy_tips = 2131824684;
    /**
     * Assigned 2131824685 in the static block, between turn_on_location_service_high_accuracy_tips
     * (2131824684) and txt_na (2131824686).
     */
    public static final int two_hundred_plus;
    public static final int txt_na = 2131824686;
    /**
     * 2131824687 belongs to no field here. So does the gap before unavailable_location_tip
     * (2131824689 and 2131824690).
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
    /**
     * Assigned 2131824858 and 2131824859 in the static block, between x_point (2131824857) and
     * x_return_orders (2131824860).
     */
    public static final int x_pup;
    public static final int x_pups;
    public static final int x_return_orders = 2131824860;
    /**
     * yes holds the highest value in the class, 2131824861. A name that sorts after it would keep
     * the ascending order only with a larger value.
     */
    public static final int yes = 2131824861;

    static {
        // This block runs once, when the class is initialized. Each statement assigns a different
        // blank final and reads no other field, so the order of the statements does not affect the
        // results. They follow declaration order to make the one-to-one match with the
        // declarations easy to check.
        continue_handover = 2131821125;
        handover_offline_tips = 2131822027;
        handover_order_number = 2131822034;
        handover_parcel = 2131822035;
        handover_to_station = 2131822046;
        inbounded = 2131822331;
        internal_error = 2131822362;
        merge_accept_rat = 2131822862;
        merge_ended_select_at_least_one_status = 2131822868;
        merge_handed_over = 2131822869;
        merge_picked_up_count = 2131822870;
        merge_pickup_disabled = 2131822871;
        merge_pickup_wait_offline_data_upload_tips = 2131822876;
        merge_return_unit_format_orders = 2131822877;
        merge_returned = 2131822879;
        merge_to_handover_total_task = 2131822880;
        merge_update_return_status = 2131822881;
        msg_please_select_task = 2131822962;
        no_stop_id = 2131823116;
        operating_time = 2131823191;
        order_count_on_hold = 2131823198;
        order_count_picked_up = 2131823200;
        past = 2131823394;
        pickup_title_drop_off_task = 2131823576;
        pickup_title_to_handover = 2131823586;
        rts_title_returned = 2131823859;
        rts_title_todo = 2131823860;
        status_return_on_hold = 2131824086;
        stop_x = 2131824093;
        tag_RR = 2131824127;
        tag_asf = 2131824128;
        tag_asf_collection = 2131824129;
        tag_non_shopee = 2131824150;
        tag_rsf = 2131824165;
        tag_sender_pay = 2131824168;
        tag_sp = 2131824170;
        // telephone_prefix gets 2131824197. That keeps it above tag_sp (2131824170) and below
        // title_handed_over (2131824380), as its name position requires.
        telephone_prefix = 2131824197;
        title_handed_over = 2131824380;
        title_pickup_disabled = 2131824448;
        title_pickup_ended = 2131824451;
        title_pickup_no_order = 2131824455;
        title_receiving = 2131824470;
        title_status = 2131824495;
        today = 2131824551;
        total_order_number = 2131824563;
        transfer_offline_hint = 2131824602;
        transfer_ongoing_hint = 2131824603;
        trip_x_y_stop = 2131824676;
        trip_x_y_stops = 2131824677;
        two_hundred_plus = 2131824685;
        x_pup = 2131824858;
        x_pups = 2131824859;
    }
}

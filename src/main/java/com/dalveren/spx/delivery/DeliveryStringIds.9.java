package com.dalveren.spx.delivery;

/**
 * Holds one int id per named string, with no logic. Every initialized field is a compile-time
 * constant, so Java copies its value into each class that reads it. A changed value only reaches
 * those classes after they are recompiled too. Such fields can also serve as switch case labels.
 */
public final class DeliveryStringIds {

    /**
     * Each value is written out, not derived from the field's position. Inserting, removing or
     * reordering declarations changes no existing id. Where consecutive initialized fields appear,
     * their values climb by exactly one, from 2131824401 here to 2131824861 for yes.
     */
    public static final int title_locker_retrieved_count = 2131824401;
    public static final int title_locker_scan_onbackpress;
    public static final int title_locker_scan_time = 2131824403;
    public static final int title_locker_update_order_count = 2131824404;
    public static final int title_locker_update_order_head = 2131824405;
    public static final int title_lsp_account = 2131824406;
    public static final int title_lsp_copy_key = 2131824407;
    public static final int title_lsp_copy_key2 = 2131824408;
    public static final int title_lsp_delivery_all_orders = 2131824409;
    public static final int title_lsp_pending_order_dialog = 2131824410;
    public static final int title_lsp_pin_expired = 2131824411;
    public static final int title_lsp_reset_pin = 2131824412;
    public static final int title_lsp_scan_to_onhold = 2131824413;
    public static final int title_month = 2131824414;
    public static final int title_multiple_parcels_confirmation = 2131824415;
    public static final int title_my_balance = 2131824416;
    public static final int title_my_earnings = 2131824417;
    public static final int title_my_job = 2131824418;
    public static final int title_my_service_fee = 2131824419;
    public static final int title_no_clock_info = 2131824420;
    public static final int title_not_clocked = 2131824421;
    public static final int title_not_order = 2131824422;
    public static final int title_notification;
    public static final int title_notification_detail = 2131824424;
    public static final int title_notification_sound = 2131824425;
    public static final int title_offline_mode_guide = 2131824426;
    public static final int title_one_time_bonus = 2131824427;
    public static final int title_ops_rejection = 2131824428;
    public static final int title_order_list;
    public static final int title_order_payable = 2131824430;
    public static final int title_overpaid = 2131824431;
    public static final int title_p2p_done = 2131824432;
    public static final int title_p2p_to_do = 2131824433;
    public static final int title_paid = 2131824434;
    public static final int title_parcel_info = 2131824435;
    public static final int title_penalty = 2131824436;
    public static final int title_penalty_adjustment = 2131824437;
    public static final int title_pending;
    public static final int title_pending_orders = 2131824439;
    public static final int title_pending_scan = 2131824440;
    public static final int title_pending_task = 2131824441;
    public static final int title_photo_upload = 2131824442;
    public static final int title_picked_orders = 2131824443;
    public static final int title_picking_up = 2131824444;
    public static final int title_picking_up_completed = 2131824445;
    public static final int title_picking_up_incomplete = 2131824446;
    public static final int title_picking_up_task = 2131824447;
    public static final int title_pickup_disabled = 2131824448;
    public static final int title_pickup_done = 2131824449;
    public static final int title_pickup_done_task = 2131824450;
    public static final int title_pickup_ended = 2131824451;
    public static final int title_pickup_ended_task = 2131824452;
    public static final int title_pickup_fail_reason = 2131824453;
    public static final int title_pickup_failed = 2131824454;
    public static final int title_pickup_no_order = 2131824455;
    public static final int title_pickup_order_handed_over = 2131824456;
    public static final int title_pickup_order_inbounded = 2131824457;
    public static final int title_pickup_order_list = 2131824458;
    public static final int title_pickup_order_on_hold = 2131824459;
    public static final int title_pickup_order_pending = 2131824460;
    public static final int title_pickup_order_pick_up = 2131824461;
    public static final int title_pin_at_map = 2131824462;
    public static final int title_print_awb = 2131824463;
    public static final int title_print_mode = 2131824464;
    public static final int title_proof_of_handover = 2131824465;
    public static final int title_proof_of_pickup = 2131824466;
    public static final int title_proof_of_pickup_failed = 2131824467;
    public static final int title_proof_of_return = 2131824468;
    public static final int title_proof_of_return_on_hold = 2131824469;
    public static final int title_receiving = 2131824470;
    public static final int title_recipient_info = 2131824471;
    public static final int title_reject = 2131824472;
    public static final int title_reject_task = 2131824473;
    public static final int title_reminder;
    public static final int title_required_contactless_delivery;
    public static final int title_return = 2131824476;
    public static final int title_returned_orders = 2131824477;
    public static final int title_returned_result = 2131824478;
    public static final int title_route_loading = 2131824479;
    public static final int title_scan_by_external_device;
    public static final int title_scan_by_phone_camera;
    /**
     * title_scan_failed stands next to title_scan_history_list in the name order. Any value given
     * to it must not repeat 2131824483 or any other id in the class.
     */
    public static final int title_scan_failed;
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
    public static final int title_status = 2131824495;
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
    public static final int title_video_loading;
    public static final int title_video_upload = 2131824530;
    public static final int title_view_all_video;
    public static final int title_view_bank_account_number = 2131824532;
    public static final int title_wallet = 2131824533;
    public static final int title_weigh = 2131824534;
    public static final int title_width = 2131824535;
    /**
     * withdraw, at 2131824536, and withdraw_all, at 2131824839, sit far apart. Alphabetical
     * nearness of names says nothing about closeness of values.
     */
    public static final int title_withdraw = 2131824536;
    public static final int title_withdrawal_method = 2131824537;
    public static final int title_withholding_tax = 2131824538;
    public static final int title_write_off = 2131824539;
    public static final int to_handover = 2131824540;
    public static final int to_has_been_assigned = 2131824541;
    public static final int to_load = 2131824542;
    public static final int to_number_and_count;
    public static final int to_onhold = 2131824544;
    public static final int to_open = 2131824545;
    public static final int to_pickup = 2131824546;
    public static final int to_pickup_tasks_not_disabled_hint = 2131824547;
    public static final int to_pickup_trip_number = 2131824548;
    public static final int to_pickup_trip_tasks = 2131824549;
    public static final int toast_recipient_take_photo = 2131824550;
    public static final int today;
    public static final int tomorrow = 2131824552;
    public static final int total = 2131824553;
    public static final int total_amount = 2131824554;
    public static final int total_cod = 2131824555;
    public static final int total_cod_amount = 2131824556;
    public static final int total_cod_order = 2131824557;
    /**
     * total_collection is 2131824558 and title_total_collection is 2131824508. They are distinct
     * ids despite the common stem.
     */
    public static final int total_collection = 2131824558;
    public static final int total_handover = 2131824559;
    public static final int total_onhold_count = 2131824560;
    public static final int total_order = 2131824561;
    public static final int total_order_desc = 2131824562;
    public static final int total_order_number = 2131824563;
    public static final int total_order_signature;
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
    public static final int transaction_time;
    public static final int transfer_accept_confirm = 2131824577;
    public static final int transfer_accept_retry = 2131824578;
    /**
     * The three numbered transfer_approval_notification_ constants run 2131824579 to 2131824581.
     * The digit in the name is not part of the value.
     */
    public static final int transfer_approval_notification_type1 = 2131824579;
    public static final int transfer_approval_notification_type2 = 2131824580;
    public static final int transfer_approval_notification_type3 = 2131824581;
    public static final int transfer_approval_rules_msg1 = 2131824582;
    public static final int transfer_approval_rules_msg2 = 2131824583;
    public static final int transfer_approval_rules_title = 2131824584;
    public static final int transfer_at_num;
    public static final int transfer_barcode_show_hint = 2131824586;
    /**
     * transfer_cancel and title_transfer_cancel are separate constants with different values,
     * 2131824587 and 2131824516. Pick by exact name; the shared words do not make them
     * interchangeable.
     */
    public static final int transfer_cancel = 2131824587;
    public static final int transfer_cancel_hint = 2131824588;
    public static final int transfer_cancel_not_allow = 2131824589;
    public static final int transfer_cancel_orders_msg = 2131824590;
    public static final int transfer_cancel_remaining_orders;
    public static final int transfer_edit_remaining_orders = 2131824592;
    public static final int transfer_edit_request = 2131824593;
    public static final int transfer_has_cancel = 2131824594;
    public static final int transfer_in;
    public static final int transfer_info = 2131824596;
    public static final int transfer_list = 2131824597;
    public static final int transfer_mode;
    public static final int transfer_no_lowercase = 2131824599;
    public static final int transfer_not_assigned_error = 2131824600;
    public static final int transfer_notification_view_detail = 2131824601;
    public static final int transfer_offline_hint = 2131824602;
    public static final int transfer_ongoing_hint = 2131824603;
    public static final int transfer_ongoing_picktask_error = 2131824604;
    public static final int transfer_onhold_exit = 2131824605;
    public static final int transfer_onhold_hint = 2131824606;
    public static final int transfer_order_information = 2131824607;
    public static final int transfer_order_num;
    public static final int transfer_order_success = 2131824609;
    public static final int transfer_orders_success = 2131824610;
    public static final int transfer_out;
    public static final int transfer_parcel = 2131824612;
    public static final int transfer_parcel_detail;
    public static final int transfer_parcel_error = 2131824614;
    public static final int transfer_parcel_input_hint = 2131824615;
    public static final int transfer_parcel_request = 2131824616;
    public static final int transfer_reason = 2131824617;
    public static final int transfer_receive_approval_notification_prefix = 2131824618;
    /**
     * The three _suffix constants run 2131824619 to 2131824621, directly after the shared prefix
     * at 2131824618. Each is a separate id, not one id plus an index.
     */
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
    public static final int transfer_tab_title;
    public static final int transfer_to_another = 2131824636;
    public static final int transferor = 2131824637;
    public static final int transferor_desc = 2131824638;
    public static final int transferor_phone;
    public static final int transferor_signature = 2131824640;
    public static final int transferor_title;
    public static final int transferor_x;
    public static final int transferred_into_your_list;
    public static final int transferred_to_x;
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
     * The sequence skips from 2131824659 to 2131824662 here, so ids are not contiguous. Never
     * compute one id by adding an offset to a neighbour, e.g. trip_depart_success + 1 is not
     * trip_guide_hint.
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
    /**
     * The trip_x_y_ constants come as singular and plural pairs for pup and stop, 2131824674 to
     * 2131824677. Each of the four is its own id.
     */
    public static final int trip_x_y_pups = 2131824675;
    public static final int trip_x_y_stop = 2131824676;
    public static final int trip_x_y_stops = 2131824677;
    public static final int try_again;
    public static final int try_now = 2131824679;
    public static final int tue = 2131824680;
    public static final int turn_light_off = 2131824681;
    public static final int turn_light_on = 2131824682;
    public static final int turn_on_gps_tips = 2131824683;
    public static final int turn_on_location_service_high_accuracy_tips = 2131824684;
    public static final int two_hundred_plus = 2131824685;
    public static final int txt_na = 2131824686;
    public static final int type_recommend;
    /**
     * There is a jump of five, from txt_na at 2131824686 to 2131824691. Treat every value as an
     * opaque key, not an index into a range.
     */
    public static final int unavailable_location_tip = 2131824691;
    public static final int uncomplete_at_hint;
    public static final int undefined = 2131824693;
    public static final int understand = 2131824694;
    public static final int unexpected_pickup_task = 2131824695;
    public static final int unit_cm = 2131824696;
    public static final int unit_format_dos;
    /**
     * Singular and plural forms are separate constants with their own ids, 2131824698 and
     * 2131824699. Nothing in this class chooses between them by count.
     */
    public static final int unit_format_order = 2131824698;
    public static final int unit_format_orders = 2131824699;
    public static final int unit_format_shop = 2131824700;
    public static final int unit_format_shop_redirect = 2131824701;
    public static final int unit_format_shop_reverse_logistics = 2131824702;
    /**
     * unit_format_shops and its _redirect and _reverse_logistics variants each have their own
     * value, 2131824703 to 2131824705. They mirror the singular trio just above at 2131824700 to
     * 2131824702.
     */
    public static final int unit_format_shops = 2131824703;
    public static final int unit_format_shops_redirect = 2131824704;
    public static final int unit_format_shops_reverse_logistics = 2131824705;
    public static final int unit_kg = 2131824706;
    public static final int unscan = 2131824707;
    public static final int update_at_x = 2131824708;
    public static final int update_delivery_status = 2131824709;
    public static final int update_fail;
    public static final int update_order_failed = 2131824711;
    public static final int update_pw_ok;
    public static final int update_return_status = 2131824713;
    public static final int update_success;
    public static final int updating_order_status = 2131824715;
    /**
     * The value jumps from 2131824715 to 2131824717. A new constant placed here must not reuse
     * 2131824716 by guessing from neighbours. Any new value must differ from every other id in the
     * class.
     */
    public static final int upload_epod = 2131824717;
    public static final int upload_failed_tap_retry = 2131824718;
    /**
     * This jumps from 2131824718 to 2131824721. upload_photos and upload_failed_tap_retry are
     * therefore two apart, not adjacent.
     */
    public static final int upload_photos = 2131824721;
    public static final int upload_photos_remaining = 2131824722;
    public static final int upload_status_failed;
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
     * The vehicle_ group is spaced unevenly, at 2131824737, 2131824739 and 2131824743. Code that
     * loops over these ids arithmetically would hit values that belong to none of them.
     */
    public static final int vehicle_information = 2131824737;
    public static final int vehicle_number = 2131824739;
    public static final int vehicle_type = 2131824743;
    public static final int vehicle_unavailable_hint = 2131824744;
    /**
     * This jumps from 2131824744 to 2131824750. version_x and the two version_x_ constants after
     * it follow on by one each, 2131824750 to 2131824752.
     */
    public static final int version_x = 2131824750;
    public static final int version_x_pending_acceptance = 2131824751;
    public static final int version_x_pending_signature = 2131824752;
    public static final int video_record_time_format = 2131824753;
    public static final int vietnam = 2131824754;
    public static final int view = 2131824755;
    public static final int view_all;
    public static final int view_all_orders = 2131824757;
    public static final int view_all_orders_amount = 2131824758;
    public static final int view_all_orders_amount_new;
    public static final int view_all_pups = 2131824760;
    public static final int view_all_pups_amount = 2131824761;
    public static final int view_contract = 2131824762;
    public static final int view_details = 2131824763;
    public static final int view_profile = 2131824764;
    /**
     * The value skips 2131824765 after view_profile. view_your_monthly_income and
     * view_your_recent_incentives are one apart from each other, but not from view_profile.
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
    public static final int watermark_noone_pod_guide_message;
    public static final int watermark_pod_guide_message;
    public static final int wating_for_contract_generate = 2131824828;
    /**
     * This jumps from 2131824828 to 2131824833, the widest step among the initialized fields. The
     * weekday constants tue and wed are far apart and not in any fixed stride.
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
    public static final int x_order;
    public static final int x_orders;
    public static final int x_orders_accepted_y_orders_pending;
    public static final int x_orders_added;
    public static final int x_orders_in_at;
    public static final int x_pending_pnr_tickets = 2131824850;
    public static final int x_pending_pnr_tickets_hint = 2131824851;
    public static final int x_pending_task = 2131824852;
    /**
     * x_pending_task and x_pending_tasks are a singular and plural pair, 2131824852 and
     * 2131824853. The choice between them lies outside this class.
     */
    public static final int x_pending_tasks = 2131824853;
    public static final int x_pickup_and_return_orders = 2131824854;
    public static final int x_pickup_orders = 2131824855;
    public static final int x_pnr_tickets_pending_reply = 2131824856;
    public static final int x_point = 2131824857;
    /**
     * x_pup and x_pups are one apart, 2131824858 and 2131824859. Each still has to be named
     * directly rather than reached with +1.
     */
    public static final int x_pup = 2131824858;
    public static final int x_pups = 2131824859;
    public static final int x_return_orders = 2131824860;
    /**
     * This is the last constant, at 2131824861, the highest value shown. A new id above it must
     * still differ from every earlier one, since readers compare ids only for equality.
     */
    public static final int yes = 2131824861;
}

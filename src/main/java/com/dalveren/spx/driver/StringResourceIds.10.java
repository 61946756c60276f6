package com.dalveren.spx.driver;

// String resource IDs.
public final class StringResourceIds {
    /**
     * Every field is a static final int with a constant initializer, so javac copies the literal
     * into each class that reads it. A caller compiled against an old value keeps that old number
     * until it is recompiled as well. Changing a value here without rebuilding every user leaves
     * them pointing at the previous id.
     */
    public static final int account_title_reset_password = 2131820609;
    /**
     * Values rise strictly in the same order as the field names sort alphabetically, so no two ids
     * are equal. Any mix of them can share one switch statement without a duplicate case label.
     * Place a new entry so that both orders still agree.
     */
    public static final int cancel = 2131820895;
    /**
     * Ids are not contiguous: cancel is 2131820895 and confirm is 2131821105, a step of 210
     * between neighbours in this list. One id can never be reached from another by adding a fixed
     * offset, or looked up by index.
     */
    public static final int confirm = 2131821105;
    public static final int delivery_group_rename = 2131821252;
    /**
     * The driver_check_result_ ids run without gaps from 2131821552 to 2131821565, one per field.
     * The ordering rule still matters more than the spacing if entries are added.
     */
    public static final int driver_check_result_all_retries_failed = 2131821552;
    public static final int driver_check_result_capture_image_failed = 2131821553;
    public static final int driver_check_result_fraud = 2131821554;
    public static final int driver_check_result_model_download_failed = 2131821555;
    public static final int driver_check_result_model_init_failed = 2131821556;
    public static final int driver_check_result_real = 2131821557;
    public static final int driver_check_result_spoof = 2131821558;
    public static final int driver_check_result_time_expired = 2131821559;
    public static final int driver_check_result_time_expired_block = 2131821560;
    public static final int driver_check_result_time_expired_blur = 2131821561;
    public static final int driver_check_result_time_expired_bright = 2131821562;
    public static final int driver_check_result_time_expired_dark = 2131821563;
    public static final int driver_check_result_too_bright_fail = 2131821564;
    public static final int driver_check_result_unknown_result = 2131821565;
    /**
     * The driver_check_state_ ids continue straight on from the result ids, 2131821566 to
     * 2131821580. The two groups share one numeric run but remain separate constants.
     */
    public static final int driver_check_state_checking_aurora = 2131821566;
    public static final int driver_check_state_face_too_far = 2131821567;
    public static final int driver_check_state_face_too_near = 2131821568;
    public static final int driver_check_state_looking_for_face = 2131821569;
    public static final int driver_check_state_looking_for_face_block = 2131821570;
    public static final int driver_check_state_looking_for_face_blur = 2131821571;
    public static final int driver_check_state_looking_for_face_bright = 2131821572;
    public static final int driver_check_state_looking_for_face_dark = 2131821573;
    public static final int driver_check_state_motion_detected = 2131821574;
    public static final int driver_check_state_multiple_faces = 2131821575;
    public static final int driver_check_state_no_face = 2131821576;
    public static final int driver_check_state_restart_aurora = 2131821577;
    public static final int driver_check_state_rotation_detected = 2131821578;
    public static final int driver_check_state_unknown_result = 2131821579;
    public static final int driver_check_state_wait_aurora_result = 2131821580;
    /**
     * Spacing is not guaranteed within a name family. driver_content_terms_conditions is
     * 2131821582 and driver_facial_btn_register is 2131821587, a gap of 5.
     */
    public static final int driver_content_terms_conditions = 2131821582;
    public static final int driver_facial_btn_register = 2131821587;
    public static final int driver_facial_no_camera_permission_tips = 2131821588;
    public static final int driver_facial_random_verification_failed = 2131821589;
    public static final int driver_facial_registration = 2131821590;
    public static final int driver_facial_registration_dialog_content = 2131821591;
    /**
     * The _first and _second variants are distinct ids, here 2131821592 and 2131821593. Nothing in
     * this class joins them or substitutes one for the other.
     */
    public static final int driver_facial_registration_failed_remain_attempts_first = 2131821592;
    public static final int driver_facial_registration_failed_remain_attempts_second = 2131821593;
    public static final int driver_facial_registration_quit_confirm_dialog = 2131821594;
    public static final int driver_facial_registration_reach_max_num = 2131821595;
    public static final int driver_facial_verification = 2131821596;
    public static final int driver_facial_verification_attempts_not_refreshed = 2131821597;
    public static final int driver_facial_verification_attempts_refreshed = 2131821598;
    public static final int driver_facial_verification_failed = 2131821599;
    /**
     * The same split applies to verification: 2131821600 for _first and 2131821601 for _second.
     * Keep each pair adjacent in both name and value.
     */
    public static final int driver_facial_verification_failed_remain_attempts_first = 2131821600;
    public static final int driver_facial_verification_failed_remain_attempts_second = 2131821601;
    public static final int driver_facial_verification_failed_retry = 2131821602;
    public static final int driver_facial_verification_quit_confirm_dialog = 2131821603;
    public static final int driver_hint_input_info_while_create_assistant = 2131821608;
    public static final int driver_message_change_assistant_password = 2131821614;
    public static final int driver_message_inactive_assistant = 2131821616;
    public static final int driver_message_please_input_assistant_name = 2131821617;
    public static final int driver_message_reactivate_the_phone_notice = 2131821618;
    public static final int driver_message_reactive_assistant = 2131821619;
    public static final int driver_message_rebind_the_phone_notice = 2131821620;
    /**
     * Three duplicate-phone ids, 2131821621 to 2131821623, differ only by their last word. Each is
     * its own constant, so choosing the wrong one compiles cleanly and only shows as a different
     * message.
     */
    public static final int driver_message_this_phone_number_is_duplicate_with_another_driver = 2131821621;
    public static final int driver_message_this_phone_number_is_duplicate_with_other_assistant = 2131821622;
    public static final int driver_message_this_phone_number_is_duplicate_with_your_assistant = 2131821623;
    public static final int driver_message_wrong_format_of_phone_number = 2131821624;
    public static final int driver_msg_account = 2131821628;
    public static final int driver_msg_assistant_id = 2131821629;
    public static final int driver_msg_effective_time = 2131821630;
    public static final int driver_msg_invalid_name = 2131821631;
    public static final int driver_msg_password = 2131821632;
    public static final int driver_number_of_normal = 2131821634;
    public static final int driver_number_of_suspended = 2131821635;
    public static final int driver_please_waiting = 2131821637;
    public static final int driver_plz_fresh_facial_verification = 2131821638;
    public static final int driver_plz_register = 2131821639;
    public static final int driver_plz_verify_face = 2131821640;
    public static final int driver_title_failed_facial_verification = 2131821660;
    public static final int driver_title_failed_registration = 2131821661;
    public static final int driver_title_inactive = 2131821663;
    public static final int driver_title_my_assistant = 2131821664;
    public static final int driver_title_my_group = 2131821665;
    public static final int driver_title_new_password = 2131821666;
    public static final int driver_title_notice = 2131821667;
    public static final int driver_title_reactivate = 2131821668;
    public static final int driver_title_succeed_facial_verification = 2131821671;
    public static final int failed = 2131821804;
    public static final int log_out = 2131822800;
    public static final int ok = 2131823171;
    public static final int tag_inactive = 2131824146;
    public static final int tag_normal = 2131824151;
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
    /**
     * The prefix id and the three suffix ids run consecutively from 2131824618 to 2131824621. Each
     * is a separate int, and this class holds no link between a prefix and its suffixes.
     */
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
    /**
     * transfor_order_information (2131824646) and transfer_order_information (2131824607) are two
     * separate fields with different values. Renaming one to the other's spelling would clash at
     * compile time. Merging them changes which id some callers receive.
     */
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
    /**
     * two_hundred_plus is just another id, 2131824685. No number is stored or checked here.
     */
    public static final int two_hundred_plus = 2131824685;
    public static final int txt_na = 2131824686;
    public static final int type_recommend = 2131824688;
    public static final int unavailable_location_tip = 2131824691;
    public static final int uncomplete_at_hint = 2131824692;
    public static final int undefined = 2131824693;
    public static final int understand = 2131824694;
    public static final int unexpected_pickup_task = 2131824695;
    public static final int unit_cm = 2131824696;
    /**
     * The unit_format_ ids come in singular and plural spellings, such as shop at 2131824700 and
     * shops at 2131824703. Nothing in this class picks between them by count, so that choice
     * belongs to the caller.
     */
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
    /**
     * version_x and its two _pending_ variants are consecutive, 2131824750 to 2131824752. They are
     * distinct constants, not one id with a state.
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
    public static final int view_your_monthly_income = 2131824766;
    public static final int view_your_recent_incentives = 2131824767;
    public static final int volume = 2131824768;
    public static final int volume_capacity = 2131824769;
    public static final int waiting_with_dots = 2131824770;
    /**
     * The wallet_ block runs from 2131824771 to 2131824821 with no gaps in this list. Inserting a
     * wallet_ name means keeping it ordered among its neighbours, or the strict ascending rule no
     * longer holds.
     */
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
    /**
     * wating_for_contract_generate is spelled as it stands, and callers reference it by exactly
     * that name. Renaming it breaks every reference at compile time.
     */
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
    /**
     * x_order (2131824845) and x_orders (2131824846) are separate ids, as are x_pup and x_pups.
     * Which one fits a given count is decided outside this class.
     */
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
     * yes holds the largest value, 2131824861, and account_title_reset_password the smallest,
     * 2131820609. That is a span of 4252 for 330 fields, so this class names only some of the ids
     * in that range. The largest value stays below Integer.MAX_VALUE (2147483647), so every entry
     * fits a signed int.
     */
    public static final int yes = 2131824861;
}

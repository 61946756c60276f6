package com.dalveren.spx.kyc;

/**
 * Holds integer ids for string resources, one public static final int field per name. Each field
 * given a literal is a compile-time constant. javac copies the number into every class that reads
 * it, so after a value changes here, every referencing class must be recompiled or it keeps the
 * old number. Being constants, these fields can also serve as case labels in a switch.
 */
public final class StringResourceIds {

	/**
	 * Fields are listed in name order, and each literal rises with that order. This first entry
	 * holds the lowest value, 2131822926, and the next field holds 2131822926 + 1 = 2131822927.
	 * Keeping name order and value order in step makes a misplaced or repeated id stand out when
	 * reading down the list.
	 */
	public static final int msg_create_cod_ticket_for_hubs = 2131822926;
	public static final int msg_delivered_cod_amount = 2131822927;
	public static final int msg_delivered_cod_orders = 2131822928;
	public static final int msg_empty_phone_number = 2131822929;
	public static final int msg_enter_back_account_detail = 2131822930;
	public static final int msg_expired_p2p_order = 2131822931;
	public static final int msg_expired_p2p_pn_order = 2131822932;
	public static final int msg_finish_pin = 2131822933;
	public static final int msg_full_name_different = 2131822934;
	public static final int msg_input_address_level = 2131822935;
	public static final int msg_lh_trip_skip_mid_station = 2131822936;
	public static final int msg_loaded_p2p_order_expired = 2131822937;
	public static final int msg_locker_scan_onbackpress = 2131822938;
	public static final int msg_no_app_can_connect_wifi = 2131822939;
	public static final int msg_no_matched_address = 2131822940;
	public static final int msg_no_pending_order = 2131822941;
	public static final int msg_no_pending_order_to_pickup = 2131822942;
	public static final int msg_no_pending_order_to_pickup_redirect = 2131822943;
	public static final int msg_no_pending_order_to_pickup_reverse_logistics = 2131822944;
	public static final int msg_non_matched_order = 2131822945;
	public static final int msg_offline_tip = 2131822946;
	public static final int msg_ops_rejection_tip = 2131822947;
	public static final int msg_order_not_at_this_address = 2131822948;
	public static final int msg_order_not_belong_this_receiver = 2131822949;
	public static final int msg_other_parcels = 2131822950;
	public static final int msg_p2p_close_notification = 2131822951;
	public static final int msg_p2p_open_notification = 2131822952;
	public static final int msg_p2p_order_cancelled = 2131822953;
	public static final int msg_p2p_order_cancelled_affected = 2131822954;
	public static final int msg_p2p_order_damaged_affected = 2131822955;
	public static final int msg_p2p_order_delivery_damaged = 2131822956;
	public static final int msg_p2p_order_delivery_lost = 2131822957;
	public static final int msg_p2p_order_lost_affected = 2131822958;
	public static final int msg_p2p_order_return_damaged = 2131822959;
	public static final int msg_p2p_order_return_lost = 2131822960;
	public static final int msg_please_select_order = 2131822961;
	public static final int msg_please_select_task = 2131822962;
	public static final int msg_please_try_again = 2131822963;
	public static final int msg_processing = 2131822964;
	public static final int msg_quick_pickup_invalid_time = 2131822965;
	public static final int msg_reject_p2p_order_confirm = 2131822966;
	public static final int msg_reject_p2p_order_success = 2131822967;
	public static final int msg_removed = 2131822968;
	public static final int msg_route_is_loading = 2131822969;
	public static final int msg_route_loading_failed = 2131822970;
	public static final int msg_route_no_geolocation = 2131822971;
	public static final int msg_scan_parcel_before_operation = 2131822972;
	public static final int msg_scan_parcels = 2131822973;
	public static final int msg_search_for_qrcode_or_barcode = 2131822974;
	public static final int msg_select_location_type = 2131822975;
	public static final int msg_select_parent_address = 2131822976;
	public static final int msg_select_scanner = 2131822977;
	public static final int msg_set_data_type = 2131822978;
	public static final int msg_set_data_type2 = 2131822979;
	public static final int msg_set_skip_pin = 2131822980;
	public static final int msg_set_upload_data_type = 2131822981;
	public static final int msg_set_upload_data_type2 = 2131822982;
	public static final int msg_submit_again = 2131822983;
	public static final int msg_submit_fail = 2131822984;
	public static final int msg_total_cod_amount = 2131822985;
	public static final int msg_unable_to_withdraw_by_shopeepay = 2131822986;
	public static final int msg_update_address_level = 2131822987;
	public static final int msg_verification_failed = 2131822988;
	public static final int msg_verification_failed_long = 2131822989;
	public static final int msg_verification_failed_tip = 2131822990;
	public static final int msg_wallet_withdraw_shopee_pay = 2131822991;
	public static final int msg_withdraw_requested = 2131822992;
	public static final int msg_withdrawal_failed = 2131822993;
	public static final int msg_withdrawal_in_progress = 2131822994;
	/**
	 * The mtrl_ names carry on the same numbering without a break, from 2131822995 to 2131823029.
	 * They share one id space with every other name here. No two fields may hold the same value,
	 * or a lookup by that id cannot tell which name was meant.
	 */
	public static final int mtrl_badge_numberless_content_description = 2131822995;
	public static final int mtrl_chip_close_icon_content_description = 2131822996;
	public static final int mtrl_exceed_max_badge_number_content_description = 2131822997;
	public static final int mtrl_exceed_max_badge_number_suffix = 2131822998;
	public static final int mtrl_picker_a11y_next_month = 2131822999;
	public static final int mtrl_picker_a11y_prev_month = 2131823000;
	public static final int mtrl_picker_announce_current_selection = 2131823001;
	public static final int mtrl_picker_cancel = 2131823002;
	public static final int mtrl_picker_confirm = 2131823003;
	public static final int mtrl_picker_date_header_selected = 2131823004;
	public static final int mtrl_picker_date_header_title = 2131823005;
	public static final int mtrl_picker_date_header_unselected = 2131823006;
	public static final int mtrl_picker_day_of_week_column_header = 2131823007;
	public static final int mtrl_picker_invalid_format = 2131823008;
	public static final int mtrl_picker_invalid_format_example = 2131823009;
	public static final int mtrl_picker_invalid_format_use = 2131823010;
	public static final int mtrl_picker_invalid_range = 2131823011;
	public static final int mtrl_picker_navigate_to_year_description = 2131823012;
	public static final int mtrl_picker_out_of_range = 2131823013;
	public static final int mtrl_picker_range_header_only_end_selected = 2131823014;
	public static final int mtrl_picker_range_header_only_start_selected = 2131823015;
	public static final int mtrl_picker_range_header_selected = 2131823016;
	public static final int mtrl_picker_range_header_title = 2131823017;
	public static final int mtrl_picker_range_header_unselected = 2131823018;
	public static final int mtrl_picker_save = 2131823019;
	public static final int mtrl_picker_text_input_date_hint = 2131823020;
	public static final int mtrl_picker_text_input_date_range_end_hint = 2131823021;
	public static final int mtrl_picker_text_input_date_range_start_hint = 2131823022;
	public static final int mtrl_picker_text_input_day_abbr = 2131823023;
	public static final int mtrl_picker_text_input_month_abbr = 2131823024;
	public static final int mtrl_picker_text_input_year_abbr = 2131823025;
	public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131823026;
	public static final int mtrl_picker_toggle_to_day_selection = 2131823027;
	public static final int mtrl_picker_toggle_to_text_input_mode = 2131823028;
	public static final int mtrl_picker_toggle_to_year_selection = 2131823029;
	/**
	 * Numbering picks up one above the last mtrl_ entry: 2131823029 + 1 = 2131823030.
	 */
	public static final int multi_point = 2131823030;
	public static final int multi_stop = 2131823031;
	public static final int multiple_delivering_order = 2131823032;
	public static final int multiple_delivering_order_explanation = 2131823033;
	public static final int multiple_delivering_order_explanation_for_sea_region = 2131823034;
	public static final int multiple_exception_order_notification = 2131823035;
	public static final int multiple_important_notification_hint = 2131823036;
	public static final int multiple_pup = 2131823037;
	public static final int my_account = 2131823038;
	public static final int my_check_in = 2131823039;
	public static final int my_contract = 2131823040;
	public static final int my_incentive_guide_view_your_service_fee = 2131823041;
	public static final int my_incentives_new = 2131823042;
	public static final int my_income = 2131823043;
	public static final int my_notification = 2131823044;
	public static final int my_order = 2131823045;
	public static final int my_performance = 2131823046;
	public static final int my_receive = 2131823047;
	public static final int my_ticket = 2131823048;
	public static final int my_transfer = 2131823049;
	public static final int my_wallet_guide_view_your_income = 2131823050;
	public static final int n_cod_orders = 2131823051;
	public static final int nationality;
	public static final int navigate = 2131823053;
	public static final int navigate_in_google_map = 2131823054;
	public static final int navigation_stops_amount_hint = 2131823055;
	public static final int navigation_stops_amount_limit_hint = 2131823056;
	public static final int neighborhood = 2131823057;
	public static final int net_diagnosis = 2131823058;
	public static final int net_diagnosis_close = 2131823059;
	public static final int net_diagnosis_dns_server = 2131823060;
	public static final int net_diagnosis_ip_address_not_resolved = 2131823061;
	public static final int net_diagnosis_network_disconnect_detail = 2131823062;
	public static final int net_diagnosis_network_normally_detail = 2131823063;
	public static final int net_diagnosis_network_status = 2131823064;
	public static final int net_diagnosis_open = 2131823065;
	public static final int net_diagnosis_packet_loss = 2131823066;
	public static final int net_diagnosis_ping_business_server = 2131823067;
	public static final int net_diagnosis_ping_public_service = 2131823068;
	public static final int net_diagnosis_port = 2131823069;
	public static final int net_diagnosis_port_scan = 2131823070;
	public static final int net_diagnosis_trace_route = 2131823071;
	public static final int net_error = 2131823072;
	public static final int network_connection = 2131823073;
	public static final int network_diagnosis = 2131823074;
	public static final int network_diagnosis_dialog_message = 2131823075;
	public static final int network_diagnosis_help = 2131823076;
	public static final int network_diagnosis_hint = 2131823077;
	public static final int network_error = 2131823078;
	public static final int network_error_please_try_again = 2131823079;
	public static final int network_slowly = 2131823080;
	public static final int new_message = 2131823081;
	public static final int new_parcel_transfer = 2131823082;
	public static final int new_password = 2131823083;
	public static final int new_pnr_ticket = 2131823084;
	public static final int new_pnr_ticket_hint = 2131823085;
	public static final int new_pw_error = 2131823086;
	public static final int new_ticket = 2131823087;
	public static final int new_ticket_received = 2131823088;
	public static final int new_ticket_received_detail = 2131823089;
	public static final int new_version = 2131823090;
	public static final int next;
	public static final int next_work_time_format = 2131823092;
	public static final int ninety_nine_plus = 2131823093;
	public static final int nmid_key = 2131823094;
	public static final int no = 2131823095;
	public static final int no_awb_hint = 2131823096;
	public static final int no_data = 2131823097;
	public static final int no_gms_services = 2131823098;
	public static final int no_historical_data = 2131823099;
	public static final int no_key_metric_tips = 2131823100;
	public static final int no_location_services = 2131823101;
	public static final int no_location_uploaded = 2131823102;
	public static final int no_more_data = 2131823103;
	public static final int no_need_approval = 2131823104;
	public static final int no_network_connection = 2131823105;
	public static final int no_network_connection_hint = 2131823106;
	public static final int no_network_disable_tips = 2131823107;
	public static final int no_new_attendance = 2131823108;
	public static final int no_onhold_reason = 2131823109;
	public static final int no_order = 2131823110;
	public static final int no_orders = 2131823111;
	public static final int no_permission = 2131823112;
	public static final int no_recommend_route = 2131823113;
	public static final int no_result_fount = 2131823114;
	/**
	 * The literals jump here from 2131823114 to 2131823116, so adjacent fields are not always one
	 * apart. Never derive an id by adding an offset to a neighbouring field; always use the field
	 * by name.
	 */
	public static final int no_stop_id = 2131823116;
	public static final int no_ticket = 2131823117;
	public static final int no_time_slot_to_select = 2131823118;
	public static final int no_translate_others = 2131823119;
	public static final int not_declared = 2131823120;
	public static final int not_install_app = 2131823121;
	public static final int not_recognize = 2131823122;
	public static final int not_remind_again = 2131823123;
	public static final int not_support_current_function = 2131823124;
	public static final int noti_tab_cod = 2131823125;
	public static final int noti_tab_ticket = 2131823126;
	public static final int notice_cod_amount_has_been_change = 2131823127;
	public static final int notice_no_one_recipient = 2131823128;
	public static final int notice_title_remove_trips = 2131823129;
	public static final int notification_content_need_location = 2131823130;
	public static final int notification_detail_view_pending_cod = 2131823131;
	public static final int notification_file_no_available_app = 2131823132;
	public static final int notification_file_open_with_app = 2131823133;
	public static final int notification_save_to_album_fail = 2131823134;
	public static final int notification_save_to_album_success = 2131823135;
	public static final int notification_sub_type_app_update = 2131823136;
	public static final int notification_sub_type_claims = 2131823137;
	public static final int notification_sub_type_cod_ticket = 2131823138;
	public static final int notification_sub_type_compensation = 2131823139;
	public static final int notification_sub_type_driver_profile = 2131823140;
	public static final int notification_sub_type_fee_ticket = 2131823141;
	public static final int notification_sub_type_finance = 2131823142;
	public static final int notification_sub_type_hr_policy = 2131823143;
	public static final int notification_sub_type_incentive = 2131823144;
	public static final int notification_sub_type_lh_edited = 2131823145;
	public static final int notification_sub_type_others = 2131823146;
	public static final int notification_sub_type_safety = 2131823147;
	public static final int notification_sub_type_sop = 2131823148;
	public static final int notification_sub_type_work_shift = 2131823149;
	public static final int notification_ticket_assign = 2131823150;
	public static final int notification_ticket_reassign = 2131823151;
	public static final int notification_ticket_reopen = 2131823152;
	public static final int notification_ticket_reopen_title = 2131823153;
	public static final int notification_ticket_reply = 2131823154;
	public static final int notification_ticket_resolve = 2131823155;
	public static final int notification_ticket_resolve_title = 2131823156;
	public static final int notification_time_hint = 2131823157;
	public static final int notification_work = 2131823158;
	public static final int notify_connect_server = 2131823159;
	public static final int notify_download_complete = 2131823160;
	public static final int notify_title_downloading = 2131823161;
	public static final int notify_title_start_download = 2131823162;
	public static final int now = 2131823163;
	public static final int number_of_copy = 2131823164;
	public static final int number_of_order = 2131823165;
	public static final int number_of_transport_order = 2131823166;
	public static final int number_one = 2131823167;
	public static final int number_two = 2131823168;
	public static final int offline = 2131823169;
	public static final int offline_operation_success = 2131823170;
	public static final int ok = 2131823171;
	public static final int old_version = 2131823172;
	public static final int on_hold = 2131823173;
	public static final int on_hold_detail = 2131823174;
	public static final int on_hold_msg_confirm_for_offline = 2131823175;
	public static final int on_hold_or_delivered = 2131823176;
	public static final int on_hold_orders = 2131823177;
	public static final int on_hold_proof = 2131823178;
	public static final int on_hold_reason = 2131823179;
	public static final int on_hold_result = 2131823180;
	public static final int on_hold_success = 2131823181;
	public static final int on_hold_success_msg = 2131823182;
	public static final int on_hold_time = 2131823183;
	public static final int on_hold_title_for_offline = 2131823184;
	public static final int onhold_count = 2131823185;
	public static final int onhold_failed = 2131823186;
	public static final int onhold_submit = 2131823187;
	public static final int only_support_line_haul = 2131823188;
	public static final int open_location_tips = 2131823189;
	public static final int open_now = 2131823190;
	public static final int operating_time = 2131823191;
	public static final int operator = 2131823192;
	public static final int operator_signature = 2131823193;
	public static final int order = 2131823194;
	public static final int order_accept_hint = 2131823195;
	public static final int order_batch = 2131823196;
	public static final int order_count = 2131823197;
	public static final int order_count_on_hold = 2131823198;
	public static final int order_count_pending = 2131823199;
	public static final int order_count_picked_up = 2131823200;
	public static final int order_delivered = 2131823201;
	public static final int order_details = 2131823202;
	public static final int order_has_been_picked_up = 2131823203;
	public static final int order_history = 2131823204;
	public static final int order_id = 2131823205;
	public static final int order_id_text = 2131823206;
	public static final int order_info = 2131823207;
	public static final int order_information = 2131823208;
	public static final int order_list_x = 2131823209;
	public static final int order_not_assign_to_you_move_tips = 2131823210;
	public static final int order_not_exist = 2131823211;
	/**
	 * Another jump, from 2131823211 to 2131823215, which leaves three numbers that no field in
	 * this list holds. Code that walks a numeric range of ids would meet values with no matching
	 * name here.
	 */
	public static final int order_to_number = 2131823215;
	public static final int order_type = 2131823216;
	public static final int orders = 2131823217;
	/**
	 * The three orders_history_ entries take consecutive values, 2131823218 to 2131823220. Their
	 * trailing digit follows name order, not the value itself.
	 */
	public static final int orders_history_1 = 2131823218;
	public static final int orders_history_2 = 2131823219;
	public static final int orders_history_3 = 2131823220;
	public static final int orders_information_downloading = 2131823221;
	public static final int orders_need_to_be_returned_to_hub = 2131823222;
	public static final int orders_num = 2131823223;
	public static final int orders_without_geolocation_hint = 2131823224;
	public static final int org_pw_error = 2131823225;
	public static final int original_address = 2131823226;
	public static final int original_delivery_information = 2131823227;
	public static final int original_password = 2131823228;
	public static final int other_driver_group_cross_move_toast = 2131823229;
	public static final int other_driver_group_order_move_toast = 2131823230;
	public static final int other_driver_groups_x = 2131823231;
	public static final int other_driver_select_target_group_not_move_tips = 2131823232;
	public static final int other_metric = 2131823233;
	public static final int other_phone = 2131823234;
	public static final int other_place = 2131823235;
	public static final int otp_cannot_be_empty = 2131823236;
	public static final int otp_error_over_5_times_hint = 2131823237;
	public static final int otp_keyword_error_input_times_hint = 2131823238;
	public static final int out_of_area_select_message = 2131823239;
	public static final int outside_area_of_buyer_house = 2131823240;
	public static final int outside_area_of_buyer_house_redirect = 2131823241;
	public static final int outside_area_of_buyer_house_reverse_logistics = 2131823242;
	/**
	 * The p2p_ names run without a break from 2131823243 to the final field, 2131823323, which is
	 * the highest value in this class. A field added after it in name order takes the next number
	 * up.
	 */
	public static final int p2p_auto_release_double_confirm = 2131823243;
	public static final int p2p_auto_release_not_pickup = 2131823244;
	public static final int p2p_auto_release_pickup = 2131823245;
	public static final int p2p_best_route = 2131823246;
	public static final int p2p_driver_description = 2131823247;
	public static final int p2p_driver_title = 2131823248;
	public static final int p2p_formal_returned_multi_parcel_completed = 2131823249;
	public static final int p2p_format_audit_time = 2131823250;
	public static final int p2p_format_auto_accept_distance = 2131823251;
	public static final int p2p_format_cod_info = 2131823252;
	public static final int p2p_format_combined_order_tip = 2131823253;
	public static final int p2p_format_combined_trip_tip = 2131823254;
	public static final int p2p_format_delivered_at = 2131823255;
	public static final int p2p_format_earning_summary = 2131823256;
	public static final int p2p_format_earning_trip_summary = 2131823257;
	public static final int p2p_format_from_pre = 2131823258;
	public static final int p2p_format_new_combined_order = 2131823259;
	public static final int p2p_format_order_completed = 2131823260;
	public static final int p2p_format_order_completed_at = 2131823261;
	public static final int p2p_format_parcel_info = 2131823262;
	public static final int p2p_format_remaining_delivery = 2131823263;
	public static final int p2p_format_remaining_pickup_delivery = 2131823264;
	public static final int p2p_format_returned_at = 2131823265;
	public static final int p2p_format_trip_completed = 2131823266;
	public static final int p2p_got_it = 2131823267;
	public static final int p2p_gps_location = 2131823268;
	public static final int p2p_heat_map_current_update_time = 2131823269;
	public static final int p2p_heat_map_dialog_current_description = 2131823270;
	public static final int p2p_heat_map_dialog_current_title = 2131823271;
	public static final int p2p_heat_map_dialog_scheduled_description = 2131823272;
	public static final int p2p_heat_map_dialog_scheduled_title = 2131823273;
	public static final int p2p_heat_map_guide_entry = 2131823274;
	public static final int p2p_heat_map_guide_launch = 2131823275;
	public static final int p2p_heat_map_guide_location = 2131823276;
	public static final int p2p_heat_map_guide_location_des = 2131823277;
	public static final int p2p_heat_map_guide_order_density = 2131823278;
	public static final int p2p_heat_map_guide_order_heat = 2131823279;
	public static final int p2p_heat_map_guide_order_heat_des = 2131823280;
	public static final int p2p_heat_map_guide_rider = 2131823281;
	public static final int p2p_heat_map_guide_rider_des = 2131823282;
	public static final int p2p_heat_map_order_density = 2131823283;
	public static final int p2p_heat_map_picker_dialog_title = 2131823284;
	public static final int p2p_heat_map_scheduled_order = 2131823285;
	public static final int p2p_heat_map_scheduled_time = 2131823286;
	public static final int p2p_heat_map_selected_location = 2131823287;
	public static final int p2p_hint_basic_pay = 2131823288;
	public static final int p2p_hint_complete_time = 2131823289;
	public static final int p2p_hint_confirm_onhold = 2131823290;
	public static final int p2p_hint_confirm_pickup_fail = 2131823291;
	public static final int p2p_hint_download_gms = 2131823292;
	public static final int p2p_hint_how_to_improve_gps = 2131823293;
	public static final int p2p_hint_improve_gps_accuracy = 2131823294;
	public static final int p2p_hint_incentive = 2131823295;
	public static final int p2p_hint_manual_assign_accepted = 2131823296;
	public static final int p2p_hint_multi_parcel_completed = 2131823297;
	public static final int p2p_hint_multi_parcel_part_completed = 2131823298;
	public static final int p2p_hint_order_quantity = 2131823299;
	public static final int p2p_hint_single_assign_auto_accepted = 2131823300;
	public static final int p2p_hint_single_parcel_completed = 2131823301;
	public static final int p2p_hint_stacking_assign_auto_accepted = 2131823302;
	public static final int p2p_hint_total_earning = 2131823303;
	public static final int p2p_hint_trip_distance = 2131823304;
	public static final int p2p_hint_trip_id = 2131823305;
	public static final int p2p_last_known_location = 2131823306;
	public static final int p2p_location_description = 2131823307;
	public static final int p2p_location_title = 2131823308;
	public static final int p2p_map_network_error_text = 2131823309;
	public static final int p2p_msg_allow_imei_permission = 2131823310;
	public static final int p2p_msg_auto_accept_launch_guide = 2131823311;
	public static final int p2p_msg_auto_accept_turn_on_guide = 2131823312;
	public static final int p2p_msg_check_and_process_others = 2131823313;
	public static final int p2p_msg_click_for_best_route = 2131823314;
	public static final int p2p_msg_click_to_accept = 2131823315;
	public static final int p2p_msg_confirm_redeliver_order = 2131823316;
	public static final int p2p_msg_fake_gps_detected_long = 2131823317;
	public static final int p2p_msg_fake_gps_detected_short = 2131823318;
	public static final int p2p_msg_follow_route_sequence = 2131823319;
	public static final int p2p_msg_force_auto_accept_turned_on = 2131823320;
	public static final int p2p_msg_force_auto_accept_turned_on_pn = 2131823321;
	public static final int p2p_msg_incentives_pending_audit = 2131823322;
	public static final int p2p_msg_no_incentive_audited = 2131823323;

}

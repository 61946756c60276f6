package com.dalveren.spx.pickup;

/**
 * Holds one int id per string key. Each field with a literal is a compile-time constant, so javac
 * copies its number into every class that reads it. A changed number here reaches a caller only
 * after that caller is recompiled too. Every value shown is a positive int well below 2147483647,
 * so none of them wraps when stored as int.
 */
public final class PickupStringIds {
	/**
	 * Values rise with the field names taken in byte order. A new key has to take the number its
	 * name's position implies, and every number must stay unique, since callers tell strings apart
	 * only by this int.
	 */
	public static final int select_transfer_type = 2131823921;
	public static final int select_trip_hint = 2131823922;
	public static final int select_vehicle_type = 2131823923;
	public static final int select_vehicle_type_trip = 2131823924;
	public static final int select_yes = 2131823925;
	public static final int selected = 2131823926;
	public static final int selected_with_colon = 2131823927;
	public static final int seller = 2131823928;
	/**
	 * seller_name_tn, its _redirect form and its _reverse_logistics form are separate keys with
	 * separate ids. A caller picks the variant by naming the constant, not by adding an offset to
	 * the base id.
	 */
	public static final int seller_information = 2131823929;
	/**
	 * The seller_information family sits at 2131823929, 2131823930 and 2131823931 only because the
	 * three names sort next to each other. Inserting any key whose name falls between them would
	 * shift the numbers, so +1 and +2 from the base are not stable.
	 */
	public static final int seller_information_redirect = 2131823930;
	public static final int seller_information_reverse_logistics = 2131823931;
	public static final int seller_location = 2131823932;
	public static final int seller_name_tn = 2131823933;
	public static final int seller_name_tn_redirect;
	public static final int seller_name_tn_reverse_logistics = 2131823935;
	public static final int seller_signature;
	public static final int seller_signature_redirect = 2131823937;
	public static final int seller_signature_reverse_logistics = 2131823938;
	public static final int seller_signature_sea;
	public static final int seller_tier = 2131823940;
	public static final int send_message = 2131823941;
	public static final int send_msg_hint = 2131823942;
	public static final int sender;
	public static final int sender_name = 2131823944;
	public static final int sender_weight;
	/**
	 * Numbers are not contiguous. sender_name is 2131823944 and server_error is 2131823950, so no
	 * id can be worked out from a neighbour's id.
	 */
	public static final int server_error = 2131823950;
	public static final int service_point_mismatch = 2131823951;
	public static final int service_point_order = 2131823952;
	public static final int service_point_order_explanation_for_sea_region = 2131823953;
	public static final int service_point_view_all_orders_tos = 2131823954;
	public static final int set_pfb_name = 2131823955;
	public static final int setting = 2131823956;
	public static final int settle_now = 2131823957;
	public static final int settlement_cancel = 2131823958;
	public static final int settlement_confirm_cancel = 2131823959;
	public static final int settlement_fail = 2131823960;
	public static final int settlement_in_progress = 2131823961;
	public static final int settlement_method = 2131823962;
	public static final int settlement_payment_method_BIDV = 2131823963;
	public static final int settlement_successful = 2131823964;
	/**
	 * Another gap: settlement_successful is 2131823964 and share_apk is 2131823966.
	 */
	public static final int share_apk = 2131823966;
	public static final int shift = 2131823967;
	public static final int ship_asf = 2131823968;
	public static final int ship_cod = 2131823969;
	public static final int ship_cod_asf = 2131823970;
	public static final int ship_forward = 2131823971;
	public static final int ship_forward_return = 2131823972;
	public static final int ship_notification = 2131823973;
	public static final int ship_return = 2131823974;
	public static final int ship_total = 2131823975;
	public static final int ship_weight = 2131823976;
	public static final int shoe_rack = 2131823977;
	public static final int shop = 2131823978;
	public static final int shopeePay_collection;
	public static final int shopeePay_guide_button_hint = 2131823980;
	public static final int shopeePay_guide_content = 2131823981;
	public static final int shopeePay_guide_title = 2131823982;
	/**
	 * Uppercase sorts before the underscore. "shopeePay_" comes before "shopee_" because 'P' is
	 * 0x50 and '_' is 0x5F. That puts shopeePay_guide_title at 2131823982 just ahead of
	 * shopee_pament_settlement at 2131823983. Changing the case of a name moves where it belongs.
	 */
	public static final int shopee_pament_settlement = 2131823983;
	public static final int shopee_pay;
	public static final int shopee_pay_api_error_hint;
	public static final int shopee_pay_guide = 2131823986;
	public static final int shopee_pay_guide_pickup = 2131823987;
	public static final int shopee_pay_guide_redirect = 2131823988;
	public static final int shopee_pay_guide_reverse_logistics = 2131823989;
	public static final int shopee_payment = 2131823990;
	public static final int shopee_payment_cancel_collection = 2131823991;
	public static final int shopee_payment_cancel_collection_hint = 2131823992;
	public static final int shopee_payment_channel = 2131823993;
	public static final int shopee_payment_collection = 2131823994;
	public static final int shopee_payment_pending_hint = 2131823995;
	public static final int shopee_payment_transfer_virtual_account = 2131823996;
	public static final int shopee_xpress_driver_contract = 2131823997;
	public static final int shopeepay_collection_leave_hint;
	public static final int shopeepay_nmid = 2131823999;
	public static final int sign_now = 2131824000;
	public static final int signatory = 2131824001;
	public static final int signatory_hint = 2131824002;
	public static final int signature;
	public static final int signature_empty = 2131824004;
	public static final int single_assignment = 2131824005;
	public static final int single_delivered_order = 2131824006;
	public static final int single_delivered_order_explanation = 2131824007;
	public static final int single_delivering_order = 2131824008;
	public static final int single_delivering_order_explanation = 2131824009;
	public static final int single_delivering_order_explanation_for_sea_region = 2131824010;
	public static final int single_delivery = 2131824011;
	public static final int single_exception_order_notification = 2131824012;
	public static final int single_point = 2131824013;
	public static final int single_pup = 2131824014;
	public static final int single_return = 2131824015;
	public static final int single_stop = 2131824016;
	public static final int skip = 2131824017;
	public static final int sla_due = 2131824018;
	public static final int sla_left_n_days = 2131824019;
	public static final int sla_left_time = 2131824020;
	public static final int sla_overtime = 2131824021;
	public static final int sla_target_date = 2131824022;
	public static final int sla_target_time = 2131824023;
	public static final int smart_locker = 2131824024;
	public static final int smart_route_pin_hint = 2131824025;
	public static final int smart_sequence_accept_order_hint = 2131824026;
	public static final int smart_sequence_accept_success_hint = 2131824027;
	public static final int smart_sequence_google_map_navigation_order_amount_limit_hint = 2131824028;
	public static final int smart_sequence_google_map_navigation_tips = 2131824029;
	public static final int smart_sequence_manual_sort_bubble_hint = 2131824030;
	public static final int smart_sequence_multiple_delivering_order_hint = 2131824031;
	public static final int smart_sequence_recommend_sort_bubble_hint = 2131824032;
	/**
	 * Gap again: smart_sequence_recommend_sort_bubble_hint is 2131824032 and this one is
	 * 2131824034.
	 */
	public static final int smart_sequence_scan_no_order_error = 2131824034;
	public static final int smart_sequence_sequence_scan_hint = 2131824035;
	public static final int smart_sequence_single_delivering_order_hint = 2131824036;
	/**
	 * Another gap: smart_sequence_single_delivering_order_hint is 2131824036 and solve is
	 * 2131824038.
	 */
	public static final int solve = 2131824038;
	public static final int sound = 2131824039;
	public static final int sp_chat_send_fail_error = 2131824040;
	public static final int sp_orders_to = 2131824041;
	public static final int specific_time_slot = 2131824042;
	public static final int spp_collection_no_permission = 2131824043;
	public static final int sprinter = 2131824044;
	public static final int spx_contract_effective_tips = 2131824045;
	public static final int spx_driver_contract_pdf = 2131824046;
	public static final int spx_driver_contract_signing = 2131824047;
	public static final int spx_tn = 2131824048;
	public static final int ss_default_sort = 2131824049;
	public static final int ss_manual_sort = 2131824050;
	public static final int ss_recommend_sort = 2131824051;
	public static final int start = 2131824052;
	public static final int start_delivery = 2131824053;
	public static final int start_hint = 2131824054;
	public static final int start_navigate = 2131824055;
	public static final int start_now = 2131824056;
	public static final int start_pickup = 2131824057;
	/**
	 * start_pickup is 2131824057 and start_scan is 2131824059, so the step between entries is not
	 * always one here either.
	 */
	public static final int start_scan = 2131824059;
	public static final int start_shopee_pay = 2131824060;
	public static final int start_shopee_pay_pickup = 2131824061;
	public static final int start_task = 2131824062;
	public static final int start_transfer = 2131824063;
	public static final int start_transfer_parcel = 2131824064;
	public static final int start_transfer_parcel_capital = 2131824065;
	public static final int station = 2131824066;
	public static final int station_handover_hint = 2131824067;
	public static final int station_name = 2131824068;
	public static final int station_refresh = 2131824069;
	public static final int station_signature;
	public static final int status = 2131824071;
	public static final int status_accepted = 2131824072;
	public static final int status_bar_notification_info_overflow = 2131824073;
	public static final int status_cancelled = 2131824074;
	public static final int status_delivering = 2131824075;
	public static final int status_delivery_on_hold = 2131824076;
	public static final int status_expired = 2131824077;
	public static final int status_finished = 2131824078;
	public static final int status_order_on_hold = 2131824079;
	public static final int status_overdue = 2131824080;
	public static final int status_pending = 2131824081;
	public static final int status_pending_submit_evidence = 2131824082;
	public static final int status_picking_up = 2131824083;
	public static final int status_rejected = 2131824084;
	public static final int status_return_failed = 2131824085;
	public static final int status_return_on_hold = 2131824086;
	public static final int status_returned = 2131824087;
	public static final int status_returning = 2131824088;
	public static final int status_submitted = 2131824089;
	public static final int status_submitted_by_agency = 2131824090;
	public static final int stay = 2131824091;
	public static final int stop_sequence = 2131824092;
	public static final int stop_x;
	public static final int stops_without_geolocation_hint;
	public static final int storage_point_of_office_building = 2131824095;
	/**
	 * storage_point_of_office_building is 2131824095 and this is 2131824097. Neighbouring names do
	 * not guarantee neighbouring numbers.
	 */
	public static final int string_receiver_remark_point = 2131824097;
	public static final int sub_title_assigned_hub = 2131824098;
	public static final int sub_title_handover_to = 2131824099;
	public static final int sub_title_item = 2131824100;
	public static final int submit;
	public static final int submit_and_scan_again = 2131824102;
	public static final int submit_complete;
	public static final int submit_evidence = 2131824104;
	public static final int submit_for_approval = 2131824105;
	public static final int submit_new_ticket = 2131824106;
	public static final int submit_on_hold_complete = 2131824107;
	public static final int submit_success;
	public static final int submit_successfully = 2131824109;
	public static final int submitted_at = 2131824110;
	public static final int submitted_failed = 2131824111;
	public static final int submitting = 2131824112;
	public static final int success;
	public static final int successful = 2131824114;
	public static final int sun = 2131824115;
	public static final int suspend_cod_tips = 2131824116;
	public static final int switch_to_cash;
	public static final int symbol_dash = 2131824118;
	public static final int symbol_slash = 2131824119;
	public static final int system_error;
	public static final int tag_RR;
	/**
	 * tag_RR sorts ahead of tag_asf because 'R' (0x52) is below 'a' (0x61). The capital letters in
	 * a name decide its slot.
	 */
	public static final int tag_asf = 2131824128;
	public static final int tag_asf_collection;
	public static final int tag_assistant = 2131824130;
	public static final int tag_buyer_must_receive = 2131824131;
	public static final int tag_call = 2131824132;
	public static final int tag_cod = 2131824133;
	public static final int tag_collect;
	public static final int tag_collect_address_type_home = 2131824135;
	public static final int tag_collect_address_type_office = 2131824136;
	public static final int tag_dc_hub_return = 2131824137;
	public static final int tag_dc_return = 2131824138;
	public static final int tag_delivering_orders = 2131824139;
	public static final int tag_do_not_call = 2131824140;
	public static final int tag_door = 2131824141;
	public static final int tag_drop_off = 2131824142;
	public static final int tag_high_value = 2131824143;
	public static final int tag_hub_return = 2131824144;
	public static final int tag_id_mutual_check = 2131824145;
	public static final int tag_inactive = 2131824146;
	public static final int tag_lead = 2131824147;
	public static final int tag_locker = 2131824148;
	public static final int tag_member = 2131824149;
	public static final int tag_non_shopee;
	public static final int tag_normal = 2131824151;
	public static final int tag_not_collect;
	public static final int tag_on_hold_or_delivered = 2131824153;
	public static final int tag_ongoing;
	public static final int tag_paied = 2131824155;
	public static final int tag_pending_signature = 2131824156;
	public static final int tag_ph_mutual_check = 2131824157;
	public static final int tag_picking_up;
	public static final int tag_picking_up_no_translate = 2131824159;
	public static final int tag_prioritize = 2131824160;
	public static final int tag_receiver_pay;
	public static final int tag_receptionist = 2131824162;
	public static final int tag_reschedule = 2131824163;
	public static final int tag_return = 2131824164;
	public static final int tag_rsf = 2131824165;
	public static final int tag_same_buyer = 2131824166;
	public static final int tag_seller_return = 2131824167;
	public static final int tag_sender_pay;
	public static final int tag_shopee;
	public static final int tag_sp;
	public static final int tag_suspended = 2131824171;
	public static final int tag_terminated = 2131824172;
	public static final int tag_transfer = 2131824173;
	public static final int tag_tw_mutual_check = 2131824174;
	public static final int tag_urgent = 2131824175;
	public static final int tag_vn_mutual_check = 2131824176;
	public static final int tagalog = 2131824177;
	public static final int task;
	public static final int task_accept_success;
	public static final int task_detail;
	public static final int task_detail_order_list;
	public static final int task_details_below = 2131824182;
	public static final int task_disable_success;
	public static final int task_hand_over_success;
	public static final int task_has_been_assigned = 2131824185;
	public static final int task_id = 2131824186;
	public static final int task_info = 2131824187;
	public static final int task_no_order;
	public static final int task_not_accepted = 2131824189;
	public static final int task_on_hold = 2131824190;
	public static final int task_pending = 2131824191;
	public static final int task_pick_up_success;
	public static final int task_pickup_success;
	public static final int task_reject_success;
	public static final int task_success = 2131824195;
	public static final int task_total = 2131824196;
	public static final int telephone_prefix;
	public static final int template_fractional = 2131824198;
	/**
	 * template_fractional is 2131824198 and text_connect_network is 2131824200, another skipped
	 * step.
	 */
	public static final int text_connect_network = 2131824200;
	public static final int text_delivery_grouping_create_group_dialog_hint = 2131824201;
	public static final int text_delivery_grouping_create_group_dialog_msg = 2131824202;
	public static final int text_delivery_grouping_create_group_dialog_title = 2131824203;
	public static final int text_delivery_move_orders_into_folder_tips = 2131824204;
	public static final int text_dialog_filter_urgent_sla = 2131824205;
	public static final int text_dialog_lm_work_flow_hint = 2131824206;
	public static final int text_dialog_pickup_work_flow_hint;
	public static final int text_dialog_scan_task = 2131824208;
	public static final int text_dialog_upload_photo_hint = 2131824209;
	public static final int text_divider = 2131824210;
	public static final int text_dot = 2131824211;
	public static final int text_dragon_pay = 2131824212;
	public static final int text_dragon_pay_bdo_account = 2131824213;
	public static final int text_dragon_pay_first_cod_amount_limit = 2131824214;
	public static final int text_dragon_pay_first_cod_amount_limit_hint = 2131824215;
	public static final int text_dragon_pay_first_cod_amount_unit = 2131824216;
	public static final int text_dragon_pay_max_ticket_tips = 2131824217;
	/**
	 * The one/two/three suffixes follow alphabetical order, not counting order. _one is
	 * 2131824218, _three is 2131824219 and _two is 2131824220. Code that walks these by arithmetic
	 * on the id would hit "three" second, so each one has to be named directly.
	 */
	public static final int text_dragon_pay_max_ticket_tips_one = 2131824218;
	public static final int text_dragon_pay_max_ticket_tips_three = 2131824219;
	public static final int text_dragon_pay_max_ticket_tips_two = 2131824220;
	public static final int text_dragon_pay_metro_account = 2131824221;
	public static final int text_dragon_pay_others_account = 2131824222;
	public static final int text_dragon_pay_selet_payment_hint = 2131824223;
	public static final int text_dragon_pay_submit_fill_hint = 2131824224;
	public static final int text_dragon_pay_submit_limit_hint = 2131824225;
	public static final int text_dragon_pay_submit_ticket_limit = 2131824226;
	public static final int text_empty_status_disable = 2131824227;
	public static final int text_empty_status_handed_over = 2131824228;
	public static final int text_empty_status_pickup_no_order = 2131824229;
	public static final int text_grouping_accept_at_all_sp_order_success_tips = 2131824230;
	public static final int text_grouping_accept_at_not_all_sp_order_success_tips = 2131824231;
	public static final int text_grouping_accept_task_success_tips = 2131824232;
	public static final int text_grouping_batch_move_step1_tips = 2131824233;
	public static final int text_grouping_batch_move_step2_tips = 2131824234;
	public static final int text_grouping_batch_move_step3_tips = 2131824235;
	public static final int text_grouping_batch_move_tips = 2131824236;
	public static final int text_grouping_create_folder_input_illeagal_tips = 2131824237;
	public static final int text_grouping_create_folder_max_limit_tips = 2131824238;
	public static final int text_grouping_create_folder_no_orders_second_tips = 2131824239;
	public static final int text_grouping_create_folder_no_orders_tips = 2131824240;
	public static final int text_grouping_create_folder_success_second_tips = 2131824241;
	public static final int text_grouping_create_folder_success_tips = 2131824242;
	public static final int text_grouping_create_folder_tips = 2131824243;
	public static final int text_grouping_create_no_orders_tips = 2131824244;
	public static final int text_grouping_detail_page_batch_move_hint = 2131824245;
	public static final int text_grouping_detail_page_batch_move_hint_redirect = 2131824246;
	public static final int text_grouping_detail_page_batch_move_hint_reverse_logistics = 2131824247;
	public static final int text_grouping_detail_page_move_from_list_hint = 2131824248;
	public static final int text_grouping_detail_page_move_from_list_hint_redirect = 2131824249;
	public static final int text_grouping_detail_page_move_from_list_hint_reverse_logistics = 2131824250;
	public static final int text_grouping_detail_page_negative_text = 2131824251;
	public static final int text_grouping_detail_page_positive_text = 2131824252;
	/**
	 * The double underscore is part of the key, kept as it stands. '_' (0x5F) sorts below 'a'
	 * (0x61), so "move__sp" lands at 2131824253, just before "move_at_all" at 2131824254. A
	 * single-underscore spelling would be a different key in a different slot.
	 */
	public static final int text_grouping_move__sp_order_success_tips = 2131824253;
	public static final int text_grouping_move_at_all_sp_order_success_tips = 2131824254;
	public static final int text_grouping_move_at_not_all_sp_order_success_tips = 2131824255;
	public static final int text_grouping_move_at_orders_bottom_tips = 2131824256;
	public static final int text_grouping_move_from_scan_tips = 2131824257;
	public static final int text_grouping_move_orders_bottom_tips = 2131824258;
	public static final int text_grouping_order_already_scanned_tips = 2131824259;
	public static final int text_grouping_order_exist_tips = 2131824260;
	public static final int text_grouping_scan_at_order_hint = 2131824261;
	public static final int text_grouping_scan_sp_order_hint = 2131824262;
	public static final int text_grouping_show_more_tips = 2131824263;
	public static final int text_grouping_sp_accept_order_success_tips = 2131824264;
	public static final int text_hide_entrance_when_login = 2131824265;
	public static final int text_lm_tour_center_guide = 2131824266;
	public static final int text_lm_tour_center_guide_title = 2131824267;
	public static final int text_lm_tour_guide_msg = 2131824268;
	public static final int text_lm_tour_guide_title = 2131824269;
	public static final int text_locker_tag = 2131824270;
	public static final int text_new_pod_scheduler = 2131824271;
	public static final int text_offline_mode_check_device_time = 2131824272;
	public static final int text_offline_mode_check_network = 2131824273;
	public static final int text_offline_mode_connect_network = 2131824274;
	public static final int text_offline_mode_guide_msg = 2131824275;
	public static final int text_pickup_tour_center_guide_title = 2131824276;
	public static final int text_pickup_tour_guide_msg = 2131824277;
	public static final int text_pickup_tour_guide_title = 2131824278;
	public static final int text_todo_grouping_user_guide_tips = 2131824279;
	public static final int text_update_time = 2131824280;
	public static final int thailand = 2131824281;
	public static final int this_month = 2131824282;
	public static final int this_week = 2131824283;
	public static final int thu = 2131824284;
	public static final int ticket_add_reply_success = 2131824285;
	public static final int ticket_buyer_address = 2131824286;
	/**
	 * Buyer address, like the seller fields, comes in base, _redirect and _reverse_logistics keys
	 * (2131824286 to 2131824288). Each is chosen by name.
	 */
	public static final int ticket_buyer_address_redirect = 2131824287;
	public static final int ticket_buyer_address_reverse_logistics = 2131824288;
	public static final int ticket_buyer_name = 2131824289;
	public static final int ticket_buyer_name_redirect = 2131824290;
	public static final int ticket_buyer_name_reverse_logistics = 2131824291;
	public static final int ticket_has_cancelled = 2131824292;
	public static final int ticket_id = 2131824293;
	public static final int ticket_info = 2131824294;
	public static final int ticket_issue_type = 2131824295;
	public static final int ticket_order_sn = 2131824296;
	public static final int ticket_reopen_success = 2131824297;
	public static final int ticket_result_assign = 2131824298;
	public static final int ticket_result_assign_desc = 2131824299;
	public static final int ticket_result_driver_reply = 2131824300;
	public static final int ticket_result_driver_reply_message = 2131824301;
	public static final int ticket_result_operator_reopen_desc = 2131824302;
	public static final int ticket_result_operator_reply = 2131824303;
	public static final int ticket_result_operator_reply_message = 2131824304;
	public static final int ticket_result_reassign = 2131824305;
	public static final int ticket_result_reassign_desc = 2131824306;
	public static final int ticket_result_reopen = 2131824307;
	public static final int ticket_result_reopen_desc = 2131824308;
	public static final int ticket_result_resolve = 2131824309;
	public static final int ticket_result_resolve_desc = 2131824310;
	public static final int ticket_result_submit = 2131824311;
	public static final int ticket_result_submit_desc = 2131824312;
	public static final int ticket_result_title_assign = 2131824313;
	public static final int ticket_result_title_reassign = 2131824314;
	public static final int ticket_spx_tn = 2131824315;
	public static final int ticket_status = 2131824316;
	public static final int ticket_status_in_progress = 2131824317;
	public static final int ticket_submit_time = 2131824318;
	public static final int time = 2131824319;
	public static final int tip_freelancer_job_unavailable = 2131824320;
	public static final int tip_on_one_recipient_signature = 2131824321;
	public static final int tip_preferred_time_equal_closing_time = 2131824322;
	public static final int tip_preferred_time_not_equal_closing_time = 2131824323;
	/**
	 * Capital 'A' (0x41) sorts before 'a' (0x61), so title_Amortization is 2131824324 and comes
	 * ahead of title_activity_login at 2131824325. Lower-casing the name would move it after every
	 * "title_a..." key.
	 */
	public static final int title_Amortization = 2131824324;
	public static final int title_activity_login = 2131824325;
	public static final int title_activity_test = 2131824326;
	public static final int title_add_back_account = 2131824327;
	public static final int title_add_new_back_account = 2131824328;
	public static final int title_allow_allocation = 2131824329;
	public static final int title_allowance = 2131824330;
	public static final int title_attention = 2131824331;
	public static final int title_authorization_error = 2131824332;
	public static final int title_bank_account = 2131824333;
	public static final int title_bank_account_info = 2131824334;
	public static final int title_basic_pay = 2131824335;
	public static final int title_basic_pay_adjustment = 2131824336;
	public static final int title_basic_salary = 2131824337;
	public static final int title_change_pin = 2131824338;
	public static final int title_change_scanner = 2131824339;
	public static final int title_change_validation_method = 2131824340;
	public static final int title_change_wallet_pin = 2131824341;
	public static final int title_check_in_entry_exit_time = 2131824342;
	public static final int title_check_in_history = 2131824343;
	public static final int title_check_in_record = 2131824344;
	public static final int title_check_task_info = 2131824345;
	public static final int title_check_to_info = 2131824346;
	public static final int title_clock_in_success = 2131824347;
	public static final int title_clock_out_success = 2131824348;
	public static final int title_cod_ticket = 2131824349;
	public static final int title_cod_ticket_record = 2131824350;
	public static final int title_complete_driver_identification = 2131824351;
	public static final int title_completed;
}

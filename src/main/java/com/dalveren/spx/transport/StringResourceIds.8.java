package com.dalveren.spx.transport;

/**
 * This file is an excerpt of a larger class. It holds a run of public static final
 * integer constants that map string resource names to their resource IDs.
 */
public final class StringResourceIds {
    /**
     * Each value is a compile-time constant, so Java copies it into every class that reads it. A
     * caller compiled against an older number keeps that number until it is recompiled as well.
     * All shown values are positive and below Integer.MAX_VALUE (2147483647). The largest,
     * 2131824244, leaves 15659403 of headroom, so no value here wraps to a negative int.
     */
    public static final int requested_time = 2131823801;
    /**
     * Names are declared in character-code order, and the initialised values rise strictly in that
     * same order, so no two values in this run are equal. requested_time (2131823801) comes before
     * requested_time_x (2131823802) because the shorter name is a prefix of the longer one.
     */
    public static final int requested_time_x = 2131823802;
    public static final int required_mark = 2131823803;
    public static final int reroute = 2131823804;
    public static final int reschedule_time = 2131823805;
    public static final int reset = 2131823806;
    public static final int reshoot = 2131823807;
    public static final int residential_mailboxes = 2131823808;
    public static final int resolve = 2131823809;
    public static final int resolve_ticket = 2131823810;
    public static final int resolve_ticket_success = 2131823811;
    public static final int resubmit = 2131823812;
    public static final int retake = 2131823813;
    public static final int return_fee = 2131823814;
    public static final int return_mode_pending = 2131823815;
    public static final int return_msg_confirm_cod_return_offline = 2131823816;
    public static final int return_msg_confirm_return_offline = 2131823817;
    public static final int return_now = 2131823818;
    public static final int return_order_accepted = 2131823819;
    public static final int return_order_added_to_todo = 2131823820;
    public static final int return_por_status_pending_upload = 2131823821;
    public static final int return_por_status_uploading = 2131823822;
    public static final int return_title_return_offline = 2131823823;
    public static final int return_to_hub = 2131823824;
    public static final int returned = 2131823825;
    public static final int returned_time = 2131823826;
    public static final int review_contract = 2131823827;
    public static final int revise = 2131823828;
    public static final int rg_duplication_check_failed = 2131823829;
    /**
     * The values are not contiguous. rg_duplication_check_failed is 2131823829 and riser is
     * 2131823832, a step of 3. Never derive an ID by adding an offset to a neighbouring constant;
     * refer to each one by name.
     */
    public static final int riser = 2131823832;
    /**
     * This step is 5, from 2131823832 to 2131823837. Arithmetic based on position across this run
     * would land on numbers that no name here holds.
     */
    public static final int route_generating = 2131823837;
    public static final int route_generating_percent = 2131823838;
    public static final int route_loaded = 2131823839;
    public static final int rsf_amount = 2131823840;
    public static final int rts_hint_multiple_parcels_confirmation = 2131823841;
    public static final int rts_hint_recipient_photo_no_one = 2131823842;
    public static final int rts_hint_recipient_photo_seller = 2131823843;
    public static final int rts_hint_recipient_photo_someone = 2131823844;
    public static final int rts_hint_recipient_remark_family_number = 2131823845;
    public static final int rts_hint_recipient_remark_friend = 2131823846;
    public static final int rts_hint_recipient_remark_neighbor = 2131823847;
    public static final int rts_hint_recipient_remark_no_one = 2131823848;
    public static final int rts_hint_recipient_remark_others = 2131823849;
    public static final int rts_hint_recipient_remark_receptionist = 2131823850;
    public static final int rts_hint_recipient_remark_security = 2131823851;
    public static final int rts_hint_recipient_remark_seller = 2131823852;
    public static final int rts_msg_qrcode_tip = 2131823853;
    public static final int rts_msg_task_status_error = 2131823854;
    public static final int rts_title_on_hold = 2131823855;
    public static final int rts_title_proof_of_return = 2131823856;
    public static final int rts_title_return_details = 2131823857;
    public static final int rts_title_return_task_id = 2131823858;
    public static final int rts_title_returned = 2131823859;
    public static final int rts_title_todo = 2131823860;
    public static final int same_cpf_over_times = 2131823861;
    public static final int same_cpf_over_times_tally = 2131823862;
    public static final int sat = 2131823863;
    public static final int save_qr_code = 2131823864;
    public static final int scan;
    public static final int scan_back_exit_confirm = 2131823866;
    public static final int scan_barcode_by_external = 2131823867;
    public static final int scan_by_order = 2131823868;
    public static final int scan_delete_hint = 2131823869;
    public static final int scan_detail = 2131823870;
    public static final int scan_fail = 2131823871;
    public static final int scan_fail_at_hint = 2131823872;
    public static final int scan_input_code_move_here = 2131823873;
    public static final int scan_order_exit_hint = 2131823874;
    public static final int scan_parcel_barcode = 2131823875;
    public static final int scan_processing = 2131823876;
    public static final int scan_progress = 2131823877;
    public static final int scan_record_save = 2131823878;
    public static final int scan_result = 2131823879;
    public static final int scan_retry = 2131823880;
    /**
     * scan_retry is 2131823880 and scan_success is 2131823882. No name in this run holds
     * 2131823881.
     */
    public static final int scan_success = 2131823882;
    public static final int scan_time = 2131823883;
    public static final int scan_total = 2131823884;
    public static final int scanned_orders = 2131823885;
    public static final int scanned_orders_lowercase = 2131823886;
    public static final int scanner_auto_hint = 2131823887;
    public static final int scheme_instruction = 2131823888;
    public static final int seal_code = 2131823889;
    public static final int search = 2131823890;
    public static final int search_input_hint = 2131823891;
    public static final int search_menu_title = 2131823892;
    public static final int search_result = 2131823893;
    public static final int search_type_address = 2131823894;
    public static final int search_type_name = 2131823895;
    public static final int search_type_order_id = 2131823896;
    public static final int search_type_phone_number = 2131823897;
    public static final int searching_qs_code = 2131823898;
    public static final int security_staff = 2131823899;
    public static final int see_detail = 2131823900;
    public static final int see_more = 2131823901;
    public static final int see_now = 2131823902;
    public static final int select = 2131823903;
    public static final int select_all = 2131823904;
    public static final int select_date = 2131823905;
    public static final int select_date_range = 2131823906;
    public static final int select_delivery_method = 2131823907;
    public static final int select_issue_type = 2131823908;
    public static final int select_parcels_return_ship_hint = 2131823909;
    public static final int select_parcels_ship_hint = 2131823910;
    public static final int select_payment_channel = 2131823911;
    public static final int select_points = 2131823912;
    public static final int select_reason;
    public static final int select_receive_type = 2131823914;
    public static final int select_recipient_relationship = 2131823915;
    public static final int select_recipient_type = 2131823916;
    public static final int select_remark_hint = 2131823917;
    public static final int select_station = 2131823918;
    public static final int select_tasks = 2131823919;
    public static final int select_time = 2131823920;
    public static final int select_transfer_type = 2131823921;
    public static final int select_trip_hint = 2131823922;
    public static final int select_vehicle_type = 2131823923;
    public static final int select_vehicle_type_trip = 2131823924;
    public static final int select_yes = 2131823925;
    public static final int selected = 2131823926;
    public static final int selected_with_colon = 2131823927;
    public static final int seller = 2131823928;
    public static final int seller_information = 2131823929;
    public static final int seller_information_redirect = 2131823930;
    public static final int seller_information_reverse_logistics = 2131823931;
    public static final int seller_location = 2131823932;
    public static final int seller_name_tn = 2131823933;
    public static final int seller_name_tn_redirect = 2131823934;
    public static final int seller_name_tn_reverse_logistics = 2131823935;
    public static final int seller_signature = 2131823936;
    public static final int seller_signature_redirect = 2131823937;
    public static final int seller_signature_reverse_logistics = 2131823938;
    public static final int seller_signature_sea = 2131823939;
    public static final int seller_tier = 2131823940;
    public static final int send_message = 2131823941;
    public static final int send_msg_hint = 2131823942;
    public static final int sender = 2131823943;
    public static final int sender_name = 2131823944;
    public static final int sender_weight = 2131823945;
    /**
     * sender_weight is 2131823945 and server_error is 2131823950, so four numbers between them
     * belong to no name in this run.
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
     * 2131823965 is skipped between settlement_successful and share_apk.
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
    /**
     * The order compares character codes and ignores locale or case folding. "P" (0x50) sorts
     * before "_" (0x5F), so shopeePay_collection comes ahead of shopee_pament_settlement and holds
     * the lower value. Field names are case-sensitive, so shopeePay_collection and shopee_pay are
     * separate constants and each needs its exact spelling.
     */
    public static final int shopeePay_collection = 2131823979;
    public static final int shopeePay_guide_button_hint = 2131823980;
    public static final int shopeePay_guide_content = 2131823981;
    public static final int shopeePay_guide_title = 2131823982;
    public static final int shopee_pament_settlement = 2131823983;
    public static final int shopee_pay = 2131823984;
    public static final int shopee_pay_api_error_hint = 2131823985;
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
    public static final int shopeepay_collection_leave_hint = 2131823998;
    public static final int shopeepay_nmid = 2131823999;
    public static final int sign_now = 2131824000;
    public static final int signatory = 2131824001;
    public static final int signatory_hint = 2131824002;
    public static final int signature = 2131824003;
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
     * 2131824033 is skipped after smart_sequence_recommend_sort_bubble_hint (2131824032).
     */
    public static final int smart_sequence_scan_no_order_error = 2131824034;
    public static final int smart_sequence_sequence_scan_hint = 2131824035;
    public static final int smart_sequence_single_delivering_order_hint = 2131824036;
    /**
     * 2131824037 is skipped between smart_sequence_single_delivering_order_hint and solve.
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
     * 2131824058 is skipped between start_pickup (2131824057) and start_scan (2131824059).
     */
    public static final int start_scan = 2131824059;
    public static final int start_shopee_pay = 2131824060;
    public static final int start_shopee_pay_pickup = 2131824061;
    public static final int start_task = 2131824062;
    public static final int start_transfer = 2131824063;
    public static final int start_transfer_parcel = 2131824064;
    public static final int start_transfer_parcel_capital = 2131824065;
    public static final int station;
    public static final int station_handover_hint = 2131824067;
    public static final int station_name = 2131824068;
    public static final int station_refresh = 2131824069;
    public static final int station_signature = 2131824070;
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
    public static final int stop_x = 2131824093;
    public static final int stops_without_geolocation_hint = 2131824094;
    public static final int storage_point_of_office_building = 2131824095;
    /**
     * 2131824096 is skipped between storage_point_of_office_building and
     * string_receiver_remark_point.
     */
    public static final int string_receiver_remark_point = 2131824097;
    public static final int sub_title_assigned_hub = 2131824098;
    public static final int sub_title_handover_to = 2131824099;
    public static final int sub_title_item = 2131824100;
    public static final int submit = 2131824101;
    public static final int submit_and_scan_again = 2131824102;
    public static final int submit_complete = 2131824103;
    public static final int submit_evidence = 2131824104;
    public static final int submit_for_approval = 2131824105;
    public static final int submit_new_ticket = 2131824106;
    public static final int submit_on_hold_complete = 2131824107;
    public static final int submit_success = 2131824108;
    public static final int submit_successfully = 2131824109;
    public static final int submitted_at = 2131824110;
    public static final int submitted_failed = 2131824111;
    public static final int submitting = 2131824112;
    public static final int success;
    public static final int successful = 2131824114;
    public static final int sun = 2131824115;
    public static final int suspend_cod_tips = 2131824116;
    public static final int switch_to_cash = 2131824117;
    public static final int symbol_dash = 2131824118;
    public static final int symbol_slash = 2131824119;
    public static final int system_error;
    /**
     * Upper-case letters sort before lower-case ones, so tag_RR comes ahead of tag_asf and holds
     * the lower value (2131824127 against 2131824128).
     */
    public static final int tag_RR = 2131824127;
    public static final int tag_asf = 2131824128;
    public static final int tag_asf_collection = 2131824129;
    public static final int tag_assistant = 2131824130;
    public static final int tag_buyer_must_receive = 2131824131;
    public static final int tag_call = 2131824132;
    public static final int tag_cod = 2131824133;
    public static final int tag_collect = 2131824134;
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
    public static final int tag_non_shopee = 2131824150;
    public static final int tag_normal = 2131824151;
    public static final int tag_not_collect = 2131824152;
    public static final int tag_on_hold_or_delivered = 2131824153;
    public static final int tag_ongoing = 2131824154;
    public static final int tag_paied = 2131824155;
    public static final int tag_pending_signature = 2131824156;
    public static final int tag_ph_mutual_check = 2131824157;
    public static final int tag_picking_up = 2131824158;
    public static final int tag_picking_up_no_translate = 2131824159;
    public static final int tag_prioritize = 2131824160;
    public static final int tag_receiver_pay = 2131824161;
    public static final int tag_receptionist = 2131824162;
    public static final int tag_reschedule = 2131824163;
    public static final int tag_return = 2131824164;
    public static final int tag_rsf = 2131824165;
    public static final int tag_same_buyer = 2131824166;
    public static final int tag_seller_return = 2131824167;
    public static final int tag_sender_pay = 2131824168;
    public static final int tag_shopee = 2131824169;
    public static final int tag_sp = 2131824170;
    public static final int tag_suspended = 2131824171;
    public static final int tag_terminated = 2131824172;
    public static final int tag_transfer = 2131824173;
    public static final int tag_tw_mutual_check = 2131824174;
    public static final int tag_urgent = 2131824175;
    public static final int tag_vn_mutual_check = 2131824176;
    public static final int tagalog = 2131824177;
    public static final int task = 2131824178;
    public static final int task_accept_success = 2131824179;
    public static final int task_detail = 2131824180;
    public static final int task_detail_order_list = 2131824181;
    public static final int task_details_below = 2131824182;
    public static final int task_disable_success = 2131824183;
    public static final int task_hand_over_success = 2131824184;
    public static final int task_has_been_assigned = 2131824185;
    public static final int task_id = 2131824186;
    public static final int task_info = 2131824187;
    public static final int task_no_order = 2131824188;
    public static final int task_not_accepted = 2131824189;
    public static final int task_on_hold = 2131824190;
    public static final int task_pending = 2131824191;
    public static final int task_pick_up_success = 2131824192;
    public static final int task_pickup_success = 2131824193;
    public static final int task_reject_success = 2131824194;
    public static final int task_success = 2131824195;
    public static final int task_total = 2131824196;
    public static final int telephone_prefix = 2131824197;
    public static final int template_fractional = 2131824198;
    /**
     * template_fractional is 2131824198 and text_connect_network is 2131824200, so no name in this
     * run holds 2131824199.
     */
    public static final int text_connect_network = 2131824200;
    public static final int text_delivery_grouping_create_group_dialog_hint = 2131824201;
    public static final int text_delivery_grouping_create_group_dialog_msg = 2131824202;
    public static final int text_delivery_grouping_create_group_dialog_title = 2131824203;
    public static final int text_delivery_move_orders_into_folder_tips = 2131824204;
    public static final int text_dialog_filter_urgent_sla = 2131824205;
    public static final int text_dialog_lm_work_flow_hint = 2131824206;
    public static final int text_dialog_pickup_work_flow_hint = 2131824207;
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
}

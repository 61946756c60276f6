package com.dalveren.sc.leave;

/**
 * Holds int ids for string resources as named constants, listed in ascending name order. The
 * values rise with the names, so each entry is larger than the one above it. The class is final,
 * so it cannot be subclassed to add or shadow ids.
 */
public final class StringResourceIds {
    /**
     * Every field here is a static final int set to a literal, which makes it a compile-time
     * constant. Java copies its value into each class that reads it. If one of these numbers
     * changes, every class that uses it must be recompiled, or it keeps the old value.
     */
    public static final int freelancer_terms_vn_title_1_21 = 2131821950;
    public static final int freelancer_terms_vn_title_1_3 = 2131821951;
    public static final int freelancer_terms_vn_title_1_4 = 2131821952;
    public static final int freelancer_terms_vn_title_1_5 = 2131821953;
    public static final int freelancer_terms_vn_title_1_6 = 2131821954;
    public static final int freelancer_terms_vn_title_1_7 = 2131821955;
    public static final int freelancer_terms_vn_title_1_8 = 2131821956;
    public static final int freelancer_terms_vn_title_1_9 = 2131821957;
    /**
     * From here on, neighbouring names often differ by exactly 1 (fri is 2131821958 and front_gate
     * is 2131821959). Treat that as something that happens, not a rule. Do not get one id by
     * adding an offset to another, because the gaps further down break that.
     */
    public static final int fri = 2131821958;
    public static final int front_gate = 2131821959;
    /**
     * This skips from 2131821959 to 2131821962, so 2131821960 and 2131821961 belong to no name in
     * this class. Arithmetic from front_gate to reach function would land on an id that is not
     * listed here.
     */
    public static final int function = 2131821962;
    public static final int gallery = 2131821963;
    public static final int general = 2131821966;
    /**
     * The name is kept as it stands. Callers refer to it by this exact spelling, so changing it
     * means changing every reference, even though the value stays 2131821967.
     */
    public static final int genfence_still_at_station = 2131821967;
    public static final int geofence_back = 2131821968;
    public static final int geofence_check_in_location_unavailable = 2131821969;
    public static final int geofence_check_in_out_of_range = 2131821970;
    public static final int geofence_check_in_pre_valid_geo = 2131821971;
    public static final int geofence_check_in_pre_valid_time = 2131821972;
    public static final int geofence_check_in_station = 2131821973;
    public static final int geofence_check_out_popup_pre_valid_geo = 2131821974;
    public static final int geofence_check_out_popup_pre_valid_time = 2131821975;
    public static final int geofence_check_out_pre_valid_geo = 2131821976;
    public static final int geofence_check_out_pre_valid_time = 2131821977;
    public static final int geofence_check_out_station = 2131821978;
    public static final int geofence_check_station_failed = 2131821979;
    public static final int geofence_check_unknown_station = 2131821980;
    public static final int geofence_confirm_arrival = 2131821981;
    public static final int geofence_depart_successful = 2131821982;
    public static final int geofence_get_next_station_fail = 2131821983;
    public static final int geofence_get_next_station_successful = 2131821984;
    public static final int geofence_have_arrived = 2131821985;
    public static final int geofence_have_departed = 2131821986;
    public static final int geofence_in_range = 2131821987;
    public static final int geofence_latlong_invalid = 2131821988;
    public static final int geofence_left_station = 2131821989;
    public static final int geofence_location_notification = 2131821990;
    public static final int geofence_next_station_error = 2131821991;
    public static final int geofence_no_record_found = 2131821992;
    public static final int geofence_out_of_range = 2131821993;
    public static final int geofence_system = 2131821994;
    public static final int geofence_system_message_another_driver_depart = 2131821995;
    public static final int geofence_system_message_system_depart = 2131821996;
    public static final int geofence_update_status_success = 2131821997;
    public static final int get_order_info_error = 2131821998;
    public static final int give_up = 2131821999;
    public static final int gms_services = 2131822000;
    public static final int go = 2131822001;
    public static final int go_pin = 2131822002;
    public static final int go_to_my_task = 2131822003;
    public static final int go_to_pending_orders = 2131822004;
    public static final int go_to_scan = 2131822005;
    public static final int go_to_signature = 2131822006;
    public static final int go_to_to_do_task = 2131822007;
    public static final int go_to_to_pick_up_task = 2131822008;
    /**
     * This jumps from 2131822008 to 2131822012, a gap of three unlisted values after
     * go_to_to_pick_up_task.
     */
    public static final int google_gps_error = 2131822012;
    /**
     * This is only the id of a string resource, 2131822013. The text behind it is not stored in
     * this class.
     */
    public static final int google_maps_key = 2131822013;
    /**
     * got_it and got_it_second have separate ids, 2131822015 and 2131822016. Similar names do not
     * share a value, so the right one has to be picked explicitly.
     */
    public static final int got_it = 2131822015;
    public static final int got_it_second = 2131822016;
    public static final int guide_menu_ticket = 2131822018;
    public static final int guide_transfer = 2131822019;
    public static final int guide_transfer_detail = 2131822020;
    public static final int hand_over = 2131822021;
    public static final int handed_over_order = 2131822022;
    public static final int handover_detail = 2131822023;
    public static final int handover_empty_tip = 2131822024;
    public static final int handover_format_single_task = 2131822025;
    public static final int handover_hint = 2131822026;
    public static final int handover_offline_tips = 2131822027;
    public static final int handover_on_hold_reason = 2131822028;
    public static final int handover_onhold = 2131822029;
    public static final int handover_onhold_format_single_task = 2131822030;
    public static final int handover_onhold_hint = 2131822031;
    public static final int handover_order = 2131822032;
    public static final int handover_order_list = 2131822033;
    public static final int handover_order_number = 2131822034;
    public static final int handover_parcel = 2131822035;
    public static final int handover_process = 2131822036;
    public static final int handover_proof = 2131822037;
    public static final int handover_scan_detal = 2131822038;
    public static final int handover_scan_orders = 2131822039;
    public static final int handover_scan_tip = 2131822040;
    public static final int handover_scanned = 2131822041;
    public static final int handover_task = 2131822042;
    public static final int handover_to = 2131822043;
    public static final int handover_to_driver = 2131822044;
    public static final int handover_to_scan = 2131822045;
    public static final int handover_to_station = 2131822046;
    public static final int have_no_scan_orders = 2131822047;
    public static final int help_notice = 2131822049;
    public static final int hide_bottom_view_on_scroll_behavior = 2131822050;
    public static final int hint_account_number = 2131822051;
    public static final int hint_admin_call = 2131822052;
    public static final int hint_as_receiver = 2131822053;
    public static final int hint_as_transfer = 2131822054;
    public static final int hint_at_type = 2131822055;
    public static final int hint_authorize_permission = 2131822056;
    public static final int hint_bank_account_full_name = 2131822057;
    public static final int hint_bank_name = 2131822058;
    public static final int hint_cancel = 2131822059;
    public static final int hint_cancel_download = 2131822060;
    public static final int hint_cancel_submitting_issue_ticket = 2131822061;
    public static final int hint_cancel_submitting_ticket = 2131822062;
    public static final int hint_cancel_transfer_parcel = 2131822063;
    public static final int hint_change_scanner = 2131822064;
    public static final int hint_change_validation_method = 2131822065;
    public static final int hint_clock_out = 2131822066;
    public static final int hint_complete_driver_identification = 2131822067;
    public static final int hint_completed_time = 2131822068;
    public static final int hint_confirm = 2131822069;
    public static final int hint_confirm_exit_pin = 2131822070;
    public static final int hint_contact_support_team = 2131822071;
    public static final int hint_contactless_delivery = 2131822072;
    public static final int hint_delete_video = 2131822073;
    /**
     * The singular and _plural entries are two independent ids that happen to sit next to each
     * other (2131822074 and 2131822075). Each one has to be referenced by name.
     */
    public static final int hint_delivered_order_successfully = 2131822074;
    public static final int hint_delivered_order_successfully_plural = 2131822075;
    public static final int hint_delivery_proof_buyer = 2131822076;
    public static final int hint_delivery_proof_no_one = 2131822077;
    /**
     * The base, _redirect and _reverse_logistics variants each have their own id, here 2131822077,
     * 2131822078 and 2131822079. Nothing in this class maps one variant to another.
     */
    public static final int hint_delivery_proof_no_one_redirect = 2131822078;
    public static final int hint_delivery_proof_no_one_reverse_logistics = 2131822079;
    public static final int hint_delivery_scan_dup = 2131822080;
    public static final int hint_delivery_scan_wrong_locker = 2131822081;
    public static final int hint_delivery_scan_wrong_locker_status = 2131822082;
    public static final int hint_details = 2131822083;
    public static final int hint_do_not_have_lsp_account = 2131822084;
    public static final int hint_downgrade_now = 2131822085;
    public static final int hint_downloaded = 2131822086;
    public static final int hint_file_broken = 2131822087;
    public static final int hint_finish_locker_task = 2131822088;
    public static final int hint_forward = 2131822089;
    public static final int hint_forward_order = 2131822090;
    public static final int hint_freelancer_job_availability = 2131822091;
    public static final int hint_general = 2131822092;
    public static final int hint_get_redirect_url_error = 2131822093;
    public static final int hint_get_selectable_bank_fail = 2131822094;
    public static final int hint_go_pin = 2131822095;
    public static final int hint_have_pending_jobs = 2131822096;
    public static final int hint_help_pin = 2131822097;
    public static final int hint_high_value_parcel_need_delivered_one_by_one = 2131822098;
    public static final int hint_incentives_points = 2131822099;
    public static final int hint_input_correct_building_name = 2131822100;
    public static final int hint_input_correct_building_name_redirect = 2131822101;
    public static final int hint_input_correct_building_name_reverse_logistics = 2131822102;
    public static final int hint_input_correct_street_name = 2131822103;
    public static final int hint_input_correct_street_name_redirect = 2131822104;
    public static final int hint_input_correct_street_name_reverse_logistics = 2131822105;
    public static final int hint_input_delivery_detail = 2131822106;
    public static final int hint_input_job_title = 2131822107;
    public static final int hint_input_on_hold_detail = 2131822108;
    public static final int hint_input_recipient_name = 2131822109;
    public static final int hint_input_seller_name = 2131822110;
    public static final int hint_input_spx_tn = 2131822111;
    public static final int hint_input_spx_tn_or_scan = 2131822112;
    public static final int hint_input_tracking_number = 2131822113;
    public static final int hint_input_vehicle_number = 2131822114;
    public static final int hint_install = 2131822115;
    public static final int hint_install_unknown_source_app_permission = 2131822116;
    public static final int hint_installation = 2131822117;
    public static final int hint_last_mile_search = 2131822118;
    public static final int hint_last_mile_search_redirect = 2131822119;
    public static final int hint_last_mile_search_reverse_logistics = 2131822120;
    public static final int hint_lh_trip_number = 2131822121;
    public static final int hint_line_haul_search = 2131822122;
    public static final int hint_link_to_my_account = 2131822123;
    public static final int hint_locate_to_center = 2131822124;
    public static final int hint_locker_delivery = 2131822125;
    public static final int hint_locker_retrieval = 2131822126;
    public static final int hint_locker_scan_parcels = 2131822127;
    public static final int hint_lsp_no_onhold_parcel = 2131822128;
    public static final int hint_lsp_reset_pin_of_key = 2131822129;
    public static final int hint_multiple_parcels_confirmation = 2131822130;
    public static final int hint_multiple_scan = 2131822131;
    public static final int hint_new_version_size = 2131822132;
    public static final int hint_no_more_lsp_driver = 2131822133;
    public static final int hint_no_new_version = 2131822134;
    public static final int hint_not_allowed_to_scan_at = 2131822135;
    public static final int hint_not_allowed_to_scan_lt = 2131822136;
    public static final int hint_not_greyscale = 2131822137;
    public static final int hint_on_hold_take_photo = 2131822138;
    public static final int hint_on_one_input_delivery_detail = 2131822139;
    public static final int hint_on_one_recipient_take_photo = 2131822140;
    public static final int hint_onhold_order_successfully = 2131822141;
    public static final int hint_onhold_order_successfully_plural = 2131822142;
    public static final int hint_p2p_order_delivered = 2131822143;
    public static final int hint_p2p_order_returned = 2131822144;
    public static final int hint_p2p_pickup_photo = 2131822145;
    public static final int hint_p2p_pickup_proof = 2131822146;
    public static final int hint_p2p_pickup_remark = 2131822147;
    public static final int hint_p2p_return_photo = 2131822148;
    public static final int hint_p2p_return_proof = 2131822149;
    public static final int hint_p2p_return_remark = 2131822150;
    public static final int hint_payment_period = 2131822151;
    public static final int hint_pending_order_amount = 2131822152;
    public static final int hint_period = 2131822153;
    public static final int hint_permission = 2131822154;
    public static final int hint_permission_placeholder = 2131822155;
    public static final int hint_photos_not_found = 2131822156;
    public static final int hint_pickup_search = 2131822157;
    public static final int hint_pickup_search_and_pup_name = 2131822158;
    public static final int hint_pickup_search_redirect = 2131822159;
    public static final int hint_pickup_search_reverse_logistics = 2131822160;
    public static final int hint_pin_at_map = 2131822161;
    public static final int hint_pin_at_map_redirect = 2131822162;
    public static final int hint_pin_at_map_reverse_logistics = 2131822163;
    public static final int hint_pin_correct = 2131822164;
    public static final int hint_please_input = 2131822165;
    public static final int hint_quick_pickup_scan = 2131822166;
    public static final int hint_quick_pickup_search = 2131822167;
    public static final int hint_reason = 2131822168;
    public static final int hint_receiver_multiple_parcels_confirmation = 2131822169;
    public static final int hint_receiver_specific_multiple_parcels_confirmation = 2131822170;
    public static final int hint_recipient_photo_buyer = 2131822171;
    public static final int hint_recipient_photo_no_one = 2131822172;
    public static final int hint_recipient_photo_no_one_redirect = 2131822173;
    public static final int hint_recipient_photo_no_one_reverse_logistics = 2131822174;
    public static final int hint_recipient_photo_someone = 2131822175;
    public static final int hint_recipient_remark_buyer = 2131822176;
    public static final int hint_recipient_remark_family_number = 2131822177;
    public static final int hint_recipient_remark_family_number_redirect = 2131822178;
    public static final int hint_recipient_remark_family_number_reverse_logistics = 2131822179;
    public static final int hint_recipient_remark_friend = 2131822180;
    public static final int hint_recipient_remark_neighbor = 2131822181;
    public static final int hint_recipient_remark_no_one = 2131822182;
    public static final int hint_recipient_remark_others = 2131822183;
    public static final int hint_recipient_remark_others_redirect = 2131822184;
    public static final int hint_recipient_remark_others_reverse_logistics = 2131822185;
    public static final int hint_recipient_remark_receptionist = 2131822186;
    public static final int hint_recipient_remark_security = 2131822187;
    public static final int hint_recipient_take_photo = 2131822188;
    public static final int hint_recipient_take_x_photos = 2131822189;
    public static final int hint_recommend_correct = 2131822190;
    public static final int hint_remarks = 2131822191;
    public static final int hint_required_contactless_delivery = 2131822192;
    public static final int hint_retrieval_order_successfully = 2131822193;
    public static final int hint_retrieval_order_successfully_plural = 2131822194;
    public static final int hint_retry_download = 2131822195;
    public static final int hint_return = 2131822196;
    public static final int hint_return_in_low_case = 2131822197;
    public static final int hint_return_order = 2131822198;
    public static final int hint_return_order_in_recommend_sort = 2131822199;
    public static final int hint_return_search = 2131822200;
    public static final int hint_scan_by_external_device = 2131822201;
    public static final int hint_scan_code = 2131822202;
    public static final int hint_scan_failed = 2131822203;
    public static final int hint_search_input_exceed_max = 2131822204;
    public static final int hint_search_print_order = 2131822205;
    public static final int hint_search_result_no_found = 2131822206;
    public static final int hint_select_city = 2131822207;
    public static final int hint_select_district = 2131822208;
    public static final int hint_select_multiple_leave_confirm = 2131822209;
    public static final int hint_select_province = 2131822210;
    public static final int hint_select_sub_district = 2131822211;
    public static final int hint_share_apk = 2131822212;
    public static final int hint_silence_update = 2131822213;
    public static final int hint_submit_ticket = 2131822214;
    public static final int hint_take_a_photo = 2131822215;
    public static final int hint_ticket_take_photo = 2131822216;
    public static final int hint_transaction_id = 2131822217;
    public static final int hint_transaction_time = 2131822218;
    public static final int hint_transfer_order_text = 2131822219;
    public static final int hint_transfer_search = 2131822220;
    public static final int hint_type = 2131822221;
    public static final int hint_update = 2131822222;
    public static final int hint_update_later = 2131822223;
    public static final int hint_update_now = 2131822224;
    public static final int hint_updating = 2131822225;
    public static final int hint_upgrade_to_new_version = 2131822226;
    public static final int hint_upload_bank_receipt = 2131822227;
    public static final int hint_upload_profile_photo = 2131822228;
    public static final int hint_upload_vehicle_info = 2131822229;
    public static final int hint_version_no = 2131822230;
    public static final int hint_version_size = 2131822231;
    public static final int hint_video_enough_space = 2131822232;
    public static final int hint_video_give_up = 2131822233;
    public static final int hint_video_max_time = 2131822234;
    public static final int hint_video_min_time = 2131822235;
    public static final int hint_video_record_time_short = 2131822236;
    public static final int history = 2131822237;
    public static final int history_data = 2131822238;
    /**
     * The next entry skips 2131822240, so home_driver_profile is 2131822241 and not 2131822240.
     */
    public static final int home_account_name_and_id = 2131822239;
    public static final int home_driver_profile = 2131822241;
    public static final int home_driver_profile_bank_information = 2131822242;
    public static final int home_driver_profile_contact_number = 2131822243;
    public static final int home_driver_profile_contract_type = 2131822244;
    public static final int home_driver_profile_driver_function = 2131822245;
    public static final int home_driver_profile_driver_group = 2131822246;
    public static final int home_driver_profile_license_number = 2131822247;
    public static final int home_driver_profile_license_type = 2131822248;
    public static final int home_driver_profile_name = 2131822249;
    public static final int home_driver_profile_passport_id = 2131822250;
    public static final int home_driver_profile_vehicle_type = 2131822251;
    public static final int home_hint_input_report_error_reason = 2131822252;
    /**
     * Ids 2131822253 to 2131822262 are not listed, so this entry is 11 above the previous one.
     */
    public static final int home_msg_same_content = 2131822263;
    /**
     * This is 2131822267, four above home_msg_same_content, and it is followed directly by
     * home_tag_prev at 2131822268.
     */
    public static final int home_tag_dash_with_space = 2131822267;
    public static final int home_tag_prev = 2131822268;
    /**
     * There is a gap of 18 here, from 2131822268 to 2131822287, and no names are listed in
     * between.
     */
    public static final int home_workforce_check_available = 2131822287;
    public static final int home_workforce_check_in_cool_down_text = 2131822288;
    public static final int home_workforce_check_in_error_network = 2131822289;
    public static final int home_workforce_check_in_fail = 2131822290;
    public static final int home_workforce_check_in_fake_gps_content = 2131822291;
    public static final int home_workforce_check_in_fake_gps_title = 2131822292;
    public static final int home_workforce_check_in_no_gps_content = 2131822293;
    public static final int home_workforce_check_in_no_gps_title = 2131822294;
    public static final int home_workforce_check_in_successful = 2131822295;
    public static final int home_workforce_check_in_warning_fake_gps = 2131822296;
    public static final int home_workforce_check_in_warning_no_gps = 2131822297;
    public static final int home_workforce_check_out_fail = 2131822298;
    public static final int home_workforce_check_out_successful = 2131822299;
    public static final int home_workforce_clock_in = 2131822300;
    public static final int home_workforce_clock_in_entered = 2131822301;
    public static final int home_workforce_clock_in_exited = 2131822302;
    public static final int home_workforce_clock_out = 2131822303;
    public static final int home_workforce_empty_check_history = 2131822304;
    public static final int home_workforce_entered = 2131822305;
    public static final int home_workforce_entered_or_exited = 2131822306;
    public static final int home_workforce_exited = 2131822307;
    /**
     * The _new and unsuffixed forms of the same name are separate ids (2131822308 and 2131822309).
     * Switching between them means changing the constant that is referenced.
     */
    public static final int home_workforce_history_check_history_empty = 2131822308;
    public static final int home_workforce_history_check_history_empty_new = 2131822309;
    public static final int home_workforce_no_slot = 2131822310;
    public static final int home_workforce_slot = 2131822311;
    public static final int home_workforce_slot_reference_hint = 2131822312;
    public static final int home_workforce_slot_today = 2131822313;
    public static final int home_workforce_take_attendance = 2131822314;
    public static final int home_workforce_take_attendance_new = 2131822315;
    public static final int housemate = 2131822316;
    public static final int icon_content_description = 2131822317;
    public static final int ignore = 2131822318;
    public static final int ihs_ticket_id = 2131822319;
    public static final int illegal_rg = 2131822320;
    public static final int important = 2131822321;
    public static final int important_notice = 2131822322;
    public static final int important_notice_msg = 2131822323;
    public static final int important_notification = 2131822324;
    public static final int important_notification_amount = 2131822325;
    public static final int important_notification_view_detail = 2131822326;
    public static final int important_notification_view_detail_hint = 2131822327;
    public static final int improve_to_meet_target = 2131822328;
    public static final int in_payment_wait = 2131822329;
    public static final int in_progress = 2131822330;
    public static final int inbounded = 2131822331;
    public static final int incentive_order_detail = 2131822332;
    public static final int incentives = 2131822333;
    public static final int incentives_delivery_points = 2131822334;
    public static final int incentives_pickup_points = 2131822335;
    public static final int incentives_points = 2131822336;
    public static final int incentives_return_points = 2131822337;
    public static final int incentives_total_points = 2131822338;
    public static final int income = 2131822339;
    /**
     * This skips 2131822340. After indonesia, input also skips three values and starts at
     * 2131822345.
     */
    public static final int indonesia = 2131822341;
    public static final int input = 2131822345;
    public static final int input_cap = 2131822346;
    public static final int input_code = 2131822347;
    public static final int input_content_hint = 2131822348;
    public static final int input_cpf_hint = 2131822349;
    public static final int input_remark_content_hint = 2131822350;
    public static final int input_rg_hint = 2131822351;
    public static final int input_seal_info = 2131822352;
    public static final int instructed_not_call = 2131822353;
    public static final int instructed_not_call_confirm = 2131822354;
    /**
     * This jumps from 2131822354 to 2131822360, so five values are unlisted after
     * instructed_not_call_confirm.
     */
    public static final int insufficient_time = 2131822360;
    public static final int interception = 2131822361;
    public static final int internal_error;
    public static final int invalid_barcode = 2131822363;
    public static final int invalid_count = 2131822364;
    public static final int invalid_cpf = 2131822365;
    public static final int invalid_district = 2131822366;
    /**
     * 2131822367 is not listed. invalid_district is 2131822366 and invalid_geo_tips is 2131822368.
     */
    public static final int invalid_geo_tips = 2131822368;
    public static final int invalid_handshake_tips = 2131822369;
    public static final int invalid_task_status = 2131822370;
    public static final int invalid_tracking_number = 2131822371;
    public static final int invoice_validation = 2131822372;
    public static final int issue_ticket_hint = 2131822373;
    public static final int issue_ticket_progress = 2131822374;
    public static final int issue_ticket_reply_hint = 2131822375;
    public static final int issue_ticket_subtype_driver = 2131822376;
    public static final int issue_ticket_subtype_operator = 2131822377;
    public static final int issues_type = 2131822378;
    public static final int item_view_role_description = 2131822379;
    public static final int keep_request = 2131822380;
    public static final int key_metric = 2131822381;
    public static final int keyword = 2131822382;
    /**
     * This is the largest gap in the class. keyword is 2131822382 and label_default_scanner is
     * 2131822483, 101 higher. The two label_ entries that follow are consecutive again.
     */
    public static final int label_default_scanner = 2131822483;
    public static final int label_signing = 2131822484;
}

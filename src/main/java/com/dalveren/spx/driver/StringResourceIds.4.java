package com.dalveren.spx.driver;

// String resource IDs.
public final class StringResourceIds {
    /**
     * Every field is a static final int set to a literal, so each is a compile-time constant that
     * the Java compiler copies into every class that reads it. A changed number here reaches
     * callers only once they are recompiled as well. Entries are listed in ascending name order,
     * and the values rise with that order.
     */
    public static final int freelancer_terms_text_1_1_1 = 2131821903;
    public static final int freelancer_terms_text_1_2_1 = 2131821904;
    public static final int freelancer_terms_text_1_3_1 = 2131821905;
    public static final int freelancer_terms_text_1_4_1 = 2131821906;
    public static final int freelancer_terms_text_2_1 = 2131821907;
    public static final int freelancer_terms_title = 2131821908;
    public static final int freelancer_terms_title_1 = 2131821909;
    public static final int freelancer_terms_title_1_1 = 2131821910;
    public static final int freelancer_terms_title_1_2 = 2131821911;
    public static final int freelancer_terms_title_1_3 = 2131821912;
    public static final int freelancer_terms_title_1_4 = 2131821913;
    public static final int freelancer_terms_title_2 = 2131821914;
    /**
     * Names sort character by character, not by their numeric parts. "1_10_1" comes before "1_1_1"
     * because '0' sorts before '_'. So vn_text_1_10_1 is 2131821915 while vn_text_1_1_1 is
     * 2131821925, ten higher. New entries must follow the same comparison, or the ascending run of
     * values breaks.
     */
    public static final int freelancer_terms_vn_text_1_10_1 = 2131821915;
    public static final int freelancer_terms_vn_text_1_11_1 = 2131821916;
    public static final int freelancer_terms_vn_text_1_12_1 = 2131821917;
    public static final int freelancer_terms_vn_text_1_13_1 = 2131821918;
    public static final int freelancer_terms_vn_text_1_14_1 = 2131821919;
    public static final int freelancer_terms_vn_text_1_15_1 = 2131821920;
    public static final int freelancer_terms_vn_text_1_16_1 = 2131821921;
    public static final int freelancer_terms_vn_text_1_17_1 = 2131821922;
    public static final int freelancer_terms_vn_text_1_18_1 = 2131821923;
    public static final int freelancer_terms_vn_text_1_19_1 = 2131821924;
    /**
     * This entry lands after the ten "1_1x_1" names (1_10_1 through 1_19_1) and before 1_20_1.
     * That places it at 2131821925, not at the start of the vn_text block.
     */
    public static final int freelancer_terms_vn_text_1_1_1 = 2131821925;
    public static final int freelancer_terms_vn_text_1_20_1 = 2131821926;
    public static final int freelancer_terms_vn_text_1_21_1 = 2131821927;
    public static final int freelancer_terms_vn_text_1_2_1 = 2131821928;
    public static final int freelancer_terms_vn_text_1_3_1 = 2131821929;
    public static final int freelancer_terms_vn_text_1_4_1 = 2131821930;
    public static final int freelancer_terms_vn_text_1_5_1 = 2131821931;
    public static final int freelancer_terms_vn_text_1_6_1 = 2131821932;
    public static final int freelancer_terms_vn_text_1_7_1 = 2131821933;
    public static final int freelancer_terms_vn_text_1_8_1 = 2131821934;
    public static final int freelancer_terms_vn_text_1_9_1 = 2131821935;
    /**
     * A name with nothing after "title" sorts ahead of its suffixed forms. The same rule places
     * freelancer_terms_title (2131821908) before freelancer_terms_title_1 (2131821909).
     */
    public static final int freelancer_terms_vn_title = 2131821936;
    public static final int freelancer_terms_vn_title_1_1 = 2131821937;
    /**
     * title_1_10 (2131821938) sits between title_1_1 (2131821937) and title_1_2 (2131821948). Ten
     * entries from 1_10 to 1_19 separate the two single-digit titles.
     */
    public static final int freelancer_terms_vn_title_1_10 = 2131821938;
    public static final int freelancer_terms_vn_title_1_11 = 2131821939;
    public static final int freelancer_terms_vn_title_1_12 = 2131821940;
    public static final int freelancer_terms_vn_title_1_13 = 2131821941;
    public static final int freelancer_terms_vn_title_1_14 = 2131821942;
    public static final int freelancer_terms_vn_title_1_15 = 2131821943;
    public static final int freelancer_terms_vn_title_1_16 = 2131821944;
    public static final int freelancer_terms_vn_title_1_17 = 2131821945;
    public static final int freelancer_terms_vn_title_1_18 = 2131821946;
    public static final int freelancer_terms_vn_title_1_19 = 2131821947;
    public static final int freelancer_terms_vn_title_1_2 = 2131821948;
    public static final int freelancer_terms_vn_title_1_20 = 2131821949;
    public static final int freelancer_terms_vn_title_1_21 = 2131821950;
    public static final int freelancer_terms_vn_title_1_3 = 2131821951;
    public static final int freelancer_terms_vn_title_1_4 = 2131821952;
    public static final int freelancer_terms_vn_title_1_5 = 2131821953;
    public static final int freelancer_terms_vn_title_1_6 = 2131821954;
    public static final int freelancer_terms_vn_title_1_7 = 2131821955;
    public static final int freelancer_terms_vn_title_1_8 = 2131821956;
    public static final int freelancer_terms_vn_title_1_9 = 2131821957;
    public static final int fri = 2131821958;
    public static final int front_gate = 2131821959;
    /**
     * The values are not contiguous. front_gate is 2131821959 and function is 2131821962, so
     * 2131821960 and 2131821961 belong to no name here. Code must not step from one ID to the next
     * by adding 1.
     */
    public static final int function = 2131821962;
    public static final int gallery = 2131821963;
    /**
     * gallery is 2131821963 and general is 2131821966, which leaves 2131821964 and 2131821965
     * unnamed in this class.
     */
    public static final int general = 2131821966;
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
     * go_to_to_pick_up_task is 2131822008 and this entry is 2131822012. 2131822009 through
     * 2131822011 have no field here.
     */
    public static final int google_gps_error = 2131822012;
    public static final int google_maps_key = 2131822013;
    /**
     * 2131822014 is skipped between google_maps_key and got_it.
     */
    public static final int got_it = 2131822015;
    public static final int got_it_second = 2131822016;
    /**
     * 2131822017 is skipped between got_it_second and guide_menu_ticket.
     */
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
    /**
     * 2131822048 is skipped between have_no_scan_orders and help_notice.
     */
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
    public static final int hint_delivered_order_successfully = 2131822074;
    /**
     * The singular and plural messages are two separate IDs with adjacent values (2131822074 and
     * 2131822075). This class does not choose between them. The same pairing holds for the onhold
     * and retrieval "successfully" entries.
     */
    public static final int hint_delivered_order_successfully_plural = 2131822075;
    public static final int hint_delivery_proof_buyer = 2131822076;
    public static final int hint_delivery_proof_no_one = 2131822077;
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
    public static final int home_account_name_and_id = 2131822239;
    /**
     * 2131822240 is skipped between home_account_name_and_id and home_driver_profile.
     */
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
     * The run jumps from 2131822252 to 2131822263, so the ten values 2131822253 through 2131822262
     * have no name here.
     */
    public static final int home_msg_same_content = 2131822263;
    /**
     * 2131822264 through 2131822266 are skipped between home_msg_same_content and
     * home_tag_dash_with_space.
     */
    public static final int home_tag_dash_with_space = 2131822267;
    public static final int home_tag_prev = 2131822268;
    /**
     * The widest gap in the class: home_tag_prev is 2131822268 and this entry is 2131822287. That
     * leaves 18 values, 2131822269 through 2131822286, unnamed. Ranges between entries here are
     * not reliable as a count of strings.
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
    /**
     * clock_in, clock_in_entered and clock_in_exited sort together ahead of clock_out. The shared
     * prefix "clock_in" orders before "clock_out" because 'i' precedes 'o', which gives
     * 2131822300–2131822302 and then 2131822303.
     */
    public static final int home_workforce_clock_in = 2131822300;
    public static final int home_workforce_clock_in_entered = 2131822301;
    public static final int home_workforce_clock_in_exited = 2131822302;
    public static final int home_workforce_clock_out = 2131822303;
    public static final int home_workforce_empty_check_history = 2131822304;
    public static final int home_workforce_entered = 2131822305;
    public static final int home_workforce_entered_or_exited = 2131822306;
    public static final int home_workforce_exited = 2131822307;
    /**
     * history_check_history_empty and its "_new" form are separate IDs (2131822308 and
     * 2131822309). The longer name follows the shorter one, which is its exact prefix.
     */
    public static final int home_workforce_history_check_history_empty = 2131822308;
    public static final int home_workforce_history_check_history_empty_new = 2131822309;
    public static final int home_workforce_no_slot = 2131822310;
    public static final int home_workforce_slot = 2131822311;
    public static final int home_workforce_slot_reference_hint = 2131822312;
    public static final int home_workforce_slot_today = 2131822313;
    public static final int home_workforce_take_attendance = 2131822314;
}

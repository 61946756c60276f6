package com.dalveren.spx.base;

// String resource IDs for handover, hints, home workforce, and line-haul messages.
public final class StringResourceIds {
    /**
     * Values rise by one in name order, so every value in the class is distinct. Two names sharing
     * a value would resolve to the same string. Each initialized field is a compile-time constant,
     * so Java copies its number into every class that reads it. A changed value reaches those
     * classes only when they are recompiled.
     */
    public static final int handover_scan_tip = 2131822040;
    /**
     * Neighbours hold adjacent numbers (2131822040, 2131822041, 2131822042), so there is no free
     * value for a new name placed between them.
     */
    public static final int handover_scanned = 2131822041;
    public static final int handover_task = 2131822042;
    public static final int handover_to;
    public static final int handover_to_driver;
    public static final int handover_to_scan = 2131822045;
    public static final int handover_to_station = 2131822046;
    public static final int have_no_scan_orders = 2131822047;
    /**
     * The sequence jumps from 2131822047 to 2131822049. No name here holds 2131822048, so the
     * order holds but the run has gaps.
     */
    public static final int help_notice = 2131822049;
    public static final int hide_bottom_view_on_scroll_behavior = 2131822050;
    public static final int hint_account_number = 2131822051;
    public static final int hint_admin_call = 2131822052;
    public static final int hint_as_receiver;
    public static final int hint_as_transfer;
    public static final int hint_at_type = 2131822055;
    public static final int hint_authorize_permission = 2131822056;
    public static final int hint_bank_account_full_name = 2131822057;
    public static final int hint_bank_name = 2131822058;
    public static final int hint_cancel = 2131822059;
    public static final int hint_cancel_download = 2131822060;
    public static final int hint_cancel_submitting_issue_ticket;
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
    public static final int hint_contactless_delivery;
    public static final int hint_delete_video;
    /**
     * The singular form and its _plural form are separate IDs one apart (2131822074, 2131822075).
     * Which text appears depends only on which constant the caller reads, not on a count handled
     * in this class.
     */
    public static final int hint_delivered_order_successfully = 2131822074;
    public static final int hint_delivered_order_successfully_plural = 2131822075;
    public static final int hint_delivery_proof_buyer;
    public static final int hint_delivery_proof_no_one;
    public static final int hint_delivery_proof_no_one_redirect;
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
    /**
     * This is an ordinary int like its neighbours. Nothing in this class enforces the one-by-one
     * rule the name describes.
     */
    public static final int hint_high_value_parcel_need_delivered_one_by_one = 2131822098;
    public static final int hint_incentives_points = 2131822099;
    /**
     * The base, _redirect and _reverse_logistics forms are three separate IDs (2131822100,
     * 2131822101, 2131822102). Passing the base constant gives the base text only, even in a
     * redirect or reverse-logistics flow.
     */
    public static final int hint_input_correct_building_name = 2131822100;
    public static final int hint_input_correct_building_name_redirect = 2131822101;
    public static final int hint_input_correct_building_name_reverse_logistics = 2131822102;
    /**
     * Same three-way split as the building-name hints, at 2131822103 to 2131822105.
     */
    public static final int hint_input_correct_street_name = 2131822103;
    public static final int hint_input_correct_street_name_redirect = 2131822104;
    public static final int hint_input_correct_street_name_reverse_logistics = 2131822105;
    public static final int hint_input_delivery_detail = 2131822106;
    public static final int hint_input_job_title = 2131822107;
    public static final int hint_input_on_hold_detail = 2131822108;
    public static final int hint_input_recipient_name;
    public static final int hint_input_seller_name = 2131822110;
    public static final int hint_input_spx_tn = 2131822111;
    public static final int hint_input_spx_tn_or_scan = 2131822112;
    public static final int hint_input_tracking_number = 2131822113;
    public static final int hint_input_vehicle_number = 2131822114;
    public static final int hint_install = 2131822115;
    public static final int hint_install_unknown_source_app_permission = 2131822116;
    public static final int hint_installation = 2131822117;
    public static final int hint_last_mile_search;
    public static final int hint_last_mile_search_redirect;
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
    public static final int hint_multiple_scan;
    public static final int hint_new_version_size = 2131822132;
    public static final int hint_no_more_lsp_driver = 2131822133;
    public static final int hint_no_new_version = 2131822134;
    public static final int hint_not_allowed_to_scan_at = 2131822135;
    public static final int hint_not_allowed_to_scan_lt = 2131822136;
    public static final int hint_not_greyscale = 2131822137;
    public static final int hint_on_hold_take_photo = 2131822138;
    public static final int hint_on_one_input_delivery_detail = 2131822139;
    public static final int hint_on_one_recipient_take_photo = 2131822140;
    /**
     * Same singular/_plural split as the delivered pair, at 2131822141 and 2131822142.
     */
    public static final int hint_onhold_order_successfully = 2131822141;
    public static final int hint_onhold_order_successfully_plural = 2131822142;
    public static final int hint_p2p_order_delivered = 2131822143;
    public static final int hint_p2p_order_returned = 2131822144;
    public static final int hint_p2p_pickup_photo;
    public static final int hint_p2p_pickup_proof;
    public static final int hint_p2p_pickup_remark;
    public static final int hint_p2p_return_photo;
    public static final int hint_p2p_return_proof;
    public static final int hint_p2p_return_remark;
    public static final int hint_payment_period = 2131822151;
    public static final int hint_pending_order_amount = 2131822152;
    public static final int hint_period = 2131822153;
    public static final int hint_permission;
    public static final int hint_permission_placeholder;
    public static final int hint_photos_not_found;
    public static final int hint_pickup_search = 2131822157;
    public static final int hint_pickup_search_and_pup_name = 2131822158;
    public static final int hint_pickup_search_redirect = 2131822159;
    public static final int hint_pickup_search_reverse_logistics = 2131822160;
    /**
     * Three-way split again: 2131822161 base, 2131822162 _redirect, 2131822163 _reverse_logistics.
     */
    public static final int hint_pin_at_map = 2131822161;
    public static final int hint_pin_at_map_redirect = 2131822162;
    public static final int hint_pin_at_map_reverse_logistics = 2131822163;
    public static final int hint_pin_correct = 2131822164;
    public static final int hint_please_input = 2131822165;
    public static final int hint_quick_pickup_scan = 2131822166;
    public static final int hint_quick_pickup_search = 2131822167;
    public static final int hint_reason = 2131822168;
    public static final int hint_receiver_multiple_parcels_confirmation = 2131822169;
    public static final int hint_receiver_specific_multiple_parcels_confirmation;
    public static final int hint_recipient_photo_buyer;
    public static final int hint_recipient_photo_no_one = 2131822172;
    public static final int hint_recipient_photo_no_one_redirect;
    public static final int hint_recipient_photo_no_one_reverse_logistics = 2131822174;
    public static final int hint_recipient_photo_someone;
    public static final int hint_recipient_remark_buyer;
    public static final int hint_recipient_remark_family_number = 2131822177;
    public static final int hint_recipient_remark_family_number_redirect;
    public static final int hint_recipient_remark_family_number_reverse_logistics = 2131822179;
    public static final int hint_recipient_remark_friend;
    public static final int hint_recipient_remark_neighbor;
    public static final int hint_recipient_remark_no_one;
    public static final int hint_recipient_remark_others = 2131822183;
    public static final int hint_recipient_remark_others_redirect;
    public static final int hint_recipient_remark_others_reverse_logistics = 2131822185;
    public static final int hint_recipient_remark_receptionist;
    public static final int hint_recipient_remark_security;
    public static final int hint_recipient_take_photo = 2131822188;
    public static final int hint_recipient_take_x_photos = 2131822189;
    public static final int hint_recommend_correct = 2131822190;
    public static final int hint_remarks = 2131822191;
    public static final int hint_required_contactless_delivery;
    /**
     * Singular/_plural pair at 2131822193 and 2131822194.
     */
    public static final int hint_retrieval_order_successfully = 2131822193;
    public static final int hint_retrieval_order_successfully_plural = 2131822194;
    public static final int hint_retry_download = 2131822195;
    public static final int hint_return = 2131822196;
    public static final int hint_return_in_low_case;
    public static final int hint_return_order = 2131822198;
    public static final int hint_return_order_in_recommend_sort = 2131822199;
    public static final int hint_return_search;
    public static final int hint_scan_by_external_device = 2131822201;
    public static final int hint_scan_code = 2131822202;
    public static final int hint_scan_failed;
    public static final int hint_search_input_exceed_max;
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
    public static final int hint_transfer_search;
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
    public static final int hint_video_enough_space;
    public static final int hint_video_give_up;
    public static final int hint_video_max_time;
    public static final int hint_video_min_time;
    public static final int hint_video_record_time_short;
    public static final int history = 2131822237;
    public static final int history_data;
    public static final int home_account_name_and_id = 2131822239;
    /**
     * No name here holds 2131822240; the run continues at 2131822241.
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
     * Ten values, 2131822253 to 2131822262, are skipped before this entry.
     */
    public static final int home_msg_same_content = 2131822263;
    public static final int home_tag_dash_with_space = 2131822267;
    public static final int home_tag_prev = 2131822268;
    /**
     * Eighteen values, 2131822269 to 2131822286, are skipped before the workforce block. Within
     * the block the run is unbroken up to 2131822315.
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
     * The _new form takes its own ID next to the older name (2131822308, 2131822309), so both
     * texts stay reachable. Switching a screen to the new text means changing which constant it
     * reads.
     */
    public static final int home_workforce_history_check_history_empty = 2131822308;
    public static final int home_workforce_history_check_history_empty_new = 2131822309;
    public static final int home_workforce_no_slot = 2131822310;
    public static final int home_workforce_slot = 2131822311;
    public static final int home_workforce_slot_reference_hint = 2131822312;
    public static final int home_workforce_slot_today = 2131822313;
    public static final int home_workforce_take_attendance = 2131822314;
    /**
     * The _new form sits one after the older take_attendance entry (2131822314, 2131822315), and
     * both remain defined.
     */
    public static final int home_workforce_take_attendance_new = 2131822315;
    public static final int housemate = 2131822316;
    public static final int icon_content_description = 2131822317;
    public static final int ignore = 2131822318;
    public static final int ihs_ticket_id = 2131822319;
    public static final int illegal_rg;
    public static final int important;
    public static final int important_notice = 2131822322;
    public static final int important_notice_msg = 2131822323;
    public static final int important_notification;
    public static final int important_notification_amount;
    public static final int important_notification_view_detail;
    public static final int important_notification_view_detail_hint;
    public static final int improve_to_meet_target = 2131822328;
    public static final int in_payment_wait;
    public static final int in_progress;
    public static final int inbounded = 2131822331;
    public static final int incentive_order_detail = 2131822332;
    public static final int incentives;
    public static final int incentives_delivery_points;
    public static final int incentives_pickup_points;
    public static final int incentives_points;
    public static final int incentives_return_points;
    public static final int incentives_total_points;
    public static final int income = 2131822339;
    /**
     * No name here holds 2131822340.
     */
    public static final int indonesia = 2131822341;
    /**
     * Three values, 2131822342 to 2131822344, are skipped.
     */
    public static final int input = 2131822345;
    public static final int input_cap = 2131822346;
    public static final int input_code;
    public static final int input_content_hint = 2131822348;
    public static final int input_cpf_hint;
    public static final int input_remark_content_hint = 2131822350;
    public static final int input_rg_hint;
    public static final int input_seal_info = 2131822352;
    public static final int instructed_not_call = 2131822353;
    public static final int instructed_not_call_confirm = 2131822354;
    /**
     * Five values, 2131822355 to 2131822359, are skipped.
     */
    public static final int insufficient_time = 2131822360;
    public static final int interception = 2131822361;
    public static final int internal_error;
    public static final int invalid_barcode = 2131822363;
    public static final int invalid_count = 2131822364;
    public static final int invalid_cpf;
    public static final int invalid_district = 2131822366;
    /**
     * No name here holds 2131822367.
     */
    public static final int invalid_geo_tips = 2131822368;
    public static final int invalid_handshake_tips = 2131822369;
    public static final int invalid_task_status = 2131822370;
    public static final int invalid_tracking_number = 2131822371;
    public static final int invoice_validation;
    public static final int issue_ticket_hint = 2131822373;
    public static final int issue_ticket_progress = 2131822374;
    public static final int issue_ticket_reply_hint = 2131822375;
    public static final int issue_ticket_subtype_driver = 2131822376;
    public static final int issue_ticket_subtype_operator = 2131822377;
    public static final int issues_type = 2131822378;
    public static final int item_view_role_description = 2131822379;
    public static final int keep_request;
    public static final int key_metric = 2131822381;
    public static final int keyword = 2131822382;
    /**
     * This is the widest gap shown. One hundred values, 2131822383 to 2131822482, lie between
     * keyword and this entry. Ordering by name still holds across the gap.
     */
    public static final int label_default_scanner = 2131822483;
    public static final int label_signing = 2131822484;
    public static final int label_validation_method = 2131822485;
    public static final int language = 2131822486;
    public static final int last_mile = 2131822487;
    public static final int last_time_priority = 2131822488;
    public static final int last_update = 2131822489;
    public static final int last_update_time = 2131822490;
    public static final int last_updated = 2131822491;
    public static final int last_week = 2131822492;
    public static final int later;
    public static final int latest_delivery_time = 2131822494;
    public static final int latest_delivery_time_text = 2131822495;
    public static final int leave;
    /**
     * The next numbered value after 2131822495 is 2131822524.
     */
    public static final int leave_file_exceeded_maximum_limit = 2131822524;
    /**
     * Fifty-six values, 2131822525 to 2131822580, are skipped.
     */
    public static final int less = 2131822581;
    public static final int less_than_x_hours = 2131822582;
    public static final int lh_arrive_pre_valid_geo = 2131822583;
    /**
     * No name here holds 2131822584.
     */
    public static final int lh_cancel_removal = 2131822585;
    public static final int lh_cancel_successfully = 2131822586;
    public static final int lh_check_list = 2131822587;
    public static final int lh_check_list_hint = 2131822588;
    public static final int lh_completed_success = 2131822589;
    public static final int lh_confirm_depart = 2131822590;
    public static final int lh_format_to_numbers = 2131822591;
    public static final int lh_format_total_to_number = 2131822592;
    /**
     * message1 and message2 are distinct consecutive IDs (2131822593, 2131822594). Reading one
     * never yields the other's text.
     */
    public static final int lh_load_scan_to_load_notification_message1 = 2131822593;
    public static final int lh_load_scan_to_load_notification_message2 = 2131822594;
    public static final int lh_load_to_sign_back_notification_message = 2131822595;
    /**
     * Thirty-three values, 2131822596 to 2131822628, are skipped before the removal entries.
     */
    public static final int lh_remove_detail = 2131822629;
    public static final int lh_remove_extra_to = 2131822630;
    public static final int lh_remove_scan_back_error_message = 2131822631;
    public static final int lh_remove_scan_cancel_notification_message = 2131822632;
    public static final int lh_remove_scan_to_sign_notification_message = 2131822633;
    public static final int lh_removed = 2131822634;
    public static final int lh_rfid_barcode_scan_mode = 2131822635;
    public static final int lh_rfid_scan_barcode_type = 2131822636;
    public static final int lh_rfid_scan_fail_reason = 2131822637;
    public static final int lh_rfid_scan_receiver = 2131822638;
    public static final int lh_rfid_scan_tips = 2131822639;
    public static final int lh_rfid_unload_scan_first_station = 2131822640;
    public static final int lh_rto_delivery_photo_guide;
    public static final int lh_rto_delivery_signature_guide;
    public static final int lh_scan_init_error_tips;
    public static final int lh_sort_by_from_heihest_amount_of_to = 2131822644;
    public static final int lh_sort_by_from_last_to_first_station = 2131822645;
    public static final int lh_sort_by_from_lowest_amount_of_to = 2131822646;
    public static final int lh_station_list = 2131822647;
    /**
     * No name here holds 2131822648.
     */
    public static final int lh_sure_have_been_loaded_to_truck = 2131822649;
    public static final int lh_title_delivered = 2131822650;
    public static final int lh_title_on_hold = 2131822651;
    public static final int lh_title_todo = 2131822652;
    public static final int lh_to_barcode_scan_mode = 2131822653;
    public static final int lh_to_list = 2131822654;
    public static final int lh_to_remove = 2131822655;
    public static final int lh_trip_add_remark = 2131822656;
    public static final int lh_trip_add_remark_success = 2131822657;
    public static final int lh_trip_arrive_need_depart_content = 2131822658;
    public static final int lh_trip_arrive_success_can_scan_parcel_now = 2131822659;
    public static final int lh_trip_back_to_detail = 2131822660;
    public static final int lh_trip_back_to_scan = 2131822661;
    public static final int lh_trip_continue_to_sign = 2131822662;
    public static final int lh_trip_docking_hint = 2131822663;
    public static final int lh_trip_edited = 2131822664;
    public static final int lh_trip_empty_to = 2131822665;
    public static final int lh_trip_failed_to_load_number = 2131822666;
    public static final int lh_trip_handover = 2131822667;
    public static final int lh_trip_handover_detail = 2131822668;
    public static final int lh_trip_handover_successfully = 2131822669;
    public static final int lh_trip_load = 2131822670;
    public static final int lh_trip_load_detail = 2131822671;
    public static final int lh_trip_load_empty_content = 2131822672;
    public static final int lh_trip_loaded = 2131822673;
    public static final int lh_trip_no_trips = 2131822674;
    public static final int lh_trip_notification = 2131822675;
    public static final int lh_trip_pending = 2131822676;
    public static final int lh_trip_remark = 2131822677;
    public static final int lh_trip_remark_content = 2131822678;
    public static final int lh_trip_remove = 2131822679;
    public static final int lh_trip_remove_success = 2131822680;
    public static final int lh_trip_remove_to_content = 2131822681;
    public static final int lh_trip_scan_error_need_switch_mode = 2131822682;
    public static final int lh_trip_scan_time = 2131822683;
    public static final int lh_trip_sender_content = 2131822684;
    public static final int lh_trip_sta_hint = 2131822685;
    public static final int lh_trip_to_exception_unload_number = 2131822686;
    public static final int lh_trip_to_extra = 2131822687;
    public static final int lh_trip_to_load = 2131822688;
    public static final int lh_trip_to_load_number = 2131822689;
    public static final int lh_trip_to_number = 2131822690;
    public static final int lh_trip_to_remark = 2131822691;
    public static final int lh_trip_to_seal = 2131822692;
    public static final int lh_trip_to_selected = 2131822693;
    public static final int lh_trip_to_sign = 2131822694;
    public static final int lh_trip_to_unload_number = 2131822695;
    public static final int lh_trip_unload = 2131822696;
    public static final int lh_trip_unload_detail = 2131822697;
    /**
     * 2131822698 is the highest value here. It is still below Integer.MAX_VALUE (2147483647) by
     * 15660949, so every constant stays a positive int.
     */
    public static final int lh_trip_unload_hint = 2131822698;
}

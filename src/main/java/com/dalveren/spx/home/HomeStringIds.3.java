package com.dalveren.spx.home;

// String resource ID constants covering drive reports, driver profile and status, e-contracts,
// earnings, evaluation, ExoPlayer, formats, freelancer jobs, geofencing, handover and hints.
public final class HomeStringIds {
    /**
     * A field with an initializer is a compile-time constant. javac copies its number into every
     * class that reads it, so a changed value here does not reach callers that are already
     * compiled until they are rebuilt too. A field with no initializer, like this one, is not a
     * constant expression. It is read at run time and cannot be used as a switch case label or an
     * annotation argument.
     */
    public static final int drive_report_trip_and_station_name;
    /**
     * Assigned values rise strictly in the same order as the names sort, and no value repeats. A
     * new or changed value has to stay unique in this class, or two names would resolve to the
     * same string.
     */
    public static final int drive_report_trip_number = 2131821537;
    public static final int drive_report_trip_number_station_name = 2131821538;
    public static final int drive_report_type_of_trip;
    public static final int drive_report_type_of_trip_and_general_drive_info;
    public static final int drive_report_type_of_trip_new;
    public static final int drive_report_vehicel_adhoc_hint;
    public static final int drive_report_vehicel_standard_hint;
    public static final int drive_report_vehicle_condition;
    public static final int drive_report_vehicle_inspection_results;
    public static final int drive_report_vehicle_plate_number;
    /**
     * This follows 2131821538 with a gap of 9, so the numbering is not contiguous. One entry's ID
     * cannot be computed from a neighbour's by adding an offset.
     */
    public static final int driver = 2131821547;
    public static final int driver_contract_accept_signature_msg;
    public static final int driver_contract_pending_signature_msg = 2131821585;
    public static final int driver_contract_withdrawn_msg;
    public static final int driver_invalid = 2131821613;
    public static final int driver_mode_pending = 2131821625;
    public static final int driver_mode_todo = 2131821626;
    public static final int driver_mode_topickup = 2131821627;
    public static final int driver_order_mismatch = 2131821636;
    public static final int driver_profile_edit_count;
    public static final int driver_profile_edit_text_duplicate = 2131821642;
    public static final int driver_profile_info_confirm;
    public static final int driver_profile_loading;
    public static final int driver_profile_not_first_time_edit_bank_confirm_submit;
    public static final int driver_profile_select_driver_function = 2131821646;
    public static final int driver_profile_user_guide;
    public static final int driver_rating_tips;
    public static final int driver_report_long_haul;
    public static final int driver_report_short_haul;
    public static final int driver_signature = 2131821652;
    public static final int driver_status_no_available = 2131821653;
    public static final int driver_status_suspend_hint;
    public static final int driver_status_suspend_hint_auto_inactive;
    public static final int driver_status_suspend_hint_facial_verification;
    public static final int driver_title_delivery_group = 2131821659;
    public static final int driver_unable_to_accept_new_task = 2131821674;
    public static final int driver_unable_to_accept_new_task_pending = 2131821675;
    public static final int driver_unable_to_accept_new_task_presuspend = 2131821676;
    public static final int drop_off_order = 2131821678;
    public static final int e_contract_new_contract_received;
    public static final int e_contract_reject_contract;
    public static final int e_contract_reject_tips;
    public static final int e_contract_review_and_sign;
    public static final int e_contract_review_tip = 2131821683;
    public static final int e_contract_sign_tips;
    public static final int e_contract_status_pending_accept;
    public static final int e_contract_status_pending_sign;
    public static final int e_contract_status_pending_spx_approval;
    public static final int e_contract_status_pending_spx_review;
    public static final int e_contract_welcome_to_spx;
    public static final int earliest_request_time = 2131821690;
    public static final int earnings_made_basic_amount = 2131821691;
    public static final int earnings_made_bonus_amount = 2131821692;
    public static final int earnings_made_orders_assigned = 2131821693;
    public static final int earnings_made_orders_delivered = 2131821694;
    public static final int earnings_made_status_paid = 2131821695;
    public static final int earnings_made_status_pending_payment = 2131821696;
    public static final int earnings_made_total_amount = 2131821697;
    public static final int edit;
    public static final int edit_remark = 2131821699;
    public static final int empty_handover = 2131821702;
    public static final int empty_pw_error = 2131821703;
    public static final int empty_string = 2131821704;
    public static final int end = 2131821705;
    public static final int end_task = 2131821706;
    public static final int english = 2131821707;
    public static final int error_download_path = 2131821708;
    public static final int error_driver_contract_withdrawn = 2131821709;
    public static final int error_icon_content_description = 2131821710;
    public static final int error_msg_add_order = 2131821711;
    public static final int error_msg_error = 2131821712;
    public static final int error_msg_order_not_in_todo_list = 2131821713;
    public static final int error_msg_order_not_in_todo_list_offline = 2131821714;
    public static final int error_version_update = 2131821715;
    public static final int estimated_incentive;
    public static final int estimated_incentives_disclaimer;
    public static final int estimated_service_fee_disclaimer;
    public static final int estimated_time_x = 2131821719;
    /**
     * Below, equal and over are three separate IDs. The value does not encode the comparison, so
     * whoever reads these has to choose the entry.
     */
    public static final int evaluation_average_below = 2131821720;
    public static final int evaluation_average_equal = 2131821721;
    public static final int evaluation_average_over = 2131821722;
    /**
     * Each percentage message has a generic form plus one for each of line_haul, p2p, pick_up and
     * return, in both a below and an over version. Adding a trip type to one side without the
     * other leaves the pairs unmatched.
     */
    public static final int evaluation_percentage_below = 2131821723;
    public static final int evaluation_percentage_below_line_haul = 2131821724;
    public static final int evaluation_percentage_below_p2p = 2131821725;
    public static final int evaluation_percentage_below_pick_up = 2131821726;
    public static final int evaluation_percentage_below_return = 2131821727;
    public static final int evaluation_percentage_over = 2131821728;
    public static final int evaluation_percentage_over_line_haul = 2131821729;
    public static final int evaluation_percentage_over_p2p = 2131821730;
    public static final int evaluation_percentage_over_pick_up = 2131821731;
    public static final int evaluation_percentage_over_return = 2131821732;
    public static final int evaluation_range_below = 2131821733;
    public static final int evaluation_range_over = 2131821734;
    public static final int evidence_details = 2131821735;
    public static final int evidence_submitted;
    public static final int exception_order_on_hold_result_hint = 2131821737;
    public static final int exception_order_push_notification_content = 2131821738;
    public static final int exception_order_push_notification_title = 2131821739;
    public static final int exo_controls_cc_disabled_description = 2131821740;
    public static final int exo_controls_cc_enabled_description = 2131821741;
    public static final int exo_controls_custom_playback_speed = 2131821742;
    public static final int exo_controls_fastforward_description = 2131821743;
    public static final int exo_controls_fullscreen_enter_description = 2131821744;
    public static final int exo_controls_fullscreen_exit_description = 2131821745;
    public static final int exo_controls_hide = 2131821746;
    public static final int exo_controls_next_description = 2131821747;
    public static final int exo_controls_overflow_hide_description = 2131821748;
    public static final int exo_controls_overflow_show_description = 2131821749;
    public static final int exo_controls_pause_description = 2131821750;
    public static final int exo_controls_play_description = 2131821751;
    public static final int exo_controls_playback_speed = 2131821752;
    public static final int exo_controls_playback_speed_normal = 2131821753;
    public static final int exo_controls_previous_description = 2131821754;
    public static final int exo_controls_repeat_all_description = 2131821755;
    public static final int exo_controls_repeat_off_description = 2131821756;
    public static final int exo_controls_repeat_one_description = 2131821757;
    public static final int exo_controls_rewind_description = 2131821758;
    public static final int exo_controls_seek_bar_description = 2131821759;
    public static final int exo_controls_settings_description = 2131821760;
    public static final int exo_controls_show = 2131821761;
    public static final int exo_controls_shuffle_off_description = 2131821762;
    public static final int exo_controls_shuffle_on_description = 2131821763;
    public static final int exo_controls_stop_description = 2131821764;
    public static final int exo_controls_time_placeholder = 2131821765;
    public static final int exo_controls_vr_description = 2131821766;
    public static final int exo_download_completed = 2131821767;
    public static final int exo_download_description = 2131821768;
    public static final int exo_download_downloading = 2131821769;
    public static final int exo_download_failed = 2131821770;
    public static final int exo_download_notification_channel_name = 2131821771;
    public static final int exo_download_paused = 2131821772;
    public static final int exo_download_paused_for_network = 2131821773;
    public static final int exo_download_paused_for_wifi = 2131821774;
    public static final int exo_download_removing = 2131821775;
    public static final int exo_item_list = 2131821776;
    public static final int exo_track_bitrate = 2131821777;
    public static final int exo_track_mono = 2131821778;
    public static final int exo_track_resolution = 2131821779;
    public static final int exo_track_role_alternate = 2131821780;
    public static final int exo_track_role_closed_captions = 2131821781;
    public static final int exo_track_role_commentary = 2131821782;
    public static final int exo_track_role_supplementary = 2131821783;
    public static final int exo_track_selection_auto = 2131821784;
    public static final int exo_track_selection_none = 2131821785;
    public static final int exo_track_selection_title_audio = 2131821786;
    public static final int exo_track_selection_title_text = 2131821787;
    public static final int exo_track_selection_title_video = 2131821788;
    public static final int exo_track_stereo = 2131821789;
    public static final int exo_track_surround = 2131821790;
    public static final int exo_track_surround_5_point_1 = 2131821791;
    public static final int exo_track_surround_7_point_1 = 2131821792;
    public static final int exo_track_unknown = 2131821793;
    public static final int expire_after = 2131821794;
    public static final int exposed_dropdown_menu_content_description = 2131821796;
    public static final int external_device_scan_number_progress = 2131821797;
    public static final int fab_transformation_scrim_behavior = 2131821799;
    public static final int fab_transformation_sheet_behavior = 2131821800;
    public static final int fail_loading = 2131821801;
    public static final int fail_order = 2131821802;
    public static final int fail_reason = 2131821803;
    public static final int failed = 2131821804;
    public static final int failed_reason = 2131821805;
    public static final int fcm_fallback_notification_channel_label = 2131821812;
    public static final int fee_des_forward = 2131821813;
    public static final int fee_des_forward_and_return = 2131821814;
    public static final int fee_des_return = 2131821815;
    public static final int feedback = 2131821816;
    public static final int feedback_address = 2131821817;
    public static final int file_system_error = 2131821845;
    public static final int filter = 2131821846;
    public static final int finish = 2131821847;
    public static final int finish_orders = 2131821848;
    public static final int finish_scanning = 2131821849;
    public static final int finish_time = 2131821850;
    public static final int foody_chat_message_censored = 2131821854;
    public static final int foody_chat_network_error = 2131821855;
    public static final int foody_chat_send_fail_error = 2131821856;
    public static final int foody_chat_server_error = 2131821857;
    public static final int foody_chat_unsupport_msg = 2131821858;
    public static final int forgot_password = 2131821860;
    public static final int forgot_password_end = 2131821861;
    public static final int forgot_password_head = 2131821862;
    public static final int format_3pl_tn = 2131821863;
    public static final int format_4pl_tn = 2131821864;
    public static final int format_data_from = 2131821865;
    public static final int format_freelancer_job_time = 2131821866;
    public static final int format_input_more_than_max = 2131821867;
    /**
     * Singular and plural are two ordinary string IDs here, 2131821868 and 2131821869, not one
     * quantity resource. Picking between them by photo count is the caller's job.
     */
    public static final int format_maximum_photo = 2131821868;
    public static final int format_maximum_photos = 2131821869;
    public static final int format_money_earned = 2131821870;
    public static final int format_order = 2131821871;
    public static final int format_over_max_orders = 2131821872;
    public static final int format_pickup_on_hold_order = 2131821873;
    public static final int format_pickup_task_capacity = 2131821874;
    public static final int format_points = 2131821875;
    public static final int format_reach_max_orders = 2131821876;
    public static final int format_refreshed_daily = 2131821877;
    public static final int format_resend = 2131821878;
    public static final int format_should_be_n_digits = 2131821879;
    public static final int format_show_seal_code = 2131821880;
    public static final int format_sls_tn = 2131821881;
    public static final int format_submit_fail = 2131821882;
    public static final int format_submit_success = 2131821883;
    public static final int format_submit_success_other = 2131821884;
    public static final int format_submit_success_tail = 2131821885;
    public static final int format_tier_points;
    public static final int format_total_order = 2131821887;
    public static final int format_total_order_and_to = 2131821888;
    public static final int format_total_task = 2131821889;
    public static final int format_updated_on;
    public static final int format_volume = 2131821891;
    public static final int format_weight = 2131821892;
    public static final int forward_fee = 2131821893;
    public static final int free_pick = 2131821894;
    public static final int freelancer_job_freelancer_number = 2131821895;
    public static final int freelancer_job_id = 2131821896;
    public static final int freelancer_job_location = 2131821897;
    public static final int freelancer_job_rate = 2131821898;
    public static final int freelancer_job_rate_base_format = 2131821899;
    public static final int freelancer_job_rate_format = 2131821900;
    public static final int freelancer_job_time_period = 2131821901;
    public static final int freelancer_job_type = 2131821902;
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
     * Names sort as text, not as section numbers. So vn_text_1_10_1 (2131821915) comes before
     * vn_text_1_1_1 (2131821925), and the IDs in this block are not in section order.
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
    public static final int freelancer_terms_vn_title = 2131821936;
    /**
     * The same text ordering applies to titles: 1_1 is 2131821937, 1_10 is 2131821938 and 1_2 is
     * 2131821948. The ID for section n cannot be derived as a base value plus n.
     */
    public static final int freelancer_terms_vn_title_1_1 = 2131821937;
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
    public static final int function = 2131821962;
    public static final int gallery = 2131821963;
    public static final int general = 2131821966;
    public static final int genfence_still_at_station;
    public static final int geofence_back = 2131821968;
    public static final int geofence_check_in_location_unavailable;
    public static final int geofence_check_in_out_of_range;
    public static final int geofence_check_in_pre_valid_geo;
    public static final int geofence_check_in_pre_valid_time;
    public static final int geofence_check_in_station;
    public static final int geofence_check_out_popup_pre_valid_geo;
    public static final int geofence_check_out_popup_pre_valid_time;
    public static final int geofence_check_out_pre_valid_geo;
    public static final int geofence_check_out_pre_valid_time;
    public static final int geofence_check_out_station;
    public static final int geofence_check_station_failed;
    public static final int geofence_check_unknown_station;
    public static final int geofence_confirm_arrival;
    public static final int geofence_depart_successful;
    public static final int geofence_get_next_station_fail;
    public static final int geofence_get_next_station_successful;
    public static final int geofence_have_arrived = 2131821985;
    public static final int geofence_have_departed = 2131821986;
    public static final int geofence_in_range;
    public static final int geofence_latlong_invalid = 2131821988;
    public static final int geofence_left_station;
    public static final int geofence_location_notification;
    public static final int geofence_next_station_error;
    public static final int geofence_no_record_found = 2131821992;
    public static final int geofence_out_of_range;
    public static final int geofence_system;
    public static final int geofence_system_message_another_driver_depart;
    public static final int geofence_system_message_system_depart;
    public static final int geofence_update_status_success;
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
    public static final int google_gps_error = 2131822012;
    /**
     * The field is an int, so it holds only a resource ID. The key text itself is whatever string
     * resource this ID looks up.
     */
    public static final int google_maps_key = 2131822013;
    public static final int got_it = 2131822015;
    public static final int got_it_second = 2131822016;
    public static final int guide_menu_ticket = 2131822018;
    public static final int guide_transfer;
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
    public static final int hello_blank_fragment = 2131822048;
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
    public static final int hint_change_scanner;
    public static final int hint_change_validation_method;
    public static final int hint_clock_out = 2131822066;
    public static final int hint_complete_driver_identification = 2131822067;
    public static final int hint_completed_time = 2131822068;
    public static final int hint_confirm = 2131822069;
    public static final int hint_confirm_exit_pin = 2131822070;
    public static final int hint_contact_support_team = 2131822071;
    public static final int hint_contactless_delivery = 2131822072;
    public static final int hint_delete_video = 2131822073;
    /**
     * Like the photo-count pair, the singular and plural forms are separate IDs (2131822074 and
     * 2131822075). The caller chooses between them by order count.
     */
    public static final int hint_delivered_order_successfully = 2131822074;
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
}

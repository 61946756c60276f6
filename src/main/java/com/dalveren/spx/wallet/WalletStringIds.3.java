package com.dalveren.spx.wallet;

/**
 * String resource ID constants in the wallet package, mostly for drive report, driver,
 * e-contract, ExoPlayer, and freelancer text.
 */
public final class WalletStringIds {
    /**
     * Each value has the Android resource ID layout 0xPPTTEEEE: a package byte, a type byte and a
     * 16-bit entry index. 0x7f11038b splits into package 0x7f, type 0x11 and entry 0x038b, which
     * is 907. Every constant in this class shares the 0x7f11 prefix and differs only in the low 16
     * bits.
     */
    public static final int drive_report_answer_road_worthy = 0x7f11038b;
    public static final int drive_report_answer_safety_triangle = 0x7f11038c;
    public static final int drive_report_answer_standard = 0x7f11038d;
    public static final int drive_report_answer_three_quarters_tank = 0x7f11038e;
    public static final int drive_report_answer_wheel_lock = 0x7f11038f;
    public static final int drive_report_approve_notification = 0x7f110390;
    public static final int drive_report_approve_notification_approve_rejected = 0x7f110391;
    public static final int drive_report_approve_notification_approve_success = 0x7f110392;
    public static final int drive_report_assigned_hub = 0x7f110393;
    public static final int drive_report_brake_condition = 0x7f110394;
    public static final int drive_report_clutch_condition = 0x7f110395;
    public static final int drive_report_completion_of_drive = 0x7f110396;
    public static final int drive_report_cost_of_gas_filled_up = 0x7f110397;
    public static final int drive_report_damage_proof_photo_and_remarks = 0x7f110398;
    public static final int drive_report_date_of_drive = 0x7f110399;
    public static final int drive_report_detail = 0x7f11039a;
    public static final int drive_report_driver = 0x7f11039b;
    public static final int drive_report_dup_submit_function_err_msg = 0x7f11039c;
    /**
     * The numeric suffix in these names is only part of the name. It has no arithmetic link to the
     * ID, so 0x7f11039d carries nothing of 3010006. A lookup from a numeric code to one of these
     * constants cannot compute the ID and has to name each constant.
     */
    public static final int drive_report_error_msg_3010006 = 0x7f11039d;
    public static final int drive_report_error_msg_3010007 = 0x7f11039e;
    public static final int drive_report_error_msg_3010008 = 0x7f11039f;
    public static final int drive_report_error_msg_3010017 = 0x7f1103a0;
    public static final int drive_report_error_msg_own_plate = 0x7f1103a1;
    public static final int drive_report_exceed_hubs = 0x7f1103a2;
    public static final int drive_report_exceed_trip_list = 0x7f1103a3;
    public static final int drive_report_form_approve_status_approved = 0x7f1103a4;
    public static final int drive_report_form_approve_status_approved_adjusted = 0x7f1103a5;
    public static final int drive_report_form_approve_status_pending_hint = 0x7f1103a6;
    public static final int drive_report_form_approve_status_pending_new = 0x7f1103a7;
    public static final int drive_report_form_approve_status_rejected_new = 0x7f1103a8;
    public static final int drive_report_form_approve_status_rejected_once_hint = 0x7f1103a9;
    public static final int drive_report_form_approve_status_rejected_twice_hint = 0x7f1103aa;
    public static final int drive_report_form_post_not_match = 0x7f1103ab;
    public static final int drive_report_form_remark = 0x7f1103ac;
    public static final int drive_report_form_status_type = 0x7f1103ad;
    public static final int drive_report_fuel_level_after_drive = 0x7f1103ae;
    public static final int drive_report_fuel_level_before_drive = 0x7f1103af;
    public static final int drive_report_function_of_trip = 0x7f1103b0;
    public static final int drive_report_hub_name_id = 0x7f1103b1;
    public static final int drive_report_input_comment = 0x7f1103b2;
    public static final int drive_report_km = 0x7f1103b3;
    public static final int drive_report_lamp_condition = 0x7f1103b4;
    public static final int drive_report_linehaul_trips = 0x7f1103b5;
    public static final int drive_report_mell = 0x7f1103b6;
    public static final int drive_report_mileage_after_drive = 0x7f1103b7;
    public static final int drive_report_mileage_and_fuel = 0x7f1103b8;
    public static final int drive_report_mileage_before_drive = 0x7f1103b9;
    public static final int drive_report_multiple = 0x7f1103ba;
    public static final int drive_report_no_submission_record = 0x7f1103bb;
    public static final int drive_report_not_have_own_plate = 0x7f1103bc;
    public static final int drive_report_oil_condition = 0x7f1103bd;
    public static final int drive_report_other = 0x7f1103be;
    public static final int drive_report_parking_claims = 0x7f1103bf;
    public static final int drive_report_pay_slip_for_filling_the_gas = 0x7f1103c0;
    public static final int drive_report_personal_vehicel_standard_hint = 0x7f1103c1;
    public static final int drive_report_plate_number = 0x7f1103c2;
    public static final int drive_report_please_select = 0x7f1103c3;
    public static final int drive_report_please_submit = 0x7f1103c4;
    public static final int drive_report_post_drive = 0x7f1103c5;
    public static final int drive_report_post_drive_report = 0x7f1103c6;
    public static final int drive_report_post_drive_report_hint = 0x7f1103c7;
    public static final int drive_report_pre_drive = 0x7f1103c8;
    public static final int drive_report_pre_drive_report = 0x7f1103c9;
    public static final int drive_report_pre_drive_report_hint = 0x7f1103ca;
    public static final int drive_report_pre_form_not_match = 0x7f1103cb;
    public static final int drive_report_proof_of_mell = 0x7f1103cc;
    public static final int drive_report_proof_of_mileage = 0x7f1103cd;
    public static final int drive_report_proof_of_parking = 0x7f1103ce;
    public static final int drive_report_proof_of_toll = 0x7f1103cf;
    public static final int drive_report_radiator_condition = 0x7f1103d0;
    public static final int drive_report_report_history = 0x7f1103d1;
    public static final int drive_report_safety_tools = 0x7f1103d2;
    public static final int drive_report_select_assigned_hub = 0x7f1103d3;
    public static final int drive_report_select_hour = 0x7f1103d4;
    public static final int drive_report_select_plate_number = 0x7f1103d5;
    public static final int drive_report_select_time_today = 0x7f1103d6;
    public static final int drive_report_select_trip_number = 0x7f1103d7;
    public static final int drive_report_submission_time = 0x7f1103d8;
    public static final int drive_report_submit_success = 0x7f1103d9;
    public static final int drive_report_suggestion_hub = 0x7f1103da;
    public static final int drive_report_suggestion_trip_number = 0x7f1103db;
    public static final int drive_report_tire_condition = 0x7f1103dc;
    public static final int drive_report_title_drive_report = 0x7f1103dd;
    public static final int drive_report_title_report_history = 0x7f1103de;
    public static final int drive_report_toll = 0x7f1103df;
    public static final int drive_report_trip_and_station_name = 0x7f1103e0;
    public static final int drive_report_trip_number = 0x7f1103e1;
    /**
     * Entry 0x03e2 falls between drive_report_trip_number (0x03e1) and this one (0x03e3) and has
     * no constant in this class. Entries are therefore not contiguous, so never derive one ID by
     * adding an offset to a neighbour.
     */
    public static final int drive_report_type_of_trip = 0x7f1103e3;
    public static final int drive_report_type_of_trip_and_general_drive_info = 0x7f1103e4;
    public static final int drive_report_type_of_trip_new = 0x7f1103e5;
    public static final int drive_report_vehicel_adhoc_hint = 0x7f1103e6;
    public static final int drive_report_vehicel_standard_hint = 0x7f1103e7;
    public static final int drive_report_vehicle_condition = 0x7f1103e8;
    public static final int drive_report_vehicle_inspection_results = 0x7f1103e9;
    public static final int drive_report_vehicle_plate_number = 0x7f1103ea;
    public static final int driver = 0x7f1103eb;
    /**
     * The entries jump from 0x03eb (driver) to 0x0410, leaving 36 indices with no constant here.
     * "driver" sorts before every "driver_" name because a name that is a prefix of another sorts
     * first.
     */
    public static final int driver_contract_accept_signature_msg = 0x7f110410;
    public static final int driver_contract_pending_signature_msg = 0x7f110411;
    public static final int driver_contract_withdrawn_msg = 0x7f110412;
    public static final int driver_invalid = 0x7f11042d;
    public static final int driver_mode_pending = 0x7f110439;
    public static final int driver_mode_todo = 0x7f11043a;
    public static final int driver_mode_topickup = 0x7f11043b;
    public static final int driver_order_mismatch = 0x7f110444;
    public static final int driver_profile_edit_count = 0x7f110449;
    public static final int driver_profile_edit_text_duplicate = 0x7f11044a;
    public static final int driver_profile_info_confirm = 0x7f11044b;
    public static final int driver_profile_loading = 0x7f11044c;
    public static final int driver_profile_not_first_time_edit_bank_confirm_submit = 0x7f11044d;
    public static final int driver_profile_select_driver_function = 0x7f11044e;
    public static final int driver_profile_user_guide = 0x7f11044f;
    public static final int driver_report_long_haul = 0x7f110452;
    public static final int driver_report_short_haul = 0x7f110453;
    public static final int driver_signature = 0x7f110454;
    public static final int driver_status_no_available = 0x7f110455;
    public static final int driver_status_suspend_hint = 0x7f110456;
    public static final int driver_status_suspend_hint_auto_inactive = 0x7f110457;
    public static final int driver_status_suspend_hint_facial_verification = 0x7f110458;
    public static final int driver_title_delivery_group = 0x7f11045b;
    public static final int driver_unable_to_accept_new_task = 0x7f11046a;
    public static final int driver_unable_to_accept_new_task_pending = 0x7f11046b;
    public static final int driver_unable_to_accept_new_task_presuspend = 0x7f11046c;
    public static final int drop_off_order = 0x7f11046e;
    public static final int e_contract_new_contract_received = 0x7f11046f;
    public static final int e_contract_reject_contract = 0x7f110470;
    public static final int e_contract_reject_tips = 0x7f110471;
    public static final int e_contract_review_and_sign = 0x7f110472;
    public static final int e_contract_review_tip = 0x7f110473;
    public static final int e_contract_sign_tips = 0x7f110474;
    public static final int e_contract_status_pending_accept = 0x7f110475;
    public static final int e_contract_status_pending_sign = 0x7f110476;
    public static final int e_contract_status_pending_spx_approval = 0x7f110477;
    public static final int e_contract_status_pending_spx_review = 0x7f110478;
    public static final int e_contract_welcome_to_spx = 0x7f110479;
    public static final int earliest_request_time = 0x7f11047a;
    public static final int earnings_made_basic_amount = 0x7f11047b;
    public static final int earnings_made_bonus_amount = 0x7f11047c;
    public static final int earnings_made_orders_assigned = 0x7f11047d;
    public static final int earnings_made_orders_delivered = 0x7f11047e;
    public static final int earnings_made_status_paid = 0x7f11047f;
    public static final int earnings_made_status_pending_payment = 0x7f110480;
    public static final int earnings_made_total_amount = 0x7f110481;
    public static final int edit = 0x7f110482;
    public static final int edit_remark = 0x7f110483;
    public static final int empty_handover = 0x7f110486;
    public static final int empty_pw_error = 0x7f110487;
    public static final int empty_string = 0x7f110488;
    public static final int end = 0x7f110489;
    public static final int end_task = 0x7f11048a;
    public static final int english = 0x7f11048b;
    public static final int error_download_path = 0x7f11048c;
    public static final int error_driver_contract_withdrawn = 0x7f11048d;
    public static final int error_icon_content_description = 0x7f11048e;
    public static final int error_msg_add_order = 0x7f11048f;
    public static final int error_msg_error = 0x7f110490;
    public static final int error_msg_order_not_in_todo_list = 0x7f110491;
    public static final int error_msg_order_not_in_todo_list_offline = 0x7f110492;
    public static final int error_version_update = 0x7f110493;
    public static final int estimated_incentive = 0x7f110494;
    public static final int estimated_incentives_disclaimer = 0x7f110495;
    public static final int estimated_service_fee_disclaimer = 0x7f110496;
    public static final int estimated_time_x = 0x7f110497;
    public static final int evaluation_average_below = 0x7f110498;
    public static final int evaluation_average_equal = 0x7f110499;
    public static final int evaluation_average_over = 0x7f11049a;
    public static final int evaluation_percentage_below = 0x7f11049b;
    public static final int evaluation_percentage_below_line_haul = 0x7f11049c;
    public static final int evaluation_percentage_below_p2p = 0x7f11049d;
    public static final int evaluation_percentage_below_pick_up = 0x7f11049e;
    public static final int evaluation_percentage_below_return = 0x7f11049f;
    public static final int evaluation_percentage_over = 0x7f1104a0;
    public static final int evaluation_percentage_over_line_haul = 0x7f1104a1;
    public static final int evaluation_percentage_over_p2p = 0x7f1104a2;
    public static final int evaluation_percentage_over_pick_up = 0x7f1104a3;
    public static final int evaluation_percentage_over_return = 0x7f1104a4;
    public static final int evaluation_range_below = 0x7f1104a5;
    public static final int evaluation_range_over = 0x7f1104a6;
    public static final int evidence_details = 0x7f1104a7;
    public static final int evidence_submitted = 0x7f1104a8;
    public static final int exception_order_on_hold_result_hint = 0x7f1104a9;
    public static final int exception_order_push_notification_content = 0x7f1104aa;
    public static final int exception_order_push_notification_title = 0x7f1104ab;
    /**
     * The exo_ block is unbroken from 0x7f1104ac to 0x7f1104e1, which is 0x35 + 1 = 54 entries,
     * one per constant through exo_track_unknown. The names keep the exo_ prefix as they stand, so
     * they sort together and stay apart from the app's own names.
     */
    public static final int exo_controls_cc_disabled_description = 0x7f1104ac;
    public static final int exo_controls_cc_enabled_description = 0x7f1104ad;
    public static final int exo_controls_custom_playback_speed = 0x7f1104ae;
    public static final int exo_controls_fastforward_description = 0x7f1104af;
    public static final int exo_controls_fullscreen_enter_description = 0x7f1104b0;
    public static final int exo_controls_fullscreen_exit_description = 0x7f1104b1;
    public static final int exo_controls_hide = 0x7f1104b2;
    public static final int exo_controls_next_description = 0x7f1104b3;
    public static final int exo_controls_overflow_hide_description = 0x7f1104b4;
    public static final int exo_controls_overflow_show_description = 0x7f1104b5;
    public static final int exo_controls_pause_description = 0x7f1104b6;
    public static final int exo_controls_play_description = 0x7f1104b7;
    public static final int exo_controls_playback_speed = 0x7f1104b8;
    public static final int exo_controls_playback_speed_normal = 0x7f1104b9;
    public static final int exo_controls_previous_description = 0x7f1104ba;
    public static final int exo_controls_repeat_all_description = 0x7f1104bb;
    public static final int exo_controls_repeat_off_description = 0x7f1104bc;
    public static final int exo_controls_repeat_one_description = 0x7f1104bd;
    public static final int exo_controls_rewind_description = 0x7f1104be;
    public static final int exo_controls_seek_bar_description = 0x7f1104bf;
    public static final int exo_controls_settings_description = 0x7f1104c0;
    public static final int exo_controls_show = 0x7f1104c1;
    public static final int exo_controls_shuffle_off_description = 0x7f1104c2;
    public static final int exo_controls_shuffle_on_description = 0x7f1104c3;
    public static final int exo_controls_stop_description = 0x7f1104c4;
    public static final int exo_controls_time_placeholder = 0x7f1104c5;
    public static final int exo_controls_vr_description = 0x7f1104c6;
    public static final int exo_download_completed = 0x7f1104c7;
    public static final int exo_download_description = 0x7f1104c8;
    public static final int exo_download_downloading = 0x7f1104c9;
    public static final int exo_download_failed = 0x7f1104ca;
    public static final int exo_download_notification_channel_name = 0x7f1104cb;
    public static final int exo_download_paused = 0x7f1104cc;
    public static final int exo_download_paused_for_network = 0x7f1104cd;
    public static final int exo_download_paused_for_wifi = 0x7f1104ce;
    public static final int exo_download_removing = 0x7f1104cf;
    public static final int exo_item_list = 0x7f1104d0;
    public static final int exo_track_bitrate = 0x7f1104d1;
    public static final int exo_track_mono = 0x7f1104d2;
    public static final int exo_track_resolution = 0x7f1104d3;
    public static final int exo_track_role_alternate = 0x7f1104d4;
    public static final int exo_track_role_closed_captions = 0x7f1104d5;
    public static final int exo_track_role_commentary = 0x7f1104d6;
    public static final int exo_track_role_supplementary = 0x7f1104d7;
    public static final int exo_track_selection_auto = 0x7f1104d8;
    public static final int exo_track_selection_none = 0x7f1104d9;
    public static final int exo_track_selection_title_audio = 0x7f1104da;
    public static final int exo_track_selection_title_text = 0x7f1104db;
    public static final int exo_track_selection_title_video = 0x7f1104dc;
    public static final int exo_track_stereo = 0x7f1104dd;
    public static final int exo_track_surround = 0x7f1104de;
    public static final int exo_track_surround_5_point_1 = 0x7f1104df;
    public static final int exo_track_surround_7_point_1 = 0x7f1104e0;
    public static final int exo_track_unknown = 0x7f1104e1;
    public static final int expire_after = 0x7f1104e2;
    /**
     * Entry 0x04e3 between expire_after (0x04e2) and this one has no constant in this class. Like
     * the other gaps, it means the entry indices here cannot be used to count or enumerate string
     * resources.
     */
    public static final int exposed_dropdown_menu_content_description = 0x7f1104e4;
    public static final int external_device_scan_number_progress = 0x7f1104e5;
    public static final int fab_transformation_scrim_behavior = 0x7f1104e7;
    public static final int fab_transformation_sheet_behavior = 0x7f1104e8;
    public static final int fail_loading = 0x7f1104e9;
    public static final int fail_order = 0x7f1104ea;
    public static final int fail_reason = 0x7f1104eb;
    public static final int failed;
    public static final int failed_reason = 0x7f1104ed;
    public static final int fcm_fallback_notification_channel_label = 0x7f1104f4;
    public static final int fee_des_forward = 0x7f1104f5;
    public static final int fee_des_forward_and_return = 0x7f1104f6;
    public static final int fee_des_return = 0x7f1104f7;
    public static final int feedback = 0x7f1104f8;
    public static final int feedback_address = 0x7f1104f9;
    /**
     * The entries jump from 0x04f9 (feedback_address) to 0x0515, leaving 27 indices with no
     * constant here. This is the widest gap after the one below
     * driver_contract_accept_signature_msg.
     */
    public static final int file_system_error = 0x7f110515;
    public static final int filter = 0x7f110516;
    public static final int finish = 0x7f110517;
    public static final int finish_orders = 0x7f110518;
    public static final int finish_scanning = 0x7f110519;
    public static final int finish_time = 0x7f11051a;
    public static final int foody_chat_message_censored = 0x7f11051e;
    public static final int foody_chat_network_error = 0x7f11051f;
    public static final int foody_chat_send_fail_error = 0x7f110520;
    public static final int foody_chat_server_error = 0x7f110521;
    public static final int foody_chat_unsupport_msg = 0x7f110522;
    public static final int forgot_password = 0x7f110524;
    public static final int forgot_password_end = 0x7f110525;
    public static final int forgot_password_head = 0x7f110526;
    public static final int format_3pl_tn = 0x7f110527;
    public static final int format_4pl_tn = 0x7f110528;
    public static final int format_data_from = 0x7f110529;
    public static final int format_freelancer_job_time = 0x7f11052a;
    public static final int format_input_more_than_max = 0x7f11052b;
    public static final int format_maximum_photo = 0x7f11052c;
    public static final int format_maximum_photos = 0x7f11052d;
    public static final int format_money_earned = 0x7f11052e;
    public static final int format_order = 0x7f11052f;
    public static final int format_over_max_orders = 0x7f110530;
    public static final int format_pickup_on_hold_order = 0x7f110531;
    public static final int format_pickup_task_capacity = 0x7f110532;
    public static final int format_points;
    public static final int format_reach_max_orders = 0x7f110534;
    public static final int format_refreshed_daily = 0x7f110535;
    public static final int format_resend;
    public static final int format_should_be_n_digits = 0x7f110537;
    public static final int format_show_seal_code = 0x7f110538;
    public static final int format_sls_tn = 0x7f110539;
    public static final int format_submit_fail = 0x7f11053a;
    public static final int format_submit_success = 0x7f11053b;
    public static final int format_submit_success_other = 0x7f11053c;
    public static final int format_submit_success_tail = 0x7f11053d;
    public static final int format_tier_points = 0x7f11053e;
    public static final int format_total_order = 0x7f11053f;
    public static final int format_total_order_and_to = 0x7f110540;
    public static final int format_total_task = 0x7f110541;
    public static final int format_updated_on = 0x7f110542;
    public static final int format_volume = 0x7f110543;
    public static final int format_weight = 0x7f110544;
    public static final int forward_fee = 0x7f110545;
    public static final int free_pick = 0x7f110546;
    public static final int freelancer_job_freelancer_number = 0x7f110547;
    public static final int freelancer_job_id = 0x7f110548;
    public static final int freelancer_job_location = 0x7f110549;
    public static final int freelancer_job_rate = 0x7f11054a;
    public static final int freelancer_job_rate_base_format = 0x7f11054b;
    public static final int freelancer_job_rate_format = 0x7f11054c;
    public static final int freelancer_job_time_period = 0x7f11054d;
    public static final int freelancer_job_type = 0x7f11054e;
    public static final int freelancer_terms_text_1_1_1 = 0x7f11054f;
    public static final int freelancer_terms_text_1_2_1 = 0x7f110550;
    public static final int freelancer_terms_text_1_3_1 = 0x7f110551;
    public static final int freelancer_terms_text_1_4_1 = 0x7f110552;
    public static final int freelancer_terms_text_2_1 = 0x7f110553;
    public static final int freelancer_terms_title = 0x7f110554;
    public static final int freelancer_terms_title_1 = 0x7f110555;
    public static final int freelancer_terms_title_1_1 = 0x7f110556;
    public static final int freelancer_terms_title_1_2 = 0x7f110557;
    public static final int freelancer_terms_title_1_3 = 0x7f110558;
    public static final int freelancer_terms_title_1_4 = 0x7f110559;
    public static final int freelancer_terms_title_2 = 0x7f11055a;
    /**
     * IDs rise in byte-wise name order, not numeric order. "1_10_1" sorts before "1_1_1" because
     * '0' (0x30) is below '_' (0x5f), so text_1_19_1 gets 0x7f110564 and text_1_1_1 comes after it
     * at 0x7f110565. Under this ordering, adding or removing a name moves the entry index of every
     * later name in the same type, so no literal here can be kept by hand.
     */
    public static final int freelancer_terms_vn_text_1_10_1 = 0x7f11055b;
    public static final int freelancer_terms_vn_text_1_11_1 = 0x7f11055c;
    public static final int freelancer_terms_vn_text_1_12_1 = 0x7f11055d;
    public static final int freelancer_terms_vn_text_1_13_1 = 0x7f11055e;
    public static final int freelancer_terms_vn_text_1_14_1 = 0x7f11055f;
    public static final int freelancer_terms_vn_text_1_15_1 = 0x7f110560;
    public static final int freelancer_terms_vn_text_1_16_1 = 0x7f110561;
    public static final int freelancer_terms_vn_text_1_17_1 = 0x7f110562;
    public static final int freelancer_terms_vn_text_1_18_1 = 0x7f110563;
    public static final int freelancer_terms_vn_text_1_19_1 = 0x7f110564;
    public static final int freelancer_terms_vn_text_1_1_1 = 0x7f110565;
    public static final int freelancer_terms_vn_text_1_20_1 = 0x7f110566;
    public static final int freelancer_terms_vn_text_1_21_1 = 0x7f110567;
    public static final int freelancer_terms_vn_text_1_2_1 = 0x7f110568;
    public static final int freelancer_terms_vn_text_1_3_1 = 0x7f110569;
    public static final int freelancer_terms_vn_text_1_4_1 = 0x7f11056a;
    public static final int freelancer_terms_vn_text_1_5_1 = 0x7f11056b;
    public static final int freelancer_terms_vn_text_1_6_1 = 0x7f11056c;
    public static final int freelancer_terms_vn_text_1_7_1 = 0x7f11056d;
    public static final int freelancer_terms_vn_text_1_8_1 = 0x7f11056e;
    public static final int freelancer_terms_vn_text_1_9_1 = 0x7f11056f;
    public static final int freelancer_terms_vn_title = 0x7f110570;
    public static final int freelancer_terms_vn_title_1_1 = 0x7f110571;
    public static final int freelancer_terms_vn_title_1_10 = 0x7f110572;
    public static final int freelancer_terms_vn_title_1_11 = 0x7f110573;
    public static final int freelancer_terms_vn_title_1_12 = 0x7f110574;
    public static final int freelancer_terms_vn_title_1_13 = 0x7f110575;
    public static final int freelancer_terms_vn_title_1_14 = 0x7f110576;
    public static final int freelancer_terms_vn_title_1_15 = 0x7f110577;
    public static final int freelancer_terms_vn_title_1_16 = 0x7f110578;
    public static final int freelancer_terms_vn_title_1_17 = 0x7f110579;
    public static final int freelancer_terms_vn_title_1_18 = 0x7f11057a;
    public static final int freelancer_terms_vn_title_1_19 = 0x7f11057b;
    /**
     * Here title_1_19 (0x7f11057b) is followed by title_1_2 (0x7f11057c) and then title_1_20
     * (0x7f11057d). Walking these IDs in numeric order does not give the sections in 1, 2, 3
     * order. Any list of terms sections has to name each constant in the order it should show.
     */
    public static final int freelancer_terms_vn_title_1_2 = 0x7f11057c;
    public static final int freelancer_terms_vn_title_1_20 = 0x7f11057d;
    public static final int freelancer_terms_vn_title_1_21 = 0x7f11057e;
    public static final int freelancer_terms_vn_title_1_3 = 0x7f11057f;
    public static final int freelancer_terms_vn_title_1_4 = 0x7f110580;
    public static final int freelancer_terms_vn_title_1_5 = 0x7f110581;
    public static final int freelancer_terms_vn_title_1_6 = 0x7f110582;

}

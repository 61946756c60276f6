package com.dalveren.spx.home;

/*
 * String resource identifiers, from cod_ticket_status_* through drive_report_*.
 */
public final class HomeStringIds {

    /**
     * An int field marked static final and initialized with a literal is a compile-time constant.
     * Java copies its value into every class that reads it, so a changed number only reaches those
     * classes after they are recompiled. Such constants can also serve as switch case labels.
     */
    public static final int cod_ticket_status_approved = 2131821047;
    public static final int cod_ticket_status_cancelled = 2131821048;
    public static final int cod_ticket_status_pending_approval = 2131821049;
    public static final int cod_ticket_status_rejected = 2131821050;
    public static final int cod_ticket_submitted = 2131821051;
    public static final int cod_ticket_submitted_desc = 2131821052;
    /**
     * Values rise with declaration order but are not contiguous. cod_ticket_submitted_desc is
     * 2131821052 and collapse is 2131821054, so 2131821053 belongs to no field here. An id
     * therefore cannot be worked out by counting lines from a neighbour.
     */
    public static final int collapse = 2131821054;
    public static final int colleague = 2131821055;
    public static final int collect_fee = 2131821056;
    public static final int collection_result_fail_hint = 2131821057;
    public static final int combined = 2131821059;
    public static final int combined_order = 2131821060;
    public static final int comma = 2131821061;
    public static final int commanded = 2131821062;
    public static final int common_cancel = 2131821063;
    public static final int common_confirm = 2131821064;
    /**
     * The common_google_play_services_* entries take the unbroken run 2131821065 to 2131821079,
     * fifteen ids in all. Their relative order follows the suffix of the name, not the flow of any
     * dialog.
     */
    public static final int common_google_play_services_enable_button = 2131821065;
    public static final int common_google_play_services_enable_text = 2131821066;
    public static final int common_google_play_services_enable_title = 2131821067;
    public static final int common_google_play_services_install_button = 2131821068;
    public static final int common_google_play_services_install_text = 2131821069;
    public static final int common_google_play_services_install_title = 2131821070;
    public static final int common_google_play_services_notification_channel_name = 2131821071;
    public static final int common_google_play_services_notification_ticker = 2131821072;
    public static final int common_google_play_services_unknown_issue = 2131821073;
    public static final int common_google_play_services_unsupported_text = 2131821074;
    public static final int common_google_play_services_update_button = 2131821075;
    public static final int common_google_play_services_update_text = 2131821076;
    public static final int common_google_play_services_update_title = 2131821077;
    public static final int common_google_play_services_updating_text = 2131821078;
    public static final int common_google_play_services_wear_update_text = 2131821079;
    public static final int common_hint_permission = 2131821080;
    public static final int common_input_num_no_over_x = 2131821081;
    public static final int common_input_num_not_less_than_x = 2131821082;
    public static final int common_loading = 2131821083;
    public static final int common_msg_no_sim_detected = 2131821084;
    public static final int common_no = 2131821085;
    public static final int common_no_data = 2131821086;
    public static final int common_no_more_data = 2131821087;
    public static final int common_not_install_app = 2131821088;
    public static final int common_not_transify_floating_permission_tips = 2131821089;
    public static final int common_open_on_phone = 2131821090;
    public static final int common_please_try_again = 2131821091;
    public static final int common_please_update_new_version = 2131821092;
    public static final int common_setting = 2131821093;
    public static final int common_signin_button_text = 2131821094;
    public static final int common_signin_button_text_long = 2131821095;
    public static final int common_system_error = 2131821096;
    public static final int common_yes = 2131821097;
    public static final int compensation = 2131821098;
    public static final int complete_action_using = 2131821099;
    public static final int complete_pid = 2131821100;
    public static final int complete_register = 2131821101;
    /**
     * This is another gap. complete_register is 2131821101 and complete_scan is 2131821103, so an
     * offset from complete_pid lands on the wrong entry.
     */
    public static final int complete_scan = 2131821103;
    public static final int complete_scan_lowercase = 2131821104;
    public static final int confirm;
    public static final int confirm_accept = 2131821106;
    public static final int confirm_collection = 2131821107;
    public static final int confirm_order_result = 2131821108;
    public static final int confirm_password = 2131821109;
    public static final int confirm_pickup = 2131821110;
    public static final int confirm_reopen_ticket = 2131821111;
    public static final int confirm_resolve_ticket = 2131821112;
    public static final int confirm_return = 2131821113;
    public static final int confirm_submit;
    public static final int confirm_to_leave = 2131821115;
    public static final int confirm_update_language = 2131821118;
    public static final int congrats_on_meet_target;
    public static final int connect_information = 2131821120;
    public static final int contact_information = 2131821121;
    public static final int contact_receiver = 2131821122;
    public static final int continue_caps = 2131821123;
    public static final int continue_delivery = 2131821124;
    public static final int continue_handover = 2131821125;
    public static final int continue_scan = 2131821126;
    public static final int contract_effctive_tips;
    public static final int contract_load_failed;
    public static final int contract_pending_sign_tips;
    public static final int contract_pending_spx_approval_tips;
    public static final int contract_pending_spx_review_tips;
    public static final int contract_sign_later_tip = 2131821132;
    public static final int contract_signing = 2131821133;
    public static final int contract_tag_effctive;
    public static final int contract_tag_signed;
    public static final int contract_tips_hi;
    public static final int contract_update_message;
    public static final int contract_update_tips;
    public static final int contract_withdraw;
    public static final int copy = 2131821140;
    public static final int copy_successfully = 2131821141;
    public static final int counter = 2131821144;
    public static final int covid_center_bubble_hint = 2131821146;
    public static final int covid_center_notice_hint = 2131821147;
    public static final int covid_health_abnormal_tip;
    public static final int covid_health_cough_hint;
    public static final int covid_health_cough_title;
    public static final int covid_health_fever_hint = 2131821151;
    public static final int covid_health_fever_title;
    public static final int covid_health_none_title = 2131821153;
    public static final int covid_healthy;
    public static final int covid_negative;
    public static final int covid_notice = 2131821156;
    public static final int covid_positive;
    public static final int covid_report_health_status_hint;
    public static final int covid_report_health_status_title = 2131821159;
    public static final int covid_report_test_status_hint;
    public static final int covid_report_test_status_title = 2131821161;
    public static final int covid_report_vaccination_status_hint = 2131821162;
    public static final int covid_report_vaccination_status_title = 2131821163;
    public static final int covid_test_abnormal_tip;
    public static final int covid_test_positive_confirm;
    public static final int covid_test_result = 2131821166;
    public static final int covid_vaccination_all;
    public static final int covid_vaccination_first_does = 2131821168;
    public static final int covid_vaccination_one_done;
    public static final int covid_vaccination_second_does = 2131821170;
    public static final int covid_vaccination_update_time;
    public static final int covid_valid_time;
    public static final int cpf_buyer_matching_check_failed = 2131821174;
    public static final int cpf_cannot_be_empty = 2131821175;
    public static final int cpf_length_error = 2131821177;
    public static final int cpf_non_buyer_matching_check_failed = 2131821178;
    public static final int create_time = 2131821179;
    public static final int created_time = 2131821180;
    public static final int cv_app_name = 2131821181;
    public static final int daily_details;
    public static final int daily_details_x;
    public static final int data_type_wlan = 2131821184;
    public static final int data_type_wlan_and_cellular = 2131821185;
    public static final int date_filter = 2131821186;
    /**
     * The datescroller_* ids follow the alphabetical order of their names, not the order of the
     * week. Friday is 2131821188, monday 2131821189 and sunday 2131821191. Stepping by one from
     * monday does not give the following weekday, so each day must be looked up by its own field.
     */
    public static final int datescroller_friday = 2131821188;
    public static final int datescroller_monday = 2131821189;
    public static final int datescroller_saturday = 2131821190;
    public static final int datescroller_sunday = 2131821191;
    public static final int datescroller_thursday = 2131821192;
    /**
     * datescroller_today and datescroller_year sit among the weekday names, in the 2131821188 to
     * 2131821196 range. A range check over that block matches more than the seven days.
     */
    public static final int datescroller_today = 2131821193;
    public static final int datescroller_tuseday = 2131821194;
    public static final int datescroller_wednesday = 2131821195;
    public static final int datescroller_year = 2131821196;
    public static final int deadline = 2131821197;
    public static final int debug_msg_old_login = 2131821198;
    public static final int declare_now = 2131821199;
    public static final int deduction = 2131821200;
    /**
     * Ordering is by character code. Uppercase T sorts before the underscore, which is why
     * defaultTypeFace (2131821201) comes before default_sort (2131821203). A name added between
     * them should follow the same comparison.
     */
    public static final int defaultTypeFace = 2131821201;
    public static final int default_sort = 2131821203;
    public static final int default_video_divider = 2131821204;
    public static final int default_video_time = 2131821205;
    public static final int delivered;
    public static final int delivered_orders;
    public static final int delivered_result = 2131821209;
    public static final int delivered_stop = 2131821210;
    public static final int delivered_stop_explanation = 2131821211;
    public static final int delivered_time;
    public static final int delivered_time_selected_today = 2131821213;
    public static final int delivering_orders_amount = 2131821214;
    public static final int delivering_stop = 2131821215;
    public static final int delivering_stop_explanation = 2131821216;
    public static final int delivery;
    public static final int delivery_added_parcel = 2131821218;
    public static final int delivery_address_sort_group_name = 2131821219;
    public static final int delivery_at_not_complete = 2131821220;
    public static final int delivery_attempt_rate;
    public static final int delivery_attempt_time = 2131821222;
    public static final int delivery_auto_sp_group = 2131821223;
    public static final int delivery_batch_move = 2131821224;
    public static final int delivery_contain_sp_group_confirm_scan_at = 2131821225;
    public static final int delivery_create_new_group = 2131821227;
    public static final int delivery_create_one_new_group = 2131821228;
    public static final int delivery_default_group_name = 2131821229;
    public static final int delivery_default_sort = 2131821230;
    public static final int delivery_detail = 2131821232;
    public static final int delivery_failed = 2131821233;
    public static final int delivery_group_at_recommend_move_tips = 2131821237;
    public static final int delivery_group_batch_move_finish = 2131821238;
    public static final int delivery_group_delete = 2131821239;
    public static final int delivery_group_delete_group_name = 2131821240;
    public static final int delivery_group_delete_message_title = 2131821241;
    public static final int delivery_group_delete_order_message_title = 2131821242;
    public static final int delivery_group_delivered = 2131821243;
    public static final int delivery_group_detail_scan_sp_order_count_tips = 2131821244;
    public static final int delivery_group_move_orders = 2131821245;
    public static final int delivery_group_move_orders_in = 2131821246;
    public static final int delivery_group_no_orders_text = 2131821247;
    public static final int delivery_group_onhold = 2131821248;
    public static final int delivery_group_recommend_group_by_algorithm = 2131821249;
    public static final int delivery_group_regrop_notification_title = 2131821250;
    public static final int delivery_group_regroup_max_orders_notification_title = 2131821251;
    public static final int delivery_group_rename = 2131821252;
    public static final int delivery_group_rename_input_message = 2131821253;
    public static final int delivery_group_rename_title = 2131821254;
    public static final int delivery_group_scan_at_all_sp_order_tips = 2131821255;
    public static final int delivery_group_select_recommend_group = 2131821256;
    public static final int delivery_grouping = 2131821257;
    public static final int delivery_hint_vn = 2131821259;
    public static final int delivery_intput_group_name = 2131821260;
    public static final int delivery_leave_in_person = 2131821261;
    /**
     * This gap is wider. delivery_leave_in_person is 2131821261 and delivery_manual_grouping is
     * 2131821270, so nine values in between have no field here. Code that walks delivery_* ids
     * numerically would hit numbers this class does not name.
     */
    public static final int delivery_manual_grouping = 2131821270;
    public static final int delivery_manual_input_hint = 2131821271;
    public static final int delivery_max_create_group_tips = 2131821273;
    public static final int delivery_mode_pending = 2131821274;
    public static final int delivery_move_ordeers_successfully_tips = 2131821275;
    public static final int delivery_move_orders_select_below = 2131821276;
    public static final int delivery_order_not_own = 2131821280;
    public static final int delivery_orders = 2131821281;
    public static final int delivery_other_driver_group_name = 2131821282;
    public static final int delivery_proof = 2131821285;
    public static final int delivery_proof_hint = 2131821286;
    public static final int delivery_regroup = 2131821287;
    public static final int delivery_return_poo_status_pending_upload = 2131821290;
    public static final int delivery_return_poo_status_uploading = 2131821291;
    public static final int delivery_select_target_group = 2131821293;
    public static final int delivery_sp_group_can_not_move_toast = 2131821295;
    public static final int delivery_sp_group_confirm_scan = 2131821296;
    public static final int delivery_sp_group_cross_move_toast = 2131821297;
    public static final int delivery_sp_group_move_toast = 2131821298;
    public static final int delivery_sp_group_scan_at_tips = 2131821299;
    public static final int delivery_sp_group_scan_order_tips = 2131821300;
    public static final int delivery_sp_group_scan_to_tips = 2131821301;
    public static final int delivery_success_rate;
    public static final int delivery_support_team = 2131821304;
    public static final int delivery_target_group = 2131821306;
    public static final int delivery_task_id = 2131821308;
    public static final int delivery_task_status_error = 2131821309;
    public static final int delivery_time = 2131821310;
    public static final int delivery_time_all_day = 2131821311;
    public static final int delivery_time_am = 2131821312;
    public static final int delivery_time_not_sure = 2131821313;
    public static final int delivery_time_pm = 2131821314;
    /**
     * The desc_transfer_* group starts at 2131821319 after delivery_time_pm at 2131821314. The
     * values in between are not fields of this class either.
     */
    public static final int desc_transfer_accept = 2131821319;
    public static final int desc_transfer_approved = 2131821320;
    public static final int desc_transfer_assign = 2131821321;
    public static final int desc_transfer_cancel = 2131821322;
    public static final int desc_transfer_reject = 2131821323;
    public static final int destination = 2131821324;
    public static final int destination_information = 2131821325;
    public static final int detail = 2131821326;
    public static final int detail_page_add_reciver_mark = 2131821327;
    public static final int detail_page_exception_order_onhold_reason = 2131821328;
    public static final int detail_page_transaction_time = 2131821329;
    public static final int determine_end_task = 2131821330;
    /**
     * The diagnosis_* entries run unbroken from 2131821331 to 2131821394, sixty-four ids. Within
     * that run the numeric order still follows the names, so diagnosis_max_rtt (2131821352)
     * precedes diagnosis_min_rtt (2131821353).
     */
    public static final int diagnosis_address = 2131821331;
    public static final int diagnosis_avg_rtt = 2131821332;
    public static final int diagnosis_client_ip = 2131821333;
    public static final int diagnosis_close = 2131821334;
    public static final int diagnosis_conclusion = 2131821335;
    public static final int diagnosis_confirm = 2131821336;
    public static final int diagnosis_dns_server = 2131821337;
    public static final int diagnosis_download_size = 2131821338;
    public static final int diagnosis_explanation_dns = 2131821339;
    public static final int diagnosis_explanation_http = 2131821340;
    public static final int diagnosis_explanation_mtu = 2131821341;
    public static final int diagnosis_explanation_net = 2131821342;
    public static final int diagnosis_explanation_ping = 2131821343;
    public static final int diagnosis_explanation_trace = 2131821344;
    public static final int diagnosis_fail = 2131821345;
    public static final int diagnosis_header_server = 2131821346;
    public static final int diagnosis_history = 2131821347;
    public static final int diagnosis_input_hint = 2131821348;
    public static final int diagnosis_invalid_url = 2131821349;
    public static final int diagnosis_ip_colon = 2131821350;
    public static final int diagnosis_is_running = 2131821351;
    public static final int diagnosis_max_rtt = 2131821352;
    public static final int diagnosis_min_rtt = 2131821353;
    public static final int diagnosis_mobile_network_type = 2131821354;
    public static final int diagnosis_mobile_network_type_num = 2131821355;
    public static final int diagnosis_mobile_signal_intensity = 2131821356;
    public static final int diagnosis_mobile_signal_level = 2131821357;
    public static final int diagnosis_mtu = 2131821358;
    public static final int diagnosis_no = 2131821359;
    public static final int diagnosis_no_data = 2131821360;
    public static final int diagnosis_not_select = 2131821361;
    public static final int diagnosis_open = 2131821362;
    public static final int diagnosis_open_diagnosis = 2131821363;
    public static final int diagnosis_pack_loss_rate = 2131821364;
    public static final int diagnosis_port = 2131821365;
    public static final int diagnosis_progress = 2131821366;
    public static final int diagnosis_receive_pack = 2131821367;
    public static final int diagnosis_recent_results = 2131821368;
    public static final int diagnosis_redirect = 2131821369;
    public static final int diagnosis_response_code = 2131821370;
    public static final int diagnosis_response_header = 2131821371;
    public static final int diagnosis_result = 2131821372;
    public static final int diagnosis_result_colon = 2131821373;
    public static final int diagnosis_rtt_dev = 2131821374;
    public static final int diagnosis_select = 2131821375;
    public static final int diagnosis_select_all = 2131821376;
    public static final int diagnosis_send_pack = 2131821377;
    public static final int diagnosis_speed = 2131821378;
    public static final int diagnosis_strategy = 2131821379;
    public static final int diagnosis_success = 2131821380;
    public static final int diagnosis_time = 2131821381;
    public static final int diagnosis_ttl = 2131821382;
    public static final int diagnosis_upload_fail = 2131821383;
    public static final int diagnosis_upload_success = 2131821384;
    public static final int diagnosis_website = 2131821385;
    public static final int diagnosis_wifi = 2131821386;
    public static final int diagnosis_wifi_name = 2131821387;
    public static final int diagnosis_wifi_signal = 2131821388;
    public static final int diagnosis_x_asu = 2131821389;
    public static final int diagnosis_x_dbm = 2131821390;
    public static final int diagnosis_x_kb = 2131821391;
    public static final int diagnosis_x_kbs = 2131821392;
    public static final int diagnosis_x_ms = 2131821393;
    public static final int diagnosis_yes = 2131821394;
    public static final int dialog_hint;
    public static final int dimension = 2131821396;
    public static final int disable = 2131821397;
    public static final int disable_time = 2131821398;
    public static final int display_in_map = 2131821399;
    public static final int district = 2131821400;
    public static final int district_order_mismatch = 2131821401;
    public static final int do_not_pickup = 2131821402;
    public static final int do_not_show_again = 2131821403;
    public static final int document_number = 2131821404;
    public static final int document_type = 2131821405;
    public static final int domestic_helper = 2131821406;
    public static final int doorstep = 2131821407;
    public static final int download = 2131821408;
    public static final int download_all_orders = 2131821409;
    public static final int download_all_orders_confirm = 2131821410;
    public static final int download_failed;
    public static final int download_failed_message = 2131821412;
    public static final int download_successful_message = 2131821413;
    public static final int download_successfully = 2131821414;
    public static final int download_waiting = 2131821415;
    public static final int downloaded = 2131821416;
    public static final int drive_report_additional_remarks_others;
    public static final int drive_report_adjust_amount_fuel;
    public static final int drive_report_adjust_amount_mell;
    public static final int drive_report_adjust_amount_parking;
    public static final int drive_report_adjust_amount_sailing;
    public static final int drive_report_adjust_amount_toll;
    public static final int drive_report_adjust_amount_type;
    public static final int drive_report_adjust_amount_type_1;
    public static final int drive_report_adjust_amount_type_2;
    public static final int drive_report_adjust_amount_type_2_long_haul;
    public static final int drive_report_adjust_amount_type_3;
    public static final int drive_report_adjust_amount_type_3_long_haul;
    public static final int drive_report_amount_of_gas_filled;
    public static final int drive_report_amount_paid_for_mell;
    public static final int drive_report_amount_paid_for_parking;
    public static final int drive_report_amount_paid_for_toll;
    public static final int drive_report_answer_adhoc;
    public static final int drive_report_answer_apar;
    public static final int drive_report_answer_center;
    public static final int drive_report_answer_early_warning_device;
    public static final int drive_report_answer_filled;
    public static final int drive_report_answer_fire_extinguisher;
    public static final int drive_report_answer_first_aid_box;
    public static final int drive_report_answer_full_tank;
    public static final int drive_report_answer_good;
    public static final int drive_report_answer_half_tank;
    public static final int drive_report_answer_jack;
    public static final int drive_report_answer_medical_kit;
    public static final int drive_report_answer_na;
    public static final int drive_report_answer_needed_follow_up;
    public static final int drive_report_answer_not_good;
    public static final int drive_report_answer_oil_pan;
    public static final int drive_report_answer_one_quarter_tank;
    public static final int drive_report_answer_personal_vehicle;
    public static final int drive_report_answer_road_worthy;
    public static final int drive_report_answer_safety_triangle;
    public static final int drive_report_answer_standard;
    public static final int drive_report_answer_three_quarters_tank;
    public static final int drive_report_answer_wheel_lock;
    /**
     * Among the drive_report_* names, only some carry a literal value. Of the three
     * approve_notification entries, the base name is 2131821456 and its _approve_rejected and
     * _approve_success forms follow at 2131821457 and 2131821458.
     */
    public static final int drive_report_approve_notification = 2131821456;
    public static final int drive_report_approve_notification_approve_rejected = 2131821457;
    public static final int drive_report_approve_notification_approve_success = 2131821458;
    public static final int drive_report_assigned_hub;
    public static final int drive_report_brake_condition;
    public static final int drive_report_clutch_condition;
    public static final int drive_report_completion_of_drive;
    public static final int drive_report_cost_of_gas_filled_up;
    public static final int drive_report_damage_proof_photo_and_remarks;
    public static final int drive_report_date_of_drive;
    public static final int drive_report_detail = 2131821466;
    public static final int drive_report_driver;
    public static final int drive_report_dup_submit_function_err_msg = 2131821468;
    /**
     * The digits ending these names are part of the identifier as written. They are not derived
     * from the field's value, and nothing in this class maps them to one another.
     */
    public static final int drive_report_error_msg_3010006;
    public static final int drive_report_error_msg_3010007;
    public static final int drive_report_error_msg_3010008;
    public static final int drive_report_error_msg_3010017;
    public static final int drive_report_error_msg_own_plate;
    public static final int drive_report_exceed_hubs;
    public static final int drive_report_exceed_trip_list = 2131821475;
    public static final int drive_report_form_approve_status_approved;
    public static final int drive_report_form_approve_status_approved_adjusted;
    public static final int drive_report_form_approve_status_pending_hint;
    public static final int drive_report_form_approve_status_pending_new;
    public static final int drive_report_form_approve_status_rejected_new;
    public static final int drive_report_form_approve_status_rejected_once_hint;
    public static final int drive_report_form_approve_status_rejected_twice_hint = 2131821482;
    public static final int drive_report_form_post_not_match;
    public static final int drive_report_form_remark;
    public static final int drive_report_form_status_type;
    public static final int drive_report_fuel_level_after_drive;
    public static final int drive_report_fuel_level_before_drive;
    public static final int drive_report_function_of_trip;
    public static final int drive_report_hub_name_id;
    public static final int drive_report_input_comment;
    public static final int drive_report_km;
    public static final int drive_report_lamp_condition;
    public static final int drive_report_linehaul_trips;
    public static final int drive_report_mell;
    public static final int drive_report_mileage_after_drive;
    public static final int drive_report_mileage_and_fuel;
    public static final int drive_report_mileage_before_drive;
    /**
     * drive_report_multiple is 2131821498, which is 23 above drive_report_exceed_trip_list at
     * 2131821475. Sixteen fields are declared between those two, so their literals and the line
     * count do not line up.
     */
    public static final int drive_report_multiple = 2131821498;
    public static final int drive_report_no_submission_record;
    public static final int drive_report_not_have_own_plate;
    public static final int drive_report_oil_condition;
    public static final int drive_report_other;
    public static final int drive_report_parking_claims;
    public static final int drive_report_pay_slip_for_filling_the_gas;
    public static final int drive_report_personal_vehicel_standard_hint;
    public static final int drive_report_plate_number = 2131821506;
    public static final int drive_report_please_select;
    public static final int drive_report_please_submit;
    public static final int drive_report_post_drive;
    public static final int drive_report_post_drive_report;
    public static final int drive_report_post_drive_report_hint = 2131821511;
    public static final int drive_report_pre_drive;
    public static final int drive_report_pre_drive_report;
    public static final int drive_report_pre_drive_report_hint = 2131821514;
    public static final int drive_report_pre_form_not_match;
    public static final int drive_report_proof_of_mell;
    public static final int drive_report_proof_of_mileage;
    public static final int drive_report_proof_of_parking;
    public static final int drive_report_proof_of_toll;
    public static final int drive_report_radiator_condition;
    public static final int drive_report_report_history = 2131821521;
    public static final int drive_report_safety_tools;
    public static final int drive_report_select_assigned_hub;
    public static final int drive_report_select_hour = 2131821524;
    public static final int drive_report_select_plate_number;
    public static final int drive_report_select_time_today;
    public static final int drive_report_select_trip_number;
    public static final int drive_report_submission_time;
    public static final int drive_report_submit_success;
    public static final int drive_report_suggestion_hub = 2131821530;
    public static final int drive_report_suggestion_trip_number = 2131821531;
    public static final int drive_report_tire_condition;
    public static final int drive_report_title_drive_report = 2131821533;
    public static final int drive_report_title_report_history = 2131821534;
    public static final int drive_report_toll;

}

package com.dalveren.spx.delivery;

/**
 * Holds one int id per string name. The names are listed in ASCII order, and the assigned values
 * rise strictly in that same order, so no two names share a value. Each initialized field is a
 * compile-time constant, so Java copies its value into any class that reads it when that class is
 * compiled. If a value here changes, every user has to be recompiled or it keeps the old number.
 */
public final class DeliveryStringIds {
  /**
   * The gaps between values are uneven. cod_payment is 2131821033 and cod_payment_method is
   * 2131821034, one apart. cod_pending_info (2131821035) to cod_settlement_method (2131821040) is
   * five apart. Do not work out one id by adding an offset to a neighbour's id.
   */
  public static final int cod_payment = 2131821033;
  
  public static final int cod_payment_method = 2131821034;
  
  public static final int cod_pending_info = 2131821035;
  
  /**
   * The jump from 2131821035 to 2131821040 means the values between them are not assigned to any
   * name in this class.
   */
  public static final int cod_settlement_method = 2131821040;
  
  public static final int cod_shopee_pay = 2131821042;
  
  /**
   * A field declared with no initializer is not a constant expression. Unlike the initialized
   * fields, it cannot be a switch case label, and its value is not copied into other classes at
   * compile time.
   */
  public static final int cod_switch_qrph;
  
  public static final int cod_switch_shopee_pay;
  
  public static final int cod_ticket_details = 2131821045;
  
  public static final int cod_ticket_has_cancelled = 2131821046;
  
  public static final int cod_ticket_status_approved = 2131821047;
  
  public static final int cod_ticket_status_cancelled = 2131821048;
  
  public static final int cod_ticket_status_pending_approval = 2131821049;
  
  public static final int cod_ticket_status_rejected = 2131821050;
  
  public static final int cod_ticket_submitted = 2131821051;
  
  public static final int cod_ticket_submitted_desc = 2131821052;
  
  public static final int collapse;
  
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
   * This run of common_google_play_services_* ids is consecutive, from 2131821065 to 2131821079.
   * That holds only because the names sort next to each other. Adding a name that sorts inside the
   * run would break it.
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
  
  public static final int complete_scan = 2131821103;
  
  public static final int complete_scan_lowercase;
  
  public static final int confirm;
  
  public static final int confirm_accept = 2131821106;
  
  public static final int confirm_collection = 2131821107;
  
  public static final int confirm_order_result;
  
  public static final int confirm_password = 2131821109;
  
  public static final int confirm_pickup = 2131821110;
  
  public static final int confirm_reopen_ticket = 2131821111;
  
  public static final int confirm_resolve_ticket = 2131821112;
  
  public static final int confirm_return = 2131821113;
  
  public static final int confirm_submit = 2131821114;
  
  public static final int confirm_to_leave;
  
  public static final int confirm_update_language = 2131821118;
  
  public static final int congrats_on_meet_target = 2131821119;
  
  public static final int connect_information;
  
  public static final int contact_information = 2131821121;
  
  public static final int contact_receiver = 2131821122;
  
  public static final int continue_caps = 2131821123;
  
  public static final int continue_delivery;
  
  public static final int continue_handover = 2131821125;
  
  public static final int continue_scan = 2131821126;
  
  public static final int contract_effctive_tips = 2131821127;
  
  public static final int contract_load_failed = 2131821128;
  
  public static final int contract_pending_sign_tips = 2131821129;
  
  public static final int contract_pending_spx_approval_tips = 2131821130;
  
  public static final int contract_pending_spx_review_tips = 2131821131;
  
  public static final int contract_sign_later_tip = 2131821132;
  
  public static final int contract_signing = 2131821133;
  
  public static final int contract_tag_effctive = 2131821134;
  
  public static final int contract_tag_signed = 2131821135;
  
  public static final int contract_tips_hi = 2131821136;
  
  public static final int contract_update_message = 2131821137;
  
  public static final int contract_update_tips = 2131821138;
  
  public static final int contract_withdraw = 2131821139;
  
  public static final int copy = 2131821140;
  
  public static final int copy_successfully;
  
  public static final int counter = 2131821144;
  
  public static final int covid_center_bubble_hint = 2131821146;
  
  public static final int covid_center_notice_hint = 2131821147;
  
  public static final int covid_health_abnormal_tip = 2131821148;
  
  public static final int covid_health_cough_hint = 2131821149;
  
  public static final int covid_health_cough_title = 2131821150;
  
  public static final int covid_health_fever_hint = 2131821151;
  
  public static final int covid_health_fever_title = 2131821152;
  
  public static final int covid_health_none_title = 2131821153;
  
  public static final int covid_healthy = 2131821154;
  
  public static final int covid_negative = 2131821155;
  
  public static final int covid_notice = 2131821156;
  
  public static final int covid_positive = 2131821157;
  
  public static final int covid_report_health_status_hint = 2131821158;
  
  public static final int covid_report_health_status_title = 2131821159;
  
  public static final int covid_report_test_status_hint = 2131821160;
  
  public static final int covid_report_test_status_title = 2131821161;
  
  public static final int covid_report_vaccination_status_hint = 2131821162;
  
  public static final int covid_report_vaccination_status_title = 2131821163;
  
  public static final int covid_test_abnormal_tip = 2131821164;
  
  public static final int covid_test_positive_confirm = 2131821165;
  
  public static final int covid_test_result = 2131821166;
  
  public static final int covid_vaccination_all = 2131821167;
  
  public static final int covid_vaccination_first_does = 2131821168;
  
  public static final int covid_vaccination_one_done = 2131821169;
  
  public static final int covid_vaccination_second_does = 2131821170;
  
  public static final int covid_vaccination_update_time = 2131821171;
  
  public static final int covid_valid_time = 2131821172;
  
  public static final int cpf_buyer_matching_check_failed = 2131821174;
  
  public static final int cpf_cannot_be_empty;
  
  public static final int cpf_length_error;
  
  public static final int cpf_non_buyer_matching_check_failed = 2131821178;
  
  public static final int create_time = 2131821179;
  
  public static final int created_time = 2131821180;
  
  public static final int cv_app_name = 2131821181;
  
  public static final int daily_details = 2131821182;
  
  public static final int daily_details_x = 2131821183;
  
  public static final int data_type_wlan = 2131821184;
  
  public static final int data_type_wlan_and_cellular = 2131821185;
  
  public static final int date_filter = 2131821186;
  
  /**
   * The day ids follow alphabetical order, not weekday order. datescroller_friday (2131821188)
   * comes before datescroller_monday (2131821189), and datescroller_sunday (2131821191) comes
   * before datescroller_thursday (2131821192). Stepping through these ids does not walk through
   * the week. datescroller_today and datescroller_year sit in the same run.
   */
  public static final int datescroller_friday = 2131821188;
  
  public static final int datescroller_monday = 2131821189;
  
  public static final int datescroller_saturday = 2131821190;
  
  public static final int datescroller_sunday = 2131821191;
  
  public static final int datescroller_thursday = 2131821192;
  
  public static final int datescroller_today = 2131821193;
  
  public static final int datescroller_tuseday = 2131821194;
  
  public static final int datescroller_wednesday = 2131821195;
  
  public static final int datescroller_year = 2131821196;
  
  public static final int deadline = 2131821197;
  
  public static final int debug_msg_old_login = 2131821198;
  
  public static final int declare_now = 2131821199;
  
  public static final int deduction = 2131821200;
  
  /**
   * defaultTypeFace comes before default_group_hint because the ordering compares characters by
   * code. The uppercase 'T' sorts before '_', so the camel-case name takes the lower value,
   * 2131821201.
   */
  public static final int defaultTypeFace = 2131821201;
  
  public static final int default_group_hint;
  
  public static final int default_sort = 2131821203;
  
  public static final int default_video_divider = 2131821204;
  
  public static final int default_video_time = 2131821205;
  
  /**
   * delivered, delivered_orders and delivered_result have no value of their own here.
   * delivered_stop (2131821210) is the first name in this group that does.
   */
  public static final int delivered;
  
  public static final int delivered_orders;
  
  public static final int delivered_result;
  
  public static final int delivered_stop = 2131821210;
  
  public static final int delivered_stop_explanation = 2131821211;
  
  public static final int delivered_time;
  
  public static final int delivered_time_selected_today;
  
  public static final int delivering_orders_amount = 2131821214;
  
  public static final int delivering_stop = 2131821215;
  
  public static final int delivering_stop_explanation = 2131821216;
  
  public static final int delivery;
  
  public static final int delivery_added_parcel;
  
  public static final int delivery_address_sort_group_name;
  
  public static final int delivery_at_not_complete;
  
  public static final int delivery_attempt_rate = 2131821221;
  
  public static final int delivery_attempt_time = 2131821222;
  
  public static final int delivery_auto_sp_group;
  
  public static final int delivery_batch_move = 2131821224;
  
  public static final int delivery_contain_sp_group_confirm_scan_at;
  
  public static final int delivery_continue_retrieval = 2131821226;
  
  public static final int delivery_create_new_group = 2131821227;
  
  public static final int delivery_create_one_new_group;
  
  public static final int delivery_default_group_name;
  
  public static final int delivery_default_sort;
  
  public static final int delivery_delivery_guide;
  
  public static final int delivery_detail;
  
  public static final int delivery_failed;
  
  public static final int delivery_finish_delivery;
  
  public static final int delivery_finish_retrieval;
  
  public static final int delivery_finish_task;
  
  public static final int delivery_group_at_recommend_move_tips;
  
  public static final int delivery_group_batch_move_finish = 2131821238;
  
  public static final int delivery_group_delete = 2131821239;
  
  public static final int delivery_group_delete_group_name;
  
  public static final int delivery_group_delete_message_title;
  
  public static final int delivery_group_delete_order_message_title;
  
  public static final int delivery_group_delivered;
  
  public static final int delivery_group_detail_scan_sp_order_count_tips;
  
  public static final int delivery_group_move_orders = 2131821245;
  
  public static final int delivery_group_move_orders_in = 2131821246;
  
  public static final int delivery_group_no_orders_text = 2131821247;
  
  public static final int delivery_group_onhold;
  
  public static final int delivery_group_recommend_group_by_algorithm;
  
  public static final int delivery_group_regrop_notification_title;
  
  public static final int delivery_group_regroup_max_orders_notification_title;
  
  public static final int delivery_group_rename = 2131821252;
  
  public static final int delivery_group_rename_input_message;
  
  public static final int delivery_group_rename_title;
  
  public static final int delivery_group_scan_at_all_sp_order_tips;
  
  public static final int delivery_group_select_recommend_group;
  
  public static final int delivery_grouping;
  
  public static final int delivery_guideline = 2131821258;
  
  public static final int delivery_hint_vn = 2131821259;
  
  public static final int delivery_intput_group_name = 2131821260;
  
  public static final int delivery_leave_in_person;
  
  public static final int delivery_locker_delivery_guide = 2131821262;
  
  public static final int delivery_locker_issue = 2131821263;
  
  public static final int delivery_locker_login_guide_1 = 2131821264;
  
  public static final int delivery_locker_login_guide_2 = 2131821265;
  
  public static final int delivery_locker_on_hold_guide;
  
  public static final int delivery_locker_retrieval_tips;
  
  public static final int delivery_log_in_guideline;
  
  public static final int delivery_log_in_to_locker = 2131821269;
  
  public static final int delivery_manual_grouping;
  
  public static final int delivery_manual_input_hint = 2131821271;
  
  public static final int delivery_manual_select;
  
  public static final int delivery_max_create_group_tips;
  
  public static final int delivery_mode_pending = 2131821274;
  
  public static final int delivery_move_ordeers_successfully_tips;
  
  public static final int delivery_move_orders_select_below;
  
  public static final int delivery_no_retrieval_tips = 2131821277;
  
  public static final int delivery_notice;
  
  public static final int delivery_on_hold_x_orders_successfully;
  
  public static final int delivery_order_not_own;
  
  public static final int delivery_orders;
  
  public static final int delivery_other_driver_group_name;
  
  public static final int delivery_pending;
  
  public static final int delivery_please_log_in_to_locker_before_start;
  
  public static final int delivery_proof;
  
  public static final int delivery_proof_hint = 2131821286;
  
  public static final int delivery_regroup;
  
  public static final int delivery_retrieval;
  
  public static final int delivery_retrieve;
  
  public static final int delivery_return_poo_status_pending_upload;
  
  public static final int delivery_return_poo_status_uploading;
  
  public static final int delivery_scan_to_retrieve;
  
  public static final int delivery_select_target_group;
  
  public static final int delivery_skip_retrieval = 2131821294;
  
  public static final int delivery_sp_group_can_not_move_toast;
  
  public static final int delivery_sp_group_confirm_scan;
  
  public static final int delivery_sp_group_cross_move_toast;
  
  public static final int delivery_sp_group_move_toast;
  
  public static final int delivery_sp_group_scan_at_tips;
  
  public static final int delivery_sp_group_scan_order_tips;
  
  public static final int delivery_sp_group_scan_to_tips;
  
  public static final int delivery_start_task_normal = 2131821302;
  
  public static final int delivery_success_rate = 2131821303;
  
  public static final int delivery_support_team = 2131821304;
  
  public static final int delivery_sure_to_proceed_without_retrieval = 2131821305;
  
  public static final int delivery_target_group = 2131821306;
  
  public static final int delivery_task_finished;
  
  public static final int delivery_task_id = 2131821308;
  
  public static final int delivery_task_status_error;
  
  public static final int delivery_time = 2131821310;
  
  public static final int delivery_time_all_day;
  
  public static final int delivery_time_am = 2131821312;
  
  public static final int delivery_time_not_sure = 2131821313;
  
  public static final int delivery_time_pm = 2131821314;
  
  public static final int delivery_to_retrieval;
  
  public static final int delivery_view_guide;
  
  public static final int delivery_x_orders_pending_delivery_tips;
  
  public static final int delivery_x_orders_pending_retrieval_tips;
  
  public static final int desc_transfer_accept = 2131821319;
  
  public static final int desc_transfer_approved = 2131821320;
  
  public static final int desc_transfer_assign = 2131821321;
  
  public static final int desc_transfer_cancel = 2131821322;
  
  public static final int desc_transfer_reject = 2131821323;
  
  public static final int destination = 2131821324;
  
  public static final int destination_information = 2131821325;
  
  public static final int detail = 2131821326;
  
  public static final int detail_page_add_reciver_mark = 2131821327;
  
  public static final int detail_page_exception_order_onhold_reason;
  
  public static final int detail_page_transaction_time = 2131821329;
  
  public static final int determine_end_task = 2131821330;
  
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
  
  public static final int dialog_hint = 2131821395;
  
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
  
  public static final int download_failed = 2131821411;
  
  public static final int download_failed_message = 2131821412;
  
  public static final int download_successful_message;
  
  public static final int download_successfully = 2131821414;
  
  public static final int download_waiting = 2131821415;
  
  public static final int downloaded = 2131821416;
  
  public static final int drive_report_additional_remarks_others = 2131821417;
  
  public static final int drive_report_adjust_amount_fuel = 2131821418;
  
  public static final int drive_report_adjust_amount_mell = 2131821419;
  
  public static final int drive_report_adjust_amount_parking = 2131821420;
  
  public static final int drive_report_adjust_amount_sailing = 2131821421;
  
  public static final int drive_report_adjust_amount_toll = 2131821422;
  
  public static final int drive_report_adjust_amount_type = 2131821423;
  
  /**
   * The numbered adjust-amount types are not evenly spaced. type_1 is 2131821424 and type_2 is
   * 2131821425. type_2_long_haul sorts between them and takes 2131821426, which pushes type_3 to
   * 2131821427. Do not compute type_n from type_1 plus n.
   */
  public static final int drive_report_adjust_amount_type_1 = 2131821424;
  
  public static final int drive_report_adjust_amount_type_2 = 2131821425;
  
  public static final int drive_report_adjust_amount_type_2_long_haul = 2131821426;
  
  public static final int drive_report_adjust_amount_type_3 = 2131821427;
  
  public static final int drive_report_adjust_amount_type_3_long_haul = 2131821428;
  
  public static final int drive_report_amount_of_gas_filled = 2131821429;
  
  public static final int drive_report_amount_paid_for_mell = 2131821430;
  
  public static final int drive_report_amount_paid_for_parking = 2131821431;
  
  public static final int drive_report_amount_paid_for_toll = 2131821432;
  
  public static final int drive_report_answer_adhoc = 2131821433;
  
  public static final int drive_report_answer_apar = 2131821434;
  
  public static final int drive_report_answer_center = 2131821435;
  
  public static final int drive_report_answer_early_warning_device = 2131821436;
  
  public static final int drive_report_answer_filled = 2131821437;
  
  public static final int drive_report_answer_fire_extinguisher = 2131821438;
  
  public static final int drive_report_answer_first_aid_box = 2131821439;
  
  public static final int drive_report_answer_full_tank = 2131821440;
  
  public static final int drive_report_answer_good = 2131821441;
  
  public static final int drive_report_answer_half_tank = 2131821442;
  
  public static final int drive_report_answer_jack = 2131821443;
  
  public static final int drive_report_answer_medical_kit = 2131821444;
  
  public static final int drive_report_answer_na = 2131821445;
  
  public static final int drive_report_answer_needed_follow_up = 2131821446;
  
  public static final int drive_report_answer_not_good = 2131821447;
  
  public static final int drive_report_answer_oil_pan = 2131821448;
  
  public static final int drive_report_answer_one_quarter_tank = 2131821449;
  
  public static final int drive_report_answer_personal_vehicle = 2131821450;
  
  public static final int drive_report_answer_road_worthy = 2131821451;
  
  public static final int drive_report_answer_safety_triangle = 2131821452;
  
  public static final int drive_report_answer_standard = 2131821453;
  
  public static final int drive_report_answer_three_quarters_tank = 2131821454;
  
  public static final int drive_report_answer_wheel_lock = 2131821455;
  
  public static final int drive_report_approve_notification = 2131821456;
  
  public static final int drive_report_approve_notification_approve_rejected = 2131821457;
  
  public static final int drive_report_approve_notification_approve_success = 2131821458;
  
  public static final int drive_report_assigned_hub = 2131821459;
  
  public static final int drive_report_brake_condition = 2131821460;
  
  public static final int drive_report_clutch_condition = 2131821461;
  
  public static final int drive_report_completion_of_drive = 2131821462;
  
  public static final int drive_report_cost_of_gas_filled_up = 2131821463;
  
  public static final int drive_report_damage_proof_photo_and_remarks = 2131821464;
  
  public static final int drive_report_date_of_drive = 2131821465;
  
  public static final int drive_report_detail = 2131821466;
  
  public static final int drive_report_driver = 2131821467;
  
  public static final int drive_report_dup_submit_function_err_msg = 2131821468;
  
  /**
   * The number in each error-message name has no arithmetic link to its id. Codes 3010006, 3010007
   * and 3010008 get ids 2131821469 through 2131821471. Code 3010017 gets 2131821472, the very next
   * id, even though the codes jump by nine. Look up these ids by name, never by offset from the
   * error code.
   */
  public static final int drive_report_error_msg_3010006 = 2131821469;
  
  public static final int drive_report_error_msg_3010007 = 2131821470;
  
  public static final int drive_report_error_msg_3010008 = 2131821471;
  
  public static final int drive_report_error_msg_3010017 = 2131821472;
  
  /**
   * drive_report_error_msg_own_plate sorts after the numeric suffixes because letters come after
   * digits, so it takes 2131821473.
   */
  public static final int drive_report_error_msg_own_plate = 2131821473;
  
  public static final int drive_report_exceed_hubs = 2131821474;
  
  public static final int drive_report_exceed_trip_list = 2131821475;
}

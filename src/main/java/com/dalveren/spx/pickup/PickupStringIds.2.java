package com.dalveren.spx.pickup;

/**
 * Holds only int identifiers. The class is final and declares no instance members, so it is used
 * only through its static fields. Every field given a literal here is a compile-time constant,
 * which javac copies into each class that reads it. Changing one of those numbers has no effect on
 * callers already compiled until they are rebuilt as well.
 */
public final class PickupStringIds {
    /**
     * Literal values rise strictly in declaration order, which follows the alphabetical order of
     * the names, so no two constants that have a literal share a value. The sequence has gaps, so
     * no value can be worked out from its neighbour. For example, cod_orders_num is 2131821030 but
     * the next literal, cod_payment, is 2131821033. An entry added anywhere keeps this ordering
     * only if its value falls between those of the names on either side.
     */
    public static final int cod_order_num = 2131821027;
    public static final int cod_orders = 2131821028;
    public static final int cod_orders_last_7_days = 2131821029;
    public static final int cod_orders_num = 2131821030;
    public static final int cod_payment = 2131821033;
    public static final int cod_payment_method = 2131821034;
    public static final int cod_pending_info = 2131821035;
    public static final int cod_settlement_method = 2131821040;
    /**
     * This field has no initialiser, so it is a blank final. Java requires it to be assigned
     * exactly once during initialisation of this class. It is not a constant expression, so
     * callers read it at run time rather than having it inlined. Unlike its literal neighbours, it
     * cannot appear as a case label in a switch. Sitting between 2131821040 and 2131821043 fixes
     * nothing about its value.
     */
    public static final int cod_shopee_pay;
    public static final int cod_switch_qrph = 2131821043;
    public static final int cod_switch_shopee_pay = 2131821044;
    public static final int cod_ticket_details = 2131821045;
    public static final int cod_ticket_has_cancelled = 2131821046;
    public static final int cod_ticket_status_approved = 2131821047;
    public static final int cod_ticket_status_cancelled = 2131821048;
    public static final int cod_ticket_status_pending_approval = 2131821049;
    public static final int cod_ticket_status_rejected = 2131821050;
    public static final int cod_ticket_submitted = 2131821051;
    public static final int cod_ticket_submitted_desc = 2131821052;
    public static final int collapse = 2131821054;
    public static final int colleague = 2131821055;
    /**
     * Another blank final. It is read at run time, cannot be used as a switch case label, and must
     * be assigned exactly once while the class initialises.
     */
    public static final int collect_fee;
    public static final int collection_result_fail_hint = 2131821057;
    public static final int combined = 2131821059;
    public static final int combined_order = 2131821060;
    public static final int comma = 2131821061;
    public static final int commanded = 2131821062;
    /**
     * Blank final like cod_shopee_pay. A switch over resource values can list common_confirm as a
     * case label but not this field.
     */
    public static final int common_cancel;
    public static final int common_confirm = 2131821064;
    /**
     * The common_google_play_services_ entries form one unbroken run of fifteen consecutive
     * values, from 2131821065 to 2131821079, with no gaps inside it.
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
    public static final int common_hint_permission;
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
    public static final int common_setting;
    public static final int common_signin_button_text = 2131821094;
    public static final int common_signin_button_text_long = 2131821095;
    public static final int common_system_error = 2131821096;
    public static final int common_yes = 2131821097;
    public static final int compensation = 2131821098;
    public static final int complete_action_using = 2131821099;
    public static final int complete_pid = 2131821100;
    public static final int complete_register = 2131821101;
    public static final int complete_scan = 2131821103;
    public static final int complete_scan_lowercase = 2131821104;
    /**
     * Blank final. The literals around it, complete_scan_lowercase at 2131821104 and
     * confirm_accept at 2131821106, do not determine what it is assigned.
     */
    public static final int confirm;
    public static final int confirm_accept = 2131821106;
    public static final int confirm_collection = 2131821107;
    public static final int confirm_order_result = 2131821108;
    public static final int confirm_password = 2131821109;
    public static final int confirm_pickup;
    public static final int confirm_reopen_ticket = 2131821111;
    public static final int confirm_resolve_ticket = 2131821112;
    public static final int confirm_return = 2131821113;
    public static final int confirm_submit = 2131821114;
    public static final int confirm_to_leave;
    public static final int confirm_update_language = 2131821118;
    public static final int congrats_on_meet_target = 2131821119;
    public static final int connect_information = 2131821120;
    public static final int contact_information = 2131821121;
    public static final int contact_receiver = 2131821122;
    public static final int continue_caps = 2131821123;
    public static final int continue_delivery = 2131821124;
    public static final int continue_handover;
    public static final int continue_scan;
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
    public static final int copy_successfully = 2131821141;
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
    public static final int cpf_cannot_be_empty = 2131821175;
    public static final int cpf_length_error = 2131821177;
    public static final int cpf_non_buyer_matching_check_failed = 2131821178;
    public static final int create_time = 2131821179;
    public static final int created_time = 2131821180;
    public static final int cv_app_name = 2131821181;
    public static final int daily_details = 2131821182;
    public static final int daily_details_x = 2131821183;
    public static final int data_type_wlan = 2131821184;
    public static final int data_type_wlan_and_cellular = 2131821185;
    public static final int date_filter = 2131821186;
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
    public static final int defaultTypeFace = 2131821201;
    public static final int default_sort = 2131821203;
    public static final int default_video_divider = 2131821204;
    public static final int default_video_time = 2131821205;
    public static final int delivered = 2131821207;
    public static final int delivered_orders = 2131821208;
    public static final int delivered_result = 2131821209;
    public static final int delivered_stop = 2131821210;
    public static final int delivered_stop_explanation = 2131821211;
    public static final int delivered_time = 2131821212;
    public static final int delivered_time_selected_today = 2131821213;
    public static final int delivering_orders_amount = 2131821214;
    public static final int delivering_stop = 2131821215;
    public static final int delivering_stop_explanation = 2131821216;
    public static final int delivery = 2131821217;
    public static final int delivery_added_parcel = 2131821218;
    public static final int delivery_address_sort_group_name = 2131821219;
    public static final int delivery_at_not_complete = 2131821220;
    public static final int delivery_attempt_rate = 2131821221;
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
    public static final int delivery_success_rate = 2131821303;
    public static final int delivery_support_team = 2131821304;
    public static final int delivery_target_group = 2131821306;
    public static final int delivery_task_id = 2131821308;
    public static final int delivery_task_status_error = 2131821309;
    public static final int delivery_time = 2131821310;
    public static final int delivery_time_all_day = 2131821311;
    public static final int delivery_time_am = 2131821312;
    public static final int delivery_time_not_sure = 2131821313;
    public static final int delivery_time_pm = 2131821314;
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
    public static final int disable;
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
    public static final int download_successful_message = 2131821413;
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
     * The digits in these names belong to the name only. The value is not derived from them:
     * drive_report_error_msg_3010006 is 2131821469, and the four entries take 2131821469 to
     * 2131821472 in order.
     */
    public static final int drive_report_error_msg_3010006 = 2131821469;
    public static final int drive_report_error_msg_3010007 = 2131821470;
    public static final int drive_report_error_msg_3010008 = 2131821471;
    public static final int drive_report_error_msg_3010017 = 2131821472;
    public static final int drive_report_error_msg_own_plate = 2131821473;
    public static final int drive_report_exceed_hubs = 2131821474;
    public static final int drive_report_exceed_trip_list = 2131821475;
    public static final int drive_report_form_approve_status_approved = 2131821476;
    public static final int drive_report_form_approve_status_approved_adjusted = 2131821477;
    /**
     * This is the highest literal in the class. It is still below Integer.MAX_VALUE (2147483647),
     * so every literal here is a positive int and comparing or subtracting two of them cannot
     * overflow.
     */
    public static final int drive_report_form_approve_status_pending_hint = 2131821478;
}

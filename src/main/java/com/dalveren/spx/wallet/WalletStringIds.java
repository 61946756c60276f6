package com.dalveren.spx.wallet;

/**
 * Constant IDs for various [string]s.
 */
public final class WalletStringIds {
    /**
     * Every value in this class shares the upper 16 bits 0x7f11 and differs only in the low 16
     * bits. Because the top byte is 0x7f, each value is a positive int: 0x7f110000 is 2131820544.
     * Sorting and comparing these as signed ints therefore gives the same order as comparing them
     * unsigned. Keep every value distinct, because code that receives only the int cannot tell
     * apart two names that share one.
     */
    public static final int RNTRC = 0x7f110000;
    /**
     * A field with a constant initializer is a compile-time constant, so Java copies its value
     * into every class that reads it. After changing a number here, recompile the callers too, or
     * they keep the old one. Such fields can also serve as case labels in a switch.
     */
    public static final int _0_500 = 0x7f110001;
    /**
     * Names run in alphabetical order and the values rise with them. A new name placed in
     * alphabetical position therefore takes a value between its neighbours.
     */
    public static final int abc_action_bar_home_description = 0x7f110002;
    public static final int abc_action_bar_up_description = 0x7f110003;
    public static final int abc_action_menu_overflow_description = 0x7f110004;
    public static final int abc_action_mode_done = 0x7f110005;
    public static final int abc_activity_chooser_view_see_all = 0x7f110006;
    public static final int abc_activitychooserview_choose_application = 0x7f110007;
    public static final int abc_capital_off = 0x7f110008;
    public static final int abc_capital_on = 0x7f110009;
    public static final int abc_menu_alt_shortcut_label = 0x7f11000a;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f11000b;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000c;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000d;
    public static final int abc_menu_function_shortcut_label = 0x7f11000e;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000f;
    public static final int abc_menu_shift_shortcut_label = 0x7f110010;
    public static final int abc_menu_space_shortcut_label = 0x7f110011;
    public static final int abc_menu_sym_shortcut_label = 0x7f110012;
    public static final int abc_prepend_shortcut_label = 0x7f110013;
    public static final int abc_search_hint = 0x7f110014;
    public static final int abc_searchview_description_clear = 0x7f110015;
    public static final int abc_searchview_description_query = 0x7f110016;
    public static final int abc_searchview_description_search = 0x7f110017;
    public static final int abc_searchview_description_submit = 0x7f110018;
    public static final int abc_searchview_description_voice = 0x7f110019;
    public static final int abc_shareactionprovider_share_with = 0x7f11001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f11001b;
    public static final int abc_toolbar_collapse_description = 0x7f11001c;
    public static final int abnormal_location = 0x7f11001d;
    public static final int accept = 0x7f11001e;
    public static final int accept_contract = 0x7f11001f;
    /**
     * Values are not always consecutive. accept_contract is 0x7f11001f and this one is 0x7f110021,
     * skipping 0x7f110020. Do not derive one ID by adding an offset to another. Refer to each name
     * directly.
     */
    public static final int accept_pickup_task = 0x7f110021;
    public static final int accept_task = 0x7f110022;
    public static final int account = 0x7f110023;
    public static final int account_attribute_change = 0x7f110024;
    public static final int account_banned = 0x7f110025;
    public static final int account_deleted = 0x7f110026;
    public static final int account_format_enter_verify_code = 0x7f110027;
    public static final int account_format_wait_to_resend = 0x7f110028;
    public static final int account_hint_change_default_password = 0x7f110029;
    public static final int account_hint_enter_phone_number = 0x7f11002a;
    public static final int account_hint_password_rule = 0x7f11002b;
    public static final int account_hint_reset_password = 0x7f11002c;
    public static final int account_kickoff_dialog_message = 0x7f11002d;
    public static final int account_msg_auto_logout = 0x7f11002e;
    public static final int account_msg_change_password_success = 0x7f11002f;
    public static final int account_msg_contact_us = 0x7f110030;
    public static final int account_msg_input_new_password = 0x7f110031;
    public static final int account_msg_input_new_password_again = 0x7f110032;
    public static final int account_msg_input_original_password = 0x7f110033;
    public static final int account_msg_password_not_match = 0x7f110034;
    public static final int account_msg_set_up_password = 0x7f110035;
    public static final int account_msg_success_change_password = 0x7f110036;
    public static final int account_msg_weak_password = 0x7f110037;
    public static final int account_multiple_device_login = 0x7f110038;
    public static final int account_name = 0x7f110039;
    /**
     * Another step of two: account_name is 0x7f110039 and this is 0x7f11003b. Adjacent lines do
     * not imply adjacent values.
     */
    public static final int account_number = 0x7f11003b;
    public static final int account_refresh_login_message = 0x7f11003c;
    public static final int account_session_expiry = 0x7f11003d;
    public static final int account_title_enter_phone_number = 0x7f11003e;
    public static final int account_title_enter_verify_code = 0x7f11003f;
    public static final int account_title_phone_number = 0x7f110040;
    public static final int account_title_reset_password = 0x7f110041;
    public static final int acknowledge = 0x7f110042;
    public static final int acknowledged = 0x7f110043;
    public static final int action_cancel = 0x7f110044;
    public static final int action_change_phone_number;
    public static final int action_continue_return = 0x7f110046;
    public static final int action_deliver = 0x7f110047;
    public static final int action_done = 0x7f110048;
    public static final int action_go_to_settings = 0x7f110049;
    public static final int action_log_in = 0x7f11004a;
    public static final int action_manual_input = 0x7f11004b;
    public static final int action_on_hold = 0x7f11004c;
    public static final int action_pickup = 0x7f11004d;
    public static final int action_pickup_fail = 0x7f11004e;
    public static final int action_re_return = 0x7f11004f;
    public static final int action_redeliver = 0x7f110050;
    public static final int action_resend;
    public static final int action_resend_code = 0x7f110052;
    public static final int action_return = 0x7f110053;
    public static final int action_send = 0x7f110054;
    public static final int activity_manual_input = 0x7f110055;
    public static final int actual_pay = 0x7f110056;
    public static final int add_delivery_orders = 0x7f110057;
    public static final int add_issue_detail = 0x7f110058;
    public static final int add_issue_ticket_time_hint = 0x7f110059;
    public static final int add_new = 0x7f11005a;
    public static final int add_now;
    public static final int add_order_success = 0x7f11005c;
    public static final int add_orders = 0x7f11005d;
    public static final int add_parcel = 0x7f11005e;
    public static final int add_remark = 0x7f11005f;
    public static final int add_remark_desc = 0x7f110060;
    public static final int add_remark_hint = 0x7f110061;
    public static final int add_to_todo_list = 0x7f110062;
    public static final int add_transfer_parcel = 0x7f110063;
    public static final int address_level_area = 0x7f110064;
    public static final int address_level_building = 0x7f110065;
    public static final int address_level_city = 0x7f110066;
    public static final int address_level_district = 0x7f110067;
    public static final int address_level_postcode = 0x7f110068;
    public static final int address_level_province = 0x7f110069;
    public static final int address_level_state = 0x7f11006a;
    public static final int address_level_street = 0x7f11006b;
    public static final int address_level_sub_district = 0x7f11006c;
    public static final int address_need_stand = 0x7f11006d;
    public static final int adjustment;
    public static final int agreement_of_navigate_to_google_map = 0x7f110071;
    public static final int album = 0x7f110072;
    public static final int album_compress_error_toast_tip = 0x7f110073;
    public static final int alert = 0x7f110074;
    public static final int all = 0x7f110075;
    public static final int all_functions = 0x7f110076;
    public static final int all_order_type = 0x7f110077;
    public static final int all_order_uploaded = 0x7f110078;
    public static final int all_seller_tier = 0x7f110079;
    public static final int all_status = 0x7f11007a;
    public static final int all_tag = 0x7f11007b;
    public static final int all_trips = 0x7f11007c;
    public static final int all_ward = 0x7f11007d;
    public static final int all_weight_range = 0x7f11007e;
    public static final int allow_pn_window = 0x7f11007f;
    public static final int already_paid_hint = 0x7f110080;
    public static final int amount;
    public static final int amount_collection = 0x7f110082;
    public static final int amount_receivable = 0x7f110083;
    public static final int amount_receivable_detail = 0x7f110084;
    public static final int androidx_startup = 0x7f110085;
    public static final int announcement = 0x7f110086;
    public static final int app_description = 0x7f110087;
    /**
     * The month entries below follow alphabetical, not calendar, order: apr is 0x7f110089, feb is
     * 0x7f11008c, jan is 0x7f110090 and sep is 0x7f110097. A month number cannot be turned into
     * one of these IDs by adding it to a base, so map each month to its name explicitly. This
     * day-level closed entry is separate from app_display_sp_operating_hours_closed (0x7f11008d).
     * The hours_closed, hours_open and hours_title entries also fall inside the month range,
     * between feb and jan.
     */
    public static final int app_display_day_sp_operating_hours_closed = 0x7f110088;
    public static final int app_display_sp_operating_apr = 0x7f110089;
    public static final int app_display_sp_operating_aug = 0x7f11008a;
    public static final int app_display_sp_operating_dec = 0x7f11008b;
    public static final int app_display_sp_operating_feb = 0x7f11008c;
    public static final int app_display_sp_operating_hours_closed = 0x7f11008d;
    public static final int app_display_sp_operating_hours_open = 0x7f11008e;
    public static final int app_display_sp_operating_hours_title = 0x7f11008f;
    public static final int app_display_sp_operating_jan = 0x7f110090;
    public static final int app_display_sp_operating_jul = 0x7f110091;
    public static final int app_display_sp_operating_jun = 0x7f110092;
    public static final int app_display_sp_operating_mar = 0x7f110093;
    public static final int app_display_sp_operating_may = 0x7f110094;
    public static final int app_display_sp_operating_nov = 0x7f110095;
    public static final int app_display_sp_operating_oct = 0x7f110096;
    public static final int app_display_sp_operating_sep = 0x7f110097;
    public static final int app_name = 0x7f110098;
    public static final int app_name_slps_driver = 0x7f110099;
    public static final int app_name_tally_driver = 0x7f11009a;
    public static final int appbar_scrolling_view_behavior = 0x7f11009b;
    public static final int application_name = 0x7f11009c;
    public static final int approve = 0x7f11009d;
    public static final int approved = 0x7f11009e;
    public static final int arrive = 0x7f11009f;
    public static final int arrive_label = 0x7f1100a0;
    public static final int arrive_time = 0x7f1100a1;
    public static final int arrive_to_scan = 0x7f1100a2;
    public static final int arrived = 0x7f1100a3;
    public static final int asf = 0x7f1100a4;
    public static final int asf_already_paid_hint = 0x7f1100a5;
    public static final int asf_amount = 0x7f1100a6;
    public static final int asf_cod_payment_hint = 0x7f1100a7;
    public static final int asf_collection_method = 0x7f1100a8;
    public static final int asf_payment_need_payment_content = 0x7f1100a9;
    public static final int asf_payment_need_payment_title = 0x7f1100aa;
    public static final int asf_payment_task_info_content = 0x7f1100ab;
    public static final int asf_payment_task_info_title = 0x7f1100ac;
    public static final int asf_settlement = 0x7f1100ad;
    public static final int asf_settlement_canceled = 0x7f1100ae;
    public static final int asf_settlement_confirm_cancel = 0x7f1100af;
    public static final int asf_settlement_fail = 0x7f1100b0;
    public static final int asf_settlement_in_progress = 0x7f1100b1;
    public static final int asf_settlement_success = 0x7f1100b2;
    public static final int asf_shipping_fee_payment = 0x7f1100b3;
    public static final int asf_switch_to_cash_content = 0x7f1100b4;
    public static final int asf_ticket_different_stations = 0x7f1100b5;
    public static final int asf_transaction_id = 0x7f1100b6;
    public static final int asf_transaction_time = 0x7f1100b7;
    public static final int assigned = 0x7f1100b8;
    public static final int assigned_orders = 0x7f1100ba;
    public static final int assigned_to = 0x7f1100bb;
    public static final int assignment_task = 0x7f1100bc;
    public static final int attachment = 0x7f1100bd;
    public static final int auth_error = 0x7f1100c0;
    public static final int auto = 0x7f1100c1;
    public static final int available_location_tip = 0x7f1100c2;
    public static final int available_time = 0x7f1100c3;
    public static final int awb_not_match_hint = 0x7f1100c4;
    public static final int back_pickup_list = 0x7f1100c5;
    public static final int back_to_account = 0x7f1100c6;
    public static final int back_to_details = 0x7f1100c7;
    public static final int back_to_handover = 0x7f1100c8;
    public static final int back_to_job_list = 0x7f1100c9;
    public static final int back_to_list = 0x7f1100ca;
    public static final int back_to_login = 0x7f1100cb;
    public static final int back_to_my_notification = 0x7f1100cc;
    public static final int back_to_pending_task = 0x7f1100cd;
    public static final int back_to_pickingup_list = 0x7f1100ce;
    public static final int back_to_scan = 0x7f1100cf;
    public static final int back_to_to_do_task = 0x7f1100d0;
    public static final int back_to_to_pick_task = 0x7f1100d1;
    public static final int back_to_todo_list = 0x7f1100d2;
    public static final int bank_account_name = 0x7f1100d3;
    public static final int bank_name = 0x7f1100d4;
    public static final int bank_name_bca = 0x7f1100d5;
    public static final int bank_name_bca_brief;
    public static final int bank_name_bri_brief = 0x7f1100d7;
    public static final int bank_name_mandiri_brief = 0x7f1100d8;
    public static final int bank_name_seabank_brief;
    public static final int bank_name_uob_brief;
    public static final int bank_transfer;
    public static final int bank_transfer_photo = 0x7f1100dc;
    public static final int base_address_type = 0x7f1100dd;
    public static final int base_apply = 0x7f1100de;
    /**
     * base_days (0x7f1100df) and base_unit_days (0x7f11011f) are separate entries with different
     * values. Swapping one name for the other changes which string is looked up. The same holds
     * for base_hours and base_mins against the base_unit_ names.
     */
    public static final int base_days = 0x7f1100df;
    public static final int base_default_station = 0x7f1100e0;
    public static final int base_format_onhold_order_success = 0x7f1100e1;
    public static final int base_format_parcel_scanned_age = 0x7f1100e2;
    public static final int base_format_parcel_scanned_at = 0x7f1100e3;
    public static final int base_go_to_detail = 0x7f1100e4;
    public static final int base_hint_select_parcel_size = 0x7f1100e5;
    public static final int base_hours = 0x7f1100e6;
    public static final int base_mins = 0x7f1100e7;
    public static final int base_msg_all_orders_in_task_processed = 0x7f1100e8;
    public static final int base_msg_all_orders_processed = 0x7f1100e9;
    public static final int base_msg_error_address = 0x7f1100ea;
    public static final int base_msg_external_device_is_wrong = 0x7f1100eb;
    public static final int base_msg_finish_scanning_and_back = 0x7f1100ec;
    public static final int base_msg_finish_task_tip = 0x7f1100ed;
    public static final int base_msg_invalid_phone_number = 0x7f1100ee;
    public static final int base_msg_invalid_pickup_order = 0x7f1100ef;
    public static final int base_msg_invalid_pickup_order_status = 0x7f1100f0;
    public static final int base_msg_last_time_exception = 0x7f1100f1;
    public static final int base_msg_load_failed_click = 0x7f1100f2;
    public static final int base_msg_network_error_click = 0x7f1100f3;
    public static final int base_msg_no_data_click = 0x7f1100f4;
    public static final int base_msg_no_external_device_to_scan = 0x7f1100f5;
    public static final int base_msg_no_pending_orders = 0x7f1100f6;
    public static final int base_msg_order_onhold_reason_submit_completed = 0x7f1100f7;
    public static final int base_msg_permission_granted_try_again = 0x7f1100f8;
    public static final int base_msg_refresh = 0x7f1100f9;
    public static final int base_msg_task_onhold_reason_submit_completed = 0x7f1100fa;
    public static final int base_msg_traffic_limit = 0x7f1100fb;
    public static final int base_no_more_parcel = 0x7f1100fc;
    public static final int base_order_on_hold = 0x7f1100fd;
    public static final int base_order_on_hold_reason = 0x7f1100fe;
    public static final int base_orders = 0x7f1100ff;
    public static final int base_parcel_size = 0x7f110100;
    public static final int base_scan_by_phone = 0x7f110101;
    public static final int base_select_parcel_size = 0x7f110102;
    public static final int base_stop = 0x7f110103;
    public static final int base_stop_orders = 0x7f110104;
    public static final int base_suffix_order = 0x7f110105;
    public static final int base_suffix_task = 0x7f110106;
    public static final int base_task_on_hold = 0x7f110107;
    public static final int base_task_on_hold_reason = 0x7f110108;
    public static final int base_title_advance_payment;
    public static final int base_title_allowance = 0x7f11010a;
    public static final int base_title_allowance_points = 0x7f11010b;
    public static final int base_title_attendance_allowance;
    public static final int base_title_attendance_allowance_points = 0x7f11010d;
    public static final int base_title_bonus;
    public static final int base_title_bonus_points = 0x7f11010f;
    public static final int base_title_covid_center = 0x7f110110;
    public static final int base_title_help_center = 0x7f110111;
    public static final int base_title_incentive = 0x7f110112;
    public static final int base_title_incentive_points = 0x7f110113;
    public static final int base_title_incentives_detail = 0x7f110114;
    public static final int base_title_my = 0x7f110115;
    public static final int base_title_overall = 0x7f110116;
    public static final int base_title_p2p = 0x7f110117;
    public static final int base_title_payment_shortage_advance_payment;
    public static final int base_title_pending_order = 0x7f110119;
    public static final int base_title_points_detail = 0x7f11011a;
    public static final int base_title_refund_excess_advance_payment;
    public static final int base_title_submit_result = 0x7f11011c;
    public static final int base_title_sum = 0x7f11011d;
    /**
     * Each unit has a singular and a plural entry with adjacent values. For example, base_unit_day
     * is 0x7f11011e and base_unit_days is 0x7f11011f. Nothing in this class selects between them
     * by count, so the caller decides which one to use.
     */
    public static final int base_unit_day = 0x7f11011e;
    public static final int base_unit_days = 0x7f11011f;
    public static final int base_unit_hour = 0x7f110120;
    public static final int base_unit_hours = 0x7f110121;
    public static final int base_unit_minute = 0x7f110122;
    public static final int base_unit_minutes = 0x7f110123;
    /**
     * The values jump here from base_unit_minutes at 0x7f110123 to 0x7f11012f, a step of 12. Code
     * that expects the IDs to fill a contiguous range would fail here.
     */
    public static final int both_front_rear_camera_unavailable = 0x7f11012f;
    public static final int bottom_sheet_behavior = 0x7f110130;
    public static final int bottomsheet_action_expand_halfway = 0x7f110131;
    public static final int brazil = 0x7f110132;
    public static final int brvah_app_name = 0x7f110134;
    public static final int brvah_load_end = 0x7f110135;
    public static final int brvah_load_failed = 0x7f110136;
    public static final int brvah_loading = 0x7f110137;
    public static final int btn_handover_process = 0x7f110138;
    public static final int buyer = 0x7f110139;
    public static final int buyer_address = 0x7f11013a;
    public static final int buyer_address_text = 0x7f11013b;
    public static final int buyer_information = 0x7f11013c;
    public static final int buyer_location = 0x7f11013d;
    public static final int buyer_name = 0x7f11013e;
    public static final int buyer_name_text = 0x7f11013f;
    public static final int buyer_phone = 0x7f110140;
    public static final int buyer_phone_text = 0x7f110141;
    public static final int call;
    public static final int camera = 0x7f110143;
    public static final int cameraview_default_autofocus_marker = 0x7f110144;
    public static final int cameraview_filter_autofix = 0x7f110145;
    public static final int cameraview_filter_black_and_white = 0x7f110146;
    public static final int cameraview_filter_brightness = 0x7f110147;
    public static final int cameraview_filter_contrast = 0x7f110148;
    public static final int cameraview_filter_cross_process = 0x7f110149;
    public static final int cameraview_filter_documentary = 0x7f11014a;
    public static final int cameraview_filter_duotone = 0x7f11014b;
    public static final int cameraview_filter_fill_light = 0x7f11014c;
    public static final int cameraview_filter_gamma = 0x7f11014d;
    public static final int cameraview_filter_grain = 0x7f11014e;
    public static final int cameraview_filter_grayscale = 0x7f11014f;
    public static final int cameraview_filter_hue = 0x7f110150;
    public static final int cameraview_filter_invert_colors = 0x7f110151;
    public static final int cameraview_filter_lomoish = 0x7f110152;
    public static final int cameraview_filter_none = 0x7f110153;
    public static final int cameraview_filter_posterize = 0x7f110154;
    public static final int cameraview_filter_saturation = 0x7f110155;
    public static final int cameraview_filter_sepia = 0x7f110156;
    public static final int cameraview_filter_sharpness = 0x7f110157;
    public static final int cameraview_filter_temperature = 0x7f110158;
    public static final int cameraview_filter_tint = 0x7f110159;
    public static final int cameraview_filter_vignette = 0x7f11015a;
    public static final int can_only_scan_on_hold_status_return_orders = 0x7f11015b;
    public static final int can_only_scan_on_hold_status_return_orders_of_this_address = 0x7f11015c;
    public static final int can_only_scan_pending_accepted_return_orders = 0x7f11015d;
    public static final int can_only_transfer_x_cross_group_orders_once = 0x7f11015e;
    public static final int cancel;
    public static final int cancel_parcel_transfer = 0x7f110160;
    public static final int cancel_success = 0x7f110161;
    public static final int cancel_transfer = 0x7f110162;
    public static final int cancelled = 0x7f110163;
    public static final int capacity = 0x7f110164;
    public static final int change;
    public static final int change_language = 0x7f110168;
    public static final int change_mode = 0x7f110169;
    public static final int change_password = 0x7f11016a;
    public static final int change_photo = 0x7f11016b;
    public static final int change_uat_version = 0x7f11016c;
    public static final int change_uat_version_dialog_message = 0x7f11016d;
    public static final int change_uat_version_dialog_title = 0x7f11016e;
    public static final int channel = 0x7f11016f;
    public static final int character_counter_content_description = 0x7f110170;
    public static final int character_counter_overflowed_content_description = 0x7f110171;
    public static final int character_counter_pattern = 0x7f110172;
    public static final int chargeable_weight = 0x7f110173;
    public static final int chat = 0x7f110174;
    public static final int chat_call_buyer = 0x7f110175;
    public static final int chat_call_merchant = 0x7f110176;
    public static final int chat_copy_text_toast = 0x7f110177;
    public static final int chat_end = 0x7f110178;
    public static final int chat_fallback_btn = 0x7f110179;
    public static final int chat_fallback_btn_wa = 0x7f11017a;
    public static final int chat_fallback_title = 0x7f11017b;
    public static final int chat_fallback_title_wa = 0x7f11017c;
    public static final int chat_head_title = 0x7f11017d;
    public static final int chat_hide_chat_box_read_only_tip = 0x7f11017e;
    public static final int chat_hint = 0x7f11017f;
    public static final int chat_hint_call = 0x7f110180;
    public static final int chat_hint_call_message = 0x7f110181;
    public static final int chat_hint_img_msg = 0x7f110182;
    public static final int chat_link_alert_message = 0x7f110183;
    public static final int chat_message_censored = 0x7f110184;
    public static final int chat_msg_notify_title = 0x7f110185;
    public static final int chat_msg_order_canceled = 0x7f110186;
    public static final int chat_navigation_cancel = 0x7f110187;
    public static final int chat_navigation_ok = 0x7f110188;
    public static final int chat_order_id_format = 0x7f110189;
    public static final int chat_order_list_info = 0x7f11018a;
    public static final int chat_parentheses_format = 0x7f11018b;
    public static final int chat_product_info = 0x7f11018c;
    public static final int chat_send_message_hint = 0x7f11018d;
    public static final int chat_sys_notification_msg_order_cancel = 0x7f11018e;
    public static final int chat_sys_notification_msg_order_completed = 0x7f11018f;
    public static final int chat_title_confirm_navigation = 0x7f110190;
    public static final int chat_unsupport_msg = 0x7f110191;
    public static final int check = 0x7f110192;
    public static final int check_address_abnormal = 0x7f110193;
    public static final int check_address_hint = 0x7f110194;
    public static final int check_address_hint_redirect = 0x7f110195;
    public static final int check_address_hint_reverse_logistics = 0x7f110196;
    public static final int check_detail = 0x7f110197;
    public static final int check_google_map_app = 0x7f110198;
    public static final int check_in_now = 0x7f110199;
    public static final int check_in_out_of_range = 0x7f11019a;
    public static final int check_in_reminder = 0x7f11019b;
    public static final int check_in_reminder_no_assigned_tasks = 0x7f11019c;
    public static final int check_in_reminder_on_task_page = 0x7f11019d;
    public static final int check_in_required = 0x7f11019e;
    public static final int check_in_success = 0x7f11019f;
    public static final int check_in_toast_reminder = 0x7f1101a0;
    public static final int check_in_within_range = 0x7f1101a1;
    public static final int check_now = 0x7f1101a2;
    public static final int check_order_info = 0x7f1101a3;
    public static final int check_order_sn = 0x7f1101a4;
    public static final int check_parcel_info = 0x7f1101a5;
    public static final int check_waze_map_app = 0x7f1101a6;
    public static final int checking = 0x7f1101a7;
    public static final int chip_text = 0x7f1101a8;
    public static final int choice_pin = 0x7f1101a9;
    public static final int choice_print_mode_label = 0x7f1101aa;
    public static final int choice_print_mode_page = 0x7f1101ab;
    public static final int choice_scanner_external_device = 0x7f1101ac;
    public static final int choice_scanner_phone_camera = 0x7f1101ad;
    public static final int choice_skip_pin = 0x7f1101ae;
    public static final int choice_validation_batch = 0x7f1101af;
    public static final int choice_validation_real_time = 0x7f1101b0;

}

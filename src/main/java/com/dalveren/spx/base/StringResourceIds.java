package com.dalveren.spx.base;

// String resource IDs.
public final class StringResourceIds {
    /**
     * Every initialised field here is a compile-time constant, so javac copies its value into each
     * class that reads it. A changed value only reaches a caller once that caller is recompiled
     * against this class.
     */
    public final static int RNTRC = 2131820544;
    /**
     * The values rise in the same order as the field names sorted by character code. Upper-case
     * letters sort before the underscore, which sorts before lower-case letters. So RNTRC
     * (2131820544) comes before _0_500 (2131820545), which comes before
     * abc_action_bar_home_description (2131820546).
     */
    public final static int _0_500 = 2131820545;
    /**
     * Neighbouring names often differ by exactly 1, but that follows only from the sort order.
     * Adding an offset to one ID to reach another name gives the wrong entry wherever the sequence
     * has a gap.
     */
    public final static int abc_action_bar_home_description = 2131820546;
    public final static int abc_action_bar_up_description = 2131820547;
    public final static int abc_action_menu_overflow_description = 2131820548;
    public final static int abc_action_mode_done = 2131820549;
    public final static int abc_activity_chooser_view_see_all = 2131820550;
    public final static int abc_activitychooserview_choose_application = 2131820551;
    public final static int abc_capital_off = 2131820552;
    public final static int abc_capital_on = 2131820553;
    public final static int abc_menu_alt_shortcut_label = 2131820554;
    public final static int abc_menu_ctrl_shortcut_label = 2131820555;
    public final static int abc_menu_delete_shortcut_label = 2131820556;
    public final static int abc_menu_enter_shortcut_label = 2131820557;
    public final static int abc_menu_function_shortcut_label = 2131820558;
    public final static int abc_menu_meta_shortcut_label = 2131820559;
    public final static int abc_menu_shift_shortcut_label = 2131820560;
    public final static int abc_menu_space_shortcut_label = 2131820561;
    public final static int abc_menu_sym_shortcut_label = 2131820562;
    public final static int abc_prepend_shortcut_label = 2131820563;
    public final static int abc_search_hint = 2131820564;
    public final static int abc_searchview_description_clear = 2131820565;
    public final static int abc_searchview_description_query = 2131820566;
    public final static int abc_searchview_description_search = 2131820567;
    public final static int abc_searchview_description_submit = 2131820568;
    public final static int abc_searchview_description_voice = 2131820569;
    public final static int abc_shareactionprovider_share_with = 2131820570;
    public final static int abc_shareactionprovider_share_with_application = 2131820571;
    public final static int abc_toolbar_collapse_description = 2131820572;
    public final static int abnormal_location = 2131820573;
    public final static int accept;
    public final static int accept_contract = 2131820575;
    public final static int accept_pickup_task = 2131820577;
    public final static int accept_task = 2131820578;
    public final static int account = 2131820579;
    public final static int account_attribute_change;
    public final static int account_banned;
    public final static int account_deleted;
    public final static int account_format_enter_verify_code;
    public final static int account_format_wait_to_resend;
    public final static int account_hint_change_default_password;
    public final static int account_hint_enter_phone_number = 2131820586;
    public final static int account_hint_password_rule;
    public final static int account_hint_reset_password;
    public final static int account_kickoff_dialog_message;
    public final static int account_msg_auto_logout;
    public final static int account_msg_change_password_success;
    public final static int account_msg_contact_us;
    public final static int account_msg_input_new_password;
    public final static int account_msg_input_new_password_again;
    public final static int account_msg_input_original_password = 2131820595;
    public final static int account_msg_password_not_match;
    public final static int account_msg_set_up_password;
    public final static int account_msg_success_change_password = 2131820598;
    public final static int account_msg_weak_password;
    public final static int account_multiple_device_login;
    /**
     * account_name is 2131820601 and account_number is 2131820603. No field here holds 2131820602,
     * so code must not step through a numeric range and expect every value to be a field of this
     * class.
     */
    public final static int account_name = 2131820601;
    public final static int account_number = 2131820603;
    public final static int account_refresh_login_message = 2131820604;
    public final static int account_session_expiry;
    public final static int account_title_enter_phone_number = 2131820606;
    public final static int account_title_enter_verify_code = 2131820607;
    public final static int account_title_phone_number = 2131820608;
    public final static int account_title_reset_password = 2131820609;
    public final static int acknowledge;
    public final static int acknowledged;
    public final static int action_cancel = 2131820612;
    public final static int action_change_phone_number = 2131820613;
    public final static int action_continue_return = 2131820614;
    public final static int action_deliver;
    public final static int action_done = 2131820616;
    public final static int action_go_to_settings = 2131820617;
    public final static int action_log_in;
    public final static int action_manual_input = 2131820619;
    public final static int action_on_hold;
    public final static int action_pickup;
    public final static int action_pickup_fail;
    public final static int action_re_return;
    public final static int action_redeliver;
    public final static int action_resend = 2131820625;
    public final static int action_resend_code;
    public final static int action_return;
    public final static int action_send = 2131820628;
    public final static int activity_manual_input;
    public final static int actual_pay = 2131820630;
    public final static int add_delivery_orders;
    public final static int add_issue_detail = 2131820632;
    public final static int add_issue_ticket_time_hint;
    public final static int add_new = 2131820634;
    public final static int add_now = 2131820635;
    public final static int add_order_success = 2131820636;
    public final static int add_orders = 2131820637;
    public final static int add_parcel = 2131820638;
    public final static int add_remark = 2131820639;
    public final static int add_remark_desc = 2131820640;
    public final static int add_remark_hint = 2131820641;
    public final static int add_to_todo_list = 2131820642;
    public final static int add_transfer_parcel = 2131820643;
    /**
     * The address levels are numbered alphabetically, not by size of region. area (2131820644) is
     * lowest and sub_district (2131820652) is highest, while province (2131820649) sits between
     * postcode and state. Comparing these IDs with < or > says nothing about which level contains
     * which.
     */
    public final static int address_level_area = 2131820644;
    public final static int address_level_building = 2131820645;
    public final static int address_level_city = 2131820646;
    public final static int address_level_district = 2131820647;
    public final static int address_level_postcode = 2131820648;
    public final static int address_level_province = 2131820649;
    public final static int address_level_state = 2131820650;
    public final static int address_level_street = 2131820651;
    public final static int address_level_sub_district = 2131820652;
    public final static int address_need_stand = 2131820653;
    public final static int adjustment = 2131820656;
    public final static int agreement_of_navigate_to_google_map;
    public final static int album = 2131820658;
    public final static int album_compress_error_toast_tip = 2131820659;
    public final static int alert = 2131820660;
    public final static int all;
    public final static int all_functions = 2131820662;
    public final static int all_order_type = 2131820663;
    public final static int all_order_uploaded = 2131820664;
    public final static int all_seller_tier = 2131820665;
    public final static int all_status = 2131820666;
    public final static int all_tag;
    public final static int all_trips;
    public final static int all_ward = 2131820669;
    public final static int all_weight_range = 2131820670;
    public final static int allow_pn_window;
    public final static int already_paid_hint = 2131820672;
    public final static int amount = 2131820673;
    public final static int amount_collection = 2131820674;
    public final static int amount_receivable = 2131820675;
    public final static int amount_receivable_detail;
    public final static int androidx_startup = 2131820677;
    public final static int announcement;
    public final static int app_description = 2131820679;
    public final static int app_display_day_sp_operating_hours_closed;
    /**
     * The month entries follow alphabetical order, not calendar order. apr is 2131820681 and aug
     * is 2131820682, so no month number can be turned into an ID by adding it to a base.
     */
    public final static int app_display_sp_operating_apr = 2131820681;
    public final static int app_display_sp_operating_aug = 2131820682;
    public final static int app_display_sp_operating_dec = 2131820683;
    public final static int app_display_sp_operating_feb = 2131820684;
    public final static int app_display_sp_operating_hours_closed;
    public final static int app_display_sp_operating_hours_open;
    public final static int app_display_sp_operating_hours_title;
    /**
     * jan (2131820688) is higher than feb (2131820684) and lower than jul (2131820689). A lookup
     * from a month index must map each month to its own field.
     */
    public final static int app_display_sp_operating_jan = 2131820688;
    public final static int app_display_sp_operating_jul = 2131820689;
    public final static int app_display_sp_operating_jun = 2131820690;
    public final static int app_display_sp_operating_mar = 2131820691;
    public final static int app_display_sp_operating_may = 2131820692;
    public final static int app_display_sp_operating_nov = 2131820693;
    public final static int app_display_sp_operating_oct = 2131820694;
    public final static int app_display_sp_operating_sep = 2131820695;
    public final static int app_name = 2131820696;
    public final static int app_name_slps_driver;
    public final static int app_name_tally_driver;
    public final static int appbar_scrolling_view_behavior = 2131820699;
    public final static int application_name;
    public final static int approve = 2131820701;
    public final static int approved = 2131820702;
    public final static int arrive = 2131820703;
    public final static int arrive_label = 2131820704;
    public final static int arrive_time = 2131820705;
    public final static int arrive_to_scan = 2131820706;
    public final static int arrived = 2131820707;
    public final static int asf = 2131820708;
    public final static int asf_already_paid_hint = 2131820709;
    public final static int asf_amount = 2131820710;
    public final static int asf_cod_payment_hint = 2131820711;
    public final static int asf_collection_method = 2131820712;
    public final static int asf_payment_need_payment_content = 2131820713;
    public final static int asf_payment_need_payment_title = 2131820714;
    public final static int asf_payment_task_info_content = 2131820715;
    public final static int asf_payment_task_info_title = 2131820716;
    public final static int asf_settlement = 2131820717;
    /**
     * The settlement states run canceled, confirm_cancel, fail, in_progress, success (2131820718
     * to 2131820722), which is alphabetical order. The numbers do not reflect the order in which a
     * settlement moves through these states.
     */
    public final static int asf_settlement_canceled = 2131820718;
    public final static int asf_settlement_confirm_cancel = 2131820719;
    public final static int asf_settlement_fail = 2131820720;
    public final static int asf_settlement_in_progress = 2131820721;
    public final static int asf_settlement_success = 2131820722;
    public final static int asf_shipping_fee_payment = 2131820723;
    public final static int asf_switch_to_cash_content = 2131820724;
    public final static int asf_ticket_different_stations = 2131820725;
    public final static int asf_transaction_id = 2131820726;
    public final static int asf_transaction_time = 2131820727;
    public final static int assigned = 2131820728;
    public final static int assigned_orders = 2131820730;
    public final static int assigned_to = 2131820731;
    public final static int assignment_task = 2131820732;
    public final static int attachment = 2131820733;
    public final static int auth_error;
    public final static int auto = 2131820737;
    public final static int available_location_tip = 2131820738;
    public final static int available_time = 2131820739;
    public final static int awb_not_match_hint;
    public final static int back_pickup_list = 2131820741;
    public final static int back_to_account = 2131820742;
    public final static int back_to_details = 2131820743;
    public final static int back_to_handover = 2131820744;
    public final static int back_to_job_list = 2131820745;
    public final static int back_to_list = 2131820746;
    public final static int back_to_login = 2131820747;
    public final static int back_to_my_notification = 2131820748;
    public final static int back_to_pending_task = 2131820749;
    public final static int back_to_pickingup_list = 2131820750;
    public final static int back_to_scan = 2131820751;
    public final static int back_to_to_do_task = 2131820752;
    public final static int back_to_to_pick_task = 2131820753;
    public final static int back_to_todo_list;
    public final static int bank_account_name = 2131820755;
    public final static int bank_name = 2131820756;
    public final static int bank_name_bca = 2131820757;
    public final static int bank_name_bca_brief = 2131820758;
    public final static int bank_name_bri_brief = 2131820759;
    public final static int bank_name_mandiri_brief = 2131820760;
    public final static int bank_name_seabank_brief;
    public final static int bank_name_uob_brief = 2131820762;
    public final static int bank_transfer = 2131820763;
    public final static int bank_transfer_photo = 2131820764;
    public final static int base_address_type = 2131820765;
    public final static int base_apply = 2131820766;
    public final static int base_days = 2131820767;
    public final static int base_default_station = 2131820768;
    public final static int base_format_onhold_order_success = 2131820769;
    public final static int base_format_parcel_scanned_age = 2131820770;
    public final static int base_format_parcel_scanned_at = 2131820771;
    public final static int base_go_to_detail = 2131820772;
    public final static int base_hint_select_parcel_size = 2131820773;
    public final static int base_hours = 2131820774;
    public final static int base_mins = 2131820775;
    public final static int base_msg_all_orders_in_task_processed = 2131820776;
    public final static int base_msg_all_orders_processed = 2131820777;
    public final static int base_msg_error_address = 2131820778;
    public final static int base_msg_external_device_is_wrong;
    public final static int base_msg_finish_scanning_and_back = 2131820780;
    public final static int base_msg_finish_task_tip = 2131820781;
    public final static int base_msg_invalid_phone_number;
    public final static int base_msg_invalid_pickup_order = 2131820783;
    public final static int base_msg_invalid_pickup_order_status = 2131820784;
    public final static int base_msg_last_time_exception = 2131820785;
    public final static int base_msg_load_failed_click = 2131820786;
    public final static int base_msg_network_error_click = 2131820787;
    public final static int base_msg_no_data_click = 2131820788;
    public final static int base_msg_no_external_device_to_scan;
    public final static int base_msg_no_pending_orders = 2131820790;
    public final static int base_msg_order_onhold_reason_submit_completed = 2131820791;
    public final static int base_msg_permission_granted_try_again = 2131820792;
    public final static int base_msg_refresh = 2131820793;
    public final static int base_msg_task_onhold_reason_submit_completed = 2131820794;
    public final static int base_msg_traffic_limit;
    public final static int base_no_more_parcel = 2131820796;
    public final static int base_order_on_hold = 2131820797;
    public final static int base_order_on_hold_reason = 2131820798;
    public final static int base_orders = 2131820799;
    public final static int base_parcel_size = 2131820800;
    public final static int base_scan_by_phone;
    public final static int base_select_parcel_size = 2131820802;
    public final static int base_stop = 2131820803;
    public final static int base_stop_orders = 2131820804;
    public final static int base_suffix_order = 2131820805;
    public final static int base_suffix_task = 2131820806;
    public final static int base_task_on_hold = 2131820807;
    public final static int base_task_on_hold_reason = 2131820808;
    public final static int base_title_advance_payment = 2131820809;
    public final static int base_title_allowance = 2131820810;
    public final static int base_title_allowance_points = 2131820811;
    public final static int base_title_attendance_allowance = 2131820812;
    public final static int base_title_attendance_allowance_points = 2131820813;
    public final static int base_title_bonus = 2131820814;
    public final static int base_title_bonus_points = 2131820815;
    public final static int base_title_covid_center;
    public final static int base_title_help_center;
    public final static int base_title_incentive = 2131820818;
    public final static int base_title_incentive_points = 2131820819;
    public final static int base_title_incentives_detail = 2131820820;
    public final static int base_title_my = 2131820821;
    public final static int base_title_overall = 2131820822;
    public final static int base_title_p2p;
    public final static int base_title_payment_shortage_advance_payment = 2131820824;
    public final static int base_title_pending_order = 2131820825;
    public final static int base_title_points_detail = 2131820826;
    public final static int base_title_refund_excess_advance_payment = 2131820827;
    public final static int base_title_submit_result = 2131820828;
    public final static int base_title_sum = 2131820829;
    /**
     * Each singular unit is directly followed by its plural: day 2131820830 and days 2131820831,
     * hour 2131820832 and hours 2131820833. This adjacency comes only from the sort and breaks if
     * a name is added that sorts between the two.
     */
    public final static int base_unit_day = 2131820830;
    public final static int base_unit_days = 2131820831;
    public final static int base_unit_hour = 2131820832;
    public final static int base_unit_hours = 2131820833;
    public final static int base_unit_minute = 2131820834;
    public final static int base_unit_minutes = 2131820835;
    public final static int both_front_rear_camera_unavailable;
    /**
     * There is a jump of 13 here, from base_unit_minutes at 2131820835 to bottom_sheet_behavior at
     * 2131820848. The values in between belong to no field of this class.
     */
    public final static int bottom_sheet_behavior = 2131820848;
    public final static int bottomsheet_action_expand_halfway = 2131820849;
    public final static int brazil = 2131820850;
    public final static int brvah_app_name = 2131820852;
    public final static int brvah_load_end = 2131820853;
    public final static int brvah_load_failed = 2131820854;
    public final static int brvah_loading = 2131820855;
    public final static int btn_handover_process = 2131820856;
    public final static int buyer;
    public final static int buyer_address = 2131820858;
    public final static int buyer_address_text = 2131820859;
    public final static int buyer_information = 2131820860;
    public final static int buyer_location = 2131820861;
    public final static int buyer_name = 2131820862;
    public final static int buyer_name_text = 2131820863;
    public final static int buyer_phone = 2131820864;
    public final static int buyer_phone_text = 2131820865;
    public final static int call;
    public final static int camera = 2131820867;
    public final static int cameraview_default_autofocus_marker = 2131820868;
    public final static int cameraview_filter_autofix = 2131820869;
    public final static int cameraview_filter_black_and_white = 2131820870;
    public final static int cameraview_filter_brightness = 2131820871;
    public final static int cameraview_filter_contrast = 2131820872;
    public final static int cameraview_filter_cross_process = 2131820873;
    public final static int cameraview_filter_documentary = 2131820874;
    public final static int cameraview_filter_duotone = 2131820875;
    public final static int cameraview_filter_fill_light = 2131820876;
    public final static int cameraview_filter_gamma = 2131820877;
    public final static int cameraview_filter_grain = 2131820878;
    public final static int cameraview_filter_grayscale = 2131820879;
    public final static int cameraview_filter_hue = 2131820880;
    public final static int cameraview_filter_invert_colors = 2131820881;
    public final static int cameraview_filter_lomoish = 2131820882;
    /**
     * The "none" filter sits in the middle of the cameraview_filter_ group at 2131820883, not at
     * its start (autofix, 2131820869). Taking the lowest value of the group does not give the
     * no-filter entry.
     */
    public final static int cameraview_filter_none = 2131820883;
    public final static int cameraview_filter_posterize = 2131820884;
    public final static int cameraview_filter_saturation = 2131820885;
    public final static int cameraview_filter_sepia = 2131820886;
    public final static int cameraview_filter_sharpness = 2131820887;
    public final static int cameraview_filter_temperature = 2131820888;
    public final static int cameraview_filter_tint = 2131820889;
    public final static int cameraview_filter_vignette = 2131820890;
    public final static int can_only_scan_on_hold_status_return_orders = 2131820891;
    public final static int can_only_scan_on_hold_status_return_orders_of_this_address = 2131820892;
    public final static int can_only_scan_pending_accepted_return_orders = 2131820893;
    public final static int can_only_transfer_x_cross_group_orders_once = 2131820894;
    public final static int cancel;
    public final static int cancel_parcel_transfer;
    public final static int cancel_success;
    public final static int cancel_transfer = 2131820898;
    public final static int cancelled;
    public final static int capacity = 2131820900;
    public final static int change = 2131820903;
    public final static int change_language;
    public final static int change_mode = 2131820905;
    public final static int change_password;
    public final static int change_photo = 2131820907;
    public final static int change_uat_version = 2131820908;
    public final static int change_uat_version_dialog_message = 2131820909;
    public final static int change_uat_version_dialog_title = 2131820910;
    public final static int channel = 2131820911;
    public final static int character_counter_content_description = 2131820912;
    public final static int character_counter_overflowed_content_description = 2131820913;
    public final static int character_counter_pattern = 2131820914;
    public final static int chargeable_weight = 2131820915;
    public final static int chat = 2131820916;
    public final static int chat_call_buyer = 2131820917;
    public final static int chat_call_merchant = 2131820918;
    public final static int chat_copy_text_toast;
    public final static int chat_end = 2131820920;
    public final static int chat_fallback_btn;
    public final static int chat_fallback_btn_wa;
    public final static int chat_fallback_title;
    public final static int chat_fallback_title_wa;
    public final static int chat_head_title = 2131820925;
    public final static int chat_hide_chat_box_read_only_tip = 2131820926;
    public final static int chat_hint = 2131820927;
    public final static int chat_hint_call;
    public final static int chat_hint_call_message;
    public final static int chat_hint_img_msg;
    public final static int chat_link_alert_message = 2131820931;
    public final static int chat_message_censored = 2131820932;
    public final static int chat_msg_notify_title;
    public final static int chat_msg_order_canceled = 2131820934;
    public final static int chat_navigation_cancel = 2131820935;
    public final static int chat_navigation_ok = 2131820936;
    public final static int chat_order_id_format = 2131820937;
    public final static int chat_order_list_info;
    public final static int chat_parentheses_format = 2131820939;
    public final static int chat_product_info = 2131820940;
    public final static int chat_send_message_hint = 2131820941;
    public final static int chat_sys_notification_msg_order_cancel;
    public final static int chat_sys_notification_msg_order_completed;
    public final static int chat_title_confirm_navigation = 2131820944;
    public final static int chat_unsupport_msg = 2131820945;
    public final static int check;
    public final static int check_address_abnormal = 2131820947;
    public final static int check_address_hint = 2131820948;
    public final static int check_address_hint_redirect = 2131820949;
    public final static int check_address_hint_reverse_logistics = 2131820950;
    public final static int check_detail = 2131820951;
    public final static int check_google_map_app;
    public final static int check_in_now = 2131820953;
    public final static int check_in_out_of_range = 2131820954;
    public final static int check_in_reminder = 2131820955;
    public final static int check_in_reminder_no_assigned_tasks = 2131820956;
    public final static int check_in_reminder_on_task_page = 2131820957;
    public final static int check_in_required = 2131820958;
    public final static int check_in_success = 2131820959;
    public final static int check_in_toast_reminder = 2131820960;
    public final static int check_in_within_range = 2131820961;
    public final static int check_now = 2131820962;
    public final static int check_order_info = 2131820963;
    public final static int check_order_sn = 2131820964;
    public final static int check_parcel_info = 2131820965;
    public final static int check_waze_map_app;
    public final static int checking = 2131820967;
    public final static int chip_text = 2131820968;
    public final static int choice_pin = 2131820969;
    public final static int choice_print_mode_label = 2131820970;
    public final static int choice_print_mode_page = 2131820971;
    public final static int choice_scanner_external_device = 2131820972;
    public final static int choice_scanner_phone_camera = 2131820973;
    public final static int choice_skip_pin = 2131820974;
    public final static int choice_validation_batch = 2131820975;
    public final static int choice_validation_real_time = 2131820976;
    public final static int choose_from_album = 2131820977;
    public final static int choose_out_of_area_reason = 2131820978;
    public final static int chosen_date;
    public final static int clear = 2131820980;
    public final static int clear_text_end_icon_content_description = 2131820981;
    public final static int click_start;
    public final static int click_submit_to_continue = 2131820983;
    public final static int clock_in = 2131820984;
    public final static int clock_in_time = 2131820985;
    public final static int clock_in_without_shift = 2131820986;
    public final static int clock_out = 2131820987;
    public final static int clock_out_time = 2131820988;
    public final static int clock_out_without_shift = 2131820989;
    public final static int clone = 2131820990;
    public final static int close;
    public final static int cod_amount;
    /**
     * There is a jump of 26 here, from clone at 2131820990 to cod_bank at 2131821016. Fields that
     * look like near neighbours by name can therefore be far apart in value.
     */
    public final static int cod_bank = 2131821016;
    public final static int cod_bank_transfer;
    public final static int cod_cash;
    public final static int cod_collection_method = 2131821021;
    public final static int cod_dragonpay = 2131821023;
    public final static int cod_order_account = 2131821025;
    /**
     * cod_order_num (2131821027) and cod_orders (2131821028) differ by 1 while cod_order_account
     * (2131821025) is 2 lower. The spacing inside a name prefix is uneven, so each string has to
     * be referenced by its own field.
     */
    public final static int cod_order_num = 2131821027;
    public final static int cod_orders = 2131821028;
    public final static int cod_orders_last_7_days = 2131821029;
}

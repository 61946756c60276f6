/*
 * Holds a flat table of named int values in one final class with no methods, so other code can
 * refer to each value by name instead of by number. Most fields have literal initializers and are
 * compile-time constants, which javac copies into every class that reads them. The blank finals
 * declared further down get their values only when the static block at the end runs. A field's
 * position in the class does not affect its value: long runs are sorted by name with values rising
 * by one, some blocks are out of that order, and the numbering has many gaps.
 */
package com.dalveren.spx.pickup;

/**
 * The class is final, so it cannot be subclassed, and every member is a public static final int
 * read as PickupStringIds.name, so no instance state exists. Two field forms are mixed here:
 * fields with an inline literal, and blank finals with no initializer, which the static block must
 * assign exactly once each or the class will not compile. Search the whole class before adding a
 * name, because declaring a field name twice is a compile error.
 */
public final class PickupStringIds {

    /**
     * An inline literal makes this field a constant variable. Javac copies 2131820544 into each
     * class that reads RNTRC, and that read does not trigger initialization of this class. If such
     * a value changes, every class that uses it must be recompiled, or it keeps the old number in
     * its bytecode. From here the first run is sorted by name, with values going up by one: RNTRC
     * 2131820544, _0_500 2131820545, abc_action_bar_home_description 2131820546.
     */
    public static final int RNTRC = 2131820544;

    public static final int _0_500 = 2131820545;

    public static final int abc_action_bar_home_description = 2131820546;

    public static final int abc_action_bar_up_description = 2131820547;

    public static final int abc_action_menu_overflow_description = 2131820548;

    public static final int abc_action_mode_done = 2131820549;

    public static final int abc_activity_chooser_view_see_all = 2131820550;

    public static final int abc_activitychooserview_choose_application = 2131820551;

    public static final int abc_capital_off = 2131820552;

    public static final int abc_capital_on = 2131820553;

    public static final int abc_menu_alt_shortcut_label = 2131820554;

    public static final int abc_menu_ctrl_shortcut_label = 2131820555;

    public static final int abc_menu_delete_shortcut_label = 2131820556;

    public static final int abc_menu_enter_shortcut_label = 2131820557;

    public static final int abc_menu_function_shortcut_label = 2131820558;

    public static final int abc_menu_meta_shortcut_label = 2131820559;

    public static final int abc_menu_shift_shortcut_label = 2131820560;

    public static final int abc_menu_space_shortcut_label = 2131820561;

    public static final int abc_menu_sym_shortcut_label = 2131820562;

    public static final int abc_prepend_shortcut_label = 2131820563;

    public static final int abc_search_hint = 2131820564;

    public static final int abc_searchview_description_clear = 2131820565;

    public static final int abc_searchview_description_query = 2131820566;

    public static final int abc_searchview_description_search = 2131820567;

    public static final int abc_searchview_description_submit = 2131820568;

    public static final int abc_searchview_description_voice = 2131820569;

    public static final int abc_shareactionprovider_share_with = 2131820570;

    public static final int abc_shareactionprovider_share_with_application = 2131820571;

    public static final int abc_toolbar_collapse_description = 2131820572;

    public static final int abnormal_location = 2131820573;

    public static final int accept = 2131820574;

    public static final int accept_contract = 2131820575;

    /**
     * The run is not gap-free: accept_contract above is 2131820575 and this is 2131820577, so
     * 2131820576 is skipped. Nothing shown here depends on neighbouring values being consecutive,
     * because callers read each field by name.
     */
    public static final int accept_pickup_task = 2131820577;

    public static final int accept_task = 2131820578;

    public static final int account = 2131820579;

    public static final int account_attribute_change = 2131820580;

    public static final int account_banned = 2131820581;

    public static final int account_deleted = 2131820582;

    public static final int account_format_enter_verify_code = 2131820583;

    public static final int account_format_wait_to_resend = 2131820584;

    public static final int account_hint_change_default_password = 2131820585;

    public static final int account_hint_enter_phone_number = 2131820586;

    public static final int account_hint_password_rule = 2131820587;

    public static final int account_hint_reset_password = 2131820588;

    public static final int account_kickoff_dialog_message = 2131820589;

    public static final int account_msg_auto_logout = 2131820590;

    public static final int account_msg_change_password_success = 2131820591;

    public static final int account_msg_contact_us = 2131820592;

    public static final int account_msg_input_new_password = 2131820593;

    public static final int account_msg_input_new_password_again = 2131820594;

    public static final int account_msg_input_original_password = 2131820595;

    public static final int account_msg_password_not_match = 2131820596;

    public static final int account_msg_set_up_password = 2131820597;

    public static final int account_msg_success_change_password = 2131820598;

    public static final int account_msg_weak_password = 2131820599;

    public static final int account_multiple_device_login = 2131820600;

    public static final int account_name = 2131820601;

    /**
     * Another skipped slot: account_name is 2131820601 and account_number is 2131820603, so
     * 2131820602 does not appear in this run.
     */
    public static final int account_number = 2131820603;

    public static final int account_refresh_login_message = 2131820604;

    public static final int account_session_expiry = 2131820605;

    public static final int account_title_enter_phone_number = 2131820606;

    public static final int account_title_enter_verify_code = 2131820607;

    public static final int account_title_phone_number = 2131820608;

    public static final int account_title_reset_password = 2131820609;

    public static final int acknowledge = 2131820610;

    public static final int acknowledged = 2131820611;

    public static final int action_cancel = 2131820612;

    public static final int action_change_phone_number = 2131820613;

    public static final int action_continue_return = 2131820614;

    public static final int action_deliver = 2131820615;

    public static final int action_done = 2131820616;

    public static final int action_go_to_settings = 2131820617;

    public static final int action_log_in = 2131820618;

    public static final int action_manual_input = 2131820619;

    public static final int action_on_hold = 2131820620;

    public static final int action_pickup = 2131820621;

    public static final int action_pickup_fail = 2131820622;

    public static final int action_re_return = 2131820623;

    public static final int action_redeliver = 2131820624;

    public static final int action_resend = 2131820625;

    public static final int action_resend_code = 2131820626;

    public static final int action_return = 2131820627;

    public static final int action_send = 2131820628;

    public static final int activity_manual_input = 2131820629;

    public static final int actual_pay = 2131820630;

    public static final int add_delivery_orders = 2131820631;

    public static final int add_issue_detail = 2131820632;

    public static final int add_issue_ticket_time_hint = 2131820633;

    public static final int add_new = 2131820634;

    public static final int add_now = 2131820635;

    public static final int add_order_success = 2131820636;

    public static final int add_orders = 2131820637;

    public static final int add_parcel = 2131820638;

    public static final int add_remark = 2131820639;

    public static final int add_remark_desc = 2131820640;

    public static final int add_remark_hint = 2131820641;

    public static final int add_to_todo_list = 2131820642;

    public static final int add_transfer_parcel = 2131820643;

    public static final int address_level_area = 2131820644;

    public static final int address_level_building = 2131820645;

    public static final int address_level_city = 2131820646;

    public static final int address_level_district = 2131820647;

    public static final int address_level_postcode = 2131820648;

    public static final int address_level_province = 2131820649;

    public static final int address_level_state = 2131820650;

    public static final int address_level_street = 2131820651;

    public static final int address_level_sub_district = 2131820652;

    public static final int address_need_stand = 2131820653;

    /**
     * address_need_stand is 2131820653 and adjustment is 2131820656, so two values, 2131820654 and
     * 2131820655, are skipped here.
     */
    public static final int adjustment = 2131820656;

    public static final int agreement_of_navigate_to_google_map = 2131820657;

    public static final int album = 2131820658;

    public static final int album_compress_error_toast_tip = 2131820659;

    public static final int alert = 2131820660;

    public static final int all = 2131820661;

    public static final int all_functions = 2131820662;

    public static final int all_order_type = 2131820663;

    public static final int all_order_uploaded = 2131820664;

    public static final int all_seller_tier = 2131820665;

    public static final int all_status = 2131820666;

    public static final int all_tag = 2131820667;

    public static final int all_trips = 2131820668;

    public static final int all_ward = 2131820669;

    public static final int all_weight_range = 2131820670;

    public static final int allow_pn_window = 2131820671;

    public static final int already_paid_hint = 2131820672;

    public static final int amount = 2131820673;

    public static final int amount_collection = 2131820674;

    public static final int amount_receivable = 2131820675;

    public static final int amount_receivable_detail = 2131820676;

    public static final int androidx_startup = 2131820677;

    public static final int announcement = 2131820678;

    public static final int app_description = 2131820679;

    public static final int app_display_day_sp_operating_hours_closed = 2131820680;

    public static final int app_display_sp_operating_apr = 2131820681;

    public static final int app_display_sp_operating_aug = 2131820682;

    public static final int app_display_sp_operating_dec = 2131820683;

    public static final int app_display_sp_operating_feb = 2131820684;

    public static final int app_display_sp_operating_hours_closed = 2131820685;

    public static final int app_display_sp_operating_hours_open = 2131820686;

    public static final int app_display_sp_operating_hours_title = 2131820687;

    public static final int app_display_sp_operating_jan = 2131820688;

    public static final int app_display_sp_operating_jul = 2131820689;

    public static final int app_display_sp_operating_jun = 2131820690;

    public static final int app_display_sp_operating_mar = 2131820691;

    public static final int app_display_sp_operating_may = 2131820692;

    public static final int app_display_sp_operating_nov = 2131820693;

    public static final int app_display_sp_operating_oct = 2131820694;

    public static final int app_display_sp_operating_sep = 2131820695;

    public static final int app_name = 2131820696;

    public static final int app_name_slps_driver = 2131820697;

    public static final int app_name_tally_driver = 2131820698;

    public static final int appbar_scrolling_view_behavior = 2131820699;

    public static final int application_name = 2131820700;

    public static final int approve = 2131820701;

    public static final int approved = 2131820702;

    public static final int arrive = 2131820703;

    public static final int arrive_label = 2131820704;

    public static final int arrive_time = 2131820705;

    public static final int arrive_to_scan = 2131820706;

    public static final int arrived = 2131820707;

    public static final int asf = 2131820708;

    public static final int asf_already_paid_hint = 2131820709;

    public static final int asf_amount = 2131820710;

    public static final int asf_cod_payment_hint = 2131820711;

    public static final int asf_collection_method = 2131820712;

    public static final int asf_payment_need_payment_content = 2131820713;

    public static final int asf_payment_need_payment_title = 2131820714;

    public static final int asf_payment_task_info_content = 2131820715;

    public static final int asf_payment_task_info_title = 2131820716;

    public static final int asf_settlement = 2131820717;

    public static final int asf_settlement_canceled = 2131820718;

    public static final int asf_settlement_confirm_cancel = 2131820719;

    public static final int asf_settlement_fail = 2131820720;

    public static final int asf_settlement_in_progress = 2131820721;

    public static final int asf_settlement_success = 2131820722;

    public static final int asf_shipping_fee_payment = 2131820723;

    public static final int asf_switch_to_cash_content = 2131820724;

    public static final int asf_ticket_different_stations = 2131820725;

    public static final int asf_transaction_id = 2131820726;

    public static final int asf_transaction_time = 2131820727;

    public static final int assigned = 2131820728;

    /**
     * assigned is 2131820728 and assigned_orders is 2131820730, so 2131820729 is skipped between
     * them.
     */
    public static final int assigned_orders = 2131820730;

    public static final int assigned_to = 2131820731;

    public static final int assignment_task = 2131820732;

    public static final int attachment = 2131820733;

    /**
     * attachment is 2131820733 and auth_error is 2131820736, so 2131820734 and 2131820735 are left
     * out of the sequence.
     */
    public static final int auth_error = 2131820736;

    public static final int auto = 2131820737;

    public static final int available_location_tip = 2131820738;

    public static final int available_time = 2131820739;

    public static final int awb_not_match_hint = 2131820740;

    public static final int back_pickup_list = 2131820741;

    public static final int back_to_account = 2131820742;

    public static final int back_to_details = 2131820743;

    public static final int back_to_handover = 2131820744;

    public static final int back_to_job_list = 2131820745;

    public static final int back_to_list = 2131820746;

    public static final int back_to_login = 2131820747;

    public static final int back_to_my_notification = 2131820748;

    public static final int back_to_pending_task = 2131820749;

    public static final int back_to_pickingup_list = 2131820750;

    public static final int back_to_scan = 2131820751;

    public static final int back_to_to_do_task = 2131820752;

    public static final int back_to_to_pick_task = 2131820753;

    public static final int back_to_todo_list = 2131820754;

    public static final int bank_account_name = 2131820755;

    public static final int bank_name = 2131820756;

    public static final int bank_name_bca = 2131820757;

    public static final int bank_name_bca_brief = 2131820758;

    public static final int bank_name_bri_brief = 2131820759;

    public static final int bank_name_mandiri_brief = 2131820760;

    public static final int bank_name_seabank_brief = 2131820761;

    public static final int bank_name_uob_brief = 2131820762;

    public static final int bank_transfer = 2131820763;

    public static final int bank_transfer_photo = 2131820764;

    public static final int base_address_type = 2131820765;

    public static final int base_apply = 2131820766;

    public static final int base_days = 2131820767;

    public static final int base_default_station = 2131820768;

    public static final int base_format_onhold_order_success = 2131820769;

    public static final int base_format_parcel_scanned_age = 2131820770;

    public static final int base_format_parcel_scanned_at = 2131820771;

    public static final int base_go_to_detail = 2131820772;

    public static final int base_hint_select_parcel_size = 2131820773;

    public static final int base_hours = 2131820774;

    public static final int base_mins = 2131820775;

    public static final int base_msg_all_orders_in_task_processed = 2131820776;

    public static final int base_msg_all_orders_processed = 2131820777;

    public static final int base_msg_error_address = 2131820778;

    public static final int base_msg_external_device_is_wrong = 2131820779;

    public static final int base_msg_finish_scanning_and_back = 2131820780;

    public static final int base_msg_finish_task_tip = 2131820781;

    public static final int base_msg_invalid_phone_number = 2131820782;

    public static final int base_msg_invalid_pickup_order = 2131820783;

    public static final int base_msg_invalid_pickup_order_status = 2131820784;

    public static final int base_msg_last_time_exception = 2131820785;

    public static final int base_msg_load_failed_click = 2131820786;

    public static final int base_msg_network_error_click = 2131820787;

    public static final int base_msg_no_data_click = 2131820788;

    public static final int base_msg_no_external_device_to_scan = 2131820789;

    public static final int base_msg_no_pending_orders = 2131820790;

    public static final int base_msg_order_onhold_reason_submit_completed = 2131820791;

    public static final int base_msg_permission_granted_try_again = 2131820792;

    public static final int base_msg_refresh = 2131820793;

    public static final int base_msg_task_onhold_reason_submit_completed = 2131820794;

    public static final int base_msg_traffic_limit = 2131820795;

    public static final int base_no_more_parcel = 2131820796;

    public static final int base_order_on_hold = 2131820797;

    public static final int base_order_on_hold_reason = 2131820798;

    public static final int base_orders = 2131820799;

    public static final int base_parcel_size = 2131820800;

    public static final int base_scan_by_phone = 2131820801;

    public static final int base_select_parcel_size = 2131820802;

    public static final int base_stop = 2131820803;

    public static final int base_stop_orders = 2131820804;

    public static final int base_suffix_order = 2131820805;

    public static final int base_suffix_task = 2131820806;

    public static final int base_task_on_hold = 2131820807;

    public static final int base_task_on_hold_reason = 2131820808;

    public static final int base_title_advance_payment = 2131820809;

    public static final int base_title_allowance = 2131820810;

    public static final int base_title_allowance_points = 2131820811;

    public static final int base_title_attendance_allowance = 2131820812;

    public static final int base_title_attendance_allowance_points = 2131820813;

    public static final int base_title_bonus = 2131820814;

    public static final int base_title_bonus_points = 2131820815;

    public static final int base_title_covid_center = 2131820816;

    public static final int base_title_help_center = 2131820817;

    public static final int base_title_incentive = 2131820818;

    public static final int base_title_incentive_points = 2131820819;

    public static final int base_title_incentives_detail = 2131820820;

    public static final int base_title_my = 2131820821;

    public static final int base_title_overall = 2131820822;

    public static final int base_title_p2p = 2131820823;

    public static final int base_title_payment_shortage_advance_payment = 2131820824;

    public static final int base_title_pending_order = 2131820825;

    public static final int base_title_points_detail = 2131820826;

    public static final int base_title_refund_excess_advance_payment = 2131820827;

    public static final int base_title_submit_result = 2131820828;

    public static final int base_title_sum = 2131820829;

    public static final int base_unit_day = 2131820830;

    public static final int base_unit_days = 2131820831;

    public static final int base_unit_hour = 2131820832;

    public static final int base_unit_hours = 2131820833;

    public static final int base_unit_minute = 2131820834;

    public static final int base_unit_minutes = 2131820835;

    /**
     * This is the widest gap in the opening run. base_unit_minutes ends at 2131820835 and
     * both_front_rear_camera_unavailable starts at 2131820847, so the eleven values 2131820836
     * through 2131820846 are not assigned in this stretch.
     */
    public static final int both_front_rear_camera_unavailable = 2131820847;

    public static final int bottom_sheet_behavior = 2131820848;

    public static final int bottomsheet_action_expand_halfway = 2131820849;

    public static final int brazil = 2131820850;

    /**
     * brazil is 2131820850 and brvah_app_name is 2131820852, so the run skips 2131820851 here.
     */
    public static final int brvah_app_name = 2131820852;

    public static final int brvah_load_end = 2131820853;

    public static final int brvah_load_failed = 2131820854;

    public static final int brvah_loading = 2131820855;

    public static final int btn_handover_process = 2131820856;

    public static final int buyer = 2131820857;

    public static final int buyer_address = 2131820858;

    public static final int buyer_address_text = 2131820859;

    public static final int buyer_information = 2131820860;

    public static final int buyer_location = 2131820861;

    public static final int buyer_name = 2131820862;

    public static final int buyer_name_text = 2131820863;

    public static final int buyer_phone = 2131820864;

    public static final int buyer_phone_text = 2131820865;

    public static final int call = 2131820866;

    public static final int camera = 2131820867;

    public static final int cameraview_default_autofocus_marker = 2131820868;

    public static final int cameraview_filter_autofix = 2131820869;

    public static final int cameraview_filter_black_and_white = 2131820870;

    public static final int cameraview_filter_brightness = 2131820871;

    public static final int cameraview_filter_contrast = 2131820872;

    public static final int cameraview_filter_cross_process = 2131820873;

    public static final int cameraview_filter_documentary = 2131820874;

    public static final int cameraview_filter_duotone = 2131820875;

    public static final int cameraview_filter_fill_light = 2131820876;

    public static final int cameraview_filter_gamma = 2131820877;

    public static final int cameraview_filter_grain = 2131820878;

    public static final int cameraview_filter_grayscale = 2131820879;

    public static final int cameraview_filter_hue = 2131820880;

    public static final int cameraview_filter_invert_colors = 2131820881;

    public static final int cameraview_filter_lomoish = 2131820882;

    public static final int cameraview_filter_none = 2131820883;

    public static final int cameraview_filter_posterize = 2131820884;

    public static final int cameraview_filter_saturation = 2131820885;

    public static final int cameraview_filter_sepia = 2131820886;

    public static final int cameraview_filter_sharpness = 2131820887;

    public static final int cameraview_filter_temperature = 2131820888;

    public static final int cameraview_filter_tint = 2131820889;

    public static final int cameraview_filter_vignette = 2131820890;

    public static final int can_only_scan_on_hold_status_return_orders = 2131820891;

    public static final int can_only_scan_on_hold_status_return_orders_of_this_address = 2131820892;

    public static final int can_only_scan_pending_accepted_return_orders = 2131820893;

    public static final int can_only_transfer_x_cross_group_orders_once = 2131820894;

    public static final int cancel = 2131820895;

    public static final int cancel_parcel_transfer = 2131820896;

    public static final int cancel_success = 2131820897;

    public static final int cancel_transfer = 2131820898;

    public static final int cancelled = 2131820899;

    public static final int capacity = 2131820900;

    /**
     * capacity is 2131820900 and change is 2131820903, so 2131820901 and 2131820902 are skipped.
     */
    public static final int change = 2131820903;

    public static final int change_language = 2131820904;

    public static final int change_mode = 2131820905;

    public static final int change_password = 2131820906;

    public static final int change_photo = 2131820907;

    public static final int change_uat_version = 2131820908;

    public static final int change_uat_version_dialog_message = 2131820909;

    public static final int change_uat_version_dialog_title = 2131820910;

    public static final int channel = 2131820911;

    public static final int character_counter_content_description = 2131820912;

    public static final int character_counter_overflowed_content_description = 2131820913;

    public static final int character_counter_pattern = 2131820914;

    public static final int chargeable_weight = 2131820915;

    public static final int chat = 2131820916;

    public static final int chat_call_buyer = 2131820917;

    public static final int chat_call_merchant = 2131820918;

    public static final int chat_copy_text_toast = 2131820919;

    public static final int chat_end = 2131820920;

    public static final int chat_fallback_btn = 2131820921;

    public static final int chat_fallback_btn_wa = 2131820922;

    public static final int chat_fallback_title = 2131820923;

    public static final int chat_fallback_title_wa = 2131820924;

    public static final int chat_head_title = 2131820925;

    public static final int chat_hide_chat_box_read_only_tip = 2131820926;

    public static final int chat_hint = 2131820927;

    public static final int chat_hint_call = 2131820928;

    public static final int chat_hint_call_message = 2131820929;

    public static final int chat_hint_img_msg = 2131820930;

    public static final int chat_link_alert_message = 2131820931;

    public static final int chat_message_censored = 2131820932;

    public static final int chat_msg_notify_title = 2131820933;

    public static final int chat_msg_order_canceled = 2131820934;

    public static final int chat_navigation_cancel = 2131820935;

    public static final int chat_navigation_ok = 2131820936;

    public static final int chat_order_id_format = 2131820937;

    public static final int chat_order_list_info = 2131820938;

    public static final int chat_parentheses_format = 2131820939;

    public static final int chat_product_info = 2131820940;

    public static final int chat_send_message_hint = 2131820941;

    public static final int chat_sys_notification_msg_order_cancel = 2131820942;

    public static final int chat_sys_notification_msg_order_completed = 2131820943;

    public static final int chat_title_confirm_navigation = 2131820944;

    public static final int chat_unsupport_msg = 2131820945;

    public static final int check = 2131820946;

    public static final int check_address_abnormal = 2131820947;

    public static final int check_address_hint = 2131820948;

    public static final int check_address_hint_redirect = 2131820949;

    public static final int check_address_hint_reverse_logistics = 2131820950;

    public static final int check_detail = 2131820951;

    public static final int check_google_map_app = 2131820952;

    public static final int check_in_now = 2131820953;

    public static final int check_in_out_of_range = 2131820954;

    public static final int check_in_reminder = 2131820955;

    public static final int check_in_reminder_no_assigned_tasks = 2131820956;

    public static final int check_in_reminder_on_task_page = 2131820957;

    public static final int check_in_required = 2131820958;

    public static final int check_in_success = 2131820959;

    public static final int check_in_toast_reminder = 2131820960;

    public static final int check_in_within_range = 2131820961;

    public static final int check_now = 2131820962;

    public static final int check_order_info = 2131820963;

    public static final int check_order_sn = 2131820964;

    public static final int check_parcel_info = 2131820965;

    public static final int check_waze_map_app = 2131820966;

    public static final int checking = 2131820967;

    public static final int chip_text = 2131820968;

    public static final int choice_pin = 2131820969;

    public static final int choice_print_mode_label = 2131820970;

    public static final int choice_print_mode_page = 2131820971;

    public static final int choice_scanner_external_device = 2131820972;

    public static final int choice_scanner_phone_camera = 2131820973;

    public static final int choice_skip_pin = 2131820974;

    public static final int choice_validation_batch = 2131820975;

    public static final int choice_validation_real_time = 2131820976;

    public static final int choose_from_album = 2131820977;

    public static final int choose_out_of_area_reason = 2131820978;

    public static final int chosen_date = 2131820979;

    public static final int clear = 2131820980;

    public static final int clear_text_end_icon_content_description = 2131820981;

    public static final int click_start = 2131820982;

    public static final int click_submit_to_continue = 2131820983;

    public static final int clock_in = 2131820984;

    public static final int clock_in_time = 2131820985;

    public static final int clock_in_without_shift = 2131820986;

    public static final int clock_out = 2131820987;

    public static final int clock_out_time = 2131820988;

    public static final int clock_out_without_shift = 2131820989;

    public static final int clone = 2131820990;

    public static final int close = 2131820991;

    /**
     * close is 2131820991 and cod_amount is 2131821015, so the 23 values 2131820992 through
     * 2131821014 are skipped. The cod_ names that follow have small gaps of their own:
     * cod_bank_transfer 2131821017 to cod_cash 2131821020 skips two, and cod_collection_method
     * 2131821021 to cod_dragonpay 2131821023 skips one.
     */
    public static final int cod_amount = 2131821015;

    public static final int cod_bank = 2131821016;

    public static final int cod_bank_transfer = 2131821017;

    public static final int cod_cash = 2131821020;

    public static final int cod_collection_method = 2131821021;

    public static final int cod_dragonpay = 2131821023;

    /**
     * cod_order_account at 2131821025 ends the first sorted run. The next cod_ name by value,
     * cod_order_num at 2131821027, is declared only after the unsorted block that follows.
     */
    public static final int cod_order_account = 2131821025;
    /**
     * Name order breaks here: x_orders jumps to 2131824846, and the lines below mix names and
     * values from across the whole range. Each value still fills a slot elsewhere in value order;
     * for example, merge_picked_up_count 2131822870 sits between merge_handed_over 2131822869 and
     * merge_pickup_disabled 2131822871. Moving a declaration within the class changes nothing,
     * provided each name is still declared once.
     */
    public static final int x_orders = 2131824846;
    public static final int x_return_orders = 2131824860;
    public static final int x_pickup_orders = 2131824855;
    public static final int x_pickup_and_return_orders = 2131824854;
    public static final int merge_picked_up_count = 2131822870;
    /**
     * leave is 2131822496, the value right after latest_delivery_time_text 2131822495. The sorted
     * l run jumps from there to leave_file_exceeded_maximum_limit at 2131822524.
     */
    public static final int leave = 2131822496;
    public static final int confirm_to_leave = 2131821115;
    public static final int go_to_to_pick_up_task = 2131822008;
    public static final int msg_submit_fail = 2131822984;
    /**
     * finish_scanning is 2131821849, the value between finish_orders 2131821848 and finish_time
     * 2131821850. Both neighbours are declared in the sorted f run further down.
     */
    public static final int finish_scanning = 2131821849;
    public static final int handover_detail = 2131822023;
    public static final int handover_scan_tip = 2131822040;
    /**
     * invalid_tracking_number is 2131822371. It completes the sequence after
     * invalid_handshake_tips 2131822369 and invalid_task_status 2131822370, just before
     * invoice_validation 2131822372.
     */
    public static final int invalid_tracking_number = 2131822371;

    /**
     * handover_order_list is 2131822033, between handover_order 2131822032 and
     * handover_order_number 2131822034, which are declared in other parts of this unsorted area.
     */
    public static final int handover_order_list = 2131822033;
    public static final int common_setting = 2131821093;
    public static final int common_hint_permission = 2131821080;
    public static final int no_permission = 2131823112;
    public static final int msg_please_select_order = 2131822961;
    public static final int hint_input_spx_tn = 2131822111;
    public static final int hand_over = 2131822021;
    public static final int handed_over_order = 2131822022;
    public static final int inbounded = 2131822331;
    /**
     * x_pending_tasks 2131824853 is declared before x_pending_task 2131824852, the reverse of
     * their value order. Declaration order has no effect on either value.
     */
    public static final int x_pending_tasks = 2131824853;
    public static final int x_pending_task = 2131824852;
    public static final int msg_confirm_reject_task = 2131822921;
    public static final int hint_pickup_search_redirect = 2131822159;
    public static final int no_stop_id = 2131823116;
    public static final int go_to_pending_orders = 2131822004;
    public static final int on_hold_orders = 2131823177;
    public static final int order_count_on_hold = 2131823198;
    public static final int msg_no_pending_order_to_pickup_redirect = 2131822943;

    /**
     * maximum_task_hint is 2131822860. It follows maximum_stop_hint 2131822859, declared further
     * down, and precedes menu_navigation_map_mode 2131822861 in the sorted m run.
     */
    public static final int maximum_task_hint = 2131822860;

    public static final int x_pending_pnr_tickets_hint = 2131824851;

    public static final int x_pnr_tickets_pending_reply = 2131824856;
    public static final int past = 2131823394;

    public static final int onhold_count = 2131823185;
    public static final int weight_range = 2131824837;
    public static final int weight_kg = 2131824836;
    /**
     * failed is 2131821804, the value between fail_reason 2131821803 and failed_reason 2131821805.
     * This is why the sorted f run below jumps by two at failed_reason.
     */
    public static final int failed = 2131821804;

    /**
     * error_msg_error is 2131821712, the only value between error_msg_add_order 2131821711 and
     * error_msg_order_not_in_todo_list 2131821713, which are both declared far below. That sorted
     * run looks as if it skips this number, but the number is in use here.
     */
    public static final int error_msg_error = 2131821712;
    


    /**
     * merge_pickup_disabled is 2131822871. With merge_picked_up_count 2131822870 and
     * merge_handed_over 2131822869, it fills the three values between
     * merge_ended_select_at_least_one_status 2131822868 and merge_pickup_performance 2131822872.
     */
    public static final int merge_pickup_disabled = 2131822871;

    public static final int handover_order_number = 2131822034;

    public static final int invalid_handshake_tips = 2131822369;

    /**
     * The wallet_ lines here are not in name order. Together with the lines down to x_pups, they
     * cover 2131824812 through 2131824861, except 2131824829 to 2131824832. For example,
     * wallet_msg_withdraw_fee_per_transaction 2131824812 directly follows
     * wallet_msg_withdraw_above_minimum_amount 2131824811, the last field of the long sorted run.
     */
    public static final int wallet_msg_withdraw_fee_per_transaction = 2131824812;
    public static final int wallet_title_net_withdrawal_amount = 2131824818;
    public static final int wallet_title_total_deduction = 2131824820;
    public static final int wallet_msg_wrong_pin = 2131824817;

    public static final int wallet_msg_withdraw_no_available_bank_account = 2131824813;

    public static final int wallet_msg_withdraw_no_bank_account = 2131824814;

    public static final int wallet_msg_withdraw_time = 2131824815;

    public static final int wallet_title_new_withdraw_rule = 2131824819;
    public static final int wallet_title_transaction_fee = 2131824821;
    public static final int wallet_msg_withdraw_with_all_bank_disable = 2131824816;
    public static final int ward = 2131824822;
    /**
     * wed is 2131824833. The previous value in this range, wating_for_contract_generate
     * 2131824828, leaves the four values 2131824829 through 2131824832 skipped.
     */
    public static final int wed = 2131824833;
    public static final int weight = 2131824834;
    public static final int weight_capacity = 2131824835;

    public static final int without_trip = 2131824841;
    
    public static final int work_start_time = 2131824843;
    /**
     * merge_pickup_wait_offline_data_upload_tips is 2131822876, between merge_pickup_return_search
     * 2131822875 and merge_return_unit_format_orders 2131822877 in the sorted merge_ run.
     */
    public static final int merge_pickup_wait_offline_data_upload_tips = 2131822876;
    public static final int work_end_time = 2131824842;

    public static final int operating_time = 2131823191;
    public static final int number_of_copy = 2131823164;
    /**
     * confirm is 2131821105, between complete_scan_lowercase 2131821104 and confirm_accept
     * 2131821106. Both neighbours are declared in the sorted c run.
     */
    public static final int confirm = 2131821105;
    public static final int confirm_pickup = 2131821110;
    public static final int handover_order = 2131822032;
    public static final int x_order = 2131824845;

    /**
     * yes is 2131824861, the top of the range that runs from
     * wallet_msg_withdraw_fee_per_transaction 2131824812 through x_return_orders 2131824860.
     */
    public static final int yes = 2131824861;
    /**
     * no is 2131823095, between nmid_key 2131823094 and no_awb_hint 2131823096. Both are declared
     * in the sorted n run.
     */
    public static final int no = 2131823095;

    public static final int handover_to_driver = 2131822044;
    public static final int continue_scan = 2131821126;

    

    /**
     * cod_shopee_pay is 2131821042, between cod_settlement_method 2131821040 and cod_switch_qrph
     * 2131821043. The value 2131821041 is still skipped.
     */
    public static final int cod_shopee_pay = 2131821042;
    public static final int collect_fee = 2131821056;
    public static final int common_cancel = 2131821063;
    public static final int continue_handover = 2131821125;
    public static final int disable = 2131821397;
    public static final int driver_signature = 2131821652;
    public static final int estimated_time_x = 2131821719;
    /**
     * format_3pl_tn 2131821863 and format_4pl_tn 2131821864 come right after forgot_password_head
     * 2131821862 and before format_data_from 2131821865. The other format_ fields on the next
     * lines fill similar single slots in the sorted format_ run.
     */
    public static final int format_3pl_tn = 2131821863;
    public static final int format_4pl_tn = 2131821864;
    public static final int format_order = 2131821871;
    public static final int format_over_max_orders = 2131821872;
    public static final int format_points = 2131821875;
    public static final int format_reach_max_orders = 2131821876;
    public static final int format_sls_tn = 2131821881;
    public static final int format_total_order = 2131821887;
    public static final int format_total_task = 2131821889;
    public static final int format_weight = 2131821892;
    public static final int go_to_signature = 2131822006;
    public static final int got_it = 2131822015;
    public static final int handover_format_single_task = 2131822025;
    public static final int handover_offline_tips = 2131822027;
    public static final int handover_onhold = 2131822029;
    public static final int handover_onhold_hint = 2131822031;
    public static final int handover_parcel = 2131822035;
    public static final int handover_scan_detal = 2131822038;
    public static final int handover_scan_orders = 2131822039;
    public static final int handover_to_station = 2131822046;
    public static final int hint_input_spx_tn_or_scan = 2131822112;
    public static final int hint_permission = 2131822154;
    public static final int hint_search_print_order = 2131822205;
    public static final int internal_error = 2131822362;
    public static final int invalid_barcode = 2131822363;
    public static final int invalid_task_status = 2131822370;
    public static final int max_ten_with_parentheses = 2131822858;
    public static final int maximum_stop_hint = 2131822859;
    public static final int merge_handed_over = 2131822869;
    public static final int msg_please_select_task = 2131822962;
    public static final int msg_select_scanner = 2131822977;
    public static final int net_error = 2131823072;
    public static final int network_slowly = 2131823080;
    public static final int next = 2131823091;
    public static final int no_network_disable_tips = 2131823107;
    public static final int no_onhold_reason = 2131823109;
    public static final int ok = 2131823171;
    public static final int on_hold = 2131823173;
    public static final int on_hold_proof = 2131823178;
    public static final int on_hold_reason = 2131823179;
    public static final int order = 2131823194;
    public static final int parcel_has_been_cancelled = 2131823374;
    /**
     * The watermark_ fields take 2131824823 through 2131824827, consecutive after ward 2131824822
     * and before wating_for_contract_generate 2131824828.
     */
    public static final int watermark_camera_not_working = 2131824823;
    public static final int watermark_enable_album_warning = 2131824824;
    public static final int watermark_forbid_album_toast = 2131824825;
    public static final int watermark_noone_pod_guide_message = 2131824826;
    public static final int watermark_pod_guide_message = 2131824827;
    public static final int wating_for_contract_generate = 2131824828;
    public static final int wireless_data = 2131824838;
    public static final int withdraw_all = 2131824839;
    public static final int withdraw_and_top_up = 2131824840;
    public static final int wrong_orders_below = 2131824844;
    public static final int x_orders_accepted_y_orders_pending = 2131824847;
    public static final int x_orders_added = 2131824848;
    public static final int x_orders_in_at = 2131824849;
    public static final int x_pending_pnr_tickets = 2131824850;
    public static final int x_point = 2131824857;
    public static final int x_pup = 2131824858;
    /**
     * x_pups is 2131824859, one below x_return_orders 2131824860 and two below yes 2131824861.
     */
    public static final int x_pups = 2131824859;

    // Values of the ids that are declared with the rest of this class.
    public static final int cod_order_num = 2131821027;
    public static final int cod_orders = 2131821028;
    public static final int cod_orders_last_7_days = 2131821029;
    public static final int cod_orders_num = 2131821030;
    /**
     * cod_orders_num is 2131821030 and cod_payment is 2131821033, so 2131821031 and 2131821032 are
     * skipped.
     */
    public static final int cod_payment = 2131821033;
    public static final int cod_payment_method = 2131821034;
    public static final int cod_pending_info = 2131821035;
    /**
     * cod_pending_info is 2131821035 and cod_settlement_method is 2131821040, skipping 2131821036
     * through 2131821039. The next cod_ value, 2131821042, is cod_shopee_pay, declared in the
     * unsorted area above.
     */
    public static final int cod_settlement_method = 2131821040;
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
    /**
     * cod_ticket_submitted_desc is 2131821052 and collapse is 2131821054, so 2131821053 is
     * skipped.
     */
    public static final int collapse = 2131821054;
    public static final int colleague = 2131821055;
    public static final int collection_result_fail_hint = 2131821057;
    public static final int combined = 2131821059;
    public static final int combined_order = 2131821060;
    public static final int comma = 2131821061;
    public static final int commanded = 2131821062;
    /**
     * common_confirm is 2131821064. The value before it, 2131821063, is common_cancel, declared in
     * the unsorted area above rather than after commanded 2131821062.
     */
    public static final int common_confirm = 2131821064;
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
    /**
     * common_input_num_no_over_x is 2131821081. The value 2131821080 between it and
     * common_google_play_services_wear_update_text 2131821079 is common_hint_permission, declared
     * above.
     */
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
    /**
     * common_signin_button_text is 2131821094. The value 2131821093 before it is common_setting,
     * declared in the unsorted area, not here after common_please_update_new_version 2131821092.
     */
    public static final int common_signin_button_text = 2131821094;
    public static final int common_signin_button_text_long = 2131821095;
    public static final int common_system_error = 2131821096;
    public static final int common_yes = 2131821097;
    public static final int compensation = 2131821098;
    public static final int complete_action_using = 2131821099;
    public static final int complete_pid = 2131821100;
    public static final int complete_register = 2131821101;
    /**
     * complete_scan is 2131821103 and complete_register is 2131821101, so 2131821102 is skipped.
     */
    public static final int complete_scan = 2131821103;
    public static final int complete_scan_lowercase = 2131821104;
    /**
     * confirm_accept is 2131821106, one above confirm at 2131821105, which is declared in the
     * unsorted area.
     */
    public static final int confirm_accept = 2131821106;
    public static final int confirm_collection = 2131821107;
    public static final int confirm_order_result = 2131821108;
    public static final int confirm_password = 2131821109;
    /**
     * confirm_reopen_ticket is 2131821111. The value 2131821110 is confirm_pickup, declared above,
     * rather than here after confirm_password 2131821109.
     */
    public static final int confirm_reopen_ticket = 2131821111;
    public static final int confirm_resolve_ticket = 2131821112;
    public static final int confirm_return = 2131821113;
    public static final int confirm_submit = 2131821114;
    /**
     * confirm_update_language is 2131821118. Between it and confirm_submit 2131821114, the value
     * 2131821115 is confirm_to_leave (declared above), and 2131821116 and 2131821117 are skipped.
     */
    public static final int confirm_update_language = 2131821118;
    public static final int congrats_on_meet_target = 2131821119;
    public static final int connect_information = 2131821120;
    public static final int contact_information = 2131821121;
    public static final int contact_receiver = 2131821122;
    public static final int continue_caps = 2131821123;
    public static final int continue_delivery = 2131821124;
    /**
     * contract_effctive_tips is 2131821127. The two values before it are continue_handover
     * 2131821125 and continue_scan 2131821126, both declared in the unsorted area.
     */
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
    /**
     * copy_successfully is 2131821141 and counter is 2131821144, so 2131821142 and 2131821143 are
     * skipped.
     */
    public static final int counter = 2131821144;
    /**
     * covid_center_bubble_hint is 2131821146, skipping 2131821145 after counter.
     */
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
    /**
     * covid_valid_time is 2131821172 and cpf_buyer_matching_check_failed is 2131821174, so
     * 2131821173 is skipped.
     */
    public static final int cpf_buyer_matching_check_failed = 2131821174;
    public static final int cpf_cannot_be_empty = 2131821175;
    /**
     * cpf_cannot_be_empty is 2131821175 and cpf_length_error is 2131821177, so 2131821176 is
     * skipped.
     */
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
    /**
     * date_filter is 2131821186 and datescroller_friday is 2131821188, so 2131821187 is skipped.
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
    public static final int defaultTypeFace = 2131821201;
    /**
     * defaultTypeFace is 2131821201 and default_sort is 2131821203, skipping 2131821202. Sorting
     * here puts the capital T of defaultTypeFace ahead of the underscore names.
     */
    public static final int default_sort = 2131821203;
    public static final int default_video_divider = 2131821204;
    public static final int default_video_time = 2131821205;
    /**
     * default_video_time is 2131821205 and delivered is 2131821207, so 2131821206 is skipped.
     */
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
    /**
     * delivery_contain_sp_group_confirm_scan_at is 2131821225 and delivery_create_new_group is
     * 2131821227, so 2131821226 is skipped.
     */
    public static final int delivery_create_new_group = 2131821227;
    public static final int delivery_create_one_new_group = 2131821228;
    public static final int delivery_default_group_name = 2131821229;
    public static final int delivery_default_sort = 2131821230;
    /**
     * delivery_default_sort is 2131821230 and delivery_detail is 2131821232, so 2131821231 is
     * skipped.
     */
    public static final int delivery_detail = 2131821232;
    public static final int delivery_failed = 2131821233;
    /**
     * delivery_failed is 2131821233 and delivery_group_at_recommend_move_tips is 2131821237, so
     * the three values 2131821234 through 2131821236 are skipped.
     */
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
     * delivery_leave_in_person is 2131821261 and delivery_manual_grouping is 2131821270, so the
     * eight values 2131821262 through 2131821269 are skipped.
     */
    public static final int delivery_manual_grouping = 2131821270;
    public static final int delivery_manual_input_hint = 2131821271;
    public static final int delivery_max_create_group_tips = 2131821273;
    public static final int delivery_mode_pending = 2131821274;
    public static final int delivery_move_ordeers_successfully_tips = 2131821275;
    public static final int delivery_move_orders_select_below = 2131821276;
    /**
     * delivery_move_orders_select_below is 2131821276 and delivery_order_not_own is 2131821280, so
     * 2131821277 through 2131821279 are skipped.
     */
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
    /**
     * delivery_time_pm is 2131821314 and desc_transfer_accept is 2131821319, so the four values
     * 2131821315 through 2131821318 are skipped.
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
    /**
     * disable_time is 2131821398. The value 2131821397 before it is disable, declared in the
     * unsorted area, not here after dimension 2131821396.
     */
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
    public static final int drive_report_error_msg_3010006 = 2131821469;
    public static final int drive_report_error_msg_3010007 = 2131821470;
    public static final int drive_report_error_msg_3010008 = 2131821471;
    public static final int drive_report_error_msg_3010017 = 2131821472;
    public static final int drive_report_error_msg_own_plate = 2131821473;
    public static final int drive_report_exceed_hubs = 2131821474;
    public static final int drive_report_exceed_trip_list = 2131821475;
    public static final int drive_report_form_approve_status_approved = 2131821476;
    public static final int drive_report_form_approve_status_approved_adjusted = 2131821477;
    public static final int drive_report_form_approve_status_pending_hint = 2131821478;
  public static final int drive_report_form_approve_status_pending_new = 2131821479;

  public static final int drive_report_form_approve_status_rejected_new = 2131821480;

  public static final int drive_report_form_approve_status_rejected_once_hint = 2131821481;

  public static final int drive_report_form_approve_status_rejected_twice_hint = 2131821482;

  public static final int drive_report_form_post_not_match = 2131821483;

  public static final int drive_report_form_remark = 2131821484;

  public static final int drive_report_form_status_type = 2131821485;

  public static final int drive_report_fuel_level_after_drive = 2131821486;

  public static final int drive_report_fuel_level_before_drive = 2131821487;

  public static final int drive_report_function_of_trip = 2131821488;

  public static final int drive_report_hub_name_id = 2131821489;

  public static final int drive_report_input_comment = 2131821490;

  public static final int drive_report_km = 2131821491;

  public static final int drive_report_lamp_condition = 2131821492;

  public static final int drive_report_linehaul_trips = 2131821493;

  public static final int drive_report_mell = 2131821494;

  public static final int drive_report_mileage_after_drive = 2131821495;

  public static final int drive_report_mileage_and_fuel = 2131821496;

  public static final int drive_report_mileage_before_drive = 2131821497;

  public static final int drive_report_multiple = 2131821498;

  public static final int drive_report_no_submission_record = 2131821499;

  public static final int drive_report_not_have_own_plate = 2131821500;

  public static final int drive_report_oil_condition = 2131821501;

  public static final int drive_report_other = 2131821502;

  public static final int drive_report_parking_claims = 2131821503;

  public static final int drive_report_pay_slip_for_filling_the_gas = 2131821504;

  public static final int drive_report_personal_vehicel_standard_hint = 2131821505;

  public static final int drive_report_plate_number = 2131821506;

  public static final int drive_report_please_select = 2131821507;

  public static final int drive_report_please_submit = 2131821508;

  public static final int drive_report_post_drive = 2131821509;

  public static final int drive_report_post_drive_report = 2131821510;

  public static final int drive_report_post_drive_report_hint = 2131821511;

  public static final int drive_report_pre_drive = 2131821512;

  public static final int drive_report_pre_drive_report = 2131821513;

  public static final int drive_report_pre_drive_report_hint = 2131821514;

  public static final int drive_report_pre_form_not_match = 2131821515;

  public static final int drive_report_proof_of_mell = 2131821516;

  public static final int drive_report_proof_of_mileage = 2131821517;

  public static final int drive_report_proof_of_parking = 2131821518;

  public static final int drive_report_proof_of_toll = 2131821519;

  public static final int drive_report_radiator_condition = 2131821520;

  public static final int drive_report_report_history = 2131821521;

  public static final int drive_report_safety_tools = 2131821522;

  public static final int drive_report_select_assigned_hub = 2131821523;

  public static final int drive_report_select_hour = 2131821524;

  public static final int drive_report_select_plate_number = 2131821525;

  public static final int drive_report_select_time_today = 2131821526;

  public static final int drive_report_select_trip_number = 2131821527;

  public static final int drive_report_submission_time = 2131821528;

  public static final int drive_report_submit_success = 2131821529;

  public static final int drive_report_suggestion_hub = 2131821530;

  public static final int drive_report_suggestion_trip_number = 2131821531;

  public static final int drive_report_tire_condition = 2131821532;

  public static final int drive_report_title_drive_report = 2131821533;

  public static final int drive_report_title_report_history = 2131821534;

  public static final int drive_report_toll = 2131821535;

  public static final int drive_report_trip_and_station_name = 2131821536;

  public static final int drive_report_trip_number = 2131821537;

  public static final int drive_report_type_of_trip = 2131821539;

  public static final int drive_report_type_of_trip_and_general_drive_info = 2131821540;

  public static final int drive_report_type_of_trip_new = 2131821541;

  public static final int drive_report_vehicel_adhoc_hint = 2131821542;

  public static final int drive_report_vehicel_standard_hint = 2131821543;

  public static final int drive_report_vehicle_condition = 2131821544;

  public static final int drive_report_vehicle_inspection_results = 2131821545;

  public static final int drive_report_vehicle_plate_number = 2131821546;

  public static final int driver = 2131821547;

  /**
   * driver is 2131821547 and driver_contract_accept_signature_msg is 2131821584, so the 36 values
   * 2131821548 through 2131821583 are skipped.
   */
  public static final int driver_contract_accept_signature_msg = 2131821584;

  public static final int driver_contract_pending_signature_msg = 2131821585;

  public static final int driver_contract_withdrawn_msg = 2131821586;

  /**
   * driver_contract_withdrawn_msg is 2131821586 and driver_invalid is 2131821613, so the 26 values
   * 2131821587 through 2131821612 are skipped.
   */
  public static final int driver_invalid = 2131821613;

  /**
   * driver_invalid is 2131821613 and driver_mode_pending is 2131821625, so the eleven values
   * 2131821614 through 2131821624 are skipped.
   */
  public static final int driver_mode_pending = 2131821625;

  public static final int driver_mode_todo = 2131821626;

  public static final int driver_mode_topickup = 2131821627;

  /**
   * driver_mode_topickup is 2131821627 and driver_order_mismatch is 2131821636, so the eight
   * values 2131821628 through 2131821635 are skipped.
   */
  public static final int driver_order_mismatch = 2131821636;

  public static final int driver_profile_edit_count = 2131821641;

  public static final int driver_profile_edit_text_duplicate = 2131821642;

  public static final int driver_profile_info_confirm = 2131821643;

  public static final int driver_profile_loading = 2131821644;

  public static final int driver_profile_not_first_time_edit_bank_confirm_submit = 2131821645;

  public static final int driver_profile_select_driver_function = 2131821646;

  public static final int driver_profile_user_guide = 2131821647;

  public static final int driver_report_long_haul = 2131821650;

  public static final int driver_report_short_haul = 2131821651;


  /**
   * driver_status_no_available is 2131821653. The value 2131821652 before it is driver_signature,
   * declared above, after driver_report_short_haul 2131821651 in value order.
   */
  public static final int driver_status_no_available = 2131821653;

  public static final int driver_status_suspend_hint = 2131821654;

  public static final int driver_status_suspend_hint_auto_inactive = 2131821655;

  public static final int driver_status_suspend_hint_facial_verification = 2131821656;

  public static final int driver_title_delivery_group = 2131821659;

  /**
   * driver_title_delivery_group is 2131821659 and driver_unable_to_accept_new_task is 2131821674,
   * so the fourteen values 2131821660 through 2131821673 are skipped.
   */
  public static final int driver_unable_to_accept_new_task = 2131821674;

  public static final int driver_unable_to_accept_new_task_pending = 2131821675;

  public static final int driver_unable_to_accept_new_task_presuspend = 2131821676;

  public static final int drop_off_order = 2131821678;

  public static final int e_contract_new_contract_received = 2131821679;

  public static final int e_contract_reject_contract = 2131821680;

  public static final int e_contract_reject_tips = 2131821681;

  public static final int e_contract_review_and_sign = 2131821682;

  public static final int e_contract_review_tip = 2131821683;

  public static final int e_contract_sign_tips = 2131821684;

  public static final int e_contract_status_pending_accept = 2131821685;

  public static final int e_contract_status_pending_sign = 2131821686;

  public static final int e_contract_status_pending_spx_approval = 2131821687;

  public static final int e_contract_status_pending_spx_review = 2131821688;

  public static final int e_contract_welcome_to_spx = 2131821689;

  public static final int earliest_request_time = 2131821690;

  public static final int earnings_made_basic_amount = 2131821691;

  public static final int earnings_made_bonus_amount = 2131821692;

  public static final int earnings_made_orders_assigned = 2131821693;

  public static final int earnings_made_orders_delivered = 2131821694;

  public static final int earnings_made_status_paid = 2131821695;

  public static final int earnings_made_status_pending_payment = 2131821696;

  public static final int earnings_made_total_amount = 2131821697;

  public static final int edit = 2131821698;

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


  /**
   * error_msg_order_not_in_todo_list is 2131821713. The value 2131821712 before it is
   * error_msg_error, declared in the unsorted area, so this run only appears to skip a value.
   */
  public static final int error_msg_order_not_in_todo_list = 2131821713;

  public static final int error_msg_order_not_in_todo_list_offline = 2131821714;

  public static final int error_version_update = 2131821715;

  public static final int estimated_incentive = 2131821716;

  public static final int estimated_incentives_disclaimer = 2131821717;

  public static final int estimated_service_fee_disclaimer = 2131821718;


  /**
   * evaluation_average_below is 2131821720. The value 2131821719 is estimated_time_x, declared in
   * the unsorted area, after estimated_service_fee_disclaimer 2131821718.
   */
  public static final int evaluation_average_below = 2131821720;

  public static final int evaluation_average_equal = 2131821721;

  public static final int evaluation_average_over = 2131821722;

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

  public static final int evidence_submitted = 2131821736;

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

  /**
   * expire_after is 2131821794 and exposed_dropdown_menu_content_description is 2131821796, so
   * 2131821795 is skipped. fab_transformation_scrim_behavior then skips 2131821798.
   */
  public static final int exposed_dropdown_menu_content_description = 2131821796;

  public static final int external_device_scan_number_progress = 2131821797;

  public static final int fab_transformation_scrim_behavior = 2131821799;

  public static final int fab_transformation_sheet_behavior = 2131821800;

  public static final int fail_loading = 2131821801;

  public static final int fail_order = 2131821802;

  public static final int fail_reason = 2131821803;


  /**
   * failed_reason is 2131821805, and failed 2131821804 is declared above. Together they follow
   * fail_reason 2131821803 with no gap.
   */
  public static final int failed_reason = 2131821805;

  /**
   * failed_reason is 2131821805 and fcm_fallback_notification_channel_label is 2131821812, so the
   * six values 2131821806 through 2131821811 are skipped.
   */
  public static final int fcm_fallback_notification_channel_label = 2131821812;

  public static final int fee_des_forward = 2131821813;

  public static final int fee_des_forward_and_return = 2131821814;

  public static final int fee_des_return = 2131821815;

  public static final int feedback = 2131821816;

  public static final int feedback_address = 2131821817;

  /**
   * feedback_address is 2131821817 and file_system_error is 2131821845, so the 27 values
   * 2131821818 through 2131821844 are skipped.
   */
  public static final int file_system_error = 2131821845;

  public static final int filter = 2131821846;

  public static final int finish = 2131821847;

  public static final int finish_orders = 2131821848;


  /**
   * finish_time is 2131821850. The value 2131821849 is finish_scanning, declared above, following
   * finish_orders 2131821848.
   */
  public static final int finish_time = 2131821850;

  public static final int foody_chat_message_censored = 2131821854;

  public static final int foody_chat_network_error = 2131821855;

  public static final int foody_chat_send_fail_error = 2131821856;

  public static final int foody_chat_server_error = 2131821857;

  public static final int foody_chat_unsupport_msg = 2131821858;

  public static final int forgot_password = 2131821860;

  public static final int forgot_password_end = 2131821861;

  public static final int forgot_password_head = 2131821862;



  /**
   * format_data_from is 2131821865. The two values before it, 2131821863 and 2131821864, are
   * format_3pl_tn and format_4pl_tn, declared in the unsorted area.
   */
  public static final int format_data_from = 2131821865;

  public static final int format_freelancer_job_time = 2131821866;

  public static final int format_input_more_than_max = 2131821867;

  public static final int format_maximum_photo = 2131821868;

  public static final int format_maximum_photos = 2131821869;

  public static final int format_money_earned = 2131821870;



  /**
   * format_pickup_on_hold_order is 2131821873. The values 2131821871 and 2131821872 are
   * format_order and format_over_max_orders, declared above.
   */
  public static final int format_pickup_on_hold_order = 2131821873;

  public static final int format_pickup_task_capacity = 2131821874;



  /**
   * format_refreshed_daily is 2131821877. The values 2131821875 and 2131821876 are format_points
   * and format_reach_max_orders, declared above.
   */
  public static final int format_refreshed_daily = 2131821877;

  public static final int format_resend = 2131821878;

  public static final int format_should_be_n_digits = 2131821879;

  public static final int format_show_seal_code = 2131821880;


  /**
   * format_submit_fail is 2131821882. The value 2131821881 is format_sls_tn, declared above.
   */
  public static final int format_submit_fail = 2131821882;

  public static final int format_submit_success = 2131821883;

  public static final int format_submit_success_other = 2131821884;

  public static final int format_submit_success_tail = 2131821885;

  public static final int format_tier_points = 2131821886;


  /**
   * format_total_order_and_to is 2131821888. The value 2131821887 is format_total_order, declared
   * above.
   */
  public static final int format_total_order_and_to = 2131821888;


  /**
   * format_updated_on is 2131821890. The value 2131821889 is format_total_task, declared above.
   */
  public static final int format_updated_on = 2131821890;

  public static final int format_volume = 2131821891;


  /**
   * forward_fee is 2131821893. The value 2131821892 is format_weight, declared above.
   */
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

  /**
   * front_gate is 2131821959 and function is 2131821962, so 2131821960 and 2131821961 are skipped.
   */
  public static final int function = 2131821962;

  public static final int gallery = 2131821963;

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


  /**
   * go_to_scan is 2131822005. The value 2131822004 is go_to_pending_orders, declared in the
   * unsorted area.
   */
  public static final int go_to_scan = 2131822005;


  /**
   * go_to_to_do_task is 2131822007. The value 2131822006 is go_to_signature, declared above.
   */
  public static final int go_to_to_do_task = 2131822007;

    /**
     * google_gps_error is 2131822012. After go_to_to_do_task 2131822007, the value 2131822008 is
     * go_to_to_pick_up_task (declared above), and 2131822009 through 2131822011 are skipped.
     */
    public static final int google_gps_error = 2131822012;
    public static final int google_maps_key = 2131822013;
    /**
     * got_it_second is 2131822016, one above got_it 2131822015, which is declared in the unsorted
     * area. The value 2131822014 is skipped.
     */
    public static final int got_it_second = 2131822016;
    public static final int guide_menu_ticket = 2131822018;
    public static final int guide_transfer = 2131822019;
    public static final int guide_transfer_detail = 2131822020;
    /**
     * handover_empty_tip is 2131822024. The three values before it are hand_over 2131822021,
     * handed_over_order 2131822022 and handover_detail 2131822023, all declared in the unsorted
     * area.
     */
    public static final int handover_empty_tip = 2131822024;
    public static final int handover_hint = 2131822026;
    public static final int handover_on_hold_reason = 2131822028;
    public static final int handover_onhold_format_single_task = 2131822030;
    /**
     * handover_process is 2131822036. The five values 2131822031 through 2131822035, from
     * handover_onhold_hint to handover_parcel, are declared in the unsorted area.
     */
    public static final int handover_process = 2131822036;
    public static final int handover_proof = 2131822037;
    /**
     * handover_scanned is 2131822041. The three values before it, 2131822038 through 2131822040,
     * belong to handover_scan_detal, handover_scan_orders and handover_scan_tip, declared above.
     */
    public static final int handover_scanned = 2131822041;
    public static final int handover_task = 2131822042;
    public static final int handover_to = 2131822043;
    public static final int handover_to_scan = 2131822045;
    /**
     * have_no_scan_orders is 2131822047. handover_to_driver 2131822044 and handover_to_station
     * 2131822046 are declared above, and handover_to_scan 2131822045 is declared just before this
     * line.
     */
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
    public static final int hint_input_correct_street_name_redirect = 2131822104;
    public static final int hint_input_correct_street_name_reverse_logistics = 2131822105;
    public static final int hint_input_delivery_detail = 2131822106;
    public static final int hint_input_job_title = 2131822107;
    public static final int hint_input_on_hold_detail = 2131822108;
    public static final int hint_input_recipient_name = 2131822109;
    public static final int hint_input_seller_name = 2131822110;
    /**
     * hint_input_tracking_number is 2131822113. hint_input_spx_tn 2131822111 and
     * hint_input_spx_tn_or_scan 2131822112 are declared in the unsorted area.
     */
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
    /**
     * hint_permission_placeholder is 2131822155. The value 2131822154 is hint_permission, declared
     * above.
     */
    public static final int hint_permission_placeholder = 2131822155;
    public static final int hint_photos_not_found = 2131822156;
    public static final int hint_pickup_search = 2131822157;
    public static final int hint_pickup_search_and_pup_name = 2131822158;
    /**
     * hint_pickup_search_reverse_logistics is 2131822160. The value 2131822159 is
     * hint_pickup_search_redirect, declared in the unsorted area.
     */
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
    /**
     * hint_search_result_no_found is 2131822206. The value 2131822205 is hint_search_print_order,
     * declared above.
     */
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
     * home_hint_input_report_error_reason is 2131822252 and home_msg_same_content is 2131822263,
     * so the ten values 2131822253 through 2131822262 are skipped.
     */
    public static final int home_msg_same_content = 2131822263;
    public static final int home_tag_dash_with_space = 2131822267;
    public static final int home_tag_prev = 2131822268;
    /**
     * home_tag_prev is 2131822268 and home_workforce_check_available is 2131822287, so the
     * eighteen values 2131822269 through 2131822286 are skipped.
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
    /**
     * incentive_order_detail is 2131822332. The value 2131822331 is inbounded, declared in the
     * unsorted area, after in_progress 2131822330.
     */
    public static final int incentive_order_detail = 2131822332;
    public static final int incentives = 2131822333;
    public static final int incentives_delivery_points = 2131822334;
    public static final int incentives_pickup_points = 2131822335;
    public static final int incentives_points = 2131822336;
    public static final int incentives_return_points = 2131822337;
    public static final int incentives_total_points = 2131822338;
    public static final int income = 2131822339;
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
     * instructed_not_call_confirm is 2131822354 and insufficient_time is 2131822360, so the five
     * values 2131822355 through 2131822359 are skipped.
     */
    public static final int insufficient_time = 2131822360;
    public static final int interception = 2131822361;
    /**
     * invalid_count is 2131822364. The values 2131822362 and 2131822363 are internal_error and
     * invalid_barcode, declared above.
     */
    public static final int invalid_count = 2131822364;
    public static final int invalid_cpf = 2131822365;
    public static final int invalid_district = 2131822366;
    public static final int invalid_geo_tips = 2131822368;
    /**
     * invoice_validation is 2131822372. The three values before it, invalid_handshake_tips,
     * invalid_task_status and invalid_tracking_number (2131822369 to 2131822371), are declared in
     * the unsorted area.
     */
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
     * keyword is 2131822382 and label_default_scanner is 2131822483, so the 100 values 2131822383
     * through 2131822482 are skipped. This is the widest gap in the class.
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
    public static final int later = 2131822493;
    public static final int latest_delivery_time = 2131822494;
    public static final int latest_delivery_time_text = 2131822495;
    /**
     * leave_file_exceeded_maximum_limit is 2131822524. After latest_delivery_time_text 2131822495,
     * the value 2131822496 is leave (declared above), and the 27 values 2131822497 through
     * 2131822523 are skipped.
     */
    public static final int leave_file_exceeded_maximum_limit = 2131822524;
    /**
     * leave_file_exceeded_maximum_limit is 2131822524 and less is 2131822581, so the 56 values
     * 2131822525 through 2131822580 are skipped.
     */
    public static final int less = 2131822581;
    public static final int less_than_x_hours = 2131822582;
    public static final int lh_arrive_pre_valid_geo = 2131822583;
    public static final int lh_cancel_removal = 2131822585;
    public static final int lh_cancel_successfully = 2131822586;
    public static final int lh_check_list = 2131822587;
    public static final int lh_check_list_hint = 2131822588;
    public static final int lh_completed_success = 2131822589;
    public static final int lh_confirm_depart = 2131822590;
    public static final int lh_format_to_numbers = 2131822591;
    public static final int lh_format_total_to_number = 2131822592;
    public static final int lh_load_scan_to_load_notification_message1 = 2131822593;
    public static final int lh_load_scan_to_load_notification_message2 = 2131822594;
    public static final int lh_load_to_sign_back_notification_message = 2131822595;
    /**
     * lh_load_to_sign_back_notification_message is 2131822595 and lh_remove_detail is 2131822629,
     * so the 33 values 2131822596 through 2131822628 are skipped.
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
    public static final int lh_rto_delivery_photo_guide = 2131822641;
    public static final int lh_rto_delivery_signature_guide = 2131822642;
    public static final int lh_scan_init_error_tips = 2131822643;
    public static final int lh_sort_by_from_heihest_amount_of_to = 2131822644;
    public static final int lh_sort_by_from_last_to_first_station = 2131822645;
    public static final int lh_sort_by_from_lowest_amount_of_to = 2131822646;
    public static final int lh_station_list = 2131822647;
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

  public static final int lh_trip_unload_hint = 2131822698;

  public static final int lh_trip_unload_to_not_match_content = 2131822699;

  public static final int lh_trip_unloaded = 2131822700;

  public static final int lh_unload_scan_complete_message = 2131822701;

  public static final int lh_unload_scan_empty_result = 2131822702;

  /**
   * lh_unload_scan_empty_result is 2131822702 and line_haul is 2131822705, so 2131822703 and
   * 2131822704 are skipped.
   */
  public static final int line_haul = 2131822705;

  public static final int line_haul_task_id = 2131822706;

  public static final int line_haul_trip_add_one = 2131822707;

  public static final int linehaul_mode_pending = 2131822708;

  public static final int lm_allow_leave_at_receptionist = 2131822709;

  public static final int lm_cod_amount = 2131822710;

  public static final int lm_delivery_instruction = 2131822711;

  /**
   * lm_delivery_instruction is 2131822711 and lm_format_order_uploading is 2131822716, so
   * 2131822712 through 2131822715 are skipped.
   */
  public static final int lm_format_order_uploading = 2131822716;

  public static final int lm_got_it = 2131822717;

  public static final int lm_guide_delivery_sequence = 2131822718;

  public static final int lm_hint_input_message_detail = 2131822719;

  public static final int lm_map_navigation_select_google = 2131822720;

  public static final int lm_map_navigation_select_msg = 2131822721;

  public static final int lm_map_navigation_select_title = 2131822722;

  public static final int lm_map_navigation_select_waze = 2131822723;

  public static final int lm_msg_check_orders_in_delivered_list = 2131822724;

  public static final int lm_msg_check_unbox_choice_first = 2131822725;

  public static final int lm_msg_confirm_cod_delivery_offline = 2131822726;

  public static final int lm_msg_confirm_delivery_offline = 2131822727;

  public static final int lm_msg_confirm_leave_message = 2131822728;

  public static final int lm_msg_driver_not_match_before_collection = 2131822729;

  public static final int lm_msg_google_map_navigation_tips = 2131822730;

  public static final int lm_msg_multiple_leave_confirm = 2131822731;

  public static final int lm_msg_no_ros_reason_configured = 2131822732;

  public static final int lm_msg_orders_cant_be_selected_together = 2131822733;

  public static final int lm_msg_poor_network = 2131822734;

  public static final int lm_msg_recommend_tips = 2131822735;

  public static final int lm_msg_reshoot_reminder = 2131822736;

  public static final int lm_msg_send_time = 2131822737;

  public static final int lm_msg_update_route = 2131822738;

  public static final int lm_msg_write_a_new_message = 2131822739;

  public static final int lm_order_delivery = 2131822740;

  public static final int lm_order_payment_pending = 2131822741;

  public static final int lm_order_pickup_sequence_toast = 2131822742;

  public static final int lm_order_sequence = 2131822743;

  public static final int lm_order_uploading = 2131822744;

  public static final int lm_pod_status_pending_upload = 2131822745;

  public static final int lm_pod_status_uploading = 2131822746;

  public static final int lm_receiver_no_unboxing = 2131822747;

  public static final int lm_receiver_reject_unbox = 2131822748;

  public static final int lm_retry_upload = 2131822749;

  public static final int lm_switch_to_unbox = 2131822750;

  public static final int lm_title_adjust_template = 2131822752;

  public static final int lm_title_basic_info = 2131822753;

  public static final int lm_title_delivered = 2131822754;

  public static final int lm_title_delivery_offline = 2131822755;

  public static final int lm_title_message_to_buyer = 2131822756;

  public static final int lm_title_message_to_buyer_redirect = 2131822757;

  public static final int lm_title_message_to_buyer_reverse_logistics = 2131822758;

  public static final int lm_title_on_hold = 2131822759;

  public static final int lm_title_send_to_external = 2131822760;

  public static final int lm_title_template = 2131822761;

  public static final int lm_title_todo = 2131822762;

  public static final int lm_unbox_and_take_video = 2131822763;

  public static final int lm_uploading = 2131822764;

  public static final int lm_uploading_order = 2131822765;

  public static final int lm_uploading_order_no_network = 2131822766;

  public static final int load_more_text = 2131822767;

  public static final int loading = 2131822768;

  public static final int location_services = 2131822769;

  public static final int location_type = 2131822770;

  public static final int location_wrong = 2131822771;

  public static final int locker_AT_order_quantity_text = 2131822772;

  public static final int locker_delivery_and_retrieval = 2131822773;

  public static final int locker_group_cross_move_toast = 2131822774;

  public static final int locker_group_order_move_toast = 2131822775;

  public static final int locker_group_scan_at_all_locker_order_tips = 2131822776;

  public static final int locker_group_scan_at_locker_sp_tips = 2131822777;

  public static final int locker_group_scan_at_tips = 2131822778;

  public static final int locker_group_scan_confirm_scan = 2131822779;

  public static final int locker_group_scan_order_tips = 2131822780;

  public static final int locker_grouping_accept_at_all_locker_order_success_tips = 2131822781;

  public static final int locker_grouping_move_at_all_locker_order_success_tips = 2131822782;

  public static final int locker_on_hold_data_error = 2131822783;

  public static final int locker_order = 2131822784;

  public static final int locker_order_explanation_for_sea_region = 2131822785;

  public static final int locker_redelivery_fail_message = 2131822786;

  public static final int locker_redelivery_new_success_message = 2131822787;

  public static final int locker_redelivery_order_confirm_message = 2131822788;

  public static final int locker_redelivery_success_empty_locker_message = 2131822789;

  public static final int locker_redelivery_success_message = 2131822790;

  public static final int locker_retrieval_flag = 2131822791;

  public static final int locker_retrieved_tab_title = 2131822792;

  public static final int locker_retrieved_time = 2131822793;

  public static final int locker_scan_pending_retrieval_order_success_tips = 2131822794;

  public static final int locker_select_target_group_not_move_tips = 2131822795;

  public static final int locker_to_delivery_orders = 2131822796;

  public static final int locker_to_delivery_orders_and_retrieval = 2131822797;

  public static final int locker_view_all_delivery_orders = 2131822798;

  public static final int log_in = 2131822799;

  public static final int log_out = 2131822800;

  public static final int login_again_hint = 2131822801;

  public static final int login_fail_hint = 2131822802;

  public static final int login_format_contract_expire_soon = 2131822803;

  public static final int login_format_contract_expire_soon_new = 2131822804;

  public static final int login_format_contract_expired = 2131822805;

  public static final int login_msg_already_logged_in = 2131822806;

  public static final int mailbox = 2131822807;

  public static final int main_navigation_order_list = 2131822808;

  public static final int main_navigation_personal_info = 2131822809;

  public static final int make_call = 2131822810;

  public static final int malaysia = 2131822811;

  public static final int manual = 2131822813;

  public static final int manual_adjustment = 2131822814;

  public static final int manual_input_check_hint = 2131822815;

  public static final int manual_input_edit_hint = 2131822816;

  public static final int manual_input_error_hint = 2131822817;

  public static final int map_loading = 2131822818;

  public static final int map_title = 2131822819;

  public static final int mass_delivery = 2131822820;

  public static final int mass_delivery_cod_error_msg = 2131822821;

  public static final int mass_delivery_deliver_confirmation = 2131822822;

  public static final int mass_delivery_delivered_in_person_error_msg = 2131822823;

  public static final int mass_delivery_delivery_flow_error_msg = 2131822824;

  public static final int mass_delivery_leave_confirmation = 2131822825;

  public static final int mass_delivery_locker_error_msg = 2131822826;

  public static final int mass_delivery_open_error_msg = 2131822827;

  public static final int mass_delivery_otp_error_msg = 2131822828;

  public static final int mass_delivery_return_error_msg = 2131822829;

  public static final int mass_delivery_return_flow_error_msg = 2131822830;

  public static final int mass_delivery_ros_error_msg = 2131822831;

  public static final int mass_delivery_service_point_error_msg = 2131822832;

  public static final int mass_delivery_take_photos_hint = 2131822833;

  public static final int mass_delivery_take_x_photos_hint = 2131822834;

  public static final int mass_delivery_upload_progress_hint = 2131822835;

  public static final int mass_return = 2131822836;

  public static final int material_clock_display_divider = 2131822837;

  public static final int material_clock_toggle_content_description = 2131822838;

  public static final int material_hour_selection = 2131822839;

  public static final int material_hour_suffix = 2131822840;

  public static final int material_minute_selection = 2131822841;

  public static final int material_minute_suffix = 2131822842;

  public static final int material_motion_easing_accelerated = 2131822843;

  public static final int material_motion_easing_decelerated = 2131822844;

  public static final int material_motion_easing_emphasized = 2131822845;

  public static final int material_motion_easing_linear = 2131822846;

  public static final int material_motion_easing_standard = 2131822847;

  public static final int material_slider_range_end = 2131822848;

  public static final int material_slider_range_start = 2131822849;

  public static final int material_timepicker_am = 2131822850;

  public static final int material_timepicker_clock_mode_description = 2131822851;

  public static final int material_timepicker_hour = 2131822852;

  public static final int material_timepicker_minute = 2131822853;

  public static final int material_timepicker_pm = 2131822854;

  public static final int material_timepicker_select_time = 2131822855;

  public static final int material_timepicker_text_input_mode_description = 2131822856;

  public static final int max_pickup_time = 2131822857;




  /**
   * menu_navigation_map_mode is 2131822861. The three values after max_pickup_time 2131822857 are
   * max_ten_with_parentheses, maximum_stop_hint and maximum_task_hint, all declared above.
   */
  public static final int menu_navigation_map_mode = 2131822861;

  public static final int merge_accept_rat = 2131822862;

  public static final int merge_accept_return_orders = 2131822863;

  public static final int merge_cod_ticket_tips = 2131822864;

  public static final int merge_delivery_return_nor_support_transfer = 2131822865;

  public static final int merge_display_multi_point_desc = 2131822866;

  public static final int merge_display_single_point_desc = 2131822867;

  public static final int merge_ended_select_at_least_one_status = 2131822868;




  /**
   * merge_pickup_performance is 2131822872. The three values before it, 2131822869 through
   * 2131822871, are merge_handed_over, merge_picked_up_count and merge_pickup_disabled, declared
   * above.
   */
  public static final int merge_pickup_performance = 2131822872;

  public static final int merge_pickup_return_function_name = 2131822873;

  public static final int merge_pickup_return_mode_pending = 2131822874;

  public static final int merge_pickup_return_search = 2131822875;


  /**
   * merge_return_unit_format_orders is 2131822877. The value 2131822876 is
   * merge_pickup_wait_offline_data_upload_tips, declared above.
   */
  public static final int merge_return_unit_format_orders = 2131822877;

  public static final int merge_return_wait_offline_data_upload_tips = 2131822878;

  public static final int merge_returned = 2131822879;

  public static final int merge_to_handover_total_task = 2131822880;

  public static final int merge_update_return_status = 2131822881;

  public static final int message_authorization_error = 2131822882;

  public static final int message_from_spx = 2131822883;

  public static final int message_lsp_finish_task_dialog = 2131822884;

  public static final int message_lsp_no_retrieval_parcel_dialog = 2131822885;

  public static final int message_lsp_pending_order_dialog_prefix = 2131822886;

  public static final int message_lsp_pending_order_dialog_suffix = 2131822887;

  public static final int metric_period_bi_weekly = 2131822888;

  public static final int metric_period_daily = 2131822889;

  public static final int metric_period_half_monthly = 2131822890;

  public static final int metric_period_monthly = 2131822891;

  public static final int metric_period_weekly = 2131822892;

  public static final int metric_type_assigned_parcel = 2131822893;

  public static final int metric_type_attempt_rate = 2131822894;

  public static final int metric_type_average_delivered_parcel = 2131822895;

  public static final int metric_type_delivered_parcel = 2131822896;

  public static final int metric_type_on_hold_parcel = 2131822897;

  public static final int metric_type_success_rate = 2131822898;

  public static final int metric_type_working_day = 2131822899;

  public static final int mexico_spanish = 2131822900;

  public static final int mode = 2131822902;

  public static final int mode_quick_pickup = 2131822903;

  public static final int mon = 2131822904;

  public static final int monthly_bonus_targets = 2131822905;

  public static final int more = 2131822906;

  public static final int msg_accept_p2p_order_success = 2131822909;

  public static final int msg_accept_p2p_order_successfully = 2131822910;

  public static final int msg_bank_account_length_error = 2131822911;

  public static final int msg_bank_account_verification = 2131822912;

  public static final int msg_bank_account_verification_extra = 2131822913;

  public static final int msg_cancel_remaining_transfer = 2131822914;

  public static final int msg_cancel_transfer = 2131822915;

  public static final int msg_check_bluetooth = 2131822916;

  public static final int msg_confirm_accept_job = 2131822917;

  public static final int msg_confirm_accept_task = 2131822918;

  public static final int msg_confirm_pin = 2131822919;

  public static final int msg_confirm_reject_job = 2131822920;


  /**
   * msg_confirm_skip_pin is 2131822922. The value 2131822921 is msg_confirm_reject_task, declared
   * in the unsorted area.
   */
  public static final int msg_confirm_skip_pin = 2131822922;

  public static final int msg_contact_now = 2131822923;

  public static final int msg_continue_pin = 2131822924;

  public static final int msg_copied_to_clipboard = 2131822925;

  public static final int msg_create_cod_ticket_for_hubs = 2131822926;

  public static final int msg_delivered_cod_amount = 2131822927;

  public static final int msg_delivered_cod_orders = 2131822928;

  public static final int msg_empty_phone_number = 2131822929;

  public static final int msg_enter_back_account_detail = 2131822930;

  public static final int msg_expired_p2p_order = 2131822931;

  public static final int msg_expired_p2p_pn_order = 2131822932;

  public static final int msg_finish_pin = 2131822933;

  public static final int msg_full_name_different = 2131822934;

  public static final int msg_input_address_level = 2131822935;

  public static final int msg_lh_trip_skip_mid_station = 2131822936;

  public static final int msg_loaded_p2p_order_expired = 2131822937;

  public static final int msg_locker_scan_onbackpress = 2131822938;

  public static final int msg_no_app_can_connect_wifi = 2131822939;

  public static final int msg_no_matched_address = 2131822940;

  public static final int msg_no_pending_order = 2131822941;

  public static final int msg_no_pending_order_to_pickup = 2131822942;


  /**
   * msg_no_pending_order_to_pickup_reverse_logistics is 2131822944. The value 2131822943 is the
   * _redirect variant, declared above.
   */
  public static final int msg_no_pending_order_to_pickup_reverse_logistics = 2131822944;

  public static final int msg_non_matched_order = 2131822945;

  public static final int msg_offline_tip = 2131822946;

  public static final int msg_ops_rejection_tip = 2131822947;

  public static final int msg_order_not_at_this_address = 2131822948;

  public static final int msg_order_not_belong_this_receiver = 2131822949;

  public static final int msg_other_parcels = 2131822950;

  public static final int msg_p2p_close_notification = 2131822951;

  public static final int msg_p2p_open_notification = 2131822952;

  public static final int msg_p2p_order_cancelled = 2131822953;

  public static final int msg_p2p_order_cancelled_affected = 2131822954;

  public static final int msg_p2p_order_damaged_affected = 2131822955;

  public static final int msg_p2p_order_delivery_damaged = 2131822956;

  public static final int msg_p2p_order_delivery_lost = 2131822957;

  public static final int msg_p2p_order_lost_affected = 2131822958;

  public static final int msg_p2p_order_return_damaged = 2131822959;

  public static final int msg_p2p_order_return_lost = 2131822960;



  /**
   * msg_please_try_again is 2131822963. msg_please_select_order 2131822961 and
   * msg_please_select_task 2131822962 are declared above.
   */
  public static final int msg_please_try_again = 2131822963;

  public static final int msg_processing = 2131822964;

  public static final int msg_quick_pickup_invalid_time = 2131822965;

  public static final int msg_reject_p2p_order_confirm = 2131822966;

  public static final int msg_reject_p2p_order_success = 2131822967;

  public static final int msg_removed = 2131822968;

  public static final int msg_route_is_loading = 2131822969;

  public static final int msg_route_loading_failed = 2131822970;

  public static final int msg_route_no_geolocation = 2131822971;

  public static final int msg_scan_parcel_before_operation = 2131822972;

  public static final int msg_scan_parcels = 2131822973;

  public static final int msg_search_for_qrcode_or_barcode = 2131822974;

  public static final int msg_select_location_type = 2131822975;

  public static final int msg_select_parent_address = 2131822976;


  /**
   * msg_set_data_type is 2131822978. The value 2131822977 is msg_select_scanner, declared above.
   */
  public static final int msg_set_data_type = 2131822978;

  public static final int msg_set_data_type2 = 2131822979;

  public static final int msg_set_skip_pin = 2131822980;

  public static final int msg_set_upload_data_type = 2131822981;

  public static final int msg_set_upload_data_type2 = 2131822982;

  public static final int msg_submit_again = 2131822983;


  /**
   * msg_total_cod_amount is 2131822985. The value 2131822984 is msg_submit_fail, declared in the
   * unsorted area.
   */
  public static final int msg_total_cod_amount = 2131822985;

  public static final int msg_unable_to_withdraw_by_shopeepay = 2131822986;

  public static final int msg_update_address_level = 2131822987;

  public static final int msg_verification_failed = 2131822988;

  public static final int msg_verification_failed_long = 2131822989;

  public static final int msg_verification_failed_tip = 2131822990;

  public static final int msg_wallet_withdraw_shopee_pay = 2131822991;

  public static final int msg_withdraw_requested = 2131822992;

  public static final int msg_withdrawal_failed = 2131822993;

  public static final int msg_withdrawal_in_progress = 2131822994;

  public static final int mtrl_badge_numberless_content_description = 2131822995;

  public static final int mtrl_chip_close_icon_content_description = 2131822996;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131822997;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131822998;

  public static final int mtrl_picker_a11y_next_month = 2131822999;

  public static final int mtrl_picker_a11y_prev_month = 2131823000;

  public static final int mtrl_picker_announce_current_selection = 2131823001;

  public static final int mtrl_picker_cancel = 2131823002;

  public static final int mtrl_picker_confirm = 2131823003;

  public static final int mtrl_picker_date_header_selected = 2131823004;

  public static final int mtrl_picker_date_header_title = 2131823005;

  public static final int mtrl_picker_date_header_unselected = 2131823006;

  public static final int mtrl_picker_day_of_week_column_header = 2131823007;

  public static final int mtrl_picker_invalid_format = 2131823008;

  public static final int mtrl_picker_invalid_format_example = 2131823009;

  public static final int mtrl_picker_invalid_format_use = 2131823010;

  public static final int mtrl_picker_invalid_range = 2131823011;

  public static final int mtrl_picker_navigate_to_year_description = 2131823012;

  public static final int mtrl_picker_out_of_range = 2131823013;

  public static final int mtrl_picker_range_header_only_end_selected = 2131823014;

  public static final int mtrl_picker_range_header_only_start_selected = 2131823015;

  public static final int mtrl_picker_range_header_selected = 2131823016;

  public static final int mtrl_picker_range_header_title = 2131823017;

  public static final int mtrl_picker_range_header_unselected = 2131823018;

  public static final int mtrl_picker_save = 2131823019;

  public static final int mtrl_picker_text_input_date_hint = 2131823020;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131823021;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131823022;

  public static final int mtrl_picker_text_input_day_abbr = 2131823023;

  public static final int mtrl_picker_text_input_month_abbr = 2131823024;

  public static final int mtrl_picker_text_input_year_abbr = 2131823025;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131823026;

  public static final int mtrl_picker_toggle_to_day_selection = 2131823027;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131823028;

  public static final int mtrl_picker_toggle_to_year_selection = 2131823029;

  public static final int multi_point = 2131823030;

  public static final int multi_stop = 2131823031;

  public static final int multiple_delivering_order = 2131823032;

  public static final int multiple_delivering_order_explanation = 2131823033;

  public static final int multiple_delivering_order_explanation_for_sea_region = 2131823034;

  public static final int multiple_exception_order_notification = 2131823035;

  public static final int multiple_important_notification_hint = 2131823036;

  public static final int multiple_pup = 2131823037;

  public static final int my_account = 2131823038;

  public static final int my_check_in = 2131823039;

  public static final int my_contract = 2131823040;

  public static final int my_incentive_guide_view_your_service_fee = 2131823041;

  public static final int my_incentives_new = 2131823042;

  public static final int my_income = 2131823043;

  public static final int my_notification = 2131823044;

  public static final int my_order = 2131823045;

  public static final int my_performance = 2131823046;

  public static final int my_receive = 2131823047;

  public static final int my_ticket = 2131823048;

  public static final int my_transfer = 2131823049;

  public static final int my_wallet_guide_view_your_income = 2131823050;

  public static final int n_cod_orders = 2131823051;

  public static final int navigate = 2131823053;

  public static final int navigate_in_google_map = 2131823054;

  public static final int navigation_stops_amount_hint = 2131823055;

  public static final int navigation_stops_amount_limit_hint = 2131823056;

  public static final int net_diagnosis = 2131823058;

  public static final int net_diagnosis_close = 2131823059;

  public static final int net_diagnosis_dns_server = 2131823060;

  public static final int net_diagnosis_ip_address_not_resolved = 2131823061;

  public static final int net_diagnosis_network_disconnect_detail = 2131823062;

  public static final int net_diagnosis_network_normally_detail = 2131823063;

  public static final int net_diagnosis_network_status = 2131823064;

  public static final int net_diagnosis_open = 2131823065;

  public static final int net_diagnosis_packet_loss = 2131823066;

  public static final int net_diagnosis_ping_business_server = 2131823067;

  public static final int net_diagnosis_ping_public_service = 2131823068;

  public static final int net_diagnosis_port = 2131823069;

  public static final int net_diagnosis_port_scan = 2131823070;

  public static final int net_diagnosis_trace_route = 2131823071;


  /**
   * network_connection is 2131823073. The value 2131823072 is net_error, declared above.
   */
  public static final int network_connection = 2131823073;

  public static final int network_diagnosis = 2131823074;

  public static final int network_diagnosis_dialog_message = 2131823075;

  public static final int network_diagnosis_help = 2131823076;

  public static final int network_diagnosis_hint = 2131823077;

  public static final int network_error = 2131823078;

  public static final int network_error_please_try_again = 2131823079;


  /**
   * new_message is 2131823081. The value 2131823080 is network_slowly, declared above.
   */
  public static final int new_message = 2131823081;

  public static final int new_parcel_transfer = 2131823082;

  public static final int new_password = 2131823083;

  public static final int new_pnr_ticket = 2131823084;

  public static final int new_pnr_ticket_hint = 2131823085;

  public static final int new_pw_error = 2131823086;

  public static final int new_ticket = 2131823087;

  public static final int new_ticket_received = 2131823088;

  public static final int new_ticket_received_detail = 2131823089;


  /**
   * next_work_time_format is 2131823092. The value 2131823091 is next, declared above, and
   * 2131823090 after new_ticket_received_detail is skipped.
   */
  public static final int next_work_time_format = 2131823092;

  public static final int ninety_nine_plus = 2131823093;

  public static final int nmid_key = 2131823094;


  /**
   * no_awb_hint is 2131823096. The value 2131823095 is no, declared in the unsorted area.
   */
  public static final int no_awb_hint = 2131823096;

  public static final int no_data = 2131823097;

  public static final int no_gms_services = 2131823098;

  public static final int no_historical_data = 2131823099;

  public static final int no_key_metric_tips = 2131823100;

  public static final int no_location_services = 2131823101;

  public static final int no_location_uploaded = 2131823102;

  public static final int no_more_data = 2131823103;

  public static final int no_need_approval = 2131823104;

  public static final int no_network_connection = 2131823105;

  public static final int no_network_connection_hint = 2131823106;


  /**
   * no_new_attendance is 2131823108. The value 2131823107 is no_network_disable_tips, declared
   * above.
   */
  public static final int no_new_attendance = 2131823108;


  /**
   * no_order is 2131823110. The value 2131823109 is no_onhold_reason, declared above.
   */
  public static final int no_order = 2131823110;

  public static final int no_orders = 2131823111;


  /**
   * no_recommend_route is 2131823113. The value 2131823112 is no_permission, declared in the
   * unsorted area.
   */
  public static final int no_recommend_route = 2131823113;

  public static final int no_result_fount = 2131823114;


  /**
   * no_ticket is 2131823117. The value 2131823116 is no_stop_id, declared above, and 2131823115
   * after no_result_fount is skipped.
   */
  public static final int no_ticket = 2131823117;

  public static final int no_time_slot_to_select = 2131823118;

  public static final int no_translate_others = 2131823119;

  public static final int not_install_app = 2131823121;

  public static final int not_recognize = 2131823122;

  public static final int not_remind_again = 2131823123;

  public static final int not_support_current_function = 2131823124;

  public static final int noti_tab_cod = 2131823125;

  public static final int noti_tab_ticket = 2131823126;

  public static final int notice_cod_amount_has_been_change = 2131823127;

  public static final int notice_no_one_recipient = 2131823128;

  public static final int notice_title_remove_trips = 2131823129;

  public static final int notification_content_need_location = 2131823130;

  public static final int notification_detail_view_pending_cod = 2131823131;

  public static final int notification_file_no_available_app = 2131823132;

  public static final int notification_file_open_with_app = 2131823133;

  public static final int notification_save_to_album_fail = 2131823134;

  public static final int notification_save_to_album_success = 2131823135;

  public static final int notification_sub_type_app_update = 2131823136;

  public static final int notification_sub_type_claims = 2131823137;

  public static final int notification_sub_type_cod_ticket = 2131823138;

  public static final int notification_sub_type_compensation = 2131823139;

  public static final int notification_sub_type_driver_profile = 2131823140;

  public static final int notification_sub_type_fee_ticket = 2131823141;

  public static final int notification_sub_type_finance = 2131823142;

  public static final int notification_sub_type_hr_policy = 2131823143;

  public static final int notification_sub_type_incentive = 2131823144;

  public static final int notification_sub_type_lh_edited = 2131823145;

  public static final int notification_sub_type_others = 2131823146;

  public static final int notification_sub_type_safety = 2131823147;

  public static final int notification_sub_type_sop = 2131823148;

  public static final int notification_sub_type_work_shift = 2131823149;

  public static final int notification_ticket_assign = 2131823150;

  public static final int notification_ticket_reassign = 2131823151;

  public static final int notification_ticket_reopen = 2131823152;

  public static final int notification_ticket_reopen_title = 2131823153;

  public static final int notification_ticket_reply = 2131823154;

  public static final int notification_ticket_resolve = 2131823155;

  public static final int notification_ticket_resolve_title = 2131823156;

  public static final int notification_time_hint = 2131823157;

  public static final int notification_work = 2131823158;

  public static final int notify_connect_server = 2131823159;

  public static final int notify_download_complete = 2131823160;

  public static final int notify_title_downloading = 2131823161;

  public static final int notify_title_start_download = 2131823162;

  public static final int now = 2131823163;


  /**
   * number_of_order is 2131823165. The value 2131823164 is number_of_copy, declared above.
   */
  public static final int number_of_order = 2131823165;

  public static final int number_of_transport_order = 2131823166;

  public static final int number_one = 2131823167;

  public static final int number_two = 2131823168;

  public static final int offline = 2131823169;

  public static final int offline_operation_success = 2131823170;



  /**
   * on_hold_detail is 2131823174. ok 2131823171 and on_hold 2131823173 are declared above, with
   * 2131823172 skipped between them.
   */
  public static final int on_hold_detail = 2131823174;

  public static final int on_hold_msg_confirm_for_offline = 2131823175;

  public static final int on_hold_or_delivered = 2131823176;




  /**
   * on_hold_result is 2131823180. The three values before it, on_hold_orders, on_hold_proof and
   * on_hold_reason (2131823177 to 2131823179), are declared above.
   */
  public static final int on_hold_result = 2131823180;

  public static final int on_hold_success = 2131823181;

  public static final int on_hold_success_msg = 2131823182;

  public static final int on_hold_time = 2131823183;

  public static final int on_hold_title_for_offline = 2131823184;


  /**
   * onhold_failed is 2131823186. The value 2131823185 is onhold_count, declared above.
   */
  public static final int onhold_failed = 2131823186;

  public static final int onhold_submit = 2131823187;

  public static final int only_support_line_haul = 2131823188;

  public static final int open_location_tips = 2131823189;

  public static final int open_now = 2131823190;


  /**
   * operator is 2131823192. The value 2131823191 is operating_time, declared above.
   */
  public static final int operator = 2131823192;

  public static final int operator_signature = 2131823193;


  /**
   * order_accept_hint is 2131823195. The value 2131823194 is order, declared above.
   */
  public static final int order_accept_hint = 2131823195;

  public static final int order_batch = 2131823196;

  public static final int order_count = 2131823197;


  /**
   * order_count_pending is 2131823199. The value 2131823198 is order_count_on_hold, declared in
   * the unsorted area.
   */
  public static final int order_count_pending = 2131823199;

  public static final int order_count_picked_up = 2131823200;

  public static final int order_delivered = 2131823201;

  public static final int order_details = 2131823202;

  public static final int order_has_been_picked_up = 2131823203;

  public static final int order_history = 2131823204;

  public static final int order_id = 2131823205;

  public static final int order_id_text = 2131823206;

  public static final int order_info = 2131823207;

  public static final int order_information = 2131823208;

  public static final int order_list_x = 2131823209;

  public static final int order_not_assign_to_you_move_tips = 2131823210;

  public static final int order_not_exist = 2131823211;

  /**
   * order_not_exist is 2131823211 and order_to_number is 2131823215, so 2131823212 through
   * 2131823214 are skipped.
   */
  public static final int order_to_number = 2131823215;

  public static final int order_type = 2131823216;

  public static final int orders = 2131823217;

  public static final int orders_history_1 = 2131823218;

  public static final int orders_history_2 = 2131823219;

  public static final int orders_history_3 = 2131823220;

  public static final int orders_information_downloading = 2131823221;

  public static final int orders_need_to_be_returned_to_hub = 2131823222;

  public static final int orders_num = 2131823223;

  public static final int orders_without_geolocation_hint = 2131823224;

  public static final int org_pw_error = 2131823225;

  public static final int original_address = 2131823226;

  public static final int original_delivery_information = 2131823227;

  public static final int original_password = 2131823228;

  public static final int other_driver_group_cross_move_toast = 2131823229;

  public static final int other_driver_group_order_move_toast = 2131823230;

  public static final int other_driver_groups_x = 2131823231;

  public static final int other_driver_select_target_group_not_move_tips = 2131823232;

  public static final int other_metric = 2131823233;

  public static final int other_phone = 2131823234;

  public static final int other_place = 2131823235;

  public static final int otp_cannot_be_empty = 2131823236;

  public static final int otp_error_over_5_times_hint = 2131823237;

  public static final int otp_keyword_error_input_times_hint = 2131823238;

  public static final int out_of_area_select_message = 2131823239;

  public static final int outside_area_of_buyer_house = 2131823240;

  public static final int outside_area_of_buyer_house_redirect = 2131823241;

  public static final int outside_area_of_buyer_house_reverse_logistics = 2131823242;

  public static final int p2p_auto_release_double_confirm = 2131823243;

  public static final int p2p_auto_release_not_pickup = 2131823244;

  public static final int p2p_auto_release_pickup = 2131823245;

  public static final int p2p_best_route = 2131823246;

  public static final int p2p_driver_description = 2131823247;

  public static final int p2p_driver_title = 2131823248;

  public static final int p2p_formal_returned_multi_parcel_completed = 2131823249;

  public static final int p2p_format_audit_time = 2131823250;

  public static final int p2p_format_auto_accept_distance = 2131823251;

  public static final int p2p_format_cod_info = 2131823252;

  public static final int p2p_format_combined_order_tip = 2131823253;

  public static final int p2p_format_combined_trip_tip = 2131823254;

  public static final int p2p_format_delivered_at = 2131823255;

  public static final int p2p_format_earning_summary = 2131823256;

  public static final int p2p_format_earning_trip_summary = 2131823257;

  public static final int p2p_format_from_pre = 2131823258;

  public static final int p2p_format_new_combined_order = 2131823259;

  public static final int p2p_format_order_completed = 2131823260;

  public static final int p2p_format_order_completed_at = 2131823261;

  public static final int p2p_format_parcel_info = 2131823262;

  public static final int p2p_format_remaining_delivery = 2131823263;

  public static final int p2p_format_remaining_pickup_delivery = 2131823264;

  public static final int p2p_format_returned_at = 2131823265;

  public static final int p2p_format_trip_completed = 2131823266;

  public static final int p2p_got_it = 2131823267;

  public static final int p2p_gps_location = 2131823268;

  public static final int p2p_heat_map_current_update_time = 2131823269;

  public static final int p2p_heat_map_dialog_current_description = 2131823270;

  public static final int p2p_heat_map_dialog_current_title = 2131823271;

  public static final int p2p_heat_map_dialog_scheduled_description = 2131823272;

  public static final int p2p_heat_map_dialog_scheduled_title = 2131823273;

  public static final int p2p_heat_map_guide_entry = 2131823274;

  public static final int p2p_heat_map_guide_launch = 2131823275;

  public static final int p2p_heat_map_guide_location = 2131823276;

  public static final int p2p_heat_map_guide_location_des = 2131823277;

  public static final int p2p_heat_map_guide_order_density = 2131823278;

  public static final int p2p_heat_map_guide_order_heat = 2131823279;

  public static final int p2p_heat_map_guide_order_heat_des = 2131823280;

  public static final int p2p_heat_map_guide_rider = 2131823281;

  public static final int p2p_heat_map_guide_rider_des = 2131823282;

  public static final int p2p_heat_map_order_density = 2131823283;

  public static final int p2p_heat_map_picker_dialog_title = 2131823284;

  public static final int p2p_heat_map_scheduled_order = 2131823285;

  public static final int p2p_heat_map_scheduled_time = 2131823286;

  public static final int p2p_heat_map_selected_location = 2131823287;

  public static final int p2p_hint_basic_pay = 2131823288;

  public static final int p2p_hint_complete_time = 2131823289;

  public static final int p2p_hint_confirm_onhold = 2131823290;

  public static final int p2p_hint_confirm_pickup_fail = 2131823291;

  public static final int p2p_hint_download_gms = 2131823292;

  public static final int p2p_hint_how_to_improve_gps = 2131823293;

  public static final int p2p_hint_improve_gps_accuracy = 2131823294;

  public static final int p2p_hint_incentive = 2131823295;

  public static final int p2p_hint_manual_assign_accepted = 2131823296;

  public static final int p2p_hint_multi_parcel_completed = 2131823297;

  public static final int p2p_hint_multi_parcel_part_completed = 2131823298;

  public static final int p2p_hint_order_quantity = 2131823299;

  public static final int p2p_hint_single_assign_auto_accepted = 2131823300;

  public static final int p2p_hint_single_parcel_completed = 2131823301;

  public static final int p2p_hint_stacking_assign_auto_accepted = 2131823302;

  public static final int p2p_hint_total_earning = 2131823303;

  public static final int p2p_hint_trip_distance = 2131823304;

  public static final int p2p_hint_trip_id = 2131823305;

  public static final int p2p_last_known_location = 2131823306;

  public static final int p2p_location_description = 2131823307;

  public static final int p2p_location_title = 2131823308;

  public static final int p2p_map_network_error_text = 2131823309;

  public static final int p2p_msg_allow_imei_permission = 2131823310;

  public static final int p2p_msg_auto_accept_launch_guide = 2131823311;

  public static final int p2p_msg_auto_accept_turn_on_guide = 2131823312;

  public static final int p2p_msg_check_and_process_others = 2131823313;

  public static final int p2p_msg_click_for_best_route = 2131823314;

  public static final int p2p_msg_click_to_accept = 2131823315;

  public static final int p2p_msg_confirm_redeliver_order = 2131823316;

  public static final int p2p_msg_fake_gps_detected_long = 2131823317;

  public static final int p2p_msg_fake_gps_detected_short = 2131823318;

  public static final int p2p_msg_follow_route_sequence = 2131823319;

  public static final int p2p_msg_force_auto_accept_turned_on = 2131823320;

  public static final int p2p_msg_force_auto_accept_turned_on_pn = 2131823321;

  public static final int p2p_msg_incentives_pending_audit = 2131823322;

  public static final int p2p_msg_no_incentive_audited = 2131823323;

  public static final int p2p_msg_no_incentive_pending_audit = 2131823324;

  public static final int p2p_msg_returned_over_one_day = 2131823325;

  public static final int p2p_msg_route_updated = 2131823326;

  public static final int p2p_new_order = 2131823327;

  public static final int p2p_no_order_empty_page_text = 2131823328;

  public static final int p2p_no_order_now = 2131823329;

  public static final int p2p_no_order_tip = 2131823330;

  public static final int p2p_notify_body_auto_accepted = 2131823331;

  public static final int p2p_notify_body_free_pick = 2131823332;

  public static final int p2p_notify_body_single_assign = 2131823333;

  public static final int p2p_notify_body_stacking_assign = 2131823334;

  public static final int p2p_notify_title_auto_accepted = 2131823335;

  public static final int p2p_notify_title_free_pick = 2131823336;

  public static final int p2p_notify_title_single_assign = 2131823337;

  public static final int p2p_notify_title_stacking_assign = 2131823338;

  public static final int p2p_offline_empty_page_text = 2131823339;

  public static final int p2p_offline_now = 2131823340;

  public static final int p2p_offline_tip = 2131823341;

  public static final int p2p_order_density_tip = 2131823342;

  public static final int p2p_order_heat_description = 2131823343;

  public static final int p2p_order_heat_title = 2131823344;

  public static final int p2p_order_list = 2131823345;

  public static final int p2p_order_navigate_error = 2131823346;

  public static final int p2p_prefix_technical_diagnostics = 2131823347;

  public static final int p2p_scheduled_order_tip = 2131823348;

  public static final int p2p_statue_good = 2131823349;

  public static final int p2p_statue_poor = 2131823350;

  public static final int p2p_technical_diagnostics = 2131823351;

  public static final int p2p_time_description = 2131823352;

  public static final int p2p_time_title = 2131823353;

  public static final int p2p_title_audited = 2131823354;

  public static final int p2p_title_auto_accept = 2131823355;

  public static final int p2p_title_auto_accept_pn = 2131823356;

  public static final int p2p_title_basic_pay_settlement = 2131823357;

  public static final int p2p_title_earning_details = 2131823358;

  public static final int p2p_title_fake_gps_alert = 2131823359;

  public static final int p2p_title_force_auto_accept_turn_on = 2131823360;

  public static final int p2p_title_gps_upload = 2131823361;

  public static final int p2p_title_incentive_audio_progress = 2131823362;

  public static final int p2p_title_new_function = 2131823363;

  public static final int p2p_title_new_order_accepted = 2131823364;

  public static final int p2p_title_new_order_manual_assigned = 2131823365;

  public static final int p2p_title_normal_pn = 2131823366;

  public static final int p2p_title_pending_audit = 2131823367;

  public static final int p2p_title_reject_reason = 2131823368;

  public static final int p2p_title_total_pending_audit = 2131823369;

  public static final int p2p_title_trip_detail = 2131823370;

  public static final int p2p_title_trip_earning = 2131823371;

  public static final int parcel_dimension = 2131823372;

  public static final int parcel_drop_box = 2131823373;


    /**
     * This is a blank final. It has no initializer and gets 2131823375 from the static block,
     * which places it between parcel_has_been_cancelled 2131823374 and parcel_received 2131823376.
     * It is not a compile-time constant: callers read it at run time, the first read runs this
     * class's static initializer, and it cannot be a switch case label or an annotation element
     * value. If it is given an inline literal, its line in the static block must be removed,
     * because a final field cannot be assigned twice.
     */
    public static final int parcel_has_been_picked_up;

  public static final int parcel_received = 2131823376;

  public static final int parcel_return_to_hub_tips = 2131823377;

  public static final int parcel_shed = 2131823378;

  public static final int parcel_transfer = 2131823379;

  public static final int parcel_transfer_amount = 2131823380;

  public static final int parcel_transfer_finish_scan = 2131823381;

  public static final int parcel_transfer_reason = 2131823382;

  public static final int parcel_transfer_receiver_hint = 2131823383;

  public static final int parcel_transfer_receiver_recently_selected = 2131823384;

  public static final int parcel_transfer_text_input_limit = 2131823385;

  public static final int parcel_transferor = 2131823386;

  public static final int parcel_weight = 2131823387;

  public static final int partial_fail = 2131823388;

  public static final int partial_pending = 2131823389;

  public static final int password = 2131823390;

  public static final int password_empty = 2131823391;

  public static final int password_invalid = 2131823392;

  public static final int password_toggle_content_description = 2131823393;


  /**
   * path_password_eye is 2131823395. The value 2131823394 is past, declared in the unsorted area.
   */
  public static final int path_password_eye = 2131823395;

  public static final int path_password_eye_mask_strike_through = 2131823396;

  public static final int path_password_eye_mask_visible = 2131823397;

  public static final int path_password_strike_through = 2131823398;

    /**
     * This blank final gets 2131823399 in the static block, between path_password_strike_through
     * 2131823398 and payment_amount 2131823400. Like every blank final here, it is read at run
     * time rather than copied into callers.
     */
    public static final int pay_by_cash;

  public static final int payment_amount = 2131823400;

  public static final int payment_auto_approve = 2131823401;

  public static final int payment_bpi = 2131823402;

  public static final int payment_fail = 2131823403;

    /**
     * This blank final gets 2131823404, between payment_fail 2131823403 and payment_gcash
     * 2131823405.
     */
    public static final int payment_finish_hint;

  public static final int payment_gcash = 2131823405;

  public static final int payment_ibanking = 2131823406;

  public static final int payment_manual_bank_transfer = 2131823407;

  public static final int payment_manually_check = 2131823408;

  public static final int payment_method_air_pay = 2131823409;

  public static final int payment_method_bpi = 2131823410;

  public static final int payment_method_dragon_pay = 2131823411;

  public static final int payment_method_payment = 2131823412;

  public static final int payment_notification = 2131823413;

  public static final int payment_notification_pickup = 2131823414;

  public static final int payment_option = 2131823415;

  public static final int payment_pending = 2131823416;

  public static final int payment_pending_hint = 2131823417;

  public static final int payment_pending_id_hint = 2131823418;

  public static final int payment_promptPay_cancel_ticket_hint = 2131823419;

    /**
     * This blank final gets 2131823420, between payment_promptPay_cancel_ticket_hint 2131823419
     * and payment_receive_hint 2131823421.
     */
    public static final int payment_promptPay_pending_hint;

  public static final int payment_receive_hint = 2131823421;

  public static final int payment_reload = 2131823422;

  public static final int payment_reload_hint = 2131823423;

  public static final int payment_result = 2131823424;

  public static final int payment_rule_invalid_hint = 2131823425;

  public static final int payment_rule_unavailable = 2131823426;

    public static final int payment_select_payment_collection;

  public static final int payment_ticket_id = 2131823428;

  public static final int payment_va_bank = 2131823429;

  public static final int payment_va_bank_transfer = 2131823430;

  public static final int pdf_load_failed = 2131823431;

    /**
     * This blank final gets 2131823432, the value just below pending_approval 2131823433.
     */
    public static final int pending_accept;

  public static final int pending_approval = 2131823433;

  public static final int pending_locker_orders = 2131823434;

  public static final int pending_parcels_in_my_list = 2131823435;

  public static final int pending_parcels_in_other_driver = 2131823436;

  public static final int pending_pay = 2131823437;

  public static final int pending_pay_text = 2131823438;

    public static final int pending_pickup;

  public static final int pending_pickup_no_order = 2131823440;

  public static final int pending_quantity = 2131823441;

  public static final int pending_review = 2131823442;

  public static final int pending_volume = 2131823443;

  public static final int pending_weight = 2131823444;

  public static final int performance = 2131823445;

  public static final int performance_history = 2131823446;

  public static final int personal_barcode = 2131823447;

  public static final int personal_cod_pending_amount = 2131823448;

  public static final int personal_driver_function_changed = 2131823449;

  public static final int personal_guide_account = 2131823450;

  public static final int personal_guide_barcode = 2131823451;

  public static final int personal_guide_notification = 2131823452;

  public static final int personal_guide_order_statistic = 2131823453;

  public static final int personal_guide_performance = 2131823454;

  public static final int personal_hint_today_complete = 2131823455;

  public static final int personal_hint_today_earning = 2131823456;

  public static final int personal_hint_today_total = 2131823457;

  public static final int personal_select_driver_mode = 2131823458;

  public static final int personal_title_check_in = 2131823459;

  public static final int personal_title_drive_report = 2131823460;

  public static final int personal_title_earning = 2131823461;

  public static final int personal_title_grade = 2131823462;

  public static final int personal_title_leave_application = 2131823463;

  public static final int personal_title_new_check_in = 2131823464;

  public static final int personal_title_order_statistics = 2131823465;

  public static final int personal_today_earning = 2131823466;

  public static final int phone_number = 2131823467;

  public static final int phone_of_reception_area = 2131823468;

  public static final int photo = 2131823469;

  public static final int photo_guidelines = 2131823470;
    public static final int photo_hint = 2131823471;
    public static final int photo_mandatory_count = 2131823472;
    public static final int photo_max = 2131823473;
    public static final int photo_proof_of_delivery = 2131823474;
    public static final int photo_proof_of_on_hold = 2131823475;
    /**
     * pick_up_onhold and pick_up_task_disable are both blank finals, set to 2131823478 and
     * 2131823479 in the static block. After photo_proof_of_on_hold 2131823475, the values
     * 2131823476 and 2131823477 are skipped.
     */
    public static final int pick_up_onhold;
    public static final int pick_up_task_disable;
    public static final int pick_up_task_disable_detail = 2131823480;
    public static final int pick_up_task_disable_detail_redirect = 2131823481;
    public static final int pick_up_task_disable_detail_reverse_logistics = 2131823482;
    public static final int pick_up_task_reassinged = 2131823483;
    public static final int pick_up_task_reassinged_redirect = 2131823484;
    public static final int pick_up_task_reassinged_reverse_logistics = 2131823485;
    public static final int pick_up_upload_screenshots_tips = 2131823486;
    public static final int pick_up_upload_screenshots_tips_redirect;
    public static final int pick_up_upload_screenshots_tips_reverse_logistics = 2131823488;
    public static final int picked_up;
    public static final int picked_up_count = 2131823490;
    public static final int picked_up_count_new;
    /**
     * picker_text_cancel is 2131823493. The blank final before it, picked_up_count_new, gets
     * 2131823491, so 2131823492 is skipped.
     */
    public static final int picker_text_cancel = 2131823493;
    public static final int picker_text_complete = 2131823494;
    /**
     * This blank final gets 2131823495, between picker_text_complete 2131823494 and
     * pickup_already_scanned_message 2131823496.
     */
    public static final int pickup;
    public static final int pickup_already_scanned_message = 2131823496;
    public static final int pickup_cutoff_time = 2131823497;
    public static final int pickup_display_complete_desc = 2131823498;
    public static final int pickup_display_disable_desc = 2131823499;
    public static final int pickup_display_disable_multi_desc = 2131823500;
    public static final int pickup_display_disable_multi_stop_desc = 2131823501;
    public static final int pickup_display_multi_pending_desc = 2131823502;
    public static final int pickup_display_multi_point_desc = 2131823503;
    public static final int pickup_display_multi_pup_desc = 2131823504;
    public static final int pickup_display_multi_stop_desc = 2131823505;
    public static final int pickup_display_multi_stop_pending_desc = 2131823506;
    public static final int pickup_display_pending_desc = 2131823507;
    public static final int pickup_display_single_point_desc = 2131823508;
    public static final int pickup_display_single_pup_desc = 2131823509;
    public static final int pickup_empty_hint;
    public static final int pickup_format_all_task = 2131823511;
    public static final int pickup_format_all_task_new = 2131823512;
    public static final int pickup_format_order_scan_failed;
    public static final int pickup_format_single_task = 2131823514;
    public static final int pickup_format_single_task_new;
    public static final int pickup_format_total_onhold = 2131823516;
    public static final int pickup_format_total_success = 2131823517;
    public static final int pickup_handover_inbound_number = 2131823518;
    public static final int pickup_hint_input_dimension = 2131823519;
    public static final int pickup_hint_orders = 2131823520;
    public static final int pickup_hint_please_select_at_least_one_status = 2131823521;
    public static final int pickup_hint_proof_photo = 2131823522;
    public static final int pickup_hint_proof_remark = 2131823523;
    public static final int pickup_hint_quick_pickup_offline = 2131823524;
    public static final int pickup_hint_to_handover = 2131823525;
    public static final int pickup_history = 2131823526;
    public static final int pickup_mode_pending = 2131823527;
    public static final int pickup_msg_collect_shipping_fee = 2131823528;
    public static final int pickup_msg_deduct_from_cod = 2131823529;
    /**
     * These five blank finals, from pickup_msg_no_need_weigh to pickup_msg_scan_same_sender_order,
     * get the consecutive values 2131823530 through 2131823534 in the static block, which follows
     * their name order.
     */
    public static final int pickup_msg_no_need_weigh;
    public static final int pickup_msg_pup_guide_one;
    public static final int pickup_msg_pup_guide_two;
    public static final int pickup_msg_scan_order_in_list;
    public static final int pickup_msg_scan_same_sender_order;
    public static final int pickup_now = 2131823535;
    public static final int pickup_offline_data_upload_status_msg = 2131823536;
    public static final int pickup_offline_network_poor_msg;
    public static final int pickup_offline_order_is_not_exist_when_on_hold;
    public static final int pickup_offline_order_is_not_exist_when_scan = 2131823539;
    public static final int pickup_offline_task_is_not_exist_when_offline_operation;
    public static final int pickup_on_hold = 2131823541;
    public static final int pickup_on_hold_orders = 2131823542;
    public static final int pickup_onhold_orders_count = 2131823543;
    public static final int pickup_onhold_orders_counts = 2131823544;
    public static final int pickup_only_support_online_operations_now = 2131823545;
    public static final int pickup_only_support_online_operations_now_tips;
    public static final int pickup_order = 2131823547;
    public static final int pickup_order_detail = 2131823548;
    public static final int pickup_order_offline_mode_tips = 2131823549;
    public static final int pickup_order_online_with_offline_data_tips = 2131823550;
    public static final int pickup_order_result_cancelled = 2131823551;
    public static final int pickup_order_result_invalid = 2131823552;
    public static final int pickup_order_result_picked_up = 2131823553;
    public static final int pickup_orders;
    public static final int pickup_pending_orders = 2131823555;
    public static final int pickup_picked_up_orders = 2131823556;
    public static final int pickup_proof = 2131823557;
    public static final int pickup_push_detail_list_content = 2131823558;
    public static final int pickup_push_disabled_dialog_message;
    public static final int pickup_rescan;
    public static final int pickup_result;
    public static final int pickup_scan_by_other_session;
    public static final int pickup_scan_by_others;
    public static final int pickup_scan_hint = 2131823564;
    public static final int pickup_shop_preferred_time_desc = 2131823565;
    public static final int pickup_success = 2131823566;
    public static final int pickup_successfully;
    public static final int pickup_task;
    public static final int pickup_task_center = 2131823570;
    public static final int pickup_task_offline_mode_tips;
    public static final int pickup_task_orders = 2131823572;
    public static final int pickup_time;
    public static final int pickup_title_disabled_task;
    public static final int pickup_title_done = 2131823575;
    public static final int pickup_title_drop_off_task;
    public static final int pickup_title_ended = 2131823577;
    public static final int pickup_title_offline;
    public static final int pickup_title_picking_up = 2131823579;
    public static final int pickup_title_shops_done = 2131823580;
    public static final int pickup_title_shops_done_redirect;
    public static final int pickup_title_shops_done_reverse_logistics = 2131823582;
    public static final int pickup_title_shops_in_progress = 2131823583;
    public static final int pickup_title_shops_in_progress_redirect;
    public static final int pickup_title_shops_in_progress_reverse_logistics = 2131823585;
    public static final int pickup_title_to_handover = 2131823586;
    public static final int pickup_title_to_pickup = 2131823587;
    public static final int pickup_to_detail = 2131823588;
    public static final int pickup_to_list;
    public static final int pickup_to_number_tip;
    public static final int pickup_transport_orders = 2131823591;
    public static final int pickuped = 2131823592;
    public static final int picture_picker_album = 2131823593;
    public static final int picture_picker_camera = 2131823594;
    public static final int picture_picker_cancel = 2131823595;
    public static final int picture_picker_choose_from_album = 2131823596;
    public static final int picture_picker_common_loading = 2131823597;
    public static final int picture_picker_common_no_more_data = 2131823598;
    public static final int picture_picker_common_please_try_again = 2131823599;
    public static final int picture_picker_common_uploading = 2131823600;
    public static final int picture_picker_confirm = 2131823601;
    /**
     * please_input is 2131823602 and please_select_date is 2131823604, so 2131823603 is skipped.
     */
    public static final int please_input = 2131823602;
    public static final int please_select_date = 2131823604;
    public static final int please_settle_immediately = 2131823605;
    public static final int please_try_again = 2131823606;
    public static final int please_weigh;
    public static final int plz_receive_all_parcels_from_locker_x = 2131823608;
    public static final int plz_show_barcode_x_to_station;
    public static final int pnr_appeal = 2131823610;
    public static final int pnr_appeal_and_amount = 2131823611;
    public static final int pnr_appeal_guide_line_content = 2131823612;
    public static final int pnr_order_value = 2131823613;
    public static final int pnr_submit_evidence_confirm_msg = 2131823614;
    public static final int pnr_submit_evidence_confirm_title = 2131823615;
    public static final int pnr_ticket_address = 2131823616;
    public static final int pnr_ticket_delivered_time = 2131823617;
    public static final int pnr_ticket_details = 2131823618;
    public static final int pnr_ticket_pending_status_days = 2131823619;
    public static final int pnr_ticket_pending_status_hint = 2131823620;
    public static final int pnr_ticket_pending_status_hours = 2131823621;
    public static final int pnr_ticket_pending_status_over_five_days = 2131823622;
    public static final int pnr_ticket_returned_time = 2131823623;
    public static final int pnr_ticket_sequence = 2131823624;
    public static final int pnr_ticket_status = 2131823625;
    public static final int point = 2131823626;
    public static final int points = 2131823627;
    public static final int popup_detail_page_ticket_assign = 2131823628;
    public static final int popup_detail_page_ticket_create = 2131823629;
    public static final int popup_detail_page_ticket_driver_reply = 2131823630;
    public static final int popup_detail_page_ticket_operator_reply = 2131823631;
    public static final int popup_detail_page_ticket_reassign = 2131823632;
    public static final int popup_detail_page_ticket_reopen = 2131823633;
    public static final int popup_detail_page_ticket_resolve = 2131823634;
    public static final int popup_detail_page_ticket_to_submit = 2131823635;
    public static final int popup_detail_page_ticket_to_submit_focus = 2131823636;
    public static final int popup_detail_page_ticket_view_detail = 2131823637;
    public static final int porch = 2131823638;
    /**
     * porch is 2131823638 and prefix_clock_in_time is 2131823640, so 2131823639 is skipped.
     */
    public static final int prefix_clock_in_time = 2131823640;
    public static final int prefix_clock_out_time = 2131823641;
    public static final int press_again_exit = 2131823642;
    public static final int previous = 2131823643;
    public static final int price = 2131823644;
    public static final int print;
    public static final int print_number_of_copy;
    public static final int privacy_policy_hint_th = 2131823647;
    public static final int privacy_policy_hint_vn = 2131823648;
    public static final int privacy_policy_requirement_title = 2131823649;
    public static final int privacy_policy_title_th = 2131823650;
    public static final int privacy_policy_title_vn = 2131823651;
    public static final int processing = 2131823652;
    public static final int product_detail = 2131823653;
    public static final int profile_photo = 2131823654;
    /**
     * This blank final gets 2131823656. profile_photo above is 2131823654, so 2131823655 is
     * skipped.
     */
    public static final int promptPay_collection;
    public static final int promptPay_guide_button_hint = 2131823657;
    public static final int promptPay_guide_content = 2131823658;
    public static final int promptPay_guide_title = 2131823659;
    public static final int promptPay_qrcode_info_date = 2131823660;
    public static final int promptPay_qrcode_info_ticket_id = 2131823661;
    public static final int promptPay_settlement = 2131823662;
    public static final int prompt_password = 2131823663;
    public static final int prompt_pay;
    public static final int prompt_phone = 2131823665;
    public static final int proof = 2131823666;
    public static final int proof_not_good_tips = 2131823667;
    public static final int proof_not_good_tips_tally = 2131823668;
    public static final int proof_of_hanodver_onhold;
    public static final int proof_rule_buyer = 2131823670;
    public static final int proof_upload;
    public static final int provide_evidence = 2131823672;
    public static final int pup_in_the_same_location = 2131823673;
    public static final int pups_without_geolocation_hint;
    public static final int qrcode_check_payment_hint = 2131823675;
    public static final int qrcode_load_fail_hint = 2131823676;
    public static final int qrcode_promptPay_en_hint = 2131823677;
    public static final int qrcode_promptPay_th_hint = 2131823678;
    public static final int qrcode_scan_title = 2131823679;
    public static final int qrcode_timeout_hint = 2131823680;
    public static final int qrcode_tip_text = 2131823681;
    public static final int qrph = 2131823682;
    public static final int qrph_collection = 2131823683;
    public static final int qrph_hint = 2131823684;
    public static final int quick_input = 2131823685;
    public static final int quick_pickup = 2131823686;
    public static final int quick_pickup_all_failed_task_toast;
    public static final int quick_pickup_done_task_empty;
    public static final int quick_pickup_exit_batchscan_hint;
    public static final int quick_pickup_format_task;
    public static final int quick_pickup_format_total_task;
    public static final int quick_pickup_guide_entry = 2131823692;
    public static final int quick_pickup_history_empty_msg;
    public static final int quick_pickup_history_guide = 2131823694;
    public static final int quick_pickup_inbounded = 2131823695;
    public static final int quick_pickup_over_scan;
    public static final int quick_pickup_pending_inbound = 2131823697;
    public static final int quick_pickup_task_empty;
    public static final int quickpickup_handover_onhold;
    /**
     * re_link is 2131823700, after quickpickup_handover_onhold 2131823699 (a blank final).
     * re_write at 2131823703 then skips 2131823702.
     */
    public static final int re_link = 2131823700;
    public static final int re_login = 2131823701;
    public static final int re_write = 2131823703;
    public static final int read_later = 2131823704;
    public static final int read_message_from_spx = 2131823705;
    public static final int read_now = 2131823706;
    /**
     * This blank final gets 2131823708. read_now above is 2131823706, so 2131823707 is skipped.
     */
    public static final int receive_handover_parcel;
    public static final int receive_mode = 2131823709;
    public static final int receive_order_list = 2131823710;
    public static final int receive_parcel_detail = 2131823711;
    public static final int receive_successfully = 2131823712;
    public static final int receive_transfer_parcel = 2131823713;
    public static final int received;
    public static final int receiver = 2131823715;
    public static final int receiver_barcode_expired;
    public static final int receiver_cancel_hint;
    public static final int receiver_change_scan_mode;
    public static final int receiver_empty_hint = 2131823719;
    public static final int receiver_finish_hint;
    public static final int receiver_from;
    public static final int receiver_has_received;
    public static final int receiver_in_station;
    public static final int receiver_info = 2131823724;
    public static final int receiver_information = 2131823725;
    public static final int receiver_not_pending;
    public static final int receiver_pay_by_cash = 2131823727;
    public static final int receiver_phone = 2131823728;
    public static final int receiver_remark = 2131823729;
    public static final int receiver_remark_ops_tail_end = 2131823730;
    public static final int receiver_scan_TO_order;
    public static final int receiver_scan_order_success_hint;
    public static final int receiver_scan_orders_success_hint;
    public static final int receiver_scan_received_order;
    public static final int receiver_scan_success;
    public static final int receiver_scanning_hint;
    public static final int receiver_signature;
    public static final int receiver_task_not_assigned;
    public static final int receiver_time = 2131823739;
    public static final int receiver_x = 2131823740;
    public static final int recent_attendance_station = 2131823741;
    public static final int recent_search = 2131823742;
    public static final int receptionist = 2131823743;
    public static final int recipient = 2131823744;
    public static final int recipient_cpf = 2131823745;
    public static final int recipient_document = 2131823746;
    public static final int recipient_information = 2131823747;
    public static final int recipient_name = 2131823748;
    public static final int recipient_name_max = 2131823749;
    public static final int recipient_relationship = 2131823750;
    public static final int recipient_type = 2131823751;
    public static final int recipient_type_buyer = 2131823752;
    public static final int recipient_type_buyer_redirect = 2131823753;
    public static final int recipient_type_buyer_reverse_logistics = 2131823754;
    public static final int recipient_type_no_one = 2131823755;
    public static final int recipient_type_seller = 2131823756;
    public static final int recipient_type_seller_whs = 2131823757;
    public static final int recipient_type_someone_else = 2131823758;
    public static final int recipient_type_to = 2131823759;
    public static final int recommend = 2131823760;
    public static final int recommend_address = 2131823761;
    public static final int recommend_sort_notice = 2131823762;
    public static final int recommended = 2131823763;
    /**
     * recommended is 2131823763 and redeliver is 2131823765, so 2131823764 is skipped.
     */
    public static final int redeliver = 2131823765;
    public static final int redelivery = 2131823766;
    public static final int refresh = 2131823767;
    /**
     * This blank final gets 2131823770. refresh above is 2131823767, so 2131823768 and 2131823769
     * are skipped.
     */
    public static final int reject;
    public static final int reject_pickup_task = 2131823771;
    public static final int reject_reason = 2131823772;
    public static final int reject_reason_text = 2131823773;
    public static final int reject_task = 2131823774;
    public static final int reject_time;
    public static final int rejected = 2131823776;
    public static final int rejected_reason = 2131823777;
    public static final int relationship_family_member = 2131823778;
    public static final int relationship_friend = 2131823779;
    public static final int relationship_neighbor = 2131823780;
    public static final int relationship_others = 2131823781;
    public static final int relationship_receptionists = 2131823782;
    public static final int relationship_security = 2131823783;
    public static final int reload = 2131823784;
    public static final int remaining_transfer_cancel_success = 2131823785;
    public static final int remaining_transfer_same_receiver = 2131823786;
    public static final int remark = 2131823787;
    public static final int remark_issue_hint = 2131823788;
    public static final int remark_max = 2131823789;
    public static final int remark_page_error_hint = 2131823790;
    public static final int remember_me = 2131823791;
    public static final int remind = 2131823792;
    public static final int remind_error = 2131823793;
    public static final int reminder_improve_metrics = 2131823794;
    public static final int remove = 2131823795;
    public static final int reopen = 2131823796;
    public static final int reply = 2131823797;
    public static final int report_error = 2131823798;
    public static final int reprint = 2131823799;
    public static final int request_time = 2131823800;
    public static final int requested_time = 2131823801;
    public static final int requested_time_x = 2131823802;
    public static final int required_mark = 2131823803;
    public static final int reroute = 2131823804;
    public static final int reschedule_time = 2131823805;
    public static final int reset = 2131823806;
    public static final int reshoot = 2131823807;
    public static final int residential_mailboxes = 2131823808;
    public static final int resolve = 2131823809;
    public static final int resolve_ticket = 2131823810;
    public static final int resolve_ticket_success = 2131823811;
    public static final int resubmit = 2131823812;
    public static final int retake = 2131823813;
    public static final int return_fee = 2131823814;
    public static final int return_mode_pending = 2131823815;
    public static final int return_msg_confirm_cod_return_offline = 2131823816;
    public static final int return_msg_confirm_return_offline = 2131823817;
    public static final int return_now = 2131823818;
    public static final int return_order_accepted = 2131823819;
    public static final int return_order_added_to_todo = 2131823820;
    public static final int return_por_status_pending_upload = 2131823821;
    public static final int return_por_status_uploading = 2131823822;
    public static final int return_title_return_offline = 2131823823;
    public static final int return_to_hub = 2131823824;
    public static final int returned = 2131823825;
    public static final int returned_time = 2131823826;
    public static final int review_contract = 2131823827;
    public static final int revise = 2131823828;
    public static final int rg_duplication_check_failed = 2131823829;
    /**
     * rg_duplication_check_failed is 2131823829 and riser is 2131823832, so 2131823830 and
     * 2131823831 are skipped.
     */
    public static final int riser = 2131823832;
    /**
     * riser is 2131823832 and route_generating is 2131823837, so 2131823833 through 2131823836 are
     * skipped.
     */
    public static final int route_generating = 2131823837;
    public static final int route_generating_percent = 2131823838;
    public static final int route_loaded = 2131823839;
    public static final int rsf_amount = 2131823840;
    public static final int rts_hint_multiple_parcels_confirmation = 2131823841;
    public static final int rts_hint_recipient_photo_no_one = 2131823842;
    public static final int rts_hint_recipient_photo_seller = 2131823843;
    public static final int rts_hint_recipient_photo_someone = 2131823844;
    public static final int rts_hint_recipient_remark_family_number = 2131823845;
    public static final int rts_hint_recipient_remark_friend = 2131823846;
    public static final int rts_hint_recipient_remark_neighbor = 2131823847;
    public static final int rts_hint_recipient_remark_no_one = 2131823848;
    public static final int rts_hint_recipient_remark_others = 2131823849;
    public static final int rts_hint_recipient_remark_receptionist = 2131823850;
    public static final int rts_hint_recipient_remark_security = 2131823851;
    public static final int rts_hint_recipient_remark_seller = 2131823852;
    public static final int rts_msg_qrcode_tip = 2131823853;
    public static final int rts_msg_task_status_error = 2131823854;
    public static final int rts_title_on_hold = 2131823855;
    public static final int rts_title_proof_of_return = 2131823856;
    public static final int rts_title_return_details = 2131823857;
    public static final int rts_title_return_task_id = 2131823858;
    public static final int rts_title_returned = 2131823859;
    public static final int rts_title_todo = 2131823860;
    public static final int same_cpf_over_times = 2131823861;
    public static final int same_cpf_over_times_tally = 2131823862;
    public static final int sat = 2131823863;
    public static final int save_qr_code = 2131823864;
    /**
     * scan and scan_back_exit_confirm are blank finals set to 2131823865 and 2131823866, directly
     * after save_qr_code 2131823864.
     */
    public static final int scan;
    public static final int scan_back_exit_confirm;
    public static final int scan_barcode_by_external = 2131823867;
    public static final int scan_by_order = 2131823868;
    public static final int scan_delete_hint = 2131823869;
    public static final int scan_detail = 2131823870;
    public static final int scan_fail = 2131823871;
    public static final int scan_fail_at_hint = 2131823872;
    public static final int scan_input_code_move_here;
    public static final int scan_order_exit_hint;
    public static final int scan_parcel_barcode;
    public static final int scan_processing = 2131823876;
    public static final int scan_progress = 2131823877;
    public static final int scan_record_save = 2131823878;
    public static final int scan_result;
    public static final int scan_retry;
    public static final int scan_success = 2131823882;
    public static final int scan_time;
    public static final int scan_total = 2131823884;
    public static final int scanned_orders = 2131823885;
    public static final int scanned_orders_lowercase = 2131823886;
    public static final int scanner_auto_hint = 2131823887;
    public static final int scheme_instruction = 2131823888;
    public static final int seal_code = 2131823889;
    public static final int search = 2131823890;
    public static final int search_input_hint = 2131823891;
    public static final int search_menu_title = 2131823892;
    public static final int search_result = 2131823893;
    public static final int search_type_address = 2131823894;
    public static final int search_type_name = 2131823895;
    public static final int search_type_order_id = 2131823896;
    public static final int search_type_phone_number = 2131823897;
    public static final int searching_qs_code = 2131823898;
    public static final int security_staff = 2131823899;
    public static final int see_detail = 2131823900;
    public static final int see_more = 2131823901;
    public static final int see_now = 2131823902;
    public static final int select = 2131823903;
    public static final int select_all = 2131823904;
    public static final int select_date = 2131823905;
    public static final int select_date_range = 2131823906;
    public static final int select_delivery_method = 2131823907;
    public static final int select_issue_type = 2131823908;
    public static final int select_parcels_return_ship_hint = 2131823909;
    public static final int select_parcels_ship_hint = 2131823910;
    public static final int select_payment_channel = 2131823911;
    public static final int select_points = 2131823912;
    public static final int select_reason = 2131823913;
    public static final int select_receive_type = 2131823914;
    public static final int select_recipient_relationship = 2131823915;
    public static final int select_recipient_type = 2131823916;
    public static final int select_remark_hint = 2131823917;
    public static final int select_station = 2131823918;
    public static final int select_tasks = 2131823919;
    public static final int select_time = 2131823920;
	public static final int select_transfer_type = 2131823921;
	public static final int select_trip_hint = 2131823922;
	public static final int select_vehicle_type = 2131823923;
	public static final int select_vehicle_type_trip = 2131823924;
	public static final int select_yes = 2131823925;
	public static final int selected = 2131823926;
	public static final int selected_with_colon = 2131823927;
	public static final int seller = 2131823928;
	public static final int seller_information = 2131823929;
	public static final int seller_information_redirect = 2131823930;
	public static final int seller_information_reverse_logistics = 2131823931;
	public static final int seller_location = 2131823932;
	public static final int seller_name_tn = 2131823933;
    public static final int seller_name_tn_redirect;
	public static final int seller_name_tn_reverse_logistics = 2131823935;
    public static final int seller_signature;
	public static final int seller_signature_redirect = 2131823937;
	public static final int seller_signature_reverse_logistics = 2131823938;
    public static final int seller_signature_sea;
	public static final int seller_tier = 2131823940;
	public static final int send_message = 2131823941;
	public static final int send_msg_hint = 2131823942;
    public static final int sender;
	public static final int sender_name = 2131823944;
    public static final int sender_weight;
	/**
	 * server_error is 2131823950. The blank final sender_weight above gets 2131823945, so
	 * 2131823946 through 2131823949 are skipped.
	 */
	public static final int server_error = 2131823950;
	public static final int service_point_mismatch = 2131823951;
	public static final int service_point_order = 2131823952;
	public static final int service_point_order_explanation_for_sea_region = 2131823953;
	public static final int service_point_view_all_orders_tos = 2131823954;
	public static final int set_pfb_name = 2131823955;
	public static final int setting = 2131823956;
	public static final int settle_now = 2131823957;
	public static final int settlement_cancel = 2131823958;
	public static final int settlement_confirm_cancel = 2131823959;
	public static final int settlement_fail = 2131823960;
	public static final int settlement_in_progress = 2131823961;
	public static final int settlement_method = 2131823962;
	public static final int settlement_payment_method_BIDV = 2131823963;
	public static final int settlement_successful = 2131823964;
	/**
	 * settlement_successful is 2131823964 and share_apk is 2131823966, so 2131823965 is skipped.
	 */
	public static final int share_apk = 2131823966;
	public static final int shift = 2131823967;
	public static final int ship_asf = 2131823968;
	public static final int ship_cod = 2131823969;
	public static final int ship_cod_asf = 2131823970;
	public static final int ship_forward = 2131823971;
	public static final int ship_forward_return = 2131823972;
	public static final int ship_notification = 2131823973;
	public static final int ship_return = 2131823974;
	public static final int ship_total = 2131823975;
	public static final int ship_weight = 2131823976;
	public static final int shoe_rack = 2131823977;
	public static final int shop = 2131823978;
    public static final int shopeePay_collection;
	public static final int shopeePay_guide_button_hint = 2131823980;
	public static final int shopeePay_guide_content = 2131823981;
	public static final int shopeePay_guide_title = 2131823982;
	public static final int shopee_pament_settlement = 2131823983;
    public static final int shopee_pay;
    public static final int shopee_pay_api_error_hint;
	public static final int shopee_pay_guide = 2131823986;
	public static final int shopee_pay_guide_pickup = 2131823987;
	public static final int shopee_pay_guide_redirect = 2131823988;
	public static final int shopee_pay_guide_reverse_logistics = 2131823989;
	public static final int shopee_payment = 2131823990;
	public static final int shopee_payment_cancel_collection = 2131823991;
	public static final int shopee_payment_cancel_collection_hint = 2131823992;
	public static final int shopee_payment_channel = 2131823993;
	public static final int shopee_payment_collection = 2131823994;
	public static final int shopee_payment_pending_hint = 2131823995;
	public static final int shopee_payment_transfer_virtual_account = 2131823996;
	public static final int shopee_xpress_driver_contract = 2131823997;
    public static final int shopeepay_collection_leave_hint;
	public static final int shopeepay_nmid = 2131823999;
	public static final int sign_now = 2131824000;
	public static final int signatory = 2131824001;
	public static final int signatory_hint = 2131824002;
    public static final int signature;
	public static final int signature_empty = 2131824004;
	public static final int single_assignment = 2131824005;
	public static final int single_delivered_order = 2131824006;
	public static final int single_delivered_order_explanation = 2131824007;
	public static final int single_delivering_order = 2131824008;
	public static final int single_delivering_order_explanation = 2131824009;
	public static final int single_delivering_order_explanation_for_sea_region = 2131824010;
	public static final int single_delivery = 2131824011;
	public static final int single_exception_order_notification = 2131824012;
	public static final int single_point = 2131824013;
	public static final int single_pup = 2131824014;
	public static final int single_return = 2131824015;
	public static final int single_stop = 2131824016;
	public static final int skip = 2131824017;
	public static final int sla_due = 2131824018;
	public static final int sla_left_n_days = 2131824019;
	public static final int sla_left_time = 2131824020;
	public static final int sla_overtime = 2131824021;
	public static final int sla_target_date = 2131824022;
	public static final int sla_target_time = 2131824023;
	public static final int smart_locker = 2131824024;
	public static final int smart_route_pin_hint = 2131824025;
	public static final int smart_sequence_accept_order_hint = 2131824026;
	public static final int smart_sequence_accept_success_hint = 2131824027;
	public static final int smart_sequence_google_map_navigation_order_amount_limit_hint = 2131824028;
	public static final int smart_sequence_google_map_navigation_tips = 2131824029;
	public static final int smart_sequence_manual_sort_bubble_hint = 2131824030;
	public static final int smart_sequence_multiple_delivering_order_hint = 2131824031;
	public static final int smart_sequence_recommend_sort_bubble_hint = 2131824032;
	public static final int smart_sequence_scan_no_order_error = 2131824034;
	public static final int smart_sequence_sequence_scan_hint = 2131824035;
	public static final int smart_sequence_single_delivering_order_hint = 2131824036;
	/**
	 * solve is 2131824038. smart_sequence_single_delivering_order_hint is 2131824036, so
	 * 2131824037 is skipped.
	 */
	public static final int solve = 2131824038;
	public static final int sound = 2131824039;
	public static final int sp_chat_send_fail_error = 2131824040;
	public static final int sp_orders_to = 2131824041;
	public static final int specific_time_slot = 2131824042;
	public static final int spp_collection_no_permission = 2131824043;
	public static final int sprinter = 2131824044;
	public static final int spx_contract_effective_tips = 2131824045;
	public static final int spx_driver_contract_pdf = 2131824046;
	public static final int spx_driver_contract_signing = 2131824047;
	public static final int spx_tn = 2131824048;
	public static final int ss_default_sort = 2131824049;
	public static final int ss_manual_sort = 2131824050;
	public static final int ss_recommend_sort = 2131824051;
	public static final int start = 2131824052;
	public static final int start_delivery = 2131824053;
	public static final int start_hint = 2131824054;
	public static final int start_navigate = 2131824055;
	public static final int start_now = 2131824056;
	public static final int start_pickup = 2131824057;
	/**
	 * start_pickup is 2131824057 and start_scan is 2131824059, so 2131824058 is skipped.
	 */
	public static final int start_scan = 2131824059;
	public static final int start_shopee_pay = 2131824060;
	public static final int start_shopee_pay_pickup = 2131824061;
	public static final int start_task = 2131824062;
	public static final int start_transfer = 2131824063;
	public static final int start_transfer_parcel = 2131824064;
	public static final int start_transfer_parcel_capital = 2131824065;
	public static final int station = 2131824066;
	public static final int station_handover_hint = 2131824067;
	public static final int station_name = 2131824068;
	public static final int station_refresh = 2131824069;
    public static final int station_signature;
	public static final int status = 2131824071;
	public static final int status_accepted = 2131824072;
	public static final int status_bar_notification_info_overflow = 2131824073;
	public static final int status_cancelled = 2131824074;
	public static final int status_delivering = 2131824075;
	public static final int status_delivery_on_hold = 2131824076;
	public static final int status_expired = 2131824077;
	public static final int status_finished = 2131824078;
	public static final int status_order_on_hold = 2131824079;
	public static final int status_overdue = 2131824080;
	public static final int status_pending = 2131824081;
	public static final int status_pending_submit_evidence = 2131824082;
	public static final int status_picking_up = 2131824083;
	public static final int status_rejected = 2131824084;
	public static final int status_return_failed = 2131824085;
	public static final int status_return_on_hold = 2131824086;
	public static final int status_returned = 2131824087;
	public static final int status_returning = 2131824088;
	public static final int status_submitted = 2131824089;
	public static final int status_submitted_by_agency = 2131824090;
	public static final int stay = 2131824091;
	public static final int stop_sequence = 2131824092;
    public static final int stop_x;
    public static final int stops_without_geolocation_hint;
	public static final int storage_point_of_office_building = 2131824095;
	public static final int string_receiver_remark_point = 2131824097;
	public static final int sub_title_assigned_hub = 2131824098;
	public static final int sub_title_handover_to = 2131824099;
	public static final int sub_title_item = 2131824100;
    /**
     * This blank final gets 2131824101, between sub_title_item 2131824100 and
     * submit_and_scan_again 2131824102.
     */
    public static final int submit;
	public static final int submit_and_scan_again = 2131824102;
    public static final int submit_complete;
	public static final int submit_evidence = 2131824104;
	public static final int submit_for_approval = 2131824105;
	public static final int submit_new_ticket = 2131824106;
	public static final int submit_on_hold_complete = 2131824107;
    public static final int submit_success;
	public static final int submit_successfully = 2131824109;
	public static final int submitted_at = 2131824110;
	public static final int submitted_failed = 2131824111;
	public static final int submitting = 2131824112;
    public static final int success;
	public static final int successful = 2131824114;
	public static final int sun = 2131824115;
	public static final int suspend_cod_tips = 2131824116;
    public static final int switch_to_cash;
	public static final int symbol_dash = 2131824118;
	public static final int symbol_slash = 2131824119;
    public static final int system_error;
    public static final int tag_RR;
	/**
	 * tag_asf is 2131824128, one above the blank final tag_RR (2131824127) and one below the blank
	 * final tag_asf_collection (2131824129). Inline and blank-final fields share one value
	 * sequence.
	 */
	public static final int tag_asf = 2131824128;
    public static final int tag_asf_collection;
	public static final int tag_assistant = 2131824130;
	public static final int tag_buyer_must_receive = 2131824131;
	public static final int tag_call = 2131824132;
	public static final int tag_cod = 2131824133;
    public static final int tag_collect;
	public static final int tag_collect_address_type_home = 2131824135;
	public static final int tag_collect_address_type_office = 2131824136;
	public static final int tag_dc_hub_return = 2131824137;
	public static final int tag_dc_return = 2131824138;
	public static final int tag_delivering_orders = 2131824139;
	public static final int tag_do_not_call = 2131824140;
	public static final int tag_door = 2131824141;
	public static final int tag_drop_off = 2131824142;
	public static final int tag_high_value = 2131824143;
	public static final int tag_hub_return = 2131824144;
	public static final int tag_id_mutual_check = 2131824145;
	public static final int tag_inactive = 2131824146;
	public static final int tag_lead = 2131824147;
	public static final int tag_locker = 2131824148;
	public static final int tag_member = 2131824149;
    public static final int tag_non_shopee;
	public static final int tag_normal = 2131824151;
    public static final int tag_not_collect;
	public static final int tag_on_hold_or_delivered = 2131824153;
    public static final int tag_ongoing;
	public static final int tag_paied = 2131824155;
	public static final int tag_pending_signature = 2131824156;
	public static final int tag_ph_mutual_check = 2131824157;
    public static final int tag_picking_up;
	public static final int tag_picking_up_no_translate = 2131824159;
	public static final int tag_prioritize = 2131824160;
    public static final int tag_receiver_pay;
	public static final int tag_receptionist = 2131824162;
	public static final int tag_reschedule = 2131824163;
	public static final int tag_return = 2131824164;
	public static final int tag_rsf = 2131824165;
	public static final int tag_same_buyer = 2131824166;
	public static final int tag_seller_return = 2131824167;
    public static final int tag_sender_pay;
    public static final int tag_shopee;
    public static final int tag_sp;
	public static final int tag_suspended = 2131824171;
	public static final int tag_terminated = 2131824172;
	public static final int tag_transfer = 2131824173;
	public static final int tag_tw_mutual_check = 2131824174;
	public static final int tag_urgent = 2131824175;
	public static final int tag_vn_mutual_check = 2131824176;
	public static final int tagalog = 2131824177;
    /**
     * task, task_accept_success, task_detail and task_detail_order_list are blank finals that get
     * 2131824178 through 2131824181 in the static block, directly before task_details_below
     * 2131824182.
     */
    public static final int task;
    public static final int task_accept_success;
    public static final int task_detail;
    public static final int task_detail_order_list;
	public static final int task_details_below = 2131824182;
    public static final int task_disable_success;
    public static final int task_hand_over_success;
	public static final int task_has_been_assigned = 2131824185;
	public static final int task_id = 2131824186;
	public static final int task_info = 2131824187;
    public static final int task_no_order;
	public static final int task_not_accepted = 2131824189;
	public static final int task_on_hold = 2131824190;
	public static final int task_pending = 2131824191;
    public static final int task_pick_up_success;
    public static final int task_pickup_success;
    public static final int task_reject_success;
	public static final int task_success = 2131824195;
	public static final int task_total = 2131824196;
    public static final int telephone_prefix;
	/**
	 * template_fractional is 2131824198 and text_connect_network is 2131824200, so 2131824199 is
	 * skipped.
	 */
	public static final int template_fractional = 2131824198;
	public static final int text_connect_network = 2131824200;
	public static final int text_delivery_grouping_create_group_dialog_hint = 2131824201;
	public static final int text_delivery_grouping_create_group_dialog_msg = 2131824202;
	public static final int text_delivery_grouping_create_group_dialog_title = 2131824203;
	public static final int text_delivery_move_orders_into_folder_tips = 2131824204;
	public static final int text_dialog_filter_urgent_sla = 2131824205;
	public static final int text_dialog_lm_work_flow_hint = 2131824206;
    public static final int text_dialog_pickup_work_flow_hint;
	public static final int text_dialog_scan_task = 2131824208;
	public static final int text_dialog_upload_photo_hint = 2131824209;
	public static final int text_divider = 2131824210;
	public static final int text_dot = 2131824211;
	public static final int text_dragon_pay = 2131824212;
	public static final int text_dragon_pay_bdo_account = 2131824213;
	public static final int text_dragon_pay_first_cod_amount_limit = 2131824214;
	public static final int text_dragon_pay_first_cod_amount_limit_hint = 2131824215;
	public static final int text_dragon_pay_first_cod_amount_unit = 2131824216;
	public static final int text_dragon_pay_max_ticket_tips = 2131824217;
	public static final int text_dragon_pay_max_ticket_tips_one = 2131824218;
	public static final int text_dragon_pay_max_ticket_tips_three = 2131824219;
	public static final int text_dragon_pay_max_ticket_tips_two = 2131824220;
	public static final int text_dragon_pay_metro_account = 2131824221;
	public static final int text_dragon_pay_others_account = 2131824222;
	public static final int text_dragon_pay_selet_payment_hint = 2131824223;
	public static final int text_dragon_pay_submit_fill_hint = 2131824224;
	public static final int text_dragon_pay_submit_limit_hint = 2131824225;
	public static final int text_dragon_pay_submit_ticket_limit = 2131824226;
	public static final int text_empty_status_disable = 2131824227;
	public static final int text_empty_status_handed_over = 2131824228;
	public static final int text_empty_status_pickup_no_order = 2131824229;
	public static final int text_grouping_accept_at_all_sp_order_success_tips = 2131824230;
	public static final int text_grouping_accept_at_not_all_sp_order_success_tips = 2131824231;
	public static final int text_grouping_accept_task_success_tips = 2131824232;
	public static final int text_grouping_batch_move_step1_tips = 2131824233;
	public static final int text_grouping_batch_move_step2_tips = 2131824234;
	public static final int text_grouping_batch_move_step3_tips = 2131824235;
	public static final int text_grouping_batch_move_tips = 2131824236;
	public static final int text_grouping_create_folder_input_illeagal_tips = 2131824237;
	public static final int text_grouping_create_folder_max_limit_tips = 2131824238;
	public static final int text_grouping_create_folder_no_orders_second_tips = 2131824239;
	public static final int text_grouping_create_folder_no_orders_tips = 2131824240;
	public static final int text_grouping_create_folder_success_second_tips = 2131824241;
	public static final int text_grouping_create_folder_success_tips = 2131824242;
	public static final int text_grouping_create_folder_tips = 2131824243;
	public static final int text_grouping_create_no_orders_tips = 2131824244;
	public static final int text_grouping_detail_page_batch_move_hint = 2131824245;
	public static final int text_grouping_detail_page_batch_move_hint_redirect = 2131824246;
	public static final int text_grouping_detail_page_batch_move_hint_reverse_logistics = 2131824247;
	public static final int text_grouping_detail_page_move_from_list_hint = 2131824248;
	public static final int text_grouping_detail_page_move_from_list_hint_redirect = 2131824249;
	public static final int text_grouping_detail_page_move_from_list_hint_reverse_logistics = 2131824250;
	public static final int text_grouping_detail_page_negative_text = 2131824251;
	public static final int text_grouping_detail_page_positive_text = 2131824252;
	public static final int text_grouping_move__sp_order_success_tips = 2131824253;
	public static final int text_grouping_move_at_all_sp_order_success_tips = 2131824254;
	public static final int text_grouping_move_at_not_all_sp_order_success_tips = 2131824255;
	public static final int text_grouping_move_at_orders_bottom_tips = 2131824256;
	public static final int text_grouping_move_from_scan_tips = 2131824257;
	public static final int text_grouping_move_orders_bottom_tips = 2131824258;
	public static final int text_grouping_order_already_scanned_tips = 2131824259;
	public static final int text_grouping_order_exist_tips = 2131824260;
	public static final int text_grouping_scan_at_order_hint = 2131824261;
	public static final int text_grouping_scan_sp_order_hint = 2131824262;
	public static final int text_grouping_show_more_tips = 2131824263;
	public static final int text_grouping_sp_accept_order_success_tips = 2131824264;
	public static final int text_hide_entrance_when_login = 2131824265;
	public static final int text_lm_tour_center_guide = 2131824266;
	public static final int text_lm_tour_center_guide_title = 2131824267;
	public static final int text_lm_tour_guide_msg = 2131824268;
	public static final int text_lm_tour_guide_title = 2131824269;
	public static final int text_locker_tag = 2131824270;
	public static final int text_new_pod_scheduler = 2131824271;
	public static final int text_offline_mode_check_device_time = 2131824272;
	public static final int text_offline_mode_check_network = 2131824273;
	public static final int text_offline_mode_connect_network = 2131824274;
	public static final int text_offline_mode_guide_msg = 2131824275;
	public static final int text_pickup_tour_center_guide_title = 2131824276;
	public static final int text_pickup_tour_guide_msg = 2131824277;
	public static final int text_pickup_tour_guide_title = 2131824278;
	public static final int text_todo_grouping_user_guide_tips = 2131824279;
	public static final int text_update_time = 2131824280;
	public static final int thailand = 2131824281;
	public static final int this_month = 2131824282;
	public static final int this_week = 2131824283;
	public static final int thu = 2131824284;
	public static final int ticket_add_reply_success = 2131824285;
	public static final int ticket_buyer_address = 2131824286;
	public static final int ticket_buyer_address_redirect = 2131824287;
	public static final int ticket_buyer_address_reverse_logistics = 2131824288;
	public static final int ticket_buyer_name = 2131824289;
	public static final int ticket_buyer_name_redirect = 2131824290;
	public static final int ticket_buyer_name_reverse_logistics = 2131824291;
	public static final int ticket_has_cancelled = 2131824292;
	public static final int ticket_id = 2131824293;
	public static final int ticket_info = 2131824294;
	public static final int ticket_issue_type = 2131824295;
	public static final int ticket_order_sn = 2131824296;
	public static final int ticket_reopen_success = 2131824297;
	public static final int ticket_result_assign = 2131824298;
	public static final int ticket_result_assign_desc = 2131824299;
	public static final int ticket_result_driver_reply = 2131824300;
	public static final int ticket_result_driver_reply_message = 2131824301;
	public static final int ticket_result_operator_reopen_desc = 2131824302;
	public static final int ticket_result_operator_reply = 2131824303;
	public static final int ticket_result_operator_reply_message = 2131824304;
	public static final int ticket_result_reassign = 2131824305;
	public static final int ticket_result_reassign_desc = 2131824306;
	public static final int ticket_result_reopen = 2131824307;
	public static final int ticket_result_reopen_desc = 2131824308;
	public static final int ticket_result_resolve = 2131824309;
	public static final int ticket_result_resolve_desc = 2131824310;
	public static final int ticket_result_submit = 2131824311;
	public static final int ticket_result_submit_desc = 2131824312;
	public static final int ticket_result_title_assign = 2131824313;
	public static final int ticket_result_title_reassign = 2131824314;
	public static final int ticket_spx_tn = 2131824315;
	public static final int ticket_status = 2131824316;
	public static final int ticket_status_in_progress = 2131824317;
	public static final int ticket_submit_time = 2131824318;
	public static final int time = 2131824319;
	public static final int tip_freelancer_job_unavailable = 2131824320;
	public static final int tip_on_one_recipient_signature = 2131824321;
	public static final int tip_preferred_time_equal_closing_time = 2131824322;
	public static final int tip_preferred_time_not_equal_closing_time = 2131824323;
	public static final int title_Amortization = 2131824324;
	public static final int title_activity_login = 2131824325;
	public static final int title_activity_test = 2131824326;
	public static final int title_add_back_account = 2131824327;
	public static final int title_add_new_back_account = 2131824328;
	public static final int title_allow_allocation = 2131824329;
	public static final int title_allowance = 2131824330;
	public static final int title_attention = 2131824331;
	public static final int title_authorization_error = 2131824332;
	public static final int title_bank_account = 2131824333;
	public static final int title_bank_account_info = 2131824334;
	public static final int title_basic_pay = 2131824335;
	public static final int title_basic_pay_adjustment = 2131824336;
	public static final int title_basic_salary = 2131824337;
	public static final int title_change_pin = 2131824338;
	public static final int title_change_scanner = 2131824339;
	public static final int title_change_validation_method = 2131824340;
	public static final int title_change_wallet_pin = 2131824341;
	public static final int title_check_in_entry_exit_time = 2131824342;
	public static final int title_check_in_history = 2131824343;
	public static final int title_check_in_record = 2131824344;
	public static final int title_check_task_info = 2131824345;
	public static final int title_check_to_info = 2131824346;
	public static final int title_clock_in_success = 2131824347;
	public static final int title_clock_out_success = 2131824348;
	public static final int title_cod_ticket = 2131824349;
	public static final int title_cod_ticket_record = 2131824350;
	public static final int title_complete_driver_identification = 2131824351;
    /**
     * This blank final gets 2131824352, between title_complete_driver_identification 2131824351
     * and title_confirm_clock_out 2131824353.
     */
    public static final int title_completed;
   public static final int title_confirm_clock_out = 2131824353;
   public static final int title_connect_failed = 2131824354;
   public static final int title_connect_wifi = 2131824355;
   public static final int title_contactless_delivery = 2131824356;
   public static final int title_date = 2131824357;
   public static final int title_delete_video_msg = 2131824358;
   public static final int title_deposit = 2131824359;
   public static final int title_deposit_adjustment = 2131824360;
   public static final int title_deposit_deduction = 2131824361;
   public static final int title_driver_list = 2131824362;
    public static final int title_drop_off_task_info;
   public static final int title_earnings_made_detail = 2131824364;
   public static final int title_earnings_made_record = 2131824365;
   public static final int title_edit_back_account = 2131824366;
   public static final int title_edit_video_msg1 = 2131824367;
   public static final int title_edit_video_msg2 = 2131824368;
   public static final int title_enter_pin_code = 2131824369;
   public static final int title_estimated_service_fee = 2131824370;
    public static final int title_failed;
    public static final int title_failed_print_awb_task;
   public static final int title_forgot_pin = 2131824373;
   public static final int title_freelance_salary = 2131824374;
   public static final int title_freelancer_job_accepted = 2131824375;
   public static final int title_freelancer_job_detail = 2131824376;
   public static final int title_freelancer_job_finished = 2131824377;
   public static final int title_freelancer_job_list = 2131824378;
   public static final int title_freelancer_job_pending = 2131824379;
    public static final int title_handed_over;
   public static final int title_handed_over_task = 2131824381;
    public static final int title_handover_failed;
   public static final int title_heat_map = 2131824383;
   public static final int title_heat_map_description = 2131824384;
   public static final int title_height = 2131824385;
   public static final int title_incentive = 2131824386;
   public static final int title_length = 2131824387;
   public static final int title_locker_delivered = 2131824388;
   public static final int title_locker_delivery_module = 2131824389;
   public static final int title_locker_delivery_update_order = 2131824390;
   public static final int title_locker_finish = 2131824391;
   public static final int title_locker_finish_task_module = 2131824392;
   public static final int title_locker_login_module = 2131824393;
   public static final int title_locker_module_four = 2131824394;
   public static final int title_locker_module_one = 2131824395;
   public static final int title_locker_module_three = 2131824396;
   public static final int title_locker_module_two = 2131824397;
    public static final int title_locker_onhold;
   public static final int title_locker_pending = 2131824399;
   public static final int title_locker_retrieval_module = 2131824400;
   public static final int title_locker_retrieved_count = 2131824401;
   public static final int title_locker_scan_onbackpress = 2131824402;
   public static final int title_locker_scan_time = 2131824403;
   public static final int title_locker_update_order_count = 2131824404;
   public static final int title_locker_update_order_head = 2131824405;
   public static final int title_lsp_account = 2131824406;
   public static final int title_lsp_copy_key = 2131824407;
   public static final int title_lsp_copy_key2 = 2131824408;
   public static final int title_lsp_delivery_all_orders = 2131824409;
   public static final int title_lsp_pending_order_dialog = 2131824410;
   public static final int title_lsp_pin_expired = 2131824411;
   public static final int title_lsp_reset_pin = 2131824412;
   public static final int title_lsp_scan_to_onhold = 2131824413;
   public static final int title_month = 2131824414;
   public static final int title_multiple_parcels_confirmation = 2131824415;
   public static final int title_my_balance = 2131824416;
   public static final int title_my_earnings = 2131824417;
   public static final int title_my_job = 2131824418;
   public static final int title_my_service_fee = 2131824419;
   public static final int title_no_clock_info = 2131824420;
   public static final int title_not_clocked = 2131824421;
   public static final int title_not_order = 2131824422;
    public static final int title_notification;
   public static final int title_notification_detail = 2131824424;
   public static final int title_notification_sound = 2131824425;
   public static final int title_offline_mode_guide = 2131824426;
   public static final int title_one_time_bonus = 2131824427;
   public static final int title_ops_rejection = 2131824428;
    public static final int title_order_list;
   public static final int title_order_payable = 2131824430;
   public static final int title_overpaid = 2131824431;
   public static final int title_p2p_done = 2131824432;
   public static final int title_p2p_to_do = 2131824433;
   public static final int title_paid = 2131824434;
   public static final int title_parcel_info = 2131824435;
   public static final int title_penalty = 2131824436;
   public static final int title_penalty_adjustment = 2131824437;
    public static final int title_pending;
    public static final int title_pending_orders;
    public static final int title_pending_scan;
   public static final int title_pending_task = 2131824441;
   public static final int title_photo_upload = 2131824442;
    public static final int title_picked_orders;
    public static final int title_picking_up;
   public static final int title_picking_up_completed = 2131824445;
   public static final int title_picking_up_incomplete = 2131824446;
   public static final int title_picking_up_task = 2131824447;
    public static final int title_pickup_disabled;
    public static final int title_pickup_done;
   public static final int title_pickup_done_task = 2131824450;
   public static final int title_pickup_ended = 2131824451;
   public static final int title_pickup_ended_task = 2131824452;
   public static final int title_pickup_fail_reason = 2131824453;
    public static final int title_pickup_failed;
    public static final int title_pickup_no_order;
    public static final int title_pickup_order_handed_over;
    public static final int title_pickup_order_inbounded;
    public static final int title_pickup_order_list;
    public static final int title_pickup_order_on_hold;
    public static final int title_pickup_order_pending;
    public static final int title_pickup_order_pick_up;
   public static final int title_pin_at_map = 2131824462;
   public static final int title_print_awb = 2131824463;
   public static final int title_print_mode = 2131824464;
    public static final int title_proof_of_handover;
    public static final int title_proof_of_pickup;
   public static final int title_proof_of_pickup_failed = 2131824467;
   public static final int title_proof_of_return = 2131824468;
   public static final int title_proof_of_return_on_hold = 2131824469;
    public static final int title_receiving;
   public static final int title_recipient_info = 2131824471;
    public static final int title_reject;
   public static final int title_reject_task = 2131824473;
   public static final int title_reminder = 2131824474;
   public static final int title_required_contactless_delivery = 2131824475;
   public static final int title_return = 2131824476;
   public static final int title_returned_orders = 2131824477;
   public static final int title_returned_result = 2131824478;
   public static final int title_route_loading = 2131824479;
    public static final int title_scan_by_external_device;
    public static final int title_scan_by_phone_camera;
    public static final int title_scan_failed;
    public static final int title_scan_history_list;
    public static final int title_scan_results;
   public static final int title_scanning_setting = 2131824485;
   public static final int title_security_bond = 2131824486;
   public static final int title_select_bank = 2131824487;
   public static final int title_select_bank_account = 2131824488;
   public static final int title_select_multiple_parcels = 2131824489;
   public static final int title_select_order = 2131824490;
   public static final int title_service_fee = 2131824491;
   public static final int title_set_wallet_pin = 2131824492;
   public static final int title_shopee_pay_processing = 2131824493;
   public static final int title_show_lsp_account = 2131824494;
   public static final int title_status = 2131824495;
   public static final int title_submitted_for_verification = 2131824496;
    public static final int title_success;
   public static final int title_take_unbox_video = 2131824498;
   public static final int title_terms_and_agreement = 2131824499;
   public static final int title_ticket_center = 2131824500;
   public static final int title_ticket_record = 2131824501;
   public static final int title_tips = 2131824502;
    public static final int title_to_do;
   public static final int title_to_do_task = 2131824504;
   public static final int title_today_estimate = 2131824505;
   public static final int title_top_up_offline = 2131824506;
   public static final int title_top_up_offline_adjustment = 2131824507;
   public static final int title_total_collection = 2131824508;
   public static final int title_total_picked_up = 2131824509;
    public static final int title_total_print_awb_task;
   public static final int title_transaction = 2131824511;
   public static final int title_transaction_details = 2131824512;
   public static final int title_transfer_accpet = 2131824513;
   public static final int title_transfer_approved = 2131824514;
   public static final int title_transfer_assign = 2131824515;
   public static final int title_transfer_cancel = 2131824516;
   public static final int title_transfer_reject = 2131824517;
   public static final int title_type = 2131824518;
   public static final int title_unbox_video = 2131824519;
   public static final int title_unbox_video_shooting_time = 2131824520;
   public static final int title_underpaid = 2131824521;
   public static final int title_unsolved_orders = 2131824522;
   public static final int title_upload_profile_photo = 2131824523;
   public static final int title_upload_vehicle_info = 2131824524;
   public static final int title_verification_failed = 2131824525;
   public static final int title_verify_phone_number = 2131824526;
   public static final int title_verify_wallet_pin = 2131824527;
   public static final int title_verifying = 2131824528;
   public static final int title_video_loading = 2131824529;
   public static final int title_video_upload = 2131824530;
   public static final int title_view_all_video = 2131824531;
   public static final int title_view_bank_account_number = 2131824532;
   public static final int title_wallet = 2131824533;
    public static final int title_weigh;
   public static final int title_width = 2131824535;
   public static final int title_withdraw = 2131824536;
   public static final int title_withdrawal_method = 2131824537;
   public static final int title_withholding_tax = 2131824538;
   public static final int title_write_off = 2131824539;
   public static final int to_handover = 2131824540;
   public static final int to_has_been_assigned = 2131824541;
   public static final int to_load = 2131824542;
    /**
     * to_number_and_count and to_onhold are blank finals set to 2131824543 and 2131824544, between
     * to_load 2131824542 and to_open 2131824545.
     */
    public static final int to_number_and_count;
    public static final int to_onhold;
   public static final int to_open = 2131824545;
    public static final int to_pickup;
    public static final int to_pickup_tasks_not_disabled_hint;
    public static final int to_pickup_trip_number;
   public static final int to_pickup_trip_tasks = 2131824549;
   public static final int toast_recipient_take_photo = 2131824550;
    public static final int today;
   public static final int tomorrow = 2131824552;
   public static final int total = 2131824553;
   public static final int total_amount = 2131824554;
   public static final int total_cod = 2131824555;
   public static final int total_cod_amount = 2131824556;
   public static final int total_cod_order = 2131824557;
   public static final int total_collection = 2131824558;
   public static final int total_handover = 2131824559;
    public static final int total_onhold_count;
   public static final int total_order = 2131824561;
    public static final int total_order_desc;
    public static final int total_order_number;
   public static final int total_order_signature = 2131824564;
    public static final int total_orders;
   public static final int total_orders_amount = 2131824566;
    public static final int total_picked_up_count;
   public static final int total_return_orders = 2131824568;
   public static final int total_ship_orders = 2131824569;
   public static final int total_task = 2131824570;
   public static final int total_task_desc = 2131824571;
   public static final int total_tasks = 2131824572;
   public static final int tracking_number = 2131824573;
   public static final int traditional_chinese = 2131824574;
   public static final int transaction_id = 2131824575;
   public static final int transaction_time = 2131824576;
    public static final int transfer_accept_confirm;
    public static final int transfer_accept_retry;
   public static final int transfer_approval_notification_type1 = 2131824579;
   public static final int transfer_approval_notification_type2 = 2131824580;
   public static final int transfer_approval_notification_type3 = 2131824581;
   public static final int transfer_approval_rules_msg1 = 2131824582;
   public static final int transfer_approval_rules_msg2 = 2131824583;
   public static final int transfer_approval_rules_title = 2131824584;
   public static final int transfer_at_num = 2131824585;
   public static final int transfer_barcode_show_hint = 2131824586;
   public static final int transfer_cancel = 2131824587;
    public static final int transfer_cancel_hint;
    public static final int transfer_cancel_not_allow;
   public static final int transfer_cancel_orders_msg = 2131824590;
   public static final int transfer_cancel_remaining_orders = 2131824591;
   public static final int transfer_edit_remaining_orders = 2131824592;
   public static final int transfer_edit_request = 2131824593;
    public static final int transfer_has_cancel;
   public static final int transfer_in = 2131824595;
   public static final int transfer_info = 2131824596;
   public static final int transfer_list = 2131824597;
   public static final int transfer_mode = 2131824598;
   public static final int transfer_no_lowercase = 2131824599;
   public static final int transfer_not_assigned_error = 2131824600;
   public static final int transfer_notification_view_detail = 2131824601;
    public static final int transfer_offline_hint;
    public static final int transfer_ongoing_hint;
   public static final int transfer_ongoing_picktask_error = 2131824604;
    public static final int transfer_onhold_exit;
    public static final int transfer_onhold_hint;
   public static final int transfer_order_information = 2131824607;
   public static final int transfer_order_num = 2131824608;
    public static final int transfer_order_success;
    public static final int transfer_orders_success;
   public static final int transfer_out = 2131824611;
   public static final int transfer_parcel = 2131824612;
   public static final int transfer_parcel_detail = 2131824613;
   public static final int transfer_parcel_error = 2131824614;
   public static final int transfer_parcel_input_hint = 2131824615;
   public static final int transfer_parcel_request = 2131824616;
   public static final int transfer_reason = 2131824617;
   public static final int transfer_receive_approval_notification_prefix = 2131824618;
   public static final int transfer_receive_approval_notification_type1_suffix = 2131824619;
   public static final int transfer_receive_approval_notification_type2_suffix = 2131824620;
   public static final int transfer_receive_approval_notification_type3_suffix = 2131824621;
   public static final int transfer_receive_time = 2131824622;
   public static final int transfer_receive_time_default = 2131824623;
   public static final int transfer_receiver = 2131824624;
    public static final int transfer_refresh_failed;
    public static final int transfer_refresh_success;
   public static final int transfer_reject_reason = 2131824627;
   public static final int transfer_request_time = 2131824628;
   public static final int transfer_request_time_default = 2131824629;
    public static final int transfer_scan_order_not_in_list;
   public static final int transfer_search_assigned_task = 2131824631;
    public static final int transfer_status_invalid;
   public static final int transfer_status_pending_approve = 2131824633;
   public static final int transfer_status_pending_receive = 2131824634;
   public static final int transfer_tab_title = 2131824635;
   public static final int transfer_to_another = 2131824636;
   public static final int transferor = 2131824637;
   public static final int transferor_desc = 2131824638;
   public static final int transferor_phone = 2131824639;
    public static final int transferor_signature;
   public static final int transferor_title = 2131824641;
   public static final int transferor_x = 2131824642;
   public static final int transferred_into_your_list = 2131824643;
   public static final int transferred_to_x = 2131824644;
   public static final int transferring_order_hint = 2131824645;
   public static final int transfor_order_information = 2131824646;
   public static final int trip = 2131824647;
   public static final int trip_accept_success = 2131824648;
   public static final int trip_accept_task = 2131824649;
   public static final int trip_actual_arrival_time = 2131824650;
   public static final int trip_actual_depart_time = 2131824651;
   public static final int trip_arrive_hint = 2131824652;
   public static final int trip_arrive_success = 2131824653;
   public static final int trip_auto_complete_hint_sip = 2131824654;
   public static final int trip_auto_complete_hint_warehouse = 2131824655;
   public static final int trip_delivery_task = 2131824656;
   public static final int trip_delivery_to = 2131824657;
   public static final int trip_delivery_tos = 2131824658;
   public static final int trip_depart_success = 2131824659;
   public static final int trip_guide_hint = 2131824662;
   public static final int trip_handover_hint = 2131824663;
   public static final int trip_name = 2131824664;
    public static final int trip_received_by_another;
   public static final int trip_schedule_arrival_time = 2131824666;
   public static final int trip_schedule_depart = 2131824667;
   public static final int trip_schedule_departed = 2131824668;
   public static final int trip_schedule_departure_time = 2131824669;
   public static final int trip_station_sequence = 2131824670;
    public static final int trip_title_and_amount;
    public static final int trip_will_start_at_x;
    public static final int trip_x;
    public static final int trip_x_y_pup;
    public static final int trip_x_y_pups;
    public static final int trip_x_y_stop;
    public static final int trip_x_y_stops;
   public static final int try_again = 2131824678;
   public static final int try_now = 2131824679;
   public static final int tue = 2131824680;
   public static final int turn_light_off = 2131824681;
   public static final int turn_light_on = 2131824682;
   public static final int turn_on_gps_tips = 2131824683;
   public static final int turn_on_location_service_high_accuracy_tips = 2131824684;
   public static final int two_hundred_plus = 2131824685;
   public static final int txt_na = 2131824686;
   /**
    * txt_na is 2131824686 and type_recommend is 2131824688, so 2131824687 is skipped.
    */
   public static final int type_recommend = 2131824688;
   /**
    * unavailable_location_tip is 2131824691, so 2131824689 and 2131824690 are skipped after
    * type_recommend.
    */
   public static final int unavailable_location_tip = 2131824691;
   public static final int uncomplete_at_hint = 2131824692;
   public static final int undefined = 2131824693;
   public static final int understand = 2131824694;
    public static final int unexpected_pickup_task;
   public static final int unit_cm = 2131824696;
   public static final int unit_format_dos = 2131824697;
    public static final int unit_format_order;
    public static final int unit_format_orders;
   public static final int unit_format_shop = 2131824700;
   public static final int unit_format_shop_redirect = 2131824701;
   public static final int unit_format_shop_reverse_logistics = 2131824702;
   public static final int unit_format_shops = 2131824703;
   public static final int unit_format_shops_redirect = 2131824704;
   public static final int unit_format_shops_reverse_logistics = 2131824705;
   public static final int unit_kg = 2131824706;
   public static final int unscan = 2131824707;
   public static final int update_at_x = 2131824708;
   public static final int update_delivery_status = 2131824709;
   public static final int update_fail = 2131824710;
   public static final int update_order_failed = 2131824711;
   public static final int update_pw_ok = 2131824712;
   public static final int update_return_status = 2131824713;
   public static final int update_success = 2131824714;
   public static final int updating_order_status = 2131824715;
   /**
    * updating_order_status is 2131824715 and upload_epod is 2131824717, so 2131824716 is skipped.
    */
   public static final int upload_epod = 2131824717;
   public static final int upload_failed_tap_retry = 2131824718;
   public static final int upload_photos = 2131824721;
   public static final int upload_photos_remaining = 2131824722;
   public static final int upload_status_failed = 2131824723;
   public static final int upload_status_waiting = 2131824724;
   public static final int upload_videos_remaining = 2131824725;
   public static final int urgent_alert = 2131824726;
   public static final int urgent_sla = 2131824727;
   public static final int use_photo = 2131824728;
   public static final int username_empty = 2131824729;
   public static final int username_invalid = 2131824730;
   public static final int username_or_password_error = 2131824731;
   public static final int van_from_address = 2131824732;
   public static final int van_to_address = 2131824733;
   /**
    * van_to_address is 2131824733 and vehicle_information is 2131824737, so 2131824734 through
    * 2131824736 are skipped.
    */
   public static final int vehicle_information = 2131824737;
   public static final int vehicle_number = 2131824739;
   public static final int vehicle_type = 2131824743;
   public static final int vehicle_unavailable_hint = 2131824744;
   /**
    * vehicle_unavailable_hint is 2131824744 and version_x is 2131824750, so 2131824745 through
    * 2131824749 are skipped.
    */
   public static final int version_x = 2131824750;
   public static final int version_x_pending_acceptance = 2131824751;
   public static final int version_x_pending_signature = 2131824752;
   public static final int video_record_time_format = 2131824753;
   public static final int vietnam = 2131824754;
   public static final int view = 2131824755;
   public static final int view_all = 2131824756;
   public static final int view_all_orders = 2131824757;
   public static final int view_all_orders_amount = 2131824758;
   public static final int view_all_orders_amount_new = 2131824759;
   public static final int view_all_pups = 2131824760;
    public static final int view_all_pups_amount;
   public static final int view_contract = 2131824762;
   public static final int view_details = 2131824763;
   public static final int view_profile = 2131824764;
   public static final int view_your_monthly_income = 2131824766;
   public static final int view_your_recent_incentives = 2131824767;
   public static final int volume = 2131824768;
   public static final int volume_capacity = 2131824769;
    /**
     * This blank final gets 2131824770, between volume_capacity 2131824769 and
     * wallet_buy_button_place_holder 2131824771.
     */
    public static final int waiting_with_dots;
   public static final int wallet_buy_button_place_holder = 2131824771;
   public static final int wallet_channel_unavailable = 2131824772;
   public static final int wallet_format_account_locked = 2131824773;
   public static final int wallet_format_available_amount = 2131824774;
   public static final int wallet_format_balance = 2131824775;
   public static final int wallet_format_bank_account_info = 2131824776;
   public static final int wallet_format_enter_verify_code = 2131824777;
   public static final int wallet_format_insufficient_balance = 2131824778;
   public static final int wallet_format_minimum_limit = 2131824779;
   public static final int wallet_format_pin_left_attempt = 2131824780;
   public static final int wallet_format_reserved_amount = 2131824781;
   public static final int wallet_msg_account_locked = 2131824782;
   public static final int wallet_msg_cancel_setup_wallet = 2131824783;
   public static final int wallet_msg_cannot_edit_bank_account = 2131824784;
   public static final int wallet_msg_cannot_edit_pin = 2131824785;
   public static final int wallet_msg_change_bank_account_effect = 2131824786;
   public static final int wallet_msg_change_phone_number = 2131824787;
   public static final int wallet_msg_change_pin_effect = 2131824788;
   public static final int wallet_msg_confirm_change_pin = 2131824789;
   public static final int wallet_msg_confirm_wallet_pin = 2131824790;
   public static final int wallet_msg_enter_pin_to_verify = 2131824791;
   public static final int wallet_msg_enter_wallet_pin_to_verify = 2131824792;
   public static final int wallet_msg_first_receive_tips = 2131824793;
   public static final int wallet_msg_init_guide_content = 2131824794;
   public static final int wallet_msg_init_guide_title = 2131824795;
   public static final int wallet_msg_input_amount = 2131824796;
   public static final int wallet_msg_insufficient_balance_error_hint = 2131824797;
   public static final int wallet_msg_manual_verification = 2131824798;
   public static final int wallet_msg_manual_verifying = 2131824799;
   public static final int wallet_msg_minimum_withdrawal_amount = 2131824800;
   public static final int wallet_msg_minimum_withdrawal_limit = 2131824801;
   public static final int wallet_msg_no_enough_balance = 2131824802;
   public static final int wallet_msg_only_support_bca = 2131824803;
   public static final int wallet_msg_pin_not_match = 2131824804;
   public static final int wallet_msg_refer_to_transaction_page = 2131824805;
   public static final int wallet_msg_rejected_by_operator = 2131824806;
   public static final int wallet_msg_set_wallet_pin = 2131824807;
   public static final int wallet_msg_transaction_fee = 2131824808;
   public static final int wallet_msg_upgrade_to_wallet = 2131824809;
   public static final int wallet_msg_verification_failed = 2131824810;
   /**
    * This is the last field of the long sorted run, at 2131824811. The values from 2131824812 up
    * are declared in the unsorted wallet_ and x_ block near the top.
    */
   public static final int wallet_msg_withdraw_above_minimum_amount = 2131824811;

    static {
        // The static block runs once, when the class is first initialized, and assigns every blank
        // final declared above. Java rejects the class if any of them is left unassigned or
        // assigned twice, so adding or removing a blank final means adding or removing its line
        // here as well. The assignments are listed in rising value order, for example
        // parcel_has_been_picked_up 2131823375 then pay_by_cash 2131823399. No line here reads
        // another field, so the order of the lines does not change the result.
        parcel_has_been_picked_up = 2131823375;
        pay_by_cash = 2131823399;
        payment_finish_hint = 2131823404;
        payment_promptPay_pending_hint = 2131823420;
        payment_select_payment_collection = 2131823427;
        pending_accept = 2131823432;
        pending_pickup = 2131823439;
        pick_up_onhold = 2131823478;
        pick_up_task_disable = 2131823479;
        pick_up_upload_screenshots_tips_redirect = 2131823487;
        picked_up = 2131823489;
        picked_up_count_new = 2131823491;
        // The value 2131823495 falls between picker_text_complete 2131823494 and
        // pickup_already_scanned_message 2131823496, both inline constants.
        pickup = 2131823495;
        pickup_empty_hint = 2131823510;
        pickup_format_order_scan_failed = 2131823513;
        pickup_format_single_task_new = 2131823515;
        pickup_msg_no_need_weigh = 2131823530;
        pickup_msg_pup_guide_one = 2131823531;
        pickup_msg_pup_guide_two = 2131823532;
        pickup_msg_scan_order_in_list = 2131823533;
        pickup_msg_scan_same_sender_order = 2131823534;
        pickup_offline_network_poor_msg = 2131823537;
        pickup_offline_order_is_not_exist_when_on_hold = 2131823538;
        pickup_offline_task_is_not_exist_when_offline_operation = 2131823540;
        pickup_only_support_online_operations_now_tips = 2131823546;
        pickup_orders = 2131823554;
        pickup_push_disabled_dialog_message = 2131823559;
        pickup_rescan = 2131823560;
        pickup_result = 2131823561;
        pickup_scan_by_other_session = 2131823562;
        pickup_scan_by_others = 2131823563;
        pickup_successfully = 2131823568;
        pickup_task = 2131823569;
        pickup_task_offline_mode_tips = 2131823571;
        pickup_time = 2131823573;
        pickup_title_disabled_task = 2131823574;
        pickup_title_drop_off_task = 2131823576;
        pickup_title_offline = 2131823578;
        pickup_title_shops_done_redirect = 2131823581;
        pickup_title_shops_in_progress_redirect = 2131823584;
        pickup_to_list = 2131823589;
        pickup_to_number_tip = 2131823590;
        please_weigh = 2131823607;
        plz_show_barcode_x_to_station = 2131823609;
        print = 2131823645;
        print_number_of_copy = 2131823646;
        promptPay_collection = 2131823656;
        prompt_pay = 2131823664;
        proof_of_hanodver_onhold = 2131823669;
        proof_upload = 2131823671;
        pups_without_geolocation_hint = 2131823674;
        quick_pickup_all_failed_task_toast = 2131823687;
        quick_pickup_done_task_empty = 2131823688;
        quick_pickup_exit_batchscan_hint = 2131823689;
        quick_pickup_format_task = 2131823690;
        quick_pickup_format_total_task = 2131823691;
        quick_pickup_history_empty_msg = 2131823693;
        quick_pickup_over_scan = 2131823696;
        quick_pickup_task_empty = 2131823698;
        quickpickup_handover_onhold = 2131823699;
        receive_handover_parcel = 2131823708;
        received = 2131823714;
        receiver_barcode_expired = 2131823716;
        receiver_cancel_hint = 2131823717;
        receiver_change_scan_mode = 2131823718;
        receiver_finish_hint = 2131823720;
        receiver_from = 2131823721;
        receiver_has_received = 2131823722;
        receiver_in_station = 2131823723;
        receiver_not_pending = 2131823726;
        receiver_scan_TO_order = 2131823731;
        receiver_scan_order_success_hint = 2131823732;
        receiver_scan_orders_success_hint = 2131823733;
        receiver_scan_received_order = 2131823734;
        receiver_scan_success = 2131823735;
        receiver_scanning_hint = 2131823736;
        receiver_signature = 2131823737;
        receiver_task_not_assigned = 2131823738;
        // This sets reject to 2131823770. refresh is 2131823767 and reject_pickup_task is
        // 2131823771, so 2131823768 and 2131823769 are skipped.
        reject = 2131823770;
        reject_time = 2131823775;
        scan = 2131823865;
        scan_back_exit_confirm = 2131823866;
        scan_input_code_move_here = 2131823873;
        scan_order_exit_hint = 2131823874;
        scan_parcel_barcode = 2131823875;
        scan_result = 2131823879;
        scan_retry = 2131823880;
        scan_time = 2131823883;
        seller_name_tn_redirect = 2131823934;
        seller_signature = 2131823936;
        seller_signature_sea = 2131823939;
        sender = 2131823943;
        sender_weight = 2131823945;
        shopeePay_collection = 2131823979;
        shopee_pay = 2131823984;
        shopee_pay_api_error_hint = 2131823985;
        shopeepay_collection_leave_hint = 2131823998;
        signature = 2131824003;
        station_signature = 2131824070;
        stop_x = 2131824093;
        stops_without_geolocation_hint = 2131824094;
        submit = 2131824101;
        submit_complete = 2131824103;
        submit_success = 2131824108;
        success = 2131824113;
        switch_to_cash = 2131824117;
        system_error = 2131824120;
        // tag_RR is 2131824127. system_error, assigned just above, is 2131824120, so 2131824121
        // through 2131824126 are skipped.
        tag_RR = 2131824127;
        tag_asf_collection = 2131824129;
        tag_collect = 2131824134;
        tag_non_shopee = 2131824150;
        tag_not_collect = 2131824152;
        tag_ongoing = 2131824154;
        tag_picking_up = 2131824158;
        tag_receiver_pay = 2131824161;
        tag_sender_pay = 2131824168;
        tag_shopee = 2131824169;
        tag_sp = 2131824170;
        task = 2131824178;
        task_accept_success = 2131824179;
        task_detail = 2131824180;
        task_detail_order_list = 2131824181;
        task_disable_success = 2131824183;
        task_hand_over_success = 2131824184;
        task_no_order = 2131824188;
        task_pick_up_success = 2131824192;
        task_pickup_success = 2131824193;
        task_reject_success = 2131824194;
        telephone_prefix = 2131824197;
        text_dialog_pickup_work_flow_hint = 2131824207;
        // The title_ assignments start here, and each fills one slot in the inline title_ run. For
        // example, title_completed 2131824352 sits between title_complete_driver_identification
        // 2131824351 and title_confirm_clock_out 2131824353.
        title_completed = 2131824352;
        title_drop_off_task_info = 2131824363;
        title_failed = 2131824371;
        title_failed_print_awb_task = 2131824372;
        title_handed_over = 2131824380;
        title_handover_failed = 2131824382;
        title_locker_onhold = 2131824398;
        title_notification = 2131824423;
        title_order_list = 2131824429;
        title_pending = 2131824438;
        title_pending_orders = 2131824439;
        title_pending_scan = 2131824440;
        title_picked_orders = 2131824443;
        title_picking_up = 2131824444;
        title_pickup_disabled = 2131824448;
        title_pickup_done = 2131824449;
        title_pickup_failed = 2131824454;
        title_pickup_no_order = 2131824455;
        title_pickup_order_handed_over = 2131824456;
        title_pickup_order_inbounded = 2131824457;
        title_pickup_order_list = 2131824458;
        title_pickup_order_on_hold = 2131824459;
        title_pickup_order_pending = 2131824460;
        title_pickup_order_pick_up = 2131824461;
        title_proof_of_handover = 2131824465;
        title_proof_of_pickup = 2131824466;
        title_receiving = 2131824470;
        title_reject = 2131824472;
        title_scan_by_external_device = 2131824480;
        title_scan_by_phone_camera = 2131824481;
        title_scan_failed = 2131824482;
        title_scan_history_list = 2131824483;
        title_scan_results = 2131824484;
        title_success = 2131824497;
        title_to_do = 2131824503;
        title_total_print_awb_task = 2131824510;
        title_weigh = 2131824534;
        to_number_and_count = 2131824543;
        to_onhold = 2131824544;
        to_pickup = 2131824546;
        to_pickup_tasks_not_disabled_hint = 2131824547;
        to_pickup_trip_number = 2131824548;
        today = 2131824551;
        total_onhold_count = 2131824560;
        total_order_desc = 2131824562;
        total_order_number = 2131824563;
        total_orders = 2131824565;
        total_picked_up_count = 2131824567;
        transfer_accept_confirm = 2131824577;
        transfer_accept_retry = 2131824578;
        transfer_cancel_hint = 2131824588;
        transfer_cancel_not_allow = 2131824589;
        transfer_has_cancel = 2131824594;
        transfer_offline_hint = 2131824602;
        transfer_ongoing_hint = 2131824603;
        transfer_onhold_exit = 2131824605;
        transfer_onhold_hint = 2131824606;
        transfer_order_success = 2131824609;
        transfer_orders_success = 2131824610;
        transfer_refresh_failed = 2131824625;
        transfer_refresh_success = 2131824626;
        transfer_scan_order_not_in_list = 2131824630;
        transfer_status_invalid = 2131824632;
        transferor_signature = 2131824640;
        trip_received_by_another = 2131824665;
        trip_title_and_amount = 2131824671;
        trip_will_start_at_x = 2131824672;
        trip_x = 2131824673;
        trip_x_y_pup = 2131824674;
        trip_x_y_pups = 2131824675;
        trip_x_y_stop = 2131824676;
        trip_x_y_stops = 2131824677;
        unexpected_pickup_task = 2131824695;
        unit_format_order = 2131824698;
        unit_format_orders = 2131824699;
        view_all_pups_amount = 2131824761;
        // This is the last assignment: waiting_with_dots gets 2131824770. When this line
        // completes, class initialization finishes, and every blank final keeps its value from
        // then on.
        waiting_with_dots = 2131824770;
    }
}

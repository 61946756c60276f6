package com.dalveren.spx.delivery;

/**
 * Holds one int constant per string name, listed in name order with values rising in the same
 * order. Every field is static final, so each one with a literal value is a compile-time constant.
 * javac copies that number into every class that reads it, so a changed value reaches callers only
 * after they are recompiled as well. Renumbering an entry is never a local edit.
 */
public final class DeliveryStringIds {
  /**
   * This is the lowest value in the table, and each later entry with a literal is larger than
   * every entry above it. A new name needs a value that fits both its alphabetical place and the
   * rising order. No two names share a value. Keep it that way, or two names become
   * indistinguishable wherever only the int is passed around.
   */
  public static final int RNTRC = 2131820544;
  
  /**
   * The name starts with an underscore because a Java identifier cannot begin with a digit. It is
   * still a plain int like every other entry.
   */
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
  
  public static final int accept_delivery_order = 2131820576;
  
  public static final int accept_pickup_task = 2131820577;
  
  public static final int accept_task = 2131820578;
  
  public static final int account;
  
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
   * The value rises by two from account_name's, and no field here holds the number in between.
   * Leave the gap rather than shifting later values down. Shifting would change every value below,
   * and the inlined copies in other classes would no longer match.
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
  
  public static final int add_new;
  
  public static final int add_now = 2131820635;
  
  public static final int add_order_success;
  
  public static final int add_orders = 2131820637;
  
  public static final int add_parcel = 2131820638;
  
  public static final int add_remark;
  
  public static final int add_remark_desc = 2131820640;
  
  public static final int add_remark_hint = 2131820641;
  
  public static final int add_to_todo_list = 2131820642;
  
  public static final int add_transfer_parcel = 2131820643;
  
  public static final int address_level_area;
  
  public static final int address_level_building;
  
  public static final int address_level_city;
  
  public static final int address_level_district;
  
  public static final int address_level_postcode;
  
  public static final int address_level_province;
  
  public static final int address_level_state;
  
  public static final int address_level_street;
  
  public static final int address_level_sub_district;
  
  public static final int address_need_stand = 2131820653;
  
  /**
   * This skips two numbers after address_need_stand. The gap stays for the same reason as above,
   * since closing it would renumber everything that follows.
   */
  public static final int adjustment = 2131820656;
  
  public static final int agreement_of_navigate_to_google_map = 2131820657;
  
  public static final int album = 2131820658;
  
  public static final int album_compress_error_toast_tip;
  
  public static final int alert = 2131820660;
  
  public static final int all;
  
  public static final int all_functions = 2131820662;
  
  public static final int all_order_type = 2131820663;
  
  public static final int all_order_uploaded = 2131820664;
  
  public static final int all_seller_tier = 2131820665;
  
  public static final int all_status;
  
  public static final int all_tag = 2131820667;
  
  public static final int all_trips = 2131820668;
  
  public static final int all_ward = 2131820669;
  
  public static final int all_weight_range = 2131820670;
  
  public static final int allow_pn_window = 2131820671;
  
  public static final int already_paid_hint;
  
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
  
  public static final int app_display_sp_operating_hours_closed;
  
  public static final int app_display_sp_operating_hours_open;
  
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
  
  public static final int approve;
  
  public static final int approved;
  
  public static final int arrive = 2131820703;
  
  public static final int arrive_label = 2131820704;
  
  public static final int arrive_time = 2131820705;
  
  public static final int arrive_to_scan = 2131820706;
  
  public static final int arrived = 2131820707;
  
  public static final int asf = 2131820708;
  
  public static final int asf_already_paid_hint = 2131820709;
  
  public static final int asf_amount;
  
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
   * This rises by two from assigned's, leaving one unused number. A name sorting between the two
   * could take it without disturbing the order.
   */
  public static final int assigned_orders = 2131820730;
  
  public static final int assigned_to = 2131820731;
  
  public static final int assignment_task = 2131820732;
  
  public static final int attachment = 2131820733;
  
  /**
   * This rises by three from attachment's. The two numbers in between are free for names that sort
   * between attachment and auth_error.
   */
  public static final int auth_error = 2131820736;
  
  public static final int auto = 2131820737;
  
  public static final int available_location_tip = 2131820738;
  
  public static final int available_time = 2131820739;
  
  public static final int awb_not_match_hint;
  
  public static final int back_pickup_list = 2131820741;
  
  public static final int back_to_account = 2131820742;
  
  public static final int back_to_details = 2131820743;
  
  public static final int back_to_handover = 2131820744;
  
  public static final int back_to_job_list = 2131820745;
  
  public static final int back_to_list;
  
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
  
  public static final int base_order_on_hold;
  
  public static final int base_order_on_hold_reason = 2131820798;
  
  public static final int base_orders = 2131820799;
  
  public static final int base_parcel_size = 2131820800;
  
  public static final int base_scan_by_phone = 2131820801;
  
  public static final int base_select_parcel_size = 2131820802;
  
  public static final int base_stop;
  
  public static final int base_stop_orders;
  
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
   * This jumps by twelve after base_unit_minutes. Names sorting between base_unit_minutes and
   * both_front_rear_camera_unavailable would draw their values from this range so the rising order
   * holds.
   */
  public static final int both_front_rear_camera_unavailable = 2131820847;
  
  public static final int bottom_sheet_behavior = 2131820848;
  
  public static final int bottomsheet_action_expand_halfway = 2131820849;
  
  public static final int brazil = 2131820850;
  
  /**
   * This rises by two from brazil's. The unused number between them is the only one available to a
   * name sorting between the two.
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
  
  public static final int can_only_transfer_x_cross_group_orders_once;
  
  public static final int cancel;
  
  public static final int cancel_parcel_transfer = 2131820896;
  
  public static final int cancel_success;
  
  public static final int cancel_transfer;
  
  public static final int cancelled = 2131820899;
  
  public static final int capacity = 2131820900;
  
  /**
   * This rises by three from capacity's, so two numbers are free here. Filling them does not touch
   * any value below.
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
  
  public static final int check_address_abnormal;
  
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
  
  public static final int cod_amount;
  
  public static final int cod_bank = 2131821016;
  
  public static final int cod_bank_transfer = 2131821017;
  
  public static final int cod_cash;
  
  public static final int cod_collection_method = 2131821021;
  
  public static final int cod_dragonpay = 2131821023;
  
  public static final int cod_order_account = 2131821025;
  
  public static final int cod_order_num = 2131821027;
  
  public static final int cod_orders = 2131821028;
  
  public static final int cod_orders_last_7_days = 2131821029;
  
  public static final int cod_orders_num = 2131821030;
}

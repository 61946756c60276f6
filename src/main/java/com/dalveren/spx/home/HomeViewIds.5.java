package com.dalveren.spx.home;

/**
 * Each field holds an int view identifier. Every field with an initializer is a compile-time
 * constant, so javac copies its number into each class that reads it. After changing a number
 * here, recompile every reader, or that reader keeps using the old value.
 */
public final class HomeViewIds {
  /**
   * The initialized values rise strictly in the order the names are listed (2131364479 here,
   * 2131364480 next), so no two of them are equal. A new or changed value has to stay distinct
   * from every other ID, because two names that share a value cannot be told apart by that value.
   */
  public static final int tv_at_type_hint = 2131364479;

  public static final int tv_attachment_proof_required_mark = 2131364480;

  /**
   * This field and every other field declared without a value are not compile-time constants.
   * Readers load them at run time instead of inlining them, and they cannot be used as switch case
   * labels, unlike the fields that have initializers.
   */
  public static final int tv_auto_accept_pn;

  public static final int tv_auto_accept_tip = 2131364482;

  public static final int tv_bank_and_account = 2131364493;

  public static final int tv_bank_info_title;

  public static final int tv_bank_name;

  public static final int tv_bank_name_mark;

  public static final int tv_bank_name_title;

  public static final int tv_basic_amount = 2131364501;

  public static final int tv_basic_amount_hint = 2131364502;

  public static final int tv_basic_pay = 2131364504;

  public static final int tv_basic_pay_entrance = 2131364505;

  public static final int tv_basic_pay_tip = 2131364506;

  public static final int tv_best_route = 2131364510;

  public static final int tv_bonus_amount = 2131364512;

  public static final int tv_bonus_mark;

  public static final int tv_bottom_hint = 2131364514;

  public static final int tv_branch = 2131364515;

  public static final int tv_btime = 2131364516;

  public static final int tv_button2 = 2131364517;

  public static final int tv_button3 = 2131364518;

  public static final int tv_buyer_addr = 2131364519;

  public static final int tv_buyer_address;

  public static final int tv_buyer_distance = 2131364521;

  public static final int tv_buyer_info;

  public static final int tv_buyer_info_label = 2131364523;

  public static final int tv_buyer_name;

  public static final int tv_buyer_phone;

  public static final int tv_call_tag = 2131364529;

  public static final int tv_camera = 2131364530;

  public static final int tv_camera_tip_next = 2131364531;

  public static final int tv_cancel;

  public static final int tv_cancel_transfer = 2131364533;

  public static final int tv_carry_forward = 2131364534;

  public static final int tv_center_title = 2131364535;

  public static final int tv_change_language = 2131364538;

  public static final int tv_change_pin = 2131364539;

  public static final int tv_change_to_order_list = 2131364540;

  public static final int tv_chat_notification_text = 2131364543;

  public static final int tv_check_in_time;

  public static final int tv_check_in_title = 2131364547;

  public static final int tv_check_in_type;

  public static final int tv_choose_from_album = 2131364555;

  public static final int tv_cityinfo = 2131364556;

  public static final int tv_clear = 2131364557;

  public static final int tv_clock_in;

  public static final int tv_clock_out;

  public static final int tv_close;

  public static final int tv_cod_amount;

  public static final int tv_cod_amount_hint = 2131364568;

  public static final int tv_cod_amount_info = 2131364569;

  public static final int tv_cod_changed = 2131364572;

  public static final int tv_cod_orders;

  public static final int tv_cod_tag = 2131364576;

  /**
   * tv_code1 to tv_code6 take six consecutive values, 2131364577 to 2131364582, with no other name
   * in between. Renumbering one of them alone breaks that adjacency, so change the six together.
   */
  public static final int tv_code1 = 2131364577;

  public static final int tv_code2 = 2131364578;

  public static final int tv_code3 = 2131364579;

  public static final int tv_code4 = 2131364580;

  public static final int tv_code5 = 2131364581;

  public static final int tv_code6 = 2131364582;

  public static final int tv_collection_method = 2131364584;

  public static final int tv_collection_method_content = 2131364585;

  public static final int tv_collection_method_hint = 2131364586;

  public static final int tv_collection_option = 2131364587;

  public static final int tv_combined_tip = 2131364589;

  public static final int tv_compare_address = 2131364590;

  public static final int tv_compare_location = 2131364591;

  public static final int tv_compensation = 2131364592;

  public static final int tv_compensation_hint = 2131364593;

  public static final int tv_complete_time = 2131364595;

  public static final int tv_complete_time_hint = 2131364596;

  public static final int tv_condition_tip;

  public static final int tv_condition_value;

  public static final int tv_confirm;

  public static final int tv_confirm_month = 2131364605;

  public static final int tv_contact = 2131364609;

  public static final int tv_contact_hint = 2131364610;

  public static final int tv_contact_number;

  public static final int tv_contact_number_title;

  public static final int tv_contact_receiver = 2131364613;

  public static final int tv_contact_us;

  public static final int tv_contactless_delivery = 2131364615;

  public static final int tv_content;

  /**
   * The content IDs do not form one contiguous run. tv_content0 is 2131364617 and tv_content1 is
   * 2131364618, but tv_content2 jumps to 2131364623 and tv_content3 is 2131364624. Adding an
   * offset to tv_content0 reaches only tv_content1 correctly.
   */
  public static final int tv_content0 = 2131364617;

  public static final int tv_content1 = 2131364618;

  public static final int tv_content2 = 2131364623;

  public static final int tv_content3 = 2131364624;

  public static final int tv_content_cpf = 2131364629;

  public static final int tv_content_label = 2131364631;

  public static final int tv_contract_status_tag;

  public static final int tv_contract_tips;

  public static final int tv_contract_title;

  public static final int tv_cool_down_time;

  public static final int tv_count;

  public static final int tv_count_hint;

  public static final int tv_count_remaining;

  public static final int tv_country = 2131364645;

  public static final int tv_cpf_info = 2131364649;

  public static final int tv_cpf_info_required_mark = 2131364650;

  public static final int tv_create_group = 2131364651;

  public static final int tv_create_group_hint = 2131364652;

  public static final int tv_create_new_group = 2131364653;

  public static final int tv_created_time;

  public static final int tv_created_time_title;

  public static final int tv_csv_flash_tip = 2131364658;

  public static final int tv_current_date;

  public static final int tv_current_month = 2131364660;

  public static final int tv_current_num = 2131364661;

  public static final int tv_current_time;

  /**
   * tv_cursor1 to tv_cursor6 are also six consecutive values, 2131364663 to 2131364668, paired by
   * number with tv_code1 to tv_code6. Keep both runs the same length and in the same order when
   * changing either one.
   */
  public static final int tv_cursor1 = 2131364663;

  public static final int tv_cursor2 = 2131364664;

  public static final int tv_cursor3 = 2131364665;

  public static final int tv_cursor4 = 2131364666;

  public static final int tv_cursor5 = 2131364667;

  public static final int tv_cursor6 = 2131364668;

  public static final int tv_dash;

  public static final int tv_data;

  public static final int tv_data_type_wlan = 2131364673;

  public static final int tv_data_type_wlan_and_cellular = 2131364674;

  public static final int tv_date;

  public static final int tv_date_picker_title = 2131364676;

  public static final int tv_date_selected;

  public static final int tv_date_selector;

  public static final int tv_day = 2131364680;

  public static final int tv_day_number;

  public static final int tv_deadline;

  public static final int tv_deadline_title;

  public static final int tv_delivered_amount = 2131364687;

  public static final int tv_delivered_amount_hint = 2131364688;

  public static final int tv_delivered_cod_amount = 2131364689;

  public static final int tv_delivered_cod_amount_hint = 2131364690;

  public static final int tv_delivered_cod_order = 2131364691;

  public static final int tv_delivered_cod_order_hint = 2131364692;

  public static final int tv_delivered_header = 2131364695;

  public static final int tv_delivered_orders = 2131364696;

  public static final int tv_delivered_time;

  public static final int tv_delivered_time_title;

  public static final int tv_delivery;

  public static final int tv_delivery_common_label = 2131364700;

  public static final int tv_delivery_di_label = 2131364705;

  public static final int tv_delivery_instruction = 2131364706;

  public static final int tv_delivery_proof_hint;

  public static final int tv_delivery_sequence_toast = 2131364708;

  public static final int tv_delivery_urgent_label = 2131364711;

  public static final int tv_delivery_window = 2131364712;

  public static final int tv_desc;

  public static final int tv_desc1 = 2131364714;

  public static final int tv_description = 2131364715;

  public static final int tv_detail = 2131364716;

  public static final int tv_di_contact_tag = 2131364717;

  public static final int tv_di_receive_tag = 2131364718;

  public static final int tv_diagnostics = 2131364719;

  public static final int tv_dimen_hint = 2131364720;

  public static final int tv_dimen_label = 2131364721;

  public static final int tv_disclaimer;

  public static final int tv_display_in_map = 2131364724;

  public static final int tv_distance = 2131364725;

  public static final int tv_districtinfo = 2131364729;

  public static final int tv_doc_number_content = 2131364730;

  public static final int tv_doc_number_title = 2131364731;

  public static final int tv_doc_type_content = 2131364732;

  public static final int tv_doc_type_title = 2131364733;

  public static final int tv_door_tag = 2131364737;

  public static final int tv_dot_count;

  public static final int tv_downgrade = 2131364739;

  public static final int tv_download_large = 2131364740;

  public static final int tv_download_process;

  public static final int tv_driver_function;

  public static final int tv_driver_id;

  public static final int tv_driver_name;

  public static final int tv_driver_tag;

  public static final int tv_driver_type = 2131364753;

  public static final int tv_driverinfo = 2131364754;

  public static final int tv_dropdown_button = 2131364756;

  public static final int tv_dummy;

  public static final int tv_duration = 2131364758;

  public static final int tv_duration_day = 2131364759;

  public static final int tv_duration_time = 2131364760;

  public static final int tv_edit;

  public static final int tv_edit_bank_info;

  public static final int tv_edit_helper = 2131364764;

  public static final int tv_edit_hint = 2131364765;

  public static final int tv_edit_prefix = 2131364766;

  public static final int tv_empty;

  public static final int tv_empty_check_in_history;

  public static final int tv_empty_page_change_to_order_list = 2131364773;

  public static final int tv_empty_tip = 2131364774;

  public static final int tv_empty_view;

  public static final int tv_enable_floating = 2131364776;

  public static final int tv_end_date = 2131364777;

  public static final int tv_end_rg_date = 2131364778;

  public static final int tv_enter_verify_code_hint = 2131364780;

  public static final int tv_error;

  public static final int tv_error_message = 2131364782;

  public static final int tv_error_msg;

  public static final int tv_error_refresh;

  public static final int tv_error_tip = 2131364785;

  public static final int tv_expire_info = 2131364790;

  public static final int tv_expire_time = 2131364791;

  public static final int tv_expire_time_hint = 2131364792;

  public static final int tv_fail_reason = 2131364797;

  public static final int tv_fake_gps = 2131364802;

  public static final int tv_faq_categories;

  public static final int tv_feeder_title = 2131364805;

  public static final int tv_file_info = 2131364810;

  public static final int tv_file_name;

  public static final int tv_file_size;

  public static final int tv_file_status = 2131364813;

  public static final int tv_finish_scan_bottom_sheet = 2131364815;

  public static final int tv_first_red_dot = 2131364820;

  public static final int tv_first_title = 2131364822;

  public static final int tv_flash_tip = 2131364823;

  public static final int tv_flash_tip_bottom_sheet = 2131364824;

  public static final int tv_floating_info = 2131364826;

  public static final int tv_forgot_contact_us = 2131364827;

  public static final int tv_forgot_pin = 2131364828;

  public static final int tv_forgot_pw = 2131364830;

  public static final int tv_forgot_pwd;

  public static final int tv_forward_order = 2131364835;

  public static final int tv_forward_order_hint = 2131364836;

  public static final int tv_fte_hint = 2131364838;

  public static final int tv_geo_range;

  public static final int tv_geoinfo = 2131364842;

  public static final int tv_get_support;

  public static final int tv_gms_info = 2131364844;

  public static final int tv_go_pin = 2131364846;

  public static final int tv_got_it = 2131364847;

  public static final int tv_gps_info = 2131364848;

  public static final int tv_group_name = 2131364854;

  public static final int tv_group_scan_hint = 2131364856;

  public static final int tv_guide;

  public static final int tv_guide_content;

  public static final int tv_guide_title = 2131364859;

  public static final int tv_guideline_content = 2131364860;

  public static final int tv_guideline_title = 2131364861;

  public static final int tv_header_title;

  public static final int tv_health_confirm;

  public static final int tv_health_cough;

  public static final int tv_health_fever;

  public static final int tv_health_status;

  public static final int tv_health_status_hint;

  public static final int tv_heat_map = 2131364886;

  public static final int tv_help_hint;

  public static final int tv_helpful;

  public static final int tv_high_value_hint = 2131364889;

  public static final int tv_high_value_tag = 2131364890;

  public static final int tv_hint;

  public static final int tv_hint_go_pin = 2131364896;

  public static final int tv_hint_task = 2131364898;

  public static final int tv_hint_total = 2131364899;

  public static final int tv_hub = 2131364900;

  public static final int tv_hub_name = 2131364901;

  public static final int tv_ignore = 2131364902;

  public static final int tv_important_tag = 2131364903;

  public static final int tv_improve_accuracy_tip = 2131364904;

  public static final int tv_incentive = 2131364907;

  public static final int tv_incentive_audit_entrance = 2131364908;

  public static final int tv_incentive_mark;

  public static final int tv_incentive_tip = 2131364910;

  public static final int tv_incentive_type;

  public static final int tv_incentives;

  public static final int tv_index = 2131364914;

  public static final int tv_inner_gps_info = 2131364917;

  public static final int tv_input_code = 2131364918;

  public static final int tv_input_cpf_error = 2131364919;

  public static final int tv_input_helper = 2131364920;

  public static final int tv_input_hint = 2131364921;

  public static final int tv_input_hint1 = 2131364922;

  public static final int tv_input_hint2 = 2131364923;

  public static final int tv_input_otp_error = 2131364924;

  public static final int tv_input_progress = 2131364925;

  public static final int tv_instruction = 2131364926;

  public static final int tv_invalid_pin;

  public static final int tv_invalid_pin_hint;

  public static final int tv_invalid_pin_title;

  public static final int tv_issue_order_number = 2131364934;

  public static final int tv_issue_ticket;

  public static final int tv_issue_ticket_arrow;

  public static final int tv_issue_ticket_hint;

  public static final int tv_issue_ticket_number = 2131364938;

  public static final int tv_issue_ticket_submit_time = 2131364939;

  public static final int tv_issue_ticket_type = 2131364940;

  public static final int tv_issue_type = 2131364941;

  public static final int tv_item;

  public static final int tv_key_metric;

  public static final int tv_label = 2131364945;

  public static final int tv_label_reject_reason;

  public static final int tv_label_validation_method;

  public static final int tv_last_location = 2131364948;

  public static final int tv_last_location_hint = 2131364949;

  public static final int tv_last_location_time = 2131364950;

  public static final int tv_last_update_time;

  public static final int tv_last_update_tip;

  public static final int tv_lat_hint = 2131364953;

  public static final int tv_layer_status = 2131364955;

  public static final int tv_leave_balance = 2131364957;

  public static final int tv_leave_balance_total = 2131364958;

  public static final int tv_leave_date = 2131364959;

  public static final int tv_leave_date_desc = 2131364960;

  public static final int tv_leave_date_title = 2131364961;

  public static final int tv_leave_days = 2131364962;

  public static final int tv_leave_duration = 2131364963;

  public static final int tv_leave_duration_desc = 2131364964;

  public static final int tv_leave_reason = 2131364965;

  public static final int tv_leave_reason_count = 2131364966;

  public static final int tv_leave_reason_desc = 2131364967;

  public static final int tv_leave_status = 2131364968;

  public static final int tv_leave_type = 2131364969;

  public static final int tv_leave_type_desc = 2131364970;

  public static final int tv_leave_type_info = 2131364971;

  public static final int tv_leave_type_required_mark = 2131364972;

  public static final int tv_left = 2131364973;

  public static final int tv_lh_to_id = 2131364975;

  public static final int tv_lh_trip_desc;

  public static final int tv_lm_guide_description = 2131364980;

  public static final int tv_lm_tour_guide_title = 2131364981;

  public static final int tv_lng_hint = 2131364982;

  public static final int tv_load_number = 2131364984;

  public static final int tv_loading = 2131364989;

  public static final int tv_loading_info = 2131364991;

  public static final int tv_locker_number;

  public static final int tv_locker_tag = 2131364998;

  public static final int tv_log_in = 2131364999;

  public static final int tv_mass_delivery = 2131365002;

  public static final int tv_message;

  public static final int tv_message_title = 2131365005;

  public static final int tv_metric_name;

  public static final int tv_metric_result;

  public static final int tv_metric_tag;

  public static final int tv_metric_title;

  public static final int tv_metric_value;

  public static final int tv_month;

  public static final int tv_month_amount;

  public static final int tv_more_tip = 2131365019;

  public static final int tv_more_video = 2131365020;

  public static final int tv_msg;

  public static final int tv_msg1 = 2131365026;

  public static final int tv_msg2 = 2131365027;

  public static final int tv_multiple;

  public static final int tv_multiple_scan_info = 2131365029;

  public static final int tv_must_answer;

  public static final int tv_my_application = 2131365031;

  public static final int tv_name;

  public static final int tv_name_issue = 2131365033;

  public static final int tv_name_required_mark;

  public static final int tv_name_tip;

  public static final int tv_name_title;

  public static final int tv_navigate = 2131365038;

  public static final int tv_negative = 2131365039;

  public static final int tv_network_diagnosis_hint = 2131365040;

  public static final int tv_network_info = 2131365041;

  public static final int tv_new_compensation = 2131365043;

  public static final int tv_new_order = 2131365044;

  public static final int tv_next;

  public static final int tv_next_tag;

  public static final int tv_nmid_hint = 2131365047;

  public static final int tv_nmid_num = 2131365048;

  public static final int tv_no_app_available;

  public static final int tv_no_awb_hint = 2131365050;

  public static final int tv_no_balance = 2131365051;

  public static final int tv_no_ros_reason = 2131365054;

  public static final int tv_no_station_warning;

  public static final int tv_normal_pn;

  public static final int tv_noti_hint = 2131365059;

  public static final int tv_notice;

  public static final int tv_num = 2131365062;

  public static final int tv_number = 2131365063;

  public static final int tv_number_of_order_hint = 2131365064;

  public static final int tv_offline_mode_description = 2131365066;

  public static final int tv_offline_mode_tips = 2131365067;

  public static final int tv_offline_mode_title = 2131365068;

  public static final int tv_offline_quick_pickup_hint = 2131365069;

  public static final int tv_ok = 2131365070;

  public static final int tv_old_compensation = 2131365072;

  public static final int tv_on_hold_header = 2131365076;

  /**
   * tv_on_hold_reason (2131365078) and tv_onhold_reason (2131365086) are separate IDs despite the
   * similar names. Using one in place of the other targets a different view. The same applies to
   * tv_forgot_pw and tv_forgot_pwd, tv_buyer_addr and tv_buyer_address, and tv_error_message and
   * tv_error_msg.
   */
  public static final int tv_on_hold_reason = 2131365078;

  public static final int tv_onhold_reason = 2131365086;

  public static final int tv_online_with_offline_data_tips = 2131365088;

  public static final int tv_open_gps = 2131365090;

  public static final int tv_operation_time = 2131365092;

  public static final int tv_operator = 2131365093;

  public static final int tv_operator_hint = 2131365094;

  public static final int tv_ops_name = 2131365096;

  public static final int tv_order_amount_detail = 2131365100;

  public static final int tv_order_amount_type = 2131365101;

  public static final int tv_order_asf_amount = 2131365102;

  public static final int tv_order_cod_amount = 2131365103;

  public static final int tv_order_completed = 2131365104;

  public static final int tv_order_count = 2131365105;

  public static final int tv_order_count_title = 2131365106;

  public static final int tv_order_id;

  public static final int tv_order_id_title;

  public static final int tv_order_info;

  public static final int tv_order_info_label = 2131365114;

  public static final int tv_order_num;

  public static final int tv_order_num_hint;

  public static final int tv_order_number = 2131365119;

  public static final int tv_order_quantity = 2131365125;

  public static final int tv_order_quantity_hint = 2131365126;

  public static final int tv_order_receiver = 2131365127;

  public static final int tv_order_rsf_amount = 2131365128;

  public static final int tv_order_sn = 2131365129;

  public static final int tv_order_state = 2131365130;

  public static final int tv_order_state_hint = 2131365131;

  public static final int tv_order_tag = 2131365134;

  public static final int tv_order_tips = 2131365135;

  public static final int tv_order_total_amount = 2131365136;

  public static final int tv_order_total_amount_tip = 2131365137;

  public static final int tv_order_uploading_tip = 2131365139;

  public static final int tv_order_value;

  public static final int tv_order_value_title;

  public static final int tv_original_delivery_info;

  public static final int tv_other_metric_desc;

  public static final int tv_other_metric_title;

  public static final int tv_otp_info = 2131365147;

  public static final int tv_otp_info_required_mark = 2131365148;

  public static final int tv_outer_change_to_order_list = 2131365149;

  public static final int tv_overview;

  public static final int tv_paid_tag = 2131365152;

  public static final int tv_parcel_dimension = 2131365153;

  public static final int tv_parcel_dimension_hint = 2131365154;

  public static final int tv_parcel_info = 2131365155;

  public static final int tv_parcel_received;

  public static final int tv_parcel_received_mark;

  public static final int tv_parcel_received_title;

  public static final int tv_parcel_weight = 2131365161;

  public static final int tv_parcel_weight_hint = 2131365162;

  public static final int tv_pay_time = 2131365163;

  public static final int tv_payment_amount = 2131365166;

  public static final int tv_payment_description = 2131365167;

  public static final int tv_payment_description_hint = 2131365168;

  public static final int tv_payment_hint = 2131365169;

  public static final int tv_payment_unit = 2131365173;

  public static final int tv_pending_amount;

  public static final int tv_pending_amount_hint = 2131365178;

  public static final int tv_pending_order_amount = 2131365184;

  public static final int tv_pending_review_tag;

  public static final int tv_performance_msg;

  public static final int tv_performance_period;

  public static final int tv_personal_name;

  public static final int tv_personal_name_and_id;

  public static final int tv_personal_status = 2131365193;

  public static final int tv_pfb_name = 2131365194;

  public static final int tv_pfb_setting = 2131365195;

  public static final int tv_phone;

  public static final int tv_phone_number = 2131365197;

  public static final int tv_photo;

  public static final int tv_photo_area_required_title = 2131365199;

  public static final int tv_photo_count;

  public static final int tv_photo_reception_area_required_mark = 2131365204;

  public static final int tv_photo_required_mark;

  public static final int tv_photo_required_title = 2131365206;

  public static final int tv_photo_title;

  public static final int tv_picked_up_confirm = 2131365211;

  public static final int tv_picked_up_navigate = 2131365215;

  public static final int tv_picked_up_status = 2131365217;

  public static final int tv_pickup;

  public static final int tv_pickup_guide_description = 2131365227;

  public static final int tv_pickup_tag = 2131365232;
}

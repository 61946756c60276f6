package com.dalveren.spx.base;

import androidx.annotation.IdRes;

/**
 * View-ID constants, covering the tv_* through zxingview entries.
 */
public final class ViewIds {
  // ---------------- View Ids ----------------

  @IdRes public static final int tv_tab_title = R.id.tv_tab_title;
  /**
   * When R.id fields are compile-time constants, javac copies these values into every caller, so
   * callers must be rebuilt together with this class. When R.id fields are not constants, each
   * value is read once, during class initialization. In that case these fields cannot be used as
   * switch case labels.
   */
  @IdRes public static final int tv_task_description = R.id.tv_task_description;
  @IdRes public static final int tv_task_detail = R.id.tv_task_detail;
  @IdRes public static final int tv_task_name = R.id.tv_task_name;
  @IdRes public static final int tv_title_mark = R.id.tv_title_mark;
  @IdRes public static final int tv_title_red_dot = R.id.tv_title_red_dot;
  @IdRes public static final int tv_to_number = R.id.tv_to_number;

  /**
   * The alphabetical order runs from here to the end of the class. New entries go at their sorted
   * position so that the duplicate check above remains a simple scan.
   */
  @IdRes public static final int tv_display_in_map = R.id.tv_display_in_map;
  @IdRes public static final int tv_distance = R.id.tv_distance;
  @IdRes public static final int tv_districtinfo = R.id.tv_districtinfo;
  @IdRes public static final int tv_doc_number_content = R.id.tv_doc_number_content;
  @IdRes public static final int tv_doc_number_title = R.id.tv_doc_number_title;
  @IdRes public static final int tv_doc_type_content = R.id.tv_doc_type_content;
  @IdRes public static final int tv_doc_type_title = R.id.tv_doc_type_title;
  @IdRes public static final int tv_door_tag = R.id.tv_door_tag;
  @IdRes public static final int tv_dot_count = R.id.tv_dot_count;
  @IdRes public static final int tv_downgrade = R.id.tv_downgrade;
  @IdRes public static final int tv_download_large = R.id.tv_download_large;
  @IdRes public static final int tv_download_process = R.id.tv_download_process;
  @IdRes public static final int tv_driver_name = R.id.tv_driver_name;
  @IdRes public static final int tv_driver_type = R.id.tv_driver_type;
  @IdRes public static final int tv_driverinfo = R.id.tv_driverinfo;
  @IdRes public static final int tv_dropdown_button = R.id.tv_dropdown_button;
  @IdRes public static final int tv_edit_helper = R.id.tv_edit_helper;
  @IdRes public static final int tv_edit_hint = R.id.tv_edit_hint;
  @IdRes public static final int tv_edit_prefix = R.id.tv_edit_prefix;
  @IdRes public static final int tv_empty = R.id.tv_empty;
  @IdRes public static final int tv_empty_page_change_to_order_list = R.id.tv_empty_page_change_to_order_list;
  @IdRes public static final int tv_empty_tip = R.id.tv_empty_tip;
  @IdRes public static final int tv_enable_floating = R.id.tv_enable_floating;
  @IdRes public static final int tv_end_date = R.id.tv_end_date;
  @IdRes public static final int tv_enter_verify_code_hint = R.id.tv_enter_verify_code_hint;
  @IdRes public static final int tv_error = R.id.tv_error;
  @IdRes public static final int tv_error_message = R.id.tv_error_message;
  @IdRes public static final int tv_error_tip = R.id.tv_error_tip;
  @IdRes public static final int tv_expire_time = R.id.tv_expire_time;
  @IdRes public static final int tv_expire_time_hint = R.id.tv_expire_time_hint;
  @IdRes public static final int tv_fail_reason = R.id.tv_fail_reason;
  @IdRes public static final int tv_fake_gps = R.id.tv_fake_gps;
  @IdRes public static final int tv_feeder_title = R.id.tv_feeder_title;
  @IdRes public static final int tv_file_info = R.id.tv_file_info;
  @IdRes public static final int tv_file_name = R.id.tv_file_name;
  @IdRes public static final int tv_file_size = R.id.tv_file_size;
  @IdRes public static final int tv_file_status = R.id.tv_file_status;
  @IdRes public static final int tv_finish_scan_bottom_sheet = R.id.tv_finish_scan_bottom_sheet;
  @IdRes public static final int tv_first_red_dot = R.id.tv_first_red_dot;
  @IdRes public static final int tv_first_title = R.id.tv_first_title;
  @IdRes public static final int tv_flash_tip = R.id.tv_flash_tip;
  @IdRes public static final int tv_flash_tip_bottom_sheet = R.id.tv_flash_tip_bottom_sheet;
  @IdRes public static final int tv_floating_info = R.id.tv_floating_info;
  @IdRes public static final int tv_forgot_contact_us = R.id.tv_forgot_contact_us;
  @IdRes public static final int tv_forgot_pin = R.id.tv_forgot_pin;
  /**
   * tv_forgot_pw and tv_forgot_pwd are two separate resources, each with its own int. Code that
   * looks up one does not find a view declared with the other.
   */
  @IdRes public static final int tv_forgot_pw = R.id.tv_forgot_pw;
  @IdRes public static final int tv_forgot_pwd = R.id.tv_forgot_pwd;
  @IdRes public static final int tv_forward_order = R.id.tv_forward_order;
  @IdRes public static final int tv_forward_order_hint = R.id.tv_forward_order_hint;
  @IdRes public static final int tv_fte_hint = R.id.tv_fte_hint;
  @IdRes public static final int tv_geoinfo = R.id.tv_geoinfo;
  @IdRes public static final int tv_gms_info = R.id.tv_gms_info;
  @IdRes public static final int tv_go_pin = R.id.tv_go_pin;
  @IdRes public static final int tv_got_it = R.id.tv_got_it;
  @IdRes public static final int tv_gps_info = R.id.tv_gps_info;
  @IdRes public static final int tv_group_name = R.id.tv_group_name;
  @IdRes public static final int tv_group_scan_hint = R.id.tv_group_scan_hint;
  @IdRes public static final int tv_guide_content = R.id.tv_guide_content;
  @IdRes public static final int tv_guide_title = R.id.tv_guide_title;
  @IdRes public static final int tv_guideline_content = R.id.tv_guideline_content;
  @IdRes public static final int tv_guideline_title = R.id.tv_guideline_title;
  @IdRes public static final int tv_heat_map = R.id.tv_heat_map;
  @IdRes public static final int tv_high_value_hint = R.id.tv_high_value_hint;
  @IdRes public static final int tv_high_value_tag = R.id.tv_high_value_tag;
  @IdRes public static final int tv_hint = R.id.tv_hint;
  @IdRes public static final int tv_hint_go_pin = R.id.tv_hint_go_pin;
  @IdRes public static final int tv_hint_task = R.id.tv_hint_task;
  @IdRes public static final int tv_hint_total = R.id.tv_hint_total;
  @IdRes public static final int tv_hub = R.id.tv_hub;
  @IdRes public static final int tv_hub_name = R.id.tv_hub_name;
  @IdRes public static final int tv_ignore = R.id.tv_ignore;
  @IdRes public static final int tv_important_tag = R.id.tv_important_tag;
  @IdRes public static final int tv_improve_accuracy_tip = R.id.tv_improve_accuracy_tip;
  @IdRes public static final int tv_incentive = R.id.tv_incentive;
  @IdRes public static final int tv_incentive_audit_entrance = R.id.tv_incentive_audit_entrance;
  @IdRes public static final int tv_incentive_tip = R.id.tv_incentive_tip;
  @IdRes public static final int tv_index = R.id.tv_index;
  @IdRes public static final int tv_inner_gps_info = R.id.tv_inner_gps_info;
  @IdRes public static final int tv_input_code = R.id.tv_input_code;
  @IdRes public static final int tv_input_cpf_error = R.id.tv_input_cpf_error;
  @IdRes public static final int tv_input_helper = R.id.tv_input_helper;
  @IdRes public static final int tv_input_hint = R.id.tv_input_hint;
  /**
   * tv_input_hint, tv_input_hint1 and tv_input_hint2 are three distinct ids. The numeric suffix is
   * part of the name and does not index into a shared view.
   */
  @IdRes public static final int tv_input_hint1 = R.id.tv_input_hint1;
  @IdRes public static final int tv_input_hint2 = R.id.tv_input_hint2;
  @IdRes public static final int tv_input_otp_error = R.id.tv_input_otp_error;
  @IdRes public static final int tv_input_progress = R.id.tv_input_progress;
  @IdRes public static final int tv_instruction = R.id.tv_instruction;
  @IdRes public static final int tv_invalid_pin = R.id.tv_invalid_pin;
  @IdRes public static final int tv_invalid_pin_hint = R.id.tv_invalid_pin_hint;
  @IdRes public static final int tv_invalid_pin_title = R.id.tv_invalid_pin_title;
  @IdRes public static final int tv_issue_order_number = R.id.tv_issue_order_number;
  @IdRes public static final int tv_issue_ticket_number = R.id.tv_issue_ticket_number;
  @IdRes public static final int tv_issue_ticket_submit_time = R.id.tv_issue_ticket_submit_time;
  @IdRes public static final int tv_issue_ticket_type = R.id.tv_issue_ticket_type;
  @IdRes public static final int tv_issue_type = R.id.tv_issue_type;
  @IdRes public static final int tv_item = R.id.tv_item;
  @IdRes public static final int tv_label = R.id.tv_label;
  @IdRes public static final int tv_last_location = R.id.tv_last_location;
  @IdRes public static final int tv_last_location_hint = R.id.tv_last_location_hint;
  @IdRes public static final int tv_last_location_time = R.id.tv_last_location_time;
  @IdRes public static final int tv_lat_hint = R.id.tv_lat_hint;
  @IdRes public static final int tv_left = R.id.tv_left;
  @IdRes public static final int tv_lh_to_id = R.id.tv_lh_to_id;
  @IdRes public static final int tv_lm_guide_description = R.id.tv_lm_guide_description;
  @IdRes public static final int tv_lm_tour_guide_title = R.id.tv_lm_tour_guide_title;
  @IdRes public static final int tv_lng_hint = R.id.tv_lng_hint;
  @IdRes public static final int tv_load_number = R.id.tv_load_number;
  @IdRes public static final int tv_loading = R.id.tv_loading;
  @IdRes public static final int tv_loading_info = R.id.tv_loading_info;
  @IdRes public static final int tv_locker_number = R.id.tv_locker_number;
  @IdRes public static final int tv_locker_tag = R.id.tv_locker_tag;
  @IdRes public static final int tv_log_in = R.id.tv_log_in;
  @IdRes public static final int tv_mass_delivery = R.id.tv_mass_delivery;
  @IdRes public static final int tv_message = R.id.tv_message;
  @IdRes public static final int tv_message_title = R.id.tv_message_title;
  @IdRes public static final int tv_month = R.id.tv_month;
  @IdRes public static final int tv_more_tip = R.id.tv_more_tip;
  @IdRes public static final int tv_more_video = R.id.tv_more_video;
  @IdRes public static final int tv_msg = R.id.tv_msg;
  /**
   * tv_msg, tv_msg1 and tv_msg2 are distinct ids, each bound to the view that declares that exact
   * name.
   */
  @IdRes public static final int tv_msg1 = R.id.tv_msg1;
  @IdRes public static final int tv_msg2 = R.id.tv_msg2;
  @IdRes public static final int tv_multiple_scan_info = R.id.tv_multiple_scan_info;
  @IdRes public static final int tv_name = R.id.tv_name;
  @IdRes public static final int tv_name_issue = R.id.tv_name_issue;
  @IdRes public static final int tv_name_required_mark = R.id.tv_name_required_mark;
  @IdRes public static final int tv_name_tip = R.id.tv_name_tip;
  @IdRes public static final int tv_navigate = R.id.tv_navigate;
  @IdRes public static final int tv_negative = R.id.tv_negative;
  @IdRes public static final int tv_network_diagnosis_hint = R.id.tv_network_diagnosis_hint;
  @IdRes public static final int tv_network_info = R.id.tv_network_info;
  @IdRes public static final int tv_new_compensation = R.id.tv_new_compensation;
  @IdRes public static final int tv_new_order = R.id.tv_new_order;
  @IdRes public static final int tv_next = R.id.tv_next;
  @IdRes public static final int tv_nmid_hint = R.id.tv_nmid_hint;
  @IdRes public static final int tv_nmid_num = R.id.tv_nmid_num;
  @IdRes public static final int tv_no_app_available = R.id.tv_no_app_available;
  @IdRes public static final int tv_no_awb_hint = R.id.tv_no_awb_hint;
  @IdRes public static final int tv_no_balance = R.id.tv_no_balance;
  @IdRes public static final int tv_no_ros_reason = R.id.tv_no_ros_reason;
  @IdRes public static final int tv_noti_hint = R.id.tv_noti_hint;
  @IdRes public static final int tv_num = R.id.tv_num;
  @IdRes public static final int tv_number = R.id.tv_number;
  @IdRes public static final int tv_number_of_order_hint = R.id.tv_number_of_order_hint;
  @IdRes public static final int tv_offline_mode_description = R.id.tv_offline_mode_description;
  @IdRes public static final int tv_offline_mode_tips = R.id.tv_offline_mode_tips;
  @IdRes public static final int tv_offline_mode_title = R.id.tv_offline_mode_title;
  @IdRes public static final int tv_offline_quick_pickup_hint = R.id.tv_offline_quick_pickup_hint;
  @IdRes public static final int tv_ok = R.id.tv_ok;
  @IdRes public static final int tv_old_compensation = R.id.tv_old_compensation;
  @IdRes public static final int tv_on_hold_header = R.id.tv_on_hold_header;
  @IdRes public static final int tv_on_hold_reason = R.id.tv_on_hold_reason;
  /**
   * tv_on_hold_reason and tv_onhold_reason differ by one underscore and resolve to two different
   * ids. The lookup must use the exact name the layout declares.
   */
  @IdRes public static final int tv_onhold_reason = R.id.tv_onhold_reason;
  @IdRes public static final int tv_online_with_offline_data_tips = R.id.tv_online_with_offline_data_tips;
  @IdRes public static final int tv_open_gps = R.id.tv_open_gps;
  @IdRes public static final int tv_operator = R.id.tv_operator;
  @IdRes public static final int tv_operator_hint = R.id.tv_operator_hint;
  @IdRes public static final int tv_order_amount_detail = R.id.tv_order_amount_detail;
  @IdRes public static final int tv_order_amount_type = R.id.tv_order_amount_type;
  @IdRes public static final int tv_order_asf_amount = R.id.tv_order_asf_amount;
  @IdRes public static final int tv_order_cod_amount = R.id.tv_order_cod_amount;
  @IdRes public static final int tv_order_completed = R.id.tv_order_completed;
  @IdRes public static final int tv_order_count = R.id.tv_order_count;
  @IdRes public static final int tv_order_count_title = R.id.tv_order_count_title;
  @IdRes public static final int tv_order_id = R.id.tv_order_id;
  @IdRes public static final int tv_order_info_label = R.id.tv_order_info_label;
  @IdRes public static final int tv_order_num = R.id.tv_order_num;
  @IdRes public static final int tv_order_number = R.id.tv_order_number;
  @IdRes public static final int tv_order_quantity = R.id.tv_order_quantity;
  @IdRes public static final int tv_order_quantity_hint = R.id.tv_order_quantity_hint;
  @IdRes public static final int tv_order_receiver = R.id.tv_order_receiver;
  @IdRes public static final int tv_order_rsf_amount = R.id.tv_order_rsf_amount;
  @IdRes public static final int tv_order_sn = R.id.tv_order_sn;
  @IdRes public static final int tv_order_state = R.id.tv_order_state;
  @IdRes public static final int tv_order_state_hint = R.id.tv_order_state_hint;
  @IdRes public static final int tv_order_tag = R.id.tv_order_tag;
  @IdRes public static final int tv_order_tips = R.id.tv_order_tips;
  @IdRes public static final int tv_order_total_amount = R.id.tv_order_total_amount;
  @IdRes public static final int tv_order_total_amount_tip = R.id.tv_order_total_amount_tip;
  @IdRes public static final int tv_order_uploading_tip = R.id.tv_order_uploading_tip;
  @IdRes public static final int tv_otp_info = R.id.tv_otp_info;
  @IdRes public static final int tv_otp_info_required_mark = R.id.tv_otp_info_required_mark;
  @IdRes public static final int tv_outer_change_to_order_list = R.id.tv_outer_change_to_order_list;
  @IdRes public static final int tv_paid_tag = R.id.tv_paid_tag;
  @IdRes public static final int tv_parcel_dimension = R.id.tv_parcel_dimension;
  @IdRes public static final int tv_parcel_dimension_hint = R.id.tv_parcel_dimension_hint;
  @IdRes public static final int tv_parcel_info = R.id.tv_parcel_info;
  @IdRes public static final int tv_parcel_weight = R.id.tv_parcel_weight;
  @IdRes public static final int tv_parcel_weight_hint = R.id.tv_parcel_weight_hint;
  @IdRes public static final int tv_pay_time = R.id.tv_pay_time;
  @IdRes public static final int tv_payment_amount = R.id.tv_payment_amount;
  @IdRes public static final int tv_payment_description = R.id.tv_payment_description;
  @IdRes public static final int tv_payment_description_hint = R.id.tv_payment_description_hint;
  @IdRes public static final int tv_payment_hint = R.id.tv_payment_hint;
  @IdRes public static final int tv_payment_unit = R.id.tv_payment_unit;
  @IdRes public static final int tv_pending_amount = R.id.tv_pending_amount;
  @IdRes public static final int tv_pending_amount_hint = R.id.tv_pending_amount_hint;
  @IdRes public static final int tv_pending_order_amount = R.id.tv_pending_order_amount;
  @IdRes public static final int tv_personal_status = R.id.tv_personal_status;
  @IdRes public static final int tv_pfb_name = R.id.tv_pfb_name;
  @IdRes public static final int tv_pfb_setting = R.id.tv_pfb_setting;
  @IdRes public static final int tv_phone = R.id.tv_phone;
  @IdRes public static final int tv_phone_number = R.id.tv_phone_number;
  @IdRes public static final int tv_photo_area_required_title = R.id.tv_photo_area_required_title;
  @IdRes public static final int tv_photo_count = R.id.tv_photo_count;
  @IdRes public static final int tv_photo_reception_area_required_mark = R.id.tv_photo_reception_area_required_mark;
  @IdRes public static final int tv_photo_required_mark = R.id.tv_photo_required_mark;
  @IdRes public static final int tv_photo_required_title = R.id.tv_photo_required_title;
  @IdRes public static final int tv_photo_title = R.id.tv_photo_title;
  @IdRes public static final int tv_picked_up_confirm = R.id.tv_picked_up_confirm;
  @IdRes public static final int tv_picked_up_navigate = R.id.tv_picked_up_navigate;
  @IdRes public static final int tv_picked_up_status = R.id.tv_picked_up_status;
  @IdRes public static final int tv_pickup_guide_description = R.id.tv_pickup_guide_description;
  @IdRes public static final int tv_pickup_tag = R.id.tv_pickup_tag;
  @IdRes public static final int tv_pickup_task_id = R.id.tv_pickup_task_id;
  @IdRes public static final int tv_pickup_tour_guide_title = R.id.tv_pickup_tour_guide_title;
  @IdRes public static final int tv_pod_status = R.id.tv_pod_status;
  @IdRes public static final int tv_points = R.id.tv_points;
  @IdRes public static final int tv_points_hint = R.id.tv_points_hint;
  @IdRes public static final int tv_portrait_desc = R.id.tv_portrait_desc;
  @IdRes public static final int tv_portrait_desc_red_dot = R.id.tv_portrait_desc_red_dot;
  @IdRes public static final int tv_positive = R.id.tv_positive;
  @IdRes public static final int tv_previous = R.id.tv_previous;
  @IdRes public static final int tv_print = R.id.tv_print;
  @IdRes public static final int tv_print_mode = R.id.tv_print_mode;
  @IdRes public static final int tv_privacy_policy = R.id.tv_privacy_policy;
  @IdRes public static final int tv_prompt = R.id.tv_prompt;
  @IdRes public static final int tv_pup_name = R.id.tv_pup_name;
  @IdRes public static final int tv_qrcode_hint = R.id.tv_qrcode_hint;
  @IdRes public static final int tv_quick_input = R.id.tv_quick_input;
  @IdRes public static final int tv_ratio_desc = R.id.tv_ratio_desc;
  @IdRes public static final int tv_ratio_title = R.id.tv_ratio_title;
  @IdRes public static final int tv_receive_time = R.id.tv_receive_time;
  @IdRes public static final int tv_receive_title = R.id.tv_receive_title;
  @IdRes public static final int tv_receiver_address = R.id.tv_receiver_address;
  @IdRes public static final int tv_receiver_id = R.id.tv_receiver_id;
  @IdRes public static final int tv_receiver_info_label = R.id.tv_receiver_info_label;
  @IdRes public static final int tv_receiver_name = R.id.tv_receiver_name;
  @IdRes public static final int tv_receiver_phone = R.id.tv_receiver_phone;
  @IdRes public static final int tv_receiver_remark = R.id.tv_receiver_remark;
  @IdRes public static final int tv_receiver_remark_operation = R.id.tv_receiver_remark_operation;
  @IdRes public static final int tv_receiver_remark_tag = R.id.tv_receiver_remark_tag;
  @IdRes public static final int tv_receiver_show_operation = R.id.tv_receiver_show_operation;
  @IdRes public static final int tv_recent_results = R.id.tv_recent_results;
  @IdRes public static final int tv_receptionist_tag = R.id.tv_receptionist_tag;
  @IdRes public static final int tv_recipient_name = R.id.tv_recipient_name;
  @IdRes public static final int tv_recipient_name_desc = R.id.tv_recipient_name_desc;
  @IdRes public static final int tv_recipient_type = R.id.tv_recipient_type;
  @IdRes public static final int tv_recipient_type_content = R.id.tv_recipient_type_content;
  @IdRes public static final int tv_recipient_type_desc = R.id.tv_recipient_type_desc;
  @IdRes public static final int tv_recipient_type_no_one = R.id.tv_recipient_type_no_one;
  @IdRes public static final int tv_recipient_type_required_mark = R.id.tv_recipient_type_required_mark;
  @IdRes public static final int tv_recommend = R.id.tv_recommend;
  @IdRes public static final int tv_recommend_address = R.id.tv_recommend_address;
  @IdRes public static final int tv_recommend_address_label = R.id.tv_recommend_address_label;
  @IdRes public static final int tv_recorded_video_length = R.id.tv_recorded_video_length;
  @IdRes public static final int tv_recorded_video_shooting_time = R.id.tv_recorded_video_shooting_time;
  @IdRes public static final int tv_recorded_video_title = R.id.tv_recorded_video_title;
  @IdRes public static final int tv_red_dot = R.id.tv_red_dot;
  @IdRes public static final int tv_redeliver = R.id.tv_redeliver;
  @IdRes public static final int tv_refresh_fail_hint = R.id.tv_refresh_fail_hint;
  @IdRes public static final int tv_region = R.id.tv_region;
  @IdRes public static final int tv_reject = R.id.tv_reject;
  @IdRes public static final int tv_reload = R.id.tv_reload;
  @IdRes public static final int tv_reload_hint = R.id.tv_reload_hint;
  @IdRes public static final int tv_remark = R.id.tv_remark;
  @IdRes public static final int tv_remark_count = R.id.tv_remark_count;
  @IdRes public static final int tv_remark_country_language = R.id.tv_remark_country_language;
  @IdRes public static final int tv_remark_en = R.id.tv_remark_en;
  @IdRes public static final int tv_remark_hint = R.id.tv_remark_hint;
  @IdRes public static final int tv_remark_point = R.id.tv_remark_point;
  @IdRes public static final int tv_remark_required_mark = R.id.tv_remark_required_mark;
  @IdRes public static final int tv_remark_tip = R.id.tv_remark_tip;
  @IdRes public static final int tv_reply_count = R.id.tv_reply_count;
  @IdRes public static final int tv_reschedule_tag = R.id.tv_reschedule_tag;
  @IdRes public static final int tv_reschedule_time = R.id.tv_reschedule_time;
  @IdRes public static final int tv_reset = R.id.tv_reset;
  @IdRes public static final int tv_reset_hint = R.id.tv_reset_hint;
  @IdRes public static final int tv_reshoot = R.id.tv_reshoot;
  @IdRes public static final int tv_result_header = R.id.tv_result_header;
  @IdRes public static final int tv_retry = R.id.tv_retry;
  @IdRes public static final int tv_return_order = R.id.tv_return_order;
  @IdRes public static final int tv_return_order_hint = R.id.tv_return_order_hint;
  @IdRes public static final int tv_return_proof_hint = R.id.tv_return_proof_hint;
  @IdRes public static final int tv_return_tag = R.id.tv_return_tag;
  @IdRes public static final int tv_right = R.id.tv_right;
  @IdRes public static final int tv_role = R.id.tv_role;
  @IdRes public static final int tv_route_action = R.id.tv_route_action;
  @IdRes public static final int tv_route_generating = R.id.tv_route_generating;
  @IdRes public static final int tv_rsf_tag = R.id.tv_rsf_tag;
  @IdRes public static final int tv_save_image = R.id.tv_save_image;
  @IdRes public static final int tv_scan = R.id.tv_scan;
  @IdRes public static final int tv_scan_desc = R.id.tv_scan_desc;
  @IdRes public static final int tv_scan_desc_with_appbar_stick_top = R.id.tv_scan_desc_with_appbar_stick_top;
  @IdRes public static final int tv_scan_hint = R.id.tv_scan_hint;
  @IdRes public static final int tv_scan_info = R.id.tv_scan_info;
  @IdRes public static final int tv_scan_result_flag = R.id.tv_scan_result_flag;
  @IdRes public static final int tv_scan_time = R.id.tv_scan_time;
  @IdRes public static final int tv_scan_tip = R.id.tv_scan_tip;
  @IdRes public static final int tv_scanned_count = R.id.tv_scanned_count;
  @IdRes public static final int tv_search_key = R.id.tv_search_key;
  @IdRes public static final int tv_search_result = R.id.tv_search_result;
  @IdRes public static final int tv_see_more = R.id.tv_see_more;
  @IdRes public static final int tv_select = R.id.tv_select;
  @IdRes public static final int tv_select_all = R.id.tv_select_all;
  @IdRes public static final int tv_select_number = R.id.tv_select_number;
  @IdRes public static final int tv_selected_date = R.id.tv_selected_date;
  @IdRes public static final int tv_seller_address = R.id.tv_seller_address;
  @IdRes public static final int tv_seller_distance = R.id.tv_seller_distance;
  @IdRes public static final int tv_seller_info_label = R.id.tv_seller_info_label;
  @IdRes public static final int tv_seller_name = R.id.tv_seller_name;
  @IdRes public static final int tv_seller_name_tag = R.id.tv_seller_name_tag;
  @IdRes public static final int tv_sender = R.id.tv_sender;
  @IdRes public static final int tv_sender_name_required_mark = R.id.tv_sender_name_required_mark;
  @IdRes public static final int tv_sender_name_tip = R.id.tv_sender_name_tip;
  @IdRes public static final int tv_sequence = R.id.tv_sequence;
  @IdRes public static final int tv_set_current_hint = R.id.tv_set_current_hint;
  @IdRes public static final int tv_set_pin = R.id.tv_set_pin;
  @IdRes public static final int tv_set_scheduled_hint = R.id.tv_set_scheduled_hint;
  @IdRes public static final int tv_settle_tip = R.id.tv_settle_tip;
  @IdRes public static final int tv_settlement_method = R.id.tv_settlement_method;
  @IdRes public static final int tv_shift = R.id.tv_shift;
  @IdRes public static final int tv_shift_hint = R.id.tv_shift_hint;
  @IdRes public static final int tv_shoottime = R.id.tv_shoottime;
  @IdRes public static final int tv_shop_preferred_pickup_time = R.id.tv_shop_preferred_pickup_time;
  @IdRes public static final int tv_shop_preferred_pickup_time_desc = R.id.tv_shop_preferred_pickup_time_desc;
  @IdRes public static final int tv_shop_preferred_pickup_time_tip = R.id.tv_shop_preferred_pickup_time_tip;
  @IdRes public static final int tv_shopeepay = R.id.tv_shopeepay;
  @IdRes public static final int tv_show_gms_tip = R.id.tv_show_gms_tip;
  @IdRes public static final int tv_single_delivery = R.id.tv_single_delivery;
  @IdRes public static final int tv_single_order_id = R.id.tv_single_order_id;
  @IdRes public static final int tv_skip = R.id.tv_skip;
  @IdRes public static final int tv_sku_count = R.id.tv_sku_count;
  @IdRes public static final int tv_sku_name = R.id.tv_sku_name;
  @IdRes public static final int tv_sla_time = R.id.tv_sla_time;
  @IdRes public static final int tv_snippet = R.id.tv_snippet;
  @IdRes public static final int tv_sp_at_prompt = R.id.tv_sp_at_prompt;
  @IdRes public static final int tv_sp_name_with_num = R.id.tv_sp_name_with_num;
  @IdRes public static final int tv_sp_operating_hours = R.id.tv_sp_operating_hours;
  @IdRes public static final int tv_sp_operating_hours_range = R.id.tv_sp_operating_hours_range;
  @IdRes public static final int tv_sp_order_prompt = R.id.tv_sp_order_prompt;
  @IdRes public static final int tv_sp_tag = R.id.tv_sp_tag;
  @IdRes public static final int tv_spx_tn = R.id.tv_spx_tn;
  @IdRes public static final int tv_spx_tn_hint = R.id.tv_spx_tn_hint;
  @IdRes public static final int tv_start_date = R.id.tv_start_date;
  @IdRes public static final int tv_station_name = R.id.tv_station_name;
  @IdRes public static final int tv_station_name_label = R.id.tv_station_name_label;
  @IdRes public static final int tv_station_sequence = R.id.tv_station_sequence;
  @IdRes public static final int tv_status = R.id.tv_status;
  @IdRes public static final int tv_status2 = R.id.tv_status2;
  @IdRes public static final int tv_status_confirm = R.id.tv_status_confirm;
  @IdRes public static final int tv_status_header = R.id.tv_status_header;
  @IdRes public static final int tv_status_hint = R.id.tv_status_hint;
  @IdRes public static final int tv_status_message = R.id.tv_status_message;
  @IdRes public static final int tv_status_tag = R.id.tv_status_tag;
  @IdRes public static final int tv_status_title = R.id.tv_status_title;
  @IdRes public static final int tv_sub_type = R.id.tv_sub_type;
  @IdRes public static final int tv_submit = R.id.tv_submit;
  @IdRes public static final int tv_submit_time = R.id.tv_submit_time;
  @IdRes public static final int tv_subtitle1 = R.id.tv_subtitle1;
  @IdRes public static final int tv_subtitle2 = R.id.tv_subtitle2;
  @IdRes public static final int tv_success_order_tip = R.id.tv_success_order_tip;
  @IdRes public static final int tv_summary = R.id.tv_summary;
  @IdRes public static final int tv_support_team_label = R.id.tv_support_team_label;
  @IdRes public static final int tv_switch_to_shopee_pay = R.id.tv_switch_to_shopee_pay;
  @IdRes public static final int tv_tab_item = R.id.tv_tab_item;
  @IdRes public static final int tv_tag = R.id.tv_tag;
  @IdRes public static final int tv_tag_transfer = R.id.tv_tag_transfer;
  @IdRes public static final int tv_take_photo_tip = R.id.tv_take_photo_tip;
  @IdRes public static final int tv_take_video = R.id.tv_take_video;
  @IdRes public static final int tv_target_group = R.id.tv_target_group;
  @IdRes public static final int tv_task_id_tag = R.id.tv_task_id_tag;
  @IdRes public static final int tv_task_number = R.id.tv_task_number;
  @IdRes public static final int tv_technical_info = R.id.tv_technical_info;
  @IdRes public static final int tv_template_title = R.id.tv_template_title;
  @IdRes public static final int tv_text = R.id.tv_text;
  @IdRes public static final int tv_third_text = R.id.tv_third_text;
  @IdRes public static final int tv_ticket_id = R.id.tv_ticket_id;
  @IdRes public static final int tv_ticket_info = R.id.tv_ticket_info;
  @IdRes public static final int tv_ticket_progress_date = R.id.tv_ticket_progress_date;
  @IdRes public static final int tv_ticket_progress_desc = R.id.tv_ticket_progress_desc;
  @IdRes public static final int tv_ticket_progress_hour = R.id.tv_ticket_progress_hour;
  @IdRes public static final int tv_ticket_progress_title = R.id.tv_ticket_progress_title;
  @IdRes public static final int tv_ticket_reply_message = R.id.tv_ticket_reply_message;
  @IdRes public static final int tv_ticket_result = R.id.tv_ticket_result;
  @IdRes public static final int tv_tier_describe = R.id.tv_tier_describe;
  @IdRes public static final int tv_time = R.id.tv_time;
  @IdRes public static final int tv_time_prefix = R.id.tv_time_prefix;
  @IdRes public static final int tv_time_selected = R.id.tv_time_selected;
  @IdRes public static final int tv_tip = R.id.tv_tip;
  @IdRes public static final int tv_tip_title = R.id.tv_tip_title;
  @IdRes public static final int tv_tips = R.id.tv_tips;
  @IdRes public static final int tv_title = R.id.tv_title;
  /**
   * tv_title and tv_title0 to tv_title3 are five separate ids. None of them is derived from
   * another, so adding a tv_title4 needs its own resource and its own field.
   */
  @IdRes public static final int tv_title0 = R.id.tv_title0;
  @IdRes public static final int tv_title1 = R.id.tv_title1;
  @IdRes public static final int tv_title2 = R.id.tv_title2;
  @IdRes public static final int tv_title3 = R.id.tv_title3;
  @IdRes public static final int tv_title_cpf = R.id.tv_title_cpf;
  @IdRes public static final int tv_title_recorded_video_shooting_time = R.id.tv_title_recorded_video_shooting_time;
  @IdRes public static final int tv_to_desc = R.id.tv_to_desc;
  @IdRes public static final int tv_to_destination = R.id.tv_to_destination;
  @IdRes public static final int tv_to_destination_hint = R.id.tv_to_destination_hint;
  @IdRes public static final int tv_to_load_hint = R.id.tv_to_load_hint;
  @IdRes public static final int tv_to_order_count = R.id.tv_to_order_count;
  @IdRes public static final int tv_to_order_count_hint = R.id.tv_to_order_count_hint;
  @IdRes public static final int tv_total = R.id.tv_total;
  @IdRes public static final int tv_total_amount = R.id.tv_total_amount;
  @IdRes public static final int tv_total_amount_hint = R.id.tv_total_amount_hint;
  @IdRes public static final int tv_total_amount_tip = R.id.tv_total_amount_tip;
  @IdRes public static final int tv_total_cod = R.id.tv_total_cod;
  @IdRes public static final int tv_total_cod_amount = R.id.tv_total_cod_amount;
  @IdRes public static final int tv_total_cod_amount_hint = R.id.tv_total_cod_amount_hint;
  @IdRes public static final int tv_total_fee_amount = R.id.tv_total_fee_amount;
  @IdRes public static final int tv_total_order_count = R.id.tv_total_order_count;
  @IdRes public static final int tv_total_orders = R.id.tv_total_orders;
  @IdRes public static final int tv_total_orders_desc = R.id.tv_total_orders_desc;
  @IdRes public static final int tv_total_pending_incentive = R.id.tv_total_pending_incentive;
  @IdRes public static final int tv_total_pending_incentive_hint = R.id.tv_total_pending_incentive_hint;
  @IdRes public static final int tv_total_prefix = R.id.tv_total_prefix;
  @IdRes public static final int tv_total_ship = R.id.tv_total_ship;
  @IdRes public static final int tv_total_ship_fee_later = R.id.tv_total_ship_fee_later;
  @IdRes public static final int tv_total_ship_fee_pay = R.id.tv_total_ship_fee_pay;
  @IdRes public static final int tv_total_ship_fee_pay_unit = R.id.tv_total_ship_fee_pay_unit;
  @IdRes public static final int tv_total_ship_orders = R.id.tv_total_ship_orders;
  @IdRes public static final int tv_transaction = R.id.tv_transaction;
  @IdRes public static final int tv_transaction_id = R.id.tv_transaction_id;
  @IdRes public static final int tv_transaction_id_content = R.id.tv_transaction_id_content;
  @IdRes public static final int tv_transaction_id_hint = R.id.tv_transaction_id_hint;
  @IdRes public static final int tv_transaction_time = R.id.tv_transaction_time;
  @IdRes public static final int tv_transaction_time_content = R.id.tv_transaction_time_content;
  @IdRes public static final int tv_transaction_time_hint = R.id.tv_transaction_time_hint;
  @IdRes public static final int tv_transfer = R.id.tv_transfer;
  @IdRes public static final int tv_transfer_order_address = R.id.tv_transfer_order_address;
  @IdRes public static final int tv_transfer_order_id = R.id.tv_transfer_order_id;
  @IdRes public static final int tv_transfer_order_num = R.id.tv_transfer_order_num;
  @IdRes public static final int tv_transfer_order_status = R.id.tv_transfer_order_status;
  @IdRes public static final int tv_transfer_reason = R.id.tv_transfer_reason;
  @IdRes public static final int tv_transfer_receive_time = R.id.tv_transfer_receive_time;
  @IdRes public static final int tv_transfer_receive_time_desc = R.id.tv_transfer_receive_time_desc;
  @IdRes public static final int tv_transfer_receiver = R.id.tv_transfer_receiver;
  @IdRes public static final int tv_transfer_receiver_desc = R.id.tv_transfer_receiver_desc;
  @IdRes public static final int tv_transfer_request_time = R.id.tv_transfer_request_time;
  @IdRes public static final int tv_transfer_status = R.id.tv_transfer_status;
  @IdRes public static final int tv_transfer_to_another = R.id.tv_transfer_to_another;
  @IdRes public static final int tv_transferred_info = R.id.tv_transferred_info;
  @IdRes public static final int tv_transferring_order = R.id.tv_transferring_order;
  @IdRes public static final int tv_trip_earning = R.id.tv_trip_earning;
  @IdRes public static final int tv_trip_earning_hint = R.id.tv_trip_earning_hint;
  @IdRes public static final int tv_trip_id = R.id.tv_trip_id;
  @IdRes public static final int tv_trip_id_hint = R.id.tv_trip_id_hint;
  @IdRes public static final int tv_try_now = R.id.tv_try_now;
  @IdRes public static final int tv_type = R.id.tv_type;
  @IdRes public static final int tv_unread_msg = R.id.tv_unread_msg;
  @IdRes public static final int tv_update = R.id.tv_update;
  @IdRes public static final int tv_update_info = R.id.tv_update_info;
  @IdRes public static final int tv_update_later = R.id.tv_update_later;
  @IdRes public static final int tv_update_now = R.id.tv_update_now;
  @IdRes public static final int tv_update_time = R.id.tv_update_time;
  @IdRes public static final int tv_upload_progress = R.id.tv_upload_progress;
  @IdRes public static final int tv_uploading = R.id.tv_uploading;
  @IdRes public static final int tv_urgent = R.id.tv_urgent;
  @IdRes public static final int tv_urgent_left_time = R.id.tv_urgent_left_time;
  @IdRes public static final int tv_url = R.id.tv_url;
  @IdRes public static final int tv_url_link = R.id.tv_url_link;
  @IdRes public static final int tv_version = R.id.tv_version;
  @IdRes public static final int tv_version_size = R.id.tv_version_size;
  @IdRes public static final int tv_view_detail = R.id.tv_view_detail;
  @IdRes public static final int tv_vn_mutual_check_tag = R.id.tv_vn_mutual_check_tag;
  @IdRes public static final int tv_week_day = R.id.tv_week_day;
  @IdRes public static final int tv_weight_info = R.id.tv_weight_info;
  @IdRes public static final int tv_weight_label = R.id.tv_weight_label;
  @IdRes public static final int tv_weight_unit = R.id.tv_weight_unit;
  /**
   * The tx_ and txt_ prefixes must match the declared resource names exactly. Bringing them in
   * line with tv_ means renaming the resource and every layout that uses it.
   */
  @IdRes public static final int tx_select_env_hint = R.id.tx_select_env_hint;
  @IdRes public static final int txt_buyer_addr = R.id.txt_buyer_addr;
  @IdRes public static final int txt_buyer_name = R.id.txt_buyer_name;
  @IdRes public static final int txt_buyer_phone = R.id.txt_buyer_phone;
  @IdRes public static final int txt_message = R.id.txt_message;
  @IdRes public static final int txt_order_id = R.id.txt_order_id;
  @IdRes public static final int txt_order_sequence = R.id.txt_order_sequence;
  @IdRes public static final int txt_order_sequence_delivery = R.id.txt_order_sequence_delivery;
  @IdRes public static final int txt_pay = R.id.txt_pay;
  @IdRes public static final int txt_phone = R.id.txt_phone;
  @IdRes public static final int txt_title = R.id.txt_title;
  /**
   * An R.id field is generated both for android:id in layouts and for each enum or flag name
   * declared for an attribute. A constant in this stretch therefore does not show that any view
   * carries that id. Its int is also unrelated to the value an attribute enum takes in XML.
   */
  @IdRes public static final int unchecked = R.id.unchecked;
  @IdRes public static final int uniform = R.id.uniform;
  @IdRes public static final int unlabeled = R.id.unlabeled;
  @IdRes public static final int unregister = R.id.unregister;
  @IdRes public static final int up = R.id.up;
  @IdRes public static final int useLogo = R.id.useLogo;
  @IdRes public static final int use_height = R.id.use_height;
  @IdRes public static final int use_padding_top = R.id.use_padding_top;
  @IdRes public static final int v_indicator = R.id.v_indicator;
  @IdRes public static final int v_line1 = R.id.v_line1;
  @IdRes public static final int vertical = R.id.vertical;
  @IdRes public static final int vertical_divider = R.id.vertical_divider;
  @IdRes public static final int vertical_guideline = R.id.vertical_guideline;
  @IdRes public static final int vertical_line = R.id.vertical_line;
  @IdRes public static final int vertical_style = R.id.vertical_style;
  @IdRes public static final int video = R.id.video;
  @IdRes public static final int video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;
  @IdRes public static final int video_divider = R.id.video_divider;
  @IdRes public static final int viewFilterMask = R.id.viewFilterMask;
  @IdRes public static final int view_bg = R.id.view_bg;
  @IdRes public static final int view_bottom_bg = R.id.view_bottom_bg;
  @IdRes public static final int view_bubble = R.id.view_bubble;
  @IdRes public static final int view_buyer_dot = R.id.view_buyer_dot;
  /**
   * Each pair of names with and without a trailing 2 (view_buyer_dot2 and view_seller_dot2 below)
   * refers to two ids, so the two dots are addressed separately.
   */
  @IdRes public static final int view_buyer_dot2 = R.id.view_buyer_dot2;
  @IdRes public static final int view_compare = R.id.view_compare;
  @IdRes public static final int view_divider = R.id.view_divider;
  @IdRes public static final int view_divider_one = R.id.view_divider_one;
  @IdRes public static final int view_divider_two = R.id.view_divider_two;
  @IdRes public static final int view_dot = R.id.view_dot;
  @IdRes public static final int view_dot_bg = R.id.view_dot_bg;
  @IdRes public static final int view_finder = R.id.view_finder;
  @IdRes public static final int view_header_bg = R.id.view_header_bg;
  @IdRes public static final int view_index_dot = R.id.view_index_dot;
  @IdRes public static final int view_input_mask = R.id.view_input_mask;
  @IdRes public static final int view_list_header_bg = R.id.view_list_header_bg;
  @IdRes public static final int view_mask = R.id.view_mask;
  @IdRes public static final int view_offset_helper = R.id.view_offset_helper;
  @IdRes public static final int view_order_bg = R.id.view_order_bg;
  @IdRes public static final int view_pager = R.id.view_pager;
  @IdRes public static final int view_prefix_divider = R.id.view_prefix_divider;
  @IdRes public static final int view_progress = R.id.view_progress;
  @IdRes public static final int view_red_dot = R.id.view_red_dot;
  @IdRes public static final int view_seller_dot = R.id.view_seller_dot;
  @IdRes public static final int view_seller_dot2 = R.id.view_seller_dot2;
  @IdRes public static final int view_shadow = R.id.view_shadow;
  @IdRes public static final int view_sign = R.id.view_sign;
  /**
   * The four small-arrow ids are independent. Code that walks them in a loop has to list all four
   * constants, because resource ids are not guaranteed to be consecutive.
   */
  @IdRes public static final int view_small_arrow1 = R.id.view_small_arrow1;
  @IdRes public static final int view_small_arrow2 = R.id.view_small_arrow2;
  @IdRes public static final int view_small_arrow3 = R.id.view_small_arrow3;
  @IdRes public static final int view_small_arrow4 = R.id.view_small_arrow4;
  @IdRes public static final int view_status_bg = R.id.view_status_bg;
  /**
   * If these ids name ViewStub elements, findViewById with them returns null once the stub has
   * been inflated. At that point the stub has left the hierarchy and the inflated view carries its
   * own id.
   */
  @IdRes public static final int view_stub_guide_accept_order = R.id.view_stub_guide_accept_order;
  @IdRes public static final int view_stub_guide_best_route = R.id.view_stub_guide_best_route;
  @IdRes public static final int view_stub_guide_route_sequence = R.id.view_stub_guide_route_sequence;
  @IdRes public static final int view_stub_p2p_stub_guide_heat_map_map = R.id.view_stub_p2p_stub_guide_heat_map_map;
  @IdRes public static final int view_stub_p2p_stub_guide_heat_map_order_density = R.id.view_stub_p2p_stub_guide_heat_map_order_density;
  @IdRes public static final int view_title_divider = R.id.view_title_divider;
  @IdRes public static final int view_top_bg = R.id.view_top_bg;
  @IdRes public static final int view_transparent = R.id.view_transparent;
  /**
   * These three names match the View tag keys that AndroidX ViewTree owners use to store and look
   * up the lifecycle, saved-state registry and view-model store owner. Calling setTag on a view
   * with one of these ids replaces the owner stored there. Later lookups on that view and its
   * children would then find the replaced object.
   */
  @IdRes public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
  @IdRes public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
  @IdRes public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
  @IdRes public static final int visible = R.id.visible;
  @IdRes public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
  @IdRes public static final int vp_express = R.id.vp_express;
  @IdRes public static final int vp_month = R.id.vp_month;
  @IdRes public static final int vp_week = R.id.vp_week;
  /**
   * webView and webview differ only in letter case. Java and the resource system treat them as two
   * separate ids, so findViewById with one never returns a view declared with the other.
   */
  @IdRes public static final int webView = R.id.webView;
  @IdRes public static final int webview = R.id.webview;
  @IdRes public static final int wednesday = R.id.wednesday;
  @IdRes public static final int when_playing = R.id.when_playing;
  @IdRes public static final int wide = R.id.wide;
  @IdRes public static final int window = R.id.window;
  @IdRes public static final int withText = R.id.withText;
  @IdRes public static final int withinBounds = R.id.withinBounds;
  @IdRes public static final int wrap = R.id.wrap;
  @IdRes public static final int wrap_content = R.id.wrap_content;
  @IdRes public static final int wrap_reverse = R.id.wrap_reverse;
  /**
   * The wv_ entries from year to second are six separate ids. As with the arrows above, their ints
   * carry no order that would allow computing one from another.
   */
  @IdRes public static final int wv_day = R.id.wv_day;
  @IdRes public static final int wv_hour = R.id.wv_hour;
  @IdRes public static final int wv_min = R.id.wv_min;
  @IdRes public static final int wv_month = R.id.wv_month;
  @IdRes public static final int wv_second = R.id.wv_second;
  @IdRes public static final int wv_year = R.id.wv_year;
  @IdRes public static final int zero_corner_chip = R.id.zero_corner_chip;
  @IdRes public static final int zoom = R.id.zoom;

  @IdRes public static final int zxingview = R.id.zxingview;
}

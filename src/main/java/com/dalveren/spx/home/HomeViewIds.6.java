package com.dalveren.spx.home;

/**
 * Holds one int per view id, each copied from the R.id field of the same name, so code can refer
 * to these ids through HomeViewIds instead of R.id. Every value is just the value of its R.id
 * field. The class declares no methods and keeps no state beyond these fields.
 */
public final class HomeViewIds {

  /**
   * Rule for every line below: the constant's name is spelled exactly as its R.id field, and
   * renaming either side breaks compilation. Each constant is a compile-time constant, usable as a
   * switch case label, only if its R.id field is itself a final constant. Otherwise it is an
   * ordinary static field set when the class initializes. The numbers are assigned when resources
   * are built and may differ from one build to the next, so they are not meant to be saved and
   * read back later.
   */
  public static final int tv_pickup_task_id = R.id.tv_pickup_task_id;
  public static final int tv_pickup_tour_guide_title = R.id.tv_pickup_tour_guide_title;
  public static final int tv_plate_number_hint = R.id.tv_plate_number_hint;
  public static final int tv_plate_number_value = R.id.tv_plate_number_value;
  public static final int tv_pnr_pending_tickets = R.id.tv_pnr_pending_tickets;
  public static final int tv_pod_status = R.id.tv_pod_status;
  public static final int tv_points = R.id.tv_points;
  public static final int tv_points_hint = R.id.tv_points_hint;
  public static final int tv_portrait_desc = R.id.tv_portrait_desc;
  public static final int tv_portrait_desc_red_dot = R.id.tv_portrait_desc_red_dot;
  public static final int tv_positive = R.id.tv_positive;
  public static final int tv_post_drive_report = R.id.tv_post_drive_report;
  public static final int tv_pre_drive_report = R.id.tv_pre_drive_report;
  public static final int tv_pre_metric_desc = R.id.tv_pre_metric_desc;
  public static final int tv_pre_metric_title = R.id.tv_pre_metric_title;
  public static final int tv_prev_tag = R.id.tv_prev_tag;
  public static final int tv_previous = R.id.tv_previous;
  public static final int tv_print = R.id.tv_print;
  public static final int tv_print_mode = R.id.tv_print_mode;
  public static final int tv_privacy_policy = R.id.tv_privacy_policy;
  public static final int tv_product_detail = R.id.tv_product_detail;
  public static final int tv_product_detail_title = R.id.tv_product_detail_title;
  public static final int tv_profile_context = R.id.tv_profile_context;
  public static final int tv_profile_title = R.id.tv_profile_title;
  public static final int tv_progress = R.id.tv_progress;
  public static final int tv_prompt = R.id.tv_prompt;
  public static final int tv_proof_count = R.id.tv_proof_count;
  public static final int tv_pup_name = R.id.tv_pup_name;
  public static final int tv_qrcode_hint = R.id.tv_qrcode_hint;
  public static final int tv_question = R.id.tv_question;
  public static final int tv_quick_input = R.id.tv_quick_input;
  public static final int tv_rating = R.id.tv_rating;
  public static final int tv_ratio_desc = R.id.tv_ratio_desc;
  public static final int tv_ratio_title = R.id.tv_ratio_title;
  public static final int tv_receive_time = R.id.tv_receive_time;
  public static final int tv_receive_title = R.id.tv_receive_title;
  public static final int tv_receiver_address = R.id.tv_receiver_address;
  public static final int tv_receiver_id = R.id.tv_receiver_id;
  public static final int tv_receiver_info_label = R.id.tv_receiver_info_label;
  public static final int tv_receiver_name = R.id.tv_receiver_name;
  public static final int tv_receiver_phone = R.id.tv_receiver_phone;
  public static final int tv_receiver_remark = R.id.tv_receiver_remark;
  public static final int tv_receiver_remark_operation = R.id.tv_receiver_remark_operation;
  public static final int tv_receiver_remark_tag = R.id.tv_receiver_remark_tag;
  public static final int tv_receiver_show_operation = R.id.tv_receiver_show_operation;
  public static final int tv_receiver_signature = R.id.tv_receiver_signature;
  public static final int tv_recent_results = R.id.tv_recent_results;
  public static final int tv_recent_search = R.id.tv_recent_search;
  public static final int tv_receptionist_tag = R.id.tv_receptionist_tag;
  public static final int tv_recipient_document = R.id.tv_recipient_document;
  public static final int tv_recipient_document_title = R.id.tv_recipient_document_title;
  public static final int tv_recipient_name = R.id.tv_recipient_name;
  public static final int tv_recipient_name_desc = R.id.tv_recipient_name_desc;
  public static final int tv_recipient_name_title = R.id.tv_recipient_name_title;
  public static final int tv_recipient_type = R.id.tv_recipient_type;
  public static final int tv_recipient_type_content = R.id.tv_recipient_type_content;
  public static final int tv_recipient_type_desc = R.id.tv_recipient_type_desc;
  public static final int tv_recipient_type_no_one = R.id.tv_recipient_type_no_one;
  public static final int tv_recipient_type_required_mark = R.id.tv_recipient_type_required_mark;
  public static final int tv_recipient_type_title = R.id.tv_recipient_type_title;
  public static final int tv_recommend = R.id.tv_recommend;
  public static final int tv_recommend_address = R.id.tv_recommend_address;
  public static final int tv_recommend_address_label = R.id.tv_recommend_address_label;
  public static final int tv_recorded_video_length = R.id.tv_recorded_video_length;
  public static final int tv_recorded_video_shooting_time = R.id.tv_recorded_video_shooting_time;
  public static final int tv_recorded_video_title = R.id.tv_recorded_video_title;
  public static final int tv_red_dot = R.id.tv_red_dot;
  public static final int tv_redeliver = R.id.tv_redeliver;
  public static final int tv_refresh_fail_hint = R.id.tv_refresh_fail_hint;
  public static final int tv_region = R.id.tv_region;
  public static final int tv_reject = R.id.tv_reject;
  /**
   * tv_reject_reason, tv_rejected_reason and tv_rejection_reason are three separate ids. Looking a
   * view up with the wrong one finds a different view, or none if that id is not in the inflated
   * layout.
   */
  public static final int tv_reject_reason = R.id.tv_reject_reason;
  public static final int tv_reject_reason_count = R.id.tv_reject_reason_count;
  public static final int tv_reject_time = R.id.tv_reject_time;
  public static final int tv_rejected_reason = R.id.tv_rejected_reason;
  public static final int tv_rejection_reason = R.id.tv_rejection_reason;
  public static final int tv_reload = R.id.tv_reload;
  public static final int tv_reload_hint = R.id.tv_reload_hint;
  public static final int tv_remaining_count = R.id.tv_remaining_count;
  public static final int tv_remaining_hint = R.id.tv_remaining_hint;
  public static final int tv_remark = R.id.tv_remark;
  public static final int tv_remark_count = R.id.tv_remark_count;
  public static final int tv_remark_country_language = R.id.tv_remark_country_language;
  public static final int tv_remark_en = R.id.tv_remark_en;
  public static final int tv_remark_hint = R.id.tv_remark_hint;
  public static final int tv_remark_point = R.id.tv_remark_point;
  public static final int tv_remark_required_mark = R.id.tv_remark_required_mark;
  public static final int tv_remark_tip = R.id.tv_remark_tip;
  public static final int tv_reminder = R.id.tv_reminder;
  public static final int tv_reply_count = R.id.tv_reply_count;
  public static final int tv_report_history = R.id.tv_report_history;
  public static final int tv_report_link = R.id.tv_report_link;
  public static final int tv_report_type_value = R.id.tv_report_type_value;
  public static final int tv_reschedule_tag = R.id.tv_reschedule_tag;
  public static final int tv_reschedule_time = R.id.tv_reschedule_time;
  public static final int tv_reset = R.id.tv_reset;
  public static final int tv_reset_hint = R.id.tv_reset_hint;
  public static final int tv_reshoot = R.id.tv_reshoot;
  public static final int tv_result = R.id.tv_result;
  public static final int tv_result_header = R.id.tv_result_header;
  public static final int tv_retry = R.id.tv_retry;
  public static final int tv_return_order = R.id.tv_return_order;
  public static final int tv_return_order_hint = R.id.tv_return_order_hint;
  public static final int tv_return_proof_hint = R.id.tv_return_proof_hint;
  public static final int tv_return_tag = R.id.tv_return_tag;
  public static final int tv_review_contract_tips = R.id.tv_review_contract_tips;
  public static final int tv_right = R.id.tv_right;
  public static final int tv_right_hint = R.id.tv_right_hint;
  public static final int tv_role = R.id.tv_role;
  public static final int tv_route_action = R.id.tv_route_action;
  public static final int tv_route_generating = R.id.tv_route_generating;
  public static final int tv_rsf_tag = R.id.tv_rsf_tag;
  public static final int tv_save_image = R.id.tv_save_image;
  public static final int tv_scan = R.id.tv_scan;
  public static final int tv_scan_desc = R.id.tv_scan_desc;
  public static final int tv_scan_desc_with_appbar_stick_top = R.id.tv_scan_desc_with_appbar_stick_top;
  public static final int tv_scan_hint = R.id.tv_scan_hint;
  public static final int tv_scan_info = R.id.tv_scan_info;
  public static final int tv_scan_result_flag = R.id.tv_scan_result_flag;
  public static final int tv_scan_time = R.id.tv_scan_time;
  public static final int tv_scan_tip = R.id.tv_scan_tip;
  public static final int tv_scanned_count = R.id.tv_scanned_count;
  public static final int tv_scanner_label = R.id.tv_scanner_label;
  public static final int tv_search_key = R.id.tv_search_key;
  public static final int tv_search_result = R.id.tv_search_result;
  public static final int tv_see_more = R.id.tv_see_more;
  public static final int tv_select = R.id.tv_select;
  public static final int tv_select_all = R.id.tv_select_all;
  public static final int tv_select_date_tips = R.id.tv_select_date_tips;
  public static final int tv_select_number = R.id.tv_select_number;
  public static final int tv_selected = R.id.tv_selected;
  public static final int tv_selected_date = R.id.tv_selected_date;
  public static final int tv_seller_address = R.id.tv_seller_address;
  public static final int tv_seller_distance = R.id.tv_seller_distance;
  public static final int tv_seller_info_label = R.id.tv_seller_info_label;
  public static final int tv_seller_name = R.id.tv_seller_name;
  public static final int tv_seller_name_tag = R.id.tv_seller_name_tag;
  public static final int tv_sender = R.id.tv_sender;
  public static final int tv_sender_name_required_mark = R.id.tv_sender_name_required_mark;
  public static final int tv_sender_name_tip = R.id.tv_sender_name_tip;
  public static final int tv_sequence = R.id.tv_sequence;
  public static final int tv_set_current_hint = R.id.tv_set_current_hint;
  public static final int tv_set_pin = R.id.tv_set_pin;
  public static final int tv_set_scheduled_hint = R.id.tv_set_scheduled_hint;
  public static final int tv_settle_tip = R.id.tv_settle_tip;
  public static final int tv_settlement_method = R.id.tv_settlement_method;
  public static final int tv_share = R.id.tv_share;
  public static final int tv_shift = R.id.tv_shift;
  public static final int tv_shift_hint = R.id.tv_shift_hint;
  public static final int tv_shoottime = R.id.tv_shoottime;
  public static final int tv_shop_preferred_pickup_time = R.id.tv_shop_preferred_pickup_time;
  public static final int tv_shop_preferred_pickup_time_desc = R.id.tv_shop_preferred_pickup_time_desc;
  public static final int tv_shop_preferred_pickup_time_tip = R.id.tv_shop_preferred_pickup_time_tip;
  public static final int tv_shopeepay = R.id.tv_shopeepay;
  public static final int tv_show_gms_tip = R.id.tv_show_gms_tip;
  public static final int tv_single_delivery = R.id.tv_single_delivery;
  public static final int tv_single_order_id = R.id.tv_single_order_id;
  public static final int tv_skip = R.id.tv_skip;
  public static final int tv_sku_count = R.id.tv_sku_count;
  public static final int tv_sku_name = R.id.tv_sku_name;
  public static final int tv_sla_time = R.id.tv_sla_time;
  public static final int tv_slot_end_time = R.id.tv_slot_end_time;
  public static final int tv_slot_hint = R.id.tv_slot_hint;
  public static final int tv_slot_start_time = R.id.tv_slot_start_time;
  public static final int tv_slot_title = R.id.tv_slot_title;
  public static final int tv_snippet = R.id.tv_snippet;
  public static final int tv_sp_at_prompt = R.id.tv_sp_at_prompt;
  public static final int tv_sp_name_with_num = R.id.tv_sp_name_with_num;
  public static final int tv_sp_operating_hours = R.id.tv_sp_operating_hours;
  public static final int tv_sp_operating_hours_range = R.id.tv_sp_operating_hours_range;
  public static final int tv_sp_order_prompt = R.id.tv_sp_order_prompt;
  public static final int tv_sp_tag = R.id.tv_sp_tag;
  public static final int tv_spx_tn = R.id.tv_spx_tn;
  public static final int tv_spx_tn_hint = R.id.tv_spx_tn_hint;
  public static final int tv_start_date = R.id.tv_start_date;
  public static final int tv_start_rg_date = R.id.tv_start_rg_date;
  public static final int tv_station = R.id.tv_station;
  public static final int tv_station_name = R.id.tv_station_name;
  public static final int tv_station_name_label = R.id.tv_station_name_label;
  public static final int tv_station_sequence = R.id.tv_station_sequence;
  public static final int tv_status = R.id.tv_status;
  /**
   * tv_status2 sorts before tv_status_confirm because '2' (50) is lower than '_' (95). tv_status
   * itself comes first as the shorter prefix.
   */
  public static final int tv_status2 = R.id.tv_status2;
  public static final int tv_status_confirm = R.id.tv_status_confirm;
  public static final int tv_status_header = R.id.tv_status_header;
  public static final int tv_status_hint = R.id.tv_status_hint;
  public static final int tv_status_message = R.id.tv_status_message;
  public static final int tv_status_tag = R.id.tv_status_tag;
  public static final int tv_status_title = R.id.tv_status_title;
  public static final int tv_sub_type = R.id.tv_sub_type;
  public static final int tv_submit = R.id.tv_submit;
  public static final int tv_submit_time = R.id.tv_submit_time;
  public static final int tv_subtitle1 = R.id.tv_subtitle1;
  public static final int tv_subtitle2 = R.id.tv_subtitle2;
  public static final int tv_success_order_tip = R.id.tv_success_order_tip;
  public static final int tv_suggestion_hub = R.id.tv_suggestion_hub;
  public static final int tv_summary = R.id.tv_summary;
  public static final int tv_summary_tip = R.id.tv_summary_tip;
  public static final int tv_support_team_label = R.id.tv_support_team_label;
  public static final int tv_suspend_hint = R.id.tv_suspend_hint;
  public static final int tv_switch_to_shopee_pay = R.id.tv_switch_to_shopee_pay;
  public static final int tv_tab_item = R.id.tv_tab_item;
  public static final int tv_tab_title = R.id.tv_tab_title;
  public static final int tv_tag = R.id.tv_tag;
  public static final int tv_tag_transfer = R.id.tv_tag_transfer;
  public static final int tv_take_photo_tip = R.id.tv_take_photo_tip;
  public static final int tv_take_video = R.id.tv_take_video;
  public static final int tv_target_group = R.id.tv_target_group;
  public static final int tv_target_progress = R.id.tv_target_progress;
  public static final int tv_task_description = R.id.tv_task_description;
  public static final int tv_task_detail = R.id.tv_task_detail;
  public static final int tv_task_id_tag = R.id.tv_task_id_tag;
  public static final int tv_task_name = R.id.tv_task_name;
  public static final int tv_task_number = R.id.tv_task_number;
  public static final int tv_technical_info = R.id.tv_technical_info;
  public static final int tv_template_title = R.id.tv_template_title;
  public static final int tv_test_confirm = R.id.tv_test_confirm;
  public static final int tv_test_status = R.id.tv_test_status;
  public static final int tv_test_status_hint = R.id.tv_test_status_hint;
  public static final int tv_text = R.id.tv_text;
  public static final int tv_third_text = R.id.tv_third_text;
  public static final int tv_ticket_id = R.id.tv_ticket_id;
  public static final int tv_ticket_id_title = R.id.tv_ticket_id_title;
  public static final int tv_ticket_info = R.id.tv_ticket_info;
  public static final int tv_ticket_progress_date = R.id.tv_ticket_progress_date;
  public static final int tv_ticket_progress_desc = R.id.tv_ticket_progress_desc;
  public static final int tv_ticket_progress_hour = R.id.tv_ticket_progress_hour;
  public static final int tv_ticket_progress_title = R.id.tv_ticket_progress_title;
  public static final int tv_ticket_reply_message = R.id.tv_ticket_reply_message;
  public static final int tv_ticket_result = R.id.tv_ticket_result;
  public static final int tv_tier_describe = R.id.tv_tier_describe;
  public static final int tv_time = R.id.tv_time;
  public static final int tv_time_label = R.id.tv_time_label;
  public static final int tv_time_prefix = R.id.tv_time_prefix;
  public static final int tv_time_selected = R.id.tv_time_selected;
  /**
   * tv_tip and tv_tips are two distinct ids, as are tv_tip_title and tv_tips_title just below. The
   * trailing 's' is part of the name, not a plural alias.
   */
  public static final int tv_tip = R.id.tv_tip;
  public static final int tv_tip_title = R.id.tv_tip_title;
  public static final int tv_tips = R.id.tv_tips;
  public static final int tv_tips_title = R.id.tv_tips_title;
  public static final int tv_title = R.id.tv_title;
  /**
   * The digit-suffixed titles tv_title0 to tv_title3 sit between tv_title and tv_title_amount,
   * again because digits sort before '_'.
   */
  public static final int tv_title0 = R.id.tv_title0;
  public static final int tv_title1 = R.id.tv_title1;
  public static final int tv_title2 = R.id.tv_title2;
  public static final int tv_title3 = R.id.tv_title3;
  public static final int tv_title_amount = R.id.tv_title_amount;
  public static final int tv_title_cpf = R.id.tv_title_cpf;
  public static final int tv_title_mark = R.id.tv_title_mark;
  public static final int tv_title_proof = R.id.tv_title_proof;
  public static final int tv_title_reason = R.id.tv_title_reason;
  public static final int tv_title_recorded_video_shooting_time = R.id.tv_title_recorded_video_shooting_time;
  public static final int tv_title_red_dot = R.id.tv_title_red_dot;
  public static final int tv_title_remark = R.id.tv_title_remark;
  public static final int tv_to_desc = R.id.tv_to_desc;
  public static final int tv_to_destination = R.id.tv_to_destination;
  public static final int tv_to_destination_hint = R.id.tv_to_destination_hint;
  public static final int tv_to_load_hint = R.id.tv_to_load_hint;
  public static final int tv_to_number = R.id.tv_to_number;
  public static final int tv_to_order_count = R.id.tv_to_order_count;
  public static final int tv_to_order_count_hint = R.id.tv_to_order_count_hint;
  public static final int tv_total = R.id.tv_total;
  public static final int tv_total_amount = R.id.tv_total_amount;
  public static final int tv_total_amount_hint = R.id.tv_total_amount_hint;
  public static final int tv_total_amount_tip = R.id.tv_total_amount_tip;
  public static final int tv_total_amount_title = R.id.tv_total_amount_title;
  public static final int tv_total_cod = R.id.tv_total_cod;
  public static final int tv_total_cod_amount = R.id.tv_total_cod_amount;
  public static final int tv_total_cod_amount_hint = R.id.tv_total_cod_amount_hint;
  public static final int tv_total_fee_amount = R.id.tv_total_fee_amount;
  public static final int tv_total_order_count = R.id.tv_total_order_count;
  public static final int tv_total_orders = R.id.tv_total_orders;
  public static final int tv_total_orders_desc = R.id.tv_total_orders_desc;
  public static final int tv_total_pending_incentive = R.id.tv_total_pending_incentive;
  public static final int tv_total_pending_incentive_hint = R.id.tv_total_pending_incentive_hint;
  public static final int tv_total_prefix = R.id.tv_total_prefix;
  public static final int tv_total_ship = R.id.tv_total_ship;
  public static final int tv_total_ship_fee_later = R.id.tv_total_ship_fee_later;
  public static final int tv_total_ship_fee_pay = R.id.tv_total_ship_fee_pay;
  public static final int tv_total_ship_fee_pay_unit = R.id.tv_total_ship_fee_pay_unit;
  public static final int tv_total_ship_orders = R.id.tv_total_ship_orders;
  public static final int tv_total_tip = R.id.tv_total_tip;
  public static final int tv_transaction = R.id.tv_transaction;
  public static final int tv_transaction_id = R.id.tv_transaction_id;
  public static final int tv_transaction_id_content = R.id.tv_transaction_id_content;
  public static final int tv_transaction_id_hint = R.id.tv_transaction_id_hint;
  public static final int tv_transaction_time = R.id.tv_transaction_time;
  public static final int tv_transaction_time_content = R.id.tv_transaction_time_content;
  public static final int tv_transaction_time_hint = R.id.tv_transaction_time_hint;
  public static final int tv_transfer = R.id.tv_transfer;
  public static final int tv_transfer_order_address = R.id.tv_transfer_order_address;
  public static final int tv_transfer_order_id = R.id.tv_transfer_order_id;
  public static final int tv_transfer_order_num = R.id.tv_transfer_order_num;
  public static final int tv_transfer_order_status = R.id.tv_transfer_order_status;
  public static final int tv_transfer_reason = R.id.tv_transfer_reason;
  public static final int tv_transfer_receive_time = R.id.tv_transfer_receive_time;
  public static final int tv_transfer_receive_time_desc = R.id.tv_transfer_receive_time_desc;
  public static final int tv_transfer_receiver = R.id.tv_transfer_receiver;
  public static final int tv_transfer_receiver_desc = R.id.tv_transfer_receiver_desc;
  public static final int tv_transfer_request_time = R.id.tv_transfer_request_time;
  public static final int tv_transfer_status = R.id.tv_transfer_status;
  public static final int tv_transfer_to_another = R.id.tv_transfer_to_another;
  public static final int tv_transferred_info = R.id.tv_transferred_info;
  public static final int tv_transferring_order = R.id.tv_transferring_order;
  public static final int tv_trip_assigned_date = R.id.tv_trip_assigned_date;
  public static final int tv_trip_detail = R.id.tv_trip_detail;
  public static final int tv_trip_earning = R.id.tv_trip_earning;
  public static final int tv_trip_earning_hint = R.id.tv_trip_earning_hint;
  public static final int tv_trip_id = R.id.tv_trip_id;
  public static final int tv_trip_id_hint = R.id.tv_trip_id_hint;
  public static final int tv_trip_number = R.id.tv_trip_number;
  public static final int tv_trip_type_tag = R.id.tv_trip_type_tag;
  public static final int tv_try_now = R.id.tv_try_now;
  public static final int tv_type = R.id.tv_type;
  public static final int tv_unhelpful = R.id.tv_unhelpful;
  public static final int tv_unit = R.id.tv_unit;
  public static final int tv_unread_msg = R.id.tv_unread_msg;
  public static final int tv_update = R.id.tv_update;
  public static final int tv_update_info = R.id.tv_update_info;
  public static final int tv_update_later = R.id.tv_update_later;
  public static final int tv_update_now = R.id.tv_update_now;
  public static final int tv_update_time = R.id.tv_update_time;
  public static final int tv_upload_pdf = R.id.tv_upload_pdf;
  public static final int tv_upload_progress = R.id.tv_upload_progress;
  public static final int tv_uploading = R.id.tv_uploading;
  public static final int tv_urgent = R.id.tv_urgent;
  public static final int tv_urgent_left_time = R.id.tv_urgent_left_time;
  public static final int tv_url = R.id.tv_url;
  public static final int tv_url_link = R.id.tv_url_link;
  public static final int tv_user_guide = R.id.tv_user_guide;
  public static final int tv_user_guide_arrow = R.id.tv_user_guide_arrow;
  public static final int tv_user_guide_label = R.id.tv_user_guide_label;
  public static final int tv_vaccination_confirm = R.id.tv_vaccination_confirm;
  public static final int tv_vaccination_status = R.id.tv_vaccination_status;
  public static final int tv_vaccination_status_hint = R.id.tv_vaccination_status_hint;
  public static final int tv_value = R.id.tv_value;
  public static final int tv_version = R.id.tv_version;
  public static final int tv_version_size = R.id.tv_version_size;
  public static final int tv_view_all = R.id.tv_view_all;
  /**
   * tv_view_detail and tv_view_details are separate ids that differ only by the final 's'.
   * Swapping them silently targets the other view.
   */
  public static final int tv_view_detail = R.id.tv_view_detail;
  public static final int tv_view_details = R.id.tv_view_details;
  public static final int tv_vn_mutual_check_tag = R.id.tv_vn_mutual_check_tag;
  public static final int tv_warning = R.id.tv_warning;
  public static final int tv_week_day = R.id.tv_week_day;
  public static final int tv_week_day_name = R.id.tv_week_day_name;
  public static final int tv_weight_info = R.id.tv_weight_info;
  public static final int tv_weight_label = R.id.tv_weight_label;
  public static final int tv_weight_unit = R.id.tv_weight_unit;
  public static final int tv_withdraw = R.id.tv_withdraw;
  public static final int tv_within_range = R.id.tv_within_range;
  public static final int tv_year_entitled = R.id.tv_year_entitled;
  public static final int tx_select_env_hint = R.id.tx_select_env_hint;
  public static final int txt_buyer_addr = R.id.txt_buyer_addr;
  public static final int txt_buyer_name = R.id.txt_buyer_name;
  public static final int txt_buyer_phone = R.id.txt_buyer_phone;
  public static final int txt_message = R.id.txt_message;
  public static final int txt_order_id = R.id.txt_order_id;
  public static final int txt_order_sequence = R.id.txt_order_sequence;
  public static final int txt_order_sequence_delivery = R.id.txt_order_sequence_delivery;
  public static final int txt_pay = R.id.txt_pay;
  public static final int txt_phone = R.id.txt_phone;
  public static final int txt_title = R.id.txt_title;
  public static final int unchecked = R.id.unchecked;
  public static final int uniform = R.id.uniform;
  public static final int unit = R.id.unit;
  public static final int unlabeled = R.id.unlabeled;
  public static final int unregister = R.id.unregister;
  public static final int up = R.id.up;
  /**
   * useLogo comes before use_height because 'L' (76) sorts below '_' (95). Mixed-case names
   * therefore appear ahead of their underscored neighbours.
   */
  public static final int useLogo = R.id.useLogo;
  public static final int use_height = R.id.use_height;
  public static final int use_padding_top = R.id.use_padding_top;
  public static final int v_indicator = R.id.v_indicator;
  public static final int v_line1 = R.id.v_line1;
  public static final int vaccination_first_picker = R.id.vaccination_first_picker;
  public static final int vaccination_second_picker = R.id.vaccination_second_picker;
  public static final int value = R.id.value;
  public static final int vertical = R.id.vertical;
  public static final int vertical_divider = R.id.vertical_divider;
  public static final int vertical_guideline = R.id.vertical_guideline;
  public static final int vertical_line = R.id.vertical_line;
  public static final int vertical_style = R.id.vertical_style;
  public static final int video = R.id.video;
  public static final int video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;
  public static final int video_divider = R.id.video_divider;
  /**
   * viewFilterMask sorts ahead of every view_ entry, since 'F' (70) is lower than '_' (95).
   */
  public static final int viewFilterMask = R.id.viewFilterMask;
  public static final int view_allowance_mark = R.id.view_allowance_mark;
  public static final int view_bg = R.id.view_bg;
  public static final int view_bonus_mark = R.id.view_bonus_mark;
  public static final int view_bottom_bg = R.id.view_bottom_bg;
  public static final int view_bubble = R.id.view_bubble;
  public static final int view_buyer_dot = R.id.view_buyer_dot;
  public static final int view_buyer_dot2 = R.id.view_buyer_dot2;
  public static final int view_compare = R.id.view_compare;
  public static final int view_divider = R.id.view_divider;
  public static final int view_divider_one = R.id.view_divider_one;
  public static final int view_divider_two = R.id.view_divider_two;
  public static final int view_dot = R.id.view_dot;
  public static final int view_dot_bg = R.id.view_dot_bg;
  public static final int view_driver_function = R.id.view_driver_function;
  public static final int view_finder = R.id.view_finder;
  public static final int view_header_bg = R.id.view_header_bg;
  public static final int view_incentive_mark = R.id.view_incentive_mark;
  public static final int view_index_dot = R.id.view_index_dot;
  public static final int view_input_mask = R.id.view_input_mask;
  public static final int view_list_header_bg = R.id.view_list_header_bg;
  public static final int view_mask = R.id.view_mask;
  public static final int view_offset_helper = R.id.view_offset_helper;
  public static final int view_order_bg = R.id.view_order_bg;
  public static final int view_pager = R.id.view_pager;
  public static final int view_post = R.id.view_post;
  public static final int view_pre = R.id.view_pre;
  public static final int view_prefix_divider = R.id.view_prefix_divider;
  public static final int view_progress = R.id.view_progress;
  public static final int view_red_dot = R.id.view_red_dot;
  public static final int view_seller_dot = R.id.view_seller_dot;
  public static final int view_seller_dot2 = R.id.view_seller_dot2;
  public static final int view_shadow = R.id.view_shadow;
  public static final int view_sign = R.id.view_sign;
  public static final int view_small_arrow1 = R.id.view_small_arrow1;
  public static final int view_small_arrow2 = R.id.view_small_arrow2;
  public static final int view_small_arrow3 = R.id.view_small_arrow3;
  public static final int view_small_arrow4 = R.id.view_small_arrow4;
  public static final int view_space = R.id.view_space;
  public static final int view_status_bg = R.id.view_status_bg;
  public static final int view_stub_cod_info_big = R.id.view_stub_cod_info_big;
  public static final int view_stub_cod_info_small = R.id.view_stub_cod_info_small;
  public static final int view_stub_cod_info_suspend = R.id.view_stub_cod_info_suspend;
  public static final int view_stub_guide_accept_order = R.id.view_stub_guide_accept_order;
  public static final int view_stub_guide_best_route = R.id.view_stub_guide_best_route;
  public static final int view_stub_guide_route_sequence = R.id.view_stub_guide_route_sequence;
  public static final int view_stub_p2p_stub_guide_heat_map_map = R.id.view_stub_p2p_stub_guide_heat_map_map;
  public static final int view_stub_p2p_stub_guide_heat_map_order_density = R.id.view_stub_p2p_stub_guide_heat_map_order_density;
  public static final int view_title_divider = R.id.view_title_divider;
  public static final int view_top_bg = R.id.view_top_bg;
  public static final int view_transparent = R.id.view_transparent;
  /**
   * These three ids are listed here like the others. Every entry only copies its R.id value, and
   * nothing in this class reads or sets a tag.
   */
  public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
  public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
  public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
  public static final int visible = R.id.visible;
  public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
  public static final int vp_express = R.id.vp_express;
  public static final int vp_month = R.id.vp_month;
  public static final int vp_week = R.id.vp_week;
  public static final int ward_container = R.id.ward_container;
  /**
   * webView and webview are two different ids, because resource names are case-sensitive. 'V' (86)
   * sorts before 'v' (118), which puts webView first. Using one where a layout declares the other
   * makes a view lookup return null.
   */
  public static final int webView = R.id.webView;
  public static final int webview = R.id.webview;
  public static final int wednesday = R.id.wednesday;
  public static final int week_picker = R.id.week_picker;
  public static final int week_picker_container = R.id.week_picker_container;
  public static final int weight_container = R.id.weight_container;
  public static final int when_playing = R.id.when_playing;
  public static final int wide = R.id.wide;
  public static final int window = R.id.window;
  /**
   * withText precedes withinBounds because 'T' (84) is lower than 'i' (105).
   */
  public static final int withText = R.id.withText;
  public static final int withinBounds = R.id.withinBounds;
  public static final int wrap = R.id.wrap;
  public static final int wrap_content = R.id.wrap_content;
  public static final int wrap_reverse = R.id.wrap_reverse;
  public static final int wv_day = R.id.wv_day;
  public static final int wv_hour = R.id.wv_hour;
  public static final int wv_min = R.id.wv_min;
  public static final int wv_month = R.id.wv_month;
  public static final int wv_second = R.id.wv_second;
  public static final int wv_week = R.id.wv_week;
  public static final int wv_year = R.id.wv_year;
  public static final int zero_corner_chip = R.id.zero_corner_chip;
  public static final int zoom = R.id.zoom;
  public static final int zxingview = R.id.zxingview;
}

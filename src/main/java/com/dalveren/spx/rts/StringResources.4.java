package com.dalveren.spx.rts;

/**
 * Each field holds the id of the R.string entry with the same name, not the text itself. Get the
 * text through getString on a Context or Resources. Each field name must match its resource name
 * exactly. Renaming or removing a string resource stops this class from compiling until the
 * matching field here is changed too.
 */
public final class StringResources {
  /**
   * Fields are sorted in plain character order, not by number. So the numbered titles run _1_16 to
   * _1_19, then _1_2, then _1_20 and _1_21. A new _1_22 belongs after _1_21, and _1_10 would sort
   * before _1_16.
   */
  public static final int freelancer_terms_vn_title_1_16 = R.string.freelancer_terms_vn_title_1_16;
  public static final int freelancer_terms_vn_title_1_17 = R.string.freelancer_terms_vn_title_1_17;
  public static final int freelancer_terms_vn_title_1_18 = R.string.freelancer_terms_vn_title_1_18;
  public static final int freelancer_terms_vn_title_1_19 = R.string.freelancer_terms_vn_title_1_19;
  public static final int freelancer_terms_vn_title_1_2 = R.string.freelancer_terms_vn_title_1_2;
  public static final int freelancer_terms_vn_title_1_20 = R.string.freelancer_terms_vn_title_1_20;
  public static final int freelancer_terms_vn_title_1_21 = R.string.freelancer_terms_vn_title_1_21;
  public static final int freelancer_terms_vn_title_1_3 = R.string.freelancer_terms_vn_title_1_3;
  public static final int freelancer_terms_vn_title_1_4 = R.string.freelancer_terms_vn_title_1_4;
  public static final int freelancer_terms_vn_title_1_5 = R.string.freelancer_terms_vn_title_1_5;
  public static final int freelancer_terms_vn_title_1_6 = R.string.freelancer_terms_vn_title_1_6;
  public static final int freelancer_terms_vn_title_1_7 = R.string.freelancer_terms_vn_title_1_7;
  public static final int freelancer_terms_vn_title_1_8 = R.string.freelancer_terms_vn_title_1_8;
  public static final int freelancer_terms_vn_title_1_9 = R.string.freelancer_terms_vn_title_1_9;
  public static final int fri = R.string.fri;
  public static final int front_gate = R.string.front_gate;
  public static final int function = R.string.function;
  public static final int gallery = R.string.gallery;
  public static final int general = R.string.general;
  /**
   * This field keeps the exact spelling of its resource name. Both sides refer to the same name,
   * so they have to be changed together.
   */
  public static final int genfence_still_at_station = R.string.genfence_still_at_station;
  public static final int geofence_back = R.string.geofence_back;
  public static final int geofence_check_in_location_unavailable = R.string.geofence_check_in_location_unavailable;
  public static final int geofence_check_in_out_of_range = R.string.geofence_check_in_out_of_range;
  public static final int geofence_check_in_pre_valid_geo = R.string.geofence_check_in_pre_valid_geo;
  public static final int geofence_check_in_pre_valid_time = R.string.geofence_check_in_pre_valid_time;
  public static final int geofence_check_in_station = R.string.geofence_check_in_station;
  public static final int geofence_check_out_popup_pre_valid_geo = R.string.geofence_check_out_popup_pre_valid_geo;
  public static final int geofence_check_out_popup_pre_valid_time = R.string.geofence_check_out_popup_pre_valid_time;
  public static final int geofence_check_out_pre_valid_geo = R.string.geofence_check_out_pre_valid_geo;
  public static final int geofence_check_out_pre_valid_time = R.string.geofence_check_out_pre_valid_time;
  public static final int geofence_check_out_station = R.string.geofence_check_out_station;
  public static final int geofence_check_station_failed = R.string.geofence_check_station_failed;
  public static final int geofence_check_unknown_station = R.string.geofence_check_unknown_station;
  public static final int geofence_confirm_arrival = R.string.geofence_confirm_arrival;
  public static final int geofence_depart_successful = R.string.geofence_depart_successful;
  public static final int geofence_get_next_station_fail = R.string.geofence_get_next_station_fail;
  public static final int geofence_get_next_station_successful = R.string.geofence_get_next_station_successful;
  public static final int geofence_have_arrived = R.string.geofence_have_arrived;
  public static final int geofence_have_departed = R.string.geofence_have_departed;
  public static final int geofence_in_range = R.string.geofence_in_range;
  public static final int geofence_latlong_invalid = R.string.geofence_latlong_invalid;
  public static final int geofence_left_station = R.string.geofence_left_station;
  public static final int geofence_location_notification = R.string.geofence_location_notification;
  public static final int geofence_next_station_error = R.string.geofence_next_station_error;
  public static final int geofence_no_record_found = R.string.geofence_no_record_found;
  public static final int geofence_out_of_range = R.string.geofence_out_of_range;
  public static final int geofence_system = R.string.geofence_system;
  public static final int geofence_system_message_another_driver_depart = R.string.geofence_system_message_another_driver_depart;
  public static final int geofence_system_message_system_depart = R.string.geofence_system_message_system_depart;
  public static final int geofence_update_status_success = R.string.geofence_update_status_success;
  public static final int get_order_info_error = R.string.get_order_info_error;
  public static final int give_up = R.string.give_up;
  public static final int gms_services = R.string.gms_services;
  public static final int go = R.string.go;
  public static final int go_pin = R.string.go_pin;
  public static final int go_to_my_task = R.string.go_to_my_task;
  public static final int go_to_pending_orders = R.string.go_to_pending_orders;
  public static final int go_to_scan = R.string.go_to_scan;
  public static final int go_to_signature = R.string.go_to_signature;
  public static final int go_to_to_do_task = R.string.go_to_to_do_task;
  public static final int go_to_to_pick_up_task = R.string.go_to_to_pick_up_task;
  public static final int google_gps_error = R.string.google_gps_error;
  public static final int google_maps_key = R.string.google_maps_key;
  public static final int got_it = R.string.got_it;
  /**
   * got_it_second has its own resource id, separate from got_it. Callers that use one are not
   * affected by edits to the other's text.
   */
  public static final int got_it_second = R.string.got_it_second;
  public static final int guide_menu_ticket = R.string.guide_menu_ticket;
  public static final int guide_transfer = R.string.guide_transfer;
  public static final int guide_transfer_detail = R.string.guide_transfer_detail;
  public static final int hand_over = R.string.hand_over;
  public static final int handed_over_order = R.string.handed_over_order;
  public static final int handover_detail = R.string.handover_detail;
  public static final int handover_empty_tip = R.string.handover_empty_tip;
  public static final int handover_format_single_task = R.string.handover_format_single_task;
  public static final int handover_hint = R.string.handover_hint;
  public static final int handover_offline_tips = R.string.handover_offline_tips;
  public static final int handover_on_hold_reason = R.string.handover_on_hold_reason;
  public static final int handover_onhold = R.string.handover_onhold;
  public static final int handover_onhold_format_single_task = R.string.handover_onhold_format_single_task;
  public static final int handover_onhold_hint = R.string.handover_onhold_hint;
  public static final int handover_order = R.string.handover_order;
  public static final int handover_order_list = R.string.handover_order_list;
  public static final int handover_order_number = R.string.handover_order_number;
  public static final int handover_parcel = R.string.handover_parcel;
  public static final int handover_process = R.string.handover_process;
  public static final int handover_proof = R.string.handover_proof;
  /**
   * The name is spelled the same as the string resource it reads. Changing only this side leaves
   * R.string without an entry of that name.
   */
  public static final int handover_scan_detal = R.string.handover_scan_detal;
  public static final int handover_scan_orders = R.string.handover_scan_orders;
  public static final int handover_scan_tip = R.string.handover_scan_tip;
  public static final int handover_scanned = R.string.handover_scanned;
  public static final int handover_task = R.string.handover_task;
  public static final int handover_to = R.string.handover_to;
  public static final int handover_to_driver = R.string.handover_to_driver;
  public static final int handover_to_scan = R.string.handover_to_scan;
  public static final int handover_to_station = R.string.handover_to_station;
  public static final int have_no_scan_orders = R.string.have_no_scan_orders;
  public static final int help_notice = R.string.help_notice;
  public static final int hide_bottom_view_on_scroll_behavior = R.string.hide_bottom_view_on_scroll_behavior;
  public static final int hint_account_number = R.string.hint_account_number;
  public static final int hint_admin_call = R.string.hint_admin_call;
  public static final int hint_as_receiver = R.string.hint_as_receiver;
  public static final int hint_as_transfer = R.string.hint_as_transfer;
  public static final int hint_at_type = R.string.hint_at_type;
  public static final int hint_authorize_permission = R.string.hint_authorize_permission;
  public static final int hint_bank_account_full_name = R.string.hint_bank_account_full_name;
  public static final int hint_bank_name = R.string.hint_bank_name;
  public static final int hint_cancel = R.string.hint_cancel;
  public static final int hint_cancel_download = R.string.hint_cancel_download;
  public static final int hint_cancel_submitting_issue_ticket = R.string.hint_cancel_submitting_issue_ticket;
  public static final int hint_cancel_submitting_ticket = R.string.hint_cancel_submitting_ticket;
  public static final int hint_cancel_transfer_parcel = R.string.hint_cancel_transfer_parcel;
  public static final int hint_change_scanner = R.string.hint_change_scanner;
  public static final int hint_change_validation_method = R.string.hint_change_validation_method;
  public static final int hint_clock_out = R.string.hint_clock_out;
  public static final int hint_complete_driver_identification = R.string.hint_complete_driver_identification;
  public static final int hint_completed_time = R.string.hint_completed_time;
  public static final int hint_confirm = R.string.hint_confirm;
  public static final int hint_confirm_exit_pin = R.string.hint_confirm_exit_pin;
  public static final int hint_contact_support_team = R.string.hint_contact_support_team;
  public static final int hint_contactless_delivery = R.string.hint_contactless_delivery;
  public static final int hint_delete_video = R.string.hint_delete_video;
  /**
   * The singular and _plural texts are two plain string resources, not one plurals resource. The
   * caller chooses between them by count, and the same split applies to the on-hold and retrieval
   * pairs below.
   */
  public static final int hint_delivered_order_successfully = R.string.hint_delivered_order_successfully;
  public static final int hint_delivered_order_successfully_plural = R.string.hint_delivered_order_successfully_plural;
  public static final int hint_delivery_proof_buyer = R.string.hint_delivery_proof_buyer;
  public static final int hint_delivery_proof_no_one = R.string.hint_delivery_proof_no_one;
  /**
   * The base, _redirect and _reverse_logistics entries are three separate resources. The same
   * triple appears for the photo, building name, street name, search, pin and remark hints. The
   * caller picks the variant for the current flow, and nothing here links the three.
   */
  public static final int hint_delivery_proof_no_one_redirect = R.string.hint_delivery_proof_no_one_redirect;
  public static final int hint_delivery_proof_no_one_reverse_logistics = R.string.hint_delivery_proof_no_one_reverse_logistics;
  public static final int hint_delivery_scan_dup;
  public static final int hint_delivery_scan_wrong_locker = R.string.hint_delivery_scan_wrong_locker;
  public static final int hint_delivery_scan_wrong_locker_status = R.string.hint_delivery_scan_wrong_locker_status;
  public static final int hint_details = R.string.hint_details;
  public static final int hint_do_not_have_lsp_account = R.string.hint_do_not_have_lsp_account;
  public static final int hint_downgrade_now = R.string.hint_downgrade_now;
  public static final int hint_downloaded = R.string.hint_downloaded;
  public static final int hint_file_broken = R.string.hint_file_broken;
  public static final int hint_finish_locker_task = R.string.hint_finish_locker_task;
  public static final int hint_forward = R.string.hint_forward;
  public static final int hint_forward_order = R.string.hint_forward_order;
  public static final int hint_freelancer_job_availability = R.string.hint_freelancer_job_availability;
  public static final int hint_general = R.string.hint_general;
  public static final int hint_get_redirect_url_error = R.string.hint_get_redirect_url_error;
  public static final int hint_get_selectable_bank_fail = R.string.hint_get_selectable_bank_fail;
  public static final int hint_go_pin = R.string.hint_go_pin;
  public static final int hint_have_pending_jobs = R.string.hint_have_pending_jobs;
  public static final int hint_help_pin = R.string.hint_help_pin;
  public static final int hint_high_value_parcel_need_delivered_one_by_one = R.string.hint_high_value_parcel_need_delivered_one_by_one;
  public static final int hint_incentives_points = R.string.hint_incentives_points;
  public static final int hint_input_correct_building_name = R.string.hint_input_correct_building_name;
  /**
   * This is one of a base, _redirect and _reverse_logistics triple. Adding a variant for one hint
   * does not add it for the others.
   */
  public static final int hint_input_correct_building_name_redirect = R.string.hint_input_correct_building_name_redirect;
  public static final int hint_input_correct_building_name_reverse_logistics = R.string.hint_input_correct_building_name_reverse_logistics;
  public static final int hint_input_correct_street_name = R.string.hint_input_correct_street_name;
  public static final int hint_input_correct_street_name_redirect = R.string.hint_input_correct_street_name_redirect;
  public static final int hint_input_correct_street_name_reverse_logistics = R.string.hint_input_correct_street_name_reverse_logistics;
  public static final int hint_input_delivery_detail = R.string.hint_input_delivery_detail;
  public static final int hint_input_job_title = R.string.hint_input_job_title;
  public static final int hint_input_on_hold_detail = R.string.hint_input_on_hold_detail;
  public static final int hint_input_recipient_name = R.string.hint_input_recipient_name;
  public static final int hint_input_seller_name = R.string.hint_input_seller_name;
  public static final int hint_input_spx_tn = R.string.hint_input_spx_tn;
  public static final int hint_input_spx_tn_or_scan = R.string.hint_input_spx_tn_or_scan;
  public static final int hint_input_tracking_number = R.string.hint_input_tracking_number;
  public static final int hint_input_vehicle_number = R.string.hint_input_vehicle_number;
  public static final int hint_install = R.string.hint_install;
  public static final int hint_install_unknown_source_app_permission = R.string.hint_install_unknown_source_app_permission;
  public static final int hint_installation = R.string.hint_installation;
  public static final int hint_last_mile_search = R.string.hint_last_mile_search;
  public static final int hint_last_mile_search_redirect = R.string.hint_last_mile_search_redirect;
  public static final int hint_last_mile_search_reverse_logistics = R.string.hint_last_mile_search_reverse_logistics;
  public static final int hint_lh_trip_number = R.string.hint_lh_trip_number;
  public static final int hint_line_haul_search = R.string.hint_line_haul_search;
  public static final int hint_link_to_my_account = R.string.hint_link_to_my_account;
  public static final int hint_locate_to_center = R.string.hint_locate_to_center;
  public static final int hint_locker_delivery = R.string.hint_locker_delivery;
  public static final int hint_locker_retrieval = R.string.hint_locker_retrieval;
  public static final int hint_locker_scan_parcels = R.string.hint_locker_scan_parcels;
  public static final int hint_lsp_no_onhold_parcel = R.string.hint_lsp_no_onhold_parcel;
  public static final int hint_lsp_reset_pin_of_key = R.string.hint_lsp_reset_pin_of_key;
  public static final int hint_multiple_parcels_confirmation = R.string.hint_multiple_parcels_confirmation;
  public static final int hint_multiple_scan = R.string.hint_multiple_scan;
  public static final int hint_new_version_size = R.string.hint_new_version_size;
  public static final int hint_no_more_lsp_driver = R.string.hint_no_more_lsp_driver;
  public static final int hint_no_new_version = R.string.hint_no_new_version;
  public static final int hint_not_allowed_to_scan_at = R.string.hint_not_allowed_to_scan_at;
  public static final int hint_not_allowed_to_scan_lt = R.string.hint_not_allowed_to_scan_lt;
  public static final int hint_not_greyscale = R.string.hint_not_greyscale;
  public static final int hint_on_hold_take_photo = R.string.hint_on_hold_take_photo;
  public static final int hint_on_one_input_delivery_detail = R.string.hint_on_one_input_delivery_detail;
  public static final int hint_on_one_recipient_take_photo = R.string.hint_on_one_recipient_take_photo;
  /**
   * This is the on-hold counterpart of the delivered pair above, also split into singular and
   * _plural resources that the caller chooses between.
   */
  public static final int hint_onhold_order_successfully = R.string.hint_onhold_order_successfully;
  public static final int hint_onhold_order_successfully_plural = R.string.hint_onhold_order_successfully_plural;
  public static final int hint_p2p_order_delivered = R.string.hint_p2p_order_delivered;
  public static final int hint_p2p_order_returned = R.string.hint_p2p_order_returned;
  public static final int hint_p2p_pickup_photo = R.string.hint_p2p_pickup_photo;
  public static final int hint_p2p_pickup_proof = R.string.hint_p2p_pickup_proof;
  public static final int hint_p2p_pickup_remark = R.string.hint_p2p_pickup_remark;
  public static final int hint_p2p_return_photo = R.string.hint_p2p_return_photo;
  public static final int hint_p2p_return_proof = R.string.hint_p2p_return_proof;
  public static final int hint_p2p_return_remark = R.string.hint_p2p_return_remark;
  public static final int hint_payment_period = R.string.hint_payment_period;
  public static final int hint_pending_order_amount = R.string.hint_pending_order_amount;
  public static final int hint_period = R.string.hint_period;
  public static final int hint_permission = R.string.hint_permission;
  public static final int hint_permission_placeholder = R.string.hint_permission_placeholder;
  public static final int hint_photos_not_found = R.string.hint_photos_not_found;
  public static final int hint_pickup_search = R.string.hint_pickup_search;
  public static final int hint_pickup_search_and_pup_name = R.string.hint_pickup_search_and_pup_name;
  public static final int hint_pickup_search_redirect = R.string.hint_pickup_search_redirect;
  public static final int hint_pickup_search_reverse_logistics = R.string.hint_pickup_search_reverse_logistics;
  public static final int hint_pin_at_map = R.string.hint_pin_at_map;
  public static final int hint_pin_at_map_redirect = R.string.hint_pin_at_map_redirect;
  public static final int hint_pin_at_map_reverse_logistics = R.string.hint_pin_at_map_reverse_logistics;
  public static final int hint_pin_correct = R.string.hint_pin_correct;
  public static final int hint_please_input = R.string.hint_please_input;
  public static final int hint_quick_pickup_scan = R.string.hint_quick_pickup_scan;
  public static final int hint_quick_pickup_search = R.string.hint_quick_pickup_search;
  public static final int hint_reason = R.string.hint_reason;
  public static final int hint_receiver_multiple_parcels_confirmation = R.string.hint_receiver_multiple_parcels_confirmation;
  public static final int hint_receiver_specific_multiple_parcels_confirmation = R.string.hint_receiver_specific_multiple_parcels_confirmation;
  public static final int hint_recipient_photo_buyer = R.string.hint_recipient_photo_buyer;
  public static final int hint_recipient_photo_no_one = R.string.hint_recipient_photo_no_one;
  public static final int hint_recipient_photo_no_one_redirect = R.string.hint_recipient_photo_no_one_redirect;
  public static final int hint_recipient_photo_no_one_reverse_logistics = R.string.hint_recipient_photo_no_one_reverse_logistics;
  public static final int hint_recipient_photo_someone = R.string.hint_recipient_photo_someone;
  public static final int hint_recipient_remark_buyer = R.string.hint_recipient_remark_buyer;
  public static final int hint_recipient_remark_family_number = R.string.hint_recipient_remark_family_number;
  public static final int hint_recipient_remark_family_number_redirect = R.string.hint_recipient_remark_family_number_redirect;
  public static final int hint_recipient_remark_family_number_reverse_logistics = R.string.hint_recipient_remark_family_number_reverse_logistics;
  public static final int hint_recipient_remark_friend = R.string.hint_recipient_remark_friend;
  public static final int hint_recipient_remark_neighbor = R.string.hint_recipient_remark_neighbor;
  public static final int hint_recipient_remark_no_one = R.string.hint_recipient_remark_no_one;
  public static final int hint_recipient_remark_others = R.string.hint_recipient_remark_others;
  public static final int hint_recipient_remark_others_redirect = R.string.hint_recipient_remark_others_redirect;
  public static final int hint_recipient_remark_others_reverse_logistics = R.string.hint_recipient_remark_others_reverse_logistics;
  public static final int hint_recipient_remark_receptionist = R.string.hint_recipient_remark_receptionist;
  public static final int hint_recipient_remark_security = R.string.hint_recipient_remark_security;
  public static final int hint_recipient_take_photo = R.string.hint_recipient_take_photo;
  public static final int hint_recipient_take_x_photos = R.string.hint_recipient_take_x_photos;
  public static final int hint_recommend_correct = R.string.hint_recommend_correct;
  public static final int hint_remarks = R.string.hint_remarks;
  public static final int hint_required_contactless_delivery = R.string.hint_required_contactless_delivery;
  /**
   * This is the retrieval counterpart of the delivered and on-hold pairs, with the same
   * caller-side choice by count.
   */
  public static final int hint_retrieval_order_successfully = R.string.hint_retrieval_order_successfully;
  public static final int hint_retrieval_order_successfully_plural = R.string.hint_retrieval_order_successfully_plural;
  public static final int hint_retry_download = R.string.hint_retry_download;
  public static final int hint_return = R.string.hint_return;
  public static final int hint_return_in_low_case = R.string.hint_return_in_low_case;
  public static final int hint_return_order = R.string.hint_return_order;
  public static final int hint_return_order_in_recommend_sort = R.string.hint_return_order_in_recommend_sort;
  public static final int hint_return_search = R.string.hint_return_search;
  public static final int hint_scan_by_external_device = R.string.hint_scan_by_external_device;
  public static final int hint_scan_code = R.string.hint_scan_code;
  public static final int hint_scan_failed = R.string.hint_scan_failed;
  public static final int hint_search_input_exceed_max = R.string.hint_search_input_exceed_max;
  public static final int hint_search_print_order = R.string.hint_search_print_order;
  public static final int hint_search_result_no_found = R.string.hint_search_result_no_found;
  public static final int hint_select_city = R.string.hint_select_city;
  public static final int hint_select_district = R.string.hint_select_district;
  public static final int hint_select_multiple_leave_confirm;
  public static final int hint_select_province = R.string.hint_select_province;
  public static final int hint_select_sub_district = R.string.hint_select_sub_district;
  public static final int hint_share_apk = R.string.hint_share_apk;
  public static final int hint_silence_update = R.string.hint_silence_update;
  public static final int hint_submit_ticket = R.string.hint_submit_ticket;
  public static final int hint_take_a_photo = R.string.hint_take_a_photo;
  public static final int hint_ticket_take_photo = R.string.hint_ticket_take_photo;
  public static final int hint_transaction_id = R.string.hint_transaction_id;
  public static final int hint_transaction_time = R.string.hint_transaction_time;
  public static final int hint_transfer_order_text = R.string.hint_transfer_order_text;
  public static final int hint_transfer_search = R.string.hint_transfer_search;
  public static final int hint_type = R.string.hint_type;
  public static final int hint_update = R.string.hint_update;
  public static final int hint_update_later = R.string.hint_update_later;
  public static final int hint_update_now = R.string.hint_update_now;
  public static final int hint_updating = R.string.hint_updating;
  public static final int hint_upgrade_to_new_version = R.string.hint_upgrade_to_new_version;
  public static final int hint_upload_bank_receipt = R.string.hint_upload_bank_receipt;
  public static final int hint_upload_profile_photo = R.string.hint_upload_profile_photo;
  public static final int hint_upload_vehicle_info = R.string.hint_upload_vehicle_info;
  public static final int hint_version_no = R.string.hint_version_no;
  public static final int hint_version_size = R.string.hint_version_size;
  public static final int hint_video_enough_space = R.string.hint_video_enough_space;
  public static final int hint_video_give_up = R.string.hint_video_give_up;
  public static final int hint_video_max_time = R.string.hint_video_max_time;
  public static final int hint_video_min_time = R.string.hint_video_min_time;
  public static final int hint_video_record_time_short = R.string.hint_video_record_time_short;
  public static final int history = R.string.history;
  public static final int history_data = R.string.history_data;
  public static final int home_account_name_and_id = R.string.home_account_name_and_id;
  public static final int home_driver_profile = R.string.home_driver_profile;
  public static final int home_driver_profile_bank_information = R.string.home_driver_profile_bank_information;
  public static final int home_driver_profile_contact_number = R.string.home_driver_profile_contact_number;
  public static final int home_driver_profile_contract_type = R.string.home_driver_profile_contract_type;
  public static final int home_driver_profile_driver_function = R.string.home_driver_profile_driver_function;
  public static final int home_driver_profile_driver_group = R.string.home_driver_profile_driver_group;
  public static final int home_driver_profile_license_number = R.string.home_driver_profile_license_number;
  public static final int home_driver_profile_license_type = R.string.home_driver_profile_license_type;
  public static final int home_driver_profile_name = R.string.home_driver_profile_name;
  public static final int home_driver_profile_passport_id = R.string.home_driver_profile_passport_id;
  public static final int home_driver_profile_vehicle_type = R.string.home_driver_profile_vehicle_type;
  public static final int home_hint_input_report_error_reason = R.string.home_hint_input_report_error_reason;
  public static final int home_msg_same_content = R.string.home_msg_same_content;
  public static final int home_tag_dash_with_space = R.string.home_tag_dash_with_space;
  public static final int home_tag_prev = R.string.home_tag_prev;
  public static final int home_workforce_check_available = R.string.home_workforce_check_available;
  public static final int home_workforce_check_in_cool_down_text = R.string.home_workforce_check_in_cool_down_text;
  public static final int home_workforce_check_in_error_network = R.string.home_workforce_check_in_error_network;
  public static final int home_workforce_check_in_fail = R.string.home_workforce_check_in_fail;
  public static final int home_workforce_check_in_fake_gps_content = R.string.home_workforce_check_in_fake_gps_content;
  public static final int home_workforce_check_in_fake_gps_title = R.string.home_workforce_check_in_fake_gps_title;
  public static final int home_workforce_check_in_no_gps_content = R.string.home_workforce_check_in_no_gps_content;
  public static final int home_workforce_check_in_no_gps_title = R.string.home_workforce_check_in_no_gps_title;
  public static final int home_workforce_check_in_successful = R.string.home_workforce_check_in_successful;
  public static final int home_workforce_check_in_warning_fake_gps = R.string.home_workforce_check_in_warning_fake_gps;
  public static final int home_workforce_check_in_warning_no_gps = R.string.home_workforce_check_in_warning_no_gps;
  public static final int home_workforce_check_out_fail = R.string.home_workforce_check_out_fail;
  public static final int home_workforce_check_out_successful = R.string.home_workforce_check_out_successful;
  public static final int home_workforce_clock_in = R.string.home_workforce_clock_in;
  public static final int home_workforce_clock_in_entered = R.string.home_workforce_clock_in_entered;
  public static final int home_workforce_clock_in_exited = R.string.home_workforce_clock_in_exited;
  public static final int home_workforce_clock_out = R.string.home_workforce_clock_out;
  public static final int home_workforce_empty_check_history = R.string.home_workforce_empty_check_history;
  public static final int home_workforce_entered = R.string.home_workforce_entered;
  public static final int home_workforce_entered_or_exited = R.string.home_workforce_entered_or_exited;
  public static final int home_workforce_exited = R.string.home_workforce_exited;
  public static final int home_workforce_history_check_history_empty = R.string.home_workforce_history_check_history_empty;
  /**
   * The _new entry is a separate resource from the one above it. Both ids stay valid, and each
   * caller shows whichever one it names.
   */
  public static final int home_workforce_history_check_history_empty_new = R.string.home_workforce_history_check_history_empty_new;
  public static final int home_workforce_no_slot = R.string.home_workforce_no_slot;
  public static final int home_workforce_slot = R.string.home_workforce_slot;
  public static final int home_workforce_slot_reference_hint = R.string.home_workforce_slot_reference_hint;
  public static final int home_workforce_slot_today = R.string.home_workforce_slot_today;
  public static final int home_workforce_take_attendance = R.string.home_workforce_take_attendance;
  /**
   * The _new entry and the entry above it are independent resources, so changing one text leaves
   * the other as it is.
   */
  public static final int home_workforce_take_attendance_new = R.string.home_workforce_take_attendance_new;
  public static final int housemate = R.string.housemate;
  public static final int icon_content_description = R.string.icon_content_description;
  public static final int ignore = R.string.ignore;
  public static final int ihs_ticket_id = R.string.ihs_ticket_id;
  public static final int illegal_rg = R.string.illegal_rg;
  public static final int important = R.string.important;
  public static final int important_notice = R.string.important_notice;
  public static final int important_notice_msg = R.string.important_notice_msg;
  public static final int important_notification = R.string.important_notification;
  public static final int important_notification_amount = R.string.important_notification_amount;
  public static final int important_notification_view_detail = R.string.important_notification_view_detail;
  public static final int important_notification_view_detail_hint = R.string.important_notification_view_detail_hint;
  public static final int improve_to_meet_target = R.string.improve_to_meet_target;
  public static final int in_payment_wait = R.string.in_payment_wait;
  public static final int in_progress = R.string.in_progress;
  public static final int inbounded = R.string.inbounded;
  public static final int incentive_order_detail = R.string.incentive_order_detail;
  public static final int incentives = R.string.incentives;
  public static final int incentives_delivery_points = R.string.incentives_delivery_points;
  public static final int incentives_pickup_points = R.string.incentives_pickup_points;
  public static final int incentives_points = R.string.incentives_points;
  public static final int incentives_return_points = R.string.incentives_return_points;
  public static final int incentives_total_points = R.string.incentives_total_points;
  public static final int income = R.string.income;
  public static final int indonesia = R.string.indonesia;
  public static final int input = R.string.input;
  public static final int input_cap = R.string.input_cap;
  public static final int input_code;
  public static final int input_content_hint = R.string.input_content_hint;
  public static final int input_cpf_hint = R.string.input_cpf_hint;
  public static final int input_remark_content_hint = R.string.input_remark_content_hint;
  public static final int input_rg_hint = R.string.input_rg_hint;
  public static final int input_seal_info = R.string.input_seal_info;
  public static final int instructed_not_call = R.string.instructed_not_call;
  public static final int instructed_not_call_confirm = R.string.instructed_not_call_confirm;
  public static final int insufficient_time = R.string.insufficient_time;
  public static final int interception = R.string.interception;
  public static final int internal_error;
  public static final int invalid_barcode = R.string.invalid_barcode;
  public static final int invalid_count = R.string.invalid_count;
  public static final int invalid_cpf = R.string.invalid_cpf;
  public static final int invalid_district = R.string.invalid_district;
  public static final int invalid_geo_tips = R.string.invalid_geo_tips;
  public static final int invalid_handshake_tips = R.string.invalid_handshake_tips;
  public static final int invalid_task_status = R.string.invalid_task_status;
  public static final int invalid_tracking_number = R.string.invalid_tracking_number;
}

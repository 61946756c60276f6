package com.dalveren.spx.codticket;

// String resource identifiers.
public final class CodTicketStringIds {
  /**
   * Every field here is a compile-time constant, so Java copies the number into each class that
   * reads it. A changed value reaches those classes only after they are recompiled.
   */
  public static final int freelancer_terms_vn_title_1_1 = 0x7f110571;
  /**
   * Names and values rise together in plain string order, not numeric order. So the entry after
   * _1_1 is _1_10 at 0x7f110572, not _1_2.
   */
  public static final int freelancer_terms_vn_title_1_10 = 0x7f110572;
  public static final int freelancer_terms_vn_title_1_11 = 0x7f110573;
  public static final int freelancer_terms_vn_title_1_12 = 0x7f110574;
  public static final int freelancer_terms_vn_title_1_13 = 0x7f110575;
  public static final int freelancer_terms_vn_title_1_14 = 0x7f110576;
  public static final int freelancer_terms_vn_title_1_15 = 0x7f110577;
  public static final int freelancer_terms_vn_title_1_16 = 0x7f110578;
  public static final int freelancer_terms_vn_title_1_17 = 0x7f110579;
  public static final int freelancer_terms_vn_title_1_18 = 0x7f11057a;
  public static final int freelancer_terms_vn_title_1_19 = 0x7f11057b;
  /**
   * _1_2 lands here at 0x7f11057c, after _1_19 and before _1_20, for the same string-order reason.
   * Do not work out a title's id from its number suffix.
   */
  public static final int freelancer_terms_vn_title_1_2 = 0x7f11057c;
  public static final int freelancer_terms_vn_title_1_20 = 0x7f11057d;
  public static final int freelancer_terms_vn_title_1_21 = 0x7f11057e;
  public static final int freelancer_terms_vn_title_1_3 = 0x7f11057f;
  public static final int freelancer_terms_vn_title_1_4 = 0x7f110580;
  public static final int freelancer_terms_vn_title_1_5 = 0x7f110581;
  public static final int freelancer_terms_vn_title_1_6 = 0x7f110582;
  public static final int freelancer_terms_vn_title_1_7 = 0x7f110583;
  public static final int freelancer_terms_vn_title_1_8 = 0x7f110584;
  public static final int freelancer_terms_vn_title_1_9 = 0x7f110585;
  /**
   * The sequence carries on across name groups. fri is 0x7f110586, one above the last freelancer
   * title at 0x7f110585.
   */
  public static final int fri = 0x7f110586;
  public static final int front_gate = 0x7f110587;
  /**
   * The values skip here. front_gate is 0x7f110587 and function is 0x7f11058a, and no field in
   * this class holds 0x7f110588 or 0x7f110589. Never assume a neighbour's id is this one plus or
   * minus one.
   */
  public static final int function = 0x7f11058a;
  public static final int gallery = 0x7f11058b;
  public static final int general = 0x7f11058e;
  public static final int genfence_still_at_station = 0x7f11058f;
  public static final int geofence_back = 0x7f110590;
  public static final int geofence_check_in_location_unavailable = 0x7f110591;
  public static final int geofence_check_in_out_of_range = 0x7f110592;
  public static final int geofence_check_in_pre_valid_geo = 0x7f110593;
  public static final int geofence_check_in_pre_valid_time = 0x7f110594;
  public static final int geofence_check_in_station = 0x7f110595;
  public static final int geofence_check_out_popup_pre_valid_geo = 0x7f110596;
  public static final int geofence_check_out_popup_pre_valid_time = 0x7f110597;
  public static final int geofence_check_out_pre_valid_geo = 0x7f110598;
  public static final int geofence_check_out_pre_valid_time = 0x7f110599;
  public static final int geofence_check_out_station = 0x7f11059a;
  public static final int geofence_check_station_failed = 0x7f11059b;
  public static final int geofence_check_unknown_station = 0x7f11059c;
  public static final int geofence_confirm_arrival = 0x7f11059d;
  public static final int geofence_depart_successful = 0x7f11059e;
  public static final int geofence_get_next_station_fail = 0x7f11059f;
  public static final int geofence_get_next_station_successful = 0x7f1105a0;
  public static final int geofence_have_arrived = 0x7f1105a1;
  public static final int geofence_have_departed = 0x7f1105a2;
  public static final int geofence_in_range = 0x7f1105a3;
  public static final int geofence_latlong_invalid = 0x7f1105a4;
  public static final int geofence_left_station = 0x7f1105a5;
  public static final int geofence_location_notification = 0x7f1105a6;
  public static final int geofence_next_station_error = 0x7f1105a7;
  public static final int geofence_no_record_found = 0x7f1105a8;
  public static final int geofence_out_of_range = 0x7f1105a9;
  public static final int geofence_system = 0x7f1105aa;
  public static final int geofence_system_message_another_driver_depart = 0x7f1105ab;
  public static final int geofence_system_message_system_depart = 0x7f1105ac;
  public static final int geofence_update_status_success = 0x7f1105ad;
  public static final int get_order_info_error = 0x7f1105ae;
  public static final int give_up = 0x7f1105af;
  public static final int gms_services = 0x7f1105b0;
  public static final int go = 0x7f1105b1;
  public static final int go_pin = 0x7f1105b2;
  public static final int go_to_my_task = 0x7f1105b3;
  public static final int go_to_pending_orders = 0x7f1105b4;
  public static final int go_to_scan = 0x7f1105b5;
  public static final int go_to_signature = 0x7f1105b6;
  public static final int go_to_to_do_task = 0x7f1105b7;
  public static final int go_to_to_pick_up_task = 0x7f1105b8;
  /**
   * Another skip: go_to_to_pick_up_task is 0x7f1105b8 and google_gps_error is 0x7f1105bc.
   */
  public static final int google_gps_error = 0x7f1105bc;
  public static final int google_maps_key = 0x7f1105bd;
  public static final int got_it = 0x7f1105bf;
  public static final int got_it_second = 0x7f1105c0;
  public static final int guide_menu_ticket = 0x7f1105c2;
  public static final int guide_transfer = 0x7f1105c3;
  public static final int guide_transfer_detail = 0x7f1105c4;
  public static final int hand_over = 0x7f1105c5;
  public static final int handed_over_order = 0x7f1105c6;
  public static final int handover_detail = 0x7f1105c7;
  public static final int handover_empty_tip = 0x7f1105c8;
  public static final int handover_format_single_task = 0x7f1105c9;
  public static final int handover_hint = 0x7f1105ca;
  public static final int handover_offline_tips = 0x7f1105cb;
  public static final int handover_on_hold_reason = 0x7f1105cc;
  public static final int handover_onhold = 0x7f1105cd;
  public static final int handover_onhold_format_single_task = 0x7f1105ce;
  public static final int handover_onhold_hint = 0x7f1105cf;
  public static final int handover_order = 0x7f1105d0;
  public static final int handover_order_list = 0x7f1105d1;
  public static final int handover_order_number = 0x7f1105d2;
  public static final int handover_parcel = 0x7f1105d3;
  public static final int handover_process = 0x7f1105d4;
  public static final int handover_proof = 0x7f1105d5;
  public static final int handover_scan_detal = 0x7f1105d6;
  public static final int handover_scan_orders = 0x7f1105d7;
  public static final int handover_scan_tip = 0x7f1105d8;
  public static final int handover_scanned = 0x7f1105d9;
  public static final int handover_task = 0x7f1105da;
  public static final int handover_to = 0x7f1105db;
  public static final int handover_to_driver = 0x7f1105dc;
  public static final int handover_to_scan = 0x7f1105dd;
  public static final int handover_to_station = 0x7f1105de;
  public static final int have_no_scan_orders = 0x7f1105df;
  public static final int help_notice = 0x7f1105e1;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1105e2;
  public static final int hint_account_number = 0x7f1105e3;
  public static final int hint_admin_call = 0x7f1105e4;
  public static final int hint_as_receiver = 0x7f1105e5;
  public static final int hint_as_transfer = 0x7f1105e6;
  public static final int hint_at_type = 0x7f1105e7;
  public static final int hint_authorize_permission = 0x7f1105e8;
  public static final int hint_bank_account_full_name = 0x7f1105e9;
  public static final int hint_bank_name = 0x7f1105ea;
  public static final int hint_cancel = 0x7f1105eb;
  public static final int hint_cancel_download = 0x7f1105ec;
  public static final int hint_cancel_submitting_issue_ticket = 0x7f1105ed;
  public static final int hint_cancel_submitting_ticket;
  public static final int hint_cancel_transfer_parcel = 0x7f1105ef;
  public static final int hint_change_scanner = 0x7f1105f0;
  public static final int hint_change_validation_method = 0x7f1105f1;
  public static final int hint_clock_out = 0x7f1105f2;
  public static final int hint_complete_driver_identification = 0x7f1105f3;
  public static final int hint_completed_time = 0x7f1105f4;
  public static final int hint_confirm = 0x7f1105f5;
  public static final int hint_confirm_exit_pin = 0x7f1105f6;
  public static final int hint_contact_support_team = 0x7f1105f7;
  public static final int hint_contactless_delivery = 0x7f1105f8;
  public static final int hint_delete_video = 0x7f1105f9;
  public static final int hint_delivered_order_successfully = 0x7f1105fa;
  /**
   * The _plural id is one above the singular only because no other name sorts between them. Refer
   * to it by name, not as the singular id plus one.
   */
  public static final int hint_delivered_order_successfully_plural = 0x7f1105fb;
  public static final int hint_delivery_proof_buyer = 0x7f1105fc;
  public static final int hint_delivery_proof_no_one = 0x7f1105fd;
  public static final int hint_delivery_proof_no_one_redirect = 0x7f1105fe;
  public static final int hint_delivery_proof_no_one_reverse_logistics = 0x7f1105ff;
  public static final int hint_delivery_scan_dup = 0x7f110600;
  public static final int hint_delivery_scan_wrong_locker = 0x7f110601;
  public static final int hint_delivery_scan_wrong_locker_status = 0x7f110602;
  public static final int hint_details = 0x7f110603;
  public static final int hint_do_not_have_lsp_account = 0x7f110604;
  public static final int hint_downgrade_now = 0x7f110605;
  public static final int hint_downloaded = 0x7f110606;
  public static final int hint_file_broken = 0x7f110607;
  public static final int hint_finish_locker_task = 0x7f110608;
  public static final int hint_forward = 0x7f110609;
  public static final int hint_forward_order = 0x7f11060a;
  public static final int hint_freelancer_job_availability = 0x7f11060b;
  public static final int hint_general = 0x7f11060c;
  public static final int hint_get_redirect_url_error;
  public static final int hint_get_selectable_bank_fail = 0x7f11060e;
  public static final int hint_go_pin = 0x7f11060f;
  public static final int hint_have_pending_jobs = 0x7f110610;
  public static final int hint_help_pin = 0x7f110611;
  public static final int hint_high_value_parcel_need_delivered_one_by_one = 0x7f110612;
  public static final int hint_incentives_points = 0x7f110613;
  public static final int hint_input_correct_building_name = 0x7f110614;
  /**
   * The _redirect and _reverse_logistics variants come right after their base name only because of
   * string order. The ids carry no link between the three.
   */
  public static final int hint_input_correct_building_name_redirect = 0x7f110615;
  public static final int hint_input_correct_building_name_reverse_logistics = 0x7f110616;
  public static final int hint_input_correct_street_name = 0x7f110617;
  public static final int hint_input_correct_street_name_redirect = 0x7f110618;
  public static final int hint_input_correct_street_name_reverse_logistics = 0x7f110619;
  public static final int hint_input_delivery_detail = 0x7f11061a;
  public static final int hint_input_job_title = 0x7f11061b;
  public static final int hint_input_on_hold_detail = 0x7f11061c;
  public static final int hint_input_recipient_name = 0x7f11061d;
  public static final int hint_input_seller_name = 0x7f11061e;
  public static final int hint_input_spx_tn = 0x7f11061f;
  public static final int hint_input_spx_tn_or_scan = 0x7f110620;
  public static final int hint_input_tracking_number = 0x7f110621;
  public static final int hint_input_vehicle_number = 0x7f110622;
  public static final int hint_install = 0x7f110623;
  public static final int hint_install_unknown_source_app_permission = 0x7f110624;
  public static final int hint_installation = 0x7f110625;
  public static final int hint_last_mile_search = 0x7f110626;
  public static final int hint_last_mile_search_redirect = 0x7f110627;
  public static final int hint_last_mile_search_reverse_logistics = 0x7f110628;
  public static final int hint_lh_trip_number = 0x7f110629;
  public static final int hint_line_haul_search = 0x7f11062a;
  public static final int hint_link_to_my_account = 0x7f11062b;
  public static final int hint_locate_to_center = 0x7f11062c;
  public static final int hint_locker_delivery = 0x7f11062d;
  public static final int hint_locker_retrieval = 0x7f11062e;
  public static final int hint_locker_scan_parcels = 0x7f11062f;
  public static final int hint_lsp_no_onhold_parcel = 0x7f110630;
  public static final int hint_lsp_reset_pin_of_key = 0x7f110631;
  public static final int hint_multiple_parcels_confirmation = 0x7f110632;
  public static final int hint_multiple_scan = 0x7f110633;
  public static final int hint_new_version_size = 0x7f110634;
  public static final int hint_no_more_lsp_driver = 0x7f110635;
  public static final int hint_no_new_version = 0x7f110636;
  public static final int hint_not_allowed_to_scan_at = 0x7f110637;
  public static final int hint_not_allowed_to_scan_lt = 0x7f110638;
  public static final int hint_not_greyscale = 0x7f110639;
  public static final int hint_on_hold_take_photo = 0x7f11063a;
  public static final int hint_on_one_input_delivery_detail = 0x7f11063b;
  public static final int hint_on_one_recipient_take_photo = 0x7f11063c;
  public static final int hint_onhold_order_successfully = 0x7f11063d;
  /**
   * Like the delivered pair above, the singular and _plural ids are adjacent only through sort
   * order.
   */
  public static final int hint_onhold_order_successfully_plural = 0x7f11063e;
  public static final int hint_p2p_order_delivered = 0x7f11063f;
  public static final int hint_p2p_order_returned = 0x7f110640;
  public static final int hint_p2p_pickup_photo = 0x7f110641;
  public static final int hint_p2p_pickup_proof = 0x7f110642;
  public static final int hint_p2p_pickup_remark = 0x7f110643;
  public static final int hint_p2p_return_photo = 0x7f110644;
  public static final int hint_p2p_return_proof = 0x7f110645;
  public static final int hint_p2p_return_remark = 0x7f110646;
  public static final int hint_payment_period = 0x7f110647;
  public static final int hint_pending_order_amount = 0x7f110648;
  public static final int hint_period = 0x7f110649;
  public static final int hint_permission = 0x7f11064a;
  public static final int hint_permission_placeholder = 0x7f11064b;
  public static final int hint_photos_not_found;
  public static final int hint_pickup_search = 0x7f11064d;
  public static final int hint_pickup_search_and_pup_name = 0x7f11064e;
  public static final int hint_pickup_search_redirect = 0x7f11064f;
  public static final int hint_pickup_search_reverse_logistics = 0x7f110650;
  public static final int hint_pin_at_map = 0x7f110651;
  public static final int hint_pin_at_map_redirect = 0x7f110652;
  public static final int hint_pin_at_map_reverse_logistics = 0x7f110653;
  public static final int hint_pin_correct = 0x7f110654;
  public static final int hint_please_input = 0x7f110655;
  public static final int hint_quick_pickup_scan = 0x7f110656;
  public static final int hint_quick_pickup_search = 0x7f110657;
  public static final int hint_reason = 0x7f110658;
  public static final int hint_receiver_multiple_parcels_confirmation = 0x7f110659;
  public static final int hint_receiver_specific_multiple_parcels_confirmation = 0x7f11065a;
  public static final int hint_recipient_photo_buyer = 0x7f11065b;
  public static final int hint_recipient_photo_no_one = 0x7f11065c;
  public static final int hint_recipient_photo_no_one_redirect = 0x7f11065d;
  public static final int hint_recipient_photo_no_one_reverse_logistics = 0x7f11065e;
  public static final int hint_recipient_photo_someone = 0x7f11065f;
  public static final int hint_recipient_remark_buyer = 0x7f110660;
  public static final int hint_recipient_remark_family_number = 0x7f110661;
  public static final int hint_recipient_remark_family_number_redirect = 0x7f110662;
  public static final int hint_recipient_remark_family_number_reverse_logistics = 0x7f110663;
  public static final int hint_recipient_remark_friend = 0x7f110664;
  public static final int hint_recipient_remark_neighbor = 0x7f110665;
  public static final int hint_recipient_remark_no_one = 0x7f110666;
  public static final int hint_recipient_remark_others = 0x7f110667;
  public static final int hint_recipient_remark_others_redirect = 0x7f110668;
  public static final int hint_recipient_remark_others_reverse_logistics = 0x7f110669;
  public static final int hint_recipient_remark_receptionist = 0x7f11066a;
  public static final int hint_recipient_remark_security = 0x7f11066b;
  public static final int hint_recipient_take_photo = 0x7f11066c;
  public static final int hint_recipient_take_x_photos = 0x7f11066d;
  public static final int hint_recommend_correct = 0x7f11066e;
  public static final int hint_remarks = 0x7f11066f;
  public static final int hint_required_contactless_delivery = 0x7f110670;
  public static final int hint_retrieval_order_successfully = 0x7f110671;
  public static final int hint_retrieval_order_successfully_plural = 0x7f110672;
  public static final int hint_retry_download = 0x7f110673;
  public static final int hint_return = 0x7f110674;
  public static final int hint_return_in_low_case = 0x7f110675;
  public static final int hint_return_order = 0x7f110676;
  public static final int hint_return_order_in_recommend_sort = 0x7f110677;
  public static final int hint_return_search = 0x7f110678;
  public static final int hint_scan_by_external_device = 0x7f110679;
  public static final int hint_scan_code = 0x7f11067a;
  public static final int hint_scan_failed = 0x7f11067b;
  public static final int hint_search_input_exceed_max = 0x7f11067c;
  public static final int hint_search_print_order = 0x7f11067d;
  public static final int hint_search_result_no_found = 0x7f11067e;
  public static final int hint_select_city = 0x7f11067f;
  public static final int hint_select_district = 0x7f110680;
  public static final int hint_select_multiple_leave_confirm = 0x7f110681;
  public static final int hint_select_province = 0x7f110682;
  public static final int hint_select_sub_district = 0x7f110683;
  public static final int hint_share_apk = 0x7f110684;
  public static final int hint_silence_update = 0x7f110685;
  public static final int hint_submit_ticket = 0x7f110686;
  public static final int hint_take_a_photo = 0x7f110687;
  public static final int hint_ticket_take_photo = 0x7f110688;
  public static final int hint_transaction_id = 0x7f110689;
  public static final int hint_transaction_time = 0x7f11068a;
  public static final int hint_transfer_order_text = 0x7f11068b;
  public static final int hint_transfer_search = 0x7f11068c;
  public static final int hint_type = 0x7f11068d;
  public static final int hint_update = 0x7f11068e;
  public static final int hint_update_later = 0x7f11068f;
  public static final int hint_update_now = 0x7f110690;
  public static final int hint_updating = 0x7f110691;
  public static final int hint_upgrade_to_new_version = 0x7f110692;
  public static final int hint_upload_bank_receipt = 0x7f110693;
  public static final int hint_upload_profile_photo = 0x7f110694;
  public static final int hint_upload_vehicle_info = 0x7f110695;
  public static final int hint_version_no = 0x7f110696;
  public static final int hint_version_size = 0x7f110697;
  public static final int hint_video_enough_space = 0x7f110698;
  public static final int hint_video_give_up = 0x7f110699;
  public static final int hint_video_max_time = 0x7f11069a;
  public static final int hint_video_min_time = 0x7f11069b;
  public static final int hint_video_record_time_short = 0x7f11069c;
  public static final int history = 0x7f11069d;
  public static final int history_data = 0x7f11069e;
  public static final int home_account_name_and_id = 0x7f11069f;
  public static final int home_driver_profile = 0x7f1106a1;
  public static final int home_driver_profile_bank_information = 0x7f1106a2;
  public static final int home_driver_profile_contact_number = 0x7f1106a3;
  public static final int home_driver_profile_contract_type = 0x7f1106a4;
  public static final int home_driver_profile_driver_function = 0x7f1106a5;
  public static final int home_driver_profile_driver_group = 0x7f1106a6;
  public static final int home_driver_profile_license_number = 0x7f1106a7;
  public static final int home_driver_profile_license_type = 0x7f1106a8;
  public static final int home_driver_profile_name = 0x7f1106a9;
  public static final int home_driver_profile_passport_id = 0x7f1106aa;
  public static final int home_driver_profile_vehicle_type = 0x7f1106ab;
  public static final int home_hint_input_report_error_reason = 0x7f1106ac;
  /**
   * This jumps from 0x7f1106ac to 0x7f1106b7. None of the ten values in between is held by a field
   * in this class.
   */
  public static final int home_msg_same_content = 0x7f1106b7;
  public static final int home_tag_dash_with_space = 0x7f1106bb;
  public static final int home_tag_prev = 0x7f1106bc;
  /**
   * This jumps from 0x7f1106bc to 0x7f1106cf, so the home_workforce group does not follow
   * home_tag_prev directly.
   */
  public static final int home_workforce_check_available = 0x7f1106cf;
  public static final int home_workforce_check_in_cool_down_text = 0x7f1106d0;
  public static final int home_workforce_check_in_error_network = 0x7f1106d1;
  public static final int home_workforce_check_in_fail = 0x7f1106d2;
  public static final int home_workforce_check_in_fake_gps_content = 0x7f1106d3;
  public static final int home_workforce_check_in_fake_gps_title = 0x7f1106d4;
  public static final int home_workforce_check_in_no_gps_content = 0x7f1106d5;
  public static final int home_workforce_check_in_no_gps_title = 0x7f1106d6;
  public static final int home_workforce_check_in_successful = 0x7f1106d7;
  public static final int home_workforce_check_in_warning_fake_gps = 0x7f1106d8;
  public static final int home_workforce_check_in_warning_no_gps = 0x7f1106d9;
  public static final int home_workforce_check_out_fail = 0x7f1106da;
  public static final int home_workforce_check_out_successful = 0x7f1106db;
  public static final int home_workforce_clock_in = 0x7f1106dc;
  public static final int home_workforce_clock_in_entered = 0x7f1106dd;
  public static final int home_workforce_clock_in_exited = 0x7f1106de;
  public static final int home_workforce_clock_out = 0x7f1106df;
  public static final int home_workforce_empty_check_history = 0x7f1106e0;
  public static final int home_workforce_entered = 0x7f1106e1;
  public static final int home_workforce_entered_or_exited = 0x7f1106e2;
  public static final int home_workforce_exited = 0x7f1106e3;
  public static final int home_workforce_history_check_history_empty = 0x7f1106e4;
  public static final int home_workforce_history_check_history_empty_new = 0x7f1106e5;
  public static final int home_workforce_no_slot = 0x7f1106e6;
  public static final int home_workforce_slot = 0x7f1106e7;
  public static final int home_workforce_slot_reference_hint = 0x7f1106e8;
  public static final int home_workforce_slot_today = 0x7f1106e9;
  public static final int home_workforce_take_attendance = 0x7f1106ea;
  public static final int home_workforce_take_attendance_new = 0x7f1106eb;
  public static final int housemate = 0x7f1106ec;
  public static final int icon_content_description = 0x7f1106ed;
  public static final int ignore = 0x7f1106ee;
  public static final int ihs_ticket_id = 0x7f1106ef;
  public static final int illegal_rg = 0x7f1106f0;
  public static final int important = 0x7f1106f1;
  public static final int important_notice = 0x7f1106f2;
  public static final int important_notice_msg = 0x7f1106f3;
  public static final int important_notification = 0x7f1106f4;
  public static final int important_notification_amount = 0x7f1106f5;
  public static final int important_notification_view_detail = 0x7f1106f6;
  public static final int important_notification_view_detail_hint = 0x7f1106f7;
  public static final int improve_to_meet_target = 0x7f1106f8;
  public static final int in_payment_wait;
  public static final int in_progress;
  public static final int inbounded = 0x7f1106fb;
  public static final int incentive_order_detail = 0x7f1106fc;
  public static final int incentives = 0x7f1106fd;
  public static final int incentives_delivery_points = 0x7f1106fe;
  public static final int incentives_pickup_points = 0x7f1106ff;
  public static final int incentives_points = 0x7f110700;
  public static final int incentives_return_points = 0x7f110701;
  public static final int incentives_total_points = 0x7f110702;
  public static final int income = 0x7f110703;
  /**
   * This skips one value: income is 0x7f110703 and indonesia is 0x7f110705.
   */
  public static final int indonesia = 0x7f110705;
  /**
   * This skips from 0x7f110705 to 0x7f110709 between indonesia and input.
   */
  public static final int input = 0x7f110709;
  public static final int input_cap = 0x7f11070a;
  public static final int input_code = 0x7f11070b;
  public static final int input_content_hint = 0x7f11070c;
  public static final int input_cpf_hint = 0x7f11070d;
  public static final int input_remark_content_hint = 0x7f11070e;
  public static final int input_rg_hint = 0x7f11070f;
  public static final int input_seal_info = 0x7f110710;
  public static final int instructed_not_call = 0x7f110711;
  public static final int instructed_not_call_confirm = 0x7f110712;
  /**
   * This skips from 0x7f110712 to 0x7f110718 after the instructed_not_call pair.
   */
  public static final int insufficient_time = 0x7f110718;
  public static final int interception = 0x7f110719;
  public static final int internal_error;
}

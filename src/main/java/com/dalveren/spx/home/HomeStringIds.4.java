package com.dalveren.spx.home;

/**
 * String resource IDs.
 */
public final class HomeStringIds {

  /**
   * Every value here is an Android resource ID. It is read as a package byte, then a type byte,
   * then a 16-bit entry index. For example, 0x7f110618 splits into package 0x7f, type 0x11 and
   * entry 0x0618. All fields in this class share 0x7f and 0x11, so only the low 16 bits tell them
   * apart. Each number has to equal the ID in the compiled resource table. If it does not, a
   * lookup such as Resources.getString returns some other string or throws
   * Resources.NotFoundException.
   */
  public static final int hint_input_correct_street_name_redirect = 0x7f110618;

  /**
   * A static final int with a literal initializer is a compile-time constant, so javac copies the
   * number into every class that reads it. If a value here changes, callers that were already
   * compiled keep the old number until they are rebuilt too. The same property lets these fields
   * be used as switch case labels.
   */
  public static final int hint_input_correct_street_name_reverse_logistics = 0x7f110619;

  /**
   * Fields are kept in name order, and their IDs rise along with that order. A new entry belongs
   * at its alphabetical place, with an ID that fits between its neighbours.
   */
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

  /**
   * The base hint and its _redirect and _reverse_logistics forms are three separate IDs. Changing
   * one text leaves the other two as they were.
   */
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

  public static final int hint_no_more_lsp_driver;

  public static final int hint_no_new_version = 0x7f110636;

  public static final int hint_not_allowed_to_scan_at = 0x7f110637;

  public static final int hint_not_allowed_to_scan_lt = 0x7f110638;

  public static final int hint_not_greyscale = 0x7f110639;

  public static final int hint_on_hold_take_photo = 0x7f11063a;

  public static final int hint_on_one_input_delivery_detail = 0x7f11063b;

  public static final int hint_on_one_recipient_take_photo = 0x7f11063c;

  public static final int hint_onhold_order_successfully = 0x7f11063d;

  /**
   * The _plural form has its own ID, separate from the singular entry just above it. Showing the
   * right wording for a count means picking between the two IDs.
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

  /**
   * The names move past the hint_ prefix here, and the entry index keeps rising without
   * restarting. The ordering rule covers the whole class, not each prefix on its own.
   */
  public static final int history = 0x7f11069d;

  public static final int history_data = 0x7f11069e;

  public static final int home_account_name_and_id;

  public static final int home_add;

  public static final int home_driver_profile = 0x7f1106a1;

  public static final int home_driver_profile_bank_information = 0x7f1106a2;

  public static final int home_driver_profile_contact_number = 0x7f1106a3;

  public static final int home_driver_profile_contract_type;

  public static final int home_driver_profile_driver_function;

  public static final int home_driver_profile_driver_group;

  public static final int home_driver_profile_license_number;

  public static final int home_driver_profile_license_type;

  public static final int home_driver_profile_name = 0x7f1106a9;

  public static final int home_driver_profile_passport_id;

  public static final int home_driver_profile_vehicle_type;

  public static final int home_hint_input_report_error_reason = 0x7f1106ac;

  public static final int home_hint_may_want_to_know = 0x7f1106ad;

  public static final int home_msg_encouragement_cancelled;

  public static final int home_msg_feedback_cancelled;

  public static final int home_msg_help_center_guide;

  public static final int home_msg_help_center_guide_no_ticket;

  public static final int home_msg_helpful = 0x7f1106b2;

  public static final int home_msg_no_permission_to_view = 0x7f1106b3;

  public static final int home_msg_other_metrics_desc = 0x7f1106b4;

  public static final int home_msg_person_center_my_incentives;

  public static final int home_msg_pre_metrics_desc = 0x7f1106b6;

  public static final int home_msg_same_content;

  public static final int home_msg_thanks_for_encouragement;

  public static final int home_msg_thanks_for_feedback;

  public static final int home_msg_unhelpful = 0x7f1106ba;

  public static final int home_tag_dash_with_space = 0x7f1106bb;

  public static final int home_tag_prev = 0x7f1106bc;

  public static final int home_title_add_fuel = 0x7f1106bd;

  public static final int home_title_criteria = 0x7f1106be;

  public static final int home_title_faq_cat_account;

  public static final int home_title_faq_cat_buyer_issue;

  public static final int home_title_faq_cat_operations;

  public static final int home_title_faq_cat_payment_shopeepay;

  public static final int home_title_faq_cat_policy_and_regulation;

  public static final int home_title_faq_cat_seller_issue;

  public static final int home_title_faq_categories = 0x7f1106c5;

  public static final int home_title_get_support = 0x7f1106c6;

  public static final int home_title_other_fee;

  public static final int home_title_other_metrics = 0x7f1106c8;

  public static final int home_title_parking_cost;

  public static final int home_title_pre_metrics = 0x7f1106ca;

  public static final int home_title_proof = 0x7f1106cb;

  public static final int home_title_question_detail = 0x7f1106cc;

  public static final int home_title_sailing_cost;

  public static final int home_title_total_amount_paid = 0x7f1106ce;

  public static final int home_workforce_check_available;

  public static final int home_workforce_check_in_cool_down_text;

  public static final int home_workforce_check_in_error_network;

  public static final int home_workforce_check_in_fail;

  public static final int home_workforce_check_in_fake_gps_content;

  public static final int home_workforce_check_in_fake_gps_title;

  public static final int home_workforce_check_in_no_gps_content;

  public static final int home_workforce_check_in_no_gps_title;

  public static final int home_workforce_check_in_successful;

  public static final int home_workforce_check_in_warning_fake_gps;

  public static final int home_workforce_check_in_warning_no_gps;

  public static final int home_workforce_check_out_fail;

  public static final int home_workforce_check_out_successful;

  public static final int home_workforce_clock_in;

  public static final int home_workforce_clock_in_entered;

  public static final int home_workforce_clock_in_exited;

  public static final int home_workforce_clock_out;

  public static final int home_workforce_empty_check_history = 0x7f1106e0;

  public static final int home_workforce_entered;

  public static final int home_workforce_entered_or_exited;

  public static final int home_workforce_exited;

  public static final int home_workforce_history_check_history_empty = 0x7f1106e4;

  public static final int home_workforce_history_check_history_empty_new;

  public static final int home_workforce_no_slot;

  public static final int home_workforce_slot;

  public static final int home_workforce_slot_reference_hint = 0x7f1106e8;

  public static final int home_workforce_slot_today;

  public static final int home_workforce_take_attendance;

  public static final int home_workforce_take_attendance_new;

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

  public static final int improve_to_meet_target;

  public static final int in_payment_wait = 0x7f1106f9;

  public static final int in_progress = 0x7f1106fa;

  public static final int inbounded = 0x7f1106fb;

  public static final int incentive_order_detail;

  public static final int incentives;

  public static final int incentives_delivery_points;

  public static final int incentives_pickup_points;

  public static final int incentives_points;

  public static final int incentives_return_points;

  public static final int incentives_total_points;

  public static final int income = 0x7f110703;

  /**
   * The entry index jumps from 0x0703 to 0x0705 here. Entry numbers are not contiguous, so an ID
   * must never be worked out by adding an offset to a neighbouring field.
   */
  public static final int indonesia = 0x7f110705;

  public static final int input;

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
   * This is another jump, from 0x0712 to 0x0718. Each value has to be copied from the resource
   * table rather than counted from the field above.
   */
  public static final int insufficient_time = 0x7f110718;

  public static final int interception = 0x7f110719;

  public static final int internal_error;

  public static final int invalid_barcode = 0x7f11071b;

  public static final int invalid_count;

  public static final int invalid_cpf = 0x7f11071d;

  public static final int invalid_district = 0x7f11071e;

  public static final int invalid_geo_tips = 0x7f110720;

  public static final int invalid_handshake_tips = 0x7f110721;

  public static final int invalid_task_status = 0x7f110722;

  public static final int invalid_tracking_number = 0x7f110723;

  public static final int invoice_validation = 0x7f110724;

  public static final int issue_ticket_hint = 0x7f110725;

  public static final int issue_ticket_progress = 0x7f110726;

  public static final int issue_ticket_reply_hint = 0x7f110727;

  public static final int issue_ticket_subtype_driver = 0x7f110728;

  public static final int issue_ticket_subtype_operator = 0x7f110729;

  public static final int issues_type = 0x7f11072a;

  public static final int item_view_role_description = 0x7f11072b;

  public static final int keep_request = 0x7f11072c;

  public static final int key_metric = 0x7f11072d;

  public static final int keyword = 0x7f11072e;

  /**
   * The index jumps from 0x072e to 0x0793 between keyword and this field, even though the names
   * are still in order. The gap size says nothing about how many names sort between them.
   */
  public static final int label_default_scanner = 0x7f110793;

  public static final int label_signing = 0x7f110794;

  public static final int label_validation_method = 0x7f110795;

  public static final int language = 0x7f110796;

  public static final int last_mile = 0x7f110797;

  public static final int last_time_priority = 0x7f110798;

  public static final int last_update = 0x7f110799;

  public static final int last_update_time;

  public static final int last_updated;

  public static final int last_week = 0x7f11079c;

  public static final int later;

  public static final int latest_delivery_time = 0x7f11079e;

  public static final int latest_delivery_time_text = 0x7f11079f;

  public static final int leave = 0x7f1107a0;

  public static final int leave_all = 0x7f1107a1;

  public static final int leave_all_leave = 0x7f1107a2;

  public static final int leave_all_status = 0x7f1107a3;

  public static final int leave_all_type = 0x7f1107a4;

  public static final int leave_am = 0x7f1107a5;

  public static final int leave_annual_balance_days = 0x7f1107a6;

  public static final int leave_application = 0x7f1107a7;

  public static final int leave_application_detail = 0x7f1107a8;

  public static final int leave_application_history = 0x7f1107a9;

  public static final int leave_application_progress = 0x7f1107aa;

  public static final int leave_applied = 0x7f1107ab;

  public static final int leave_applied_successfully = 0x7f1107ac;

  public static final int leave_applied_time = 0x7f1107ad;

  public static final int leave_apply = 0x7f1107ae;

  public static final int leave_apply_expire_days_tips = 0x7f1107af;

  public static final int leave_apply_leave = 0x7f1107b0;

  public static final int leave_balance = 0x7f1107b1;

  public static final int leave_carry_forward = 0x7f1107b2;

  public static final int leave_confirm = 0x7f1107b3;

  public static final int leave_conflict_time_tips = 0x7f1107b4;

  public static final int leave_date = 0x7f1107b5;

  public static final int leave_days = 0x7f1107b6;

  public static final int leave_documentary_proof = 0x7f1107b7;

  public static final int leave_duration = 0x7f1107b8;

  public static final int leave_duration_x = 0x7f1107b9;

  public static final int leave_end_date = 0x7f1107ba;

  public static final int leave_exceeded_balance = 0x7f1107bb;

  public static final int leave_file_exceeded_maximum_limit = 0x7f1107bc;

  public static final int leave_lv = 0x7f1107bd;

  public static final int leave_my_application = 0x7f1107be;

  public static final int leave_my_balance = 0x7f1107bf;

  public static final int leave_my_balance_title = 0x7f1107c0;

  public static final int leave_notification = 0x7f1107c1;

  public static final int leave_notification_detail = 0x7f1107c2;

  public static final int leave_pending_approval = 0x7f1107c3;

  public static final int leave_please_input = 0x7f1107c4;

  public static final int leave_please_select = 0x7f1107c5;

  public static final int leave_please_select_date = 0x7f1107c6;

  public static final int leave_please_select_type = 0x7f1107c7;

  public static final int leave_pm = 0x7f1107c8;

  public static final int leave_reason = 0x7f1107c9;

  public static final int leave_rejection_reason_x = 0x7f1107ca;

  public static final int leave_reset = 0x7f1107cb;

  public static final int leave_select_date = 0x7f1107cc;

  public static final int leave_start_date = 0x7f1107cd;

  public static final int leave_status_approved = 0x7f1107ce;

  public static final int leave_status_pending = 0x7f1107cf;

  public static final int leave_status_rejected = 0x7f1107d0;

  public static final int leave_status_withdraw = 0x7f1107d1;

  public static final int leave_taken_weekend_tips = 0x7f1107d2;

  public static final int leave_type = 0x7f1107d3;

  public static final int leave_type_annual = 0x7f1107d4;

  public static final int leave_type_birthday = 0x7f1107d5;

  public static final int leave_type_business = 0x7f1107d6;

  public static final int leave_type_child_marriage = 0x7f1107d7;

  public static final int leave_type_child_religious = 0x7f1107d8;

  public static final int leave_type_childcare = 0x7f1107d9;

  public static final int leave_type_compassionate = 0x7f1107da;

  public static final int leave_type_compassionate_1st = 0x7f1107db;

  public static final int leave_type_compassionate_2nd = 0x7f1107dc;

  public static final int leave_type_covid19 = 0x7f1107dd;

  public static final int leave_type_emergency = 0x7f1107de;

  public static final int leave_type_family_care = 0x7f1107df;

  public static final int leave_type_hospitalisation = 0x7f1107e0;

  public static final int leave_type_marriage = 0x7f1107e1;

  public static final int leave_type_maternity = 0x7f1107e2;

  public static final int leave_type_medical = 0x7f1107e3;

  public static final int leave_type_menstrual = 0x7f1107e4;

  public static final int leave_type_national_service = 0x7f1107e5;

  public static final int leave_type_ordination = 0x7f1107e6;

  public static final int leave_type_paternity = 0x7f1107e7;

  public static final int leave_type_sick = 0x7f1107e8;

  public static final int leave_type_temporary = 0x7f1107e9;

  public static final int leave_type_unpaid_leave = 0x7f1107ea;

  public static final int leave_type_vaccination = 0x7f1107eb;

  public static final int leave_type_x_days_left = 0x7f1107ec;

  public static final int leave_upload_pdf = 0x7f1107ed;

  public static final int leave_upload_photo = 0x7f1107ee;

  public static final int leave_upload_proof_tips = 0x7f1107ef;

  public static final int leave_view = 0x7f1107f0;

  public static final int leave_withdraw_application_tips = 0x7f1107f1;

  public static final int leave_x_days = 0x7f1107f2;

  public static final int leave_x_will_expire_on_y = 0x7f1107f3;

  public static final int leave_year_entitled = 0x7f1107f4;

  public static final int less = 0x7f1107f5;

  public static final int less_than_x_hours;

  public static final int lh_arrive_pre_valid_geo = 0x7f1107f7;

  public static final int lh_cancel_removal = 0x7f1107f9;

  public static final int lh_cancel_successfully = 0x7f1107fa;

  public static final int lh_check_list = 0x7f1107fb;

  public static final int lh_check_list_hint = 0x7f1107fc;

  public static final int lh_completed_success = 0x7f1107fd;

  public static final int lh_confirm_depart;

  public static final int lh_format_to_numbers = 0x7f1107ff;

  public static final int lh_format_total_to_number = 0x7f110800;

  public static final int lh_load_scan_to_load_notification_message1 = 0x7f110801;

  public static final int lh_load_scan_to_load_notification_message2 = 0x7f110802;

  public static final int lh_load_to_sign_back_notification_message = 0x7f110803;

  /**
   * The index jumps from 0x0803 to 0x0825 between the lh_load_ and lh_remove_ names. Adding a
   * field in this range needs its real ID, not one guessed from the surrounding values.
   */
  public static final int lh_remove_detail = 0x7f110825;

  public static final int lh_remove_extra_to = 0x7f110826;

  public static final int lh_remove_scan_back_error_message = 0x7f110827;

  public static final int lh_remove_scan_cancel_notification_message = 0x7f110828;

  public static final int lh_remove_scan_to_sign_notification_message = 0x7f110829;

  public static final int lh_removed = 0x7f11082a;

  public static final int lh_rfid_barcode_scan_mode = 0x7f11082b;

  public static final int lh_rfid_scan_barcode_type = 0x7f11082c;

  public static final int lh_rfid_scan_fail_reason = 0x7f11082d;

  public static final int lh_rfid_scan_receiver = 0x7f11082e;

  public static final int lh_rfid_scan_tips = 0x7f11082f;

  public static final int lh_rfid_unload_scan_first_station = 0x7f110830;

  public static final int lh_rto_delivery_photo_guide = 0x7f110831;

  public static final int lh_rto_delivery_signature_guide = 0x7f110832;

  public static final int lh_scan_init_error_tips = 0x7f110833;

  public static final int lh_sort_by_from_heihest_amount_of_to = 0x7f110834;

  public static final int lh_sort_by_from_last_to_first_station = 0x7f110835;

  public static final int lh_sort_by_from_lowest_amount_of_to = 0x7f110836;

  public static final int lh_station_list = 0x7f110837;

  /**
   * The index skips from 0x0837 to 0x0839 here, which is another case where the next ID is not
   * simply the previous one plus one.
   */
  public static final int lh_sure_have_been_loaded_to_truck = 0x7f110839;

  public static final int lh_title_delivered = 0x7f11083a;

  public static final int lh_title_on_hold = 0x7f11083b;

  public static final int lh_title_todo;

  public static final int lh_to_barcode_scan_mode = 0x7f11083d;

  public static final int lh_to_list = 0x7f11083e;

  public static final int lh_to_remove = 0x7f11083f;

  public static final int lh_trip_add_remark = 0x7f110840;

  public static final int lh_trip_add_remark_success = 0x7f110841;

  public static final int lh_trip_arrive_need_depart_content = 0x7f110842;

  public static final int lh_trip_arrive_success_can_scan_parcel_now = 0x7f110843;

  public static final int lh_trip_back_to_detail = 0x7f110844;

  public static final int lh_trip_back_to_scan = 0x7f110845;

  public static final int lh_trip_continue_to_sign = 0x7f110846;

  public static final int lh_trip_docking_hint = 0x7f110847;

  public static final int lh_trip_edited = 0x7f110848;

  public static final int lh_trip_empty_to = 0x7f110849;

  public static final int lh_trip_failed_to_load_number = 0x7f11084a;

  public static final int lh_trip_handover = 0x7f11084b;

  public static final int lh_trip_handover_detail = 0x7f11084c;

  public static final int lh_trip_handover_successfully = 0x7f11084d;

  public static final int lh_trip_load = 0x7f11084e;

  public static final int lh_trip_load_detail = 0x7f11084f;

  public static final int lh_trip_load_empty_content = 0x7f110850;

  public static final int lh_trip_loaded = 0x7f110851;

  public static final int lh_trip_no_trips = 0x7f110852;

  public static final int lh_trip_notification = 0x7f110853;

  public static final int lh_trip_pending = 0x7f110854;

  public static final int lh_trip_remark = 0x7f110855;

}

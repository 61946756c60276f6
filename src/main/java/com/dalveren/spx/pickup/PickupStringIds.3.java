package com.dalveren.spx.pickup;

// String resource ids for the pickup app's drive reports, driver profile and status, e-contracts,
// player controls, freelancer terms, geofence messages and related screens.
public final class PickupStringIds {
  /**
   * Every initialized field here is a compile-time constant, so Java copies the literal into each
   * class that reads it. Changing a value here does not reach callers until they are recompiled
   * too. Each value is an int id, not text: pass it to a lookup that takes a resource id instead
   * of printing the number.
   */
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

  /**
   * This name spells vehicel that way, and the field is used by that exact name. The same spelling
   * appears in drive_report_vehicel_adhoc_hint and drive_report_vehicel_standard_hint, while
   * drive_report_vehicle_condition uses the other spelling. The two forms are different fields.
   */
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

  /**
   * The ids are not contiguous, so no id can be worked out from its neighbour.
   * drive_report_trip_number is 2131821537 and this one is 2131821539; no field here holds
   * 2131821538.
   */
  public static final int drive_report_type_of_trip = 2131821539;

  public static final int drive_report_type_of_trip_and_general_drive_info = 2131821540;

  public static final int drive_report_type_of_trip_new = 2131821541;

  public static final int drive_report_vehicel_adhoc_hint = 2131821542;

  public static final int drive_report_vehicel_standard_hint = 2131821543;

  public static final int drive_report_vehicle_condition = 2131821544;

  public static final int drive_report_vehicle_inspection_results = 2131821545;

  public static final int drive_report_vehicle_plate_number = 2131821546;

  /**
   * There is a jump after this field. driver is 2131821547 and the next field is 2131821584, 37
   * higher. The order of the names holds across the jump, but any arithmetic on the values fails.
   */
  public static final int driver = 2131821547;

  public static final int driver_contract_accept_signature_msg = 2131821584;

  public static final int driver_contract_pending_signature_msg = 2131821585;

  public static final int driver_contract_withdrawn_msg = 2131821586;

  /**
   * There is another jump: 2131821586 comes just before this field's 2131821613. Do not treat the
   * space between as free to use.
   */
  public static final int driver_invalid = 2131821613;

  public static final int driver_mode_pending = 2131821625;

  public static final int driver_mode_todo = 2131821626;

  public static final int driver_mode_topickup = 2131821627;

  public static final int driver_order_mismatch = 2131821636;

  public static final int driver_profile_edit_count = 2131821641;

  public static final int driver_profile_edit_text_duplicate = 2131821642;

  public static final int driver_profile_info_confirm = 2131821643;

  public static final int driver_profile_loading = 2131821644;

  public static final int driver_profile_not_first_time_edit_bank_confirm_submit = 2131821645;

  public static final int driver_profile_select_driver_function = 2131821646;

  public static final int driver_profile_user_guide = 2131821647;

  /**
   * driver_report_long_haul and driver_report_short_haul start with driver_report, not
   * drive_report. That puts them here, well away from the drive_report fields above, and they must
   * be looked up by that exact prefix.
   */
  public static final int driver_report_long_haul = 2131821650;

  public static final int driver_report_short_haul = 2131821651;

  public static final int driver_signature;

  public static final int driver_status_no_available = 2131821653;

  public static final int driver_status_suspend_hint = 2131821654;

  public static final int driver_status_suspend_hint_auto_inactive = 2131821655;

  public static final int driver_status_suspend_hint_facial_verification = 2131821656;

  public static final int driver_title_delivery_group = 2131821659;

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

  public static final int error_msg_error;

  public static final int error_msg_order_not_in_todo_list = 2131821713;

  public static final int error_msg_order_not_in_todo_list_offline = 2131821714;

  public static final int error_version_update = 2131821715;

  public static final int estimated_incentive = 2131821716;

  public static final int estimated_incentives_disclaimer = 2131821717;

  public static final int estimated_service_fee_disclaimer = 2131821718;

  public static final int estimated_time_x;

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

  /**
   * The exo_ fields run from 2131821740 to 2131821793 with no gaps. Even so, nothing here lets a
   * caller step from one control's id to the next; each must be named.
   */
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

  public static final int exposed_dropdown_menu_content_description = 2131821796;

  public static final int external_device_scan_number_progress = 2131821797;

  public static final int fab_transformation_scrim_behavior = 2131821799;

  public static final int fab_transformation_sheet_behavior = 2131821800;

  public static final int fail_loading = 2131821801;

  public static final int fail_order = 2131821802;

  public static final int fail_reason = 2131821803;

  public static final int failed;

  public static final int failed_reason = 2131821805;

  /**
   * The jump from 2131821805 to 2131821812 before this field, and from 2131821817 to 2131821845
   * after feedback_address, are further gaps. No value inside them belongs to any field here.
   */
  public static final int fcm_fallback_notification_channel_label = 2131821812;

  public static final int fee_des_forward = 2131821813;

  public static final int fee_des_forward_and_return = 2131821814;

  public static final int fee_des_return = 2131821815;

  public static final int feedback = 2131821816;

  public static final int feedback_address = 2131821817;

  public static final int file_system_error = 2131821845;

  public static final int filter = 2131821846;

  public static final int finish = 2131821847;

  public static final int finish_orders = 2131821848;

  public static final int finish_scanning;

  public static final int finish_time = 2131821850;

  /**
   * The foody_chat_ fields form one unbroken run from 2131821854 to 2131821858.
   */
  public static final int foody_chat_message_censored = 2131821854;

  public static final int foody_chat_network_error = 2131821855;

  public static final int foody_chat_send_fail_error = 2131821856;

  public static final int foody_chat_server_error = 2131821857;

  public static final int foody_chat_unsupport_msg = 2131821858;

  public static final int forgot_password = 2131821860;

  public static final int forgot_password_end = 2131821861;

  public static final int forgot_password_head = 2131821862;

  public static final int format_3pl_tn;

  public static final int format_4pl_tn;

  public static final int format_data_from = 2131821865;

  public static final int format_freelancer_job_time = 2131821866;

  public static final int format_input_more_than_max = 2131821867;

  public static final int format_maximum_photo = 2131821868;

  public static final int format_maximum_photos = 2131821869;

  public static final int format_money_earned = 2131821870;

  public static final int format_order;

  public static final int format_over_max_orders;

  public static final int format_pickup_on_hold_order = 2131821873;

  public static final int format_pickup_task_capacity = 2131821874;

  public static final int format_points;

  public static final int format_reach_max_orders;

  public static final int format_refreshed_daily = 2131821877;

  public static final int format_resend = 2131821878;

  public static final int format_should_be_n_digits = 2131821879;

  public static final int format_show_seal_code = 2131821880;

  public static final int format_sls_tn;

  public static final int format_submit_fail = 2131821882;

  public static final int format_submit_success = 2131821883;

  public static final int format_submit_success_other = 2131821884;

  public static final int format_submit_success_tail = 2131821885;

  public static final int format_tier_points = 2131821886;

  public static final int format_total_order;

  public static final int format_total_order_and_to = 2131821888;

  public static final int format_total_task;

  public static final int format_updated_on = 2131821890;

  public static final int format_volume = 2131821891;

  public static final int format_weight;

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

  /**
   * The freelancer_terms_ sections are numbered within the names, not in the ids' sequence. The
   * text and title fields for one section are not next to each other: title_1_1 is 2131821910 and
   * text_1_1_1 is 2131821903.
   */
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

  /**
   * Names are ordered character by character, not by section number. "1_10_1" comes before "1_1_1"
   * because '0' sorts below '_'. So this section-10 field has the lower id: 2131821915 here
   * against 2131821925 for text_1_1_1.
   */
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

  /**
   * Section 1 text lands between sections 19 and 20 because of the ordering by characters. Keep
   * that in mind when searching for a section's text by id range.
   */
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

  /**
   * Section 10 title follows section 1 title for the same reason, at 2131821938 against
   * 2131821937. Sections 2 to 9 come after 1_19 and 1_20/1_21 further down.
   */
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

  /**
   * Section 2 title sits after 1_19, at 2131821948. A loop that steps through title ids by section
   * number would get the wrong text for every section above 1.
   */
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

  public static final int function = 2131821962;

  public static final int gallery = 2131821963;

  public static final int general = 2131821966;

  /**
   * genfence_still_at_station keeps that spelling, which puts it here in name order just before
   * the geofence_ fields. Callers must use the name as written.
   */
  public static final int genfence_still_at_station = 2131821967;

  /**
   * The geofence_ fields form one unbroken run from 2131821968 to 2131821997, one id apart.
   */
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
   * go_to_pending_orders and go_to_signature fall between 2131822003 and 2131822007, along with
   * go_to_scan at 2131822005.
   */
  public static final int go_to_pending_orders;

  public static final int go_to_scan = 2131822005;

  public static final int go_to_signature;

  public static final int go_to_to_do_task = 2131822007;
}

package com.dalveren.spx.delivery;

/**
 * Holds int constants looked up by name. Each one with an initializer is a compile-time constant,
 * so javac copies its value into every class that reads it. Changing a value here does not reach
 * those callers until they are recompiled too. Entries are kept in ASCII order of name, and where
 * a value is given it rises with that order: 0x7f1103a4, then 0x7f1103a5, and so on.
 */
public final class DeliveryStringIds {
  /**
   * Treat the values as opaque ids and compare them only for equality. Neighbouring values usually
   * differ by 1, but not always, so no id can be worked out from another by adding an offset.
   */
  public static final int drive_report_form_approve_status_approved=0x7f1103a4;

  public static final int drive_report_form_approve_status_approved_adjusted=0x7f1103a5;

  public static final int drive_report_form_approve_status_pending_hint=0x7f1103a6;

  public static final int drive_report_form_approve_status_pending_new=0x7f1103a7;

  public static final int drive_report_form_approve_status_rejected_new=0x7f1103a8;

  public static final int drive_report_form_approve_status_rejected_once_hint=0x7f1103a9;

  public static final int drive_report_form_approve_status_rejected_twice_hint=0x7f1103aa;

  public static final int drive_report_form_post_not_match=0x7f1103ab;

  public static final int drive_report_form_remark=0x7f1103ac;

  public static final int drive_report_form_status_type=0x7f1103ad;

  public static final int drive_report_fuel_level_after_drive=0x7f1103ae;

  public static final int drive_report_fuel_level_before_drive=0x7f1103af;

  public static final int drive_report_function_of_trip=0x7f1103b0;

  public static final int drive_report_hub_name_id=0x7f1103b1;

  public static final int drive_report_input_comment=0x7f1103b2;

  public static final int drive_report_km=0x7f1103b3;

  public static final int drive_report_lamp_condition=0x7f1103b4;

  public static final int drive_report_linehaul_trips=0x7f1103b5;

  public static final int drive_report_mell=0x7f1103b6;

  public static final int drive_report_mileage_after_drive=0x7f1103b7;

  public static final int drive_report_mileage_and_fuel=0x7f1103b8;

  public static final int drive_report_mileage_before_drive=0x7f1103b9;

  public static final int drive_report_multiple=0x7f1103ba;

  public static final int drive_report_no_submission_record=0x7f1103bb;

  public static final int drive_report_not_have_own_plate=0x7f1103bc;

  public static final int drive_report_oil_condition=0x7f1103bd;

  public static final int drive_report_other=0x7f1103be;

  public static final int drive_report_parking_claims=0x7f1103bf;

  public static final int drive_report_pay_slip_for_filling_the_gas=0x7f1103c0;

  /**
   * The name uses the spelling "vehicel" while drive_report_vehicle_condition uses "vehicle".
   * Callers reference each name exactly as spelled, so renaming one breaks every use of it.
   */
  public static final int drive_report_personal_vehicel_standard_hint=0x7f1103c1;

  public static final int drive_report_plate_number=0x7f1103c2;

  public static final int drive_report_please_select=0x7f1103c3;

  public static final int drive_report_please_submit=0x7f1103c4;

  public static final int drive_report_post_drive=0x7f1103c5;

  public static final int drive_report_post_drive_report=0x7f1103c6;

  public static final int drive_report_post_drive_report_hint=0x7f1103c7;

  public static final int drive_report_pre_drive=0x7f1103c8;

  public static final int drive_report_pre_drive_report=0x7f1103c9;

  public static final int drive_report_pre_drive_report_hint=0x7f1103ca;

  public static final int drive_report_pre_form_not_match=0x7f1103cb;

  public static final int drive_report_proof_of_mell=0x7f1103cc;

  public static final int drive_report_proof_of_mileage=0x7f1103cd;

  public static final int drive_report_proof_of_parking=0x7f1103ce;

  public static final int drive_report_proof_of_toll=0x7f1103cf;

  public static final int drive_report_radiator_condition=0x7f1103d0;

  public static final int drive_report_report_history=0x7f1103d1;

  public static final int drive_report_safety_tools=0x7f1103d2;

  public static final int drive_report_select_assigned_hub=0x7f1103d3;

  public static final int drive_report_select_hour=0x7f1103d4;

  public static final int drive_report_select_plate_number=0x7f1103d5;

  public static final int drive_report_select_time_today=0x7f1103d6;

  public static final int drive_report_select_trip_number=0x7f1103d7;

  public static final int drive_report_submission_time=0x7f1103d8;

  public static final int drive_report_submit_success=0x7f1103d9;

  public static final int drive_report_suggestion_hub=0x7f1103da;

  public static final int drive_report_suggestion_trip_number=0x7f1103db;

  public static final int drive_report_tire_condition=0x7f1103dc;

  public static final int drive_report_title_drive_report=0x7f1103dd;

  public static final int drive_report_title_report_history=0x7f1103de;

  public static final int drive_report_toll=0x7f1103df;

  public static final int drive_report_trip_and_station_name=0x7f1103e0;

  /**
   * This is 0x7f1103e1 and the next entry is 0x7f1103e3. No name here holds 0x7f1103e2, which is
   * one reason offset arithmetic between ids gives wrong results.
   */
  public static final int drive_report_trip_number=0x7f1103e1;

  public static final int drive_report_type_of_trip=0x7f1103e3;

  public static final int drive_report_type_of_trip_and_general_drive_info=0x7f1103e4;

  public static final int drive_report_type_of_trip_new=0x7f1103e5;

  public static final int drive_report_vehicel_adhoc_hint=0x7f1103e6;

  public static final int drive_report_vehicel_standard_hint=0x7f1103e7;

  public static final int drive_report_vehicle_condition=0x7f1103e8;

  public static final int drive_report_vehicle_inspection_results=0x7f1103e9;

  public static final int drive_report_vehicle_plate_number=0x7f1103ea;

  /**
   * Bare "driver" comes after every drive_report_ name because '_' (0x5F) sorts before 'r' (0x72).
   * Its value 0x7f1103eb is followed by 0x7f110410 on the next entry, a jump of 0x25 (37).
   */
  public static final int driver=0x7f1103eb;

  /**
   * The driver_ names follow bare "driver" because a name that is a prefix of another sorts first.
   * The same rule puts drive_report_form_approve_status_approved ahead of ..._approved_adjusted.
   */
  public static final int driver_contract_accept_signature_msg=0x7f110410;

  public static final int driver_contract_pending_signature_msg=0x7f110411;

  public static final int driver_contract_withdrawn_msg=0x7f110412;

  public static final int driver_invalid;

  public static final int driver_mode_pending=0x7f110439;

  public static final int driver_mode_todo=0x7f11043a;

  public static final int driver_mode_topickup=0x7f11043b;

  public static final int driver_order_mismatch;

  public static final int driver_profile_edit_count=0x7f110449;

  public static final int driver_profile_edit_text_duplicate=0x7f11044a;

  public static final int driver_profile_info_confirm=0x7f11044b;

  public static final int driver_profile_loading=0x7f11044c;

  public static final int driver_profile_not_first_time_edit_bank_confirm_submit=0x7f11044d;

  public static final int driver_profile_select_driver_function=0x7f11044e;

  public static final int driver_profile_user_guide=0x7f11044f;

  public static final int driver_report_long_haul=0x7f110452;

  public static final int driver_report_short_haul=0x7f110453;

  public static final int driver_signature=0x7f110454;

  public static final int driver_status_no_available=0x7f110455;

  public static final int driver_status_suspend_hint=0x7f110456;

  public static final int driver_status_suspend_hint_auto_inactive=0x7f110457;

  public static final int driver_status_suspend_hint_facial_verification=0x7f110458;

  public static final int driver_title_delivery_group=0x7f11045b;

  /**
   * The value here is 0x7f11046a, while the entry before it is 0x7f11045b, a gap of 0xf (15).
   * Neighbouring names in the listing are not neighbouring ids.
   */
  public static final int driver_unable_to_accept_new_task=0x7f11046a;

  public static final int driver_unable_to_accept_new_task_pending=0x7f11046b;

  public static final int driver_unable_to_accept_new_task_presuspend=0x7f11046c;

  public static final int drop_off_order=0x7f11046e;

  public static final int e_contract_new_contract_received=0x7f11046f;

  public static final int e_contract_reject_contract=0x7f110470;

  public static final int e_contract_reject_tips=0x7f110471;

  public static final int e_contract_review_and_sign=0x7f110472;

  public static final int e_contract_review_tip=0x7f110473;

  public static final int e_contract_sign_tips=0x7f110474;

  public static final int e_contract_status_pending_accept=0x7f110475;

  public static final int e_contract_status_pending_sign=0x7f110476;

  public static final int e_contract_status_pending_spx_approval=0x7f110477;

  public static final int e_contract_status_pending_spx_review=0x7f110478;

  public static final int e_contract_welcome_to_spx=0x7f110479;

  public static final int earliest_request_time=0x7f11047a;

  public static final int earnings_made_basic_amount=0x7f11047b;

  public static final int earnings_made_bonus_amount=0x7f11047c;

  public static final int earnings_made_orders_assigned=0x7f11047d;

  public static final int earnings_made_orders_delivered=0x7f11047e;

  public static final int earnings_made_status_paid=0x7f11047f;

  public static final int earnings_made_status_pending_payment=0x7f110480;

  public static final int earnings_made_total_amount=0x7f110481;

  public static final int edit;

  public static final int edit_remark;

  public static final int empty_handover=0x7f110486;

  public static final int empty_pw_error=0x7f110487;

  public static final int empty_string=0x7f110488;

  public static final int end=0x7f110489;

  public static final int end_task=0x7f11048a;

  public static final int english=0x7f11048b;

  public static final int error_download_path=0x7f11048c;

  public static final int error_driver_contract_withdrawn=0x7f11048d;

  public static final int error_icon_content_description=0x7f11048e;

  public static final int error_msg_add_order;

  public static final int error_msg_error;

  public static final int error_msg_order_not_in_todo_list;

  public static final int error_msg_order_not_in_todo_list_offline=0x7f110492;

  public static final int error_version_update=0x7f110493;

  public static final int estimated_incentive=0x7f110494;

  public static final int estimated_incentives_disclaimer=0x7f110495;

  public static final int estimated_service_fee_disclaimer=0x7f110496;

  public static final int estimated_time_x=0x7f110497;

  public static final int evaluation_average_below=0x7f110498;

  public static final int evaluation_average_equal=0x7f110499;

  public static final int evaluation_average_over=0x7f11049a;

  public static final int evaluation_percentage_below=0x7f11049b;

  public static final int evaluation_percentage_below_line_haul=0x7f11049c;

  public static final int evaluation_percentage_below_p2p=0x7f11049d;

  public static final int evaluation_percentage_below_pick_up=0x7f11049e;

  public static final int evaluation_percentage_below_return=0x7f11049f;

  public static final int evaluation_percentage_over=0x7f1104a0;

  public static final int evaluation_percentage_over_line_haul=0x7f1104a1;

  public static final int evaluation_percentage_over_p2p=0x7f1104a2;

  public static final int evaluation_percentage_over_pick_up=0x7f1104a3;

  public static final int evaluation_percentage_over_return=0x7f1104a4;

  public static final int evaluation_range_below=0x7f1104a5;

  public static final int evaluation_range_over=0x7f1104a6;

  public static final int evidence_details=0x7f1104a7;

  public static final int evidence_submitted=0x7f1104a8;

  public static final int exception_order_on_hold_result_hint;

  public static final int exception_order_push_notification_content=0x7f1104aa;

  public static final int exception_order_push_notification_title=0x7f1104ab;

  /**
   * The exo_controls_ names run without a gap from 0x7f1104ac to 0x7f1104c6, which is 27 entries.
   * Adding a name with this prefix would change where every later name falls in the ordering.
   */
  public static final int exo_controls_cc_disabled_description=0x7f1104ac;

  public static final int exo_controls_cc_enabled_description=0x7f1104ad;

  public static final int exo_controls_custom_playback_speed=0x7f1104ae;

  public static final int exo_controls_fastforward_description=0x7f1104af;

  public static final int exo_controls_fullscreen_enter_description=0x7f1104b0;

  public static final int exo_controls_fullscreen_exit_description=0x7f1104b1;

  public static final int exo_controls_hide=0x7f1104b2;

  public static final int exo_controls_next_description=0x7f1104b3;

  public static final int exo_controls_overflow_hide_description=0x7f1104b4;

  public static final int exo_controls_overflow_show_description=0x7f1104b5;

  public static final int exo_controls_pause_description=0x7f1104b6;

  public static final int exo_controls_play_description=0x7f1104b7;

  public static final int exo_controls_playback_speed=0x7f1104b8;

  public static final int exo_controls_playback_speed_normal=0x7f1104b9;

  public static final int exo_controls_previous_description=0x7f1104ba;

  public static final int exo_controls_repeat_all_description=0x7f1104bb;

  public static final int exo_controls_repeat_off_description=0x7f1104bc;

  public static final int exo_controls_repeat_one_description=0x7f1104bd;

  public static final int exo_controls_rewind_description=0x7f1104be;

  public static final int exo_controls_seek_bar_description=0x7f1104bf;

  public static final int exo_controls_settings_description=0x7f1104c0;

  public static final int exo_controls_show=0x7f1104c1;

  public static final int exo_controls_shuffle_off_description=0x7f1104c2;

  public static final int exo_controls_shuffle_on_description=0x7f1104c3;

  public static final int exo_controls_stop_description=0x7f1104c4;

  public static final int exo_controls_time_placeholder=0x7f1104c5;

  public static final int exo_controls_vr_description=0x7f1104c6;

  public static final int exo_download_completed=0x7f1104c7;

  public static final int exo_download_description=0x7f1104c8;

  public static final int exo_download_downloading=0x7f1104c9;

  public static final int exo_download_failed=0x7f1104ca;

  public static final int exo_download_notification_channel_name=0x7f1104cb;

  public static final int exo_download_paused=0x7f1104cc;

  public static final int exo_download_paused_for_network=0x7f1104cd;

  public static final int exo_download_paused_for_wifi=0x7f1104ce;

  public static final int exo_download_removing=0x7f1104cf;

  public static final int exo_item_list=0x7f1104d0;

  public static final int exo_track_bitrate=0x7f1104d1;

  public static final int exo_track_mono=0x7f1104d2;

  public static final int exo_track_resolution=0x7f1104d3;

  public static final int exo_track_role_alternate=0x7f1104d4;

  public static final int exo_track_role_closed_captions=0x7f1104d5;

  public static final int exo_track_role_commentary=0x7f1104d6;

  public static final int exo_track_role_supplementary=0x7f1104d7;

  public static final int exo_track_selection_auto=0x7f1104d8;

  public static final int exo_track_selection_none=0x7f1104d9;

  public static final int exo_track_selection_title_audio=0x7f1104da;

  public static final int exo_track_selection_title_text=0x7f1104db;

  public static final int exo_track_selection_title_video=0x7f1104dc;

  public static final int exo_track_stereo=0x7f1104dd;

  public static final int exo_track_surround=0x7f1104de;

  /**
   * exo_track_surround comes before exo_track_surround_5_point_1 because a prefix sorts first. The
   * _5_ entry comes before _7_ because the digits are compared by character code.
   */
  public static final int exo_track_surround_5_point_1=0x7f1104df;

  public static final int exo_track_surround_7_point_1=0x7f1104e0;

  public static final int exo_track_unknown=0x7f1104e1;

  public static final int expire_after=0x7f1104e2;

  /**
   * expire_after (0x7f1104e2) is followed here by 0x7f1104e4, so another id is skipped. "expi"
   * sorts before "expo" because 'i' precedes 'o'.
   */
  public static final int exposed_dropdown_menu_content_description=0x7f1104e4;

  public static final int external_device_scan_number_progress=0x7f1104e5;

  public static final int fab_transformation_scrim_behavior=0x7f1104e7;

  public static final int fab_transformation_sheet_behavior=0x7f1104e8;

  public static final int fail_loading=0x7f1104e9;

  public static final int fail_order;

  public static final int fail_reason=0x7f1104eb;

  public static final int failed;

  public static final int failed_reason;

  public static final int fcm_fallback_notification_channel_label=0x7f1104f4;

  public static final int fee_des_forward=0x7f1104f5;

  public static final int fee_des_forward_and_return=0x7f1104f6;

  public static final int fee_des_return=0x7f1104f7;

  public static final int feedback=0x7f1104f8;

  public static final int feedback_address=0x7f1104f9;

  public static final int feeder_add_on_hold;

  public static final int feeder_add_success;

  public static final int feeder_add_to_do;

  public static final int feeder_all_count;

  public static final int feeder_driver_name;

  public static final int feeder_handed_over;

  public static final int feeder_handover_count;

  public static final int feeder_handover_time;

  public static final int feeder_header_on_hold_by_me;

  public static final int feeder_header_receive_from_other;

  public static final int feeder_intro_content=0x7f110504;

  public static final int feeder_intro_title=0x7f110505;

  public static final int feeder_non_type_tag=0x7f110506;

  public static final int feeder_order_count;

  public static final int feeder_receive=0x7f110508;

  public static final int feeder_receive_count;

  public static final int feeder_receive_from;

  public static final int feeder_received_time;

  public static final int feeder_return_to;

  public static final int feeder_tab_handed_over;

  public static final int feeder_tab_to_handover;

  public static final int feeder_title_handed_over;

  public static final int feeder_title_to_handover;

  public static final int feeder_to_handover;

  public static final int feeder_to_receive;

  public static final int file_system_error=0x7f110515;

  public static final int filter=0x7f110516;

  public static final int finish=0x7f110517;

  public static final int finish_orders=0x7f110518;

  public static final int finish_scanning;

  public static final int finish_time=0x7f11051a;

  public static final int foody_chat_message_censored=0x7f11051e;

  public static final int foody_chat_network_error=0x7f11051f;

  public static final int foody_chat_send_fail_error=0x7f110520;

  public static final int foody_chat_server_error=0x7f110521;

  public static final int foody_chat_unsupport_msg=0x7f110522;

  public static final int forgot_password=0x7f110524;

  public static final int forgot_password_end=0x7f110525;

  public static final int forgot_password_head=0x7f110526;

  /**
   * format_3pl_tn and format_4pl_tn come ahead of format_data_from because digits (0x30 to 0x39)
   * sort below lowercase letters.
   */
  public static final int format_3pl_tn;

  public static final int format_4pl_tn;

  public static final int format_data_from=0x7f110529;

  public static final int format_freelancer_job_time=0x7f11052a;

  public static final int format_input_more_than_max=0x7f11052b;

  public static final int format_maximum_photo=0x7f11052c;

  public static final int format_maximum_photos=0x7f11052d;

  public static final int format_money_earned=0x7f11052e;

  public static final int format_order;

  public static final int format_over_max_orders=0x7f110530;

  public static final int format_pickup_on_hold_order=0x7f110531;

  public static final int format_pickup_task_capacity=0x7f110532;

  public static final int format_points=0x7f110533;

  public static final int format_reach_max_orders=0x7f110534;

  public static final int format_refreshed_daily=0x7f110535;

  public static final int format_resend=0x7f110536;

  public static final int format_should_be_n_digits=0x7f110537;

  public static final int format_show_seal_code=0x7f110538;

  public static final int format_sls_tn=0x7f110539;

  public static final int format_submit_fail=0x7f11053a;

  public static final int format_submit_success=0x7f11053b;

  public static final int format_submit_success_other=0x7f11053c;

  public static final int format_submit_success_tail=0x7f11053d;

  public static final int format_tier_points=0x7f11053e;

  public static final int format_total_order;

  public static final int format_total_order_and_to=0x7f110540;

  public static final int format_total_task=0x7f110541;

  public static final int format_updated_on=0x7f110542;

  public static final int format_volume=0x7f110543;

  public static final int format_weight=0x7f110544;

  public static final int forward_fee=0x7f110545;

  public static final int free_pick=0x7f110546;

  public static final int freelancer_job_freelancer_number=0x7f110547;

  public static final int freelancer_job_id=0x7f110548;

  public static final int freelancer_job_location=0x7f110549;

  public static final int freelancer_job_rate=0x7f11054a;

  public static final int freelancer_job_rate_base_format=0x7f11054b;

  public static final int freelancer_job_rate_format=0x7f11054c;

  public static final int freelancer_job_time_period=0x7f11054d;

  public static final int freelancer_job_type=0x7f11054e;

  public static final int freelancer_terms_text_1_1_1=0x7f11054f;

  public static final int freelancer_terms_text_1_2_1=0x7f110550;

  public static final int freelancer_terms_text_1_3_1=0x7f110551;

  public static final int freelancer_terms_text_1_4_1=0x7f110552;

  public static final int freelancer_terms_text_2_1=0x7f110553;

  public static final int freelancer_terms_title=0x7f110554;

  public static final int freelancer_terms_title_1=0x7f110555;

  public static final int freelancer_terms_title_1_1=0x7f110556;

  public static final int freelancer_terms_title_1_2=0x7f110557;

  public static final int freelancer_terms_title_1_3=0x7f110558;

  public static final int freelancer_terms_title_1_4=0x7f110559;

  public static final int freelancer_terms_title_2=0x7f11055a;

  /**
   * The 1_10_1 to 1_19_1 names sort before 1_1_1 because the digit '0' (0x30) is lower than '_'
   * (0x5F). So 1_10_1 is 0x7f11055b and 1_1_1 is 0x7f110565, ten entries later. Code that steps
   * through the sections 1 to 21 has to go by name, not by id order.
   */
  public static final int freelancer_terms_vn_text_1_10_1=0x7f11055b;

  public static final int freelancer_terms_vn_text_1_11_1=0x7f11055c;

  public static final int freelancer_terms_vn_text_1_12_1=0x7f11055d;

  public static final int freelancer_terms_vn_text_1_13_1=0x7f11055e;

  public static final int freelancer_terms_vn_text_1_14_1=0x7f11055f;

  public static final int freelancer_terms_vn_text_1_15_1=0x7f110560;

  public static final int freelancer_terms_vn_text_1_16_1=0x7f110561;

  public static final int freelancer_terms_vn_text_1_17_1=0x7f110562;

  public static final int freelancer_terms_vn_text_1_18_1=0x7f110563;

  public static final int freelancer_terms_vn_text_1_19_1=0x7f110564;

  /**
   * Here 1_1_1 sits between 1_19_1 and 1_20_1, not first in its series. The id order of this text
   * series is 1_10_1 … 1_19_1, 1_1_1, 1_20_1, 1_21_1, 1_2_1, …
   */
  public static final int freelancer_terms_vn_text_1_1_1=0x7f110565;

  public static final int freelancer_terms_vn_text_1_20_1=0x7f110566;

  public static final int freelancer_terms_vn_text_1_21_1=0x7f110567;

  public static final int freelancer_terms_vn_text_1_2_1=0x7f110568;

  public static final int freelancer_terms_vn_text_1_3_1=0x7f110569;

  public static final int freelancer_terms_vn_text_1_4_1=0x7f11056a;

  public static final int freelancer_terms_vn_text_1_5_1=0x7f11056b;

  public static final int freelancer_terms_vn_text_1_6_1=0x7f11056c;

  public static final int freelancer_terms_vn_text_1_7_1=0x7f11056d;

  public static final int freelancer_terms_vn_text_1_8_1=0x7f11056e;

  public static final int freelancer_terms_vn_text_1_9_1=0x7f11056f;

  public static final int freelancer_terms_vn_title=0x7f110570;

  /**
   * In the title series, "1_1" is a prefix of "1_10", so 1_1 comes first (0x7f110571), followed by
   * 1_10 to 1_19. Title 1_2 is 0x7f11057c, eleven ids further on. The title and text series
   * therefore do not line up one-to-one by position.
   */
  public static final int freelancer_terms_vn_title_1_1=0x7f110571;

  public static final int freelancer_terms_vn_title_1_10=0x7f110572;

  public static final int freelancer_terms_vn_title_1_11=0x7f110573;

  public static final int freelancer_terms_vn_title_1_12=0x7f110574;

  public static final int freelancer_terms_vn_title_1_13=0x7f110575;

  public static final int freelancer_terms_vn_title_1_14=0x7f110576;

  public static final int freelancer_terms_vn_title_1_15=0x7f110577;

  public static final int freelancer_terms_vn_title_1_16=0x7f110578;

  public static final int freelancer_terms_vn_title_1_17=0x7f110579;

  public static final int freelancer_terms_vn_title_1_18=0x7f11057a;

  public static final int freelancer_terms_vn_title_1_19=0x7f11057b;

  /**
   * Title 1_2 comes after 1_19 and before 1_20 for the same character-by-character reason. Pairing
   * a title with its text has to match on the number inside the name.
   */
  public static final int freelancer_terms_vn_title_1_2=0x7f11057c;

  public static final int freelancer_terms_vn_title_1_20=0x7f11057d;

  public static final int freelancer_terms_vn_title_1_21=0x7f11057e;

  public static final int freelancer_terms_vn_title_1_3=0x7f11057f;

  public static final int freelancer_terms_vn_title_1_4=0x7f110580;

  public static final int freelancer_terms_vn_title_1_5=0x7f110581;

  public static final int freelancer_terms_vn_title_1_6=0x7f110582;

  public static final int freelancer_terms_vn_title_1_7=0x7f110583;

  public static final int freelancer_terms_vn_title_1_8=0x7f110584;

  public static final int freelancer_terms_vn_title_1_9=0x7f110585;

  public static final int fri=0x7f110586;

  public static final int front_gate=0x7f110587;

  public static final int function=0x7f11058a;

  public static final int gallery=0x7f11058b;

  public static final int general=0x7f11058e;

  /**
   * This name is spelled "genfence", not "geofence". It sorts ahead of every geofence_ entry
   * because 'n' (0x6E) precedes 'o' (0x6F), so it does not sit with them in the listing. Callers
   * reference it under this exact spelling.
   */
  public static final int genfence_still_at_station=0x7f11058f;

  public static final int geofence_back=0x7f110590;

  public static final int geofence_check_in_location_unavailable=0x7f110591;

  public static final int geofence_check_in_out_of_range=0x7f110592;

  public static final int geofence_check_in_pre_valid_geo=0x7f110593;

  public static final int geofence_check_in_pre_valid_time=0x7f110594;

  public static final int geofence_check_in_station=0x7f110595;

  public static final int geofence_check_out_popup_pre_valid_geo=0x7f110596;

  public static final int geofence_check_out_popup_pre_valid_time=0x7f110597;

  public static final int geofence_check_out_pre_valid_geo=0x7f110598;

  public static final int geofence_check_out_pre_valid_time=0x7f110599;

  public static final int geofence_check_out_station=0x7f11059a;

  public static final int geofence_check_station_failed=0x7f11059b;

  public static final int geofence_check_unknown_station=0x7f11059c;

  public static final int geofence_confirm_arrival=0x7f11059d;

  public static final int geofence_depart_successful=0x7f11059e;

  public static final int geofence_get_next_station_fail=0x7f11059f;

  public static final int geofence_get_next_station_successful=0x7f1105a0;

  public static final int geofence_have_arrived=0x7f1105a1;

  public static final int geofence_have_departed=0x7f1105a2;

  public static final int geofence_in_range=0x7f1105a3;

  public static final int geofence_latlong_invalid=0x7f1105a4;

  public static final int geofence_left_station=0x7f1105a5;

  public static final int geofence_location_notification=0x7f1105a6;

}

package com.dalveren.spx.driver;

/**
 * String resource identifiers.
 */
public final class StringResourceIds {
    /**
     * Every value here is a compile-time constant, so javac copies the number into each class that
     * reads it. A changed value reaches already-compiled callers only after they are rebuilt, and
     * a stale caller keeps the old id without any error. These are plain ints, so the compiler
     * cannot stop one being passed where a different kind of id is expected. Entries are sorted by
     * name, and the values rise in the same order.
     */
    public static final int drive_report_date_of_drive=2131821465;
    public static final int drive_report_detail=2131821466;
    public static final int drive_report_driver=2131821467;
    public static final int drive_report_dup_submit_function_err_msg=2131821468;
    /**
     * The number in each of these names is not the id and has no arithmetic link to it. For
     * example, drive_report_error_msg_3010006 is 2131821469 and drive_report_error_msg_3010017 is
     * 2131821472: eleven apart in the name, three apart in the id. Code that maps a numeric code
     * to a string must list each pair explicitly.
     */
    public static final int drive_report_error_msg_3010006=2131821469;
    public static final int drive_report_error_msg_3010007=2131821470;
    public static final int drive_report_error_msg_3010008=2131821471;
    public static final int drive_report_error_msg_3010017=2131821472;
    public static final int drive_report_error_msg_own_plate=2131821473;
    public static final int drive_report_exceed_hubs=2131821474;
    public static final int drive_report_exceed_trip_list=2131821475;
    public static final int drive_report_form_approve_status_approved=2131821476;
    public static final int drive_report_form_approve_status_approved_adjusted=2131821477;
    public static final int drive_report_form_approve_status_pending_hint=2131821478;
    public static final int drive_report_form_approve_status_pending_new=2131821479;
    public static final int drive_report_form_approve_status_rejected_new=2131821480;
    public static final int drive_report_form_approve_status_rejected_once_hint=2131821481;
    public static final int drive_report_form_approve_status_rejected_twice_hint=2131821482;
    public static final int drive_report_form_post_not_match=2131821483;
    public static final int drive_report_form_remark=2131821484;
    public static final int drive_report_form_status_type=2131821485;
    public static final int drive_report_fuel_level_after_drive=2131821486;
    public static final int drive_report_fuel_level_before_drive=2131821487;
    public static final int drive_report_function_of_trip=2131821488;
    public static final int drive_report_hub_name_id=2131821489;
    public static final int drive_report_input_comment=2131821490;
    public static final int drive_report_km=2131821491;
    public static final int drive_report_lamp_condition=2131821492;
    public static final int drive_report_linehaul_trips=2131821493;
    public static final int drive_report_mell=2131821494;
    public static final int drive_report_mileage_after_drive=2131821495;
    public static final int drive_report_mileage_and_fuel=2131821496;
    public static final int drive_report_mileage_before_drive=2131821497;
    public static final int drive_report_multiple=2131821498;
    public static final int drive_report_no_submission_record=2131821499;
    public static final int drive_report_not_have_own_plate=2131821500;
    public static final int drive_report_oil_condition=2131821501;
    public static final int drive_report_other=2131821502;
    public static final int drive_report_parking_claims=2131821503;
    public static final int drive_report_pay_slip_for_filling_the_gas=2131821504;
    public static final int drive_report_personal_vehicel_standard_hint=2131821505;
    public static final int drive_report_plate_number=2131821506;
    public static final int drive_report_please_select=2131821507;
    public static final int drive_report_please_submit=2131821508;
    public static final int drive_report_post_drive=2131821509;
    public static final int drive_report_post_drive_report=2131821510;
    public static final int drive_report_post_drive_report_hint=2131821511;
    public static final int drive_report_pre_drive=2131821512;
    public static final int drive_report_pre_drive_report=2131821513;
    public static final int drive_report_pre_drive_report_hint=2131821514;
    public static final int drive_report_pre_form_not_match=2131821515;
    public static final int drive_report_proof_of_mell=2131821516;
    public static final int drive_report_proof_of_mileage=2131821517;
    public static final int drive_report_proof_of_parking=2131821518;
    public static final int drive_report_proof_of_toll=2131821519;
    public static final int drive_report_radiator_condition=2131821520;
    public static final int drive_report_report_history=2131821521;
    public static final int drive_report_safety_tools=2131821522;
    public static final int drive_report_select_assigned_hub=2131821523;
    public static final int drive_report_select_hour=2131821524;
    public static final int drive_report_select_plate_number=2131821525;
    public static final int drive_report_select_time_today=2131821526;
    public static final int drive_report_select_trip_number=2131821527;
    public static final int drive_report_submission_time=2131821528;
    public static final int drive_report_submit_success=2131821529;
    public static final int drive_report_suggestion_hub=2131821530;
    public static final int drive_report_suggestion_trip_number=2131821531;
    public static final int drive_report_tire_condition=2131821532;
    public static final int drive_report_title_drive_report=2131821533;
    public static final int drive_report_title_report_history=2131821534;
    public static final int drive_report_toll=2131821535;
    public static final int drive_report_trip_and_station_name=2131821536;
    /**
     * The values are not one unbroken run. This id is 2131821537, but the next entry,
     * drive_report_type_of_trip, is 2131821539 rather than 2131821538. Never derive one id from
     * another by adding an offset; always refer to the named constant.
     */
    public static final int drive_report_trip_number=2131821537;
    public static final int drive_report_type_of_trip=2131821539;
    public static final int drive_report_type_of_trip_and_general_drive_info=2131821540;
    /**
     * drive_report_type_of_trip_new has its own id, 2131821541, distinct from
     * drive_report_type_of_trip at 2131821539. Replacing one reference with the other changes
     * which resource is resolved.
     */
    public static final int drive_report_type_of_trip_new=2131821541;
    public static final int drive_report_vehicel_adhoc_hint=2131821542;
    public static final int drive_report_vehicel_standard_hint=2131821543;
    public static final int drive_report_vehicle_condition=2131821544;
    public static final int drive_report_vehicle_inspection_results=2131821545;
    public static final int drive_report_vehicle_plate_number=2131821546;
    /**
     * The sort order is by character code. "drive_" comes before "driver" because '_' (0x5F) is
     * lower than 'r' (0x72), so this entry follows all the drive_report_* ones. Its value,
     * 2131821547, is one more than drive_report_vehicle_plate_number. A prefix sorts before its
     * longer forms, which is why "driver" comes before "driver_account".
     */
    public static final int driver=2131821547;
    public static final int driver_account=2131821548;
    public static final int driver_back_to_delivery_group=2131821549;
    public static final int driver_btn_agree_conditions=2131821550;
    public static final int driver_btn_disagree_terms_conditions=2131821551;
    public static final int driver_check_result_all_retries_failed;
    public static final int driver_check_result_capture_image_failed;
    public static final int driver_check_result_fraud;
    public static final int driver_check_result_model_download_failed;
    public static final int driver_check_result_model_init_failed;
    public static final int driver_check_result_real;
    public static final int driver_check_result_spoof;
    public static final int driver_check_result_time_expired;
    public static final int driver_check_result_time_expired_block;
    public static final int driver_check_result_time_expired_blur;
    public static final int driver_check_result_time_expired_bright;
    public static final int driver_check_result_time_expired_dark;
    public static final int driver_check_result_too_bright_fail;
    public static final int driver_check_result_unknown_result;
    public static final int driver_check_state_checking_aurora;
    public static final int driver_check_state_face_too_far;
    public static final int driver_check_state_face_too_near;
    public static final int driver_check_state_looking_for_face;
    public static final int driver_check_state_looking_for_face_block;
    public static final int driver_check_state_looking_for_face_blur;
    public static final int driver_check_state_looking_for_face_bright;
    public static final int driver_check_state_looking_for_face_dark;
    public static final int driver_check_state_motion_detected;
    public static final int driver_check_state_multiple_faces;
    public static final int driver_check_state_no_face;
    public static final int driver_check_state_restart_aurora;
    public static final int driver_check_state_rotation_detected;
    public static final int driver_check_state_unknown_result;
    public static final int driver_check_state_wait_aurora_result;
    /**
     * driver_content_succeed_registration (2131821581) and driver_content_verification_now
     * (2131821583) are two entries apart. Their positions follow the sort order of the full names,
     * with the entry between them in that order.
     */
    public static final int driver_content_succeed_registration=2131821581;
    public static final int driver_content_terms_conditions;
    public static final int driver_content_verification_now=2131821583;
    public static final int driver_contract_accept_signature_msg=2131821584;
    public static final int driver_contract_pending_signature_msg=2131821585;
    public static final int driver_contract_withdrawn_msg=2131821586;
    public static final int driver_facial_btn_register;
    public static final int driver_facial_no_camera_permission_tips;
    public static final int driver_facial_random_verification_failed;
    public static final int driver_facial_registration;
    public static final int driver_facial_registration_dialog_content;
    public static final int driver_facial_registration_failed_remain_attempts_first;
    public static final int driver_facial_registration_failed_remain_attempts_second;
    public static final int driver_facial_registration_quit_confirm_dialog;
    public static final int driver_facial_registration_reach_max_num;
    public static final int driver_facial_verification;
    public static final int driver_facial_verification_attempts_not_refreshed;
    public static final int driver_facial_verification_attempts_refreshed;
    public static final int driver_facial_verification_failed;
    public static final int driver_facial_verification_failed_remain_attempts_first;
    public static final int driver_facial_verification_failed_remain_attempts_second;
    public static final int driver_facial_verification_failed_retry;
    public static final int driver_facial_verification_quit_confirm_dialog;
    /**
     * The driver_hint_* values here start at 2131821604 and rise by 1 through the initialised
     * entries, following the same name order as the rest of the class.
     */
    public static final int driver_hint_assistant_name=2131821604;
    public static final int driver_hint_create_assistant_successful=2131821605;
    public static final int driver_hint_effective_time=2131821606;
    public static final int driver_hint_expiry_time=2131821607;
    public static final int driver_hint_input_info_while_create_assistant;
    public static final int driver_hint_input_phone_while_create_assistant=2131821609;
    public static final int driver_hint_normal=2131821610;
    public static final int driver_hint_suspended=2131821611;
    public static final int driver_hint_telephone=2131821612;
    public static final int driver_invalid=2131821613;
    public static final int driver_message_change_assistant_password;
    public static final int driver_message_create_assistant_successful=2131821615;
    public static final int driver_message_inactive_assistant;
    public static final int driver_message_please_input_assistant_name;
    public static final int driver_message_reactivate_the_phone_notice;
    public static final int driver_message_reactive_assistant;
    public static final int driver_message_rebind_the_phone_notice;
    public static final int driver_message_this_phone_number_is_duplicate_with_another_driver;
    public static final int driver_message_this_phone_number_is_duplicate_with_other_assistant;
    public static final int driver_message_this_phone_number_is_duplicate_with_your_assistant;
    public static final int driver_message_wrong_format_of_phone_number;
    public static final int driver_mode_pending=2131821625;
    public static final int driver_mode_todo=2131821626;
    public static final int driver_mode_topickup=2131821627;
    public static final int driver_msg_account;
    public static final int driver_msg_assistant_id;
    public static final int driver_msg_effective_time;
    public static final int driver_msg_invalid_name;
    public static final int driver_msg_password;
    public static final int driver_number_of_normal;
    public static final int driver_number_of_suspended;
    public static final int driver_order_mismatch=2131821636;
    public static final int driver_please_waiting;
    public static final int driver_plz_fresh_facial_verification;
    public static final int driver_plz_register;
    public static final int driver_plz_verify_face;
    public static final int driver_profile_edit_count=2131821641;
    public static final int driver_profile_edit_text_duplicate=2131821642;
    public static final int driver_profile_info_confirm=2131821643;
    public static final int driver_profile_loading=2131821644;
    public static final int driver_profile_not_first_time_edit_bank_confirm_submit=2131821645;
    public static final int driver_profile_select_driver_function=2131821646;
    public static final int driver_profile_user_guide=2131821647;
    /**
     * This follows driver_profile_user_guide at 2131821647, skipping 2131821648, the same kind of
     * gap as elsewhere in this class.
     */
    public static final int driver_re_scan=2131821649;
    public static final int driver_report_long_haul=2131821650;
    public static final int driver_report_short_haul=2131821651;
    public static final int driver_signature=2131821652;
    public static final int driver_status_no_available=2131821653;
    public static final int driver_status_suspend_hint=2131821654;
    public static final int driver_status_suspend_hint_auto_inactive=2131821655;
    public static final int driver_status_suspend_hint_facial_verification=2131821656;
    public static final int driver_title_create_assistant=2131821657;
    public static final int driver_title_create_assistant_driver=2131821658;
    public static final int driver_title_delivery_group=2131821659;
    public static final int driver_title_failed_facial_verification;
    public static final int driver_title_failed_registration;
    public static final int driver_title_forgot_password=2131821662;
    public static final int driver_title_inactive;
    public static final int driver_title_my_assistant;
    public static final int driver_title_my_group;
    public static final int driver_title_new_password;
    public static final int driver_title_notice;
    public static final int driver_title_reactivate;
    public static final int driver_title_reactive=2131821669;
    public static final int driver_title_succeed_facial_registration=2131821670;
    public static final int driver_title_succeed_facial_verification;
    public static final int driver_title_terminated_driver=2131821672;
    public static final int driver_title_terms_conditions=2131821673;
    public static final int driver_unable_to_accept_new_task=2131821674;
    public static final int driver_unable_to_accept_new_task_pending=2131821675;
    public static final int driver_unable_to_accept_new_task_presuspend=2131821676;
    public static final int driver_unsuccessful_facial_verification=2131821677;
    public static final int drop_off_order=2131821678;
    /**
     * The e_contract_* entries sort after drop_off_order because 'e' is higher than 'd'. Their
     * values continue upward from 2131821678, starting at 2131821679.
     */
    public static final int e_contract_new_contract_received=2131821679;
    public static final int e_contract_reject_contract=2131821680;
    public static final int e_contract_reject_tips=2131821681;
    public static final int e_contract_review_and_sign=2131821682;
    public static final int e_contract_review_tip=2131821683;
    public static final int e_contract_sign_tips=2131821684;
    public static final int e_contract_status_pending_accept=2131821685;
    public static final int e_contract_status_pending_sign=2131821686;
    public static final int e_contract_status_pending_spx_approval=2131821687;
    public static final int e_contract_status_pending_spx_review=2131821688;
    public static final int e_contract_welcome_to_spx=2131821689;
    public static final int earliest_request_time=2131821690;
    public static final int earnings_made_basic_amount=2131821691;
    public static final int earnings_made_bonus_amount=2131821692;
    public static final int earnings_made_orders_assigned=2131821693;
    public static final int earnings_made_orders_delivered=2131821694;
    public static final int earnings_made_status_paid=2131821695;
    public static final int earnings_made_status_pending_payment=2131821696;
    public static final int earnings_made_total_amount=2131821697;
    public static final int edit=2131821698;
    public static final int edit_remark=2131821699;
    /**
     * The previous entry, edit_remark, is 2131821699, and this one is 2131821702. The step from
     * one entry to the next is often 1 but not always, so nothing may count entries to find an id.
     */
    public static final int empty_handover=2131821702;
    public static final int empty_pw_error=2131821703;
    public static final int empty_string=2131821704;
    public static final int end=2131821705;
    public static final int end_task=2131821706;
    public static final int english=2131821707;
    public static final int error_download_path=2131821708;
    /**
     * This id, 2131821709, is separate from driver_contract_withdrawn_msg at 2131821586. Similar
     * names do not share an id, and swapping one for the other changes which string is looked up.
     */
    public static final int error_driver_contract_withdrawn=2131821709;
    public static final int error_icon_content_description=2131821710;
    public static final int error_msg_add_order=2131821711;
    public static final int error_msg_error=2131821712;
    public static final int error_msg_order_not_in_todo_list=2131821713;
    public static final int error_msg_order_not_in_todo_list_offline=2131821714;
    public static final int error_version_update=2131821715;
    /**
     * estimated_incentive (2131821716) and estimated_incentives_disclaimer (2131821717) differ
     * only in suffix. Each still needs its own reference, since a lookup by one id never returns
     * the other.
     */
    public static final int estimated_incentive=2131821716;
    public static final int estimated_incentives_disclaimer=2131821717;
    public static final int estimated_service_fee_disclaimer=2131821718;
    public static final int estimated_time_x=2131821719;
    /**
     * The evaluation_* names sort by full name, so the "below" variants (2131821723 to 2131821727)
     * come before the "over" variants (2131821728 to 2131821732). The value order mirrors that.
     */
    public static final int evaluation_average_below=2131821720;
    public static final int evaluation_average_equal=2131821721;
    public static final int evaluation_average_over=2131821722;
    public static final int evaluation_percentage_below=2131821723;
    public static final int evaluation_percentage_below_line_haul=2131821724;
    public static final int evaluation_percentage_below_p2p=2131821725;
    public static final int evaluation_percentage_below_pick_up=2131821726;
    public static final int evaluation_percentage_below_return=2131821727;
    public static final int evaluation_percentage_over=2131821728;
    public static final int evaluation_percentage_over_line_haul=2131821729;
    public static final int evaluation_percentage_over_p2p=2131821730;
    public static final int evaluation_percentage_over_pick_up=2131821731;
    public static final int evaluation_percentage_over_return=2131821732;
    public static final int evaluation_range_below=2131821733;
    public static final int evaluation_range_over=2131821734;
    public static final int evidence_details=2131821735;
    public static final int evidence_submitted=2131821736;
    public static final int exception_order_on_hold_result_hint=2131821737;
    public static final int exception_order_push_notification_content=2131821738;
    public static final int exception_order_push_notification_title=2131821739;
    /**
     * The exo_controls_* entries run without a gap from 2131821740 to 2131821766. That run comes
     * from the name ordering, not from any rule in this class, so code must not loop over the
     * range to visit these strings.
     */
    public static final int exo_controls_cc_disabled_description=2131821740;
    public static final int exo_controls_cc_enabled_description=2131821741;
    public static final int exo_controls_custom_playback_speed=2131821742;
    public static final int exo_controls_fastforward_description=2131821743;
    public static final int exo_controls_fullscreen_enter_description=2131821744;
    public static final int exo_controls_fullscreen_exit_description=2131821745;
    public static final int exo_controls_hide=2131821746;
    public static final int exo_controls_next_description=2131821747;
    public static final int exo_controls_overflow_hide_description=2131821748;
    public static final int exo_controls_overflow_show_description=2131821749;
    public static final int exo_controls_pause_description=2131821750;
    public static final int exo_controls_play_description=2131821751;
    public static final int exo_controls_playback_speed=2131821752;
    public static final int exo_controls_playback_speed_normal=2131821753;
    public static final int exo_controls_previous_description=2131821754;
    public static final int exo_controls_repeat_all_description=2131821755;
    public static final int exo_controls_repeat_off_description=2131821756;
    public static final int exo_controls_repeat_one_description=2131821757;
    public static final int exo_controls_rewind_description=2131821758;
    public static final int exo_controls_seek_bar_description=2131821759;
    public static final int exo_controls_settings_description=2131821760;
    public static final int exo_controls_show=2131821761;
    public static final int exo_controls_shuffle_off_description=2131821762;
    public static final int exo_controls_shuffle_on_description=2131821763;
    public static final int exo_controls_stop_description=2131821764;
    public static final int exo_controls_time_placeholder=2131821765;
    public static final int exo_controls_vr_description=2131821766;
    public static final int exo_download_completed=2131821767;
    public static final int exo_download_description=2131821768;
    public static final int exo_download_downloading=2131821769;
    public static final int exo_download_failed=2131821770;
    public static final int exo_download_notification_channel_name=2131821771;
    public static final int exo_download_paused=2131821772;
    public static final int exo_download_paused_for_network=2131821773;
    public static final int exo_download_paused_for_wifi=2131821774;
    public static final int exo_download_removing=2131821775;
    public static final int exo_item_list=2131821776;
    public static final int exo_track_bitrate=2131821777;
    public static final int exo_track_mono=2131821778;
    public static final int exo_track_resolution=2131821779;
    public static final int exo_track_role_alternate=2131821780;
    public static final int exo_track_role_closed_captions=2131821781;
    public static final int exo_track_role_commentary=2131821782;
    public static final int exo_track_role_supplementary=2131821783;
    public static final int exo_track_selection_auto=2131821784;
    public static final int exo_track_selection_none=2131821785;
    public static final int exo_track_selection_title_audio=2131821786;
    public static final int exo_track_selection_title_text=2131821787;
    public static final int exo_track_selection_title_video=2131821788;
    public static final int exo_track_stereo=2131821789;
    public static final int exo_track_surround=2131821790;
    public static final int exo_track_surround_5_point_1=2131821791;
    public static final int exo_track_surround_7_point_1=2131821792;
    public static final int exo_track_unknown=2131821793;
    public static final int expire_after=2131821794;
    /**
     * The previous entry, expire_after, is 2131821794, and this one is 2131821796, so even a
     * one-step gap breaks any "previous plus one" assumption.
     */
    public static final int exposed_dropdown_menu_content_description=2131821796;
    public static final int external_device_scan_number_progress=2131821797;
    public static final int fab_transformation_scrim_behavior=2131821799;
    public static final int fab_transformation_sheet_behavior=2131821800;
    public static final int fail_loading=2131821801;
    public static final int fail_order=2131821802;
    public static final int fail_reason=2131821803;
    public static final int failed;
    public static final int failed_reason=2131821805;
    /**
     * The value jumps from failed_reason at 2131821805 to 2131821812 here. Entries next to each
     * other in this file can still be far apart in value.
     */
    public static final int fcm_fallback_notification_channel_label=2131821812;
    public static final int fee_des_forward=2131821813;
    public static final int fee_des_forward_and_return=2131821814;
    public static final int fee_des_return=2131821815;
    public static final int feedback=2131821816;
    public static final int feedback_address=2131821817;
    /**
     * The value jumps from 2131821817 on feedback_address to 2131821845 here, a gap of 28.
     * Neighbouring names do not imply neighbouring ids, so a range check between two constants may
     * not match a run of names.
     */
    public static final int file_system_error=2131821845;
    public static final int filter=2131821846;
    public static final int finish=2131821847;
    public static final int finish_orders=2131821848;
    public static final int finish_scanning=2131821849;
    public static final int finish_time=2131821850;
    /**
     * The value jumps from finish_time at 2131821850 to 2131821854 here, a gap of four. Ids in
     * this class cannot be used to measure how far apart two names are.
     */
    public static final int foody_chat_message_censored=2131821854;
    public static final int foody_chat_network_error=2131821855;
    public static final int foody_chat_send_fail_error=2131821856;
    public static final int foody_chat_server_error=2131821857;
    public static final int foody_chat_unsupport_msg=2131821858;
    /**
     * This follows foody_chat_unsupport_msg at 2131821858, skipping 2131821859. Any lookup that
     * walks ids upward from one constant would land on a value with no name here.
     */
    public static final int forgot_password=2131821860;
    public static final int forgot_password_end=2131821861;
    public static final int forgot_password_head=2131821862;
    public static final int format_3pl_tn=2131821863;
    public static final int format_4pl_tn=2131821864;
    public static final int format_data_from=2131821865;
    public static final int format_freelancer_job_time=2131821866;
    public static final int format_input_more_than_max=2131821867;
    /**
     * format_maximum_photo (2131821868) and format_maximum_photos (2131821869) are two separate
     * ids. Nothing in this class chooses between them by count; the caller must pick one.
     */
    public static final int format_maximum_photo=2131821868;
    public static final int format_maximum_photos=2131821869;
    public static final int format_money_earned=2131821870;
    public static final int format_order=2131821871;
    public static final int format_over_max_orders=2131821872;
    public static final int format_pickup_on_hold_order=2131821873;
    public static final int format_pickup_task_capacity=2131821874;
    public static final int format_points=2131821875;
    public static final int format_reach_max_orders=2131821876;
    public static final int format_refreshed_daily=2131821877;
    public static final int format_resend=2131821878;
    public static final int format_should_be_n_digits=2131821879;
    public static final int format_show_seal_code=2131821880;
    public static final int format_sls_tn=2131821881;
    public static final int format_submit_fail=2131821882;
    /**
     * format_submit_success, format_submit_success_other and format_submit_success_tail are three
     * separate ids, 2131821883 to 2131821885. Any code that joins them into one message controls
     * their order itself.
     */
    public static final int format_submit_success=2131821883;
    /**
     * The _other and _tail forms each have their own id. Changing which one a caller uses changes
     * the resource looked up, not just its formatting.
     */
    public static final int format_submit_success_other=2131821884;
    public static final int format_submit_success_tail=2131821885;
    public static final int format_tier_points=2131821886;
    public static final int format_total_order=2131821887;
    public static final int format_total_order_and_to=2131821888;
    public static final int format_total_task=2131821889;
    public static final int format_updated_on=2131821890;
    public static final int format_volume=2131821891;
    public static final int format_weight=2131821892;
    public static final int forward_fee=2131821893;
    public static final int free_pick=2131821894;
    /**
     * The freelancer_job_* entries run from 2131821895 to 2131821902 in name order.
     * freelancer_job_rate, freelancer_job_rate_base_format and freelancer_job_rate_format each
     * have their own id and are not interchangeable.
     */
    public static final int freelancer_job_freelancer_number=2131821895;
    public static final int freelancer_job_id=2131821896;
    public static final int freelancer_job_location=2131821897;
    public static final int freelancer_job_rate=2131821898;
    public static final int freelancer_job_rate_base_format=2131821899;
    public static final int freelancer_job_rate_format=2131821900;
    public static final int freelancer_job_time_period=2131821901;
    public static final int freelancer_job_type=2131821902;
}

package com.dalveren.spx.codticket;

// String resource identifiers.
public final class CodTicketStringIds {
    /**
     * Every initialized field here is a compile-time constant, so javac copies the number into
     * each class that reads it. After changing a value, recompile those classes too, or they keep
     * using the old number.
     */
    public static final int invalid_barcode = 2131822363;
    public static final int invalid_count = 2131822364;
    public static final int invalid_cpf = 2131822365;
    public static final int invalid_district = 2131822366;
    /**
     * The numbers are not contiguous. invalid_district is 2131822366 and this one is 2131822368,
     * so nothing takes 2131822367. Never reach an id by adding an offset to a neighbour's value;
     * always name the constant.
     */
    public static final int invalid_geo_tips = 2131822368;
    public static final int invalid_handshake_tips = 2131822369;
    public static final int invalid_task_status = 2131822370;
    public static final int invalid_tracking_number = 2131822371;
    public static final int invoice_validation = 2131822372;
    public static final int issue_ticket_hint = 2131822373;
    public static final int issue_ticket_progress = 2131822374;
    public static final int issue_ticket_reply_hint = 2131822375;
    public static final int issue_ticket_subtype_driver = 2131822376;
    public static final int issue_ticket_subtype_operator = 2131822377;
    public static final int issues_type = 2131822378;
    public static final int item_view_role_description = 2131822379;
    public static final int keep_request = 2131822380;
    public static final int key_metric = 2131822381;
    public static final int keyword = 2131822382;
    public static final int label_default_scanner = 2131822483;
    public static final int label_signing = 2131822484;
    public static final int label_validation_method = 2131822485;
    public static final int language = 2131822486;
    public static final int last_mile = 2131822487;
    public static final int last_time_priority = 2131822488;
    public static final int last_update = 2131822489;
    public static final int last_update_time = 2131822490;
    public static final int last_updated = 2131822491;
    public static final int last_week = 2131822492;
    public static final int later = 2131822493;
    public static final int latest_delivery_time = 2131822494;
    public static final int latest_delivery_time_text = 2131822495;
    public static final int leave = 2131822496;
    /**
     * The step from leave at 2131822496 to here at 2131822524 is 28. The difference between two
     * values therefore says nothing about how many names lie between them.
     */
    public static final int leave_file_exceeded_maximum_limit = 2131822524;
    /**
     * The step from 2131822524 to 2131822581 is 57, which is another jump. Code that walks a range
     * of these ids would pass through numbers that no field holds.
     */
    public static final int less = 2131822581;
    public static final int less_than_x_hours = 2131822582;
    public static final int lh_arrive_pre_valid_geo = 2131822583;
    /**
     * The step from 2131822583 to 2131822585 skips one value. This is a single missing number
     * inside the lh_ block, not a gap between prefixes.
     */
    public static final int lh_cancel_removal = 2131822585;
    public static final int lh_cancel_successfully = 2131822586;
    public static final int lh_check_list = 2131822587;
    public static final int lh_check_list_hint = 2131822588;
    public static final int lh_completed_success = 2131822589;
    public static final int lh_confirm_depart = 2131822590;
    public static final int lh_format_to_numbers = 2131822591;
    public static final int lh_format_total_to_number = 2131822592;
    public static final int lh_load_scan_to_load_notification_message1 = 2131822593;
    public static final int lh_load_scan_to_load_notification_message2 = 2131822594;
    public static final int lh_load_to_sign_back_notification_message = 2131822595;
    /**
     * The step from 2131822595 to 2131822629 is 34. The lh_remove names do not continue the
     * numbering of the lh_load names before them.
     */
    public static final int lh_remove_detail = 2131822629;
    public static final int lh_remove_extra_to = 2131822630;
    public static final int lh_remove_scan_back_error_message = 2131822631;
    public static final int lh_remove_scan_cancel_notification_message = 2131822632;
    public static final int lh_remove_scan_to_sign_notification_message = 2131822633;
    public static final int lh_removed = 2131822634;
    public static final int lh_rfid_barcode_scan_mode = 2131822635;
    public static final int lh_rfid_scan_barcode_type = 2131822636;
    public static final int lh_rfid_scan_fail_reason = 2131822637;
    public static final int lh_rfid_scan_receiver = 2131822638;
    public static final int lh_rfid_scan_tips = 2131822639;
    public static final int lh_rfid_unload_scan_first_station = 2131822640;
    public static final int lh_rto_delivery_photo_guide = 2131822641;
    public static final int lh_rto_delivery_signature_guide = 2131822642;
    public static final int lh_scan_init_error_tips = 2131822643;
    public static final int lh_sort_by_from_heihest_amount_of_to = 2131822644;
    public static final int lh_sort_by_from_last_to_first_station = 2131822645;
    public static final int lh_sort_by_from_lowest_amount_of_to = 2131822646;
    public static final int lh_station_list = 2131822647;
    public static final int lh_sure_have_been_loaded_to_truck = 2131822649;
    public static final int lh_title_delivered = 2131822650;
    public static final int lh_title_on_hold = 2131822651;
    public static final int lh_title_todo = 2131822652;
    public static final int lh_to_barcode_scan_mode = 2131822653;
    public static final int lh_to_list = 2131822654;
    public static final int lh_to_remove = 2131822655;
    public static final int lh_trip_add_remark = 2131822656;
    public static final int lh_trip_add_remark_success = 2131822657;
    public static final int lh_trip_arrive_need_depart_content = 2131822658;
    public static final int lh_trip_arrive_success_can_scan_parcel_now = 2131822659;
    public static final int lh_trip_back_to_detail = 2131822660;
    public static final int lh_trip_back_to_scan = 2131822661;
    public static final int lh_trip_continue_to_sign = 2131822662;
    public static final int lh_trip_docking_hint = 2131822663;
    public static final int lh_trip_edited = 2131822664;
    public static final int lh_trip_empty_to = 2131822665;
    public static final int lh_trip_failed_to_load_number = 2131822666;
    public static final int lh_trip_handover = 2131822667;
    public static final int lh_trip_handover_detail = 2131822668;
    public static final int lh_trip_handover_successfully = 2131822669;
    public static final int lh_trip_load = 2131822670;
    public static final int lh_trip_load_detail = 2131822671;
    public static final int lh_trip_load_empty_content = 2131822672;
    public static final int lh_trip_loaded = 2131822673;
    public static final int lh_trip_no_trips = 2131822674;
    public static final int lh_trip_notification = 2131822675;
    public static final int lh_trip_pending = 2131822676;
    public static final int lh_trip_remark = 2131822677;
    public static final int lh_trip_remark_content = 2131822678;
    public static final int lh_trip_remove = 2131822679;
    public static final int lh_trip_remove_success = 2131822680;
    public static final int lh_trip_remove_to_content = 2131822681;
    public static final int lh_trip_scan_error_need_switch_mode = 2131822682;
    public static final int lh_trip_scan_time = 2131822683;
    public static final int lh_trip_sender_content = 2131822684;
    public static final int lh_trip_sta_hint = 2131822685;
    public static final int lh_trip_to_exception_unload_number = 2131822686;
    public static final int lh_trip_to_extra = 2131822687;
    public static final int lh_trip_to_load = 2131822688;
    public static final int lh_trip_to_load_number = 2131822689;
    public static final int lh_trip_to_number = 2131822690;
    public static final int lh_trip_to_remark = 2131822691;
    public static final int lh_trip_to_seal = 2131822692;
    public static final int lh_trip_to_selected = 2131822693;
    public static final int lh_trip_to_sign = 2131822694;
    public static final int lh_trip_to_unload_number = 2131822695;
    public static final int lh_trip_unload = 2131822696;
    public static final int lh_trip_unload_detail = 2131822697;
    public static final int lh_trip_unload_hint = 2131822698;
    public static final int lh_trip_unload_to_not_match_content = 2131822699;
    public static final int lh_trip_unloaded = 2131822700;
    public static final int lh_unload_scan_complete_message = 2131822701;
    public static final int lh_unload_scan_empty_result = 2131822702;
    /**
     * The step from 2131822702 to 2131822705 skips two values. line_haul does not follow the last
     * lh_ entry by one.
     */
    public static final int line_haul = 2131822705;
    public static final int line_haul_task_id = 2131822706;
    public static final int line_haul_trip_add_one = 2131822707;
    public static final int linehaul_mode_pending = 2131822708;
    public static final int lm_allow_leave_at_receptionist = 2131822709;
    public static final int lm_cod_amount = 2131822710;
    public static final int lm_delivery_instruction = 2131822711;
    public static final int lm_format_order_uploading = 2131822716;
    public static final int lm_got_it = 2131822717;
    public static final int lm_guide_delivery_sequence = 2131822718;
    public static final int lm_hint_input_message_detail = 2131822719;
    public static final int lm_map_navigation_select_google = 2131822720;
    public static final int lm_map_navigation_select_msg = 2131822721;
    public static final int lm_map_navigation_select_title = 2131822722;
    public static final int lm_map_navigation_select_waze = 2131822723;
    public static final int lm_msg_check_orders_in_delivered_list = 2131822724;
    public static final int lm_msg_check_unbox_choice_first = 2131822725;
    public static final int lm_msg_confirm_cod_delivery_offline = 2131822726;
    public static final int lm_msg_confirm_delivery_offline = 2131822727;
    public static final int lm_msg_confirm_leave_message = 2131822728;
    public static final int lm_msg_driver_not_match_before_collection = 2131822729;
    public static final int lm_msg_google_map_navigation_tips = 2131822730;
    public static final int lm_msg_multiple_leave_confirm = 2131822731;
    public static final int lm_msg_no_ros_reason_configured = 2131822732;
    public static final int lm_msg_orders_cant_be_selected_together = 2131822733;
    public static final int lm_msg_poor_network = 2131822734;
    public static final int lm_msg_recommend_tips = 2131822735;
    public static final int lm_msg_reshoot_reminder = 2131822736;
    public static final int lm_msg_send_time = 2131822737;
    public static final int lm_msg_update_route = 2131822738;
    public static final int lm_msg_write_a_new_message = 2131822739;
    public static final int lm_order_delivery = 2131822740;
    public static final int lm_order_payment_pending = 2131822741;
    public static final int lm_order_pickup_sequence_toast = 2131822742;
    public static final int lm_order_sequence = 2131822743;
    public static final int lm_order_uploading = 2131822744;
    public static final int lm_pod_status_pending_upload = 2131822745;
    public static final int lm_pod_status_uploading = 2131822746;
    public static final int lm_receiver_no_unboxing = 2131822747;
    public static final int lm_receiver_reject_unbox = 2131822748;
    public static final int lm_retry_upload = 2131822749;
    public static final int lm_switch_to_unbox = 2131822750;
    public static final int lm_title_adjust_template = 2131822752;
    public static final int lm_title_basic_info = 2131822753;
    public static final int lm_title_delivered = 2131822754;
    public static final int lm_title_delivery_offline = 2131822755;
    public static final int lm_title_message_to_buyer = 2131822756;
    public static final int lm_title_message_to_buyer_redirect = 2131822757;
    public static final int lm_title_message_to_buyer_reverse_logistics = 2131822758;
    public static final int lm_title_on_hold = 2131822759;
    public static final int lm_title_send_to_external = 2131822760;
    public static final int lm_title_template = 2131822761;
    public static final int lm_title_todo = 2131822762;
    public static final int lm_unbox_and_take_video = 2131822763;
    public static final int lm_uploading = 2131822764;
    public static final int lm_uploading_order = 2131822765;
    public static final int lm_uploading_order_no_network = 2131822766;
    public static final int load_more_text = 2131822767;
    public static final int loading;
    public static final int location_services = 2131822769;
    public static final int location_type = 2131822770;
    public static final int location_wrong = 2131822771;
    public static final int locker_AT_order_quantity_text = 2131822772;
    public static final int locker_delivery_and_retrieval = 2131822773;
    public static final int locker_group_cross_move_toast = 2131822774;
    public static final int locker_group_order_move_toast = 2131822775;
    public static final int locker_group_scan_at_all_locker_order_tips = 2131822776;
    public static final int locker_group_scan_at_locker_sp_tips = 2131822777;
    public static final int locker_group_scan_at_tips = 2131822778;
    public static final int locker_group_scan_confirm_scan = 2131822779;
    public static final int locker_group_scan_order_tips = 2131822780;
    public static final int locker_grouping_accept_at_all_locker_order_success_tips = 2131822781;
    public static final int locker_grouping_move_at_all_locker_order_success_tips = 2131822782;
    public static final int locker_on_hold_data_error = 2131822783;
    public static final int locker_order = 2131822784;
    public static final int locker_order_explanation_for_sea_region = 2131822785;
    public static final int locker_redelivery_fail_message = 2131822786;
    public static final int locker_redelivery_new_success_message = 2131822787;
    public static final int locker_redelivery_order_confirm_message = 2131822788;
    public static final int locker_redelivery_success_empty_locker_message = 2131822789;
    public static final int locker_redelivery_success_message = 2131822790;
    public static final int locker_retrieval_flag = 2131822791;
    public static final int locker_retrieved_tab_title = 2131822792;
    public static final int locker_retrieved_time = 2131822793;
    public static final int locker_scan_pending_retrieval_order_success_tips = 2131822794;
    public static final int locker_select_target_group_not_move_tips = 2131822795;
    public static final int locker_to_delivery_orders = 2131822796;
    public static final int locker_to_delivery_orders_and_retrieval = 2131822797;
    public static final int locker_view_all_delivery_orders = 2131822798;
    public static final int log_in = 2131822799;
    public static final int log_out = 2131822800;
    public static final int login_again_hint = 2131822801;
    public static final int login_fail_hint = 2131822802;
    public static final int login_format_contract_expire_soon = 2131822803;
    public static final int login_format_contract_expire_soon_new = 2131822804;
    public static final int login_format_contract_expired = 2131822805;
    public static final int login_msg_already_logged_in = 2131822806;
    public static final int mailbox = 2131822807;
    public static final int main_navigation_order_list;
    public static final int main_navigation_personal_info = 2131822809;
    public static final int make_call = 2131822810;
    public static final int malaysia = 2131822811;
    /**
     * The step from malaysia at 2131822811 to 2131822813 skips one. As elsewhere, the ordering
     * follows the names, not a dense sequence.
     */
    public static final int manual = 2131822813;
    public static final int manual_adjustment = 2131822814;
    public static final int manual_input_check_hint = 2131822815;
    public static final int manual_input_edit_hint = 2131822816;
    public static final int manual_input_error_hint = 2131822817;
    public static final int map_loading = 2131822818;
    public static final int map_title = 2131822819;
    public static final int mass_delivery = 2131822820;
    public static final int mass_delivery_cod_error_msg = 2131822821;
    public static final int mass_delivery_deliver_confirmation = 2131822822;
    public static final int mass_delivery_delivered_in_person_error_msg = 2131822823;
    public static final int mass_delivery_delivery_flow_error_msg = 2131822824;
    public static final int mass_delivery_leave_confirmation = 2131822825;
    public static final int mass_delivery_locker_error_msg = 2131822826;
    public static final int mass_delivery_open_error_msg = 2131822827;
    public static final int mass_delivery_otp_error_msg = 2131822828;
    public static final int mass_delivery_return_error_msg = 2131822829;
    public static final int mass_delivery_return_flow_error_msg = 2131822830;
    public static final int mass_delivery_ros_error_msg = 2131822831;
    public static final int mass_delivery_service_point_error_msg = 2131822832;
    public static final int mass_delivery_take_photos_hint = 2131822833;
    public static final int mass_delivery_take_x_photos_hint = 2131822834;
    public static final int mass_delivery_upload_progress_hint = 2131822835;
    public static final int mass_return = 2131822836;
    /**
     * Here neighbours are consecutive: mass_return is 2131822836 and this is 2131822837. No unused
     * number lies between them, so a new name placed alphabetically in this spot could not get a
     * value without breaking the ascending order.
     */
    public static final int material_clock_display_divider = 2131822837;
    public static final int material_clock_toggle_content_description = 2131822838;
    public static final int material_hour_selection = 2131822839;
    public static final int material_hour_suffix = 2131822840;
    public static final int material_minute_selection = 2131822841;
    public static final int material_minute_suffix = 2131822842;
    public static final int material_motion_easing_accelerated = 2131822843;
    public static final int material_motion_easing_decelerated = 2131822844;
    public static final int material_motion_easing_emphasized = 2131822845;
    public static final int material_motion_easing_linear = 2131822846;
    public static final int material_motion_easing_standard = 2131822847;
    public static final int material_slider_range_end = 2131822848;
    public static final int material_slider_range_start = 2131822849;
    public static final int material_timepicker_am = 2131822850;
    public static final int material_timepicker_clock_mode_description = 2131822851;
    public static final int material_timepicker_hour = 2131822852;
    public static final int material_timepicker_minute = 2131822853;
    public static final int material_timepicker_pm = 2131822854;
    public static final int material_timepicker_select_time = 2131822855;
    public static final int material_timepicker_text_input_mode_description = 2131822856;
    public static final int max_pickup_time = 2131822857;
    public static final int max_ten_with_parentheses = 2131822858;
    public static final int maximum_stop_hint = 2131822859;
    public static final int maximum_task_hint = 2131822860;
    public static final int menu_navigation_map_mode = 2131822861;
    public static final int merge_accept_rat = 2131822862;
    public static final int merge_accept_return_orders = 2131822863;
    public static final int merge_cod_ticket_tips = 2131822864;
    public static final int merge_delivery_return_nor_support_transfer = 2131822865;
    public static final int merge_display_multi_point_desc = 2131822866;
    public static final int merge_display_single_point_desc = 2131822867;
    public static final int merge_ended_select_at_least_one_status = 2131822868;
    public static final int merge_handed_over = 2131822869;
    public static final int merge_picked_up_count = 2131822870;
    public static final int merge_pickup_disabled = 2131822871;
    public static final int merge_pickup_performance = 2131822872;
    public static final int merge_pickup_return_function_name = 2131822873;
    public static final int merge_pickup_return_mode_pending = 2131822874;
    public static final int merge_pickup_return_search = 2131822875;
    public static final int merge_pickup_wait_offline_data_upload_tips = 2131822876;
    public static final int merge_return_unit_format_orders = 2131822877;
    public static final int merge_return_wait_offline_data_upload_tips = 2131822878;
    public static final int merge_returned = 2131822879;
    public static final int merge_to_handover_total_task = 2131822880;
    public static final int merge_update_return_status = 2131822881;
    public static final int message_authorization_error = 2131822882;
    public static final int message_from_spx = 2131822883;
    public static final int message_lsp_finish_task_dialog = 2131822884;
    public static final int message_lsp_no_retrieval_parcel_dialog = 2131822885;
    public static final int message_lsp_pending_order_dialog_prefix = 2131822886;
    public static final int message_lsp_pending_order_dialog_suffix = 2131822887;
    public static final int metric_period_bi_weekly = 2131822888;
    public static final int metric_period_daily = 2131822889;
    public static final int metric_period_half_monthly = 2131822890;
    public static final int metric_period_monthly = 2131822891;
    public static final int metric_period_weekly = 2131822892;
    public static final int metric_type_assigned_parcel = 2131822893;
    public static final int metric_type_attempt_rate = 2131822894;
    public static final int metric_type_average_delivered_parcel = 2131822895;
    public static final int metric_type_delivered_parcel = 2131822896;
    public static final int metric_type_on_hold_parcel = 2131822897;
    public static final int metric_type_success_rate = 2131822898;
    public static final int metric_type_working_day = 2131822899;
    public static final int mexico_spanish = 2131822900;
    /**
     * The step from mexico_spanish at 2131822900 to 2131822902 skips one value. Anything that
     * counts ids between the two ends of a prefix will come out higher than the number of names.
     */
    public static final int mode = 2131822902;
    public static final int mode_quick_pickup = 2131822903;
    public static final int mon = 2131822904;
    public static final int monthly_bonus_targets = 2131822905;
    public static final int more = 2131822906;
    /**
     * The step from more at 2131822906 to 2131822909 skips two values. The msg_ block does not
     * start right after the last m name.
     */
    public static final int msg_accept_p2p_order_success = 2131822909;
    public static final int msg_accept_p2p_order_successfully = 2131822910;
    public static final int msg_bank_account_length_error = 2131822911;
    public static final int msg_bank_account_verification = 2131822912;
    public static final int msg_bank_account_verification_extra = 2131822913;
    public static final int msg_cancel_remaining_transfer = 2131822914;
    public static final int msg_cancel_transfer = 2131822915;
    public static final int msg_check_bluetooth = 2131822916;
    public static final int msg_confirm_accept_job = 2131822917;
    public static final int msg_confirm_accept_task = 2131822918;
    public static final int msg_confirm_pin = 2131822919;
    public static final int msg_confirm_reject_job = 2131822920;
    public static final int msg_confirm_reject_task = 2131822921;
    public static final int msg_confirm_skip_pin = 2131822922;
    public static final int msg_contact_now = 2131822923;
    public static final int msg_continue_pin = 2131822924;
    public static final int msg_copied_to_clipboard = 2131822925;
    public static final int msg_create_cod_ticket_for_hubs = 2131822926;
    public static final int msg_delivered_cod_amount = 2131822927;
    public static final int msg_delivered_cod_orders = 2131822928;
    public static final int msg_empty_phone_number = 2131822929;
    public static final int msg_enter_back_account_detail = 2131822930;
    public static final int msg_expired_p2p_order = 2131822931;
    public static final int msg_expired_p2p_pn_order = 2131822932;
    public static final int msg_finish_pin = 2131822933;
    public static final int msg_full_name_different = 2131822934;
    public static final int msg_input_address_level = 2131822935;
    public static final int msg_lh_trip_skip_mid_station = 2131822936;
    public static final int msg_loaded_p2p_order_expired = 2131822937;
    public static final int msg_locker_scan_onbackpress = 2131822938;
    public static final int msg_no_app_can_connect_wifi = 2131822939;
    public static final int msg_no_matched_address = 2131822940;
    public static final int msg_no_pending_order = 2131822941;
    public static final int msg_no_pending_order_to_pickup = 2131822942;
    public static final int msg_no_pending_order_to_pickup_redirect = 2131822943;
    public static final int msg_no_pending_order_to_pickup_reverse_logistics = 2131822944;
    public static final int msg_non_matched_order = 2131822945;
    public static final int msg_offline_tip = 2131822946;
    public static final int msg_ops_rejection_tip = 2131822947;
    public static final int msg_order_not_at_this_address = 2131822948;
    public static final int msg_order_not_belong_this_receiver = 2131822949;
    public static final int msg_other_parcels = 2131822950;
    public static final int msg_p2p_close_notification = 2131822951;
    public static final int msg_p2p_open_notification = 2131822952;
    public static final int msg_p2p_order_cancelled = 2131822953;
    public static final int msg_p2p_order_cancelled_affected = 2131822954;
    public static final int msg_p2p_order_damaged_affected = 2131822955;
}

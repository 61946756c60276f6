package com.dalveren.spx.merge;

/**
 * String resource id constants: messages, titles, locker, metric, network diagnosis and notification labels.
 */
public final class StringResources {

    /**
     * Each field with an initializer is a compile-time constant, so javac copies its value into
     * every class that reads it. Changing a number here reaches a caller only once that caller is
     * recompiled. Because they are constants, these fields can also serve as case labels in a
     * switch.
     */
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

    /**
     * This value is 2131822752 and the field above holds 2131822750, so no constant in this class
     * holds 2131822751. The sequence has gaps, and an id cannot be worked out by adding one to its
     * neighbour's.
     */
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

    public static final int loading = 2131822768;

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

    public static final int main_navigation_order_list = 2131822808;

    public static final int main_navigation_personal_info = 2131822809;

    public static final int make_call = 2131822810;

    public static final int malaysia = 2131822811;

    /**
     * Another gap: malaysia is 2131822811 and this is 2131822813. Code that walks from one id to
     * the next would land on a value that no field here names.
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

    public static final int merge_accept_rat;

    public static final int merge_accept_return_orders = 2131822863;

    public static final int merge_cod_ticket_tips = 2131822864;

    public static final int merge_delivery_return_nor_support_transfer = 2131822865;

    public static final int merge_display_multi_point_desc = 2131822866;

    public static final int merge_display_single_point_desc = 2131822867;

    public static final int merge_ended_select_at_least_one_status;

    public static final int merge_handed_over;

    public static final int merge_picked_up_count;

    public static final int merge_pickup_disabled;

    public static final int merge_pickup_performance = 2131822872;

    public static final int merge_pickup_return_function_name = 2131822873;

    public static final int merge_pickup_return_mode_pending = 2131822874;

    public static final int merge_pickup_return_search = 2131822875;

    public static final int merge_pickup_wait_offline_data_upload_tips;

    public static final int merge_return_unit_format_orders;

    public static final int merge_return_wait_offline_data_upload_tips = 2131822878;

    public static final int merge_returned;

    public static final int merge_to_handover_total_task;

    public static final int merge_update_return_status;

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
     * The sequence skips 2131822901 between mexico_spanish (2131822900) and this field
     * (2131822902).
     */
    public static final int mode = 2131822902;

    public static final int mode_quick_pickup = 2131822903;

    public static final int mon = 2131822904;

    public static final int monthly_bonus_targets = 2131822905;

    public static final int more = 2131822906;

    /**
     * Two values are skipped here. more is 2131822906 and this field is 2131822909, so 2131822907
     * and 2131822908 belong to no constant in this class.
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

    public static final int msg_p2p_order_delivery_damaged = 2131822956;

    public static final int msg_p2p_order_delivery_lost = 2131822957;

    public static final int msg_p2p_order_lost_affected = 2131822958;

    public static final int msg_p2p_order_return_damaged = 2131822959;

    public static final int msg_p2p_order_return_lost = 2131822960;

    public static final int msg_please_select_order = 2131822961;

    public static final int msg_please_select_task;

    public static final int msg_please_try_again = 2131822963;

    public static final int msg_processing = 2131822964;

    public static final int msg_quick_pickup_invalid_time = 2131822965;

    public static final int msg_reject_p2p_order_confirm = 2131822966;

    public static final int msg_reject_p2p_order_success = 2131822967;

    public static final int msg_removed = 2131822968;

    public static final int msg_route_is_loading = 2131822969;

    public static final int msg_route_loading_failed = 2131822970;

    public static final int msg_route_no_geolocation = 2131822971;

    public static final int msg_scan_parcel_before_operation = 2131822972;

    public static final int msg_scan_parcels = 2131822973;

    public static final int msg_search_for_qrcode_or_barcode = 2131822974;

    public static final int msg_select_location_type = 2131822975;

    public static final int msg_select_parent_address = 2131822976;

    public static final int msg_select_scanner = 2131822977;

    public static final int msg_set_data_type = 2131822978;

    public static final int msg_set_data_type2 = 2131822979;

    public static final int msg_set_skip_pin = 2131822980;

    public static final int msg_set_upload_data_type = 2131822981;

    public static final int msg_set_upload_data_type2 = 2131822982;

    public static final int msg_submit_again = 2131822983;

    public static final int msg_submit_fail = 2131822984;

    public static final int msg_total_cod_amount = 2131822985;

    public static final int msg_unable_to_withdraw_by_shopeepay = 2131822986;

    public static final int msg_update_address_level = 2131822987;

    public static final int msg_verification_failed = 2131822988;

    public static final int msg_verification_failed_long = 2131822989;

    public static final int msg_verification_failed_tip = 2131822990;

    public static final int msg_wallet_withdraw_shopee_pay = 2131822991;

    public static final int msg_withdraw_requested = 2131822992;

    public static final int msg_withdrawal_failed = 2131822993;

    public static final int msg_withdrawal_in_progress = 2131822994;

    public static final int mtrl_badge_numberless_content_description = 2131822995;

    public static final int mtrl_chip_close_icon_content_description = 2131822996;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131822997;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131822998;

    public static final int mtrl_picker_a11y_next_month = 2131822999;

    public static final int mtrl_picker_a11y_prev_month = 2131823000;

    public static final int mtrl_picker_announce_current_selection = 2131823001;

    public static final int mtrl_picker_cancel = 2131823002;

    public static final int mtrl_picker_confirm = 2131823003;

    public static final int mtrl_picker_date_header_selected = 2131823004;

    public static final int mtrl_picker_date_header_title = 2131823005;

    public static final int mtrl_picker_date_header_unselected = 2131823006;

    public static final int mtrl_picker_day_of_week_column_header = 2131823007;

    public static final int mtrl_picker_invalid_format = 2131823008;

    public static final int mtrl_picker_invalid_format_example = 2131823009;

    public static final int mtrl_picker_invalid_format_use = 2131823010;

    public static final int mtrl_picker_invalid_range = 2131823011;

    public static final int mtrl_picker_navigate_to_year_description = 2131823012;

    public static final int mtrl_picker_out_of_range = 2131823013;

    public static final int mtrl_picker_range_header_only_end_selected = 2131823014;

    public static final int mtrl_picker_range_header_only_start_selected = 2131823015;

    public static final int mtrl_picker_range_header_selected = 2131823016;

    public static final int mtrl_picker_range_header_title = 2131823017;

    public static final int mtrl_picker_range_header_unselected = 2131823018;

    public static final int mtrl_picker_save = 2131823019;

    public static final int mtrl_picker_text_input_date_hint = 2131823020;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131823021;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131823022;

    public static final int mtrl_picker_text_input_day_abbr = 2131823023;

    public static final int mtrl_picker_text_input_month_abbr = 2131823024;

    public static final int mtrl_picker_text_input_year_abbr = 2131823025;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131823026;

    public static final int mtrl_picker_toggle_to_day_selection = 2131823027;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131823028;

    public static final int mtrl_picker_toggle_to_year_selection = 2131823029;

    public static final int multi_point = 2131823030;

    public static final int multi_stop = 2131823031;

    public static final int multiple_delivering_order = 2131823032;

    public static final int multiple_delivering_order_explanation = 2131823033;

    public static final int multiple_delivering_order_explanation_for_sea_region = 2131823034;

    public static final int multiple_exception_order_notification = 2131823035;

    public static final int multiple_important_notification_hint = 2131823036;

    public static final int multiple_pup = 2131823037;

    public static final int my_account = 2131823038;

    public static final int my_check_in = 2131823039;

    public static final int my_contract = 2131823040;

    public static final int my_incentive_guide_view_your_service_fee = 2131823041;

    public static final int my_incentives_new = 2131823042;

    public static final int my_income = 2131823043;

    public static final int my_notification = 2131823044;

    public static final int my_order = 2131823045;

    public static final int my_performance = 2131823046;

    public static final int my_receive = 2131823047;

    public static final int my_ticket = 2131823048;

    public static final int my_transfer = 2131823049;

    public static final int my_wallet_guide_view_your_income = 2131823050;

    public static final int n_cod_orders = 2131823051;

    /**
     * The sequence skips 2131823052: n_cod_orders is 2131823051 and this field is 2131823053.
     */
    public static final int navigate = 2131823053;

    public static final int navigate_in_google_map = 2131823054;

    public static final int navigation_stops_amount_hint = 2131823055;

    public static final int navigation_stops_amount_limit_hint = 2131823056;

    /**
     * The sequence skips 2131823057, the value between navigation_stops_amount_limit_hint
     * (2131823056) and this field (2131823058).
     */
    public static final int net_diagnosis = 2131823058;

    public static final int net_diagnosis_close = 2131823059;

    public static final int net_diagnosis_dns_server = 2131823060;

    public static final int net_diagnosis_ip_address_not_resolved = 2131823061;

    public static final int net_diagnosis_network_disconnect_detail = 2131823062;

    public static final int net_diagnosis_network_normally_detail = 2131823063;

    public static final int net_diagnosis_network_status = 2131823064;

    public static final int net_diagnosis_open = 2131823065;

    public static final int net_diagnosis_packet_loss = 2131823066;

    public static final int net_diagnosis_ping_business_server = 2131823067;

    public static final int net_diagnosis_ping_public_service = 2131823068;

    public static final int net_diagnosis_port = 2131823069;

    public static final int net_diagnosis_port_scan = 2131823070;

    public static final int net_diagnosis_trace_route = 2131823071;

    public static final int net_error = 2131823072;

    public static final int network_connection = 2131823073;

    public static final int network_diagnosis = 2131823074;

    public static final int network_diagnosis_dialog_message = 2131823075;

    public static final int network_diagnosis_help = 2131823076;

    public static final int network_diagnosis_hint = 2131823077;

    public static final int network_error = 2131823078;

    public static final int network_error_please_try_again = 2131823079;

    public static final int network_slowly = 2131823080;

    public static final int new_message = 2131823081;

    public static final int new_parcel_transfer = 2131823082;

    public static final int new_password = 2131823083;

    public static final int new_pnr_ticket = 2131823084;

    public static final int new_pnr_ticket_hint = 2131823085;

    public static final int new_pw_error = 2131823086;

    public static final int new_ticket = 2131823087;

    public static final int new_ticket_received = 2131823088;

    public static final int new_ticket_received_detail = 2131823089;

    /**
     * The sequence skips 2131823090: new_ticket_received_detail is 2131823089 and this field is
     * 2131823091.
     */
    public static final int next = 2131823091;

    public static final int next_work_time_format = 2131823092;

    public static final int ninety_nine_plus = 2131823093;

    public static final int nmid_key = 2131823094;

    public static final int no = 2131823095;

    public static final int no_awb_hint = 2131823096;

    public static final int no_data = 2131823097;

    public static final int no_gms_services = 2131823098;

    public static final int no_historical_data = 2131823099;

    public static final int no_key_metric_tips = 2131823100;

    public static final int no_location_services = 2131823101;

    public static final int no_location_uploaded = 2131823102;

    public static final int no_more_data = 2131823103;

    public static final int no_need_approval = 2131823104;

    public static final int no_network_connection = 2131823105;

    public static final int no_network_connection_hint = 2131823106;

    public static final int no_network_disable_tips = 2131823107;

    public static final int no_new_attendance = 2131823108;

    public static final int no_onhold_reason = 2131823109;

    public static final int no_order = 2131823110;

    public static final int no_orders = 2131823111;

    public static final int no_permission = 2131823112;

    public static final int no_recommend_route = 2131823113;

    public static final int no_result_fount = 2131823114;

    public static final int no_stop_id;

    /**
     * This field is 2131823117 and no_recommend_route is 2131823113, so the ids between them are
     * not all held by initialized fields in this class.
     */
    public static final int no_ticket = 2131823117;

    public static final int no_time_slot_to_select = 2131823118;

    public static final int no_translate_others = 2131823119;

    /**
     * The sequence skips 2131823120: no_translate_others is 2131823119 and this field is
     * 2131823121.
     */
    public static final int not_install_app = 2131823121;

    public static final int not_recognize = 2131823122;

    public static final int not_remind_again = 2131823123;

    public static final int not_support_current_function = 2131823124;

    public static final int noti_tab_cod = 2131823125;

    public static final int noti_tab_ticket = 2131823126;

    public static final int notice_cod_amount_has_been_change = 2131823127;

    public static final int notice_no_one_recipient = 2131823128;

    public static final int notice_title_remove_trips = 2131823129;

    public static final int notification_content_need_location = 2131823130;

    public static final int notification_detail_view_pending_cod = 2131823131;

    public static final int notification_file_no_available_app = 2131823132;

    public static final int notification_file_open_with_app = 2131823133;

    public static final int notification_save_to_album_fail = 2131823134;

    public static final int notification_save_to_album_success = 2131823135;

    public static final int notification_sub_type_app_update = 2131823136;

    public static final int notification_sub_type_claims = 2131823137;

    public static final int notification_sub_type_cod_ticket = 2131823138;

    public static final int notification_sub_type_compensation = 2131823139;

    public static final int notification_sub_type_driver_profile = 2131823140;

    public static final int notification_sub_type_fee_ticket = 2131823141;

    public static final int notification_sub_type_finance = 2131823142;

    public static final int notification_sub_type_hr_policy = 2131823143;
}

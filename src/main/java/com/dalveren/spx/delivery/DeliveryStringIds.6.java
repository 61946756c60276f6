package com.dalveren.spx.delivery;

/**
 * String resource ids for the delivery package.
 */
public final class DeliveryStringIds {
    /**
     * Each field given a number here is a compile-time constant, so the compiler copies the value
     * into every class that reads it. Changing a number only reaches callers once they are
     * rebuilt. Where numbers are given, they rise by one in the order the names are listed, and
     * that order is alphabetical by name.
     */
    public static final int net_diagnosis_trace_route = 2131823071;
    public static final int net_error;
    public static final int network_connection = 2131823073;
    public static final int network_diagnosis = 2131823074;
    public static final int network_diagnosis_dialog_message = 2131823075;
    public static final int network_diagnosis_help = 2131823076;
    public static final int network_diagnosis_hint = 2131823077;
    public static final int network_error = 2131823078;
    public static final int network_error_please_try_again = 2131823079;
    public static final int network_slowly;
    /**
     * The next id after network_error_please_try_again (2131823079) is this one at 2131823081. So
     * 2131823080 falls between them, and only network_slowly sits in that place.
     */
    public static final int new_message = 2131823081;
    public static final int new_parcel_transfer = 2131823082;
    public static final int new_password = 2131823083;
    public static final int new_pnr_ticket = 2131823084;
    public static final int new_pnr_ticket_hint = 2131823085;
    public static final int new_pw_error = 2131823086;
    public static final int new_ticket = 2131823087;
    public static final int new_ticket_received = 2131823088;
    public static final int new_ticket_received_detail = 2131823089;
    public static final int next;
    public static final int next_work_time_format = 2131823092;
    public static final int ninety_nine_plus = 2131823093;
    public static final int nmid_key = 2131823094;
    public static final int no;
    public static final int no_awb_hint;
    public static final int no_data = 2131823097;
    public static final int no_gms_services = 2131823098;
    public static final int no_historical_data = 2131823099;
    public static final int no_key_metric_tips = 2131823100;
    public static final int no_location_services = 2131823101;
    public static final int no_location_uploaded = 2131823102;
    public static final int no_more_data;
    public static final int no_need_approval;
    /**
     * Every number in this class is distinct, and it should stay that way. If two names held the
     * same int, any code comparing ids could no longer tell them apart.
     */
    public static final int no_network_connection = 2131823105;
    public static final int no_network_connection_hint = 2131823106;
    public static final int no_network_disable_tips = 2131823107;
    public static final int no_new_attendance = 2131823108;
    public static final int no_onhold_reason = 2131823109;
    /**
     * no_order and no_orders are separate ids (2131823110 and 2131823111). Editing the text behind
     * one leaves the other as it was.
     */
    public static final int no_order = 2131823110;
    public static final int no_orders = 2131823111;
    public static final int no_permission;
    public static final int no_recommend_route;
    public static final int no_result_fount = 2131823114;
    /**
     * 2131823115 sits between no_result_fount (2131823114) and this field (2131823116). No name in
     * this class holds it.
     */
    public static final int no_stop_id = 2131823116;
    public static final int no_ticket = 2131823117;
    public static final int no_time_slot_to_select = 2131823118;
    public static final int no_translate_others = 2131823119;
    /**
     * 2131823120 sits between no_translate_others (2131823119) and this field (2131823121). No
     * name in this class holds it.
     */
    public static final int not_install_app = 2131823121;
    public static final int not_recognize;
    public static final int not_remind_again = 2131823123;
    public static final int not_support_current_function = 2131823124;
    public static final int noti_tab_cod = 2131823125;
    public static final int noti_tab_ticket = 2131823126;
    public static final int notice_cod_amount_has_been_change;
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
    public static final int notification_sub_type_incentive = 2131823144;
    public static final int notification_sub_type_lh_edited = 2131823145;
    public static final int notification_sub_type_others = 2131823146;
    public static final int notification_sub_type_safety = 2131823147;
    public static final int notification_sub_type_sop = 2131823148;
    public static final int notification_sub_type_work_shift = 2131823149;
    public static final int notification_ticket_assign = 2131823150;
    public static final int notification_ticket_reassign = 2131823151;
    public static final int notification_ticket_reopen = 2131823152;
    public static final int notification_ticket_reopen_title = 2131823153;
    public static final int notification_ticket_reply = 2131823154;
    public static final int notification_ticket_resolve = 2131823155;
    public static final int notification_ticket_resolve_title = 2131823156;
    public static final int notification_time_hint = 2131823157;
    public static final int notification_work = 2131823158;
    public static final int notify_connect_server = 2131823159;
    public static final int notify_download_complete = 2131823160;
    public static final int notify_title_downloading = 2131823161;
    public static final int notify_title_start_download = 2131823162;
    public static final int now = 2131823163;
    public static final int number_of_copy = 2131823164;
    public static final int number_of_order = 2131823165;
    public static final int number_of_transport_order = 2131823166;
    public static final int number_one = 2131823167;
    public static final int number_two = 2131823168;
    public static final int offline = 2131823169;
    public static final int offline_operation_success = 2131823170;
    public static final int ok;
    public static final int on_hold;
    public static final int on_hold_detail;
    public static final int on_hold_msg_confirm_for_offline;
    public static final int on_hold_or_delivered = 2131823176;
    public static final int on_hold_orders;
    public static final int on_hold_proof;
    public static final int on_hold_reason;
    public static final int on_hold_result;
    public static final int on_hold_success = 2131823181;
    public static final int on_hold_success_msg = 2131823182;
    public static final int on_hold_time;
    public static final int on_hold_title_for_offline;
    public static final int onhold_count = 2131823185;
    public static final int onhold_failed;
    public static final int onhold_submit = 2131823187;
    public static final int only_support_line_haul = 2131823188;
    public static final int open_location_tips = 2131823189;
    public static final int open_now = 2131823190;
    public static final int operating_time = 2131823191;
    public static final int operator = 2131823192;
    public static final int operator_signature = 2131823193;
    public static final int order;
    public static final int order_accept_hint;
    public static final int order_batch = 2131823196;
    public static final int order_count = 2131823197;
    public static final int order_count_on_hold = 2131823198;
    public static final int order_count_pending = 2131823199;
    public static final int order_count_picked_up = 2131823200;
    public static final int order_delivered;
    public static final int order_details = 2131823202;
    public static final int order_has_been_picked_up = 2131823203;
    public static final int order_history = 2131823204;
    public static final int order_id = 2131823205;
    public static final int order_id_text = 2131823206;
    /**
     * order_info and order_information are distinct ids (2131823207 and 2131823208). A change to
     * one does not carry over to the other.
     */
    public static final int order_info = 2131823207;
    public static final int order_information = 2131823208;
    public static final int order_list_x;
    public static final int order_not_assign_to_you_move_tips;
    public static final int order_not_exist;
    public static final int order_to_number = 2131823215;
    public static final int order_type = 2131823216;
    public static final int orders;
    public static final int orders_history_1 = 2131823218;
    public static final int orders_history_2 = 2131823219;
    public static final int orders_history_3 = 2131823220;
    public static final int orders_information_downloading;
    public static final int orders_need_to_be_returned_to_hub = 2131823222;
    public static final int orders_num = 2131823223;
    public static final int orders_without_geolocation_hint;
    public static final int org_pw_error = 2131823225;
    public static final int original_address = 2131823226;
    public static final int original_delivery_information = 2131823227;
    public static final int original_password = 2131823228;
    public static final int other_driver_group_cross_move_toast;
    public static final int other_driver_group_order_move_toast;
    public static final int other_driver_groups_x;
    public static final int other_driver_select_target_group_not_move_tips;
    public static final int other_metric = 2131823233;
    public static final int other_phone = 2131823234;
    public static final int other_place = 2131823235;
    public static final int otp_cannot_be_empty;
    public static final int otp_error_over_5_times_hint;
    public static final int otp_keyword_error_input_times_hint;
    public static final int out_of_area_select_message = 2131823239;
    /**
     * The plain, _redirect and _reverse_logistics variants each have their own consecutive id
     * (2131823240 to 2131823242). Each variant's text can change on its own, and all three need
     * updating when one wording changes.
     */
    public static final int outside_area_of_buyer_house = 2131823240;
    public static final int outside_area_of_buyer_house_redirect = 2131823241;
    public static final int outside_area_of_buyer_house_reverse_logistics = 2131823242;
    public static final int p2p_auto_release_double_confirm = 2131823243;
    public static final int p2p_auto_release_not_pickup = 2131823244;
    public static final int p2p_auto_release_pickup = 2131823245;
    public static final int p2p_best_route = 2131823246;
    public static final int p2p_driver_description = 2131823247;
    public static final int p2p_driver_title = 2131823248;
    public static final int p2p_formal_returned_multi_parcel_completed = 2131823249;
    public static final int p2p_format_audit_time = 2131823250;
    public static final int p2p_format_auto_accept_distance = 2131823251;
    public static final int p2p_format_cod_info = 2131823252;
    public static final int p2p_format_combined_order_tip = 2131823253;
    public static final int p2p_format_combined_trip_tip = 2131823254;
    public static final int p2p_format_delivered_at = 2131823255;
    public static final int p2p_format_earning_summary = 2131823256;
    public static final int p2p_format_earning_trip_summary = 2131823257;
    public static final int p2p_format_from_pre = 2131823258;
    public static final int p2p_format_new_combined_order = 2131823259;
    public static final int p2p_format_order_completed = 2131823260;
    public static final int p2p_format_order_completed_at = 2131823261;
    public static final int p2p_format_parcel_info = 2131823262;
    public static final int p2p_format_remaining_delivery = 2131823263;
    public static final int p2p_format_remaining_pickup_delivery = 2131823264;
    public static final int p2p_format_returned_at = 2131823265;
    public static final int p2p_format_trip_completed = 2131823266;
    public static final int p2p_got_it = 2131823267;
    public static final int p2p_gps_location = 2131823268;
    public static final int p2p_heat_map_current_update_time = 2131823269;
    public static final int p2p_heat_map_dialog_current_description = 2131823270;
    public static final int p2p_heat_map_dialog_current_title = 2131823271;
    public static final int p2p_heat_map_dialog_scheduled_description = 2131823272;
    public static final int p2p_heat_map_dialog_scheduled_title = 2131823273;
    public static final int p2p_heat_map_guide_entry = 2131823274;
    public static final int p2p_heat_map_guide_launch = 2131823275;
    public static final int p2p_heat_map_guide_location = 2131823276;
    public static final int p2p_heat_map_guide_location_des = 2131823277;
    public static final int p2p_heat_map_guide_order_density = 2131823278;
    public static final int p2p_heat_map_guide_order_heat = 2131823279;
    public static final int p2p_heat_map_guide_order_heat_des = 2131823280;
    public static final int p2p_heat_map_guide_rider = 2131823281;
    public static final int p2p_heat_map_guide_rider_des = 2131823282;
    public static final int p2p_heat_map_order_density = 2131823283;
    public static final int p2p_heat_map_picker_dialog_title = 2131823284;
    public static final int p2p_heat_map_scheduled_order = 2131823285;
    public static final int p2p_heat_map_scheduled_time = 2131823286;
    public static final int p2p_heat_map_selected_location = 2131823287;
    public static final int p2p_hint_basic_pay = 2131823288;
    public static final int p2p_hint_complete_time = 2131823289;
    public static final int p2p_hint_confirm_onhold = 2131823290;
    public static final int p2p_hint_confirm_pickup_fail = 2131823291;
    public static final int p2p_hint_download_gms = 2131823292;
    public static final int p2p_hint_how_to_improve_gps = 2131823293;
    public static final int p2p_hint_improve_gps_accuracy = 2131823294;
    public static final int p2p_hint_incentive = 2131823295;
    public static final int p2p_hint_manual_assign_accepted = 2131823296;
    public static final int p2p_hint_multi_parcel_completed = 2131823297;
    public static final int p2p_hint_multi_parcel_part_completed = 2131823298;
    public static final int p2p_hint_order_quantity = 2131823299;
    public static final int p2p_hint_single_assign_auto_accepted = 2131823300;
    public static final int p2p_hint_single_parcel_completed = 2131823301;
    public static final int p2p_hint_stacking_assign_auto_accepted = 2131823302;
    public static final int p2p_hint_total_earning = 2131823303;
    public static final int p2p_hint_trip_distance = 2131823304;
    public static final int p2p_hint_trip_id = 2131823305;
    public static final int p2p_last_known_location = 2131823306;
    public static final int p2p_location_description = 2131823307;
    public static final int p2p_location_title = 2131823308;
    public static final int p2p_map_network_error_text = 2131823309;
    public static final int p2p_msg_allow_imei_permission = 2131823310;
    public static final int p2p_msg_auto_accept_launch_guide = 2131823311;
    public static final int p2p_msg_auto_accept_turn_on_guide = 2131823312;
    public static final int p2p_msg_check_and_process_others = 2131823313;
    public static final int p2p_msg_click_for_best_route = 2131823314;
    public static final int p2p_msg_click_to_accept = 2131823315;
    public static final int p2p_msg_confirm_redeliver_order = 2131823316;
    public static final int p2p_msg_fake_gps_detected_long = 2131823317;
    public static final int p2p_msg_fake_gps_detected_short = 2131823318;
    public static final int p2p_msg_follow_route_sequence = 2131823319;
    public static final int p2p_msg_force_auto_accept_turned_on = 2131823320;
    public static final int p2p_msg_force_auto_accept_turned_on_pn = 2131823321;
    public static final int p2p_msg_incentives_pending_audit = 2131823322;
    public static final int p2p_msg_no_incentive_audited = 2131823323;
    public static final int p2p_msg_no_incentive_pending_audit = 2131823324;
    public static final int p2p_msg_returned_over_one_day = 2131823325;
    public static final int p2p_msg_route_updated = 2131823326;
    public static final int p2p_new_order = 2131823327;
    public static final int p2p_no_order_empty_page_text = 2131823328;
    public static final int p2p_no_order_now = 2131823329;
    public static final int p2p_no_order_tip = 2131823330;
    public static final int p2p_notify_body_auto_accepted = 2131823331;
    public static final int p2p_notify_body_free_pick = 2131823332;
    public static final int p2p_notify_body_single_assign = 2131823333;
    public static final int p2p_notify_body_stacking_assign = 2131823334;
    public static final int p2p_notify_title_auto_accepted = 2131823335;
    public static final int p2p_notify_title_free_pick = 2131823336;
    public static final int p2p_notify_title_single_assign = 2131823337;
    public static final int p2p_notify_title_stacking_assign = 2131823338;
    public static final int p2p_offline_empty_page_text = 2131823339;
    public static final int p2p_offline_now = 2131823340;
    public static final int p2p_offline_tip = 2131823341;
    public static final int p2p_order_density_tip = 2131823342;
    public static final int p2p_order_heat_description = 2131823343;
    public static final int p2p_order_heat_title = 2131823344;
    public static final int p2p_order_list = 2131823345;
    public static final int p2p_order_navigate_error = 2131823346;
    public static final int p2p_prefix_technical_diagnostics = 2131823347;
    public static final int p2p_scheduled_order_tip = 2131823348;
    public static final int p2p_statue_good = 2131823349;
    public static final int p2p_statue_poor = 2131823350;
    public static final int p2p_technical_diagnostics = 2131823351;
    public static final int p2p_time_description = 2131823352;
    public static final int p2p_time_title = 2131823353;
    public static final int p2p_title_audited = 2131823354;
    public static final int p2p_title_auto_accept = 2131823355;
    public static final int p2p_title_auto_accept_pn = 2131823356;
    public static final int p2p_title_basic_pay_settlement = 2131823357;
    public static final int p2p_title_earning_details = 2131823358;
    public static final int p2p_title_fake_gps_alert = 2131823359;
    public static final int p2p_title_force_auto_accept_turn_on = 2131823360;
    public static final int p2p_title_gps_upload = 2131823361;
    public static final int p2p_title_incentive_audio_progress = 2131823362;
    public static final int p2p_title_new_function = 2131823363;
    public static final int p2p_title_new_order_accepted = 2131823364;
    public static final int p2p_title_new_order_manual_assigned = 2131823365;
    public static final int p2p_title_normal_pn = 2131823366;
    public static final int p2p_title_pending_audit = 2131823367;
    public static final int p2p_title_reject_reason = 2131823368;
    public static final int p2p_title_total_pending_audit = 2131823369;
    public static final int p2p_title_trip_detail = 2131823370;
    public static final int p2p_title_trip_earning = 2131823371;
    public static final int parcel_dimension = 2131823372;
    public static final int parcel_drop_box = 2131823373;
    public static final int parcel_has_been_cancelled = 2131823374;
    public static final int parcel_has_been_picked_up;
    public static final int parcel_received = 2131823376;
    public static final int parcel_return_to_hub_tips;
    public static final int parcel_shed = 2131823378;
    public static final int parcel_transfer = 2131823379;
    public static final int parcel_transfer_amount = 2131823380;
    public static final int parcel_transfer_finish_scan = 2131823381;
    public static final int parcel_transfer_reason = 2131823382;
    public static final int parcel_transfer_receiver_hint = 2131823383;
    public static final int parcel_transfer_receiver_recently_selected = 2131823384;
    public static final int parcel_transfer_text_input_limit = 2131823385;
    public static final int parcel_transferor;
    public static final int parcel_weight = 2131823387;
    public static final int partial_fail = 2131823388;
    public static final int partial_pending = 2131823389;
    public static final int password = 2131823390;
    public static final int password_empty = 2131823391;
    public static final int password_invalid = 2131823392;
    public static final int password_toggle_content_description = 2131823393;
    public static final int past = 2131823394;
    public static final int path_password_eye = 2131823395;
    public static final int path_password_eye_mask_strike_through = 2131823396;
    public static final int path_password_eye_mask_visible = 2131823397;
    public static final int path_password_strike_through = 2131823398;
    public static final int pay_by_cash;
    public static final int payment_amount;
    public static final int payment_auto_approve = 2131823401;
    public static final int payment_bpi = 2131823402;
    public static final int payment_fail;
    public static final int payment_finish_hint;
    public static final int payment_gcash = 2131823405;
    public static final int payment_ibanking = 2131823406;
    public static final int payment_manual_bank_transfer = 2131823407;
    public static final int payment_manually_check = 2131823408;
    public static final int payment_method_air_pay = 2131823409;
    public static final int payment_method_bpi = 2131823410;
    public static final int payment_method_dragon_pay = 2131823411;
    public static final int payment_method_payment = 2131823412;
    public static final int payment_notification = 2131823413;
    public static final int payment_notification_pickup = 2131823414;
    public static final int payment_option = 2131823415;
    public static final int payment_pending = 2131823416;
    public static final int payment_pending_hint;
    public static final int payment_pending_id_hint = 2131823418;
    /**
     * This name mixes cases (promptPay), so code that builds or looks up names from lowercase text
     * will not match it.
     */
    public static final int payment_promptPay_cancel_ticket_hint = 2131823419;
    public static final int payment_promptPay_pending_hint;
    public static final int payment_receive_hint;
    public static final int payment_reload = 2131823422;
    public static final int payment_reload_hint = 2131823423;
    public static final int payment_result;
    public static final int payment_rule_invalid_hint;
    public static final int payment_rule_unavailable;
    public static final int payment_select_payment_collection;
    public static final int payment_ticket_id = 2131823428;
    public static final int payment_va_bank = 2131823429;
    public static final int payment_va_bank_transfer = 2131823430;
    public static final int pdf_load_failed = 2131823431;
    public static final int pending_accept = 2131823432;
    public static final int pending_approval;
    public static final int pending_locker_orders = 2131823434;
    public static final int pending_parcels_in_my_list;
    public static final int pending_parcels_in_other_driver;
    public static final int pending_pay = 2131823437;
    public static final int pending_pay_text = 2131823438;
    public static final int pending_pickup = 2131823439;
    public static final int pending_pickup_no_order = 2131823440;
    public static final int pending_quantity = 2131823441;
    public static final int pending_review = 2131823442;
    public static final int pending_volume = 2131823443;
    public static final int pending_weight = 2131823444;
    public static final int performance = 2131823445;
    public static final int performance_history = 2131823446;
    public static final int personal_barcode = 2131823447;
    public static final int personal_cod_pending_amount = 2131823448;
    public static final int personal_driver_function_changed = 2131823449;
    public static final int personal_guide_account = 2131823450;
    public static final int personal_guide_barcode = 2131823451;
    public static final int personal_guide_notification = 2131823452;
    public static final int personal_guide_order_statistic = 2131823453;
    public static final int personal_guide_performance = 2131823454;
    public static final int personal_hint_today_complete = 2131823455;
    public static final int personal_hint_today_earning = 2131823456;
    public static final int personal_hint_today_total = 2131823457;
    public static final int personal_select_driver_mode = 2131823458;
    public static final int personal_title_check_in = 2131823459;
    public static final int personal_title_drive_report = 2131823460;
    public static final int personal_title_earning = 2131823461;
    public static final int personal_title_grade = 2131823462;
    public static final int personal_title_leave_application = 2131823463;
    public static final int personal_title_new_check_in = 2131823464;
    public static final int personal_title_order_statistics = 2131823465;
    public static final int personal_today_earning = 2131823466;
    public static final int phone_number = 2131823467;
    public static final int phone_of_reception_area = 2131823468;
    public static final int photo;
    public static final int photo_guidelines = 2131823470;
    public static final int photo_hint = 2131823471;
    public static final int photo_mandatory_count = 2131823472;
    public static final int photo_max = 2131823473;
    public static final int photo_proof_of_delivery;
    public static final int photo_proof_of_on_hold;
    public static final int pick_up_onhold = 2131823478;
    public static final int pick_up_task_disable = 2131823479;
    public static final int pick_up_task_disable_detail = 2131823480;
    /**
     * Like the outside_area_of_buyer_house group, the _redirect and _reverse_logistics variants
     * here follow their base name with the next numbers. Here that is 2131823480, then 2131823481
     * and 2131823482.
     */
    public static final int pick_up_task_disable_detail_redirect = 2131823481;
    public static final int pick_up_task_disable_detail_reverse_logistics = 2131823482;
    public static final int pick_up_task_reassinged = 2131823483;
    public static final int pick_up_task_reassinged_redirect = 2131823484;
    public static final int pick_up_task_reassinged_reverse_logistics = 2131823485;
    public static final int pick_up_upload_screenshots_tips = 2131823486;
    public static final int pick_up_upload_screenshots_tips_redirect = 2131823487;
    public static final int pick_up_upload_screenshots_tips_reverse_logistics = 2131823488;
    public static final int picked_up = 2131823489;
    public static final int picked_up_count = 2131823490;
    public static final int picked_up_count_new = 2131823491;
    /**
     * 2131823492 sits between picked_up_count_new (2131823491) and this field (2131823493). No
     * name in this class holds it.
     */
    public static final int picker_text_cancel = 2131823493;
    public static final int picker_text_complete = 2131823494;
    public static final int pickup = 2131823495;
    public static final int pickup_already_scanned_message = 2131823496;
    public static final int pickup_cutoff_time = 2131823497;
    public static final int pickup_display_complete_desc = 2131823498;
    public static final int pickup_display_disable_desc = 2131823499;
    public static final int pickup_display_disable_multi_desc = 2131823500;
}

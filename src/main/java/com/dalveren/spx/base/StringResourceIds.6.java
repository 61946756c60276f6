package com.dalveren.spx.base;

/**
 * Holds only int constants, with no methods or instance state, so it serves purely as a set of
 * names for ids. Being final, it cannot be subclassed to add or shadow names.
 */
public final class StringResourceIds {
    public static final int new_ticket_received;

    public static final int new_ticket_received_detail;
    /**
     * Each field set from a literal is a compile-time constant. javac copies the number into every
     * class that reads it, so a changed value only takes effect in callers after they are
     * recompiled too. The same property lets these names appear as switch case labels and
     * annotation values.
     */
    public static final int next_work_time_format = 2131823092;
    /**
     * Values rise in the order the names appear but are not consecutive: nmid_key is 2131823094,
     * two above next_work_time_format at 2131823092. A new entry's value therefore cannot be
     * worked out by adding one to its neighbour.
     */
    public static final int nmid_key = 2131823094;
    /**
     * No two values shown are equal, and they must stay distinct. Two names sharing a number could
     * not be told apart at runtime, and both used as case labels in one switch would fail to
     * compile as duplicates.
     */
    public static final int no_historical_data = 2131823099;
    public static final int no_key_metric_tips = 2131823100;
    public static final int no_more_data = 2131823103;
    public static final int no_need_approval = 2131823104;
    public static final int no_network_connection_hint = 2131823106;
    public static final int no_network_disable_tips = 2131823107;
    public static final int no_new_attendance = 2131823108;
    public static final int no_onhold_reason = 2131823109;
    /**
     * no_order (2131823110) and no_orders (2131823111) are separate ids one apart. Mixing the two
     * up still compiles, but it silently selects the other entry.
     */
    public static final int no_order = 2131823110;
    public static final int no_orders = 2131823111;
    public static final int no_permission = 2131823112;
    public static final int no_recommend_route = 2131823113;
    public static final int no_result_fount = 2131823114;
    public static final int no_stop_id = 2131823116;
    public static final int no_translate_others = 2131823119;
    public static final int not_remind_again = 2131823123;
    public static final int noti_tab_cod = 2131823125;
    public static final int notice_cod_amount_has_been_change = 2131823127;
    public static final int notice_title_remove_trips = 2131823129;
    public static final int notification_file_open_with_app = 2131823133;
    public static final int notification_sub_type_incentive = 2131823144;
    public static final int notification_time_hint = 2131823157;
    public static final int notify_connect_server = 2131823159;
    public static final int notify_download_complete = 2131823160;
    public static final int notify_title_downloading = 2131823161;
    public static final int notify_title_start_download = 2131823162;
    public static final int now = 2131823163;
    public static final int number_of_copy = 2131823164;
    public static final int number_of_transport_order = 2131823166;
    /**
     * number_one and number_two are ids, not the numbers 1 and 2. number_one holds 2131823167, so
     * doing arithmetic on it does not yield a count.
     */
    public static final int number_one = 2131823167;
    public static final int number_two = 2131823168;
    public static final int offline = 2131823169;
    public static final int offline_operation_success = 2131823170;
    public static final int on_hold_detail = 2131823174;
    public static final int on_hold_msg_confirm_for_offline = 2131823175;
    public static final int on_hold_or_delivered = 2131823176;
    public static final int on_hold_orders = 2131823177;
    public static final int on_hold_result = 2131823180;
    public static final int on_hold_success = 2131823181;
    public static final int on_hold_success_msg = 2131823182;
    public static final int on_hold_title_for_offline = 2131823184;
    public static final int onhold_count = 2131823185;
    public static final int onhold_failed = 2131823186;
    public static final int onhold_submit = 2131823187;
    public static final int only_support_line_haul = 2131823188;
    public static final int open_now = 2131823190;
    public static final int operator_signature = 2131823193;
    public static final int order = 2131823194;
    public static final int order_accept_hint = 2131823195;
    public static final int order_batch = 2131823196;
    /**
     * order_count and the three order_count_* variants that follow hold consecutive values,
     * 2131823197 through 2131823200. Their order is a fact of these numbers, not something to rely
     * on when choosing among them.
     */
    public static final int order_count = 2131823197;
    public static final int order_count_on_hold = 2131823198;
    public static final int order_count_pending = 2131823199;
    public static final int order_count_picked_up = 2131823200;
    public static final int order_delivered = 2131823201;
    public static final int order_details = 2131823202;
    public static final int order_has_been_picked_up = 2131823203;
    public static final int order_history = 2131823204;
    public static final int order_id = 2131823205;
    public static final int order_id_text = 2131823206;
    public static final int order_info = 2131823207;
    public static final int order_information = 2131823208;
    public static final int order_list_x = 2131823209;
    public static final int order_not_assign_to_you_move_tips = 2131823210;
    public static final int order_to_number = 2131823215;
    public static final int order_type = 2131823216;
    public static final int orders = 2131823217;
    /**
     * The three orders_history_* entries hold consecutive values 2131823218, 2131823219 and
     * 2131823220. Code that reaches _2 or _3 by adding an offset to _1 depends on that spacing and
     * breaks if any one of them is renumbered.
     */
    public static final int orders_history_1 = 2131823218;
    public static final int orders_history_2 = 2131823219;
    public static final int orders_history_3 = 2131823220;
    public static final int orders_information_downloading = 2131823221;
    public static final int orders_need_to_be_returned_to_hub = 2131823222;
    public static final int orders_num = 2131823223;
    public static final int orders_without_geolocation_hint = 2131823224;
    public static final int org_pw_error = 2131823225;
    public static final int original_address = 2131823226;
    public static final int original_delivery_information = 2131823227;
    public static final int original_password = 2131823228;
    public static final int other_driver_group_cross_move_toast = 2131823229;
    public static final int other_driver_group_order_move_toast = 2131823230;
    public static final int other_driver_groups_x = 2131823231;
    public static final int other_driver_select_target_group_not_move_tips = 2131823232;
    public static final int other_metric = 2131823233;
    public static final int other_phone = 2131823234;
    public static final int other_place = 2131823235;
    public static final int otp_cannot_be_empty = 2131823236;
    /**
     * otp_error_over_5_times_hint is only an id (2131823237); the 5 in its name is not a value
     * held anywhere in this class.
     */
    public static final int otp_error_over_5_times_hint = 2131823237;
    public static final int otp_keyword_error_input_times_hint = 2131823238;
    public static final int out_of_area_select_message = 2131823239;
    public static final int outside_area_of_buyer_house = 2131823240;
    public static final int outside_area_of_buyer_house_redirect = 2131823241;
    public static final int outside_area_of_buyer_house_reverse_logistics = 2131823242;
    public static final int p2p_auto_release_not_pickup = 2131823244;
    public static final int p2p_auto_release_pickup = 2131823245;
    public static final int p2p_best_route = 2131823246;
    public static final int p2p_driver_description = 2131823247;
    public static final int p2p_driver_title = 2131823248;
    /**
     * Names with "format" in them are still plain ids like the rest. Nothing here records how many
     * arguments each one expects, so the code that fills them in must agree with that on its own.
     */
    public static final int p2p_format_combined_order_tip = 2131823253;
    public static final int p2p_format_earning_summary = 2131823256;
    public static final int p2p_format_order_completed = 2131823260;
    public static final int p2p_got_it = 2131823267;
    public static final int p2p_gps_location = 2131823268;
    public static final int p2p_heat_map_dialog_current_title = 2131823271;
    public static final int p2p_heat_map_dialog_scheduled_description = 2131823272;
    public static final int p2p_heat_map_dialog_scheduled_title = 2131823273;
    public static final int p2p_heat_map_guide_entry = 2131823274;
    public static final int p2p_heat_map_guide_launch = 2131823275;
    public static final int p2p_heat_map_guide_order_density = 2131823278;
    public static final int p2p_heat_map_picker_dialog_title = 2131823284;
    public static final int p2p_heat_map_selected_location = 2131823287;
    public static final int p2p_hint_complete_time = 2131823289;
    public static final int p2p_hint_confirm_onhold = 2131823290;
    public static final int p2p_hint_confirm_pickup_fail = 2131823291;
    public static final int p2p_hint_how_to_improve_gps = 2131823293;
    public static final int p2p_hint_order_quantity = 2131823299;
    public static final int p2p_hint_trip_distance = 2131823304;
    public static final int p2p_hint_trip_id = 2131823305;
    public static final int p2p_last_known_location = 2131823306;
    public static final int p2p_location_description = 2131823307;
    public static final int p2p_location_title = 2131823308;
    public static final int p2p_map_network_error_text = 2131823309;
    public static final int p2p_msg_allow_imei_permission = 2131823310;
    public static final int p2p_msg_auto_accept_launch_guide = 2131823311;
    public static final int p2p_msg_auto_accept_turn_on_guide = 2131823312;
    public static final int p2p_msg_click_for_best_route = 2131823314;
    public static final int p2p_msg_click_to_accept = 2131823315;
    public static final int p2p_msg_follow_route_sequence = 2131823319;
    public static final int p2p_msg_force_auto_accept_turned_on = 2131823320;
    public static final int p2p_msg_incentives_pending_audit = 2131823322;
    public static final int p2p_new_order = 2131823327;
    public static final int p2p_order_heat_description = 2131823343;
    public static final int p2p_order_heat_title = 2131823344;
    public static final int p2p_order_list = 2131823345;
    public static final int p2p_prefix_technical_diagnostics = 2131823347;
    public static final int p2p_statue_good = 2131823349;
    public static final int p2p_statue_poor = 2131823350;
    public static final int p2p_time_description = 2131823352;
    public static final int p2p_time_title = 2131823353;
    public static final int p2p_title_auto_accept_pn = 2131823356;
    public static final int p2p_title_earning_details = 2131823358;
    public static final int p2p_title_gps_upload = 2131823361;
    public static final int p2p_title_incentive_audio_progress = 2131823362;
    public static final int p2p_title_new_function = 2131823363;
    public static final int p2p_title_new_order_accepted = 2131823364;
    public static final int p2p_title_normal_pn = 2131823366;
    public static final int p2p_title_trip_detail = 2131823370;
    public static final int p2p_title_trip_earning = 2131823371;
    public static final int parcel_dimension = 2131823372;
    public static final int parcel_drop_box = 2131823373;
    public static final int parcel_has_been_cancelled = 2131823374;
    public static final int parcel_received = 2131823376;
    public static final int parcel_return_to_hub_tips = 2131823377;
    public static final int parcel_shed = 2131823378;
    public static final int parcel_transfer_reason = 2131823382;
    public static final int parcel_transfer_receiver_hint = 2131823383;
    public static final int parcel_transfer_receiver_recently_selected = 2131823384;
    public static final int parcel_transferor = 2131823386;
    public static final int parcel_weight = 2131823387;

    public static final int partial_fail = 2131823388;

    public static final int partial_pending = 2131823389;

    public static final int password = 2131823390;

    public static final int password_invalid = 2131823392;

    public static final int password_toggle_content_description = 2131823393;

    public static final int past = 2131823394;

    public static final int path_password_eye = 2131823395;

    public static final int path_password_eye_mask_strike_through = 2131823396;

    public static final int path_password_eye_mask_visible = 2131823397;

    public static final int path_password_strike_through = 2131823398;

    public static final int pay_by_cash = 2131823399;

    public static final int payment_amount = 2131823400;

    /**
     * payment_manual_bank_transfer (2131823407) sits six above payment_amount (2131823400). The
     * same kind of gap appears throughout this run, so a neighbouring value is no guide when
     * checking an entry by hand.
     */
    public static final int payment_manual_bank_transfer = 2131823407;

    public static final int payment_notification = 2131823413;

    public static final int payment_notification_pickup = 2131823414;

    public static final int payment_option = 2131823415;

    public static final int payment_pending = 2131823416;

    public static final int payment_promptPay_cancel_ticket_hint = 2131823419;

    public static final int payment_reload = 2131823422;

    public static final int payment_reload_hint = 2131823423;

    public static final int payment_result = 2131823424;

    public static final int payment_rule_invalid_hint = 2131823425;

    public static final int payment_rule_unavailable = 2131823426;

    public static final int payment_select_payment_collection = 2131823427;

    public static final int payment_ticket_id = 2131823428;

    public static final int pending_accept = 2131823432;

    public static final int pending_approval = 2131823433;

    public static final int pending_locker_orders = 2131823434;

    public static final int pending_parcels_in_my_list = 2131823435;

    public static final int pending_parcels_in_other_driver = 2131823436;

    public static final int pending_pay = 2131823437;

    public static final int pending_pay_text = 2131823438;

    public static final int pending_pickup = 2131823439;

    public static final int pending_pickup_no_order = 2131823440;

    public static final int pending_quantity = 2131823441;

    public static final int pending_review = 2131823442;

    public static final int pending_volume = 2131823443;

    public static final int pending_weight = 2131823444;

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

    public static final int phone_number = 2131823467;

    public static final int phone_of_reception_area = 2131823468;

    public static final int photo_guidelines = 2131823470;

    public static final int photo_hint = 2131823471;

    public static final int photo_max = 2131823473;

    public static final int pick_up_onhold = 2131823478;

    public static final int pick_up_task_disable_detail = 2131823480;

    public static final int pick_up_task_disable_detail_reverse_logistics = 2131823482;

    public static final int pick_up_task_reassinged = 2131823483;

    public static final int pick_up_task_reassinged_reverse_logistics = 2131823485;

    public static final int pick_up_upload_screenshots_tips = 2131823486;

    public static final int pick_up_upload_screenshots_tips_redirect = 2131823487;

    public static final int pick_up_upload_screenshots_tips_reverse_logistics = 2131823488;

    /**
     * picked_up_count (2131823490) and picked_up_count_new (2131823491) are separate ids. Code
     * moving from one to the other has to change each reference, since nothing here links them.
     */
    public static final int picked_up_count = 2131823490;

    public static final int picked_up_count_new = 2131823491;

    public static final int picker_text_cancel = 2131823493;

    public static final int picker_text_complete = 2131823494;

    public static final int pickup_already_scanned_message = 2131823496;

    public static final int pickup_cutoff_time = 2131823497;

    public static final int pickup_display_complete_desc = 2131823498;

    public static final int pickup_display_disable_desc = 2131823499;

    public static final int pickup_display_disable_multi_desc = 2131823500;

    public static final int pickup_display_disable_multi_stop_desc = 2131823501;

    public static final int pickup_display_multi_pending_desc = 2131823502;

    public static final int pickup_display_multi_point_desc = 2131823503;

    public static final int pickup_display_multi_pup_desc = 2131823504;

    public static final int pickup_display_multi_stop_desc = 2131823505;

    public static final int pickup_display_multi_stop_pending_desc = 2131823506;

    public static final int pickup_display_pending_desc = 2131823507;

    public static final int pickup_display_single_point_desc = 2131823508;

    public static final int pickup_display_single_pup_desc = 2131823509;

    /**
     * The _new variants of pickup_format_all_task and pickup_format_single_task each sit one above
     * their originals (2131823511 to 2131823512, and 2131823514 to 2131823515). They are
     * independent constants, so both members of a pair must stay distinct when either is edited.
     */
    public static final int pickup_format_all_task = 2131823511;

    public static final int pickup_format_all_task_new = 2131823512;

    public static final int pickup_format_order_scan_failed = 2131823513;

    public static final int pickup_format_single_task = 2131823514;

    public static final int pickup_format_single_task_new = 2131823515;

    public static final int pickup_format_total_onhold = 2131823516;

    public static final int pickup_format_total_success = 2131823517;

    public static final int pickup_handover_inbound_number = 2131823518;

    public static final int pickup_hint_input_dimension = 2131823519;

    public static final int pickup_hint_orders = 2131823520;

    public static final int pickup_hint_please_select_at_least_one_status = 2131823521;

    public static final int pickup_hint_quick_pickup_offline = 2131823524;

    public static final int pickup_hint_to_handover = 2131823525;

    public static final int pickup_history;

    public static final int next;

    public static final int ninety_nine_plus;

    public static final int no;

    public static final int no_awb_hint;

    public static final int no_data;

    public static final int no_gms_services;

    public static final int no_location_services;

    public static final int no_location_uploaded;

    public static final int no_network_connection;

    public static final int no_ticket;

    public static final int no_time_slot_to_select;

    public static final int not_install_app;

    public static final int not_recognize;

    public static final int not_support_current_function;

    public static final int noti_tab_ticket;

    public static final int notice_no_one_recipient;

    public static final int notification_content_need_location;

    public static final int notification_detail_view_pending_cod;

    public static final int notification_file_no_available_app;

    public static final int notification_save_to_album_fail;

    public static final int notification_save_to_album_success;

    public static final int notification_sub_type_app_update;

    public static final int notification_sub_type_claims;

    public static final int notification_sub_type_cod_ticket;

    public static final int notification_sub_type_compensation;

    public static final int notification_sub_type_driver_profile;

    public static final int notification_sub_type_fee_ticket;

    public static final int notification_sub_type_finance;

    public static final int notification_sub_type_hr_policy;

    public static final int notification_sub_type_lh_edited;

    public static final int notification_sub_type_others;

    public static final int notification_sub_type_safety;

    public static final int notification_sub_type_sop;

    public static final int notification_sub_type_work_shift;

    public static final int notification_ticket_assign;

    public static final int notification_ticket_reassign;

    public static final int notification_ticket_reopen;

    public static final int notification_ticket_reopen_title;

    public static final int notification_ticket_reply;

    public static final int notification_ticket_resolve;

    public static final int notification_ticket_resolve_title;

    public static final int notification_work;

    public static final int on_hold;

    public static final int on_hold_proof;

    public static final int on_hold_reason;

    public static final int on_hold_time;

    public static final int open_location_tips;

    public static final int operating_time;

    public static final int operator;

    public static final int order_not_exist;

    public static final int number_of_order;

    public static final int ok;

    public static final int p2p_auto_release_double_confirm;

    public static final int p2p_formal_returned_multi_parcel_completed;

    public static final int p2p_format_audit_time;

    public static final int p2p_format_auto_accept_distance;

    public static final int p2p_format_cod_info;

    public static final int p2p_format_combined_trip_tip;

    public static final int p2p_format_delivered_at;

    public static final int p2p_format_earning_trip_summary;

    public static final int p2p_format_from_pre;

    public static final int p2p_format_new_combined_order;

    public static final int p2p_format_order_completed_at;

    public static final int p2p_format_parcel_info;

    public static final int p2p_format_remaining_delivery;

    public static final int p2p_format_remaining_pickup_delivery;

    public static final int p2p_format_returned_at;

    public static final int p2p_format_trip_completed;

    public static final int p2p_heat_map_current_update_time;

    public static final int p2p_heat_map_dialog_current_description;

    public static final int p2p_heat_map_guide_location;

    public static final int p2p_heat_map_guide_location_des;

    public static final int p2p_heat_map_guide_order_heat;

    public static final int p2p_heat_map_guide_order_heat_des;

    public static final int p2p_heat_map_guide_rider;

    public static final int p2p_heat_map_guide_rider_des;

    public static final int p2p_heat_map_order_density;

    public static final int p2p_heat_map_scheduled_order;

    public static final int p2p_heat_map_scheduled_time;

    public static final int p2p_hint_basic_pay;

    public static final int p2p_hint_download_gms;

    public static final int p2p_hint_improve_gps_accuracy;

    public static final int p2p_hint_incentive;

    public static final int p2p_hint_manual_assign_accepted;

    public static final int p2p_hint_multi_parcel_completed;

    public static final int p2p_hint_multi_parcel_part_completed;

    public static final int p2p_hint_single_assign_auto_accepted;

    public static final int p2p_hint_single_parcel_completed;

    public static final int p2p_hint_stacking_assign_auto_accepted;

    public static final int p2p_hint_total_earning;

    public static final int p2p_msg_check_and_process_others;

    public static final int p2p_msg_confirm_redeliver_order;

    public static final int p2p_msg_fake_gps_detected_long;

    public static final int p2p_msg_fake_gps_detected_short;

    public static final int p2p_msg_force_auto_accept_turned_on_pn;

    public static final int p2p_msg_no_incentive_audited;

    public static final int p2p_msg_no_incentive_pending_audit;

    public static final int p2p_msg_returned_over_one_day;

    public static final int p2p_msg_route_updated;

    public static final int p2p_no_order_empty_page_text;

    public static final int p2p_no_order_now;

    public static final int p2p_no_order_tip;

    public static final int p2p_notify_body_auto_accepted;

    public static final int p2p_notify_body_free_pick;

    public static final int p2p_notify_body_single_assign;

    public static final int p2p_notify_body_stacking_assign;

    public static final int p2p_notify_title_auto_accepted;

    public static final int p2p_notify_title_free_pick;

    public static final int p2p_notify_title_single_assign;

    public static final int p2p_notify_title_stacking_assign;

    public static final int p2p_offline_empty_page_text;

    public static final int p2p_offline_now;

    public static final int p2p_offline_tip;

    public static final int p2p_order_density_tip;

    public static final int p2p_order_navigate_error;

    public static final int p2p_scheduled_order_tip;

    public static final int p2p_technical_diagnostics;

    public static final int p2p_title_audited;

    public static final int p2p_title_auto_accept;

    public static final int p2p_title_basic_pay_settlement;

    public static final int p2p_title_fake_gps_alert;

    public static final int p2p_title_force_auto_accept_turn_on;

    public static final int p2p_title_new_order_manual_assigned;

    public static final int p2p_title_pending_audit;

    public static final int p2p_title_reject_reason;

    public static final int p2p_title_total_pending_audit;

    public static final int parcel_transfer;

    public static final int parcel_transfer_amount;

    public static final int parcel_transfer_finish_scan;

    public static final int parcel_transfer_text_input_limit;

    public static final int parcel_has_been_picked_up;

    public static final int password_empty;

    public static final int payment_auto_approve;

    public static final int payment_bpi;

    public static final int payment_fail;

    public static final int payment_finish_hint;

    public static final int payment_gcash;

    public static final int payment_ibanking;

    public static final int payment_manually_check;

    public static final int payment_method_air_pay;

    public static final int payment_method_bpi;

    public static final int payment_method_dragon_pay;

    public static final int payment_method_payment;

    public static final int payment_pending_hint;

    public static final int payment_pending_id_hint;

    public static final int payment_promptPay_pending_hint;

    public static final int payment_receive_hint;

    public static final int payment_va_bank;

    public static final int payment_va_bank_transfer;

    public static final int pdf_load_failed;

    public static final int performance;

    public static final int personal_title_check_in;

    public static final int personal_title_drive_report;

    public static final int personal_title_earning;

    public static final int personal_title_grade;

    public static final int personal_title_leave_application;

    public static final int personal_title_new_check_in;

    public static final int personal_title_order_statistics;

    public static final int personal_today_earning;

    public static final int photo;

    public static final int photo_mandatory_count;

    public static final int photo_proof_of_delivery;

    public static final int photo_proof_of_on_hold;

    public static final int pick_up_task_disable;

    public static final int pick_up_task_disable_detail_redirect;

    public static final int pick_up_task_reassinged_redirect;

    public static final int picked_up;

    public static final int pickup;

    public static final int pickup_empty_hint;

    public static final int pickup_hint_proof_photo;

    public static final int pickup_hint_proof_remark;

    public static final int pickup_mode_pending;

}

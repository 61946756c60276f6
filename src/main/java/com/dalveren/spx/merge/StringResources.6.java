package com.dalveren.spx.merge;

/**
 * Holds only int constants and is final, so it is never subclassed and is used only through its
 * static fields. Each field that has a value here is a compile-time constant, so javac copies the
 * number into every class that reads it. Changing a value here does nothing to callers that are
 * already compiled until they are rebuilt. These values rise in declaration order, stay positive
 * and below Integer.MAX_VALUE (2147483647), and no two are equal, so they can all be case labels
 * in one switch.
 */
public final class StringResources {
  /**
   * The range starts at 2131823144. Each field is usually one more than the one above it, but not
   * always, so never work out an ID by adding an offset to a neighbour.
   */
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
  public static final int ok = 2131823171;
  /**
   * Skips 2131823172: ok is 2131823171 and this is 2131823173, so ok + 1 matches no field in this
   * class.
   */
  public static final int on_hold = 2131823173;
  public static final int on_hold_detail = 2131823174;
  public static final int on_hold_msg_confirm_for_offline = 2131823175;
  public static final int on_hold_or_delivered = 2131823176;
  public static final int on_hold_orders = 2131823177;
  public static final int on_hold_proof = 2131823178;
  public static final int on_hold_reason = 2131823179;
  public static final int on_hold_result = 2131823180;
  public static final int on_hold_success = 2131823181;
  public static final int on_hold_success_msg = 2131823182;
  public static final int on_hold_time = 2131823183;
  public static final int on_hold_title_for_offline = 2131823184;
  /**
   * From here, some fields spell "onhold" with no underscore while others use "on_hold". Both
   * spellings are in use, so a search for one misses constants named with the other.
   */
  public static final int onhold_count = 2131823185;
  public static final int onhold_failed = 2131823186;
  public static final int onhold_submit = 2131823187;
  public static final int only_support_line_haul = 2131823188;
  public static final int open_location_tips = 2131823189;
  public static final int open_now = 2131823190;
  public static final int operating_time;
  public static final int operator = 2131823192;
  public static final int operator_signature = 2131823193;
  public static final int order = 2131823194;
  public static final int order_accept_hint = 2131823195;
  public static final int order_batch = 2131823196;
  public static final int order_count = 2131823197;
  public static final int order_count_on_hold;
  public static final int order_count_pending = 2131823199;
  public static final int order_count_picked_up;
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
  public static final int order_not_exist = 2131823211;
  /**
   * Jumps by four, from 2131823211 for order_not_exist to 2131823215. The three numbers in between
   * belong to no field in this class.
   */
  public static final int order_to_number = 2131823215;
  public static final int order_type = 2131823216;
  public static final int orders = 2131823217;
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
  public static final int otp_error_over_5_times_hint = 2131823237;
  public static final int otp_keyword_error_input_times_hint = 2131823238;
  public static final int out_of_area_select_message = 2131823239;
  /**
   * This base name and its _redirect and _reverse_logistics forms are three separate constants
   * with consecutive values, 2131823240 to 2131823242. Nothing here maps a base name to its
   * variants, so code that picks one per flow has to name each field itself.
   */
  public static final int outside_area_of_buyer_house = 2131823240;
  public static final int outside_area_of_buyer_house_redirect = 2131823241;
  public static final int outside_area_of_buyer_house_reverse_logistics = 2131823242;
  /**
   * The fields with the "p2p_" prefix form one run with no gaps, from 2131823243 here to
   * 2131823371 for p2p_title_trip_earning, one value per line.
   */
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
  /**
   * After the p2p_ run, numbering carries on with no gap at 2131823372.
   */
  public static final int parcel_dimension = 2131823372;
  public static final int parcel_drop_box = 2131823373;
  public static final int parcel_has_been_cancelled = 2131823374;
  public static final int parcel_has_been_picked_up = 2131823375;
  public static final int parcel_received = 2131823376;
  public static final int parcel_return_to_hub_tips = 2131823377;
  public static final int parcel_shed = 2131823378;
  public static final int parcel_transfer = 2131823379;
  public static final int parcel_transfer_amount = 2131823380;
  public static final int parcel_transfer_finish_scan = 2131823381;
  public static final int parcel_transfer_reason = 2131823382;
  public static final int parcel_transfer_receiver_hint = 2131823383;
  public static final int parcel_transfer_receiver_recently_selected = 2131823384;
  public static final int parcel_transfer_text_input_limit = 2131823385;
  public static final int parcel_transferor = 2131823386;
  public static final int parcel_weight = 2131823387;
  public static final int partial_fail = 2131823388;
  public static final int partial_pending = 2131823389;
  public static final int password = 2131823390;
  public static final int password_empty = 2131823391;
  public static final int password_invalid = 2131823392;
  public static final int password_toggle_content_description = 2131823393;
  public static final int past;
  public static final int path_password_eye = 2131823395;
  public static final int path_password_eye_mask_strike_through = 2131823396;
  public static final int path_password_eye_mask_visible = 2131823397;
  public static final int path_password_strike_through = 2131823398;
  public static final int pay_by_cash = 2131823399;
  public static final int payment_amount = 2131823400;
  public static final int payment_auto_approve = 2131823401;
  public static final int payment_bpi = 2131823402;
  public static final int payment_fail = 2131823403;
  public static final int payment_finish_hint = 2131823404;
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
  public static final int payment_pending_hint = 2131823417;
  public static final int payment_pending_id_hint = 2131823418;
  public static final int payment_promptPay_cancel_ticket_hint = 2131823419;
  public static final int payment_promptPay_pending_hint = 2131823420;
  public static final int payment_receive_hint = 2131823421;
  public static final int payment_reload = 2131823422;
  public static final int payment_reload_hint = 2131823423;
  public static final int payment_result = 2131823424;
  public static final int payment_rule_invalid_hint = 2131823425;
  public static final int payment_rule_unavailable = 2131823426;
  public static final int payment_select_payment_collection = 2131823427;
  public static final int payment_ticket_id = 2131823428;
  public static final int payment_va_bank = 2131823429;
  public static final int payment_va_bank_transfer = 2131823430;
  public static final int pdf_load_failed = 2131823431;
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
  public static final int photo = 2131823469;
  public static final int photo_guidelines = 2131823470;
  public static final int photo_hint = 2131823471;
  public static final int photo_mandatory_count = 2131823472;
  public static final int photo_max = 2131823473;
  public static final int photo_proof_of_delivery = 2131823474;
  public static final int photo_proof_of_on_hold = 2131823475;
  /**
   * Jumps from 2131823475 for photo_proof_of_on_hold to 2131823478, so two numbers have no field
   * here.
   */
  public static final int pick_up_onhold = 2131823478;
  public static final int pick_up_task_disable = 2131823479;
  /**
   * Same pattern as the buyer-house trio: the base name, _redirect and _reverse_logistics forms
   * use 2131823480, 2131823481 and 2131823482. The reassigned and screenshot-tips trios below
   * follow the same layout.
   */
  public static final int pick_up_task_disable_detail = 2131823480;
  public static final int pick_up_task_disable_detail_redirect = 2131823481;
  public static final int pick_up_task_disable_detail_reverse_logistics = 2131823482;
  /**
   * The name is spelled "reassinged" here and in its two variants below, and references must use
   * that exact spelling.
   */
  public static final int pick_up_task_reassinged = 2131823483;
  public static final int pick_up_task_reassinged_redirect = 2131823484;
  public static final int pick_up_task_reassinged_reverse_logistics = 2131823485;
  public static final int pick_up_upload_screenshots_tips = 2131823486;
  public static final int pick_up_upload_screenshots_tips_redirect = 2131823487;
  public static final int pick_up_upload_screenshots_tips_reverse_logistics = 2131823488;
  public static final int picked_up = 2131823489;
  public static final int picked_up_count = 2131823490;
  /**
   * picked_up_count keeps 2131823490 and this _new form takes 2131823491. Adding a _new variant
   * does not replace the older constant. The pickup_format_all_task and pickup_format_single_task
   * pairs below work the same way.
   */
  public static final int picked_up_count_new = 2131823491;
  /**
   * picked_up_count_new is 2131823491 and this is 2131823493, so 2131823492 has no field in this
   * class.
   */
  public static final int picker_text_cancel = 2131823493;
  public static final int picker_text_complete = 2131823494;
  public static final int pickup = 2131823495;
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
  public static final int pickup_empty_hint = 2131823510;
  /**
   * The plain and _new forms sit next to each other (2131823511 and 2131823512). A caller that
   * moves to the _new text has to change the field it names.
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
  public static final int pickup_hint_proof_photo = 2131823522;
  public static final int pickup_hint_proof_remark = 2131823523;
  public static final int pickup_hint_quick_pickup_offline = 2131823524;
  public static final int pickup_hint_to_handover = 2131823525;
  public static final int pickup_history = 2131823526;
  public static final int pickup_mode_pending = 2131823527;
  public static final int pickup_msg_collect_shipping_fee = 2131823528;
  public static final int pickup_msg_deduct_from_cod = 2131823529;
  public static final int pickup_msg_no_need_weigh = 2131823530;
  public static final int pickup_msg_pup_guide_one = 2131823531;
  public static final int pickup_msg_pup_guide_two = 2131823532;
  public static final int pickup_msg_scan_order_in_list = 2131823533;
  public static final int pickup_msg_scan_same_sender_order = 2131823534;
  public static final int pickup_now = 2131823535;
  public static final int pickup_offline_data_upload_status_msg = 2131823536;
  public static final int pickup_offline_network_poor_msg = 2131823537;
  public static final int pickup_offline_order_is_not_exist_when_on_hold = 2131823538;
  public static final int pickup_offline_order_is_not_exist_when_scan = 2131823539;
  public static final int pickup_offline_task_is_not_exist_when_offline_operation = 2131823540;
  public static final int pickup_on_hold = 2131823541;
  public static final int pickup_on_hold_orders = 2131823542;
  /**
   * Differs from the next field only by the trailing "s" (2131823543 versus 2131823544). They are
   * separate constants, so swapping one for the other changes which value a caller gets.
   */
  public static final int pickup_onhold_orders_count = 2131823543;
  public static final int pickup_onhold_orders_counts = 2131823544;
  public static final int pickup_only_support_online_operations_now = 2131823545;
  public static final int pickup_only_support_online_operations_now_tips = 2131823546;
  public static final int pickup_order = 2131823547;
  public static final int pickup_order_detail = 2131823548;
  public static final int pickup_order_offline_mode_tips = 2131823549;
  public static final int pickup_order_online_with_offline_data_tips = 2131823550;
  /**
   * The three result constants run in a row from 2131823551 to 2131823553. Each one has its own
   * value, so any mapping from an order result to one of them has to name each field.
   */
  public static final int pickup_order_result_cancelled = 2131823551;
  public static final int pickup_order_result_invalid = 2131823552;
  public static final int pickup_order_result_picked_up = 2131823553;
  public static final int pickup_orders = 2131823554;
  public static final int pickup_pending_orders = 2131823555;
  public static final int pickup_picked_up_orders = 2131823556;
}

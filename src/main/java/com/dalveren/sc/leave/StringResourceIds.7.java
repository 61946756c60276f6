package com.dalveren.sc.leave;

// String resource ID constants, covering P2P, parcel, password, payment, pickup,
// picture picker and related messages.
public final class StringResourceIds {
    /**
     * Every field here is a static final int initialised with a literal, so each one is a
     * compile-time constant. The Java compiler copies the number into any class that reads it, so
     * changing a value here has no effect on already-compiled callers until they are recompiled
     * too. Being constants, they can also serve as case labels in a switch over an int.
     */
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
    /**
     * p2p_statue_good and p2p_statue_poor are spelled this way wherever they are referenced.
     * Renaming either field means renaming every use together, or the build breaks.
     */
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
     * The prefix changes from p2p_ to parcel_ here without a gap in the numbering:
     * p2p_title_trip_earning is 2131823371 and this is 2131823372. Sequential numbering carries
     * across prefixes and never restarts per group.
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
    /**
     * A field's place in the list comes from its full name alone, not from a feature grouping.
     * That is why partial_*, password_* and past sit between parcel_* and path_*.
     */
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
     * No field here holds 2131823476 or 2131823477. photo_proof_of_on_hold is 2131823475 and this
     * one is 2131823478. Code that assumes every value between the first and last ID is backed by
     * a field here must allow for this hole and the others below.
     */
    public static final int pick_up_onhold = 2131823478;
    public static final int pick_up_task_disable = 2131823479;
    public static final int pick_up_task_disable_detail = 2131823480;
    public static final int pick_up_task_disable_detail_redirect = 2131823481;
    public static final int pick_up_task_disable_detail_reverse_logistics = 2131823482;
    /**
     * pick_up_task_reassinged and its _redirect and _reverse_logistics variants keep this
     * spelling. Callers must use it exactly as it stands.
     */
    public static final int pick_up_task_reassinged = 2131823483;
    public static final int pick_up_task_reassinged_redirect = 2131823484;
    public static final int pick_up_task_reassinged_reverse_logistics = 2131823485;
    public static final int pick_up_upload_screenshots_tips = 2131823486;
    public static final int pick_up_upload_screenshots_tips_redirect = 2131823487;
    public static final int pick_up_upload_screenshots_tips_reverse_logistics = 2131823488;
    /**
     * "pick_up_" sorts before "picked_up" because '_' (0x5F) comes before 'e' (0x65) in ASCII.
     * That is why the pick_up_* block ends before picked_up. Ordering is byte-wise, not by how the
     * words read.
     */
    public static final int picked_up = 2131823489;
    public static final int picked_up_count = 2131823490;
    public static final int picked_up_count_new = 2131823491;
    /**
     * 2131823492 is skipped: picked_up_count_new is 2131823491 and picker_text_cancel is
     * 2131823493.
     */
    public static final int picker_text_cancel = 2131823493;
    public static final int picker_text_complete = 2131823494;
    /**
     * "picker_" sorts before "pickup" because 'e' comes before 'u'. So picker_text_* sits between
     * picked_up_* and pickup, even though pickup is the shorter name.
     */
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
    public static final int pickup_onhold_orders_count = 2131823543;
    public static final int pickup_onhold_orders_counts = 2131823544;
    public static final int pickup_only_support_online_operations_now = 2131823545;
    public static final int pickup_only_support_online_operations_now_tips = 2131823546;
    public static final int pickup_order = 2131823547;
    public static final int pickup_order_detail = 2131823548;
    public static final int pickup_order_offline_mode_tips = 2131823549;
    public static final int pickup_order_online_with_offline_data_tips = 2131823550;
    public static final int pickup_order_result_cancelled = 2131823551;
    public static final int pickup_order_result_invalid = 2131823552;
    public static final int pickup_order_result_picked_up = 2131823553;
    public static final int pickup_orders = 2131823554;
    public static final int pickup_pending_orders = 2131823555;
    public static final int pickup_picked_up_orders = 2131823556;
    public static final int pickup_proof = 2131823557;
    public static final int pickup_push_detail_list_content = 2131823558;
    public static final int pickup_push_disabled_dialog_message = 2131823559;
    public static final int pickup_rescan = 2131823560;
    public static final int pickup_result = 2131823561;
    public static final int pickup_scan_by_other_session = 2131823562;
    public static final int pickup_scan_by_others = 2131823563;
    public static final int pickup_scan_hint = 2131823564;
    public static final int pickup_shop_preferred_time_desc = 2131823565;
    public static final int pickup_success = 2131823566;
    /**
     * 2131823567 is skipped between pickup_success (2131823566) and pickup_successfully
     * (2131823568). These two names differ only in their suffix and resolve to different values,
     * so one cannot stand in for the other.
     */
    public static final int pickup_successfully = 2131823568;
    public static final int pickup_task = 2131823569;
    public static final int pickup_task_center = 2131823570;
    public static final int pickup_task_offline_mode_tips = 2131823571;
    public static final int pickup_task_orders = 2131823572;
    public static final int pickup_time = 2131823573;
    public static final int pickup_title_disabled_task = 2131823574;
    public static final int pickup_title_done = 2131823575;
    public static final int pickup_title_drop_off_task = 2131823576;
    public static final int pickup_title_ended = 2131823577;
    public static final int pickup_title_offline = 2131823578;
    public static final int pickup_title_picking_up = 2131823579;
    public static final int pickup_title_shops_done = 2131823580;
    public static final int pickup_title_shops_done_redirect = 2131823581;
    public static final int pickup_title_shops_done_reverse_logistics = 2131823582;
    public static final int pickup_title_shops_in_progress = 2131823583;
    public static final int pickup_title_shops_in_progress_redirect = 2131823584;
    public static final int pickup_title_shops_in_progress_reverse_logistics = 2131823585;
    public static final int pickup_title_to_handover = 2131823586;
    public static final int pickup_title_to_pickup = 2131823587;
    public static final int pickup_to_detail = 2131823588;
    public static final int pickup_to_list = 2131823589;
    public static final int pickup_to_number_tip = 2131823590;
    public static final int pickup_transport_orders = 2131823591;
    /**
     * pickuped follows every pickup_* field because '_' sorts before 'e'. It has its own value,
     * 2131823592, separate from pickup (2131823495) and picked_up (2131823489).
     */
    public static final int pickuped = 2131823592;
    public static final int picture_picker_album = 2131823593;
    public static final int picture_picker_camera = 2131823594;
    public static final int picture_picker_cancel = 2131823595;
    public static final int picture_picker_choose_from_album = 2131823596;
    public static final int picture_picker_common_loading = 2131823597;
    public static final int picture_picker_common_no_more_data = 2131823598;
    public static final int picture_picker_common_please_try_again = 2131823599;
    public static final int picture_picker_common_uploading = 2131823600;
    public static final int picture_picker_confirm = 2131823601;
    public static final int please_input = 2131823602;
    /**
     * 2131823603 is skipped: please_input is 2131823602 and please_select_date is 2131823604.
     */
    public static final int please_select_date = 2131823604;
    public static final int please_settle_immediately = 2131823605;
    public static final int please_try_again = 2131823606;
    public static final int please_weigh = 2131823607;
    /**
     * The _x suffix on this name and the next is part of the identifier as it stands. Nothing in
     * this class says what the suffix means.
     */
    public static final int plz_receive_all_parcels_from_locker_x = 2131823608;
    public static final int plz_show_barcode_x_to_station = 2131823609;
    public static final int pnr_appeal = 2131823610;
    public static final int pnr_appeal_and_amount = 2131823611;
    public static final int pnr_appeal_guide_line_content = 2131823612;
    public static final int pnr_order_value = 2131823613;
    public static final int pnr_submit_evidence_confirm_msg = 2131823614;
    public static final int pnr_submit_evidence_confirm_title = 2131823615;
    public static final int pnr_ticket_address = 2131823616;
    public static final int pnr_ticket_delivered_time = 2131823617;
    public static final int pnr_ticket_details = 2131823618;
    public static final int pnr_ticket_pending_status_days = 2131823619;
    public static final int pnr_ticket_pending_status_hint = 2131823620;
    public static final int pnr_ticket_pending_status_hours = 2131823621;
    public static final int pnr_ticket_pending_status_over_five_days = 2131823622;
    public static final int pnr_ticket_returned_time = 2131823623;
    public static final int pnr_ticket_sequence = 2131823624;
    public static final int pnr_ticket_status = 2131823625;
    public static final int point = 2131823626;
    public static final int points = 2131823627;
    public static final int popup_detail_page_ticket_assign = 2131823628;
    public static final int popup_detail_page_ticket_create = 2131823629;
    public static final int popup_detail_page_ticket_driver_reply = 2131823630;
    public static final int popup_detail_page_ticket_operator_reply = 2131823631;
    public static final int popup_detail_page_ticket_reassign = 2131823632;
    public static final int popup_detail_page_ticket_reopen = 2131823633;
    public static final int popup_detail_page_ticket_resolve = 2131823634;
    public static final int popup_detail_page_ticket_to_submit = 2131823635;
    public static final int popup_detail_page_ticket_to_submit_focus = 2131823636;
    /**
     * popup_detail_page_ticket_to_submit (2131823635) and popup_detail_page_ticket_to_submit_focus
     * (2131823636) are adjacent but separate IDs. A shorter name that is a prefix of a longer one
     * always sorts first.
     */
    public static final int popup_detail_page_ticket_view_detail = 2131823637;
    public static final int porch = 2131823638;
    /**
     * 2131823639 is skipped: porch is 2131823638 and prefix_clock_in_time is 2131823640.
     */
    public static final int prefix_clock_in_time = 2131823640;
    public static final int prefix_clock_out_time = 2131823641;
    public static final int press_again_exit = 2131823642;
    public static final int previous = 2131823643;
    public static final int price = 2131823644;
    public static final int print = 2131823645;
    public static final int print_number_of_copy = 2131823646;
    public static final int privacy_policy_hint_th = 2131823647;
    public static final int privacy_policy_hint_vn = 2131823648;
    public static final int privacy_policy_requirement_title = 2131823649;
    public static final int privacy_policy_title_th = 2131823650;
    public static final int privacy_policy_title_vn = 2131823651;
    public static final int processing = 2131823652;
    public static final int product_detail = 2131823653;
    public static final int profile_photo = 2131823654;
    /**
     * 2131823655 is skipped: profile_photo is 2131823654 and promptPay_collection is 2131823656.
     * The promptPay_* fields come before prompt_password because uppercase 'P' (0x50) sorts before
     * '_' (0x5F). The mixed case of these names is significant to both their order and their
     * identity.
     */
    public static final int promptPay_collection = 2131823656;
    public static final int promptPay_guide_button_hint = 2131823657;
    public static final int promptPay_guide_content = 2131823658;
    public static final int promptPay_guide_title = 2131823659;
    public static final int promptPay_qrcode_info_date = 2131823660;
    public static final int promptPay_qrcode_info_ticket_id = 2131823661;
    public static final int promptPay_settlement = 2131823662;
    /**
     * prompt_password, prompt_pay and prompt_phone are separate fields from the promptPay_* ones
     * above. prompt_pay (2131823664) and promptPay_collection (2131823656) have different values,
     * so the two spellings cannot be used interchangeably.
     */
    public static final int prompt_password = 2131823663;
    public static final int prompt_pay = 2131823664;
    public static final int prompt_phone = 2131823665;
    public static final int proof = 2131823666;
    public static final int proof_not_good_tips = 2131823667;
    public static final int proof_not_good_tips_tally = 2131823668;
    /**
     * proof_of_hanodver_onhold keeps this spelling. Callers must match it exactly.
     */
    public static final int proof_of_hanodver_onhold = 2131823669;
    public static final int proof_rule_buyer = 2131823670;
    public static final int proof_upload = 2131823671;
    public static final int provide_evidence = 2131823672;
    public static final int pup_in_the_same_location = 2131823673;
    public static final int pups_without_geolocation_hint = 2131823674;
    public static final int qrcode_check_payment_hint = 2131823675;
    public static final int qrcode_load_fail_hint = 2131823676;
    public static final int qrcode_promptPay_en_hint = 2131823677;
    public static final int qrcode_promptPay_th_hint = 2131823678;
    /**
     * This is the highest value in the class, at 2131823679. Its distance from the first field,
     * 2131823679 - 2131823302 = 377, exceeds the 370 steps that 371 consecutive fields would need
     * by the 7 skipped values noted above.
     */
    public static final int qrcode_scan_title = 2131823679;
}

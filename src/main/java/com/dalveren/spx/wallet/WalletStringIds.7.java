package com.dalveren.spx.wallet;

// String resource identifiers, held as public static final int constants.
public final class WalletStringIds {
    /**
     * Each field is a compile-time constant, so javac copies the number into every class that
     * reads it. A changed value only reaches those callers once they are rebuilt too. Values rise
     * strictly with the field names in ASCII order, from 2131823374 here, and no two fields share
     * one, so any mix of them can serve as distinct case labels in one switch.
     */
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

    /**
     * Names spell the same idea as both "on_hold" and "onhold" (this field, pick_up_onhold,
     * pickup_on_hold, pickup_onhold_orders_count). A text search for one form misses the other.
     */
    public static final int photo_proof_of_on_hold = 2131823475;

    /**
     * The values jump from 2131823475 to 2131823478, so no field here holds 2131823476 or
     * 2131823477. Code must not assume the next id is always the previous one plus one.
     */
    public static final int pick_up_onhold = 2131823478;

    public static final int pick_up_task_disable = 2131823479;

    /**
     * The plain, _redirect and _reverse_logistics fields sit side by side with consecutive values
     * (2131823480, 2131823481, 2131823482). Each is its own id, so a caller gets that variant's
     * text only by passing that exact constant.
     */
    public static final int pick_up_task_disable_detail = 2131823480;

    public static final int pick_up_task_disable_detail_redirect = 2131823481;

    public static final int pick_up_task_disable_detail_reverse_logistics = 2131823482;

    /**
     * Use these names exactly as spelled here. Any code that reads them must match the spelling
     * letter for letter.
     */
    public static final int pick_up_task_reassinged = 2131823483;

    public static final int pick_up_task_reassinged_redirect = 2131823484;

    public static final int pick_up_task_reassinged_reverse_logistics = 2131823485;

    public static final int pick_up_upload_screenshots_tips = 2131823486;

    public static final int pick_up_upload_screenshots_tips_redirect = 2131823487;

    public static final int pick_up_upload_screenshots_tips_reverse_logistics = 2131823488;

    /**
     * picked_up, pickuped, pickup_success and pickup_successfully are four separate ids. Reading
     * one of them never yields another's text.
     */
    public static final int picked_up = 2131823489;

    /**
     * picked_up_count and picked_up_count_new hold different values, 2131823490 and 2131823491.
     * Callers moved to the _new field do not affect code still reading the old one, and the
     * reverse also holds.
     */
    public static final int picked_up_count = 2131823490;

    public static final int picked_up_count_new = 2131823491;

    /**
     * 2131823492 is skipped between picked_up_count_new and this field.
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

    public static final int pickup_format_all_task = 2131823511;

    /**
     * As with the other _new pairs, the plain and _new forms are separate constants. Switching a
     * caller from one to the other changes which string it gets.
     */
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
     * pickup_onhold_orders_count and pickup_onhold_orders_counts differ only by a trailing "s" and
     * hold 2131823543 and 2131823544. Swapping them still compiles, but it yields the other
     * string.
     */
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
     * 2131823567 is skipped between pickup_success and pickup_successfully, so these two
     * neighbours differ by 2.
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

    /**
     * These follow the same plain / _redirect / _reverse_logistics pattern as the pick_up_task
     * fields, with consecutive values 2131823580 to 2131823582.
     */
    public static final int pickup_title_shops_done_redirect = 2131823581;

    public static final int pickup_title_shops_done_reverse_logistics = 2131823582;

    public static final int pickup_title_shops_in_progress = 2131823583;

    /**
     * These have the same three-way split, with values 2131823583 to 2131823585.
     */
    public static final int pickup_title_shops_in_progress_redirect = 2131823584;

    public static final int pickup_title_shops_in_progress_reverse_logistics = 2131823585;

    public static final int pickup_title_to_handover = 2131823586;

    public static final int pickup_title_to_pickup = 2131823587;

    public static final int pickup_to_detail = 2131823588;

    public static final int pickup_to_list = 2131823589;

    public static final int pickup_to_number_tip = 2131823590;

    public static final int pickup_transport_orders = 2131823591;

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
     * 2131823603 is skipped between please_input and please_select_date.
     */
    public static final int please_select_date = 2131823604;

    public static final int please_settle_immediately = 2131823605;

    public static final int please_try_again = 2131823606;

    public static final int please_weigh = 2131823607;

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

    public static final int popup_detail_page_ticket_view_detail = 2131823637;

    public static final int porch = 2131823638;

    /**
     * 2131823639 is skipped between porch and prefix_clock_in_time.
     */
    public static final int prefix_clock_in_time = 2131823640;

    public static final int prefix_clock_out_time = 2131823641;

    public static final int press_again_exit = 2131823642;

    public static final int previous = 2131823643;

    public static final int price = 2131823644;

    public static final int print = 2131823645;

    public static final int print_number_of_copy = 2131823646;

    /**
     * The _th and _vn suffixed fields are separate ids, one per suffix. Nothing in this class
     * picks between them.
     */
    public static final int privacy_policy_hint_th = 2131823647;

    public static final int privacy_policy_hint_vn = 2131823648;

    public static final int privacy_policy_requirement_title = 2131823649;

    public static final int privacy_policy_title_th = 2131823650;

    public static final int privacy_policy_title_vn = 2131823651;

    public static final int processing;

    public static final int product_detail = 2131823653;

    public static final int profile_photo = 2131823654;

    /**
     * The promptPay_ names come before prompt_ names, and their values are lower, because an
     * uppercase "P" (80) sorts below "_" (95) in ASCII. A new name placed by plain alphabetical
     * order would break the rising-value pattern.
     */
    public static final int promptPay_collection = 2131823656;

    public static final int promptPay_guide_button_hint = 2131823657;

    public static final int promptPay_guide_content = 2131823658;

    public static final int promptPay_guide_title = 2131823659;

    public static final int promptPay_qrcode_info_date = 2131823660;

    public static final int promptPay_qrcode_info_ticket_id = 2131823661;

    public static final int promptPay_settlement = 2131823662;

    public static final int prompt_password = 2131823663;

    public static final int prompt_pay = 2131823664;

    public static final int prompt_phone = 2131823665;

    public static final int proof = 2131823666;

    public static final int proof_not_good_tips = 2131823667;

    public static final int proof_not_good_tips_tally = 2131823668;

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

    public static final int qrcode_scan_title = 2131823679;

    public static final int qrcode_timeout_hint = 2131823680;

    public static final int qrcode_tip_text = 2131823681;

    public static final int qrph = 2131823682;

    public static final int qrph_collection = 2131823683;

    public static final int qrph_hint = 2131823684;

    public static final int quick_input = 2131823685;

    public static final int quick_pickup = 2131823686;

    public static final int quick_pickup_all_failed_task_toast = 2131823687;

    public static final int quick_pickup_done_task_empty = 2131823688;

    public static final int quick_pickup_exit_batchscan_hint = 2131823689;

    public static final int quick_pickup_format_task = 2131823690;

    public static final int quick_pickup_format_total_task = 2131823691;

    public static final int quick_pickup_guide_entry = 2131823692;

    public static final int quick_pickup_history_empty_msg = 2131823693;

    public static final int quick_pickup_history_guide = 2131823694;

    public static final int quick_pickup_inbounded = 2131823695;

    public static final int quick_pickup_over_scan = 2131823696;

    public static final int quick_pickup_pending_inbound = 2131823697;

    public static final int quick_pickup_task_empty = 2131823698;

    public static final int quickpickup_handover_onhold = 2131823699;

    public static final int re_link = 2131823700;

    public static final int re_login = 2131823701;

    /**
     * 2131823702 is skipped between re_login and re_write.
     */
    public static final int re_write = 2131823703;

    public static final int read_later = 2131823704;

    public static final int read_message_from_spx = 2131823705;

    public static final int read_now = 2131823706;

    /**
     * 2131823707 is skipped between read_now and receive_handover_parcel.
     */
    public static final int receive_handover_parcel = 2131823708;

    public static final int receive_mode = 2131823709;

    public static final int receive_order_list = 2131823710;

    public static final int receive_parcel_detail = 2131823711;

    public static final int receive_successfully = 2131823712;

    public static final int receive_transfer_parcel = 2131823713;

    public static final int received = 2131823714;

    public static final int receiver = 2131823715;

    public static final int receiver_barcode_expired = 2131823716;

    public static final int receiver_cancel_hint = 2131823717;

    public static final int receiver_change_scan_mode = 2131823718;

    public static final int receiver_empty_hint = 2131823719;

    public static final int receiver_finish_hint = 2131823720;

    public static final int receiver_from = 2131823721;

    public static final int receiver_has_received = 2131823722;

    public static final int receiver_in_station = 2131823723;

    public static final int receiver_info = 2131823724;

    public static final int receiver_information = 2131823725;

    public static final int receiver_not_pending = 2131823726;

    public static final int receiver_pay_by_cash = 2131823727;

    public static final int receiver_phone = 2131823728;

    public static final int receiver_remark = 2131823729;

    public static final int receiver_remark_ops_tail_end = 2131823730;

    /**
     * The uppercase "TO" places this field before receiver_scan_order_success_hint, because "T"
     * (84) sorts below "o" (111) in ASCII. That matches its lower value, 2131823731.
     */
    public static final int receiver_scan_TO_order = 2131823731;

    public static final int receiver_scan_order_success_hint = 2131823732;

    public static final int receiver_scan_orders_success_hint = 2131823733;

    public static final int receiver_scan_received_order = 2131823734;

    public static final int receiver_scan_success = 2131823735;

    public static final int receiver_scanning_hint = 2131823736;

    public static final int receiver_signature = 2131823737;

    public static final int receiver_task_not_assigned = 2131823738;

    public static final int receiver_time = 2131823739;

    public static final int receiver_x = 2131823740;

    public static final int recent_attendance_station = 2131823741;

    public static final int recent_search = 2131823742;

    public static final int receptionist = 2131823743;

    public static final int recipient = 2131823744;

    public static final int recipient_cpf = 2131823745;

    public static final int recipient_document = 2131823746;

    public static final int recipient_information = 2131823747;

    public static final int recipient_name = 2131823748;

    public static final int recipient_name_max = 2131823749;

    public static final int recipient_relationship = 2131823750;

    public static final int recipient_type = 2131823751;

    public static final int recipient_type_buyer = 2131823752;

    /**
     * This is the same plain / _redirect / _reverse_logistics split, with consecutive values
     * 2131823752 to 2131823754 starting at recipient_type_buyer.
     */
    public static final int recipient_type_buyer_redirect = 2131823753;

    public static final int recipient_type_buyer_reverse_logistics = 2131823754;

    public static final int recipient_type_no_one = 2131823755;

    public static final int recipient_type_seller = 2131823756;

    public static final int recipient_type_seller_whs = 2131823757;

    public static final int recipient_type_someone_else = 2131823758;

    public static final int recipient_type_to = 2131823759;

    public static final int recommend = 2131823760;

    public static final int recommend_address = 2131823761;

    public static final int recommend_sort_notice = 2131823762;

    public static final int recommended;

    public static final int redeliver = 2131823765;

    public static final int redelivery = 2131823766;

    public static final int refresh = 2131823767;

    /**
     * 2131823768 and 2131823769 are skipped between refresh and reject.
     */
    public static final int reject = 2131823770;

    public static final int reject_pickup_task = 2131823771;

    public static final int reject_reason = 2131823772;

    /**
     * The largest value here, 2131823773, is still below Integer.MAX_VALUE (2147483647) by
     * 15659874. Every id is therefore a positive int and never needs a wider type.
     */
    public static final int reject_reason_text = 2131823773;

}

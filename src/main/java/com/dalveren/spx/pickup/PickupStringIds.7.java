package com.dalveren.spx.pickup;

/**
 * String resource IDs. Fields without an initializer are assigned elsewhere in this class.
 */
public final class PickupStringIds {
    /**
     * Fields that have an initializer are compile-time constants. The Java compiler copies their
     * values into every class that reads them, so a caller sees a changed value here only after it
     * is recompiled. They can also be used as switch case labels.
     */
    public static final int photo_hint = 2131823471;
    public static final int photo_mandatory_count = 2131823472;
    public static final int photo_max = 2131823473;
    public static final int photo_proof_of_delivery = 2131823474;
    public static final int photo_proof_of_on_hold = 2131823475;
    /**
     * A field without an initializer is a blank final, not a constant variable. Its value is read
     * when the code runs, so callers do not copy it in at compile time. It cannot be used as a
     * switch case label, and it must be assigned exactly once during class initialization or the
     * class will not compile.
     */
    public static final int pick_up_onhold;
    public static final int pick_up_task_disable;
    /**
     * The numbering has gaps. photo_proof_of_on_hold is 2131823475 and this field is 2131823480,
     * with only two blank finals between them. An ID cannot be worked out by adding an offset to a
     * neighbour's value.
     */
    public static final int pick_up_task_disable_detail = 2131823480;
    public static final int pick_up_task_disable_detail_redirect = 2131823481;
    public static final int pick_up_task_disable_detail_reverse_logistics = 2131823482;
    /**
     * References must use this name exactly as it is spelled here. Renaming it means changing
     * every reference in the same step, or they will not compile.
     */
    public static final int pick_up_task_reassinged = 2131823483;
    public static final int pick_up_task_reassinged_redirect = 2131823484;
    public static final int pick_up_task_reassinged_reverse_logistics = 2131823485;
    public static final int pick_up_upload_screenshots_tips = 2131823486;
    /**
     * This field has no initializer, but its neighbours at 21 and 23 do. So it behaves differently
     * from them: it is not copied into callers at compile time, and it cannot be a switch case
     * label. A switch over the three variants cannot list this one as a case.
     */
    public static final int pick_up_upload_screenshots_tips_redirect;
    public static final int pick_up_upload_screenshots_tips_reverse_logistics = 2131823488;
    public static final int picked_up;
    public static final int picked_up_count = 2131823490;
    /**
     * This is a blank final, while picked_up_count above is a constant. Code that treats the two
     * as interchangeable must not depend on either being usable where a constant is required.
     */
    public static final int picked_up_count_new;
    public static final int picker_text_cancel = 2131823493;
    public static final int picker_text_complete = 2131823494;
    public static final int pickup;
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
    public static final int pickup_empty_hint;
    public static final int pickup_format_all_task = 2131823511;
    public static final int pickup_format_all_task_new = 2131823512;
    public static final int pickup_format_order_scan_failed;
    public static final int pickup_format_single_task = 2131823514;
    public static final int pickup_format_single_task_new;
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
    public static final int pickup_msg_no_need_weigh;
    public static final int pickup_msg_pup_guide_one;
    public static final int pickup_msg_pup_guide_two;
    public static final int pickup_msg_scan_order_in_list;
    public static final int pickup_msg_scan_same_sender_order;
    public static final int pickup_now = 2131823535;
    public static final int pickup_offline_data_upload_status_msg = 2131823536;
    public static final int pickup_offline_network_poor_msg;
    public static final int pickup_offline_order_is_not_exist_when_on_hold;
    public static final int pickup_offline_order_is_not_exist_when_scan = 2131823539;
    public static final int pickup_offline_task_is_not_exist_when_offline_operation;
    public static final int pickup_on_hold = 2131823541;
    public static final int pickup_on_hold_orders = 2131823542;
    public static final int pickup_onhold_orders_count = 2131823543;
    public static final int pickup_onhold_orders_counts = 2131823544;
    public static final int pickup_only_support_online_operations_now = 2131823545;
    public static final int pickup_only_support_online_operations_now_tips;
    public static final int pickup_order = 2131823547;
    public static final int pickup_order_detail = 2131823548;
    public static final int pickup_order_offline_mode_tips = 2131823549;
    public static final int pickup_order_online_with_offline_data_tips = 2131823550;
    public static final int pickup_order_result_cancelled = 2131823551;
    public static final int pickup_order_result_invalid = 2131823552;
    public static final int pickup_order_result_picked_up = 2131823553;
    public static final int pickup_orders;
    public static final int pickup_pending_orders = 2131823555;
    public static final int pickup_picked_up_orders = 2131823556;
    public static final int pickup_proof = 2131823557;
    public static final int pickup_push_detail_list_content = 2131823558;
    public static final int pickup_push_disabled_dialog_message;
    public static final int pickup_rescan;
    public static final int pickup_result;
    public static final int pickup_scan_by_other_session;
    public static final int pickup_scan_by_others;
    public static final int pickup_scan_hint = 2131823564;
    public static final int pickup_shop_preferred_time_desc = 2131823565;
    public static final int pickup_success = 2131823566;
    public static final int pickup_successfully;
    public static final int pickup_task;
    public static final int pickup_task_center = 2131823570;
    public static final int pickup_task_offline_mode_tips;
    public static final int pickup_task_orders = 2131823572;
    public static final int pickup_time;
    public static final int pickup_title_disabled_task;
    public static final int pickup_title_done = 2131823575;
    public static final int pickup_title_drop_off_task;
    public static final int pickup_title_ended = 2131823577;
    public static final int pickup_title_offline;
    public static final int pickup_title_picking_up = 2131823579;
    public static final int pickup_title_shops_done = 2131823580;
    public static final int pickup_title_shops_done_redirect;
    public static final int pickup_title_shops_done_reverse_logistics = 2131823582;
    public static final int pickup_title_shops_in_progress = 2131823583;
    public static final int pickup_title_shops_in_progress_redirect;
    public static final int pickup_title_shops_in_progress_reverse_logistics = 2131823585;
    public static final int pickup_title_to_handover = 2131823586;
    public static final int pickup_title_to_pickup = 2131823587;
    public static final int pickup_to_detail = 2131823588;
    public static final int pickup_to_list;
    public static final int pickup_to_number_tip;
    public static final int pickup_transport_orders = 2131823591;
    /**
     * References must use this name exactly as it is spelled here. Renaming it affects every
     * reference.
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
     * please_input is 2131823602 and this field is 2131823604. No field here holds 2131823603, so
     * consecutive fields do not always differ by one.
     */
    public static final int please_select_date = 2131823604;
    public static final int please_settle_immediately = 2131823605;
    public static final int please_try_again = 2131823606;
    public static final int please_weigh;
    public static final int plz_receive_all_parcels_from_locker_x = 2131823608;
    public static final int plz_show_barcode_x_to_station;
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
    public static final int prefix_clock_in_time = 2131823640;
    public static final int prefix_clock_out_time = 2131823641;
    public static final int press_again_exit = 2131823642;
    public static final int previous = 2131823643;
    public static final int price = 2131823644;
    /**
     * This and the next field are blank finals. Neither can serve as a switch case label or in any
     * other place that requires a constant expression.
     */
    public static final int print;
    public static final int print_number_of_copy;
    public static final int privacy_policy_hint_th = 2131823647;
    public static final int privacy_policy_hint_vn = 2131823648;
    public static final int privacy_policy_requirement_title = 2131823649;
    public static final int privacy_policy_title_th = 2131823650;
    public static final int privacy_policy_title_vn = 2131823651;
    public static final int processing = 2131823652;
    public static final int product_detail = 2131823653;
    public static final int profile_photo = 2131823654;
    /**
     * The mixed-case name is used as written, here and in the promptPay_ fields that follow.
     * References must match its exact case, because Java names are case-sensitive.
     */
    public static final int promptPay_collection;
    public static final int promptPay_guide_button_hint = 2131823657;
    public static final int promptPay_guide_content = 2131823658;
    public static final int promptPay_guide_title = 2131823659;
    public static final int promptPay_qrcode_info_date = 2131823660;
    public static final int promptPay_qrcode_info_ticket_id = 2131823661;
    public static final int promptPay_settlement = 2131823662;
    public static final int prompt_password = 2131823663;
    public static final int prompt_pay;
    public static final int prompt_phone = 2131823665;
    public static final int proof = 2131823666;
    public static final int proof_not_good_tips = 2131823667;
    public static final int proof_not_good_tips_tally = 2131823668;
    /**
     * References must use this name exactly as it is spelled here. Renaming it means changing
     * every reference at the same time.
     */
    public static final int proof_of_hanodver_onhold;
    public static final int proof_rule_buyer = 2131823670;
    public static final int proof_upload;
    public static final int provide_evidence = 2131823672;
    public static final int pup_in_the_same_location = 2131823673;
    public static final int pups_without_geolocation_hint;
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
    public static final int quick_pickup_all_failed_task_toast;
    public static final int quick_pickup_done_task_empty;
    public static final int quick_pickup_exit_batchscan_hint;
    public static final int quick_pickup_format_task;
    public static final int quick_pickup_format_total_task;
    public static final int quick_pickup_guide_entry = 2131823692;
    public static final int quick_pickup_history_empty_msg;
    public static final int quick_pickup_history_guide = 2131823694;
    public static final int quick_pickup_inbounded = 2131823695;
    public static final int quick_pickup_over_scan;
    public static final int quick_pickup_pending_inbound = 2131823697;
    public static final int quick_pickup_task_empty;
    public static final int quickpickup_handover_onhold;
    public static final int re_link = 2131823700;
    public static final int re_login = 2131823701;
    public static final int re_write = 2131823703;
    public static final int read_later = 2131823704;
    public static final int read_message_from_spx = 2131823705;
    public static final int read_now = 2131823706;
    public static final int receive_handover_parcel;
    public static final int receive_mode = 2131823709;
    public static final int receive_order_list = 2131823710;
    public static final int receive_parcel_detail = 2131823711;
    public static final int receive_successfully = 2131823712;
    public static final int receive_transfer_parcel = 2131823713;
    public static final int received;
    public static final int receiver = 2131823715;
    public static final int receiver_barcode_expired;
    public static final int receiver_cancel_hint;
    public static final int receiver_change_scan_mode;
    public static final int receiver_empty_hint = 2131823719;
    public static final int receiver_finish_hint;
    public static final int receiver_from;
    public static final int receiver_has_received;
    public static final int receiver_in_station;
    public static final int receiver_info = 2131823724;
    public static final int receiver_information = 2131823725;
    public static final int receiver_not_pending;
    public static final int receiver_pay_by_cash = 2131823727;
    public static final int receiver_phone = 2131823728;
    public static final int receiver_remark = 2131823729;
    public static final int receiver_remark_ops_tail_end = 2131823730;
    public static final int receiver_scan_TO_order;
    public static final int receiver_scan_order_success_hint;
    public static final int receiver_scan_orders_success_hint;
    public static final int receiver_scan_received_order;
    public static final int receiver_scan_success;
    public static final int receiver_scanning_hint;
    public static final int receiver_signature;
    public static final int receiver_task_not_assigned;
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
    public static final int recommended = 2131823763;
    /**
     * recommended is 2131823763 and this field is 2131823765, another gap with no field between
     * them.
     */
    public static final int redeliver = 2131823765;
    public static final int redelivery = 2131823766;
    public static final int refresh = 2131823767;
    /**
     * This is a blank final placed between constants. Its value is known only once the class is
     * initialized, not at compile time.
     */
    public static final int reject;
    public static final int reject_pickup_task = 2131823771;
    public static final int reject_reason = 2131823772;
    public static final int reject_reason_text = 2131823773;
    public static final int reject_task = 2131823774;
    public static final int reject_time;
    public static final int rejected = 2131823776;
    public static final int rejected_reason = 2131823777;
    public static final int relationship_family_member = 2131823778;
    public static final int relationship_friend = 2131823779;
    public static final int relationship_neighbor = 2131823780;
    public static final int relationship_others = 2131823781;
    public static final int relationship_receptionists = 2131823782;
    public static final int relationship_security = 2131823783;
    public static final int reload = 2131823784;
    public static final int remaining_transfer_cancel_success = 2131823785;
    public static final int remaining_transfer_same_receiver = 2131823786;
    public static final int remark = 2131823787;
    public static final int remark_issue_hint = 2131823788;
    public static final int remark_max = 2131823789;
    public static final int remark_page_error_hint = 2131823790;
    public static final int remember_me = 2131823791;
    public static final int remind = 2131823792;
    public static final int remind_error = 2131823793;
    public static final int reminder_improve_metrics = 2131823794;
    public static final int remove = 2131823795;
    public static final int reopen = 2131823796;
    public static final int reply = 2131823797;
    public static final int report_error = 2131823798;
    public static final int reprint = 2131823799;
    public static final int request_time = 2131823800;
    public static final int requested_time = 2131823801;
    public static final int requested_time_x = 2131823802;
    public static final int required_mark = 2131823803;
    public static final int reroute = 2131823804;
    public static final int reschedule_time = 2131823805;
    public static final int reset = 2131823806;
    public static final int reshoot = 2131823807;
    public static final int residential_mailboxes = 2131823808;
    public static final int resolve = 2131823809;
    public static final int resolve_ticket = 2131823810;
    public static final int resolve_ticket_success = 2131823811;
    public static final int resubmit = 2131823812;
    public static final int retake = 2131823813;
    public static final int return_fee = 2131823814;
    public static final int return_mode_pending = 2131823815;
    public static final int return_msg_confirm_cod_return_offline = 2131823816;
    public static final int return_msg_confirm_return_offline = 2131823817;
    public static final int return_now = 2131823818;
    public static final int return_order_accepted = 2131823819;
    public static final int return_order_added_to_todo = 2131823820;
    public static final int return_por_status_pending_upload = 2131823821;
    public static final int return_por_status_uploading = 2131823822;
    public static final int return_title_return_offline = 2131823823;
    public static final int return_to_hub = 2131823824;
    public static final int returned = 2131823825;
    public static final int returned_time = 2131823826;
    public static final int review_contract = 2131823827;
    public static final int revise = 2131823828;
    public static final int rg_duplication_check_failed = 2131823829;
    /**
     * rg_duplication_check_failed is 2131823829 and this field is 2131823832, a jump of three.
     */
    public static final int riser = 2131823832;
    /**
     * riser is 2131823832 and this field is 2131823837, a jump of five with no field in between.
     * Gaps like these mean the order of fields says nothing about the exact value of a field
     * without an initializer.
     */
    public static final int route_generating = 2131823837;
    public static final int route_generating_percent = 2131823838;
    public static final int route_loaded = 2131823839;
    public static final int rsf_amount = 2131823840;
    public static final int rts_hint_multiple_parcels_confirmation = 2131823841;
    public static final int rts_hint_recipient_photo_no_one = 2131823842;
    public static final int rts_hint_recipient_photo_seller = 2131823843;
    public static final int rts_hint_recipient_photo_someone = 2131823844;
    public static final int rts_hint_recipient_remark_family_number = 2131823845;
    public static final int rts_hint_recipient_remark_friend = 2131823846;
    public static final int rts_hint_recipient_remark_neighbor = 2131823847;
    public static final int rts_hint_recipient_remark_no_one = 2131823848;
    public static final int rts_hint_recipient_remark_others = 2131823849;
    public static final int rts_hint_recipient_remark_receptionist = 2131823850;
    public static final int rts_hint_recipient_remark_security = 2131823851;
    public static final int rts_hint_recipient_remark_seller = 2131823852;
    public static final int rts_msg_qrcode_tip = 2131823853;
    public static final int rts_msg_task_status_error = 2131823854;
    public static final int rts_title_on_hold = 2131823855;
    public static final int rts_title_proof_of_return = 2131823856;
    public static final int rts_title_return_details = 2131823857;
    public static final int rts_title_return_task_id = 2131823858;
    public static final int rts_title_returned = 2131823859;
    public static final int rts_title_todo = 2131823860;
    public static final int same_cpf_over_times = 2131823861;
    public static final int same_cpf_over_times_tally = 2131823862;
    public static final int sat = 2131823863;
    public static final int save_qr_code = 2131823864;
    /**
     * This and the next field are blank finals. They cannot be switch case labels, unlike
     * scan_barcode_by_external and the constants after it.
     */
    public static final int scan;
    public static final int scan_back_exit_confirm;
    public static final int scan_barcode_by_external = 2131823867;
    public static final int scan_by_order = 2131823868;
    public static final int scan_delete_hint = 2131823869;
    public static final int scan_detail = 2131823870;
    public static final int scan_fail = 2131823871;
    public static final int scan_fail_at_hint = 2131823872;
    /**
     * Three blank finals in a row. Each must still be assigned exactly once while the class is
     * being initialized.
     */
    public static final int scan_input_code_move_here;
    public static final int scan_order_exit_hint;
    public static final int scan_parcel_barcode;
    public static final int scan_processing = 2131823876;
    public static final int scan_progress = 2131823877;
    public static final int scan_record_save = 2131823878;
    /**
     * This and the next field are blank finals. They sit between constants, so this group mixes
     * both kinds.
     */
    public static final int scan_result;
    public static final int scan_retry;
    public static final int scan_success = 2131823882;
    /**
     * This is a blank final between two constants, scan_success and scan_total. It cannot stand in
     * for them wherever a constant expression is required.
     */
    public static final int scan_time;
    public static final int scan_total = 2131823884;
    public static final int scanned_orders = 2131823885;
    public static final int scanned_orders_lowercase = 2131823886;
    public static final int scanner_auto_hint = 2131823887;
    public static final int scheme_instruction = 2131823888;
    public static final int seal_code = 2131823889;
    public static final int search = 2131823890;
    public static final int search_input_hint = 2131823891;
    public static final int search_menu_title = 2131823892;
    public static final int search_result = 2131823893;
    public static final int search_type_address = 2131823894;
    public static final int search_type_name = 2131823895;
    public static final int search_type_order_id = 2131823896;
    public static final int search_type_phone_number = 2131823897;
    public static final int searching_qs_code = 2131823898;
    public static final int security_staff = 2131823899;
    public static final int see_detail = 2131823900;
    public static final int see_more = 2131823901;
    public static final int see_now = 2131823902;
    public static final int select = 2131823903;
    public static final int select_all = 2131823904;
    public static final int select_date = 2131823905;
    public static final int select_date_range = 2131823906;
    public static final int select_delivery_method = 2131823907;
    public static final int select_issue_type = 2131823908;
    public static final int select_parcels_return_ship_hint = 2131823909;
    public static final int select_parcels_ship_hint = 2131823910;
    public static final int select_payment_channel = 2131823911;
    public static final int select_points = 2131823912;
    public static final int select_reason = 2131823913;
    public static final int select_receive_type = 2131823914;
    public static final int select_recipient_relationship = 2131823915;
    public static final int select_recipient_type = 2131823916;
    public static final int select_remark_hint = 2131823917;
    public static final int select_station = 2131823918;
    public static final int select_tasks = 2131823919;
    public static final int select_time = 2131823920;
}

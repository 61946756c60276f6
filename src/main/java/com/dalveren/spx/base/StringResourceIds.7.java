package com.dalveren.spx.base;

/**
 * Every initialized field here is a compile-time constant, so Java copies its value into each
 * class that reads it when that class is compiled. Changing a number here does not reach an
 * already compiled caller until that caller is rebuilt too. Because these are constants, the
 * initialized ones can also serve as switch case labels.
 */
public final class StringResourceIds {
    /**
     * Each initialized value is larger than the one declared above it, and no value repeats. A
     * switch over several of these fields therefore has no clashing case labels. Keep both
     * properties when adding a field.
     */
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
    public static final int pickup_offline_order_is_not_exist_when_scan;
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
    public static final int pickup_order_result_cancelled;
    public static final int pickup_order_result_invalid = 2131823552;
    public static final int pickup_order_result_picked_up = 2131823553;
    public static final int pickup_orders = 2131823554;
    public static final int pickup_pending_orders = 2131823555;
    public static final int pickup_picked_up_orders = 2131823556;
    public static final int pickup_proof = 2131823557;
    public static final int pickup_push_detail_list_content;
    public static final int pickup_push_disabled_dialog_message = 2131823559;
    public static final int pickup_rescan = 2131823560;
    public static final int pickup_result = 2131823561;
    public static final int pickup_scan_by_other_session = 2131823562;
    public static final int pickup_scan_by_others = 2131823563;
    public static final int pickup_scan_hint = 2131823564;
    public static final int pickup_shop_preferred_time_desc = 2131823565;
    public static final int pickup_success = 2131823566;
    /**
     * The ids are not contiguous, so no id can be derived from a neighbour by arithmetic.
     * pickup_success above is 2131823566, but pickup_successfully is 2131823568, not 2131823567.
     * Adding one to the first would give a value that no field here holds.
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
     * The _redirect and _reverse_logistics forms are separate ints, not offsets of a base id.
     * Picking a variant means reading a different field. pickup_title_shops_done is 2131823580,
     * and its two variants happen to follow at 2131823581 and 2131823582. Code should still not
     * count on that spacing.
     */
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
     * Another gap in the run: please_input above is 2131823602, and this field is 2131823604. Look
     * each id up by its field name, never by its distance from another field.
     */
    public static final int please_select_date = 2131823604;
    public static final int please_settle_immediately = 2131823605;
    public static final int please_try_again;
    public static final int please_weigh = 2131823607;
    public static final int plz_receive_all_parcels_from_locker_x = 2131823608;
    public static final int plz_show_barcode_x_to_station = 2131823609;
    public static final int pnr_appeal;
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
    public static final int point;
    public static final int points = 2131823627;
    public static final int popup_detail_page_ticket_assign;
    public static final int popup_detail_page_ticket_create;
    public static final int popup_detail_page_ticket_driver_reply;
    public static final int popup_detail_page_ticket_operator_reply;
    public static final int popup_detail_page_ticket_reassign;
    public static final int popup_detail_page_ticket_reopen;
    public static final int popup_detail_page_ticket_resolve;
    public static final int popup_detail_page_ticket_to_submit;
    public static final int popup_detail_page_ticket_to_submit_focus;
    public static final int popup_detail_page_ticket_view_detail;
    public static final int porch = 2131823638;
    /**
     * The run jumps from porch at 2131823638 to 2131823640 here. The numbers are only unique, not
     * gap-free.
     */
    public static final int prefix_clock_in_time = 2131823640;
    public static final int prefix_clock_out_time = 2131823641;
    public static final int press_again_exit;
    public static final int previous = 2131823643;
    public static final int price = 2131823644;
    public static final int print = 2131823645;
    public static final int print_number_of_copy = 2131823646;
    public static final int privacy_policy_hint_th;
    public static final int privacy_policy_hint_vn;
    public static final int privacy_policy_requirement_title;
    public static final int privacy_policy_title_th;
    public static final int privacy_policy_title_vn;
    public static final int processing = 2131823652;
    public static final int product_detail = 2131823653;
    public static final int profile_photo = 2131823654;
    /**
     * The field names keep their mixed case, for example promptPay_collection, and callers must
     * spell them exactly so. A renamed field is a different constant to every caller compiled
     * after the change. A caller compiled before the change still holds the old number inline.
     */
    public static final int promptPay_collection = 2131823656;
    public static final int promptPay_guide_button_hint;
    public static final int promptPay_guide_content;
    public static final int promptPay_guide_title;
    public static final int promptPay_qrcode_info_date;
    public static final int promptPay_qrcode_info_ticket_id = 2131823661;
    public static final int promptPay_settlement = 2131823662;
    public static final int prompt_password = 2131823663;
    public static final int prompt_pay;
    public static final int prompt_phone = 2131823665;
    public static final int proof = 2131823666;
    public static final int proof_not_good_tips;
    public static final int proof_not_good_tips_tally;
    public static final int proof_of_hanodver_onhold;
    public static final int proof_rule_buyer = 2131823670;
    public static final int proof_upload = 2131823671;
    public static final int provide_evidence = 2131823672;
    public static final int pup_in_the_same_location = 2131823673;
    public static final int pups_without_geolocation_hint = 2131823674;
    public static final int qrcode_check_payment_hint;
    public static final int qrcode_load_fail_hint;
    public static final int qrcode_promptPay_en_hint;
    public static final int qrcode_promptPay_th_hint;
    public static final int qrcode_scan_title = 2131823679;
    public static final int qrcode_timeout_hint;
    public static final int qrcode_tip_text = 2131823681;
    public static final int qrph;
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
    public static final int re_login;
    public static final int re_write = 2131823703;
    public static final int read_later = 2131823704;
    public static final int read_message_from_spx = 2131823705;
    public static final int read_now;
    public static final int receive_handover_parcel;
    public static final int receive_mode = 2131823709;
    public static final int receive_order_list = 2131823710;
    public static final int receive_parcel_detail = 2131823711;
    public static final int receive_successfully = 2131823712;
    public static final int receive_transfer_parcel;
    public static final int received;
    public static final int receiver = 2131823715;
    public static final int receiver_barcode_expired = 2131823716;
    public static final int receiver_cancel_hint = 2131823717;
    public static final int receiver_change_scan_mode = 2131823718;
    public static final int receiver_empty_hint = 2131823719;
    public static final int receiver_finish_hint = 2131823720;
    public static final int receiver_from;
    public static final int receiver_has_received = 2131823722;
    public static final int receiver_in_station = 2131823723;
    public static final int receiver_info = 2131823724;
    public static final int receiver_information = 2131823725;
    public static final int receiver_not_pending = 2131823726;
    public static final int receiver_pay_by_cash = 2131823727;
    public static final int receiver_phone = 2131823728;
    public static final int receiver_remark = 2131823729;
    public static final int receiver_remark_ops_tail_end = 2131823730;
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
    public static final int recipient;
    public static final int recipient_cpf = 2131823745;
    public static final int recipient_document = 2131823746;
    public static final int recipient_information = 2131823747;
    public static final int recipient_name = 2131823748;
    public static final int recipient_name_max = 2131823749;
    public static final int recipient_relationship;
    public static final int recipient_type = 2131823751;
    public static final int recipient_type_buyer;
    public static final int recipient_type_buyer_redirect;
    public static final int recipient_type_buyer_reverse_logistics = 2131823754;
    public static final int recipient_type_no_one;
    public static final int recipient_type_seller = 2131823756;
    public static final int recipient_type_seller_whs;
    public static final int recipient_type_someone_else;
    public static final int recipient_type_to = 2131823759;
    public static final int recommend = 2131823760;
    public static final int recommend_address = 2131823761;
    public static final int recommend_sort_notice = 2131823762;
    public static final int recommended = 2131823763;
    public static final int redeliver = 2131823765;
    public static final int redelivery = 2131823766;
    public static final int refresh = 2131823767;
    public static final int reject = 2131823770;
    public static final int reject_pickup_task = 2131823771;
    public static final int reject_reason = 2131823772;
    public static final int reject_reason_text = 2131823773;
    public static final int reject_task = 2131823774;
    public static final int reject_time = 2131823775;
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
    public static final int remaining_transfer_same_receiver;
    public static final int remark;
    public static final int remark_issue_hint = 2131823788;
    public static final int remark_max = 2131823789;
    public static final int remark_page_error_hint = 2131823790;
    public static final int remember_me = 2131823791;
    public static final int remind = 2131823792;
    public static final int remind_error = 2131823793;
    public static final int reminder_improve_metrics = 2131823794;
    public static final int remove = 2131823795;
    public static final int reopen;
    public static final int reply = 2131823797;
    public static final int report_error = 2131823798;
    public static final int reprint = 2131823799;
    public static final int request_time = 2131823800;
    public static final int requested_time = 2131823801;
    public static final int requested_time_x = 2131823802;
    public static final int required_mark = 2131823803;
    public static final int reroute = 2131823804;
    public static final int reschedule_time;
    public static final int reset = 2131823806;
    public static final int reshoot = 2131823807;
    public static final int residential_mailboxes = 2131823808;
    public static final int resolve;
    public static final int resolve_ticket = 2131823810;
    public static final int resolve_ticket_success = 2131823811;
    public static final int resubmit = 2131823812;
    public static final int retake;
    public static final int return_fee = 2131823814;
    public static final int return_mode_pending;
    public static final int return_msg_confirm_cod_return_offline;
    public static final int return_msg_confirm_return_offline;
    public static final int return_now = 2131823818;
    public static final int return_order_accepted = 2131823819;
    public static final int return_order_added_to_todo = 2131823820;
    public static final int return_por_status_pending_upload = 2131823821;
    public static final int return_por_status_uploading = 2131823822;
    public static final int return_title_return_offline;
    public static final int return_to_hub = 2131823824;
    public static final int returned;
    public static final int returned_time;
    public static final int review_contract = 2131823827;
    public static final int revise = 2131823828;
    public static final int rg_duplication_check_failed = 2131823829;
    public static final int riser = 2131823832;
    /**
     * A wider gap: riser above is 2131823832, and route_generating is 2131823837, so four values
     * in between belong to no field here.
     */
    public static final int route_generating = 2131823837;
    /**
     * route_generating_percent is a separate id, 2131823838, not route_generating at 2131823837
     * with a flag attached. Code that shows the percent text must read this field itself.
     */
    public static final int route_generating_percent = 2131823838;
    public static final int route_loaded = 2131823839;
    public static final int rsf_amount = 2131823840;
    public static final int rts_hint_multiple_parcels_confirmation = 2131823841;
    public static final int rts_hint_recipient_photo_no_one;
    public static final int rts_hint_recipient_photo_seller;
    public static final int rts_hint_recipient_photo_someone;
    public static final int rts_hint_recipient_remark_family_number;
    public static final int rts_hint_recipient_remark_friend;
    public static final int rts_hint_recipient_remark_neighbor;
    public static final int rts_hint_recipient_remark_no_one;
    public static final int rts_hint_recipient_remark_others;
    public static final int rts_hint_recipient_remark_receptionist;
    public static final int rts_hint_recipient_remark_security;
    public static final int rts_hint_recipient_remark_seller;
    public static final int rts_msg_qrcode_tip = 2131823853;
    public static final int rts_msg_task_status_error;
    public static final int rts_title_on_hold;
    public static final int rts_title_proof_of_return;
    public static final int rts_title_return_details = 2131823857;
    public static final int rts_title_return_task_id;
    public static final int rts_title_returned;
    public static final int rts_title_todo;
    /**
     * The plain and _tally forms are distinct ids one apart here: same_cpf_over_times is
     * 2131823861, and same_cpf_over_times_tally is 2131823862. Choose between them by field, not
     * by adding one.
     */
    public static final int same_cpf_over_times = 2131823861;
    public static final int same_cpf_over_times_tally = 2131823862;
    public static final int sat = 2131823863;
    public static final int save_qr_code = 2131823864;
    public static final int scan;
    public static final int scan_back_exit_confirm = 2131823866;
    public static final int scan_barcode_by_external = 2131823867;
    public static final int scan_by_order = 2131823868;
    public static final int scan_delete_hint = 2131823869;
    public static final int scan_detail = 2131823870;
    public static final int scan_fail = 2131823871;
    public static final int scan_fail_at_hint = 2131823872;
    public static final int scan_input_code_move_here;
    public static final int scan_order_exit_hint = 2131823874;
    public static final int scan_parcel_barcode = 2131823875;
    public static final int scan_processing = 2131823876;
    public static final int scan_progress = 2131823877;
    public static final int scan_record_save = 2131823878;
    public static final int scan_result = 2131823879;
    public static final int scan_retry;
    public static final int scan_success = 2131823882;
    public static final int scan_time = 2131823883;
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
    public static final int searching_qs_code;
    public static final int security_staff = 2131823899;
    public static final int see_detail;
    public static final int see_more = 2131823901;
    public static final int see_now = 2131823902;
    public static final int select = 2131823903;
    public static final int select_all = 2131823904;
    public static final int select_date = 2131823905;
    public static final int select_date_range = 2131823906;
    public static final int select_delivery_method = 2131823907;
    public static final int select_issue_type;
    public static final int select_parcels_return_ship_hint = 2131823909;
    public static final int select_parcels_ship_hint = 2131823910;
    public static final int select_payment_channel = 2131823911;
    public static final int select_points = 2131823912;
    public static final int select_reason = 2131823913;
    public static final int select_receive_type = 2131823914;
    public static final int select_recipient_relationship;
    public static final int select_recipient_type = 2131823916;
    public static final int select_remark_hint = 2131823917;
    public static final int select_station = 2131823918;
    public static final int select_tasks = 2131823919;
    public static final int select_time = 2131823920;
    public static final int select_transfer_type = 2131823921;
    public static final int select_trip_hint = 2131823922;
    public static final int select_vehicle_type = 2131823923;
    public static final int select_vehicle_type_trip = 2131823924;
    public static final int select_yes = 2131823925;
    public static final int selected;
    public static final int selected_with_colon = 2131823927;
    public static final int seller;
    public static final int seller_information = 2131823929;
    public static final int seller_information_redirect = 2131823930;
    public static final int seller_information_reverse_logistics = 2131823931;
    public static final int seller_location = 2131823932;
    public static final int seller_name_tn = 2131823933;
    public static final int seller_name_tn_redirect = 2131823934;
    public static final int seller_name_tn_reverse_logistics = 2131823935;
    public static final int seller_signature = 2131823936;
    /**
     * Variants sit next to each other only by declaration order. seller_signature is 2131823936,
     * its _redirect and _reverse_logistics forms follow at 2131823937 and 2131823938, and then
     * seller_signature_sea takes 2131823939. A fourth suffix can take the next number, so "base +
     * 1" does not always mean "_redirect".
     */
    public static final int seller_signature_redirect = 2131823937;
    public static final int seller_signature_reverse_logistics = 2131823938;
    public static final int seller_signature_sea = 2131823939;
    public static final int seller_tier = 2131823940;
    public static final int send_message;
    public static final int send_msg_hint = 2131823942;
    public static final int sender = 2131823943;
    public static final int sender_name = 2131823944;
    public static final int sender_weight = 2131823945;
    public static final int server_error;
    public static final int service_point_mismatch;
    /**
     * service_point_order is 2131823952, five past sender_weight at 2131823945. Code that walks a
     * range of ids would pass over values that no field in this class names.
     */
    public static final int service_point_order = 2131823952;
    public static final int service_point_order_explanation_for_sea_region = 2131823953;
    public static final int service_point_view_all_orders_tos = 2131823954;
    public static final int set_pfb_name;
    public static final int setting;
    public static final int settle_now = 2131823957;
    public static final int settlement_cancel = 2131823958;
    public static final int settlement_confirm_cancel = 2131823959;
    public static final int settlement_fail = 2131823960;
    public static final int settlement_in_progress = 2131823961;
    public static final int settlement_method = 2131823962;
    public static final int settlement_payment_method_BIDV;
    public static final int settlement_successful = 2131823964;
    public static final int share_apk;
    public static final int shift = 2131823967;
    public static final int ship_asf;
    public static final int ship_cod;
    public static final int ship_cod_asf;
    public static final int ship_forward;
    public static final int ship_forward_return;
    public static final int ship_notification = 2131823973;
    public static final int ship_return;
    public static final int ship_total;
    public static final int ship_weight = 2131823976;
    public static final int shoe_rack = 2131823977;
    public static final int shop = 2131823978;
    /**
     * shopeePay_collection is 2131823979. It is unrelated to promptPay_collection at 2131823656
     * even though the names match in form, so one can't be reached from the other by name or
     * number.
     */
    public static final int shopeePay_collection = 2131823979;
    public static final int shopeePay_guide_button_hint = 2131823980;
    public static final int shopeePay_guide_content = 2131823981;
    public static final int shopeePay_guide_title = 2131823982;
    public static final int shopee_pament_settlement = 2131823983;
    public static final int shopee_pay;
    public static final int shopee_pay_api_error_hint = 2131823985;
    public static final int shopee_pay_guide = 2131823986;
    public static final int shopee_pay_guide_pickup = 2131823987;
}

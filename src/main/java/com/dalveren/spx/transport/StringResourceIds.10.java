package com.dalveren.spx.transport;

/**
 * Holds int ids for string resources, one public static final field per key, named as the key
 * stands. The class is final and holds only static fields, so callers just read them. There are
 * two kinds of field here. Fields with an initializer, such as trip_arrive_hint, are compile-time
 * constants. javac copies their value into every class that reads them, so a changed number here
 * reaches those callers only after they are recompiled, and these fields may be used as switch
 * case labels. Fields declared without an initializer are blank finals, set once in the static
 * block below. They are not constant expressions, so callers read them at run time, the first such
 * read initializes this class, and they cannot appear as case labels.
 */
public final class StringResourceIds {
  /**
   * This is a blank final. The compiler requires exactly one assignment to it in the static
   * initializer, so dropping its line there, or adding a second one, fails compilation. Moving its
   * value onto this declaration would turn it into an inlined constant and change how callers see
   * later edits.
   */
  public static final int album_compress_error_toast_tip;
  public static final int all;
  public static final int arrive;
  public static final int back_to_scan;
  public static final int cancel;
  public static final int complete_scan_lowercase;
  public static final int confirm;
  public static final int failed;
  public static final int format_show_seal_code;
  public static final int geofence_back;
  public static final int geofence_check_in_pre_valid_time;
  public static final int geofence_check_out_popup_pre_valid_geo;
  public static final int geofence_check_out_pre_valid_geo;
  public static final int geofence_check_out_pre_valid_time;
  public static final int geofence_confirm_arrival;
  public static final int geofence_have_arrived;
  public static final int geofence_have_departed;
  public static final int geofence_location_notification;
  public static final int got_it;
  public static final int internal_error;
  public static final int lh_arrive_pre_valid_geo;
  public static final int lh_block_arrive_tips;
  public static final int lh_cancel_successfully;
  public static final int lh_completed_success;
  public static final int lh_confirm_depart;
  public static final int lh_load_scan_to_load_notification_message1;
  public static final int lh_load_scan_to_load_notification_message2;
  public static final int lh_load_to_sign_back_notification_message;
  public static final int lh_mid_journey_actual_checkin_time;
  public static final int lh_mid_journey_actual_checkout_time;
  public static final int lh_mid_journey_check_in;
  public static final int lh_mid_journey_check_in_success;
  public static final int lh_mid_journey_check_out;
  public static final int lh_mid_journey_check_out_success;
  public static final int lh_mid_journey_check_point;
  public static final int lh_mid_journey_confirm_geo_message;
  public static final int lh_mid_journey_confirm_geo_message_check_out;
  public static final int lh_mid_journey_estimated_checkin_time;
  public static final int lh_mid_journey_estimated_checkout_time;
  public static final int lh_mid_journey_geo_unknown;
  public static final int lh_mid_journey_no_late_reason;
  public static final int lh_mid_journey_outside_checkpoint_area;
  public static final int lh_mid_journey_photo_must_be_from_camera;
  public static final int lh_mid_journey_point_number;
  public static final int lh_mid_journey_submit_late_hint;
  public static final int lh_mid_journey_upload_photo_fail_hint;
  public static final int lh_mid_journey_within_checkpoint_area;
  public static final int lh_no_geo_error;
  public static final int lh_no_geo_tips;
  public static final int lh_no_zone_info_block_operation_tips;
  public static final int lh_no_zone_info_tips;
  public static final int lh_out_of_arrive_tips;
  public static final int lh_out_of_depart_tips;
  public static final int lh_remove_detail;
  public static final int lh_remove_extra_to;
  public static final int lh_remove_scan_back_error_message;
  public static final int lh_remove_scan_cancel_notification_message;
  public static final int lh_remove_scan_to_sign_notification_message;
  public static final int lh_removed;
  public static final int lh_rfid_scan_fail_reason;
  public static final int lh_rfid_scan_receiver;
  public static final int lh_rfid_unload_scan_first_station;
  public static final int lh_sort_by_from_heihest_amount_of_to;
  public static final int lh_sort_by_from_last_to_first_station;
  public static final int lh_sort_by_from_lowest_amount_of_to;
  public static final int lh_station_list;
  public static final int lh_station_number;
  public static final int lh_sure_have_been_loaded_to_truck;
  public static final int lh_to_list;
  public static final int lh_to_remove;
  public static final int lh_trip_add_remark_success;
  public static final int lh_trip_arrive_need_depart_content;
  public static final int lh_trip_arrive_success_can_scan_parcel_now;
  public static final int lh_trip_back_to_scan;
  public static final int lh_trip_continue_to_sign;
  public static final int lh_trip_edited;
  public static final int lh_trip_empty_to;
  public static final int lh_trip_failed_to_load_number;
  public static final int lh_trip_handover;
  public static final int lh_trip_handover_detail;
  public static final int lh_trip_load;
  public static final int lh_trip_load_detail;
  public static final int lh_trip_load_empty_content;
  public static final int lh_trip_loaded;
  public static final int lh_trip_no_trips;
  public static final int lh_trip_notification;
  public static final int lh_trip_pending;
  public static final int lh_trip_remark_content;
  public static final int lh_trip_remove_success;
  public static final int lh_trip_remove_to_content;
  public static final int lh_trip_scan_error_need_switch_mode;
  public static final int lh_trip_scan_time;
  public static final int lh_trip_sender_content;
  public static final int lh_trip_sta_hint;
  public static final int lh_trip_to_exception_unload_number;
  public static final int lh_trip_to_extra;
  public static final int lh_trip_to_load;
  public static final int lh_trip_to_load_number;
  public static final int lh_trip_to_number;
  public static final int lh_trip_to_remark;
  public static final int lh_trip_to_seal;
  public static final int lh_trip_to_selected;
  public static final int lh_trip_to_sign;
  public static final int lh_trip_to_unload_number;
  public static final int lh_trip_unload;
  public static final int line_haul;
  public static final int trip_actual_depart_time;
  /**
   * This is the first field whose value sits on the declaration; most fields from here down are
   * inlined into callers. The two trip_auto_complete_hint fields just below are still blank finals
   * set in the static block, so when editing this region, check which form each field uses before
   * moving or changing a value.
   */
  public static final int trip_arrive_hint = 2131824652;
  public static final int trip_arrive_success = 2131824653;
  /**
   * These two have no initializer, unlike their neighbours, so their numbers live in the static
   * block. Editing a number only here would not compile; it has to change there.
   */
  public static final int trip_auto_complete_hint_sip;
  public static final int trip_auto_complete_hint_warehouse;
  public static final int trip_delivery_task = 2131824656;
  public static final int trip_delivery_to = 2131824657;
  public static final int trip_delivery_tos = 2131824658;
  /**
   * This is a blank final between inlined constants; its value is assigned in the static block.
   */
  public static final int trip_depart_success;
  public static final int trip_guide_hint;
  public static final int trip_handover_hint = 2131824663;
  public static final int trip_name = 2131824664;
  public static final int trip_received_by_another = 2131824665;
  /**
   * This field, trip_schedule_depart, trip_schedule_departure_time and trip_station_sequence are
   * blank finals. Their neighbour trip_schedule_departed is an inlined constant, so a caller
   * compiled against it keeps the old number until rebuilt, while these four follow the static
   * block at run time.
   */
  public static final int trip_schedule_arrival_time;
  public static final int trip_schedule_depart;
  public static final int trip_schedule_departed = 2131824668;
  public static final int trip_schedule_departure_time;
  public static final int trip_station_sequence;
  public static final int trip_title_and_amount = 2131824671;
  public static final int trip_will_start_at_x = 2131824672;
  public static final int trip_x = 2131824673;
  public static final int trip_x_y_pup = 2131824674;
  public static final int trip_x_y_pups = 2131824675;
  public static final int trip_x_y_stop = 2131824676;
  public static final int trip_x_y_stops = 2131824677;
  public static final int try_again = 2131824678;
  public static final int try_now = 2131824679;
  public static final int tue = 2131824680;
  public static final int turn_light_off = 2131824681;
  public static final int turn_light_on = 2131824682;
  public static final int turn_on_gps_tips = 2131824683;
  public static final int turn_on_location_service_high_accuracy_tips = 2131824684;
  public static final int two_hundred_plus = 2131824685;
  public static final int txt_na = 2131824686;
  public static final int type_recommend = 2131824688;
  public static final int unavailable_location_tip = 2131824691;
  public static final int uncomplete_at_hint = 2131824692;
  public static final int undefined = 2131824693;
  public static final int understand = 2131824694;
  public static final int unexpected_pickup_task = 2131824695;
  public static final int unit_cm = 2131824696;
  public static final int unit_format_dos = 2131824697;
  public static final int unit_format_order = 2131824698;
  public static final int unit_format_orders = 2131824699;
  public static final int unit_format_shop = 2131824700;
  public static final int unit_format_shop_redirect = 2131824701;
  public static final int unit_format_shop_reverse_logistics = 2131824702;
  public static final int unit_format_shops = 2131824703;
  public static final int unit_format_shops_redirect = 2131824704;
  public static final int unit_format_shops_reverse_logistics = 2131824705;
  public static final int unit_kg = 2131824706;
  public static final int unscan = 2131824707;
  public static final int update_at_x = 2131824708;
  public static final int update_delivery_status = 2131824709;
  public static final int update_fail = 2131824710;
  public static final int update_order_failed = 2131824711;
  public static final int update_pw_ok = 2131824712;
  public static final int update_return_status = 2131824713;
  public static final int update_success = 2131824714;
  public static final int updating_order_status = 2131824715;
  public static final int upload_epod = 2131824717;
  public static final int upload_failed_tap_retry = 2131824718;
  public static final int upload_photos = 2131824721;
  public static final int upload_photos_remaining = 2131824722;
  public static final int upload_status_failed = 2131824723;
  public static final int upload_status_waiting = 2131824724;
  public static final int upload_videos_remaining = 2131824725;
  public static final int urgent_alert = 2131824726;
  public static final int urgent_sla = 2131824727;
  public static final int use_photo = 2131824728;
  public static final int username_empty = 2131824729;
  public static final int username_invalid = 2131824730;
  public static final int username_or_password_error = 2131824731;
  public static final int van_from_address = 2131824732;
  public static final int van_to_address = 2131824733;
  public static final int vehicle_information = 2131824737;
  public static final int vehicle_number = 2131824739;
  /**
   * vehicle_type is a blank final in a run of inlined constants; its value is set in the static
   * block, not here.
   */
  public static final int vehicle_type;
  public static final int vehicle_unavailable_hint = 2131824744;
  public static final int version_x = 2131824750;
  public static final int version_x_pending_acceptance = 2131824751;
  public static final int version_x_pending_signature = 2131824752;
  public static final int video_record_time_format = 2131824753;
  public static final int vietnam = 2131824754;
  public static final int view = 2131824755;
  public static final int view_all = 2131824756;
  public static final int view_all_orders = 2131824757;
  public static final int view_all_orders_amount = 2131824758;
  public static final int view_all_orders_amount_new = 2131824759;
  public static final int view_all_pups = 2131824760;
  public static final int view_all_pups_amount = 2131824761;
  public static final int view_contract = 2131824762;
  /**
   * view_details is a blank final between view_contract and view_profile, which are both inlined;
   * its number is assigned in the static block.
   */
  public static final int view_details;
  public static final int view_profile = 2131824764;
  public static final int view_your_monthly_income = 2131824766;
  public static final int view_your_recent_incentives = 2131824767;
  public static final int volume = 2131824768;
  public static final int volume_capacity = 2131824769;
  public static final int waiting_with_dots = 2131824770;
  public static final int wallet_buy_button_place_holder = 2131824771;
  public static final int wallet_channel_unavailable = 2131824772;
  public static final int wallet_format_account_locked = 2131824773;
  public static final int wallet_format_available_amount = 2131824774;
  public static final int wallet_format_balance = 2131824775;
  public static final int wallet_format_bank_account_info = 2131824776;
  public static final int wallet_format_enter_verify_code = 2131824777;
  public static final int wallet_format_insufficient_balance = 2131824778;
  public static final int wallet_format_minimum_limit = 2131824779;
  public static final int wallet_format_pin_left_attempt = 2131824780;
  public static final int wallet_format_reserved_amount = 2131824781;
  public static final int wallet_msg_account_locked = 2131824782;
  public static final int wallet_msg_cancel_setup_wallet = 2131824783;
  public static final int wallet_msg_cannot_edit_bank_account = 2131824784;
  public static final int wallet_msg_cannot_edit_pin = 2131824785;
  public static final int wallet_msg_change_bank_account_effect = 2131824786;
  public static final int wallet_msg_change_phone_number = 2131824787;
  public static final int wallet_msg_change_pin_effect = 2131824788;
  public static final int wallet_msg_confirm_change_pin = 2131824789;
  public static final int wallet_msg_confirm_wallet_pin = 2131824790;
  public static final int wallet_msg_enter_pin_to_verify = 2131824791;
  public static final int wallet_msg_enter_wallet_pin_to_verify = 2131824792;
  public static final int wallet_msg_first_receive_tips = 2131824793;
  public static final int wallet_msg_init_guide_content = 2131824794;
  public static final int wallet_msg_init_guide_title = 2131824795;
  public static final int wallet_msg_input_amount = 2131824796;
  public static final int wallet_msg_insufficient_balance_error_hint = 2131824797;
  public static final int wallet_msg_manual_verification = 2131824798;
  public static final int wallet_msg_manual_verifying = 2131824799;
  public static final int wallet_msg_minimum_withdrawal_amount = 2131824800;
  public static final int wallet_msg_minimum_withdrawal_limit = 2131824801;
  public static final int wallet_msg_no_enough_balance = 2131824802;
  public static final int wallet_msg_only_support_bca = 2131824803;
  public static final int wallet_msg_pin_not_match = 2131824804;
  public static final int wallet_msg_refer_to_transaction_page = 2131824805;
  public static final int wallet_msg_rejected_by_operator = 2131824806;
  public static final int wallet_msg_set_wallet_pin = 2131824807;
  public static final int wallet_msg_transaction_fee = 2131824808;
  public static final int wallet_msg_upgrade_to_wallet = 2131824809;
  public static final int wallet_msg_verification_failed = 2131824810;
  public static final int wallet_msg_withdraw_above_minimum_amount = 2131824811;
  public static final int wallet_msg_withdraw_fee_per_transaction = 2131824812;
  public static final int wallet_msg_withdraw_no_available_bank_account = 2131824813;
  public static final int wallet_msg_withdraw_no_bank_account = 2131824814;
  public static final int wallet_msg_withdraw_time = 2131824815;
  public static final int wallet_msg_withdraw_with_all_bank_disable = 2131824816;
  public static final int wallet_msg_wrong_pin = 2131824817;
  public static final int wallet_title_net_withdrawal_amount = 2131824818;
  public static final int wallet_title_new_withdraw_rule = 2131824819;
  public static final int wallet_title_total_deduction = 2131824820;
  public static final int wallet_title_transaction_fee = 2131824821;
  public static final int ward = 2131824822;
  public static final int watermark_camera_not_working = 2131824823;
  public static final int watermark_enable_album_warning = 2131824824;
  public static final int watermark_forbid_album_toast = 2131824825;
  public static final int watermark_noone_pod_guide_message = 2131824826;
  public static final int watermark_pod_guide_message = 2131824827;
  public static final int wating_for_contract_generate = 2131824828;
  public static final int wed = 2131824833;
  public static final int weight = 2131824834;
  public static final int weight_capacity = 2131824835;
  public static final int weight_kg = 2131824836;
  public static final int weight_range = 2131824837;
  public static final int wireless_data = 2131824838;
  public static final int withdraw_all = 2131824839;
  public static final int withdraw_and_top_up = 2131824840;
  public static final int without_trip = 2131824841;
  public static final int work_end_time = 2131824842;
  public static final int work_start_time = 2131824843;
  public static final int wrong_orders_below = 2131824844;
  public static final int x_order = 2131824845;
  public static final int x_orders = 2131824846;
  public static final int x_orders_accepted_y_orders_pending = 2131824847;
  public static final int x_orders_added = 2131824848;
  public static final int x_orders_in_at = 2131824849;
  public static final int x_pending_pnr_tickets = 2131824850;
  public static final int x_pending_pnr_tickets_hint = 2131824851;
  public static final int x_pending_task = 2131824852;
  public static final int x_pending_tasks = 2131824853;
  public static final int x_pickup_and_return_orders = 2131824854;
  public static final int x_pickup_orders = 2131824855;
  public static final int x_pnr_tickets_pending_reply = 2131824856;
  public static final int x_point = 2131824857;
  public static final int x_pup = 2131824858;
  public static final int x_pups = 2131824859;
  public static final int x_return_orders = 2131824860;
  public static final int yes = 2131824861;

  static {
    // This runs once, when the class is first initialized, so every blank final holds its value
    // before any caller can read it. Each line is the only write to its field. No assignment reads
    // another field, so the order of these lines does not affect the result. A number changed here
    // reaches all callers without recompiling them, unlike the initialized fields above, whose old
    // values stay copied into already compiled code.
    album_compress_error_toast_tip = 2131820659;
    all = 2131820661;
    arrive = 2131820703;
    back_to_scan = 2131820751;
    cancel = 2131820895;
    complete_scan_lowercase = 2131821104;
    confirm = 2131821105;
    failed = 2131821804;
    format_show_seal_code = 2131821880;
    geofence_back = 2131821968;
    geofence_check_in_pre_valid_time = 2131821972;
    geofence_check_out_popup_pre_valid_geo = 2131821974;
    geofence_check_out_pre_valid_geo = 2131821976;
    geofence_check_out_pre_valid_time = 2131821977;
    geofence_confirm_arrival = 2131821981;
    geofence_have_arrived = 2131821985;
    geofence_have_departed = 2131821986;
    geofence_location_notification = 2131821990;
    got_it = 2131822015;
    internal_error = 2131822362;
    lh_arrive_pre_valid_geo = 2131822583;
    lh_block_arrive_tips = 2131822584;
    lh_cancel_successfully = 2131822586;
    lh_completed_success = 2131822589;
    lh_confirm_depart = 2131822590;
    lh_load_scan_to_load_notification_message1 = 2131822593;
    lh_load_scan_to_load_notification_message2 = 2131822594;
    lh_load_to_sign_back_notification_message = 2131822595;
    lh_mid_journey_actual_checkin_time = 2131822596;
    lh_mid_journey_actual_checkout_time = 2131822597;
    lh_mid_journey_check_in = 2131822598;
    lh_mid_journey_check_in_success = 2131822599;
    lh_mid_journey_check_out = 2131822600;
    lh_mid_journey_check_out_success = 2131822601;
    lh_mid_journey_check_point = 2131822602;
    lh_mid_journey_confirm_geo_message = 2131822605;
    lh_mid_journey_confirm_geo_message_check_out = 2131822606;
    lh_mid_journey_estimated_checkin_time = 2131822607;
    lh_mid_journey_estimated_checkout_time = 2131822608;
    lh_mid_journey_geo_unknown = 2131822609;
    lh_mid_journey_no_late_reason = 2131822611;
    lh_mid_journey_outside_checkpoint_area = 2131822612;
    lh_mid_journey_photo_must_be_from_camera = 2131822617;
    lh_mid_journey_point_number = 2131822618;
    lh_mid_journey_submit_late_hint = 2131822620;
    lh_mid_journey_upload_photo_fail_hint = 2131822621;
    lh_mid_journey_within_checkpoint_area = 2131822622;
    lh_no_geo_error = 2131822623;
    lh_no_geo_tips = 2131822624;
    lh_no_zone_info_block_operation_tips = 2131822625;
    lh_no_zone_info_tips = 2131822626;
    lh_out_of_arrive_tips = 2131822627;
    lh_out_of_depart_tips = 2131822628;
    lh_remove_detail = 2131822629;
    lh_remove_extra_to = 2131822630;
    lh_remove_scan_back_error_message = 2131822631;
    lh_remove_scan_cancel_notification_message = 2131822632;
    lh_remove_scan_to_sign_notification_message = 2131822633;
    lh_removed = 2131822634;
    lh_rfid_scan_fail_reason = 2131822637;
    lh_rfid_scan_receiver = 2131822638;
    lh_rfid_unload_scan_first_station = 2131822640;
    lh_sort_by_from_heihest_amount_of_to = 2131822644;
    lh_sort_by_from_last_to_first_station = 2131822645;
    lh_sort_by_from_lowest_amount_of_to = 2131822646;
    lh_station_list = 2131822647;
    lh_station_number = 2131822648;
    lh_sure_have_been_loaded_to_truck = 2131822649;
    lh_to_list = 2131822654;
    lh_to_remove = 2131822655;
    lh_trip_add_remark_success = 2131822657;
    lh_trip_arrive_need_depart_content = 2131822658;
    lh_trip_arrive_success_can_scan_parcel_now = 2131822659;
    lh_trip_back_to_scan = 2131822661;
    lh_trip_continue_to_sign = 2131822662;
    lh_trip_edited = 2131822664;
    lh_trip_empty_to = 2131822665;
    lh_trip_failed_to_load_number = 2131822666;
    lh_trip_handover = 2131822667;
    lh_trip_handover_detail = 2131822668;
    lh_trip_load = 2131822670;
    lh_trip_load_detail = 2131822671;
    lh_trip_load_empty_content = 2131822672;
    lh_trip_loaded = 2131822673;
    lh_trip_no_trips = 2131822674;
    lh_trip_notification = 2131822675;
    lh_trip_pending = 2131822676;
    lh_trip_remark_content = 2131822678;
    lh_trip_remove_success = 2131822680;
    lh_trip_remove_to_content = 2131822681;
    lh_trip_scan_error_need_switch_mode = 2131822682;
    lh_trip_scan_time = 2131822683;
    lh_trip_sender_content = 2131822684;
    lh_trip_sta_hint = 2131822685;
    lh_trip_to_exception_unload_number = 2131822686;
    lh_trip_to_extra = 2131822687;
    lh_trip_to_load = 2131822688;
    lh_trip_to_load_number = 2131822689;
    lh_trip_to_number = 2131822690;
    lh_trip_to_remark = 2131822691;
    lh_trip_to_seal = 2131822692;
    lh_trip_to_selected = 2131822693;
    lh_trip_to_sign = 2131822694;
    lh_trip_to_unload_number = 2131822695;
    lh_trip_unload = 2131822696;
    lh_trip_unload_detail = 2131822697;
    lh_trip_unload_hint = 2131822698;
    lh_trip_unload_to_not_match_content = 2131822699;
    lh_trip_unloaded = 2131822700;
    lh_unload_scan_complete_message = 2131822701;
    lh_unload_scan_empty_result = 2131822702;
    line_haul = 2131822705;
    msg_submit_fail = 2131822984;
    no_recommend_route = 2131823113;
    no_translate_others = 2131823119;
    notice_title_remove_trips = 2131823129;
    notification_time_hint = 2131823157;
    scan = 2131823865;
    select_reason = 2131823913;
    station = 2131824066;
    success = 2131824113;
    system_error = 2131824120;
    title_lsp_pending_order_dialog = 2131824410;
    title_notification = 2131824423;
    title_scan_by_external_device = 2131824480;
    trip_accept_success = 2131824648;
    trip_actual_arrival_time = 2131824650;
    // trip_actual_depart_time is declared next to the inlined trip_arrive_hint but gets its value
    // here. Both forms can share one numeric sequence while being resolved at different times:
    // this one at class initialization, the inlined ones at the caller's compile time.
    trip_actual_depart_time = 2131824651;
    trip_auto_complete_hint_sip = 2131824654;
    trip_auto_complete_hint_warehouse = 2131824655;
    trip_depart_success = 2131824659;
    trip_guide_hint = 2131824662;
    trip_schedule_arrival_time = 2131824666;
    trip_schedule_depart = 2131824667;
    trip_schedule_departure_time = 2131824669;
    trip_station_sequence = 2131824670;
    // vehicle_type is assigned here, while the vehicle_number and vehicle_unavailable_hint ids are
    // inlined at their declarations. Keep this line if the field stays a blank final; the compiler
    // rejects a blank final left unassigned.
    vehicle_type = 2131824743;
    view_details = 2131824763;
  }
}

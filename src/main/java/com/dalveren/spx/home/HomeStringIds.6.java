package com.dalveren.spx.home;

/**
 * Holds string resource ids as static final ints so callers can reach them through one class. Each
 * field is set once, when this class is initialized, and cannot be reassigned after that. Fields
 * are listed in name order. No field reads another, so their order has no effect at run time.
 */
public final class HomeStringIds {
    /**
     * This is a blank final, with no initializer on the declaration. Java requires it to be
     * assigned exactly once in a static initializer of this class, or the class does not compile.
     * Before that assignment runs it holds 0, which Android never uses as a valid resource id.
     * Code that reads it during a circular class initialization would therefore get 0. Because it
     * has no initializer, it is not a compile-time constant and cannot be used as a switch case
     * label.
     */
    public static final int network_error;
    /**
     * This is a blank final like network_error. The static initializer must assign it exactly
     * once, and it reads as 0 until then.
     */
    public static final int network_error_please_try_again;
    /**
     * The value is copied from R.string when this class initializes. If R.string.network_slowly is
     * a compile-time constant, this field is one too. Java then copies the number into every class
     * that reads it, so those classes must be recompiled whenever R is regenerated. If
     * R.string.network_slowly is not final, this field is an ordinary static read and cannot be a
     * switch case label.
     */
    public static final int network_slowly = R.string.network_slowly;
    public static final int new_message = R.string.new_message;
    public static final int new_parcel_transfer = R.string.new_parcel_transfer;
    public static final int new_password = R.string.new_password;
    /**
     * This blank final is separate from new_ticket and new_ticket_received below. Assigning one
     * leaves the others untouched, so each needs its own assignment in the static initializer.
     */
    public static final int new_pnr_ticket;
    /**
     * This is a blank final. It must be assigned after, or alongside, new_pnr_ticket in the static
     * initializer. Neither field is derived from the other.
     */
    public static final int new_pnr_ticket_hint;
    public static final int new_pw_error = R.string.new_pw_error;
    public static final int new_ticket = R.string.new_ticket;
    public static final int new_ticket_received = R.string.new_ticket_received;
    public static final int new_ticket_received_detail = R.string.new_ticket_received_detail;
    public static final int next = R.string.next;
    public static final int next_work_time_format = R.string.next_work_time_format;
    /**
     * This is a blank final that a static initializer must assign exactly once. Until then it
     * reads as 0, and it cannot serve as a constant expression.
     */
    public static final int ninety_nine_plus;
    public static final int nmid_key = R.string.nmid_key;
    /**
     * This is a blank final like network_error. A second assignment anywhere in the class is a
     * compile error, so changing its value means editing that single assignment.
     */
    public static final int no;
    public static final int no_awb_hint = R.string.no_awb_hint;
    /**
     * This is a blank final. It is independent of no_more_data and no_historical_data, which are
     * set from R directly, so it can hold a different id even where the texts look related.
     */
    public static final int no_data;
    public static final int no_gms_services = R.string.no_gms_services;
    public static final int no_historical_data = R.string.no_historical_data;
    /**
     * This is a blank final that the static initializer must assign. Readers during class
     * initialization may see 0.
     */
    public static final int no_key_metric_tips;
    public static final int no_location_services = R.string.no_location_services;
    public static final int no_location_uploaded = R.string.no_location_uploaded;
    public static final int no_more_data = R.string.no_more_data;
    public static final int no_need_approval = R.string.no_need_approval;
    public static final int no_network_connection = R.string.no_network_connection;
    public static final int no_network_connection_hint = R.string.no_network_connection_hint;
    public static final int no_network_disable_tips = R.string.no_network_disable_tips;
    public static final int no_new_attendance = R.string.no_new_attendance;
    public static final int no_onhold_reason = R.string.no_onhold_reason;
    public static final int no_order = R.string.no_order;
    public static final int no_orders = R.string.no_orders;
    public static final int no_permission = R.string.no_permission;
    public static final int no_recommend_route = R.string.no_recommend_route;
    public static final int no_result_fount = R.string.no_result_fount;
    /**
     * This is a blank final like network_error. It is not a constant variable, so callers read it
     * at run time, not as an inlined number.
     */
    public static final int no_shareable_app;
    public static final int no_stop_id = R.string.no_stop_id;
    public static final int no_ticket = R.string.no_ticket;
    public static final int no_time_slot_to_select = R.string.no_time_slot_to_select;
    public static final int no_translate_others = R.string.no_translate_others;
    public static final int not_install_app = R.string.not_install_app;
    public static final int not_recognize = R.string.not_recognize;
    public static final int not_remind_again = R.string.not_remind_again;
    public static final int not_support_current_function = R.string.not_support_current_function;
    public static final int noti_tab_cod = R.string.noti_tab_cod;
    public static final int noti_tab_ticket = R.string.noti_tab_ticket;
    public static final int notice_cod_amount_has_been_change = R.string.notice_cod_amount_has_been_change;
    public static final int notice_no_one_recipient = R.string.notice_no_one_recipient;
    public static final int notice_title_remove_trips = R.string.notice_title_remove_trips;
    public static final int notification_content_need_location = R.string.notification_content_need_location;
    public static final int notification_detail_view_pending_cod = R.string.notification_detail_view_pending_cod;
    public static final int notification_file_no_available_app = R.string.notification_file_no_available_app;
    public static final int notification_file_open_with_app = R.string.notification_file_open_with_app;
    public static final int notification_save_to_album_fail = R.string.notification_save_to_album_fail;
    public static final int notification_save_to_album_success = R.string.notification_save_to_album_success;
    public static final int notification_sub_type_app_update = R.string.notification_sub_type_app_update;
    public static final int notification_sub_type_claims = R.string.notification_sub_type_claims;
    public static final int notification_sub_type_cod_ticket = R.string.notification_sub_type_cod_ticket;
    public static final int notification_sub_type_compensation = R.string.notification_sub_type_compensation;
    public static final int notification_sub_type_driver_profile = R.string.notification_sub_type_driver_profile;
    public static final int notification_sub_type_fee_ticket = R.string.notification_sub_type_fee_ticket;
    public static final int notification_sub_type_finance = R.string.notification_sub_type_finance;
    public static final int notification_sub_type_hr_policy = R.string.notification_sub_type_hr_policy;
    public static final int notification_sub_type_incentive = R.string.notification_sub_type_incentive;
    public static final int notification_sub_type_lh_edited = R.string.notification_sub_type_lh_edited;
    public static final int notification_sub_type_others = R.string.notification_sub_type_others;
    public static final int notification_sub_type_safety = R.string.notification_sub_type_safety;
    public static final int notification_sub_type_sop = R.string.notification_sub_type_sop;
    public static final int notification_sub_type_work_shift = R.string.notification_sub_type_work_shift;
    public static final int notification_ticket_assign = R.string.notification_ticket_assign;
    public static final int notification_ticket_reassign = R.string.notification_ticket_reassign;
    public static final int notification_ticket_reopen = R.string.notification_ticket_reopen;
    public static final int notification_ticket_reopen_title = R.string.notification_ticket_reopen_title;
    public static final int notification_ticket_reply = R.string.notification_ticket_reply;
    public static final int notification_ticket_resolve = R.string.notification_ticket_resolve;
    public static final int notification_ticket_resolve_title = R.string.notification_ticket_resolve_title;
    public static final int notification_time_hint = R.string.notification_time_hint;
    public static final int notification_work = R.string.notification_work;
    public static final int notify_connect_server = R.string.notify_connect_server;
    public static final int notify_download_complete = R.string.notify_download_complete;
    public static final int notify_title_downloading = R.string.notify_title_downloading;
    public static final int notify_title_start_download = R.string.notify_title_start_download;
    public static final int now = R.string.now;
    public static final int number_of_copy = R.string.number_of_copy;
    public static final int number_of_order = R.string.number_of_order;
    public static final int number_of_transport_order = R.string.number_of_transport_order;
    public static final int number_one = R.string.number_one;
    public static final int number_two = R.string.number_two;
    public static final int offline = R.string.offline;
    public static final int offline_operation_success = R.string.offline_operation_success;
    /**
     * This is a blank final that must be assigned exactly once in a static initializer of this
     * class.
     */
    public static final int ok;
    /**
     * This blank final is separate from the on_hold_* fields below, which take their values
     * straight from R. Renaming or removing any of those does not affect this one.
     */
    public static final int on_hold;
    public static final int on_hold_detail = R.string.on_hold_detail;
    public static final int on_hold_msg_confirm_for_offline = R.string.on_hold_msg_confirm_for_offline;
    public static final int on_hold_or_delivered = R.string.on_hold_or_delivered;
    /**
     * This is a blank final. It is set by the static initializer, not from R on this line.
     */
    public static final int on_hold_orders;
    public static final int on_hold_proof = R.string.on_hold_proof;
    public static final int on_hold_reason = R.string.on_hold_reason;
    public static final int on_hold_result = R.string.on_hold_result;
    public static final int on_hold_success = R.string.on_hold_success;
    public static final int on_hold_success_msg = R.string.on_hold_success_msg;
    public static final int on_hold_time = R.string.on_hold_time;
    public static final int on_hold_title_for_offline = R.string.on_hold_title_for_offline;
    public static final int onhold_count = R.string.onhold_count;
    public static final int onhold_failed = R.string.onhold_failed;
    public static final int onhold_submit = R.string.onhold_submit;
    public static final int only_support_line_haul = R.string.only_support_line_haul;
    public static final int open_location_tips = R.string.open_location_tips;
    public static final int open_now = R.string.open_now;
    public static final int operating_time = R.string.operating_time;
    public static final int operator = R.string.operator;
    public static final int operator_signature = R.string.operator_signature;
    public static final int order = R.string.order;
    public static final int order_accept_hint = R.string.order_accept_hint;
    public static final int order_batch = R.string.order_batch;
    public static final int order_count = R.string.order_count;
    /**
     * This field and the order_count_* fields next to it each point at their own resource.
     * Changing one id does not move the others.
     */
    public static final int order_count_on_hold = R.string.order_count_on_hold;
    public static final int order_count_pending = R.string.order_count_pending;
    public static final int order_count_picked_up = R.string.order_count_picked_up;
    public static final int order_delivered = R.string.order_delivered;
    public static final int order_details = R.string.order_details;
    public static final int order_has_been_picked_up = R.string.order_has_been_picked_up;
    public static final int order_history = R.string.order_history;
    public static final int order_id = R.string.order_id;
    public static final int order_id_text = R.string.order_id_text;
    public static final int order_info = R.string.order_info;
    public static final int order_information = R.string.order_information;
    public static final int order_list_x = R.string.order_list_x;
    public static final int order_not_assign_to_you_move_tips = R.string.order_not_assign_to_you_move_tips;
    public static final int order_not_exist = R.string.order_not_exist;
    /**
     * This blank final is paired by name with order_statics_overview on the next line, but only
     * that one is assigned here. This field gets its value solely from the static initializer.
     */
    public static final int order_statics_hint_overview;
    public static final int order_statics_overview = R.string.order_statics_overview;
    /**
     * This is a blank final that must be assigned exactly once. It reads as 0 before class
     * initialization completes.
     */
    public static final int order_statics_title_driver_list;
    public static final int order_to_number = R.string.order_to_number;
    /**
     * This is a blank final. It cannot be a switch case label, because its value is known only
     * once the static initializer has run.
     */
    public static final int order_type;
    public static final int orders = R.string.orders;
    public static final int orders_history_1 = R.string.orders_history_1;
    public static final int orders_history_2 = R.string.orders_history_2;
    public static final int orders_history_3 = R.string.orders_history_3;
    public static final int orders_information_downloading = R.string.orders_information_downloading;
    public static final int orders_need_to_be_returned_to_hub = R.string.orders_need_to_be_returned_to_hub;
    public static final int orders_num = R.string.orders_num;
    public static final int orders_without_geolocation_hint = R.string.orders_without_geolocation_hint;
    /**
     * This blank final is separate from new_pw_error, which is set from R above. Each of the two
     * needs its own assignment.
     */
    public static final int org_pw_error;
    public static final int original_address = R.string.original_address;
    public static final int original_delivery_information = R.string.original_delivery_information;
    public static final int original_password = R.string.original_password;
    public static final int other_driver_group_cross_move_toast = R.string.other_driver_group_cross_move_toast;
    public static final int other_driver_group_order_move_toast = R.string.other_driver_group_order_move_toast;
    public static final int other_driver_groups_x = R.string.other_driver_groups_x;
    public static final int other_driver_select_target_group_not_move_tips = R.string.other_driver_select_target_group_not_move_tips;
    /**
     * This is a blank final like network_error, assigned exactly once in a static initializer of
     * this class.
     */
    public static final int other_metric;
    public static final int other_phone = R.string.other_phone;
    public static final int other_place = R.string.other_place;
    public static final int otp_cannot_be_empty = R.string.otp_cannot_be_empty;
    /**
     * The number in this field's name is part of the identifier only. Nothing in this class checks
     * or enforces it.
     */
    public static final int otp_error_over_5_times_hint = R.string.otp_error_over_5_times_hint;
    public static final int otp_keyword_error_input_times_hint = R.string.otp_keyword_error_input_times_hint;
    public static final int out_of_area_select_message = R.string.out_of_area_select_message;
    public static final int outside_area_of_buyer_house = R.string.outside_area_of_buyer_house;
    public static final int outside_area_of_buyer_house_redirect = R.string.outside_area_of_buyer_house_redirect;
    public static final int outside_area_of_buyer_house_reverse_logistics = R.string.outside_area_of_buyer_house_reverse_logistics;
    public static final int p2p_auto_release_double_confirm = R.string.p2p_auto_release_double_confirm;
    public static final int p2p_auto_release_not_pickup = R.string.p2p_auto_release_not_pickup;
    public static final int p2p_auto_release_pickup = R.string.p2p_auto_release_pickup;
    public static final int p2p_best_route = R.string.p2p_best_route;
    public static final int p2p_driver_description = R.string.p2p_driver_description;
    public static final int p2p_driver_title = R.string.p2p_driver_title;
    public static final int p2p_formal_returned_multi_parcel_completed = R.string.p2p_formal_returned_multi_parcel_completed;
    public static final int p2p_format_audit_time = R.string.p2p_format_audit_time;
    public static final int p2p_format_auto_accept_distance = R.string.p2p_format_auto_accept_distance;
    public static final int p2p_format_cod_info = R.string.p2p_format_cod_info;
    public static final int p2p_format_combined_order_tip = R.string.p2p_format_combined_order_tip;
    public static final int p2p_format_combined_trip_tip = R.string.p2p_format_combined_trip_tip;
    public static final int p2p_format_delivered_at = R.string.p2p_format_delivered_at;
    public static final int p2p_format_earning_summary = R.string.p2p_format_earning_summary;
    public static final int p2p_format_earning_trip_summary = R.string.p2p_format_earning_trip_summary;
    public static final int p2p_format_from_pre = R.string.p2p_format_from_pre;
    public static final int p2p_format_new_combined_order = R.string.p2p_format_new_combined_order;
    public static final int p2p_format_order_completed = R.string.p2p_format_order_completed;
    public static final int p2p_format_order_completed_at = R.string.p2p_format_order_completed_at;
    public static final int p2p_format_parcel_info = R.string.p2p_format_parcel_info;
    public static final int p2p_format_remaining_delivery = R.string.p2p_format_remaining_delivery;
    public static final int p2p_format_remaining_pickup_delivery = R.string.p2p_format_remaining_pickup_delivery;
    public static final int p2p_format_returned_at = R.string.p2p_format_returned_at;
    public static final int p2p_format_trip_completed = R.string.p2p_format_trip_completed;
    public static final int p2p_got_it = R.string.p2p_got_it;
    public static final int p2p_gps_location = R.string.p2p_gps_location;
    public static final int p2p_heat_map_current_update_time = R.string.p2p_heat_map_current_update_time;
    public static final int p2p_heat_map_dialog_current_description = R.string.p2p_heat_map_dialog_current_description;
    public static final int p2p_heat_map_dialog_current_title = R.string.p2p_heat_map_dialog_current_title;
    public static final int p2p_heat_map_dialog_scheduled_description = R.string.p2p_heat_map_dialog_scheduled_description;
    public static final int p2p_heat_map_dialog_scheduled_title = R.string.p2p_heat_map_dialog_scheduled_title;
    public static final int p2p_heat_map_guide_entry = R.string.p2p_heat_map_guide_entry;
    public static final int p2p_heat_map_guide_launch = R.string.p2p_heat_map_guide_launch;
    public static final int p2p_heat_map_guide_location = R.string.p2p_heat_map_guide_location;
    public static final int p2p_heat_map_guide_location_des = R.string.p2p_heat_map_guide_location_des;
    public static final int p2p_heat_map_guide_order_density = R.string.p2p_heat_map_guide_order_density;
    public static final int p2p_heat_map_guide_order_heat = R.string.p2p_heat_map_guide_order_heat;
    public static final int p2p_heat_map_guide_order_heat_des = R.string.p2p_heat_map_guide_order_heat_des;
    public static final int p2p_heat_map_guide_rider = R.string.p2p_heat_map_guide_rider;
    public static final int p2p_heat_map_guide_rider_des = R.string.p2p_heat_map_guide_rider_des;
    public static final int p2p_heat_map_order_density = R.string.p2p_heat_map_order_density;
    public static final int p2p_heat_map_picker_dialog_title = R.string.p2p_heat_map_picker_dialog_title;
    public static final int p2p_heat_map_scheduled_order = R.string.p2p_heat_map_scheduled_order;
    public static final int p2p_heat_map_scheduled_time = R.string.p2p_heat_map_scheduled_time;
    public static final int p2p_heat_map_selected_location = R.string.p2p_heat_map_selected_location;
    public static final int p2p_hint_basic_pay = R.string.p2p_hint_basic_pay;
    public static final int p2p_hint_complete_time = R.string.p2p_hint_complete_time;
    public static final int p2p_hint_confirm_onhold = R.string.p2p_hint_confirm_onhold;
    public static final int p2p_hint_confirm_pickup_fail = R.string.p2p_hint_confirm_pickup_fail;
    public static final int p2p_hint_download_gms = R.string.p2p_hint_download_gms;
    public static final int p2p_hint_how_to_improve_gps = R.string.p2p_hint_how_to_improve_gps;
    public static final int p2p_hint_improve_gps_accuracy = R.string.p2p_hint_improve_gps_accuracy;
    public static final int p2p_hint_incentive = R.string.p2p_hint_incentive;
    public static final int p2p_hint_manual_assign_accepted = R.string.p2p_hint_manual_assign_accepted;
    public static final int p2p_hint_multi_parcel_completed = R.string.p2p_hint_multi_parcel_completed;
    public static final int p2p_hint_multi_parcel_part_completed = R.string.p2p_hint_multi_parcel_part_completed;
    public static final int p2p_hint_order_quantity = R.string.p2p_hint_order_quantity;
    public static final int p2p_hint_single_assign_auto_accepted = R.string.p2p_hint_single_assign_auto_accepted;
    public static final int p2p_hint_single_parcel_completed = R.string.p2p_hint_single_parcel_completed;
    public static final int p2p_hint_stacking_assign_auto_accepted = R.string.p2p_hint_stacking_assign_auto_accepted;
    public static final int p2p_hint_total_earning = R.string.p2p_hint_total_earning;
    public static final int p2p_hint_trip_distance = R.string.p2p_hint_trip_distance;
    public static final int p2p_hint_trip_id = R.string.p2p_hint_trip_id;
    public static final int p2p_last_known_location = R.string.p2p_last_known_location;
    public static final int p2p_location_description = R.string.p2p_location_description;
    public static final int p2p_location_title = R.string.p2p_location_title;
    public static final int p2p_map_network_error_text = R.string.p2p_map_network_error_text;
    public static final int p2p_msg_allow_imei_permission = R.string.p2p_msg_allow_imei_permission;
    public static final int p2p_msg_auto_accept_launch_guide = R.string.p2p_msg_auto_accept_launch_guide;
    public static final int p2p_msg_auto_accept_turn_on_guide = R.string.p2p_msg_auto_accept_turn_on_guide;
    public static final int p2p_msg_check_and_process_others = R.string.p2p_msg_check_and_process_others;
    public static final int p2p_msg_click_for_best_route = R.string.p2p_msg_click_for_best_route;
    public static final int p2p_msg_click_to_accept = R.string.p2p_msg_click_to_accept;
    public static final int p2p_msg_confirm_redeliver_order = R.string.p2p_msg_confirm_redeliver_order;
    public static final int p2p_msg_fake_gps_detected_long = R.string.p2p_msg_fake_gps_detected_long;
    public static final int p2p_msg_fake_gps_detected_short = R.string.p2p_msg_fake_gps_detected_short;
    public static final int p2p_msg_follow_route_sequence = R.string.p2p_msg_follow_route_sequence;
    /**
     * This is a blank final, while the _pn variant below is set from R here. The two are separate
     * fields. Assigning one never fills in the other, and they may hold different ids.
     */
    public static final int p2p_msg_force_auto_accept_turned_on;
    /**
     * This field is set from R at class initialization, independently of the blank final above it.
     */
    public static final int p2p_msg_force_auto_accept_turned_on_pn = R.string.p2p_msg_force_auto_accept_turned_on_pn;
    public static final int p2p_msg_incentives_pending_audit = R.string.p2p_msg_incentives_pending_audit;
    public static final int p2p_msg_no_incentive_audited = R.string.p2p_msg_no_incentive_audited;
    public static final int p2p_msg_no_incentive_pending_audit = R.string.p2p_msg_no_incentive_pending_audit;
    public static final int p2p_msg_returned_over_one_day = R.string.p2p_msg_returned_over_one_day;
    public static final int p2p_msg_route_updated = R.string.p2p_msg_route_updated;
    public static final int p2p_new_order = R.string.p2p_new_order;
    public static final int p2p_no_order_empty_page_text = R.string.p2p_no_order_empty_page_text;
    public static final int p2p_no_order_now = R.string.p2p_no_order_now;
    public static final int p2p_no_order_tip = R.string.p2p_no_order_tip;
    public static final int p2p_notify_body_auto_accepted = R.string.p2p_notify_body_auto_accepted;
    public static final int p2p_notify_body_free_pick = R.string.p2p_notify_body_free_pick;
    public static final int p2p_notify_body_single_assign = R.string.p2p_notify_body_single_assign;
    public static final int p2p_notify_body_stacking_assign = R.string.p2p_notify_body_stacking_assign;
    public static final int p2p_notify_title_auto_accepted = R.string.p2p_notify_title_auto_accepted;
    public static final int p2p_notify_title_free_pick = R.string.p2p_notify_title_free_pick;
    public static final int p2p_notify_title_single_assign = R.string.p2p_notify_title_single_assign;
    public static final int p2p_notify_title_stacking_assign = R.string.p2p_notify_title_stacking_assign;
    public static final int p2p_offline_empty_page_text = R.string.p2p_offline_empty_page_text;
    public static final int p2p_offline_now = R.string.p2p_offline_now;
    public static final int p2p_offline_tip = R.string.p2p_offline_tip;
    public static final int p2p_order_density_tip = R.string.p2p_order_density_tip;
    public static final int p2p_order_heat_description = R.string.p2p_order_heat_description;
    public static final int p2p_order_heat_title = R.string.p2p_order_heat_title;
    public static final int p2p_order_list = R.string.p2p_order_list;
    public static final int p2p_order_navigate_error = R.string.p2p_order_navigate_error;
    public static final int p2p_prefix_technical_diagnostics = R.string.p2p_prefix_technical_diagnostics;
    public static final int p2p_scheduled_order_tip = R.string.p2p_scheduled_order_tip;
    public static final int p2p_statue_good = R.string.p2p_statue_good;
    public static final int p2p_statue_poor = R.string.p2p_statue_poor;
    public static final int p2p_technical_diagnostics = R.string.p2p_technical_diagnostics;
    public static final int p2p_time_description = R.string.p2p_time_description;
    public static final int p2p_time_title = R.string.p2p_time_title;
    public static final int p2p_title_audited = R.string.p2p_title_audited;
    public static final int p2p_title_auto_accept = R.string.p2p_title_auto_accept;
    /**
     * This is a blank final that sits between fields set from R. The static initializer must
     * assign it, or the class does not compile. It is separate from p2p_title_auto_accept just
     * above.
     */
    public static final int p2p_title_auto_accept_pn;
    public static final int p2p_title_basic_pay_settlement = R.string.p2p_title_basic_pay_settlement;
    public static final int p2p_title_earning_details = R.string.p2p_title_earning_details;
    public static final int p2p_title_fake_gps_alert = R.string.p2p_title_fake_gps_alert;
    public static final int p2p_title_force_auto_accept_turn_on = R.string.p2p_title_force_auto_accept_turn_on;
    public static final int p2p_title_gps_upload = R.string.p2p_title_gps_upload;
    public static final int p2p_title_incentive_audio_progress = R.string.p2p_title_incentive_audio_progress;
    public static final int p2p_title_new_function = R.string.p2p_title_new_function;
    public static final int p2p_title_new_order_accepted = R.string.p2p_title_new_order_accepted;
    public static final int p2p_title_new_order_manual_assigned = R.string.p2p_title_new_order_manual_assigned;
    /**
     * This is a blank final that must be assigned exactly once in a static initializer. Until then
     * it reads as 0.
     */
    public static final int p2p_title_normal_pn;
    public static final int p2p_title_pending_audit = R.string.p2p_title_pending_audit;
    public static final int p2p_title_reject_reason = R.string.p2p_title_reject_reason;
    public static final int p2p_title_total_pending_audit = R.string.p2p_title_total_pending_audit;
    public static final int p2p_title_trip_detail = R.string.p2p_title_trip_detail;
    public static final int p2p_title_trip_earning = R.string.p2p_title_trip_earning;
    public static final int parcel_dimension = R.string.parcel_dimension;
    public static final int parcel_drop_box = R.string.parcel_drop_box;
    public static final int parcel_has_been_cancelled = R.string.parcel_has_been_cancelled;
    public static final int parcel_has_been_picked_up = R.string.parcel_has_been_picked_up;
    public static final int parcel_received = R.string.parcel_received;
    public static final int parcel_return_to_hub_tips = R.string.parcel_return_to_hub_tips;
    public static final int parcel_shed = R.string.parcel_shed;
    public static final int parcel_transfer = R.string.parcel_transfer;
    public static final int parcel_transfer_amount = R.string.parcel_transfer_amount;
    public static final int parcel_transfer_finish_scan = R.string.parcel_transfer_finish_scan;
    public static final int parcel_transfer_reason = R.string.parcel_transfer_reason;
    public static final int parcel_transfer_receiver_hint = R.string.parcel_transfer_receiver_hint;
    public static final int parcel_transfer_receiver_recently_selected = R.string.parcel_transfer_receiver_recently_selected;
    public static final int parcel_transfer_text_input_limit = R.string.parcel_transfer_text_input_limit;
    public static final int parcel_transferor = R.string.parcel_transferor;
    public static final int parcel_weight = R.string.parcel_weight;
    public static final int partial_fail = R.string.partial_fail;
    public static final int partial_pending = R.string.partial_pending;
    public static final int password = R.string.password;
    public static final int password_empty = R.string.password_empty;
    public static final int password_invalid = R.string.password_invalid;
    public static final int password_toggle_content_description = R.string.password_toggle_content_description;
    public static final int past = R.string.past;
    /**
     * The path_password_* fields are string resource ids like the rest. This class holds only
     * their ids, not the resource contents.
     */
    public static final int path_password_eye = R.string.path_password_eye;
    public static final int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;
    public static final int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;
    public static final int path_password_strike_through = R.string.path_password_strike_through;
    public static final int pay_by_cash = R.string.pay_by_cash;
    public static final int payment_amount = R.string.payment_amount;
    public static final int payment_auto_approve = R.string.payment_auto_approve;
    /**
     * payment_bpi and payment_method_bpi are distinct fields, each copied from its own R entry.
     * They stay independent unless R maps both names to the same id.
     */
    public static final int payment_bpi = R.string.payment_bpi;
    public static final int payment_fail = R.string.payment_fail;
    public static final int payment_finish_hint = R.string.payment_finish_hint;
    public static final int payment_gcash = R.string.payment_gcash;
    public static final int payment_ibanking = R.string.payment_ibanking;
    public static final int payment_manual_bank_transfer = R.string.payment_manual_bank_transfer;
    public static final int payment_manually_check = R.string.payment_manually_check;
    public static final int payment_method_air_pay = R.string.payment_method_air_pay;
    public static final int payment_method_bpi = R.string.payment_method_bpi;
    public static final int payment_method_dragon_pay = R.string.payment_method_dragon_pay;
    public static final int payment_method_payment = R.string.payment_method_payment;
    public static final int payment_notification = R.string.payment_notification;
    public static final int payment_notification_pickup = R.string.payment_notification_pickup;
    public static final int payment_option = R.string.payment_option;
    public static final int payment_pending = R.string.payment_pending;
    public static final int payment_pending_hint = R.string.payment_pending_hint;
    public static final int payment_pending_id_hint = R.string.payment_pending_id_hint;
    public static final int payment_promptPay_cancel_ticket_hint = R.string.payment_promptPay_cancel_ticket_hint;
    public static final int payment_promptPay_pending_hint = R.string.payment_promptPay_pending_hint;
    public static final int payment_receive_hint = R.string.payment_receive_hint;
    public static final int payment_reload = R.string.payment_reload;
    public static final int payment_reload_hint = R.string.payment_reload_hint;
    public static final int payment_result = R.string.payment_result;
    public static final int payment_rule_invalid_hint = R.string.payment_rule_invalid_hint;
    public static final int payment_rule_unavailable = R.string.payment_rule_unavailable;
    public static final int payment_select_payment_collection = R.string.payment_select_payment_collection;
    public static final int payment_ticket_id = R.string.payment_ticket_id;
    public static final int payment_va_bank = R.string.payment_va_bank;
    public static final int payment_va_bank_transfer = R.string.payment_va_bank_transfer;
    public static final int pdf_load_failed = R.string.pdf_load_failed;
    public static final int pending_accept = R.string.pending_accept;
    public static final int pending_approval = R.string.pending_approval;
    public static final int pending_locker_orders = R.string.pending_locker_orders;
    public static final int pending_parcels_in_my_list = R.string.pending_parcels_in_my_list;
    public static final int pending_parcels_in_other_driver = R.string.pending_parcels_in_other_driver;
    public static final int pending_pay = R.string.pending_pay;
    public static final int pending_pay_text = R.string.pending_pay_text;
    public static final int pending_pickup = R.string.pending_pickup;
    public static final int pending_pickup_no_order = R.string.pending_pickup_no_order;
    public static final int pending_quantity = R.string.pending_quantity;
    public static final int pending_review = R.string.pending_review;
    public static final int pending_volume = R.string.pending_volume;
    public static final int pending_weight = R.string.pending_weight;
    public static final int performance = R.string.performance;
    public static final int performance_history = R.string.performance_history;
    /**
     * This is a blank final. It is separate from personal_guide_barcode, which is set from R
     * further down.
     */
    public static final int personal_barcode;
    public static final int personal_cod_pending_amount = R.string.personal_cod_pending_amount;
    public static final int personal_driver_function_changed = R.string.personal_driver_function_changed;
    public static final int personal_guide_account = R.string.personal_guide_account;
    public static final int personal_guide_barcode = R.string.personal_guide_barcode;
    public static final int personal_guide_notification = R.string.personal_guide_notification;
    public static final int personal_guide_order_statistic = R.string.personal_guide_order_statistic;
    public static final int personal_guide_performance = R.string.personal_guide_performance;
    public static final int personal_hint_today_complete = R.string.personal_hint_today_complete;
    public static final int personal_hint_today_earning = R.string.personal_hint_today_earning;
    public static final int personal_hint_today_total = R.string.personal_hint_today_total;
    public static final int personal_select_driver_mode = R.string.personal_select_driver_mode;
    public static final int personal_title_check_in = R.string.personal_title_check_in;
    public static final int personal_title_drive_report = R.string.personal_title_drive_report;
    public static final int personal_title_earning = R.string.personal_title_earning;
    public static final int personal_title_grade = R.string.personal_title_grade;
    public static final int personal_title_leave_application = R.string.personal_title_leave_application;
    public static final int personal_title_new_check_in = R.string.personal_title_new_check_in;
    public static final int personal_title_order_statistics = R.string.personal_title_order_statistics;
    public static final int personal_today_earning = R.string.personal_today_earning;
    public static final int phone_number = R.string.phone_number;
    public static final int phone_of_reception_area = R.string.phone_of_reception_area;
    public static final int photo = R.string.photo;
    public static final int photo_guidelines = R.string.photo_guidelines;
    public static final int photo_hint = R.string.photo_hint;
    public static final int photo_mandatory_count = R.string.photo_mandatory_count;
    public static final int photo_max = R.string.photo_max;
    public static final int photo_proof_of_delivery = R.string.photo_proof_of_delivery;
    public static final int photo_proof_of_on_hold = R.string.photo_proof_of_on_hold;
    public static final int pick_up_onhold = R.string.pick_up_onhold;
    public static final int pick_up_task_disable = R.string.pick_up_task_disable;
    public static final int pick_up_task_disable_detail = R.string.pick_up_task_disable_detail;
    public static final int pick_up_task_disable_detail_redirect = R.string.pick_up_task_disable_detail_redirect;
    public static final int pick_up_task_disable_detail_reverse_logistics = R.string.pick_up_task_disable_detail_reverse_logistics;
    public static final int pick_up_task_reassinged = R.string.pick_up_task_reassinged;
    public static final int pick_up_task_reassinged_redirect = R.string.pick_up_task_reassinged_redirect;
    public static final int pick_up_task_reassinged_reverse_logistics = R.string.pick_up_task_reassinged_reverse_logistics;
    public static final int pick_up_upload_screenshots_tips = R.string.pick_up_upload_screenshots_tips;
    public static final int pick_up_upload_screenshots_tips_redirect = R.string.pick_up_upload_screenshots_tips_redirect;
    public static final int pick_up_upload_screenshots_tips_reverse_logistics = R.string.pick_up_upload_screenshots_tips_reverse_logistics;
    /**
     * This is a blank final. It is independent of picked_up_count, picked_up_count_new and
     * picked_up_orders, which take their ids from R directly.
     */
    public static final int picked_up;
    public static final int picked_up_count = R.string.picked_up_count;
    public static final int picked_up_count_new = R.string.picked_up_count_new;
    public static final int picked_up_orders = R.string.picked_up_orders;
    public static final int picker_text_cancel = R.string.picker_text_cancel;
    public static final int picker_text_complete = R.string.picker_text_complete;
    /**
     * This is a blank final. It must be assigned exactly once in a static initializer of this
     * class before other code can rely on a non-zero id.
     */
    public static final int pickup;
    public static final int pickup_already_scanned_message = R.string.pickup_already_scanned_message;
    public static final int pickup_cutoff_time = R.string.pickup_cutoff_time;
    public static final int pickup_display_complete_desc = R.string.pickup_display_complete_desc;
    public static final int pickup_display_disable_desc = R.string.pickup_display_disable_desc;
    public static final int pickup_display_disable_multi_desc = R.string.pickup_display_disable_multi_desc;
}

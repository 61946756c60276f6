package com.dalveren.spx.kyc;

// String resource ID constants for the P2P, parcel, password, payment, pickup, PNR, popup,
// privacy, QR code, quick pickup and receiver features.
public final class StringResourceIds {
    /**
     * Each constant with a literal initializer is a compile-time constant. javac copies its value
     * into every class that reads it, so a changed value here only reaches callers once they are
     * recompiled too. Such constants can also serve as switch case labels.
     */
    public static final int p2p_msg_no_incentive_pending_audit = 0x7f110adc;

    public static final int p2p_msg_returned_over_one_day = 0x7f110add;

    public static final int p2p_msg_route_updated = 0x7f110ade;

    public static final int p2p_new_order = 0x7f110adf;

    public static final int p2p_no_order_empty_page_text = 0x7f110ae0;

    public static final int p2p_no_order_now = 0x7f110ae1;

    public static final int p2p_no_order_tip = 0x7f110ae2;

    public static final int p2p_notify_body_auto_accepted = 0x7f110ae3;

    public static final int p2p_notify_body_free_pick = 0x7f110ae4;

    public static final int p2p_notify_body_single_assign = 0x7f110ae5;

    public static final int p2p_notify_body_stacking_assign = 0x7f110ae6;

    public static final int p2p_notify_title_auto_accepted = 0x7f110ae7;

    public static final int p2p_notify_title_free_pick = 0x7f110ae8;

    public static final int p2p_notify_title_single_assign = 0x7f110ae9;

    public static final int p2p_notify_title_stacking_assign = 0x7f110aea;

    public static final int p2p_offline_empty_page_text = 0x7f110aeb;

    public static final int p2p_offline_now = 0x7f110aec;

    public static final int p2p_offline_tip = 0x7f110aed;

    public static final int p2p_order_density_tip = 0x7f110aee;

    public static final int p2p_order_heat_description = 0x7f110aef;

    public static final int p2p_order_heat_title = 0x7f110af0;

    public static final int p2p_order_list = 0x7f110af1;

    public static final int p2p_order_navigate_error = 0x7f110af2;

    public static final int p2p_prefix_technical_diagnostics = 0x7f110af3;

    public static final int p2p_scheduled_order_tip = 0x7f110af4;

    public static final int p2p_statue_good = 0x7f110af5;

    public static final int p2p_statue_poor = 0x7f110af6;

    public static final int p2p_technical_diagnostics = 0x7f110af7;

    public static final int p2p_time_description = 0x7f110af8;

    public static final int p2p_time_title = 0x7f110af9;

    public static final int p2p_title_audited = 0x7f110afa;

    public static final int p2p_title_auto_accept = 0x7f110afb;

    public static final int p2p_title_auto_accept_pn = 0x7f110afc;

    public static final int p2p_title_basic_pay_settlement = 0x7f110afd;

    public static final int p2p_title_earning_details = 0x7f110afe;

    public static final int p2p_title_fake_gps_alert = 0x7f110aff;

    public static final int p2p_title_force_auto_accept_turn_on = 0x7f110b00;

    public static final int p2p_title_gps_upload = 0x7f110b01;

    public static final int p2p_title_incentive_audio_progress = 0x7f110b02;

    public static final int p2p_title_new_function = 0x7f110b03;

    public static final int p2p_title_new_order_accepted = 0x7f110b04;

    public static final int p2p_title_new_order_manual_assigned = 0x7f110b05;

    public static final int p2p_title_normal_pn = 0x7f110b06;

    public static final int p2p_title_pending_audit = 0x7f110b07;

    public static final int p2p_title_reject_reason = 0x7f110b08;

    public static final int p2p_title_total_pending_audit = 0x7f110b09;

    public static final int p2p_title_trip_detail = 0x7f110b0a;

    public static final int p2p_title_trip_earning = 0x7f110b0b;

    /**
     * The parcel_ group carries straight on from the last p2p_ value (0x7f110b0b to 0x7f110b0c).
     * The numbering runs across feature prefixes rather than restarting per group.
     */
    public static final int parcel_dimension = 0x7f110b0c;

    public static final int parcel_drop_box = 0x7f110b0d;

    public static final int parcel_has_been_cancelled = 0x7f110b0e;

    public static final int parcel_has_been_picked_up = 0x7f110b0f;

    public static final int parcel_received = 0x7f110b10;

    public static final int parcel_return_to_hub_tips = 0x7f110b11;

    public static final int parcel_shed = 0x7f110b12;

    public static final int parcel_transfer = 0x7f110b13;

    public static final int parcel_transfer_amount = 0x7f110b14;

    public static final int parcel_transfer_finish_scan = 0x7f110b15;

    public static final int parcel_transfer_reason = 0x7f110b16;

    public static final int parcel_transfer_receiver_hint = 0x7f110b17;

    public static final int parcel_transfer_receiver_recently_selected = 0x7f110b18;

    public static final int parcel_transfer_text_input_limit = 0x7f110b19;

    public static final int parcel_transferor = 0x7f110b1a;

    public static final int parcel_weight = 0x7f110b1b;

    public static final int partial_fail = 0x7f110b1c;

    public static final int partial_pending = 0x7f110b1d;

    /**
     * password (0x7f110b1e) and prompt_password (0x7f110c2f) are separate constants with separate
     * values.
     */
    public static final int password = 0x7f110b1e;

    public static final int password_empty = 0x7f110b1f;

    public static final int password_invalid = 0x7f110b20;

    public static final int password_toggle_content_description = 0x7f110b21;

    public static final int past = 0x7f110b22;

    public static final int path_password_eye = 0x7f110b23;

    public static final int path_password_eye_mask_strike_through = 0x7f110b24;

    public static final int path_password_eye_mask_visible = 0x7f110b25;

    public static final int path_password_strike_through = 0x7f110b26;

    /**
     * pay_by_cash and receiver_pay_by_cash are separate constants with separate values, 0x7f110b27
     * and 0x7f110c6f.
     */
    public static final int pay_by_cash = 0x7f110b27;

    public static final int payment_amount = 0x7f110b28;

    public static final int payment_auto_approve = 0x7f110b29;

    /**
     * payment_bpi and payment_method_bpi hold different values (0x7f110b2a and 0x7f110b32), so one
     * cannot stand in for the other.
     */
    public static final int payment_bpi = 0x7f110b2a;

    public static final int payment_fail = 0x7f110b2b;

    public static final int payment_finish_hint = 0x7f110b2c;

    public static final int payment_gcash = 0x7f110b2d;

    public static final int payment_ibanking = 0x7f110b2e;

    public static final int payment_manual_bank_transfer = 0x7f110b2f;

    public static final int payment_manually_check = 0x7f110b30;

    public static final int payment_method_air_pay = 0x7f110b31;

    public static final int payment_method_bpi = 0x7f110b32;

    public static final int payment_method_dragon_pay = 0x7f110b33;

    public static final int payment_method_payment = 0x7f110b34;

    public static final int payment_notification = 0x7f110b35;

    public static final int payment_notification_pickup = 0x7f110b36;

    public static final int payment_option = 0x7f110b37;

    public static final int payment_pending = 0x7f110b38;

    public static final int payment_pending_hint = 0x7f110b39;

    public static final int payment_pending_id_hint = 0x7f110b3a;

    /**
     * Field names are case-sensitive, and the promptPay spelling is part of these names. A
     * reference written as promptpay would not compile against them.
     */
    public static final int payment_promptPay_cancel_ticket_hint = 0x7f110b3b;

    public static final int payment_promptPay_pending_hint = 0x7f110b3c;

    public static final int payment_receive_hint = 0x7f110b3d;

    public static final int payment_reload = 0x7f110b3e;

    public static final int payment_reload_hint = 0x7f110b3f;

    public static final int payment_result = 0x7f110b40;

    public static final int payment_rule_invalid_hint = 0x7f110b41;

    public static final int payment_rule_unavailable = 0x7f110b42;

    public static final int payment_select_payment_collection = 0x7f110b43;

    public static final int payment_ticket_id = 0x7f110b44;

    public static final int payment_va_bank = 0x7f110b45;

    public static final int payment_va_bank_transfer = 0x7f110b46;

    public static final int pdf_load_failed = 0x7f110b47;

    public static final int pending_accept = 0x7f110b48;

    public static final int pending_approval = 0x7f110b49;

    public static final int pending_locker_orders = 0x7f110b4a;

    public static final int pending_parcels_in_my_list = 0x7f110b4b;

    public static final int pending_parcels_in_other_driver = 0x7f110b4c;

    public static final int pending_pay = 0x7f110b4d;

    public static final int pending_pay_text = 0x7f110b4e;

    public static final int pending_pickup = 0x7f110b4f;

    public static final int pending_pickup_no_order = 0x7f110b50;

    public static final int pending_quantity = 0x7f110b51;

    public static final int pending_review = 0x7f110b52;

    public static final int pending_volume = 0x7f110b53;

    public static final int pending_weight = 0x7f110b54;

    public static final int performance = 0x7f110b55;

    public static final int performance_history = 0x7f110b56;

    public static final int personal_barcode = 0x7f110b57;

    public static final int personal_cod_pending_amount = 0x7f110b58;

    public static final int personal_driver_function_changed = 0x7f110b59;

    public static final int personal_guide_account = 0x7f110b5a;

    public static final int personal_guide_barcode = 0x7f110b5b;

    public static final int personal_guide_notification = 0x7f110b5c;

    public static final int personal_guide_order_statistic = 0x7f110b5d;

    public static final int personal_guide_performance = 0x7f110b5e;

    public static final int personal_hint_today_complete = 0x7f110b5f;

    public static final int personal_hint_today_earning = 0x7f110b60;

    public static final int personal_hint_today_total = 0x7f110b61;

    public static final int personal_select_driver_mode = 0x7f110b62;

    public static final int personal_title_check_in = 0x7f110b63;

    public static final int personal_title_drive_report = 0x7f110b64;

    public static final int personal_title_earning = 0x7f110b65;

    public static final int personal_title_grade = 0x7f110b66;

    public static final int personal_title_leave_application = 0x7f110b67;

    public static final int personal_title_new_check_in = 0x7f110b68;

    public static final int personal_title_order_statistics = 0x7f110b69;

    public static final int personal_today_earning = 0x7f110b6a;

    public static final int phone_number = 0x7f110b6b;

    public static final int phone_of_reception_area = 0x7f110b6c;

    public static final int photo = 0x7f110b6d;

    public static final int photo_guidelines = 0x7f110b6e;

    public static final int photo_hint = 0x7f110b6f;

    public static final int photo_mandatory_count = 0x7f110b70;

    public static final int photo_max = 0x7f110b71;

    public static final int photo_proof_of_delivery = 0x7f110b72;

    public static final int photo_proof_of_on_hold = 0x7f110b73;

    /**
     * photo_upload_back (0x7f110b74) comes before photo_upload_front (0x7f110b75) because the
     * values follow name order, not screen order.
     */
    public static final int photo_upload_back = 0x7f110b74;

    public static final int photo_upload_front = 0x7f110b75;

    public static final int pick_up_onhold = 0x7f110b76;

    public static final int pick_up_task_disable = 0x7f110b77;

    public static final int pick_up_task_disable_detail = 0x7f110b78;

    public static final int pick_up_task_disable_detail_redirect = 0x7f110b79;

    public static final int pick_up_task_disable_detail_reverse_logistics = 0x7f110b7a;

    public static final int pick_up_task_reassinged = 0x7f110b7b;

    public static final int pick_up_task_reassinged_redirect = 0x7f110b7c;

    public static final int pick_up_task_reassinged_reverse_logistics = 0x7f110b7d;

    public static final int pick_up_upload_screenshots_tips = 0x7f110b7e;

    public static final int pick_up_upload_screenshots_tips_redirect = 0x7f110b7f;

    public static final int pick_up_upload_screenshots_tips_reverse_logistics = 0x7f110b80;

    public static final int picked_up = 0x7f110b81;

    public static final int picked_up_count = 0x7f110b82;

    public static final int picked_up_count_new = 0x7f110b83;

    /**
     * The step from picked_up_count_new (0x7f110b83) to this constant (0x7f110b85) skips a value.
     * The sequence is not contiguous, so an ID cannot be worked out from its neighbours' values.
     */
    public static final int picker_text_cancel = 0x7f110b85;

    public static final int picker_text_complete = 0x7f110b86;

    public static final int pickup;

    public static final int pickup_already_scanned_message = 0x7f110b88;

    public static final int pickup_cutoff_time = 0x7f110b89;

    public static final int pickup_display_complete_desc = 0x7f110b8a;

    public static final int pickup_display_disable_desc = 0x7f110b8b;

    public static final int pickup_display_disable_multi_desc = 0x7f110b8c;

    public static final int pickup_display_disable_multi_stop_desc = 0x7f110b8d;

    public static final int pickup_display_multi_pending_desc = 0x7f110b8e;

    public static final int pickup_display_multi_point_desc = 0x7f110b8f;

    public static final int pickup_display_multi_pup_desc = 0x7f110b90;

    public static final int pickup_display_multi_stop_desc = 0x7f110b91;

    public static final int pickup_display_multi_stop_pending_desc = 0x7f110b92;

    public static final int pickup_display_pending_desc = 0x7f110b93;

    public static final int pickup_display_single_point_desc = 0x7f110b94;

    public static final int pickup_display_single_pup_desc = 0x7f110b95;

    public static final int pickup_empty_hint = 0x7f110b96;

    public static final int pickup_format_all_task = 0x7f110b97;

    public static final int pickup_format_all_task_new = 0x7f110b98;

    public static final int pickup_format_order_scan_failed = 0x7f110b99;

    public static final int pickup_format_single_task = 0x7f110b9a;

    public static final int pickup_format_single_task_new = 0x7f110b9b;

    public static final int pickup_format_total_onhold = 0x7f110b9c;

    public static final int pickup_format_total_success = 0x7f110b9d;

    public static final int pickup_handover_inbound_number = 0x7f110b9e;

    public static final int pickup_hint_input_dimension = 0x7f110b9f;

    public static final int pickup_hint_orders = 0x7f110ba0;

    public static final int pickup_hint_please_select_at_least_one_status = 0x7f110ba1;

    public static final int pickup_hint_proof_photo = 0x7f110ba2;

    public static final int pickup_hint_proof_remark = 0x7f110ba3;

    public static final int pickup_hint_quick_pickup_offline = 0x7f110ba4;

    public static final int pickup_hint_to_handover = 0x7f110ba5;

    public static final int pickup_history = 0x7f110ba6;

    public static final int pickup_mode_pending = 0x7f110ba7;

    public static final int pickup_msg_collect_shipping_fee = 0x7f110ba8;

    public static final int pickup_msg_deduct_from_cod = 0x7f110ba9;

    public static final int pickup_msg_no_need_weigh = 0x7f110baa;

    public static final int pickup_msg_pup_guide_one = 0x7f110bab;

    public static final int pickup_msg_pup_guide_two = 0x7f110bac;

    public static final int pickup_msg_scan_order_in_list = 0x7f110bad;

    public static final int pickup_msg_scan_same_sender_order = 0x7f110bae;

    public static final int pickup_now = 0x7f110baf;

    public static final int pickup_offline_data_upload_status_msg = 0x7f110bb0;

    public static final int pickup_offline_network_poor_msg = 0x7f110bb1;

    public static final int pickup_offline_order_is_not_exist_when_on_hold = 0x7f110bb2;

    public static final int pickup_offline_order_is_not_exist_when_scan = 0x7f110bb3;

    public static final int pickup_offline_task_is_not_exist_when_offline_operation = 0x7f110bb4;

    public static final int pickup_on_hold = 0x7f110bb5;

    public static final int pickup_on_hold_orders = 0x7f110bb6;

    /**
     * pickup_onhold_orders_count (0x7f110bb7) and pickup_onhold_orders_counts (0x7f110bb8) differ
     * only by a trailing s but are distinct values. The same holds for pickup_on_hold_orders
     * (0x7f110bb6) above.
     */
    public static final int pickup_onhold_orders_count = 0x7f110bb7;

    public static final int pickup_onhold_orders_counts = 0x7f110bb8;

    public static final int pickup_only_support_online_operations_now = 0x7f110bb9;

    public static final int pickup_only_support_online_operations_now_tips = 0x7f110bba;

    public static final int pickup_order = 0x7f110bbb;

    public static final int pickup_order_detail = 0x7f110bbc;

    public static final int pickup_order_offline_mode_tips = 0x7f110bbd;

    public static final int pickup_order_online_with_offline_data_tips = 0x7f110bbe;

    public static final int pickup_order_result_cancelled = 0x7f110bbf;

    public static final int pickup_order_result_invalid = 0x7f110bc0;

    public static final int pickup_order_result_picked_up = 0x7f110bc1;

    public static final int pickup_orders = 0x7f110bc2;

    public static final int pickup_pending_orders = 0x7f110bc3;

    public static final int pickup_picked_up_orders = 0x7f110bc4;

    public static final int pickup_proof = 0x7f110bc5;

    public static final int pickup_push_detail_list_content = 0x7f110bc6;

    public static final int pickup_push_disabled_dialog_message = 0x7f110bc7;

    public static final int pickup_rescan = 0x7f110bc8;

    public static final int pickup_result = 0x7f110bc9;

    public static final int pickup_scan_by_other_session = 0x7f110bca;

    public static final int pickup_scan_by_others = 0x7f110bcb;

    public static final int pickup_scan_hint = 0x7f110bcc;

    public static final int pickup_shop_preferred_time_desc = 0x7f110bcd;

    /**
     * pickup_success (0x7f110bce) and pickup_successfully (0x7f110bd0) are distinct values.
     */
    public static final int pickup_success = 0x7f110bce;

    /**
     * The value jumps from 0x7f110bce to 0x7f110bd0 here, skipping one. As elsewhere, neighbouring
     * entries do not fix this constant's value.
     */
    public static final int pickup_successfully = 0x7f110bd0;

    public static final int pickup_task = 0x7f110bd1;

    public static final int pickup_task_center = 0x7f110bd2;

    public static final int pickup_task_offline_mode_tips = 0x7f110bd3;

    public static final int pickup_task_orders = 0x7f110bd4;

    public static final int pickup_time = 0x7f110bd5;

    public static final int pickup_title_disabled_task = 0x7f110bd6;

    public static final int pickup_title_done = 0x7f110bd7;

    public static final int pickup_title_drop_off_task = 0x7f110bd8;

    public static final int pickup_title_ended = 0x7f110bd9;

    public static final int pickup_title_offline = 0x7f110bda;

    public static final int pickup_title_picking_up = 0x7f110bdb;

    public static final int pickup_title_shops_done = 0x7f110bdc;

    public static final int pickup_title_shops_done_redirect = 0x7f110bdd;

    public static final int pickup_title_shops_done_reverse_logistics = 0x7f110bde;

    public static final int pickup_title_shops_in_progress = 0x7f110bdf;

    public static final int pickup_title_shops_in_progress_redirect = 0x7f110be0;

    public static final int pickup_title_shops_in_progress_reverse_logistics = 0x7f110be1;

    public static final int pickup_title_to_handover = 0x7f110be2;

    public static final int pickup_title_to_pickup = 0x7f110be3;

    public static final int pickup_to_detail = 0x7f110be4;

    public static final int pickup_to_list = 0x7f110be5;

    public static final int pickup_to_number_tip = 0x7f110be6;

    public static final int pickup_transport_orders = 0x7f110be7;

    public static final int pickuped = 0x7f110be8;

    public static final int picture_picker_album = 0x7f110be9;

    public static final int picture_picker_camera = 0x7f110bea;

    public static final int picture_picker_cancel = 0x7f110beb;

    public static final int picture_picker_choose_from_album = 0x7f110bec;

    public static final int picture_picker_common_loading = 0x7f110bed;

    public static final int picture_picker_common_no_more_data = 0x7f110bee;

    public static final int picture_picker_common_please_try_again = 0x7f110bef;

    public static final int picture_picker_common_uploading = 0x7f110bf0;

    public static final int picture_picker_confirm = 0x7f110bf1;

    public static final int please_input = 0x7f110bf2;

    public static final int please_select;

    public static final int please_select_date = 0x7f110bf4;

    public static final int please_settle_immediately = 0x7f110bf5;

    public static final int please_try_again = 0x7f110bf6;

    public static final int please_weigh = 0x7f110bf7;

    public static final int plz_receive_all_parcels_from_locker_x = 0x7f110bf8;

    public static final int plz_show_barcode_x_to_station = 0x7f110bf9;

    public static final int pnr_appeal = 0x7f110bfa;

    public static final int pnr_appeal_and_amount = 0x7f110bfb;

    public static final int pnr_appeal_guide_line_content = 0x7f110bfc;

    public static final int pnr_order_value = 0x7f110bfd;

    public static final int pnr_submit_evidence_confirm_msg = 0x7f110bfe;

    public static final int pnr_submit_evidence_confirm_title = 0x7f110bff;

    public static final int pnr_ticket_address = 0x7f110c00;

    public static final int pnr_ticket_delivered_time = 0x7f110c01;

    public static final int pnr_ticket_details = 0x7f110c02;

    public static final int pnr_ticket_pending_status_days = 0x7f110c03;

    public static final int pnr_ticket_pending_status_hint = 0x7f110c04;

    public static final int pnr_ticket_pending_status_hours = 0x7f110c05;

    public static final int pnr_ticket_pending_status_over_five_days = 0x7f110c06;

    public static final int pnr_ticket_returned_time = 0x7f110c07;

    public static final int pnr_ticket_sequence = 0x7f110c08;

    public static final int pnr_ticket_status = 0x7f110c09;

    public static final int point = 0x7f110c0a;

    public static final int points = 0x7f110c0b;

    /**
     * The popup_detail_page_ticket_ constants run from 0x7f110c0c to 0x7f110c15 with no gap. That
     * is ten consecutive values for ten declarations.
     */
    public static final int popup_detail_page_ticket_assign = 0x7f110c0c;

    public static final int popup_detail_page_ticket_create = 0x7f110c0d;

    public static final int popup_detail_page_ticket_driver_reply = 0x7f110c0e;

    public static final int popup_detail_page_ticket_operator_reply = 0x7f110c0f;

    public static final int popup_detail_page_ticket_reassign = 0x7f110c10;

    public static final int popup_detail_page_ticket_reopen = 0x7f110c11;

    public static final int popup_detail_page_ticket_resolve = 0x7f110c12;

    public static final int popup_detail_page_ticket_to_submit = 0x7f110c13;

    public static final int popup_detail_page_ticket_to_submit_focus = 0x7f110c14;

    public static final int popup_detail_page_ticket_view_detail = 0x7f110c15;

    public static final int porch = 0x7f110c16;

    public static final int pre_requisites;

    public static final int prefix_clock_in_time = 0x7f110c18;

    public static final int prefix_clock_out_time = 0x7f110c19;

    public static final int press_again_exit = 0x7f110c1a;

    public static final int previous = 0x7f110c1b;

    public static final int price = 0x7f110c1c;

    public static final int print = 0x7f110c1d;

    public static final int print_number_of_copy = 0x7f110c1e;

    public static final int privacy_policy_hint_th = 0x7f110c1f;

    public static final int privacy_policy_hint_vn = 0x7f110c20;

    public static final int privacy_policy_requirement_title = 0x7f110c21;

    public static final int privacy_policy_title_th = 0x7f110c22;

    public static final int privacy_policy_title_vn = 0x7f110c23;

    public static final int processing = 0x7f110c24;

    public static final int product_detail = 0x7f110c25;

    public static final int profile_photo = 0x7f110c26;

    /**
     * The value jumps from profile_photo (0x7f110c26) to 0x7f110c28 here. Consecutive declarations
     * do not always mean consecutive values.
     */
    public static final int promptPay_collection = 0x7f110c28;

    public static final int promptPay_guide_button_hint = 0x7f110c29;

    public static final int promptPay_guide_content = 0x7f110c2a;

    public static final int promptPay_guide_title = 0x7f110c2b;

    public static final int promptPay_qrcode_info_date = 0x7f110c2c;

    public static final int promptPay_qrcode_info_ticket_id = 0x7f110c2d;

    public static final int promptPay_settlement = 0x7f110c2e;

    public static final int prompt_password = 0x7f110c2f;

    public static final int prompt_pay = 0x7f110c30;

    public static final int prompt_phone = 0x7f110c31;

    public static final int proof = 0x7f110c32;

    public static final int proof_not_good_tips = 0x7f110c33;

    public static final int proof_not_good_tips_tally = 0x7f110c34;

    public static final int proof_of_hanodver_onhold = 0x7f110c35;

    public static final int proof_rule_buyer = 0x7f110c36;

    public static final int proof_upload = 0x7f110c37;

    public static final int provide_evidence = 0x7f110c38;

    public static final int pup_in_the_same_location = 0x7f110c39;

    public static final int pups_without_geolocation_hint = 0x7f110c3a;

    /**
     * The qrcode_ constants take seven consecutive values, from 0x7f110c3b to 0x7f110c41. qrph
     * follows at 0x7f110c42.
     */
    public static final int qrcode_check_payment_hint = 0x7f110c3b;

    public static final int qrcode_load_fail_hint = 0x7f110c3c;

    public static final int qrcode_promptPay_en_hint = 0x7f110c3d;

    public static final int qrcode_promptPay_th_hint = 0x7f110c3e;

    public static final int qrcode_scan_title = 0x7f110c3f;

    public static final int qrcode_timeout_hint = 0x7f110c40;

    public static final int qrcode_tip_text = 0x7f110c41;

    public static final int qrph = 0x7f110c42;

    public static final int qrph_collection = 0x7f110c43;

    public static final int qrph_hint = 0x7f110c44;

    public static final int quick_input = 0x7f110c45;

    /**
     * The quick_pickup_ group runs from 0x7f110c46 to 0x7f110c52. quickpickup_handover_onhold
     * follows at 0x7f110c53 because its name, without the underscore, sorts after them.
     */
    public static final int quick_pickup = 0x7f110c46;

    public static final int quick_pickup_all_failed_task_toast = 0x7f110c47;

    public static final int quick_pickup_done_task_empty = 0x7f110c48;

    public static final int quick_pickup_exit_batchscan_hint = 0x7f110c49;

    public static final int quick_pickup_format_task = 0x7f110c4a;

    public static final int quick_pickup_format_total_task = 0x7f110c4b;

    public static final int quick_pickup_guide_entry = 0x7f110c4c;

    public static final int quick_pickup_history_empty_msg = 0x7f110c4d;

    public static final int quick_pickup_history_guide = 0x7f110c4e;

    public static final int quick_pickup_inbounded = 0x7f110c4f;

    public static final int quick_pickup_over_scan = 0x7f110c50;

    public static final int quick_pickup_pending_inbound = 0x7f110c51;

    public static final int quick_pickup_task_empty = 0x7f110c52;

    public static final int quickpickup_handover_onhold = 0x7f110c53;

    public static final int re_link = 0x7f110c54;

    public static final int re_login = 0x7f110c55;

    public static final int re_upload_cnh;

    public static final int re_write = 0x7f110c57;

    public static final int read_later = 0x7f110c58;

    public static final int read_message_from_spx = 0x7f110c59;

    public static final int read_now = 0x7f110c5a;

    public static final int read_terms_hint;

    public static final int receive_handover_parcel = 0x7f110c5c;

    public static final int receive_mode = 0x7f110c5d;

    public static final int receive_order_list = 0x7f110c5e;

    public static final int receive_parcel_detail = 0x7f110c5f;

    public static final int receive_successfully = 0x7f110c60;

    public static final int receive_transfer_parcel = 0x7f110c61;

    public static final int received = 0x7f110c62;

    /**
     * The receiver_ group starts at 0x7f110c63 and ends with receiver_remark at 0x7f110c71, the
     * largest value in this class.
     */
    public static final int receiver = 0x7f110c63;

    public static final int receiver_barcode_expired = 0x7f110c64;

    public static final int receiver_cancel_hint = 0x7f110c65;

    public static final int receiver_change_scan_mode = 0x7f110c66;

    public static final int receiver_empty_hint = 0x7f110c67;

    public static final int receiver_finish_hint = 0x7f110c68;

    public static final int receiver_from = 0x7f110c69;

    public static final int receiver_has_received = 0x7f110c6a;

    public static final int receiver_in_station = 0x7f110c6b;

    public static final int receiver_info = 0x7f110c6c;

    public static final int receiver_information = 0x7f110c6d;

    public static final int receiver_not_pending = 0x7f110c6e;

    public static final int receiver_pay_by_cash = 0x7f110c6f;

    public static final int receiver_phone = 0x7f110c70;

    public static final int receiver_remark = 0x7f110c71;
}

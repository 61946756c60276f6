package com.dalveren.spx.delivery;

// Static view-id constants for UI text views.
public final class ViewIds {

    /**
     * Values are not contiguous across the class; tv_action is 2131364423 while tv_add_remark is
     * 2131364427, leaving a gap of four. A range test between the first and last value cannot tell
     * whether an int is one of these fields. Compare against the fields themselves.
     */
    public static final int tv_action = 2131364423;

    public static final int tv_add_remark = 2131364427;

    public static final int tv_add_remark_hint = 2131364428;

    public static final int tv_address;

    public static final int tv_address_label1;

    public static final int tv_address_label2;

    public static final int tv_address_label3;

    public static final int tv_address_label4;

    public static final int tv_address_label5;

    public static final int tv_address_label6;

    public static final int tv_address_tag = 2131364437;

    public static final int tv_alternative_buyer_name = 2131364440;

    public static final int tv_alternative_buyer_phone;

    public static final int tv_amount;

    public static final int tv_amount_hint;

    public static final int tv_amount_unit = 2131364446;

    public static final int tv_arrow = 2131364456;

    public static final int tv_asf_amount;

    public static final int tv_asf_amount_content = 2131364459;

    public static final int tv_asf_amount_hint = 2131364460;

    public static final int tv_asf_tag = 2131364462;

    public static final int tv_assigned_hub;

    public static final int tv_assigned_hub_hint = 2131364465;

    public static final int tv_assigned_orders = 2131364466;

    public static final int tv_assignment_id;

    public static final int tv_at_id;

    public static final int tv_at_number;

    public static final int tv_at_type;

    public static final int tv_at_type_hint = 2131364479;

    public static final int tv_auto_accept_tip = 2131364482;

    public static final int tv_bank_and_account = 2131364493;

    public static final int tv_bank_name = 2131364496;

    public static final int tv_basic_amount = 2131364501;

    public static final int tv_basic_amount_hint = 2131364502;

    public static final int tv_basic_info;

    public static final int tv_basic_pay = 2131364504;

    public static final int tv_basic_pay_entrance = 2131364505;

    public static final int tv_basic_pay_tip = 2131364506;

    public static final int tv_batch_move;

    public static final int tv_batch_move_finish;

    public static final int tv_best_route = 2131364510;

    public static final int tv_bonus_amount = 2131364512;

    public static final int tv_bottom_hint = 2131364514;

    public static final int tv_branch = 2131364515;

    public static final int tv_btime = 2131364516;

    public static final int tv_button2 = 2131364517;

    public static final int tv_button3 = 2131364518;

    public static final int tv_buyer_addr;

    public static final int tv_buyer_address;

    public static final int tv_buyer_distance = 2131364521;

    public static final int tv_buyer_info_label;

    public static final int tv_buyer_name;

    public static final int tv_buyer_name_title;

    public static final int tv_buyer_phone;

    public static final int tv_buyer_phone_title;

    public static final int tv_call;

    public static final int tv_call_tag;

    public static final int tv_camera = 2131364530;

    public static final int tv_camera_tip_next = 2131364531;

    public static final int tv_cancel;

    public static final int tv_cancel_transfer;

    public static final int tv_center_title;

    public static final int tv_change_language = 2131364538;

    public static final int tv_change_pin = 2131364539;

    public static final int tv_change_to_order_list = 2131364540;

    public static final int tv_chat_notification_text = 2131364543;

    public static final int tv_check_in_time = 2131364546;

    public static final int tv_check_in_title = 2131364547;

    public static final int tv_checked_group_name;

    public static final int tv_choose_from_album = 2131364555;

    public static final int tv_cityinfo = 2131364556;

    public static final int tv_clear = 2131364557;

    public static final int tv_close = 2131364560;

    public static final int tv_cod_amount;

    public static final int tv_cod_amount_hint = 2131364568;

    public static final int tv_cod_amount_info = 2131364569;

    public static final int tv_cod_changed;

    public static final int tv_cod_tag;

    /**
     * tv_code1 through tv_code6 hold six consecutive values, 2131364577 through 2131364582, so
     * tv_code1 + 5 equals tv_code6 here. Nothing in the class enforces that spacing, so refer to
     * each one by name rather than computing one from another.
     */
    public static final int tv_code1 = 2131364577;

    public static final int tv_code2 = 2131364578;

    public static final int tv_code3 = 2131364579;

    public static final int tv_code4 = 2131364580;

    public static final int tv_code5 = 2131364581;

    public static final int tv_code6 = 2131364582;

    public static final int tv_collection_method;

    public static final int tv_collection_method_content = 2131364585;

    public static final int tv_collection_method_hint = 2131364586;

    public static final int tv_collection_option = 2131364587;

    public static final int tv_combined_tip = 2131364589;

    public static final int tv_compare_address;

    public static final int tv_compare_location = 2131364591;

    public static final int tv_compensation = 2131364592;

    public static final int tv_compensation_hint = 2131364593;

    public static final int tv_complete_time = 2131364595;

    public static final int tv_complete_time_hint = 2131364596;

    public static final int tv_confirm;

    public static final int tv_confirm_month = 2131364605;

    public static final int tv_contact = 2131364609;

    public static final int tv_contact_hint = 2131364610;

    public static final int tv_contact_receiver;

    public static final int tv_contact_us = 2131364614;

    public static final int tv_contactless_delivery = 2131364615;

    public static final int tv_content;

    public static final int tv_content0;

    public static final int tv_content1;

    public static final int tv_content2;

    public static final int tv_content3;

    public static final int tv_content_count;

    public static final int tv_content_cpf;

    public static final int tv_content_label = 2131364631;

    public static final int tv_continue_retrieval;

    public static final int tv_count_unit;

    public static final int tv_country = 2131364645;

    public static final int tv_counts;

    public static final int tv_cpf_info = 2131364649;

    public static final int tv_cpf_info_required_mark = 2131364650;

    public static final int tv_create_group;

    public static final int tv_create_group_hint = 2131364652;

    public static final int tv_create_new_group;

    public static final int tv_csv_flash_tip = 2131364658;

    public static final int tv_current_month = 2131364660;

    public static final int tv_current_num = 2131364661;

    /**
     * tv_cursor1 through tv_cursor6 are likewise consecutive here, 2131364663 through 2131364668.
     * They sit beside the tv_code fields in name but not in value. tv_cursor1 - tv_code1 is 86, so
     * an offset between the two groups cannot be counted on either.
     */
    public static final int tv_cursor1 = 2131364663;

    public static final int tv_cursor2 = 2131364664;

    public static final int tv_cursor3 = 2131364665;

    public static final int tv_cursor4 = 2131364666;

    public static final int tv_cursor5 = 2131364667;

    public static final int tv_cursor6 = 2131364668;

    public static final int tv_data_type_wlan;

    public static final int tv_data_type_wlan_and_cellular;

    public static final int tv_date = 2131364675;

    public static final int tv_date_picker_title = 2131364676;

    public static final int tv_day = 2131364680;

    public static final int tv_delete;

    public static final int tv_delivered;

    public static final int tv_delivered_amount = 2131364687;

    public static final int tv_delivered_amount_hint = 2131364688;

    public static final int tv_delivered_cod_amount = 2131364689;

    public static final int tv_delivered_cod_amount_hint = 2131364690;

    public static final int tv_delivered_cod_order = 2131364691;

    public static final int tv_delivered_cod_order_hint = 2131364692;

    public static final int tv_delivered_count;

    public static final int tv_delivered_desc;

    public static final int tv_delivered_header;

    public static final int tv_delivered_orders = 2131364696;

    public static final int tv_delivery_common_label;

    public static final int tv_delivery_di_label;

    public static final int tv_delivery_instruction;

    public static final int tv_delivery_proof_hint = 2131364707;

    public static final int tv_delivery_sequence_toast = 2131364708;

    public static final int tv_delivery_time;

    public static final int tv_delivery_title;

    public static final int tv_delivery_urgent_label;

    public static final int tv_delivery_window;

    public static final int tv_desc = 2131364713;

    public static final int tv_desc1 = 2131364714;

    public static final int tv_description = 2131364715;

    public static final int tv_detail = 2131364716;

    public static final int tv_di_contact_tag;

    public static final int tv_di_receive_tag;

    public static final int tv_diagnostics = 2131364719;

    public static final int tv_dimen_hint = 2131364720;

    public static final int tv_dimen_label = 2131364721;

    public static final int tv_display_in_map = 2131364724;

    public static final int tv_distance = 2131364725;

    public static final int tv_district;

    public static final int tv_districtinfo = 2131364729;

    public static final int tv_doc_number_content;

    public static final int tv_doc_number_title = 2131364731;

    public static final int tv_doc_type_content;

    public static final int tv_doc_type_title = 2131364733;

    public static final int tv_door_tag;

    public static final int tv_dot_count = 2131364738;

    public static final int tv_downgrade = 2131364739;

    public static final int tv_download_large = 2131364740;

    public static final int tv_download_process = 2131364741;

    public static final int tv_driver;

    public static final int tv_driver_info;

    public static final int tv_driver_name;

    public static final int tv_driver_type = 2131364753;

    public static final int tv_driverinfo = 2131364754;

    public static final int tv_dropdown_button = 2131364756;

    public static final int tv_edit_helper = 2131364764;

    public static final int tv_edit_hint = 2131364765;

    public static final int tv_edit_prefix = 2131364766;

    public static final int tv_edit_video;

    public static final int tv_empty;

    public static final int tv_empty_page_change_to_order_list = 2131364773;

    public static final int tv_empty_tip = 2131364774;

    public static final int tv_enable_floating = 2131364776;

    public static final int tv_end_date = 2131364777;

    public static final int tv_enter_verify_code_hint = 2131364780;

    public static final int tv_error = 2131364781;

    public static final int tv_error_message = 2131364782;

    public static final int tv_error_tip;

    public static final int tv_expire_time = 2131364791;

    public static final int tv_expire_time_hint = 2131364792;

    /**
     * This field and the error fields above it keep the alphabetical rise: tv_error is 2131364781,
     * tv_error_message is 2131364782 and tv_fail_reason is 2131364797.
     */
    public static final int tv_fail_reason = 2131364797;

    public static final int tv_fake_gps = 2131364802;

    public static final int tv_feeder_title;

    public static final int tv_fifth_content;

    public static final int tv_fifth_title;

    public static final int tv_file_info = 2131364810;

    public static final int tv_file_name = 2131364811;

    public static final int tv_file_size = 2131364812;

    public static final int tv_file_status = 2131364813;

    public static final int tv_finish_scan;

    public static final int tv_finish_scan_bottom_sheet = 2131364815;

    public static final int tv_finish_scanning;

    public static final int tv_first_content;

    public static final int tv_first_red_dot = 2131364820;

    public static final int tv_first_title;

    public static final int tv_flash_tip = 2131364823;

    public static final int tv_flash_tip_bottom_sheet = 2131364824;

    public static final int tv_float_address;

    public static final int tv_floating_info = 2131364826;

    public static final int tv_forgot_contact_us = 2131364827;

    public static final int tv_forgot_pin = 2131364828;

    public static final int tv_forgot_pw = 2131364830;

    public static final int tv_forgot_pwd = 2131364831;

    public static final int tv_forth_content;

    public static final int tv_forth_title;

    public static final int tv_forward_order;

    public static final int tv_forward_order_hint = 2131364836;

    public static final int tv_fte_hint = 2131364838;

    public static final int tv_geoinfo = 2131364842;

    public static final int tv_gms_info = 2131364844;

    public static final int tv_go_pin;

    public static final int tv_got_it = 2131364847;

    public static final int tv_gps_info = 2131364848;

    public static final int tv_grab_transfer_request_status;

    public static final int tv_group_below_tips;

    public static final int tv_group_name;

    public static final int tv_group_order_quantity;

    public static final int tv_group_scan_hint;

    public static final int tv_guide_content = 2131364858;

    public static final int tv_guide_title = 2131364859;

    public static final int tv_guideline_content = 2131364860;

    public static final int tv_guideline_title = 2131364861;

    public static final int tv_handover_time;

    public static final int tv_heat_map = 2131364886;

    public static final int tv_high_value_hint;

    public static final int tv_high_value_tag;

    public static final int tv_hint;

    public static final int tv_hint_go_pin;

    public static final int tv_hint_task = 2131364898;

    public static final int tv_hint_total = 2131364899;

    public static final int tv_hub = 2131364900;

    public static final int tv_hub_name;

    public static final int tv_ignore = 2131364902;

    public static final int tv_important_tag = 2131364903;

    public static final int tv_improve_accuracy_tip = 2131364904;

    public static final int tv_incentive = 2131364907;

    public static final int tv_incentive_audit_entrance = 2131364908;

    public static final int tv_incentive_tip = 2131364910;

    public static final int tv_index;

    public static final int tv_inner_gps_info = 2131364917;

    public static final int tv_input_code = 2131364918;

    public static final int tv_input_cpf_error = 2131364919;

    public static final int tv_input_helper = 2131364920;

    public static final int tv_input_hint;

    public static final int tv_input_hint1 = 2131364922;

    public static final int tv_input_hint2 = 2131364923;

    public static final int tv_input_otp_error = 2131364924;

    public static final int tv_input_progress = 2131364925;

    public static final int tv_instruction = 2131364926;

    public static final int tv_invalid_pin = 2131364931;

    public static final int tv_invalid_pin_hint = 2131364932;

    public static final int tv_invalid_pin_title;

    public static final int tv_issue_order_number = 2131364934;

    public static final int tv_issue_ticket_number = 2131364938;

    public static final int tv_issue_ticket_submit_time = 2131364939;

    public static final int tv_issue_ticket_type = 2131364940;

    public static final int tv_issue_type = 2131364941;

    public static final int tv_item;

    public static final int tv_label = 2131364945;

    public static final int tv_last_location = 2131364948;

    public static final int tv_last_location_hint = 2131364949;

    public static final int tv_last_location_time = 2131364950;

    public static final int tv_lat_hint = 2131364953;

    public static final int tv_left = 2131364973;

    public static final int tv_lh_to_id = 2131364975;

    public static final int tv_limit_hint;

    public static final int tv_list_title;

    public static final int tv_lm_guide_description = 2131364980;

    public static final int tv_lm_tour_guide_title = 2131364981;

    public static final int tv_lng_hint = 2131364982;

    public static final int tv_load_number = 2131364984;

    public static final int tv_loading = 2131364989;

    public static final int tv_loading_info = 2131364991;

    public static final int tv_locker_address;

    public static final int tv_locker_issue;

    public static final int tv_locker_issue_desc;

    public static final int tv_locker_name;

    public static final int tv_locker_number = 2131364996;

    public static final int tv_locker_process_tips;

    public static final int tv_locker_tag;

    public static final int tv_log_in = 2131364999;

    public static final int tv_login_guide;

    public static final int tv_mass_delivery;

    public static final int tv_message;

    public static final int tv_message_title;

    /**
     * The rising order holds across the alphabet. tv_log_in is 2131364999 and tv_month is
     * 2131365016, so these values now carry one more decimal digit than those near the top. Code
     * that formats or parses them should not assume a fixed width.
     */
    public static final int tv_month = 2131365016;

    public static final int tv_more_tip = 2131365019;

    public static final int tv_more_video = 2131365020;

    public static final int tv_move_order_in;

    public static final int tv_move_orders;

    public static final int tv_move_orders_in;

    public static final int tv_msg;

    public static final int tv_msg1 = 2131365026;

    public static final int tv_msg2;

    public static final int tv_multiple_scan_info = 2131365029;

    public static final int tv_name;

    public static final int tv_name_issue = 2131365033;

    public static final int tv_name_required_mark = 2131365034;

    public static final int tv_name_tip = 2131365035;

    public static final int tv_navigate;

    public static final int tv_negative;

    public static final int tv_network_diagnosis_hint = 2131365040;

    public static final int tv_network_info = 2131365041;

    public static final int tv_new_compensation = 2131365043;

    public static final int tv_new_order = 2131365044;

    public static final int tv_next;

    public static final int tv_nmid_hint = 2131365047;

    public static final int tv_nmid_num = 2131365048;

    public static final int tv_no_app_available = 2131365049;

    public static final int tv_no_awb_hint;

    public static final int tv_no_balance = 2131365051;

    public static final int tv_no_network_hint;

    public static final int tv_no_ros_reason = 2131365054;

    public static final int tv_noti_hint = 2131365059;

    public static final int tv_num;

    public static final int tv_number = 2131365063;

    public static final int tv_number_of_order_hint = 2131365064;

    public static final int tv_offline_mode_description = 2131365066;

    public static final int tv_offline_mode_tips = 2131365067;

    public static final int tv_offline_mode_title = 2131365068;

    public static final int tv_offline_quick_pickup_hint = 2131365069;

    public static final int tv_ok = 2131365070;

    public static final int tv_old_compensation = 2131365072;

    public static final int tv_on_hold__desc;

    public static final int tv_on_hold_count;

    public static final int tv_on_hold_header;

    public static final int tv_on_hold_reason = 2131365078;

    public static final int tv_onhold_reason;

    public static final int tv_online_with_offline_data_tips = 2131365088;

    public static final int tv_open_gps = 2131365090;

    public static final int tv_operator;

    public static final int tv_operator_hint = 2131365094;

    public static final int tv_option_msg;

    public static final int tv_order_amount;

    public static final int tv_order_amount_detail = 2131365100;

    public static final int tv_order_amount_type;

    public static final int tv_order_asf_amount;

    public static final int tv_order_cod_amount;

    public static final int tv_order_completed = 2131365104;

    public static final int tv_order_count;

    public static final int tv_order_count_title = 2131365106;

    public static final int tv_order_desc;

    public static final int tv_order_id;

    public static final int tv_order_info_label = 2131365114;

    public static final int tv_order_info_tips;

    public static final int tv_order_list_title;

    public static final int tv_order_num;

    public static final int tv_order_number;

    public static final int tv_order_operation_time;

    public static final int tv_order_quantity = 2131365125;

    public static final int tv_order_quantity_hint = 2131365126;

    public static final int tv_order_receiver;

    public static final int tv_order_rsf_amount;

    public static final int tv_order_sn = 2131365129;

    public static final int tv_order_state = 2131365130;

    public static final int tv_order_state_hint = 2131365131;

    public static final int tv_order_status;

    public static final int tv_order_tag;

    public static final int tv_order_tips;

    public static final int tv_order_total_amount;

    public static final int tv_order_total_amount_tip;

    public static final int tv_order_type;

    public static final int tv_order_uploading_tip;

    public static final int tv_other_driver_groups;

    public static final int tv_otp_info = 2131365147;

    public static final int tv_otp_info_required_mark = 2131365148;

    public static final int tv_outer_change_to_order_list = 2131365149;

    public static final int tv_paid_tag;

    public static final int tv_parcel_dimension = 2131365153;

    public static final int tv_parcel_dimension_hint = 2131365154;

    public static final int tv_parcel_info = 2131365155;

    public static final int tv_parcel_weight = 2131365161;

    public static final int tv_parcel_weight_hint = 2131365162;

    public static final int tv_pay_time;

    public static final int tv_payment_amount;

    public static final int tv_payment_description = 2131365167;

    public static final int tv_payment_description_hint = 2131365168;

    public static final int tv_payment_hint = 2131365169;

    public static final int tv_payment_receive_desc;

    public static final int tv_payment_receive_hint;

    public static final int tv_payment_unit;

    public static final int tv_pending_amount = 2131365177;

    public static final int tv_pending_amount_hint = 2131365178;

    public static final int tv_pending_delivery_count;

    public static final int tv_pending_delivery_desc;

    public static final int tv_pending_locker_tips;

    public static final int tv_pending_order_amount = 2131365184;

    public static final int tv_pending_retrieval_count;

    public static final int tv_pending_retrieval_desc;

    public static final int tv_personal_status = 2131365193;

    public static final int tv_pfb_name = 2131365194;

    public static final int tv_pfb_setting = 2131365195;

    public static final int tv_phone;

    public static final int tv_phone_number;

    public static final int tv_photo_area_required_title = 2131365199;

    public static final int tv_photo_count = 2131365200;

    public static final int tv_photo_reception_area_required_mark = 2131365204;

    public static final int tv_photo_required_mark = 2131365205;

    public static final int tv_photo_required_title = 2131365206;

    public static final int tv_photo_title;

    public static final int tv_picked_up_confirm = 2131365211;

    public static final int tv_picked_up_navigate = 2131365215;

    public static final int tv_picked_up_status = 2131365217;

    public static final int tv_pickup_guide_description = 2131365227;

    public static final int tv_pickup_tag = 2131365232;

    public static final int tv_pickup_task_id = 2131365234;

    /**
     * The last assigned value is 2131365237. An entry added after it keeps the ascending order
     * only if it also sorts after tv_pickup_tour_guide_title and gets a larger value.
     */
    public static final int tv_pickup_tour_guide_title = 2131365237;
}

package com.dalveren.sc.leave;

/**
 * String resource identifiers.
 */
public final class StringResourceIds {
    /**
     * Each value is a static final int set from a constant, so javac copies the number itself into
     * every class that reads it. A class compiled against an older value keeps that older number
     * until it is recompiled as well. Because they are compile-time constants, these fields can
     * also serve as case labels in a switch.
     */
    public final static int RNTRC=0x7f110000;
    /**
     * The values rise strictly in the order the names are listed, and no two names share a number.
     * All of them share the upper half 0x7f11, so only the low 16 bits tell two entries apart.
     * Here, for example, 0x7f110001 differs from the entry above only in its last bit.
     */
    public final static int _0_500=0x7f110001;
    public final static int abc_action_bar_home_description=0x7f110002;
    public final static int abc_action_bar_up_description=0x7f110003;
    public final static int abc_action_menu_overflow_description=0x7f110004;
    public final static int abc_action_mode_done=0x7f110005;
    public final static int abc_activity_chooser_view_see_all=0x7f110006;
    public final static int abc_activitychooserview_choose_application=0x7f110007;
    public final static int abc_capital_off=0x7f110008;
    public final static int abc_capital_on=0x7f110009;
    public final static int abc_menu_alt_shortcut_label=0x7f11000a;
    public final static int abc_menu_ctrl_shortcut_label=0x7f11000b;
    public final static int abc_menu_delete_shortcut_label=0x7f11000c;
    public final static int abc_menu_enter_shortcut_label=0x7f11000d;
    public final static int abc_menu_function_shortcut_label=0x7f11000e;
    public final static int abc_menu_meta_shortcut_label=0x7f11000f;
    public final static int abc_menu_shift_shortcut_label=0x7f110010;
    public final static int abc_menu_space_shortcut_label=0x7f110011;
    public final static int abc_menu_sym_shortcut_label=0x7f110012;
    public final static int abc_prepend_shortcut_label=0x7f110013;
    public final static int abc_search_hint=0x7f110014;
    public final static int abc_searchview_description_clear=0x7f110015;
    public final static int abc_searchview_description_query=0x7f110016;
    public final static int abc_searchview_description_search=0x7f110017;
    public final static int abc_searchview_description_submit=0x7f110018;
    public final static int abc_searchview_description_voice=0x7f110019;
    public final static int abc_shareactionprovider_share_with=0x7f11001a;
    public final static int abc_shareactionprovider_share_with_application=0x7f11001b;
    public final static int abc_toolbar_collapse_description=0x7f11001c;
    public final static int abnormal_location=0x7f11001d;
    public final static int accept=0x7f11001e;
    public final static int accept_contract=0x7f11001f;
    /**
     * The sequence skips 0x7f110020 here: accept_contract is 0x7f11001f and accept_pickup_task is
     * 0x7f110021. Code must not reach a neighbouring entry by adding or subtracting 1 from an id.
     */
    public final static int accept_pickup_task=0x7f110021;
    public final static int accept_task=0x7f110022;
    public final static int account=0x7f110023;
    public final static int account_attribute_change=0x7f110024;
    public final static int account_banned=0x7f110025;
    public final static int account_deleted=0x7f110026;
    public final static int account_format_enter_verify_code=0x7f110027;
    public final static int account_format_wait_to_resend=0x7f110028;
    public final static int account_hint_change_default_password=0x7f110029;
    public final static int account_hint_enter_phone_number=0x7f11002a;
    public final static int account_hint_password_rule=0x7f11002b;
    public final static int account_hint_reset_password=0x7f11002c;
    public final static int account_kickoff_dialog_message=0x7f11002d;
    public final static int account_msg_auto_logout=0x7f11002e;
    public final static int account_msg_change_password_success=0x7f11002f;
    public final static int account_msg_contact_us=0x7f110030;
    public final static int account_msg_input_new_password=0x7f110031;
    public final static int account_msg_input_new_password_again=0x7f110032;
    public final static int account_msg_input_original_password=0x7f110033;
    public final static int account_msg_password_not_match=0x7f110034;
    public final static int account_msg_set_up_password=0x7f110035;
    public final static int account_msg_success_change_password=0x7f110036;
    public final static int account_msg_weak_password=0x7f110037;
    public final static int account_multiple_device_login=0x7f110038;
    public final static int account_name=0x7f110039;
    /**
     * 0x7f11003a is skipped between account_name (0x7f110039) and account_number (0x7f11003b).
     */
    public final static int account_number=0x7f11003b;
    public final static int account_refresh_login_message=0x7f11003c;
    public final static int account_session_expiry=0x7f11003d;
    public final static int account_title_enter_phone_number=0x7f11003e;
    public final static int account_title_enter_verify_code=0x7f11003f;
    public final static int account_title_phone_number=0x7f110040;
    public final static int account_title_reset_password=0x7f110041;
    public final static int acknowledge=0x7f110042;
    public final static int acknowledged=0x7f110043;
    public final static int action_cancel=0x7f110044;
    public final static int action_change_phone_number=0x7f110045;
    public final static int action_continue_return=0x7f110046;
    public final static int action_deliver=0x7f110047;
    public final static int action_done=0x7f110048;
    public final static int action_go_to_settings=0x7f110049;
    public final static int action_log_in=0x7f11004a;
    public final static int action_manual_input=0x7f11004b;
    public final static int action_on_hold=0x7f11004c;
    public final static int action_pickup=0x7f11004d;
    public final static int action_pickup_fail=0x7f11004e;
    public final static int action_re_return=0x7f11004f;
    public final static int action_redeliver=0x7f110050;
    public final static int action_resend=0x7f110051;
    public final static int action_resend_code=0x7f110052;
    public final static int action_return=0x7f110053;
    public final static int action_send=0x7f110054;
    public final static int activity_manual_input=0x7f110055;
    public final static int actual_pay=0x7f110056;
    public final static int add_delivery_orders=0x7f110057;
    public final static int add_issue_detail=0x7f110058;
    public final static int add_issue_ticket_time_hint=0x7f110059;
    public final static int add_new=0x7f11005a;
    public final static int add_now=0x7f11005b;
    public final static int add_order_success=0x7f11005c;
    public final static int add_orders=0x7f11005d;
    public final static int add_parcel=0x7f11005e;
    public final static int add_remark=0x7f11005f;
    public final static int add_remark_desc=0x7f110060;
    public final static int add_remark_hint=0x7f110061;
    public final static int add_to_todo_list=0x7f110062;
    public final static int add_transfer_parcel=0x7f110063;
    public final static int address_level_area=0x7f110064;
    public final static int address_level_building=0x7f110065;
    public final static int address_level_city=0x7f110066;
    public final static int address_level_district=0x7f110067;
    public final static int address_level_postcode=0x7f110068;
    public final static int address_level_province=0x7f110069;
    public final static int address_level_state=0x7f11006a;
    public final static int address_level_street=0x7f11006b;
    public final static int address_level_sub_district=0x7f11006c;
    public final static int address_need_stand=0x7f11006d;
    /**
     * Two values, 0x7f11006e and 0x7f11006f, are skipped between address_need_stand (0x7f11006d)
     * and adjustment (0x7f110070).
     */
    public final static int adjustment=0x7f110070;
    public final static int agreement_of_navigate_to_google_map=0x7f110071;
    public final static int album=0x7f110072;
    public final static int album_compress_error_toast_tip=0x7f110073;
    public final static int alert=0x7f110074;
    public final static int all=0x7f110075;
    public final static int all_functions=0x7f110076;
    public final static int all_order_type=0x7f110077;
    public final static int all_order_uploaded=0x7f110078;
    public final static int all_seller_tier=0x7f110079;
    public final static int all_status=0x7f11007a;
    public final static int all_tag=0x7f11007b;
    public final static int all_trips=0x7f11007c;
    public final static int all_ward=0x7f11007d;
    public final static int all_weight_range=0x7f11007e;
    public final static int allow_pn_window=0x7f11007f;
    public final static int already_paid_hint=0x7f110080;
    public final static int amount=0x7f110081;
    public final static int amount_collection=0x7f110082;
    public final static int amount_receivable=0x7f110083;
    public final static int amount_receivable_detail=0x7f110084;
    public final static int androidx_startup=0x7f110085;
    public final static int announcement=0x7f110086;
    public final static int app_description=0x7f110087;
    public final static int app_display_day_sp_operating_hours_closed=0x7f110088;
    public final static int app_display_sp_operating_apr=0x7f110089;
    public final static int app_display_sp_operating_aug=0x7f11008a;
    public final static int app_display_sp_operating_dec=0x7f11008b;
    public final static int app_display_sp_operating_feb=0x7f11008c;
    public final static int app_display_sp_operating_hours_closed=0x7f11008d;
    public final static int app_display_sp_operating_hours_open=0x7f11008e;
    public final static int app_display_sp_operating_hours_title=0x7f11008f;
    public final static int app_display_sp_operating_jan=0x7f110090;
    public final static int app_display_sp_operating_jul=0x7f110091;
    public final static int app_display_sp_operating_jun=0x7f110092;
    public final static int app_display_sp_operating_mar=0x7f110093;
    public final static int app_display_sp_operating_may=0x7f110094;
    public final static int app_display_sp_operating_nov=0x7f110095;
    public final static int app_display_sp_operating_oct=0x7f110096;
    public final static int app_display_sp_operating_sep=0x7f110097;
    public final static int app_name=0x7f110098;
    public final static int app_name_slps_driver=0x7f110099;
    public final static int app_name_tally_driver=0x7f11009a;
    public final static int appbar_scrolling_view_behavior=0x7f11009b;
    public final static int application_name=0x7f11009c;
    public final static int approve=0x7f11009d;
    public final static int approved=0x7f11009e;
    public final static int arrive=0x7f11009f;
    public final static int arrive_label=0x7f1100a0;
    public final static int arrive_time=0x7f1100a1;
    public final static int arrive_to_scan=0x7f1100a2;
    public final static int arrived=0x7f1100a3;
    public final static int asf=0x7f1100a4;
    public final static int asf_already_paid_hint=0x7f1100a5;
    public final static int asf_amount=0x7f1100a6;
    public final static int asf_cod_payment_hint=0x7f1100a7;
    public final static int asf_collection_method=0x7f1100a8;
    public final static int asf_payment_need_payment_content=0x7f1100a9;
    public final static int asf_payment_need_payment_title=0x7f1100aa;
    public final static int asf_payment_task_info_content=0x7f1100ab;
    public final static int asf_payment_task_info_title=0x7f1100ac;
    public final static int asf_settlement=0x7f1100ad;
    public final static int asf_settlement_canceled=0x7f1100ae;
    public final static int asf_settlement_confirm_cancel=0x7f1100af;
    public final static int asf_settlement_fail=0x7f1100b0;
    public final static int asf_settlement_in_progress=0x7f1100b1;
    public final static int asf_settlement_success=0x7f1100b2;
    public final static int asf_shipping_fee_payment=0x7f1100b3;
    public final static int asf_switch_to_cash_content=0x7f1100b4;
    public final static int asf_ticket_different_stations=0x7f1100b5;
    public final static int asf_transaction_id=0x7f1100b6;
    public final static int asf_transaction_time=0x7f1100b7;
    public final static int assigned=0x7f1100b8;
    /**
     * 0x7f1100b9 is skipped between assigned (0x7f1100b8) and assigned_orders (0x7f1100ba).
     */
    public final static int assigned_orders=0x7f1100ba;
    public final static int assigned_to=0x7f1100bb;
    public final static int assignment_task=0x7f1100bc;
    public final static int attachment=0x7f1100bd;
    /**
     * 0x7f1100be and 0x7f1100bf are skipped between attachment (0x7f1100bd) and auth_error
     * (0x7f1100c0).
     */
    public final static int auth_error=0x7f1100c0;
    public final static int auto=0x7f1100c1;
    public final static int available_location_tip=0x7f1100c2;
    public final static int available_time=0x7f1100c3;
    public final static int awb_not_match_hint=0x7f1100c4;
    public final static int back_pickup_list=0x7f1100c5;
    public final static int back_to_account=0x7f1100c6;
    public final static int back_to_details=0x7f1100c7;
    public final static int back_to_handover=0x7f1100c8;
    public final static int back_to_job_list=0x7f1100c9;
    public final static int back_to_list=0x7f1100ca;
    public final static int back_to_login=0x7f1100cb;
    public final static int back_to_my_notification=0x7f1100cc;
    public final static int back_to_pending_task=0x7f1100cd;
    public final static int back_to_pickingup_list=0x7f1100ce;
    public final static int back_to_scan=0x7f1100cf;
    public final static int back_to_to_do_task=0x7f1100d0;
    public final static int back_to_to_pick_task=0x7f1100d1;
    public final static int back_to_todo_list=0x7f1100d2;
    public final static int bank_account_name=0x7f1100d3;
    public final static int bank_name=0x7f1100d4;
    public final static int bank_name_bca=0x7f1100d5;
    public final static int bank_name_bca_brief=0x7f1100d6;
    public final static int bank_name_bri_brief=0x7f1100d7;
    public final static int bank_name_mandiri_brief=0x7f1100d8;
    public final static int bank_name_seabank_brief=0x7f1100d9;
    public final static int bank_name_uob_brief=0x7f1100da;
    public final static int bank_transfer=0x7f1100db;
    public final static int bank_transfer_photo=0x7f1100dc;
    public final static int base_address_type=0x7f1100dd;
    public final static int base_apply=0x7f1100de;
    public final static int base_days=0x7f1100df;
    public final static int base_default_station=0x7f1100e0;
    public final static int base_format_onhold_order_success=0x7f1100e1;
    public final static int base_format_parcel_scanned_age=0x7f1100e2;
    public final static int base_format_parcel_scanned_at=0x7f1100e3;
    public final static int base_go_to_detail=0x7f1100e4;
    public final static int base_hint_select_parcel_size=0x7f1100e5;
    public final static int base_hours=0x7f1100e6;
    public final static int base_mins=0x7f1100e7;
    public final static int base_msg_all_orders_in_task_processed=0x7f1100e8;
    public final static int base_msg_all_orders_processed=0x7f1100e9;
    public final static int base_msg_error_address=0x7f1100ea;
    public final static int base_msg_external_device_is_wrong=0x7f1100eb;
    public final static int base_msg_finish_scanning_and_back=0x7f1100ec;
    public final static int base_msg_finish_task_tip=0x7f1100ed;
    public final static int base_msg_invalid_phone_number=0x7f1100ee;
    public final static int base_msg_invalid_pickup_order=0x7f1100ef;
    public final static int base_msg_invalid_pickup_order_status=0x7f1100f0;
    public final static int base_msg_last_time_exception=0x7f1100f1;
    public final static int base_msg_load_failed_click=0x7f1100f2;
    public final static int base_msg_network_error_click=0x7f1100f3;
    public final static int base_msg_no_data_click=0x7f1100f4;
    public final static int base_msg_no_external_device_to_scan=0x7f1100f5;
    public final static int base_msg_no_pending_orders=0x7f1100f6;
    public final static int base_msg_order_onhold_reason_submit_completed=0x7f1100f7;
    public final static int base_msg_permission_granted_try_again=0x7f1100f8;
    public final static int base_msg_refresh=0x7f1100f9;
    public final static int base_msg_task_onhold_reason_submit_completed=0x7f1100fa;
    public final static int base_msg_traffic_limit=0x7f1100fb;
    public final static int base_no_more_parcel=0x7f1100fc;
    public final static int base_order_on_hold=0x7f1100fd;
    public final static int base_order_on_hold_reason=0x7f1100fe;
    public final static int base_orders=0x7f1100ff;
    public final static int base_parcel_size=0x7f110100;
    public final static int base_scan_by_phone=0x7f110101;
    public final static int base_select_parcel_size=0x7f110102;
    public final static int base_stop=0x7f110103;
    public final static int base_stop_orders=0x7f110104;
    public final static int base_suffix_order=0x7f110105;
    public final static int base_suffix_task=0x7f110106;
    public final static int base_task_on_hold=0x7f110107;
    public final static int base_task_on_hold_reason=0x7f110108;
    public final static int base_title_advance_payment=0x7f110109;
    public final static int base_title_allowance=0x7f11010a;
    public final static int base_title_allowance_points=0x7f11010b;
    public final static int base_title_attendance_allowance=0x7f11010c;
    public final static int base_title_attendance_allowance_points=0x7f11010d;
    public final static int base_title_bonus=0x7f11010e;
    public final static int base_title_bonus_points=0x7f11010f;
    public final static int base_title_covid_center=0x7f110110;
    public final static int base_title_help_center=0x7f110111;
    public final static int base_title_incentive=0x7f110112;
    public final static int base_title_incentive_points=0x7f110113;
    public final static int base_title_incentives_detail=0x7f110114;
    public final static int base_title_my=0x7f110115;
    public final static int base_title_overall=0x7f110116;
    public final static int base_title_p2p=0x7f110117;
    public final static int base_title_payment_shortage_advance_payment=0x7f110118;
    public final static int base_title_pending_order=0x7f110119;
    public final static int base_title_points_detail=0x7f11011a;
    public final static int base_title_refund_excess_advance_payment=0x7f11011b;
    public final static int base_title_submit_result=0x7f11011c;
    public final static int base_title_sum=0x7f11011d;
    public final static int base_unit_day=0x7f11011e;
    public final static int base_unit_days=0x7f11011f;
    public final static int base_unit_hour=0x7f110120;
    public final static int base_unit_hours=0x7f110121;
    public final static int base_unit_minute=0x7f110122;
    public final static int base_unit_minutes=0x7f110123;
    /**
     * This is the widest skip in the list. base_unit_minutes is 0x7f110123 and this entry is
     * 0x7f11012f, so 0x7f110124 through 0x7f11012e (11 values) belong to no name here. Any loop or
     * lookup that walks ids as a dense range will hit numbers with no matching field.
     */
    public final static int both_front_rear_camera_unavailable=0x7f11012f;
    public final static int bottom_sheet_behavior=0x7f110130;
    public final static int bottomsheet_action_expand_halfway=0x7f110131;
    public final static int brazil=0x7f110132;
    /**
     * 0x7f110133 is skipped between brazil (0x7f110132) and brvah_app_name (0x7f110134).
     */
    public final static int brvah_app_name=0x7f110134;
    public final static int brvah_load_end=0x7f110135;
    public final static int brvah_load_failed=0x7f110136;
    public final static int brvah_loading=0x7f110137;
    public final static int btn_handover_process=0x7f110138;
    public final static int buyer=0x7f110139;
    public final static int buyer_address=0x7f11013a;
    public final static int buyer_address_text=0x7f11013b;
    public final static int buyer_information=0x7f11013c;
    public final static int buyer_location=0x7f11013d;
    public final static int buyer_name=0x7f11013e;
    public final static int buyer_name_text=0x7f11013f;
    public final static int buyer_phone=0x7f110140;
    public final static int buyer_phone_text=0x7f110141;
    public final static int call=0x7f110142;
    public final static int camera=0x7f110143;
    public final static int cameraview_default_autofocus_marker=0x7f110144;
    public final static int cameraview_filter_autofix=0x7f110145;
    public final static int cameraview_filter_black_and_white=0x7f110146;
    public final static int cameraview_filter_brightness=0x7f110147;
    public final static int cameraview_filter_contrast=0x7f110148;
    public final static int cameraview_filter_cross_process=0x7f110149;
    public final static int cameraview_filter_documentary=0x7f11014a;
    public final static int cameraview_filter_duotone=0x7f11014b;
    public final static int cameraview_filter_fill_light=0x7f11014c;
    public final static int cameraview_filter_gamma=0x7f11014d;
    public final static int cameraview_filter_grain=0x7f11014e;
    public final static int cameraview_filter_grayscale=0x7f11014f;
    public final static int cameraview_filter_hue=0x7f110150;
    public final static int cameraview_filter_invert_colors=0x7f110151;
    public final static int cameraview_filter_lomoish=0x7f110152;
    public final static int cameraview_filter_none=0x7f110153;
    public final static int cameraview_filter_posterize=0x7f110154;
    public final static int cameraview_filter_saturation=0x7f110155;
    public final static int cameraview_filter_sepia=0x7f110156;
    public final static int cameraview_filter_sharpness=0x7f110157;
    public final static int cameraview_filter_temperature=0x7f110158;
    public final static int cameraview_filter_tint=0x7f110159;
    public final static int cameraview_filter_vignette=0x7f11015a;
    public final static int can_only_scan_on_hold_status_return_orders=0x7f11015b;
    public final static int can_only_scan_on_hold_status_return_orders_of_this_address=0x7f11015c;
    public final static int can_only_scan_pending_accepted_return_orders=0x7f11015d;
    public final static int can_only_transfer_x_cross_group_orders_once=0x7f11015e;
    public final static int cancel;
    public final static int cancel_parcel_transfer=0x7f110160;
    public final static int cancel_success=0x7f110161;
    public final static int cancel_transfer=0x7f110162;
    public final static int cancelled=0x7f110163;
    public final static int capacity=0x7f110164;
    /**
     * 0x7f110165 and 0x7f110166 are skipped between capacity (0x7f110164) and change (0x7f110167).
     */
    public final static int change=0x7f110167;
    public final static int change_language=0x7f110168;
    public final static int change_mode=0x7f110169;
    public final static int change_password=0x7f11016a;
    public final static int change_photo=0x7f11016b;
    public final static int change_uat_version=0x7f11016c;
    public final static int change_uat_version_dialog_message=0x7f11016d;
    public final static int change_uat_version_dialog_title=0x7f11016e;
    public final static int channel=0x7f11016f;
    public final static int character_counter_content_description=0x7f110170;
    public final static int character_counter_overflowed_content_description=0x7f110171;
    public final static int character_counter_pattern=0x7f110172;
    public final static int chargeable_weight=0x7f110173;
    public final static int chat=0x7f110174;
    public final static int chat_call_buyer=0x7f110175;
    public final static int chat_call_merchant=0x7f110176;
    public final static int chat_copy_text_toast=0x7f110177;
    public final static int chat_end=0x7f110178;
    public final static int chat_fallback_btn=0x7f110179;
    public final static int chat_fallback_btn_wa=0x7f11017a;
    public final static int chat_fallback_title=0x7f11017b;
    public final static int chat_fallback_title_wa=0x7f11017c;
    public final static int chat_head_title=0x7f11017d;
    public final static int chat_hide_chat_box_read_only_tip=0x7f11017e;
    public final static int chat_hint=0x7f11017f;
    public final static int chat_hint_call=0x7f110180;
    public final static int chat_hint_call_message=0x7f110181;
    public final static int chat_hint_img_msg=0x7f110182;
    public final static int chat_link_alert_message=0x7f110183;
    public final static int chat_message_censored=0x7f110184;
    public final static int chat_msg_notify_title=0x7f110185;
    public final static int chat_msg_order_canceled=0x7f110186;
    public final static int chat_navigation_cancel=0x7f110187;
    public final static int chat_navigation_ok=0x7f110188;
    public final static int chat_order_id_format=0x7f110189;
    public final static int chat_order_list_info=0x7f11018a;
    public final static int chat_parentheses_format=0x7f11018b;
    public final static int chat_product_info=0x7f11018c;
    public final static int chat_send_message_hint=0x7f11018d;
    public final static int chat_sys_notification_msg_order_cancel=0x7f11018e;
    public final static int chat_sys_notification_msg_order_completed=0x7f11018f;
    public final static int chat_title_confirm_navigation=0x7f110190;
    public final static int chat_unsupport_msg=0x7f110191;
    public final static int check=0x7f110192;
    public final static int check_address_abnormal=0x7f110193;
    public final static int check_address_hint=0x7f110194;
    public final static int check_address_hint_redirect=0x7f110195;
    public final static int check_address_hint_reverse_logistics=0x7f110196;
    public final static int check_detail=0x7f110197;
    public final static int check_google_map_app=0x7f110198;
    public final static int check_in_now=0x7f110199;
    public final static int check_in_out_of_range=0x7f11019a;
    public final static int check_in_reminder=0x7f11019b;
    public final static int check_in_reminder_no_assigned_tasks=0x7f11019c;
    public final static int check_in_reminder_on_task_page=0x7f11019d;
    public final static int check_in_required=0x7f11019e;
    public final static int check_in_success=0x7f11019f;
    public final static int check_in_toast_reminder=0x7f1101a0;
    public final static int check_in_within_range=0x7f1101a1;
    public final static int check_now=0x7f1101a2;
    public final static int check_order_info=0x7f1101a3;
    public final static int check_order_sn=0x7f1101a4;
    public final static int check_parcel_info=0x7f1101a5;
    public final static int check_waze_map_app=0x7f1101a6;
    public final static int checking=0x7f1101a7;
    public final static int chip_text=0x7f1101a8;
    public final static int choice_pin=0x7f1101a9;
    public final static int choice_print_mode_label=0x7f1101aa;
    /**
     * This is the highest value in the list. From RNTRC at 0x7f110000 to here the numbers span
     * 0x1ac (428) possible ids, but the skips above leave many of them unnamed. The number of
     * entries therefore cannot be worked out from the last id, and an array indexed by the low 16
     * bits needs 428 slots, some of them empty.
     */
    public final static int choice_print_mode_page=0x7f1101ab;
}

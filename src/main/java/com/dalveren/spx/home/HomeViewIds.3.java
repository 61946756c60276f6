package com.dalveren.spx.home;

/**
 * View ID constants for the home package.
 */
public final class HomeViewIds {

	/**
	 * Every value set in this class is positive and lies between 2131363181 and 2131363790. That
	 * is close to Integer.MAX_VALUE (2147483647), leaving a margin of 16119857. Adding large
	 * offsets to these ids can overflow int.
	 */
	public static final int iv_performance_tag;

	public static final int iv_personal_image;

	public static final int iv_personal_status;

	public static final int iv_phone;

	/**
	 * A static final int with a constant initializer is a compile-time constant. javac copies the
	 * number into each class that reads it, so after changing a value, recompile every caller or
	 * it keeps the old number. Being constants also lets these fields serve as switch case labels.
	 */
	public static final int iv_phone_dot = 2131363181;

	/**
	 * Values increase down the file, but they are not contiguous. iv_phone_ok is 2131363182 and
	 * the next value set, iv_pickup_tour_guide, is 2131363188, not 2131363183. Do not reach a
	 * neighbouring id by adding 1. Name the field instead.
	 */
	public static final int iv_phone_ok = 2131363182;

	public static final int iv_pickup_tour_guide = 2131363188;

	public static final int iv_plus = 2131363189;

	public static final int iv_portrait_drop_down = 2131363190;

	public static final int iv_portrait_function = 2131363191;

	public static final int iv_portrait_red_dot = 2131363192;

	public static final int iv_portrait_status = 2131363193;

	public static final int iv_preview = 2131363194;

	public static final int iv_qr_code = 2131363195;

	public static final int iv_qrcode;

	public static final int iv_qrcode_timeout_icon = 2131363197;

	public static final int iv_qrcode_timeout_mask = 2131363198;

	public static final int iv_question;

	public static final int iv_quick_pickup = 2131363200;

	public static final int iv_rating_tip;

	public static final int iv_receiver_remark_operation = 2131363203;

	public static final int iv_receiver_show_operation = 2131363204;

	public static final int iv_recorded_video = 2131363206;

	/**
	 * No value is repeated in this class. Keep any new value distinct, since two views sharing an
	 * id cannot be told apart by an id lookup.
	 */
	public static final int iv_red_dot = 2131363207;

	public static final int iv_refresh_fail = 2131363210;

	public static final int iv_regroup = 2131363211;

	public static final int iv_reject_report_tip;

	public static final int iv_report_type;

	public static final int iv_report_type_post;

	public static final int iv_report_type_pre;

	public static final int iv_reshoot = 2131363216;

	public static final int iv_right = 2131363218;

	public static final int iv_right_arrow;

	public static final int iv_right_icon;

	public static final int iv_right_second = 2131363221;

	public static final int iv_route = 2131363222;

	public static final int iv_save_image = 2131363223;

	public static final int iv_scan = 2131363224;

	public static final int iv_scan_desc_with_appbar_stick_top = 2131363226;

	public static final int iv_search = 2131363229;

	public static final int iv_search2 = 2131363230;

	public static final int iv_second_right_icon = 2131363232;

	public static final int iv_select_parcel_size = 2131363233;

	public static final int iv_selector = 2131363234;

	public static final int iv_seller_msg = 2131363235;

	public static final int iv_seller_phone = 2131363236;

	public static final int iv_seller_route = 2131363237;

	public static final int iv_show_password = 2131363240;

	public static final int iv_signature;

	public static final int iv_sku_expend = 2131363249;

	public static final int iv_small_map = 2131363250;

	public static final int iv_sp_operating_hours = 2131363251;

	public static final int iv_sp_order_tips = 2131363252;

	public static final int iv_status;

	public static final int iv_status_empty = 2131363255;

	public static final int iv_success_hint = 2131363258;

	public static final int iv_tag;

	public static final int iv_take_video = 2131363260;

	public static final int iv_task_status = 2131363262;

	public static final int iv_test_status;

	public static final int iv_third_right_icon = 2131363265;

	public static final int iv_ticket = 2131363267;

	public static final int iv_ticket_info_close = 2131363268;

	public static final int iv_ticket_progress_big_icon = 2131363269;

	public static final int iv_ticket_progress_small_icon = 2131363270;

	/**
	 * These three are consecutive (2131363271, 2131363272, 2131363273). That adjacency holds only
	 * for this run, so refer to each image through its own field rather than by offset from the
	 * first.
	 */
	public static final int iv_ticket_reply_image1 = 2131363271;

	public static final int iv_ticket_reply_image2 = 2131363272;

	public static final int iv_ticket_reply_image3 = 2131363273;

	public static final int iv_time_label;

	public static final int iv_tip;

	public static final int iv_title_back = 2131363277;

	public static final int iv_tool_tips;

	public static final int iv_top_bg = 2131363283;

	public static final int iv_transfer = 2131363284;

	public static final int iv_transfer_order_del = 2131363285;

	public static final int iv_transfer_parcel_item = 2131363286;

	public static final int iv_under_appbar = 2131363291;

	public static final int iv_user_guide;

	public static final int iv_vaccination_status;

	public static final int iv_version = 2131363299;

	public static final int iv_video_edit_more = 2131363300;

	public static final int iv_video_play = 2131363301;

	/**
	 * Names here are kept exactly as they stand, including ones like jpeg, jumpToEnd or
	 * match_parent that do not read as view names. Any code referring to a renamed field must be
	 * changed and recompiled with it.
	 */
	public static final int jpeg = 2131363303;

	public static final int jumpToEnd = 2131363304;

	public static final int jumpToStart = 2131363305;

	public static final int label_container;

	public static final int label_selected;

	public static final int labeled = 2131363308;

	public static final int last_record;

	public static final int last_select_day = 2131363313;

	public static final int last_select_day_ignore_current = 2131363314;

	public static final int layout = 2131363315;

	public static final int layout_add_remark = 2131363316;

	public static final int layout_amount = 2131363317;

	public static final int layout_bottom_input = 2131363319;

	public static final int layout_button = 2131363320;

	public static final int layout_chat_order_header = 2131363321;

	public static final int layout_content = 2131363323;

	public static final int layout_delivered_button = 2131363326;

	public static final int layout_desc = 2131363327;

	public static final int layout_double_text = 2131363328;

	public static final int layout_edit = 2131363329;

	public static final int layout_empty = 2131363331;

	public static final int layout_flash_tip = 2131363336;

	public static final int layout_group_scan_hint = 2131363337;

	public static final int layout_header;

	public static final int layout_input_region = 2131363340;

	public static final int layout_navigate_tip = 2131363341;

	public static final int layout_new = 2131363342;

	public static final int layout_old = 2131363343;

	public static final int layout_order_detail = 2131363344;

	public static final int layout_pickup_detail = 2131363345;

	public static final int layout_receive_info = 2131363346;

	public static final int layout_select_all = 2131363348;

	public static final int layout_select_group = 2131363349;

	public static final int layout_select_parcel = 2131363350;

	public static final int layout_select_target_group = 2131363351;

	public static final int layout_ship_fee = 2131363352;

	public static final int layout_ship_notification = 2131363353;

	public static final int layout_slots;

	public static final int layout_ticket_info = 2131363359;

	public static final int layout_verify_code = 2131363361;

	public static final int left = 2131363363;

	public static final int leftToRight = 2131363364;

	public static final int legend = 2131363365;

	public static final int light = 2131363366;

	public static final int line = 2131363367;

	public static final int line1 = 2131363368;

	public static final int line3 = 2131363369;

	public static final int linear = 2131363373;

	public static final int listMode = 2131363374;

	public static final int list_item = 2131363376;

	public static final int llConfirm = 2131363378;

	public static final int llDebugIp = 2131363380;

	public static final int llFlashTip2 = 2131363382;

	public static final int llHandover = 2131363383;

	public static final int llReshoot = 2131363384;

	public static final int ll_add;

	public static final int ll_add_receiver_remark = 2131363387;

	public static final int ll_address_map = 2131363389;

	public static final int ll_amount;

	public static final int ll_attachment = 2131363391;

	public static final int ll_bottom_sheet = 2131363393;

	public static final int ll_btn = 2131363394;

	public static final int ll_btn_group;

	public static final int ll_btn_update = 2131363399;

	public static final int ll_buyer_info = 2131363400;

	public static final int ll_cancel = 2131363401;

	public static final int ll_cod_changed = 2131363403;

	public static final int ll_cod_info;

	public static final int ll_cod_payment_method = 2131363405;

	public static final int ll_confirm = 2131363406;

	public static final int ll_container_tab = 2131363407;

	public static final int ll_content = 2131363408;

	public static final int ll_contract_view;

	public static final int ll_dbv = 2131363412;

	public static final int ll_delivered_cod_amount = 2131363413;

	public static final int ll_delivery_group;

	public static final int ll_delivery_instruction = 2131363415;

	public static final int ll_download_container;

	public static final int ll_dropdown_button = 2131363417;

	public static final int ll_duration_info = 2131363418;

	public static final int ll_empty_status = 2131363419;

	public static final int ll_express_item = 2131363422;

	public static final int ll_file_container;

	public static final int ll_first_title = 2131363425;

	public static final int ll_flash_tip = 2131363426;

	public static final int ll_fte = 2131363427;

	public static final int ll_group_order_counts = 2131363428;

	public static final int ll_group_sku = 2131363429;

	public static final int ll_group_video = 2131363430;

	public static final int ll_guide_content = 2131363431;

	public static final int ll_guide_tip = 2131363432;

	public static final int ll_image_picker;

	public static final int ll_input = 2131363436;

	public static final int ll_invalid_pin;

	public static final int ll_issue_ticket_info = 2131363439;

	public static final int ll_lm_bottom = 2131363441;

	public static final int ll_lm_guide_container = 2131363442;

	public static final int ll_login_form = 2131363445;

	public static final int ll_metric;

	public static final int ll_mixed_rate;

	public static final int ll_more_video = 2131363450;

	public static final int ll_msg = 2131363451;

	public static final int ll_no_data;

	public static final int ll_no_order_control = 2131363453;

	public static final int ll_offline_mode_bottom = 2131363454;

	public static final int ll_ok = 2131363455;

	public static final int ll_order_amount = 2131363458;

	public static final int ll_order_list = 2131363461;

	public static final int ll_other_metric_no_data;

	public static final int ll_pay = 2131363463;

	public static final int ll_pay_channel = 2131363464;

	public static final int ll_payment_detail = 2131363465;

	public static final int ll_photo_count = 2131363466;

	public static final int ll_photo_proof = 2131363468;

	public static final int ll_pickup_bottom = 2131363469;

	public static final int ll_pickup_group;

	public static final int ll_pickup_guide_container = 2131363471;

	public static final int ll_pickup_hint = 2131363472;

	public static final int ll_play_video = 2131363475;

	public static final int ll_pre_metric_no_data;

	public static final int ll_qrcode;

	public static final int ll_receiver_info = 2131363478;

	public static final int ll_receiver_show_operation = 2131363479;

	public static final int ll_recipient = 2131363480;

	public static final int ll_recipient_container = 2131363481;

	public static final int ll_recipient_document = 2131363482;

	public static final int ll_recipient_name = 2131363483;

	public static final int ll_recipient_type = 2131363484;

	public static final int ll_reject_container;

	public static final int ll_rich_time_info = 2131363487;

	public static final int ll_right;

	public static final int ll_save_qr_code = 2131363490;

	public static final int ll_select_time = 2131363494;

	public static final int ll_sequence = 2131363495;

	public static final int ll_shopee_payment_detail = 2131363496;

	public static final int ll_sign_container = 2131363497;

	public static final int ll_simple_time_info = 2131363498;

	public static final int ll_sp_operating_hours = 2131363499;

	public static final int ll_tag_area = 2131363501;

	public static final int ll_tag_layout = 2131363502;

	public static final int ll_tags = 2131363503;

	public static final int ll_text = 2131363505;

	public static final int ll_time_picker = 2131363507;

	public static final int ll_time_selector = 2131363508;

	public static final int ll_tip_container = 2131363509;

	public static final int ll_title;

	public static final int ll_todo_btn_container = 2131363514;

	public static final int ll_transfer_reason = 2131363515;

	public static final int ll_unLoad_exception_hint = 2131363516;

	public static final int ll_video = 2131363518;

	public static final int ll_week = 2131363519;

	public static final int load_more_load_end_view = 2131363520;

	public static final int load_more_load_fail_view = 2131363521;

	public static final int load_more_loading_view = 2131363522;

	public static final int loading_divider = 2131363523;

	public static final int loading_progress = 2131363524;

	public static final int loading_text = 2131363525;

	public static final int location_address = 2131363526;

	public static final int location_icon = 2131363527;

	public static final int login_area = 2131363528;

	public static final int login_progress = 2131363529;

	public static final int logo_only = 2131363530;

	public static final int lr_assigned_hub = 2131363531;

	public static final int lr_at_type = 2131363532;

	public static final int lr_forward_order = 2131363533;

	public static final int lr_operator = 2131363534;

	public static final int lr_order_number = 2131363535;

	public static final int lr_return_order = 2131363536;

	public static final int lr_shift = 2131363537;

	public static final int lv_daily_details_list;

	public static final int lv_uat_apk_list;

	public static final int ly_content = 2131363540;

	public static final int ly_content_root = 2131363541;

	public static final int main_layout;

	public static final int map;

	public static final int map_fragment = 2131363544;

	public static final int map_guide_container = 2131363545;

	public static final int margin_space;

	public static final int masked = 2131363551;

	public static final int match_parent = 2131363552;

	public static final int material = 2131363553;

	public static final int material_clock_display = 2131363554;

	public static final int material_clock_face = 2131363555;

	public static final int material_clock_hand = 2131363556;

	public static final int material_clock_period_am_button = 2131363557;

	public static final int material_clock_period_pm_button = 2131363558;

	public static final int material_clock_period_toggle = 2131363559;

	public static final int material_hour_text_input = 2131363560;

	public static final int material_hour_tv = 2131363561;

	public static final int material_label = 2131363562;

	public static final int material_minute_text_input = 2131363563;

	public static final int material_minute_tv = 2131363564;

	public static final int material_textinput_timepicker = 2131363565;

	public static final int material_timepicker_cancel_button = 2131363566;

	public static final int material_timepicker_container = 2131363567;

	public static final int material_timepicker_edit_text = 2131363568;

	public static final int material_timepicker_mode_button = 2131363569;

	public static final int material_timepicker_ok_button = 2131363570;

	public static final int material_timepicker_view = 2131363571;

	public static final int material_value_index = 2131363572;

	public static final int media_actions = 2131363573;

	public static final int media_controller_compat_view_tag = 2131363574;

	public static final int message = 2131363576;

	public static final int middle = 2131363577;

	public static final int mini = 2131363578;

	public static final int mixed_success_rate;

	public static final int mode_all = 2131363580;

	public static final int mode_fix = 2131363581;

	public static final int mode_only_current = 2131363582;

	public static final int monday = 2131363583;

	public static final int mono = 2131363584;

	public static final int monochrome = 2131363585;

	public static final int month_grid = 2131363587;

	public static final int month_navigation_bar = 2131363588;

	public static final int month_navigation_fragment_toggle = 2131363589;

	public static final int month_navigation_next = 2131363590;

	public static final int month_navigation_previous = 2131363591;

	public static final int month_title = 2131363592;

	public static final int motion_base = 2131363593;

	public static final int msg_id = 2131363598;

	public static final int mtrl_anchor_parent = 2131363599;

	public static final int mtrl_calendar_day_selector_frame = 2131363600;

	public static final int mtrl_calendar_days_of_week = 2131363601;

	public static final int mtrl_calendar_frame = 2131363602;

	public static final int mtrl_calendar_main_pane = 2131363603;

	public static final int mtrl_calendar_months = 2131363604;

	public static final int mtrl_calendar_selection_frame = 2131363605;

	public static final int mtrl_calendar_text_input_frame = 2131363606;

	public static final int mtrl_calendar_year_selector_frame = 2131363607;

	public static final int mtrl_card_checked_layer_id = 2131363608;

	public static final int mtrl_child_content_container = 2131363609;

	public static final int mtrl_internal_children_alpha_tag = 2131363610;

	public static final int mtrl_motion_snapshot_view = 2131363611;

	public static final int mtrl_picker_fullscreen = 2131363612;

	public static final int mtrl_picker_header = 2131363613;

	public static final int mtrl_picker_header_selection_text = 2131363614;

	public static final int mtrl_picker_header_title_and_selection = 2131363615;

	public static final int mtrl_picker_header_toggle = 2131363616;

	public static final int mtrl_picker_text_input_date = 2131363617;

	public static final int mtrl_picker_text_input_range_end = 2131363618;

	public static final int mtrl_picker_text_input_range_start = 2131363619;

	public static final int mtrl_picker_title_text = 2131363620;

	public static final int mtrl_view_tag_bottom_padding = 2131363621;

	public static final int multi_func_title;

	public static final int multi_mode = 2131363623;

	public static final int multiply = 2131363624;

	public static final int navigation_bar_item_icon_view = 2131363625;

	public static final int navigation_bar_item_labels_group = 2131363626;

	public static final int navigation_bar_item_large_label_view = 2131363627;

	public static final int navigation_bar_item_small_label_view = 2131363628;

	public static final int navigation_header_container = 2131363629;

	public static final int navigation_view = 2131363630;

	public static final int negative = 2131363631;

	public static final int nelDebugIp = 2131363632;

	public static final int nel_confirm_password;

	public static final int nel_new_password;

	public static final int nel_origin_password;

	public static final int nel_password = 2131363640;

	public static final int nel_phone_number = 2131363641;

	public static final int nested_scroll_view;

	public static final int never = 2131363645;

	public static final int noBack = 2131363647;

	public static final int noOp = 2131363648;

	public static final int none = 2131363650;

	public static final int normal = 2131363651;

	public static final int notification_background = 2131363653;

	public static final int notification_main_column = 2131363654;

	public static final int notification_main_column_container = 2131363655;

	public static final int nowrap = 2131363656;

	public static final int npb = 2131363657;

	public static final int nsv_bottom_sheet = 2131363658;

	public static final int off = 2131363659;

	public static final int offline = 2131363660;

	public static final int on = 2131363661;

	public static final int only_month_view = 2131363667;

	public static final int only_week_view = 2131363668;

	public static final int order_amount_spread_line = 2131363669;

	public static final int order_density = 2131363671;

	public static final int order_info = 2131363672;

	public static final int order_info_layout = 2131363673;

	public static final int order_list;

	public static final int order_list_header;

	public static final int order_stat;

	public static final int order_stat_container;

	public static final int order_statistic_title;

	public static final int outer_container = 2131363679;

	public static final int outline = 2131363680;

	public static final int outward = 2131363681;

	public static final int oval = 2131363682;

	public static final int packed = 2131363683;

	public static final int page_title;

	public static final int parallax = 2131363685;

	public static final int parent = 2131363686;

	public static final int parentPanel = 2131363687;

	public static final int parentRelative = 2131363688;

	public static final int parent_matrix = 2131363689;

	public static final int password_toggle = 2131363690;

	public static final int path = 2131363691;

	public static final int pathRelative = 2131363692;

	public static final int pb_loading_lsp_qrcode;

	public static final int pb_recorded_video = 2131363695;

	public static final int pb_refresh = 2131363696;

	public static final int pdf_view;

	public static final int pending = 2131363701;

	public static final int percent = 2131363702;

	public static final int performance = 2131363703;

	public static final int period_filter_container;

	public static final int pickup_assigned_orders;

	public static final int pickup_async_config = 2131363706;

	public static final int pickup_cl_orders;

	public static final int pickup_cl_rate;

	public static final int pickup_on_hold_orders;

	public static final int pickup_onhold_orders;

	public static final int pickup_success_rate;

	public static final int pickup_vertical_guideline;

	public static final int pickup_vertical_guideline2;

	public static final int pickuped_orders;

	public static final int picture = 2131363715;

	public static final int pin = 2131363716;

	public static final int pin_hint_view = 2131363717;

	public static final int pipeView = 2131363718;

	public static final int pod_guide_container = 2131363719;

	public static final int popup_bubble;

	public static final int position = 2131363721;

	public static final int positive = 2131363722;

	public static final int postLayout = 2131363723;

	public static final int production = 2131363725;

	public static final int progress = 2131363726;

	public static final int progress_bar;

	public static final int progress_circular = 2131363729;

	public static final int progress_horizontal = 2131363730;

	public static final int progress_indicator = 2131363731;

	public static final int progress_indicator_large = 2131363732;

	public static final int ptv_btn_update = 2131363734;

	public static final int radio = 2131363735;

	public static final int radio_google;

	public static final int radio_group;

	public static final int radio_waze;

	public static final int range_mode = 2131363740;

	public static final int rating_container;

	public static final int rating_view;

	public static final int rbAuto;

	/**
	 * rb_1 and rb_2 are consecutive (2131363745, 2131363746). The gap to rb_buyer (2131363747)
	 * closes only by chance, so do not treat the rb_ run as a continuous range.
	 */
	public static final int rb_1 = 2131363745;

	public static final int rb_2 = 2131363746;

	public static final int rb_buyer = 2131363747;

	public static final int rb_data_type_wlan;

	public static final int rb_data_type_wlan_and_cellular;

	/**
	 * The start and end am/pm pairs each hold adjacent numbers (2131363750/2131363751 and
	 * 2131363789/2131363790). The two pairs are not adjacent to each other, so a single range
	 * check cannot cover all four.
	 */
	public static final int rb_end_date_am = 2131363750;

	public static final int rb_end_date_pm = 2131363751;

	public static final int rb_env_live = 2131363752;

	public static final int rb_env_stable = 2131363753;

	public static final int rb_env_staging = 2131363754;

	public static final int rb_env_test = 2131363755;

	public static final int rb_env_uat = 2131363756;

	public static final int rb_incentive;

	public static final int rb_no;

	public static final int rb_no_one = 2131363759;

	public static final int rb_notify_sound1;

	public static final int rb_notify_sound2;

	public static final int rb_notify_sound3;

	public static final int rb_point;

	public static final int rb_print_mode_label = 2131363764;

	public static final int rb_print_mode_page = 2131363765;

	public static final int rb_scanner_external_device;

	public static final int rb_scanner_phone_camera;

	public static final int rb_select_failed = 2131363769;

	public static final int rb_select_total = 2131363770;

	public static final int rb_seller = 2131363771;

	/**
	 * The rb_set_ options are not one block. Their values run 2131363772 to 2131363790 with other
	 * rb_ ids mixed in, so iterate over them by name, not by numeric range.
	 */
	public static final int rb_set_brazil = 2131363772;

	public static final int rb_set_current = 2131363773;

	public static final int rb_set_english = 2131363774;

	public static final int rb_set_indonesia = 2131363775;

	public static final int rb_set_line_haul = 2131363776;

	public static final int rb_set_malaysia = 2131363777;

	public static final int rb_set_mexico = 2131363778;

	public static final int rb_set_philippines = 2131363779;

	public static final int rb_set_pickup = 2131363780;

	public static final int rb_set_pin;

	public static final int rb_set_quick_pickup = 2131363782;

	public static final int rb_set_scheduled = 2131363783;

	public static final int rb_set_skip_pin;

	public static final int rb_set_thailand = 2131363785;

	public static final int rb_set_traditional_chinese = 2131363786;

	public static final int rb_set_vietnam = 2131363787;

	public static final int rb_someone_else = 2131363788;

	public static final int rb_start_date_am = 2131363789;

	public static final int rb_start_date_pm = 2131363790;

	public static final int rb_test_negative;
}

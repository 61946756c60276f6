package com.dalveren.spx.delivery;

/**
 *    资源文件 ID
 */

public final class ViewIds {
	
	/**
	 * Every value here is a compile-time constant, so javac copies the number into each class that
	 * reads it. A changed value only reaches callers once they are recompiled too. The assigned
	 * values rise in declaration order and no two are equal. That keeps them usable together as
	 * case labels, because a switch naming two fields with the same value would not compile. New
	 * entries should keep both properties.
	 */
	public static final int rb_set_thailand = 2131363785;
	
	public static final int rb_set_traditional_chinese = 2131363786;
	
	public static final int rb_set_vietnam = 2131363787;
	
	public static final int rb_someone_else = 2131363788;
	
	public static final int recommend_address_divider = 2131363797;
	
	public static final int recommend_at_layout;
	
	public static final int rectangle = 2131363800;
	
	public static final int rectangles = 2131363801;
	
	public static final int recycler_view;
	
	/**
	 * recyclerview and recycler_view are separate fields and not aliases of each other. The same
	 * goes for rl_recycler_view and search_recycler_view. Code must use the exact spelling that
	 * matches the view it means.
	 */
	public static final int recyclerview;
	
	public static final int refresh_container = 2131363808;
	
	public static final int region_container;
	
	public static final int register = 2131363810;
	
	public static final int removeById = 2131363811;
	
	public static final int replace_view;
	
	public static final int reschedule_divider = 2131363813;
	
	public static final int resetJobExecuteTime = 2131363814;
	
	public static final int retrieval_guide_line_end;
	
	public static final int retrieval_guide_line_middle;
	
	public static final int retrieval_guide_line_start;
	
	public static final int reverseSawtooth = 2131363819;
	
	public static final int rg_select_env_part_one = 2131363825;
	
	public static final int rg_select_env_part_two = 2131363826;
	
	public static final int rg_select_language = 2131363827;
	
	public static final int rg_select_mode = 2131363828;
	
	public static final int rg_select_print_mode = 2131363831;
	
	public static final int rg_select_print_type = 2131363832;
	
	public static final int rg_select_recipient_type = 2131363833;
	
	public static final int right = 2131363838;
	
	public static final int rightToLeft = 2131363839;
	
	public static final int right_icon = 2131363840;
	
	public static final int right_side = 2131363841;
	
	public static final int rlOrderInfo;
	
	public static final int rlReceiver;
	
	public static final int rlRecentSearch;
	
	public static final int rlRejectReason;
	
	public static final int rl_alternative_msg;
	
	public static final int rl_alternative_other_phone;
	
	public static final int rl_alternative_phone;
	
	public static final int rl_collection_method;
	
	public static final int rl_collection_option = 2131363853;
	
	public static final int rl_contact_info;
	
	public static final int rl_container;
	
	public static final int rl_content0;
	
	public static final int rl_content1;
	
	public static final int rl_content2;
	
	public static final int rl_content_cpf;
	
	public static final int rl_data_type_wlan;
	
	public static final int rl_data_type_wlan_and_cellular;
	
	public static final int rl_doc_number;
	
	public static final int rl_doc_type;
	
	public static final int rl_dot_container = 2131363865;
	
	public static final int rl_download_view = 2131363866;
	
	public static final int rl_dropdown_view = 2131363867;
	
	public static final int rl_empty_layout;
	
	public static final int rl_forgot = 2131363870;
	
	public static final int rl_group_detail;
	
	public static final int rl_ignore = 2131363874;
	
	public static final int rl_item = 2131363875;
	
	public static final int rl_list;
	
	public static final int rl_move_result;
	
	public static final int rl_move_search_result;
	
	public static final int rl_msg;
	
	public static final int rl_onhold_bottom = 2131363880;
	
	public static final int rl_order_amount_detail;
	
	public static final int rl_order_count = 2131363883;
	
	public static final int rl_order_total_amount_header;
	
	public static final int rl_order_uploading;
	
	public static final int rl_payment_description = 2131363888;
	
	public static final int rl_phone;
	
	public static final int rl_photo_proof;
	
	public static final int rl_popup_bubble = 2131363892;
	
	public static final int rl_receiver_remark;
	
	public static final int rl_receiver_remark_title = 2131363894;
	
	public static final int rl_recommend_address;
	
	public static final int rl_recommend_stop;
	
	public static final int rl_recycler_view = 2131363897;
	
	public static final int rl_result_header = 2131363898;
	
	public static final int rl_search_result;
	
	public static final int rl_settlement_method;
	
	public static final int rl_shipping_fee = 2131363902;
	
	public static final int rl_show_recorded_video;
	
	public static final int rl_sp_operating_hours = 2131363904;
	
	public static final int rl_station_name;
	
	public static final int rl_submit_ticket = 2131363908;
	
	public static final int rl_take_video = 2131363909;
	
	public static final int rl_title = 2131363910;
	
	public static final int rl_transaction_id;
	
	public static final int rl_transaction_time;
	
	public static final int rl_video = 2131363914;
	
	public static final int rl_write_message;
	
	public static final int root = 2131363919;
	
	public static final int rounded = 2131363920;
	
	public static final int route_icon = 2131363921;
	
	public static final int row = 2131363922;
	
	public static final int row_index_key = 2131363923;
	
	public static final int row_reverse = 2131363924;
	
	public static final int rvAddressType = 2131363926;
	
	public static final int rvChatList = 2131363927;
	
	public static final int rvChatTemplate = 2131363928;
	
	public static final int rvContent;
	
	public static final int rvDocumentType = 2131363930;
	
	public static final int rvFloatingFilter = 2131363931;
	
	public static final int rvGeneral;
	
	public static final int rvOrder;
	
	public static final int rvOrderList;
	
	public static final int rvPendingLockerOrders;
	
	public static final int rvReason;
	
	public static final int rvReceiverRecentSelect;
	
	public static final int rvSearchResult;
	
	public static final int rvTag = 2131363943;
	
	public static final int rvToList = 2131363944;
	
	public static final int rvTrips = 2131363945;
	
	public static final int rv_account;
	
	/**
	 * rv_content and rvContent are distinct constants; only rv_content carries a value here.
	 * Converting between snake case and camel case gives a different field, not the same one.
	 */
	public static final int rv_content = 2131363950;
	
	public static final int rv_first = 2131363957;
	
	public static final int rv_header = 2131363960;
	
	public static final int rv_list = 2131363964;
	
	public static final int rv_locker_order_num;
	
	public static final int rv_order_list;
	
	public static final int rv_quick_input = 2131363976;
	
	public static final int rv_recipient_type = 2131363979;
	
	public static final int rv_recipient_type_no_one = 2131363980;
	
	public static final int rv_region;
	
	public static final int rv_result;
	
	public static final int rv_scan_list;
	
	public static final int rv_search_result;
	
	public static final int rv_second = 2131363987;
	
	public static final int rv_sort_type;
	
	public static final int rv_status;
	
	public static final int rv_success_order = 2131363992;
	
	public static final int rv_task_list;
	
	public static final int rv_transfer_detail;
	
	public static final int rv_transfer_list;
	
	public static final int rv_transfer_order_list;
	
	public static final int rv_transfer_reason_list;
	
	public static final int rv_vertical_calendar = 2131363999;
	
	public static final int sandbox = 2131364002;
	
	public static final int satellite = 2131364003;
	
	public static final int saturday = 2131364004;
	
	public static final int save_non_transition_alpha = 2131364005;
	
	public static final int save_overlay_view = 2131364006;
	
	public static final int sawtooth = 2131364007;
	
	public static final int scale = 2131364008;
	
	public static final int scan_button;
	
	public static final int scan_tv;
	
	public static final int screen = 2131364011;
	
	public static final int scrollIndicatorDown = 2131364013;
	
	public static final int scrollIndicatorUp = 2131364014;
	
	public static final int scrollView;
	
	public static final int scrollView2 = 2131364016;
	
	public static final int scroll_container = 2131364017;
	
	public static final int scroll_view;
	
	public static final int scrollable = 2131364019;
	
	/**
	 * Java identifiers are case-sensitive, so scrollview, scrollView, scroll_view and scrollView2
	 * are four separate constants. scrollview (2131364020) and scrollView2 (2131364016) hold
	 * different numbers. Swapping one for another by spelling points at a different id.
	 */
	public static final int scrollview = 2131364020;
	
	public static final int search_badge = 2131364021;
	
	public static final int search_bar = 2131364022;
	
	public static final int search_button = 2131364023;
	
	public static final int search_close_btn = 2131364024;
	
	public static final int search_edit_frame = 2131364025;
	
	public static final int search_go_btn = 2131364026;
	
	public static final int search_mag_icon = 2131364027;
	
	public static final int search_plate = 2131364028;
	
	public static final int search_recycler_view;
	
	public static final int search_src_text = 2131364030;
	
	public static final int search_swipe_refresh_layout;
	
	public static final int search_voice_btn = 2131364033;
	
	public static final int second_divider_line = 2131364036;
	
	public static final int second_empty_view = 2131364037;
	
	public static final int second_horizontal_divider = 2131364039;
	
	public static final int see_btn = 2131364040;
	
	public static final int selectLayout = 2131364041;
	
	public static final int select_dialog_listview = 2131364045;
	
	public static final int select_group_progress_bar;
	
	public static final int select_time_view;
	
	public static final int selected = 2131364048;
	
	public static final int selected_location = 2131364049;
	
	public static final int selectionDetails = 2131364050;
	
	public static final int selection_type = 2131364051;
	
	public static final int shop_grid_view = 2131364054;
	
	public static final int shop_item_layout = 2131364055;
	
	public static final int shortcut = 2131364057;
	
	public static final int showCustom = 2131364058;
	
	public static final int showHome = 2131364059;
	
	public static final int showTitle = 2131364060;
	
	public static final int show_mode = 2131364061;
	
	public static final int sign_view = 2131364062;
	
	public static final int sil_image = 2131364065;
	
	public static final int sin = 2131364066;
	
	public static final int single_mode = 2131364069;
	
	public static final int single_text = 2131364070;
	
	public static final int single_text_without_title = 2131364071;
	
	public static final int sku_divider;
	
	public static final int slide = 2131364074;
	
	public static final int smart_sequence_fragment;
	
	public static final int smart_sequence_layout;
	
	public static final int smart_sequence_scan_layout;
	
	public static final int snackbar_action = 2131364078;
	
	public static final int snackbar_text = 2131364079;
	
	public static final int sort_type_container;
	
	public static final int space;
	
	public static final int space2 = 2131364084;
	
	public static final int space_around = 2131364088;
	
	public static final int space_at_top;
	
	public static final int space_between = 2131364092;
	
	public static final int space_between_geo_driver = 2131364093;
	
	public static final int space_between_time_district = 2131364094;
	
	public static final int space_bottom = 2131364095;
	
	public static final int space_divider = 2131364096;
	
	public static final int space_evenly = 2131364097;
	
	public static final int space_extra = 2131364098;
	
	public static final int space_item_top_default;
	
	public static final int space_item_top_extra;
	
	public static final int space_middle = 2131364101;
	
	public static final int space_top = 2131364106;
	
	public static final int space_view = 2131364107;
	
	public static final int spacer = 2131364108;
	
	public static final int special_effects_controller_view_tag = 2131364110;
	
	public static final int spherical_gl_surface_view = 2131364111;
	
	public static final int spline = 2131364112;
	
	public static final int split_action_bar = 2131364113;
	
	public static final int split_line = 2131364114;
	
	public static final int spread = 2131364117;
	
	public static final int spread_inside = 2131364118;
	
	public static final int square = 2131364119;
	
	public static final int src_atop = 2131364120;
	
	public static final int src_in = 2131364121;
	
	public static final int src_over = 2131364122;
	
	public static final int srl_result;
	
	public static final int stacktrace_id = 2131364124;
	
	public static final int standard = 2131364125;
	
	public static final int start = 2131364126;
	
	public static final int startHorizontal = 2131364127;
	
	public static final int startToEnd = 2131364128;
	
	public static final int startVertical = 2131364129;
	
	public static final int staticLayout = 2131364130;
	
	public static final int staticPostLayout = 2131364131;
	
	public static final int stationContainer = 2131364132;
	
	public static final int status_bar_latest_event_content = 2131364133;
	
	public static final int status_container;
	
	public static final int stereo = 2131364140;
	
	public static final int sticky_frame_layout;
	
	public static final int stop = 2131364142;
	
	public static final int stretch = 2131364143;
	
	public static final int strict_sandbox = 2131364144;
	
	public static final int stub_import_camera_view;
	
	public static final int stub_import_old_camera1_view;
	
	public static final int stub_import_old_camerax_view;
	
	public static final int sub_title = 2131364150;
	
	public static final int submenuarrow = 2131364151;
	
	public static final int submit_area = 2131364152;
	
	public static final int sunday = 2131364155;
	
	public static final int surface = 2131364156;
	
	public static final int surface_view = 2131364157;
	
	public static final int surface_view_root = 2131364158;
	
	public static final int sv_container;
	
	public static final int sw = 2131364162;
	
	public static final int swipeRefreshLayout;
	
	/**
	 * swipe_refresh_layout and swipeRefreshLayout are two fields, not one id under two names.
	 * search_swipe_refresh_layout is a third.
	 */
	public static final int swipe_refresh_layout;
	
	public static final int switchNewPodScheduler = 2131364165;
	
	public static final int switch_contactless_delivery = 2131364166;
	
	public static final int switch_delivery_offline = 2131364167;
	
	public static final int switch_dimen = 2131364168;
	
	public static final int switch_fake_geo = 2131364169;
	
	public static final int switch_hide_logout_entrance = 2131364170;
	
	public static final int switch_ignore_password_rule = 2131364171;
	
	public static final int switch_item = 2131364172;
	
	public static final int switch_no_tob_hide_wallet = 2131364173;
	
	public static final int switch_pretty_network_log = 2131364174;
	
	public static final int switch_show_apm_debug_view = 2131364175;
	
	public static final int switch_show_p2p_id = 2131364176;
	
	public static final int switch_use_old_login = 2131364177;
	
	public static final int system_camera = 2131364178;
	
	public static final int system_picker = 2131364179;
	
	public static final int tab = 2131364180;
	
	public static final int tabMode = 2131364182;
	
	public static final int tab_layout;
	
	public static final int tab_parcel_size = 2131364184;
	
	public static final int tabs = 2131364186;
	
	public static final int tag_accessibility_actions = 2131364187;
	
	public static final int tag_accessibility_clickable_spans = 2131364188;
	
	public static final int tag_accessibility_heading = 2131364189;
	
	public static final int tag_accessibility_pane_title = 2131364190;
	
	public static final int tag_checkbox_position = 2131364191;
	
	public static final int tag_header_checkbox_position = 2131364192;
	
	public static final int tag_normal_checkbox_position = 2131364194;
	
	public static final int tag_on_apply_window_listener = 2131364195;
	
	public static final int tag_on_receive_content_listener = 2131364196;
	
	public static final int tag_on_receive_content_mime_types = 2131364197;
	
	public static final int tag_paid = 2131364198;
	
	public static final int tag_recommend = 2131364199;
	
	public static final int tag_screen_reader_focusable = 2131364200;
	
	public static final int tag_state_description = 2131364201;
	
	public static final int tag_transition_group = 2131364204;
	
	public static final int tag_unhandled_key_event_manager = 2131364205;
	
	public static final int tag_unhandled_key_listeners = 2131364206;
	
	public static final int tag_window_insets_animation_callback = 2131364207;
	
	public static final int takePicture = 2131364208;
	
	public static final int terrain = 2131364214;
	
	public static final int test = 2131364215;
	
	public static final int test_checkbox_android_button_tint = 2131364216;
	
	public static final int test_checkbox_app_button_tint = 2131364217;
	
	public static final int test_radiobutton_android_button_tint = 2131364219;
	
	public static final int test_radiobutton_app_button_tint = 2131364220;
	
	public static final int text = 2131364221;
	
	public static final int text2 = 2131364222;
	
	public static final int textSpacerNoButtons = 2131364224;
	
	public static final int textSpacerNoTitle = 2131364225;
	
	public static final int textViewNational = 2131364228;
	
	public static final int text_inout_check_hint = 2131364232;
	
	public static final int text_input_end_icon = 2131364233;
	
	public static final int text_input_error_icon = 2131364234;
	
	public static final int text_input_start_icon = 2131364235;
	
	public static final int textinput_counter = 2131364236;
	
	public static final int textinput_error = 2131364237;
	
	public static final int textinput_helper_text = 2131364238;
	
	public static final int textinput_placeholder = 2131364239;
	
	public static final int textinput_prefix_text = 2131364240;
	
	public static final int textinput_suffix_text = 2131364241;
	
	public static final int texture = 2131364242;
	
	public static final int texture_view = 2131364243;
	
	public static final int third_divider_line = 2131364245;
	
	public static final int throwError = 2131364248;
	
	public static final int thursday = 2131364249;
	
	public static final int time = 2131364250;
	
	public static final int time_wv = 2131364252;
	
	public static final int tip_container;
	
	public static final int title = 2131364255;
	
	public static final int titleDividerNoCustom = 2131364256;
	
	public static final int title_drawer = 2131364258;
	
	public static final int title_only = 2131364259;
	
	public static final int title_space;
	
	public static final int title_tab = 2131364261;
	
	public static final int title_template = 2131364262;
	
	public static final int tlHeaderFilter = 2131364263;
	
	public static final int toContainer = 2131364264;
	
	public static final int toast_image = 2131364265;
	
	public static final int toast_text = 2131364266;
	
	public static final int todo_filter_layout;
	
	public static final int toolbar = 2131364269;
	
	public static final int top = 2131364270;
	
	public static final int topPanel = 2131364271;
	
	public static final int top_bg = 2131364272;
	
	public static final int top_bg_view = 2131364273;
	
	public static final int top_blank_margin;
	
	public static final int torch = 2131364277;
	
	public static final int touch_outside = 2131364280;
	
	public static final int trace_list = 2131364281;
	
	public static final int transition_current_scene = 2131364284;
	
	public static final int transition_layout_save = 2131364285;
	
	public static final int transition_position = 2131364286;
	
	public static final int transition_scene_layoutid_cache = 2131364287;
	
	public static final int transition_transform = 2131364288;
	
	public static final int triangle = 2131364289;
	
	public static final int tuesday = 2131364290;
	
	public static final int tv = 2131364291;
	
	public static final int tvAddressTypeRequiredMark = 2131364292;
	
	public static final int tvAddressTypeTip = 2131364293;
	
	public static final int tvCenterTitle;
	
	public static final int tvChatEnd = 2131364297;
	
	public static final int tvChatExpand = 2131364298;
	
	public static final int tvChatTemplateContent = 2131364299;
	
	public static final int tvChatTemplateTitle = 2131364300;
	
	public static final int tvConfirmTag = 2131364303;
	
	public static final int tvConfirmTrips = 2131364304;
	
	public static final int tvCustomDuration = 2131364305;
	
	public static final int tvCustomPosition = 2131364306;
	
	public static final int tvDebugIpHint = 2131364307;
	
	public static final int tvDeliveredTime;
	
	public static final int tvDesc;
	
	public static final int tvDetail = 2131364311;
	
	public static final int tvDivider = 2131364312;
	
	public static final int tvDocumentNumber = 2131364313;
	
	public static final int tvDocumentNumberError = 2131364314;
	
	public static final int tvDocumentNumberMark = 2131364315;
	
	public static final int tvDocumentType = 2131364316;
	
	public static final int tvDocumentTypeMark = 2131364317;
	
	public static final int tvDriverMode = 2131364318;
	
	public static final int tvDriverTodo = 2131364319;
	
	public static final int tvEditRemainingOrders;
	
	public static final int tvEditRequest;
	
	public static final int tvErrorTip;
	
	public static final int tvFailOrder;
	
	public static final int tvFailedRefresh;
	
	public static final int tvFailedSwitchCash;
	
	public static final int tvFilterConfirm = 2131364327;
	
	public static final int tvFilterReset = 2131364328;
	
	public static final int tvFlashTip;
	
	/**
	 * tvFlashTip2 has its own value and is not derived from tvFlashTip. The numeric suffix creates
	 * no link between the two.
	 */
	public static final int tvFlashTip2 = 2131364330;
	
	public static final int tvGeneralConfirm;
	
	public static final int tvGeneralProgress;
	
	public static final int tvGeneralScannedCount;
	
	public static final int tvHandoverOrder = 2131364336;
	
	public static final int tvHint;
	
	public static final int tvHintReceiverInfo;
	
	public static final int tvItemName = 2131364339;
	
	public static final int tvMsg = 2131364341;
	
	public static final int tvName = 2131364342;
	
	public static final int tvNext = 2131364344;
	
	public static final int tvNoNetwork;
	
	public static final int tvOrderId;
	
	public static final int tvOrderList;
	
	public static final int tvOrderStatus = 2131364348;
	
	public static final int tvPayChannel;
	
	public static final int tvPayChannelDesc;
	
	public static final int tvPaymentAmount = 2131364351;
	
	public static final int tvPaymentResultDesc = 2131364354;
	
	public static final int tvPaymentResultHint = 2131364355;
	
	public static final int tvPaymentUnit = 2131364356;
	
	public static final int tvPdaScan;
	
	public static final int tvPortrait = 2131364361;
	
	public static final int tvReason = 2131364363;
	
	public static final int tvReceivePaymentAmount = 2131364364;
	
	public static final int tvReceivePaymentUnit = 2131364365;
	
	public static final int tvReceiveTransferParcel;
	
	public static final int tvReceiver;
	
	public static final int tvReceiverAddress;
	
	public static final int tvReceiverDesc;
	
	public static final int tvReceiverName;
	
	public static final int tvReceiverNoUnboxing = 2131364371;
	
	public static final int tvReceiverRejectUnbox;
	
	public static final int tvRecentSelect;
	
	public static final int tvRecord = 2131364374;
	
	public static final int tvRejectReason;
	
	public static final int tvRejectReasonDesc;
	
	public static final int tvResetTag = 2131364377;
	
	public static final int tvResetTrips = 2131364378;
	
	public static final int tvScanOrder = 2131364380;
	
	public static final int tvSwitchToUnbox;
	
	public static final int tvTaskId = 2131364392;
	
	public static final int tvTime = 2131364395;
	
	public static final int tvTitle;
	
	public static final int tvTotalOrder = 2131364397;
	
	public static final int tvTransactionId = 2131364398;
	
	public static final int tvTransactionIdHint = 2131364399;
	
	public static final int tvUnboxAndTakeVideo;
	
	public static final int tvUnreadMsg = 2131364403;
	
	public static final int tvUpload;
	
	public static final int tvUploadStatus;
	
	public static final int tvVehicleNumber = 2131364406;
	
	public static final int tv_3pl_tn;
	
	public static final int tv_accept;
	
	public static final int tv_account_number = 2131364417;
	
	public static final int tv_account_status = 2131364420;
	
	public static final int tv_acknowledge = 2131364422;
	
}

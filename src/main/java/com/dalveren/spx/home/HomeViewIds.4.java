package com.dalveren.spx.home;

/**
 * Holds only int id constants, with no instance state and no methods, and the class is final so it
 * cannot be subclassed. A field given a literal value here is a compile-time constant. javac
 * copies that number into every class that reads it, so a changed value reaches a caller only
 * after that caller is recompiled. Such fields can also serve as case labels in a switch, which a
 * field without a constant initializer cannot.
 */
public final class HomeViewIds {
    public static final int rb_test_positive;
    public static final int rb_validation_batch;
    public static final int rb_validation_real_time;
    public static final int rb_yes;
    /**
     * Values increase in declaration order but are not contiguous. For example, this one is
     * 2131363797 and rectangle is 2131363800, so 2131363798 and 2131363799 do not appear. Nothing
     * in this class relies on the order. What matters is that no two fields share a number,
     * because an int comparison could not tell two such ids apart.
     */
    public static final int recommend_address_divider = 2131363797;
    public static final int record_info;
    public static final int rectangle = 2131363800;
    public static final int rectangles = 2131363801;
    public static final int recyclerView;
    public static final int recycler_view;
    public static final int red_dot_issue_ticket;
    public static final int red_dot_user_guide;
    public static final int refresh_container = 2131363808;
    public static final int region_container = 2131363809;
    public static final int register = 2131363810;
    /**
     * Despite the verb-like name, this is an int id like its neighbours and carries no behaviour
     * of its own.
     */
    public static final int removeById = 2131363811;
    public static final int replace_view = 2131363812;
    public static final int reschedule_divider = 2131363813;
    public static final int resetJobExecuteTime = 2131363814;
    public static final int reverseSawtooth = 2131363819;
    public static final int rg_end_date_flag = 2131363820;
    public static final int rg_incentive_point;
    public static final int rg_parcel_received;
    public static final int rg_select_data_type;
    /**
     * The part_one and part_two groups hold adjacent values, 2131363825 and 2131363826. Keep them
     * distinct when editing, since code that switches on them needs separate case labels.
     */
    public static final int rg_select_env_part_one = 2131363825;
    public static final int rg_select_env_part_two = 2131363826;
    public static final int rg_select_language = 2131363827;
    public static final int rg_select_mode = 2131363828;
    public static final int rg_select_notify_sound;
    public static final int rg_select_pin_choice;
    public static final int rg_select_print_mode = 2131363831;
    public static final int rg_select_print_type = 2131363832;
    public static final int rg_select_recipient_type = 2131363833;
    public static final int rg_select_scanner;
    public static final int rg_select_validation_method;
    public static final int rg_start_date_flag = 2131363836;
    public static final int rg_test_status;
    public static final int right = 2131363838;
    public static final int rightToLeft = 2131363839;
    public static final int right_icon = 2131363840;
    public static final int right_side = 2131363841;
    public static final int rl_alternative_msg = 2131363847;
    public static final int rl_alternative_other_phone = 2131363848;
    public static final int rl_alternative_phone = 2131363849;
    public static final int rl_collection_method = 2131363852;
    public static final int rl_collection_option = 2131363853;
    public static final int rl_container = 2131363855;
    /**
     * rl_content0, rl_content1 and rl_content2 run consecutively from 2131363856 to 2131363858.
     * The trailing digit is part of the name and does not index the value. rl_content1 is not
     * rl_content0 + 1 by any rule this class enforces.
     */
    public static final int rl_content0 = 2131363856;
    public static final int rl_content1 = 2131363857;
    public static final int rl_content2 = 2131363858;
    public static final int rl_content_cpf = 2131363859;
    public static final int rl_data_type_wlan = 2131363860;
    public static final int rl_data_type_wlan_and_cellular = 2131363861;
    public static final int rl_doc_number = 2131363863;
    public static final int rl_doc_type = 2131363864;
    public static final int rl_dot_container = 2131363865;
    public static final int rl_download_view;
    public static final int rl_dropdown_view = 2131363867;
    public static final int rl_empty_layout;
    public static final int rl_forgot = 2131363870;
    public static final int rl_ignore = 2131363874;
    public static final int rl_item = 2131363875;
    public static final int rl_list = 2131363876;
    public static final int rl_msg = 2131363879;
    public static final int rl_onhold_bottom = 2131363880;
    public static final int rl_order_amount_detail = 2131363882;
    public static final int rl_order_count = 2131363883;
    public static final int rl_order_total_amount_header = 2131363885;
    public static final int rl_order_uploading = 2131363886;
    public static final int rl_payment_description = 2131363888;
    public static final int rl_phone = 2131363889;
    public static final int rl_photo_proof = 2131363890;
    public static final int rl_popup_bubble = 2131363892;
    public static final int rl_receiver_remark = 2131363893;
    public static final int rl_receiver_remark_title = 2131363894;
    public static final int rl_recommend_address = 2131363895;
    public static final int rl_recycler_view = 2131363897;
    public static final int rl_result_header = 2131363898;
    public static final int rl_search_result = 2131363899;
    public static final int rl_settlement_method = 2131363901;
    public static final int rl_shipping_fee = 2131363902;
    public static final int rl_show_recorded_video = 2131363903;
    public static final int rl_sp_operating_hours = 2131363904;
    public static final int rl_station_name = 2131363905;
    public static final int rl_submit_ticket = 2131363908;
    public static final int rl_take_video = 2131363909;
    public static final int rl_title;
    public static final int rl_transaction_id = 2131363912;
    public static final int rl_transaction_time = 2131363913;
    public static final int rl_video = 2131363914;
    public static final int root;
    public static final int rounded = 2131363920;
    public static final int route_icon = 2131363921;
    public static final int row = 2131363922;
    public static final int row_index_key = 2131363923;
    public static final int row_reverse = 2131363924;
    public static final int rvAddressType = 2131363926;
    public static final int rvChatList = 2131363927;
    public static final int rvChatTemplate = 2131363928;
    public static final int rvContent = 2131363929;
    public static final int rvDocumentType;
    public static final int rvFloatingFilter = 2131363931;
    public static final int rvGeneral = 2131363932;
    public static final int rvOrder = 2131363935;
    public static final int rvOrderInfoList;
    /**
     * rvOrderList and rv_order_list differ only in spelling yet hold different values, 2131363937
     * and 2131363969. They are separate ids, and using one in place of the other selects a
     * different entry.
     */
    public static final int rvOrderList = 2131363937;
    public static final int rvTag = 2131363943;
    public static final int rvToList = 2131363944;
    public static final int rvTrips = 2131363945;
    public static final int rv_account = 2131363946;
    public static final int rv_category;
    public static final int rv_check_in_history;
    public static final int rv_content;
    public static final int rv_daily_details_list;
    public static final int rv_driver_function;
    public static final int rv_driver_profile;
    public static final int rv_faq;
    public static final int rv_first = 2131363957;
    public static final int rv_functions;
    public static final int rv_header = 2131363960;
    public static final int rv_history = 2131363961;
    /**
     * rv_list (2131363964) and rl_list (2131363876) differ by one letter of prefix and by 88 in
     * value. A typo between the two still compiles and silently refers to the other id.
     */
    public static final int rv_list = 2131363964;
    public static final int rv_metric;
    public static final int rv_options;
    public static final int rv_order_list = 2131363969;
    public static final int rv_other_metric;
    public static final int rv_period;
    public static final int rv_pre_metric;
    public static final int rv_progress = 2131363973;
    public static final int rv_proof;
    public static final int rv_proof_detail;
    public static final int rv_quick_input = 2131363976;
    public static final int rv_recent_search;
    public static final int rv_recipient_type = 2131363979;
    public static final int rv_recipient_type_no_one = 2131363980;
    public static final int rv_region = 2131363981;
    public static final int rv_report_history;
    public static final int rv_search_result;
    public static final int rv_second = 2131363987;
    public static final int rv_selected_or_searched_result;
    public static final int rv_slots;
    public static final int rv_sort_type = 2131363990;
    public static final int rv_success_order = 2131363992;
    public static final int rv_suggestion_hub;
    public static final int rv_transfer_list = 2131363996;
    public static final int rv_vertical_calendar = 2131363999;
    public static final int rv_weekdays;
    public static final int sandbox = 2131364002;
    public static final int satellite = 2131364003;
    public static final int saturday = 2131364004;
    public static final int save_non_transition_alpha = 2131364005;
    public static final int save_overlay_view = 2131364006;
    public static final int sawtooth = 2131364007;
    public static final int scale = 2131364008;
    public static final int screen = 2131364011;
    public static final int scrollIndicatorDown = 2131364013;
    public static final int scrollIndicatorUp = 2131364014;
    public static final int scrollView;
    /**
     * scrollView2 (2131364016) and scrollview (2131364020) are independent constants. The "2" is
     * part of the name and does not make this the second of a pair by value.
     */
    public static final int scrollView2 = 2131364016;
    public static final int scroll_container = 2131364017;
    public static final int scroll_view;
    public static final int scrollable = 2131364019;
    /**
     * Differs from scrollView and scroll_view only by case and underscore. Each is its own field,
     * and Java treats identifiers as case-sensitive, so none of them aliases another.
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
    public static final int search_src_text = 2131364030;
    public static final int search_voice_btn = 2131364033;
    public static final int second_divider_line = 2131364036;
    public static final int second_empty_view = 2131364037;
    public static final int second_guideline;
    public static final int second_horizontal_divider;
    public static final int see_btn = 2131364040;
    public static final int selectLayout = 2131364041;
    public static final int select_date = 2131364043;
    public static final int select_date_view = 2131364044;
    public static final int select_dialog_listview = 2131364045;
    public static final int select_group_progress_bar = 2131364046;
    public static final int select_time_view = 2131364047;
    public static final int selected = 2131364048;
    public static final int selected_location = 2131364049;
    public static final int selectionDetails = 2131364050;
    public static final int selection_type = 2131364051;
    public static final int seller_tier_container;
    public static final int shop_grid_view = 2131364054;
    public static final int shop_item_layout = 2131364055;
    public static final int shortcut = 2131364057;
    public static final int showCustom = 2131364058;
    public static final int showHome = 2131364059;
    public static final int showTitle = 2131364060;
    public static final int show_mode = 2131364061;
    public static final int sign_view;
    public static final int sil_image = 2131364065;
    public static final int sin = 2131364066;
    public static final int single_func_title;
    public static final int single_mode = 2131364069;
    public static final int single_text = 2131364070;
    public static final int single_text_without_title = 2131364071;
    public static final int sku_divider = 2131364073;
    public static final int slide = 2131364074;
    public static final int snackbar_action = 2131364078;
    public static final int snackbar_text = 2131364079;
    public static final int sort_type_container = 2131364082;
    public static final int space;
    public static final int space2 = 2131364084;
    public static final int spaceGroupOne;
    public static final int spaceGroupTwo;
    public static final int space_around = 2131364088;
    public static final int space_below_divider;
    public static final int space_between = 2131364092;
    public static final int space_between_geo_driver = 2131364093;
    public static final int space_between_time_district = 2131364094;
    public static final int space_bottom = 2131364095;
    public static final int space_divider = 2131364096;
    public static final int space_evenly = 2131364097;
    public static final int space_extra = 2131364098;
    public static final int space_middle = 2131364101;
    public static final int space_top = 2131364106;
    public static final int space_view = 2131364107;
    public static final int spacer;
    public static final int spacer_bottom;
    /**
     * Ids with a _tag suffix are still plain ints here. Any distinction between tag keys and view
     * ids exists only in their names, not in their type.
     */
    public static final int special_effects_controller_view_tag = 2131364110;
    public static final int spherical_gl_surface_view = 2131364111;
    public static final int spline = 2131364112;
    public static final int split_action_bar = 2131364113;
    public static final int split_line;
    public static final int spread = 2131364117;
    public static final int spread_inside = 2131364118;
    public static final int square = 2131364119;
    public static final int src_atop = 2131364120;
    public static final int src_in = 2131364121;
    public static final int src_over = 2131364122;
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
    /**
     * Gaps such as the one from status_bar_latest_event_content (2131364133) to stereo
     * (2131364140) mean six values in between are not declared in this class. A new constant must
     * not assume the next free number is simply the previous value plus one.
     */
    public static final int stereo = 2131364140;
    public static final int stop = 2131364142;
    public static final int stretch = 2131364143;
    public static final int strict_sandbox = 2131364144;
    public static final int stub_import_camera_view = 2131364145;
    public static final int stub_import_old_camera1_view = 2131364147;
    public static final int stub_import_old_camerax_view = 2131364148;
    public static final int sub_title = 2131364150;
    public static final int submenuarrow = 2131364151;
    public static final int submit_area = 2131364152;
    public static final int subtitle;
    public static final int suffix;
    public static final int sunday = 2131364155;
    public static final int surface = 2131364156;
    public static final int surface_view = 2131364157;
    public static final int surface_view_root = 2131364158;
    public static final int sv_container = 2131364160;
    public static final int sv_content;
    public static final int sw = 2131364162;
    public static final int swipeRefreshLayout = 2131364163;
    public static final int swipe_refresh_layout;
    public static final int switchNewPodScheduler = 2131364165;
    public static final int switch_contactless_delivery = 2131364166;
    public static final int switch_delivery_offline = 2131364167;
    public static final int switch_dimen = 2131364168;
    public static final int switch_fake_geo = 2131364169;
    public static final int switch_hide_logout_entrance = 2131364170;
    public static final int switch_ignore_password_rule = 2131364171;
    public static final int switch_item;
    public static final int switch_no_tob_hide_wallet = 2131364173;
    public static final int switch_pretty_network_log = 2131364174;
    public static final int switch_show_apm_debug_view = 2131364175;
    public static final int switch_show_p2p_id = 2131364176;
    public static final int switch_use_old_login = 2131364177;
    public static final int system_camera = 2131364178;
    public static final int system_picker = 2131364179;
    public static final int tab;
    public static final int tabMode = 2131364182;
    public static final int tab_layout = 2131364183;
    public static final int tab_parcel_size = 2131364184;
    public static final int tab_title;
    public static final int tabs;
    /**
     * The tag_accessibility_ group occupies 2131364187 to 2131364190 with no gaps. The next tag_
     * entry, tag_on_apply_window_listener, jumps to 2131364195.
     */
    public static final int tag_accessibility_actions = 2131364187;
    public static final int tag_accessibility_clickable_spans = 2131364188;
    public static final int tag_accessibility_heading = 2131364189;
    public static final int tag_accessibility_pane_title = 2131364190;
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
    public static final int target_name;
    public static final int target_progress_indicator;
    public static final int terrain = 2131364214;
    /**
     * test and the test_ prefixed fields below are ordinary constants with their own values,
     * 2131364215 to 2131364220. The prefix does not exclude them from the class.
     */
    public static final int test = 2131364215;
    public static final int test_checkbox_android_button_tint = 2131364216;
    public static final int test_checkbox_app_button_tint = 2131364217;
    public static final int test_image_picker;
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
    public static final int thick_divider;
    public static final int third_divider_line = 2131364245;
    public static final int third_guideline;
    public static final int third_horizontal_divider;
    public static final int throwError = 2131364248;
    /**
     * Only thursday, tuesday, saturday and sunday are declared in this range, each with its own
     * unrelated id. Their numeric order (saturday 2131364004 below sunday 2131364155) does not
     * follow calendar order.
     */
    public static final int thursday = 2131364249;
    public static final int time = 2131364250;
    public static final int time_wv = 2131364252;
    public static final int tip_container = 2131364253;
    public static final int title;
    public static final int titleDividerNoCustom = 2131364256;
    public static final int title_drawer = 2131364258;
    public static final int title_only = 2131364259;
    public static final int title_tab = 2131364261;
    public static final int title_template = 2131364262;
    public static final int tlHeaderFilter = 2131364263;
    public static final int toContainer = 2131364264;
    public static final int toast_image = 2131364265;
    public static final int toast_text = 2131364266;
    public static final int toolbar = 2131364269;
    public static final int top = 2131364270;
    public static final int topPanel = 2131364271;
    public static final int top_bg = 2131364272;
    public static final int top_bg_view = 2131364273;
    public static final int top_blank_margin = 2131364274;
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
    /**
     * tv is a single two-letter constant holding 2131364291. It is distinct from every tv-prefixed
     * field that follows.
     */
    public static final int tv = 2131364291;
    public static final int tvAddressTypeRequiredMark = 2131364292;
    public static final int tvAddressTypeTip = 2131364293;
    public static final int tvAttributeName;
    public static final int tvAuto;
    public static final int tvCenterTitle = 2131364296;
    public static final int tvChatEnd = 2131364297;
    public static final int tvChatExpand = 2131364298;
    public static final int tvChatTemplateContent = 2131364299;
    public static final int tvChatTemplateTitle = 2131364300;
    public static final int tvConfirmTag = 2131364303;
    public static final int tvConfirmTrips = 2131364304;
    public static final int tvCustomDuration = 2131364305;
    public static final int tvCustomPosition = 2131364306;
    public static final int tvDebugIpHint = 2131364307;
    public static final int tvDetail = 2131364311;
    public static final int tvDivider = 2131364312;
    public static final int tvDocumentNumber;
    public static final int tvDocumentNumberError;
    public static final int tvDocumentNumberMark;
    public static final int tvDocumentType;
    public static final int tvDocumentTypeMark;
    public static final int tvDriverMode = 2131364318;
    public static final int tvDriverTodo = 2131364319;
    public static final int tvErrorTip = 2131364322;
    public static final int tvFailedRefresh = 2131364325;
    public static final int tvFailedSwitchCash = 2131364326;
    public static final int tvFilterConfirm = 2131364327;
    public static final int tvFilterReset = 2131364328;
    public static final int tvFlashTip = 2131364329;
    /**
     * tvFlashTip and tvFlashTip2 are consecutive values, 2131364329 and 2131364330. As with the
     * other numbered names, the digit does not define the value.
     */
    public static final int tvFlashTip2 = 2131364330;
    public static final int tvGeneralConfirm = 2131364331;
    public static final int tvGeneralProgress = 2131364332;
    public static final int tvHandoverOrder = 2131364336;
    public static final int tvItemName = 2131364339;
    public static final int tvMsg = 2131364341;
    public static final int tvName = 2131364342;
    public static final int tvNext = 2131364344;
    public static final int tvOrderId = 2131364346;
    public static final int tvOrderList = 2131364347;
    public static final int tvOrderStatus = 2131364348;
    public static final int tvPayChannel = 2131364349;
    public static final int tvPayChannelDesc = 2131364350;
    public static final int tvPaymentAmount = 2131364351;
    public static final int tvPaymentResultDesc = 2131364354;
    public static final int tvPaymentResultHint = 2131364355;
    public static final int tvPaymentUnit = 2131364356;
    public static final int tvPortrait = 2131364361;
    public static final int tvReason = 2131364363;
    public static final int tvReceivePaymentAmount = 2131364364;
    public static final int tvReceivePaymentUnit = 2131364365;
    public static final int tvReceiverName = 2131364370;
    public static final int tvReceiverNoUnboxing = 2131364371;
    public static final int tvReceiverRejectUnbox = 2131364372;
    public static final int tvRecord = 2131364374;
    public static final int tvResetTag = 2131364377;
    public static final int tvResetTrips = 2131364378;
    public static final int tvScanOrder = 2131364380;
    public static final int tvSingleIncentiveMode;
    public static final int tvSwitchToUnbox = 2131364391;
    public static final int tvTaskId = 2131364392;
    public static final int tvTime = 2131364395;
    public static final int tvTotalOrder = 2131364397;
    public static final int tvTransactionId = 2131364398;
    public static final int tvTransactionIdHint = 2131364399;
    public static final int tvUnboxAndTakeVideo = 2131364402;
    public static final int tvUnreadMsg = 2131364403;
    public static final int tvVehicleNumber = 2131364406;
    /**
     * A leading digit after the prefix is legal here because the identifier itself starts with a
     * letter. A name that began with the digit would not compile.
     */
    public static final int tv_3pl_tn = 2131364410;
    public static final int tv_accept = 2131364413;
    public static final int tv_account_name;
    public static final int tv_account_name_mark;
    public static final int tv_account_name_title;
    public static final int tv_account_number;
    public static final int tv_account_number_mark;
    public static final int tv_account_number_title;
    public static final int tv_account_status = 2131364420;
    public static final int tv_acknowledge = 2131364422;
    public static final int tv_action = 2131364423;
    public static final int tv_add;
    public static final int tv_add_remark = 2131364427;
    public static final int tv_add_remark_hint = 2131364428;
    public static final int tv_address;
    public static final int tv_address_tag = 2131364437;
    public static final int tv_allowance_mark;
    public static final int tv_alternative_buyer_name = 2131364440;
    public static final int tv_alternative_buyer_phone = 2131364441;
    public static final int tv_amount;
    public static final int tv_amount_hint = 2131364443;
    public static final int tv_amount_tip;
    public static final int tv_amount_title;
    public static final int tv_amount_unit;
    public static final int tv_annual_balance_day = 2131364447;
    public static final int tv_annual_expire_info = 2131364448;
    public static final int tv_answer;
    public static final int tv_application_detail = 2131364450;
    public static final int tv_application_history = 2131364451;
    public static final int tv_applied_time = 2131364452;
    public static final int tv_apply = 2131364453;
    public static final int tv_apply_leave = 2131364454;
    public static final int tv_approval_status_remark;
    public static final int tv_arrow = 2131364456;
    public static final int tv_asf_amount = 2131364458;
    public static final int tv_asf_amount_content = 2131364459;
    public static final int tv_asf_amount_hint = 2131364460;
    public static final int tv_asf_tag = 2131364462;
    public static final int tv_assigned_hub = 2131364464;
    public static final int tv_assigned_hub_hint = 2131364465;
    public static final int tv_assigned_orders = 2131364466;
    public static final int tv_assignment_task;
    public static final int tv_assignment_task_title;
    /**
     * Every value must fit in an int, whose maximum is 2147483647. The largest here, 2131364478,
     * leaves 16119169 of headroom, and a literal past that limit would not compile as an int.
     */
    public static final int tv_at_type = 2131364478;
}

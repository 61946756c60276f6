package com.dalveren.spx.delivery;

/**
 * Holds only static int constants, one per name, read as plain numbers. The class is final, so it
 * cannot be subclassed. A constant with its value written inline is inlined into every class that
 * reads it at compile time. If such a number changes, callers see the new value only after they
 * are recompiled.
 */
public final class ViewIds {
    /**
     * Entries run in ASCII name order, so every uppercase-initial name (ALT through Up) comes
     * before every lowercase one. Among entries that carry a number, values rise strictly with
     * that order, so no two of them are equal. A switch over several of them therefore never has
     * two identical case labels.
     */
    public static final int ALT = 2131361792;

    public static final int All = 2131361793;

    public static final int BOTTOM_END = 2131361794;

    public static final int BOTTOM_START = 2131361795;

    public static final int BaseQuickAdapter_databinding_support = 2131361796;

    public static final int BaseQuickAdapter_dragging_support = 2131361797;

    public static final int BaseQuickAdapter_swiping_support = 2131361798;

    public static final int BaseQuickAdapter_viewholder_support = 2131361799;

    public static final int CTRL = 2131361800;

    public static final int Circle = 2131361801;

    public static final int Down = 2131361802;

    public static final int FUNCTION = 2131361803;

    public static final int Left = 2131361804;

    public static final int Line = 2131361805;

    public static final int META = 2131361806;

    public static final int NO_DEBUG = 2131361807;

    public static final int None = 2131361808;

    public static final int Right = 2131361809;

    public static final int SHIFT = 2131361810;

    public static final int SHOW_ALL = 2131361811;

    public static final int SHOW_PATH = 2131361812;

    public static final int SHOW_PROGRESS = 2131361813;

    public static final int SYM = 2131361814;

    public static final int SelfBegin = 2131361815;

    public static final int SelfCenter = 2131361816;

    public static final int SelfEnd = 2131361817;

    public static final int TOP_END = 2131361818;

    public static final int TOP_START = 2131361819;

    public static final int TargetCenter = 2131361820;

    public static final int Up = 2131361821;

    /**
     * Values are not contiguous. Up is 2131361821 and accelerate is 2131361824, so 2131361822 and
     * 2131361823 belong to no name here. Never derive one constant by adding an offset to a
     * neighbour; refer to it by name.
     */
    public static final int accelerate = 2131361824;

    public static final int accessibility_action_clickable_span = 2131361825;

    public static final int accessibility_custom_action_0 = 2131361826;

    public static final int accessibility_custom_action_1 = 2131361827;

    /**
     * Ordering is by characters, not by the numeric suffix, so _10 sits between _1 and _2. For
     * example, _0 is 2131361826, _1 is 2131361827, _10 is 2131361828, and so on up to _19 at
     * 2131361837. A loop that builds these by adding the index to _0 would pick the wrong constant
     * from _2 onward.
     */
    public static final int accessibility_custom_action_10 = 2131361828;

    public static final int accessibility_custom_action_11 = 2131361829;

    public static final int accessibility_custom_action_12 = 2131361830;

    public static final int accessibility_custom_action_13 = 2131361831;

    public static final int accessibility_custom_action_14 = 2131361832;

    public static final int accessibility_custom_action_15 = 2131361833;

    public static final int accessibility_custom_action_16 = 2131361834;

    public static final int accessibility_custom_action_17 = 2131361835;

    public static final int accessibility_custom_action_18 = 2131361836;

    public static final int accessibility_custom_action_19 = 2131361837;

    /**
     * _2 follows _19 in value (2131361838 after 2131361837). It is not _1 + 1, which is _10.
     */
    public static final int accessibility_custom_action_2 = 2131361838;

    public static final int accessibility_custom_action_20 = 2131361839;

    public static final int accessibility_custom_action_21 = 2131361840;

    public static final int accessibility_custom_action_22 = 2131361841;

    public static final int accessibility_custom_action_23 = 2131361842;

    public static final int accessibility_custom_action_24 = 2131361843;

    public static final int accessibility_custom_action_25 = 2131361844;

    public static final int accessibility_custom_action_26 = 2131361845;

    public static final int accessibility_custom_action_27 = 2131361846;

    public static final int accessibility_custom_action_28 = 2131361847;

    public static final int accessibility_custom_action_29 = 2131361848;

    public static final int accessibility_custom_action_3 = 2131361849;

    public static final int accessibility_custom_action_30 = 2131361850;

    public static final int accessibility_custom_action_31 = 2131361851;

    public static final int accessibility_custom_action_4 = 2131361852;

    public static final int accessibility_custom_action_5 = 2131361853;

    public static final int accessibility_custom_action_6 = 2131361854;

    public static final int accessibility_custom_action_7 = 2131361855;

    public static final int accessibility_custom_action_8 = 2131361856;

    public static final int accessibility_custom_action_9 = 2131361857;

    public static final int account_container;

    public static final int account_group_fragment;

    public static final int account_group_fragment_container;

    public static final int account_search_title;

    public static final int action0 = 2131361862;

    public static final int action_bar = 2131361863;

    public static final int action_bar_activity_content = 2131361864;

    public static final int action_bar_container = 2131361865;

    public static final int action_bar_root = 2131361866;

    public static final int action_bar_spinner = 2131361867;

    public static final int action_bar_subtitle = 2131361868;

    public static final int action_bar_title = 2131361869;

    public static final int action_container = 2131361870;

    public static final int action_context_bar = 2131361871;

    public static final int action_divider = 2131361872;

    public static final int action_image = 2131361873;

    public static final int action_menu_divider = 2131361874;

    public static final int action_menu_presenter = 2131361875;

    public static final int action_mode_bar = 2131361876;

    public static final int action_mode_bar_stub = 2131361877;

    public static final int action_mode_close_button = 2131361878;

    public static final int action_text = 2131361879;

    public static final int actions = 2131361880;

    public static final int activity_chooser_view_content = 2131361881;

    public static final int activity_container = 2131361882;

    public static final int add = 2131361883;

    public static final int address_input = 2131361884;

    public static final int adjust_height = 2131361885;

    public static final int adjust_width = 2131361886;

    public static final int alertTitle = 2131361887;

    public static final int aligned = 2131361888;

    /**
     * all and All (2131361793) are separate constants that differ only in case, with different
     * values. Java names are case sensitive, so using one for the other compiles without
     * complaint.
     */
    public static final int all = 2131361889;

    public static final int allocation_switch = 2131361890;

    public static final int always = 2131361891;

    public static final int amu_text = 2131361892;

    public static final int android_pay = 2131361893;

    public static final int android_pay_dark = 2131361894;

    public static final int android_pay_light = 2131361895;

    public static final int android_pay_light_with_border = 2131361896;

    public static final int animateToEnd = 2131361897;

    public static final int animateToStart = 2131361898;

    public static final int app_bar = 2131361900;

    public static final int app_bar_layout = 2131361901;

    public static final int app_bar_reroute;

    public static final int arc = 2131361905;

    public static final int asConfigured = 2131361907;

    public static final int async = 2131361908;

    public static final int auto = 2131361909;

    public static final int autoComplete = 2131361910;

    public static final int autoCompleteToEnd = 2131361911;

    public static final int autoCompleteToStart = 2131361912;

    public static final int autoFocus = 2131361913;

    public static final int auto_mode = 2131361914;

    public static final int back = 2131361915;

    public static final int barrier;

    public static final int barrier_bottom = 2131361918;

    public static final int barrier_chat_bottom = 2131361919;

    public static final int barrier_chat_top;

    public static final int barrier_seller = 2131361924;

    public static final int barrier_task = 2131361928;

    public static final int baseline = 2131361929;

    public static final int beginning = 2131361931;

    public static final int behavior_container;

    public static final int bgTagFilter = 2131361933;

    public static final int bgTripsFilter = 2131361934;

    public static final int bg_bank_logo = 2131361937;

    public static final int bg_bank_logo_small = 2131361938;

    public static final int bg_drop_down;

    public static final int bg_expedite;

    public static final int bg_grouping;

    public static final int bg_input1;

    public static final int bg_input2 = 2131361951;

    public static final int bg_order_info;

    public static final int bg_order_status;

    public static final int bg_region;

    public static final int bg_select_time;

    public static final int bg_sort_type;

    public static final int bg_status;

    public static final int bg_tab_item = 2131361968;

    public static final int bgaqrcode_camera_preview = 2131361972;

    public static final int blocking = 2131361973;

    public static final int book_now = 2131361975;

    public static final int both_month_week_view = 2131361976;

    public static final int bottom = 2131361977;

    public static final int bottom_divider = 2131361979;

    public static final int bounce = 2131361981;

    public static final int btnConfirm;

    public static final int btnRecord = 2131361988;

    /**
     * btnConfirm, btn_Confirm and btn_confirm are three distinct names that differ only in case or
     * an underscore. Mixing them up still compiles, so check which one a caller means.
     */
    public static final int btn_Confirm = 2131361990;

    public static final int btn_cancel;

    public static final int btn_confirm;

    public static final int btn_debug_view = 2131361999;

    public static final int btn_delivered;

    public static final int btn_end = 2131362003;

    public static final int btn_first = 2131362004;

    public static final int btn_handover = 2131362005;

    public static final int btn_init = 2131362006;

    public static final int btn_locker_start_task;

    public static final int btn_login = 2131362009;

    public static final int btn_manual_input = 2131362010;

    public static final int btn_negative = 2131362012;

    public static final int btn_next;

    public static final int btn_on_hold;

    public static final int btn_on_rewrite = 2131362015;

    public static final int btn_open = 2131362016;

    public static final int btn_positive;

    public static final int btn_reopen = 2131362020;

    public static final int btn_route = 2131362022;

    public static final int btn_scan;

    public static final int btn_second = 2131362024;

    public static final int btn_select_time = 2131362025;

    public static final int btn_start_scan = 2131362028;

    public static final int btn_submit;

    public static final int btn_target_group = 2131362030;

    public static final int btn_tip = 2131362031;

    public static final int btn_upload = 2131362032;

    public static final int buttonPanel = 2131362033;

    public static final int buyButton = 2131362034;

    public static final int buy_now = 2131362035;

    public static final int buy_with = 2131362036;

    public static final int buy_with_google = 2131362037;

    public static final int calendar_view = 2131362038;

    public static final int camera1 = 2131362040;

    public static final int camera2 = 2131362041;

    public static final int cameraScanView;

    public static final int cameraXScanView;

    public static final int camera_capture_button = 2131362045;

    public static final int camera_container = 2131362046;

    public static final int camera_view = 2131362048;

    public static final int camerax_camera_preview = 2131362049;

    public static final int cancel_action = 2131362050;

    public static final int cancel_button = 2131362051;

    public static final int card_view = 2131362054;

    public static final int cbExpandOrder = 2131362058;

    public static final int cbFlash;

    public static final int cbHeaderFilter = 2131362060;

    public static final int cbTagFilter = 2131362063;

    public static final int cbTripsFilter = 2131362064;

    public static final int cb_buyer_info = 2131362068;

    public static final int cb_date_picker_content = 2131362072;

    public static final int cb_expedite;

    /**
     * cb_flash and cbFlash are distinct names; the same caution as for the btn confirm names
     * applies.
     */
    public static final int cb_flash = 2131362075;

    public static final int cb_grouping;

    public static final int cb_not_remind;

    public static final int cb_region;

    public static final int cb_search_select_all;

    public static final int cb_select_all;

    public static final int cb_select_all_ship;

    public static final int cb_select_location_type;

    public static final int cb_select_time;

    public static final int cb_seller_info = 2131362099;

    public static final int cb_show_password = 2131362101;

    public static final int cb_sort_type;

    public static final int cb_status;

    public static final int cb_time = 2131362110;

    public static final int cb_toggle_bottom_sheet = 2131362111;

    public static final int center = 2131362113;

    public static final int centerCrop = 2131362114;

    public static final int centerInside = 2131362115;

    public static final int chain = 2131362118;

    public static final int chains = 2131362119;

    public static final int changeNetStatus = 2131362120;

    public static final int checkBox;

    public static final int checkBox2 = 2131362124;

    /**
     * checkBox, checkBox2, check_box and checkbox are four separate names. check_box is 2131362125
     * and checkBox2 is 2131362124, so nearby values do not mean nearby names.
     */
    public static final int check_box = 2131362125;

    public static final int check_box_bottom_sheet = 2131362126;

    public static final int check_in_popup = 2131362128;

    public static final int checkbox;

    public static final int checked = 2131362130;

    public static final int checking = 2131362131;

    public static final int child_compound_button;

    public static final int chip = 2131362133;

    public static final int chip1 = 2131362134;

    public static final int chip2 = 2131362135;

    public static final int chip3 = 2131362136;

    public static final int chip_group = 2131362137;

    public static final int chronometer = 2131362138;

    public static final int circle_center = 2131362140;

    public static final int civ_portrait = 2131362144;

    public static final int civ_ticket = 2131362146;

    public static final int civ_upload_photo = 2131362147;

    public static final int clAddressType = 2131362148;

    public static final int clChatMultiFunction = 2131362150;

    public static final int clChatSend = 2131362151;

    public static final int clPayChannel = 2131362152;

    public static final int clPaymentFailedAction = 2131362153;

    public static final int clSearch;

    public static final int clTransactionInfo = 2131362157;

    public static final int cl_bank_card = 2131362165;

    public static final int cl_best_route = 2131362167;

    public static final int cl_bottom_sheet = 2131362168;

    public static final int cl_btn = 2131362169;

    public static final int cl_button = 2131362170;

    public static final int cl_buyer_info_more = 2131362172;

    public static final int cl_buyer_name;

    public static final int cl_buyer_phone;

    public static final int cl_contactless = 2131362180;

    public static final int cl_container = 2131362181;

    public static final int cl_content = 2131362182;

    public static final int cl_delivery_next = 2131362187;

    public static final int cl_display_in_map;

    public static final int cl_download;

    public static final int cl_download_large;

    public static final int cl_drawer = 2131362191;

    public static final int cl_finish_payment = 2131362195;

    public static final int cl_geo = 2131362197;

    public static final int cl_group_order_count;

    public static final int cl_group_sku_count;

    public static final int cl_guide_ticket_support = 2131362200;

    public static final int cl_guideline = 2131362201;

    public static final int cl_image_picker = 2131362209;

    public static final int cl_item = 2131362211;

    public static final int cl_location_container = 2131362220;

    public static final int cl_navigate;

    public static final int cl_no_network_hint;

    public static final int cl_noti = 2131362226;

    public static final int cl_order;

    public static final int cl_order_amount;

    public static final int cl_order_detail = 2131362231;

    public static final int cl_order_list;

    public static final int cl_pending_payment = 2131362236;

    public static final int cl_pending_payment_more = 2131362237;

    public static final int cl_phone_number;

    public static final int cl_portrait = 2131362241;

    public static final int cl_quick_input = 2131362242;

    public static final int cl_receiver = 2131362243;

    public static final int cl_receiver_remark;

    public static final int cl_recipient_cpf = 2131362247;

    public static final int cl_recipient_name = 2131362248;

    public static final int cl_recipient_otp = 2131362249;

    public static final int cl_recipient_type = 2131362250;

    public static final int cl_region;

    public static final int cl_reload;

    public static final int cl_scan;

    public static final int cl_scan_with_appbar_stick_top = 2131362261;

    public static final int cl_scanned_order_list;

    public static final int cl_scroll = 2131362263;

    public static final int cl_select_task;

    public static final int cl_select_time;

    public static final int cl_seller_info_more = 2131362270;

    public static final int cl_sender_name = 2131362271;

    public static final int cl_sign_container = 2131362273;

    public static final int cl_status;

    public static final int cl_task_status = 2131362284;

    public static final int cl_ticket_reply_msg = 2131362287;

    public static final int cl_tip_container = 2131362288;

    public static final int cl_title;

    public static final int cl_title_bar = 2131362290;

    public static final int cl_tracking_number;

    public static final int cl_transaction_record;

    public static final int cl_transaction_result;

    public static final int cl_transfer_list_container;

    public static final int cl_transfer_reason_list;

    public static final int cl_transferred_info;

    public static final int cl_unLoad_exception_hint = 2131362299;

    public static final int cl_view_all;

    public static final int cl_without_bottom_sheet = 2131362313;

    public static final int classic = 2131362315;

    public static final int clear_text = 2131362316;

    public static final int clockwise = 2131362322;

    public static final int close_id = 2131362323;

    public static final int cloudy = 2131362324;

    public static final int cod_asf_amount = 2131362326;

    public static final int collapse = 2131362327;

    public static final int collapseActionView = 2131362328;

    public static final int collapsing_toolbar = 2131362329;

    public static final int column = 2131362330;

    public static final int column_reverse = 2131362331;

    public static final int commonGoBack = 2131362332;

    public static final int commonTitle;

    public static final int common_bg_account;

    public static final int common_bg_select_time;

    public static final int common_cb_account;

    public static final int common_cl_account;

    public static final int common_cl_select_time;

    public static final int common_filter_layout = 2131362339;

    public static final int common_ll_filter;

    public static final int common_title;

    public static final int compatible = 2131362342;

    public static final int compound_button;

    public static final int compound_button_header;

    public static final int compound_button_station = 2131362346;

    public static final int compound_button_to = 2131362347;

    public static final int confirm_button = 2131362348;

    public static final int contact_view;

    public static final int container;

    public static final int containerButton;

    public static final int containerCpfInfo = 2131362352;

    public static final int containerFilterHeader = 2131362353;

    public static final int containerFloatingFilter = 2131362354;

    public static final int containerGeneral;

    public static final int containerHeaderFilter = 2131362357;

    public static final int containerNoUnboxing;

    public static final int containerNonPhoneScan;

    public static final int containerOTPInfo = 2131362360;

    public static final int containerPhoneScan;

    public static final int containerScanResult = 2131362363;

    public static final int containerTagFilterBody = 2131362364;

    public static final int containerTagFilterHeader = 2131362365;

    public static final int containerTitle;

    public static final int containerTripsFilterBody = 2131362367;

    public static final int containerTripsFilterHeader = 2131362368;

    public static final int containerUnboxChoice;

    public static final int container_amount = 2131362371;

    public static final int container_cod_info = 2131362373;

    public static final int container_completed = 2131362375;

    public static final int container_dimen = 2131362377;

    public static final int container_empty = 2131362378;

    public static final int container_fake_gps = 2131362379;

    public static final int container_go_pin_tip;

    public static final int container_group_scan_result = 2131362381;

    public static final int container_header;

    public static final int container_hint;

    public static final int container_input = 2131362387;

    public static final int container_load_more_end = 2131362388;

    public static final int container_load_more_fail = 2131362389;

    public static final int container_load_more_loading = 2131362390;

    public static final int container_load_more_transparent_end = 2131362391;

    public static final int container_map;

    public static final int container_menu = 2131362393;

    public static final int container_month = 2131362395;

    public static final int container_multi_recipient = 2131362396;

    public static final int container_no_balance = 2131362398;

    public static final int container_no_ros_reason = 2131362399;

    public static final int container_order = 2131362401;

    public static final int container_parcel_size = 2131362403;

    public static final int container_phone;

    public static final int container_photo = 2131362407;

    public static final int container_photo_reception_area = 2131362408;

    public static final int container_pick_loop = 2131362409;

    public static final int container_picked_up = 2131362410;

    public static final int container_recipient = 2131362413;

    public static final int container_remark = 2131362414;

    public static final int container_reply = 2131362415;

    public static final int container_reroute;

    public static final int container_result;

    public static final int container_sort;

    public static final int container_status_loop = 2131362427;

    public static final int container_success_order = 2131362429;

    public static final int container_to_recipient = 2131362431;

    public static final int container_today = 2131362432;

    public static final int content = 2131362437;

    public static final int contentPanel = 2131362438;

    public static final int content_container;

    public static final int contiguous = 2131362441;

    public static final int coordinator;

    public static final int coordinator_layout = 2131362444;

    public static final int coordinator_layout_bottom_sheet = 2131362445;

    public static final int copy_btn = 2131362446;

    public static final int cos = 2131362447;

    public static final int counterclockwise = 2131362450;

    public static final int cpv_progress = 2131362451;

    public static final int csl_bottom_button;

    public static final int csl_common_locker_info;

    public static final int csl_locker_delivery_module;

    public static final int csl_locker_info_module;

    public static final int csl_locker_issue;

    public static final int csl_locker_retrieval_module;

    public static final int ct_badge;

    public static final int ct_group_remark;

    public static final int ct_group_sequence;

    public static final int ct_icon;

    public static final int custom = 2131362468;

    public static final int customPanel = 2131362469;

    public static final int custom_camera = 2131362470;

    public static final int custom_picker = 2131362471;

    public static final int custom_progress_bar = 2131362472;

    public static final int custom_reason_num_edit_text = 2131362473;

    public static final int cut = 2131362474;

    public static final int cv = 2131362475;

    public static final int cv_code;

    public static final int dark = 2131362485;

    public static final int dash_divider;

    public static final int dash_divider2 = 2131362487;

    public static final int dash_line;

    public static final int date_container;

    public static final int date_picker;

    public static final int date_picker_actions = 2131362495;

    public static final int date_picker_recycler_view = 2131362497;

    public static final int date_wv = 2131362498;

    public static final int daylight = 2131362499;

    /**
     * This is the largest value here, 2131362500. It stays below Integer.MAX_VALUE (2147483647),
     * so every numbered entry is a positive int. Comparisons or sorting on these values need no
     * overflow handling.
     */
    public static final int decelerate = 2131362500;
}

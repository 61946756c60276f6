package com.dalveren.spx.home;

/**
 * Each initialized field here is a compile-time constant. javac copies its number into every class
 * that reads it, so a changed value reaches callers only after they are recompiled. Such fields
 * can also serve as switch case labels. All shown initialized values are distinct, and a switch
 * with two equal case labels does not compile, so a new entry needs an unused number. The class is
 * final and its members are read statically. Names are in character order, so every name starting
 * with an uppercase letter comes before the lowercase ones. Among initialized fields, values rise
 * in that same order.
 */
public final class HomeViewIds {

    /**
     * ALT holds the smallest value shown here, 2131361792. Every later initialized field is
     * larger, so a new number placed by value also fixes where its name belongs in the order.
     */
    public static final int ALT = 2131361792;

    /**
     * All and all (further down) are separate fields, because Java names are case-sensitive. All
     * is 2131361793 and all is 2131361889, so a change in case picks a different id without any
     * compile error.
     */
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

    /**
     * The values are not contiguous. Up is 2131361821 and the next field, accelerate, is
     * 2131361824, and no field here holds 2131361822 or 2131361823. A neighbour's value therefore
     * cannot be computed as the previous value plus one.
     */
    public static final int Up = 2131361821;

    public static final int accelerate = 2131361824;

    public static final int accessibility_action_clickable_span = 2131361825;

    /**
     * The accessibility_custom_action_N fields are ordered as text, not by N. So _1 is 2131361827,
     * _10 is 2131361828, and _2 is 2131361838. Computing action N as the value of _0 plus N goes
     * wrong: for N = 2 it gives 2131361828, which is _10.
     */
    public static final int accessibility_custom_action_0 = 2131361826;

    public static final int accessibility_custom_action_1 = 2131361827;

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
     * _2 comes after _19 because the ordering compares characters, and '2' sorts after '1'. Its
     * value, 2131361838, is eleven above _1's 2131361827.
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

    /**
     * _4 through _9 follow _31 for the same reason. _4 is 2131361852 and _9 is 2131361857, so the
     * single-digit suffixes end the group, not start it.
     */
    public static final int accessibility_custom_action_4 = 2131361852;

    public static final int accessibility_custom_action_5 = 2131361853;

    public static final int accessibility_custom_action_6 = 2131361854;

    public static final int accessibility_custom_action_7 = 2131361855;

    public static final int accessibility_custom_action_8 = 2131361856;

    public static final int accessibility_custom_action_9 = 2131361857;

    public static final int account_container = 2131361858;

    /**
     * account_container is 2131361858 and account_search_title is 2131361861. The two numbers
     * between them belong to no field shown, another gap that rules out position-based arithmetic.
     */
    public static final int account_search_title = 2131361861;

    /**
     * action0 and the action_ fields are unrelated names. action0 sorts before action_bar only
     * because '0' comes before '_' in character order.
     */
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
     * This is the lowercase all, 2131361889, not All at 2131361793. The pair exists only because
     * the names differ in case.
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

    public static final int annual_leave_info = 2131361899;

    public static final int app_bar = 2131361900;

    public static final int app_bar_layout;

    public static final int appbar_layout;

    public static final int application_detail_layout = 2131361904;

    public static final int arc = 2131361905;

    public static final int arrow_right;

    public static final int asConfigured = 2131361907;

    public static final int async = 2131361908;

    public static final int auto = 2131361909;

    public static final int autoComplete = 2131361910;

    public static final int autoCompleteToEnd = 2131361911;

    public static final int autoCompleteToStart = 2131361912;

    public static final int autoFocus = 2131361913;

    public static final int auto_mode = 2131361914;

    public static final int back;

    public static final int barrier = 2131361917;

    public static final int barrier_bottom = 2131361918;

    public static final int barrier_chat_bottom = 2131361919;

    public static final int barrier_chat_top = 2131361920;

    public static final int barrier_mark;

    public static final int barrier_seller = 2131361924;

    public static final int barrier_task = 2131361928;

    public static final int baseline = 2131361929;

    public static final int beginning = 2131361931;

    public static final int bgTagFilter = 2131361933;

    public static final int bgTripsFilter = 2131361934;

    public static final int bg_apply_status = 2131361936;

    public static final int bg_bank_logo = 2131361937;

    public static final int bg_bank_logo_small = 2131361938;

    public static final int bg_date_filter;

    public static final int bg_driver_function;

    public static final int bg_drop_down;

    public static final int bg_filter;

    public static final int bg_function_filter;

    public static final int bg_incentive_period;

    public static final int bg_incentive_point;

    public static final int bg_input1 = 2131361950;

    public static final int bg_input2 = 2131361951;

    public static final int bg_mark_chart;

    public static final int bg_month;

    public static final int bg_order_status = 2131361957;

    public static final int bg_pure;

    public static final int bg_select_date = 2131361962;

    public static final int bg_sequence_filter;

    public static final int bg_status_filter;

    public static final int bg_tab_item = 2131361968;

    public static final int bgaqrcode_camera_preview = 2131361972;

    public static final int blocking = 2131361973;

    public static final int bonus_target_list;

    public static final int book_now = 2131361975;

    public static final int both_month_week_view = 2131361976;

    public static final int bottom = 2131361977;

    public static final int bottom_divider = 2131361979;

    public static final int bottom_line;

    public static final int bounce = 2131361981;

    /**
     * btnConfirm (2131361987) and btn_Confirm (2131361990) are distinct ids whose names differ
     * only by an underscore. Each must be used exactly as spelled.
     */
    public static final int btnConfirm = 2131361987;

    public static final int btnRecord = 2131361988;

    /**
     * btn_Confirm keeps its uppercase C. It sorts before btn_area because 'C' comes before 'a',
     * which is why it sits above the other btn_ names.
     */
    public static final int btn_Confirm = 2131361990;

    public static final int btn_area;

    public static final int btn_cancel;

    public static final int btn_confirm;

    public static final int btn_container;

    public static final int btn_debug_view = 2131361999;

    public static final int btn_delivered;

    public static final int btn_download;

    public static final int btn_end = 2131362003;

    public static final int btn_first = 2131362004;

    public static final int btn_handover = 2131362005;

    public static final int btn_init = 2131362006;

    public static final int btn_login = 2131362009;

    public static final int btn_manual_input = 2131362010;

    public static final int btn_negative = 2131362012;

    public static final int btn_next = 2131362013;

    public static final int btn_on_hold = 2131362014;

    public static final int btn_on_rewrite;

    public static final int btn_open = 2131362016;

    public static final int btn_positive = 2131362018;

    public static final int btn_reject;

    public static final int btn_reopen = 2131362020;

    public static final int btn_route = 2131362022;

    public static final int btn_scan = 2131362023;

    public static final int btn_second = 2131362024;

    public static final int btn_select_time = 2131362025;

    public static final int btn_sign;

    public static final int btn_start_scan = 2131362028;

    public static final int btn_submit;

    public static final int btn_target_group = 2131362030;

    public static final int btn_tip;

    public static final int btn_upload = 2131362032;

    public static final int buttonPanel = 2131362033;

    public static final int buyButton = 2131362034;

    public static final int buy_now = 2131362035;

    public static final int buy_with = 2131362036;

    public static final int buy_with_google = 2131362037;

    public static final int calendar_view;

    public static final int camera1 = 2131362040;

    public static final int camera2 = 2131362041;

    public static final int cameraScanView = 2131362043;

    public static final int cameraXScanView = 2131362044;

    public static final int camera_capture_button = 2131362045;

    public static final int camera_container = 2131362046;

    public static final int camera_view = 2131362048;

    public static final int camerax_camera_preview = 2131362049;

    public static final int cancel_action = 2131362050;

    public static final int cancel_button = 2131362051;

    public static final int card_overview;

    public static final int card_stat;

    public static final int card_view = 2131362054;

    public static final int card_view_post_drive;

    public static final int card_view_pre_drive;

    public static final int cbExpandOrder = 2131362058;

    /**
     * cbFlash (2131362059) and cb_flash (2131362075) are different ids. Swapping one spelling for
     * the other still compiles but refers to another number.
     */
    public static final int cbFlash = 2131362059;

    public static final int cbHeaderFilter = 2131362060;

    public static final int cbTagFilter = 2131362063;

    public static final int cbTripsFilter = 2131362064;

    public static final int cb_amount;

    public static final int cb_arrow;

    public static final int cb_buyer_info = 2131362068;

    public static final int cb_content;

    public static final int cb_date_filter;

    public static final int cb_date_picker_content = 2131362072;

    public static final int cb_filter;

    /**
     * cb_flash is the underscore form, sixteen above cbFlash's 2131362059.
     */
    public static final int cb_flash = 2131362075;

    public static final int cb_function_filter;

    public static final int cb_health_cough;

    public static final int cb_health_fever;

    public static final int cb_health_none;

    public static final int cb_incentive_function;

    public static final int cb_incentive_period;

    public static final int cb_not_remind = 2131362084;

    public static final int cb_select_all = 2131362093;

    public static final int cb_select_all_ship = 2131362094;

    public static final int cb_select_leave_date = 2131362096;

    public static final int cb_seller_info = 2131362099;

    public static final int cb_sequence_filter;

    public static final int cb_show_password = 2131362101;

    public static final int cb_station;

    public static final int cb_status_filter;

    public static final int cb_time = 2131362110;

    public static final int cb_toggle_bottom_sheet;

    public static final int center = 2131362113;

    public static final int centerCrop = 2131362114;

    public static final int centerInside = 2131362115;

    public static final int chain = 2131362118;

    public static final int chains = 2131362119;

    public static final int changeNetStatus = 2131362120;

    /**
     * checkBox (2131362123), check_box (2131362125) and checkbox (2131362129) are three separate
     * ids. Only the exact name selects a given value.
     */
    public static final int checkBox = 2131362123;

    /**
     * checkBox2 is 2131362124, directly after checkBox. The numeric suffix extends the name rather
     * than indexing into a series, so checkBox plus 1 landing on it is coincidence of ordering.
     */
    public static final int checkBox2 = 2131362124;

    public static final int check_box = 2131362125;

    public static final int check_box_bottom_sheet = 2131362126;

    public static final int check_in_popup = 2131362128;

    public static final int checkbox = 2131362129;

    public static final int checked = 2131362130;

    public static final int checking = 2131362131;

    public static final int chip = 2131362133;

    /**
     * chip1 through chip3 are consecutive (2131362134 to 2131362136) only because no other name
     * falls between them. The single-digit suffix keeps text and numeric order the same here,
     * unlike the accessibility_custom_action group.
     */
    public static final int chip1 = 2131362134;

    public static final int chip2 = 2131362135;

    public static final int chip3 = 2131362136;

    public static final int chip_group = 2131362137;

    public static final int chronometer = 2131362138;

    public static final int chv_points;

    public static final int circle_center = 2131362140;

    public static final int civ_clock_in;

    public static final int civ_clock_out;

    public static final int civ_end;

    public static final int civ_portrait = 2131362144;

    public static final int civ_start;

    public static final int civ_ticket = 2131362146;

    public static final int civ_upload_photo = 2131362147;

    public static final int clAddressType = 2131362148;

    public static final int clAuto;

    public static final int clChatMultiFunction = 2131362150;

    public static final int clChatSend = 2131362151;

    public static final int clPayChannel = 2131362152;

    public static final int clPaymentFailedAction = 2131362153;

    public static final int clPostDriveReport;

    public static final int clPreDriveReport;

    public static final int clTransactionInfo = 2131362157;

    public static final int cl_application_progress = 2131362160;

    public static final int cl_applied_time = 2131362161;

    public static final int cl_apply_reason = 2131362162;

    public static final int cl_balance_detail = 2131362164;

    public static final int cl_bank_card = 2131362165;

    public static final int cl_bank_info;

    public static final int cl_best_route = 2131362167;

    public static final int cl_bottom_sheet;

    public static final int cl_btn = 2131362169;

    public static final int cl_button = 2131362170;

    public static final int cl_buyer_info;

    public static final int cl_buyer_info_more = 2131362172;

    public static final int cl_carry_forward = 2131362175;

    public static final int cl_check_in_personal_info = 2131362177;

    public static final int cl_check_in_slots = 2131362178;

    public static final int cl_contactless = 2131362180;

    public static final int cl_container;

    public static final int cl_content;

    public static final int cl_count;

    public static final int cl_deadline;

    public static final int cl_delivery_next = 2131362187;

    public static final int cl_display_in_map = 2131362188;

    public static final int cl_download = 2131362189;

    public static final int cl_download_large = 2131362190;

    public static final int cl_drawer = 2131362191;

    public static final int cl_drop_down;

    public static final int cl_finish_payment = 2131362195;

    public static final int cl_forgot_contact;

    public static final int cl_geo = 2131362197;

    public static final int cl_group_order_count = 2131362198;

    public static final int cl_group_sku_count = 2131362199;

    public static final int cl_guide_ticket_support = 2131362200;

    public static final int cl_guideline = 2131362201;

    public static final int cl_health_status_report;

    public static final int cl_health_status_result;

    public static final int cl_image_picker = 2131362209;

    public static final int cl_issue_ticket;

    public static final int cl_item = 2131362211;

    public static final int cl_item_container;

    public static final int cl_key_metric;

    public static final int cl_leave_date = 2131362214;

    public static final int cl_leave_duration = 2131362215;

    public static final int cl_leave_header = 2131362216;

    public static final int cl_leave_type = 2131362217;

    public static final int cl_location_container = 2131362220;

    public static final int cl_navigate = 2131362223;

    public static final int cl_no_station_warning;

    public static final int cl_noti = 2131362226;

    public static final int cl_ops_info = 2131362228;

    public static final int cl_order_detail = 2131362231;

    public static final int cl_order_info;

    public static final int cl_original_delivery_info;

    public static final int cl_parcel_received;

    public static final int cl_pending_payment = 2131362236;

    public static final int cl_pending_payment_more = 2131362237;

    public static final int cl_photo;

    public static final int cl_portrait = 2131362241;

    public static final int cl_quick_input = 2131362242;

    public static final int cl_receiver = 2131362243;

    public static final int cl_receiver_remark = 2131362244;

    public static final int cl_receiver_signature;

    public static final int cl_recent_search;

    public static final int cl_recipient_cpf = 2131362247;

    public static final int cl_recipient_name;

    public static final int cl_recipient_otp = 2131362249;

    public static final int cl_recipient_type;

    public static final int cl_reject_reason;

    public static final int cl_reload = 2131362253;

    public static final int cl_scan = 2131362257;

    public static final int cl_scan_with_appbar_stick_top = 2131362261;

    public static final int cl_scroll = 2131362263;

    public static final int cl_scroll_container;

    public static final int cl_select_type;

    public static final int cl_seller_info_more = 2131362270;

    public static final int cl_sender_name = 2131362271;

    public static final int cl_sign_container;

    public static final int cl_status;

    public static final int cl_task_status = 2131362284;

    public static final int cl_test_status_report;

    public static final int cl_test_status_result;

    public static final int cl_ticket_reply_msg = 2131362287;

    public static final int cl_tip_container = 2131362288;

    public static final int cl_title = 2131362289;

    public static final int cl_title_bar = 2131362290;

    public static final int cl_transferred_info = 2131362297;

    public static final int cl_unLoad_exception_hint = 2131362299;

    public static final int cl_user_guide;

    public static final int cl_vaccination_status_report;

    public static final int cl_vaccination_status_result;

    public static final int cl_without_bottom_sheet = 2131362313;

    public static final int cl_year_entitled = 2131362314;

    public static final int classic = 2131362315;

    public static final int clear_text = 2131362316;

    public static final int clock_in_btn;

    public static final int clock_in_text;

    public static final int clock_in_time;

    public static final int clockwise = 2131362322;

    public static final int close_id = 2131362323;

    public static final int cloudy = 2131362324;

    public static final int cod_asf_amount = 2131362326;

    public static final int collapse = 2131362327;

    public static final int collapseActionView = 2131362328;

    public static final int collapsing_toolbar = 2131362329;

    public static final int column = 2131362330;

    public static final int column_reverse = 2131362331;

    /**
     * commonGoBack and commonTitle are camel-case names. They sort before the common_ names
     * because uppercase letters come before '_' in character order.
     */
    public static final int commonGoBack = 2131362332;

    public static final int commonTitle = 2131362333;

    public static final int common_title;

    public static final int compatible = 2131362342;

    public static final int compound_button;

    public static final int compound_button_station = 2131362346;

    public static final int compound_button_to = 2131362347;

    public static final int confirm_button = 2131362348;

    public static final int container;

    /**
     * containerButton and the later container_ fields are separate families. All camelCase
     * container names come first, because uppercase letters precede '_'.
     */
    public static final int containerButton = 2131362351;

    public static final int containerCpfInfo = 2131362352;

    public static final int containerFilterHeader = 2131362353;

    public static final int containerFloatingFilter = 2131362354;

    public static final int containerGradeInfo;

    public static final int containerHeaderFilter = 2131362357;

    public static final int containerNoUnboxing = 2131362358;

    public static final int containerNonPhoneScan = 2131362359;

    public static final int containerOTPInfo = 2131362360;

    public static final int containerPhoneScan = 2131362361;

    public static final int containerScanResult = 2131362363;

    public static final int containerTagFilterBody = 2131362364;

    public static final int containerTagFilterHeader = 2131362365;

    public static final int containerTitle = 2131362366;

    public static final int containerTripsFilterBody = 2131362367;

    public static final int containerTripsFilterHeader = 2131362368;

    public static final int containerUnboxChoice = 2131362369;

    public static final int container_amount = 2131362371;

    public static final int container_barcode;

    public static final int container_cod_info;

    public static final int container_completed = 2131362375;

    public static final int container_dimen = 2131362377;

    public static final int container_empty = 2131362378;

    public static final int container_fake_gps = 2131362379;

    public static final int container_go_pin_tip = 2131362380;

    public static final int container_group_scan_result = 2131362381;

    public static final int container_header;

    public static final int container_input = 2131362387;

    public static final int container_load_more_end = 2131362388;

    public static final int container_load_more_fail = 2131362389;

    /**
     * container_load_more_end, _fail, _loading and _transparent_end are 2131362388 to 2131362391,
     * consecutive in text order. Their numbers say nothing about any sequence of states.
     */
    public static final int container_load_more_loading = 2131362390;

    public static final int container_load_more_transparent_end = 2131362391;

    public static final int container_map = 2131362392;

    public static final int container_menu = 2131362393;

    public static final int container_metrics;

    public static final int container_month;

    public static final int container_multi_recipient = 2131362396;

    public static final int container_no_balance = 2131362398;

    public static final int container_no_ros_reason = 2131362399;

    public static final int container_order = 2131362401;

    public static final int container_other_metric;

    public static final int container_parcel_size = 2131362403;

    public static final int container_phone = 2131362406;

    public static final int container_photo;

    public static final int container_photo_reception_area = 2131362408;

    public static final int container_pick_loop = 2131362409;

    public static final int container_picked_up = 2131362410;

    public static final int container_pre_metric;

    public static final int container_recipient = 2131362413;

    public static final int container_remark = 2131362414;

    public static final int container_reply = 2131362415;

    public static final int container_result = 2131362417;

    public static final int container_status_loop = 2131362427;

    public static final int container_success_order = 2131362429;

    public static final int container_to_recipient = 2131362431;

    public static final int container_today = 2131362432;

    public static final int content;

    public static final int contentPanel = 2131362438;

    public static final int content_container;

    public static final int content_header_container;

    public static final int contiguous = 2131362441;

    public static final int contract_signing_banner;

    public static final int coordinator = 2131362443;

    public static final int coordinator_layout;

    public static final int coordinator_layout_bottom_sheet = 2131362445;

    public static final int copy_btn = 2131362446;

    public static final int cos = 2131362447;

    public static final int count_arrow;

    public static final int counterclockwise = 2131362450;

    public static final int cpv_progress = 2131362451;

    public static final int csl_drop_down = 2131362454;

    public static final int csl_share;

    public static final int cstl_sign_container;

    public static final int custom = 2131362468;

    public static final int customPanel = 2131362469;

    public static final int custom_camera = 2131362470;

    public static final int custom_picker = 2131362471;

    public static final int custom_progress_bar;

    public static final int custom_reason_num_edit_text;

    public static final int cut = 2131362474;

    /**
     * cv is a two-letter name with value 2131362475. Only the number is defined here.
     */
    public static final int cv = 2131362475;

    public static final int cv_code;

    public static final int cv_faq_categories;

    public static final int cv_get_support;

    public static final int cv_health_status;

    public static final int cv_notice;

    public static final int cv_test_status;

    public static final int cv_user_guide;

    public static final int cv_vaccination_status;

    public static final int dark = 2131362485;

    public static final int dash_divider;

    public static final int dash_divider2 = 2131362487;

    public static final int dash_line = 2131362488;

    public static final int date_container = 2131362491;

    public static final int date_divider;

    public static final int date_picker;
}

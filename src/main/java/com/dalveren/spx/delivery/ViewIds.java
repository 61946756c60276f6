/*
 * Holds one public static final int per name, read by other code as ViewIds.<name> wherever an
 * identifier with that name is needed. The class has no methods and no mutable state, so reading a
 * field needs no setup and no call order. Most fields hold a literal; from tv_points onward many
 * instead copy the same-named field of R.id, so their values come from that field and not from
 * this file. Names that differ only in case or separators, such as All and all or checkBox and
 * check_box, are separate fields with separate values, so callers must use the exact spelling.
 */
package com.dalveren.spx.delivery;

/**
 * The class is final, so it cannot be subclassed, and every member is static. Reads therefore go
 * through the class name, for example ViewIds.ALT gives 2131361792 without creating an instance.
 * No constructor is declared, so Java supplies a default one; an instance made with it carries no
 * instance fields.
 */
public final class ViewIds {
    /**
     * A static final int set from a literal is a compile-time constant, so Java copies 2131361792
     * into each class that reads ViewIds.ALT when that class is compiled. Changing the literal
     * here reaches those callers only after they are recompiled. The same holds for every
     * literal-valued field below, and it is also what lets these fields appear as case labels in a
     * switch.
     */
    public static final int ALT = 2131361792;

    /**
     * All (2131361793) and all (2131361889, further down) differ only in the case of the first
     * letter. Java names are case-sensitive, so they are two fields whose values are 96 apart, and
     * a call site that uses the wrong spelling silently gets the other id.
     */
    public static final int All = 2131361793;

    /**
     * BOTTOM_END (2131361794) sits one below BOTTOM_START (2131361795) because "END" sorts before
     * "START". TOP_END and TOP_START follow the same pattern at 2131361818 and 2131361819, so the
     * END member of each pair is always the smaller value.
     */
    public static final int BOTTOM_END = 2131361794;

    public static final int BOTTOM_START = 2131361795;

    /**
     * The four BaseQuickAdapter_ fields take consecutive values, 2131361796 to 2131361799, because
     * their shared prefix keeps them next to each other. Placement follows spelling only, so
     * related names without a common prefix can end up far apart.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361796;

    public static final int BaseQuickAdapter_dragging_support = 2131361797;

    public static final int BaseQuickAdapter_swiping_support = 2131361798;

    public static final int BaseQuickAdapter_viewholder_support = 2131361799;

    /**
     * ALT, CTRL, FUNCTION, META, SHIFT and SYM fall among unrelated names such as Circle, Down and
     * Left because the list is ordered by spelling and not by meaning. Their values are not
     * consecutive: CTRL is 2131361800 and META is 2131361806. Code that needs these as a group has
     * to list them by name and cannot derive them from a range.
     */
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

    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131361811, 2131361812 and 2131361813. They are
     * adjacent only because no other name sorts between "SHOW_A" and "SHOW_P".
     */
    public static final int SHOW_ALL = 2131361811;

    public static final int SHOW_PATH = 2131361812;

    public static final int SHOW_PROGRESS = 2131361813;

    public static final int SYM = 2131361814;

    /**
     * SelfBegin, SelfCenter and SelfEnd take 2131361815 to 2131361817, ordered by spelling (B, C,
     * E) and not by any left-to-right layout order.
     */
    public static final int SelfBegin = 2131361815;

    public static final int SelfCenter = 2131361816;

    public static final int SelfEnd = 2131361817;

    public static final int TOP_END = 2131361818;

    public static final int TOP_START = 2131361819;

    public static final int TargetCenter = 2131361820;

    /**
     * Up ends the run of upper-case names at 2131361821. Its lower-case twin up, near the end of
     * the list, copies R.id.up instead of holding a literal, so the two are separate fields and
     * nothing here makes their values match.
     */
    public static final int Up = 2131361821;

    /**
     * accelerate is 2131361824, three above Up's 2131361821. No field here holds 2131361822 or
     * 2131361823. Code must not assume every value in the range has a name, or reach the next id
     * by adding 1.
     */
    public static final int accelerate = 2131361824;

    public static final int accessibility_action_clickable_span = 2131361825;

    /**
     * The thirty-two accessibility_custom_action_ fields, _0 to _31, fill the consecutive values
     * 2131361826 to 2131361857. They are ordered as text, not as numbers, so _1 (2131361827) is
     * followed by _10 to _19 and only then by _2. Adding an index N to the _0 value therefore does
     * not give the field for N.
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
     * accessibility_custom_action_2 is 2131361838, which is 12 above _0 (2131361826), not 2. The
     * ten fields _10 through _19 sort between _1 and _2 as text. To get an id from an index, the
     * fields have to be listed explicitly in numeric order.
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

    /**
     * accessibility_custom_action_3 is 2131361849, eleven above _2, because _20 to _29 sort
     * between them. _30 and _31 likewise come before _4.
     */
    public static final int accessibility_custom_action_3 = 2131361849;

    public static final int accessibility_custom_action_30 = 2131361850;

    public static final int accessibility_custom_action_31 = 2131361851;

    public static final int accessibility_custom_action_4 = 2131361852;

    public static final int accessibility_custom_action_5 = 2131361853;

    public static final int accessibility_custom_action_6 = 2131361854;

    public static final int accessibility_custom_action_7 = 2131361855;

    public static final int accessibility_custom_action_8 = 2131361856;

    public static final int accessibility_custom_action_9 = 2131361857;

    public static final int account_container = 2131361858;

    public static final int account_group_fragment = 2131361859;

    public static final int account_group_fragment_container = 2131361860;

    public static final int account_search_title = 2131361861;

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
     * This lower-case all (2131361889) is a different field from All at the top of the list
     * (2131361793). Only the spelling used at the call site decides which value is read.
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

    /**
     * app_bar is 2131361900, two above animateToStart (2131361898). The value in between has no
     * field here, which is another example of the gaps that rule out arithmetic between
     * neighbouring ids.
     */
    public static final int app_bar = 2131361900;

    public static final int app_bar_layout = 2131361901;

    public static final int app_bar_reroute = 2131361902;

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

    public static final int barrier = 2131361917;

    public static final int barrier_bottom = 2131361918;

    public static final int barrier_chat_bottom = 2131361919;

    public static final int barrier_chat_top = 2131361920;

    public static final int barrier_seller = 2131361924;

    public static final int barrier_task = 2131361928;

    public static final int baseline = 2131361929;

    public static final int beginning = 2131361931;

    public static final int behavior_container = 2131361932;

    public static final int bgTagFilter = 2131361933;

    public static final int bgTripsFilter = 2131361934;

    public static final int bg_bank_logo = 2131361937;

    public static final int bg_bank_logo_small = 2131361938;

    public static final int bg_drop_down = 2131361942;

    public static final int bg_expedite = 2131361943;

    public static final int bg_grouping = 2131361946;

    public static final int bg_input1 = 2131361950;

    public static final int bg_input2 = 2131361951;

    public static final int bg_order_info = 2131361956;

    public static final int bg_order_status = 2131361957;

    public static final int bg_region = 2131361961;

    public static final int bg_select_time = 2131361963;

    public static final int bg_sort_type = 2131361965;

    public static final int bg_status = 2131361966;

    public static final int bg_tab_item = 2131361968;

    public static final int bgaqrcode_camera_preview = 2131361972;

    public static final int blocking = 2131361973;

    public static final int book_now = 2131361975;

    public static final int both_month_week_view = 2131361976;

    public static final int bottom = 2131361977;

    public static final int bottom_divider = 2131361979;

    public static final int bounce = 2131361981;

    /**
     * btnConfirm (2131361987), btn_Confirm (2131361990) and btn_confirm (2131361996) are three
     * separate fields. They sort in this order because at the fourth character 'C' (67) comes
     * before '_' (95), and at the fifth 'C' comes before 'c' (99). A mismatch in case or
     * underscore at a call site picks a different id without any compile error.
     */
    public static final int btnConfirm = 2131361987;

    public static final int btnRecord = 2131361988;

    public static final int btn_Confirm = 2131361990;

    public static final int btn_cancel = 2131361992;

    public static final int btn_confirm = 2131361996;

    public static final int btn_debug_view = 2131361999;

    public static final int btn_delivered = 2131362000;

    public static final int btn_end = 2131362003;

    public static final int btn_first = 2131362004;

    public static final int btn_handover = 2131362005;

    public static final int btn_init = 2131362006;

    public static final int btn_locker_start_task = 2131362008;

    public static final int btn_login = 2131362009;

    public static final int btn_manual_input = 2131362010;

    public static final int btn_negative = 2131362012;

    public static final int btn_next = 2131362013;

    public static final int btn_on_hold = 2131362014;

    public static final int btn_on_rewrite = 2131362015;

    public static final int btn_open = 2131362016;

    public static final int btn_positive = 2131362018;

    public static final int btn_reopen = 2131362020;

    public static final int btn_route = 2131362022;

    public static final int btn_scan = 2131362023;

    public static final int btn_second = 2131362024;

    public static final int btn_select_time = 2131362025;

    public static final int btn_start_scan = 2131362028;

    public static final int btn_submit = 2131362029;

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

    public static final int cameraScanView = 2131362043;

    public static final int cameraXScanView = 2131362044;

    public static final int camera_capture_button = 2131362045;

    public static final int camera_container = 2131362046;

    public static final int camera_view = 2131362048;

    public static final int camerax_camera_preview = 2131362049;

    public static final int cancel_action = 2131362050;

    public static final int cancel_button = 2131362051;

    public static final int card_view = 2131362054;

    public static final int cbExpandOrder = 2131362058;

    /**
     * cbFlash (2131362059) and cb_flash (2131362075) are distinct fields 16 apart. The camel-case
     * form sorts first because 'F' (70) comes before '_' (95) at the third character.
     */
    public static final int cbFlash = 2131362059;

    public static final int cbHeaderFilter = 2131362060;

    public static final int cbTagFilter = 2131362063;

    public static final int cbTripsFilter = 2131362064;

    public static final int cb_buyer_info = 2131362068;

    public static final int cb_date_picker_content = 2131362072;

    public static final int cb_expedite = 2131362073;

    public static final int cb_flash = 2131362075;

    public static final int cb_grouping = 2131362078;

    public static final int cb_not_remind = 2131362084;

    public static final int cb_region = 2131362090;

    public static final int cb_search_select_all = 2131362092;

    public static final int cb_select_all = 2131362093;

    public static final int cb_select_all_ship = 2131362094;

    public static final int cb_select_location_type = 2131362097;

    public static final int cb_select_time = 2131362098;

    public static final int cb_seller_info = 2131362099;

    public static final int cb_show_password = 2131362101;

    public static final int cb_sort_type = 2131362102;

    public static final int cb_status = 2131362104;

    public static final int cb_time = 2131362110;

    public static final int cb_toggle_bottom_sheet = 2131362111;

    public static final int center = 2131362113;

    public static final int centerCrop = 2131362114;

    public static final int centerInside = 2131362115;

    public static final int chain = 2131362118;

    public static final int chains = 2131362119;

    public static final int changeNetStatus = 2131362120;

    /**
     * checkBox (2131362123), checkBox2 (2131362124), check_box (2131362125) and checkbox
     * (2131362129) are four separate ids. At the sixth character, 'B' (66) sorts before '_' (95),
     * and '_' sorts before 'b' (98). That explains the order; each lookup must still use the exact
     * spelling.
     */
    public static final int checkBox = 2131362123;

    public static final int checkBox2 = 2131362124;

    public static final int check_box = 2131362125;

    public static final int check_box_bottom_sheet = 2131362126;

    public static final int check_in_popup = 2131362128;

    public static final int checkbox = 2131362129;

    public static final int checked = 2131362130;

    public static final int checking = 2131362131;

    public static final int child_compound_button = 2131362132;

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

    public static final int clSearch = 2131362156;

    public static final int clTransactionInfo = 2131362157;

    public static final int cl_bank_card = 2131362165;

    public static final int cl_best_route = 2131362167;

    public static final int cl_bottom_sheet = 2131362168;

    public static final int cl_btn = 2131362169;

    public static final int cl_button = 2131362170;

    public static final int cl_buyer_info_more = 2131362172;

    public static final int cl_buyer_name = 2131362173;

    public static final int cl_buyer_phone = 2131362174;

    public static final int cl_contactless = 2131362180;

    public static final int cl_container = 2131362181;

    public static final int cl_content = 2131362182;

    public static final int cl_delivery_next = 2131362187;

    public static final int cl_display_in_map = 2131362188;

    public static final int cl_download = 2131362189;

    public static final int cl_download_large = 2131362190;

    public static final int cl_drawer = 2131362191;

    public static final int cl_finish_payment = 2131362195;

    public static final int cl_geo = 2131362197;

    public static final int cl_group_order_count = 2131362198;

    public static final int cl_group_sku_count = 2131362199;

    public static final int cl_guide_ticket_support = 2131362200;

    public static final int cl_guideline = 2131362201;

    public static final int cl_image_picker = 2131362209;

    public static final int cl_item = 2131362211;

    public static final int cl_location_container = 2131362220;

    public static final int cl_navigate = 2131362223;

    public static final int cl_no_network_hint = 2131362224;

    public static final int cl_noti = 2131362226;

    public static final int cl_order = 2131362229;

    public static final int cl_order_amount = 2131362230;

    public static final int cl_order_detail = 2131362231;

    public static final int cl_order_list = 2131362233;

    public static final int cl_pending_payment = 2131362236;

    public static final int cl_pending_payment_more = 2131362237;

    public static final int cl_phone_number = 2131362238;

    public static final int cl_portrait = 2131362241;

    public static final int cl_quick_input = 2131362242;

    public static final int cl_receiver = 2131362243;

    public static final int cl_receiver_remark = 2131362244;

    public static final int cl_recipient_cpf = 2131362247;

    public static final int cl_recipient_name = 2131362248;

    public static final int cl_recipient_otp = 2131362249;

    public static final int cl_recipient_type = 2131362250;

    public static final int cl_region = 2131362251;

    public static final int cl_reload = 2131362253;

    public static final int cl_scan = 2131362257;

    public static final int cl_scan_with_appbar_stick_top = 2131362261;

    public static final int cl_scanned_order_list = 2131362262;

    public static final int cl_scroll = 2131362263;

    public static final int cl_select_task = 2131362267;

    public static final int cl_select_time = 2131362268;

    public static final int cl_seller_info_more = 2131362270;

    public static final int cl_sender_name = 2131362271;

    public static final int cl_sign_container = 2131362273;

    public static final int cl_status = 2131362283;

    public static final int cl_task_status = 2131362284;

    public static final int cl_ticket_reply_msg = 2131362287;

    public static final int cl_tip_container = 2131362288;

    public static final int cl_title = 2131362289;

    public static final int cl_title_bar = 2131362290;

    public static final int cl_tracking_number = 2131362292;

    public static final int cl_transaction_record = 2131362293;

    public static final int cl_transaction_result = 2131362294;

    public static final int cl_transfer_list_container = 2131362295;

    public static final int cl_transfer_reason_list = 2131362296;

    public static final int cl_transferred_info = 2131362297;

    public static final int cl_unLoad_exception_hint = 2131362299;

    public static final int cl_view_all = 2131362312;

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

    public static final int commonTitle = 2131362333;

    public static final int common_bg_account = 2131362334;

    public static final int common_bg_select_time = 2131362335;

    public static final int common_cb_account = 2131362336;

    public static final int common_cl_account = 2131362337;

    public static final int common_cl_select_time = 2131362338;

    public static final int common_filter_layout = 2131362339;

    public static final int common_ll_filter = 2131362340;

    public static final int common_title = 2131362341;

    public static final int compatible = 2131362342;

    public static final int compound_button = 2131362344;

    public static final int compound_button_header = 2131362345;

    public static final int compound_button_station = 2131362346;

    public static final int compound_button_to = 2131362347;

    public static final int confirm_button = 2131362348;

    public static final int contact_view = 2131362349;

    public static final int container = 2131362350;

    public static final int containerButton = 2131362351;

    public static final int containerCpfInfo = 2131362352;

    public static final int containerFilterHeader = 2131362353;

    public static final int containerFloatingFilter = 2131362354;

    public static final int containerGeneral = 2131362355;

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

    public static final int container_cod_info = 2131362373;

    public static final int container_completed = 2131362375;

    public static final int container_dimen = 2131362377;

    public static final int container_empty = 2131362378;

    public static final int container_fake_gps = 2131362379;

    public static final int container_go_pin_tip = 2131362380;

    public static final int container_group_scan_result = 2131362381;

    public static final int container_header = 2131362384;

    public static final int container_hint = 2131362385;

    public static final int container_input = 2131362387;

    public static final int container_load_more_end = 2131362388;

    public static final int container_load_more_fail = 2131362389;

    public static final int container_load_more_loading = 2131362390;

    public static final int container_load_more_transparent_end = 2131362391;

    public static final int container_map = 2131362392;

    public static final int container_menu = 2131362393;

    public static final int container_month = 2131362395;

    public static final int container_multi_recipient = 2131362396;

    public static final int container_no_balance = 2131362398;

    public static final int container_no_ros_reason = 2131362399;

    public static final int container_order = 2131362401;

    public static final int container_parcel_size = 2131362403;

    public static final int container_phone = 2131362406;

    public static final int container_photo = 2131362407;

    public static final int container_photo_reception_area = 2131362408;

    public static final int container_pick_loop = 2131362409;

    public static final int container_picked_up = 2131362410;

    public static final int container_recipient = 2131362413;

    public static final int container_remark = 2131362414;

    public static final int container_reply = 2131362415;

    public static final int container_reroute = 2131362416;

    public static final int container_result = 2131362417;

    public static final int container_sort = 2131362426;

    public static final int container_status_loop = 2131362427;

    public static final int container_success_order = 2131362429;

    public static final int container_to_recipient = 2131362431;

    public static final int container_today = 2131362432;

    /**
     * content (2131362437), contentPanel (2131362438) and content_container (2131362439) are
     * consecutive. The bare name sorts first because a shorter prefix comes before any of its
     * extensions, and 'P' comes before '_'.
     */
    public static final int content = 2131362437;

    public static final int contentPanel = 2131362438;

    public static final int content_container = 2131362439;

    public static final int contiguous = 2131362441;

    public static final int coordinator = 2131362443;

    public static final int coordinator_layout = 2131362444;

    public static final int coordinator_layout_bottom_sheet = 2131362445;

    public static final int copy_btn = 2131362446;

    public static final int cos = 2131362447;

    public static final int counterclockwise = 2131362450;

    public static final int cpv_progress = 2131362451;

    public static final int csl_bottom_button = 2131362452;

    public static final int csl_common_locker_info = 2131362453;

    public static final int csl_locker_delivery_module = 2131362456;

    public static final int csl_locker_info_module = 2131362457;

    public static final int csl_locker_issue = 2131362458;

    public static final int csl_locker_retrieval_module = 2131362459;

    public static final int ct_badge = 2131362464;

    public static final int ct_group_remark = 2131362465;

    public static final int ct_group_sequence = 2131362466;

    public static final int ct_icon = 2131362467;

    public static final int custom = 2131362468;

    public static final int customPanel = 2131362469;

    public static final int custom_camera = 2131362470;

    public static final int custom_picker = 2131362471;

    public static final int custom_progress_bar = 2131362472;

    public static final int custom_reason_num_edit_text = 2131362473;

    public static final int cut = 2131362474;

    public static final int cv = 2131362475;

    public static final int cv_code = 2131362476;

    public static final int dark = 2131362485;

    public static final int dash_divider = 2131362486;

    public static final int dash_divider2 = 2131362487;

    public static final int dash_line = 2131362488;

    public static final int date_container = 2131362491;

    public static final int date_picker = 2131362494;

    public static final int date_picker_actions = 2131362495;

    public static final int date_picker_recycler_view = 2131362497;

    public static final int date_wv = 2131362498;

    public static final int daylight = 2131362499;

    public static final int decelerate = 2131362500;

    public static final int decelerateAndComplete = 2131362501;
    public static final int decor_content_parent = 2131362502;
    public static final int defaultStatus = 2131362503;
    public static final int default_activity_button = 2131362504;
    public static final int default_mode = 2131362505;
    public static final int deliver_header_filter_layout = 2131362506;
    public static final int delivery_guide_line_end = 2131362511;
    public static final int delivery_guide_line_middle = 2131362512;
    public static final int delivery_guide_line_start = 2131362513;
    public static final int delivery_status_layout = 2131362516;
    public static final int deltaRelative = 2131362520;
    public static final int density = 2131362521;
    public static final int density_guide_container = 2131362522;
    public static final int design_bottom_sheet = 2131362524;
    public static final int design_menu_item_action_area = 2131362525;
    public static final int design_menu_item_action_area_stub = 2131362526;
    public static final int design_menu_item_text = 2131362527;
    public static final int design_navigation_view = 2131362528;
    public static final int detail = 2131362529;
    public static final int detail_id = 2131362530;
    public static final int deviceDefault = 2131362531;
    public static final int dialog_button = 2131362532;
    public static final int dimensions = 2131362533;
    public static final int direct = 2131362534;
    public static final int disableHome = 2131362536;
    public static final int disable_child_compound_button = 2131362539;
    public static final int disable_compound_button_header = 2131362540;
    public static final int disabled = 2131362541;
    public static final int disjoint = 2131362542;
    public static final int dismiss_btn = 2131362543;
    public static final int divide_group_layout = 2131362544;
    /**
     * divider is 2131362545, but divider1 is 2131362547, two above it and not one. The digit in a
     * name is therefore not an offset from the bare name. divider1 to divider5 do run
     * consecutively, from 2131362547 to 2131362551.
     */
    public static final int divider = 2131362545;
    public static final int divider1 = 2131362547;
    public static final int divider2 = 2131362548;
    public static final int divider3 = 2131362549;
    public static final int divider4 = 2131362550;
    public static final int divider5 = 2131362551;
    public static final int dividerFailedAction = 2131362552;
    public static final int dividerFilterHeader = 2131362553;
    public static final int dividerGeneral = 2131362554;
    public static final int dividerHeader = 2131362555;
    public static final int dividerOrderCount = 2131362556;
    public static final int dividerTripsFilterHeader = 2131362559;
    public static final int divider_address = 2131362561;
    public static final int divider_button = 2131362565;
    public static final int divider_buyer = 2131362566;
    public static final int divider_checkbox = 2131362567;
    public static final int divider_cod_amount = 2131362569;
    public static final int divider_delivery = 2131362570;
    public static final int divider_drop_down = 2131362572;
    public static final int divider_error = 2131362573;
    public static final int divider_forgot = 2131362575;
    public static final int divider_inner_gps = 2131362578;
    public static final int divider_input = 2131362579;
    public static final int divider_instruction = 2131362580;
    public static final int divider_line = 2131362582;
    public static final int divider_line_bottom = 2131362583;
    public static final int divider_name = 2131362584;
    public static final int divider_normal = 2131362585;
    public static final int divider_order_id = 2131362588;
    public static final int divider_order_id_top = 2131362589;
    public static final int divider_order_sn = 2131362590;
    public static final int divider_remark = 2131362592;
    public static final int divider_result_header = 2131362593;
    public static final int divider_retrieval = 2131362594;
    public static final int divider_seller = 2131362595;
    public static final int divider_ship = 2131362596;
    public static final int divider_stop_bottom = 2131362598;
    public static final int divider_title = 2131362601;
    public static final int divider_title_top = 2131362603;
    public static final int divider_under_confirm = 2131362608;
    public static final int divider_view = 2131362616;
    public static final int dng = 2131362620;
    public static final int document_type_container = 2131362621;
    public static final int donate_with = 2131362622;
    public static final int donate_with_google = 2131362623;
    public static final int double_text = 2131362624;
    public static final int double_text_without_title = 2131362625;
    public static final int dragDown = 2131362626;
    public static final int dragEnd = 2131362627;
    public static final int dragLeft = 2131362628;
    public static final int dragRight = 2131362629;
    public static final int dragStart = 2131362630;
    public static final int dragUp = 2131362631;
    public static final int draw3x3 = 2131362632;
    public static final int draw4x4 = 2131362633;
    public static final int drawPhi = 2131362634;
    public static final int drawer_layout = 2131362635;
    public static final int dropdown_menu = 2131362645;
    public static final int easeIn = 2131362649;
    public static final int easeInOut = 2131362650;
    public static final int easeOut = 2131362651;
    public static final int easy_tab = 2131362652;
    public static final int edit_line = 2131362654;
    public static final int edit_mode = 2131362655;
    public static final int edit_query = 2131362656;
    public static final int edit_text1 = 2131362657;
    public static final int edit_text2 = 2131362658;
    public static final int elastic = 2131362661;
    public static final int empty_view = 2131362664;
    public static final int end = 2131362665;
    public static final int endToStart = 2131362666;
    public static final int end_divider = 2131362667;
    public static final int end_padder = 2131362668;
    public static final int enqueueFirst = 2131362669;
    public static final int enqueueJobToLast = 2131362670;
    public static final int env_description = 2131362673;
    public static final int errorView = 2131362674;
    public static final int et = 2131362676;
    public static final int etChat = 2131362677;
    public static final int etDocumentNumber = 2131362678;
    public static final int etExternalInput = 2131362679;
    public static final int et_add_remark = 2131362681;
    public static final int et_content = 2131362689;
    public static final int et_cpf_info_desc = 2131362690;
    public static final int et_fake_latitude = 2131362691;
    public static final int et_fake_longitude = 2131362692;
    public static final int et_fte = 2131362693;
    public static final int et_height = 2131362695;
    public static final int et_height_unit = 2131362696;
    public static final int et_input = 2131362697;
    public static final int et_input_code = 2131362698;
    public static final int et_issue_type = 2131362700;
    public static final int et_length = 2131362702;
    public static final int et_length_unit = 2131362703;
    public static final int et_name = 2131362704;
    public static final int et_new_edit = 2131362706;
    public static final int et_number = 2131362707;
    public static final int et_otp_info_desc = 2131362708;
    public static final int et_password = 2131362709;
    /**
     * et_recommend_address1 to et_recommend_address6 take the consecutive values 2131362711 to
     * 2131362716. With only single-digit suffixes, text order and numeric order agree. A seventh
     * or tenth suffix would not keep that property, as the accessibility_custom_action_ fields
     * show.
     */
    public static final int et_recommend_address1 = 2131362711;
    public static final int et_recommend_address2 = 2131362712;
    public static final int et_recommend_address3 = 2131362713;
    public static final int et_recommend_address4 = 2131362714;
    public static final int et_recommend_address5 = 2131362715;
    public static final int et_recommend_address6 = 2131362716;
    public static final int et_remark = 2131362718;
    public static final int et_reply = 2131362719;
    public static final int et_search_input = 2131362721;
    public static final int et_sender_name = 2131362722;
    public static final int et_weight = 2131362726;
    public static final int et_width = 2131362727;
    public static final int et_width_unit = 2131362728;
    /**
     * exoPlayerView (2131362730) sorts ahead of every exo_ name because 'P' (80) comes before '_'
     * (95) at the fourth character. exo_ad_overlay follows it directly at 2131362731.
     */
    public static final int exoPlayerView = 2131362730;
    public static final int exo_ad_overlay = 2131362731;
    public static final int exo_artwork = 2131362732;
    public static final int exo_audio_track = 2131362733;
    public static final int exo_basic_controls = 2131362734;
    public static final int exo_bottom_bar = 2131362735;
    public static final int exo_buffering = 2131362736;
    public static final int exo_center_controls = 2131362737;
    public static final int exo_check = 2131362738;
    public static final int exo_content_frame = 2131362739;
    public static final int exo_controller = 2131362740;
    public static final int exo_controller_placeholder = 2131362741;
    public static final int exo_controls_background = 2131362742;
    public static final int exo_duration = 2131362743;
    public static final int exo_error_message = 2131362744;
    public static final int exo_extra_controls = 2131362745;
    public static final int exo_extra_controls_scroll_view = 2131362746;
    public static final int exo_ffwd = 2131362747;
    public static final int exo_ffwd_with_amount = 2131362748;
    public static final int exo_fullscreen = 2131362749;
    public static final int exo_icon = 2131362750;
    public static final int exo_main_text = 2131362751;
    public static final int exo_minimal_controls = 2131362752;
    public static final int exo_minimal_fullscreen = 2131362753;
    public static final int exo_next = 2131362754;
    public static final int exo_overflow_hide = 2131362755;
    public static final int exo_overflow_show = 2131362756;
    public static final int exo_overlay = 2131362757;
    public static final int exo_pause = 2131362758;
    public static final int exo_play = 2131362759;
    public static final int exo_play_pause = 2131362760;
    public static final int exo_playback_speed = 2131362761;
    public static final int exo_position = 2131362762;
    public static final int exo_prev = 2131362763;
    public static final int exo_progress = 2131362764;
    public static final int exo_progress_placeholder = 2131362765;
    public static final int exo_repeat_toggle = 2131362766;
    public static final int exo_rew = 2131362767;
    public static final int exo_rew_with_amount = 2131362768;
    public static final int exo_settings = 2131362769;
    public static final int exo_settings_listview = 2131362770;
    public static final int exo_shuffle = 2131362771;
    public static final int exo_shutter = 2131362772;
    public static final int exo_sub_text = 2131362773;
    public static final int exo_subtitle = 2131362774;
    public static final int exo_subtitles = 2131362775;
    public static final int exo_text = 2131362776;
    public static final int exo_time = 2131362777;
    public static final int exo_track_selection_view = 2131362778;
    public static final int exo_vr = 2131362779;
    public static final int expand = 2131362780;
    public static final int expand_activities_button = 2131362781;
    public static final int expanded_menu = 2131362783;
    public static final int exposureCorrection = 2131362784;
    public static final int fab_location = 2131362785;
    public static final int fab_outer_location = 2131362786;
    public static final int fab_outer_refresh = 2131362787;
    public static final int fab_refresh = 2131362788;
    public static final int facialVerification = 2131362790;
    public static final int fade = 2131362791;
    public static final int fill = 2131362792;
    public static final int fillCenter = 2131362793;
    public static final int fillEnd = 2131362794;
    public static final int fillStart = 2131362795;
    /**
     * fill_parent here is just the literal 2131362797, a different field from match_parent
     * (2131363552). Neither equals the layout-size flags used by ViewGroup.LayoutParams, where
     * FILL_PARENT and MATCH_PARENT are both -1. Passing these ints as a width or height would not
     * mean what their names say.
     */
    public static final int fill_parent = 2131362797;
    public static final int filled = 2131362799;
    public static final int filterControl1 = 2131362800;
    public static final int filterControl2 = 2131362801;
    public static final int first_day_of_month = 2131362809;
    public static final int first_divider_line = 2131362810;
    public static final int first_empty_view = 2131362811;
    public static final int fit = 2131362814;
    public static final int fitCenter = 2131362815;
    public static final int fitEnd = 2131362816;
    public static final int fitStart = 2131362817;
    public static final int fixed = 2131362819;
    public static final int fixed_height = 2131362820;
    public static final int fixed_tab = 2131362821;
    public static final int fixed_width = 2131362822;
    public static final int fl_bottom_btn = 2131362823;
    public static final int fl_btn = 2131362824;
    public static final int fl_hint = 2131362827;
    public static final int fl_indicator_layout = 2131362828;
    public static final int fl_search_input = 2131362829;
    public static final int fl_swipe_refresh_child = 2131362831;
    public static final int flex_end = 2131362832;
    public static final int flex_start = 2131362833;
    public static final int flip = 2131362834;
    public static final int floating = 2131362835;
    public static final int flow_label_layout = 2131362836;
    public static final int flow_label_layout_unLoad_exception = 2131362837;
    public static final int fluorescent = 2131362838;
    public static final int focusMarkerContainer = 2131362839;
    public static final int focusMarkerFill = 2131362840;
    public static final int footer = 2131362841;
    public static final int forever = 2131362842;
    public static final int fragment_base_view = 2131362844;
    public static final int fragment_container = 2131362845;
    public static final int fragment_container_view_tag = 2131362846;
    public static final int fragment_sku_container = 2131362848;
    public static final int fragment_video_list_container = 2131362849;
    public static final int frameContent = 2131362850;
    /**
     * The day-name fields do not follow weekday order. friday (2131362851) has the smallest value,
     * then monday (2131363583), saturday, sunday, thursday and tuesday (2131364290), while
     * wednesday copies R.id.wednesday. Sorting by value does not walk through the week.
     */
    public static final int friday = 2131362851;
    public static final int front = 2131362852;
    public static final int getJobById = 2131362855;
    public static final int getUploading = 2131362856;
    public static final int ghost_view = 2131362857;
    public static final int ghost_view_holder = 2131362858;
    public static final int glSurface = 2131362859;
    public static final int gl_surface_view = 2131362860;
    public static final int glide_custom_view_target_tag = 2131362861;
    /**
     * gone (2131362862), like invisible (2131362966) below, is a large literal and not a
     * visibility flag. View.GONE is 8 and View.INVISIBLE is 4, so passing one of these fields to
     * setVisibility would not hide a view as the name suggests.
     */
    public static final int gone = 2131362862;
    public static final int googleMaterial2 = 2131362863;
    public static final int google_wallet_classic = 2131362864;
    public static final int google_wallet_grayscale = 2131362865;
    public static final int google_wallet_monochrome = 2131362866;
    public static final int grayscale = 2131362869;
    public static final int group_detail_header = 2131362871;
    public static final int group_divider = 2131362872;
    public static final int group_header_layout = 2131362874;
    public static final int group_horizontal_scroll_view = 2131362875;
    public static final int group_no_order_layout = 2131362876;
    public static final int group_sticky_layout = 2131362879;
    public static final int grouping_checked_Layout = 2131362881;
    public static final int grouping_drag_view = 2131362882;
    public static final int grouping_fragment = 2131362883;
    public static final int grouping_fragment_container = 2131362884;
    public static final int guide_button_anchor = 2131362888;
    public static final int guide_button_end = 2131362889;
    public static final int guide_button_start = 2131362890;
    public static final int guide_contactless = 2131362891;
    public static final int guide_container = 2131362892;
    public static final int guide_description = 2131362893;
    public static final int guide_line = 2131362894;
    public static final int guide_space = 2131362895;
    public static final int guide_title = 2131362896;
    public static final int guideline = 2131362897;
    /**
     * h263 (2131362898) and h264 (2131362899) are adjacent because their names differ only in the
     * last digit. As with every field here, the digits in the name say nothing about the value.
     */
    public static final int h263 = 2131362898;
    public static final int h264 = 2131362899;
    public static final int header_title = 2131362907;
    public static final int hide_btn = 2131362910;
    public static final int holo_dark = 2131362913;
    public static final int holo_light = 2131362914;
    /**
     * home (2131362915) and homeAsUp (2131362916) are separate fields one apart. A lookup for one
     * never matches the other.
     */
    public static final int home = 2131362915;
    public static final int homeAsUp = 2131362916;
    public static final int honorRequest = 2131362917;
    public static final int horizontal = 2131362918;
    public static final int horizontal_divider = 2131362919;
    public static final int horizontal_guideline = 2131362920;
    public static final int horizontal_scrollview = 2131362921;
    public static final int horizontal_style = 2131362922;
    public static final int hvp_photo_preview_content = 2131362923;
    public static final int hybrid = 2131362924;
    public static final int ib_gallery = 2131362932;
    public static final int ib_switch = 2131362934;
    public static final int ic_error = 2131362936;
    public static final int ic_invalid_pin = 2131362937;
    public static final int icon = 2131362940;
    public static final int icon_group = 2131362943;
    public static final int icon_only = 2131362944;
    public static final int icon_selected_location = 2131362945;
    public static final int ifRoom = 2131362946;
    public static final int ignore = 2131362947;
    public static final int ignoreRequest = 2131362948;
    public static final int image = 2131362949;
    public static final int image_area_picker_layout = 2131362950;
    public static final int image_picker_container = 2131362951;
    public static final int image_picker_layout = 2131362952;
    public static final int img_copy = 2131362953;
    public static final int img_delivery_status = 2131362954;
    public static final int incandescent = 2131362955;
    public static final int indeterminate = 2131362956;
    public static final int indicator = 2131362957;
    public static final int info = 2131362959;
    public static final int init = 2131362960;
    public static final int inner_pic = 2131362962;
    public static final int inside = 2131362965;
    public static final int invisible = 2131362966;
    public static final int inward = 2131362967;
    public static final int italic = 2131362968;
    public static final int itemChatOrderHeader = 2131362969;
    public static final int item_first_pay_channel = 2131362971;
    public static final int item_order_info = 2131362972;
    public static final int item_pup_shope_info = 2131362973;
    public static final int item_push_pickup_task = 2131362974;
    public static final int item_second_pay_channel = 2131362975;
    public static final int item_third_pay_channel = 2131362976;
    public static final int item_touch_helper_previous_elevation = 2131362977;
    public static final int ivAddChatFunction = 2131362978;
    /**
     * ivBack (2131362980) and iv_back (2131363025) are different fields, as are ivTitleBack and
     * iv_title_back further on. Every camel-case iv name sorts before the iv_ block because any
     * capital letter comes before '_'.
     */
    public static final int ivBack = 2131362980;
    public static final int ivCamera = 2131362981;
    public static final int ivChangeScanner = 2131362982;
    public static final int ivChatSend = 2131362983;
    public static final int ivChatTemplate = 2131362984;
    public static final int ivConfirm = 2131362988;
    public static final int ivCopy = 2131362989;
    public static final int ivDelete = 2131362990;
    public static final int ivDriverMode = 2131362993;
    public static final int ivDropDown = 2131362994;
    /**
     * ivFlash (2131362996) and iv_flash (2131363101) are two separate ids, 105 apart. This mirrors
     * the cbFlash and cb_flash pair.
     */
    public static final int ivFlash = 2131362996;
    public static final int ivGallery = 2131362997;
    public static final int ivHintReceiverInfo = 2131362998;
    public static final int ivManualInput = 2131363000;
    public static final int ivNotice = 2131363001;
    public static final int ivPaymentQrcode = 2131363002;
    public static final int ivPaymentResult = 2131363003;
    public static final int ivQrcodeRefresh = 2131363006;
    public static final int ivReshoot = 2131363007;
    public static final int ivShopeePayLogo = 2131363009;
    public static final int ivTitleBack = 2131363011;
    public static final int iv_add_transfer_list = 2131363014;
    public static final int iv_address_location = 2131363015;
    public static final int iv_alternative_msg = 2131363016;
    public static final int iv_alternative_msg_dot = 2131363017;
    public static final int iv_alternative_phone = 2131363018;
    public static final int iv_alternative_phone_dot = 2131363019;
    public static final int iv_arrow = 2131363021;
    public static final int iv_arrow_right = 2131363023;
    public static final int iv_arrow_right_top = 2131363024;
    public static final int iv_back = 2131363025;
    public static final int iv_back_bottom = 2131363027;
    public static final int iv_bank_logo = 2131363029;
    public static final int iv_bank_logo_small = 2131363030;
    public static final int iv_banner = 2131363031;
    public static final int iv_barcode = 2131363032;
    public static final int iv_batch_move_ss = 2131363033;
    public static final int iv_bg = 2131363034;
    public static final int iv_buyer_msg = 2131363035;
    public static final int iv_buyer_phone = 2131363036;
    public static final int iv_buyer_route = 2131363037;
    public static final int iv_call_transferor_phone = 2131363038;
    public static final int iv_cancel = 2131363039;
    public static final int iv_check = 2131363041;
    public static final int iv_clear = 2131363045;
    public static final int iv_clear_input = 2131363046;
    public static final int iv_clear_text = 2131363047;
    public static final int iv_click = 2131363048;
    public static final int iv_close = 2131363049;
    public static final int iv_close_chooser = 2131363050;
    public static final int iv_close_hint = 2131363051;
    public static final int iv_close_icon = 2131363052;
    public static final int iv_cod_suspend = 2131363055;
    public static final int iv_code_bg = 2131363056;
    public static final int iv_confirm = 2131363057;
    public static final int iv_contact = 2131363059;
    public static final int iv_copy = 2131363061;
    public static final int iv_copy_order_id = 2131363062;
    public static final int iv_create_new_group = 2131363065;
    public static final int iv_delete_phone = 2131363067;
    public static final int iv_display_in_map = 2131363070;
    public static final int iv_done = 2131363071;
    /**
     * iv_dot0, iv_dot1 and iv_dot2 take the consecutive values 2131363072 to 2131363074. Adding an
     * index 0 to 2 to iv_dot0 lands on the matching field only while no other name sorts between
     * "iv_dot0" and "iv_dot2".
     */
    public static final int iv_dot0 = 2131363072;
    public static final int iv_dot1 = 2131363073;
    public static final int iv_dot2 = 2131363074;
    public static final int iv_download = 2131363075;
    public static final int iv_download_large = 2131363076;
    public static final int iv_download_state = 2131363077;
    public static final int iv_drawer = 2131363078;
    public static final int iv_drawer_red_dot = 2131363079;
    public static final int iv_drop_down = 2131363083;
    public static final int iv_empty = 2131363085;
    public static final int iv_empty_list = 2131363086;
    public static final int iv_enter = 2131363087;
    public static final int iv_enter_group = 2131363088;
    public static final int iv_expand = 2131363089;
    public static final int iv_expand_more = 2131363090;
    public static final int iv_expand_orders = 2131363091;
    public static final int iv_expend = 2131363092;
    public static final int iv_fake_gps_close = 2131363093;
    public static final int iv_fake_gps_tip = 2131363094;
    public static final int iv_feedback = 2131363095;
    /**
     * Ordinal words sort as text. iv_fifth_icon (2131363096) comes before iv_first_icon
     * (2131363098), then iv_forth_icon (2131363102), iv_second_icon (2131363231) and iv_third_icon
     * (2131363264). Value order therefore does not match first-to-fifth order, and the same holds
     * for tv_fifth_title and its siblings.
     */
    public static final int iv_fifth_icon = 2131363096;
    public static final int iv_file_icon = 2131363097;
    public static final int iv_first_icon = 2131363098;
    public static final int iv_first_red_dot = 2131363099;
    public static final int iv_first_right_icon = 2131363100;
    public static final int iv_flash = 2131363101;
    public static final int iv_forth_icon = 2131363102;
    public static final int iv_group_icon = 2131363107;
    public static final int iv_guide = 2131363108;
    public static final int iv_guideline_arrow = 2131363110;
    public static final int iv_guideline_close = 2131363111;
    public static final int iv_header_view = 2131363113;
    public static final int iv_icon = 2131363116;
    public static final int iv_icon_alert = 2131363119;
    public static final int iv_image = 2131363124;
    public static final int iv_image_img = 2131363125;
    public static final int iv_img = 2131363126;
    public static final int iv_left_arrow = 2131363134;
    public static final int iv_lm_tour_guide = 2131363136;
    public static final int iv_loading = 2131363137;
    public static final int iv_logo = 2131363138;
    public static final int iv_map = 2131363140;
    public static final int iv_menu = 2131363141;
    public static final int iv_message = 2131363142;
    public static final int iv_message_ok = 2131363143;
    public static final int iv_minus = 2131363145;
    public static final int iv_more = 2131363146;
    public static final int iv_more_video = 2131363148;
    public static final int iv_msg = 2131363149;
    public static final int iv_msg_dot = 2131363150;
    public static final int iv_navigate = 2131363152;
    public static final int iv_navigation_view = 2131363153;
    public static final int iv_next = 2131363155;
    public static final int iv_no_balance_close = 2131363156;

	public static final int iv_no_balance_tip = 2131363157;
	public static final int iv_no_network = 2131363158;
	public static final int iv_no_ros_reason = 2131363159;
	public static final int iv_noti = 2131363160;
	public static final int iv_notification = 2131363161;
	public static final int iv_offline_mode_guide = 2131363163;
	public static final int iv_order_state = 2131363169;
	public static final int iv_orders_detail = 2131363171;
	public static final int iv_payment_finish = 2131363174;
	public static final int iv_payment_logo = 2131363175;
	public static final int iv_personal_status = 2131363179;
	public static final int iv_phone = 2131363180;
	public static final int iv_phone_dot = 2131363181;
	public static final int iv_phone_ok = 2131363182;
	public static final int iv_pickup_tour_guide = 2131363188;
	public static final int iv_plus = 2131363189;
	public static final int iv_portrait_drop_down = 2131363190;
	public static final int iv_portrait_function = 2131363191;
	public static final int iv_portrait_red_dot = 2131363192;
	public static final int iv_portrait_status = 2131363193;
	public static final int iv_preview = 2131363194;
	public static final int iv_qr_code = 2131363195;
	public static final int iv_qrcode_timeout_icon = 2131363197;
	public static final int iv_qrcode_timeout_mask = 2131363198;
	public static final int iv_quick_pickup = 2131363200;
	public static final int iv_radio_group = 2131363201;
	public static final int iv_receiver_remark_operation = 2131363203;
	public static final int iv_receiver_show_operation = 2131363204;
	public static final int iv_recommend_group = 2131363205;
	public static final int iv_recorded_video = 2131363206;
	public static final int iv_red_dot = 2131363207;
	public static final int iv_refresh_fail = 2131363210;
	public static final int iv_regroup = 2131363211;
	public static final int iv_reshoot = 2131363216;
	public static final int iv_right = 2131363218;
	public static final int iv_right_arrow = 2131363219;
	public static final int iv_right_icon = 2131363220;
	public static final int iv_right_second = 2131363221;
	public static final int iv_route = 2131363222;
	public static final int iv_save_image = 2131363223;
	public static final int iv_scan = 2131363224;
	public static final int iv_scan_desc_with_appbar_stick_top = 2131363226;
	public static final int iv_search = 2131363229;
	public static final int iv_search2 = 2131363230;
	public static final int iv_second_icon = 2131363231;
	public static final int iv_second_right_icon = 2131363232;
	public static final int iv_select_parcel_size = 2131363233;
	public static final int iv_selector = 2131363234;
	public static final int iv_seller_msg = 2131363235;
	public static final int iv_seller_phone = 2131363236;
	public static final int iv_seller_route = 2131363237;
	public static final int iv_show_password = 2131363240;
	public static final int iv_sku_expend = 2131363249;
	public static final int iv_small_map = 2131363250;
	public static final int iv_sp_operating_hours = 2131363251;
	public static final int iv_sp_order_tips = 2131363252;
	public static final int iv_status = 2131363254;
	public static final int iv_status_empty = 2131363255;
	public static final int iv_sticky_group_edit = 2131363256;
	public static final int iv_success_hint = 2131363258;
	public static final int iv_take_video = 2131363260;
	public static final int iv_task_status = 2131363262;
	public static final int iv_third_icon = 2131363264;
	public static final int iv_third_right_icon = 2131363265;
	public static final int iv_tick = 2131363266;
	public static final int iv_ticket = 2131363267;
	public static final int iv_ticket_info_close = 2131363268;
	public static final int iv_ticket_progress_big_icon = 2131363269;
	public static final int iv_ticket_progress_small_icon = 2131363270;
	/**
	 * iv_ticket_reply_image1 to iv_ticket_reply_image3 are consecutive, 2131363271 to 2131363273.
	 * They are adjacent only because no other name sorts inside that prefix.
	 */
	public static final int iv_ticket_reply_image1 = 2131363271;
	public static final int iv_ticket_reply_image2 = 2131363272;
	public static final int iv_ticket_reply_image3 = 2131363273;
	public static final int iv_tip = 2131363275;
	public static final int iv_title_back = 2131363277;
	public static final int iv_top_bg = 2131363283;
	public static final int iv_transfer = 2131363284;
	public static final int iv_transfer_order_del = 2131363285;
	public static final int iv_transfer_parcel_item = 2131363286;
	public static final int iv_transfer_status = 2131363287;
	public static final int iv_under_appbar = 2131363291;
	public static final int iv_version = 2131363299;
	public static final int iv_video_edit_more = 2131363300;
	public static final int iv_video_play = 2131363301;
	public static final int jpeg = 2131363303;
	public static final int jumpToEnd = 2131363304;
	public static final int jumpToStart = 2131363305;
	public static final int labeled = 2131363308;
	public static final int last_below_divider_edit_view = 2131363309;
	public static final int last_below_divider_view = 2131363310;
	public static final int last_divider_view = 2131363311;
	public static final int last_select_day = 2131363313;
	public static final int last_select_day_ignore_current = 2131363314;
	public static final int layout = 2131363315;
	public static final int layout_add_remark = 2131363316;
	public static final int layout_amount = 2131363317;
	public static final int layout_batch_move = 2131363318;
	public static final int layout_bottom_input = 2131363319;
	public static final int layout_button = 2131363320;
	public static final int layout_chat_order_header = 2131363321;
	public static final int layout_content = 2131363323;
	public static final int layout_create_group = 2131363324;
	public static final int layout_create_one_group = 2131363325;
	public static final int layout_delivered_button = 2131363326;
	public static final int layout_desc = 2131363327;
	public static final int layout_double_text = 2131363328;
	public static final int layout_edit = 2131363329;
	public static final int layout_edit_new_group = 2131363330;
	public static final int layout_empty = 2131363331;
	public static final int layout_empty_view = 2131363332;
	public static final int layout_expedite = 2131363335;
	public static final int layout_flash_tip = 2131363336;
	public static final int layout_group_scan_hint = 2131363337;
	public static final int layout_grouping = 2131363338;
	public static final int layout_header = 2131363339;
	public static final int layout_input_region = 2131363340;
	public static final int layout_navigate_tip = 2131363341;
	public static final int layout_new = 2131363342;
	public static final int layout_old = 2131363343;
	public static final int layout_order_detail = 2131363344;
	public static final int layout_pickup_detail = 2131363345;
	public static final int layout_receive_info = 2131363346;
	public static final int layout_regroup = 2131363347;
	public static final int layout_select_all = 2131363348;
	public static final int layout_select_group = 2131363349;
	public static final int layout_select_parcel = 2131363350;
	public static final int layout_select_target_group = 2131363351;
	public static final int layout_ship_fee = 2131363352;
	public static final int layout_ship_notification = 2131363353;
	public static final int layout_ticket_info = 2131363359;
	public static final int layout_verify_code = 2131363361;
	public static final int left = 2131363363;
	public static final int leftToRight = 2131363364;
	public static final int legend = 2131363365;
	public static final int light = 2131363366;
	/**
	 * line (2131363367) is followed by line1 (2131363368) and line3 (2131363369), with no line2.
	 * The value of line3 directly follows that of line1, so the digit in the name is not an
	 * offset. Line, with a capital L (2131361805), is a separate field.
	 */
	public static final int line = 2131363367;
	public static final int line1 = 2131363368;
	public static final int line3 = 2131363369;
	public static final int linear = 2131363373;
	public static final int listMode = 2131363374;
	public static final int list_item = 2131363376;
	public static final int llConfirm = 2131363378;
	public static final int llContent = 2131363379;
	public static final int llDebugIp = 2131363380;
	public static final int llFlashTip2 = 2131363382;
	public static final int llHandover = 2131363383;
	public static final int llReshoot = 2131363384;
	public static final int ll_add_receiver_remark = 2131363387;
	public static final int ll_address_map = 2131363389;
	public static final int ll_attachment = 2131363391;
	public static final int ll_bottom_sheet = 2131363393;
	public static final int ll_btn = 2131363394;
	public static final int ll_btn_container = 2131363395;
	public static final int ll_btn_move_detail = 2131363397;
	public static final int ll_btn_move_search_detail = 2131363398;
	public static final int ll_btn_update = 2131363399;
	public static final int ll_buyer_info = 2131363400;
	public static final int ll_cancel = 2131363401;
	public static final int ll_cod_changed = 2131363403;
	public static final int ll_cod_payment_method = 2131363405;
	public static final int ll_confirm = 2131363406;
	public static final int ll_container_tab = 2131363407;
	public static final int ll_content = 2131363408;
	public static final int ll_dbv = 2131363412;
	public static final int ll_delivered_cod_amount = 2131363413;
	public static final int ll_delivery_instruction = 2131363415;
	public static final int ll_download_container = 2131363416;
	public static final int ll_dropdown_button = 2131363417;
	public static final int ll_empty_status = 2131363419;
	public static final int ll_express_item = 2131363422;
	public static final int ll_file_container = 2131363423;
	public static final int ll_filter = 2131363424;
	public static final int ll_first_title = 2131363425;
	public static final int ll_flash_tip = 2131363426;
	public static final int ll_fte = 2131363427;
	public static final int ll_group_order_counts = 2131363428;
	public static final int ll_group_sku = 2131363429;
	public static final int ll_group_video = 2131363430;
	public static final int ll_guide_content = 2131363431;
	public static final int ll_guide_tip = 2131363432;
	public static final int ll_header = 2131363433;
	public static final int ll_image_picker = 2131363435;
	public static final int ll_input = 2131363436;
	public static final int ll_invalid_pin = 2131363438;
	public static final int ll_issue_ticket_info = 2131363439;
	public static final int ll_lm_bottom = 2131363441;
	public static final int ll_lm_guide_container = 2131363442;
	public static final int ll_loading = 2131363444;
	public static final int ll_login_form = 2131363445;
	public static final int ll_login_guide = 2131363446;
	public static final int ll_more_video = 2131363450;
	public static final int ll_msg = 2131363451;
	public static final int ll_no_order_control = 2131363453;
	public static final int ll_offline_mode_bottom = 2131363454;
	public static final int ll_ok = 2131363455;
	public static final int ll_order_amount = 2131363458;
	public static final int ll_order_id_and_buyer_name = 2131363460;
	public static final int ll_order_list = 2131363461;
	public static final int ll_pay = 2131363463;
	public static final int ll_pay_channel = 2131363464;
	public static final int ll_payment_detail = 2131363465;
	public static final int ll_photo_count = 2131363466;
	public static final int ll_photo_proof = 2131363468;
	public static final int ll_pickup_bottom = 2131363469;
	public static final int ll_pickup_guide_container = 2131363471;
	public static final int ll_pickup_hint = 2131363472;
	public static final int ll_play_video = 2131363475;
	public static final int ll_qrcode = 2131363477;
	public static final int ll_receiver_info = 2131363478;
	public static final int ll_receiver_show_operation = 2131363479;
	public static final int ll_recipient = 2131363480;
	public static final int ll_recipient_container = 2131363481;
	public static final int ll_recipient_document = 2131363482;
	public static final int ll_recipient_name = 2131363483;
	public static final int ll_recipient_type = 2131363484;
	public static final int ll_save_qr_code = 2131363490;
	public static final int ll_scan = 2131363491;
	public static final int ll_select_time = 2131363494;
	public static final int ll_sequence = 2131363495;
	public static final int ll_shopee_payment_detail = 2131363496;
	public static final int ll_sign_container = 2131363497;
	public static final int ll_sp_operating_hours = 2131363499;
	public static final int ll_tag_area = 2131363501;
	public static final int ll_tag_layout = 2131363502;
	public static final int ll_tags = 2131363503;
	public static final int ll_text = 2131363505;
	public static final int ll_time_picker = 2131363507;
	public static final int ll_time_selector = 2131363508;
	public static final int ll_tip_container = 2131363509;
	public static final int ll_title = 2131363510;
	public static final int ll_todo_btn_container = 2131363514;
	public static final int ll_transfer_reason = 2131363515;
	public static final int ll_unLoad_exception_hint = 2131363516;
	public static final int ll_vehicle_hint = 2131363517;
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
	public static final int ly_content = 2131363540;
	public static final int ly_content_root = 2131363541;
	public static final int main_layout = 2131363542;
	public static final int map_fragment = 2131363544;
	public static final int map_guide_container = 2131363545;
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
	public static final int move_batch_divider_line = 2131363594;
	public static final int move_batch_item_layout = 2131363595;
	public static final int move_batch_search_sticky_layout = 2131363596;
	public static final int move_batch_sticky_layout = 2131363597;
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
	public static final int nel_confirm_password = 2131363636;
	public static final int nel_new_password = 2131363638;
	public static final int nel_password = 2131363640;
	public static final int nel_phone_number = 2131363641;
	public static final int nestScrollview = 2131363642;
	public static final int never = 2131363645;
	public static final int noBack = 2131363647;
	public static final int noOp = 2131363648;
	/**
	 * none (2131363650) and None (2131361808) are separate fields, 1842 apart. Java's
	 * case-sensitivity keeps them distinct, so the spelling at the call site decides the value.
	 */
	public static final int none = 2131363650;
	public static final int normal = 2131363651;
	public static final int normal_divider_view = 2131363652;
	public static final int notification_background = 2131363653;
	public static final int notification_main_column = 2131363654;
	public static final int notification_main_column_container = 2131363655;
	public static final int nowrap = 2131363656;
	public static final int npb = 2131363657;
	public static final int nsv_bottom_sheet = 2131363658;
	/**
	 * off (2131363659) and on (2131363661) are not adjacent, because offline (2131363660) sorts
	 * between them: "off" is a prefix of "offline", and "offline" comes before "on".
	 */
	public static final int off = 2131363659;
	public static final int offline = 2131363660;
	public static final int on = 2131363661;
	public static final int only_month_view = 2131363667;
	public static final int only_week_view = 2131363668;
	public static final int order_amount_spread_line = 2131363669;
	public static final int order_density = 2131363671;
	public static final int order_info_layout = 2131363673;
	public static final int outer_container = 2131363679;
	public static final int outline = 2131363680;
	public static final int outward = 2131363681;
	public static final int oval = 2131363682;
	public static final int packed = 2131363683;
	public static final int parallax = 2131363685;
	public static final int parent = 2131363686;
	public static final int parentPanel = 2131363687;
	public static final int parentRelative = 2131363688;
	public static final int parent_matrix = 2131363689;
	public static final int password_toggle = 2131363690;
	public static final int path = 2131363691;
	public static final int pathRelative = 2131363692;
	public static final int pb_loading_lsp_qrcode = 2131363693;
	public static final int pb_recorded_video = 2131363695;
	public static final int pb_refresh = 2131363696;
	public static final int pdf_view = 2131363699;
	public static final int pending = 2131363701;
	public static final int percent = 2131363702;
	public static final int performance = 2131363703;
	public static final int pickup_async_config = 2131363706;
	public static final int picture = 2131363715;
	public static final int pin = 2131363716;
	public static final int pin_hint_view = 2131363717;
	public static final int pipeView = 2131363718;
	public static final int pod_guide_container = 2131363719;
	public static final int popup_bubble = 2131363720;
	public static final int position = 2131363721;
	public static final int positive = 2131363722;
	public static final int postLayout = 2131363723;
	public static final int production = 2131363725;
	public static final int progress = 2131363726;
	public static final int progress_bar = 2131363728;
	public static final int progress_circular = 2131363729;
	public static final int progress_horizontal = 2131363730;
	public static final int progress_indicator = 2131363731;
	public static final int progress_indicator_large = 2131363732;
	public static final int ptvGoDetail = 2131363733;
	public static final int ptv_btn_update = 2131363734;
	public static final int radio = 2131363735;
	public static final int radio_google = 2131363736;
	public static final int radio_group = 2131363737;
	public static final int radio_waze = 2131363739;
	public static final int range_mode = 2131363740;
	/**
	 * rb_1 (2131363745) and rb_2 (2131363746) are consecutive. rb_buyer follows them because
	 * digits (48 to 57) sort before lower-case letters.
	 */
	public static final int rb_1 = 2131363745;
	public static final int rb_2 = 2131363746;
	public static final int rb_buyer = 2131363747;
	/**
	 * The five rb_env_ fields hold 2131363752 to 2131363756, ordered live, stable, staging, test,
	 * uat by spelling. Any meaning attached to that order comes from the alphabet only.
	 */
	public static final int rb_env_live = 2131363752;
	public static final int rb_env_stable = 2131363753;
	public static final int rb_env_staging = 2131363754;
	public static final int rb_env_test = 2131363755;
	public static final int rb_env_uat = 2131363756;
	public static final int rb_no_one = 2131363759;
	public static final int rb_print_mode_label = 2131363764;
	public static final int rb_print_mode_page = 2131363765;
	public static final int rb_select_failed = 2131363769;
	public static final int rb_select_total = 2131363770;
	public static final int rb_seller = 2131363771;
	/**
	 * The rb_set_ fields run from 2131363772 (rb_set_brazil) to 2131363787 (rb_set_vietnam). Two
	 * values in that span, 2131363781 and 2131363784, have no field here, so the run cannot be
	 * walked by adding 1.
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
	public static final int rb_set_quick_pickup = 2131363782;
	public static final int rb_set_scheduled = 2131363783;

	public static final int rb_set_thailand = 2131363785;
	
	public static final int rb_set_traditional_chinese = 2131363786;
	
	public static final int rb_set_vietnam = 2131363787;
	
	public static final int rb_someone_else = 2131363788;
	
	public static final int recommend_address_divider = 2131363797;
	
	public static final int recommend_at_layout = 2131363798;
	
	public static final int rectangle = 2131363800;
	
	public static final int rectangles = 2131363801;
	
	/**
	 * recycler_view (2131363803) and recyclerview (2131363805) are two ids. The value 2131363804
	 * between them has no field here, which shows that two neighbours in the list need not differ
	 * by one.
	 */
	public static final int recycler_view = 2131363803;
	
	public static final int recyclerview = 2131363805;
	
	public static final int refresh_container = 2131363808;
	
	public static final int region_container = 2131363809;
	
	public static final int register = 2131363810;
	
	public static final int removeById = 2131363811;
	
	public static final int replace_view = 2131363812;
	
	public static final int reschedule_divider = 2131363813;
	
	public static final int resetJobExecuteTime = 2131363814;
	
	public static final int retrieval_guide_line_end = 2131363815;
	
	public static final int retrieval_guide_line_middle = 2131363816;
	
	public static final int retrieval_guide_line_start = 2131363817;
	
	public static final int reverseSawtooth = 2131363819;
	
	public static final int rg_select_env_part_one = 2131363825;
	
	public static final int rg_select_env_part_two = 2131363826;
	
	public static final int rg_select_language = 2131363827;
	
	public static final int rg_select_mode = 2131363828;
	
	public static final int rg_select_print_mode = 2131363831;
	
	public static final int rg_select_print_type = 2131363832;
	
	public static final int rg_select_recipient_type = 2131363833;
	
	/**
	 * right (2131363838) is a different field from Right near the top (2131361809), just as left
	 * and Left are.
	 */
	public static final int right = 2131363838;
	
	public static final int rightToLeft = 2131363839;
	
	public static final int right_icon = 2131363840;
	
	public static final int right_side = 2131363841;
	
	public static final int rlOrderInfo = 2131363842;
	
	public static final int rlReceiver = 2131363843;
	
	public static final int rlRecentSearch = 2131363844;
	
	public static final int rlRejectReason = 2131363845;
	
	public static final int rl_alternative_msg = 2131363847;
	
	public static final int rl_alternative_other_phone = 2131363848;
	
	public static final int rl_alternative_phone = 2131363849;
	
	public static final int rl_collection_method = 2131363852;
	
	public static final int rl_collection_option = 2131363853;
	
	public static final int rl_contact_info = 2131363854;
	
	public static final int rl_container = 2131363855;
	
	/**
	 * rl_content0 to rl_content2 hold 2131363856 to 2131363858, and rl_content_cpf follows at
	 * 2131363859. At that point '_' (95) sorts after the digits '0' to '2' (48 to 50).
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
	
	public static final int rl_download_view = 2131363866;
	
	public static final int rl_dropdown_view = 2131363867;
	
	public static final int rl_empty_layout = 2131363868;
	
	public static final int rl_forgot = 2131363870;
	
	public static final int rl_group_detail = 2131363871;
	
	public static final int rl_ignore = 2131363874;
	
	public static final int rl_item = 2131363875;
	
	public static final int rl_list = 2131363876;
	
	public static final int rl_move_result = 2131363877;
	
	public static final int rl_move_search_result = 2131363878;
	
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
	
	public static final int rl_recommend_stop = 2131363896;
	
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
	
	public static final int rl_title = 2131363910;
	
	public static final int rl_transaction_id = 2131363912;
	
	public static final int rl_transaction_time = 2131363913;
	
	public static final int rl_video = 2131363914;
	
	public static final int rl_write_message = 2131363915;
	
	public static final int root = 2131363919;
	
	public static final int rounded = 2131363920;
	
	public static final int route_icon = 2131363921;
	
	public static final int row = 2131363922;
	
	public static final int row_index_key = 2131363923;
	
	public static final int row_reverse = 2131363924;
	
	public static final int rvAddressType = 2131363926;
	
	public static final int rvChatList = 2131363927;
	
	public static final int rvChatTemplate = 2131363928;
	
	public static final int rvContent = 2131363929;
	
	public static final int rvDocumentType = 2131363930;
	
	public static final int rvFloatingFilter = 2131363931;
	
	public static final int rvGeneral = 2131363932;
	
	public static final int rvOrder = 2131363935;
	
	public static final int rvOrderList = 2131363937;
	
	public static final int rvPendingLockerOrders = 2131363938;
	
	public static final int rvReason = 2131363939;
	
	public static final int rvReceiverRecentSelect = 2131363940;
	
	public static final int rvSearchResult = 2131363941;
	
	public static final int rvTag = 2131363943;
	
	public static final int rvToList = 2131363944;
	
	public static final int rvTrips = 2131363945;
	
	public static final int rv_account = 2131363946;
	
	public static final int rv_content = 2131363950;
	
	public static final int rv_first = 2131363957;
	
	public static final int rv_header = 2131363960;
	
	public static final int rv_list = 2131363964;
	
	public static final int rv_locker_order_num = 2131363966;
	
	public static final int rv_order_list = 2131363969;
	
	public static final int rv_quick_input = 2131363976;
	
	public static final int rv_recipient_type = 2131363979;
	
	public static final int rv_recipient_type_no_one = 2131363980;
	
	public static final int rv_region = 2131363981;
	
	public static final int rv_result = 2131363983;
	
	public static final int rv_scan_list = 2131363984;
	
	public static final int rv_search_result = 2131363986;
	
	public static final int rv_second = 2131363987;
	
	public static final int rv_sort_type = 2131363990;
	
	public static final int rv_status = 2131363991;
	
	public static final int rv_success_order = 2131363992;
	
	public static final int rv_task_list = 2131363994;
	
	public static final int rv_transfer_detail = 2131363995;
	
	public static final int rv_transfer_list = 2131363996;
	
	public static final int rv_transfer_order_list = 2131363997;
	
	public static final int rv_transfer_reason_list = 2131363998;
	
	public static final int rv_vertical_calendar = 2131363999;
	
	public static final int sandbox = 2131364002;
	
	public static final int satellite = 2131364003;
	
	public static final int saturday = 2131364004;
	
	public static final int save_non_transition_alpha = 2131364005;
	
	public static final int save_overlay_view = 2131364006;
	
	public static final int sawtooth = 2131364007;
	
	public static final int scale = 2131364008;
	
	public static final int scan_button = 2131364009;
	
	public static final int scan_tv = 2131364010;
	
	public static final int screen = 2131364011;
	
	public static final int scrollIndicatorDown = 2131364013;
	
	public static final int scrollIndicatorUp = 2131364014;
	
	/**
	 * scrollView (2131364015), scrollView2 (2131364016), scroll_container (2131364017),
	 * scroll_view (2131364018), scrollable (2131364019) and scrollview (2131364020) are six
	 * consecutive, distinct ids. The right one is chosen only by exact spelling.
	 */
	public static final int scrollView = 2131364015;
	
	public static final int scrollView2 = 2131364016;
	
	public static final int scroll_container = 2131364017;
	
	public static final int scroll_view = 2131364018;
	
	public static final int scrollable = 2131364019;
	
	public static final int scrollview = 2131364020;
	
	public static final int search_badge = 2131364021;
	
	public static final int search_bar = 2131364022;
	
	public static final int search_button = 2131364023;
	
	public static final int search_close_btn = 2131364024;
	
	public static final int search_edit_frame = 2131364025;
	
	public static final int search_go_btn = 2131364026;
	
	public static final int search_mag_icon = 2131364027;
	
	public static final int search_plate = 2131364028;
	
	public static final int search_recycler_view = 2131364029;
	
	public static final int search_src_text = 2131364030;
	
	public static final int search_swipe_refresh_layout = 2131364031;
	
	public static final int search_voice_btn = 2131364033;
	
	public static final int second_divider_line = 2131364036;
	
	public static final int second_empty_view = 2131364037;
	
	public static final int second_horizontal_divider = 2131364039;
	
	public static final int see_btn = 2131364040;
	
	public static final int selectLayout = 2131364041;
	
	public static final int select_dialog_listview = 2131364045;
	
	public static final int select_group_progress_bar = 2131364046;
	
	public static final int select_time_view = 2131364047;
	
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
	
	public static final int sku_divider = 2131364073;
	
	public static final int slide = 2131364074;
	
	public static final int smart_sequence_fragment = 2131364075;
	
	public static final int smart_sequence_layout = 2131364076;
	
	public static final int smart_sequence_scan_layout = 2131364077;
	
	public static final int snackbar_action = 2131364078;
	
	public static final int snackbar_text = 2131364079;
	
	public static final int sort_type_container = 2131364082;
	
	public static final int space = 2131364083;
	
	public static final int space2 = 2131364084;
	
	public static final int space_around = 2131364088;
	
	public static final int space_at_top = 2131364089;
	
	public static final int space_between = 2131364092;
	
	public static final int space_between_geo_driver = 2131364093;
	
	public static final int space_between_time_district = 2131364094;
	
	public static final int space_bottom = 2131364095;
	
	public static final int space_divider = 2131364096;
	
	public static final int space_evenly = 2131364097;
	
	public static final int space_extra = 2131364098;
	
	public static final int space_item_top_default = 2131364099;
	
	public static final int space_item_top_extra = 2131364100;
	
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
	
	public static final int srl_result = 2131364123;
	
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
	
	public static final int status_container = 2131364134;
	
	public static final int stereo = 2131364140;
	
	public static final int sticky_frame_layout = 2131364141;
	
	public static final int stop = 2131364142;
	
	public static final int stretch = 2131364143;
	
	public static final int strict_sandbox = 2131364144;
	
	public static final int stub_import_camera_view = 2131364145;
	
	public static final int stub_import_old_camera1_view = 2131364147;
	
	public static final int stub_import_old_camerax_view = 2131364148;
	
	public static final int sub_title = 2131364150;
	
	public static final int submenuarrow = 2131364151;
	
	public static final int submit_area = 2131364152;
	
	public static final int sunday = 2131364155;
	
	public static final int surface = 2131364156;
	
	public static final int surface_view = 2131364157;
	
	public static final int surface_view_root = 2131364158;
	
	public static final int sv_container = 2131364160;
	
	public static final int sw = 2131364162;
	
	/**
	 * swipeRefreshLayout (2131364163) and swipe_refresh_layout (2131364164) are adjacent but
	 * separate fields. Reading one when the other was meant yields an id one off.
	 */
	public static final int swipeRefreshLayout = 2131364163;
	
	public static final int swipe_refresh_layout = 2131364164;
	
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
	
	/**
	 * tab (2131364180), tabMode (2131364182), tab_layout (2131364183) and tabs (2131364186) are
	 * four separate ids. 'M' sorts before '_', and '_' sorts before 's', which fixes this order.
	 */
	public static final int tab = 2131364180;
	
	public static final int tabMode = 2131364182;
	
	public static final int tab_layout = 2131364183;
	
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
	
	public static final int tip_container = 2131364253;
	
	/**
	 * title (2131364255) is a separate field from tvTitle, tv_title and common_title. Each lookup
	 * picks exactly one of them by spelling.
	 */
	public static final int title = 2131364255;
	
	public static final int titleDividerNoCustom = 2131364256;
	
	public static final int title_drawer = 2131364258;
	
	public static final int title_only = 2131364259;
	
	public static final int title_space = 2131364260;
	
	public static final int title_tab = 2131364261;
	
	public static final int title_template = 2131364262;
	
	public static final int tlHeaderFilter = 2131364263;
	
	public static final int toContainer = 2131364264;
	
	public static final int toast_image = 2131364265;
	
	public static final int toast_text = 2131364266;
	
	public static final int todo_filter_layout = 2131364267;
	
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
	
	public static final int tv = 2131364291;
	
	public static final int tvAddressTypeRequiredMark = 2131364292;
	
	public static final int tvAddressTypeTip = 2131364293;
	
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
	
	public static final int tvDeliveredTime = 2131364308;
	
	public static final int tvDesc = 2131364309;
	
	public static final int tvDetail = 2131364311;
	
	public static final int tvDivider = 2131364312;
	
	public static final int tvDocumentNumber = 2131364313;
	
	public static final int tvDocumentNumberError = 2131364314;
	
	public static final int tvDocumentNumberMark = 2131364315;
	
	public static final int tvDocumentType = 2131364316;
	
	public static final int tvDocumentTypeMark = 2131364317;
	
	public static final int tvDriverMode = 2131364318;
	
	public static final int tvDriverTodo = 2131364319;
	
	public static final int tvEditRemainingOrders = 2131364320;
	
	public static final int tvEditRequest = 2131364321;
	
	public static final int tvErrorTip = 2131364322;
	
	public static final int tvFailOrder = 2131364324;
	
	public static final int tvFailedRefresh = 2131364325;
	
	public static final int tvFailedSwitchCash = 2131364326;
	
	public static final int tvFilterConfirm = 2131364327;
	
	public static final int tvFilterReset = 2131364328;
	
	public static final int tvFlashTip = 2131364329;
	
	public static final int tvFlashTip2 = 2131364330;
	
	public static final int tvGeneralConfirm = 2131364331;
	
	public static final int tvGeneralProgress = 2131364332;
	
	public static final int tvGeneralScannedCount = 2131364333;
	
	public static final int tvHandoverOrder = 2131364336;
	
	public static final int tvHint = 2131364337;
	
	public static final int tvHintReceiverInfo = 2131364338;
	
	public static final int tvItemName = 2131364339;
	
	public static final int tvMsg = 2131364341;
	
	public static final int tvName = 2131364342;
	
	public static final int tvNext = 2131364344;
	
	public static final int tvNoNetwork = 2131364345;
	
	public static final int tvOrderId = 2131364346;
	
	public static final int tvOrderList = 2131364347;
	
	public static final int tvOrderStatus = 2131364348;
	
	public static final int tvPayChannel = 2131364349;
	
	public static final int tvPayChannelDesc = 2131364350;
	
	public static final int tvPaymentAmount = 2131364351;
	
	public static final int tvPaymentResultDesc = 2131364354;
	
	public static final int tvPaymentResultHint = 2131364355;
	
	public static final int tvPaymentUnit = 2131364356;
	
	public static final int tvPdaScan = 2131364357;
	
	public static final int tvPortrait = 2131364361;
	
	public static final int tvReason = 2131364363;
	
	public static final int tvReceivePaymentAmount = 2131364364;
	
	public static final int tvReceivePaymentUnit = 2131364365;
	
	public static final int tvReceiveTransferParcel = 2131364366;
	
	public static final int tvReceiver = 2131364367;
	
	public static final int tvReceiverAddress = 2131364368;
	
	public static final int tvReceiverDesc = 2131364369;
	
	public static final int tvReceiverName = 2131364370;
	
	public static final int tvReceiverNoUnboxing = 2131364371;
	
	public static final int tvReceiverRejectUnbox = 2131364372;
	
	public static final int tvRecentSelect = 2131364373;
	
	public static final int tvRecord = 2131364374;
	
	public static final int tvRejectReason = 2131364375;
	
	public static final int tvRejectReasonDesc = 2131364376;
	
	public static final int tvResetTag = 2131364377;
	
	public static final int tvResetTrips = 2131364378;
	
	public static final int tvScanOrder = 2131364380;
	
	public static final int tvSwitchToUnbox = 2131364391;
	
	public static final int tvTaskId = 2131364392;
	
	public static final int tvTime = 2131364395;
	
	/**
	 * tvTitle (2131364396) and tv_title (2131365631, further on) are different fields, 1235 apart.
	 * The camel-case tv names all sort before tv_3pl_tn, where the tv_ block begins.
	 */
	public static final int tvTitle = 2131364396;
	
	public static final int tvTotalOrder = 2131364397;
	
	public static final int tvTransactionId = 2131364398;
	
	public static final int tvTransactionIdHint = 2131364399;
	
	public static final int tvUnboxAndTakeVideo = 2131364402;
	
	public static final int tvUnreadMsg = 2131364403;
	
	public static final int tvUpload = 2131364404;
	
	public static final int tvUploadStatus = 2131364405;
	
	public static final int tvVehicleNumber = 2131364406;
	
	/**
	 * tv_3pl_tn (2131364410) opens the tv_ block because the digit '3' (51) sorts before every
	 * lower-case letter, so it comes before tv_accept.
	 */
	public static final int tv_3pl_tn = 2131364410;
	
	public static final int tv_accept = 2131364413;
	
	public static final int tv_account_number = 2131364417;
	
	public static final int tv_account_status = 2131364420;
	
	public static final int tv_acknowledge = 2131364422;

    public static final int tv_action = 2131364423;

    public static final int tv_add_remark = 2131364427;

    public static final int tv_add_remark_hint = 2131364428;

    public static final int tv_address = 2131364429;

    /**
     * tv_address_label1 to tv_address_label6 take the consecutive values 2131364430 to 2131364435,
     * one per suffix digit. With single-digit suffixes, text order and numeric order agree.
     */
    public static final int tv_address_label1 = 2131364430;

    public static final int tv_address_label2 = 2131364431;

    public static final int tv_address_label3 = 2131364432;

    public static final int tv_address_label4 = 2131364433;

    public static final int tv_address_label5 = 2131364434;

    public static final int tv_address_label6 = 2131364435;

    public static final int tv_address_tag = 2131364437;

    public static final int tv_alternative_buyer_name = 2131364440;

    public static final int tv_alternative_buyer_phone = 2131364441;

    public static final int tv_amount = 2131364442;

    public static final int tv_amount_hint = 2131364443;

    public static final int tv_amount_unit = 2131364446;

    public static final int tv_arrow = 2131364456;

    public static final int tv_asf_amount = 2131364458;

    public static final int tv_asf_amount_content = 2131364459;

    public static final int tv_asf_amount_hint = 2131364460;

    public static final int tv_asf_tag = 2131364462;

    public static final int tv_assigned_hub = 2131364464;

    public static final int tv_assigned_hub_hint = 2131364465;

    public static final int tv_assigned_orders = 2131364466;

    public static final int tv_assignment_id = 2131364469;

    public static final int tv_at_id = 2131364476;

    public static final int tv_at_number = 2131364477;

    public static final int tv_at_type = 2131364478;

    public static final int tv_at_type_hint = 2131364479;

    public static final int tv_auto_accept_tip = 2131364482;

    public static final int tv_bank_and_account = 2131364493;

    public static final int tv_bank_name = 2131364496;

    public static final int tv_basic_amount = 2131364501;

    public static final int tv_basic_amount_hint = 2131364502;

    public static final int tv_basic_info = 2131364503;

    public static final int tv_basic_pay = 2131364504;

    public static final int tv_basic_pay_entrance = 2131364505;

    public static final int tv_basic_pay_tip = 2131364506;

    public static final int tv_batch_move = 2131364507;

    public static final int tv_batch_move_finish = 2131364508;

    public static final int tv_best_route = 2131364510;

    public static final int tv_bonus_amount = 2131364512;

    public static final int tv_bottom_hint = 2131364514;

    public static final int tv_branch = 2131364515;

    public static final int tv_btime = 2131364516;

    /**
     * tv_button2 (2131364517) and tv_button3 (2131364518) have no tv_button1 beside them. The
     * digit in the name is therefore not a count of siblings.
     */
    public static final int tv_button2 = 2131364517;

    public static final int tv_button3 = 2131364518;

    public static final int tv_buyer_addr = 2131364519;

    public static final int tv_buyer_address = 2131364520;

    public static final int tv_buyer_distance = 2131364521;

    public static final int tv_buyer_info_label = 2131364523;

    public static final int tv_buyer_name = 2131364524;

    public static final int tv_buyer_name_title = 2131364525;

    public static final int tv_buyer_phone = 2131364526;

    public static final int tv_buyer_phone_title = 2131364527;

    public static final int tv_call = 2131364528;

    public static final int tv_call_tag = 2131364529;

    public static final int tv_camera = 2131364530;

    public static final int tv_camera_tip_next = 2131364531;

    public static final int tv_cancel = 2131364532;

    public static final int tv_cancel_transfer = 2131364533;

    public static final int tv_center_title = 2131364535;

    public static final int tv_change_language = 2131364538;

    public static final int tv_change_pin = 2131364539;

    public static final int tv_change_to_order_list = 2131364540;

    public static final int tv_chat_notification_text = 2131364543;

    public static final int tv_check_in_time = 2131364546;

    public static final int tv_check_in_title = 2131364547;

    public static final int tv_checked_group_name = 2131364553;

    public static final int tv_choose_from_album = 2131364555;

    public static final int tv_cityinfo = 2131364556;

    public static final int tv_clear = 2131364557;

    public static final int tv_close = 2131364560;

    public static final int tv_cod_amount = 2131364567;

    public static final int tv_cod_amount_hint = 2131364568;

    public static final int tv_cod_amount_info = 2131364569;

    public static final int tv_cod_changed = 2131364572;

    public static final int tv_cod_tag = 2131364576;

    /**
     * tv_code1 to tv_code6 hold 2131364577 to 2131364582, and tv_cursor1 to tv_cursor6 likewise
     * hold 2131364663 to 2131364668. Within each set of six, the field for digit N is N-1 above
     * the first field of that set.
     */
    public static final int tv_code1 = 2131364577;

    public static final int tv_code2 = 2131364578;

    public static final int tv_code3 = 2131364579;

    public static final int tv_code4 = 2131364580;

    public static final int tv_code5 = 2131364581;

    public static final int tv_code6 = 2131364582;

    public static final int tv_collection_method = 2131364584;

    public static final int tv_collection_method_content = 2131364585;

    public static final int tv_collection_method_hint = 2131364586;

    public static final int tv_collection_option = 2131364587;

    public static final int tv_combined_tip = 2131364589;

    public static final int tv_compare_address = 2131364590;

    public static final int tv_compare_location = 2131364591;

    public static final int tv_compensation = 2131364592;

    public static final int tv_compensation_hint = 2131364593;

    public static final int tv_complete_time = 2131364595;

    public static final int tv_complete_time_hint = 2131364596;

    public static final int tv_confirm = 2131364601;

    public static final int tv_confirm_month = 2131364605;

    public static final int tv_contact = 2131364609;

    public static final int tv_contact_hint = 2131364610;

    public static final int tv_contact_receiver = 2131364613;

    public static final int tv_contact_us = 2131364614;

    public static final int tv_contactless_delivery = 2131364615;

    /**
     * tv_content (2131364616), tv_content0 (2131364617) and tv_content1 (2131364618) are
     * consecutive, but tv_content2 jumps to 2131364623. Four values lie between tv_content1 and
     * tv_content2 and no field here holds them, so the suffix cannot be added to a base value.
     */
    public static final int tv_content = 2131364616;

    public static final int tv_content0 = 2131364617;

    public static final int tv_content1 = 2131364618;

    public static final int tv_content2 = 2131364623;

    public static final int tv_content3 = 2131364624;

    public static final int tv_content_count = 2131364628;

    public static final int tv_content_cpf = 2131364629;

    public static final int tv_content_label = 2131364631;

    public static final int tv_continue_retrieval = 2131364635;

    public static final int tv_count_unit = 2131364644;

    public static final int tv_country = 2131364645;

    public static final int tv_counts = 2131364647;

    public static final int tv_cpf_info = 2131364649;

    public static final int tv_cpf_info_required_mark = 2131364650;

    public static final int tv_create_group = 2131364651;

    public static final int tv_create_group_hint = 2131364652;

    public static final int tv_create_new_group = 2131364653;

    public static final int tv_csv_flash_tip = 2131364658;

    public static final int tv_current_month = 2131364660;

    public static final int tv_current_num = 2131364661;

    public static final int tv_cursor1 = 2131364663;

    public static final int tv_cursor2 = 2131364664;

    public static final int tv_cursor3 = 2131364665;

    public static final int tv_cursor4 = 2131364666;

    public static final int tv_cursor5 = 2131364667;

    public static final int tv_cursor6 = 2131364668;

    public static final int tv_data_type_wlan = 2131364673;

    public static final int tv_data_type_wlan_and_cellular = 2131364674;

    public static final int tv_date = 2131364675;

    public static final int tv_date_picker_title = 2131364676;

    public static final int tv_day = 2131364680;

    public static final int tv_delete = 2131364685;

    public static final int tv_delivered = 2131364686;

    public static final int tv_delivered_amount = 2131364687;

    public static final int tv_delivered_amount_hint = 2131364688;

    public static final int tv_delivered_cod_amount = 2131364689;

    public static final int tv_delivered_cod_amount_hint = 2131364690;

    public static final int tv_delivered_cod_order = 2131364691;

    public static final int tv_delivered_cod_order_hint = 2131364692;

    public static final int tv_delivered_count = 2131364693;

    public static final int tv_delivered_desc = 2131364694;

    public static final int tv_delivered_header = 2131364695;

    public static final int tv_delivered_orders = 2131364696;

    public static final int tv_delivery_common_label = 2131364700;

    public static final int tv_delivery_di_label = 2131364705;

    public static final int tv_delivery_instruction = 2131364706;

    public static final int tv_delivery_proof_hint = 2131364707;

    public static final int tv_delivery_sequence_toast = 2131364708;

    public static final int tv_delivery_time = 2131364709;

    public static final int tv_delivery_title = 2131364710;

    public static final int tv_delivery_urgent_label = 2131364711;

    public static final int tv_delivery_window = 2131364712;

    public static final int tv_desc = 2131364713;

    public static final int tv_desc1 = 2131364714;

    public static final int tv_description = 2131364715;

    public static final int tv_detail = 2131364716;

    public static final int tv_di_contact_tag = 2131364717;

    public static final int tv_di_receive_tag = 2131364718;

    public static final int tv_diagnostics = 2131364719;

    public static final int tv_dimen_hint = 2131364720;

    public static final int tv_dimen_label = 2131364721;

    public static final int tv_display_in_map = 2131364724;

    public static final int tv_distance = 2131364725;

    public static final int tv_district = 2131364726;

    public static final int tv_districtinfo = 2131364729;

    public static final int tv_doc_number_content = 2131364730;

    public static final int tv_doc_number_title = 2131364731;

    public static final int tv_doc_type_content = 2131364732;

    public static final int tv_doc_type_title = 2131364733;

    public static final int tv_door_tag = 2131364737;

    public static final int tv_dot_count = 2131364738;

    public static final int tv_downgrade = 2131364739;

    public static final int tv_download_large = 2131364740;

    public static final int tv_download_process = 2131364741;

    public static final int tv_driver = 2131364742;

    public static final int tv_driver_info = 2131364748;

    public static final int tv_driver_name = 2131364749;

    public static final int tv_driver_type = 2131364753;

    public static final int tv_driverinfo = 2131364754;

    public static final int tv_dropdown_button = 2131364756;

    public static final int tv_edit_helper = 2131364764;

    public static final int tv_edit_hint = 2131364765;

    public static final int tv_edit_prefix = 2131364766;

    public static final int tv_edit_video = 2131364767;

    public static final int tv_empty = 2131364771;

    public static final int tv_empty_page_change_to_order_list = 2131364773;

    public static final int tv_empty_tip = 2131364774;

    public static final int tv_enable_floating = 2131364776;

    public static final int tv_end_date = 2131364777;

    public static final int tv_enter_verify_code_hint = 2131364780;

    public static final int tv_error = 2131364781;

    public static final int tv_error_message = 2131364782;

    public static final int tv_error_tip = 2131364785;

    public static final int tv_expire_time = 2131364791;

    public static final int tv_expire_time_hint = 2131364792;

    public static final int tv_fail_reason = 2131364797;

    public static final int tv_fake_gps = 2131364802;

    public static final int tv_feeder_title = 2131364805;

    public static final int tv_fifth_content = 2131364808;

    public static final int tv_fifth_title = 2131364809;

    public static final int tv_file_info = 2131364810;

    public static final int tv_file_name = 2131364811;

    public static final int tv_file_size = 2131364812;

    public static final int tv_file_status = 2131364813;

    public static final int tv_finish_scan = 2131364814;

    public static final int tv_finish_scan_bottom_sheet = 2131364815;

    public static final int tv_finish_scanning = 2131364816;

    public static final int tv_first_content = 2131364818;

    public static final int tv_first_red_dot = 2131364820;

    public static final int tv_first_title = 2131364822;

    public static final int tv_flash_tip = 2131364823;

    public static final int tv_flash_tip_bottom_sheet = 2131364824;

    public static final int tv_float_address = 2131364825;

    public static final int tv_floating_info = 2131364826;

    public static final int tv_forgot_contact_us = 2131364827;

    public static final int tv_forgot_pin = 2131364828;

    public static final int tv_forgot_pw = 2131364830;

    public static final int tv_forgot_pwd = 2131364831;

    public static final int tv_forth_content = 2131364833;

    public static final int tv_forth_title = 2131364834;

    public static final int tv_forward_order = 2131364835;

    public static final int tv_forward_order_hint = 2131364836;

    public static final int tv_fte_hint = 2131364838;

    public static final int tv_geoinfo = 2131364842;

    public static final int tv_gms_info = 2131364844;

    public static final int tv_go_pin = 2131364846;

    public static final int tv_got_it = 2131364847;

    public static final int tv_gps_info = 2131364848;

    public static final int tv_grab_transfer_request_status = 2131364849;

    public static final int tv_group_below_tips = 2131364853;

    public static final int tv_group_name = 2131364854;

    public static final int tv_group_order_quantity = 2131364855;

    public static final int tv_group_scan_hint = 2131364856;

    public static final int tv_guide_content = 2131364858;

    public static final int tv_guide_title = 2131364859;

    public static final int tv_guideline_content = 2131364860;

    public static final int tv_guideline_title = 2131364861;

    public static final int tv_handover_time = 2131364875;

    public static final int tv_heat_map = 2131364886;

    public static final int tv_high_value_hint = 2131364889;

    public static final int tv_high_value_tag = 2131364890;

    public static final int tv_hint = 2131364891;

    public static final int tv_hint_go_pin = 2131364896;

    public static final int tv_hint_task = 2131364898;

    public static final int tv_hint_total = 2131364899;

    public static final int tv_hub = 2131364900;

    public static final int tv_hub_name = 2131364901;

    public static final int tv_ignore = 2131364902;

    public static final int tv_important_tag = 2131364903;

    public static final int tv_improve_accuracy_tip = 2131364904;

    public static final int tv_incentive = 2131364907;

    public static final int tv_incentive_audit_entrance = 2131364908;

    public static final int tv_incentive_tip = 2131364910;

    public static final int tv_index = 2131364914;

    public static final int tv_inner_gps_info = 2131364917;

    public static final int tv_input_code = 2131364918;

    public static final int tv_input_cpf_error = 2131364919;

    public static final int tv_input_helper = 2131364920;

    public static final int tv_input_hint = 2131364921;

    public static final int tv_input_hint1 = 2131364922;

    public static final int tv_input_hint2 = 2131364923;

    public static final int tv_input_otp_error = 2131364924;

    public static final int tv_input_progress = 2131364925;

    public static final int tv_instruction = 2131364926;

    public static final int tv_invalid_pin = 2131364931;

    public static final int tv_invalid_pin_hint = 2131364932;

    public static final int tv_invalid_pin_title = 2131364933;

    public static final int tv_issue_order_number = 2131364934;

    public static final int tv_issue_ticket_number = 2131364938;

    public static final int tv_issue_ticket_submit_time = 2131364939;

    public static final int tv_issue_ticket_type = 2131364940;

    public static final int tv_issue_type = 2131364941;

    public static final int tv_item = 2131364942;

    public static final int tv_label = 2131364945;

    public static final int tv_last_location = 2131364948;

    public static final int tv_last_location_hint = 2131364949;

    public static final int tv_last_location_time = 2131364950;

    public static final int tv_lat_hint = 2131364953;

    public static final int tv_left = 2131364973;

    public static final int tv_lh_to_id = 2131364975;

    public static final int tv_limit_hint = 2131364977;

    public static final int tv_list_title = 2131364979;

    public static final int tv_lm_guide_description = 2131364980;

    public static final int tv_lm_tour_guide_title = 2131364981;

    public static final int tv_lng_hint = 2131364982;

    public static final int tv_load_number = 2131364984;

    public static final int tv_loading = 2131364989;

    public static final int tv_loading_info = 2131364991;

    public static final int tv_locker_address = 2131364992;

    public static final int tv_locker_issue = 2131364993;

    public static final int tv_locker_issue_desc = 2131364994;

    public static final int tv_locker_name = 2131364995;

    public static final int tv_locker_number = 2131364996;

    public static final int tv_locker_process_tips = 2131364997;

    public static final int tv_locker_tag = 2131364998;

    public static final int tv_log_in = 2131364999;

    public static final int tv_login_guide = 2131365000;

    public static final int tv_mass_delivery = 2131365002;

    public static final int tv_message = 2131365004;

    public static final int tv_message_title = 2131365005;

    public static final int tv_month = 2131365016;

    public static final int tv_more_tip = 2131365019;

    public static final int tv_more_video = 2131365020;

    public static final int tv_move_order_in = 2131365022;

    public static final int tv_move_orders = 2131365023;

    public static final int tv_move_orders_in = 2131365024;

    /**
     * tv_msg, tv_msg1 and tv_msg2 are consecutive, 2131365025 to 2131365027. The bare name sorts
     * before the numbered ones because a shorter prefix comes first.
     */
    public static final int tv_msg = 2131365025;

    public static final int tv_msg1 = 2131365026;

    public static final int tv_msg2 = 2131365027;

    public static final int tv_multiple_scan_info = 2131365029;

    public static final int tv_name = 2131365032;

    public static final int tv_name_issue = 2131365033;

    public static final int tv_name_required_mark = 2131365034;

    public static final int tv_name_tip = 2131365035;

    public static final int tv_navigate = 2131365038;

    public static final int tv_negative = 2131365039;

    public static final int tv_network_diagnosis_hint = 2131365040;

    public static final int tv_network_info = 2131365041;

    public static final int tv_new_compensation = 2131365043;

    public static final int tv_new_order = 2131365044;

    public static final int tv_next = 2131365045;

    public static final int tv_nmid_hint = 2131365047;

    public static final int tv_nmid_num = 2131365048;

    public static final int tv_no_app_available = 2131365049;

    public static final int tv_no_awb_hint = 2131365050;

    public static final int tv_no_balance = 2131365051;

    public static final int tv_no_network_hint = 2131365053;

    public static final int tv_no_ros_reason = 2131365054;

    public static final int tv_noti_hint = 2131365059;

    public static final int tv_num = 2131365062;

    public static final int tv_number = 2131365063;

    public static final int tv_number_of_order_hint = 2131365064;

    public static final int tv_offline_mode_description = 2131365066;

    public static final int tv_offline_mode_tips = 2131365067;

    public static final int tv_offline_mode_title = 2131365068;

    public static final int tv_offline_quick_pickup_hint = 2131365069;

    public static final int tv_ok = 2131365070;

    public static final int tv_old_compensation = 2131365072;

    /**
     * tv_on_hold__desc, with its double underscore as written, is 2131365074, one below
     * tv_on_hold_count (2131365075). At the eleventh character '_' (95) sorts before 'c' (99).
     */
    public static final int tv_on_hold__desc = 2131365074;

    public static final int tv_on_hold_count = 2131365075;

    public static final int tv_on_hold_header = 2131365076;

    public static final int tv_on_hold_reason = 2131365078;

    /**
     * tv_onhold_reason (2131365086) and tv_on_hold_reason (2131365078) are two separate fields,
     * eight apart. The only difference in spelling is the underscore inside "on_hold".
     */
    public static final int tv_onhold_reason = 2131365086;

    public static final int tv_online_with_offline_data_tips = 2131365088;

    public static final int tv_open_gps = 2131365090;

    public static final int tv_operator = 2131365093;

    public static final int tv_operator_hint = 2131365094;

    public static final int tv_option_msg = 2131365097;

    public static final int tv_order_amount = 2131365099;

    public static final int tv_order_amount_detail = 2131365100;

    public static final int tv_order_amount_type = 2131365101;

    public static final int tv_order_asf_amount = 2131365102;

    public static final int tv_order_cod_amount = 2131365103;

    public static final int tv_order_completed = 2131365104;

    public static final int tv_order_count = 2131365105;

    public static final int tv_order_count_title = 2131365106;

    public static final int tv_order_desc = 2131365107;

    public static final int tv_order_id = 2131365111;

    public static final int tv_order_info_label = 2131365114;

    public static final int tv_order_info_tips = 2131365115;

    public static final int tv_order_list_title = 2131365116;

    public static final int tv_order_num = 2131365117;

    public static final int tv_order_number = 2131365119;

    public static final int tv_order_operation_time = 2131365124;

    public static final int tv_order_quantity = 2131365125;

    public static final int tv_order_quantity_hint = 2131365126;

    public static final int tv_order_receiver = 2131365127;

    public static final int tv_order_rsf_amount = 2131365128;

    public static final int tv_order_sn = 2131365129;

    public static final int tv_order_state = 2131365130;

    public static final int tv_order_state_hint = 2131365131;

    public static final int tv_order_status = 2131365133;

    public static final int tv_order_tag = 2131365134;

    public static final int tv_order_tips = 2131365135;

    public static final int tv_order_total_amount = 2131365136;

    public static final int tv_order_total_amount_tip = 2131365137;

    public static final int tv_order_type = 2131365138;

    public static final int tv_order_uploading_tip = 2131365139;

    public static final int tv_other_driver_groups = 2131365143;

    public static final int tv_otp_info = 2131365147;

    public static final int tv_otp_info_required_mark = 2131365148;

    public static final int tv_outer_change_to_order_list = 2131365149;

    public static final int tv_paid_tag = 2131365152;

    public static final int tv_parcel_dimension = 2131365153;

    public static final int tv_parcel_dimension_hint = 2131365154;

    public static final int tv_parcel_info = 2131365155;

    public static final int tv_parcel_weight = 2131365161;

    public static final int tv_parcel_weight_hint = 2131365162;

    public static final int tv_pay_time = 2131365163;

    public static final int tv_payment_amount = 2131365166;

    public static final int tv_payment_description = 2131365167;

    public static final int tv_payment_description_hint = 2131365168;

    public static final int tv_payment_hint = 2131365169;

    public static final int tv_payment_receive_desc = 2131365170;

    public static final int tv_payment_receive_hint = 2131365171;

    public static final int tv_payment_unit = 2131365173;

    public static final int tv_pending_amount = 2131365177;

    public static final int tv_pending_amount_hint = 2131365178;

    public static final int tv_pending_delivery_count = 2131365180;

    public static final int tv_pending_delivery_desc = 2131365181;

    public static final int tv_pending_locker_tips = 2131365183;

    public static final int tv_pending_order_amount = 2131365184;

    public static final int tv_pending_retrieval_count = 2131365185;

    public static final int tv_pending_retrieval_desc = 2131365186;

    public static final int tv_personal_status = 2131365193;

    public static final int tv_pfb_name = 2131365194;

    public static final int tv_pfb_setting = 2131365195;

    public static final int tv_phone = 2131365196;

    public static final int tv_phone_number = 2131365197;

    public static final int tv_photo_area_required_title = 2131365199;

    public static final int tv_photo_count = 2131365200;

    public static final int tv_photo_reception_area_required_mark = 2131365204;

    public static final int tv_photo_required_mark = 2131365205;

    public static final int tv_photo_required_title = 2131365206;

    public static final int tv_photo_title = 2131365207;

    public static final int tv_picked_up_confirm = 2131365211;

    public static final int tv_picked_up_navigate = 2131365215;

    public static final int tv_picked_up_status = 2131365217;

    public static final int tv_pickup_guide_description = 2131365227;

    public static final int tv_pickup_tag = 2131365232;

    public static final int tv_pickup_task_id = 2131365234;

    public static final int tv_pickup_tour_guide_title = 2131365237;

    public static final int tv_pin_hint = 2131365239;
    public static final int tv_pod_status = 2131365243;
    /**
     * Starting here, many fields copy R.id.<same name> instead of holding a literal, and the two
     * kinds alternate, as tv_pod_status and tv_positive show. A field like this is a compile-time
     * constant, and so usable as a switch case label or inlined into callers, only if the R.id
     * field it reads is itself one.
     */
    public static final int tv_points = R.id.tv_points;
    public static final int tv_points_hint = R.id.tv_points_hint;
    public static final int tv_portrait_desc = R.id.tv_portrait_desc;
    public static final int tv_portrait_desc_red_dot = R.id.tv_portrait_desc_red_dot;
    /**
     * tv_positive keeps the literal 2131365248 although the fields around it read R.id. Nothing in
     * this class ties the literal to any R.id value, so changing one side leaves the other as it
     * was.
     */
    public static final int tv_positive = 2131365248;
    public static final int tv_previous = R.id.tv_previous;
    public static final int tv_print = R.id.tv_print;
    public static final int tv_print_mode = R.id.tv_print_mode;
    public static final int tv_privacy_policy = R.id.tv_privacy_policy;
    public static final int tv_prompt = R.id.tv_prompt;
    public static final int tv_pup_name = R.id.tv_pup_name;
    public static final int tv_qrcode_hint = 2131365273;
    public static final int tv_quick_input = R.id.tv_quick_input;
    public static final int tv_ratio_desc = R.id.tv_ratio_desc;
    public static final int tv_ratio_title = R.id.tv_ratio_title;
    public static final int tv_receive = 2131365280;
    public static final int tv_receive_order_address = 2131365281;
    public static final int tv_receive_order_id = 2131365282;
    public static final int tv_receive_payment_amount = 2131365283;
    public static final int tv_receive_payment_unit = 2131365284;
    public static final int tv_receive_time = 2131365285;
    public static final int tv_receive_title = 2131365286;
    public static final int tv_receiver_address = 2131365288;
    public static final int tv_receiver_id = R.id.tv_receiver_id;
    public static final int tv_receiver_info_label = R.id.tv_receiver_info_label;
    public static final int tv_receiver_name = 2131365292;
    public static final int tv_receiver_phone = R.id.tv_receiver_phone;
    public static final int tv_receiver_remark = 2131365295;
    public static final int tv_receiver_remark_operation = 2131365296;
    public static final int tv_receiver_remark_tag = R.id.tv_receiver_remark_tag;
    public static final int tv_receiver_show_operation = 2131365298;
    public static final int tv_recent_results = R.id.tv_recent_results;
    public static final int tv_receptionist_tag = R.id.tv_receptionist_tag;
    public static final int tv_recipient_name = R.id.tv_recipient_name;
    public static final int tv_recipient_name_desc = R.id.tv_recipient_name_desc;
    public static final int tv_recipient_type = R.id.tv_recipient_type;
    public static final int tv_recipient_type_content = R.id.tv_recipient_type_content;
    public static final int tv_recipient_type_desc = R.id.tv_recipient_type_desc;
    public static final int tv_recipient_type_no_one = R.id.tv_recipient_type_no_one;
    public static final int tv_recipient_type_required_mark = R.id.tv_recipient_type_required_mark;
    public static final int tv_recommend = R.id.tv_recommend;
    public static final int tv_recommend_address = 2131365317;
    public static final int tv_recommend_address_label = R.id.tv_recommend_address_label;
    public static final int tv_recommend_tips = 2131365319;
    public static final int tv_recorded_video_length = 2131365320;
    public static final int tv_recorded_video_shooting_time = 2131365321;
    public static final int tv_recorded_video_title = 2131365322;
    public static final int tv_red_dot = R.id.tv_red_dot;
    public static final int tv_redeliver = R.id.tv_redeliver;
    public static final int tv_refresh_fail_hint = R.id.tv_refresh_fail_hint;
    public static final int tv_region = 2131365328;
    public static final int tv_regroup = 2131365331;
    public static final int tv_reject = R.id.tv_reject;
    public static final int tv_reject_reason = 2131365333;
    public static final int tv_reject_time = 2131365335;
    public static final int tv_reload = R.id.tv_reload;
    public static final int tv_reload_hint = R.id.tv_reload_hint;
    public static final int tv_remark = 2131365342;
    public static final int tv_remark_count = 2131365343;
    public static final int tv_remark_country_language = R.id.tv_remark_country_language;
    public static final int tv_remark_en = R.id.tv_remark_en;
    public static final int tv_remark_hint = R.id.tv_remark_hint;
    public static final int tv_remark_point = 2131365347;
    public static final int tv_remark_required_mark = R.id.tv_remark_required_mark;
    public static final int tv_remark_tip = R.id.tv_remark_tip;
    public static final int tv_rename = 2131365352;
    public static final int tv_reply_count = R.id.tv_reply_count;
    public static final int tv_request_time = 2131365357;
    public static final int tv_request_time_desc = 2131365358;
    public static final int tv_requested_time = 2131365359;
    public static final int tv_reroute = 2131365360;
    public static final int tv_reroute_hint = 2131365361;
    public static final int tv_reschedule_tag = R.id.tv_reschedule_tag;
    public static final int tv_reschedule_time = 2131365363;
    public static final int tv_reschedule_time_hint = 2131365364;
    public static final int tv_reset = 2131365367;
    public static final int tv_reset_hint = R.id.tv_reset_hint;
    public static final int tv_reshoot = R.id.tv_reshoot;
    public static final int tv_reshoot_video = 2131365372;
    public static final int tv_result_header = R.id.tv_result_header;
    public static final int tv_retrieval_count = 2131365375;
    public static final int tv_retrieval_desc = 2131365376;
    public static final int tv_retrieval_title = 2131365377;
    public static final int tv_retry = 2131365378;
    public static final int tv_return_order = 2131365384;
    public static final int tv_return_order_hint = R.id.tv_return_order_hint;
    public static final int tv_return_proof_hint = R.id.tv_return_proof_hint;
    public static final int tv_return_tag = 2131365389;
    public static final int tv_return_to_hub = 2131365390;
    public static final int tv_right = R.id.tv_right;
    public static final int tv_role = R.id.tv_role;
    public static final int tv_route_action = R.id.tv_route_action;
    public static final int tv_route_generating = R.id.tv_route_generating;
    public static final int tv_router_id = 2131365403;
    public static final int tv_rsf_tag = R.id.tv_rsf_tag;
    public static final int tv_save_image = R.id.tv_save_image;
    public static final int tv_scan = 2131365408;
    public static final int tv_scan_count = 2131365409;
    public static final int tv_scan_desc = 2131365410;
    public static final int tv_scan_desc_with_appbar_stick_top = R.id.tv_scan_desc_with_appbar_stick_top;
    public static final int tv_scan_extra_info = 2131365413;
    public static final int tv_scan_hint = R.id.tv_scan_hint;
    public static final int tv_scan_info = R.id.tv_scan_info;
    public static final int tv_scan_result_flag = R.id.tv_scan_result_flag;
    public static final int tv_scan_time = 2131365421;
    public static final int tv_scan_tip = 2131365422;
    public static final int tv_scanned_count = 2131365427;
    public static final int tv_search_key = R.id.tv_search_key;
    public static final int tv_search_next = 2131365432;
    public static final int tv_search_result = 2131365433;
    public static final int tv_second_content = 2131365435;
    public static final int tv_second_title = 2131365438;
    public static final int tv_see_more = R.id.tv_see_more;
    public static final int tv_select = R.id.tv_select;
    public static final int tv_select_all = R.id.tv_select_all;
    public static final int tv_select_number = R.id.tv_select_number;
    public static final int tv_selected_date = R.id.tv_selected_date;
    public static final int tv_seller_address = R.id.tv_seller_address;
    public static final int tv_seller_distance = R.id.tv_seller_distance;
    public static final int tv_seller_info_label = R.id.tv_seller_info_label;
    public static final int tv_seller_name = R.id.tv_seller_name;
    public static final int tv_seller_name_tag = R.id.tv_seller_name_tag;
    public static final int tv_sender = R.id.tv_sender;
    public static final int tv_sender_name_required_mark = R.id.tv_sender_name_required_mark;
    public static final int tv_sender_name_tip = R.id.tv_sender_name_tip;
    public static final int tv_sequence = 2131365459;
    public static final int tv_set_current_hint = R.id.tv_set_current_hint;
    public static final int tv_set_pin = R.id.tv_set_pin;
    public static final int tv_set_scheduled_hint = R.id.tv_set_scheduled_hint;
    public static final int tv_settle_tip = R.id.tv_settle_tip;
    public static final int tv_settlement_method = 2131365468;
    public static final int tv_shift = 2131365474;
    public static final int tv_shift_hint = R.id.tv_shift_hint;
    public static final int tv_shoottime = R.id.tv_shoottime;
    public static final int tv_shop_preferred_pickup_time = R.id.tv_shop_preferred_pickup_time;
    public static final int tv_shop_preferred_pickup_time_desc = R.id.tv_shop_preferred_pickup_time_desc;
    public static final int tv_shop_preferred_pickup_time_tip = R.id.tv_shop_preferred_pickup_time_tip;
    public static final int tv_shopeepay = 2131365485;
    public static final int tv_show_gms_tip = R.id.tv_show_gms_tip;
    public static final int tv_single_delivery = 2131365500;
    public static final int tv_single_order_id = 2131365501;
    public static final int tv_skip = 2131365505;
    public static final int tv_skip_retrieval = 2131365506;
    public static final int tv_sku_count = 2131365507;
    public static final int tv_sku_name = 2131365508;
    public static final int tv_sla_time = 2131365509;
    public static final int tv_snippet = R.id.tv_snippet;
    public static final int tv_sp_at_prompt = 2131365515;
    public static final int tv_sp_name_with_num = R.id.tv_sp_name_with_num;
    public static final int tv_sp_operating_hours = 2131365518;
    public static final int tv_sp_operating_hours_range = R.id.tv_sp_operating_hours_range;
    public static final int tv_sp_order_prompt = 2131365520;
    public static final int tv_sp_tag = 2131365521;
    public static final int tv_spx_tn = R.id.tv_spx_tn;
    public static final int tv_spx_tn_hint = R.id.tv_spx_tn_hint;
    public static final int tv_ss_scan_order = 2131365524;
    public static final int tv_ss_scan_sequence = 2131365525;
    public static final int tv_start_date = R.id.tv_start_date;
    public static final int tv_station_name = 2131365533;
    public static final int tv_station_name_label = R.id.tv_station_name_label;
    public static final int tv_station_sequence = R.id.tv_station_sequence;
    public static final int tv_status = 2131365539;
    public static final int tv_status2 = R.id.tv_status2;
    public static final int tv_status_confirm = R.id.tv_status_confirm;
    public static final int tv_status_header = R.id.tv_status_header;
    public static final int tv_status_hint = R.id.tv_status_hint;
    public static final int tv_status_message = R.id.tv_status_message;
    public static final int tv_status_tag = R.id.tv_status_tag;
    public static final int tv_status_tip = 2131365551;
    public static final int tv_status_title = R.id.tv_status_title;
    public static final int tv_sticky_group_title = 2131365553;
    public static final int tv_stop_name = 2131365556;
    public static final int tv_stop_sequence = 2131365557;
    public static final int tv_sub_title = 2131365559;
    public static final int tv_sub_type = R.id.tv_sub_type;
    public static final int tv_submit = R.id.tv_submit;
    public static final int tv_submit_for_approval = 2131365562;
    public static final int tv_submit_time = R.id.tv_submit_time;
    public static final int tv_subtitle1 = R.id.tv_subtitle1;
    public static final int tv_subtitle2 = R.id.tv_subtitle2;
    public static final int tv_success_order_tip = R.id.tv_success_order_tip;
    public static final int tv_summary = R.id.tv_summary;
    public static final int tv_support_team_label = R.id.tv_support_team_label;
    public static final int tv_switch_to_shopee_pay = 2131365575;
    public static final int tv_tab_item = R.id.tv_tab_item;
    public static final int tv_tab_title = R.id.tv_tab_title;
    public static final int tv_tag = 2131365578;
    public static final int tv_tag_transfer = 2131365580;
    public static final int tv_take_photo_tip = R.id.tv_take_photo_tip;
    public static final int tv_take_video = R.id.tv_take_video;
    public static final int tv_target_group = 2131365583;
    public static final int tv_task_description = R.id.tv_task_description;
    public static final int tv_task_detail = R.id.tv_task_detail;
    public static final int tv_task_id = 2131365589;
    public static final int tv_task_id_tag = R.id.tv_task_id_tag;
    public static final int tv_task_name = R.id.tv_task_name;
    public static final int tv_task_number = R.id.tv_task_number;
    public static final int tv_task_order_id = 2131365593;
    public static final int tv_technical_info = R.id.tv_technical_info;
    public static final int tv_template_title = 2131365600;
    public static final int tv_text = R.id.tv_text;
    public static final int tv_third_content = 2131365609;
    public static final int tv_third_text = R.id.tv_third_text;
    public static final int tv_third_title = 2131365611;
    public static final int tv_ticket_id = R.id.tv_ticket_id;
    public static final int tv_ticket_info = R.id.tv_ticket_info;
    public static final int tv_ticket_progress_date = R.id.tv_ticket_progress_date;
    public static final int tv_ticket_progress_desc = R.id.tv_ticket_progress_desc;
    public static final int tv_ticket_progress_hour = R.id.tv_ticket_progress_hour;
    public static final int tv_ticket_progress_title = R.id.tv_ticket_progress_title;
    public static final int tv_ticket_reply_message = R.id.tv_ticket_reply_message;
    public static final int tv_ticket_result = R.id.tv_ticket_result;
    public static final int tv_tier_describe = R.id.tv_tier_describe;
    public static final int tv_time = 2131365623;
    public static final int tv_time_prefix = R.id.tv_time_prefix;
    public static final int tv_time_selected = 2131365626;
    public static final int tv_tip = R.id.tv_tip;
    public static final int tv_tip_title = R.id.tv_tip_title;
    public static final int tv_tips = R.id.tv_tips;
    public static final int tv_title = 2131365631;
    /**
     * tv_title0 (2131365632) and tv_title1 (2131365633) are adjacent, but tv_title2 jumps to
     * 2131365639, and tv_title3 copies R.id.tv_title3. The number in a name is therefore not an
     * offset from tv_title0.
     */
    public static final int tv_title0 = 2131365632;
    public static final int tv_title1 = 2131365633;
    public static final int tv_title2 = 2131365639;
    public static final int tv_title3 = R.id.tv_title3;
    public static final int tv_title_cpf = R.id.tv_title_cpf;
    public static final int tv_title_mark = R.id.tv_title_mark;
    public static final int tv_title_recorded_video_shooting_time = R.id.tv_title_recorded_video_shooting_time;
    public static final int tv_title_red_dot = R.id.tv_title_red_dot;
    public static final int tv_to_desc = R.id.tv_to_desc;
    public static final int tv_to_destination = R.id.tv_to_destination;
    public static final int tv_to_destination_hint = R.id.tv_to_destination_hint;
    public static final int tv_to_load_hint = R.id.tv_to_load_hint;
    public static final int tv_to_number = R.id.tv_to_number;
    public static final int tv_to_order_count = R.id.tv_to_order_count;
    public static final int tv_to_order_count_hint = R.id.tv_to_order_count_hint;
    public static final int tv_total = 2131365672;
    public static final int tv_total_amount = 2131365673;
    public static final int tv_total_amount_hint = R.id.tv_total_amount_hint;
    public static final int tv_total_amount_tip = R.id.tv_total_amount_tip;
    public static final int tv_total_cod = R.id.tv_total_cod;
    public static final int tv_total_cod_amount = R.id.tv_total_cod_amount;
    public static final int tv_total_cod_amount_hint = R.id.tv_total_cod_amount_hint;
    public static final int tv_total_fee_amount = R.id.tv_total_fee_amount;
    public static final int tv_total_order_count = 2131365690;
    public static final int tv_total_orders = 2131365692;
    public static final int tv_total_orders_desc = R.id.tv_total_orders_desc;
    public static final int tv_total_pending_incentive = R.id.tv_total_pending_incentive;
    public static final int tv_total_pending_incentive_hint = R.id.tv_total_pending_incentive_hint;
    public static final int tv_total_prefix = R.id.tv_total_prefix;
    public static final int tv_total_search_amount = 2131365697;
    public static final int tv_total_ship = 2131365698;
    public static final int tv_total_ship_fee_later = R.id.tv_total_ship_fee_later;
    public static final int tv_total_ship_fee_pay = 2131365700;
    public static final int tv_total_ship_fee_pay_unit = 2131365701;
    public static final int tv_total_ship_orders = R.id.tv_total_ship_orders;
    public static final int tv_total_tasks = 2131365706;
    public static final int tv_tracking_number = 2131365709;
    public static final int tv_tracking_number_title = 2131365710;
    public static final int tv_transaction = R.id.tv_transaction;
    public static final int tv_transaction_hint = 2131365715;
    public static final int tv_transaction_id = 2131365716;
    public static final int tv_transaction_id_content = R.id.tv_transaction_id_content;
    public static final int tv_transaction_id_hint = R.id.tv_transaction_id_hint;
    public static final int tv_transaction_time = 2131365719;
    public static final int tv_transaction_time_content = R.id.tv_transaction_time_content;
    public static final int tv_transaction_time_hint = R.id.tv_transaction_time_hint;
    public static final int tv_transfer = R.id.tv_transfer;
    public static final int tv_transfer_info_desc = 2131365723;
    public static final int tv_transfer_list = 2131365724;
    public static final int tv_transfer_list_size = 2131365725;
    public static final int tv_transfer_order_address = 2131365726;
    public static final int tv_transfer_order_id = 2131365727;
    public static final int tv_transfer_order_num = R.id.tv_transfer_order_num;
    public static final int tv_transfer_order_status = 2131365729;
    public static final int tv_transfer_reason = 2131365730;
    public static final int tv_transfer_reason_desc = 2131365731;
    public static final int tv_transfer_receive_time = 2131365732;
    public static final int tv_transfer_receive_time_desc = R.id.tv_transfer_receive_time_desc;
    public static final int tv_transfer_receiver = 2131365734;
    public static final int tv_transfer_receiver_desc = 2131365735;
    public static final int tv_transfer_request_time = R.id.tv_transfer_request_time;
    public static final int tv_transfer_status = 2131365737;
    public static final int tv_transfer_to_another = 2131365738;
    public static final int tv_transferred_info = 2131365741;
    public static final int tv_transferring_order = 2131365742;
    public static final int tv_trip_earning = R.id.tv_trip_earning;
    public static final int tv_trip_earning_hint = R.id.tv_trip_earning_hint;
    public static final int tv_trip_id = R.id.tv_trip_id;
    public static final int tv_trip_id_hint = R.id.tv_trip_id_hint;
    public static final int tv_try_now = R.id.tv_try_now;
    public static final int tv_type = R.id.tv_type;
    public static final int tv_type_tag = 2131365770;
    public static final int tv_unread_msg = R.id.tv_unread_msg;
    public static final int tv_update = R.id.tv_update;
    public static final int tv_update_info = R.id.tv_update_info;
    public static final int tv_update_later = R.id.tv_update_later;
    public static final int tv_update_now = R.id.tv_update_now;
    public static final int tv_update_time = R.id.tv_update_time;
    public static final int tv_upload_progress = R.id.tv_upload_progress;
    public static final int tv_uploading = 2131365789;
    public static final int tv_urgent = R.id.tv_urgent;
    public static final int tv_urgent_left_time = R.id.tv_urgent_left_time;
    public static final int tv_url = R.id.tv_url;
    public static final int tv_url_link = R.id.tv_url_link;
    public static final int tv_version = R.id.tv_version;
    public static final int tv_version_size = R.id.tv_version_size;
    public static final int tv_view_all = 2131365811;
    public static final int tv_view_detail = R.id.tv_view_detail;
    public static final int tv_vn_mutual_check_tag = R.id.tv_vn_mutual_check_tag;
    public static final int tv_week_day = R.id.tv_week_day;
    public static final int tv_weight_info = R.id.tv_weight_info;
    public static final int tv_weight_label = R.id.tv_weight_label;
    public static final int tv_weight_unit = R.id.tv_weight_unit;
    public static final int tx_select_env_hint = R.id.tx_select_env_hint;
    /**
     * txt_buyer_addr (2131365840) follows tx_select_env_hint because '_' (95) sorts before 't'
     * (116) at the third character. Every tx_ name comes before the txt_ names.
     */
    public static final int txt_buyer_addr = 2131365840;
    public static final int txt_buyer_name = 2131365841;
    public static final int txt_buyer_phone = 2131365842;
    public static final int txt_message = R.id.txt_message;
    public static final int txt_order_id = 2131365844;
    public static final int txt_order_sequence = 2131365845;
    public static final int txt_order_sequence_delivery = 2131365846;
    public static final int txt_pay = R.id.txt_pay;
    public static final int txt_phone = R.id.txt_phone;
    public static final int txt_title = R.id.txt_title;
    /**
     * unchecked copies R.id.unchecked, while checked earlier holds the literal 2131362130. The two
     * names are separate fields, and this class does not define one in terms of the other.
     */
    public static final int unchecked = R.id.unchecked;
    public static final int uniform = R.id.uniform;
    public static final int unlabeled = R.id.unlabeled;
    public static final int unregister = R.id.unregister;
    /**
     * up copies R.id.up, while Up near the top holds 2131361821. They differ only in case, so the
     * spelling at the call site decides whether the value comes from R.id or from the literal.
     */
    public static final int up = R.id.up;
    public static final int useLogo = R.id.useLogo;
    public static final int use_height = R.id.use_height;
    public static final int use_padding_top = R.id.use_padding_top;
    public static final int v_divider = 2131365861;
    public static final int v_divier = 2131365862;
    public static final int v_indicator = R.id.v_indicator;
    public static final int v_line1 = R.id.v_line1;
    public static final int v_stop_divider = 2131365865;
    public static final int vertical = R.id.vertical;
    public static final int vertical_divider = 2131365872;
    public static final int vertical_guideline = 2131365873;
    public static final int vertical_line = 2131365876;
    public static final int vertical_style = R.id.vertical_style;
    public static final int video = R.id.video;
    public static final int video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;
    public static final int video_divider = R.id.video_divider;
    public static final int viewFilterMask = R.id.viewFilterMask;
    public static final int view_bg = 2131365884;
    public static final int view_bottom_bg = R.id.view_bottom_bg;
    public static final int view_bubble = R.id.view_bubble;
    public static final int view_buyer_dot = R.id.view_buyer_dot;
    public static final int view_buyer_dot2 = R.id.view_buyer_dot2;
    public static final int view_compare = 2131365892;
    /**
     * view_divider and view_divider_two read R.id, but view_divider_one between them is the
     * literal 2131365894. The three are separate fields even though their names share a stem.
     */
    public static final int view_divider = R.id.view_divider;
    public static final int view_divider_one = 2131365894;
    public static final int view_divider_two = R.id.view_divider_two;
    public static final int view_dot = 2131365896;
    public static final int view_dot_bg = 2131365900;
    public static final int view_finder = R.id.view_finder;
    public static final int view_header_bg = R.id.view_header_bg;
    public static final int view_index_dot = R.id.view_index_dot;
    public static final int view_input_mask = R.id.view_input_mask;
    public static final int view_list_header_bg = R.id.view_list_header_bg;
    public static final int view_mask = 2131365908;
    public static final int view_middle = 2131365909;
    public static final int view_offset_helper = R.id.view_offset_helper;
    public static final int view_order_bg = R.id.view_order_bg;
    public static final int view_pager = 2131365912;
    public static final int view_prefix_divider = R.id.view_prefix_divider;
    public static final int view_progress = R.id.view_progress;
    public static final int view_red_dot = R.id.view_red_dot;
    public static final int view_seller_dot = R.id.view_seller_dot;
    public static final int view_seller_dot2 = R.id.view_seller_dot2;
    public static final int view_shadow = R.id.view_shadow;
    public static final int view_sign = R.id.view_sign;
    public static final int view_small_arrow1 = R.id.view_small_arrow1;
    public static final int view_small_arrow2 = R.id.view_small_arrow2;
    public static final int view_small_arrow3 = R.id.view_small_arrow3;
    public static final int view_small_arrow4 = R.id.view_small_arrow4;
    public static final int view_status_bg = R.id.view_status_bg;
    /**
     * The literal view_stub_ fields run from 2131365933 to 2131365954 with gaps, for example
     * 2131365942 is followed by 2131365945. The R.id-backed view_stub_guide_ and view_stub_p2p_
     * names sort between view_stub_grouping_page (2131365946) and view_stub_smart_sequence_page
     * (2131365953).
     */
    public static final int view_stub_account_group_page = 2131365933;
    public static final int view_stub_cod_tip = 2131365938;
    public static final int view_stub_common_dbn = 2131365939;
    public static final int view_stub_common_dbv = 2131365940;
    public static final int view_stub_dbn = 2131365941;
    public static final int view_stub_dbv = 2131365942;
    public static final int view_stub_function_button = 2131365945;
    public static final int view_stub_grouping_page = 2131365946;
    public static final int view_stub_guide_accept_order = R.id.view_stub_guide_accept_order;
    public static final int view_stub_guide_best_route = R.id.view_stub_guide_best_route;
    public static final int view_stub_guide_route_sequence = R.id.view_stub_guide_route_sequence;
    public static final int view_stub_p2p_stub_guide_heat_map_map = R.id.view_stub_p2p_stub_guide_heat_map_map;
    public static final int view_stub_p2p_stub_guide_heat_map_order_density = R.id.view_stub_p2p_stub_guide_heat_map_order_density;
    public static final int view_stub_smart_sequence_page = 2131365953;
    public static final int view_stub_time_selector = 2131365954;
    public static final int view_tab_background = 2131365955;
    public static final int view_title_divider = R.id.view_title_divider;
    public static final int view_top_bg = R.id.view_top_bg;
    public static final int view_transparent = 2131365958;
    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
    /**
     * visible copies R.id.visible. Like gone and invisible, it is an identifier field and not one
     * of View's visibility flags (View.VISIBLE is 0).
     */
    public static final int visible = R.id.visible;
    public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
    public static final int vp_cards = 2131365966;
    public static final int vp_express = R.id.vp_express;
    public static final int vp_month = R.id.vp_month;
    public static final int vp_week = R.id.vp_week;
    public static final int vs_smart_sequence_scan = 2131365973;
    /**
     * webView and webview both copy R.id fields of the same spelling. They are two separate fields
     * because the capital V makes the names different.
     */
    public static final int webView = R.id.webView;
    public static final int webview = R.id.webview;
    public static final int wednesday = R.id.wednesday;
    public static final int when_playing = R.id.when_playing;
    public static final int wide = R.id.wide;
    public static final int window = R.id.window;
    public static final int withText = R.id.withText;
    public static final int withinBounds = R.id.withinBounds;
    public static final int wrap = R.id.wrap;
    /**
     * wrap_content copies R.id.wrap_content and is an identifier field, not
     * ViewGroup.LayoutParams.WRAP_CONTENT (-2). The same split applies to match_parent and
     * fill_parent.
     */
    public static final int wrap_content = R.id.wrap_content;
    public static final int wrap_reverse = R.id.wrap_reverse;
    public static final int wv_day = R.id.wv_day;
    public static final int wv_hour = R.id.wv_hour;
    public static final int wv_min = R.id.wv_min;
    public static final int wv_month = R.id.wv_month;
    public static final int wv_second = R.id.wv_second;
    public static final int wv_year = R.id.wv_year;
    public static final int zero_corner_chip = R.id.zero_corner_chip;
    public static final int zoom = R.id.zoom;
    /**
     * zxingview closes the list with 2131366000, the largest literal. The span from ALT's
     * 2131361792 up to this value holds 4,209 values, far more than the fields here, which is why
     * gaps appear throughout the list.
     */
    public static final int zxingview = 2131366000;





    /**
     * Names run in ASCII order, in which upper-case letters come before the underscore and the
     * underscore comes before lower-case letters. That is why containerButton through
     * containerUnboxChoice all precede container_go_pin_tip. Values rise along that
     * order, so a name's place in this list matches its place among the
     * values.
     */


}

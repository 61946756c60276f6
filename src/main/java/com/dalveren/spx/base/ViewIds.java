/*
 * Gathers view id values as public static final int fields of one final class, so other code can
 * name views through ViewIds. Each field gets its value in one of three ways: an int literal
 * written here, a read of R.id, or a read of com.dalveren.spx.ui.R.id. Because R is neither
 * imported nor qualified, R.id resolves to com.dalveren.spx.base.R in this package. There are no
 * methods and no instance state, so any field can be read at any time, with no set-up and no call
 * order. Some of the fields carry @IdRes, which lets lint check that an id resource is expected
 * wherever they are passed.
 */
package com.dalveren.spx.base;

import androidx.annotation.IdRes;

/*
 * Resource identifiers of views.
 */
public final class ViewIds {
  /**
   * A field set from an int literal is a compile-time constant. javac copies its value into every
   * class that reads it, so a changed literal takes effect in callers only after they are
   * recompiled as well. In this literal run the values climb as the names sort by character code,
   * with capitals first. ALT gets 2131361792 and All gets 2131361793 because 'L' sorts before 'l'.
   */
  public static final int ALT = 2131361792;

  /** ImageUploadLayout's three slots (layout_image_uploader), read from R. */
  public static final int picker_layout1 = R.id.picker_layout1;
  /**
   * picker_layout2 and picker_layout3 are separate reads of R, not offsets from picker_layout1.
   * Code that steps through the slots has to name each field, since nothing here ties the three
   * values together arithmetically.
   */
  public static final int picker_layout2 = R.id.picker_layout2;
  public static final int picker_layout3 = R.id.picker_layout3;

  /**
   * All and the lowercase all are two distinct fields, with values 2131361793 and 2131361889. Java
   * names are case-sensitive, so writing the wrong case still compiles and silently selects the
   * other id.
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

  /**
   * Left is the literal 2131361804, while the lowercase left reads R.id. The two differ in where
   * the value comes from as well as in case.
   */
  public static final int Left = 2131361804;

  /**
   * Line is a literal, while the lowercase line reads base R.id. A lookup written with the wrong
   * case compiles and returns whatever view carries the other id.
   */
  public static final int Line = 2131361805;

  public static final int META = 2131361806;

  public static final int NO_DEBUG = 2131361807;

  /**
   * None is the literal 2131361808, whereas none takes its value from R.id. Keep the case exact
   * when referring to either one.
   */
  public static final int None = 2131361808;

  /**
   * Right is a literal here, but the lowercase right reads com.dalveren.spx.ui.R rather than base
   * R. Left and right therefore come from different classes, and so do Right and right.
   */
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

  public static final int accelerate = 2131361824;

  public static final int accessibility_action_clickable_span = 2131361825;

  /**
   * The accessibility_custom_action_ values follow text order, not numeric order: _0, _1, _10 …
   * _19, _2, _20 … _29, _3, _30, _31, _4 … _9. As a result, action_0 + N does not give action_N.
   * For N = 2, 2131361826 + 2 = 2131361828, which is the value of _10.
   */
  public static final int accessibility_custom_action_0 = 2131361826;

  public static final int accessibility_custom_action_1 = 2131361827;

  /**
   * _10 comes directly after _1 (2131361827) because "10" sorts ahead of "2" as text. The whole
   * teens group 10 to 19 fills 2131361828 to 2131361837.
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
   * _2 holds 2131361838, eleven above _0 rather than two, because _10 through _19 sit between
   * them.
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

  /**
   * _30 (2131361850) and _31 (2131361851) follow _3 directly, and _4 comes only after them.
   */
  public static final int accessibility_custom_action_30 = 2131361850;

  public static final int accessibility_custom_action_31 = 2131361851;

  public static final int accessibility_custom_action_4 = 2131361852;

  public static final int accessibility_custom_action_5 = 2131361853;

  public static final int accessibility_custom_action_6 = 2131361854;

  public static final int accessibility_custom_action_7 = 2131361855;

  public static final int accessibility_custom_action_8 = 2131361856;

  /**
   * _9 ends the run at 2131361857, which is 31 above _0. The 32 values _0 to _31 fill every number
   * from 2131361826 to 2131361857, so _0 is the lowest and _9 the highest, even though _31 is the
   * highest suffix.
   */
  public static final int accessibility_custom_action_9 = 2131361857;

  public static final int account_container = 2131361858;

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
   * all is the lowercase twin of All. Both are literals, so both are inlined into readers at
   * compile time.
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

  public static final int bgTagFilter = 2131361933;

  public static final int bgTripsFilter = 2131361934;

  public static final int bg_bank_logo = 2131361937;

  public static final int bg_bank_logo_small = 2131361938;

  public static final int bg_input1 = 2131361950;

  public static final int bg_input2 = 2131361951;

  public static final int bg_order_status = 2131361957;

  public static final int bg_tab_item = 2131361968;

  public static final int bgaqrcode_camera_preview = 2131361972;

  public static final int blocking = 2131361973;

  public static final int book_now = 2131361975;

  public static final int both_month_week_view = 2131361976;

  public static final int bottom = 2131361977;

  public static final int bottom_divider = 2131361979;

  public static final int bounce = 2131361981;

  public static final int btnConfirm = 2131361987;

  public static final int btnRecord = 2131361988;

  /**
   * btn_Confirm (2131361990) and btn_confirm (2131361996) differ only in the case of one letter.
   * btn_cancel sorts between them because 'C' comes before 'c'.
   */
  public static final int btn_Confirm = 2131361990;

  public static final int btn_cancel = 2131361992;

  /**
   * btn_confirm is one of several similarly named ids, alongside btn_Confirm, confirm_button,
   * ivConfirm, iv_confirm, llConfirm and tv_confirm. Each holds its own value, so a lookup must
   * use the exact field the view was given.
   */
  public static final int btn_confirm = 2131361996;

  public static final int btn_debug_view = 2131361999;

  public static final int btn_delivered = 2131362000;

  public static final int btn_end = 2131362003;

  public static final int btn_first = 2131362004;

  public static final int btn_handover = 2131362005;

  public static final int btn_init = 2131362006;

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
   * cbFlash (2131362059) and cb_flash (2131362075) are separate ids. The same holds for ivFlash
   * and iv_flash. The field used in a lookup has to be the one the view actually carries.
   */
  public static final int cbFlash = 2131362059;

  public static final int cbHeaderFilter = 2131362060;

  public static final int cbTagFilter = 2131362063;

  public static final int cbTripsFilter = 2131362064;

  public static final int cb_buyer_info = 2131362068;

  public static final int cb_date_picker_content = 2131362072;

  public static final int cb_flash = 2131362075;

  public static final int cb_not_remind = 2131362084;

  public static final int cb_select_all = 2131362093;

  public static final int cb_select_all_ship = 2131362094;

  public static final int cb_seller_info = 2131362099;

  public static final int cb_show_password = 2131362101;

  public static final int cb_time = 2131362110;

  public static final int cb_toggle_bottom_sheet = 2131362111;

  public static final int center = 2131362113;

  public static final int centerCrop = 2131362114;

  public static final int centerInside = 2131362115;

  public static final int chain = 2131362118;

  public static final int chains = 2131362119;

  public static final int changeNetStatus = 2131362120;

  /**
   * checkBox (2131362123), check_box (2131362125) and checkbox (2131362129) are three distinct
   * literals. Picking the wrong spelling compiles and then finds a different view, or none at all.
   */
  public static final int checkBox = 2131362123;

  public static final int checkBox2 = 2131362124;

  public static final int check_box = 2131362125;

  public static final int check_box_bottom_sheet = 2131362126;

  public static final int check_in_popup = 2131362128;

  public static final int checkbox = 2131362129;

  public static final int checked = 2131362130;

  public static final int checking = 2131362131;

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

  public static final int clTransactionInfo = 2131362157;

  public static final int cl_bank_card = 2131362165;

  public static final int cl_best_route = 2131362167;

  public static final int cl_bottom_sheet = 2131362168;

  public static final int cl_btn = 2131362169;

  public static final int cl_button = 2131362170;

  public static final int cl_buyer_info_more = 2131362172;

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

  public static final int cl_noti = 2131362226;

  public static final int cl_order_detail = 2131362231;

  public static final int cl_pending_payment = 2131362236;

  public static final int cl_pending_payment_more = 2131362237;

  public static final int cl_portrait = 2131362241;

  public static final int cl_quick_input = 2131362242;

  public static final int cl_receiver = 2131362243;

  public static final int cl_receiver_remark = 2131362244;

  public static final int cl_recipient_cpf = 2131362247;

  public static final int cl_recipient_name = 2131362248;

  public static final int cl_recipient_otp = 2131362249;

  public static final int cl_recipient_type = 2131362250;

  public static final int cl_reload = 2131362253;

  public static final int cl_scan = 2131362257;

  public static final int cl_scan_with_appbar_stick_top = 2131362261;

  public static final int cl_scroll = 2131362263;

  public static final int cl_seller_info_more = 2131362270;

  public static final int cl_sender_name = 2131362271;

  public static final int cl_sign_container = 2131362273;

  public static final int cl_task_status = 2131362284;

  public static final int cl_ticket_reply_msg = 2131362287;

  public static final int cl_tip_container = 2131362288;

  public static final int cl_title = 2131362289;

  public static final int cl_title_bar = 2131362290;

  public static final int cl_transferred_info = 2131362297;

  public static final int cl_unLoad_exception_hint = 2131362299;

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

  /**
   * commonTitle (2131362333) and common_title (2131362341) are distinct literals, and the
   * difference between them is only camel case versus underscore.
   */
  public static final int commonTitle = 2131362333;

  public static final int common_title = 2131362341;

  public static final int compatible = 2131362342;

  public static final int compound_button = 2131362344;

  public static final int compound_button_station = 2131362346;

  public static final int compound_button_to = 2131362347;

  public static final int confirm_button = 2131362348;

  public static final int container = 2131362350;

  public static final int containerButton = 2131362351;

  public static final int containerCpfInfo = 2131362352;

  public static final int containerFilterHeader = 2131362353;

  public static final int containerFloatingFilter = 2131362354;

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

  public static final int container_result = 2131362417;

  public static final int container_status_loop = 2131362427;

  public static final int container_success_order = 2131362429;

  public static final int container_to_recipient = 2131362431;

  public static final int container_today = 2131362432;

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

  /**
   * deltaRelative is a literal. Its neighbours by name, parentRelative and pathRelative, read base
   * R and com.dalveren.spx.ui.R respectively.
   */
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

  public static final int disabled = 2131362541;

  public static final int disjoint = 2131362542;

  public static final int dismiss_btn = 2131362543;

  /**
   * divider is 2131362545, and divider1 to divider5 run from 2131362547 to 2131362551. Adding n to
   * divider therefore does not give dividerN; for example, divider + 1 is 2131362546, which
   * matches none of these fields.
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

  public static final int dividerOrderCount = 2131362556;

  public static final int dividerTripsFilterHeader = 2131362559;

  public static final int divider_address = 2131362561;

  public static final int divider_button = 2131362565;

  public static final int divider_buyer = 2131362566;

  public static final int divider_checkbox = 2131362567;

  public static final int divider_cod_amount = 2131362569;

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

  public static final int divider_order_sn = 2131362590;

  public static final int divider_remark = 2131362592;

  public static final int divider_result_header = 2131362593;

  public static final int divider_seller = 2131362595;

  public static final int divider_ship = 2131362596;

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

  /**
   * end is the literal 2131362665, while start reads com.dalveren.spx.ui.R. In the same way,
   * endToStart is a literal and startToEnd reads the ui class.
   */
  public static final int end = 2131362665;

  public static final int endToStart = 2131362666;

  public static final int end_padder = 2131362668;

  public static final int enqueueFirst = 2131362669;

  public static final int enqueueJobToLast = 2131362670;

  public static final int env_description = 2131362673;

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

  public static final int et_remark = 2131362718;

  public static final int et_reply = 2131362719;

  public static final int et_search_input = 2131362721;

  public static final int et_sender_name = 2131362722;

  public static final int et_weight = 2131362726;

  public static final int et_width = 2131362727;

  public static final int et_width_unit = 2131362728;

  /**
   * exoPlayerView sorts ahead of the exo_ fields because 'P' comes before '_'. Its value
   * 2131362730 sits just below exo_ad_overlay at 2131362731.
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

  /**
   * From fade onward, most fields read R.id, but literals still appear in between, for example
   * first_divider_line, fixed_tab, fl_btn and guideline. The source of each value therefore has to
   * be checked field by field. A literal field can always serve as a switch case label. An
   * R-backed field can do so only if the R field it reads is itself a constant, and that depends
   * on R, not on this class.
   */
  public static final int fade = R.id.fade;

  public static final int fill = R.id.fill;

  public static final int fillCenter = R.id.fillCenter;

  public static final int fillEnd = R.id.fillEnd;

  public static final int fillStart = R.id.fillStart;

  public static final int fill_parent = R.id.fill_parent;

  public static final int filled = R.id.filled;

  public static final int filterControl1 = R.id.filterControl1;

  public static final int filterControl2 = R.id.filterControl2;

  public static final int first_day_of_month = R.id.first_day_of_month;

  /**
   * first_divider_line is a literal, while second_divider_line and third_divider_line read
   * com.dalveren.spx.ui.R. The three ordinal siblings share no common source.
   */
  public static final int first_divider_line = 2131362810;

  public static final int first_empty_view = 2131362811;

  public static final int fit = R.id.fit;

  public static final int fitCenter = R.id.fitCenter;

  public static final int fitEnd = R.id.fitEnd;

  public static final int fitStart = R.id.fitStart;

  public static final int fixed = R.id.fixed;

  public static final int fixed_height = R.id.fixed_height;

  public static final int fixed_tab = 2131362821;

  public static final int fixed_width = R.id.fixed_width;

  /**
   * fl_bottom_btn reads R, while fl_btn, just below, is the literal 2131362824.
   */
  public static final int fl_bottom_btn = R.id.fl_bottom_btn;

  public static final int fl_btn = 2131362824;

  public static final int fl_indicator_layout = 2131362828;

  public static final int flex_end = R.id.flex_end;

  public static final int flex_start = R.id.flex_start;

  public static final int flip = R.id.flip;

  public static final int floating = R.id.floating;

  public static final int flow_label_layout = 2131362836;

  public static final int flow_label_layout_unLoad_exception = 2131362837;

  public static final int fluorescent = R.id.fluorescent;

  public static final int focusMarkerContainer = R.id.focusMarkerContainer;

  public static final int focusMarkerFill = R.id.focusMarkerFill;

  public static final int footer = 2131362841;

  public static final int forever = R.id.forever;

  public static final int fragment_container = 2131362845;

  public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;

  public static final int fragment_sku_container = 2131362848;

  public static final int fragment_video_list_container = 2131362849;

  public static final int frameContent = R.id.frameContent;

  public static final int friday = R.id.friday;

  public static final int front = R.id.front;

  public static final int getJobById = 2131362855;

  public static final int getUploading = 2131362856;

  public static final int ghost_view = R.id.ghost_view;

  public static final int ghost_view_holder = R.id.ghost_view_holder;

  public static final int glSurface = R.id.glSurface;

  public static final int gl_surface_view = R.id.gl_surface_view;

  public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;

  public static final int gone = R.id.gone;

  public static final int googleMaterial2 = R.id.googleMaterial2;

  public static final int google_wallet_classic = R.id.google_wallet_classic;

  public static final int google_wallet_grayscale = R.id.google_wallet_grayscale;

  public static final int google_wallet_monochrome = R.id.google_wallet_monochrome;

  public static final int grayscale = R.id.grayscale;

  public static final int group_divider = R.id.group_divider;

  public static final int guide_button_anchor = 2131362888;

  public static final int guide_button_end = 2131362889;

  public static final int guide_button_start = 2131362890;

  public static final int guide_contactless = 2131362891;

  public static final int guide_container = 2131362892;

  public static final int guide_description = 2131362893;

  public static final int guide_line = 2131362894;

  public static final int guide_space = 2131362895;

  public static final int guide_title = 2131362896;

  /**
   * guideline (2131362897), guide_line (2131362894) and cl_guideline (2131362201) are three
   * separate literals with similar names.
   */
  public static final int guideline = 2131362897;

  public static final int h263 = R.id.h263;

  public static final int h264 = R.id.h264;

  public static final int header_title = R.id.header_title;

  public static final int hide_btn = R.id.hide_btn;

  public static final int holo_dark = R.id.holo_dark;

  public static final int holo_light = R.id.holo_light;

  public static final int home = R.id.home;

  public static final int homeAsUp = R.id.homeAsUp;

  public static final int honorRequest = R.id.honorRequest;

  public static final int horizontal = R.id.horizontal;

  public static final int horizontal_divider = 2131362919;

  public static final int horizontal_guideline = 2131362920;

  public static final int horizontal_style = R.id.horizontal_style;

  public static final int hvp_photo_preview_content = R.id.hvp_photo_preview_content;

  public static final int hybrid = R.id.hybrid;

  public static final int ib_gallery = 2131362932;

  public static final int ib_switch = 2131362934;

  public static final int ic_error = 2131362936;

  public static final int ic_invalid_pin = 2131362937;

  public static final int icon = 2131362940;

  public static final int icon_group = R.id.icon_group;

  public static final int icon_only = R.id.icon_only;

  public static final int icon_selected_location = 2131362945;

  public static final int ifRoom = R.id.ifRoom;

  public static final int ignore = R.id.ignore;

  public static final int ignoreRequest = R.id.ignoreRequest;

  /**
   * image reads R.id. The iv_image, iv_image_img and iv_img fields further on are separate
   * literals.
   */
  public static final int image = R.id.image;

  public static final int image_area_picker_layout = 2131362950;

  public static final int image_picker_container = 2131362951;

  public static final int image_picker_layout = 2131362952;

  public static final int img_copy = 2131362953;

  public static final int img_delivery_status = 2131362954;

  public static final int incandescent = R.id.incandescent;

  public static final int indeterminate = R.id.indeterminate;

  public static final int indicator = 2131362957;

  public static final int info = R.id.info;

  public static final int init = 2131362960;

  public static final int inner_pic = 2131362962;

  public static final int inside = R.id.inside;

  public static final int invisible = R.id.invisible;

  public static final int inward = R.id.inward;

  public static final int italic = R.id.italic;

  public static final int itemChatOrderHeader = R.id.itemChatOrderHeader;

  public static final int item_first_pay_channel = 2131362971;

  public static final int item_pup_shope_info = 2131362973;

  public static final int item_push_pickup_task = R.id.item_push_pickup_task;

  public static final int item_second_pay_channel = 2131362975;

  public static final int item_third_pay_channel = 2131362976;

  public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

  public static final int ivAddChatFunction = 2131362978;

  /**
   * ivBack (2131362980) and iv_back (2131363025) are separate literal ids. The same applies to
   * ivCopy and iv_copy, and to ivConfirm and iv_confirm.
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

  public static final int ivFlash = 2131362996;

  public static final int ivGallery = 2131362997;

  public static final int ivManualInput = 2131363000;

  public static final int ivPaymentQrcode = 2131363002;

  public static final int ivPaymentResult = 2131363003;

  public static final int ivQrcodeRefresh = 2131363006;

  public static final int ivReshoot = 2131363007;

  public static final int ivShopeePayLogo = 2131363009;

  public static final int ivTitleBack = 2131363011;

  public static final int iv_address_location = 2131363015;

  public static final int iv_alternative_msg = 2131363016;

  public static final int iv_alternative_msg_dot = 2131363017;

  public static final int iv_alternative_phone = 2131363018;

  public static final int iv_alternative_phone_dot = 2131363019;

  public static final int iv_arrow = 2131363021;

  public static final int iv_arrow_right = 2131363023;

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

  /**
   * iv_clear reads R.id, while iv_clear_input (2131363046) and iv_clear_text (2131363047) directly
   * after it are literals.
   */
  public static final int iv_clear = R.id.iv_clear;

  public static final int iv_clear_input = 2131363046;

  public static final int iv_clear_text = 2131363047;

  public static final int iv_close = 2131363049;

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
   * iv_dot0 to iv_dot2 are consecutive literals, 2131363072 to 2131363074, so each sits one above
   * the previous.
   */
  public static final int iv_dot0 = 2131363072;

  public static final int iv_dot1 = 2131363073;

  public static final int iv_dot2 = 2131363074;

  public static final int iv_download = 2131363075;

  public static final int iv_download_large = 2131363076;

  public static final int iv_drawer = R.id.iv_drawer;

  public static final int iv_drawer_red_dot = R.id.iv_drawer_red_dot;

  public static final int iv_drop_down = R.id.iv_drop_down;

  public static final int iv_empty = 2131363085;

  public static final int iv_empty_list = 2131363086;

  public static final int iv_enter = 2131363087;

  /**
   * iv_expand (2131363089) and iv_expend (2131363092) differ by a single letter and are separate
   * fields.
   */
  public static final int iv_expand = 2131363089;

  public static final int iv_expand_orders = 2131363091;

  public static final int iv_expend = 2131363092;

  public static final int iv_fake_gps_close = 2131363093;

  public static final int iv_fake_gps_tip = 2131363094;

  public static final int iv_feedback = 2131363095;

  public static final int iv_file_icon = 2131363097;

  public static final int iv_first_red_dot = R.id.iv_first_red_dot;

  public static final int iv_first_right_icon = R.id.iv_first_right_icon;

  public static final int iv_flash = 2131363101;

  public static final int iv_guideline_arrow = 2131363110;

  public static final int iv_guideline_close = 2131363111;

  public static final int iv_header_view = 2131363113;

  public static final int iv_icon = 2131363116;

  public static final int iv_image = 2131363124;

  public static final int iv_image_img = 2131363125;

  public static final int iv_img = 2131363126;

  public static final int iv_left_arrow = 2131363134;

  public static final int iv_lm_tour_guide = 2131363136;

  public static final int iv_loading = 2131363137;

  public static final int iv_logo = 2131363138;

  public static final int iv_map = 2131363140;

  public static final int iv_menu = R.id.iv_menu;

  public static final int iv_message = 2131363142;

  public static final int iv_message_ok = 2131363143;

  public static final int iv_minus = 2131363145;

  public static final int iv_more = 2131363146;

  public static final int iv_more_video = 2131363148;

  public static final int iv_msg = 2131363149;

  public static final int iv_msg_dot = 2131363150;

  public static final int iv_navigate = 2131363152;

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

  public static final int iv_payment_logo = 2131363175;

  public static final int iv_personal_status = 2131363179;

  public static final int iv_phone = 2131363180;

  public static final int iv_phone_dot = 2131363181;

  public static final int iv_phone_ok = 2131363182;

  public static final int iv_pickup_tour_guide = 2131363188;

  public static final int iv_plus = 2131363189;

  public static final int iv_portrait_drop_down = R.id.iv_portrait_drop_down;

  public static final int iv_portrait_function = R.id.iv_portrait_function;

  public static final int iv_portrait_red_dot = R.id.iv_portrait_red_dot;

  public static final int iv_portrait_status = R.id.iv_portrait_status;

  public static final int iv_preview = 2131363194;

  public static final int iv_qr_code = 2131363195;

  public static final int iv_qrcode_timeout_icon = 2131363197;

  public static final int iv_qrcode_timeout_mask = 2131363198;

  public static final int iv_quick_pickup = 2131363200;

  public static final int iv_receiver_remark_operation = 2131363203;

  public static final int iv_receiver_show_operation = 2131363204;

  public static final int iv_recorded_video = 2131363206;

  public static final int iv_red_dot = 2131363207;

  public static final int iv_refresh_fail = 2131363210;

  public static final int iv_regroup = 2131363211;

  public static final int iv_reshoot = 2131363216;

  public static final int iv_right = 2131363218;

  public static final int iv_right_arrow = 2131363219;

  public static final int iv_right_icon = R.id.iv_right_icon;

  public static final int iv_right_second = 2131363221;

  public static final int iv_route = 2131363222;

  public static final int iv_save_image = 2131363223;

  public static final int iv_scan = 2131363224;

  public static final int iv_scan_desc_with_appbar_stick_top = 2131363226;

  public static final int iv_search = 2131363229;

  public static final int iv_search2 = 2131363230;

  public static final int iv_second_right_icon = R.id.iv_second_right_icon;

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

  public static final int iv_success_hint = 2131363258;

  public static final int iv_take_video = 2131363260;

  public static final int iv_task_status = R.id.iv_task_status;

  public static final int iv_third_right_icon = R.id.iv_third_right_icon;

  public static final int iv_ticket = 2131363267;

  public static final int iv_ticket_info_close = 2131363268;

  public static final int iv_ticket_progress_big_icon = 2131363269;

  public static final int iv_ticket_progress_small_icon = 2131363270;

  /**
   * iv_ticket_reply_image1 to iv_ticket_reply_image3 are consecutive literals, 2131363271 to
   * 2131363273.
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

  public static final int iv_under_appbar = 2131363291;

  public static final int iv_version = 2131363299;

  public static final int iv_video_edit_more = 2131363300;

  public static final int iv_video_play = 2131363301;

  public static final int jpeg = R.id.jpeg;

  public static final int jumpToEnd = R.id.jumpToEnd;

  public static final int jumpToStart = R.id.jumpToStart;

  public static final int labeled = R.id.labeled;

  public static final int last_select_day = R.id.last_select_day;

  public static final int last_select_day_ignore_current = R.id.last_select_day_ignore_current;

  public static final int layout = R.id.layout;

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

  public static final int layout_empty = R.id.layout_empty;

  public static final int layout_flash_tip = 2131363336;

  public static final int layout_group_scan_hint = 2131363337;

  public static final int layout_header = 2131363339;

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

  public static final int layout_ticket_info = 2131363359;

  public static final int layout_verify_code = 2131363361;

  /**
   * left reads base R.id, while right reads com.dalveren.spx.ui.R.id. The two halves of the pair
   * come from different generated classes.
   */
  public static final int left = R.id.left;

  public static final int leftToRight = R.id.leftToRight;

  public static final int legend = 2131363365;

  public static final int light = R.id.light;

  public static final int line = R.id.line;

  public static final int line1 = R.id.line1;

  public static final int line3 = R.id.line3;

  public static final int linear = R.id.linear;

  public static final int listMode = R.id.listMode;

  public static final int list_item = R.id.list_item;

  /**
   * llConfirm is the literal 2131363378, while ll_confirm reads R.id. The two are distinct ids
   * despite the similar names.
   */
  public static final int llConfirm = 2131363378;

  public static final int llDebugIp = 2131363380;

  public static final int llFlashTip2 = 2131363382;

  public static final int llHandover = 2131363383;

  public static final int llReshoot = 2131363384;

  public static final int ll_add_receiver_remark = 2131363387;

  public static final int ll_address_map = 2131363389;

  public static final int ll_attachment = 2131363391;

  public static final int ll_bottom_sheet = 2131363393;

  public static final int ll_btn = 2131363394;

  public static final int ll_btn_update = 2131363399;

  public static final int ll_buyer_info = 2131363400;

  public static final int ll_cancel = R.id.ll_cancel;

  public static final int ll_cod_changed = 2131363403;

  public static final int ll_cod_payment_method = R.id.ll_cod_payment_method;

  public static final int ll_confirm = R.id.ll_confirm;

  public static final int ll_container_tab = R.id.ll_container_tab;

  public static final int ll_content = 2131363408;

  public static final int ll_dbv = R.id.ll_dbv;

  public static final int ll_delivered_cod_amount = 2131363413;

  public static final int ll_delivery_instruction = R.id.ll_delivery_instruction;

  public static final int ll_download_container = 2131363416;

  public static final int ll_dropdown_button = R.id.ll_dropdown_button;

  public static final int ll_empty_status = 2131363419;

  public static final int ll_express_item = 2131363422;

  public static final int ll_file_container = 2131363423;

  public static final int ll_first_title = 2131363425;

  public static final int ll_flash_tip = 2131363426;

  public static final int ll_fte = 2131363427;

  public static final int ll_group_order_counts = 2131363428;

  public static final int ll_group_sku = 2131363429;

  public static final int ll_group_video = 2131363430;

  public static final int ll_guide_content = 2131363431;

  public static final int ll_guide_tip = 2131363432;

  public static final int ll_image_picker = 2131363435;

  public static final int ll_input = R.id.ll_input;

  public static final int ll_invalid_pin = 2131363438;

  public static final int ll_issue_ticket_info = 2131363439;

  public static final int ll_lm_bottom = 2131363441;

  public static final int ll_lm_guide_container = R.id.ll_lm_guide_container;

  public static final int ll_login_form = R.id.ll_login_form;

  public static final int ll_more_video = 2131363450;

  public static final int ll_msg = 2131363451;

  public static final int ll_no_order_control = 2131363453;

  public static final int ll_offline_mode_bottom = 2131363454;

  public static final int ll_ok = R.id.ll_ok;

  public static final int ll_order_amount = 2131363458;

  public static final int ll_order_list = 2131363461;

  public static final int ll_pay = 2131363463;

  public static final int ll_pay_channel = 2131363464;

  public static final int ll_payment_detail = 2131363465;

  public static final int ll_photo_count = 2131363466;

  public static final int ll_photo_proof = 2131363468;

  public static final int ll_pickup_bottom = 2131363469;

  public static final int ll_pickup_guide_container = R.id.ll_pickup_guide_container;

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

  public static final int ll_time_selector = R.id.ll_time_selector;

  public static final int ll_tip_container = 2131363509;

  public static final int ll_title = 2131363510;

  public static final int ll_todo_btn_container = 2131363514;

  public static final int ll_transfer_reason = 2131363515;

  public static final int ll_unLoad_exception_hint = 2131363516;

  public static final int ll_video = 2131363518;

  public static final int ll_week = R.id.ll_week;

  public static final int load_more_load_end_view = R.id.load_more_load_end_view;

  public static final int load_more_load_fail_view = R.id.load_more_load_fail_view;

  public static final int load_more_loading_view = R.id.load_more_loading_view;

  public static final int loading_divider = 2131363523;

  public static final int loading_progress = R.id.loading_progress;

  public static final int loading_text = R.id.loading_text;

  public static final int location_address = 2131363526;

  public static final int location_icon = 2131363527;

  public static final int login_area = 2131363528;

  public static final int login_progress = 2131363529;

  public static final int logo_only = R.id.logo_only;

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

  public static final int masked = R.id.masked;

  public static final int match_parent = R.id.match_parent;

  public static final int material = R.id.material;

  public static final int material_clock_display = R.id.material_clock_display;

  public static final int material_clock_face = R.id.material_clock_face;

  public static final int material_clock_hand = R.id.material_clock_hand;

  public static final int material_clock_period_am_button = R.id.material_clock_period_am_button;

  public static final int material_clock_period_pm_button = R.id.material_clock_period_pm_button;

  public static final int material_clock_period_toggle = R.id.material_clock_period_toggle;

  public static final int material_hour_text_input = R.id.material_hour_text_input;

  public static final int material_hour_tv = R.id.material_hour_tv;

  public static final int material_label = R.id.material_label;

  public static final int material_minute_text_input = R.id.material_minute_text_input;

  public static final int material_minute_tv = R.id.material_minute_tv;

  public static final int material_textinput_timepicker = R.id.material_textinput_timepicker;

  public static final int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;

  public static final int material_timepicker_container = R.id.material_timepicker_container;

  public static final int material_timepicker_edit_text = R.id.material_timepicker_edit_text;

  public static final int material_timepicker_mode_button = R.id.material_timepicker_mode_button;

  public static final int material_timepicker_ok_button = R.id.material_timepicker_ok_button;

  public static final int material_timepicker_view = R.id.material_timepicker_view;

  public static final int material_value_index = R.id.material_value_index;

  public static final int media_actions = R.id.media_actions;

  public static final int media_controller_compat_view_tag = R.id.media_controller_compat_view_tag;

  public static final int message = R.id.message;

  public static final int middle = R.id.middle;

  public static final int mini = R.id.mini;

  public static final int mode_all = R.id.mode_all;

  public static final int mode_fix = R.id.mode_fix;

  public static final int mode_only_current = R.id.mode_only_current;

  public static final int monday = R.id.monday;

  public static final int mono = R.id.mono;

  public static final int monochrome = R.id.monochrome;

  public static final int month_grid = R.id.month_grid;

  public static final int month_navigation_bar = R.id.month_navigation_bar;

  public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;

  public static final int month_navigation_next = R.id.month_navigation_next;

  public static final int month_navigation_previous = R.id.month_navigation_previous;

  public static final int month_title = R.id.month_title;

  public static final int motion_base = R.id.motion_base;

  public static final int msg_id = R.id.msg_id;

  public static final int mtrl_anchor_parent = R.id.mtrl_anchor_parent;

  public static final int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;

  public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;

  public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;

  public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;

  public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;

  public static final int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;

  public static final int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;

  public static final int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;

  public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;

  public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;

  public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;

  public static final int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;

  public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;

  public static final int mtrl_picker_header = R.id.mtrl_picker_header;

  public static final int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;

  public static final int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;

  public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;

  public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;

  public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;

  public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;

  public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;

  public static final int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;

  public static final int multi_mode = R.id.multi_mode;

  public static final int multiply = R.id.multiply;

  public static final int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;

  public static final int navigation_bar_item_labels_group = R.id.navigation_bar_item_labels_group;

  public static final int navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;

  public static final int navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;

  public static final int navigation_header_container = R.id.navigation_header_container;

  /**
   * navigation_view is a literal that sits among fields read from R.id. Its neighbours
   * navigation_header_container and negative both read R.
   */
  public static final int navigation_view = 2131363630;

  public static final int negative = R.id.negative;

  public static final int nelDebugIp = 2131363632;

  public static final int nel_confirm_password = 2131363636;

  public static final int nel_new_password = 2131363638;

  public static final int nel_password = 2131363640;

  public static final int nel_phone_number = 2131363641;

  public static final int never = R.id.never;

  public static final int noBack = R.id.noBack;

  public static final int noOp = R.id.noOp;

  public static final int none = R.id.none;

  public static final int normal = R.id.normal;

  public static final int notification_background = R.id.notification_background;

  public static final int notification_main_column = R.id.notification_main_column;

  public static final int notification_main_column_container = R.id.notification_main_column_container;

  public static final int nowrap = R.id.nowrap;

  public static final int npb = R.id.npb;

  public static final int nsv_bottom_sheet = 2131363658;

  public static final int off = R.id.off;

  /**
   * offline is the literal 2131363660, placed between off and on, which both read R.id.
   */
  public static final int offline = 2131363660;

  public static final int on = R.id.on;

  public static final int only_month_view = R.id.only_month_view;

  public static final int only_week_view = R.id.only_week_view;

  public static final int order_amount_spread_line = 2131363669;

  public static final int order_density = 2131363671;

  public static final int order_info_layout = 2131363673;

  public static final int outer_container = R.id.outer_container;

  public static final int outline = R.id.outline;

  public static final int outward = R.id.outward;

  public static final int oval = R.id.oval;

  public static final int packed = R.id.packed;

  public static final int parallax = R.id.parallax;

  public static final int parent = R.id.parent;

  public static final int parentPanel = R.id.parentPanel;

  public static final int parentRelative = R.id.parentRelative;

  public static final int parent_matrix = R.id.parent_matrix;

  public static final int password_toggle = R.id.password_toggle;

  public static final int path = R.id.path;

    /**
     * From pathRelative through tv_dimen_label, every value comes from com.dalveren.spx.ui.R,
     * written fully qualified because the bare R here resolves to the base package's class. path,
     * just above, reads base R while pathRelative reads the ui class.
     */
    public static final int pathRelative = com.dalveren.spx.ui.R.id.pathRelative;
    public static final int pb_loading_lsp_qrcode = com.dalveren.spx.ui.R.id.pb_loading_lsp_qrcode;
    public static final int pb_recorded_video = com.dalveren.spx.ui.R.id.pb_recorded_video;
    public static final int pb_refresh = com.dalveren.spx.ui.R.id.pb_refresh;
    public static final int pdf_view = com.dalveren.spx.ui.R.id.pdf_view;
    public static final int pending = com.dalveren.spx.ui.R.id.pending;
    public static final int percent = com.dalveren.spx.ui.R.id.percent;
    public static final int performance = com.dalveren.spx.ui.R.id.performance;
    public static final int pickup_async_config = com.dalveren.spx.ui.R.id.pickup_async_config;
    public static final int picture = com.dalveren.spx.ui.R.id.picture;
    public static final int pin = com.dalveren.spx.ui.R.id.pin;
    public static final int pin_hint_view = com.dalveren.spx.ui.R.id.pin_hint_view;
    public static final int pipeView = com.dalveren.spx.ui.R.id.pipeView;
    public static final int pod_guide_container = com.dalveren.spx.ui.R.id.pod_guide_container;
    public static final int popup_bubble = com.dalveren.spx.ui.R.id.popup_bubble;
    public static final int position = com.dalveren.spx.ui.R.id.position;
    public static final int positive = com.dalveren.spx.ui.R.id.positive;
    public static final int postLayout = com.dalveren.spx.ui.R.id.postLayout;
    public static final int production = com.dalveren.spx.ui.R.id.production;
    public static final int progress = com.dalveren.spx.ui.R.id.progress;
    public static final int progress_bar = com.dalveren.spx.ui.R.id.progress_bar;
    public static final int progress_circular = com.dalveren.spx.ui.R.id.progress_circular;
    public static final int progress_horizontal = com.dalveren.spx.ui.R.id.progress_horizontal;
    public static final int progress_indicator = com.dalveren.spx.ui.R.id.progress_indicator;
    public static final int progress_indicator_large = com.dalveren.spx.ui.R.id.progress_indicator_large;
    public static final int ptv_btn_update = com.dalveren.spx.ui.R.id.ptv_btn_update;
    public static final int radio = com.dalveren.spx.ui.R.id.radio;
    public static final int radio_google = com.dalveren.spx.ui.R.id.radio_google;
    public static final int radio_group = com.dalveren.spx.ui.R.id.radio_group;
    public static final int radio_waze = com.dalveren.spx.ui.R.id.radio_waze;
    public static final int range_mode = com.dalveren.spx.ui.R.id.range_mode;
    /**
     * rb_1 and rb_2 are individual reads of com.dalveren.spx.ui.R, so nothing here makes rb_2
     * equal rb_1 + 1.
     */
    public static final int rb_1 = com.dalveren.spx.ui.R.id.rb_1;
    public static final int rb_2 = com.dalveren.spx.ui.R.id.rb_2;
    public static final int rb_buyer = com.dalveren.spx.ui.R.id.rb_buyer;
    public static final int rb_env_live = com.dalveren.spx.ui.R.id.rb_env_live;
    public static final int rb_env_stable = com.dalveren.spx.ui.R.id.rb_env_stable;
    public static final int rb_env_staging = com.dalveren.spx.ui.R.id.rb_env_staging;
    public static final int rb_env_test = com.dalveren.spx.ui.R.id.rb_env_test;
    public static final int rb_env_uat = com.dalveren.spx.ui.R.id.rb_env_uat;
    public static final int rb_no_one = com.dalveren.spx.ui.R.id.rb_no_one;
    public static final int rb_print_mode_label = com.dalveren.spx.ui.R.id.rb_print_mode_label;
    public static final int rb_print_mode_page = com.dalveren.spx.ui.R.id.rb_print_mode_page;
    public static final int rb_select_failed = com.dalveren.spx.ui.R.id.rb_select_failed;
    public static final int rb_select_total = com.dalveren.spx.ui.R.id.rb_select_total;
    public static final int rb_seller = com.dalveren.spx.ui.R.id.rb_seller;
    public static final int rb_set_brazil = com.dalveren.spx.ui.R.id.rb_set_brazil;
    public static final int rb_set_current = com.dalveren.spx.ui.R.id.rb_set_current;
    public static final int rb_set_english = com.dalveren.spx.ui.R.id.rb_set_english;
    public static final int rb_set_indonesia = com.dalveren.spx.ui.R.id.rb_set_indonesia;
    public static final int rb_set_line_haul = com.dalveren.spx.ui.R.id.rb_set_line_haul;
    public static final int rb_set_malaysia = com.dalveren.spx.ui.R.id.rb_set_malaysia;
    public static final int rb_set_mexico = com.dalveren.spx.ui.R.id.rb_set_mexico;
    public static final int rb_set_philippines = com.dalveren.spx.ui.R.id.rb_set_philippines;
    public static final int rb_set_pickup = com.dalveren.spx.ui.R.id.rb_set_pickup;
    public static final int rb_set_quick_pickup = com.dalveren.spx.ui.R.id.rb_set_quick_pickup;
    public static final int rb_set_scheduled = com.dalveren.spx.ui.R.id.rb_set_scheduled;
    public static final int rb_set_thailand = com.dalveren.spx.ui.R.id.rb_set_thailand;
    public static final int rb_set_traditional_chinese = com.dalveren.spx.ui.R.id.rb_set_traditional_chinese;
    public static final int rb_set_vietnam = com.dalveren.spx.ui.R.id.rb_set_vietnam;
    public static final int rb_someone_else = com.dalveren.spx.ui.R.id.rb_someone_else;
    public static final int recommend_address_divider = com.dalveren.spx.ui.R.id.recommend_address_divider;
    public static final int rectangle = com.dalveren.spx.ui.R.id.rectangle;
    public static final int rectangles = com.dalveren.spx.ui.R.id.rectangles;
    public static final int recycler_view = com.dalveren.spx.ui.R.id.recycler_view;
    public static final int refresh_container = com.dalveren.spx.ui.R.id.refresh_container;
    public static final int region_container = com.dalveren.spx.ui.R.id.region_container;
    public static final int register = com.dalveren.spx.ui.R.id.register;
    public static final int removeById = com.dalveren.spx.ui.R.id.removeById;
    public static final int replace_view = com.dalveren.spx.ui.R.id.replace_view;
    public static final int reschedule_divider = com.dalveren.spx.ui.R.id.reschedule_divider;
    public static final int resetJobExecuteTime = com.dalveren.spx.ui.R.id.resetJobExecuteTime;
    public static final int reverseSawtooth = com.dalveren.spx.ui.R.id.reverseSawtooth;
    public static final int rg_select_env_part_one = com.dalveren.spx.ui.R.id.rg_select_env_part_one;
    public static final int rg_select_env_part_two = com.dalveren.spx.ui.R.id.rg_select_env_part_two;
    public static final int rg_select_language = com.dalveren.spx.ui.R.id.rg_select_language;
    public static final int rg_select_mode = com.dalveren.spx.ui.R.id.rg_select_mode;
    public static final int rg_select_print_mode = com.dalveren.spx.ui.R.id.rg_select_print_mode;
    public static final int rg_select_print_type = com.dalveren.spx.ui.R.id.rg_select_print_type;
    public static final int rg_select_recipient_type = com.dalveren.spx.ui.R.id.rg_select_recipient_type;
    /**
     * right comes from the ui R class, unlike left, which comes from base R.
     */
    public static final int right = com.dalveren.spx.ui.R.id.right;
    public static final int rightToLeft = com.dalveren.spx.ui.R.id.rightToLeft;
    public static final int right_icon = com.dalveren.spx.ui.R.id.right_icon;
    public static final int right_side = com.dalveren.spx.ui.R.id.right_side;
    public static final int rl_alternative_msg = com.dalveren.spx.ui.R.id.rl_alternative_msg;
    public static final int rl_alternative_other_phone = com.dalveren.spx.ui.R.id.rl_alternative_other_phone;
    public static final int rl_alternative_phone = com.dalveren.spx.ui.R.id.rl_alternative_phone;
    public static final int rl_collection_method = com.dalveren.spx.ui.R.id.rl_collection_method;
    public static final int rl_collection_option = com.dalveren.spx.ui.R.id.rl_collection_option;
    public static final int rl_container = com.dalveren.spx.ui.R.id.rl_container;
    /**
     * rl_content0 to rl_content2 are separate reads of the ui R class and have to be named one by
     * one.
     */
    public static final int rl_content0 = com.dalveren.spx.ui.R.id.rl_content0;
    public static final int rl_content1 = com.dalveren.spx.ui.R.id.rl_content1;
    public static final int rl_content2 = com.dalveren.spx.ui.R.id.rl_content2;
    public static final int rl_content_cpf = com.dalveren.spx.ui.R.id.rl_content_cpf;
    public static final int rl_data_type_wlan = com.dalveren.spx.ui.R.id.rl_data_type_wlan;
    public static final int rl_data_type_wlan_and_cellular = com.dalveren.spx.ui.R.id.rl_data_type_wlan_and_cellular;
    public static final int rl_doc_number = com.dalveren.spx.ui.R.id.rl_doc_number;
    public static final int rl_doc_type = com.dalveren.spx.ui.R.id.rl_doc_type;
    public static final int rl_dot_container = com.dalveren.spx.ui.R.id.rl_dot_container;
    public static final int rl_download_view = com.dalveren.spx.ui.R.id.rl_download_view;
    public static final int rl_dropdown_view = com.dalveren.spx.ui.R.id.rl_dropdown_view;
    public static final int rl_empty_layout = com.dalveren.spx.ui.R.id.rl_empty_layout;
    public static final int rl_forgot = com.dalveren.spx.ui.R.id.rl_forgot;
    public static final int rl_ignore = com.dalveren.spx.ui.R.id.rl_ignore;
    public static final int rl_item = com.dalveren.spx.ui.R.id.rl_item;
    public static final int rl_list = com.dalveren.spx.ui.R.id.rl_list;
    public static final int rl_msg = com.dalveren.spx.ui.R.id.rl_msg;
    public static final int rl_onhold_bottom = com.dalveren.spx.ui.R.id.rl_onhold_bottom;
    public static final int rl_order_amount_detail = com.dalveren.spx.ui.R.id.rl_order_amount_detail;
    public static final int rl_order_count = com.dalveren.spx.ui.R.id.rl_order_count;
    public static final int rl_order_total_amount_header = com.dalveren.spx.ui.R.id.rl_order_total_amount_header;
    public static final int rl_order_uploading = com.dalveren.spx.ui.R.id.rl_order_uploading;
    public static final int rl_payment_description = com.dalveren.spx.ui.R.id.rl_payment_description;
    public static final int rl_phone = com.dalveren.spx.ui.R.id.rl_phone;
    public static final int rl_photo_proof = com.dalveren.spx.ui.R.id.rl_photo_proof;
    public static final int rl_popup_bubble = com.dalveren.spx.ui.R.id.rl_popup_bubble;
    public static final int rl_receiver_remark = com.dalveren.spx.ui.R.id.rl_receiver_remark;
    public static final int rl_receiver_remark_title = com.dalveren.spx.ui.R.id.rl_receiver_remark_title;
    public static final int rl_recommend_address = com.dalveren.spx.ui.R.id.rl_recommend_address;
    public static final int rl_recycler_view = com.dalveren.spx.ui.R.id.rl_recycler_view;
    public static final int rl_result_header = com.dalveren.spx.ui.R.id.rl_result_header;
    public static final int rl_search_result = com.dalveren.spx.ui.R.id.rl_search_result;
    public static final int rl_settlement_method = com.dalveren.spx.ui.R.id.rl_settlement_method;
    public static final int rl_shipping_fee = com.dalveren.spx.ui.R.id.rl_shipping_fee;
    public static final int rl_show_recorded_video = com.dalveren.spx.ui.R.id.rl_show_recorded_video;
    public static final int rl_sp_operating_hours = com.dalveren.spx.ui.R.id.rl_sp_operating_hours;
    public static final int rl_station_name = com.dalveren.spx.ui.R.id.rl_station_name;
    public static final int rl_submit_ticket = com.dalveren.spx.ui.R.id.rl_submit_ticket;
    public static final int rl_take_video = com.dalveren.spx.ui.R.id.rl_take_video;
    public static final int rl_title = com.dalveren.spx.ui.R.id.rl_title;
    public static final int rl_transaction_id = com.dalveren.spx.ui.R.id.rl_transaction_id;
    public static final int rl_transaction_time = com.dalveren.spx.ui.R.id.rl_transaction_time;
    public static final int rl_video = com.dalveren.spx.ui.R.id.rl_video;
    public static final int root = com.dalveren.spx.ui.R.id.root;
    public static final int rounded = com.dalveren.spx.ui.R.id.rounded;
    public static final int route_icon = com.dalveren.spx.ui.R.id.route_icon;
    public static final int row = com.dalveren.spx.ui.R.id.row;
    public static final int row_index_key = com.dalveren.spx.ui.R.id.row_index_key;
    public static final int row_reverse = com.dalveren.spx.ui.R.id.row_reverse;
    public static final int rvAddressType = com.dalveren.spx.ui.R.id.rvAddressType;
    public static final int rvChatList = com.dalveren.spx.ui.R.id.rvChatList;
    public static final int rvChatTemplate = com.dalveren.spx.ui.R.id.rvChatTemplate;
    /**
     * rvContent and rv_content, both from the ui R class, are distinct fields. A lookup has to use
     * the spelling the view was given.
     */
    public static final int rvContent = com.dalveren.spx.ui.R.id.rvContent;
    public static final int rvDocumentType = com.dalveren.spx.ui.R.id.rvDocumentType;
    public static final int rvFloatingFilter = com.dalveren.spx.ui.R.id.rvFloatingFilter;
    public static final int rvGeneral = com.dalveren.spx.ui.R.id.rvGeneral;
    public static final int rvOrder = com.dalveren.spx.ui.R.id.rvOrder;
    public static final int rvOrderList = com.dalveren.spx.ui.R.id.rvOrderList;
    public static final int rvTag = com.dalveren.spx.ui.R.id.rvTag;
    public static final int rvToList = com.dalveren.spx.ui.R.id.rvToList;
    public static final int rvTrips = com.dalveren.spx.ui.R.id.rvTrips;
    public static final int rv_account = com.dalveren.spx.ui.R.id.rv_account;
    public static final int rv_content = com.dalveren.spx.ui.R.id.rv_content;
    public static final int rv_first = com.dalveren.spx.ui.R.id.rv_first;
    public static final int rv_header = com.dalveren.spx.ui.R.id.rv_header;
    public static final int rv_list = com.dalveren.spx.ui.R.id.rv_list;
    public static final int rv_order_list = com.dalveren.spx.ui.R.id.rv_order_list;
    public static final int rv_quick_input = com.dalveren.spx.ui.R.id.rv_quick_input;
    public static final int rv_recipient_type = com.dalveren.spx.ui.R.id.rv_recipient_type;
    public static final int rv_recipient_type_no_one = com.dalveren.spx.ui.R.id.rv_recipient_type_no_one;
    public static final int rv_region = com.dalveren.spx.ui.R.id.rv_region;
    public static final int rv_search_result = com.dalveren.spx.ui.R.id.rv_search_result;
    public static final int rv_second = com.dalveren.spx.ui.R.id.rv_second;
    public static final int rv_sort_type = com.dalveren.spx.ui.R.id.rv_sort_type;
    public static final int rv_success_order = com.dalveren.spx.ui.R.id.rv_success_order;
    public static final int rv_transfer_list = com.dalveren.spx.ui.R.id.rv_transfer_list;
    public static final int rv_vertical_calendar = com.dalveren.spx.ui.R.id.rv_vertical_calendar;
    public static final int sandbox = com.dalveren.spx.ui.R.id.sandbox;
    public static final int satellite = com.dalveren.spx.ui.R.id.satellite;
    public static final int saturday = com.dalveren.spx.ui.R.id.saturday;
    public static final int save_non_transition_alpha = com.dalveren.spx.ui.R.id.save_non_transition_alpha;
    public static final int save_overlay_view = com.dalveren.spx.ui.R.id.save_overlay_view;
    public static final int sawtooth = com.dalveren.spx.ui.R.id.sawtooth;
    public static final int scale = com.dalveren.spx.ui.R.id.scale;
    public static final int screen = com.dalveren.spx.ui.R.id.screen;
    public static final int scrollIndicatorDown = com.dalveren.spx.ui.R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = com.dalveren.spx.ui.R.id.scrollIndicatorUp;
    /**
     * scrollView, scrollView2, scroll_view and scrollview all read distinct fields of the ui R
     * class. They differ only in case, underscore or a digit.
     */
    public static final int scrollView = com.dalveren.spx.ui.R.id.scrollView;
    public static final int scrollView2 = com.dalveren.spx.ui.R.id.scrollView2;
    public static final int scroll_container = com.dalveren.spx.ui.R.id.scroll_container;
    public static final int scroll_view = com.dalveren.spx.ui.R.id.scroll_view;
    public static final int scrollable = com.dalveren.spx.ui.R.id.scrollable;
    public static final int scrollview = com.dalveren.spx.ui.R.id.scrollview;
    public static final int search_badge = com.dalveren.spx.ui.R.id.search_badge;
    public static final int search_bar = com.dalveren.spx.ui.R.id.search_bar;
    public static final int search_button = com.dalveren.spx.ui.R.id.search_button;
    public static final int search_close_btn = com.dalveren.spx.ui.R.id.search_close_btn;
    public static final int search_edit_frame = com.dalveren.spx.ui.R.id.search_edit_frame;
    public static final int search_go_btn = com.dalveren.spx.ui.R.id.search_go_btn;
    public static final int search_mag_icon = com.dalveren.spx.ui.R.id.search_mag_icon;
    public static final int search_plate = com.dalveren.spx.ui.R.id.search_plate;
    public static final int search_src_text = com.dalveren.spx.ui.R.id.search_src_text;
    public static final int search_voice_btn = com.dalveren.spx.ui.R.id.search_voice_btn;
    public static final int second_divider_line = com.dalveren.spx.ui.R.id.second_divider_line;
    public static final int second_empty_view = com.dalveren.spx.ui.R.id.second_empty_view;
    public static final int second_horizontal_divider = com.dalveren.spx.ui.R.id.second_horizontal_divider;
    public static final int see_btn = com.dalveren.spx.ui.R.id.see_btn;
    public static final int selectLayout = com.dalveren.spx.ui.R.id.selectLayout;
    public static final int select_dialog_listview = com.dalveren.spx.ui.R.id.select_dialog_listview;
    public static final int select_group_progress_bar = com.dalveren.spx.ui.R.id.select_group_progress_bar;
    public static final int select_time_view = com.dalveren.spx.ui.R.id.select_time_view;
    public static final int selected = com.dalveren.spx.ui.R.id.selected;
    public static final int selected_location = com.dalveren.spx.ui.R.id.selected_location;
    public static final int selectionDetails = com.dalveren.spx.ui.R.id.selectionDetails;
    public static final int selection_type = com.dalveren.spx.ui.R.id.selection_type;
    public static final int shop_grid_view = com.dalveren.spx.ui.R.id.shop_grid_view;
    public static final int shop_item_layout = com.dalveren.spx.ui.R.id.shop_item_layout;
    public static final int shortcut = com.dalveren.spx.ui.R.id.shortcut;
    public static final int showCustom = com.dalveren.spx.ui.R.id.showCustom;
    public static final int showHome = com.dalveren.spx.ui.R.id.showHome;
    public static final int showTitle = com.dalveren.spx.ui.R.id.showTitle;
    public static final int show_mode = com.dalveren.spx.ui.R.id.show_mode;
    public static final int sign_view = com.dalveren.spx.ui.R.id.sign_view;
    public static final int sil_image = com.dalveren.spx.ui.R.id.sil_image;
    public static final int sin = com.dalveren.spx.ui.R.id.sin;
    public static final int single_mode = com.dalveren.spx.ui.R.id.single_mode;
    public static final int single_text = com.dalveren.spx.ui.R.id.single_text;
    public static final int single_text_without_title = com.dalveren.spx.ui.R.id.single_text_without_title;
    public static final int sku_divider = com.dalveren.spx.ui.R.id.sku_divider;
    public static final int slide = com.dalveren.spx.ui.R.id.slide;
    public static final int snackbar_action = com.dalveren.spx.ui.R.id.snackbar_action;
    public static final int snackbar_text = com.dalveren.spx.ui.R.id.snackbar_text;
    public static final int sort_type_container = com.dalveren.spx.ui.R.id.sort_type_container;
    public static final int space = com.dalveren.spx.ui.R.id.space;
    public static final int space2 = com.dalveren.spx.ui.R.id.space2;
    public static final int space_around = com.dalveren.spx.ui.R.id.space_around;
    public static final int space_between = com.dalveren.spx.ui.R.id.space_between;
    public static final int space_between_geo_driver = com.dalveren.spx.ui.R.id.space_between_geo_driver;
    public static final int space_between_time_district = com.dalveren.spx.ui.R.id.space_between_time_district;
    public static final int space_bottom = com.dalveren.spx.ui.R.id.space_bottom;
    public static final int space_divider = com.dalveren.spx.ui.R.id.space_divider;
    public static final int space_evenly = com.dalveren.spx.ui.R.id.space_evenly;
    public static final int space_extra = com.dalveren.spx.ui.R.id.space_extra;
    public static final int space_middle = com.dalveren.spx.ui.R.id.space_middle;
    public static final int space_top = com.dalveren.spx.ui.R.id.space_top;
    public static final int space_view = com.dalveren.spx.ui.R.id.space_view;
    public static final int spacer = com.dalveren.spx.ui.R.id.spacer;
    public static final int special_effects_controller_view_tag = com.dalveren.spx.ui.R.id.special_effects_controller_view_tag;
    public static final int spherical_gl_surface_view = com.dalveren.spx.ui.R.id.spherical_gl_surface_view;
    public static final int spline = com.dalveren.spx.ui.R.id.spline;
    public static final int split_action_bar = com.dalveren.spx.ui.R.id.split_action_bar;
    public static final int split_line = com.dalveren.spx.ui.R.id.split_line;
    public static final int spread = com.dalveren.spx.ui.R.id.spread;
    public static final int spread_inside = com.dalveren.spx.ui.R.id.spread_inside;
    public static final int square = com.dalveren.spx.ui.R.id.square;
    public static final int src_atop = com.dalveren.spx.ui.R.id.src_atop;
    public static final int src_in = com.dalveren.spx.ui.R.id.src_in;
    public static final int src_over = com.dalveren.spx.ui.R.id.src_over;
    public static final int stacktrace_id = com.dalveren.spx.ui.R.id.stacktrace_id;
    public static final int standard = com.dalveren.spx.ui.R.id.standard;
    /**
     * start reads the ui R class, while its counterpart end is a literal in the first run.
     */
    public static final int start = com.dalveren.spx.ui.R.id.start;
    public static final int startHorizontal = com.dalveren.spx.ui.R.id.startHorizontal;
    public static final int startToEnd = com.dalveren.spx.ui.R.id.startToEnd;
    public static final int startVertical = com.dalveren.spx.ui.R.id.startVertical;
    public static final int staticLayout = com.dalveren.spx.ui.R.id.staticLayout;
    public static final int staticPostLayout = com.dalveren.spx.ui.R.id.staticPostLayout;
    public static final int stationContainer = com.dalveren.spx.ui.R.id.stationContainer;
    public static final int status_bar_latest_event_content = com.dalveren.spx.ui.R.id.status_bar_latest_event_content;
    public static final int stereo = com.dalveren.spx.ui.R.id.stereo;
    public static final int stop = com.dalveren.spx.ui.R.id.stop;
    public static final int stretch = com.dalveren.spx.ui.R.id.stretch;
    public static final int strict_sandbox = com.dalveren.spx.ui.R.id.strict_sandbox;
    public static final int stub_import_camera_view = com.dalveren.spx.ui.R.id.stub_import_camera_view;
    public static final int stub_import_old_camera1_view = com.dalveren.spx.ui.R.id.stub_import_old_camera1_view;
    public static final int stub_import_old_camerax_view = com.dalveren.spx.ui.R.id.stub_import_old_camerax_view;
    public static final int sub_title = com.dalveren.spx.ui.R.id.sub_title;
    public static final int submenuarrow = com.dalveren.spx.ui.R.id.submenuarrow;
    public static final int submit_area = com.dalveren.spx.ui.R.id.submit_area;
    public static final int sunday = com.dalveren.spx.ui.R.id.sunday;
    public static final int surface = com.dalveren.spx.ui.R.id.surface;
    public static final int surface_view = com.dalveren.spx.ui.R.id.surface_view;
    public static final int surface_view_root = com.dalveren.spx.ui.R.id.surface_view_root;
    public static final int sv_container = com.dalveren.spx.ui.R.id.sv_container;
    public static final int sw = com.dalveren.spx.ui.R.id.sw;
    public static final int swipe_refresh_layout = com.dalveren.spx.ui.R.id.swipe_refresh_layout;
    public static final int switchNewPodScheduler = com.dalveren.spx.ui.R.id.switchNewPodScheduler;
    public static final int switch_contactless_delivery = com.dalveren.spx.ui.R.id.switch_contactless_delivery;
    public static final int switch_delivery_offline = com.dalveren.spx.ui.R.id.switch_delivery_offline;
    public static final int switch_dimen = com.dalveren.spx.ui.R.id.switch_dimen;
    public static final int switch_fake_geo = com.dalveren.spx.ui.R.id.switch_fake_geo;
    public static final int switch_hide_logout_entrance = com.dalveren.spx.ui.R.id.switch_hide_logout_entrance;
    public static final int switch_ignore_password_rule = com.dalveren.spx.ui.R.id.switch_ignore_password_rule;
    public static final int switch_item = com.dalveren.spx.ui.R.id.switch_item;
    public static final int switch_no_tob_hide_wallet = com.dalveren.spx.ui.R.id.switch_no_tob_hide_wallet;
    public static final int switch_pretty_network_log = com.dalveren.spx.ui.R.id.switch_pretty_network_log;
    public static final int switch_show_apm_debug_view = com.dalveren.spx.ui.R.id.switch_show_apm_debug_view;
    public static final int switch_show_p2p_id = com.dalveren.spx.ui.R.id.switch_show_p2p_id;
    public static final int switch_use_old_login = com.dalveren.spx.ui.R.id.switch_use_old_login;
    public static final int system_camera = com.dalveren.spx.ui.R.id.system_camera;
    public static final int system_picker = com.dalveren.spx.ui.R.id.system_picker;
    public static final int tab = com.dalveren.spx.ui.R.id.tab;
    public static final int tabMode = com.dalveren.spx.ui.R.id.tabMode;
    public static final int tab_layout = com.dalveren.spx.ui.R.id.tab_layout;
    public static final int tab_parcel_size = com.dalveren.spx.ui.R.id.tab_parcel_size;
    public static final int tabs = com.dalveren.spx.ui.R.id.tabs;
    public static final int tag_accessibility_actions = com.dalveren.spx.ui.R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = com.dalveren.spx.ui.R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = com.dalveren.spx.ui.R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = com.dalveren.spx.ui.R.id.tag_accessibility_pane_title;
    public static final int tag_on_apply_window_listener = com.dalveren.spx.ui.R.id.tag_on_apply_window_listener;
    public static final int tag_on_receive_content_listener = com.dalveren.spx.ui.R.id.tag_on_receive_content_listener;
    public static final int tag_on_receive_content_mime_types = com.dalveren.spx.ui.R.id.tag_on_receive_content_mime_types;
    public static final int tag_paid = com.dalveren.spx.ui.R.id.tag_paid;
    public static final int tag_recommend = com.dalveren.spx.ui.R.id.tag_recommend;
    public static final int tag_screen_reader_focusable = com.dalveren.spx.ui.R.id.tag_screen_reader_focusable;
    public static final int tag_state_description = com.dalveren.spx.ui.R.id.tag_state_description;
    public static final int tag_transition_group = com.dalveren.spx.ui.R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = com.dalveren.spx.ui.R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = com.dalveren.spx.ui.R.id.tag_unhandled_key_listeners;
    public static final int tag_window_insets_animation_callback = com.dalveren.spx.ui.R.id.tag_window_insets_animation_callback;
    public static final int takePicture = com.dalveren.spx.ui.R.id.takePicture;
    public static final int terrain = com.dalveren.spx.ui.R.id.terrain;
    public static final int test = com.dalveren.spx.ui.R.id.test;
    public static final int test_checkbox_android_button_tint = com.dalveren.spx.ui.R.id.test_checkbox_android_button_tint;
    public static final int test_checkbox_app_button_tint = com.dalveren.spx.ui.R.id.test_checkbox_app_button_tint;
    public static final int test_radiobutton_android_button_tint = com.dalveren.spx.ui.R.id.test_radiobutton_android_button_tint;
    public static final int test_radiobutton_app_button_tint = com.dalveren.spx.ui.R.id.test_radiobutton_app_button_tint;
    /**
     * text and text2 both read the ui R class. text2 is its own field, not derived from text.
     */
    public static final int text = com.dalveren.spx.ui.R.id.text;
    public static final int text2 = com.dalveren.spx.ui.R.id.text2;
    public static final int textSpacerNoButtons = com.dalveren.spx.ui.R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = com.dalveren.spx.ui.R.id.textSpacerNoTitle;
    public static final int textViewNational = com.dalveren.spx.ui.R.id.textViewNational;
    public static final int text_inout_check_hint = com.dalveren.spx.ui.R.id.text_inout_check_hint;
    public static final int text_input_end_icon = com.dalveren.spx.ui.R.id.text_input_end_icon;
    public static final int text_input_error_icon = com.dalveren.spx.ui.R.id.text_input_error_icon;
    public static final int text_input_start_icon = com.dalveren.spx.ui.R.id.text_input_start_icon;
    public static final int textinput_counter = com.dalveren.spx.ui.R.id.textinput_counter;
    public static final int textinput_error = com.dalveren.spx.ui.R.id.textinput_error;
    public static final int textinput_helper_text = com.dalveren.spx.ui.R.id.textinput_helper_text;
    public static final int textinput_placeholder = com.dalveren.spx.ui.R.id.textinput_placeholder;
    public static final int textinput_prefix_text = com.dalveren.spx.ui.R.id.textinput_prefix_text;
    public static final int textinput_suffix_text = com.dalveren.spx.ui.R.id.textinput_suffix_text;
    public static final int texture = com.dalveren.spx.ui.R.id.texture;
    public static final int texture_view = com.dalveren.spx.ui.R.id.texture_view;
    public static final int third_divider_line = com.dalveren.spx.ui.R.id.third_divider_line;
    public static final int throwError = com.dalveren.spx.ui.R.id.throwError;
    public static final int thursday = com.dalveren.spx.ui.R.id.thursday;
    public static final int time = com.dalveren.spx.ui.R.id.time;
    public static final int time_wv = com.dalveren.spx.ui.R.id.time_wv;
    public static final int tip_container = com.dalveren.spx.ui.R.id.tip_container;
    public static final int title = com.dalveren.spx.ui.R.id.title;
    public static final int titleDividerNoCustom = com.dalveren.spx.ui.R.id.titleDividerNoCustom;
    public static final int title_drawer = com.dalveren.spx.ui.R.id.title_drawer;
    public static final int title_only = com.dalveren.spx.ui.R.id.title_only;
    public static final int title_tab = com.dalveren.spx.ui.R.id.title_tab;
    public static final int title_template = com.dalveren.spx.ui.R.id.title_template;
    public static final int tlHeaderFilter = com.dalveren.spx.ui.R.id.tlHeaderFilter;
    public static final int toContainer = com.dalveren.spx.ui.R.id.toContainer;
    public static final int toast_image = com.dalveren.spx.ui.R.id.toast_image;
    public static final int toast_text = com.dalveren.spx.ui.R.id.toast_text;
    public static final int toolbar = com.dalveren.spx.ui.R.id.toolbar;
    /**
     * top reads the ui R class, while bottom is the literal 2131361977.
     */
    public static final int top = com.dalveren.spx.ui.R.id.top;
    public static final int topPanel = com.dalveren.spx.ui.R.id.topPanel;
    public static final int top_bg = com.dalveren.spx.ui.R.id.top_bg;
    public static final int top_bg_view = com.dalveren.spx.ui.R.id.top_bg_view;
    public static final int top_blank_margin = com.dalveren.spx.ui.R.id.top_blank_margin;
    public static final int torch = com.dalveren.spx.ui.R.id.torch;
    public static final int touch_outside = com.dalveren.spx.ui.R.id.touch_outside;
    public static final int trace_list = com.dalveren.spx.ui.R.id.trace_list;
    public static final int transition_current_scene = com.dalveren.spx.ui.R.id.transition_current_scene;
    public static final int transition_layout_save = com.dalveren.spx.ui.R.id.transition_layout_save;
    public static final int transition_position = com.dalveren.spx.ui.R.id.transition_position;
    public static final int transition_scene_layoutid_cache = com.dalveren.spx.ui.R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = com.dalveren.spx.ui.R.id.transition_transform;
    public static final int triangle = com.dalveren.spx.ui.R.id.triangle;
    public static final int tuesday = com.dalveren.spx.ui.R.id.tuesday;
    public static final int tv = com.dalveren.spx.ui.R.id.tv;
    public static final int tvAddressTypeRequiredMark = com.dalveren.spx.ui.R.id.tvAddressTypeRequiredMark;
    public static final int tvAddressTypeTip = com.dalveren.spx.ui.R.id.tvAddressTypeTip;
    public static final int tvCenterTitle = com.dalveren.spx.ui.R.id.tvCenterTitle;
    public static final int tvChatEnd = com.dalveren.spx.ui.R.id.tvChatEnd;
    public static final int tvChatExpand = com.dalveren.spx.ui.R.id.tvChatExpand;
    public static final int tvChatTemplateContent = com.dalveren.spx.ui.R.id.tvChatTemplateContent;
    public static final int tvChatTemplateTitle = com.dalveren.spx.ui.R.id.tvChatTemplateTitle;
    public static final int tvConfirmTag = com.dalveren.spx.ui.R.id.tvConfirmTag;
    public static final int tvConfirmTrips = com.dalveren.spx.ui.R.id.tvConfirmTrips;
    public static final int tvCustomDuration = com.dalveren.spx.ui.R.id.tvCustomDuration;
    public static final int tvCustomPosition = com.dalveren.spx.ui.R.id.tvCustomPosition;
    public static final int tvDebugIpHint = com.dalveren.spx.ui.R.id.tvDebugIpHint;
    /**
     * tvDetail and tv_detail both read the ui R class, as separate fields.
     */
    public static final int tvDetail = com.dalveren.spx.ui.R.id.tvDetail;
    public static final int tvDivider = com.dalveren.spx.ui.R.id.tvDivider;
    public static final int tvDocumentNumber = com.dalveren.spx.ui.R.id.tvDocumentNumber;
    public static final int tvDocumentNumberError = com.dalveren.spx.ui.R.id.tvDocumentNumberError;
    public static final int tvDocumentNumberMark = com.dalveren.spx.ui.R.id.tvDocumentNumberMark;
    public static final int tvDocumentType = com.dalveren.spx.ui.R.id.tvDocumentType;
    public static final int tvDocumentTypeMark = com.dalveren.spx.ui.R.id.tvDocumentTypeMark;
    public static final int tvDriverMode = com.dalveren.spx.ui.R.id.tvDriverMode;
    public static final int tvDriverTodo = com.dalveren.spx.ui.R.id.tvDriverTodo;
    public static final int tvErrorTip = com.dalveren.spx.ui.R.id.tvErrorTip;
    public static final int tvFailedRefresh = com.dalveren.spx.ui.R.id.tvFailedRefresh;
    public static final int tvFailedSwitchCash = com.dalveren.spx.ui.R.id.tvFailedSwitchCash;
    public static final int tvFilterConfirm = com.dalveren.spx.ui.R.id.tvFilterConfirm;
    public static final int tvFilterReset = com.dalveren.spx.ui.R.id.tvFilterReset;
    public static final int tvFlashTip = com.dalveren.spx.ui.R.id.tvFlashTip;
    public static final int tvFlashTip2 = com.dalveren.spx.ui.R.id.tvFlashTip2;
    public static final int tvGeneralConfirm = com.dalveren.spx.ui.R.id.tvGeneralConfirm;
    public static final int tvGeneralProgress = com.dalveren.spx.ui.R.id.tvGeneralProgress;
    public static final int tvHandoverOrder = com.dalveren.spx.ui.R.id.tvHandoverOrder;
    public static final int tvItemName = com.dalveren.spx.ui.R.id.tvItemName;
    public static final int tvMsg = com.dalveren.spx.ui.R.id.tvMsg;
    public static final int tvName = com.dalveren.spx.ui.R.id.tvName;
    public static final int tvNext = com.dalveren.spx.ui.R.id.tvNext;
    public static final int tvOrderId = com.dalveren.spx.ui.R.id.tvOrderId;
    public static final int tvOrderList = com.dalveren.spx.ui.R.id.tvOrderList;
    public static final int tvOrderStatus = com.dalveren.spx.ui.R.id.tvOrderStatus;
    public static final int tvPayChannel = com.dalveren.spx.ui.R.id.tvPayChannel;
    public static final int tvPayChannelDesc = com.dalveren.spx.ui.R.id.tvPayChannelDesc;
    public static final int tvPaymentAmount = com.dalveren.spx.ui.R.id.tvPaymentAmount;
    public static final int tvPaymentResultDesc = com.dalveren.spx.ui.R.id.tvPaymentResultDesc;
    public static final int tvPaymentResultHint = com.dalveren.spx.ui.R.id.tvPaymentResultHint;
    public static final int tvPaymentUnit = com.dalveren.spx.ui.R.id.tvPaymentUnit;
    public static final int tvPortrait = com.dalveren.spx.ui.R.id.tvPortrait;
    public static final int tvReason = com.dalveren.spx.ui.R.id.tvReason;
    public static final int tvReceivePaymentAmount = com.dalveren.spx.ui.R.id.tvReceivePaymentAmount;
    public static final int tvReceivePaymentUnit = com.dalveren.spx.ui.R.id.tvReceivePaymentUnit;
    public static final int tvReceiverName = com.dalveren.spx.ui.R.id.tvReceiverName;
    public static final int tvReceiverNoUnboxing = com.dalveren.spx.ui.R.id.tvReceiverNoUnboxing;
    public static final int tvReceiverRejectUnbox = com.dalveren.spx.ui.R.id.tvReceiverRejectUnbox;
    public static final int tvRecord = com.dalveren.spx.ui.R.id.tvRecord;
    public static final int tvResetTag = com.dalveren.spx.ui.R.id.tvResetTag;
    public static final int tvResetTrips = com.dalveren.spx.ui.R.id.tvResetTrips;
    public static final int tvScanOrder = com.dalveren.spx.ui.R.id.tvScanOrder;
    public static final int tvSwitchToUnbox = com.dalveren.spx.ui.R.id.tvSwitchToUnbox;
    public static final int tvTaskId = com.dalveren.spx.ui.R.id.tvTaskId;
    public static final int tvTime = com.dalveren.spx.ui.R.id.tvTime;
    public static final int tvTotalOrder = com.dalveren.spx.ui.R.id.tvTotalOrder;
    /**
     * tvTransactionId comes from the ui R class, while tv_transaction_id comes from base R.
     */
    public static final int tvTransactionId = com.dalveren.spx.ui.R.id.tvTransactionId;
    public static final int tvTransactionIdHint = com.dalveren.spx.ui.R.id.tvTransactionIdHint;
    public static final int tvUnboxAndTakeVideo = com.dalveren.spx.ui.R.id.tvUnboxAndTakeVideo;
    public static final int tvUnreadMsg = com.dalveren.spx.ui.R.id.tvUnreadMsg;
    public static final int tvVehicleNumber = com.dalveren.spx.ui.R.id.tvVehicleNumber;
    public static final int tv_3pl_tn = com.dalveren.spx.ui.R.id.tv_3pl_tn;
    public static final int tv_accept = com.dalveren.spx.ui.R.id.tv_accept;
    public static final int tv_account_number = com.dalveren.spx.ui.R.id.tv_account_number;
    public static final int tv_account_status = com.dalveren.spx.ui.R.id.tv_account_status;
    public static final int tv_acknowledge = com.dalveren.spx.ui.R.id.tv_acknowledge;
    public static final int tv_action = com.dalveren.spx.ui.R.id.tv_action;
    public static final int tv_add_remark = com.dalveren.spx.ui.R.id.tv_add_remark;
    public static final int tv_add_remark_hint = com.dalveren.spx.ui.R.id.tv_add_remark_hint;
    public static final int tv_address = com.dalveren.spx.ui.R.id.tv_address;
    public static final int tv_address_tag = com.dalveren.spx.ui.R.id.tv_address_tag;
    public static final int tv_alternative_buyer_name = com.dalveren.spx.ui.R.id.tv_alternative_buyer_name;
    public static final int tv_alternative_buyer_phone = com.dalveren.spx.ui.R.id.tv_alternative_buyer_phone;
    public static final int tv_amount = com.dalveren.spx.ui.R.id.tv_amount;
    public static final int tv_amount_hint = com.dalveren.spx.ui.R.id.tv_amount_hint;
    public static final int tv_amount_unit = com.dalveren.spx.ui.R.id.tv_amount_unit;
    public static final int tv_arrow = com.dalveren.spx.ui.R.id.tv_arrow;
    public static final int tv_asf_amount = com.dalveren.spx.ui.R.id.tv_asf_amount;
    public static final int tv_asf_amount_content = com.dalveren.spx.ui.R.id.tv_asf_amount_content;
    public static final int tv_asf_amount_hint = com.dalveren.spx.ui.R.id.tv_asf_amount_hint;
    public static final int tv_asf_tag = com.dalveren.spx.ui.R.id.tv_asf_tag;
    public static final int tv_assigned_hub = com.dalveren.spx.ui.R.id.tv_assigned_hub;
    public static final int tv_assigned_hub_hint = com.dalveren.spx.ui.R.id.tv_assigned_hub_hint;
    public static final int tv_assigned_orders = com.dalveren.spx.ui.R.id.tv_assigned_orders;
    public static final int tv_at_type = com.dalveren.spx.ui.R.id.tv_at_type;
    public static final int tv_at_type_hint = com.dalveren.spx.ui.R.id.tv_at_type_hint;
    public static final int tv_auto_accept_tip = com.dalveren.spx.ui.R.id.tv_auto_accept_tip;
    public static final int tv_bank_and_account = com.dalveren.spx.ui.R.id.tv_bank_and_account;
    public static final int tv_bank_name = com.dalveren.spx.ui.R.id.tv_bank_name;
    public static final int tv_basic_amount = com.dalveren.spx.ui.R.id.tv_basic_amount;
    public static final int tv_basic_amount_hint = com.dalveren.spx.ui.R.id.tv_basic_amount_hint;
    public static final int tv_basic_pay = com.dalveren.spx.ui.R.id.tv_basic_pay;
    public static final int tv_basic_pay_entrance = com.dalveren.spx.ui.R.id.tv_basic_pay_entrance;
    public static final int tv_basic_pay_tip = com.dalveren.spx.ui.R.id.tv_basic_pay_tip;
    public static final int tv_best_route = com.dalveren.spx.ui.R.id.tv_best_route;
    public static final int tv_bonus_amount = com.dalveren.spx.ui.R.id.tv_bonus_amount;
    public static final int tv_bottom_hint = com.dalveren.spx.ui.R.id.tv_bottom_hint;
    public static final int tv_branch = com.dalveren.spx.ui.R.id.tv_branch;
    public static final int tv_btime = com.dalveren.spx.ui.R.id.tv_btime;
    public static final int tv_button2 = com.dalveren.spx.ui.R.id.tv_button2;
    public static final int tv_button3 = com.dalveren.spx.ui.R.id.tv_button3;
    public static final int tv_buyer_addr = com.dalveren.spx.ui.R.id.tv_buyer_addr;
    public static final int tv_buyer_address = com.dalveren.spx.ui.R.id.tv_buyer_address;
    public static final int tv_buyer_distance = com.dalveren.spx.ui.R.id.tv_buyer_distance;
    public static final int tv_buyer_info_label = com.dalveren.spx.ui.R.id.tv_buyer_info_label;
    public static final int tv_buyer_name = com.dalveren.spx.ui.R.id.tv_buyer_name;
    public static final int tv_buyer_phone = com.dalveren.spx.ui.R.id.tv_buyer_phone;
    public static final int tv_call_tag = com.dalveren.spx.ui.R.id.tv_call_tag;
    public static final int tv_camera = com.dalveren.spx.ui.R.id.tv_camera;
    public static final int tv_camera_tip_next = com.dalveren.spx.ui.R.id.tv_camera_tip_next;
    public static final int tv_cancel = com.dalveren.spx.ui.R.id.tv_cancel;
    public static final int tv_cancel_transfer = com.dalveren.spx.ui.R.id.tv_cancel_transfer;
    public static final int tv_center_title = com.dalveren.spx.ui.R.id.tv_center_title;
    public static final int tv_change_language = com.dalveren.spx.ui.R.id.tv_change_language;
    public static final int tv_change_pin = com.dalveren.spx.ui.R.id.tv_change_pin;
    public static final int tv_change_to_order_list = com.dalveren.spx.ui.R.id.tv_change_to_order_list;
    public static final int tv_chat_notification_text = com.dalveren.spx.ui.R.id.tv_chat_notification_text;
    public static final int tv_check_in_time = com.dalveren.spx.ui.R.id.tv_check_in_time;
    public static final int tv_check_in_title = com.dalveren.spx.ui.R.id.tv_check_in_title;
    public static final int tv_choose_from_album = com.dalveren.spx.ui.R.id.tv_choose_from_album;
    public static final int tv_cityinfo = com.dalveren.spx.ui.R.id.tv_cityinfo;
    public static final int tv_clear = com.dalveren.spx.ui.R.id.tv_clear;
    public static final int tv_close = com.dalveren.spx.ui.R.id.tv_close;
    public static final int tv_cod_amount = com.dalveren.spx.ui.R.id.tv_cod_amount;
    public static final int tv_cod_amount_hint = com.dalveren.spx.ui.R.id.tv_cod_amount_hint;
    public static final int tv_cod_amount_info = com.dalveren.spx.ui.R.id.tv_cod_amount_info;
    public static final int tv_cod_changed = com.dalveren.spx.ui.R.id.tv_cod_changed;
    public static final int tv_cod_tag = com.dalveren.spx.ui.R.id.tv_cod_tag;
    /**
     * tv_code1 to tv_code6 and tv_cursor1 to tv_cursor6 are twelve individual reads of the ui R
     * class. Code that walks them by position has to list each field itself.
     */
    public static final int tv_code1 = com.dalveren.spx.ui.R.id.tv_code1;
    public static final int tv_code2 = com.dalveren.spx.ui.R.id.tv_code2;
    public static final int tv_code3 = com.dalveren.spx.ui.R.id.tv_code3;
    public static final int tv_code4 = com.dalveren.spx.ui.R.id.tv_code4;
    public static final int tv_code5 = com.dalveren.spx.ui.R.id.tv_code5;
    public static final int tv_code6 = com.dalveren.spx.ui.R.id.tv_code6;
    public static final int tv_collection_method = com.dalveren.spx.ui.R.id.tv_collection_method;
    public static final int tv_collection_method_content = com.dalveren.spx.ui.R.id.tv_collection_method_content;
    public static final int tv_collection_method_hint = com.dalveren.spx.ui.R.id.tv_collection_method_hint;
    public static final int tv_collection_option = com.dalveren.spx.ui.R.id.tv_collection_option;
    public static final int tv_combined_tip = com.dalveren.spx.ui.R.id.tv_combined_tip;
    public static final int tv_compare_address = com.dalveren.spx.ui.R.id.tv_compare_address;
    public static final int tv_compare_location = com.dalveren.spx.ui.R.id.tv_compare_location;
    public static final int tv_compensation = com.dalveren.spx.ui.R.id.tv_compensation;
    public static final int tv_compensation_hint = com.dalveren.spx.ui.R.id.tv_compensation_hint;
    public static final int tv_complete_time = com.dalveren.spx.ui.R.id.tv_complete_time;
    public static final int tv_complete_time_hint = com.dalveren.spx.ui.R.id.tv_complete_time_hint;
    public static final int tv_confirm = com.dalveren.spx.ui.R.id.tv_confirm;
    public static final int tv_confirm_month = com.dalveren.spx.ui.R.id.tv_confirm_month;
    public static final int tv_contact = com.dalveren.spx.ui.R.id.tv_contact;
    public static final int tv_contact_hint = com.dalveren.spx.ui.R.id.tv_contact_hint;
    public static final int tv_contact_receiver = com.dalveren.spx.ui.R.id.tv_contact_receiver;
    public static final int tv_contact_us = com.dalveren.spx.ui.R.id.tv_contact_us;
    public static final int tv_contactless_delivery = com.dalveren.spx.ui.R.id.tv_contactless_delivery;
    public static final int tv_content = com.dalveren.spx.ui.R.id.tv_content;
    public static final int tv_content0 = com.dalveren.spx.ui.R.id.tv_content0;
    public static final int tv_content1 = com.dalveren.spx.ui.R.id.tv_content1;
    public static final int tv_content2 = com.dalveren.spx.ui.R.id.tv_content2;
    public static final int tv_content3 = com.dalveren.spx.ui.R.id.tv_content3;
    public static final int tv_content_cpf = com.dalveren.spx.ui.R.id.tv_content_cpf;
    public static final int tv_content_label = com.dalveren.spx.ui.R.id.tv_content_label;
    public static final int tv_country = com.dalveren.spx.ui.R.id.tv_country;
    public static final int tv_cpf_info = com.dalveren.spx.ui.R.id.tv_cpf_info;
    public static final int tv_cpf_info_required_mark = com.dalveren.spx.ui.R.id.tv_cpf_info_required_mark;
    public static final int tv_create_group = com.dalveren.spx.ui.R.id.tv_create_group;
    public static final int tv_create_group_hint = com.dalveren.spx.ui.R.id.tv_create_group_hint;
    public static final int tv_create_new_group = com.dalveren.spx.ui.R.id.tv_create_new_group;
    public static final int tv_csv_flash_tip = com.dalveren.spx.ui.R.id.tv_csv_flash_tip;
    public static final int tv_current_month = com.dalveren.spx.ui.R.id.tv_current_month;
    public static final int tv_current_num = com.dalveren.spx.ui.R.id.tv_current_num;
    public static final int tv_cursor1 = com.dalveren.spx.ui.R.id.tv_cursor1;
    public static final int tv_cursor2 = com.dalveren.spx.ui.R.id.tv_cursor2;
    public static final int tv_cursor3 = com.dalveren.spx.ui.R.id.tv_cursor3;
    public static final int tv_cursor4 = com.dalveren.spx.ui.R.id.tv_cursor4;
    public static final int tv_cursor5 = com.dalveren.spx.ui.R.id.tv_cursor5;
    public static final int tv_cursor6 = com.dalveren.spx.ui.R.id.tv_cursor6;
    public static final int tv_data_type_wlan = com.dalveren.spx.ui.R.id.tv_data_type_wlan;
    public static final int tv_data_type_wlan_and_cellular = com.dalveren.spx.ui.R.id.tv_data_type_wlan_and_cellular;
    public static final int tv_date = com.dalveren.spx.ui.R.id.tv_date;
    public static final int tv_date_picker_title = com.dalveren.spx.ui.R.id.tv_date_picker_title;
    public static final int tv_day = com.dalveren.spx.ui.R.id.tv_day;
    public static final int tv_delivered_amount = com.dalveren.spx.ui.R.id.tv_delivered_amount;
    public static final int tv_delivered_amount_hint = com.dalveren.spx.ui.R.id.tv_delivered_amount_hint;
    public static final int tv_delivered_cod_amount = com.dalveren.spx.ui.R.id.tv_delivered_cod_amount;
    public static final int tv_delivered_cod_amount_hint = com.dalveren.spx.ui.R.id.tv_delivered_cod_amount_hint;
    public static final int tv_delivered_cod_order = com.dalveren.spx.ui.R.id.tv_delivered_cod_order;
    public static final int tv_delivered_cod_order_hint = com.dalveren.spx.ui.R.id.tv_delivered_cod_order_hint;
    public static final int tv_delivered_header = com.dalveren.spx.ui.R.id.tv_delivered_header;
    public static final int tv_delivered_orders = com.dalveren.spx.ui.R.id.tv_delivered_orders;
    public static final int tv_delivery_common_label = com.dalveren.spx.ui.R.id.tv_delivery_common_label;
    public static final int tv_delivery_di_label = com.dalveren.spx.ui.R.id.tv_delivery_di_label;
    public static final int tv_delivery_instruction = com.dalveren.spx.ui.R.id.tv_delivery_instruction;
    public static final int tv_delivery_proof_hint = com.dalveren.spx.ui.R.id.tv_delivery_proof_hint;
    public static final int tv_delivery_sequence_toast = com.dalveren.spx.ui.R.id.tv_delivery_sequence_toast;
    public static final int tv_delivery_urgent_label = com.dalveren.spx.ui.R.id.tv_delivery_urgent_label;
    public static final int tv_delivery_window = com.dalveren.spx.ui.R.id.tv_delivery_window;
    public static final int tv_desc = com.dalveren.spx.ui.R.id.tv_desc;
    public static final int tv_desc1 = com.dalveren.spx.ui.R.id.tv_desc1;
    public static final int tv_description = com.dalveren.spx.ui.R.id.tv_description;
    public static final int tv_detail = com.dalveren.spx.ui.R.id.tv_detail;
    public static final int tv_di_contact_tag = com.dalveren.spx.ui.R.id.tv_di_contact_tag;
    public static final int tv_di_receive_tag = com.dalveren.spx.ui.R.id.tv_di_receive_tag;
    public static final int tv_diagnostics = com.dalveren.spx.ui.R.id.tv_diagnostics;
    public static final int tv_dimen_hint = com.dalveren.spx.ui.R.id.tv_dimen_hint;
    /**
     * tv_dimen_label is the last field read from com.dalveren.spx.ui.R. Every field after it reads
     * base R.
     */
    public static final int tv_dimen_label = com.dalveren.spx.ui.R.id.tv_dimen_label;

  // ---------------- View Ids ----------------

  @IdRes public static final int scan_content_layout = R.id.scan_content_layout;
  @IdRes public static final int tv_tab_title = R.id.tv_tab_title;
  @IdRes public static final int tv_task_description = R.id.tv_task_description;
  @IdRes public static final int tv_task_detail = R.id.tv_task_detail;
  @IdRes public static final int tv_task_name = R.id.tv_task_name;
  @IdRes public static final int tv_title_mark = R.id.tv_title_mark;
  @IdRes public static final int tv_title_red_dot = R.id.tv_title_red_dot;
  @IdRes public static final int tv_to_number = R.id.tv_to_number;

  /**
   * tv_display_in_map continues the alphabetical tv_ run where tv_dimen_label stopped, but it
   * reads base R, whereas the run before it read com.dalveren.spx.ui.R. Moving a field between the
   * two runs changes which class supplies its value.
   */
  @IdRes public static final int tv_display_in_map = R.id.tv_display_in_map;
  @IdRes public static final int tv_distance = R.id.tv_distance;
  @IdRes public static final int tv_districtinfo = R.id.tv_districtinfo;
  @IdRes public static final int tv_doc_number_content = R.id.tv_doc_number_content;
  @IdRes public static final int tv_doc_number_title = R.id.tv_doc_number_title;
  @IdRes public static final int tv_doc_type_content = R.id.tv_doc_type_content;
  @IdRes public static final int tv_doc_type_title = R.id.tv_doc_type_title;
  @IdRes public static final int tv_door_tag = R.id.tv_door_tag;
  @IdRes public static final int tv_dot_count = R.id.tv_dot_count;
  @IdRes public static final int tv_downgrade = R.id.tv_downgrade;
  @IdRes public static final int tv_download_large = R.id.tv_download_large;
  @IdRes public static final int tv_download_process = R.id.tv_download_process;
  @IdRes public static final int tv_driver_name = R.id.tv_driver_name;
  @IdRes public static final int tv_driver_type = R.id.tv_driver_type;
  @IdRes public static final int tv_driverinfo = R.id.tv_driverinfo;
  @IdRes public static final int tv_dropdown_button = R.id.tv_dropdown_button;
  @IdRes public static final int tv_edit_helper = R.id.tv_edit_helper;
  @IdRes public static final int tv_edit_hint = R.id.tv_edit_hint;
  @IdRes public static final int tv_edit_prefix = R.id.tv_edit_prefix;
  @IdRes public static final int tv_empty = R.id.tv_empty;
  @IdRes public static final int tv_empty_page_change_to_order_list = R.id.tv_empty_page_change_to_order_list;
  @IdRes public static final int tv_empty_tip = R.id.tv_empty_tip;
  @IdRes public static final int tv_enable_floating = R.id.tv_enable_floating;
  @IdRes public static final int tv_end_date = R.id.tv_end_date;
  @IdRes public static final int tv_enter_verify_code_hint = R.id.tv_enter_verify_code_hint;
  @IdRes public static final int tv_error = R.id.tv_error;
  @IdRes public static final int tv_error_message = R.id.tv_error_message;
  @IdRes public static final int tv_error_tip = R.id.tv_error_tip;
  @IdRes public static final int tv_expire_time = R.id.tv_expire_time;
  @IdRes public static final int tv_expire_time_hint = R.id.tv_expire_time_hint;
  @IdRes public static final int tv_fail_reason = R.id.tv_fail_reason;
  @IdRes public static final int tv_fake_gps = R.id.tv_fake_gps;
  @IdRes public static final int tv_feeder_title = R.id.tv_feeder_title;
  @IdRes public static final int tv_file_info = R.id.tv_file_info;
  @IdRes public static final int tv_file_name = R.id.tv_file_name;
  @IdRes public static final int tv_file_size = R.id.tv_file_size;
  @IdRes public static final int tv_file_status = R.id.tv_file_status;
  @IdRes public static final int tv_finish_scan_bottom_sheet = R.id.tv_finish_scan_bottom_sheet;
  @IdRes public static final int tv_first_red_dot = R.id.tv_first_red_dot;
  @IdRes public static final int tv_first_title = R.id.tv_first_title;
  @IdRes public static final int tv_flash_tip = R.id.tv_flash_tip;
  @IdRes public static final int tv_flash_tip_bottom_sheet = R.id.tv_flash_tip_bottom_sheet;
  @IdRes public static final int tv_floating_info = R.id.tv_floating_info;
  @IdRes public static final int tv_forgot_contact_us = R.id.tv_forgot_contact_us;
  @IdRes public static final int tv_forgot_pin = R.id.tv_forgot_pin;
  /**
   * tv_forgot_pw and tv_forgot_pwd differ only by a trailing d and are separate ids, next to
   * tv_forgot_pin and tv_forgot_contact_us.
   */
  @IdRes public static final int tv_forgot_pw = R.id.tv_forgot_pw;
  @IdRes public static final int tv_forgot_pwd = R.id.tv_forgot_pwd;
  @IdRes public static final int tv_forward_order = R.id.tv_forward_order;
  @IdRes public static final int tv_forward_order_hint = R.id.tv_forward_order_hint;
  @IdRes public static final int tv_fte_hint = R.id.tv_fte_hint;
  @IdRes public static final int tv_geoinfo = R.id.tv_geoinfo;
  @IdRes public static final int tv_gms_info = R.id.tv_gms_info;
  @IdRes public static final int tv_go_pin = R.id.tv_go_pin;
  @IdRes public static final int tv_got_it = R.id.tv_got_it;
  @IdRes public static final int tv_gps_info = R.id.tv_gps_info;
  @IdRes public static final int tv_group_name = R.id.tv_group_name;
  @IdRes public static final int tv_group_scan_hint = R.id.tv_group_scan_hint;
  @IdRes public static final int tv_guide_content = R.id.tv_guide_content;
  @IdRes public static final int tv_guide_title = R.id.tv_guide_title;
  @IdRes public static final int tv_guideline_content = R.id.tv_guideline_content;
  @IdRes public static final int tv_guideline_title = R.id.tv_guideline_title;
  @IdRes public static final int tv_heat_map = R.id.tv_heat_map;
  @IdRes public static final int tv_high_value_hint = R.id.tv_high_value_hint;
  @IdRes public static final int tv_high_value_tag = R.id.tv_high_value_tag;
  @IdRes public static final int tv_hint = R.id.tv_hint;
  @IdRes public static final int tv_hint_go_pin = R.id.tv_hint_go_pin;
  @IdRes public static final int tv_hint_task = R.id.tv_hint_task;
  @IdRes public static final int tv_hint_total = R.id.tv_hint_total;
  @IdRes public static final int tv_hub = R.id.tv_hub;
  @IdRes public static final int tv_hub_name = R.id.tv_hub_name;
  @IdRes public static final int tv_ignore = R.id.tv_ignore;
  @IdRes public static final int tv_important_tag = R.id.tv_important_tag;
  @IdRes public static final int tv_improve_accuracy_tip = R.id.tv_improve_accuracy_tip;
  @IdRes public static final int tv_incentive = R.id.tv_incentive;
  @IdRes public static final int tv_incentive_audit_entrance = R.id.tv_incentive_audit_entrance;
  @IdRes public static final int tv_incentive_tip = R.id.tv_incentive_tip;
  @IdRes public static final int tv_index = R.id.tv_index;
  @IdRes public static final int tv_inner_gps_info = R.id.tv_inner_gps_info;
  @IdRes public static final int tv_input_code = R.id.tv_input_code;
  @IdRes public static final int tv_input_cpf_error = R.id.tv_input_cpf_error;
  @IdRes public static final int tv_input_helper = R.id.tv_input_helper;
  @IdRes public static final int tv_input_hint = R.id.tv_input_hint;
  @IdRes public static final int tv_input_hint1 = R.id.tv_input_hint1;
  @IdRes public static final int tv_input_hint2 = R.id.tv_input_hint2;
  @IdRes public static final int tv_input_otp_error = R.id.tv_input_otp_error;
  @IdRes public static final int tv_input_progress = R.id.tv_input_progress;
  @IdRes public static final int tv_instruction = R.id.tv_instruction;
  @IdRes public static final int tv_invalid_pin = R.id.tv_invalid_pin;
  @IdRes public static final int tv_invalid_pin_hint = R.id.tv_invalid_pin_hint;
  @IdRes public static final int tv_invalid_pin_title = R.id.tv_invalid_pin_title;
  @IdRes public static final int tv_issue_order_number = R.id.tv_issue_order_number;
  @IdRes public static final int tv_issue_ticket_number = R.id.tv_issue_ticket_number;
  @IdRes public static final int tv_issue_ticket_submit_time = R.id.tv_issue_ticket_submit_time;
  @IdRes public static final int tv_issue_ticket_type = R.id.tv_issue_ticket_type;
  @IdRes public static final int tv_issue_type = R.id.tv_issue_type;
  @IdRes public static final int tv_item = R.id.tv_item;
  @IdRes public static final int tv_label = R.id.tv_label;
  @IdRes public static final int tv_last_location = R.id.tv_last_location;
  @IdRes public static final int tv_last_location_hint = R.id.tv_last_location_hint;
  @IdRes public static final int tv_last_location_time = R.id.tv_last_location_time;
  @IdRes public static final int tv_lat_hint = R.id.tv_lat_hint;
  @IdRes public static final int tv_left = R.id.tv_left;
  @IdRes public static final int tv_lh_to_id = R.id.tv_lh_to_id;
  @IdRes public static final int tv_lm_guide_description = R.id.tv_lm_guide_description;
  @IdRes public static final int tv_lm_tour_guide_title = R.id.tv_lm_tour_guide_title;
  @IdRes public static final int tv_lng_hint = R.id.tv_lng_hint;
  @IdRes public static final int tv_load_number = R.id.tv_load_number;
  @IdRes public static final int tv_loading = R.id.tv_loading;
  @IdRes public static final int tv_loading_info = R.id.tv_loading_info;
  @IdRes public static final int tv_locker_number = R.id.tv_locker_number;
  @IdRes public static final int tv_locker_tag = R.id.tv_locker_tag;
  @IdRes public static final int tv_log_in = R.id.tv_log_in;
  @IdRes public static final int tv_mass_delivery = R.id.tv_mass_delivery;
  @IdRes public static final int tv_message = R.id.tv_message;
  @IdRes public static final int tv_message_title = R.id.tv_message_title;
  @IdRes public static final int tv_month = R.id.tv_month;
  @IdRes public static final int tv_more_tip = R.id.tv_more_tip;
  @IdRes public static final int tv_more_video = R.id.tv_more_video;
  @IdRes public static final int tv_msg = R.id.tv_msg;
  @IdRes public static final int tv_msg1 = R.id.tv_msg1;
  @IdRes public static final int tv_msg2 = R.id.tv_msg2;
  @IdRes public static final int tv_multiple_scan_info = R.id.tv_multiple_scan_info;
  @IdRes public static final int tv_name = R.id.tv_name;
  @IdRes public static final int tv_name_issue = R.id.tv_name_issue;
  @IdRes public static final int tv_name_required_mark = R.id.tv_name_required_mark;
  @IdRes public static final int tv_name_tip = R.id.tv_name_tip;
  @IdRes public static final int tv_navigate = R.id.tv_navigate;
  @IdRes public static final int tv_negative = R.id.tv_negative;
  @IdRes public static final int tv_network_diagnosis_hint = R.id.tv_network_diagnosis_hint;
  @IdRes public static final int tv_network_info = R.id.tv_network_info;
  @IdRes public static final int tv_new_compensation = R.id.tv_new_compensation;
  @IdRes public static final int tv_new_order = R.id.tv_new_order;
  @IdRes public static final int tv_next = R.id.tv_next;
  @IdRes public static final int tv_nmid_hint = R.id.tv_nmid_hint;
  @IdRes public static final int tv_nmid_num = R.id.tv_nmid_num;
  @IdRes public static final int tv_no_app_available = R.id.tv_no_app_available;
  @IdRes public static final int tv_no_awb_hint = R.id.tv_no_awb_hint;
  @IdRes public static final int tv_no_balance = R.id.tv_no_balance;
  @IdRes public static final int tv_no_ros_reason = R.id.tv_no_ros_reason;
  @IdRes public static final int tv_noti_hint = R.id.tv_noti_hint;
  @IdRes public static final int tv_num = R.id.tv_num;
  @IdRes public static final int tv_number = R.id.tv_number;
  @IdRes public static final int tv_number_of_order_hint = R.id.tv_number_of_order_hint;
  @IdRes public static final int tv_offline_mode_description = R.id.tv_offline_mode_description;
  @IdRes public static final int tv_offline_mode_tips = R.id.tv_offline_mode_tips;
  @IdRes public static final int tv_offline_mode_title = R.id.tv_offline_mode_title;
  @IdRes public static final int tv_offline_quick_pickup_hint = R.id.tv_offline_quick_pickup_hint;
  @IdRes public static final int tv_ok = R.id.tv_ok;
  @IdRes public static final int tv_old_compensation = R.id.tv_old_compensation;
  @IdRes public static final int tv_on_hold_header = R.id.tv_on_hold_header;
  /**
   * tv_on_hold_reason and tv_onhold_reason differ only by an underscore and are two separate ids.
   */
  @IdRes public static final int tv_on_hold_reason = R.id.tv_on_hold_reason;
  @IdRes public static final int tv_onhold_reason = R.id.tv_onhold_reason;
  @IdRes public static final int tv_online_with_offline_data_tips = R.id.tv_online_with_offline_data_tips;
  @IdRes public static final int tv_open_gps = R.id.tv_open_gps;
  @IdRes public static final int tv_operator = R.id.tv_operator;
  @IdRes public static final int tv_operator_hint = R.id.tv_operator_hint;
  @IdRes public static final int tv_order_amount_detail = R.id.tv_order_amount_detail;
  @IdRes public static final int tv_order_amount_type = R.id.tv_order_amount_type;
  @IdRes public static final int tv_order_asf_amount = R.id.tv_order_asf_amount;
  @IdRes public static final int tv_order_cod_amount = R.id.tv_order_cod_amount;
  @IdRes public static final int tv_order_completed = R.id.tv_order_completed;
  @IdRes public static final int tv_order_count = R.id.tv_order_count;
  @IdRes public static final int tv_order_count_title = R.id.tv_order_count_title;
  @IdRes public static final int tv_order_id = R.id.tv_order_id;
  @IdRes public static final int tv_order_info_label = R.id.tv_order_info_label;
  @IdRes public static final int tv_order_num = R.id.tv_order_num;
  @IdRes public static final int tv_order_number = R.id.tv_order_number;
  @IdRes public static final int tv_order_quantity = R.id.tv_order_quantity;
  @IdRes public static final int tv_order_quantity_hint = R.id.tv_order_quantity_hint;
  @IdRes public static final int tv_order_receiver = R.id.tv_order_receiver;
  @IdRes public static final int tv_order_rsf_amount = R.id.tv_order_rsf_amount;
  @IdRes public static final int tv_order_sn = R.id.tv_order_sn;
  @IdRes public static final int tv_order_state = R.id.tv_order_state;
  @IdRes public static final int tv_order_state_hint = R.id.tv_order_state_hint;
  @IdRes public static final int tv_order_tag = R.id.tv_order_tag;
  @IdRes public static final int tv_order_tips = R.id.tv_order_tips;
  @IdRes public static final int tv_order_total_amount = R.id.tv_order_total_amount;
  @IdRes public static final int tv_order_total_amount_tip = R.id.tv_order_total_amount_tip;
  @IdRes public static final int tv_order_uploading_tip = R.id.tv_order_uploading_tip;
  @IdRes public static final int tv_otp_info = R.id.tv_otp_info;
  @IdRes public static final int tv_otp_info_required_mark = R.id.tv_otp_info_required_mark;
  @IdRes public static final int tv_outer_change_to_order_list = R.id.tv_outer_change_to_order_list;
  @IdRes public static final int tv_paid_tag = R.id.tv_paid_tag;
  @IdRes public static final int tv_parcel_dimension = R.id.tv_parcel_dimension;
  @IdRes public static final int tv_parcel_dimension_hint = R.id.tv_parcel_dimension_hint;
  @IdRes public static final int tv_parcel_info = R.id.tv_parcel_info;
  @IdRes public static final int tv_parcel_weight = R.id.tv_parcel_weight;
  @IdRes public static final int tv_parcel_weight_hint = R.id.tv_parcel_weight_hint;
  @IdRes public static final int tv_pay_time = R.id.tv_pay_time;
  @IdRes public static final int tv_payment_amount = R.id.tv_payment_amount;
  @IdRes public static final int tv_payment_description = R.id.tv_payment_description;
  @IdRes public static final int tv_payment_description_hint = R.id.tv_payment_description_hint;
  @IdRes public static final int tv_payment_hint = R.id.tv_payment_hint;
  @IdRes public static final int tv_payment_unit = R.id.tv_payment_unit;
  @IdRes public static final int tv_pending_amount = R.id.tv_pending_amount;
  @IdRes public static final int tv_pending_amount_hint = R.id.tv_pending_amount_hint;
  @IdRes public static final int tv_pending_order_amount = R.id.tv_pending_order_amount;
  @IdRes public static final int tv_personal_status = R.id.tv_personal_status;
  @IdRes public static final int tv_pfb_name = R.id.tv_pfb_name;
  @IdRes public static final int tv_pfb_setting = R.id.tv_pfb_setting;
  @IdRes public static final int tv_phone = R.id.tv_phone;
  @IdRes public static final int tv_phone_number = R.id.tv_phone_number;
  @IdRes public static final int tv_photo_area_required_title = R.id.tv_photo_area_required_title;
  @IdRes public static final int tv_photo_count = R.id.tv_photo_count;
  @IdRes public static final int tv_photo_reception_area_required_mark = R.id.tv_photo_reception_area_required_mark;
  @IdRes public static final int tv_photo_required_mark = R.id.tv_photo_required_mark;
  @IdRes public static final int tv_photo_required_title = R.id.tv_photo_required_title;
  @IdRes public static final int tv_photo_title = R.id.tv_photo_title;
  @IdRes public static final int tv_picked_up_confirm = R.id.tv_picked_up_confirm;
  @IdRes public static final int tv_picked_up_navigate = R.id.tv_picked_up_navigate;
  @IdRes public static final int tv_picked_up_status = R.id.tv_picked_up_status;
  @IdRes public static final int tv_pickup_guide_description = R.id.tv_pickup_guide_description;
  @IdRes public static final int tv_pickup_tag = R.id.tv_pickup_tag;
  @IdRes public static final int tv_pickup_task_id = R.id.tv_pickup_task_id;
  @IdRes public static final int tv_pickup_tour_guide_title = R.id.tv_pickup_tour_guide_title;
  @IdRes public static final int tv_pod_status = R.id.tv_pod_status;
  @IdRes public static final int tv_points = R.id.tv_points;
  @IdRes public static final int tv_points_hint = R.id.tv_points_hint;
  @IdRes public static final int tv_portrait_desc = R.id.tv_portrait_desc;
  @IdRes public static final int tv_portrait_desc_red_dot = R.id.tv_portrait_desc_red_dot;
  @IdRes public static final int tv_positive = R.id.tv_positive;
  @IdRes public static final int tv_previous = R.id.tv_previous;
  @IdRes public static final int tv_print = R.id.tv_print;
  @IdRes public static final int tv_print_mode = R.id.tv_print_mode;
  @IdRes public static final int tv_privacy_policy = R.id.tv_privacy_policy;
  @IdRes public static final int tv_prompt = R.id.tv_prompt;
  @IdRes public static final int tv_pup_name = R.id.tv_pup_name;
  @IdRes public static final int tv_qrcode_hint = R.id.tv_qrcode_hint;
  @IdRes public static final int tv_quick_input = R.id.tv_quick_input;
  @IdRes public static final int tv_ratio_desc = R.id.tv_ratio_desc;
  @IdRes public static final int tv_ratio_title = R.id.tv_ratio_title;
  @IdRes public static final int tv_receive_time = R.id.tv_receive_time;
  @IdRes public static final int tv_receive_title = R.id.tv_receive_title;
  @IdRes public static final int tv_receiver_address = R.id.tv_receiver_address;
  @IdRes public static final int tv_receiver_id = R.id.tv_receiver_id;
  @IdRes public static final int tv_receiver_info_label = R.id.tv_receiver_info_label;
  @IdRes public static final int tv_receiver_name = R.id.tv_receiver_name;
  @IdRes public static final int tv_receiver_phone = R.id.tv_receiver_phone;
  @IdRes public static final int tv_receiver_remark = R.id.tv_receiver_remark;
  @IdRes public static final int tv_receiver_remark_operation = R.id.tv_receiver_remark_operation;
  @IdRes public static final int tv_receiver_remark_tag = R.id.tv_receiver_remark_tag;
  @IdRes public static final int tv_receiver_show_operation = R.id.tv_receiver_show_operation;
  @IdRes public static final int tv_recent_results = R.id.tv_recent_results;
  @IdRes public static final int tv_receptionist_tag = R.id.tv_receptionist_tag;
  @IdRes public static final int tv_recipient_name = R.id.tv_recipient_name;
  @IdRes public static final int tv_recipient_name_desc = R.id.tv_recipient_name_desc;
  @IdRes public static final int tv_recipient_type = R.id.tv_recipient_type;
  @IdRes public static final int tv_recipient_type_content = R.id.tv_recipient_type_content;
  @IdRes public static final int tv_recipient_type_desc = R.id.tv_recipient_type_desc;
  @IdRes public static final int tv_recipient_type_no_one = R.id.tv_recipient_type_no_one;
  @IdRes public static final int tv_recipient_type_required_mark = R.id.tv_recipient_type_required_mark;
  @IdRes public static final int tv_recommend = R.id.tv_recommend;
  @IdRes public static final int tv_recommend_address = R.id.tv_recommend_address;
  @IdRes public static final int tv_recommend_address_label = R.id.tv_recommend_address_label;
  @IdRes public static final int tv_recorded_video_length = R.id.tv_recorded_video_length;
  @IdRes public static final int tv_recorded_video_shooting_time = R.id.tv_recorded_video_shooting_time;
  @IdRes public static final int tv_recorded_video_title = R.id.tv_recorded_video_title;
  @IdRes public static final int tv_red_dot = R.id.tv_red_dot;
  @IdRes public static final int tv_redeliver = R.id.tv_redeliver;
  @IdRes public static final int tv_refresh_fail_hint = R.id.tv_refresh_fail_hint;
  @IdRes public static final int tv_region = R.id.tv_region;
  @IdRes public static final int tv_reject = R.id.tv_reject;
  @IdRes public static final int tv_reload = R.id.tv_reload;
  @IdRes public static final int tv_reload_hint = R.id.tv_reload_hint;
  @IdRes public static final int tv_remark = R.id.tv_remark;
  @IdRes public static final int tv_remark_count = R.id.tv_remark_count;
  @IdRes public static final int tv_remark_country_language = R.id.tv_remark_country_language;
  @IdRes public static final int tv_remark_en = R.id.tv_remark_en;
  @IdRes public static final int tv_remark_hint = R.id.tv_remark_hint;
  @IdRes public static final int tv_remark_point = R.id.tv_remark_point;
  @IdRes public static final int tv_remark_required_mark = R.id.tv_remark_required_mark;
  @IdRes public static final int tv_remark_tip = R.id.tv_remark_tip;
  @IdRes public static final int tv_reply_count = R.id.tv_reply_count;
  @IdRes public static final int tv_reschedule_tag = R.id.tv_reschedule_tag;
  @IdRes public static final int tv_reschedule_time = R.id.tv_reschedule_time;
  @IdRes public static final int tv_reset = R.id.tv_reset;
  @IdRes public static final int tv_reset_hint = R.id.tv_reset_hint;
  @IdRes public static final int tv_reshoot = R.id.tv_reshoot;
  @IdRes public static final int tv_result_header = R.id.tv_result_header;
  @IdRes public static final int tv_retry = R.id.tv_retry;
  @IdRes public static final int tv_return_order = R.id.tv_return_order;
  @IdRes public static final int tv_return_order_hint = R.id.tv_return_order_hint;
  @IdRes public static final int tv_return_proof_hint = R.id.tv_return_proof_hint;
  @IdRes public static final int tv_return_tag = R.id.tv_return_tag;
  @IdRes public static final int tv_right = R.id.tv_right;
  @IdRes public static final int tv_role = R.id.tv_role;
  @IdRes public static final int tv_route_action = R.id.tv_route_action;
  @IdRes public static final int tv_route_generating = R.id.tv_route_generating;
  @IdRes public static final int tv_rsf_tag = R.id.tv_rsf_tag;
  @IdRes public static final int tv_save_image = R.id.tv_save_image;
  @IdRes public static final int tv_scan = R.id.tv_scan;
  @IdRes public static final int tv_scan_desc = R.id.tv_scan_desc;
  @IdRes public static final int tv_scan_desc_with_appbar_stick_top = R.id.tv_scan_desc_with_appbar_stick_top;
  @IdRes public static final int tv_scan_hint = R.id.tv_scan_hint;
  @IdRes public static final int tv_scan_info = R.id.tv_scan_info;
  @IdRes public static final int tv_scan_message = R.id.tv_scan_message;
  @IdRes public static final int tv_scan_result_flag = R.id.tv_scan_result_flag;
  @IdRes public static final int tv_scan_time = R.id.tv_scan_time;
  @IdRes public static final int tv_scan_tip = R.id.tv_scan_tip;
  @IdRes public static final int tv_scanned_count = R.id.tv_scanned_count;
  @IdRes public static final int tv_search_key = R.id.tv_search_key;
  @IdRes public static final int tv_search_result = R.id.tv_search_result;
  @IdRes public static final int tv_see_more = R.id.tv_see_more;
  @IdRes public static final int tv_select = R.id.tv_select;
  @IdRes public static final int tv_select_all = R.id.tv_select_all;
  @IdRes public static final int tv_select_number = R.id.tv_select_number;
  @IdRes public static final int tv_selected_date = R.id.tv_selected_date;
  @IdRes public static final int tv_seller_address = R.id.tv_seller_address;
  @IdRes public static final int tv_seller_distance = R.id.tv_seller_distance;
  @IdRes public static final int tv_seller_info_label = R.id.tv_seller_info_label;
  @IdRes public static final int tv_seller_name = R.id.tv_seller_name;
  @IdRes public static final int tv_seller_name_tag = R.id.tv_seller_name_tag;
  @IdRes public static final int tv_sender = R.id.tv_sender;
  @IdRes public static final int tv_sender_name_required_mark = R.id.tv_sender_name_required_mark;
  @IdRes public static final int tv_sender_name_tip = R.id.tv_sender_name_tip;
  @IdRes public static final int tv_sequence = R.id.tv_sequence;
  @IdRes public static final int tv_set_current_hint = R.id.tv_set_current_hint;
  @IdRes public static final int tv_set_pin = R.id.tv_set_pin;
  @IdRes public static final int tv_set_scheduled_hint = R.id.tv_set_scheduled_hint;
  @IdRes public static final int tv_settle_tip = R.id.tv_settle_tip;
  @IdRes public static final int tv_settlement_method = R.id.tv_settlement_method;
  @IdRes public static final int tv_shift = R.id.tv_shift;
  @IdRes public static final int tv_shift_hint = R.id.tv_shift_hint;
  @IdRes public static final int tv_shoottime = R.id.tv_shoottime;
  @IdRes public static final int tv_shop_preferred_pickup_time = R.id.tv_shop_preferred_pickup_time;
  @IdRes public static final int tv_shop_preferred_pickup_time_desc = R.id.tv_shop_preferred_pickup_time_desc;
  @IdRes public static final int tv_shop_preferred_pickup_time_tip = R.id.tv_shop_preferred_pickup_time_tip;
  @IdRes public static final int tv_shopeepay = R.id.tv_shopeepay;
  @IdRes public static final int tv_show_gms_tip = R.id.tv_show_gms_tip;
  @IdRes public static final int tv_single_delivery = R.id.tv_single_delivery;
  @IdRes public static final int tv_single_order_id = R.id.tv_single_order_id;
  @IdRes public static final int tv_skip = R.id.tv_skip;
  @IdRes public static final int tv_sku_count = R.id.tv_sku_count;
  @IdRes public static final int tv_sku_name = R.id.tv_sku_name;
  @IdRes public static final int tv_sla_time = R.id.tv_sla_time;
  @IdRes public static final int tv_snippet = R.id.tv_snippet;
  @IdRes public static final int tv_sp_at_prompt = R.id.tv_sp_at_prompt;
  @IdRes public static final int tv_sp_name_with_num = R.id.tv_sp_name_with_num;
  @IdRes public static final int tv_sp_operating_hours = R.id.tv_sp_operating_hours;
  @IdRes public static final int tv_sp_operating_hours_range = R.id.tv_sp_operating_hours_range;
  @IdRes public static final int tv_sp_order_prompt = R.id.tv_sp_order_prompt;
  @IdRes public static final int tv_sp_tag = R.id.tv_sp_tag;
  @IdRes public static final int tv_spx_tn = R.id.tv_spx_tn;
  @IdRes public static final int tv_spx_tn_hint = R.id.tv_spx_tn_hint;
  @IdRes public static final int tv_start_date = R.id.tv_start_date;
  @IdRes public static final int tv_station_name = R.id.tv_station_name;
  @IdRes public static final int tv_station_name_label = R.id.tv_station_name_label;
  @IdRes public static final int tv_station_sequence = R.id.tv_station_sequence;
  @IdRes public static final int tv_status = R.id.tv_status;
  @IdRes public static final int tv_status2 = R.id.tv_status2;
  @IdRes public static final int tv_status_confirm = R.id.tv_status_confirm;
  @IdRes public static final int tv_status_header = R.id.tv_status_header;
  @IdRes public static final int tv_status_hint = R.id.tv_status_hint;
  @IdRes public static final int tv_status_message = R.id.tv_status_message;
  @IdRes public static final int tv_status_tag = R.id.tv_status_tag;
  @IdRes public static final int tv_status_title = R.id.tv_status_title;
  @IdRes public static final int tv_sub_type = R.id.tv_sub_type;
  @IdRes public static final int tv_submit = R.id.tv_submit;
  @IdRes public static final int tv_submit_time = R.id.tv_submit_time;
  @IdRes public static final int tv_subtitle1 = R.id.tv_subtitle1;
  @IdRes public static final int tv_subtitle2 = R.id.tv_subtitle2;
  @IdRes public static final int tv_success_order_tip = R.id.tv_success_order_tip;
  @IdRes public static final int tv_summary = R.id.tv_summary;
  @IdRes public static final int tv_support_team_label = R.id.tv_support_team_label;
  @IdRes public static final int tv_switch_to_shopee_pay = R.id.tv_switch_to_shopee_pay;
  @IdRes public static final int tv_tab_item = R.id.tv_tab_item;
  @IdRes public static final int tv_tag = R.id.tv_tag;
  @IdRes public static final int tv_tag_transfer = R.id.tv_tag_transfer;
  @IdRes public static final int tv_take_photo_tip = R.id.tv_take_photo_tip;
  @IdRes public static final int tv_take_video = R.id.tv_take_video;
  @IdRes public static final int tv_target_group = R.id.tv_target_group;
  @IdRes public static final int tv_task_id_tag = R.id.tv_task_id_tag;
  @IdRes public static final int tv_task_number = R.id.tv_task_number;
  @IdRes public static final int tv_technical_info = R.id.tv_technical_info;
  @IdRes public static final int tv_template_title = R.id.tv_template_title;
  @IdRes public static final int tv_text = R.id.tv_text;
  @IdRes public static final int tv_third_text = R.id.tv_third_text;
  @IdRes public static final int tv_ticket_id = R.id.tv_ticket_id;
  @IdRes public static final int tv_ticket_info = R.id.tv_ticket_info;
  @IdRes public static final int tv_ticket_progress_date = R.id.tv_ticket_progress_date;
  @IdRes public static final int tv_ticket_progress_desc = R.id.tv_ticket_progress_desc;
  @IdRes public static final int tv_ticket_progress_hour = R.id.tv_ticket_progress_hour;
  @IdRes public static final int tv_ticket_progress_title = R.id.tv_ticket_progress_title;
  @IdRes public static final int tv_ticket_reply_message = R.id.tv_ticket_reply_message;
  @IdRes public static final int tv_ticket_result = R.id.tv_ticket_result;
  @IdRes public static final int tv_tier_describe = R.id.tv_tier_describe;
  @IdRes public static final int tv_time = R.id.tv_time;
  @IdRes public static final int tv_time_prefix = R.id.tv_time_prefix;
  @IdRes public static final int tv_time_selected = R.id.tv_time_selected;
  @IdRes public static final int tv_tip = R.id.tv_tip;
  @IdRes public static final int tv_tip_title = R.id.tv_tip_title;
  @IdRes public static final int tv_tips = R.id.tv_tips;
  /**
   * tv_title and tv_title0 to tv_title3 are separate R reads, so a title's index cannot be added
   * to tv_title0 to reach it.
   */
  @IdRes public static final int tv_title = R.id.tv_title;
  @IdRes public static final int tv_title0 = R.id.tv_title0;
  @IdRes public static final int tv_title1 = R.id.tv_title1;
  @IdRes public static final int tv_title2 = R.id.tv_title2;
  @IdRes public static final int tv_title3 = R.id.tv_title3;
  @IdRes public static final int tv_title_cpf = R.id.tv_title_cpf;
  @IdRes public static final int tv_title_recorded_video_shooting_time = R.id.tv_title_recorded_video_shooting_time;
  @IdRes public static final int tv_to_desc = R.id.tv_to_desc;
  @IdRes public static final int tv_to_destination = R.id.tv_to_destination;
  @IdRes public static final int tv_to_destination_hint = R.id.tv_to_destination_hint;
  @IdRes public static final int tv_to_load_hint = R.id.tv_to_load_hint;
  @IdRes public static final int tv_to_order_count = R.id.tv_to_order_count;
  @IdRes public static final int tv_to_order_count_hint = R.id.tv_to_order_count_hint;
  @IdRes public static final int tv_total = R.id.tv_total;
  @IdRes public static final int tv_total_amount = R.id.tv_total_amount;
  @IdRes public static final int tv_total_amount_hint = R.id.tv_total_amount_hint;
  @IdRes public static final int tv_total_amount_tip = R.id.tv_total_amount_tip;
  @IdRes public static final int tv_total_cod = R.id.tv_total_cod;
  @IdRes public static final int tv_total_cod_amount = R.id.tv_total_cod_amount;
  @IdRes public static final int tv_total_cod_amount_hint = R.id.tv_total_cod_amount_hint;
  @IdRes public static final int tv_total_fee_amount = R.id.tv_total_fee_amount;
  @IdRes public static final int tv_total_order_count = R.id.tv_total_order_count;
  @IdRes public static final int tv_total_orders = R.id.tv_total_orders;
  @IdRes public static final int tv_total_orders_desc = R.id.tv_total_orders_desc;
  @IdRes public static final int tv_total_pending_incentive = R.id.tv_total_pending_incentive;
  @IdRes public static final int tv_total_pending_incentive_hint = R.id.tv_total_pending_incentive_hint;
  @IdRes public static final int tv_total_prefix = R.id.tv_total_prefix;
  @IdRes public static final int tv_total_ship = R.id.tv_total_ship;
  @IdRes public static final int tv_total_ship_fee_later = R.id.tv_total_ship_fee_later;
  @IdRes public static final int tv_total_ship_fee_pay = R.id.tv_total_ship_fee_pay;
  @IdRes public static final int tv_total_ship_fee_pay_unit = R.id.tv_total_ship_fee_pay_unit;
  @IdRes public static final int tv_total_ship_orders = R.id.tv_total_ship_orders;
  @IdRes public static final int tv_transaction = R.id.tv_transaction;
  @IdRes public static final int tv_transaction_id = R.id.tv_transaction_id;
  @IdRes public static final int tv_transaction_id_content = R.id.tv_transaction_id_content;
  @IdRes public static final int tv_transaction_id_hint = R.id.tv_transaction_id_hint;
  @IdRes public static final int tv_transaction_time = R.id.tv_transaction_time;
  @IdRes public static final int tv_transaction_time_content = R.id.tv_transaction_time_content;
  @IdRes public static final int tv_transaction_time_hint = R.id.tv_transaction_time_hint;
  @IdRes public static final int tv_transfer = R.id.tv_transfer;
  @IdRes public static final int tv_transfer_count = R.id.tv_transfer_count;
  @IdRes public static final int tv_transfer_order_address = R.id.tv_transfer_order_address;
  @IdRes public static final int tv_transfer_order_id = R.id.tv_transfer_order_id;
  @IdRes public static final int tv_transfer_order_num = R.id.tv_transfer_order_num;
  @IdRes public static final int tv_transfer_order_status = R.id.tv_transfer_order_status;
  @IdRes public static final int tv_transfer_reason = R.id.tv_transfer_reason;
  @IdRes public static final int tv_transfer_receive_time = R.id.tv_transfer_receive_time;
  @IdRes public static final int tv_transfer_receive_time_desc = R.id.tv_transfer_receive_time_desc;
  @IdRes public static final int tv_transfer_receiver = R.id.tv_transfer_receiver;
  @IdRes public static final int tv_transfer_receiver_desc = R.id.tv_transfer_receiver_desc;
  @IdRes public static final int tv_transfer_request_time = R.id.tv_transfer_request_time;
  @IdRes public static final int tv_transfer_status = R.id.tv_transfer_status;
  @IdRes public static final int tv_transfer_to_another = R.id.tv_transfer_to_another;
  @IdRes public static final int tv_transferred_info = R.id.tv_transferred_info;
  @IdRes public static final int tv_transferring_order = R.id.tv_transferring_order;
  @IdRes public static final int tv_trip_earning = R.id.tv_trip_earning;
  @IdRes public static final int tv_trip_earning_hint = R.id.tv_trip_earning_hint;
  @IdRes public static final int tv_trip_id = R.id.tv_trip_id;
  @IdRes public static final int tv_trip_id_hint = R.id.tv_trip_id_hint;
  @IdRes public static final int tv_try_now = R.id.tv_try_now;
  @IdRes public static final int tv_type = R.id.tv_type;
  @IdRes public static final int tv_unread_msg = R.id.tv_unread_msg;
  @IdRes public static final int tv_update = R.id.tv_update;
  @IdRes public static final int tv_update_info = R.id.tv_update_info;
  @IdRes public static final int tv_update_later = R.id.tv_update_later;
  @IdRes public static final int tv_update_now = R.id.tv_update_now;
  @IdRes public static final int tv_update_time = R.id.tv_update_time;
  @IdRes public static final int tv_upload_progress = R.id.tv_upload_progress;
  @IdRes public static final int tv_uploading = R.id.tv_uploading;
  @IdRes public static final int tv_urgent = R.id.tv_urgent;
  @IdRes public static final int tv_urgent_left_time = R.id.tv_urgent_left_time;
  @IdRes public static final int tv_url = R.id.tv_url;
  @IdRes public static final int tv_url_link = R.id.tv_url_link;
  @IdRes public static final int tv_version = R.id.tv_version;
  @IdRes public static final int tv_version_size = R.id.tv_version_size;
  @IdRes public static final int tv_view_detail = R.id.tv_view_detail;
  @IdRes public static final int tv_vn_mutual_check_tag = R.id.tv_vn_mutual_check_tag;
  @IdRes public static final int tv_week_day = R.id.tv_week_day;
  @IdRes public static final int tv_weight_info = R.id.tv_weight_info;
  @IdRes public static final int tv_weight_label = R.id.tv_weight_label;
  @IdRes public static final int tv_weight_unit = R.id.tv_weight_unit;
  @IdRes public static final int tx_select_env_hint = R.id.tx_select_env_hint;
  @IdRes public static final int txt_buyer_addr = R.id.txt_buyer_addr;
  @IdRes public static final int txt_buyer_name = R.id.txt_buyer_name;
  @IdRes public static final int txt_buyer_phone = R.id.txt_buyer_phone;
  @IdRes public static final int txt_message = R.id.txt_message;
  @IdRes public static final int txt_order_id = R.id.txt_order_id;
  @IdRes public static final int txt_order_sequence = R.id.txt_order_sequence;
  @IdRes public static final int txt_order_sequence_delivery = R.id.txt_order_sequence_delivery;
  @IdRes public static final int txt_pay = R.id.txt_pay;
  @IdRes public static final int txt_phone = R.id.txt_phone;
  @IdRes public static final int txt_title = R.id.txt_title;
  @IdRes public static final int unchecked = R.id.unchecked;
  @IdRes public static final int uniform = R.id.uniform;
  @IdRes public static final int unlabeled = R.id.unlabeled;
  @IdRes public static final int unregister = R.id.unregister;
  @IdRes public static final int up = R.id.up;
  @IdRes public static final int useLogo = R.id.useLogo;
  @IdRes public static final int use_height = R.id.use_height;
  @IdRes public static final int use_padding_top = R.id.use_padding_top;
  @IdRes public static final int v_indicator = R.id.v_indicator;
  @IdRes public static final int v_line1 = R.id.v_line1;
  @IdRes public static final int vertical = R.id.vertical;
  @IdRes public static final int vertical_divider = R.id.vertical_divider;
  @IdRes public static final int vertical_guideline = R.id.vertical_guideline;
  @IdRes public static final int vertical_line = R.id.vertical_line;
  @IdRes public static final int vertical_style = R.id.vertical_style;
  @IdRes public static final int video = R.id.video;
  @IdRes public static final int video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;
  @IdRes public static final int video_divider = R.id.video_divider;
  @IdRes public static final int viewFilterMask = R.id.viewFilterMask;
  @IdRes public static final int view_bg = R.id.view_bg;
  @IdRes public static final int view_bottom_bg = R.id.view_bottom_bg;
  @IdRes public static final int view_bubble = R.id.view_bubble;
  @IdRes public static final int view_buyer_dot = R.id.view_buyer_dot;
  @IdRes public static final int view_buyer_dot2 = R.id.view_buyer_dot2;
  @IdRes public static final int view_compare = R.id.view_compare;
  @IdRes public static final int view_divider = R.id.view_divider;
  @IdRes public static final int view_divider_one = R.id.view_divider_one;
  @IdRes public static final int view_divider_two = R.id.view_divider_two;
  @IdRes public static final int view_dot = R.id.view_dot;
  @IdRes public static final int view_dot_bg = R.id.view_dot_bg;
  @IdRes public static final int view_finder = R.id.view_finder;
  @IdRes public static final int view_header_bg = R.id.view_header_bg;
  @IdRes public static final int view_index_dot = R.id.view_index_dot;
  @IdRes public static final int view_input_mask = R.id.view_input_mask;
  @IdRes public static final int view_list_header_bg = R.id.view_list_header_bg;
  @IdRes public static final int view_mask = R.id.view_mask;
  @IdRes public static final int view_offset_helper = R.id.view_offset_helper;
  @IdRes public static final int view_order_bg = R.id.view_order_bg;
  @IdRes public static final int view_pager = R.id.view_pager;
  @IdRes public static final int view_prefix_divider = R.id.view_prefix_divider;
  @IdRes public static final int view_progress = R.id.view_progress;
  @IdRes public static final int view_red_dot = R.id.view_red_dot;
  @IdRes public static final int view_seller_dot = R.id.view_seller_dot;
  @IdRes public static final int view_seller_dot2 = R.id.view_seller_dot2;
  @IdRes public static final int view_shadow = R.id.view_shadow;
  @IdRes public static final int view_sign = R.id.view_sign;
  /**
   * view_small_arrow1 to view_small_arrow4 are four individual R reads with no arithmetic tie
   * between them.
   */
  @IdRes public static final int view_small_arrow1 = R.id.view_small_arrow1;
  @IdRes public static final int view_small_arrow2 = R.id.view_small_arrow2;
  @IdRes public static final int view_small_arrow3 = R.id.view_small_arrow3;
  @IdRes public static final int view_small_arrow4 = R.id.view_small_arrow4;
  @IdRes public static final int view_status_bg = R.id.view_status_bg;
  @IdRes public static final int view_stub_guide_accept_order = R.id.view_stub_guide_accept_order;
  @IdRes public static final int view_stub_guide_best_route = R.id.view_stub_guide_best_route;
  @IdRes public static final int view_stub_guide_route_sequence = R.id.view_stub_guide_route_sequence;
  @IdRes public static final int view_stub_p2p_stub_guide_heat_map_map = R.id.view_stub_p2p_stub_guide_heat_map_map;
  @IdRes public static final int view_stub_p2p_stub_guide_heat_map_order_density = R.id.view_stub_p2p_stub_guide_heat_map_order_density;
  @IdRes public static final int view_title_divider = R.id.view_title_divider;
  @IdRes public static final int view_top_bg = R.id.view_top_bg;
  @IdRes public static final int view_transparent = R.id.view_transparent;
  @IdRes public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
  @IdRes public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
  @IdRes public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
  @IdRes public static final int visible = R.id.visible;
  @IdRes public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
  @IdRes public static final int vp_express = R.id.vp_express;
  @IdRes public static final int vp_month = R.id.vp_month;
  @IdRes public static final int vp_week = R.id.vp_week;
  /**
   * webView and webview differ only in the case of one letter and are two separate ids.
   */
  @IdRes public static final int webView = R.id.webView;
  @IdRes public static final int webview = R.id.webview;
  @IdRes public static final int wednesday = R.id.wednesday;
  @IdRes public static final int when_playing = R.id.when_playing;
  @IdRes public static final int wide = R.id.wide;
  @IdRes public static final int window = R.id.window;
  @IdRes public static final int withText = R.id.withText;
  @IdRes public static final int withinBounds = R.id.withinBounds;
  @IdRes public static final int wrap = R.id.wrap;
  @IdRes public static final int wrap_content = R.id.wrap_content;
  @IdRes public static final int wrap_reverse = R.id.wrap_reverse;
  /**
   * wv_day, wv_hour, wv_min, wv_month, wv_second and wv_year are independent reads of base R,
   * listed in name order.
   */
  @IdRes public static final int wv_day = R.id.wv_day;
  @IdRes public static final int wv_hour = R.id.wv_hour;
  @IdRes public static final int wv_min = R.id.wv_min;
  @IdRes public static final int wv_month = R.id.wv_month;
  @IdRes public static final int wv_second = R.id.wv_second;
  @IdRes public static final int wv_year = R.id.wv_year;
  @IdRes public static final int zero_corner_chip = R.id.zero_corner_chip;
  @IdRes public static final int zoom = R.id.zoom;

  @IdRes public static final int zxingview = R.id.zxingview;
  @IdRes public static final int cl_support = R.id.cl_support;
  @IdRes public static final int fl_fake_gps_container = R.id.fl_fake_gps_container;
  @IdRes public static final int fl_no_balance_container = R.id.fl_no_balance_container;
  @IdRes public static final int iv_support_clear = R.id.iv_support_clear;
  @IdRes public static final int iv_ticket_hot = R.id.iv_ticket_hot;
  @IdRes public static final int ll_no_order_panel = R.id.ll_no_order_panel;
  @IdRes public static final int rl_allocation_switch = R.id.rl_allocation_switch;
  @IdRes public static final int tv_cod = R.id.tv_cod;

  // Ids of spx.base binding classes that the pinned list lacks: they read R.
  public static final int btn_update = R.id.btn_update;
  public static final int img_dismiss = R.id.img_dismiss;
  public static final int iv_add_receiver_remark = R.id.iv_add_receiver_remark;
  public static final int iv_other_msg = R.id.iv_other_msg;
  public static final int iv_other_phone = R.id.iv_other_phone;
  public static final int iv_pin_at_map = R.id.iv_pin_at_map;
  public static final int layout_ship_weight = R.id.layout_ship_weight;
  public static final int ll_cod_settlement_method = R.id.ll_cod_settlement_method;
  public static final int ll_payment = R.id.ll_payment;
  public static final int ll_pin_at_map = R.id.ll_pin_at_map;
  public static final int ll_receiver_remark = R.id.ll_receiver_remark;
  public static final int ll_recommend_address = R.id.ll_recommend_address;
  public static final int ll_reschedule_time = R.id.ll_reschedule_time;
  public static final int ll_sku_items = R.id.ll_sku_items;
  public static final int ll_station_name = R.id.ll_station_name;
  public static final int ll_time = R.id.ll_time;
  public static final int location_button = R.id.location_button;
  public static final int text_map_loading = R.id.text_map_loading;
  public static final int text_pin_hint = R.id.text_pin_hint;
  public static final int tv_buyer_other_phone = R.id.tv_buyer_other_phone;
  public static final int tv_job_period = R.id.tv_job_period;
  public static final int tv_job_tag = R.id.tv_job_tag;
  public static final int tv_job_title = R.id.tv_job_title;
  public static final int tv_pay = R.id.tv_pay;
  public static final int tv_pin_lat_lng = R.id.tv_pin_lat_lng;
  public static final int tv_push_time = R.id.tv_push_time;
  public static final int tv_sku_header = R.id.tv_sku_header;
  public static final int tv_sku_items = R.id.tv_sku_items;
  public static final int tv_station_name_hint = R.id.tv_station_name_hint;
  /**
   * tv_time_label, the last field, reads base R like the rest of this closing block. Any field
   * added after it should choose between R.id and a literal on purpose, since the two behave
   * differently when readers are compiled.
   */
  public static final int tv_time_label = R.id.tv_time_label;
}

package com.dalveren.spx.base;

/*
 * Resource identifiers of views.
 */
public final class ViewIds {
  /**
   * Names are in plain character order, so every name that starts with a capital letter (ALT to
   * Up) comes before every lowercase one. Where a value is shown, it rises with that order,
   * starting here at 2131361792.
   */
  public static final int ALT = 2131361792;

  /**
   * "All" and "all" (2131361889) are separate fields with different values, because Java names are
   * case-sensitive. Picking the wrong one compiles cleanly but points at another view.
   */
  public static final int All = 2131361793;

  public static final int BOTTOM_END = 2131361794;

  public static final int BOTTOM_START = 2131361795;

  public static final int BaseQuickAdapter_databinding_support = 2131361796;

  public static final int BaseQuickAdapter_dragging_support = 2131361797;

  public static final int BaseQuickAdapter_swiping_support = 2131361798;

  public static final int BaseQuickAdapter_viewholder_support = 2131361799;

  /**
   * Values that have an initializer are compile-time constants, so code that uses them gets the
   * number copied in when it is compiled. If a number here changes, every class that reads it must
   * be recompiled, or it keeps using the old number.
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
   * The next shown value is 2131361824, three higher than this one, so the numbers have gaps.
   * Never work out an id by adding an offset to a neighbour; always refer to the field by name.
   */
  public static final int Up = 2131361821;

  public static final int accelerate = 2131361824;

  public static final int accessibility_action_clickable_span = 2131361825;

  /**
   * The action ids follow the text order of their names, not the number at the end. _0 is
   * 2131361826, _1 is 2131361827 and _10 is 2131361828, so index N is not base + N.
   */
  public static final int accessibility_custom_action_0 = 2131361826;

  public static final int accessibility_custom_action_1 = 2131361827;

  /**
   * _10 to _19 sit between _1 and _2, which is why _2 only comes after _19.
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
   * _2 is 2131361838, twelve above _1, because the ten two-digit names _10 to _19 and _20 sort in
   * between. Any loop over these actions has to list the fields one by one and cannot step through
   * a numeric range.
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
   * _30 and _31 sort between _3 and _4, so _4 is 2131361852, three above _3.
   */
  public static final int accessibility_custom_action_30 = 2131361850;

  public static final int accessibility_custom_action_31 = 2131361851;

  public static final int accessibility_custom_action_4 = 2131361852;

  public static final int accessibility_custom_action_5 = 2131361853;

  public static final int accessibility_custom_action_6 = 2131361854;

  public static final int accessibility_custom_action_7 = 2131361855;

  public static final int accessibility_custom_action_8 = 2131361856;

  public static final int accessibility_custom_action_9 = 2131361857;

  public static final int account_container;

  public static final int account_search_title;

  /**
   * "action0" has no underscore, so it is not the same name as any action_ field below, and its
   * value is unrelated to theirs.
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

  public static final int address_input;

  public static final int adjust_height = 2131361885;

  public static final int adjust_width = 2131361886;

  public static final int alertTitle = 2131361887;

  public static final int aligned = 2131361888;

  /**
   * This lowercase "all" is a different field from "All" near the top. In these names only case
   * tells them apart.
   */
  public static final int all = 2131361889;

  public static final int allocation_switch;

  public static final int always = 2131361891;

  public static final int amu_text = 2131361892;

  public static final int android_pay = 2131361893;

  public static final int android_pay_dark = 2131361894;

  public static final int android_pay_light = 2131361895;

  public static final int android_pay_light_with_border = 2131361896;

  public static final int animateToEnd = 2131361897;

  public static final int animateToStart = 2131361898;

  public static final int app_bar;

  public static final int app_bar_layout;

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

  public static final int barrier_bottom;

  public static final int barrier_chat_bottom;

  public static final int barrier_chat_top;

  public static final int barrier_seller;

  public static final int barrier_task;

  public static final int baseline = 2131361929;

  public static final int beginning = 2131361931;

  public static final int bgTagFilter;

  public static final int bgTripsFilter;

  public static final int bg_bank_logo;

  public static final int bg_bank_logo_small;

  public static final int bg_input1;

  public static final int bg_input2;

  public static final int bg_order_status;

  public static final int bg_tab_item;

  public static final int bgaqrcode_camera_preview = 2131361972;

  public static final int blocking = 2131361973;

  public static final int book_now = 2131361975;

  public static final int both_month_week_view = 2131361976;

  public static final int bottom = 2131361977;

  public static final int bottom_divider;

  public static final int bounce = 2131361981;

  /**
   * btnConfirm, btn_Confirm and btn_confirm are three separate names. A view tagged with one of
   * them is not found by the other two, so a layout and its code must use the same spelling.
   */
  public static final int btnConfirm;

  public static final int btnRecord;

  /**
   * This one differs from btn_confirm only by a capital C; see btnConfirm.
   */
  public static final int btn_Confirm;

  public static final int btn_cancel;

  public static final int btn_confirm;

  public static final int btn_debug_view;

  public static final int btn_delivered;

  public static final int btn_end;

  public static final int btn_first;

  public static final int btn_handover;

  public static final int btn_init;

  public static final int btn_login;

  public static final int btn_manual_input;

  public static final int btn_negative;

  public static final int btn_next;

  public static final int btn_on_hold;

  public static final int btn_on_rewrite;

  public static final int btn_open;

  public static final int btn_positive;

  public static final int btn_reopen;

  public static final int btn_route;

  public static final int btn_scan;

  public static final int btn_second;

  public static final int btn_select_time;

  public static final int btn_start_scan;

  public static final int btn_submit;

  public static final int btn_target_group;

  public static final int btn_tip;

  public static final int btn_upload = 2131362032;

  public static final int buttonPanel = 2131362033;

  public static final int buyButton = 2131362034;

  public static final int buy_now = 2131362035;

  public static final int buy_with = 2131362036;

  public static final int buy_with_google = 2131362037;

  public static final int calendar_view;

  /**
   * camera1 and camera2 happen to be next to each other (2131362040 and 2131362041). That comes
   * from their name order, not from any rule that keeps them adjacent.
   */
  public static final int camera1 = 2131362040;

  public static final int camera2 = 2131362041;

  public static final int cameraScanView;

  public static final int cameraXScanView = 2131362044;

  public static final int camera_capture_button;

  public static final int camera_container = 2131362046;

  public static final int camera_view;

  public static final int camerax_camera_preview = 2131362049;

  public static final int cancel_action = 2131362050;

  public static final int cancel_button = 2131362051;

  public static final int card_view;

  public static final int cbExpandOrder;

  public static final int cbFlash;

  public static final int cbHeaderFilter;

  public static final int cbTagFilter;

  public static final int cbTripsFilter;

  public static final int cb_buyer_info;

  public static final int cb_date_picker_content;

  public static final int cb_flash;

  public static final int cb_not_remind;

  public static final int cb_select_all;

  public static final int cb_select_all_ship;

  public static final int cb_seller_info;

  public static final int cb_show_password;

  public static final int cb_time;

  public static final int cb_toggle_bottom_sheet;

  public static final int center = 2131362113;

  public static final int centerCrop = 2131362114;

  public static final int centerInside = 2131362115;

  public static final int chain = 2131362118;

  public static final int chains = 2131362119;

  public static final int changeNetStatus;

  /**
   * checkBox, checkBox2, check_box and checkbox (2131362129) are all separate names. The same
   * spelling has to be used in the layout and in the code.
   */
  public static final int checkBox;

  public static final int checkBox2;

  public static final int check_box;

  public static final int check_box_bottom_sheet;

  public static final int check_in_popup;

  /**
   * Lowercase "checkbox" sorts after the underscore names check_box and check_in_popup. Its shown
   * value is 2131362129.
   */
  public static final int checkbox = 2131362129;

  public static final int checked = 2131362130;

  public static final int checking = 2131362131;

  public static final int chip = 2131362133;

  /**
   * chip1 to chip3 are 2131362134 to 2131362136 only because their names sort next to each other.
   * Adding a name between them in sort order would move later values, so they should not be used
   * as a range.
   */
  public static final int chip1 = 2131362134;

  public static final int chip2 = 2131362135;

  public static final int chip3 = 2131362136;

  public static final int chip_group = 2131362137;

  public static final int chronometer = 2131362138;

  public static final int circle_center = 2131362140;

  public static final int civ_portrait;

  public static final int civ_ticket;

  public static final int civ_upload_photo;

  public static final int clAddressType;

  public static final int clChatMultiFunction;

  public static final int clChatSend;

  public static final int clPayChannel;

  public static final int clPaymentFailedAction;

  public static final int clTransactionInfo;

  public static final int cl_bank_card;

  public static final int cl_best_route;

  public static final int cl_bottom_sheet;

  public static final int cl_btn;

  public static final int cl_button;

  public static final int cl_buyer_info_more;

  public static final int cl_contactless;

  public static final int cl_container = 2131362181;

  public static final int cl_content;

  public static final int cl_delivery_next;

  public static final int cl_display_in_map;

  public static final int cl_download;

  public static final int cl_download_large;

  public static final int cl_drawer;

  public static final int cl_finish_payment;

  public static final int cl_geo;

  public static final int cl_group_order_count;

  public static final int cl_group_sku_count;

  public static final int cl_guide_ticket_support;

  public static final int cl_guideline;

  public static final int cl_image_picker = 2131362209;

  public static final int cl_item = 2131362211;

  public static final int cl_location_container;

  public static final int cl_navigate;

  public static final int cl_noti;

  public static final int cl_order_detail;

  public static final int cl_pending_payment;

  public static final int cl_pending_payment_more;

  public static final int cl_portrait = 2131362241;

  public static final int cl_quick_input;

  public static final int cl_receiver;

  public static final int cl_receiver_remark;

  public static final int cl_recipient_cpf;

  public static final int cl_recipient_name;

  public static final int cl_recipient_otp;

  public static final int cl_recipient_type;

  public static final int cl_reload;

  public static final int cl_scan;

  public static final int cl_scan_with_appbar_stick_top;

  public static final int cl_scroll;

  public static final int cl_seller_info_more;

  public static final int cl_sender_name;

  public static final int cl_sign_container;

  public static final int cl_task_status = 2131362284;

  public static final int cl_ticket_reply_msg;

  public static final int cl_tip_container;

  public static final int cl_title;

  public static final int cl_title_bar = 2131362290;

  public static final int cl_transferred_info;

  public static final int cl_unLoad_exception_hint;

  public static final int cl_without_bottom_sheet;

  public static final int classic = 2131362315;

  public static final int clear_text = 2131362316;

  public static final int clockwise = 2131362322;

  public static final int close_id = 2131362323;

  public static final int cloudy = 2131362324;

  public static final int cod_asf_amount;

  public static final int collapse = 2131362327;

  public static final int collapseActionView = 2131362328;

  public static final int collapsing_toolbar;

  public static final int column = 2131362330;

  public static final int column_reverse = 2131362331;

  public static final int commonGoBack = 2131362332;

  /**
   * commonTitle and common_title are two different names, just as commonGoBack has no underscore
   * form here.
   */
  public static final int commonTitle;

  public static final int common_title;

  public static final int compatible = 2131362342;

  public static final int compound_button;

  public static final int compound_button_station;

  public static final int compound_button_to;

  public static final int confirm_button = 2131362348;

  public static final int container;

  public static final int containerButton;

  public static final int containerCpfInfo;

  public static final int containerFilterHeader;

  public static final int containerFloatingFilter;

  public static final int containerHeaderFilter;

  public static final int containerNoUnboxing;

  public static final int containerNonPhoneScan;

  public static final int containerOTPInfo;

  public static final int containerPhoneScan;

  public static final int containerScanResult;

  public static final int containerTagFilterBody;

  public static final int containerTagFilterHeader;

  public static final int containerTitle;

  public static final int containerTripsFilterBody;

  public static final int containerTripsFilterHeader;

  public static final int containerUnboxChoice;

  public static final int container_amount;

  public static final int container_cod_info = 2131362373;

  public static final int container_completed;

  public static final int container_dimen;

  public static final int container_empty;

  public static final int container_fake_gps;

  public static final int container_go_pin_tip;

  public static final int container_group_scan_result;

  public static final int container_header;

  public static final int container_input;

  public static final int container_load_more_end;

  public static final int container_load_more_fail;

  public static final int container_load_more_loading;

  public static final int container_load_more_transparent_end;

  public static final int container_map;

  public static final int container_menu = 2131362393;

  public static final int container_month;

  public static final int container_multi_recipient;

  public static final int container_no_balance;

  public static final int container_no_ros_reason;

  public static final int container_order;

  public static final int container_parcel_size;

  public static final int container_phone;

  public static final int container_photo;

  public static final int container_photo_reception_area;

  public static final int container_pick_loop;

  public static final int container_picked_up;

  public static final int container_recipient;

  public static final int container_remark;

  public static final int container_reply;

  public static final int container_result;

  public static final int container_status_loop;

  public static final int container_success_order;

  public static final int container_to_recipient;

  public static final int container_today;

  public static final int content;

  public static final int contentPanel = 2131362438;

  public static final int content_container;

  public static final int contiguous = 2131362441;

  public static final int coordinator;

  public static final int coordinator_layout;

  public static final int coordinator_layout_bottom_sheet;

  public static final int copy_btn = 2131362446;

  public static final int cos = 2131362447;

  public static final int counterclockwise = 2131362450;

  public static final int cpv_progress;

  public static final int custom = 2131362468;

  public static final int customPanel = 2131362469;

  public static final int custom_camera = 2131362470;

  public static final int custom_picker = 2131362471;

  public static final int custom_progress_bar;

  public static final int custom_reason_num_edit_text;

  public static final int cut = 2131362474;

  /**
   * "cv" and "cv_code" are unrelated names. The short one has the shown value 2131362475.
   */
  public static final int cv = 2131362475;

  public static final int cv_code;

  public static final int dark = 2131362485;

  public static final int dash_divider;

  public static final int dash_divider2;

  public static final int dash_line;

  public static final int date_container;

  public static final int date_picker_actions = 2131362495;

  public static final int date_picker_recycler_view;

  public static final int date_wv;

  public static final int daylight = 2131362499;

  public static final int decelerate = 2131362500;

  public static final int decelerateAndComplete = 2131362501;

  public static final int decor_content_parent = 2131362502;

  public static final int defaultStatus = 2131362503;

  public static final int default_activity_button = 2131362504;

  public static final int default_mode = 2131362505;

  public static final int deltaRelative = 2131362520;

  public static final int density;

  public static final int density_guide_container;

  public static final int design_bottom_sheet = 2131362524;

  public static final int design_menu_item_action_area = 2131362525;

  public static final int design_menu_item_action_area_stub = 2131362526;

  public static final int design_menu_item_text = 2131362527;

  public static final int design_navigation_view = 2131362528;

  public static final int detail;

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
   * divider and divider1 to divider5 are separate names. The digits are part of the name and do
   * not index anything.
   */
  public static final int divider;

  public static final int divider1;

  public static final int divider2;

  public static final int divider3;

  public static final int divider4;

  public static final int divider5;

  public static final int dividerFailedAction;

  public static final int dividerFilterHeader;

  public static final int dividerGeneral;

  public static final int dividerOrderCount;

  public static final int dividerTripsFilterHeader;

  public static final int divider_address;

  public static final int divider_button;

  public static final int divider_buyer;

  public static final int divider_checkbox;

  public static final int divider_cod_amount;

  public static final int divider_error;

  public static final int divider_forgot;

  public static final int divider_inner_gps;

  public static final int divider_input;

  public static final int divider_instruction;

  public static final int divider_line;

  public static final int divider_line_bottom;

  public static final int divider_name;

  public static final int divider_normal = 2131362585;

  public static final int divider_order_id;

  public static final int divider_order_sn;

  public static final int divider_remark;

  public static final int divider_result_header;

  public static final int divider_seller;

  public static final int divider_ship;

  public static final int divider_title;

  public static final int divider_title_top;

  public static final int divider_under_confirm;

  public static final int divider_view;

  public static final int dng = 2131362620;

  public static final int document_type_container;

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

  public static final int drawer_layout;

  public static final int dropdown_menu = 2131362645;

  public static final int easeIn = 2131362649;

  public static final int easeInOut = 2131362650;

  public static final int easeOut = 2131362651;

  public static final int easy_tab;

  public static final int edit_line;

  public static final int edit_mode = 2131362655;

  public static final int edit_query = 2131362656;

  public static final int edit_text1;

  public static final int edit_text2;

  public static final int elastic = 2131362661;

  /**
   * end (2131362665), endToStart (2131362666) and end_padder (2131362668) sort with capitals
   * before the underscore. That is why endToStart comes before end_padder.
   */
  public static final int end = 2131362665;

  public static final int endToStart = 2131362666;

  public static final int end_padder = 2131362668;

  public static final int enqueueFirst;

  public static final int enqueueJobToLast;

  public static final int env_description;

  public static final int et;

  public static final int etChat;

  public static final int etDocumentNumber;

  public static final int etExternalInput;

  public static final int et_add_remark;

  public static final int et_content;

  public static final int et_cpf_info_desc;

  public static final int et_fake_latitude;

  public static final int et_fake_longitude;

  public static final int et_fte;

  public static final int et_height;

  public static final int et_height_unit;

  public static final int et_input;

  public static final int et_input_code;

  public static final int et_issue_type;

  public static final int et_length;

  public static final int et_length_unit;

  public static final int et_name;

  public static final int et_new_edit;

  public static final int et_number;

  public static final int et_otp_info_desc;

  public static final int et_password;

  public static final int et_remark;

  public static final int et_reply;

  public static final int et_search_input;

  public static final int et_sender_name;

  public static final int et_weight;

  public static final int et_width;

  public static final int et_width_unit;

  public static final int exoPlayerView;

  /**
   * From here the exo_ values run in name order. exo_ad_overlay is 2131362731 and exo_artwork is
   * 2131362732, with gaps wherever a name has no number shown.
   */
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

  public static final int exo_duration;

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

  public static final int exo_pause;

  public static final int exo_play;

  public static final int exo_play_pause = 2131362760;

  public static final int exo_playback_speed = 2131362761;

  public static final int exo_position;

  public static final int exo_prev = 2131362763;

  public static final int exo_progress;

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

  /**
   * expand (2131362780) and expand_activities_button (2131362781) are next to each other because
   * the shorter name sorts first.
   */
  public static final int expand = 2131362780;

  public static final int expand_activities_button = 2131362781;

  public static final int expanded_menu = 2131362783;

  /**
   * This is the last field and has the highest value shown, 2131362784, which fits the rule that
   * values rise with name order.
   */
  public static final int exposureCorrection = 2131362784;
}

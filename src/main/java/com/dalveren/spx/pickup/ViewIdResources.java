/*
 * Republishes R.id resource ids as public static final int fields of the same names, so code can
 * write ViewIdResources.name where it would otherwise write R.id.name. Each field is set from the
 * R.id field of the same spelling. R is named without an import, so it is the R class of
 * com.dalveren.spx.pickup. The class has no methods and no other state. Every initializer reads
 * only R.id and never another field of this class, so the order of the declarations has no effect
 * on any value.
 */
package com.dalveren.spx.pickup;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would carry nothing because every member is static.
 */
public final class ViewIdResources {

  /**
   * All and all, declared further down, are different Java identifiers that read different R.id
   * entries, because both Java names and Android resource names are case-sensitive. Choosing the
   * wrong case still compiles, yet it points at another resource. Renaming one to the other's
   * spelling declares the same field twice, and the class no longer compiles.
   */
  public static final int All = R.id.All;

  /**
   * When R.id.BaseQuickAdapter_databinding_support is a constant variable, this field is one as
   * well, and javac copies its number into every class that reads it. Those readers must then be
   * recompiled whenever R is regenerated, or they keep the old number. The same holds for every
   * field below.
   */
  public static final int BaseQuickAdapter_databinding_support = R.id.BaseQuickAdapter_databinding_support;

  /**
   * When the R.id field it reads is not a constant variable, the value is copied once, at the
   * first access that initializes this class. Being final, it does not follow later changes.
   */
  public static final int BaseQuickAdapter_dragging_support = R.id.BaseQuickAdapter_dragging_support;

  public static final int BaseQuickAdapter_swiping_support = R.id.BaseQuickAdapter_swiping_support;

  public static final int BaseQuickAdapter_viewholder_support = R.id.BaseQuickAdapter_viewholder_support;

  /**
   * Down has no lowercase twin in this class. Up, Left and Right each pair with up, left and right
   * further down, and each member of a pair is its own id, for the case-sensitivity reason given
   * at All.
   */
  public static final int Down = R.id.Down;

  public static final int Left = R.id.Left;

  /**
   * None and none, further down, are separate entries: findViewById(None) finds only a view whose
   * layout declared the capitalised name.
   */
  public static final int None = R.id.None;

  public static final int Right = R.id.Right;

  public static final int SelfBegin = R.id.SelfBegin;

  public static final int SelfCenter = R.id.SelfCenter;

  public static final int SelfEnd = R.id.SelfEnd;

  public static final int TargetCenter = R.id.TargetCenter;

  public static final int Up = R.id.Up;

  public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;

  /**
   * The accessibility_custom_action_ series covers 0 through 31, which is 32 fields. The fields
   * sort as text, so 10 to 19 follow 1, and 2 follows 19. Code that picks one by a computed index
   * has to map the number to the field itself, because Java looks up a static field by a computed
   * name only through reflection.
   */
  public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;

  public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;

  public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;

  public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;

  public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;

  public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;

  public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;

  public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;

  public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;

  public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;

  public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;

  public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;

  public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;

  public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;

  public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;

  public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;

  public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;

  public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;

  public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;

  public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;

  public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;

  public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;

  public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;

  public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;

  public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;

  public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;

  public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;

  public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;

  public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;

  public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;

  public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;

  public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;

  /**
   * The lowercase run starts here and goes on in text order down to zxingview. The uppercase names
   * are split between the top of the class and its end, so a search for a name has to cover the
   * whole class.
   */
  public static final int account_container = R.id.account_container;

  public static final int account_search_title = R.id.account_search_title;

  public static final int action0 = R.id.action0;

  public static final int action_bar = R.id.action_bar;

  public static final int action_bar_activity_content = R.id.action_bar_activity_content;

  public static final int action_bar_container = R.id.action_bar_container;

  public static final int action_bar_root = R.id.action_bar_root;

  public static final int action_bar_spinner = R.id.action_bar_spinner;

  public static final int action_bar_subtitle = R.id.action_bar_subtitle;

  public static final int action_bar_title = R.id.action_bar_title;

  public static final int action_container = R.id.action_container;

  public static final int action_context_bar = R.id.action_context_bar;

  public static final int action_divider = R.id.action_divider;

  public static final int action_image = R.id.action_image;

  public static final int action_menu_divider = R.id.action_menu_divider;

  public static final int action_menu_presenter = R.id.action_menu_presenter;

  public static final int action_mode_bar = R.id.action_mode_bar;

  public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;

  public static final int action_mode_close_button = R.id.action_mode_close_button;

  public static final int action_text = R.id.action_text;

  public static final int actions = R.id.actions;

  public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;

  public static final int activity_container = R.id.activity_container;

  public static final int add = R.id.add;

  public static final int address_input = R.id.address_input;

  public static final int adjust_height = R.id.adjust_height;

  public static final int adjust_width = R.id.adjust_width;

  public static final int alertTitle = R.id.alertTitle;

  public static final int aligned = R.id.aligned;

  public static final int all = R.id.all;

  public static final int allocation_switch = R.id.allocation_switch;

  public static final int always = R.id.always;

  public static final int amu_text = R.id.amu_text;

  public static final int android_pay = R.id.android_pay;

  public static final int android_pay_dark = R.id.android_pay_dark;

  public static final int android_pay_light = R.id.android_pay_light;

  public static final int android_pay_light_with_border = R.id.android_pay_light_with_border;

  public static final int animateToEnd = R.id.animateToEnd;

  public static final int animateToStart = R.id.animateToStart;

  public static final int app_bar = R.id.app_bar;

  public static final int app_bar_layout = R.id.app_bar_layout;

  public static final int arc = R.id.arc;

  public static final int asConfigured = R.id.asConfigured;

  public static final int async = R.id.async;

  public static final int auto = R.id.auto;

  public static final int autoComplete = R.id.autoComplete;

  public static final int autoCompleteToEnd = R.id.autoCompleteToEnd;

  public static final int autoCompleteToStart = R.id.autoCompleteToStart;

  public static final int autoFocus = R.id.autoFocus;

  public static final int auto_mode = R.id.auto_mode;

  public static final int back = R.id.back;

  public static final int background = R.id.background;

  public static final int barrier = R.id.barrier;

  public static final int barrier_bottom = R.id.barrier_bottom;

  public static final int barrier_chat_bottom = R.id.barrier_chat_bottom;

  public static final int barrier_chat_top = R.id.barrier_chat_top;

  public static final int barrier_order = R.id.barrier_order;

  public static final int barrier_seller = R.id.barrier_seller;

  public static final int barrier_shop = R.id.barrier_shop;

  public static final int barrier_tag_bottom = R.id.barrier_tag_bottom;

  public static final int barrier_task = R.id.barrier_task;

  public static final int baseline = R.id.baseline;

  public static final int beginning = R.id.beginning;

  public static final int bg_bank_logo = R.id.bg_bank_logo;

  public static final int bg_bank_logo_small = R.id.bg_bank_logo_small;

  public static final int bg_date = R.id.bg_date;

  public static final int bg_drop_down = R.id.bg_drop_down;

  public static final int bg_input1 = R.id.bg_input1;

  public static final int bg_input2 = R.id.bg_input2;

  public static final int bg_item = R.id.bg_item;

  public static final int bg_order_count = R.id.bg_order_count;

  public static final int bg_order_status = R.id.bg_order_status;

  public static final int bg_parcel_weight = R.id.bg_parcel_weight;

  public static final int bg_status = R.id.bg_status;

  public static final int bg_tab_item = R.id.bg_tab_item;

  public static final int bgTagFilter = R.id.bgTagFilter;

  public static final int bgTripsFilter = R.id.bgTripsFilter;

  public static final int bgaqrcode_camera_preview = R.id.bgaqrcode_camera_preview;

  public static final int blocking = R.id.blocking;

  public static final int book_now = R.id.book_now;

  public static final int both_month_week_view = R.id.both_month_week_view;

  public static final int bottom = R.id.bottom;

  public static final int bottom_divider = R.id.bottom_divider;

  public static final int bounce = R.id.bounce;

  /**
   * btnConfirm, btn_Confirm and btn_confirm are three separate fields read from three separate
   * R.id entries. A view declared with one spelling is reachable only through that same field, so
   * matching a caller to a layout means matching the exact spelling.
   */
  public static final int btnConfirm = R.id.btnConfirm;

  public static final int btnRecord = R.id.btnRecord;

  public static final int btn_Confirm = R.id.btn_Confirm;

  /**
   * btn_cancel, cancel_button and cancel_action are three more distinct ids, as are btn_confirm,
   * confirm_button and container_confirm_button. Which one a caller needs depends on the spelling
   * in the layout it inflates, not on the meaning the names suggest.
   */
  public static final int btn_cancel = R.id.btn_cancel;

  public static final int btn_confirm = R.id.btn_confirm;

  public static final int btn_debug_view = R.id.btn_debug_view;

  public static final int btn_delivered = R.id.btn_delivered;

  public static final int btn_end = R.id.btn_end;

  public static final int btn_first = R.id.btn_first;

  public static final int btn_handover = R.id.btn_handover;

  public static final int btn_init = R.id.btn_init;

  public static final int btn_login = R.id.btn_login;

  public static final int btn_manual_input = R.id.btn_manual_input;

  public static final int btn_navigate = R.id.btn_navigate;

  public static final int btn_negative = R.id.btn_negative;

  public static final int btn_next = R.id.btn_next;

  public static final int btn_on_hold = R.id.btn_on_hold;

  public static final int btn_on_rewrite = R.id.btn_on_rewrite;

  public static final int btn_open = R.id.btn_open;

  public static final int btn_positive = R.id.btn_positive;

  public static final int btn_reopen = R.id.btn_reopen;

  public static final int btn_return_list = R.id.btn_return_list;

  public static final int btn_route = R.id.btn_route;

  public static final int btn_scan = R.id.btn_scan;

  public static final int btn_second = R.id.btn_second;

  public static final int btn_select_time = R.id.btn_select_time;

  public static final int btn_start_scan = R.id.btn_start_scan;

  public static final int btn_submit = R.id.btn_submit;

  public static final int btn_target_group = R.id.btn_target_group;

  public static final int btn_tip = R.id.btn_tip;

  public static final int btn_upload = R.id.btn_upload;

  public static final int buttonPanel = R.id.buttonPanel;

  public static final int buyButton = R.id.buyButton;

  public static final int buy_now = R.id.buy_now;

  public static final int buy_with = R.id.buy_with;

  public static final int buy_with_google = R.id.buy_with_google;

  public static final int calendar_view = R.id.calendar_view;

  public static final int camera1 = R.id.camera1;

  public static final int camera2 = R.id.camera2;

  public static final int cameraScanView = R.id.cameraScanView;

  public static final int cameraXScanView = R.id.cameraXScanView;

  public static final int camera_capture_button = R.id.camera_capture_button;

  public static final int camera_container = R.id.camera_container;

  public static final int camera_view = R.id.camera_view;

  public static final int camerax_camera_preview = R.id.camerax_camera_preview;

  public static final int cancel_action = R.id.cancel_action;

  public static final int cancel_button = R.id.cancel_button;

  public static final int card_view = R.id.card_view;

  /**
   * cbFlash, declared just below, and cb_flash are distinct entries, and so are cbSelectAll and
   * cb_select_all. The camel-case and underscore spellings are never aliases of each other.
   */
  public static final int cbExpandOrder = R.id.cbExpandOrder;

  public static final int cbFlash = R.id.cbFlash;

  public static final int cbHeaderFilter = R.id.cbHeaderFilter;

  public static final int cbNewTag = R.id.cbNewTag;

  public static final int cbSelectAll = R.id.cbSelectAll;

  public static final int cbTagFilter = R.id.cbTagFilter;

  public static final int cbTripsFilter = R.id.cbTripsFilter;

  public static final int cb_asf_amount_value = R.id.cb_asf_amount_value;

  public static final int cb_buyer_info = R.id.cb_buyer_info;

  public static final int cb_date = R.id.cb_date;

  public static final int cb_date_picker_content = R.id.cb_date_picker_content;

  public static final int cb_flash = R.id.cb_flash;

  public static final int cb_not_remind = R.id.cb_not_remind;

  public static final int cb_pickup_disabled = R.id.cb_pickup_disabled;

  public static final int cb_pickup_first_end_tab = R.id.cb_pickup_first_end_tab;

  public static final int cb_pickup_no_order = R.id.cb_pickup_no_order;

  public static final int cb_select_all = R.id.cb_select_all;

  public static final int cb_select_all_ship = R.id.cb_select_all_ship;

  public static final int cb_seller_info = R.id.cb_seller_info;

  public static final int cb_show_password = R.id.cb_show_password;

  public static final int cb_status = R.id.cb_status;

  public static final int cb_time = R.id.cb_time;

  public static final int cb_toggle_bottom_sheet = R.id.cb_toggle_bottom_sheet;

  public static final int center = R.id.center;

  public static final int centerCrop = R.id.centerCrop;

  public static final int centerInside = R.id.centerInside;

  public static final int chain = R.id.chain;

  public static final int chains = R.id.chains;

  public static final int changeNetStatus = R.id.changeNetStatus;

  /**
   * checkBox, checkBox2, check_box and checkbox are four different ids. A lookup with one spelling
   * returns null for a view declared with another.
   */
  public static final int checkBox = R.id.checkBox;

  public static final int checkBox2 = R.id.checkBox2;

  public static final int check_box = R.id.check_box;

  public static final int check_box_bottom_sheet = R.id.check_box_bottom_sheet;

  public static final int check_in_popup = R.id.check_in_popup;

  public static final int checkbox = R.id.checkbox;

  public static final int checked = R.id.checked;

  public static final int checking = R.id.checking;

  public static final int chip = R.id.chip;

  public static final int chip1 = R.id.chip1;

  public static final int chip2 = R.id.chip2;

  public static final int chip3 = R.id.chip3;

  public static final int chip_group = R.id.chip_group;

  public static final int chronometer = R.id.chronometer;

  public static final int circle_center = R.id.circle_center;

  public static final int civ_portrait = R.id.civ_portrait;

  public static final int civ_ticket = R.id.civ_ticket;

  public static final int civ_upload_photo = R.id.civ_upload_photo;

  public static final int clAddressType = R.id.clAddressType;

  public static final int clChatMultiFunction = R.id.clChatMultiFunction;

  public static final int clChatSend = R.id.clChatSend;

  public static final int clPayChannel = R.id.clPayChannel;

  public static final int clPaymentFailedAction = R.id.clPaymentFailedAction;

  public static final int clTransactionInfo = R.id.clTransactionInfo;

  public static final int cl_abnormal_task_order_count = R.id.cl_abnormal_task_order_count;

  public static final int cl_asf_amount_info = R.id.cl_asf_amount_info;

  public static final int cl_bank_card = R.id.cl_bank_card;

  public static final int cl_best_route = R.id.cl_best_route;

  public static final int cl_bottom_sheet = R.id.cl_bottom_sheet;

  public static final int cl_btn = R.id.cl_btn;

  public static final int cl_button = R.id.cl_button;

  public static final int cl_buyer_info_more = R.id.cl_buyer_info_more;

  public static final int cl_contactless = R.id.cl_contactless;

  public static final int cl_container = R.id.cl_container;

  public static final int cl_content = R.id.cl_content;

  public static final int cl_delivery_next = R.id.cl_delivery_next;

  public static final int cl_display_in_map = R.id.cl_display_in_map;

  public static final int cl_download = R.id.cl_download;

  public static final int cl_download_large = R.id.cl_download_large;

  public static final int cl_drawer = R.id.cl_drawer;

  public static final int cl_ended_task_type = R.id.cl_ended_task_type;

  public static final int cl_finish_payment = R.id.cl_finish_payment;

  public static final int cl_geo = R.id.cl_geo;

  public static final int cl_group_order_count = R.id.cl_group_order_count;

  public static final int cl_group_sku_count = R.id.cl_group_sku_count;

  public static final int cl_guide_ticket_support = R.id.cl_guide_ticket_support;

  public static final int cl_guideline = R.id.cl_guideline;

  public static final int cl_hint = R.id.cl_hint;

  public static final int cl_id_address = R.id.cl_id_address;

  public static final int cl_image_picker = R.id.cl_image_picker;

  public static final int cl_item = R.id.cl_item;

  public static final int cl_location_container = R.id.cl_location_container;

  public static final int cl_navigate = R.id.cl_navigate;

  public static final int cl_no_network_hint = R.id.cl_no_network_hint;

  public static final int cl_noti = R.id.cl_noti;

  public static final int cl_onhold_bottom = R.id.cl_onhold_bottom;

  public static final int cl_order_detail = R.id.cl_order_detail;

  public static final int cl_pending_payment = R.id.cl_pending_payment;

  public static final int cl_pending_payment_more = R.id.cl_pending_payment_more;

  public static final int cl_portrait = R.id.cl_portrait;

  public static final int cl_quick_input = R.id.cl_quick_input;

  public static final int cl_receiver = R.id.cl_receiver;

  public static final int cl_receiver_remark = R.id.cl_receiver_remark;

  public static final int cl_recipient_cpf = R.id.cl_recipient_cpf;

  public static final int cl_recipient_name = R.id.cl_recipient_name;

  public static final int cl_recipient_otp = R.id.cl_recipient_otp;

  public static final int cl_recipient_type = R.id.cl_recipient_type;

  public static final int cl_reload = R.id.cl_reload;

  public static final int cl_scan = R.id.cl_scan;

  public static final int cl_scan_with_appbar_stick_top = R.id.cl_scan_with_appbar_stick_top;

  public static final int cl_scroll = R.id.cl_scroll;

  public static final int cl_select_task = R.id.cl_select_task;

  public static final int cl_seller_info_more = R.id.cl_seller_info_more;

  public static final int cl_sender_name = R.id.cl_sender_name;

  public static final int cl_sign_container = R.id.cl_sign_container;

  public static final int cl_sign_first_expand = R.id.cl_sign_first_expand;

  public static final int cl_sign_second_expand = R.id.cl_sign_second_expand;

  public static final int cl_sign_view = R.id.cl_sign_view;

  public static final int cl_signatory = R.id.cl_signatory;

  public static final int cl_signature_first = R.id.cl_signature_first;

  public static final int cl_signature_second = R.id.cl_signature_second;

  public static final int cl_task_status = R.id.cl_task_status;

  public static final int cl_ticket_reply_msg = R.id.cl_ticket_reply_msg;

  public static final int cl_tip_container = R.id.cl_tip_container;

  public static final int cl_title = R.id.cl_title;

  public static final int cl_title_bar = R.id.cl_title_bar;

  public static final int cl_transferred_info = R.id.cl_transferred_info;

  public static final int cl_unLoad_exception_hint = R.id.cl_unLoad_exception_hint;

  public static final int cl_view_all = R.id.cl_view_all;

  public static final int cl_without_bottom_sheet = R.id.cl_without_bottom_sheet;

  public static final int classic = R.id.classic;

  public static final int clear_text = R.id.clear_text;

  public static final int clockwise = R.id.clockwise;

  public static final int close_id = R.id.close_id;

  public static final int cloudy = R.id.cloudy;

  public static final int cod_asf_amount = R.id.cod_asf_amount;

  public static final int collapse = R.id.collapse;

  public static final int collapseActionView = R.id.collapseActionView;

  public static final int collapsing_toolbar = R.id.collapsing_toolbar;

  public static final int column = R.id.column;

  public static final int column_reverse = R.id.column_reverse;

  public static final int commonGoBack = R.id.commonGoBack;

  /**
   * commonTitle and common_title are two entries, and each reaches only the view declared with its
   * own spelling.
   */
  public static final int commonTitle = R.id.commonTitle;

  public static final int common_title = R.id.common_title;

  public static final int compatible = R.id.compatible;

  public static final int compound_button = R.id.compound_button;

  public static final int compound_button_station = R.id.compound_button_station;

  public static final int compound_button_to = R.id.compound_button_to;

  public static final int confirm_button = R.id.confirm_button;

  /**
   * container, content_container, fragment_container, list_container and camera_container each
   * name their own entry. cameraContainer at the end of the class is yet another one, distinct
   * from camera_container.
   */
  public static final int container = R.id.container;

  public static final int containerButton = R.id.containerButton;

  public static final int containerCpfInfo = R.id.containerCpfInfo;

  public static final int containerFilterHeader = R.id.containerFilterHeader;

  public static final int containerFloatingFilter = R.id.containerFloatingFilter;

  public static final int containerGeneral = R.id.containerGeneral;

  public static final int containerHeaderFilter = R.id.containerHeaderFilter;

  public static final int containerNoUnboxing = R.id.containerNoUnboxing;

  public static final int containerNonPhoneScan = R.id.containerNonPhoneScan;

  public static final int containerOTPInfo = R.id.containerOTPInfo;

  public static final int containerPhoneScan = R.id.containerPhoneScan;

  public static final int containerPickupTaskDetail = R.id.containerPickupTaskDetail;

  public static final int containerScanResult = R.id.containerScanResult;

  public static final int containerTagFilterBody = R.id.containerTagFilterBody;

  public static final int containerTagFilterHeader = R.id.containerTagFilterHeader;

  public static final int containerTitle = R.id.containerTitle;

  public static final int containerTripsFilterBody = R.id.containerTripsFilterBody;

  public static final int containerTripsFilterHeader = R.id.containerTripsFilterHeader;

  public static final int containerUnboxChoice = R.id.containerUnboxChoice;

  public static final int container_amount = R.id.container_amount;

  public static final int container_cod_info = R.id.container_cod_info;

  public static final int container_collection = R.id.container_collection;

  public static final int container_completed = R.id.container_completed;

  public static final int container_confirm_button = R.id.container_confirm_button;

  public static final int container_dimen = R.id.container_dimen;

  public static final int container_empty = R.id.container_empty;

  public static final int container_fake_gps = R.id.container_fake_gps;

  public static final int container_go_pin_tip = R.id.container_go_pin_tip;

  public static final int container_group_scan_result = R.id.container_group_scan_result;

  public static final int container_handover_detail = R.id.container_handover_detail;

  public static final int container_header = R.id.container_header;

  public static final int container_input = R.id.container_input;

  public static final int container_load_more_end = R.id.container_load_more_end;

  public static final int container_load_more_fail = R.id.container_load_more_fail;

  public static final int container_load_more_loading = R.id.container_load_more_loading;

  public static final int container_load_more_transparent_end = R.id.container_load_more_transparent_end;

  public static final int container_map = R.id.container_map;

  public static final int container_menu = R.id.container_menu;

  public static final int container_month = R.id.container_month;

  public static final int container_multi_recipient = R.id.container_multi_recipient;

  public static final int container_multiple_shop = R.id.container_multiple_shop;

  public static final int container_no_balance = R.id.container_no_balance;

  public static final int container_no_ros_reason = R.id.container_no_ros_reason;

  public static final int container_ongoing = R.id.container_ongoing;

  public static final int container_order = R.id.container_order;

  public static final int container_parcel_size = R.id.container_parcel_size;

  public static final int container_parcel_weight = R.id.container_parcel_weight;

  public static final int container_phone = R.id.container_phone;

  public static final int container_photo = R.id.container_photo;

  public static final int container_photo_reception_area = R.id.container_photo_reception_area;

  public static final int container_pick_loop = R.id.container_pick_loop;

  public static final int container_picked_up = R.id.container_picked_up;

  public static final int container_pickup_detail = R.id.container_pickup_detail;

  public static final int container_recipient = R.id.container_recipient;

  public static final int container_remark = R.id.container_remark;

  public static final int container_reply = R.id.container_reply;

  public static final int container_result = R.id.container_result;

  public static final int container_scan_count_info = R.id.container_scan_count_info;

  public static final int container_shop_without_shop_status = R.id.container_shop_without_shop_status;

  public static final int container_signature_first = R.id.container_signature_first;

  public static final int container_signature_second = R.id.container_signature_second;

  public static final int container_status_loop = R.id.container_status_loop;

  public static final int container_success_order = R.id.container_success_order;

  public static final int container_task_header = R.id.container_task_header;

  public static final int container_to_recipient = R.id.container_to_recipient;

  public static final int container_today = R.id.container_today;

  public static final int container_top = R.id.container_top;

  /**
   * content here is an app R.id entry, so its value is not android.R.id.content, the framework's
   * content frame. Passing this field where that one is expected looks up a different id.
   */
  public static final int content = R.id.content;

  public static final int contentPanel = R.id.contentPanel;

  public static final int content_container = R.id.content_container;

  public static final int contiguous = R.id.contiguous;

  public static final int coordinator = R.id.coordinator;

  public static final int coordinator_layout = R.id.coordinator_layout;

  public static final int coordinator_layout_bottom_sheet = R.id.coordinator_layout_bottom_sheet;

  public static final int copy_btn = R.id.copy_btn;

  public static final int cos = R.id.cos;

  public static final int count_bottom_barrier = R.id.count_bottom_barrier;

  public static final int counterclockwise = R.id.counterclockwise;

  public static final int cpv_progress = R.id.cpv_progress;

  public static final int csl_handover_detail = R.id.csl_handover_detail;

  public static final int csl_pickup_task_time_info = R.id.csl_pickup_task_time_info;

  public static final int ct_badge = R.id.ct_badge;

  public static final int ct_icon = R.id.ct_icon;

  public static final int custom = R.id.custom;

  public static final int customPanel = R.id.customPanel;

  public static final int custom_camera = R.id.custom_camera;

  public static final int custom_picker = R.id.custom_picker;

  public static final int custom_progress_bar = R.id.custom_progress_bar;

  public static final int custom_reason_num_edit_text = R.id.custom_reason_num_edit_text;

  public static final int cut = R.id.cut;

  public static final int cv = R.id.cv;

  public static final int cv_code = R.id.cv_code;

  public static final int dark = R.id.dark;

  public static final int dash_divider = R.id.dash_divider;

  public static final int dash_divider2 = R.id.dash_divider2;

  public static final int dash_line = R.id.dash_line;

  public static final int date_container = R.id.date_container;

  public static final int date_picker_actions = R.id.date_picker_actions;

  public static final int date_picker_recycler_view = R.id.date_picker_recycler_view;

  public static final int date_wv = R.id.date_wv;

  public static final int daylight = R.id.daylight;

  public static final int decelerate = R.id.decelerate;

  /**
   * accelerate sits after decelerate rather than among the a-names. Moving it changes nothing,
   * because no initializer in the class depends on the position of another.
   */
  public static final int accelerate = R.id.accelerate;

  public static final int decelerateAndComplete = R.id.decelerateAndComplete;

  public static final int decor_content_parent = R.id.decor_content_parent;

  public static final int defaultStatus = R.id.defaultStatus;

  public static final int default_activity_button = R.id.default_activity_button;

  public static final int default_mode = R.id.default_mode;

  public static final int deltaRelative = R.id.deltaRelative;

  public static final int density = R.id.density;

  public static final int density_guide_container = R.id.density_guide_container;

  public static final int design_bottom_sheet = R.id.design_bottom_sheet;

  public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;

  public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

  public static final int design_menu_item_text = R.id.design_menu_item_text;

  public static final int design_navigation_view = R.id.design_navigation_view;

  public static final int detail = R.id.detail;

  public static final int detail_id = R.id.detail_id;

  public static final int deviceDefault = R.id.deviceDefault;

  public static final int dialog_button = R.id.dialog_button;

  public static final int dimensions = R.id.dimensions;

  public static final int direct = R.id.direct;

  public static final int disableHome = R.id.disableHome;

  public static final int disabled = R.id.disabled;

  public static final int disjoint = R.id.disjoint;

  public static final int dismiss_btn = R.id.dismiss_btn;

  public static final int divider = R.id.divider;

  public static final int divider0 = R.id.divider0;

  public static final int divider1 = R.id.divider1;

  public static final int divider2 = R.id.divider2;

  public static final int divider3 = R.id.divider3;

  public static final int divider4 = R.id.divider4;

  public static final int divider5 = R.id.divider5;

  public static final int dividerFailedAction = R.id.dividerFailedAction;

  public static final int dividerFilterHeader = R.id.dividerFilterHeader;

  public static final int dividerGeneral = R.id.dividerGeneral;

  public static final int dividerOrderCount = R.id.dividerOrderCount;

  public static final int dividerScanProgress = R.id.dividerScanProgress;

  public static final int dividerTitle = R.id.dividerTitle;

  public static final int dividerTripsFilterHeader = R.id.dividerTripsFilterHeader;

  public static final int divider_address = R.id.divider_address;

  public static final int divider_asf = R.id.divider_asf;

  public static final int divider_bottom = R.id.divider_bottom;

  public static final int divider_button = R.id.divider_button;

  public static final int divider_buyer = R.id.divider_buyer;

  public static final int divider_checkbox = R.id.divider_checkbox;

  public static final int divider_cod_amount = R.id.divider_cod_amount;

  public static final int divider_drop_down = R.id.divider_drop_down;

  public static final int divider_error = R.id.divider_error;

  public static final int divider_forgot = R.id.divider_forgot;

  public static final int divider_header = R.id.divider_header;

  public static final int divider_inner_gps = R.id.divider_inner_gps;

  public static final int divider_input = R.id.divider_input;

  public static final int divider_instruction = R.id.divider_instruction;

  public static final int divider_line = R.id.divider_line;

  public static final int divider_line_bottom = R.id.divider_line_bottom;

  public static final int divider_name = R.id.divider_name;

  public static final int divider_normal = R.id.divider_normal;

  public static final int divider_one = R.id.divider_one;

  public static final int divider_order = R.id.divider_order;

  public static final int divider_order_id = R.id.divider_order_id;

  public static final int divider_order_sn = R.id.divider_order_sn;

  public static final int divider_remark = R.id.divider_remark;

  public static final int divider_result_header = R.id.divider_result_header;

  public static final int divider_seller = R.id.divider_seller;

  public static final int divider_ship = R.id.divider_ship;

  public static final int divider_stop_bottom = R.id.divider_stop_bottom;

  public static final int divider_task = R.id.divider_task;

  public static final int divider_title = R.id.divider_title;

  public static final int divider_title_top = R.id.divider_title_top;

  public static final int divider_two = R.id.divider_two;

  public static final int divider_under_confirm = R.id.divider_under_confirm;

  public static final int divider_view = R.id.divider_view;

  public static final int dng = R.id.dng;

  public static final int document_type_container = R.id.document_type_container;

  public static final int donate_with = R.id.donate_with;

  public static final int donate_with_google = R.id.donate_with_google;

  public static final int double_text = R.id.double_text;

  public static final int double_text_without_title = R.id.double_text_without_title;

  public static final int dragDown = R.id.dragDown;

  public static final int dragEnd = R.id.dragEnd;

  public static final int dragLeft = R.id.dragLeft;

  public static final int dragRight = R.id.dragRight;

  public static final int dragStart = R.id.dragStart;

  public static final int dragUp = R.id.dragUp;

  public static final int draw3x3 = R.id.draw3x3;

  public static final int draw4x4 = R.id.draw4x4;

  public static final int drawPhi = R.id.drawPhi;

  public static final int drawer_layout = R.id.drawer_layout;

  public static final int dropdown_menu = R.id.dropdown_menu;

  public static final int easeIn = R.id.easeIn;

  public static final int easeInOut = R.id.easeInOut;

  public static final int easeOut = R.id.easeOut;

  public static final int easy_tab = R.id.easy_tab;

  public static final int edit_line = R.id.edit_line;

  public static final int edit_mode = R.id.edit_mode;

  public static final int edit_query = R.id.edit_query;

  public static final int edit_text1 = R.id.edit_text1;

  public static final int edit_text2 = R.id.edit_text2;

  public static final int elastic = R.id.elastic;

  /**
   * empty_view, first_empty_view, second_empty_view, layout_empty, container_empty, tv_empty and
   * iv_empty are seven separate ids. A view found through one of them is not found through the
   * others.
   */
  public static final int empty_view = R.id.empty_view;

  public static final int end = R.id.end;

  public static final int endToStart = R.id.endToStart;

  public static final int end_padder = R.id.end_padder;

  public static final int enqueueFirst = R.id.enqueueFirst;

  public static final int enqueueJobToLast = R.id.enqueueJobToLast;

  public static final int env_description = R.id.env_description;

  public static final int et = R.id.et;

  public static final int etChat = R.id.etChat;

  public static final int etDocumentNumber = R.id.etDocumentNumber;

  public static final int etExternalInput = R.id.etExternalInput;

  public static final int et_add_remark = R.id.et_add_remark;

  public static final int et_content = R.id.et_content;

  public static final int et_cpf_info_desc = R.id.et_cpf_info_desc;

  public static final int et_fake_latitude = R.id.et_fake_latitude;

  public static final int et_fake_longitude = R.id.et_fake_longitude;

  public static final int et_fte = R.id.et_fte;

  public static final int et_height = R.id.et_height;

  public static final int et_height_unit = R.id.et_height_unit;

  public static final int et_input = R.id.et_input;

  public static final int et_input_code = R.id.et_input_code;

  public static final int et_issue_type = R.id.et_issue_type;

  public static final int et_length = R.id.et_length;

  public static final int et_length_unit = R.id.et_length_unit;

  public static final int et_name = R.id.et_name;

  public static final int et_new_edit = R.id.et_new_edit;

  public static final int et_number = R.id.et_number;

  public static final int et_otp_info_desc = R.id.et_otp_info_desc;

  public static final int et_password = R.id.et_password;

  public static final int et_remark = R.id.et_remark;

  public static final int et_reply = R.id.et_reply;

  public static final int et_search_input = R.id.et_search_input;

  public static final int et_sender_name = R.id.et_sender_name;

  public static final int et_signatory = R.id.et_signatory;

  public static final int et_weight = R.id.et_weight;

  public static final int et_width = R.id.et_width;

  public static final int et_width_unit = R.id.et_width_unit;

  public static final int exoPlayerView = R.id.exoPlayerView;

  public static final int exo_ad_overlay = R.id.exo_ad_overlay;

  public static final int exo_artwork = R.id.exo_artwork;

  public static final int exo_audio_track = R.id.exo_audio_track;

  public static final int exo_basic_controls = R.id.exo_basic_controls;

  public static final int exo_bottom_bar = R.id.exo_bottom_bar;

  public static final int exo_buffering = R.id.exo_buffering;

  public static final int exo_center_controls = R.id.exo_center_controls;

  public static final int exo_check = R.id.exo_check;

  public static final int exo_content_frame = R.id.exo_content_frame;

  public static final int exo_controller = R.id.exo_controller;

  public static final int exo_controller_placeholder = R.id.exo_controller_placeholder;

  public static final int exo_controls_background = R.id.exo_controls_background;

  public static final int exo_duration = R.id.exo_duration;

  public static final int exo_error_message = R.id.exo_error_message;

  public static final int exo_extra_controls = R.id.exo_extra_controls;

  public static final int exo_extra_controls_scroll_view = R.id.exo_extra_controls_scroll_view;

  public static final int exo_ffwd = R.id.exo_ffwd;

  public static final int exo_ffwd_with_amount = R.id.exo_ffwd_with_amount;

  public static final int exo_fullscreen = R.id.exo_fullscreen;

  public static final int exo_icon = R.id.exo_icon;

  public static final int exo_main_text = R.id.exo_main_text;

  public static final int exo_minimal_controls = R.id.exo_minimal_controls;

  public static final int exo_minimal_fullscreen = R.id.exo_minimal_fullscreen;

  public static final int exo_next = R.id.exo_next;

  public static final int exo_overflow_hide = R.id.exo_overflow_hide;

  public static final int exo_overflow_show = R.id.exo_overflow_show;

  public static final int exo_overlay = R.id.exo_overlay;

  public static final int exo_pause = R.id.exo_pause;

  public static final int exo_play = R.id.exo_play;

  public static final int exo_play_pause = R.id.exo_play_pause;

  public static final int exo_playback_speed = R.id.exo_playback_speed;

  public static final int exo_position = R.id.exo_position;

  public static final int exo_prev = R.id.exo_prev;

  public static final int exo_progress = R.id.exo_progress;

  public static final int exo_progress_placeholder = R.id.exo_progress_placeholder;

  public static final int exo_repeat_toggle = R.id.exo_repeat_toggle;

  public static final int exo_rew = R.id.exo_rew;

  public static final int exo_rew_with_amount = R.id.exo_rew_with_amount;

  public static final int exo_settings = R.id.exo_settings;

  public static final int exo_settings_listview = R.id.exo_settings_listview;

  public static final int exo_shuffle = R.id.exo_shuffle;

  public static final int exo_shutter = R.id.exo_shutter;

  public static final int exo_sub_text = R.id.exo_sub_text;

  public static final int exo_subtitle = R.id.exo_subtitle;

  public static final int exo_subtitles = R.id.exo_subtitles;

  public static final int exo_text = R.id.exo_text;

  public static final int exo_time = R.id.exo_time;

  public static final int exo_track_selection_view = R.id.exo_track_selection_view;

  public static final int exo_vr = R.id.exo_vr;

  public static final int expand = R.id.expand;

  public static final int expand_activities_button = R.id.expand_activities_button;

  public static final int expanded_menu = R.id.expanded_menu;

  public static final int exposureCorrection = R.id.exposureCorrection;

  public static final int fab_location = R.id.fab_location;

  public static final int fab_outer_location = R.id.fab_outer_location;

  public static final int fab_outer_refresh = R.id.fab_outer_refresh;

  public static final int fab_refresh = R.id.fab_refresh;

  public static final int fab_scan = R.id.fab_scan;

  public static final int facialVerification = R.id.facialVerification;

  public static final int fade = R.id.fade;

  public static final int fill = R.id.fill;

  public static final int fillCenter = R.id.fillCenter;

  public static final int fillEnd = R.id.fillEnd;

  public static final int fillStart = R.id.fillStart;

  /**
   * fill_parent is an id read from R.id, not the layout-size flag
   * ViewGroup.LayoutParams.FILL_PARENT, which is -1. Passing this field where a width or height is
   * expected would not mean "fill parent".
   */
  public static final int fill_parent = R.id.fill_parent;

  public static final int filled = R.id.filled;

  public static final int filterControl1 = R.id.filterControl1;

  public static final int filterControl2 = R.id.filterControl2;

  public static final int first_day_of_month = R.id.first_day_of_month;

  public static final int first_divider_line = R.id.first_divider_line;

  public static final int first_empty_view = R.id.first_empty_view;

  public static final int fit = R.id.fit;

  public static final int fitCenter = R.id.fitCenter;

  public static final int fitEnd = R.id.fitEnd;

  public static final int fitStart = R.id.fitStart;

  public static final int fixed = R.id.fixed;

  public static final int fixed_height = R.id.fixed_height;

  public static final int fixed_tab = R.id.fixed_tab;

  public static final int fixed_width = R.id.fixed_width;

  public static final int fl_bottom_btn = R.id.fl_bottom_btn;

  public static final int fl_btn = R.id.fl_btn;

  public static final int fl_hint = R.id.fl_hint;

  public static final int fl_indicator_layout = R.id.fl_indicator_layout;

  public static final int flex_end = R.id.flex_end;

  public static final int flex_start = R.id.flex_start;

  public static final int flip = R.id.flip;

  public static final int floating = R.id.floating;

  public static final int flow_label_layout = R.id.flow_label_layout;

  public static final int flow_label_layout_unLoad_exception = R.id.flow_label_layout_unLoad_exception;

  public static final int fluorescent = R.id.fluorescent;

  public static final int focusMarkerContainer = R.id.focusMarkerContainer;

  public static final int focusMarkerFill = R.id.focusMarkerFill;

  public static final int footer = R.id.footer;

  public static final int forever = R.id.forever;

  public static final int fragment = R.id.fragment;

  public static final int fragment_container = R.id.fragment_container;

  public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;

  public static final int fragment_shop_info_container = R.id.fragment_shop_info_container;

  public static final int fragment_sku_container = R.id.fragment_sku_container;

  public static final int fragment_video_list_container = R.id.fragment_video_list_container;

  public static final int frameContent = R.id.frameContent;

  public static final int friday = R.id.friday;

  public static final int front = R.id.front;

  public static final int getJobById = R.id.getJobById;

  public static final int getUploading = R.id.getUploading;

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

  public static final int group_normal_task_status = R.id.group_normal_task_status;

  public static final int guide_anchor_pending = R.id.guide_anchor_pending;

  public static final int guide_anchor_shop = R.id.guide_anchor_shop;

  public static final int guide_button_anchor = R.id.guide_button_anchor;

  public static final int guide_button_end = R.id.guide_button_end;

  public static final int guide_button_start = R.id.guide_button_start;

  public static final int guide_contactless = R.id.guide_contactless;

  public static final int guide_container = R.id.guide_container;

  public static final int guide_description = R.id.guide_description;

  public static final int guide_line = R.id.guide_line;

  public static final int guide_space = R.id.guide_space;

  public static final int guide_title = R.id.guide_title;

  public static final int guideline = R.id.guideline;

  public static final int h263 = R.id.h263;

  public static final int h264 = R.id.h264;

  public static final int handover_count_bottom_barrier = R.id.handover_count_bottom_barrier;

  public static final int header_title = R.id.header_title;

  public static final int hide_btn = R.id.hide_btn;

  public static final int holo_dark = R.id.holo_dark;

  public static final int holo_light = R.id.holo_light;

  public static final int home = R.id.home;

  public static final int homeAsUp = R.id.homeAsUp;

  public static final int honorRequest = R.id.honorRequest;

  public static final int horizontal = R.id.horizontal;

  public static final int horizontal_divider = R.id.horizontal_divider;

  public static final int horizontal_guideline = R.id.horizontal_guideline;

  public static final int horizontal_scrollview = R.id.horizontal_scrollview;

  public static final int horizontal_style = R.id.horizontal_style;

  public static final int hvp_photo_preview_content = R.id.hvp_photo_preview_content;

  public static final int hybrid = R.id.hybrid;

  public static final int ib_gallery = R.id.ib_gallery;

  public static final int ib_switch = R.id.ib_switch;

  public static final int ic_error = R.id.ic_error;

  public static final int ic_invalid_pin = R.id.ic_invalid_pin;

  public static final int icon = R.id.icon;

  public static final int icon_group = R.id.icon_group;

  public static final int icon_only = R.id.icon_only;

  public static final int icon_selected_location = R.id.icon_selected_location;

  public static final int ifRoom = R.id.ifRoom;

  public static final int ignore = R.id.ignore;

  public static final int ignoreRequest = R.id.ignoreRequest;

  public static final int image = R.id.image;

  public static final int image_area_picker_layout = R.id.image_area_picker_layout;

  public static final int image_picker_container = R.id.image_picker_container;

  public static final int image_picker_layout = R.id.image_picker_layout;

  public static final int img_copy = R.id.img_copy;

  public static final int img_delivery_status = R.id.img_delivery_status;

  public static final int incandescent = R.id.incandescent;

  public static final int indeterminate = R.id.indeterminate;

  public static final int indicator = R.id.indicator;

  public static final int info = R.id.info;

  public static final int init = R.id.init;

  public static final int inner_pic = R.id.inner_pic;

  public static final int inside = R.id.inside;

  public static final int invisible = R.id.invisible;

  public static final int inward = R.id.inward;

  public static final int italic = R.id.italic;

  public static final int itemChatOrderHeader = R.id.itemChatOrderHeader;

  public static final int item_first_pay_channel = R.id.item_first_pay_channel;

  public static final int item_pup_shope_info = R.id.item_pup_shope_info;

  public static final int item_push_pickup_task = R.id.item_push_pickup_task;

  public static final int item_second_pay_channel = R.id.item_second_pay_channel;

  public static final int item_third_pay_channel = R.id.item_third_pay_channel;

  public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

  public static final int ivAddChatFunction = R.id.ivAddChatFunction;

  /**
   * ivBack and iv_back are separate entries, as are ivTitleBack and iv_title_back, ivCopy and
   * iv_copy, ivConfirm and iv_confirm, ivReshoot and iv_reshoot, and ivDropDown and iv_drop_down.
   * In each pair, the field has to match the spelling used by the layout being searched.
   */
  public static final int ivBack = R.id.ivBack;

  public static final int ivCamera = R.id.ivCamera;

  public static final int ivChangeScanner = R.id.ivChangeScanner;

  public static final int ivChatSend = R.id.ivChatSend;

  public static final int ivChatTemplate = R.id.ivChatTemplate;

  public static final int ivConfirm = R.id.ivConfirm;

  public static final int ivCopy = R.id.ivCopy;

  public static final int ivDelete = R.id.ivDelete;

  public static final int ivDriverMode = R.id.ivDriverMode;

  public static final int ivDropDown = R.id.ivDropDown;

  /**
   * ivFlash, iv_flash, cbFlash and cb_flash are four ids, not one. A change that switches a caller
   * from one to another also changes which view it finds.
   */
  public static final int ivFlash = R.id.ivFlash;

  public static final int ivGallery = R.id.ivGallery;

  public static final int ivManualInput = R.id.ivManualInput;

  public static final int ivPaymentQrcode = R.id.ivPaymentQrcode;

  public static final int ivPaymentResult = R.id.ivPaymentResult;

  public static final int ivQrcodeRefresh = R.id.ivQrcodeRefresh;

  public static final int ivReshoot = R.id.ivReshoot;

  public static final int ivShopeePayLogo = R.id.ivShopeePayLogo;

  public static final int ivTitleBack = R.id.ivTitleBack;

  public static final int iv_address_location = R.id.iv_address_location;

  public static final int iv_alternative_msg = R.id.iv_alternative_msg;

  public static final int iv_alternative_msg_dot = R.id.iv_alternative_msg_dot;

  public static final int iv_alternative_phone = R.id.iv_alternative_phone;

  public static final int iv_alternative_phone_dot = R.id.iv_alternative_phone_dot;

  public static final int iv_arrow = R.id.iv_arrow;

  public static final int iv_arrow_right = R.id.iv_arrow_right;

  public static final int iv_back = R.id.iv_back;

  public static final int iv_back_bottom = R.id.iv_back_bottom;

  public static final int iv_bank_logo = R.id.iv_bank_logo;

  public static final int iv_bank_logo_small = R.id.iv_bank_logo_small;

  public static final int iv_banner = R.id.iv_banner;

  public static final int iv_barcode = R.id.iv_barcode;

  public static final int iv_batch_move_ss = R.id.iv_batch_move_ss;

  public static final int iv_bg = R.id.iv_bg;

  public static final int iv_buyer_msg = R.id.iv_buyer_msg;

  public static final int iv_buyer_phone = R.id.iv_buyer_phone;

  public static final int iv_buyer_route = R.id.iv_buyer_route;

  public static final int iv_call_transferor_phone = R.id.iv_call_transferor_phone;

  public static final int iv_cancel = R.id.iv_cancel;

  public static final int iv_check = R.id.iv_check;

  public static final int iv_clear = R.id.iv_clear;

  public static final int iv_clear_input = R.id.iv_clear_input;

  public static final int iv_clear_text = R.id.iv_clear_text;

  public static final int iv_close = R.id.iv_close;

  public static final int iv_close_icon = R.id.iv_close_icon;

  public static final int iv_cod_suspend = R.id.iv_cod_suspend;

  public static final int iv_code_bg = R.id.iv_code_bg;

  public static final int iv_confirm = R.id.iv_confirm;

  public static final int iv_contact = R.id.iv_contact;

  public static final int iv_copy = R.id.iv_copy;

  public static final int iv_copy_order_id = R.id.iv_copy_order_id;

  public static final int iv_create_new_group = R.id.iv_create_new_group;

  public static final int iv_delete_phone = R.id.iv_delete_phone;

  public static final int iv_detail = R.id.iv_detail;

  public static final int iv_display_in_map = R.id.iv_display_in_map;

  public static final int iv_done = R.id.iv_done;

  public static final int iv_dot0 = R.id.iv_dot0;

  public static final int iv_dot1 = R.id.iv_dot1;

  public static final int iv_dot2 = R.id.iv_dot2;

  public static final int iv_download = R.id.iv_download;

  public static final int iv_download_large = R.id.iv_download_large;

  public static final int iv_drawer = R.id.iv_drawer;

  public static final int iv_drawer_red_dot = R.id.iv_drawer_red_dot;

  public static final int iv_drop_down = R.id.iv_drop_down;

  public static final int iv_empty = R.id.iv_empty;

  public static final int iv_empty_list = R.id.iv_empty_list;

  public static final int iv_enter = R.id.iv_enter;

  public static final int iv_expand = R.id.iv_expand;

  public static final int iv_expand_orders = R.id.iv_expand_orders;

  public static final int iv_expend = R.id.iv_expend;

  public static final int iv_fake_gps_close = R.id.iv_fake_gps_close;

  public static final int iv_fake_gps_tip = R.id.iv_fake_gps_tip;

  public static final int iv_feedback = R.id.iv_feedback;

  public static final int iv_fifth_icon = R.id.iv_fifth_icon;

  public static final int iv_file_icon = R.id.iv_file_icon;

  public static final int iv_first_icon = R.id.iv_first_icon;

  public static final int iv_first_red_dot = R.id.iv_first_red_dot;

  public static final int iv_first_right_icon = R.id.iv_first_right_icon;

  public static final int iv_flash = R.id.iv_flash;

  public static final int iv_forth_icon = R.id.iv_forth_icon;

  public static final int iv_guideline_arrow = R.id.iv_guideline_arrow;

  public static final int iv_guideline_close = R.id.iv_guideline_close;

  public static final int iv_header_view = R.id.iv_header_view;

  public static final int iv_icon = R.id.iv_icon;

  public static final int iv_icon_alert = R.id.iv_icon_alert;

  public static final int iv_image = R.id.iv_image;

  public static final int iv_image_img = R.id.iv_image_img;

  public static final int iv_img = R.id.iv_img;

  public static final int iv_left_arrow = R.id.iv_left_arrow;

  public static final int iv_list = R.id.iv_list;

  public static final int iv_lm_tour_guide = R.id.iv_lm_tour_guide;

  public static final int iv_loading = R.id.iv_loading;

  public static final int iv_logo = R.id.iv_logo;

  public static final int iv_map = R.id.iv_map;

  public static final int iv_menu = R.id.iv_menu;

  public static final int iv_message = R.id.iv_message;

  public static final int iv_message_ok = R.id.iv_message_ok;

  public static final int iv_minus = R.id.iv_minus;

  public static final int iv_more = R.id.iv_more;

  public static final int iv_more_video = R.id.iv_more_video;

  public static final int iv_msg = R.id.iv_msg;

  public static final int iv_msg_dot = R.id.iv_msg_dot;

  public static final int iv_my_location = R.id.iv_my_location;

  public static final int iv_navigate = R.id.iv_navigate;

  public static final int iv_next = R.id.iv_next;

  public static final int iv_no_balance_close = R.id.iv_no_balance_close;

  public static final int iv_no_balance_tip = R.id.iv_no_balance_tip;

  public static final int iv_no_network = R.id.iv_no_network;

  public static final int iv_no_ros_reason = R.id.iv_no_ros_reason;

  public static final int iv_noti = R.id.iv_noti;

  public static final int iv_notification = R.id.iv_notification;

  public static final int iv_offline_mode_guide = R.id.iv_offline_mode_guide;

  public static final int iv_on_hold_tip = R.id.iv_on_hold_tip;

  public static final int iv_ongoing_close = R.id.iv_ongoing_close;

  public static final int iv_operating_hours = R.id.iv_operating_hours;

  public static final int iv_order_list = R.id.iv_order_list;

  public static final int iv_order_state = R.id.iv_order_state;

  public static final int iv_orders_detail = R.id.iv_orders_detail;

  public static final int iv_parcel_size = R.id.iv_parcel_size;

  public static final int iv_payment_logo = R.id.iv_payment_logo;

  public static final int iv_personal_status = R.id.iv_personal_status;

  public static final int iv_phone = R.id.iv_phone;

  public static final int iv_phone_dot = R.id.iv_phone_dot;

  public static final int iv_phone_ok = R.id.iv_phone_ok;

  public static final int iv_picked_up = R.id.iv_picked_up;

  public static final int iv_picked_up_count = R.id.iv_picked_up_count;

  public static final int iv_picked_up_detail = R.id.iv_picked_up_detail;

  public static final int iv_pickup_tour_guide = R.id.iv_pickup_tour_guide;

  public static final int iv_plus = R.id.iv_plus;

  public static final int iv_portrait_drop_down = R.id.iv_portrait_drop_down;

  public static final int iv_portrait_function = R.id.iv_portrait_function;

  public static final int iv_portrait_red_dot = R.id.iv_portrait_red_dot;

  public static final int iv_portrait_status = R.id.iv_portrait_status;

  public static final int iv_preview = R.id.iv_preview;

  public static final int iv_qr_code = R.id.iv_qr_code;

  public static final int iv_qrcode_timeout_icon = R.id.iv_qrcode_timeout_icon;

  public static final int iv_qrcode_timeout_mask = R.id.iv_qrcode_timeout_mask;

  public static final int iv_quick_pickup = R.id.iv_quick_pickup;

  public static final int iv_receiver_remark_operation = R.id.iv_receiver_remark_operation;

  public static final int iv_receiver_show_operation = R.id.iv_receiver_show_operation;

  public static final int iv_recorded_video = R.id.iv_recorded_video;

  public static final int iv_red_dot = R.id.iv_red_dot;

  public static final int iv_refresh_fail = R.id.iv_refresh_fail;

  public static final int iv_regroup = R.id.iv_regroup;

  public static final int iv_reshoot = R.id.iv_reshoot;

  public static final int iv_result = R.id.iv_result;

  public static final int iv_right = R.id.iv_right;

  public static final int iv_right_arrow = R.id.iv_right_arrow;

  public static final int iv_right_icon = R.id.iv_right_icon;

  public static final int iv_right_second = R.id.iv_right_second;

  public static final int iv_route = R.id.iv_route;

  public static final int iv_save_image = R.id.iv_save_image;

  public static final int iv_scan = R.id.iv_scan;

  public static final int iv_scan_desc_with_appbar_stick_top = R.id.iv_scan_desc_with_appbar_stick_top;

  public static final int iv_scan_detail = R.id.iv_scan_detail;

  public static final int iv_scanned = R.id.iv_scanned;

  public static final int iv_search = R.id.iv_search;

  public static final int iv_search2 = R.id.iv_search2;

  public static final int iv_second_icon = R.id.iv_second_icon;

  public static final int iv_second_right_icon = R.id.iv_second_right_icon;

  public static final int iv_select_parcel_size = R.id.iv_select_parcel_size;

  public static final int iv_selector = R.id.iv_selector;

  public static final int iv_seller_msg = R.id.iv_seller_msg;

  public static final int iv_seller_phone = R.id.iv_seller_phone;

  public static final int iv_seller_route = R.id.iv_seller_route;

  public static final int iv_seventh_icon = R.id.iv_seventh_icon;

  public static final int iv_show_password = R.id.iv_show_password;

  public static final int iv_sign_first = R.id.iv_sign_first;

  public static final int iv_sign_first_expand = R.id.iv_sign_first_expand;

  public static final int iv_sign_second = R.id.iv_sign_second;

  public static final int iv_sign_second_expand = R.id.iv_sign_second_expand;

  public static final int iv_sixth_icon = R.id.iv_sixth_icon;

  public static final int iv_sku_expend = R.id.iv_sku_expend;

  public static final int iv_small_map = R.id.iv_small_map;

  public static final int iv_sp_operating_hours = R.id.iv_sp_operating_hours;

  public static final int iv_sp_order_tips = R.id.iv_sp_order_tips;

  public static final int iv_status = R.id.iv_status;

  public static final int iv_status_empty = R.id.iv_status_empty;

  public static final int iv_stop_status = R.id.iv_stop_status;

  public static final int iv_success_hint = R.id.iv_success_hint;

  public static final int iv_take_video = R.id.iv_take_video;

  public static final int iv_task_status = R.id.iv_task_status;

  public static final int iv_third_icon = R.id.iv_third_icon;

  public static final int iv_third_right_icon = R.id.iv_third_right_icon;

  public static final int iv_ticket = R.id.iv_ticket;

  public static final int iv_ticket_info_close = R.id.iv_ticket_info_close;

  public static final int iv_ticket_progress_big_icon = R.id.iv_ticket_progress_big_icon;

  public static final int iv_ticket_progress_small_icon = R.id.iv_ticket_progress_small_icon;

  public static final int iv_ticket_reply_image1 = R.id.iv_ticket_reply_image1;

  public static final int iv_ticket_reply_image2 = R.id.iv_ticket_reply_image2;

  public static final int iv_ticket_reply_image3 = R.id.iv_ticket_reply_image3;

  public static final int iv_tip = R.id.iv_tip;

  public static final int iv_title_back = R.id.iv_title_back;

  public static final int iv_to_tip = R.id.iv_to_tip;

  public static final int iv_top_bg = R.id.iv_top_bg;

  public static final int iv_transfer = R.id.iv_transfer;

  public static final int iv_transfer_order_del = R.id.iv_transfer_order_del;

  public static final int iv_transfer_parcel_item = R.id.iv_transfer_parcel_item;

  public static final int iv_under_appbar = R.id.iv_under_appbar;

  public static final int iv_version = R.id.iv_version;

  public static final int iv_video_edit_more = R.id.iv_video_edit_more;

  public static final int iv_video_play = R.id.iv_video_play;

  public static final int jpeg = R.id.jpeg;

  public static final int jumpToEnd = R.id.jumpToEnd;

  public static final int jumpToStart = R.id.jumpToStart;

  public static final int labeled = R.id.labeled;

  public static final int last_select_day = R.id.last_select_day;

  public static final int last_select_day_ignore_current = R.id.last_select_day_ignore_current;

  public static final int layout = R.id.layout;

  public static final int layout_add_remark = R.id.layout_add_remark;

  public static final int layout_amount = R.id.layout_amount;

  public static final int layout_bottom_input = R.id.layout_bottom_input;

  public static final int layout_button = R.id.layout_button;

  public static final int layout_chat_order_header = R.id.layout_chat_order_header;

  public static final int layout_content = R.id.layout_content;

  public static final int layout_delivered_button = R.id.layout_delivered_button;

  public static final int layout_desc = R.id.layout_desc;

  public static final int layout_double_text = R.id.layout_double_text;

  public static final int layout_edit = R.id.layout_edit;

  public static final int layout_empty = R.id.layout_empty;

  public static final int layout_flash_tip = R.id.layout_flash_tip;

  public static final int layout_group_scan_hint = R.id.layout_group_scan_hint;

  public static final int layout_header = R.id.layout_header;

  public static final int layout_input_region = R.id.layout_input_region;

  public static final int layout_navigate_tip = R.id.layout_navigate_tip;

  public static final int layout_new = R.id.layout_new;

  public static final int layout_old = R.id.layout_old;

  public static final int layout_order_detail = R.id.layout_order_detail;

  public static final int layout_pickup_detail = R.id.layout_pickup_detail;

  public static final int layout_receive_info = R.id.layout_receive_info;

  public static final int layout_select_all = R.id.layout_select_all;

  public static final int layout_select_group = R.id.layout_select_group;

  public static final int layout_select_parcel = R.id.layout_select_parcel;

  public static final int layout_select_target_group = R.id.layout_select_target_group;

  public static final int layout_ship_fee = R.id.layout_ship_fee;

  public static final int layout_ship_notification = R.id.layout_ship_notification;

  public static final int layout_task_detail_header = R.id.layout_task_detail_header;

  public static final int layout_ticket_info = R.id.layout_ticket_info;

  public static final int layout_verify_code = R.id.layout_verify_code;

  /**
   * left and Left, like right and Right, are two ids each. They stay apart for the reason given at
   * All.
   */
  public static final int left = R.id.left;

  public static final int leftToRight = R.id.leftToRight;

  public static final int legend = R.id.legend;

  public static final int light = R.id.light;

  /**
   * line and Line, the latter near the end of the class, are distinct entries.
   */
  public static final int line = R.id.line;

  public static final int line1 = R.id.line1;

  public static final int line3 = R.id.line3;

  public static final int linear = R.id.linear;

  public static final int listMode = R.id.listMode;

  public static final int list_container = R.id.list_container;

  public static final int list_item = R.id.list_item;

  public static final int llButtons = R.id.llButtons;

  public static final int llConfirm = R.id.llConfirm;

  public static final int llDebugIp = R.id.llDebugIp;

  public static final int llFlashTip2 = R.id.llFlashTip2;

  public static final int llHandover = R.id.llHandover;

  public static final int llReshoot = R.id.llReshoot;

  public static final int ll_add_receiver_remark = R.id.ll_add_receiver_remark;

  public static final int ll_address = R.id.ll_address;

  public static final int ll_address_map = R.id.ll_address_map;

  public static final int ll_attachment = R.id.ll_attachment;

  public static final int ll_bottom_sheet = R.id.ll_bottom_sheet;

  public static final int ll_btn = R.id.ll_btn;

  public static final int ll_btn_container = R.id.ll_btn_container;

  public static final int ll_btn_update = R.id.ll_btn_update;

  public static final int ll_buyer_info = R.id.ll_buyer_info;

  public static final int ll_cancel = R.id.ll_cancel;

  public static final int ll_cod_changed = R.id.ll_cod_changed;

  public static final int ll_cod_payment_method = R.id.ll_cod_payment_method;

  public static final int ll_confirm = R.id.ll_confirm;

  public static final int ll_container_tab = R.id.ll_container_tab;

  public static final int ll_content = R.id.ll_content;

  public static final int ll_create_time = R.id.ll_create_time;

  public static final int ll_dbv = R.id.ll_dbv;

  public static final int ll_delivered_cod_amount = R.id.ll_delivered_cod_amount;

  public static final int ll_delivery_instruction = R.id.ll_delivery_instruction;

  public static final int ll_download_container = R.id.ll_download_container;

  public static final int ll_dropdown_button = R.id.ll_dropdown_button;

  public static final int ll_empty_status = R.id.ll_empty_status;

  public static final int ll_express_item = R.id.ll_express_item;

  public static final int ll_file_container = R.id.ll_file_container;

  public static final int ll_first_title = R.id.ll_first_title;

  public static final int ll_flash_tip = R.id.ll_flash_tip;

  public static final int ll_fte = R.id.ll_fte;

  public static final int ll_group_order_counts = R.id.ll_group_order_counts;

  public static final int ll_group_sku = R.id.ll_group_sku;

  public static final int ll_group_video = R.id.ll_group_video;

  public static final int ll_guide_content = R.id.ll_guide_content;

  public static final int ll_guide_tip = R.id.ll_guide_tip;

  public static final int ll_image_picker = R.id.ll_image_picker;

  public static final int ll_input = R.id.ll_input;

  public static final int ll_input_code = R.id.ll_input_code;

  public static final int ll_invalid_pin = R.id.ll_invalid_pin;

  public static final int ll_issue_ticket_info = R.id.ll_issue_ticket_info;

  public static final int ll_lm_bottom = R.id.ll_lm_bottom;

  public static final int ll_lm_guide_container = R.id.ll_lm_guide_container;

  public static final int ll_loading = R.id.ll_loading;

  public static final int ll_login_form = R.id.ll_login_form;

  public static final int ll_more_video = R.id.ll_more_video;

  public static final int ll_msg = R.id.ll_msg;

  public static final int ll_no_order_control = R.id.ll_no_order_control;

  public static final int ll_offline_mode_bottom = R.id.ll_offline_mode_bottom;

  public static final int ll_ok = R.id.ll_ok;

  public static final int ll_on_hold_reason = R.id.ll_on_hold_reason;

  public static final int ll_operating_hours = R.id.ll_operating_hours;

  public static final int ll_order_amount = R.id.ll_order_amount;

  public static final int ll_order_count = R.id.ll_order_count;

  public static final int ll_order_list = R.id.ll_order_list;

  public static final int ll_pay = R.id.ll_pay;

  public static final int ll_pay_channel = R.id.ll_pay_channel;

  public static final int ll_payment_detail = R.id.ll_payment_detail;

  public static final int ll_photo_count = R.id.ll_photo_count;

  public static final int ll_photo_proof = R.id.ll_photo_proof;

  public static final int ll_pickup_bottom = R.id.ll_pickup_bottom;

  public static final int ll_pickup_guide_container = R.id.ll_pickup_guide_container;

  public static final int ll_pickup_hint = R.id.ll_pickup_hint;

  public static final int ll_pickup_task_status = R.id.ll_pickup_task_status;

  public static final int ll_play_video = R.id.ll_play_video;

  public static final int ll_qrcode = R.id.ll_qrcode;

  public static final int ll_receiver_info = R.id.ll_receiver_info;

  public static final int ll_receiver_show_operation = R.id.ll_receiver_show_operation;

  public static final int ll_recipient = R.id.ll_recipient;

  public static final int ll_recipient_container = R.id.ll_recipient_container;

  public static final int ll_recipient_document = R.id.ll_recipient_document;

  public static final int ll_recipient_name = R.id.ll_recipient_name;

  public static final int ll_recipient_type = R.id.ll_recipient_type;

  public static final int ll_rv = R.id.ll_rv;

  public static final int ll_save_qr_code = R.id.ll_save_qr_code;

  public static final int ll_scan_result = R.id.ll_scan_result;

  public static final int ll_select_time = R.id.ll_select_time;

  public static final int ll_sequence = R.id.ll_sequence;

  public static final int ll_shopee_payment_detail = R.id.ll_shopee_payment_detail;

  public static final int ll_sign_container = R.id.ll_sign_container;

  public static final int ll_sp_operating_hours = R.id.ll_sp_operating_hours;

  public static final int ll_tag_area = R.id.ll_tag_area;

  public static final int ll_tag_layout = R.id.ll_tag_layout;

  public static final int ll_tags = R.id.ll_tags;

  public static final int ll_text = R.id.ll_text;

  public static final int ll_time_picker = R.id.ll_time_picker;

  public static final int ll_time_selector = R.id.ll_time_selector;

  public static final int ll_tip_container = R.id.ll_tip_container;

  public static final int ll_title = R.id.ll_title;

  public static final int ll_to_info = R.id.ll_to_info;

  public static final int ll_todo_btn_container = R.id.ll_todo_btn_container;

  public static final int ll_transfer_reason = R.id.ll_transfer_reason;

  public static final int ll_unLoad_exception_hint = R.id.ll_unLoad_exception_hint;

  public static final int ll_video = R.id.ll_video;

  public static final int ll_week = R.id.ll_week;

  public static final int load_more_load_end_view = R.id.load_more_load_end_view;

  public static final int load_more_load_fail_view = R.id.load_more_load_fail_view;

  public static final int load_more_loading_view = R.id.load_more_loading_view;

  public static final int loading_divider = R.id.loading_divider;

  public static final int loading_progress = R.id.loading_progress;

  public static final int loading_text = R.id.loading_text;

  public static final int location_address = R.id.location_address;

  public static final int location_icon = R.id.location_icon;

  public static final int login_area = R.id.login_area;

  public static final int login_progress = R.id.login_progress;

  public static final int logo_only = R.id.logo_only;

  public static final int lr_assigned_hub = R.id.lr_assigned_hub;

  public static final int lr_at_type = R.id.lr_at_type;

  public static final int lr_forward_order = R.id.lr_forward_order;

  public static final int lr_operator = R.id.lr_operator;

  public static final int lr_order_number = R.id.lr_order_number;

  public static final int lr_return_order = R.id.lr_return_order;

  public static final int lr_shift = R.id.lr_shift;

  public static final int ly_content = R.id.ly_content;

  public static final int ly_content_root = R.id.ly_content_root;

  public static final int main_layout = R.id.main_layout;

  public static final int map_fragment = R.id.map_fragment;

  public static final int map_guide_container = R.id.map_guide_container;

  public static final int margin_space = R.id.margin_space;

  public static final int masked = R.id.masked;

  /**
   * match_parent is a resource id, not ViewGroup.LayoutParams.MATCH_PARENT, which is -1. Using
   * this field as a layout width or height would not request the match-parent behaviour.
   */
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

  public static final int navigation_view = R.id.navigation_view;

  public static final int negative = R.id.negative;

  public static final int nelDebugIp = R.id.nelDebugIp;

  public static final int nel_confirm_password = R.id.nel_confirm_password;

  public static final int nel_new_password = R.id.nel_new_password;

  public static final int nel_password = R.id.nel_password;

  public static final int nel_phone_number = R.id.nel_phone_number;

  public static final int nestScrollview = R.id.nestScrollview;

  public static final int nested_recyclerview = R.id.nested_recyclerview;

  public static final int never = R.id.never;

  public static final int noBack = R.id.noBack;

  public static final int noOp = R.id.noOp;

  /**
   * none and None are distinct ids. The resource tool never assigns 0 to a resource, so a stored
   * 0, which is Resources.ID_NULL, cannot collide with any field here. View.NO_ID, which is -1,
   * marks a view without an id.
   */
  public static final int none = R.id.none;

  public static final int normal = R.id.normal;

  public static final int notification_background = R.id.notification_background;

  public static final int notification_main_column = R.id.notification_main_column;

  public static final int notification_main_column_container = R.id.notification_main_column_container;

  public static final int nowrap = R.id.nowrap;

  public static final int npb = R.id.npb;

  public static final int nsv_bottom_sheet = R.id.nsv_bottom_sheet;

  public static final int off = R.id.off;

  public static final int offline = R.id.offline;

  public static final int on = R.id.on;

  public static final int on_hold_group = R.id.on_hold_group;

  public static final int on_hold_reason_detail = R.id.on_hold_reason_detail;

  public static final int onhold_reason_desc = R.id.onhold_reason_desc;

  public static final int onhold_reason_recycler_view = R.id.onhold_reason_recycler_view;

  public static final int only_month_view = R.id.only_month_view;

  public static final int only_week_view = R.id.only_week_view;

  public static final int order_amount_spread_line = R.id.order_amount_spread_line;

  public static final int order_compound_button = R.id.order_compound_button;

  public static final int order_density = R.id.order_density;

  public static final int order_info_layout = R.id.order_info_layout;

  public static final int outer_container = R.id.outer_container;

  public static final int outline = R.id.outline;

  public static final int outward = R.id.outward;

  public static final int oval = R.id.oval;

  public static final int packed = R.id.packed;

  public static final int parallax = R.id.parallax;

  /**
   * parent is an ordinary resource id. ConstraintLayout's ConstraintSet.PARENT_ID is 0, so passing
   * this field where that constant is expected constrains against a view that happens to carry
   * this id, not against the parent.
   */
  public static final int parent = R.id.parent;

  public static final int parentPanel = R.id.parentPanel;

  public static final int parentRelative = R.id.parentRelative;

  public static final int parent_matrix = R.id.parent_matrix;

  public static final int password_toggle = R.id.password_toggle;

  public static final int path = R.id.path;

  public static final int pathRelative = R.id.pathRelative;

  public static final int pb_loading_lsp_qrcode = R.id.pb_loading_lsp_qrcode;

  public static final int pb_ongoing = R.id.pb_ongoing;

  public static final int pb_recorded_video = R.id.pb_recorded_video;

  public static final int pb_refresh = R.id.pb_refresh;

  public static final int pb_volume = R.id.pb_volume;

  public static final int pb_weight = R.id.pb_weight;

  public static final int pdf_view = R.id.pdf_view;

  public static final int pending = R.id.pending;

  public static final int percent = R.id.percent;

  public static final int performance = R.id.performance;

  public static final int pickup_async_config = R.id.pickup_async_config;

  public static final int picture = R.id.picture;

  public static final int pin = R.id.pin;

  public static final int pin_hint_view = R.id.pin_hint_view;

  public static final int pipeView = R.id.pipeView;

  public static final int pod_guide_container = R.id.pod_guide_container;

  public static final int popup_bubble = R.id.popup_bubble;

  public static final int position = R.id.position;

  public static final int positive = R.id.positive;

  public static final int postLayout = R.id.postLayout;

  public static final int production = R.id.production;

  public static final int progress = R.id.progress;

  public static final int progress_bar = R.id.progress_bar;

  public static final int progress_circular = R.id.progress_circular;

  public static final int progress_horizontal = R.id.progress_horizontal;

  public static final int progress_indicator = R.id.progress_indicator;

  public static final int progress_indicator_large = R.id.progress_indicator_large;

  public static final int ptv_btn_update = R.id.ptv_btn_update;

  public static final int radio = R.id.radio;

  public static final int radio_google = R.id.radio_google;

  public static final int radio_group = R.id.radio_group;

  public static final int radio_group_ended_task_type = R.id.radio_group_ended_task_type;

  public static final int radio_waze = R.id.radio_waze;

  public static final int range_mode = R.id.range_mode;

  public static final int rb_1 = R.id.rb_1;

  public static final int rb_2 = R.id.rb_2;

  public static final int rb_buyer = R.id.rb_buyer;

  public static final int rb_env_live = R.id.rb_env_live;

  public static final int rb_env_stable = R.id.rb_env_stable;

  public static final int rb_env_staging = R.id.rb_env_staging;

  public static final int rb_env_test = R.id.rb_env_test;

  public static final int rb_env_uat = R.id.rb_env_uat;

  public static final int rb_no_one = R.id.rb_no_one;

  public static final int rb_print_mode_label = R.id.rb_print_mode_label;

  public static final int rb_print_mode_page = R.id.rb_print_mode_page;

  public static final int rb_select_failed = R.id.rb_select_failed;

  public static final int rb_select_total = R.id.rb_select_total;

  public static final int rb_seller = R.id.rb_seller;

  public static final int rb_set_brazil = R.id.rb_set_brazil;

  public static final int rb_set_current = R.id.rb_set_current;

  public static final int rb_set_english = R.id.rb_set_english;

  public static final int rb_set_indonesia = R.id.rb_set_indonesia;

  public static final int rb_set_line_haul = R.id.rb_set_line_haul;

  public static final int rb_set_malaysia = R.id.rb_set_malaysia;

  public static final int rb_set_mexico = R.id.rb_set_mexico;

  public static final int rb_set_philippines = R.id.rb_set_philippines;

  public static final int rb_set_pickup = R.id.rb_set_pickup;

  public static final int rb_set_quick_pickup = R.id.rb_set_quick_pickup;

  public static final int rb_set_scheduled = R.id.rb_set_scheduled;

  public static final int rb_set_thailand = R.id.rb_set_thailand;

  public static final int rb_set_traditional_chinese = R.id.rb_set_traditional_chinese;

  public static final int rb_set_vietnam = R.id.rb_set_vietnam;

  public static final int rb_someone_else = R.id.rb_someone_else;

  public static final int recommend_address_divider = R.id.recommend_address_divider;

  public static final int rectangle = R.id.rectangle;

  public static final int rectangles = R.id.rectangles;

  /**
   * recycler_view and recyclerview are two entries, and rvContent and rv_content, and rvOrderList
   * and rv_order_list, are further separate pairs. findViewById casts nothing, so the declared
   * view type in the layout decides what the caller can cast the result to.
   */
  public static final int recycler_view = R.id.recycler_view;

  public static final int recycler_view_payment_info = R.id.recycler_view_payment_info;

  public static final int recyclerview = R.id.recyclerview;

  public static final int refresh_container = R.id.refresh_container;

  public static final int region_container = R.id.region_container;

  public static final int register = R.id.register;

  public static final int removeById = R.id.removeById;

  public static final int replace_view = R.id.replace_view;

  public static final int reschedule_divider = R.id.reschedule_divider;

  public static final int resetJobExecuteTime = R.id.resetJobExecuteTime;

  public static final int reverseSawtooth = R.id.reverseSawtooth;

  public static final int rg_select_env_part_one = R.id.rg_select_env_part_one;

  public static final int rg_select_env_part_two = R.id.rg_select_env_part_two;

  public static final int rg_select_language = R.id.rg_select_language;

  public static final int rg_select_mode = R.id.rg_select_mode;

  public static final int rg_select_print_mode = R.id.rg_select_print_mode;

  public static final int rg_select_print_type = R.id.rg_select_print_type;

  public static final int rg_select_recipient_type = R.id.rg_select_recipient_type;

  public static final int right = R.id.right;

  public static final int rightToLeft = R.id.rightToLeft;

  public static final int right_icon = R.id.right_icon;

  public static final int right_side = R.id.right_side;

  public static final int rl_alternative_msg = R.id.rl_alternative_msg;

  public static final int rl_alternative_other_phone = R.id.rl_alternative_other_phone;

  public static final int rl_alternative_phone = R.id.rl_alternative_phone;

  public static final int rl_collection_method = R.id.rl_collection_method;

  public static final int rl_collection_option = R.id.rl_collection_option;

  public static final int rl_container = R.id.rl_container;

  public static final int rl_content0 = R.id.rl_content0;

  public static final int rl_content1 = R.id.rl_content1;

  public static final int rl_content2 = R.id.rl_content2;

  public static final int rl_content_cpf = R.id.rl_content_cpf;

  public static final int rl_data_type_wlan = R.id.rl_data_type_wlan;

  public static final int rl_data_type_wlan_and_cellular = R.id.rl_data_type_wlan_and_cellular;

  public static final int rl_doc_number = R.id.rl_doc_number;

  public static final int rl_doc_type = R.id.rl_doc_type;

  public static final int rl_dot_container = R.id.rl_dot_container;

  public static final int rl_download_view = R.id.rl_download_view;

  public static final int rl_dropdown_view = R.id.rl_dropdown_view;

  public static final int rl_empty_layout = R.id.rl_empty_layout;

  public static final int rl_extra_info = R.id.rl_extra_info;

  public static final int rl_forgot = R.id.rl_forgot;

  public static final int rl_ignore = R.id.rl_ignore;

  public static final int rl_item = R.id.rl_item;

  public static final int rl_list = R.id.rl_list;

  public static final int rl_msg = R.id.rl_msg;

  public static final int rl_onhold_bottom = R.id.rl_onhold_bottom;

  public static final int rl_order = R.id.rl_order;

  public static final int rl_order_amount_detail = R.id.rl_order_amount_detail;

  public static final int rl_order_count = R.id.rl_order_count;

  public static final int rl_order_tip = R.id.rl_order_tip;

  public static final int rl_order_total_amount_header = R.id.rl_order_total_amount_header;

  public static final int rl_order_uploading = R.id.rl_order_uploading;

  public static final int rl_payment_description = R.id.rl_payment_description;

  public static final int rl_phone = R.id.rl_phone;

  public static final int rl_photo_proof = R.id.rl_photo_proof;

  public static final int rl_popup_bubble = R.id.rl_popup_bubble;

  public static final int rl_receiver_remark = R.id.rl_receiver_remark;

  public static final int rl_receiver_remark_title = R.id.rl_receiver_remark_title;

  public static final int rl_recommend_address = R.id.rl_recommend_address;

  public static final int rl_recommend_stop = R.id.rl_recommend_stop;

  public static final int rl_recycler_view = R.id.rl_recycler_view;

  public static final int rl_result_header = R.id.rl_result_header;

  public static final int rl_search_result = R.id.rl_search_result;

  public static final int rl_seller = R.id.rl_seller;

  public static final int rl_settlement_method = R.id.rl_settlement_method;

  public static final int rl_shipping_fee = R.id.rl_shipping_fee;

  public static final int rl_show_recorded_video = R.id.rl_show_recorded_video;

  public static final int rl_sp_operating_hours = R.id.rl_sp_operating_hours;

  public static final int rl_station_name = R.id.rl_station_name;

  public static final int rl_submit_ticket = R.id.rl_submit_ticket;

  public static final int rl_take_video = R.id.rl_take_video;

  public static final int rl_title = R.id.rl_title;

  public static final int rl_transaction_id = R.id.rl_transaction_id;

  public static final int rl_transaction_time = R.id.rl_transaction_time;

  public static final int rl_video = R.id.rl_video;

  public static final int root = R.id.root;

  public static final int rounded = R.id.rounded;

  public static final int route_icon = R.id.route_icon;

  public static final int row = R.id.row;

  public static final int row_index_key = R.id.row_index_key;

  public static final int row_reverse = R.id.row_reverse;

  public static final int rvAddressType = R.id.rvAddressType;

  public static final int rvChatList = R.id.rvChatList;

  public static final int rvChatTemplate = R.id.rvChatTemplate;

  public static final int rvContent = R.id.rvContent;

  public static final int rvDocumentType = R.id.rvDocumentType;

  public static final int rvFloatingFilter = R.id.rvFloatingFilter;

  public static final int rvGeneral = R.id.rvGeneral;

  public static final int rvHandOverDetailList = R.id.rvHandOverDetailList;

  public static final int rvNewPickupTag = R.id.rvNewPickupTag;

  public static final int rvOrder = R.id.rvOrder;

  public static final int rvOrderList = R.id.rvOrderList;

  public static final int rvReason = R.id.rvReason;

  public static final int rvTag = R.id.rvTag;

  public static final int rvToList = R.id.rvToList;

  public static final int rvTrips = R.id.rvTrips;

  public static final int rv_account = R.id.rv_account;

  public static final int rv_asf_info = R.id.rv_asf_info;

  public static final int rv_content = R.id.rv_content;

  public static final int rv_first = R.id.rv_first;

  public static final int rv_header = R.id.rv_header;

  public static final int rv_list = R.id.rv_list;

  public static final int rv_order_list = R.id.rv_order_list;

  public static final int rv_quick_input = R.id.rv_quick_input;

  public static final int rv_recipient_type = R.id.rv_recipient_type;

  public static final int rv_recipient_type_no_one = R.id.rv_recipient_type_no_one;

  public static final int rv_region = R.id.rv_region;

  public static final int rv_result = R.id.rv_result;

  public static final int rv_search_result = R.id.rv_search_result;

  public static final int rv_second = R.id.rv_second;

  public static final int rv_sort_type = R.id.rv_sort_type;

  public static final int rv_success_order = R.id.rv_success_order;

  public static final int rv_task_list = R.id.rv_task_list;

  public static final int rv_transfer_list = R.id.rv_transfer_list;

  public static final int rv_vertical_calendar = R.id.rv_vertical_calendar;

  public static final int sandbox = R.id.sandbox;

  public static final int satellite = R.id.satellite;

  public static final int saturday = R.id.saturday;

  public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;

  public static final int save_overlay_view = R.id.save_overlay_view;

  public static final int sawtooth = R.id.sawtooth;

  public static final int scale = R.id.scale;

  public static final int screen = R.id.screen;

  public static final int scroll = R.id.scroll;

  public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;

  public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;

  /**
   * scrollView, scrollView2, scroll_view and scrollview are four ids. scroll_container and
   * scrollContainer, at the end of the class, are two more.
   */
  public static final int scrollView = R.id.scrollView;

  public static final int scrollView2 = R.id.scrollView2;

  public static final int scroll_container = R.id.scroll_container;

  public static final int scroll_view = R.id.scroll_view;

  public static final int scrollable = R.id.scrollable;

  public static final int scrollview = R.id.scrollview;

  public static final int search_badge = R.id.search_badge;

  public static final int search_bar = R.id.search_bar;

  public static final int search_button = R.id.search_button;

  public static final int search_close_btn = R.id.search_close_btn;

  public static final int search_edit_frame = R.id.search_edit_frame;

  public static final int search_go_btn = R.id.search_go_btn;

  public static final int search_mag_icon = R.id.search_mag_icon;

  public static final int search_plate = R.id.search_plate;

  public static final int search_src_text = R.id.search_src_text;

  public static final int search_voice_btn = R.id.search_voice_btn;

  public static final int second_divider_line = R.id.second_divider_line;

  public static final int second_empty_view = R.id.second_empty_view;

  public static final int second_horizontal_divider = R.id.second_horizontal_divider;

  public static final int see_btn = R.id.see_btn;

  public static final int selectLayout = R.id.selectLayout;

  public static final int select_dialog_listview = R.id.select_dialog_listview;

  public static final int select_group_progress_bar = R.id.select_group_progress_bar;

  public static final int select_time_view = R.id.select_time_view;

  public static final int selected = R.id.selected;

  public static final int selected_location = R.id.selected_location;

  public static final int selectionDetails = R.id.selectionDetails;

  public static final int selection_type = R.id.selection_type;

  public static final int shop_compound_button = R.id.shop_compound_button;

  public static final int shop_grid_view = R.id.shop_grid_view;

  public static final int shop_item_layout = R.id.shop_item_layout;

  public static final int short_divider = R.id.short_divider;

  public static final int shortcut = R.id.shortcut;

  public static final int showCustom = R.id.showCustom;

  public static final int showHome = R.id.showHome;

  public static final int showTitle = R.id.showTitle;

  public static final int show_mode = R.id.show_mode;

  public static final int sign_view = R.id.sign_view;

  public static final int sign_view_first = R.id.sign_view_first;

  public static final int sign_view_second = R.id.sign_view_second;

  public static final int sil_image = R.id.sil_image;

  public static final int sin = R.id.sin;

  public static final int single_layout_task_detail_header = R.id.single_layout_task_detail_header;

  public static final int single_mode = R.id.single_mode;

  public static final int single_text = R.id.single_text;

  public static final int single_text_without_title = R.id.single_text_without_title;

  public static final int sku_divider = R.id.sku_divider;

  public static final int slide = R.id.slide;

  public static final int snackbar_action = R.id.snackbar_action;

  public static final int snackbar_text = R.id.snackbar_text;

  public static final int sort_type_container = R.id.sort_type_container;

  public static final int space = R.id.space;

  public static final int space2 = R.id.space2;

  public static final int space_around = R.id.space_around;

  public static final int space_between = R.id.space_between;

  public static final int space_between_geo_driver = R.id.space_between_geo_driver;

  public static final int space_between_time_district = R.id.space_between_time_district;

  public static final int space_bottom = R.id.space_bottom;

  public static final int space_divider = R.id.space_divider;

  public static final int space_evenly = R.id.space_evenly;

  public static final int space_extra = R.id.space_extra;

  public static final int space_middle = R.id.space_middle;

  public static final int space_title = R.id.space_title;

  public static final int space_top = R.id.space_top;

  public static final int space_view = R.id.space_view;

  public static final int spacer = R.id.spacer;

  public static final int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;

  public static final int spherical_gl_surface_view = R.id.spherical_gl_surface_view;

  public static final int spline = R.id.spline;

  public static final int split_action_bar = R.id.split_action_bar;

  public static final int split_line = R.id.split_line;

  public static final int spread = R.id.spread;

  public static final int spread_inside = R.id.spread_inside;

  public static final int square = R.id.square;

  public static final int src_atop = R.id.src_atop;

  public static final int src_in = R.id.src_in;

  public static final int src_over = R.id.src_over;

  public static final int stacktrace_id = R.id.stacktrace_id;

  public static final int standard = R.id.standard;

  public static final int start = R.id.start;

  public static final int startHorizontal = R.id.startHorizontal;

  public static final int startToEnd = R.id.startToEnd;

  public static final int startVertical = R.id.startVertical;

  public static final int staticLayout = R.id.staticLayout;

  public static final int staticPostLayout = R.id.staticPostLayout;

  public static final int stationContainer = R.id.stationContainer;

  public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;

  public static final int status_container = R.id.status_container;

  public static final int stereo = R.id.stereo;

  public static final int stop = R.id.stop;

  public static final int stretch = R.id.stretch;

  public static final int strict_sandbox = R.id.strict_sandbox;

  public static final int stub_import_camera_view = R.id.stub_import_camera_view;

  public static final int stub_import_camerax_view = R.id.stub_import_camerax_view;

  public static final int stub_import_old_camera1_view = R.id.stub_import_old_camera1_view;

  public static final int stub_import_old_camerax_view = R.id.stub_import_old_camerax_view;

  public static final int stub_import_zxing_view = R.id.stub_import_zxing_view;

  public static final int sub_title = R.id.sub_title;

  public static final int submenuarrow = R.id.submenuarrow;

  public static final int submit_area = R.id.submit_area;

  public static final int sunday = R.id.sunday;

  public static final int surface = R.id.surface;

  public static final int surface_view = R.id.surface_view;

  public static final int surface_view_root = R.id.surface_view_root;

  public static final int sv_container = R.id.sv_container;

  public static final int sw = R.id.sw;

  /**
   * swipeRefreshLayout and swipe_refresh_layout are separate entries. A lookup returns null for
   * whichever spelling the inflated layout does not use.
   */
  public static final int swipeRefreshLayout = R.id.swipeRefreshLayout;

  public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;

  public static final int switchNewPodScheduler = R.id.switchNewPodScheduler;

  public static final int switch_contactless_delivery = R.id.switch_contactless_delivery;

  public static final int switch_delivery_offline = R.id.switch_delivery_offline;

  public static final int switch_dimen = R.id.switch_dimen;

  public static final int switch_fake_geo = R.id.switch_fake_geo;

  public static final int switch_hide_logout_entrance = R.id.switch_hide_logout_entrance;

  public static final int switch_ignore_password_rule = R.id.switch_ignore_password_rule;

  public static final int switch_item = R.id.switch_item;

  public static final int switch_no_tob_hide_wallet = R.id.switch_no_tob_hide_wallet;

  public static final int switch_pretty_network_log = R.id.switch_pretty_network_log;

  public static final int switch_show_apm_debug_view = R.id.switch_show_apm_debug_view;

  public static final int switch_show_p2p_id = R.id.switch_show_p2p_id;

  public static final int switch_use_old_login = R.id.switch_use_old_login;

  public static final int system_camera = R.id.system_camera;

  public static final int system_picker = R.id.system_picker;

  public static final int tab = R.id.tab;

  public static final int tabMode = R.id.tabMode;

  public static final int tab_layout = R.id.tab_layout;

  public static final int tab_parcel_size = R.id.tab_parcel_size;

  public static final int tabs = R.id.tabs;

  /**
   * A resource id like this can be a key for View.setTag(int, Object). That method throws
   * IllegalArgumentException when the key's top byte is below 2, which is why a hand-written
   * number such as 1 is rejected while generated app ids are accepted.
   */
  public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;

  public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;

  public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;

  public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;

  public static final int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;

  public static final int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;

  public static final int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;

  public static final int tag_paid = R.id.tag_paid;

  public static final int tag_recommend = R.id.tag_recommend;

  public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;

  public static final int tag_state_description = R.id.tag_state_description;

  public static final int tag_transition_group = R.id.tag_transition_group;

  public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

  public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

  public static final int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;

  public static final int takePicture = R.id.takePicture;

  public static final int task_label_layout = R.id.task_label_layout;

  public static final int terrain = R.id.terrain;

  public static final int test = R.id.test;

  public static final int test_checkbox_android_button_tint = R.id.test_checkbox_android_button_tint;

  public static final int test_checkbox_app_button_tint = R.id.test_checkbox_app_button_tint;

  public static final int test_radiobutton_android_button_tint = R.id.test_radiobutton_android_button_tint;

  public static final int test_radiobutton_app_button_tint = R.id.test_radiobutton_app_button_tint;

  /**
   * findViewById(text) returns null when no view in the searched hierarchy has this id, and it
   * does not throw. When several views share the id, it returns the first one its traversal meets.
   * A short, common name like this one therefore needs the search started from the right root
   * view.
   */
  public static final int text = R.id.text;

  public static final int text2 = R.id.text2;

  public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;

  public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;

  public static final int textViewNational = R.id.textViewNational;

  public static final int text_inout_check_hint = R.id.text_inout_check_hint;

  public static final int text_input_end_icon = R.id.text_input_end_icon;

  public static final int text_input_error_icon = R.id.text_input_error_icon;

  public static final int text_input_start_icon = R.id.text_input_start_icon;

  public static final int textinput_counter = R.id.textinput_counter;

  public static final int textinput_error = R.id.textinput_error;

  public static final int textinput_helper_text = R.id.textinput_helper_text;

  public static final int textinput_placeholder = R.id.textinput_placeholder;

  public static final int textinput_prefix_text = R.id.textinput_prefix_text;

  public static final int textinput_suffix_text = R.id.textinput_suffix_text;

  public static final int texture = R.id.texture;

  public static final int texture_view = R.id.texture_view;

  public static final int third_divider_line = R.id.third_divider_line;

  public static final int throwError = R.id.throwError;

  public static final int thursday = R.id.thursday;

  public static final int time = R.id.time;

  public static final int time_wv = R.id.time_wv;

  public static final int tip_container = R.id.tip_container;

  /**
   * title, tv_title, txt_title, title_tab, header_title and sub_title are separate ids. A view
   * declared under one of them is found only through that field.
   */
  public static final int title = R.id.title;

  public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;

  public static final int title_drawer = R.id.title_drawer;

  public static final int title_only = R.id.title_only;

  public static final int title_tab = R.id.title_tab;

  public static final int title_template = R.id.title_template;

  public static final int tlHeaderFilter = R.id.tlHeaderFilter;

  public static final int toContainer = R.id.toContainer;

  public static final int toast_image = R.id.toast_image;

  public static final int toast_text = R.id.toast_text;

  public static final int toolbar = R.id.toolbar;

  public static final int top = R.id.top;

  public static final int topPanel = R.id.topPanel;

  public static final int top_bg = R.id.top_bg;

  public static final int top_bg_view = R.id.top_bg_view;

  public static final int top_blank_margin = R.id.top_blank_margin;

  public static final int torch = R.id.torch;

  public static final int total_desc_space = R.id.total_desc_space;

  public static final int total_page = R.id.total_page;

  public static final int touch_outside = R.id.touch_outside;

  public static final int trace_list = R.id.trace_list;

  public static final int transition_current_scene = R.id.transition_current_scene;

  public static final int transition_layout_save = R.id.transition_layout_save;

  public static final int transition_position = R.id.transition_position;

  public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;

  public static final int transition_transform = R.id.transition_transform;

  public static final int triangle = R.id.triangle;

  public static final int tuesday = R.id.tuesday;

  public static final int tv = R.id.tv;

  public static final int tvAddressTypeRequiredMark = R.id.tvAddressTypeRequiredMark;

  public static final int tvAddressTypeTip = R.id.tvAddressTypeTip;

  public static final int tvCenterTitle = R.id.tvCenterTitle;

  public static final int tvChatEnd = R.id.tvChatEnd;

  public static final int tvChatExpand = R.id.tvChatExpand;

  public static final int tvChatTemplateContent = R.id.tvChatTemplateContent;

  public static final int tvChatTemplateTitle = R.id.tvChatTemplateTitle;

  public static final int tvConfirmTag = R.id.tvConfirmTag;

  public static final int tvConfirmTrips = R.id.tvConfirmTrips;

  public static final int tvCustomDuration = R.id.tvCustomDuration;

  public static final int tvCustomPosition = R.id.tvCustomPosition;

  public static final int tvDebugIpHint = R.id.tvDebugIpHint;

  public static final int tvDetail = R.id.tvDetail;

  public static final int tvDivider = R.id.tvDivider;

  public static final int tvDocumentNumber = R.id.tvDocumentNumber;

  public static final int tvDocumentNumberError = R.id.tvDocumentNumberError;

  public static final int tvDocumentNumberMark = R.id.tvDocumentNumberMark;

  public static final int tvDocumentType = R.id.tvDocumentType;

  public static final int tvDocumentTypeMark = R.id.tvDocumentTypeMark;

  public static final int tvDriverMode = R.id.tvDriverMode;

  public static final int tvDriverTodo = R.id.tvDriverTodo;

  public static final int tvErrorTip = R.id.tvErrorTip;

  public static final int tvFailedRefresh = R.id.tvFailedRefresh;

  public static final int tvFailedSwitchCash = R.id.tvFailedSwitchCash;

  public static final int tvFilterConfirm = R.id.tvFilterConfirm;

  public static final int tvFilterReset = R.id.tvFilterReset;

  public static final int tvFlashTip = R.id.tvFlashTip;

  public static final int tvFlashTip2 = R.id.tvFlashTip2;

  public static final int tvGeneralConfirm = R.id.tvGeneralConfirm;

  public static final int tvGeneralProgress = R.id.tvGeneralProgress;

  public static final int tvGeneralTaskDetail = R.id.tvGeneralTaskDetail;

  public static final int tvHandoverOrder = R.id.tvHandoverOrder;

  public static final int tvItemName = R.id.tvItemName;

  public static final int tvMsg = R.id.tvMsg;

  /**
   * tvName and tv_name are distinct, as are tvNext and tv_next, tvNegative and tv_negative,
   * tvPositive and tv_positive, tvMsg and tv_msg, tvDetail and tv_detail, and tvTime and tv_time.
   * The spelling must match the layout, or the lookup returns null.
   */
  public static final int tvName = R.id.tvName;

  public static final int tvNegative = R.id.tvNegative;

  public static final int tvNext = R.id.tvNext;

  /**
   * tvOrderId and tv_order_id are separate ids, as are tvOrderStatus and tv_order_status,
   * tvTotalOrder and tv_total_order, and tvReceiverName and tv_receiver_name. tvOrderCount at the
   * end of the class is likewise distinct from tv_order_count.
   */
  public static final int tvOrderId = R.id.tvOrderId;

  public static final int tvOrderList = R.id.tvOrderList;

  public static final int tvOrderStatus = R.id.tvOrderStatus;

  /**
   * tvPaymentAmount and tv_payment_amount, tvPaymentUnit and tv_payment_unit, and tvTransactionId
   * and tv_transaction_id are three more pairs of independent entries.
   */
  public static final int tvPayChannel = R.id.tvPayChannel;

  public static final int tvPayChannelDesc = R.id.tvPayChannelDesc;

  public static final int tvPaymentAmount = R.id.tvPaymentAmount;

  public static final int tvPaymentResultDesc = R.id.tvPaymentResultDesc;

  public static final int tvPaymentResultHint = R.id.tvPaymentResultHint;

  public static final int tvPaymentUnit = R.id.tvPaymentUnit;

  public static final int tvPdaScan = R.id.tvPdaScan;

  public static final int tvPhoneScanHint = R.id.tvPhoneScanHint;

  public static final int tvPhoneSubmit = R.id.tvPhoneSubmit;

  public static final int tvPortrait = R.id.tvPortrait;

  public static final int tvPositive = R.id.tvPositive;

  public static final int tvReason = R.id.tvReason;

  public static final int tvReceivePaymentAmount = R.id.tvReceivePaymentAmount;

  public static final int tvReceivePaymentUnit = R.id.tvReceivePaymentUnit;

  public static final int tvReceiverName = R.id.tvReceiverName;

  public static final int tvReceiverNoUnboxing = R.id.tvReceiverNoUnboxing;

  public static final int tvReceiverRejectUnbox = R.id.tvReceiverRejectUnbox;

  public static final int tvRecord = R.id.tvRecord;

  public static final int tvResetTag = R.id.tvResetTag;

  public static final int tvResetTrips = R.id.tvResetTrips;

  public static final int tvScanOrder = R.id.tvScanOrder;

  public static final int tvScanProgress = R.id.tvScanProgress;

  public static final int tvSwitchToUnbox = R.id.tvSwitchToUnbox;

  public static final int tvTaskId = R.id.tvTaskId;

  public static final int tvTime = R.id.tvTime;

  public static final int tvTotalOrder = R.id.tvTotalOrder;

  public static final int tvTransactionId = R.id.tvTransactionId;

  public static final int tvTransactionIdHint = R.id.tvTransactionIdHint;

  public static final int tvUnboxAndTakeVideo = R.id.tvUnboxAndTakeVideo;

  public static final int tvUnreadMsg = R.id.tvUnreadMsg;

  public static final int tvVehicleNumber = R.id.tvVehicleNumber;

  public static final int tv_3pl_tn = R.id.tv_3pl_tn;

  public static final int tv_abnormal_task_count = R.id.tv_abnormal_task_count;

  public static final int tv_abnormal_task_picked_up = R.id.tv_abnormal_task_picked_up;

  public static final int tv_accept = R.id.tv_accept;

  public static final int tv_account_number = R.id.tv_account_number;

  public static final int tv_account_status = R.id.tv_account_status;

  public static final int tv_acknowledge = R.id.tv_acknowledge;

  public static final int tv_action = R.id.tv_action;

  public static final int tv_add_parcel = R.id.tv_add_parcel;

  public static final int tv_add_remark = R.id.tv_add_remark;

  public static final int tv_add_remark_hint = R.id.tv_add_remark_hint;

  public static final int tv_address = R.id.tv_address;

  public static final int tv_address_tag = R.id.tv_address_tag;

  public static final int tv_already_scanned_title = R.id.tv_already_scanned_title;

  public static final int tv_alternative_buyer_name = R.id.tv_alternative_buyer_name;

  public static final int tv_alternative_buyer_phone = R.id.tv_alternative_buyer_phone;

  public static final int tv_amount = R.id.tv_amount;

  public static final int tv_amount_hint = R.id.tv_amount_hint;

  public static final int tv_amount_unit = R.id.tv_amount_unit;

  public static final int tv_arrow = R.id.tv_arrow;

  public static final int tv_asf = R.id.tv_asf;

  public static final int tv_asf_amount = R.id.tv_asf_amount;

  public static final int tv_asf_amount_content = R.id.tv_asf_amount_content;

  public static final int tv_asf_amount_hint = R.id.tv_asf_amount_hint;

  public static final int tv_asf_tag = R.id.tv_asf_tag;

  public static final int tv_asf_tip = R.id.tv_asf_tip;

  public static final int tv_assigned_hub = R.id.tv_assigned_hub;

  public static final int tv_assigned_hub_hint = R.id.tv_assigned_hub_hint;

  public static final int tv_assigned_orders = R.id.tv_assigned_orders;

  public static final int tv_assigned_to_hint = R.id.tv_assigned_to_hint;

  public static final int tv_assigned_to_number = R.id.tv_assigned_to_number;

  public static final int tv_at_type = R.id.tv_at_type;

  public static final int tv_at_type_hint = R.id.tv_at_type_hint;

  public static final int tv_auto_accept_tip = R.id.tv_auto_accept_tip;

  public static final int tv_back_to_handover = R.id.tv_back_to_handover;

  public static final int tv_bank_and_account = R.id.tv_bank_and_account;

  public static final int tv_bank_name = R.id.tv_bank_name;

  public static final int tv_barcode_hint = R.id.tv_barcode_hint;

  public static final int tv_basic_amount = R.id.tv_basic_amount;

  public static final int tv_basic_amount_hint = R.id.tv_basic_amount_hint;

  public static final int tv_basic_pay = R.id.tv_basic_pay;

  public static final int tv_basic_pay_entrance = R.id.tv_basic_pay_entrance;

  public static final int tv_basic_pay_tip = R.id.tv_basic_pay_tip;

  public static final int tv_best_route = R.id.tv_best_route;

  public static final int tv_bonus_amount = R.id.tv_bonus_amount;

  public static final int tv_bottom_hint = R.id.tv_bottom_hint;

  public static final int tv_branch = R.id.tv_branch;

  public static final int tv_btime = R.id.tv_btime;

  public static final int tv_button2 = R.id.tv_button2;

  public static final int tv_button3 = R.id.tv_button3;

  public static final int tv_buyer_addr = R.id.tv_buyer_addr;

  public static final int tv_buyer_address = R.id.tv_buyer_address;

  public static final int tv_buyer_distance = R.id.tv_buyer_distance;

  public static final int tv_buyer_info_label = R.id.tv_buyer_info_label;

  public static final int tv_buyer_name = R.id.tv_buyer_name;

  public static final int tv_buyer_phone = R.id.tv_buyer_phone;

  public static final int tv_call_tag = R.id.tv_call_tag;

  public static final int tv_camera = R.id.tv_camera;

  public static final int tv_camera_tip_next = R.id.tv_camera_tip_next;

  public static final int tv_cancel = R.id.tv_cancel;

  public static final int tv_cancel_transfer = R.id.tv_cancel_transfer;

  public static final int tv_center_title = R.id.tv_center_title;

  public static final int tv_change_language = R.id.tv_change_language;

  public static final int tv_change_pin = R.id.tv_change_pin;

  public static final int tv_change_to_order_list = R.id.tv_change_to_order_list;

  public static final int tv_chargeable_weight = R.id.tv_chargeable_weight;

  public static final int tv_chargeable_weight_tip = R.id.tv_chargeable_weight_tip;

  public static final int tv_chat_notification_text = R.id.tv_chat_notification_text;

  public static final int tv_check_detail = R.id.tv_check_detail;

  public static final int tv_check_in_time = R.id.tv_check_in_time;

  public static final int tv_check_in_title = R.id.tv_check_in_title;

  public static final int tv_check_now = R.id.tv_check_now;

  public static final int tv_choose_from_album = R.id.tv_choose_from_album;

  public static final int tv_cityinfo = R.id.tv_cityinfo;

  public static final int tv_clear = R.id.tv_clear;

  public static final int tv_close = R.id.tv_close;

  public static final int tv_cod_amount = R.id.tv_cod_amount;

  public static final int tv_cod_amount_hint = R.id.tv_cod_amount_hint;

  public static final int tv_cod_amount_info = R.id.tv_cod_amount_info;

  public static final int tv_cod_changed = R.id.tv_cod_changed;

  public static final int tv_cod_tag = R.id.tv_cod_tag;

  public static final int tv_code1 = R.id.tv_code1;

  public static final int tv_code2 = R.id.tv_code2;

  public static final int tv_code3 = R.id.tv_code3;

  public static final int tv_code4 = R.id.tv_code4;

  public static final int tv_code5 = R.id.tv_code5;

  public static final int tv_code6 = R.id.tv_code6;

  public static final int tv_collection = R.id.tv_collection;

  public static final int tv_collection_method = R.id.tv_collection_method;

  public static final int tv_collection_method_content = R.id.tv_collection_method_content;

  public static final int tv_collection_method_hint = R.id.tv_collection_method_hint;

  public static final int tv_collection_option = R.id.tv_collection_option;

  public static final int tv_collection_tip = R.id.tv_collection_tip;

  public static final int tv_combined_tip = R.id.tv_combined_tip;

  public static final int tv_compare_address = R.id.tv_compare_address;

  public static final int tv_compare_location = R.id.tv_compare_location;

  public static final int tv_compensation = R.id.tv_compensation;

  public static final int tv_compensation_hint = R.id.tv_compensation_hint;

  public static final int tv_complete_time = R.id.tv_complete_time;

  public static final int tv_complete_time_hint = R.id.tv_complete_time_hint;

  public static final int tv_completed_reprint = R.id.tv_completed_reprint;

  public static final int tv_completed_status = R.id.tv_completed_status;

  public static final int tv_confirm = R.id.tv_confirm;

  public static final int tv_confirm_month = R.id.tv_confirm_month;

  public static final int tv_confirm_touch = R.id.tv_confirm_touch;

  public static final int tv_contact = R.id.tv_contact;

  public static final int tv_contact_hint = R.id.tv_contact_hint;

  public static final int tv_contact_receiver = R.id.tv_contact_receiver;

  public static final int tv_contact_us = R.id.tv_contact_us;

  public static final int tv_contactless_delivery = R.id.tv_contactless_delivery;

  public static final int tv_content = R.id.tv_content;

  public static final int tv_content0 = R.id.tv_content0;

  public static final int tv_content1 = R.id.tv_content1;

  public static final int tv_content2 = R.id.tv_content2;

  public static final int tv_content3 = R.id.tv_content3;

  public static final int tv_content_cpf = R.id.tv_content_cpf;

  public static final int tv_content_label = R.id.tv_content_label;

  public static final int tv_count_hint = R.id.tv_count_hint;

  public static final int tv_count_info = R.id.tv_count_info;

  public static final int tv_country = R.id.tv_country;

  public static final int tv_cpf_info = R.id.tv_cpf_info;

  public static final int tv_cpf_info_required_mark = R.id.tv_cpf_info_required_mark;

  public static final int tv_create_group = R.id.tv_create_group;

  public static final int tv_create_group_hint = R.id.tv_create_group_hint;

  public static final int tv_create_new_group = R.id.tv_create_new_group;

  public static final int tv_create_time = R.id.tv_create_time;

  public static final int tv_csv_flash_tip = R.id.tv_csv_flash_tip;

  public static final int tv_current_month = R.id.tv_current_month;

  public static final int tv_current_num = R.id.tv_current_num;

  public static final int tv_cursor1 = R.id.tv_cursor1;

  public static final int tv_cursor2 = R.id.tv_cursor2;

  public static final int tv_cursor3 = R.id.tv_cursor3;

  public static final int tv_cursor4 = R.id.tv_cursor4;

  public static final int tv_cursor5 = R.id.tv_cursor5;

  public static final int tv_cursor6 = R.id.tv_cursor6;

  public static final int tv_customer_type = R.id.tv_customer_type;

  public static final int tv_cutoff_time = R.id.tv_cutoff_time;

  public static final int tv_data_type_wlan = R.id.tv_data_type_wlan;

  public static final int tv_data_type_wlan_and_cellular = R.id.tv_data_type_wlan_and_cellular;

  public static final int tv_date = R.id.tv_date;

  public static final int tv_date_picker_title = R.id.tv_date_picker_title;

  public static final int tv_day = R.id.tv_day;

  public static final int tv_delivered_amount = R.id.tv_delivered_amount;

  public static final int tv_delivered_amount_hint = R.id.tv_delivered_amount_hint;

  public static final int tv_delivered_cod_amount = R.id.tv_delivered_cod_amount;

  public static final int tv_delivered_cod_amount_hint = R.id.tv_delivered_cod_amount_hint;

  public static final int tv_delivered_cod_order = R.id.tv_delivered_cod_order;

  public static final int tv_delivered_cod_order_hint = R.id.tv_delivered_cod_order_hint;

  public static final int tv_delivered_header = R.id.tv_delivered_header;

  public static final int tv_delivered_orders = R.id.tv_delivered_orders;

  public static final int tv_delivery_common_label = R.id.tv_delivery_common_label;

  public static final int tv_delivery_di_label = R.id.tv_delivery_di_label;

  public static final int tv_delivery_instruction = R.id.tv_delivery_instruction;

  public static final int tv_delivery_proof_hint = R.id.tv_delivery_proof_hint;

  public static final int tv_delivery_sequence_toast = R.id.tv_delivery_sequence_toast;

  public static final int tv_delivery_urgent_label = R.id.tv_delivery_urgent_label;

  public static final int tv_delivery_window = R.id.tv_delivery_window;

  public static final int tv_desc = R.id.tv_desc;

  public static final int tv_desc1 = R.id.tv_desc1;

  public static final int tv_description = R.id.tv_description;

  public static final int tv_detail = R.id.tv_detail;

  public static final int tv_di_contact_tag = R.id.tv_di_contact_tag;

  public static final int tv_di_receive_tag = R.id.tv_di_receive_tag;

  public static final int tv_diagnostics = R.id.tv_diagnostics;

  public static final int tv_dimen_hint = R.id.tv_dimen_hint;

  public static final int tv_dimen_label = R.id.tv_dimen_label;

  public static final int tv_display_in_map = R.id.tv_display_in_map;

  public static final int tv_distance = R.id.tv_distance;

  public static final int tv_districtinfo = R.id.tv_districtinfo;

  public static final int tv_doc_number_content = R.id.tv_doc_number_content;

  public static final int tv_doc_number_title = R.id.tv_doc_number_title;

  public static final int tv_doc_type_content = R.id.tv_doc_type_content;

  public static final int tv_doc_type_title = R.id.tv_doc_type_title;

  public static final int tv_door_tag = R.id.tv_door_tag;

  public static final int tv_dot_count = R.id.tv_dot_count;

  public static final int tv_downgrade = R.id.tv_downgrade;

  public static final int tv_download_large = R.id.tv_download_large;

  public static final int tv_download_process = R.id.tv_download_process;

  public static final int tv_driver_desc = R.id.tv_driver_desc;

  public static final int tv_driver_name = R.id.tv_driver_name;

  public static final int tv_driver_title = R.id.tv_driver_title;

  public static final int tv_driver_type = R.id.tv_driver_type;

  public static final int tv_driverinfo = R.id.tv_driverinfo;

  public static final int tv_drop_off_count = R.id.tv_drop_off_count;

  public static final int tv_dropdown_button = R.id.tv_dropdown_button;

  public static final int tv_edit_helper = R.id.tv_edit_helper;

  public static final int tv_edit_hint = R.id.tv_edit_hint;

  public static final int tv_edit_prefix = R.id.tv_edit_prefix;

  public static final int tv_empty = R.id.tv_empty;

  public static final int tv_empty_page_change_to_order_list = R.id.tv_empty_page_change_to_order_list;

  public static final int tv_empty_tip = R.id.tv_empty_tip;

  public static final int tv_enable_floating = R.id.tv_enable_floating;

  public static final int tv_end_date = R.id.tv_end_date;

  public static final int tv_end_time = R.id.tv_end_time;

  public static final int tv_enter_verify_code_hint = R.id.tv_enter_verify_code_hint;

  public static final int tv_error = R.id.tv_error;

  public static final int tv_error_message = R.id.tv_error_message;

  public static final int tv_error_tip = R.id.tv_error_tip;

  public static final int tv_estimate_time = R.id.tv_estimate_time;

  public static final int tv_estimated_time = R.id.tv_estimated_time;

  public static final int tv_expire_time = R.id.tv_expire_time;

  public static final int tv_expire_time_hint = R.id.tv_expire_time_hint;

  public static final int tv_extra_info1 = R.id.tv_extra_info1;

  public static final int tv_extra_info2 = R.id.tv_extra_info2;

  public static final int tv_fail_reason = R.id.tv_fail_reason;

  public static final int tv_failed_count = R.id.tv_failed_count;

  public static final int tv_failed_count_hint = R.id.tv_failed_count_hint;

  public static final int tv_failed_info = R.id.tv_failed_info;

  public static final int tv_fake_gps = R.id.tv_fake_gps;

  public static final int tv_feeder_title = R.id.tv_feeder_title;

  public static final int tv_fifth_content = R.id.tv_fifth_content;

  public static final int tv_fifth_title = R.id.tv_fifth_title;

  public static final int tv_file_info = R.id.tv_file_info;

  public static final int tv_file_name = R.id.tv_file_name;

  public static final int tv_file_size = R.id.tv_file_size;

  public static final int tv_file_status = R.id.tv_file_status;

  public static final int tv_finish_scan_bottom_sheet = R.id.tv_finish_scan_bottom_sheet;

  public static final int tv_first_content = R.id.tv_first_content;

  public static final int tv_first_red_dot = R.id.tv_first_red_dot;

  public static final int tv_first_tip = R.id.tv_first_tip;

  public static final int tv_first_title = R.id.tv_first_title;

  public static final int tv_flash_tip = R.id.tv_flash_tip;

  public static final int tv_flash_tip_bottom_sheet = R.id.tv_flash_tip_bottom_sheet;

  public static final int tv_floating_info = R.id.tv_floating_info;

  public static final int tv_forgot_contact_us = R.id.tv_forgot_contact_us;

  public static final int tv_forgot_pin = R.id.tv_forgot_pin;

  public static final int tv_forgot_pw = R.id.tv_forgot_pw;

  public static final int tv_forgot_pwd = R.id.tv_forgot_pwd;

  public static final int tv_forth_content = R.id.tv_forth_content;

  public static final int tv_forth_title = R.id.tv_forth_title;

  public static final int tv_forward_order = R.id.tv_forward_order;

  public static final int tv_forward_order_hint = R.id.tv_forward_order_hint;

  public static final int tv_fte_hint = R.id.tv_fte_hint;

  public static final int tv_geoinfo = R.id.tv_geoinfo;

  public static final int tv_gms_info = R.id.tv_gms_info;

  public static final int tv_go_next = R.id.tv_go_next;

  public static final int tv_go_pin = R.id.tv_go_pin;

  public static final int tv_got_it = R.id.tv_got_it;

  public static final int tv_gps_info = R.id.tv_gps_info;

  public static final int tv_group_name = R.id.tv_group_name;

  public static final int tv_group_scan_hint = R.id.tv_group_scan_hint;

  public static final int tv_guide_content = R.id.tv_guide_content;

  public static final int tv_guide_title = R.id.tv_guide_title;

  public static final int tv_guideline_content = R.id.tv_guideline_content;

  public static final int tv_guideline_title = R.id.tv_guideline_title;

  public static final int tv_handed_over_count = R.id.tv_handed_over_count;

  public static final int tv_handedover_onhold = R.id.tv_handedover_onhold;

  public static final int tv_handover_count = R.id.tv_handover_count;

  public static final int tv_handover_count_desc = R.id.tv_handover_count_desc;

  public static final int tv_handover_onhold_count = R.id.tv_handover_onhold_count;

  public static final int tv_handover_onhold_order = R.id.tv_handover_onhold_order;

  public static final int tv_handover_order = R.id.tv_handover_order;

  public static final int tv_handover_orders = R.id.tv_handover_orders;

  public static final int tv_handover_orders_desc = R.id.tv_handover_orders_desc;

  public static final int tv_handover_station = R.id.tv_handover_station;

  public static final int tv_handover_title = R.id.tv_handover_title;

  public static final int tv_handover_to_desc = R.id.tv_handover_to_desc;

  public static final int tv_heat_map = R.id.tv_heat_map;

  public static final int tv_high_value_hint = R.id.tv_high_value_hint;

  public static final int tv_high_value_tag = R.id.tv_high_value_tag;

  public static final int tv_hint = R.id.tv_hint;

  public static final int tv_hint_abnormal_task_order = R.id.tv_hint_abnormal_task_order;

  public static final int tv_hint_go_pin = R.id.tv_hint_go_pin;

  public static final int tv_hint_task = R.id.tv_hint_task;

  public static final int tv_hint_total = R.id.tv_hint_total;

  public static final int tv_hub = R.id.tv_hub;

  public static final int tv_hub_name = R.id.tv_hub_name;

  public static final int tv_ignore = R.id.tv_ignore;

  public static final int tv_important_tag = R.id.tv_important_tag;

  public static final int tv_improve_accuracy_tip = R.id.tv_improve_accuracy_tip;

  public static final int tv_inbound_count = R.id.tv_inbound_count;

  public static final int tv_incentive = R.id.tv_incentive;

  public static final int tv_incentive_audit_entrance = R.id.tv_incentive_audit_entrance;

  public static final int tv_incentive_tip = R.id.tv_incentive_tip;

  public static final int tv_index = R.id.tv_index;

  public static final int tv_inner_confirm = R.id.tv_inner_confirm;

  public static final int tv_inner_gps_info = R.id.tv_inner_gps_info;

  public static final int tv_input_code = R.id.tv_input_code;

  public static final int tv_input_cpf_error = R.id.tv_input_cpf_error;

  public static final int tv_input_helper = R.id.tv_input_helper;

  public static final int tv_input_hint = R.id.tv_input_hint;

  public static final int tv_input_hint1 = R.id.tv_input_hint1;

  public static final int tv_input_hint2 = R.id.tv_input_hint2;

  public static final int tv_input_otp_error = R.id.tv_input_otp_error;

  public static final int tv_input_progress = R.id.tv_input_progress;

  public static final int tv_instruction = R.id.tv_instruction;

  public static final int tv_invalid_pin = R.id.tv_invalid_pin;

  public static final int tv_invalid_pin_hint = R.id.tv_invalid_pin_hint;

  public static final int tv_invalid_pin_title = R.id.tv_invalid_pin_title;

  public static final int tv_issue_order_number = R.id.tv_issue_order_number;

  public static final int tv_issue_ticket_number = R.id.tv_issue_ticket_number;

  public static final int tv_issue_ticket_submit_time = R.id.tv_issue_ticket_submit_time;

  public static final int tv_issue_ticket_type = R.id.tv_issue_ticket_type;

  public static final int tv_issue_type = R.id.tv_issue_type;

  public static final int tv_item = R.id.tv_item;

  public static final int tv_label = R.id.tv_label;

  public static final int tv_last_location = R.id.tv_last_location;

  public static final int tv_last_location_hint = R.id.tv_last_location_hint;

  public static final int tv_last_location_time = R.id.tv_last_location_time;

  public static final int tv_lat_hint = R.id.tv_lat_hint;

  public static final int tv_leave_status = R.id.tv_leave_status;

  public static final int tv_left = R.id.tv_left;

  public static final int tv_lh_to_id = R.id.tv_lh_to_id;

  public static final int tv_lm_guide_description = R.id.tv_lm_guide_description;

  public static final int tv_lm_tour_guide_title = R.id.tv_lm_tour_guide_title;

  public static final int tv_lng_hint = R.id.tv_lng_hint;

  public static final int tv_load_number = R.id.tv_load_number;

  public static final int tv_loading = R.id.tv_loading;

  public static final int tv_loading_info = R.id.tv_loading_info;

  public static final int tv_locker_number = R.id.tv_locker_number;

  public static final int tv_locker_tag = R.id.tv_locker_tag;

  public static final int tv_log_in = R.id.tv_log_in;

  public static final int tv_mass_delivery = R.id.tv_mass_delivery;

  public static final int tv_message = R.id.tv_message;

  public static final int tv_message_title = R.id.tv_message_title;

  public static final int tv_message_tn_number = R.id.tv_message_tn_number;

  public static final int tv_month = R.id.tv_month;

  public static final int tv_more_tip = R.id.tv_more_tip;

  public static final int tv_more_video = R.id.tv_more_video;

  public static final int tv_msg = R.id.tv_msg;

  public static final int tv_msg1 = R.id.tv_msg1;

  public static final int tv_msg2 = R.id.tv_msg2;

  public static final int tv_multiple_scan_info = R.id.tv_multiple_scan_info;

  public static final int tv_name = R.id.tv_name;

  public static final int tv_name_issue = R.id.tv_name_issue;

  public static final int tv_name_required_mark = R.id.tv_name_required_mark;

  public static final int tv_name_tip = R.id.tv_name_tip;

  public static final int tv_navigate = R.id.tv_navigate;

  public static final int tv_negative = R.id.tv_negative;

  public static final int tv_network_diagnosis_hint = R.id.tv_network_diagnosis_hint;

  public static final int tv_network_info = R.id.tv_network_info;

  public static final int tv_new_compensation = R.id.tv_new_compensation;

  public static final int tv_new_order = R.id.tv_new_order;

  public static final int tv_next = R.id.tv_next;

  public static final int tv_nmid_hint = R.id.tv_nmid_hint;

  public static final int tv_nmid_num = R.id.tv_nmid_num;

  public static final int tv_no_app_available = R.id.tv_no_app_available;

  public static final int tv_no_awb_hint = R.id.tv_no_awb_hint;

  public static final int tv_no_balance = R.id.tv_no_balance;

  public static final int tv_no_geo_hint = R.id.tv_no_geo_hint;

  public static final int tv_no_network_hint = R.id.tv_no_network_hint;

  public static final int tv_no_ros_reason = R.id.tv_no_ros_reason;

  public static final int tv_non_shopee_flag = R.id.tv_non_shopee_flag;

  public static final int tv_noti_hint = R.id.tv_noti_hint;

  public static final int tv_num = R.id.tv_num;

  public static final int tv_number = R.id.tv_number;

  public static final int tv_number_of_order_hint = R.id.tv_number_of_order_hint;

  public static final int tv_offline_data_status = R.id.tv_offline_data_status;

  public static final int tv_offline_mode_description = R.id.tv_offline_mode_description;

  public static final int tv_offline_mode_tips = R.id.tv_offline_mode_tips;

  public static final int tv_offline_mode_title = R.id.tv_offline_mode_title;

  public static final int tv_offline_quick_pickup_hint = R.id.tv_offline_quick_pickup_hint;

  public static final int tv_ok = R.id.tv_ok;

  public static final int tv_old_compensation = R.id.tv_old_compensation;

  public static final int tv_on_hold = R.id.tv_on_hold;

  public static final int tv_on_hold_count = R.id.tv_on_hold_count;

  public static final int tv_on_hold_header = R.id.tv_on_hold_header;

  public static final int tv_on_hold_info = R.id.tv_on_hold_info;

  public static final int tv_on_hold_reason = R.id.tv_on_hold_reason;

  public static final int tv_on_hold_tip = R.id.tv_on_hold_tip;

  public static final int tv_ongoing_progress = R.id.tv_ongoing_progress;

  public static final int tv_onhold_count = R.id.tv_onhold_count;

  public static final int tv_onhold_info = R.id.tv_onhold_info;

  public static final int tv_onhold_orders = R.id.tv_onhold_orders;

  public static final int tv_onhold_orders_desc = R.id.tv_onhold_orders_desc;

  public static final int tv_onhold_reason = R.id.tv_onhold_reason;

  public static final int tv_onhold_reason_desc = R.id.tv_onhold_reason_desc;

  public static final int tv_online_with_offline_data_tips = R.id.tv_online_with_offline_data_tips;

  public static final int tv_only_online_operation = R.id.tv_only_online_operation;

  public static final int tv_open_gps = R.id.tv_open_gps;

  public static final int tv_operating_hours = R.id.tv_operating_hours;

  public static final int tv_operator = R.id.tv_operator;

  public static final int tv_operator_hint = R.id.tv_operator_hint;

  public static final int tv_order = R.id.tv_order;

  public static final int tv_order_amount_detail = R.id.tv_order_amount_detail;

  public static final int tv_order_amount_type = R.id.tv_order_amount_type;

  public static final int tv_order_asf_amount = R.id.tv_order_asf_amount;

  public static final int tv_order_cod_amount = R.id.tv_order_cod_amount;

  public static final int tv_order_completed = R.id.tv_order_completed;

  public static final int tv_order_count = R.id.tv_order_count;

  /**
   * tv_order_count here and tvOrderCount near the end read different R.id fields, so a layout
   * switching between the two spellings needs its callers switched too.
   */
  public static final int tv_order_count_title = R.id.tv_order_count_title;

  public static final int tv_order_detail = R.id.tv_order_detail;

  public static final int tv_order_id = R.id.tv_order_id;

  public static final int tv_order_info_label = R.id.tv_order_info_label;

  public static final int tv_order_num = R.id.tv_order_num;

  public static final int tv_order_number = R.id.tv_order_number;

  public static final int tv_order_quantity = R.id.tv_order_quantity;

  public static final int tv_order_quantity_hint = R.id.tv_order_quantity_hint;

  public static final int tv_order_receiver = R.id.tv_order_receiver;

  public static final int tv_order_rsf_amount = R.id.tv_order_rsf_amount;

  public static final int tv_order_sn = R.id.tv_order_sn;

  public static final int tv_order_state = R.id.tv_order_state;

  public static final int tv_order_state_hint = R.id.tv_order_state_hint;

  public static final int tv_order_status = R.id.tv_order_status;

  public static final int tv_order_tag = R.id.tv_order_tag;

  public static final int tv_order_tips = R.id.tv_order_tips;

  public static final int tv_order_total_amount = R.id.tv_order_total_amount;

  public static final int tv_order_total_amount_tip = R.id.tv_order_total_amount_tip;

  public static final int tv_order_uploading_tip = R.id.tv_order_uploading_tip;

  public static final int tv_otp_info = R.id.tv_otp_info;

  public static final int tv_otp_info_required_mark = R.id.tv_otp_info_required_mark;

  public static final int tv_outer_change_to_order_list = R.id.tv_outer_change_to_order_list;

  public static final int tv_paid_tag = R.id.tv_paid_tag;

  public static final int tv_parcel_dimension = R.id.tv_parcel_dimension;

  public static final int tv_parcel_dimension_hint = R.id.tv_parcel_dimension_hint;

  public static final int tv_parcel_info = R.id.tv_parcel_info;

  public static final int tv_parcel_size_dimen = R.id.tv_parcel_size_dimen;

  public static final int tv_parcel_size_name = R.id.tv_parcel_size_name;

  public static final int tv_parcel_weight = R.id.tv_parcel_weight;

  public static final int tv_parcel_weight_hint = R.id.tv_parcel_weight_hint;

  public static final int tv_pay_time = R.id.tv_pay_time;

  public static final int tv_payable_count = R.id.tv_payable_count;

  public static final int tv_payable_count_hint = R.id.tv_payable_count_hint;

  public static final int tv_payment_amount = R.id.tv_payment_amount;

  public static final int tv_payment_description = R.id.tv_payment_description;

  public static final int tv_payment_description_hint = R.id.tv_payment_description_hint;

  public static final int tv_payment_hint = R.id.tv_payment_hint;

  public static final int tv_payment_role = R.id.tv_payment_role;

  public static final int tv_payment_unit = R.id.tv_payment_unit;

  public static final int tv_pda_scan = R.id.tv_pda_scan;

  public static final int tv_pending = R.id.tv_pending;

  public static final int tv_pending_amount = R.id.tv_pending_amount;

  public static final int tv_pending_amount_hint = R.id.tv_pending_amount_hint;

  public static final int tv_pending_count = R.id.tv_pending_count;

  public static final int tv_pending_info = R.id.tv_pending_info;

  public static final int tv_pending_order_amount = R.id.tv_pending_order_amount;

  public static final int tv_pending_tip = R.id.tv_pending_tip;

  public static final int tv_personal_status = R.id.tv_personal_status;

  public static final int tv_pfb_name = R.id.tv_pfb_name;

  public static final int tv_pfb_setting = R.id.tv_pfb_setting;

  public static final int tv_phone = R.id.tv_phone;

  public static final int tv_phone_number = R.id.tv_phone_number;

  public static final int tv_photo_area_required_title = R.id.tv_photo_area_required_title;

  public static final int tv_photo_count = R.id.tv_photo_count;

  public static final int tv_photo_reception_area_required_mark = R.id.tv_photo_reception_area_required_mark;

  public static final int tv_photo_required_mark = R.id.tv_photo_required_mark;

  public static final int tv_photo_required_title = R.id.tv_photo_required_title;

  public static final int tv_photo_title = R.id.tv_photo_title;

  public static final int tv_pick_up_orders = R.id.tv_pick_up_orders;

  public static final int tv_pick_up_orders_desc = R.id.tv_pick_up_orders_desc;

  public static final int tv_picked_up = R.id.tv_picked_up;

  public static final int tv_picked_up_confirm = R.id.tv_picked_up_confirm;

  public static final int tv_picked_up_count = R.id.tv_picked_up_count;

  public static final int tv_picked_up_count_hint = R.id.tv_picked_up_count_hint;

  public static final int tv_picked_up_info = R.id.tv_picked_up_info;

  public static final int tv_picked_up_navigate = R.id.tv_picked_up_navigate;

  public static final int tv_picked_up_status = R.id.tv_picked_up_status;

  public static final int tv_picked_up_task_id = R.id.tv_picked_up_task_id;

  public static final int tv_picked_up_tip = R.id.tv_picked_up_tip;

  public static final int tv_pickup_count = R.id.tv_pickup_count;

  public static final int tv_pickup_desc = R.id.tv_pickup_desc;

  public static final int tv_pickup_guide_description = R.id.tv_pickup_guide_description;

  public static final int tv_pickup_tag = R.id.tv_pickup_tag;

  public static final int tv_pickup_task_date = R.id.tv_pickup_task_date;

  public static final int tv_pickup_task_id = R.id.tv_pickup_task_id;

  public static final int tv_pickup_task_status = R.id.tv_pickup_task_status;

  public static final int tv_pickup_tour_guide_title = R.id.tv_pickup_tour_guide_title;

  public static final int tv_pickup_window = R.id.tv_pickup_window;

  public static final int tv_pod_status = R.id.tv_pod_status;

  public static final int tv_points = R.id.tv_points;

  public static final int tv_points_hint = R.id.tv_points_hint;

  public static final int tv_portrait_desc = R.id.tv_portrait_desc;

  public static final int tv_portrait_desc_red_dot = R.id.tv_portrait_desc_red_dot;

  public static final int tv_positive = R.id.tv_positive;

  public static final int tv_preferred_time_info = R.id.tv_preferred_time_info;

  public static final int tv_previous = R.id.tv_previous;

  public static final int tv_primary = R.id.tv_primary;

  public static final int tv_print = R.id.tv_print;

  public static final int tv_print_mode = R.id.tv_print_mode;

  public static final int tv_privacy_policy = R.id.tv_privacy_policy;

  public static final int tv_prompt = R.id.tv_prompt;

  public static final int tv_pup_address = R.id.tv_pup_address;

  public static final int tv_pup_name = R.id.tv_pup_name;

  public static final int tv_pup_sequence = R.id.tv_pup_sequence;

  public static final int tv_pup_task_id = R.id.tv_pup_task_id;

  public static final int tv_pups = R.id.tv_pups;

  public static final int tv_qrcode_hint = R.id.tv_qrcode_hint;

  public static final int tv_quick_input = R.id.tv_quick_input;

  public static final int tv_ratio_desc = R.id.tv_ratio_desc;

  public static final int tv_ratio_title = R.id.tv_ratio_title;

  public static final int tv_receive_time = R.id.tv_receive_time;

  public static final int tv_receive_title = R.id.tv_receive_title;

  public static final int tv_receiver = R.id.tv_receiver;

  public static final int tv_receiver_address = R.id.tv_receiver_address;

  public static final int tv_receiver_id = R.id.tv_receiver_id;

  public static final int tv_receiver_info = R.id.tv_receiver_info;

  public static final int tv_receiver_info_label = R.id.tv_receiver_info_label;

  public static final int tv_receiver_name = R.id.tv_receiver_name;

  public static final int tv_receiver_phone = R.id.tv_receiver_phone;

  public static final int tv_receiver_remark = R.id.tv_receiver_remark;

  public static final int tv_receiver_remark_operation = R.id.tv_receiver_remark_operation;

  public static final int tv_receiver_remark_tag = R.id.tv_receiver_remark_tag;

  public static final int tv_receiver_show_operation = R.id.tv_receiver_show_operation;

  public static final int tv_receiver_title = R.id.tv_receiver_title;

  public static final int tv_recent_results = R.id.tv_recent_results;

  public static final int tv_receptionist_tag = R.id.tv_receptionist_tag;

  public static final int tv_recipient_name = R.id.tv_recipient_name;

  public static final int tv_recipient_name_desc = R.id.tv_recipient_name_desc;

  public static final int tv_recipient_type = R.id.tv_recipient_type;

  public static final int tv_recipient_type_content = R.id.tv_recipient_type_content;

  public static final int tv_recipient_type_desc = R.id.tv_recipient_type_desc;

  public static final int tv_recipient_type_no_one = R.id.tv_recipient_type_no_one;

  public static final int tv_recipient_type_required_mark = R.id.tv_recipient_type_required_mark;

  public static final int tv_reciver_desc = R.id.tv_reciver_desc;

  public static final int tv_recommend = R.id.tv_recommend;

  public static final int tv_recommend_address = R.id.tv_recommend_address;

  public static final int tv_recommend_address_label = R.id.tv_recommend_address_label;

  public static final int tv_recorded_video_length = R.id.tv_recorded_video_length;

  public static final int tv_recorded_video_shooting_time = R.id.tv_recorded_video_shooting_time;

  public static final int tv_recorded_video_title = R.id.tv_recorded_video_title;

  public static final int tv_red_dot = R.id.tv_red_dot;

  public static final int tv_redeliver = R.id.tv_redeliver;

  public static final int tv_refresh_fail_hint = R.id.tv_refresh_fail_hint;

  public static final int tv_region = R.id.tv_region;

  public static final int tv_reject = R.id.tv_reject;

  public static final int tv_reload = R.id.tv_reload;

  public static final int tv_reload_hint = R.id.tv_reload_hint;

  public static final int tv_remark = R.id.tv_remark;

  public static final int tv_remark_count = R.id.tv_remark_count;

  public static final int tv_remark_country_language = R.id.tv_remark_country_language;

  public static final int tv_remark_en = R.id.tv_remark_en;

  public static final int tv_remark_hint = R.id.tv_remark_hint;

  public static final int tv_remark_point = R.id.tv_remark_point;

  public static final int tv_remark_required_mark = R.id.tv_remark_required_mark;

  public static final int tv_remark_tip = R.id.tv_remark_tip;

  public static final int tv_reply_count = R.id.tv_reply_count;

  public static final int tv_reschedule_tag = R.id.tv_reschedule_tag;

  public static final int tv_reschedule_time = R.id.tv_reschedule_time;

  public static final int tv_reset = R.id.tv_reset;

  public static final int tv_reset_hint = R.id.tv_reset_hint;

  public static final int tv_reshoot = R.id.tv_reshoot;

  public static final int tv_result = R.id.tv_result;

  public static final int tv_result_header = R.id.tv_result_header;

  public static final int tv_retry = R.id.tv_retry;

  public static final int tv_return_order = R.id.tv_return_order;

  public static final int tv_return_order_hint = R.id.tv_return_order_hint;

  public static final int tv_return_proof_hint = R.id.tv_return_proof_hint;

  public static final int tv_return_tag = R.id.tv_return_tag;

  public static final int tv_right = R.id.tv_right;

  public static final int tv_role = R.id.tv_role;

  public static final int tv_route_action = R.id.tv_route_action;

  public static final int tv_route_generating = R.id.tv_route_generating;

  public static final int tv_rr_tag = R.id.tv_rr_tag;

  public static final int tv_rsf_tag = R.id.tv_rsf_tag;

  public static final int tv_save_image = R.id.tv_save_image;

  public static final int tv_scan = R.id.tv_scan;

  public static final int tv_scan_desc = R.id.tv_scan_desc;

  public static final int tv_scan_desc_with_appbar_stick_top = R.id.tv_scan_desc_with_appbar_stick_top;

  public static final int tv_scan_detail = R.id.tv_scan_detail;

  public static final int tv_scan_fail = R.id.tv_scan_fail;

  public static final int tv_scan_fail_tip = R.id.tv_scan_fail_tip;

  public static final int tv_scan_hint = R.id.tv_scan_hint;

  public static final int tv_scan_info = R.id.tv_scan_info;

  public static final int tv_scan_result_flag = R.id.tv_scan_result_flag;

  public static final int tv_scan_success = R.id.tv_scan_success;

  public static final int tv_scan_success_tip = R.id.tv_scan_success_tip;

  public static final int tv_scan_time = R.id.tv_scan_time;

  /**
   * tv_scan_tip and tvScanTip, at the end, are separate ids, and so are tv_scanned_count and
   * tvScanCount.
   */
  public static final int tv_scan_tip = R.id.tv_scan_tip;

  public static final int tv_scan_total = R.id.tv_scan_total;

  public static final int tv_scan_total_tip = R.id.tv_scan_total_tip;

  public static final int tv_scanned_count = R.id.tv_scanned_count;

  public static final int tv_search_info = R.id.tv_search_info;

  public static final int tv_search_key = R.id.tv_search_key;

  public static final int tv_search_result = R.id.tv_search_result;

  public static final int tv_second_content = R.id.tv_second_content;

  public static final int tv_second_line = R.id.tv_second_line;

  public static final int tv_second_tip = R.id.tv_second_tip;

  public static final int tv_second_title = R.id.tv_second_title;

  public static final int tv_see_more = R.id.tv_see_more;

  public static final int tv_select = R.id.tv_select;

  public static final int tv_select_all = R.id.tv_select_all;

  public static final int tv_select_number = R.id.tv_select_number;

  public static final int tv_selected_date = R.id.tv_selected_date;

  public static final int tv_seller_address = R.id.tv_seller_address;

  public static final int tv_seller_desc = R.id.tv_seller_desc;

  public static final int tv_seller_distance = R.id.tv_seller_distance;

  public static final int tv_seller_info_label = R.id.tv_seller_info_label;

  public static final int tv_seller_name = R.id.tv_seller_name;

  public static final int tv_seller_name_tag = R.id.tv_seller_name_tag;

  public static final int tv_seller_phone = R.id.tv_seller_phone;

  public static final int tv_sender = R.id.tv_sender;

  public static final int tv_sender_name_required_mark = R.id.tv_sender_name_required_mark;

  public static final int tv_sender_name_tip = R.id.tv_sender_name_tip;

  public static final int tv_sender_pay_flag = R.id.tv_sender_pay_flag;

  public static final int tv_sequence = R.id.tv_sequence;

  public static final int tv_set_current_hint = R.id.tv_set_current_hint;

  public static final int tv_set_pin = R.id.tv_set_pin;

  public static final int tv_set_scheduled_hint = R.id.tv_set_scheduled_hint;

  public static final int tv_settle_tip = R.id.tv_settle_tip;

  public static final int tv_settlement_method = R.id.tv_settlement_method;

  public static final int tv_seventh_content = R.id.tv_seventh_content;

  public static final int tv_seventh_title = R.id.tv_seventh_title;

  public static final int tv_shift = R.id.tv_shift;

  public static final int tv_shift_hint = R.id.tv_shift_hint;

  public static final int tv_shipping_fee = R.id.tv_shipping_fee;

  public static final int tv_shoottime = R.id.tv_shoottime;

  public static final int tv_shop_id = R.id.tv_shop_id;

  public static final int tv_shop_name = R.id.tv_shop_name;

  public static final int tv_shop_num = R.id.tv_shop_num;

  public static final int tv_shop_number = R.id.tv_shop_number;

  public static final int tv_shop_preferred_pickup_time = R.id.tv_shop_preferred_pickup_time;

  public static final int tv_shop_preferred_pickup_time_desc = R.id.tv_shop_preferred_pickup_time_desc;

  public static final int tv_shop_preferred_pickup_time_tip = R.id.tv_shop_preferred_pickup_time_tip;

  public static final int tv_shopeepay = R.id.tv_shopeepay;

  public static final int tv_show_gms_tip = R.id.tv_show_gms_tip;

  public static final int tv_sign_first = R.id.tv_sign_first;

  public static final int tv_sign_first_bg = R.id.tv_sign_first_bg;

  public static final int tv_sign_first_require = R.id.tv_sign_first_require;

  public static final int tv_sign_first_rewrite = R.id.tv_sign_first_rewrite;

  public static final int tv_sign_second = R.id.tv_sign_second;

  public static final int tv_sign_second_bg = R.id.tv_sign_second_bg;

  public static final int tv_sign_second_require = R.id.tv_sign_second_require;

  public static final int tv_sign_second_rewrite = R.id.tv_sign_second_rewrite;

  public static final int tv_signatory = R.id.tv_signatory;

  public static final int tv_single_delivery = R.id.tv_single_delivery;

  public static final int tv_single_order_id = R.id.tv_single_order_id;

  public static final int tv_sixth_content = R.id.tv_sixth_content;

  public static final int tv_sixth_title = R.id.tv_sixth_title;

  public static final int tv_skip = R.id.tv_skip;

  public static final int tv_sku_count = R.id.tv_sku_count;

  public static final int tv_sku_name = R.id.tv_sku_name;

  public static final int tv_sla_time = R.id.tv_sla_time;

  public static final int tv_snippet = R.id.tv_snippet;

  public static final int tv_sp_at_prompt = R.id.tv_sp_at_prompt;

  public static final int tv_sp_name_with_num = R.id.tv_sp_name_with_num;

  public static final int tv_sp_operating_hours = R.id.tv_sp_operating_hours;

  public static final int tv_sp_operating_hours_range = R.id.tv_sp_operating_hours_range;

  public static final int tv_sp_order_prompt = R.id.tv_sp_order_prompt;

  public static final int tv_sp_tag = R.id.tv_sp_tag;

  public static final int tv_spx_tn = R.id.tv_spx_tn;

  public static final int tv_spx_tn_hint = R.id.tv_spx_tn_hint;

  public static final int tv_start_date = R.id.tv_start_date;

  public static final int tv_start_time = R.id.tv_start_time;

  public static final int tv_station_name = R.id.tv_station_name;

  public static final int tv_station_name_label = R.id.tv_station_name_label;

  public static final int tv_station_sequence = R.id.tv_station_sequence;

  public static final int tv_status = R.id.tv_status;

  public static final int tv_status2 = R.id.tv_status2;

  public static final int tv_status_confirm = R.id.tv_status_confirm;

  public static final int tv_status_header = R.id.tv_status_header;

  public static final int tv_status_hint = R.id.tv_status_hint;

  public static final int tv_status_info = R.id.tv_status_info;

  public static final int tv_status_message = R.id.tv_status_message;

  public static final int tv_status_pending_signature_tag = R.id.tv_status_pending_signature_tag;

  public static final int tv_status_picking_up_tag = R.id.tv_status_picking_up_tag;

  public static final int tv_status_station_handover_receiving = R.id.tv_status_station_handover_receiving;

  public static final int tv_status_tag = R.id.tv_status_tag;

  public static final int tv_status_tip = R.id.tv_status_tip;

  public static final int tv_status_title = R.id.tv_status_title;

  public static final int tv_stop_address = R.id.tv_stop_address;

  public static final int tv_stop_id = R.id.tv_stop_id;

  public static final int tv_stop_sequence = R.id.tv_stop_sequence;

  public static final int tv_stop_title = R.id.tv_stop_title;

  public static final int tv_sub_type = R.id.tv_sub_type;

  public static final int tv_submit = R.id.tv_submit;

  public static final int tv_submit_time = R.id.tv_submit_time;

  public static final int tv_subtitle1 = R.id.tv_subtitle1;

  public static final int tv_subtitle2 = R.id.tv_subtitle2;

  public static final int tv_success_order_tip = R.id.tv_success_order_tip;

  public static final int tv_summary = R.id.tv_summary;

  public static final int tv_support_team_label = R.id.tv_support_team_label;

  public static final int tv_switch_to_shopee_pay = R.id.tv_switch_to_shopee_pay;

  public static final int tv_tab_item = R.id.tv_tab_item;

  public static final int tv_tab_title = R.id.tv_tab_title;

  public static final int tv_tag = R.id.tv_tag;

  public static final int tv_tag_transfer = R.id.tv_tag_transfer;

  public static final int tv_take_photo_tip = R.id.tv_take_photo_tip;

  public static final int tv_take_video = R.id.tv_take_video;

  public static final int tv_target_group = R.id.tv_target_group;

  public static final int tv_task_count = R.id.tv_task_count;

  public static final int tv_task_description = R.id.tv_task_description;

  public static final int tv_task_detail = R.id.tv_task_detail;

  public static final int tv_task_id_tag = R.id.tv_task_id_tag;

  public static final int tv_task_name = R.id.tv_task_name;

  public static final int tv_task_number = R.id.tv_task_number;

  public static final int tv_task_pup_name = R.id.tv_task_pup_name;

  public static final int tv_task_total = R.id.tv_task_total;

  public static final int tv_task_total_tip = R.id.tv_task_total_tip;

  public static final int tv_technical_info = R.id.tv_technical_info;

  public static final int tv_template_title = R.id.tv_template_title;

  public static final int tv_text = R.id.tv_text;

  public static final int tv_third_content = R.id.tv_third_content;

  public static final int tv_third_text = R.id.tv_third_text;

  public static final int tv_third_title = R.id.tv_third_title;

  public static final int tv_ticket_id = R.id.tv_ticket_id;

  public static final int tv_ticket_info = R.id.tv_ticket_info;

  public static final int tv_ticket_progress_date = R.id.tv_ticket_progress_date;

  public static final int tv_ticket_progress_desc = R.id.tv_ticket_progress_desc;

  public static final int tv_ticket_progress_hour = R.id.tv_ticket_progress_hour;

  public static final int tv_ticket_progress_title = R.id.tv_ticket_progress_title;

  public static final int tv_ticket_reply_message = R.id.tv_ticket_reply_message;

  public static final int tv_ticket_result = R.id.tv_ticket_result;

  public static final int tv_tier_describe = R.id.tv_tier_describe;

  public static final int tv_time = R.id.tv_time;

  public static final int tv_time_prefix = R.id.tv_time_prefix;

  public static final int tv_time_selected = R.id.tv_time_selected;

  public static final int tv_tip = R.id.tv_tip;

  public static final int tv_tip_title = R.id.tv_tip_title;

  public static final int tv_tips = R.id.tv_tips;

  public static final int tv_title = R.id.tv_title;

  public static final int tv_title0 = R.id.tv_title0;

  public static final int tv_title1 = R.id.tv_title1;

  public static final int tv_title2 = R.id.tv_title2;

  public static final int tv_title3 = R.id.tv_title3;

  public static final int tv_title_cpf = R.id.tv_title_cpf;

  public static final int tv_title_mark = R.id.tv_title_mark;

  public static final int tv_title_recorded_video_shooting_time = R.id.tv_title_recorded_video_shooting_time;

  public static final int tv_title_red_dot = R.id.tv_title_red_dot;

  public static final int tv_title_required_mark = R.id.tv_title_required_mark;

  public static final int tv_to_desc = R.id.tv_to_desc;

  public static final int tv_to_destination = R.id.tv_to_destination;

  public static final int tv_to_destination_hint = R.id.tv_to_destination_hint;

  public static final int tv_to_handover_count = R.id.tv_to_handover_count;

  public static final int tv_to_handover_order = R.id.tv_to_handover_order;

  public static final int tv_to_load_hint = R.id.tv_to_load_hint;

  public static final int tv_to_number = R.id.tv_to_number;

  public static final int tv_to_order_count = R.id.tv_to_order_count;

  public static final int tv_to_order_count_hint = R.id.tv_to_order_count_hint;

  public static final int tv_total = R.id.tv_total;

  public static final int tv_total_amount = R.id.tv_total_amount;

  public static final int tv_total_amount_hint = R.id.tv_total_amount_hint;

  public static final int tv_total_amount_tip = R.id.tv_total_amount_tip;

  public static final int tv_total_cod = R.id.tv_total_cod;

  public static final int tv_total_cod_amount = R.id.tv_total_cod_amount;

  public static final int tv_total_cod_amount_hint = R.id.tv_total_cod_amount_hint;

  public static final int tv_total_collection = R.id.tv_total_collection;

  public static final int tv_total_collection_hint = R.id.tv_total_collection_hint;

  public static final int tv_total_desc = R.id.tv_total_desc;

  public static final int tv_total_desc_divider = R.id.tv_total_desc_divider;

  public static final int tv_total_fee_amount = R.id.tv_total_fee_amount;

  public static final int tv_total_info = R.id.tv_total_info;

  public static final int tv_total_order = R.id.tv_total_order;

  public static final int tv_total_order_count = R.id.tv_total_order_count;

  public static final int tv_total_order_desc = R.id.tv_total_order_desc;

  public static final int tv_total_orders = R.id.tv_total_orders;

  public static final int tv_total_orders_desc = R.id.tv_total_orders_desc;

  public static final int tv_total_pending_incentive = R.id.tv_total_pending_incentive;

  public static final int tv_total_pending_incentive_hint = R.id.tv_total_pending_incentive_hint;

  public static final int tv_total_prefix = R.id.tv_total_prefix;

  public static final int tv_total_ship = R.id.tv_total_ship;

  public static final int tv_total_ship_fee_later = R.id.tv_total_ship_fee_later;

  public static final int tv_total_ship_fee_pay = R.id.tv_total_ship_fee_pay;

  public static final int tv_total_ship_fee_pay_unit = R.id.tv_total_ship_fee_pay_unit;

  public static final int tv_total_ship_orders = R.id.tv_total_ship_orders;

  public static final int tv_total_task = R.id.tv_total_task;

  public static final int tv_total_task_desc = R.id.tv_total_task_desc;

  public static final int tv_total_tasks = R.id.tv_total_tasks;

  public static final int tv_transaction = R.id.tv_transaction;

  public static final int tv_transaction_id = R.id.tv_transaction_id;

  public static final int tv_transaction_id_content = R.id.tv_transaction_id_content;

  public static final int tv_transaction_id_hint = R.id.tv_transaction_id_hint;

  public static final int tv_transaction_time = R.id.tv_transaction_time;

  public static final int tv_transaction_time_content = R.id.tv_transaction_time_content;

  public static final int tv_transaction_time_hint = R.id.tv_transaction_time_hint;

  public static final int tv_transfer = R.id.tv_transfer;

  public static final int tv_transfer_order_address = R.id.tv_transfer_order_address;

  public static final int tv_transfer_order_id = R.id.tv_transfer_order_id;

  public static final int tv_transfer_order_num = R.id.tv_transfer_order_num;

  public static final int tv_transfer_order_status = R.id.tv_transfer_order_status;

  public static final int tv_transfer_reason = R.id.tv_transfer_reason;

  public static final int tv_transfer_receive_time = R.id.tv_transfer_receive_time;

  public static final int tv_transfer_receive_time_desc = R.id.tv_transfer_receive_time_desc;

  public static final int tv_transfer_receiver = R.id.tv_transfer_receiver;

  public static final int tv_transfer_receiver_desc = R.id.tv_transfer_receiver_desc;

  public static final int tv_transfer_request_time = R.id.tv_transfer_request_time;

  public static final int tv_transfer_status = R.id.tv_transfer_status;

  public static final int tv_transfer_to_another = R.id.tv_transfer_to_another;

  public static final int tv_transferor = R.id.tv_transferor;

  public static final int tv_transferor_info = R.id.tv_transferor_info;

  public static final int tv_transferred_info = R.id.tv_transferred_info;

  public static final int tv_transferring_order = R.id.tv_transferring_order;

  public static final int tv_trip_earning = R.id.tv_trip_earning;

  public static final int tv_trip_earning_hint = R.id.tv_trip_earning_hint;

  public static final int tv_trip_header_info = R.id.tv_trip_header_info;

  public static final int tv_trip_id = R.id.tv_trip_id;

  public static final int tv_trip_id_hint = R.id.tv_trip_id_hint;

  public static final int tv_trip_title = R.id.tv_trip_title;

  public static final int tv_try_now = R.id.tv_try_now;

  public static final int tv_type = R.id.tv_type;

  public static final int tv_unread_msg = R.id.tv_unread_msg;

  public static final int tv_update = R.id.tv_update;

  public static final int tv_update_info = R.id.tv_update_info;

  public static final int tv_update_later = R.id.tv_update_later;

  public static final int tv_update_now = R.id.tv_update_now;

  public static final int tv_update_time = R.id.tv_update_time;

  public static final int tv_upload_progress = R.id.tv_upload_progress;

  public static final int tv_uploading = R.id.tv_uploading;

  public static final int tv_urgent = R.id.tv_urgent;

  public static final int tv_urgent_left_time = R.id.tv_urgent_left_time;

  public static final int tv_url = R.id.tv_url;

  public static final int tv_url_link = R.id.tv_url_link;

  public static final int tv_version = R.id.tv_version;

  public static final int tv_version_size = R.id.tv_version_size;

  public static final int tv_view_all = R.id.tv_view_all;

  public static final int tv_view_detail = R.id.tv_view_detail;

  public static final int tv_vn_mutual_check_tag = R.id.tv_vn_mutual_check_tag;

  public static final int tv_volume = R.id.tv_volume;

  public static final int tv_volume_capacity = R.id.tv_volume_capacity;

  public static final int tv_volume_capacity_tip = R.id.tv_volume_capacity_tip;

  public static final int tv_week_day = R.id.tv_week_day;

  public static final int tv_weight = R.id.tv_weight;

  public static final int tv_weight_capacity = R.id.tv_weight_capacity;

  public static final int tv_weight_capacity_tip = R.id.tv_weight_capacity_tip;

  public static final int tv_weight_info = R.id.tv_weight_info;

  public static final int tv_weight_label = R.id.tv_weight_label;

  public static final int tv_weight_unit = R.id.tv_weight_unit;

  public static final int tx_select_env_hint = R.id.tx_select_env_hint;

  public static final int txt_buyer_addr = R.id.txt_buyer_addr;

  public static final int txt_buyer_name = R.id.txt_buyer_name;

  public static final int txt_buyer_phone = R.id.txt_buyer_phone;

  public static final int txt_message = R.id.txt_message;

  public static final int txt_order_id = R.id.txt_order_id;

  public static final int txt_order_sequence = R.id.txt_order_sequence;

  public static final int txt_order_sequence_delivery = R.id.txt_order_sequence_delivery;

  public static final int txt_pay = R.id.txt_pay;

  public static final int txt_phone = R.id.txt_phone;

  public static final int txt_title = R.id.txt_title;

  public static final int unchecked = R.id.unchecked;

  public static final int uniform = R.id.uniform;

  public static final int unlabeled = R.id.unlabeled;

  public static final int unregister = R.id.unregister;

  /**
   * up is separate from Up at the top of the class, for the case-sensitivity reason given at All.
   */
  public static final int up = R.id.up;

  public static final int useLogo = R.id.useLogo;

  public static final int use_height = R.id.use_height;

  public static final int use_padding_top = R.id.use_padding_top;

  public static final int v_indicator = R.id.v_indicator;

  public static final int v_line1 = R.id.v_line1;

  public static final int vertical = R.id.vertical;

  public static final int vertical_divider = R.id.vertical_divider;

  public static final int vertical_guideline = R.id.vertical_guideline;

  public static final int vertical_line = R.id.vertical_line;

  public static final int vertical_style = R.id.vertical_style;

  public static final int video = R.id.video;

  public static final int video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;

  public static final int video_divider = R.id.video_divider;

  public static final int viewFilterMask = R.id.viewFilterMask;

  public static final int view_bg = R.id.view_bg;

  public static final int view_bottom_bg = R.id.view_bottom_bg;

  public static final int view_bubble = R.id.view_bubble;

  public static final int view_buyer_dot = R.id.view_buyer_dot;

  public static final int view_buyer_dot2 = R.id.view_buyer_dot2;

  public static final int view_compare = R.id.view_compare;

  public static final int view_divider = R.id.view_divider;

  public static final int view_divider_one = R.id.view_divider_one;

  public static final int view_divider_two = R.id.view_divider_two;

  public static final int view_dot = R.id.view_dot;

  public static final int view_dot_bg = R.id.view_dot_bg;

  public static final int view_finder = R.id.view_finder;

  public static final int view_header_bg = R.id.view_header_bg;

  public static final int view_index_dot = R.id.view_index_dot;

  public static final int view_input_mask = R.id.view_input_mask;

  public static final int view_list_header_bg = R.id.view_list_header_bg;

  public static final int view_mask = R.id.view_mask;

  public static final int view_offset_helper = R.id.view_offset_helper;

  public static final int view_order_bg = R.id.view_order_bg;

  public static final int view_pager = R.id.view_pager;

  public static final int view_picked_up_count = R.id.view_picked_up_count;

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

  public static final int view_split_estimate_time = R.id.view_split_estimate_time;

  public static final int view_split_extra_info = R.id.view_split_extra_info;

  public static final int view_split_operating_hours = R.id.view_split_operating_hours;

  public static final int view_status_bg = R.id.view_status_bg;

  public static final int view_stub_button_filter = R.id.view_stub_button_filter;

  public static final int view_stub_dropdown_filter = R.id.view_stub_dropdown_filter;

  public static final int view_stub_guide_accept_order = R.id.view_stub_guide_accept_order;

  public static final int view_stub_guide_best_route = R.id.view_stub_guide_best_route;

  public static final int view_stub_guide_route_sequence = R.id.view_stub_guide_route_sequence;

  public static final int view_stub_guide_shipping_fee = R.id.view_stub_guide_shipping_fee;

  public static final int view_stub_p2p_stub_guide_heat_map_map = R.id.view_stub_p2p_stub_guide_heat_map_map;

  public static final int view_stub_p2p_stub_guide_heat_map_order_density = R.id.view_stub_p2p_stub_guide_heat_map_order_density;

  public static final int view_title_divider = R.id.view_title_divider;

  public static final int view_top_bg = R.id.view_top_bg;

  public static final int view_transparent = R.id.view_transparent;

  public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;

  public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;

  public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;

  public static final int view_virtual_parcel_size = R.id.view_virtual_parcel_size;

  public static final int visible = R.id.visible;

  public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;

  public static final int vp_express = R.id.vp_express;

  public static final int vp_month = R.id.vp_month;

  public static final int vp_pick_up = R.id.vp_pick_up;

  public static final int vp_stops = R.id.vp_stops;

  public static final int vp_week = R.id.vp_week;

  /**
   * webView and webview are two ids. A caller must use the spelling of the layout it searches.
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
   * wrap_content is an id read from R.id, not ViewGroup.LayoutParams.WRAP_CONTENT, which is -2. It
   * carries no sizing meaning when passed as a dimension.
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

  public static final int zxingview = R.id.zxingview;

  /**
   * The uppercase names from here to TOP_START follow the lowercase run instead of sorting before
   * it, as All to Up do at the top. The position has no effect, because each initializer stands
   * alone.
   */
  public static final int ALT = R.id.ALT;

  public static final int BOTTOM_END = R.id.BOTTOM_END;

  public static final int BOTTOM_START = R.id.BOTTOM_START;

  public static final int CTRL = R.id.CTRL;

  public static final int Circle = R.id.Circle;

  public static final int FUNCTION = R.id.FUNCTION;

  public static final int Line = R.id.Line;

  public static final int META = R.id.META;

  public static final int NO_DEBUG = R.id.NO_DEBUG;

  public static final int SHIFT = R.id.SHIFT;

  public static final int SHOW_ALL = R.id.SHOW_ALL;

  public static final int SHOW_PATH = R.id.SHOW_PATH;

  public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;

  public static final int SYM = R.id.SYM;

  public static final int TOP_END = R.id.TOP_END;

  public static final int TOP_START = R.id.TOP_START;

  // The scan screens' and the task detail header's views that their callers read and their bindings lacked.
  public static final int batchActionLayout = R.id.batchActionLayout;

  /**
   * bottomPanel is its own entry, apart from buttonPanel, contentPanel, customPanel, parentPanel
   * and topPanel earlier in the class.
   */
  public static final int bottomPanel = R.id.bottomPanel;

  /**
   * cameraContainer and camera_container are distinct ids. Only the one matching the layout's
   * spelling finds the view.
   */
  public static final int cameraContainer = R.id.cameraContainer;

  public static final int extraActionLayout = R.id.extraActionLayout;

  public static final int extraFooter = R.id.extraFooter;

  public static final int extraHeader = R.id.extraHeader;

  public static final int headerAnchor = R.id.headerAnchor;

  public static final int inputModeContainer = R.id.inputModeContainer;

  public static final int layoutBatchInfo = R.id.layoutBatchInfo;

  /**
   * layoutBottom is independent of divider_bottom, space_bottom and the other bottom-named ids
   * earlier in the class.
   */
  public static final int layoutBottom = R.id.layoutBottom;

  public static final int layoutConfirm = R.id.layoutConfirm;

  /**
   * layoutContent is distinct from layout_content, ly_content, ll_content, cl_content and content.
   * Each of these reaches only the view declared with its own spelling.
   */
  public static final int layoutContent = R.id.layoutContent;

  /**
   * layoutHeader and layout_header are two entries, and a header view is found only through the
   * one its layout declares.
   */
  public static final int layoutHeader = R.id.layoutHeader;

  public static final int layoutOrderList = R.id.layoutOrderList;

  public static final int layoutRoot = R.id.layoutRoot;

  public static final int manualInputContainer = R.id.manualInputContainer;

  public static final int scanCaptureContainer = R.id.scanCaptureContainer;

  public static final int scanInputLayout = R.id.scanInputLayout;

  public static final int scanTipLayout = R.id.scanTipLayout;

  /**
   * scrollContainer and scroll_container are separate, as noted at scrollView.
   */
  public static final int scrollContainer = R.id.scrollContainer;

  /**
   * selectAllLayout is a different id from layout_select_all, even though both names use the same
   * words.
   */
  public static final int selectAllLayout = R.id.selectAllLayout;

  /**
   * tipContainer and tip_container are two entries, and tip containers with the cl_ and ll_
   * prefixes are others again.
   */
  public static final int tipContainer = R.id.tipContainer;

  /**
   * tvOrderCount pairs with tv_order_count only in its words; the values come from different R.id
   * fields.
   */
  public static final int tvOrderCount = R.id.tvOrderCount;

  /**
   * tvScanCount has no underscore twin. tv_scanned_count is a different entry.
   */
  public static final int tvScanCount = R.id.tvScanCount;

  /**
   * tvScanTip and tv_scan_tip are separate ids. A layout renamed from one spelling to the other
   * leaves callers of the old field finding nothing.
   */
  public static final int tvScanTip = R.id.tvScanTip;

  /**
   * weighLayout is spelled as it appears in R.id, and code must use this exact spelling, because
   * the field name has to match the R.id entry it reads.
   */
  public static final int weighLayout = R.id.weighLayout;

}

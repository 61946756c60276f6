package com.dalveren.spx.base;

/**
 * Holds view ids only, one int field per name, with no instance state. A field set from R.id takes
 * the value of the same-named entry in this package's R.id. Use the values as ids: compare them
 * with == or pass them to findViewById and similar calls. Do not do arithmetic on them, and do not
 * assume any order or spacing between two fields.
 */
public final class ViewIds {
  public static final int fab_location;

  public static final int fab_outer_location;

  public static final int fab_outer_refresh;

  public static final int fab_refresh;

  public static final int facialVerification;

  /**
   * The value is copied from R.id.fade when this class initializes and does not change afterwards.
   * If R.id.fade is a compile-time constant, callers compiled against this field hold the number
   * inline. In that case a regenerated R needs those callers rebuilt as well. Only in that case
   * can the field also serve as a switch case label.
   */
  public static final int fade = R.id.fade;

  public static final int fill = R.id.fill;

  public static final int fillCenter = R.id.fillCenter;

  public static final int fillEnd = R.id.fillEnd;

  public static final int fillStart = R.id.fillStart;

  public static final int fill_parent = R.id.fill_parent;

  public static final int filled = R.id.filled;

  /**
   * filterControl1 and filterControl2 are separate ids with no numeric link between them.
   */
  public static final int filterControl1 = R.id.filterControl1;

  public static final int filterControl2 = R.id.filterControl2;

  /**
   * first_day_of_month, last_select_day and last_select_day_ignore_current are ids, not day counts
   * or dates.
   */
  public static final int first_day_of_month = R.id.first_day_of_month;

  public static final int first_divider_line;

  public static final int first_empty_view;

  public static final int fit = R.id.fit;

  public static final int fitCenter = R.id.fitCenter;

  public static final int fitEnd = R.id.fitEnd;

  public static final int fitStart = R.id.fitStart;

  public static final int fixed = R.id.fixed;

  public static final int fixed_height = R.id.fixed_height;

  public static final int fixed_tab;

  public static final int fixed_width = R.id.fixed_width;

  public static final int fl_bottom_btn = R.id.fl_bottom_btn;

  public static final int fl_btn;

  public static final int fl_indicator_layout;

  public static final int flex_end = R.id.flex_end;

  public static final int flex_start = R.id.flex_start;

  public static final int flip = R.id.flip;

  public static final int floating = R.id.floating;

  public static final int flow_label_layout;

  public static final int flow_label_layout_unLoad_exception;

  public static final int fluorescent = R.id.fluorescent;

  public static final int focusMarkerContainer = R.id.focusMarkerContainer;

  public static final int focusMarkerFill = R.id.focusMarkerFill;

  public static final int footer;

  public static final int forever = R.id.forever;

  public static final int fragment_container;

  public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;

  public static final int fragment_sku_container;

  public static final int fragment_video_list_container;

  public static final int frameContent = R.id.frameContent;

  /**
   * Weekday fields such as friday and monday are view ids, not Calendar day numbers.
   */
  public static final int friday = R.id.friday;

  public static final int front = R.id.front;

  /**
   * This is an int id despite its method-like name. Nothing runs when it is read. The same goes
   * for getUploading and init.
   */
  public static final int getJobById;

  public static final int getUploading;

  public static final int ghost_view = R.id.ghost_view;

  public static final int ghost_view_holder = R.id.ghost_view_holder;

  public static final int glSurface = R.id.glSurface;

  public static final int gl_surface_view = R.id.gl_surface_view;

  public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;

  /**
   * This is a view id, not a visibility value. It is not View.GONE and must not be passed to
   * setVisibility. The invisible field below follows the same rule.
   */
  public static final int gone = R.id.gone;

  public static final int googleMaterial2 = R.id.googleMaterial2;

  public static final int google_wallet_classic = R.id.google_wallet_classic;

  public static final int google_wallet_grayscale = R.id.google_wallet_grayscale;

  public static final int google_wallet_monochrome = R.id.google_wallet_monochrome;

  public static final int grayscale = R.id.grayscale;

  public static final int group_divider = R.id.group_divider;

  public static final int guide_button_anchor;

  public static final int guide_button_end;

  public static final int guide_button_start;

  public static final int guide_contactless;

  public static final int guide_container;

  public static final int guide_description;

  public static final int guide_line;

  public static final int guide_space;

  public static final int guide_title;

  public static final int guideline;

  /**
   * h263, h264 and jpeg are ids, not codec or image format constants.
   */
  public static final int h263 = R.id.h263;

  public static final int h264 = R.id.h264;

  public static final int header_title = R.id.header_title;

  public static final int hide_btn = R.id.hide_btn;

  public static final int holo_dark = R.id.holo_dark;

  public static final int holo_light = R.id.holo_light;

  /**
   * This comes from this package's R.id, not from the framework's android.R.id.home. They are
   * separate resources, so an item reported as android.R.id.home need not equal this value.
   */
  public static final int home = R.id.home;

  public static final int homeAsUp = R.id.homeAsUp;

  public static final int honorRequest = R.id.honorRequest;

  /**
   * This is an id, not LinearLayout.HORIZONTAL or any other orientation value.
   */
  public static final int horizontal = R.id.horizontal;

  public static final int horizontal_divider;

  public static final int horizontal_guideline;

  public static final int horizontal_style = R.id.horizontal_style;

  public static final int hvp_photo_preview_content = R.id.hvp_photo_preview_content;

  public static final int hybrid = R.id.hybrid;

  public static final int ib_gallery;

  public static final int ib_switch;

  public static final int ic_error;

  public static final int ic_invalid_pin;

  public static final int icon;

  public static final int icon_group = R.id.icon_group;

  public static final int icon_only = R.id.icon_only;

  public static final int icon_selected_location;

  public static final int ifRoom = R.id.ifRoom;

  public static final int ignore = R.id.ignore;

  public static final int ignoreRequest = R.id.ignoreRequest;

  public static final int image = R.id.image;

  public static final int image_area_picker_layout;

  public static final int image_picker_container;

  public static final int image_picker_layout;

  public static final int img_copy;

  public static final int img_delivery_status;

  public static final int incandescent = R.id.incandescent;

  public static final int indeterminate = R.id.indeterminate;

  public static final int indicator;

  public static final int info = R.id.info;

  public static final int init;

  public static final int inner_pic;

  public static final int inside = R.id.inside;

  public static final int invisible = R.id.invisible;

  public static final int inward = R.id.inward;

  public static final int italic = R.id.italic;

  public static final int itemChatOrderHeader = R.id.itemChatOrderHeader;

  /**
   * The first, second and third pay channel ids are unrelated numbers. Their ordinal is only part
   * of the name.
   */
  public static final int item_first_pay_channel;

  public static final int item_pup_shope_info;

  public static final int item_push_pickup_task = R.id.item_push_pickup_task;

  public static final int item_second_pay_channel;

  public static final int item_third_pay_channel;

  public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

  public static final int ivAddChatFunction;

  /**
   * ivBack, iv_back, ivTitleBack and iv_title_back are separate ids, not different spellings of
   * one id.
   */
  public static final int ivBack;

  public static final int ivCamera;

  public static final int ivChangeScanner;

  public static final int ivChatSend;

  public static final int ivChatTemplate;

  public static final int ivConfirm;

  /**
   * ivCopy, iv_copy and img_copy are three separate ids. The id assigned in the layout decides
   * which one findViewById matches.
   */
  public static final int ivCopy;

  public static final int ivDelete;

  public static final int ivDriverMode;

  public static final int ivDropDown;

  public static final int ivFlash;

  public static final int ivGallery;

  public static final int ivManualInput;

  public static final int ivPaymentQrcode;

  public static final int ivPaymentResult;

  public static final int ivQrcodeRefresh;

  public static final int ivReshoot;

  public static final int ivShopeePayLogo;

  public static final int ivTitleBack;

  public static final int iv_address_location;

  public static final int iv_alternative_msg;

  public static final int iv_alternative_msg_dot;

  public static final int iv_alternative_phone;

  public static final int iv_alternative_phone_dot;

  public static final int iv_arrow;

  public static final int iv_arrow_right;

  public static final int iv_back;

  public static final int iv_back_bottom;

  public static final int iv_bank_logo;

  public static final int iv_bank_logo_small;

  public static final int iv_banner;

  public static final int iv_barcode;

  public static final int iv_batch_move_ss;

  public static final int iv_bg;

  public static final int iv_buyer_msg;

  public static final int iv_buyer_phone;

  public static final int iv_buyer_route;

  public static final int iv_call_transferor_phone;

  public static final int iv_cancel;

  public static final int iv_check;

  public static final int iv_clear = R.id.iv_clear;

  public static final int iv_clear_input;

  public static final int iv_clear_text;

  public static final int iv_close;

  public static final int iv_close_icon;

  public static final int iv_cod_suspend;

  public static final int iv_code_bg;

  public static final int iv_confirm;

  public static final int iv_contact;

  public static final int iv_copy;

  public static final int iv_copy_order_id;

  public static final int iv_create_new_group;

  public static final int iv_delete_phone;

  public static final int iv_display_in_map;

  public static final int iv_done;

  /**
   * iv_dot0, iv_dot1 and iv_dot2 are three independent ids with no promised order or spacing. To
   * pick one by index, list these fields in an array. Do not add an offset to iv_dot0.
   */
  public static final int iv_dot0;

  public static final int iv_dot1;

  public static final int iv_dot2;

  public static final int iv_download;

  public static final int iv_download_large;

  public static final int iv_drawer = R.id.iv_drawer;

  public static final int iv_drawer_red_dot = R.id.iv_drawer_red_dot;

  public static final int iv_drop_down = R.id.iv_drop_down;

  public static final int iv_empty;

  public static final int iv_empty_list;

  public static final int iv_enter;

  public static final int iv_expand;

  public static final int iv_expand_orders;

  /**
   * iv_expend and iv_expand are distinct fields with their own ids. A view found by one is not
   * found by the other.
   */
  public static final int iv_expend;

  public static final int iv_fake_gps_close;

  public static final int iv_fake_gps_tip;

  public static final int iv_feedback;

  public static final int iv_file_icon;

  public static final int iv_first_red_dot = R.id.iv_first_red_dot;

  public static final int iv_first_right_icon = R.id.iv_first_right_icon;

  public static final int iv_flash;

  public static final int iv_guideline_arrow;

  public static final int iv_guideline_close;

  public static final int iv_header_view;

  public static final int iv_icon;

  public static final int iv_image;

  public static final int iv_image_img;

  public static final int iv_img;

  public static final int iv_left_arrow;

  public static final int iv_lm_tour_guide;

  public static final int iv_loading;

  public static final int iv_logo;

  public static final int iv_map;

  public static final int iv_menu = R.id.iv_menu;

  public static final int iv_message;

  public static final int iv_message_ok;

  public static final int iv_minus;

  public static final int iv_more;

  public static final int iv_more_video;

  public static final int iv_msg;

  public static final int iv_msg_dot;

  public static final int iv_navigate;

  public static final int iv_next;

  public static final int iv_no_balance_close;

  public static final int iv_no_balance_tip;

  public static final int iv_no_network;

  public static final int iv_no_ros_reason;

  public static final int iv_noti;

  public static final int iv_notification;

  public static final int iv_offline_mode_guide;

  public static final int iv_order_state;

  public static final int iv_orders_detail;

  public static final int iv_payment_logo;

  public static final int iv_personal_status;

  public static final int iv_phone;

  public static final int iv_phone_dot;

  public static final int iv_phone_ok;

  public static final int iv_pickup_tour_guide;

  public static final int iv_plus;

  public static final int iv_portrait_drop_down = R.id.iv_portrait_drop_down;

  public static final int iv_portrait_function = R.id.iv_portrait_function;

  public static final int iv_portrait_red_dot = R.id.iv_portrait_red_dot;

  public static final int iv_portrait_status = R.id.iv_portrait_status;

  public static final int iv_preview;

  public static final int iv_qr_code;

  public static final int iv_qrcode_timeout_icon;

  public static final int iv_qrcode_timeout_mask;

  public static final int iv_quick_pickup;

  public static final int iv_receiver_remark_operation;

  public static final int iv_receiver_show_operation;

  public static final int iv_recorded_video;

  public static final int iv_red_dot;

  public static final int iv_refresh_fail;

  public static final int iv_regroup;

  public static final int iv_reshoot;

  public static final int iv_right;

  public static final int iv_right_arrow;

  public static final int iv_right_icon = R.id.iv_right_icon;

  public static final int iv_right_second;

  public static final int iv_route;

  public static final int iv_save_image;

  public static final int iv_scan;

  public static final int iv_scan_desc_with_appbar_stick_top;

  public static final int iv_search;

  public static final int iv_search2;

  public static final int iv_second_right_icon = R.id.iv_second_right_icon;

  public static final int iv_select_parcel_size;

  public static final int iv_selector;

  public static final int iv_seller_msg;

  public static final int iv_seller_phone;

  public static final int iv_seller_route;

  public static final int iv_show_password;

  public static final int iv_sku_expend;

  public static final int iv_small_map;

  public static final int iv_sp_operating_hours;

  public static final int iv_sp_order_tips;

  public static final int iv_status;

  public static final int iv_status_empty;

  public static final int iv_success_hint;

  public static final int iv_take_video;

  public static final int iv_task_status = R.id.iv_task_status;

  public static final int iv_third_right_icon = R.id.iv_third_right_icon;

  public static final int iv_ticket;

  public static final int iv_ticket_info_close;

  public static final int iv_ticket_progress_big_icon;

  public static final int iv_ticket_progress_small_icon;

  /**
   * Like the dot ids, reply image ids 1 to 3 need not be consecutive numbers. The digit lives only
   * in the name.
   */
  public static final int iv_ticket_reply_image1;

  public static final int iv_ticket_reply_image2;

  public static final int iv_ticket_reply_image3;

  public static final int iv_tip;

  public static final int iv_title_back;

  public static final int iv_top_bg;

  public static final int iv_transfer;

  public static final int iv_transfer_order_del;

  public static final int iv_transfer_parcel_item;

  public static final int iv_under_appbar;

  public static final int iv_version;

  public static final int iv_video_edit_more;

  public static final int iv_video_play;

  public static final int jpeg = R.id.jpeg;

  public static final int jumpToEnd = R.id.jumpToEnd;

  public static final int jumpToStart = R.id.jumpToStart;

  public static final int labeled = R.id.labeled;

  public static final int last_select_day = R.id.last_select_day;

  public static final int last_select_day_ignore_current = R.id.last_select_day_ignore_current;

  public static final int layout = R.id.layout;

  public static final int layout_add_remark;

  public static final int layout_amount;

  public static final int layout_bottom_input;

  public static final int layout_button;

  public static final int layout_chat_order_header;

  public static final int layout_content;

  public static final int layout_delivered_button;

  public static final int layout_desc;

  public static final int layout_double_text;

  public static final int layout_edit;

  public static final int layout_empty = R.id.layout_empty;

  public static final int layout_flash_tip;

  public static final int layout_group_scan_hint;

  public static final int layout_header;

  public static final int layout_input_region;

  public static final int layout_navigate_tip;

  public static final int layout_new;

  public static final int layout_old;

  public static final int layout_order_detail;

  public static final int layout_pickup_detail;

  public static final int layout_receive_info;

  public static final int layout_select_all;

  public static final int layout_select_group;

  public static final int layout_select_parcel;

  public static final int layout_select_target_group;

  public static final int layout_ship_fee;

  public static final int layout_ship_notification;

  public static final int layout_ticket_info;

  public static final int layout_verify_code;

  /**
   * This is an id, not a Gravity constant such as Gravity.LEFT. The same goes for leftToRight and
   * the start and end ids elsewhere here.
   */
  public static final int left = R.id.left;

  public static final int leftToRight = R.id.leftToRight;

  public static final int legend;

  public static final int light = R.id.light;

  public static final int line = R.id.line;

  public static final int line1 = R.id.line1;

  public static final int line3 = R.id.line3;

  public static final int linear = R.id.linear;

  public static final int listMode = R.id.listMode;

  public static final int list_item = R.id.list_item;

  public static final int llConfirm;

  public static final int llDebugIp;

  public static final int llFlashTip2;

  public static final int llHandover;

  public static final int llReshoot;

  public static final int ll_add_receiver_remark;

  public static final int ll_address_map;

  public static final int ll_attachment;

  public static final int ll_bottom_sheet;

  public static final int ll_btn;

  public static final int ll_btn_update;

  public static final int ll_buyer_info;

  public static final int ll_cancel = R.id.ll_cancel;

  public static final int ll_cod_changed;

  public static final int ll_cod_payment_method = R.id.ll_cod_payment_method;

  public static final int ll_confirm = R.id.ll_confirm;

  public static final int ll_container_tab = R.id.ll_container_tab;

  public static final int ll_content;

  public static final int ll_dbv = R.id.ll_dbv;

  public static final int ll_delivered_cod_amount;

  public static final int ll_delivery_instruction = R.id.ll_delivery_instruction;

  public static final int ll_download_container;

  public static final int ll_dropdown_button = R.id.ll_dropdown_button;

  public static final int ll_empty_status;

  public static final int ll_express_item;

  public static final int ll_file_container;

  public static final int ll_first_title;

  public static final int ll_flash_tip;

  public static final int ll_fte;

  public static final int ll_group_order_counts;

  public static final int ll_group_sku;

  public static final int ll_group_video;

  public static final int ll_guide_content;

  public static final int ll_guide_tip;

  public static final int ll_image_picker;

  public static final int ll_input = R.id.ll_input;

  public static final int ll_invalid_pin;

  public static final int ll_issue_ticket_info;

  public static final int ll_lm_bottom;

  public static final int ll_lm_guide_container = R.id.ll_lm_guide_container;

  public static final int ll_login_form = R.id.ll_login_form;

  public static final int ll_more_video;

  public static final int ll_msg;

  public static final int ll_no_order_control;

  public static final int ll_offline_mode_bottom;

  public static final int ll_ok = R.id.ll_ok;

  public static final int ll_order_amount;

  public static final int ll_order_list;

  public static final int ll_pay;

  public static final int ll_pay_channel;

  public static final int ll_payment_detail;

  public static final int ll_photo_count;

  public static final int ll_photo_proof;

  public static final int ll_pickup_bottom;

  public static final int ll_pickup_guide_container = R.id.ll_pickup_guide_container;

  public static final int ll_pickup_hint;

  public static final int ll_play_video;

  public static final int ll_qrcode;

  public static final int ll_receiver_info;

  public static final int ll_receiver_show_operation;

  public static final int ll_recipient;

  public static final int ll_recipient_container;

  public static final int ll_recipient_document;

  public static final int ll_recipient_name;

  public static final int ll_recipient_type;

  public static final int ll_save_qr_code;

  public static final int ll_select_time;

  public static final int ll_sequence;

  public static final int ll_shopee_payment_detail;

  public static final int ll_sign_container;

  public static final int ll_sp_operating_hours;

  public static final int ll_tag_area;

  public static final int ll_tag_layout;

  public static final int ll_tags;

  public static final int ll_text;

  public static final int ll_time_picker;

  public static final int ll_time_selector = R.id.ll_time_selector;

  public static final int ll_tip_container;

  public static final int ll_title;

  public static final int ll_todo_btn_container;

  public static final int ll_transfer_reason;

  public static final int ll_unLoad_exception_hint;

  public static final int ll_video;

  public static final int ll_week = R.id.ll_week;

  public static final int load_more_load_end_view = R.id.load_more_load_end_view;

  public static final int load_more_load_fail_view = R.id.load_more_load_fail_view;

  public static final int load_more_loading_view = R.id.load_more_loading_view;

  public static final int loading_divider;

  public static final int loading_progress = R.id.loading_progress;

  public static final int loading_text = R.id.loading_text;

  public static final int location_address;

  public static final int location_icon;

  public static final int login_area;

  public static final int login_progress;

  public static final int logo_only = R.id.logo_only;

  public static final int lr_assigned_hub;

  public static final int lr_at_type;

  public static final int lr_forward_order;

  public static final int lr_operator;

  public static final int lr_order_number;

  public static final int lr_return_order;

  public static final int lr_shift;

  public static final int ly_content;

  public static final int ly_content_root;

  public static final int main_layout;

  public static final int map_fragment;

  public static final int map_guide_container;

  public static final int masked = R.id.masked;

  /**
   * This is an id, not the layout size ViewGroup.LayoutParams.MATCH_PARENT. The fill_parent field
   * above is its own separate id, not an alias of this one.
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

  public static final int navigation_view;

  public static final int negative = R.id.negative;

  public static final int nelDebugIp;

  public static final int nel_confirm_password;

  public static final int nel_new_password;

  public static final int nel_password;

  public static final int nel_phone_number;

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

  public static final int nsv_bottom_sheet;

  /**
   * on and off are ids, not boolean or flag values.
   */
  public static final int off = R.id.off;

  public static final int offline;

  public static final int on = R.id.on;

  public static final int only_month_view = R.id.only_month_view;

  public static final int only_week_view = R.id.only_week_view;

  public static final int order_amount_spread_line;

  public static final int order_density;

  public static final int order_info_layout;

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
}

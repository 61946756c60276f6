package com.dalveren.spx.home;

/*
 * Static final int constants that identify view resources.
 */
public final class HomeViewIds {

  /**
   * Every initialized field here is a compile-time constant, so javac copies its value into each
   * class that reads it. Changing a value here does not update those classes until they are
   * recompiled too.
   */
  public static final int date_picker_actions = 2131362495;

  public static final int date_picker_container;

  /**
   * Values rise down the list but are not contiguous. This one is 2131362497, two above
   * date_picker_actions, so the ID between them is not declared at this position. Never assign a
   * new constant the "next free" number by hand.
   */
  public static final int date_picker_recycler_view = 2131362497;

  public static final int date_wv = 2131362498;

  public static final int daylight = 2131362499;

  public static final int decelerate = 2131362500;

  public static final int decelerateAndComplete = 2131362501;

  public static final int decor_content_parent = 2131362502;

  /**
   * The fields are in ASCII name order, and values rise with that order. Upper-case 'S' (0x53)
   * sorts before '_' (0x5F), so defaultStatus (2131362503) comes before default_activity_button
   * (2131362504).
   */
  public static final int defaultStatus = 2131362503;

  public static final int default_activity_button = 2131362504;

  public static final int default_mode = 2131362505;

  public static final int delivered_orders;

  public static final int delivery_assigned_orders;

  public static final int delivery_cl_orders;

  public static final int delivery_cl_rate;

  public static final int delivery_on_hold_orders;

  public static final int delivery_onhold_orders;

  public static final int delivery_success_rate;

  public static final int delivery_vertical_guideline;

  public static final int delivery_vertical_guideline2;

  /**
   * deltaRelative jumps to 2131362520 after default_mode at 2131362505. Placing a new constant by
   * its name keeps the ascending order intact.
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

  /**
   * disableHome is 2131362536 and disabled is 2131362541. The gap of five means IDs between them
   * are not declared here, so no value can be inferred from a neighbour.
   */
  public static final int disableHome = 2131362536;

  public static final int disabled = 2131362541;

  public static final int disjoint = 2131362542;

  public static final int dismiss_btn = 2131362543;

  public static final int divider;

  public static final int divider1;

  public static final int divider2;

  public static final int divider3 = 2131362549;

  public static final int divider4 = 2131362550;

  public static final int divider5 = 2131362551;

  public static final int dividerFailedAction = 2131362552;

  public static final int dividerFilterHeader = 2131362553;

  public static final int dividerGeneral = 2131362554;

  public static final int dividerOrderCount = 2131362556;

  public static final int dividerTripsFilterHeader = 2131362559;

  public static final int divider_address = 2131362561;

  public static final int divider_bank_info;

  public static final int divider_bottom = 2131362564;

  public static final int divider_button;

  public static final int divider_buyer = 2131362566;

  public static final int divider_checkbox = 2131362567;

  public static final int divider_cod_amount = 2131362569;

  public static final int divider_down = 2131362571;

  public static final int divider_drop_down;

  public static final int divider_error;

  public static final int divider_forgot;

  public static final int divider_incentive_point;

  /**
   * divider_inner_gps (2131362578) follows divider_down (2131362571). The unused numbers in
   * between must not be reused for new dividers.
   */
  public static final int divider_inner_gps = 2131362578;

  public static final int divider_input = 2131362579;

  public static final int divider_instruction = 2131362580;

  public static final int divider_issue_ticket;

  public static final int divider_line = 2131362582;

  public static final int divider_line_bottom = 2131362583;

  public static final int divider_name = 2131362584;

  public static final int divider_normal = 2131362585;

  public static final int divider_one;

  public static final int divider_order_id = 2131362588;

  public static final int divider_order_sn = 2131362590;

  public static final int divider_question;

  public static final int divider_remark = 2131362592;

  public static final int divider_result_header = 2131362593;

  public static final int divider_seller = 2131362595;

  public static final int divider_ship = 2131362596;

  public static final int divider_title = 2131362601;

  public static final int divider_title_reason;

  public static final int divider_title_top = 2131362603;

  public static final int divider_under_account_number;

  public static final int divider_under_bank_name;

  public static final int divider_under_confirm;

  public static final int divider_under_edit_bank_info;

  public static final int divider_under_name;

  public static final int divider_under_photo;

  public static final int divider_under_report_history;

  public static final int divider_up = 2131362613;

  public static final int divider_user_guide;

  public static final int divider_vertical;

  public static final int divider_view = 2131362616;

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

  public static final int drawer_layout = 2131362635;

  public static final int drive_report_form_limited_input_view;

  public static final int driver_function_filter_container;

  public static final int driver_info_container;

  public static final int driver_info_view;

  public static final int driver_profile_text_input_view_account_name;

  public static final int driver_profile_text_input_view_account_number;

  public static final int driver_profile_text_input_view_bank_name;

  public static final int dropdown_date_picker_container;

  public static final int dropdown_function_filter_container;

  public static final int dropdown_menu = 2131362645;

  public static final int dropdown_sequence_filter_container;

  public static final int dropdown_status_filter_container;

  public static final int dropdown_week_picker_container;

  public static final int easeIn = 2131362649;

  public static final int easeInOut = 2131362650;

  public static final int easeOut = 2131362651;

  public static final int easy_tab;

  public static final int edit_line = 2131362654;

  public static final int edit_mode = 2131362655;

  public static final int edit_query = 2131362656;

  public static final int edit_text1 = 2131362657;

  public static final int edit_text2 = 2131362658;

  public static final int elastic = 2131362661;

  public static final int empty_data_view;

  public static final int end = 2131362665;

  public static final int endToStart = 2131362666;

  public static final int end_padder = 2131362668;

  public static final int enqueueFirst = 2131362669;

  public static final int enqueueJobToLast = 2131362670;

  public static final int env_description = 2131362673;

  public static final int estimated_incentive;

  public static final int et = 2131362676;

  public static final int etChat = 2131362677;

  public static final int etDocumentNumber;

  public static final int etExternalInput = 2131362679;

  public static final int et_add_remark = 2131362681;

  public static final int et_content;

  public static final int et_cpf_info_desc = 2131362690;

  public static final int et_fake_latitude = 2131362691;

  public static final int et_fake_longitude = 2131362692;

  public static final int et_fte = 2131362693;

  public static final int et_height = 2131362695;

  public static final int et_height_unit = 2131362696;

  public static final int et_input;

  public static final int et_input_code = 2131362698;

  public static final int et_issue_type = 2131362700;

  public static final int et_leave_reason = 2131362701;

  public static final int et_length = 2131362702;

  public static final int et_length_unit = 2131362703;

  public static final int et_name;

  public static final int et_new_edit = 2131362706;

  public static final int et_number = 2131362707;

  public static final int et_otp_info_desc = 2131362708;

  public static final int et_password = 2131362709;

  public static final int et_reject_reason;

  public static final int et_remark = 2131362718;

  public static final int et_reply = 2131362719;

  public static final int et_search_input;

  public static final int et_sender_name = 2131362722;

  public static final int et_weight = 2131362726;

  public static final int et_width = 2131362727;

  public static final int et_width_unit = 2131362728;

  /**
   * exoPlayerView sorts ahead of the exo_ entries because 'P' (0x50) comes before '_' (0x5F). It
   * is a separate ID from all of them.
   */
  public static final int exoPlayerView = 2131362730;

  /**
   * The exo_ names follow the naming ExoPlayer's UI components use when they look up their child
   * views by ID. Renaming one changes which ID it carries, so the view it names no longer matches.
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

  public static final int expand_icon;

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

  public static final int fill_parent = 2131362797;

  public static final int filled = 2131362799;

  public static final int filterControl1 = 2131362800;

  public static final int filterControl2 = 2131362801;

  public static final int filter_btn_container;

  public static final int filter_divider;

  public static final int filter_order_type_tier;

  public static final int filter_seller_tier;

  public static final int filter_ward;

  public static final int filter_weight_range;

  public static final int first_day_of_month = 2131362809;

  public static final int first_divider_line = 2131362810;

  public static final int first_empty_view = 2131362811;

  public static final int first_guideline;

  public static final int first_horizontal_divider;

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

  public static final int fl_check_in_slots;

  public static final int fl_date_view = 2131362826;

  public static final int fl_indicator_layout = 2131362828;

  public static final int fl_select_date = 2131362830;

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

  public static final int fragment_container = 2131362845;

  public static final int fragment_container_view_tag = 2131362846;

  public static final int fragment_sku_container = 2131362848;

  public static final int fragment_video_list_container = 2131362849;

  public static final int frameContent = 2131362850;

  public static final int friday = 2131362851;

  public static final int front = 2131362852;

  public static final int getJobById = 2131362855;

  public static final int getUploading = 2131362856;

  public static final int ghost_view = 2131362857;

  public static final int ghost_view_holder = 2131362858;

  public static final int glSurface = 2131362859;

  public static final int gl_surface_view = 2131362860;

  /**
   * A key passed to View.setTag(int, Object) must be an application resource ID, or Android throws
   * IllegalArgumentException. Glide stores its view target under this key. The 0x7F upper byte
   * here satisfies that rule.
   */
  public static final int glide_custom_view_target_tag = 2131362861;

  public static final int gone = 2131362862;

  public static final int googleMaterial2 = 2131362863;

  public static final int google_wallet_classic = 2131362864;

  public static final int google_wallet_grayscale = 2131362865;

  public static final int google_wallet_monochrome = 2131362866;

  public static final int grayscale = 2131362869;

  public static final int grid_view;

  public static final int group_divider = 2131362872;

  public static final int groups;

  public static final int guide_button_anchor = 2131362888;

  public static final int guide_button_end = 2131362889;

  public static final int guide_button_start = 2131362890;

  public static final int guide_contactless = 2131362891;

  public static final int guide_container = 2131362892;

  public static final int guide_description = 2131362893;

  public static final int guide_line = 2131362894;

  public static final int guide_space = 2131362895;

  public static final int guide_title = 2131362896;

  public static final int guideline;

  public static final int h263 = 2131362898;

  public static final int h264 = 2131362899;

  public static final int header;

  public static final int header_end;

  public static final int header_title;

  public static final int header_unit;

  public static final int header_value;

  public static final int hide_btn = 2131362910;

  public static final int history_title = 2131362912;

  public static final int holo_dark = 2131362913;

  public static final int holo_light = 2131362914;

  public static final int home = 2131362915;

  public static final int homeAsUp = 2131362916;

  public static final int honorRequest = 2131362917;

  public static final int horizontal = 2131362918;

  public static final int horizontal_divider;

  public static final int horizontal_guideline = 2131362920;

  public static final int horizontal_style = 2131362922;

  public static final int hvp_photo_preview_content = 2131362923;

  public static final int hybrid = 2131362924;

  public static final int ib_gallery = 2131362932;

  public static final int ib_switch = 2131362934;

  public static final int ic_error = 2131362936;

  public static final int ic_invalid_pin;

  public static final int icon = 2131362940;

  public static final int icon_background;

  public static final int icon_group = 2131362943;

  public static final int icon_only = 2131362944;

  public static final int icon_selected_location = 2131362945;

  public static final int ifRoom = 2131362946;

  public static final int ignore = 2131362947;

  public static final int ignoreRequest = 2131362948;

  public static final int image = 2131362949;

  public static final int image_area_picker_layout;

  public static final int image_picker_container = 2131362951;

  public static final int image_picker_layout;

  public static final int img_copy = 2131362953;

  public static final int img_delivery_status = 2131362954;

  public static final int incandescent = 2131362955;

  public static final int indeterminate = 2131362956;

  public static final int indicator = 2131362957;

  public static final int info = 2131362959;

  public static final int init = 2131362960;

  public static final int inner_guideline;

  public static final int inner_pic = 2131362962;

  public static final int input_view_amount;

  public static final int input_view_remark;

  public static final int inside = 2131362965;

  public static final int invisible = 2131362966;

  public static final int inward = 2131362967;

  public static final int italic = 2131362968;

  public static final int itemChatOrderHeader = 2131362969;

  public static final int item_container = 2131362970;

  public static final int item_first_pay_channel = 2131362971;

  public static final int item_pup_shope_info = 2131362973;

  public static final int item_push_pickup_task = 2131362974;

  public static final int item_second_pay_channel = 2131362975;

  public static final int item_third_pay_channel = 2131362976;

  /**
   * This value is also a resource ID, so the same setTag rule applies if it is used as a view tag
   * key.
   */
  public static final int item_touch_helper_previous_elevation = 2131362977;

  public static final int ivAddChatFunction = 2131362978;

  public static final int ivAutoHint;

  public static final int ivBack = 2131362980;

  public static final int ivCamera = 2131362981;

  public static final int ivChangeScanner = 2131362982;

  public static final int ivChatSend = 2131362983;

  public static final int ivChatTemplate = 2131362984;

  public static final int ivConfirm = 2131362988;

  /**
   * ivCopy (2131362989) and iv_copy (2131363061) are distinct IDs for distinct views. Replacing
   * one with the other in code makes the lookup hit a different view or none.
   */
  public static final int ivCopy = 2131362989;

  public static final int ivDelete = 2131362990;

  public static final int ivDriverMode = 2131362993;

  public static final int ivDropDown = 2131362994;

  public static final int ivFlash = 2131362996;

  public static final int ivGallery = 2131362997;

  /**
   * ivManualInput is 2131363000, eleven above ivDriverMode's neighbour ivDropDown. Neighbours'
   * values do not predict this one.
   */
  public static final int ivManualInput = 2131363000;

  public static final int ivPaymentQrcode = 2131363002;

  public static final int ivPaymentResult = 2131363003;

  public static final int ivQrcodeRefresh = 2131363006;

  public static final int ivReshoot = 2131363007;

  public static final int ivShopeePayLogo = 2131363009;

  public static final int ivTitleBack = 2131363011;

  public static final int iv_add;

  public static final int iv_address_location = 2131363015;

  public static final int iv_alternative_msg = 2131363016;

  public static final int iv_alternative_msg_dot = 2131363017;

  public static final int iv_alternative_phone = 2131363018;

  public static final int iv_alternative_phone_dot = 2131363019;

  public static final int iv_answer;

  public static final int iv_arrow;

  public static final int iv_arrow_report_history;

  public static final int iv_arrow_right = 2131363023;

  public static final int iv_back;

  public static final int iv_back_bottom = 2131363027;

  public static final int iv_bank_logo = 2131363029;

  public static final int iv_bank_logo_small = 2131363030;

  public static final int iv_banner = 2131363031;

  public static final int iv_barcode;

  public static final int iv_batch_move_ss = 2131363033;

  public static final int iv_bg = 2131363034;

  public static final int iv_buyer_msg = 2131363035;

  public static final int iv_buyer_phone = 2131363036;

  public static final int iv_buyer_route = 2131363037;

  public static final int iv_call_transferor_phone = 2131363038;

  public static final int iv_cancel;

  public static final int iv_check = 2131363041;

  public static final int iv_check_mark;

  public static final int iv_check_order_list;

  public static final int iv_clear;

  public static final int iv_clear_input;

  public static final int iv_clear_text = 2131363047;

  public static final int iv_close;

  public static final int iv_close_icon = 2131363052;

  public static final int iv_close_warning;

  public static final int iv_cod_suspend = 2131363055;

  public static final int iv_code_bg = 2131363056;

  public static final int iv_confirm = 2131363057;

  public static final int iv_contact = 2131363059;

  public static final int iv_contract_sign_logo;

  public static final int iv_copy = 2131363061;

  /**
   * iv_copy_order_id (2131363062) is one above iv_copy. Adjacent values come only from adjacent
   * names in sort order, not from any shared meaning.
   */
  public static final int iv_copy_order_id = 2131363062;

  public static final int iv_count_icon;

  public static final int iv_create_new_group = 2131363065;

  public static final int iv_delete;

  public static final int iv_delete_phone = 2131363067;

  public static final int iv_display_in_map = 2131363070;

  public static final int iv_done = 2131363071;

  public static final int iv_dot0 = 2131363072;

  public static final int iv_dot1 = 2131363073;

  public static final int iv_dot2 = 2131363074;

  public static final int iv_download = 2131363075;

  public static final int iv_download_large = 2131363076;

  public static final int iv_drawer = 2131363078;

  public static final int iv_drawer_red_dot = 2131363079;

  public static final int iv_driver_image;

  public static final int iv_drop_down = 2131363083;

  public static final int iv_edit;

  public static final int iv_empty;

  public static final int iv_empty_list = 2131363086;

  public static final int iv_enter = 2131363087;

  public static final int iv_expand = 2131363089;

  public static final int iv_expand_orders = 2131363091;

  /**
   * iv_expend (2131363092) is its own ID, separate from iv_expand (2131363089). Layouts and code
   * that use one do not see views tagged with the other.
   */
  public static final int iv_expend = 2131363092;

  public static final int iv_fake_gps_close = 2131363093;

  public static final int iv_fake_gps_tip = 2131363094;

  public static final int iv_feedback = 2131363095;

  public static final int iv_file_icon;

  public static final int iv_first_red_dot = 2131363099;

  public static final int iv_first_right_icon = 2131363100;

  public static final int iv_flash = 2131363101;

  public static final int iv_guideline_arrow = 2131363110;

  public static final int iv_guideline_close = 2131363111;

  public static final int iv_header_view = 2131363113;

  public static final int iv_health_status;

  public static final int iv_history;

  public static final int iv_icon;

  public static final int iv_image;

  public static final int iv_image_img = 2131363125;

  public static final int iv_img = 2131363126;

  public static final int iv_incentive;

  public static final int iv_issue_ticket;

  public static final int iv_left_arrow;

  /**
   * iv_lm_tour_guide is 2131363136, well above the last initialized iv_i entry. The ordering rule
   * still holds across the gap.
   */
  public static final int iv_lm_tour_guide = 2131363136;

  public static final int iv_loading = 2131363137;

  public static final int iv_logo;

  public static final int iv_lsp_web_close;

  public static final int iv_map = 2131363140;

  public static final int iv_menu = 2131363141;

  public static final int iv_message = 2131363142;

  public static final int iv_message_ok = 2131363143;

  public static final int iv_minus = 2131363145;

  public static final int iv_more = 2131363146;

  public static final int iv_more_video = 2131363148;

  public static final int iv_msg;

  public static final int iv_msg_dot = 2131363150;

  public static final int iv_navigate;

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

  public static final int iv_overview_hint;

  public static final int iv_payment_logo = 2131363175;

  /**
   * The final initialized value in the class is 2131363175 (0x7F0A0567), on iv_payment_logo. That
   * puts all the numbered entries inside a single 0x7F0A block.
   */
  public static final int iv_performance;
}

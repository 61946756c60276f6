/*
 * Holds a fixed table of integer view ids as public static final int constants, for code in this
 * module to pass wherever a view id is expected. The class has no methods and no state beyond
 * these constants, so nothing here runs and no call order applies. Each initializer is a literal,
 * which makes every field a compile-time constant that the Java compiler copies into each class
 * reading it, so a changed value reaches those classes only after they are recompiled. All values
 * are distinct and rise strictly as the names go in character-code order, with gaps between some
 * neighbours.
 */
package com.dalveren.spx.ui;

/**
 * Resource ids of the views used by this module.
 */
public final class UiIds {

    /**
     * Upper-case names sort before lower-case ones by character code, so BOTTOM_END (2131361794)
     * and BOTTOM_START (2131361795) open the table, one apart. Because no two fields share a
     * value, a switch with these constants as case labels compiles without duplicate-label errors,
     * and a reverse lookup from value to name finds at most one field; giving any field a value
     * already used elsewhere would break both.
     */
    public static final int BOTTOM_END = 2131361794;
    public static final int BOTTOM_START = 2131361795;
    /**
     * These four names share one prefix and take the consecutive values 2131361796 to 2131361799,
     * right after BOTTOM_START, since 'O' sorts before 'a' and so BOTTOM comes before Base.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361796;
    public static final int BaseQuickAdapter_dragging_support = 2131361797;
    public static final int BaseQuickAdapter_swiping_support = 2131361798;
    public static final int BaseQuickAdapter_viewholder_support = 2131361799;
    /**
     * The numbering jumps here: 2131361818 is 19 past 2131361799, and no field holds any value
     * from 2131361800 to 2131361817, so reading one of those numbers back finds no name in this
     * table.
     */
    public static final int TOP_END = 2131361818;
    public static final int TOP_START = 2131361819;
    /**
     * This value, 2131361825, sits just before the numbered custom actions, since "action" sorts
     * before "custom" after the shared prefix.
     */
    public static final int accessibility_action_clickable_span = 2131361825;
    /**
     * The 32 custom actions, _0 to _31, take the consecutive values 2131361826 to 2131361857, but
     * in name order rather than numeric order, so _10 follows _1. Adding an index to _0 therefore
     * does not reach the matching field: _0 + 2 = 2131361828, which is _10, while _2 is
     * 2131361838.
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
     * _2 takes 2131361838, one past _19 (2131361837), because the string "2" sorts after every
     * name beginning "1".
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
     * Likewise _3 (2131361849) follows _29, and _30 and _31 follow it before _4 resumes the
     * single-digit names.
     */
    public static final int accessibility_custom_action_3 = 2131361849;
    public static final int accessibility_custom_action_30 = 2131361850;
    public static final int accessibility_custom_action_31 = 2131361851;
    /**
     * _4 through _9 close the run at 2131361852 to 2131361857; a count of 32 fits the span, since
     * 2131361857 − 2131361826 + 1 = 32.
     */
    public static final int accessibility_custom_action_4 = 2131361852;
    public static final int accessibility_custom_action_5 = 2131361853;
    public static final int accessibility_custom_action_6 = 2131361854;
    public static final int accessibility_custom_action_7 = 2131361855;
    public static final int accessibility_custom_action_8 = 2131361856;
    public static final int accessibility_custom_action_9 = 2131361857;
    /**
     * These 18 action-related names hold the unbroken run 2131361863 to 2131361880, ending at
     * actions, so each is exactly one more than the line above it.
     */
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
    /**
     * add takes 2131361883, skipping 2131361882, which no field in this table holds.
     */
    public static final int add = 2131361883;
    public static final int alertTitle = 2131361887;
    public static final int async = 2131361908;
    public static final int auto = 2131361909;
    public static final int barrier = 2131361917;
    public static final int blocking = 2131361973;
    public static final int bottom = 2131361977;
    public static final int bottom_divider = 2131361979;
    public static final int btn_confirm = 2131361996;
    public static final int buttonPanel = 2131362033;
    public static final int cancel_button = 2131362051;
    public static final int cb_show_password = 2131362101;
    public static final int center = 2131362113;
    public static final int chains = 2131362119;
    public static final int checkbox = 2131362129;
    public static final int checked = 2131362130;
    public static final int chip = 2131362133;
    /**
     * chip (2131362133), chip1 to chip3 (2131362134 to 2131362136) and chip_group (2131362137)
     * form one run; here the numbered suffixes do line up, so chip1 + 2 equals chip3.
     */
    public static final int chip1 = 2131362134;
    public static final int chip2 = 2131362135;
    public static final int chip3 = 2131362136;
    public static final int chip_group = 2131362137;
    public static final int chronometer = 2131362138;
    /**
     * The gaps widen from here: civ_portrait at 2131362144 is followed by cl_drawer at 2131362191
     * and cl_portrait at 2131362241, 47 and then 50 apart.
     */
    public static final int civ_portrait = 2131362144;
    public static final int cl_drawer = 2131362191;
    public static final int cl_portrait = 2131362241;
    public static final int clear_text = 2131362316;
    public static final int commonGoBack = 2131362332;
    public static final int compound_button = 2131362344;
    public static final int confirm_button = 2131362348;
    public static final int container = 2131362350;
    public static final int content = 2131362437;
    public static final int contentPanel = 2131362438;
    public static final int content_container = 2131362439;
    public static final int coordinator = 2131362443;
    public static final int custom = 2131362468;
    public static final int customPanel = 2131362469;
    public static final int cut = 2131362474;
    public static final int date_picker_actions = 2131362495;
    public static final int decor_content_parent = 2131362502;
    public static final int default_activity_button = 2131362504;
    /**
     * The five design_ names take the consecutive values 2131362524 to 2131362528.
     */
    public static final int design_bottom_sheet = 2131362524;
    public static final int design_menu_item_action_area = 2131362525;
    public static final int design_menu_item_action_area_stub = 2131362526;
    public static final int design_menu_item_text = 2131362527;
    public static final int design_navigation_view = 2131362528;
    public static final int dialog_button = 2131362532;
    public static final int dimensions = 2131362533;
    public static final int direct = 2131362534;
    /**
     * divider is 2131362545, but divider1 to divider5 start at 2131362547, so divider + 1 gives
     * 2131362546, a value no field holds, not divider1.
     */
    public static final int divider = 2131362545;
    /**
     * divider1 to divider5 fill 2131362547 to 2131362551 without gaps, so dividerN equals divider1
     * + (N − 1) for N from 1 to 5.
     */
    public static final int divider1 = 2131362547;
    public static final int divider2 = 2131362548;
    public static final int divider3 = 2131362549;
    public static final int divider4 = 2131362550;
    public static final int divider5 = 2131362551;
    public static final int dropdown_menu = 2131362645;
    public static final int edit_line = 2131362654;
    public static final int edit_query = 2131362656;
    public static final int end = 2131362665;
    public static final int et_new_edit = 2131362706;
    public static final int et_search_input = 2131362721;
    public static final int expand_activities_button = 2131362781;
    public static final int expanded_menu = 2131362783;
    public static final int fade = 2131362791;
    public static final int fill = 2131362792;
    public static final int filled = 2131362799;
    public static final int fixed = 2131362819;
    public static final int fl_indicator_layout = 2131362828;
    public static final int floating = 2131362835;
    public static final int forever = 2131362842;
    public static final int ghost_view = 2131362857;
    public static final int ghost_view_holder = 2131362858;
    public static final int gone = 2131362862;
    public static final int group_divider = 2131362872;
    public static final int home = 2131362915;
    public static final int icon = 2131362940;
    public static final int icon_group = 2131362943;
    public static final int image = 2131362949;
    public static final int indicator = 2131362957;
    public static final int info = 2131362959;
    public static final int invisible = 2131362966;
    public static final int italic = 2131362968;
    public static final int item_touch_helper_previous_elevation = 2131362977;
    /**
     * The iv_ names keep name order, not screen position: iv_first_red_dot (2131363099) comes
     * before iv_first_right_icon (2131363100), and iv_red_dot (2131363207) sits far from
     * iv_first_red_dot.
     */
    public static final int iv_clear_input = 2131363046;
    public static final int iv_clear_text = 2131363047;
    public static final int iv_close = 2131363049;
    public static final int iv_drawer = 2131363078;
    public static final int iv_drawer_red_dot = 2131363079;
    public static final int iv_drop_down = 2131363083;
    public static final int iv_first_red_dot = 2131363099;
    public static final int iv_first_right_icon = 2131363100;
    public static final int iv_menu = 2131363141;
    public static final int iv_portrait_drop_down = 2131363190;
    public static final int iv_portrait_function = 2131363191;
    public static final int iv_portrait_red_dot = 2131363192;
    public static final int iv_portrait_status = 2131363193;
    public static final int iv_red_dot = 2131363207;
    public static final int iv_right_icon = 2131363220;
    public static final int iv_second_right_icon = 2131363232;
    public static final int iv_third_right_icon = 2131363265;
    public static final int iv_title_back = 2131363277;
    public static final int labeled = 2131363308;
    public static final int left = 2131363363;
    /**
     * line1 and line3 are adjacent values, 2131363368 and 2131363369, and there is no line2 field,
     * so line1 + 1 is line3.
     */
    public static final int line1 = 2131363368;
    public static final int line3 = 2131363369;
    public static final int listMode = 2131363374;
    public static final int list_item = 2131363376;
    public static final int ll_container_tab = 2131363407;
    public static final int ll_time_picker = 2131363507;
    /**
     * The three load_more_ names hold 2131363520 to 2131363522; loading_progress jumps to
     * 2131363524, and 2131363523 has no field.
     */
    public static final int load_more_load_end_view = 2131363520;
    public static final int load_more_load_fail_view = 2131363521;
    public static final int load_more_loading_view = 2131363522;
    public static final int loading_progress = 2131363524;
    public static final int loading_text = 2131363525;
    public static final int masked = 2131363551;
    public static final int message = 2131363576;
    public static final int mini = 2131363578;
    /**
     * The six month_ names run 2131363587 to 2131363592 in name order, so month_navigation_next
     * precedes month_navigation_previous.
     */
    public static final int month_grid = 2131363587;
    public static final int month_navigation_bar = 2131363588;
    public static final int month_navigation_fragment_toggle = 2131363589;
    public static final int month_navigation_next = 2131363590;
    public static final int month_navigation_previous = 2131363591;
    public static final int month_title = 2131363592;
    /**
     * The 21 mtrl_ names form one unbroken run, 2131363600 to 2131363620, since 2131363620 −
     * 2131363600 + 1 = 21.
     */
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
    public static final int multiply = 2131363624;
    public static final int navigation_header_container = 2131363629;
    public static final int noBack = 2131363647;
    public static final int noOp = 2131363648;
    public static final int none = 2131363650;
    public static final int normal = 2131363651;
    /**
     * The three notification_ names hold 2131363653 to 2131363655, with the longer name
     * main_column_container last because it extends main_column.
     */
    public static final int notification_background = 2131363653;
    public static final int notification_main_column = 2131363654;
    public static final int notification_main_column_container = 2131363655;
    public static final int off = 2131363659;
    public static final int on = 2131363661;
    public static final int outer_container = 2131363679;
    public static final int outline = 2131363680;
    public static final int packed = 2131363683;
    public static final int parallax = 2131363685;
    /**
     * parent, parentPanel and parent_matrix sort in that order because 'P' comes before '_'; their
     * values 2131363686, 2131363687 and 2131363689 skip 2131363688.
     */
    public static final int parent = 2131363686;
    public static final int parentPanel = 2131363687;
    public static final int parent_matrix = 2131363689;
    public static final int password_toggle = 2131363690;
    public static final int percent = 2131363702;
    public static final int pin = 2131363716;
    public static final int progress_circular = 2131363729;
    public static final int progress_horizontal = 2131363730;
    public static final int radio = 2131363735;
    public static final int recycler_view = 2131363803;
    public static final int right = 2131363838;
    public static final int right_icon = 2131363840;
    public static final int right_side = 2131363841;
    public static final int rounded = 2131363920;
    public static final int row_index_key = 2131363923;
    public static final int rv_header = 2131363960;
    public static final int save_non_transition_alpha = 2131364005;
    public static final int save_overlay_view = 2131364006;
    public static final int scale = 2131364008;
    public static final int screen = 2131364011;
    public static final int scrollIndicatorDown = 2131364013;
    public static final int scrollIndicatorUp = 2131364014;
    public static final int scrollView = 2131364015;
    public static final int scrollable = 2131364019;
    /**
     * The search_ names are consecutive from 2131364021 to 2131364028, then skip to
     * search_src_text at 2131364030 and search_voice_btn at 2131364033.
     */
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
    public static final int select_dialog_listview = 2131364045;
    public static final int selected = 2131364048;
    public static final int shortcut = 2131364057;
    public static final int slide = 2131364074;
    public static final int snackbar_action = 2131364078;
    public static final int snackbar_text = 2131364079;
    public static final int space_bottom = 2131364095;
    public static final int space_view = 2131364107;
    public static final int spacer = 2131364108;
    public static final int split_action_bar = 2131364113;
    public static final int spread = 2131364117;
    public static final int spread_inside = 2131364118;
    /**
     * src_atop, src_in and src_over take 2131364120 to 2131364122 in name order.
     */
    public static final int src_atop = 2131364120;
    public static final int src_in = 2131364121;
    public static final int src_over = 2131364122;
    public static final int standard = 2131364125;
    public static final int start = 2131364126;
    public static final int stretch = 2131364143;
    public static final int submenuarrow = 2131364151;
    public static final int submit_area = 2131364152;
    public static final int tabMode = 2131364182;
    public static final int tabs = 2131364186;
    /**
     * The tag_ names split into runs: 2131364187 to 2131364190, then 2131364200 alone, then
     * 2131364204 to 2131364206, so stepping by one from the first tag_ value leaves the group
     * after four fields.
     */
    public static final int tag_accessibility_actions = 2131364187;
    public static final int tag_accessibility_clickable_spans = 2131364188;
    public static final int tag_accessibility_heading = 2131364189;
    public static final int tag_accessibility_pane_title = 2131364190;
    public static final int tag_screen_reader_focusable = 2131364200;
    public static final int tag_transition_group = 2131364204;
    public static final int tag_unhandled_key_event_manager = 2131364205;
    public static final int tag_unhandled_key_listeners = 2131364206;
    /**
     * The four test_ names hold 2131364216, 2131364217, 2131364219 and 2131364220; 2131364218
     * falls between the checkbox and radiobutton pairs and has no field.
     */
    public static final int test_checkbox_android_button_tint = 2131364216;
    public static final int test_checkbox_app_button_tint = 2131364217;
    public static final int test_radiobutton_android_button_tint = 2131364219;
    public static final int test_radiobutton_app_button_tint = 2131364220;
    public static final int text = 2131364221;
    public static final int text2 = 2131364222;
    public static final int textSpacerNoButtons = 2131364224;
    public static final int textSpacerNoTitle = 2131364225;
    /**
     * text_input_end_icon (2131364233) and text_input_start_icon (2131364235) are two apart, while
     * the six textinput_ names after them are consecutive, 2131364236 to 2131364241.
     */
    public static final int text_input_end_icon = 2131364233;
    public static final int text_input_start_icon = 2131364235;
    public static final int textinput_counter = 2131364236;
    public static final int textinput_error = 2131364237;
    public static final int textinput_helper_text = 2131364238;
    public static final int textinput_placeholder = 2131364239;
    public static final int textinput_prefix_text = 2131364240;
    public static final int textinput_suffix_text = 2131364241;
    public static final int time = 2131364250;
    public static final int title = 2131364255;
    public static final int titleDividerNoCustom = 2131364256;
    public static final int title_drawer = 2131364258;
    public static final int title_only = 2131364259;
    public static final int title_tab = 2131364261;
    public static final int title_template = 2131364262;
    public static final int top = 2131364270;
    public static final int topPanel = 2131364271;
    public static final int touch_outside = 2131364280;
    /**
     * The five transition_ names take 2131364284 to 2131364288 without gaps.
     */
    public static final int transition_current_scene = 2131364284;
    public static final int transition_layout_save = 2131364285;
    public static final int transition_position = 2131364286;
    public static final int transition_scene_layoutid_cache = 2131364287;
    public static final int transition_transform = 2131364288;
    /**
     * tvItemName sorts before tv_cancel because 'I' comes before '_' by character code, which is
     * why its value, 2131364339, is the smaller of the two.
     */
    public static final int tvItemName = 2131364339;
    public static final int tv_cancel = 2131364532;
    public static final int tv_center_title = 2131364535;
    /**
     * tv_code1 to tv_code6 are consecutive, 2131364577 to 2131364582, so tv_code1 + k equals
     * tv_code(k + 1) for k from 0 to 5.
     */
    public static final int tv_code1 = 2131364577;
    public static final int tv_code2 = 2131364578;
    public static final int tv_code3 = 2131364579;
    public static final int tv_code4 = 2131364580;
    public static final int tv_code5 = 2131364581;
    public static final int tv_code6 = 2131364582;
    /**
     * tv_cursor1 to tv_cursor6 run 2131364663 to 2131364668, and each one is exactly 86 above the
     * tv_code with the same digit: 2131364663 − 2131364577 = 86, and 2131364668 − 2131364582 = 86.
     */
    public static final int tv_cursor1 = 2131364663;
    public static final int tv_cursor2 = 2131364664;
    public static final int tv_cursor3 = 2131364665;
    public static final int tv_cursor4 = 2131364666;
    public static final int tv_cursor5 = 2131364667;
    public static final int tv_cursor6 = 2131364668;
    public static final int tv_edit_helper = 2131364764;
    public static final int tv_edit_hint = 2131364765;
    public static final int tv_edit_prefix = 2131364766;
    /**
     * tv_first_red_dot (2131364820) is far from iv_first_red_dot (2131363099) because the tv_ and
     * iv_ prefixes sort into separate regions of the table.
     */
    public static final int tv_first_red_dot = 2131364820;
    public static final int tv_portrait_desc = 2131365246;
    public static final int tv_portrait_desc_red_dot = 2131365247;
    public static final int tv_prompt = 2131365266;
    public static final int tv_ratio_desc = 2131365277;
    public static final int tv_ratio_title = 2131365278;
    public static final int tv_red_dot = 2131365323;
    public static final int tv_submit = 2131365561;
    public static final int tv_tab_title = 2131365577;
    public static final int tv_title = 2131365631;
    public static final int tv_title_red_dot = 2131365655;
    public static final int unchecked = 2131365851;
    public static final int uniform = 2131365852;
    public static final int unlabeled = 2131365854;
    public static final int up = 2131365856;
    /**
     * The view_ names keep name order and are spread out, from view_divider_one at 2131365894 to
     * view_transparent at 2131365958.
     */
    public static final int view_divider_one = 2131365894;
    public static final int view_mask = 2131365908;
    public static final int view_offset_helper = 2131365910;
    public static final int view_prefix_divider = 2131365916;
    public static final int view_title_divider = 2131365956;
    public static final int view_transparent = 2131365958;
    public static final int visible = 2131365964;
    /**
     * withinBounds, wrap and wrap_content hold 2131365987 to 2131365989; wrap precedes
     * wrap_content because a name sorts before any longer name it begins.
     */
    public static final int withinBounds = 2131365987;
    public static final int wrap = 2131365988;
    public static final int wrap_content = 2131365989;
    /**
     * The wv_ names go by name, not by time unit: day, hour, min, month and second take 2131365991
     * to 2131365995, and year skips to 2131365997, so 2131365996 has no field and the six values
     * are not one run.
     */
    public static final int wv_day = 2131365991;
    public static final int wv_hour = 2131365992;
    public static final int wv_min = 2131365993;
    public static final int wv_month = 2131365994;
    public static final int wv_second = 2131365995;
    public static final int wv_year = 2131365997;
    /**
     * This is the largest value in the table; the whole table spans 2131365998 − 2131361794 =
     * 4204, and the remaining room below Integer.MAX_VALUE (2147483647) is 16117649, so every
     * value here fits in a positive int.
     */
    public static final int zero_corner_chip = 2131365998;
}

/*
 * Holds a second flat table of public int constants, one per name, in the same form as StringIds
 * and again with no methods or instance state. Each is a compile-time constant inlined into the
 * classes that read it, so a changed value reaches them only when they are recompiled. No two
 * names share a value, and every value here, from 2131361796 to 2131365989, lies below the
 * smallest StringIds value, 2131820546.
 */
package com.dalveren.sc.netdiagnosis;

/**
 * Final and without a declared constructor, so it cannot be extended and an instance would carry
 * no data; its 200 constants are read as ViewIds plus the name.
 */
public final class ViewIds {
    /**
     * The values rise with the names in plain character order, where upper-case letters and digits
     * sort before '_' and lower-case letters, so these four capitalised names come first with the
     * consecutive values 2131361796 to 2131361799.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361796;
    public static final int BaseQuickAdapter_dragging_support = 2131361797;
    public static final int BaseQuickAdapter_swiping_support = 2131361798;
    public static final int BaseQuickAdapter_viewholder_support = 2131361799;
    public static final int accessibility_action_clickable_span = 2131361825;
    /**
     * Start of 32 accessibility_custom_action_ names numbered 0 to 31, whose values run with no
     * gap from 2131361826 to 2131361857.
     */
    public static final int accessibility_custom_action_0 = 2131361826;
    public static final int accessibility_custom_action_1 = 2131361827;
    /**
     * The order follows characters, not the numeric suffix: _0 is 2131361826 and _1 is 2131361827,
     * then _10 through _19 take 2131361828 to 2131361837, so _2 only comes at 2131361838, eleven
     * above _1.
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
    /**
     * Starts a run of 19 consecutive values, 2131361863 to 2131361881, that ends at
     * activity_chooser_view_content; the numbers 2131361858 to 2131361862 and 2131361882 fall
     * between runs and belong to no name in this table.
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
    public static final int add = 2131361883;
    public static final int alertTitle = 2131361887;
    public static final int async = 2131361908;
    public static final int barrier = 2131361917;
    public static final int blocking = 2131361973;
    public static final int bottom = 2131361977;
    public static final int buttonPanel = 2131362033;
    public static final int chains = 2131362119;
    public static final int checkbox = 2131362129;
    public static final int checked = 2131362130;
    public static final int chronometer = 2131362138;
    /**
     * cl_task_status and cl_title_bar are six apart, at 2131362284 and 2131362290, so names that
     * share a prefix need not be adjacent in value.
     */
    public static final int cl_task_status = 2131362284;
    public static final int cl_title_bar = 2131362290;
    public static final int content = 2131362437;
    public static final int contentPanel = 2131362438;
    public static final int custom = 2131362468;
    public static final int customPanel = 2131362469;
    public static final int decor_content_parent = 2131362502;
    public static final int default_activity_button = 2131362504;
    public static final int dialog_button = 2131362532;
    public static final int dimensions = 2131362533;
    public static final int direct = 2131362534;
    public static final int divider = 2131362545;
    public static final int edit_query = 2131362656;
    public static final int end = 2131362665;
    public static final int et_input = 2131362697;
    public static final int expand_activities_button = 2131362781;
    public static final int expanded_menu = 2131362783;
    public static final int fl_bottom_btn = 2131362823;
    public static final int forever = 2131362842;
    public static final int gone = 2131362862;
    public static final int group_divider = 2131362872;
    public static final int home = 2131362915;
    public static final int horizontal_divider = 2131362919;
    public static final int icon = 2131362940;
    public static final int icon_group = 2131362943;
    public static final int image = 2131362949;
    public static final int info = 2131362959;
    public static final int invisible = 2131362966;
    public static final int italic = 2131362968;
    public static final int item_touch_helper_previous_elevation = 2131362977;
    /**
     * From item_touch_helper_previous_elevation at 2131362977 to iv_task_status at 2131363262 the
     * value jumps by 285, so the numbers cannot be derived by counting lines.
     */
    public static final int iv_task_status = 2131363262;
    public static final int iv_title_back = 2131363277;
    public static final int left = 2131363363;
    public static final int line1 = 2131363368;
    public static final int line3 = 2131363369;
    /**
     * list_item is listed before listMode, yet its value 2131363376 is two above listMode's
     * 2131363374, because 'M' sorts before '_'; this pair is the only place where line order and
     * value order differ.
     */
    public static final int list_item = 2131363376;
    public static final int listMode = 2131363374;
    public static final int ll_input = 2131363436;
    /**
     * The three load_more_ names hold consecutive values 2131363520 to 2131363522, and
     * loading_progress and loading_text follow at 2131363524 and 2131363525, skipping one number.
     */
    public static final int load_more_load_end_view = 2131363520;
    public static final int load_more_load_fail_view = 2131363521;
    public static final int load_more_loading_view = 2131363522;
    public static final int loading_progress = 2131363524;
    public static final int loading_text = 2131363525;
    public static final int message = 2131363576;
    public static final int multiply = 2131363624;
    public static final int none = 2131363650;
    public static final int normal = 2131363651;
    public static final int notification_background = 2131363653;
    public static final int notification_main_column = 2131363654;
    public static final int notification_main_column_container = 2131363655;
    public static final int off = 2131363659;
    public static final int on = 2131363661;
    public static final int packed = 2131363683;
    public static final int parent = 2131363686;
    public static final int parentPanel = 2131363687;
    public static final int percent = 2131363702;
    public static final int progress = 2131363726;
    public static final int progress_bar = 2131363728;
    public static final int progress_circular = 2131363729;
    public static final int progress_horizontal = 2131363730;
    public static final int radio = 2131363735;
    public static final int right = 2131363838;
    public static final int right_icon = 2131363840;
    public static final int right_side = 2131363841;
    public static final int rv_content = 2131363950;
    public static final int rv_list = 2131363964;
    public static final int screen = 2131364011;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView take consecutive values from
     * 2131364013 to 2131364015, because 'I' sorts before 'V'.
     */
    public static final int scrollIndicatorDown = 2131364013;
    public static final int scrollIndicatorUp = 2131364014;
    public static final int scrollView = 2131364015;
    /**
     * The search_ names run from 2131364021 to 2131364028, then search_src_text is at 2131364030
     * and search_voice_btn at 2131364033, so gaps also fall inside a single prefix group.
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
    public static final int shortcut = 2131364057;
    public static final int spacer = 2131364108;
    public static final int split_action_bar = 2131364113;
    public static final int spread = 2131364117;
    public static final int spread_inside = 2131364118;
    public static final int src_atop = 2131364120;
    public static final int src_in = 2131364121;
    public static final int src_over = 2131364122;
    public static final int standard = 2131364125;
    public static final int start = 2131364126;
    public static final int submenuarrow = 2131364151;
    public static final int submit_area = 2131364152;
    public static final int tabMode = 2131364182;
    /**
     * The tag_ group spans 2131364187 to 2131364206 but lists only eight names: four consecutive
     * values, then 2131364200, then 2131364204 to 2131364206.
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
     * text and text2 are consecutive, and textSpacerNoButtons follows at 2131364224, because the
     * digit '2' sorts before 'S'.
     */
    public static final int text = 2131364221;
    public static final int text2 = 2131364222;
    public static final int textSpacerNoButtons = 2131364224;
    public static final int textSpacerNoTitle = 2131364225;
    public static final int time = 2131364250;
    public static final int title = 2131364255;
    public static final int titleDividerNoCustom = 2131364256;
    public static final int title_template = 2131364262;
    public static final int toolbar = 2131364269;
    public static final int top = 2131364270;
    public static final int topPanel = 2131364271;
    /**
     * Sits 345 above topPanel at 2131364271, the widest gap between neighbouring values in this
     * table; the tv_ names after it stay widely spaced, for example tv_left at 2131364973 and
     * tv_prompt at 2131365266, 293 apart.
     */
    public static final int tv_content = 2131364616;
    public static final int tv_empty = 2131364771;
    public static final int tv_hint = 2131364891;
    public static final int tv_left = 2131364973;
    public static final int tv_prompt = 2131365266;
    public static final int tv_recent_results = 2131365301;
    public static final int tv_right = 2131365395;
    public static final int tv_select_all = 2131365441;
    public static final int tv_task_description = 2131365587;
    public static final int tv_task_detail = 2131365588;
    public static final int tv_task_name = 2131365591;
    public static final int tv_time = 2131365623;
    public static final int tv_title = 2131365631;
    public static final int tv_url = 2131365792;
    public static final int unchecked = 2131365851;
    public static final int uniform = 2131365852;
    public static final int up = 2131365856;
    public static final int view_tree_lifecycle_owner = 2131365959;
    public static final int wrap = 2131365988;
    /**
     * Closes the table with its largest value, 2131365989, which is 4193 above the first,
     * 2131361796, even though only 200 names are listed.
     */
    public static final int wrap_content = 2131365989;
}

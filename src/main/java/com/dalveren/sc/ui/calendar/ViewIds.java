/*
 * Declares named public int constants and nothing else. Most get a literal value inline, while six
 * are blank finals that receive their values in the static initializer at the end of the class.
 */
package com.dalveren.sc.ui.calendar;

public final class ViewIds {
    /**
     * A static final field with a literal initializer is a compile-time constant, so the compiler
     * copies its value into every class that uses it. Changing a value here means recompiling
     * those classes, or they keep the old number. Such constants can also be used as switch case
     * labels.
     */
    public static final int tag_transition_group = 2131364204;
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
    public static final int auto_mode = 2131361914;
    public static final int blocking = 2131361973;
    public static final int both_month_week_view = 2131361976;
    public static final int bottom = 2131361977;
    public static final int buttonPanel = 2131362033;
    public static final int checkbox = 2131362129;
    public static final int chronometer = 2131362138;
    public static final int collapse = 2131362327;
    public static final int content = 2131362437;
    public static final int contentPanel = 2131362438;
    public static final int custom = 2131362468;
    public static final int customPanel = 2131362469;
    public static final int decor_content_parent = 2131362502;
    public static final int default_activity_button = 2131362504;
    public static final int default_mode = 2131362505;
    public static final int disabled = 2131362541;
    public static final int edit_query = 2131362656;
    public static final int end = 2131362665;
    public static final int expand = 2131362780;
    public static final int expand_activities_button = 2131362781;
    public static final int expanded_menu = 2131362783;
    public static final int first_day_of_month = 2131362809;
    public static final int forever = 2131362842;
    public static final int friday = 2131362851;
    public static final int group_divider = 2131362872;
    public static final int home = 2131362915;
    public static final int horizontal_style = 2131362922;
    public static final int icon = 2131362940;
    public static final int icon_group = 2131362943;
    public static final int image = 2131362949;
    public static final int info = 2131362959;
    public static final int italic = 2131362968;
    public static final int item_touch_helper_previous_elevation = 2131362977;
    public static final int last_select_day = 2131363313;
    public static final int last_select_day_ignore_current = 2131363314;
    public static final int left = 2131363363;
    public static final int line1 = 2131363368;
    public static final int line3 = 2131363369;
    public static final int listMode = 2131363374;
    public static final int list_item = 2131363376;
    public static final int ll_week = 2131363519;
    public static final int message = 2131363576;
    public static final int mode_all = 2131363580;
    public static final int mode_fix = 2131363581;
    public static final int mode_only_current = 2131363582;
    public static final int monday = 2131363583;
    public static final int multi_mode = 2131363623;
    public static final int multiply = 2131363624;
    public static final int none = 2131363650;
    public static final int normal = 2131363651;
    public static final int notification_background = 2131363653;
    public static final int notification_main_column = 2131363654;
    public static final int notification_main_column_container = 2131363655;
    public static final int only_month_view = 2131363667;
    public static final int only_week_view = 2131363668;
    public static final int parentPanel = 2131363687;
    public static final int progress_circular = 2131363729;
    public static final int progress_horizontal = 2131363730;
    public static final int radio = 2131363735;
    public static final int range_mode = 2131363740;
    public static final int right = 2131363838;
    public static final int right_icon = 2131363840;
    public static final int right_side = 2131363841;
    public static final int saturday = 2131364004;
    public static final int screen = 2131364011;
    public static final int scrollIndicatorDown = 2131364013;
    public static final int scrollIndicatorUp = 2131364014;
    public static final int scrollView = 2131364015;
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
    public static final int single_mode = 2131364069;
    public static final int spacer = 2131364108;
    public static final int split_action_bar = 2131364113;
    public static final int src_atop = 2131364120;
    public static final int src_in = 2131364121;
    public static final int src_over = 2131364122;
    public static final int start = 2131364126;
    public static final int submenuarrow = 2131364151;
    public static final int submit_area = 2131364152;
    public static final int sunday = 2131364155;
    public static final int tabMode = 2131364182;
    public static final int tag_unhandled_key_event_manager = 2131364205;
    public static final int tag_unhandled_key_listeners = 2131364206;
    public static final int text = 2131364221;
    public static final int text2 = 2131364222;
    public static final int textSpacerNoButtons = 2131364224;
    public static final int textSpacerNoTitle = 2131364225;
    public static final int thursday = 2131364249;
    public static final int time = 2131364250;
    public static final int title = 2131364255;
    public static final int titleDividerNoCustom = 2131364256;
    public static final int title_template = 2131364262;
    public static final int top = 2131364270;
    public static final int topPanel = 2131364271;
    public static final int tuesday = 2131364290;
    public static final int uniform = 2131365852;
    public static final int up = 2131365856;
    public static final int vertical_style = 2131365877;
    public static final int wednesday = 2131365979;
    public static final int wrap_content = 2131365989;
    /**
     * A blank final with no initializer must be assigned exactly once in the static initializer,
     * or the class will not compile. Because it is not a compile-time constant, other classes read
     * it at run time instead of inlining it, and it cannot be used as a switch case label.
     */
    public static final int line;
    public static final int rv_vertical_calendar;

    /**
     * These four follow the same blank-final rule as the two above: each is assigned once, in the
     * static block below.
     */
    public static final int selectLayout;
    public static final int frameContent;
    public static final int vp_month;
    public static final int vp_week;

    static {
        // Each assignment is an independent literal, so their order does not matter. Each of the
        // six blank finals must be assigned exactly once, and moving any of these values into the
        // field's declaration turns that field into an inlined compile-time constant.
        frameContent = 2131362850;
        line = 2131363367;
        rv_vertical_calendar = 2131363999;
        selectLayout = 2131364041;
        vp_month = 2131365969;
        vp_week = 2131365972;
    }
}

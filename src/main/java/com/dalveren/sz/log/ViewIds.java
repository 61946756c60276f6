/*
 * Integer view-id constants passed to findViewById by the error screens in this package. Only
 * close_id, detail_id, msg_id and stacktrace_id are referenced by the shown classes.
 * ErrorInfoActivity, ErrorToast and PopupErrorNotifier use them to find views in the layouts they
 * inflate. Each id must exist in the layout where it is looked up. Otherwise findViewById returns
 * null and the next call on the view throws.
 */
package com.dalveren.sz.log;

public final class ViewIds {
    /**
     * Fields declared with an initializer like this are compile-time constants. Java copies their
     * values into every class that reads them, so changing a value requires recompiling those
     * classes, not just this one.
     */
    public static final int action_bar = 0x7f0a0047;
    public static final int action_bar_activity_content = 0x7f0a0048;
    public static final int action_bar_container = 0x7f0a0049;
    public static final int action_bar_root = 0x7f0a004a;
    public static final int action_bar_spinner = 0x7f0a004b;
    public static final int action_bar_subtitle = 0x7f0a004c;
    public static final int action_bar_title = 0x7f0a004d;
    public static final int action_container = 0x7f0a004e;
    public static final int action_context_bar = 0x7f0a004f;
    public static final int action_divider = 0x7f0a0050;
    public static final int action_image = 0x7f0a0051;
    public static final int action_menu_divider = 0x7f0a0052;
    public static final int action_menu_presenter = 0x7f0a0053;
    public static final int action_mode_bar = 0x7f0a0054;
    public static final int action_mode_bar_stub = 0x7f0a0055;
    public static final int action_mode_close_button = 0x7f0a0056;
    public static final int action_text = 0x7f0a0057;
    public static final int actions = 0x7f0a0058;
    public static final int activity_chooser_view_content = 0x7f0a0059;
    public static final int add = 0x7f0a005b;
    public static final int adjust_height = 0x7f0a005d;
    public static final int adjust_width = 0x7f0a005e;
    public static final int alertTitle = 0x7f0a005f;
    public static final int async = 0x7f0a0074;
    public static final int auto = 0x7f0a0075;
    public static final int blocking = 0x7f0a00b5;
    public static final int bottom = 0x7f0a00b9;
    public static final int buttonPanel = 0x7f0a00f1;
    public static final int checkbox = 0x7f0a0151;
    public static final int chronometer = 0x7f0a015a;
    public static final int content = 0x7f0a0285;
    public static final int contentPanel = 0x7f0a0286;
    public static final int custom = 0x7f0a02a4;
    public static final int customPanel = 0x7f0a02a5;
    public static final int dark = 0x7f0a02b5;
    public static final int decor_content_parent = 0x7f0a02c6;
    public static final int default_activity_button = 0x7f0a02c8;
    public static final int edit_query = 0x7f0a0360;
    public static final int end = 0x7f0a0369;
    public static final int expand_activities_button = 0x7f0a03dd;
    public static final int expanded_menu = 0x7f0a03df;
    public static final int forever = 0x7f0a041a;
    public static final int group_divider = 0x7f0a0438;
    public static final int home = 0x7f0a0463;
    public static final int icon = 0x7f0a047c;
    public static final int icon_group = 0x7f0a047f;
    public static final int icon_only = 0x7f0a0480;
    public static final int image = 0x7f0a0485;
    public static final int info = 0x7f0a048f;
    public static final int italic = 0x7f0a0498;
    public static final int left = 0x7f0a0623;
    public static final int light = 0x7f0a0626;
    public static final int line1 = 0x7f0a0628;
    public static final int line3 = 0x7f0a0629;
    public static final int listMode = 0x7f0a062e;
    public static final int list_item = 0x7f0a0630;
    public static final int message = 0x7f0a06f8;
    public static final int multiply = 0x7f0a0728;
    public static final int none = 0x7f0a0742;
    public static final int normal = 0x7f0a0743;
    public static final int notification_background = 0x7f0a0745;
    public static final int notification_main_column = 0x7f0a0746;
    public static final int notification_main_column_container = 0x7f0a0747;
    public static final int parentPanel = 0x7f0a0767;
    public static final int progress_circular = 0x7f0a0791;
    public static final int progress_horizontal = 0x7f0a0792;
    public static final int radio = 0x7f0a0797;
    public static final int right = 0x7f0a07fe;
    public static final int right_icon = 0x7f0a0800;
    public static final int right_side = 0x7f0a0801;
    public static final int screen = 0x7f0a08ab;
    public static final int scrollIndicatorDown = 0x7f0a08ad;
    public static final int scrollIndicatorUp = 0x7f0a08ae;
    public static final int scrollView = 0x7f0a08af;
    public static final int search_badge = 0x7f0a08b5;
    public static final int search_bar = 0x7f0a08b6;
    public static final int search_button = 0x7f0a08b7;
    public static final int search_close_btn = 0x7f0a08b8;
    public static final int search_edit_frame = 0x7f0a08b9;
    public static final int search_go_btn = 0x7f0a08ba;
    public static final int search_mag_icon = 0x7f0a08bb;
    public static final int search_plate = 0x7f0a08bc;
    public static final int search_src_text = 0x7f0a08be;
    public static final int search_voice_btn = 0x7f0a08c1;
    public static final int select_dialog_listview = 0x7f0a08cd;
    public static final int shortcut = 0x7f0a08d9;
    public static final int spacer = 0x7f0a090c;
    public static final int split_action_bar = 0x7f0a0911;
    public static final int src_atop = 0x7f0a0918;
    public static final int src_in = 0x7f0a0919;
    public static final int src_over = 0x7f0a091a;
    public static final int standard = 0x7f0a091d;
    public static final int start = 0x7f0a091e;
    public static final int submenuarrow = 0x7f0a0937;
    public static final int submit_area = 0x7f0a0938;
    public static final int tabMode = 0x7f0a0956;
    public static final int tag_transition_group = 0x7f0a096c;
    public static final int tag_unhandled_key_event_manager = 0x7f0a096d;
    public static final int tag_unhandled_key_listeners = 0x7f0a096e;
    public static final int text = 0x7f0a097d;
    public static final int text2 = 0x7f0a097e;
    public static final int textSpacerNoButtons = 0x7f0a0980;
    public static final int textSpacerNoTitle = 0x7f0a0981;
    public static final int time = 0x7f0a099a;
    public static final int title = 0x7f0a099f;
    public static final int titleDividerNoCustom = 0x7f0a09a0;
    public static final int title_template = 0x7f0a09a6;
    public static final int top = 0x7f0a09ae;
    public static final int topPanel = 0x7f0a09af;
    public static final int uniform = 0x7f0a0fdc;
    public static final int up = 0x7f0a0fe0;
    public static final int wide = 0x7f0a1060;
    public static final int wrap_content = 0x7f0a1065;
    /**
     * These four are blank finals assigned in the static block below. That makes them ordinary
     * static fields, not compile-time constants, so callers read the current value at runtime and
     * do not inline it.
     */
    public static final int close_id;
    public static final int detail_id;
    public static final int msg_id;
    public static final int stacktrace_id;

    static {
        // ErrorInfoActivity uses this for the view whose click finishes the activity.
        close_id = 0x7f0a0213;
        // The detail button in the notify layout. Both ErrorToast and PopupErrorNotifier attach a
        // listener to it that launches ErrorInfoActivity.
        detail_id = 0x7f0a02e2;
        // The message text view in both the notify layout and the activity layout. The toast and
        // popup put a fixed prefix before the message, but the activity shows it as given.
        msg_id = 0x7f0a070e;
        // The stack-trace text view, filled with the same string in the toast, the popup and the
        // activity.
        stacktrace_id = 0x7f0a091c;
    }
}

/*
 * Declares 200 public compile-time int constants that other code can pass wherever an integer id
 * is expected. Names run in case-sensitive character order, and values rise strictly with them.
 * All values share the upper half 0x7f0a, which keeps them apart from the 0x7f0f value in
 * IntegerResources. Each is a constant expression, so javac copies the number into every class
 * that reads it, and a changed value only reaches callers that are recompiled.
 */
package com.dalveren.android.picturepicker;

/**
 * Final, so no subclass can add or hide ids. With no declared constructor, Java supplies a public
 * no-argument one, but every member is static and an instance holds no state.
 */
public final class ResourceIds {
    /**
     * Uppercase B sorts before lowercase a, so these four entries lead the list and take the
     * consecutive values 0x7f0a0004 to 0x7f0a0007.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f0a0004;
    public static final int BaseQuickAdapter_dragging_support = 0x7f0a0005;
    public static final int BaseQuickAdapter_swiping_support = 0x7f0a0006;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0007;
    /**
     * Values jump from 0x7f0a0007 straight to 0x7f0a0021 here. The range is sparse, with 200 ids
     * spread over 0x7f0a0004 to 0x7f0a1065, so adding an offset to one id does not reliably give
     * another listed id.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a0021;
    /**
     * The 32 numbered entries from here to accessibility_custom_action_9 fill 0x7f0a0022 through
     * 0x7f0a0041 without a break, but in string order of their suffixes rather than numeric order.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0022;
    public static final int accessibility_custom_action_1 = 0x7f0a0023;
    /**
     * As a worked example of that order, _10 follows _1 because its suffix begins with 1 then 0,
     * so it takes 0x7f0a0024. This means 0x7f0a0022 plus 2 lands on _10, not _2.
     */
    public static final int accessibility_custom_action_10 = 0x7f0a0024;
    public static final int accessibility_custom_action_11 = 0x7f0a0025;
    public static final int accessibility_custom_action_12 = 0x7f0a0026;
    public static final int accessibility_custom_action_13 = 0x7f0a0027;
    public static final int accessibility_custom_action_14 = 0x7f0a0028;
    public static final int accessibility_custom_action_15 = 0x7f0a0029;
    public static final int accessibility_custom_action_16 = 0x7f0a002a;
    public static final int accessibility_custom_action_17 = 0x7f0a002b;
    public static final int accessibility_custom_action_18 = 0x7f0a002c;
    public static final int accessibility_custom_action_19 = 0x7f0a002d;
    /**
     * _2 appears only after all ten of _10 to _19, at 0x7f0a002e, which is 0x7f0a0022 plus 12.
     * Code that needs action n must name the constant rather than compute it.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a002e;
    public static final int accessibility_custom_action_20 = 0x7f0a002f;
    public static final int accessibility_custom_action_21 = 0x7f0a0030;
    public static final int accessibility_custom_action_22 = 0x7f0a0031;
    public static final int accessibility_custom_action_23 = 0x7f0a0032;
    public static final int accessibility_custom_action_24 = 0x7f0a0033;
    public static final int accessibility_custom_action_25 = 0x7f0a0034;
    public static final int accessibility_custom_action_26 = 0x7f0a0035;
    public static final int accessibility_custom_action_27 = 0x7f0a0036;
    public static final int accessibility_custom_action_28 = 0x7f0a0037;
    public static final int accessibility_custom_action_29 = 0x7f0a0038;
    public static final int accessibility_custom_action_3 = 0x7f0a0039;
    /**
     * _30 and _31 fall between _3 and _4 for the same reason, at 0x7f0a003a and 0x7f0a003b.
     */
    public static final int accessibility_custom_action_30 = 0x7f0a003a;
    public static final int accessibility_custom_action_31 = 0x7f0a003b;
    public static final int accessibility_custom_action_4 = 0x7f0a003c;
    public static final int accessibility_custom_action_5 = 0x7f0a003d;
    public static final int accessibility_custom_action_6 = 0x7f0a003e;
    public static final int accessibility_custom_action_7 = 0x7f0a003f;
    public static final int accessibility_custom_action_8 = 0x7f0a0040;
    /**
     * _9 closes the block at 0x7f0a0041, the largest of the 32, since 9 is the highest leading
     * suffix digit.
     */
    public static final int accessibility_custom_action_9 = 0x7f0a0041;
    /**
     * The 19 entries from here through activity_chooser_view_content run without a gap from
     * 0x7f0a0047 to 0x7f0a0059. action_bar comes before action_bar_activity_content because a name
     * that is a prefix of another sorts first.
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
    /**
     * actions follows every action_ name because the underscore character sorts below lowercase s.
     */
    public static final int actions = 0x7f0a0058;
    public static final int activity_chooser_view_content = 0x7f0a0059;
    public static final int add = 0x7f0a005b;
    public static final int alertTitle = 0x7f0a005f;
    public static final int async = 0x7f0a0074;
    public static final int blocking = 0x7f0a00b5;
    public static final int bottom = 0x7f0a00b9;
    public static final int btn_cancel = 0x7f0a00c8;
    public static final int btn_confirm = 0x7f0a00cc;
    /**
     * btn_ names sort before buttonPanel because t is below u, and their values 0x7f0a00c8,
     * 0x7f0a00cc and 0x7f0a00f1 keep rising in that same order.
     */
    public static final int buttonPanel = 0x7f0a00f1;
    public static final int checkbox = 0x7f0a0151;
    public static final int checked = 0x7f0a0152;
    public static final int chronometer = 0x7f0a015a;
    public static final int commonGoBack = 0x7f0a021c;
    /**
     * These four container_load_more_ entries are consecutive, 0x7f0a0254 to 0x7f0a0257. They come
     * before content because a is below e at the fifth letter.
     */
    public static final int container_load_more_end = 0x7f0a0254;
    public static final int container_load_more_fail = 0x7f0a0255;
    public static final int container_load_more_loading = 0x7f0a0256;
    public static final int container_load_more_transparent_end = 0x7f0a0257;
    public static final int content = 0x7f0a0285;
    public static final int contentPanel = 0x7f0a0286;
    public static final int custom = 0x7f0a02a4;
    /**
     * customPanel comes before custom_camera because uppercase P sorts below the underscore. The
     * same rule orders listMode before list_item and titleDividerNoCustom before title_template.
     */
    public static final int customPanel = 0x7f0a02a5;
    public static final int custom_camera = 0x7f0a02a6;
    public static final int custom_picker = 0x7f0a02a7;
    public static final int decor_content_parent = 0x7f0a02c6;
    public static final int default_activity_button = 0x7f0a02c8;
    public static final int dialog_button = 0x7f0a02e4;
    public static final int edit_mode = 0x7f0a035f;
    public static final int edit_query = 0x7f0a0360;
    public static final int end = 0x7f0a0369;
    public static final int expand_activities_button = 0x7f0a03dd;
    public static final int expanded_menu = 0x7f0a03df;
    public static final int fill_parent = 0x7f0a03ed;
    public static final int forever = 0x7f0a041a;
    public static final int fragment_container_view_tag = 0x7f0a041e;
    public static final int glide_custom_view_target_tag = 0x7f0a042d;
    public static final int group_divider = 0x7f0a0438;
    public static final int home = 0x7f0a0463;
    public static final int horizontal = 0x7f0a0466;
    public static final int hvp_photo_preview_content = 0x7f0a046b;
    public static final int icon = 0x7f0a047c;
    public static final int icon_group = 0x7f0a047f;
    public static final int image = 0x7f0a0485;
    public static final int info = 0x7f0a048f;
    public static final int italic = 0x7f0a0498;
    public static final int item_touch_helper_previous_elevation = 0x7f0a04a1;
    public static final int iv_clear = 0x7f0a04e5;
    public static final int iv_image = 0x7f0a0534;
    public static final int iv_right = 0x7f0a0592;
    public static final int iv_title_back = 0x7f0a05cd;
    public static final int left = 0x7f0a0623;
    public static final int line1 = 0x7f0a0628;
    public static final int line3 = 0x7f0a0629;
    public static final int listMode = 0x7f0a062e;
    public static final int list_item = 0x7f0a0630;
    /**
     * Three load_more_ entries take 0x7f0a06c0 to 0x7f0a06c2, and loading_progress follows at
     * 0x7f0a06c4. Even names that read as one family are not guaranteed to be contiguous.
     */
    public static final int load_more_load_end_view = 0x7f0a06c0;
    public static final int load_more_load_fail_view = 0x7f0a06c1;
    public static final int load_more_loading_view = 0x7f0a06c2;
    public static final int loading_progress = 0x7f0a06c4;
    public static final int loading_text = 0x7f0a06c5;
    public static final int match_parent = 0x7f0a06e0;
    public static final int message = 0x7f0a06f8;
    public static final int multiply = 0x7f0a0728;
    public static final int noBack = 0x7f0a073f;
    public static final int noOp = 0x7f0a0740;
    public static final int none = 0x7f0a0742;
    public static final int normal = 0x7f0a0743;
    public static final int notification_background = 0x7f0a0745;
    public static final int notification_main_column = 0x7f0a0746;
    public static final int notification_main_column_container = 0x7f0a0747;
    public static final int off = 0x7f0a074b;
    public static final int on = 0x7f0a074d;
    public static final int parentPanel = 0x7f0a0767;
    public static final int progress_circular = 0x7f0a0791;
    public static final int progress_horizontal = 0x7f0a0792;
    public static final int radio = 0x7f0a0797;
    public static final int recycler_view = 0x7f0a07db;
    public static final int right = 0x7f0a07fe;
    public static final int right_icon = 0x7f0a0800;
    public static final int right_side = 0x7f0a0801;
    public static final int screen = 0x7f0a08ab;
    public static final int scrollIndicatorDown = 0x7f0a08ad;
    public static final int scrollIndicatorUp = 0x7f0a08ae;
    public static final int scrollView = 0x7f0a08af;
    /**
     * The search_ entries run unbroken from 0x7f0a08b5 to 0x7f0a08bc, then skip to 0x7f0a08be and
     * 0x7f0a08c1.
     */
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
    public static final int show_mode = 0x7f0a08dd;
    public static final int sil_image = 0x7f0a08e1;
    public static final int spacer = 0x7f0a090c;
    public static final int special_effects_controller_view_tag = 0x7f0a090e;
    public static final int split_action_bar = 0x7f0a0911;
    public static final int src_atop = 0x7f0a0918;
    public static final int src_in = 0x7f0a0919;
    public static final int src_over = 0x7f0a091a;
    public static final int start = 0x7f0a091e;
    public static final int submenuarrow = 0x7f0a0937;
    public static final int submit_area = 0x7f0a0938;
    public static final int system_camera = 0x7f0a0952;
    public static final int system_picker = 0x7f0a0953;
    public static final int tabMode = 0x7f0a0956;
    /**
     * These four tag_accessibility_ entries are consecutive, 0x7f0a095b to 0x7f0a095e, and the
     * next tag_ id jumps to 0x7f0a0968.
     */
    public static final int tag_accessibility_actions = 0x7f0a095b;
    public static final int tag_accessibility_clickable_spans = 0x7f0a095c;
    public static final int tag_accessibility_heading = 0x7f0a095d;
    public static final int tag_accessibility_pane_title = 0x7f0a095e;
    public static final int tag_screen_reader_focusable = 0x7f0a0968;
    public static final int tag_transition_group = 0x7f0a096c;
    public static final int tag_unhandled_key_event_manager = 0x7f0a096d;
    public static final int tag_unhandled_key_listeners = 0x7f0a096e;
    public static final int text = 0x7f0a097d;
    /**
     * text2 sorts after text and before textSpacerNoButtons because the digit 2 is below uppercase
     * S.
     */
    public static final int text2 = 0x7f0a097e;
    public static final int textSpacerNoButtons = 0x7f0a0980;
    public static final int textSpacerNoTitle = 0x7f0a0981;
    public static final int time = 0x7f0a099a;
    public static final int title = 0x7f0a099f;
    public static final int titleDividerNoCustom = 0x7f0a09a0;
    public static final int title_template = 0x7f0a09a6;
    public static final int top = 0x7f0a09ae;
    public static final int topPanel = 0x7f0a09af;
    /**
     * The seven tv_ values grow in wide steps, from 0x7f0a0ab2 up to 0x7f0a0f9d.
     */
    public static final int tv_camera = 0x7f0a0ab2;
    public static final int tv_center_title = 0x7f0a0ab7;
    public static final int tv_choose_from_album = 0x7f0a0acb;
    public static final int tv_description = 0x7f0a0b6b;
    public static final int tv_prompt = 0x7f0a0d92;
    public static final int tv_select_number = 0x7f0a0e43;
    public static final int tv_uploading = 0x7f0a0f9d;
    public static final int unchecked = 0x7f0a0fdb;
    public static final int uniform = 0x7f0a0fdc;
    public static final int up = 0x7f0a0fe0;
    public static final int vertical = 0x7f0a0fef;
    public static final int view_mask = 0x7f0a1014;
    public static final int view_title_divider = 0x7f0a1044;
    /**
     * The three view_tree_ entries are consecutive, 0x7f0a1047 to 0x7f0a1049.
     */
    public static final int view_tree_lifecycle_owner = 0x7f0a1047;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a1048;
    public static final int view_tree_view_model_store_owner = 0x7f0a1049;
    public static final int visible_removing_fragment_view_tag = 0x7f0a104d;
    /**
     * wrap_content holds the largest value, 0x7f0a1065. Every value has a top byte of 0x7f, below
     * 0x80, so all are positive ints and signed comparison matches their hex order.
     */
    public static final int wrap_content = 0x7f0a1065;
}

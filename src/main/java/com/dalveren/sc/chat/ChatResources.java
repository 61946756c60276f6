/*
 * Holds named int constants grouped by name prefix, with no methods. Every field is static, so the
 * compiler-supplied public constructor yields objects with no state. Three chat constants are
 * blank finals assigned in the static initializer at the end. All the others are constant
 * variables, whose values the compiler copies into each class that reads them.
 */
package com.dalveren.sc.chat;

public final class ChatResources {
    /**
     * Blank final, so not a constant expression: readers load it from this class at run time.
     * Unlike the inline-initialized fields below, it cannot be a switch case label or an
     * annotation value.
     */
    public static final int foody_chat_message_censored;
    public static final int foody_chat_unsupport_msg;
    public static final int foody_chat_send_fail_error;
    /**
     * Constant variable: a reader gets 2131821855 compiled into its own code, so a new value here
     * reaches that reader only after it is recompiled. Together with the three blank finals, the
     * five foody_chat values are the consecutive numbers 2131821854 to 2131821858, none repeated.
     */
    public static final int foody_chat_network_error = 2131821855;
    public static final int foody_chat_server_error = 2131821857;

    public static final int app_name = 2131820696;

    public static final int item_view_role_description = 2131822379;
    /**
     * The 15 common_google_play_services_ constants, declared out of numeric order and with
     * common_open_on_phone mixed in, take every value from 2131821065 to 2131821079 exactly once.
     */
    public static final int common_google_play_services_unsupported_text = 2131821074;
    public static final int common_open_on_phone = 2131821090;
    public static final int common_google_play_services_enable_button = 2131821065;
    public static final int common_google_play_services_enable_text = 2131821066;
    public static final int common_google_play_services_enable_title = 2131821067;
    public static final int common_google_play_services_install_button = 2131821068;
    public static final int common_google_play_services_install_text = 2131821069;
    public static final int common_google_play_services_install_title = 2131821070;
    public static final int common_google_play_services_notification_ticker = 2131821072;
    public static final int common_google_play_services_unknown_issue = 2131821073;
    public static final int common_google_play_services_update_button = 2131821075;
    public static final int common_google_play_services_update_text = 2131821076;
    public static final int common_google_play_services_update_title = 2131821077;
    public static final int common_google_play_services_updating_text = 2131821078;
    public static final int common_google_play_services_wear_update_text = 2131821079;
    public static final int common_google_play_services_notification_channel_name = 2131821071;
    public static final int common_signin_button_text = 2131821094;
    public static final int common_signin_button_text_long = 2131821095;
    public static final int exposed_dropdown_menu_content_description = 2131821796;
    public static final int bottom_sheet_behavior = 2131820848;
    public static final int bottomsheet_action_expand_halfway = 2131820849;
    public static final int fab_transformation_scrim_behavior = 2131821799;
    public static final int fab_transformation_sheet_behavior = 2131821800;
    public static final int hide_bottom_view_on_scroll_behavior = 2131822050;
    public static final int icon_content_description = 2131822317;
    public static final int search_menu_title = 2131823892;
    public static final int appbar_scrolling_view_behavior = 2131820699;
    /**
     * The three character_counter_ values run 2131820912 to 2131820914, but the one declared first
     * holds the highest, so a value's position in the list does not follow its number.
     */
    public static final int character_counter_pattern = 2131820914;
    public static final int character_counter_content_description = 2131820912;
    public static final int character_counter_overflowed_content_description = 2131820913;
    public static final int clear_text_end_icon_content_description = 2131820981;
    public static final int error_icon_content_description = 2131821710;
    /**
     * The material_ constants here, plus the material_motion_easing_ and material_slider_ ones
     * further down, number 20 in all. They cover 2131822837 to 2131822856 with no value repeated.
     */
    public static final int material_clock_display_divider = 2131822837;
    public static final int material_hour_selection = 2131822839;
    public static final int material_minute_selection = 2131822841;
    public static final int material_hour_suffix = 2131822840;
    public static final int material_minute_suffix = 2131822842;
    public static final int material_clock_toggle_content_description = 2131822838;
    public static final int material_timepicker_hour = 2131822852;
    public static final int material_timepicker_minute = 2131822853;
    public static final int material_timepicker_select_time = 2131822855;
    public static final int material_timepicker_text_input_mode_description = 2131822856;
    public static final int material_timepicker_clock_mode_description = 2131822851;
    public static final int material_timepicker_pm = 2131822854;
    public static final int material_timepicker_am = 2131822850;
    /**
     * The 31 mtrl_picker_ constants are declared in scattered order, yet they take every value
     * from 2131822999 to 2131823029 exactly once.
     */
    public static final int mtrl_picker_navigate_to_year_description = 2131823012;
    public static final int mtrl_picker_toggle_to_year_selection = 2131823029;
    public static final int mtrl_picker_toggle_to_day_selection = 2131823027;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131823028;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131823026;
    public static final int mtrl_picker_text_input_day_abbr = 2131823023;
    public static final int mtrl_picker_text_input_month_abbr = 2131823024;
    public static final int mtrl_picker_text_input_year_abbr = 2131823025;
    public static final int mtrl_picker_announce_current_selection = 2131823001;
    public static final int mtrl_picker_a11y_prev_month = 2131823000;
    public static final int mtrl_picker_a11y_next_month = 2131822999;
    public static final int mtrl_picker_day_of_week_column_header = 2131823007;
    public static final int mtrl_picker_invalid_format = 2131823008;
    public static final int mtrl_picker_invalid_format_use = 2131823010;
    public static final int mtrl_picker_invalid_format_example = 2131823009;
    public static final int mtrl_picker_range_header_selected = 2131823016;
    public static final int mtrl_picker_range_header_only_start_selected = 2131823015;
    public static final int mtrl_picker_range_header_only_end_selected = 2131823014;
    public static final int mtrl_picker_range_header_title = 2131823017;
    public static final int mtrl_picker_date_header_selected = 2131823004;
    public static final int mtrl_picker_date_header_unselected = 2131823006;
    public static final int mtrl_picker_date_header_title = 2131823005;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131823022;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131823021;
    public static final int mtrl_picker_text_input_date_hint = 2131823020;
    public static final int mtrl_picker_range_header_unselected = 2131823018;
    public static final int mtrl_picker_save = 2131823019;
    public static final int mtrl_picker_cancel = 2131823002;
    public static final int mtrl_picker_confirm = 2131823003;
    public static final int mtrl_picker_invalid_range = 2131823011;
    public static final int mtrl_picker_out_of_range = 2131823013;
    /**
     * The four path_password_ values run 2131823395 to 2131823398, but the second declared holds
     * the highest.
     */
    public static final int password_toggle_content_description = 2131823393;
    public static final int path_password_eye = 2131823395;
    public static final int path_password_strike_through = 2131823398;
    public static final int path_password_eye_mask_strike_through = 2131823396;
    public static final int path_password_eye_mask_visible = 2131823397;
    /**
     * The 27 abc_ values rise by one per line, from 2131820546 on the first to 2131820572 on the
     * last. Each value is therefore the first one plus its offset in this run.
     */
    public static final int abc_action_bar_home_description = 2131820546;
    public static final int abc_action_bar_up_description = 2131820547;
    public static final int abc_action_menu_overflow_description = 2131820548;
    public static final int abc_action_mode_done = 2131820549;
    public static final int abc_activity_chooser_view_see_all = 2131820550;
    public static final int abc_activitychooserview_choose_application = 2131820551;
    public static final int abc_capital_off = 2131820552;
    public static final int abc_capital_on = 2131820553;
    public static final int abc_menu_alt_shortcut_label = 2131820554;
    public static final int abc_menu_ctrl_shortcut_label = 2131820555;
    public static final int abc_menu_delete_shortcut_label = 2131820556;
    public static final int abc_menu_enter_shortcut_label = 2131820557;
    public static final int abc_menu_function_shortcut_label = 2131820558;
    public static final int abc_menu_meta_shortcut_label = 2131820559;
    public static final int abc_menu_shift_shortcut_label = 2131820560;
    public static final int abc_menu_space_shortcut_label = 2131820561;
    public static final int abc_menu_sym_shortcut_label = 2131820562;
    public static final int abc_prepend_shortcut_label = 2131820563;
    public static final int abc_search_hint = 2131820564;
    public static final int abc_searchview_description_clear = 2131820565;
    public static final int abc_searchview_description_query = 2131820566;
    public static final int abc_searchview_description_search = 2131820567;
    public static final int abc_searchview_description_submit = 2131820568;
    public static final int abc_searchview_description_voice = 2131820569;
    public static final int abc_shareactionprovider_share_with = 2131820570;
    public static final int abc_shareactionprovider_share_with_application = 2131820571;
    public static final int abc_toolbar_collapse_description = 2131820572;
    public static final int status_bar_notification_info_overflow = 2131824073;
    /**
     * These four mtrl_ values cover 2131822995 to 2131822998, ending just below the mtrl_picker_
     * range that starts at 2131822999.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131822996;
    public static final int mtrl_badge_numberless_content_description = 2131822995;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131822998;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131822997;
    /**
     * The easing and slider values fill 2131822843 to 2131822849, the gap between the clock values
     * ending at 2131822842 and the timepicker values starting at 2131822850.
     */
    public static final int material_motion_easing_emphasized = 2131822845;
    public static final int material_motion_easing_standard = 2131822847;
    public static final int material_motion_easing_accelerated = 2131822843;
    public static final int material_motion_easing_decelerated = 2131822844;
    public static final int material_motion_easing_linear = 2131822846;
    public static final int material_slider_range_start = 2131822849;
    public static final int material_slider_range_end = 2131822848;
    public static final int chip_text = 2131820968;
    /**
     * 2131824771 is the largest value here. An int literal cannot exceed 2147483647, so the values
     * stay 15658876 below that limit, and a literal beyond it fails to compile.
     */
    public static final int wallet_buy_button_place_holder = 2131824771;

    static {
        // Java requires each blank final to be assigned exactly once before this block ends, so
        // dropping or repeating a line fails compilation. The assignment order need not match the
        // declarations. Until this block runs the three fields read as 0, which only a read during
        // circular class initialization could observe.
        foody_chat_message_censored = 2131821854;
        foody_chat_send_fail_error = 2131821856;
        foody_chat_unsupport_msg = 2131821858;
    }
}

/*
 * Holds public int constants for string resource ids, one value per name, with no methods and no
 * state. Each field is a static final int initialised with a literal, so it is a compile-time
 * constant: javac copies the value into every class that reads it, and a changed value reaches
 * those classes only once they are recompiled. In this listing the values are strictly increasing,
 * and that order matches the alphabetical order of the names, so a new constant can be placed by
 * either key.
 */
package com.dalveren.spx.ui;

/**
 * Declared final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance has no members beyond those of Object.
 */
public final class StringResIds {
    /**
     * The first 27 constants, through abc_toolbar_collapse_description, run from 2131820546 to
     * 2131820572 with no value skipped, so each name in this block is exactly one more than the
     * one before it.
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
    /**
     * From here the values jump between groups: 2131820572 is followed by 2131820699. No value
     * appears twice in the table, and every entry is larger than the one above it.
     */
    public static final int appbar_scrolling_view_behavior = 2131820699;
    public static final int bottom_sheet_behavior = 2131820848;
    /**
     * The four brvah constants are consecutive, 2131820852 to 2131820855, as are the three
     * character_counter ones that follow, 2131820912 to 2131820914.
     */
    public static final int brvah_app_name = 2131820852;
    public static final int brvah_load_end = 2131820853;
    public static final int brvah_load_failed = 2131820854;
    public static final int brvah_loading = 2131820855;
    public static final int character_counter_content_description = 2131820912;
    public static final int character_counter_overflowed_content_description = 2131820913;
    public static final int character_counter_pattern = 2131820914;
    public static final int chip_text = 2131820968;
    public static final int clear_text_end_icon_content_description = 2131820981;
    public static final int error_icon_content_description = 2131821710;
    public static final int exposed_dropdown_menu_content_description = 2131821796;
    public static final int fab_transformation_scrim_behavior = 2131821799;
    public static final int fab_transformation_sheet_behavior = 2131821800;
    public static final int hide_bottom_view_on_scroll_behavior = 2131822050;
    public static final int icon_content_description = 2131822317;
    public static final int item_view_role_description = 2131822379;
    public static final int material_slider_range_end = 2131822848;
    public static final int material_slider_range_start = 2131822849;
    /**
     * From mtrl_badge_numberless_content_description to mtrl_picker_toggle_to_year_selection, 35
     * names run without a gap, 2131822995 to 2131823029, the longest unbroken run in the table.
     */
    public static final int mtrl_badge_numberless_content_description = 2131822995;
    public static final int mtrl_chip_close_icon_content_description = 2131822996;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131822997;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131822998;
    public static final int mtrl_picker_a11y_next_month = 2131822999;
    public static final int mtrl_picker_a11y_prev_month = 2131823000;
    public static final int mtrl_picker_announce_current_selection = 2131823001;
    public static final int mtrl_picker_cancel = 2131823002;
    public static final int mtrl_picker_confirm = 2131823003;
    public static final int mtrl_picker_date_header_selected = 2131823004;
    public static final int mtrl_picker_date_header_title = 2131823005;
    public static final int mtrl_picker_date_header_unselected = 2131823006;
    public static final int mtrl_picker_day_of_week_column_header = 2131823007;
    public static final int mtrl_picker_invalid_format = 2131823008;
    public static final int mtrl_picker_invalid_format_example = 2131823009;
    public static final int mtrl_picker_invalid_format_use = 2131823010;
    public static final int mtrl_picker_invalid_range = 2131823011;
    public static final int mtrl_picker_navigate_to_year_description = 2131823012;
    public static final int mtrl_picker_out_of_range = 2131823013;
    public static final int mtrl_picker_range_header_only_end_selected = 2131823014;
    public static final int mtrl_picker_range_header_only_start_selected = 2131823015;
    public static final int mtrl_picker_range_header_selected = 2131823016;
    public static final int mtrl_picker_range_header_title = 2131823017;
    public static final int mtrl_picker_range_header_unselected = 2131823018;
    public static final int mtrl_picker_save = 2131823019;
    public static final int mtrl_picker_text_input_date_hint = 2131823020;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131823021;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131823022;
    public static final int mtrl_picker_text_input_day_abbr = 2131823023;
    public static final int mtrl_picker_text_input_month_abbr = 2131823024;
    public static final int mtrl_picker_text_input_year_abbr = 2131823025;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131823026;
    public static final int mtrl_picker_toggle_to_day_selection = 2131823027;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131823028;
    public static final int mtrl_picker_toggle_to_year_selection = 2131823029;
    public static final int ninety_nine_plus = 2131823093;
    public static final int password_toggle_content_description = 2131823393;
    /**
     * This value is two past password_toggle_content_description, 2131823393 then 2131823395, so
     * 2131823394 is not one of these constants. The four path_password values after it are
     * consecutive again.
     */
    public static final int path_password_eye = 2131823395;
    public static final int path_password_eye_mask_strike_through = 2131823396;
    public static final int path_password_eye_mask_visible = 2131823397;
    public static final int path_password_strike_through = 2131823398;
    public static final int picker_text_cancel = 2131823493;
    public static final int picker_text_complete = 2131823494;
    public static final int search_menu_title = 2131823892;
    /**
     * This is the largest value in the table, so a constant with a higher value belongs after it
     * to keep the ascending order.
     */
    public static final int status_bar_notification_info_overflow = 2131824073;
}

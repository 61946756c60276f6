/*
 * Holds named int identifiers as public static final fields and has no methods, so other code only
 * reads these values by field name. Most fields have an initializer and are compile-time
 * constants, which javac copies into each class that reads them. Seven are blank finals that get
 * their values in the static initializer at the end, so they are read from this class at runtime.
 * Every value is distinct, and the values rise strictly in declaration order, which follows the
 * field names in character-code order.
 */
package com.dalveren.sc.common;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. Every
 * member is static, so an instance carries no state and callers write StringResources.name.
 */
public final class StringResources {
    /**
     * The abc_ fields form one unbroken run of 27 values, rising by one from 2131820546 here to
     * 2131820572 at abc_toolbar_collapse_description.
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
     * Values jump between groups of names; from abc_toolbar_collapse_description at 2131820572 to
     * here at 2131820619 is a step of 47. No field is derived from another, so each value stands
     * on its own and must be changed on its own.
     */
    public static final int action_manual_input = 2131820619;
    public static final int appbar_scrolling_view_behavior = 2131820699;
    public static final int bottom_sheet_behavior = 2131820848;
    /**
     * The four brvah_ fields take the consecutive values 2131820852 to 2131820855.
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
    /**
     * common_cancel is a blank final: it has no initializer here and receives 2131821063 in the
     * static block. Java requires exactly one assignment there, so removing that assignment or
     * adding a second one fails compilation. Because it is not a constant variable, it cannot
     * serve as a switch case label or an annotation element value, and every read goes to this
     * class at runtime.
     */
    public static final int common_cancel;
    /**
     * common_confirm, by contrast, is a compile-time constant. javac copies 2131821064 into every
     * class that reads it, so a changed value here reaches such a class only when that class is
     * recompiled.
     */
    public static final int common_confirm = 2131821064;
    public static final int common_hint_permission;
    public static final int common_input_num_no_over_x = 2131821081;
    public static final int common_input_num_not_less_than_x = 2131821082;
    public static final int common_loading = 2131821083;
    /**
     * Blank finals keep their place in the rising sequence: common_msg_no_sim_detected gets
     * 2131821084, between common_loading at 2131821083 and common_no at 2131821085.
     */
    public static final int common_msg_no_sim_detected;
    public static final int common_no = 2131821085;
    public static final int common_no_data;
    public static final int common_no_more_data = 2131821087;
    public static final int common_not_install_app;
    public static final int common_not_transify_floating_permission_tips = 2131821089;
    /**
     * Gaps inside the common_ block belong to no field in this class. One example is 2131821090,
     * which lies between common_not_transify_floating_permission_tips at 2131821089 and
     * common_please_try_again at 2131821091.
     */
    public static final int common_please_try_again;
    public static final int common_please_update_new_version = 2131821092;
    public static final int common_setting;
    public static final int common_system_error = 2131821096;
    public static final int common_yes = 2131821097;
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
     * The mtrl_ fields run without a gap from 2131822995 to 2131823029, which is 35 consecutive
     * values.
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
    public static final int password_toggle_content_description = 2131823393;
    public static final int path_password_eye = 2131823395;
    public static final int path_password_eye_mask_strike_through = 2131823396;
    public static final int path_password_eye_mask_visible = 2131823397;
    public static final int path_password_strike_through = 2131823398;
    public static final int qrcode_tip_text = 2131823681;
    public static final int search_menu_title = 2131823892;
    public static final int searching_qs_code = 2131823898;
    /**
     * This field carries the largest value in the class, 2131824073, and
     * abc_action_bar_home_description carries the smallest, 2131820546.
     */
    public static final int status_bar_notification_info_overflow = 2131824073;

    static {
        // This static initializer runs once, when the class is initialized, for example on the
        // first read of one of these seven fields. A read of a field with an initializer does not
        // trigger it, because javac has already copied that value into the reader. Each value
        // assigned here fits the ascending order at its declaration; for example, common_setting
        // at 2131821093 lies between common_please_update_new_version at 2131821092 and
        // common_system_error at 2131821096.
        common_cancel = 2131821063;
        common_hint_permission = 2131821080;
        common_msg_no_sim_detected = 2131821084;
        common_no_data = 2131821086;
        common_not_install_app = 2131821088;
        common_please_try_again = 2131821091;
        common_setting = 2131821093;
    }
}

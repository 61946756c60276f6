/*
 * Re-exposes string resource ids from the generated R class under constants of the same names, so
 * callers refer to StringResourceIds instead of R. Each value is an R.string id, not the text
 * itself, and must be turned into text with Context.getString as BaseUpdateChecker does. The first
 * block holds the update module's own prompts and messages, and the later block repeats ids whose
 * names match widget libraries merged into the same R class.
 */
package com.dalveren.update;

public final class StringResourceIds {
    public static final int hint_update_later = R.string.hint_update_later;
    public static final int hint_cancel = R.string.hint_cancel;
    public static final int hint_update = R.string.hint_update;
    public static final int error_download_path = R.string.error_download_path;
    /**
     * BaseUpdateChecker.checkUpdate shows this as a toast when a check is refused because the
     * update dialog is already visible.
     */
    public static final int hint_updating = R.string.hint_updating;
    /**
     * handleResponse sends this through onNotice when the bean offers neither an upgrade nor a
     * downgrade.
     */
    public static final int hint_no_new_version = R.string.hint_no_new_version;
    public static final int error_version_update = R.string.error_version_update;
    public static final int notify_connect_server = R.string.notify_connect_server;
    public static final int notify_download_complete = R.string.notify_download_complete;
    public static final int notify_title_downloading = R.string.notify_title_downloading;
    public static final int notify_title_start_download = R.string.notify_title_start_download;
    public static final int hint_file_broken = R.string.hint_file_broken;
    public static final int hint_retry_download = R.string.hint_retry_download;
    public static final int hint_update_now = R.string.hint_update_now;
    public static final int hint_upgrade_to_new_version = R.string.hint_upgrade_to_new_version;
    public static final int hint_downgrade_now = R.string.hint_downgrade_now;
    public static final int hint_new_version_size = R.string.hint_new_version_size;
    public static final int hint_installation = R.string.hint_installation;
    public static final int hint_downloaded = R.string.hint_downloaded;
    public static final int hint_install = R.string.hint_install;
    public static final int hint_confirm = R.string.hint_confirm;
    public static final int hint_silence_update = R.string.hint_silence_update;
    public static final int hint_cancel_download = R.string.hint_cancel_download;

    public static final int hint_install_unknown_source_app_permission = R.string.hint_install_unknown_source_app_permission;
    public static final int action_go_to_settings = R.string.action_go_to_settings;
    public static final int action_cancel = R.string.action_cancel;
    public static final int hint_authorize_permission = R.string.hint_authorize_permission;
    public static final int hint_not_greyscale = R.string.hint_not_greyscale;
    public static final int hint_version_size = R.string.hint_version_size;
    public static final int hint_version_no = R.string.hint_version_no;



    /**
     * From here on, the ids carry the prefixes of the merged libraries, such as abc_, mtrl_ and
     * material_. They are exposed the same way, so code can look them up through this class too.
     */
    public static final int mtrl_chip_close_icon_content_description = R.string.mtrl_chip_close_icon_content_description;
    public static final int material_slider_range_end = R.string.material_slider_range_end;
    public static final int material_slider_range_start = R.string.material_slider_range_start;
    public static final int bottom_sheet_behavior = R.string.bottom_sheet_behavior;
    public static final int character_counter_pattern = R.string.character_counter_pattern;
    public static final int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;
    public static final int password_toggle_content_description = R.string.password_toggle_content_description;
    public static final int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;
    public static final int search_menu_title = R.string.search_menu_title;
    public static final int path_password_strike_through = R.string.path_password_strike_through;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int mtrl_picker_announce_current_selection = R.string.mtrl_picker_announce_current_selection;
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
    public static final int mtrl_picker_text_input_date_hint = R.string.mtrl_picker_text_input_date_hint;
    public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
    public static final int item_view_role_description = R.string.item_view_role_description;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int mtrl_picker_navigate_to_year_description = R.string.mtrl_picker_navigate_to_year_description;
    public static final int bottomsheet_action_expand_halfway = R.string.bottomsheet_action_expand_halfway;
    public static final int brvah_app_name = R.string.brvah_app_name;
    public static final int material_clock_toggle_content_description = R.string.material_clock_toggle_content_description;
    public static final int error_icon_content_description = R.string.error_icon_content_description;
    public static final int clear_text_end_icon_content_description = R.string.clear_text_end_icon_content_description;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int mtrl_picker_date_header_selected = R.string.mtrl_picker_date_header_selected;
    public static final int material_timepicker_hour = R.string.material_timepicker_hour;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int mtrl_picker_range_header_only_end_selected = R.string.mtrl_picker_range_header_only_end_selected;
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    public static final int material_minute_suffix = R.string.material_minute_suffix;
    public static final int material_hour_selection = R.string.material_hour_selection;
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int mtrl_picker_day_of_week_column_header = R.string.mtrl_picker_day_of_week_column_header;
    public static final int ninety_nine_plus = R.string.ninety_nine_plus;
    public static final int brvah_load_end = R.string.brvah_load_end;
    public static final int mtrl_picker_text_input_month_abbr = R.string.mtrl_picker_text_input_month_abbr;
    public static final int mtrl_picker_date_header_title = R.string.mtrl_picker_date_header_title;
    public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
    public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
    public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
    public static final int picker_text_complete = R.string.picker_text_complete;
    public static final int path_password_eye = R.string.path_password_eye;
    public static final int material_clock_display_divider = R.string.material_clock_display_divider;
    public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
    public static final int mtrl_picker_out_of_range = R.string.mtrl_picker_out_of_range;
    public static final int picker_text_cancel = R.string.picker_text_cancel;
    public static final int hide_bottom_view_on_scroll_behavior = R.string.hide_bottom_view_on_scroll_behavior;
    public static final int brvah_load_failed = R.string.brvah_load_failed;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int mtrl_picker_a11y_prev_month = R.string.mtrl_picker_a11y_prev_month;
    public static final int mtrl_picker_save = R.string.mtrl_picker_save;
    public static final int fab_transformation_sheet_behavior = R.string.fab_transformation_sheet_behavior;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = R.string.mtrl_picker_toggle_to_calendar_input_mode;
    public static final int material_hour_suffix = R.string.material_hour_suffix;
    public static final int fab_transformation_scrim_behavior = R.string.fab_transformation_scrim_behavior;
    public static final int material_timepicker_clock_mode_description = R.string.material_timepicker_clock_mode_description;
    public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
    public static final int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;
    public static final int mtrl_exceed_max_badge_number_suffix = R.string.mtrl_exceed_max_badge_number_suffix;
    public static final int mtrl_picker_invalid_format = R.string.mtrl_picker_invalid_format;
    public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
    public static final int icon_content_description = R.string.icon_content_description;
    public static final int mtrl_picker_text_input_date_range_start_hint = R.string.mtrl_picker_text_input_date_range_start_hint;
    public static final int character_counter_overflowed_content_description = R.string.character_counter_overflowed_content_description;
    public static final int mtrl_picker_range_header_selected = R.string.mtrl_picker_range_header_selected;
    public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
    public static final int material_timepicker_select_time = R.string.material_timepicker_select_time;
    public static final int material_timepicker_text_input_mode_description = R.string.material_timepicker_text_input_mode_description;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int mtrl_picker_invalid_format_example = R.string.mtrl_picker_invalid_format_example;
    public static final int brvah_loading = R.string.brvah_loading;
    public static final int mtrl_picker_toggle_to_text_input_mode = R.string.mtrl_picker_toggle_to_text_input_mode;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int exposed_dropdown_menu_content_description = R.string.exposed_dropdown_menu_content_description;
    public static final int chip_text = R.string.chip_text;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int mtrl_picker_text_input_year_abbr = R.string.mtrl_picker_text_input_year_abbr;
    public static final int material_minute_selection = R.string.material_minute_selection;
    public static final int material_timepicker_am = R.string.material_timepicker_am;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int mtrl_exceed_max_badge_number_content_description = R.string.mtrl_exceed_max_badge_number_content_description;
    public static final int mtrl_picker_range_header_title = R.string.mtrl_picker_range_header_title;
    public static final int mtrl_picker_a11y_next_month = R.string.mtrl_picker_a11y_next_month;
    public static final int mtrl_picker_confirm = R.string.mtrl_picker_confirm;
    public static final int material_timepicker_minute = R.string.material_timepicker_minute;
    public static final int abc_capital_on = R.string.abc_capital_on;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int mtrl_picker_cancel = R.string.mtrl_picker_cancel;
    public static final int mtrl_picker_range_header_only_start_selected = R.string.mtrl_picker_range_header_only_start_selected;
    public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
    public static final int mtrl_picker_text_input_day_abbr = R.string.mtrl_picker_text_input_day_abbr;
    public static final int character_counter_content_description = R.string.character_counter_content_description;
    public static final int mtrl_picker_date_header_unselected = R.string.mtrl_picker_date_header_unselected;
    public static final int mtrl_picker_toggle_to_year_selection = R.string.mtrl_picker_toggle_to_year_selection;
    public static final int mtrl_picker_range_header_unselected = R.string.mtrl_picker_range_header_unselected;
    public static final int mtrl_picker_text_input_date_range_end_hint = R.string.mtrl_picker_text_input_date_range_end_hint;
    public static final int mtrl_badge_numberless_content_description = R.string.mtrl_badge_numberless_content_description;
    public static final int mtrl_picker_invalid_format_use = R.string.mtrl_picker_invalid_format_use;
    public static final int material_timepicker_pm = R.string.material_timepicker_pm;
    public static final int mtrl_picker_invalid_range = R.string.mtrl_picker_invalid_range;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int mtrl_picker_toggle_to_day_selection = R.string.mtrl_picker_toggle_to_day_selection;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;

}

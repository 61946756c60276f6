// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.home;

public final class LayoutIds {
    public static final int activity_change_notification_sound = R.layout.activity_change_notification_sound;
    public static final int activity_contract_main = R.layout.activity_contract_main;
    public static final int activity_contract_pdf_review = R.layout.activity_contract_pdf_review;
    public static final int activity_contract_signorreject = R.layout.activity_contract_signorreject;
    public static final int activity_navigation_mode_setting = R.layout.activity_navigation_mode_setting;
    public static final int activity_performance = R.layout.activity_performance;
    public static final int activity_total_notification_sound = R.layout.activity_total_notification_sound;
    public static final int activity_upload = R.layout.activity_upload;
    public static final int fragment_contract_main = R.layout.fragment_contract_main;
    public static final int fragment_photo_upload = R.layout.fragment_photo_upload;
    public static final int fragment_video_upload = R.layout.fragment_video_upload;
    public static final int home_activity_drive_report_detail = R.layout.home_activity_drive_report_detail;
    public static final int home_activity_drive_report_form = R.layout.home_activity_drive_report_form;
    public static final int home_activity_drive_report_history_list = R.layout.home_activity_drive_report_history_list;
    public static final int home_activity_drive_report_home = R.layout.home_activity_drive_report_home;
    public static final int home_activity_driver_profile = R.layout.home_activity_driver_profile;
    public static final int home_activity_driver_profile_edit_bank_info = R.layout.home_activity_driver_profile_edit_bank_info;
    public static final int home_activity_incentives = R.layout.home_activity_incentives;
    public static final int home_activity_incentives_month_detail = R.layout.home_activity_incentives_month_detail;
    public static final int home_dialog_amount_and_proof = R.layout.home_dialog_amount_and_proof;
    public static final int home_item_drive_report_multiple_choice_item = R.layout.home_item_drive_report_multiple_choice_item;
    public static final int home_item_drive_report_trip_detail = R.layout.home_item_drive_report_trip_detail;
    public static final int home_item_driver_profile_item = R.layout.home_item_driver_profile_item;
    public static final int home_item_incentive_metric_result = R.layout.home_item_incentive_metric_result;
    public static final int home_layout_drive_report_limited_input = R.layout.home_layout_drive_report_limited_input;
    public static final int item_check_in_tab = R.layout.item_check_in_tab;
    public static final int layout_home_check_in_slots = R.layout.layout_home_check_in_slots;
    public static final int layout_new_check_in_slots = R.layout.layout_new_check_in_slots;
    public static final int simple_banner_layout = R.layout.simple_banner_layout;
}

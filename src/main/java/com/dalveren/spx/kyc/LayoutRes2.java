// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.kyc;

public final class LayoutRes2 {
    public static final int activity_basic_info = R.layout.activity_basic_info;
    public static final int activity_basic_info_resubmit = R.layout.activity_basic_info_resubmit;
    public static final int activity_kyc_location = R.layout.activity_kyc_location;
    public static final int activity_kyc_progress = R.layout.activity_kyc_progress;
    public static final int activity_kyc_register_result = R.layout.activity_kyc_register_result;
    public static final int activity_kyc_resubmit_navigation = R.layout.activity_kyc_resubmit_navigation;
    public static final int activity_kyc_step_complete = R.layout.activity_kyc_step_complete;
    public static final int activity_kyc_step_guide = R.layout.activity_kyc_step_guide;
    public static final int activity_kyc_vehicle_type = R.layout.activity_kyc_vehicle_type;
    public static final int activity_kyc_vehicle_upload = R.layout.activity_kyc_vehicle_upload;
    public static final int activity_register_terms = R.layout.activity_register_terms;
    public static final int activity_upload_license_photo = R.layout.activity_upload_license_photo;
    public static final int dialog_cep_introduction = R.layout.dialog_cep_introduction;
    public static final int dialog_cnh_upload_success = R.layout.dialog_cnh_upload_success;
    public static final int dialog_guideline_with_two_photos = R.layout.dialog_guideline_with_two_photos;
    public static final int dialog_instruction_to_photo_cnh = R.layout.dialog_instruction_to_photo_cnh;
    public static final int dialog_notify_normal_new = R.layout.dialog_notify_normal_new;
    public static final int dialog_one_action_common_layout = R.layout.dialog_one_action_common_layout;
    public static final int dialog_rnrtc_tips = R.layout.dialog_rnrtc_tips;
    public static final int dialog_two_action_common_layout = R.layout.dialog_two_action_common_layout;
    public static final int fragment_calendar = R.layout.fragment_calendar;
    public static final int fragment_cnh_info_review = R.layout.fragment_cnh_info_review;
    public static final int fragment_multiple_choice = R.layout.fragment_multiple_choice;
    public static final int fragment_personal_info_msg = R.layout.fragment_personal_info_msg;
    public static final int fragment_search_country = R.layout.fragment_search_country;
    public static final int fragment_search_single_choice = R.layout.fragment_search_single_choice;
    public static final int fragment_single_choice = R.layout.fragment_single_choice;
    public static final int fragment_upload_license = R.layout.fragment_upload_license;
    public static final int item_bottom_dialog_multiple_choice = R.layout.item_bottom_dialog_multiple_choice;
    public static final int item_bottom_dialog_single_choice = R.layout.item_bottom_dialog_single_choice;
    public static final int item_cep_text_view = R.layout.item_cep_text_view;
    public static final int item_city_info = R.layout.item_city_info;
    public static final int item_custom_text_field = R.layout.item_custom_text_field;
    public static final int item_select_date = R.layout.item_select_date;
    public static final int item_vehicle_info = R.layout.item_vehicle_info;
    public static final int item_verification_result = R.layout.item_verification_result;
    public static final int kyc_car_plate_dialog = R.layout.kyc_car_plate_dialog;
    public static final int kyc_city_select_dialog = R.layout.kyc_city_select_dialog;
    public static final int kyc_step_info = R.layout.kyc_step_info;
    public static final int kyc_terms_dialog = R.layout.kyc_terms_dialog;
    public static final int kyc_vechicle_select_dialog = R.layout.kyc_vechicle_select_dialog;
    public static final int kyc_vehicle_function_dialog = R.layout.kyc_vehicle_function_dialog;
    public static final int layout_empty_view = R.layout.layout_empty_view;
    public static final int layout_kyc_edit_exception = R.layout.layout_kyc_edit_exception;
}

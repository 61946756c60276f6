// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.kyc;

public final class KycDrawableRes {
    public static final int bg_cnh_back = R.drawable.bg_cnh_back;
    public static final int bg_dash_line_rect_orange = R.drawable.bg_dash_line_rect_orange;
    public static final int bg_rect_f6f7f8_radius_4 = R.drawable.bg_rect_f6f7f8_radius_4;
    public static final int cnh_issue_date_new_version = R.drawable.cnh_issue_date_new_version;
    public static final int cnh_issue_date_old_version = R.drawable.cnh_issue_date_old_version;
    public static final int cnh_number_new_version = R.drawable.cnh_number_new_version;
    public static final int cnh_number_old_version = R.drawable.cnh_number_old_version;
    public static final int cnh_observations_new_version = R.drawable.cnh_observations_new_version;
    public static final int cnh_observations_old_version = R.drawable.cnh_observations_old_version;
    public static final int cnh_security_code_new_version = R.drawable.cnh_security_code_new_version;
    public static final int cnh_security_code_old_version = R.drawable.cnh_security_code_old_version;
    public static final int cnh_type_new_version = R.drawable.cnh_type_new_version;
    public static final int cnh_type_old_version = R.drawable.cnh_type_old_version;
    public static final int father_mother_name_new_version = R.drawable.father_mother_name_new_version;
    public static final int father_mother_name_old_version = R.drawable.father_mother_name_old_version;
    public static final int first_licence_date_new_version = R.drawable.first_licence_date_new_version;
    public static final int first_licence_date_old_version = R.drawable.first_licence_date_old_version;
    public static final int full_name_new_version = R.drawable.full_name_new_version;
    public static final int full_name_old_version = R.drawable.full_name_old_version;
    public static final int ic_basic_info_intro = R.drawable.ic_basic_info_intro;
    public static final int ic_crlv_upload_intro = R.drawable.ic_crlv_upload_intro;
    public static final int ic_driver_register_welcome = R.drawable.ic_driver_register_welcome;
    public static final int ic_driver_use_register = R.drawable.ic_driver_use_register;
    public static final int ic_gray_clock = R.drawable.ic_gray_clock;
    public static final int ic_location_intro = R.drawable.ic_location_intro;
    public static final int ic_primary_clock = R.drawable.ic_primary_clock;
    public static final int ic_review_ongoing = R.drawable.ic_review_ongoing;
    public static final int ic_review_stop = R.drawable.ic_review_stop;
    public static final int ic_review_success = R.drawable.ic_review_success;
    public static final int ic_success_20 = R.drawable.ic_success_20;
    public static final int ic_vehicle_34 = R.drawable.ic_vehicle_34;
    public static final int ic_vehicle_fiorino = R.drawable.ic_vehicle_fiorino;
    public static final int ic_vehicle_hr = R.drawable.ic_vehicle_hr;
    public static final int ic_vehicle_moto = R.drawable.ic_vehicle_moto;
    public static final int ic_vehicle_passeio = R.drawable.ic_vehicle_passeio;
    public static final int ic_vehicle_toco = R.drawable.ic_vehicle_toco;
    public static final int ic_vehicle_truck = R.drawable.ic_vehicle_truck;
    public static final int ic_vehicle_type_intro = R.drawable.ic_vehicle_type_intro;
    public static final int ic_vehicle_van = R.drawable.ic_vehicle_van;
    public static final int ic_vehicle_vuc = R.drawable.ic_vehicle_vuc;
    public static final int ic_warning_white_36 = R.drawable.ic_warning_white_36;
    public static final int uf_issue_cnh_new_version = R.drawable.uf_issue_cnh_new_version;
    public static final int uf_issue_cnh_old_version = R.drawable.uf_issue_cnh_old_version;
}

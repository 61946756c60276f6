// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.driver;

public final class DriverLayoutRes {
    public static final int activity_create_assistant = R.layout.activity_create_assistant;
    public static final int activity_create_assistant_result = R.layout.activity_create_assistant_result;
    public static final int activity_driver_group = R.layout.activity_driver_group;
    public static final int activity_facial_registration = R.layout.activity_facial_registration;
    public static final int activity_facial_registration_success = R.layout.activity_facial_registration_success;
    public static final int activity_facial_verification = R.layout.activity_facial_verification;
    public static final int activity_facial_verification_routine_check = R.layout.activity_facial_verification_routine_check;
    public static final int activity_terminate_driver = R.layout.activity_terminate_driver;
    public static final int activity_verify_assistant_phone = R.layout.activity_verify_assistant_phone;
    public static final int common_dialog_input = R.layout.common_dialog_input;
    public static final int dialog_copy_psw = R.layout.dialog_copy_psw;
    public static final int dialog_driver_profile_confirm = R.layout.dialog_driver_profile_confirm;
    public static final int dialog_facial_verification = R.layout.dialog_facial_verification;
    public static final int dialog_fv_confirm_normal = R.layout.dialog_fv_confirm_normal;
    public static final int dialog_notification_confirm = R.layout.dialog_notification_confirm;
    public static final int dialog_notify_normal_new = R.layout.dialog_notify_normal_new;
    public static final int dialog_verification_result = R.layout.dialog_verification_result;
    public static final int fragment_my_assistant = R.layout.fragment_my_assistant;
    public static final int fragment_my_group = R.layout.fragment_my_group;
    public static final int item_group_assistant = R.layout.item_group_assistant;
    public static final int item_group_member = R.layout.item_group_member;
    public static final int layout_empty_view = R.layout.layout_empty_view;
    public static final int layout_liveness_check = R.layout.layout_liveness_check;
    public static final int popup_driver_group_assistant_operation = R.layout.popup_driver_group_assistant_operation;
    public static final int popup_driver_group_operation = R.layout.popup_driver_group_operation;
}

// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.driver;

public final class DriverColorRes {
    public static final int colorError = R.color.colorError;
    public static final int facial_register_dialog_content = R.color.facial_register_dialog_content;
    public static final int facial_register_dialog_title = R.color.facial_register_dialog_title;
    public static final int facial_verification_failed_dialog_content = R.color.facial_verification_failed_dialog_content;
    public static final int facial_verification_failed_dialog_title = R.color.facial_verification_failed_dialog_title;
    public static final int facial_verification_failed_remain_attempts = R.color.facial_verification_failed_remain_attempts;
    public static final int name_hint_color = R.color.name_hint_color;
    public static final int orange_common = R.color.orange_common;
    public static final int tag_inactive_color = R.color.tag_inactive_color;
    public static final int tag_normal_color = R.color.tag_normal_color;
}

package com.dalveren.spx.kyc;

/** The styleable ids of CustomTextField, read from R. */
public final class StyleableIds {
    public static final int[] CustomTextField = R.styleable.CustomTextField;
    public static final int CustomTextField_android_background = R.styleable.CustomTextField_android_background;
    public static final int CustomTextField_android_hint = R.styleable.CustomTextField_android_hint;
    public static final int CustomTextField_android_text = R.styleable.CustomTextField_android_text;
    public static final int CustomTextField_android_title = R.styleable.CustomTextField_android_title;
    public static final int CustomTextField_content_icon_end = R.styleable.CustomTextField_content_icon_end;
    public static final int CustomTextField_error_hint = R.styleable.CustomTextField_error_hint;
    public static final int CustomTextField_error_hint_visible = R.styleable.CustomTextField_error_hint_visible;
    public static final int CustomTextField_has_option = R.styleable.CustomTextField_has_option;
    public static final int CustomTextField_is_edit_mode = R.styleable.CustomTextField_is_edit_mode;
    public static final int CustomTextField_option_content = R.styleable.CustomTextField_option_content;
    public static final int CustomTextField_text_field_state = R.styleable.CustomTextField_text_field_state;
    public static final int CustomTextField_title_icon = R.styleable.CustomTextField_title_icon;
    public static final int CustomTextField_title_icon_visible = R.styleable.CustomTextField_title_icon_visible;
}

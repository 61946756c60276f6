// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.home;

public final class StyleableIds {
    public static final int[] CovidImagePickerView = R.styleable.CovidImagePickerView;
    public static final int CovidImagePickerView_item_description = R.styleable.CovidImagePickerView_item_description;
    public static final int[] CustomCovidEditView = R.styleable.CustomCovidEditView;
    public static final int CustomCovidEditView_item_abnormal_bg_color = R.styleable.CustomCovidEditView_item_abnormal_bg_color;
    public static final int CustomCovidEditView_item_abnormal_desc_color = R.styleable.CustomCovidEditView_item_abnormal_desc_color;
    public static final int CustomCovidEditView_item_abnormal_title_color = R.styleable.CustomCovidEditView_item_abnormal_title_color;
    public static final int CustomCovidEditView_item_normal_bg_color = R.styleable.CustomCovidEditView_item_normal_bg_color;
    public static final int CustomCovidEditView_item_normal_desc_color = R.styleable.CustomCovidEditView_item_normal_desc_color;
    public static final int CustomCovidEditView_item_normal_title_color = R.styleable.CustomCovidEditView_item_normal_title_color;
    public static final int[] DriveReportFormLimitedInputView = R.styleable.DriveReportFormLimitedInputView;
    public static final int DriveReportFormLimitedInputView_item_report_form_hint = R.styleable.DriveReportFormLimitedInputView_item_report_form_hint;
    public static final int DriveReportFormLimitedInputView_item_report_form_max_length = R.styleable.DriveReportFormLimitedInputView_item_report_form_max_length;
}

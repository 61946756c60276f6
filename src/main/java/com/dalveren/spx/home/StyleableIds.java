// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.home;

public final class StyleableIds {
    public static final int[] DriveReportFormLimitedInputView = R.styleable.DriveReportFormLimitedInputView;
    public static final int DriveReportFormLimitedInputView_item_report_form_hint = R.styleable.DriveReportFormLimitedInputView_item_report_form_hint;
    public static final int DriveReportFormLimitedInputView_item_report_form_max_length = R.styleable.DriveReportFormLimitedInputView_item_report_form_max_length;
}

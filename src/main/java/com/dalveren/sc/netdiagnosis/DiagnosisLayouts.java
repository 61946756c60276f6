// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.sc.netdiagnosis;

public final class DiagnosisLayouts {
    public static final int activity_net_diagnosis_task = R.layout.activity_net_diagnosis_task;
    public static final int diagnosis_activity_dialog = R.layout.diagnosis_activity_dialog;
    public static final int diagnosis_activity_history = R.layout.diagnosis_activity_history;
    public static final int diagnosis_activity_result = R.layout.diagnosis_activity_result;
    public static final int diagnosis_activity_select = R.layout.diagnosis_activity_select;
    public static final int diagnosis_item_result = R.layout.diagnosis_item_result;
    public static final int diagnosis_item_task = R.layout.diagnosis_item_task;
    public static final int diagnosis_progress_dialog = R.layout.diagnosis_progress_dialog;
    public static final int item_net_diagnosis_task = R.layout.item_net_diagnosis_task;
}

/*
 * Keeps the scan screen's confirm button in step with group selection. The button is enabled
 * exactly when the activity's target-group adapter reports a selection, and it is disabled
 * whenever the new group is cleared.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.widget.TextView;

import com.dalveren.spx.delivery.ui.adapter.SelectTargetGroupAdapter;

public class ScanTargetGroupListener implements SelectTargetGroupAdapter.GroupSelectListener {

    public final ScanActivity activity;
    public final TextView confirmButton;

    public ScanTargetGroupListener(ScanActivity activity, TextView confirmButton) {
        this.activity = activity;
        this.confirmButton = confirmButton;
    }

    @Override
    public void onSelectionChanged() {
        confirmButton.setEnabled(activity.targetGroupAdapter.hasSelection());
    }

    @Override
    public void onNewGroupCleared() {
        confirmButton.setEnabled(false);
    }
}

/*
 * Fallback batch-scan behavior for quick pickup. Batch scanning is reported unsupported, the view
 * hooks do nothing and the task-id lookup yields null. Confirming a scan, opening scan details or
 * finishing a pickup each launches a quick-pickup activity. The scan handlers read the task id and
 * scan history from QuickPickupScanPresenter, so the presenter must already hold them.
 */
package com.dalveren.spx.pickup.diff;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.spx.pickup.bean.QuickPickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.contract.presenter.QuickPickupScanPresenter;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupOrderListActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupSignInSuccessActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupSignatureActivity;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import java.util.ArrayList;

@CountrySupport
public class DefaultBatchScanDiff implements IBatchScanDiff {
    @Override
    public boolean isSupportBatchScan(@Nullable ArrayList<QuickPickupUpdateTaskSummaryBean> taskList) {
        // False for any list, including null or empty ones.
        return false;
    }

    @Override
    public int onCreateInQuickPickupScanActivity(@NonNull ScCommonTitle title, @NonNull View.OnClickListener click) {
        // Returns 1 without touching the title or registering the click listener.
        return 1;
    }

    @Override
    public void initViewInQuickPickupExternalScanFragment(@NonNull TextView tvTaskName, int taskType) {

    }

    @Override
    public String getTaskIdInQuickPickupSignatureActivity(String text, @NonNull ArrayList<String> taskIds) {
        // Null whatever the text or ids, so callers must handle a null task id.
        return null;
    }

    @Override
    public void onCreateInQuickPickupSignatureActivity(@NonNull TextView tvTaskIds, String taskIds) {

    }

    @Override
    public void handleQuickPickupSuccess(Context context, String taskKey, boolean isBatchFinish, ArrayList<String> taskKeys) {
        // taskKeys is passed before isBatchFinish, the reverse of this method's parameter order.
        QuickPickupSignInSuccessActivity.launch(context, taskKey, taskKeys, isBatchFinish);
    }

    @Override
    public void handleScanConfirm(Context context, int index, @NonNull QuickPickupScanPresenter presenter) {
        // index is ignored; the activity opens from the presenter's scan history and task id.
        QuickPickupSignatureActivity.startFromScanHistory(context, presenter.getScanHistoryInfo(), presenter.getTaskId());
    }

    @Override
    public void handleScanDetail(Context context, int taskType, @NonNull QuickPickupScanPresenter presenter) {
        // taskType is unused and the third argument is null.
        QuickPickupOrderListActivity.startWithScanHistory(context, presenter.getTaskId(), null, presenter.getScanHistoryInfo());
    }
}

/*
 * Shows the outcome of a batch quick pickup submission: total, success and failure counts taken
 * from the sizes of the result's maps, plus a next button. onCreate reads the update result and an
 * optional task summary from the intent, and finishes with an error toast if the result is absent.
 * It then builds the scan history from the result before setupViews, because tapping a count
 * passes that history on. The next button returns to a pickup list when isAllFailed, and otherwise
 * opens signature with the result and the summary.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.bean.QuickPickupScanHistoryInfo;
import com.dalveren.spx.pickup.bean.QuickPickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.quick.QuickPickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.databinding.ActivityQptBatchSubmitResultBinding;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupSignatureActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupTaskActivity;
import com.dalveren.spx.pickup.utils.PickupHelper;

@Deprecated
public class QuickPickupSubmitResultActivity extends BaseViewBindingActivity<ActivityQptBatchSubmitResultBinding> {

    public QuickPickupUpdateOrdersInfo updateOrdersInfo;
    public QuickPickupScanHistoryInfo scanHistoryInfo;
    public QuickPickupUpdateTaskSummaryBean taskSummaryBean;

    /**
     * The summary is added only when non-null, so onCreate then reads null and isAllFailed relies
     * on the result's summary list alone.
     */
    public static void start(Context context, QuickPickupUpdateOrdersInfo updateOrdersInfo, QuickPickupUpdateTaskSummaryBean taskSummaryBean) {
        Intent intent = new Intent(context, QuickPickupSubmitResultActivity.class);
        intent.putExtra("pickup_update_orders_info", updateOrdersInfo);
        if (taskSummaryBean != null) {
            intent.putExtra("scanned_task_bean", (Parcelable) taskSummaryBean);
        }
        context.startActivity(intent);
    }


    public final void setupViews() {
        getBinding().commonTitle.setOnBackClickListener(v -> finish());
        // The label and the click action both check isAllFailed, so they always agree.
        getBinding().tvGoNext.setText(isAllFailed() ? PickupStringIds.back_to_pickingup_list : PickupStringIds.go_to_signature);
        getBinding().tvGoNext.setOnClickListener(v -> {
            if (isAllFailed()) {
                ToastUtils.showShortToast(PickupStringIds.quick_pickup_all_failed_task_toast);
                // The home screen is opened when the account's homepage is pickup; otherwise the
                // quick pickup task list is opened.
                if (!AccountManager.getInstance().isPickupHomepage()) {
                    QuickPickupTaskActivity.start(this);
                } else {
                    PickupHomeActivity.start(this);
                }
            } else {
                QuickPickupSignatureActivity.startFromUpdateOrders(this, updateOrdersInfo, taskSummaryBean);
            }

        });
        getBinding().tvResult.setText(PickupStringIds.submit_complete);
        // The total is the sum of both map sizes; for example, 5 successes and 2 failures show 7.
        getBinding().tvScanTotal.setText(String.valueOf(updateOrdersInfo.getSuccessMap().size() + updateOrdersInfo.getFailedMap().size()));
        getBinding().tvScanSuccess.setText(String.valueOf(updateOrdersInfo.getSuccessMap().size()));
        getBinding().tvScanFail.setText(String.valueOf(updateOrdersInfo.getFailedMap().size()));
        // Tapping the success count opens the result list on tab 0, and tapping the failure count
        // opens it on tab 1.
        getBinding().tvScanSuccess.setOnClickListener(v -> QuickPickupScanResultListActivity.start(v.getContext(), scanHistoryInfo, 0));
        getBinding().tvScanFail.setOnClickListener(v -> QuickPickupScanResultListActivity.start(v.getContext(), scanHistoryInfo, 1));
    }

    /**
     * True only when the result has no task summaries (null or empty) and no summary came through
     * the intent. A non-null taskSummaryBean alone is enough to route to signature.
     */
    public final boolean isAllFailed() {
        return (updateOrdersInfo.getTaskSummaryBeanList() == null || updateOrdersInfo.getTaskSummaryBeanList().size() == 0) && taskSummaryBean == null;
    }

    @Override
    public void onBackPressed() {
        // Closes only this screen, the same as the title bar's back button.
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        updateOrdersInfo = (QuickPickupUpdateOrdersInfo) getIntent().getSerializableExtra("pickup_update_orders_info");
        taskSummaryBean = getIntent().getParcelableExtra("scanned_task_bean");

        if (updateOrdersInfo == null) {
            ToastUtils.showShortToast(PickupStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        // Set before setupViews so the count click handlers have a history to pass.
        scanHistoryInfo = PickupHelper.buildQuickScanHistory(updateOrdersInfo);
        setupViews();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}

/*
 * Shows the orders that failed in a pickup submission and lets the user rescan or continue.
 * navigateToResult skips this screen when nothing failed, going to task detail or to pending tasks
 * depending on backToDetail; otherwise it sends the task, the submission info and the flag in the
 * intent. onCreate reads them back, builds the scan history from the submission info and, when
 * that info belongs to the same task, copies its pending total onto the task. initViews then binds
 * the failed list and the buttons. The title back button, the rescan button and system back all
 * reopen the scan screen and close this one.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.R;
import com.dalveren.spx.pickup.bean.PickupScanHistoryInfo;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.databinding.PickupActivityNormalPickupSubmitResultBinding;
import com.dalveren.spx.pickup.ui.activity.PickupTaskDetailActivity;
import com.dalveren.spx.pickup.ui.adapter.PickupScanResultAdapter;
import com.dalveren.spx.pickup.utils.PickupHelper;

import java.util.Objects;

/**
 * Display failed scan history
 */
public class NormalPickupSubmitResultActivity extends BaseViewBindingActivity<PickupActivityNormalPickupSubmitResultBinding> {

    public PickupTaskBean taskBean;

    public PickupUpdateOrdersInfo ordersInfo;

    public PickupScanHistoryInfo scanHistory;

    /**
     * When true, the positive button leads to task detail instead of pending tasks, mirroring the
     * no-failure route in navigateToResult.
     */
    public boolean backToDetail;

    public static void navigateToResult(@NonNull Context context, @NonNull PickupTaskBean taskBean, @NonNull PickupUpdateOrdersInfo ordersInfo, boolean backToDetail) {
        // With an empty failed list there is nothing to display, so the user is routed onward
        // directly.
        if (ordersInfo.getFailedList().isEmpty()) {
            if (backToDetail) {
                Logger2.info("try navigate to pickup submit result, no failed, back to detail...");
                PickupTaskDetailActivity.launchDetail(context, taskBean, true, true, false);
            } else {
                Logger2.info("try navigate to pickup submit result, no failed, jump to pending tasks...");
                NormalPickupPendingTasksActivity.start(context, taskBean, true);
            }
        } else {
            // These extra keys must match the ones onCreate reads.
            Intent intent = new Intent(context, NormalPickupSubmitResultActivity.class);
            intent.putExtra("pickup_task_bean", taskBean);
            intent.putExtra("pickup_update_orders_info", ordersInfo);
            intent.putExtra("key_back_to_detail", backToDetail);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        taskBean = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");
        ordersInfo = (PickupUpdateOrdersInfo) getIntent().getSerializableExtra("pickup_update_orders_info");
        backToDetail = getIntent().getBooleanExtra("key_back_to_detail", false);

        // Missing extras show an error and close the screen, and createEnd is still called so the
        // lifecycle begin and end calls stay paired.
        if (taskBean == null || ordersInfo == null) {
            ToastUtils.showShortToast(R.string.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        // Must run before initViews, which reads the failed list from this history.
        scanHistory = PickupHelper.buildScanHistory(ordersInfo);
        // Objects.equals tolerates null ids; the pending total is copied only when the submission
        // info is for this task, so another task's total is never written onto it before taskBean
        // is passed to the next screen.
        if (Objects.equals(taskBean.getTaskId(), ordersInfo.getCurrentTaskId())) {
            taskBean.setPendingQuantity(ordersInfo.getTaskTotalPending());//update pending total
        }

        initViews();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void initViews() {

        getBinding().title.setOnBackClickListener(v -> {
            trackButtonClick("back");
            onBackPressed();
        });

        BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> adapter = new PickupScanResultAdapter(true);
        getBinding().recyclerView.setAdapter(adapter);
        adapter.replaceData(scanHistory.getFailedList());
        // Rescan reuses onBackPressed, so it returns to scanning exactly like the back arrow.
        getBinding().negativeText.setOnClickListener(v -> {
            trackButtonClick("rescan");
            onBackPressed();
        });
        // Both the label and the target of the positive button depend on backToDetail.
        if (backToDetail) {
            getBinding().positiveText.setText(R.string.base_go_to_detail);
            getBinding().positiveText.setOnClickListener(v -> {
                trackButtonClick("next");
                PickupTaskDetailActivity.launchDetail(this, taskBean, true, false, false);
            });
        } else {
            getBinding().positiveText.setText(R.string.next);
            getBinding().positiveText.setOnClickListener(v -> {
                trackButtonClick("next");
                NormalPickupPendingTasksActivity.start(v.getContext(), taskBean, false);
            });
        }

    }

    @Override
    public void onBackPressed() {
        Logger2.info("NormalPickupSubmitResultActivity", "onBackPressed return to scan");
        // Back does not pop to the previous screen; it relaunches the scan screen for this task
        // and then finishes itself.
        NormalPickupScanActivity.launchScanActivity(this, taskBean, true);
        finish();
    }

    @Override
    public String getPageName() {
        return "fm_pickup_realscan_submit_result";
    }
}

/*
 * Shows the task summaries that still have pending orders for a pickup task and lets the courier
 * tick several of them to put on hold in bulk, or go on to signature. Both start and onCreate skip
 * the list and open signature when nothing is pending, and onCreate forwards to the pending-orders
 * screen when exactly one summary exists. Summaries are read synchronously from PickupTaskManager
 * as one page, and onSuccess recomputes the total pending quantity that gates select-all. On-hold
 * runs from the reason contract to submitOnholdOrders, then to the multi-onhold screen, whose
 * result in onActivityResult triggers a reload and a success popup. Select-all, single checks and
 * submission each cap the selected pending orders at 10000.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.constant.AbTestGroup;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.databinding.PickupActivityNormalPickupPendingTasksBinding;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.ui.activity.PickupSignatureActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskDetailActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskMultiOnholdActivity;
import com.dalveren.spx.pickup.ui.activity.onhold.PickupOrderOnHoldReasonContract;
import com.dalveren.spx.pickup.utils.PickupUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * List items are CheckedItem wrappers so the multi-choice adapter can keep each summary's checked
 * state next to its model.
 */
public class NormalPickupPendingTasksActivity extends
    BaseViewBindingPagingActivity<CheckedItem<PickupUpdateTaskSummaryBean>, PickupActivityNormalPickupPendingTasksBinding> {

    /**
     * Read from the "pickup_task_bean" extra in onCreate; when it is null the activity finishes
     * before any view or launcher is set up.
     */
    public PickupTaskBean pickupTask;
    /**
     * Decides where back navigation goes and is passed on to the pending-orders screen only when
     * its single summary belongs to this same task.
     */
    public boolean fromScanOrPay;
    public NormalPickupPendingTasksActivity.PendingTasksAdapter pendingTasksAdapter = new PendingTasksAdapter();

    /**
     * Sum of getPendingQuantity over every loaded summary, rebuilt in onSuccess; select-all is
     * refused when it is above 10000.
     */
    public int totalPendingQuantity = 0;

    /**
     * Set by the on-hold reason callback just before submitOnholdOrders runs, which returns early
     * while it is still null.
     */
    public ConfigType selectedConfigType;
    /**
     * Assigned only when onCreate reaches its end, after initViews.
     */
    public ActivityResultLauncher<Void> onholdLauncher;

    @NonNull
    @Override
    public String getPageName() {
        return "fm_pickup_pending_task_list";
    }

    /**
     * Checks for pending summaries before creating an Intent, so with none the list screen is
     * never opened and signature is shown straight away.
     */
    public static void start(
        @NonNull Context context,
        @NonNull PickupTaskBean pickupTask,
        boolean fromScanOrPay) {
        PickupUtils.prepareNavigation();
        List<PickupUpdateTaskSummaryBean> summaries =
            PickupTaskManager.getInstance().getTaskSummariesByPending(pickupTask.getTaskId(), true);
        if (summaries.isEmpty()) {
            Logger2.info(
                "try navigate to pickup pending tasks, no pending, direct to signature...");
            PickupSignatureActivity.startWithSuccessFlag(context, pickupTask, fromScanOrPay);
        } else {
            Intent intent = new Intent(context, NormalPickupPendingTasksActivity.class);
            intent.putExtra("pickup_task_bean", pickupTask);
            intent.putExtra("from_scan_or_pay", fromScanOrPay);
            // CLEAR_TOP removes any activities above an existing instance of this screen in the
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        pickupTask = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");
        fromScanOrPay = getIntent().getBooleanExtra("from_scan_or_pay", false);
        if (pickupTask == null) {
            ToastUtils.showShortToast(PickupStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        // The same check as start is repeated here, because onCreate also runs when the system
        // recreates the activity without going through start.
        List<PickupUpdateTaskSummaryBean> summaries =
            PickupTaskManager.getInstance().getTaskSummariesByPending(pickupTask.getTaskId(), true);
        if (summaries.isEmpty()) {
            Logger2.info(
                "try navigate to pickup pending tasks, no pending, jump to signature...");
            PickupSignatureActivity.startWithSuccessFlag(this, pickupTask, fromScanOrPay);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        } else if (summaries.size() == 1) {
            PickupUpdateTaskSummaryBean summary = summaries.get(0);
            boolean isSameTask = Objects.equals(pickupTask.getTaskId(), summary.getTaskId());
            NormalPickupPendingOrdersActivity.startWithSummary(this, summary,
                fromScanOrPay && isSameTask);
            if (isSameTask) {
                Logger2.info(
                    "try navigate to pickup pending tasks, same task, jump to pending orders and finish...");
                finish();
                ActivityLifecycleManager.createEnd(this);
                return;
            } else {
                Logger2.info(
                    "try navigate to pickup pending tasks, 1 task, jump to pending orders...");
            }
        }
        // Only the path with two or more summaries, or one summary of another task, reaches here
        // and builds the list.
        PickupTaskManager.showAlreadyPaidHint();
        initViews();
        registerOnholdLauncher();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the same reload call made after every action that can change pending counts, so a
        // reused instance shows fresh data.
        setLoadingEnabled(true);
    }

    @Override
    public void onPagingConfigure(
        @NonNull PagingLoadHelper.Builder<CheckedItem<PickupUpdateTaskSummaryBean>> configure) {
        // One page of Integer.MAX_VALUE items means every summary arrives in a single load;
        // loadPagingBean ignores its paging arguments anyway.
        configure.setPageSize(Integer.MAX_VALUE);
        configure.setLayoutResId(PickupLayoutRes.base_layout_success_empty_view);
    }

    @Override
    public Single<Result<PagingBean<CheckedItem<PickupUpdateTaskSummaryBean>>>> loadPagingBean(
        int pageStart, int pageSize, boolean forceFetch) {
        // Reads local data from the manager and wraps it in Single.just, so forceFetch has no
        // effect; each item starts unchecked.
        List<PickupUpdateTaskSummaryBean> summaries =
            PickupTaskManager.getInstance().getTaskSummariesByPending(pickupTask.getTaskId(), true);
        return Single.just(new Result<>(
            PagingBean.fromList(CheckedItem.generateMultiCheckedList(summaries, false))));
    }

    public final void registerOnholdLauncher() {
        // Registered during onCreate, which Activity Result APIs require before the activity is
        // started; the chosen reason type is stored and submission begins at once.
        onholdLauncher = registerForActivityResult(
            PickupOrderOnHoldReasonContract.createOnHoldReasonContract(
                pickupTask.getPickedUpTabCount()),
            configType -> {
                this.selectedConfigType = configType;
                submitOnholdOrders();
            }
        );
    }

    public final void initViews() {
        initPaging(getBinding().swipeRefreshLayout, getBinding().rvContent, pendingTasksAdapter);
        getBinding().commonTitle.setOnBackClickListener(view -> {
            trackButtonClick("back");
            onBackPressed();
        });

        // The box has already toggled when the click arrives, so a checked state means the user is
        // selecting all; when the total is too high the tick is reverted.
        getBinding().cbSelectAll.setOnClickListener(view -> {
            if (getBinding().cbSelectAll.isChecked()) {
                trackButtonClick("select_all");
                // 大于1W
                if (totalPendingQuantity > 10000) {
                    ToastUtils.showShortToast(
                        getString(PickupStringIds.format_over_max_orders,
                            10000));
                    getBinding().cbSelectAll.setChecked(false);
                } else {
                    pendingTasksAdapter.checkAll();
                }
            } else {
                pendingTasksAdapter.uncheckAll();
            }
        });
        // A non-null oldItem with checked true is a single user tick and is tracked; select-all is
        // then synced, e.g. 3 of 3 checked ticks it while 2 of 3 or an empty list clears it.
        pendingTasksAdapter.setOnMultiCheckedChangeListener(
            (oldItem, position, checked, checkedCount, totalCount) -> {
                if (oldItem != null && checked) {
                    trackButtonClick("select_task");
                }
                updateTaskCount(pendingTasksAdapter.getCheckedCount());
                // setChecked does not fire the box's click listener, so syncing here cannot
                // re-enter checkAll or uncheckAll.
                getBinding().cbSelectAll.setChecked(checkedCount == totalCount && totalCount > 0);
            });

        updateTaskCount(pendingTasksAdapter.getCheckedCount());
        getBinding().tvNegative.setOnClickListener(this::handleOnholdClicked);
        // Passes false for the success flag whatever fromScanOrPay is; whether this button is
        // enabled is set in onSuccess.
        getBinding().tvNext.setOnClickListener(view -> {
            trackButtonClick("next");
            PickupSignatureActivity.startWithSuccessFlag(this, pickupTask, false);
            finish();
        });
    }

    public void handleOnholdClicked(View view) {
        trackButtonClick("onhold");
        // Needs at least one ticked task before the reason picker is shown.
        if (pendingTasksAdapter.getCheckedCount() < 1) {
            ToastUtils.showShortToast(PickupStringIds.msg_please_select_task);
        } else {
            onholdLauncher.launch(null);
        }
    }

    /**
     * Skipped when the activity is closing; otherwise the success popup is dismissed on the main
     * thread 2000 ms later, and that scheduled task is handed to addDisposables.
     */
    public void showOnholdSuccess(int count) {
        if (!this.isDestroyed() && !this.isFinishing()) {
            String msg = getString(PickupStringIds.base_format_onhold_order_success, count);
            getPopupManager().showLoadingWithIcon(this, msg, DrawableRes2.ic_success_white);
            addDisposables(
                AndroidSchedulers.mainThread().scheduleDirect(() -> getPopupManager().dismissLoading(),
                    2000L, TimeUnit.MILLISECONDS)
            );
        }
    }

    /**
     * Runs after a reason was picked; re-reads the ticked summaries and re-checks the cap before
     * starting the multi-onhold screen for a result.
     */
    public final void submitOnholdOrders() {
        if (selectedConfigType == null) {
            return;
        }
        List<PickupUpdateTaskSummaryBean> across = pendingTasksAdapter.getCheckedItemList();
        if (across.isEmpty()) {
            return;
        }

        int quantity=0;
        for (PickupUpdateTaskSummaryBean b : across) {
            quantity = quantity + b.getPendingQuantity();
        }
        // 大于1W
        if (quantity > 10000) {
            ToastUtils.showShortToast(
                getString(PickupStringIds.format_reach_max_orders,
                    10000));
            return;
        }

        PickupTaskMultiOnholdActivity.startForResult(this, pickupTask, across,
            selectedConfigType.getType());
        setLoadingEnabled(true);
    }

    /**
     * Uses the singular label for 0 and 1 and the plural for 2 or more, e.g. "1 task" but "3
     * tasks"; the on-hold button is enabled only above 0.
     */
    public void updateTaskCount(int count) {
        String task = count + " " + getString(PickupStringIds.task);
        if (count > 1) {
            String tasks = count + " " + getString(PickupStringIds.base_suffix_task);
            task = tasks;
        }
        getBinding().tvTotal.setText(task);
        getBinding().tvNegative.setEnabled(count > 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A negative count means the result did not come from the multi-onhold screen and is
        // ignored.
        int count = PickupTaskMultiOnholdActivity.parseOnHoldCount(requestCode, resultCode, data);
        if (count >= 0) {
            setLoadingEnabled(true);
            showOnholdSuccess(count);
        }
    }

    @Override
    public void onBackPressed() {
        // From scan or pay, back goes to the newest task's detail when it has zero pending, else
        // to scan with the newest task or, if none, with pickupTask.
        if (fromScanOrPay) {
            PickupTaskBean newestTask = PickupTaskManager.getInstance().getCurrentTask();
            if (newestTask != null && newestTask.getPendingQuantity() == 0) {
                Logger2.error("NormalPickupPendingTasksActivity", "onBackPressed back to detail");
                PickupTaskDetailActivity.launch(NormalPickupPendingTasksActivity.this, newestTask, true);
            } else {
                Logger2.error("NormalPickupPendingTasksActivity", "onBackPressed return to scan isNewestTask=" + (newestTask != null));
                NormalPickupScanActivity.launchScanActivity(NormalPickupPendingTasksActivity.this, newestTask == null ? pickupTask : newestTask, true);
            }
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSuccess(
        @NonNull PagingType pagingType,
        @NonNull PagingBean<CheckedItem<PickupUpdateTaskSummaryBean>> data) {
        super.onSuccess(pagingType, data);
        // Reset before summing so each load replaces, not adds to, the previous total.
        totalPendingQuantity = 0;
        for (CheckedItem<PickupUpdateTaskSummaryBean> checkedItem : data.finalList) {
            totalPendingQuantity = totalPendingQuantity + checkedItem.getModel().getPendingQuantity();
        }
        // Only forced loads update the footer: an empty list hides the select-all, count and
        // on-hold views, and Next is enabled only when the current orders info has no task
        // pending; without that info Next keeps its state.
        if (pagingType.isForceFetch()) {
            int visible = data.finalList.isEmpty() ? View.GONE : View.VISIBLE;
            getBinding().cbSelectAll.setVisibility(visible);
            getBinding().tvTotal.setVisibility(visible);
            getBinding().tvNegative.setVisibility(visible);
            PickupUpdateOrdersInfo updateInfo = PickupTaskManager.getInstance().getCurrentOrdersInfo();
            if (updateInfo != null) {
                getBinding().tvNext.setEnabled(updateInfo.getTaskTotalPending() <= 0);
            }
        }
    }

    /**
     * Inner class so rows can reach the activity's tracking, toasts and reload call.
     */
    public class PendingTasksAdapter extends
        MultiChoiceAdapter<PickupUpdateTaskSummaryBean> {

        public PendingTasksAdapter() {
            super(PickupLayoutRes.item_pickup_pending_task, null, false);
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder helper) {
            return helper.getView(ViewIdResources.compound_button);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper,
                               CheckedItem<PickupUpdateTaskSummaryBean> item) {
            // Rows are recycled, so the box is set from the item's state on each bind.
            getCheckBox(helper).setChecked(item.isCurrentChecked());

            PickupUpdateTaskSummaryBean model = item.getModel();
            if (model != null) {
                if (model.isDropOffTask()) {
                    helper.setText(ViewIdResources.tv_task_number, PickupStringIds.pickup_title_drop_off_task);
                } else {
                    helper.setText(ViewIdResources.tv_task_number, model.getSellerName());
                }
                // && binds tighter than ||, so the pending line is hidden for every drop-off task,
                // and for an unexpected task only in a non-standard environment.
                if (model.isDropOffTask()
                    || (AppEnvironment.isNonStandardEnv()) && model.isUnexpectedTask()) {
                    helper.setGone(ViewIdResources.tv_pending_info, false);
                } else {

                    helper.setGone(ViewIdResources.tv_pending_info, true);
                    String toPickup = helper.itemView.getContext().getString(
                        PickupStringIds.to_pickup);
                    helper.setText(ViewIdResources.tv_pending_info,
                        toPickup + ": " + model.getPendingQuantityWithOffline());
                }
                // The same condition as above sends drop-off and such unexpected tasks to scanned
                // orders, the rest to pending orders, then asks for a reload.
                helper.itemView.setOnClickListener(view -> {
                    trackButtonClick("task_detail");
                    if (model.isDropOffTask()
                        || (AppEnvironment.isNonStandardEnv()) && model.isUnexpectedTask()) {
                        NormalPickupScannedOrdersActivity.launch(view.getContext(),
                            model);
                    } else {
                        NormalPickupPendingOrdersActivity.startWithSummary(view.getContext(),
                            model, false);
                    }
                    setLoadingEnabled(true);
                });
                // Hides the divider under the last row, e.g. with 4 items only position 3 has
                // none.
                helper.setVisible(ViewIdResources.divider, helper.getLayoutPosition() != getData().size() - 1);
            }
        }

        /**
         * Sums getPendingQuantity of ticked items only; the row text uses
         * getPendingQuantityWithOffline, a separate getter.
         */
        public final int getCheckedPendingQuantity() {
            int pendingQuantity = 0;

            for (CheckedItem<PickupUpdateTaskSummaryBean> item : getData()) {
                if (item.isCurrentChecked()) {
                    pendingQuantity += item.getModel().getPendingQuantity();
                }
            }

            return pendingQuantity;
        }
        /**
         * Blocks a tick that would push the ticked total above 10000, e.g. 9500 already ticked
         * plus a task with 600 gives 10100 and is refused; unticking always defers to the base
         * class.
         */
        @Override
        public boolean canChangeChecked(int position, boolean checked) {
            CheckedItem<PickupUpdateTaskSummaryBean> item = getItem(position);
            // 判断pendingQuantity + 被选中的 大于1w 的话不允许选中
            if (checked && item != null && item.getModel() != null
                && (item.getModel().getPendingQuantity() + getCheckedPendingQuantity() > 10000)) {
                ToastUtils.showShortToast(
                    getString(PickupStringIds.format_reach_max_orders,
                        10000));
                return false;
            }
            return super.canChangeChecked(position, checked);
        }
    }

    @Override
    public String getTrackingExtra() {
        // The A/B test group is attached as extra data to this page's tracking.
        return AbTestGroup.getGroup();
    }
}

/*
 * Implements the task-type-12 page: a list plus a bottom button that opens an existing handover
 * task or asks the pickup provider to create one. onHandoverDetailLoaded stores the active task in
 * currentTask and sets the button's visibility and label. startHandoverTask reads currentTask to
 * choose between reopening and creating. onHandoverDetailReceived fetches today's order count and
 * passes it to updateHandoverViews, which shows the counters. All view changes made from callbacks
 * run on the UI thread and are skipped once the fragment has no activity.
 */
package com.dalveren.spx.merge.handover;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.provider.IPickupProvider;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.merge.bean.MergeAddressPointInfo;
import com.dalveren.spx.merge.StringResources;
import com.dalveren.spx.merge.ui.fragment.PickupCheckableToHandOverFragment;
import com.dalveren.spx.transfer.HandoverProgress;
import com.dalveren.spx.transfer.HandoverTaskDetailResp;
import com.dalveren.spx.transfer.TodayOrderStat;

/**
 * Fragment for today's handover list
 */
public class TodayPickupHandoverFragment extends PickupCheckableToHandOverFragment {

    public static TodayPickupHandoverFragment newInstance() {
        TodayPickupHandoverFragment fragment = new TodayPickupHandoverFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Written only on the UI thread in onHandoverDetailLoaded. A non-empty task id means an active
     * task; while null, a click requests a new task.
     */
    private HandoverProgress currentTask;

    @Override
    public void initView() {
        // Assigned before super.initView() so base setup runs with this adapter.
        taskAdapter = new ToHandoverTaskAdapter();
        super.initView();

        // initial hide the bottom container
        getBinding().rlToHandoverBottom.setVisibility(View.INVISIBLE);
        getBinding().tvHandoverToStation.setOnClickListener(view -> startHandoverTask());
    }

    @Override
    public void onSuccess(@NonNull PagingType pagingType, @NonNull PagingBean<CheckedItem<MergeAddressPointInfo>> pagingBean) {
        super.onSuccess(pagingType, pagingBean);

        // hide the bottom container
        getBinding().rlToHandoverBottom.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getHandoverType() {
        // Type 12 is this page in the tab fragment's pairing.
        return 12;
    }

    @SuppressLint("AutoDispose")
    @Override
    public void onHandoverDetailReceived(@NonNull HandoverProgress handoverProgress, int page, int pageSize, int retrievedWaybillsOnly, boolean initiative) {
        // Returns with views unchanged if no provider is registered or pickup is not running.
        IPickupProvider pickupProvider = Router2.getService(IPickupProvider.class);
        if (null == pickupProvider || !pickupProvider.isPickupRunning()) {
            return;
        }
        addDisposable(pickupProvider.queryHandoverTasks(page, pageSize, retrievedWaybillsOnly)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .subscribe((response, throwable) -> {
                    // only a strictly successful response updates the data
                    if (response != null && response.isStrictSuccess()) {
                        // Replaces the total quantity with today's order count before redrawing.
                        // Errors and non-strict responses leave the views as they were.
                        TodayOrderStat todayOrderStat = response.data;
                        handoverProgress.setTotalQuantity(todayOrderStat.getTodayOrderCount());
                        updateHandoverViews(handoverProgress, initiative);
                    }
                }));
    }

    /**
     * start a handover task
     * if there exists an active task, open it.
     * otherwise, create a new task and open it.
     */
    @SuppressLint("AutoDispose")
    private void startHandoverTask() {
        // show a tip for offline situation
        if (!NetworkUtils2.isConnected()) {
            // When offline, only the toast is shown and the provider is never contacted.
            ToastUtils.showShortToast(StringResources.handover_offline_tips);
            return;
        }

        IPickupProvider pickupProvider = Router2.getService(IPickupProvider.class);
        if (null == pickupProvider) {
            return;
        }

        // exists an active handover task
        if (null != currentTask && !TextUtils.isEmpty(currentTask.getHandoverTaskId())) {
            // Reopens the existing task by its id without a network request.
            pickupProvider.showPickupPrompt(requireContext(), currentTask.getHandoverTaskId());
            return;
        }

        // no active task, request network to create a handover task
        setLoading(true);
        addDisposable(pickupProvider.fetchHandoverDetail()
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setLoading(false))
                .subscribe(result -> {
                    // On a non-strict result, the error is reported and logged and no prompt
                    // opens.
                    if (result.isStrictSuccess()) {
                        HandoverTaskDetailResp detailResp = result.data;
                        pickupProvider.showPickupPrompt(requireContext(), detailResp.getHandoverTaskId());
                    } else {
                        ApiErrorHelper.reportResult(result);
                        Logger2.warn("create handover task failed:" + result.message);
                    }
                }, throwable -> {
                    Logger2.error("create handover task with error:", throwable);
                    ApiErrorHelper.showThrowable(throwable);
                }));
    }

    /**
     * loading state of `handover to swn` button
     * @param loading whether in loading state
     */
    private void setLoading(boolean loading) {
        // Making the button unclickable while refreshing stops repeat taps from starting a second
        // request.
        getBinding().tvHandoverToStation.setRefreshing(loading);
        getBinding().tvHandoverToStation.setClickable(!loading);
    }

    @WorkerThread
    @Override
    public void onHandoverDetailLoaded(HandoverProgress handoverProgress, int totalSize) {
        // Called off the main thread, so both the field and the views are updated inside
        // runOnUiThread; the update is dropped if the fragment is detached.
        Activity activity = getActivity();
        if (null == activity) {
            return;
        }
        activity.runOnUiThread(() -> {
            this.currentTask = handoverProgress;
            boolean hasActiveTask = null != handoverProgress && !TextUtils.isEmpty(handoverProgress.getHandoverTaskId());
            // Example: no task id and totalSize 0 hides the button area and makes the bottom
            // container gone; totalSize 3 shows the button and makes the bottom container
            // invisible, so it keeps its layout space.
            boolean hasTask = hasActiveTask || totalSize > 0;
            getBinding().clBtn.setVisibility(hasTask ? View.VISIBLE : View.GONE);
            getBinding().rlToHandoverBottom.setVisibility(hasTask ? View.INVISIBLE : View.GONE);
            getBinding().tvHandoverToStation.setText(hasActiveTask ?
                    StringResources.continue_handover : StringResources.handover_to_station);
        });
    }

    private void updateHandoverViews(@NonNull HandoverProgress handoverProgress, boolean initiative) {
        Activity activity = getActivity();
        if (null == activity) {
            return;
        }
        activity.runOnUiThread(() -> {
            // A refresh the user did not start, with no task id, hides the button area. A
            // user-started refresh or an existing task shows it.
            if (!initiative && TextUtils.isEmpty(handoverProgress.getHandoverTaskId())) {
                getBinding().clBtn.setVisibility(View.GONE);
            } else {
                getBinding().clBtn.setVisibility(View.VISIBLE);

                getBinding().tvHandoverToStation.setVisibility(View.VISIBLE);
                getBinding().llHandover.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(handoverProgress.getHandoverTaskId())) {
                    getBinding().tvHandoverToStation.setText(StringResources.continue_handover);
                } else {
                    getBinding().tvHandoverToStation.setText(StringResources.handover_to_station);
                }

                // Counters appear when offline mode is supported or a task exists. For example, 2
                // handed over out of 10 shows both numbers through the format strings.
                if (offlineSupported || !TextUtils.isEmpty(handoverProgress.getHandoverTaskId())) {
                    getBinding().tvHandoverOrder.setText(getString(StringResources.handover_order_number, handoverProgress.getHandedOverQuantity()));
                    getBinding().tvTotalOrder.setText(getString(StringResources.total_order_number, handoverProgress.getTotalQuantity()));
                    getBinding().tvHandoverOrder.setVisibility(View.VISIBLE);
                    getBinding().tvTotalOrder.setVisibility(View.VISIBLE);
                } else {
                    getBinding().tvHandoverOrder.setVisibility(View.GONE);
                    getBinding().tvTotalOrder.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean shouldPostRetrievedNum() {
        return false;
    }


    /**
     * Also used by the past page; each row hides its checkbox after the base binding.
     */
    public static class ToHandoverTaskAdapter extends CheckableToHandoverTaskAdapter {
        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<MergeAddressPointInfo> item) {
            super.convert(helper, item);
            getCheckBox(helper).setVisibility(View.GONE);
        }
    }
}

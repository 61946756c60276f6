/*
 * Submits a pickup task from a loading screen, either taking scanned orders (action 1) or putting
 * orders on hold (action 2, or 3 for the whole task). The static starters pack task data and
 * shipment ids into intent extras, and onCreate copies them into the public fields and rejects bad
 * input. requestSubmit builds the request for the chosen action: a take may first run a facial
 * verification check and then goes through submitMixScan, which can fill in taskBean and taskId
 * from the response, while an on-hold can fall back to offline storage. onSubmitSuccess updates
 * PickupTaskManager caches, signals a tab refresh, opens a result screen and closes this one.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.manager.LifecycleManager2;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.network.NotVerifyFaceException;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseLongLoadingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.UpdatePickupOrderParams;
import com.dalveren.spx.pickup.bean.mixscan.MixOrderScanParams;
import com.dalveren.spx.pickup.bean.offline.OfflinePickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.offline.OfflineSyncManager;
import com.dalveren.spx.pickup.offline.bean.OnHoldPickupOrderParams;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupSubmitResultActivity;
import com.dalveren.spx.pickup.utils.PickupHelper;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class PickupTaskLoadingActivity extends BaseLongLoadingActivity<PickupUpdateOrdersInfo> {

    /**
     * Can be null when the take flow starts without a task bean; submitMixScan then sets it from
     * the fetched task detail.
     */
    public String taskId;
    public PickupTaskBean taskBean;
    public ArrayList<String> pickupIds;
    /**
     * 1 = take orders, 2 = on-hold of the listed orders, 3 = on-hold of the whole task; 0 means no
     * valid action and makes onCreate finish.
     */
    public int pickupAction = 0;
    /**
     * Failure code passed in by startOnHoldPickup; it stays 0 for the take flow.
     */
    public int onHoldReason;
    public String onHoldShopId;
    /**
     * Only startPickupTask sets this extra, so on-hold launches always read false and use
     * PickupSubmitResultActivity.
     */
    public boolean fromUiuxImprove;


    public static void startPickupTask(
            @NonNull Context context,
            @Nullable PickupTaskBean pickupTaskBean,
            @NonNull ArrayList<String> pickupIdList,
            boolean fromUiuxImprove) {
        // The task id and bean extras are written only when a bean exists, so the task can be
        // unknown until the scan response names one.
        Intent intent = new Intent(context, PickupTaskLoadingActivity.class);
        if (pickupTaskBean != null) {
            intent.putExtra("pickup_task_id", pickupTaskBean.getTaskId());
            intent.putExtra("pickup_task_bean", pickupTaskBean);
        }
        intent.putExtra("pickup_id_list", pickupIdList);
        intent.putExtra("key_pickup_action", 1);
        intent.putExtra("from_uiux_improve", fromUiuxImprove);
        context.startActivity(intent);
    }

    public static void startOnHoldPickup(
            Context context,
            String taskId,
            @NonNull PickupTaskBean taskBean,
            @NonNull List<PickupOrderBean> pickupOrderBeanList,
            int failureCode,
            boolean onHoldAll,
            String shopId) {
        Intent intent = new Intent(context, PickupTaskLoadingActivity.class);
        intent.putExtra("pickup_task_id", taskId);
        intent.putExtra("pickup_task_bean", taskBean);
        // Only shipment ids cross the intent, so the order beans themselves are not carried into
        // this activity.
        ArrayList<String> list = new ArrayList<>();
        for (PickupOrderBean pickupOrderBean : pickupOrderBeanList) {
            list.add(pickupOrderBean.getShipmentId());
        }
        intent.putExtra("pickup_id_list", list);
        intent.putExtra("on_hold_reason", failureCode);
        intent.putExtra("on_hold_shop_id", shopId);
        // The onHoldAll flag chooses the action code, 3 for the whole task and 2 for just these
        // orders.
        intent.putExtra("key_pickup_action", onHoldAll ? 3 : 2);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public Single<Result<PickupUpdateOrdersInfo>> requestSubmit() {
        switch (pickupAction) {
            case 1:
                // The copy is reversed so the pickupIds field keeps its original order for later
                // use.
                ArrayList<String> shipmentIds = new ArrayList<>(pickupIds);
                Collections.reverse(shipmentIds);
                UpdatePickupOrderParams params = UpdatePickupOrderParams.newTakeOrderParams(taskId, shipmentIds);
                MixOrderScanParams mixOrderScanParams = MixOrderScanParams.from(params);
                BizTracker.startEventWithType("fm_np_take_order2", String.valueOf(params.getOrderCount()));
                // Check isFmCheckedToday()
                if (PickupHelper.isFmCheckedToday()) {
                    Logger2.info("PickupTaskLoadingActivity", "FM already checked today.");
                    return submitMixScan(params, mixOrderScanParams);
                }

                Logger2.info("PickupTaskLoadingActivity", "facialVerificationFMRoutineCheck start.");
                // A one-element array so the lambdas can flag whether submitMixScan began; it
                // tells check failures apart from submit failures in onErrorResumeNext.
                final boolean[] submitStarted = {false};
                return NetworkManager.getInstance().getPickupApi().checkFacialVerification(new Object())
                        .flatMap(res -> {
                            // Only a strict success that asks for verification blocks the submit;
                            // a non-strict response still goes on to the scan.
                            if (res.isStrictSuccess() && res.data.shouldTriggerVerification()) {
                                Logger2.info("PickupTaskLoadingActivity", "facialVerificationFMRoutineCheck need verification.");
                                return Single.error(new NotVerifyFaceException());
                            }
                            submitStarted[0] = true;
                            return submitMixScan(params, mixOrderScanParams);
                        })
                        .onErrorResumeNext(th -> {
                            if (th instanceof NotVerifyFaceException) {
                                ARouter.getInstance()
                                        .build("/facialVerify/FacialVerificationNotifyDialogActivity")
                                        .withInt("key_facial_verification_scene", 3)
                                        .withString("key_facial_verification_task_id", params.getPickupTaskId())
                                        .navigation();
                                // Retcode 1 with no data ends the submit while the verification
                                // dialog is shown instead of the result.
                                return Single.just(new Result<>(null, 1));
                            }
                            // Errors raised by the scan itself are passed on and not retried, so
                            // the orders are not submitted twice.
                            if (submitStarted[0]) {
                                return Single.error(th);
                            }
                            // The verification check itself failed, for example on a network
                            // error, so the scan is sent anyway.
                            return submitMixScan(params, mixOrderScanParams);
                        });

            default:
                // Only actions 2 and 3 reach this branch after onCreate's check, and action 3
                // marks the request as covering all orders of the task.
                OnHoldPickupOrderParams onHoldParams = OnHoldPickupOrderParams.newOnHoldParams(
                        taskId,
                        pickupIds,
                        onHoldReason,
                        pickupAction == 3,
                        onHoldShopId
                );
                Single<Result<PickupUpdateOrdersInfo>> onHoldSingle = NetworkManager
                        .getInstance()
                        .getPickupApi()
                        .onHoldEachPickupOrders(onHoldParams);
                // The request still goes out when the clock is not synced; only a tracker event
                // records it.
                if (!NetClient.isTimeSynced()) {
                    BizTracker.reportEventWithType("time_not_calibrated", "pickup order on-hold");
                }
                if (FeatureToggles.isPickupOfflineModeEnabled()) {
                    // a network error is mapped to 989900003 so that the on-hold is stored offline
                    return onHoldSingle.onErrorReturn((err) -> {
                        LegacyLogUtils.logFatal(" on hold Orders error = " + err);
                        return new Result<>(null, 989900003);
                    }).map(res -> {
                        // A server response carrying this same retcode is treated like a network
                        // error and stored offline too.
                        if (res.retcode == 989900003) {
                            BizTracker.reportError("fm_order_onhold_online_error");
                            // The offline store gets the shipment ids from getShipmentIds, so
                            // action 3 covers every pending order and not just pickupIds.
                            return OfflineSyncManager.onHoldDataWhenError(taskId, getShipmentIds(), onHoldReason);
                        } else if (res.isStrictSuccess()) {
                            BizTracker.reportEvent("fm_order_onhold_online");
                            // A strict success is also written to the offline store so local data
                            // matches the server.
                            OfflineSyncManager.applyOnHoldResult(taskId, res.data);
                            return res;
                        }
                        BizTracker.reportError("fm_order_onhold_online_fail");
                        return res;
                    });
                }
                // Without offline mode, errors and failed retcodes reach the caller unchanged.
                return onHoldSingle;
        }
    }

    /**
     * For action 3, takes the orders in statuses 12, 2, 13 and 14 from the offline detail job and
     * skips null entries and the excluded (unchecked) ones in pickupIds. An empty or null shop id
     * keeps orders from every shop. For other actions, returns the pickupIds field itself, or an
     * empty list when it is null.
     */
    public final List<String> getShipmentIds() {
        List<String> shipmentIds = new ArrayList<>();
        // on hold of all orders of the task, optionally limited to one shop
        if (pickupAction == 3) {
            // The detail job for the task is created on demand if none exists yet.
            List<PickupOrderBean> allPickOrders = OfflinePickupScheduler
                    .getInstance()
                    .getOrCreateDetailJob(taskId)
                    .loadOrdersByStatuses(12, 2, 13, 14);
            for (PickupOrderBean pickupOrderBean : allPickOrders) {
                if (pickupOrderBean == null || pickupIds.contains(pickupOrderBean.getShipmentId())) {
                    continue;
                }
                if (TextUtils.isEmpty(onHoldShopId)) {
                    shipmentIds.add(pickupOrderBean.getShipmentId());
                } else if (Objects.equals(pickupOrderBean.getShopId(), onHoldShopId)) {
                    shipmentIds.add(pickupOrderBean.getShipmentId());
                }
            }

        } else {
            // The field is returned by reference, so callers that change the list change
            // pickupIds.
            shipmentIds = pickupIds != null ? pickupIds : shipmentIds;
        }
        return shipmentIds;
    }

    public final Single<Result<PickupUpdateOrdersInfo>> submitMixScan(
            UpdatePickupOrderParams params,
            MixOrderScanParams mixOrderScanParams
    ) {
        // The first argument of scanAwbs is passed as null, and the mix-scan params carry the
        // shipment ids.
        return NetworkManager.getInstance().getPickupApi()
                .scanAwbs(null, mixOrderScanParams)
                .flatMap(res -> {
                    // The task is looked up only when no bean came in; the first summary in the
                    // response is taken as the current task.
                    if (taskBean == null && res.isStrictSuccess() && !res.data.getTaskSummaryList().isEmpty()) {
                        String tempTaskId = res.data.getTaskSummaryList()
                                .get(0)
                                .getTaskId();
                        // blockingGet waits for the detail on whatever thread runs this flatMap.
                        Result<PickupTaskDetailBean> taskBeanResult = PickupTaskManager.getInstance().fetchTaskDetail(tempTaskId)
                                .onErrorReturn(err -> {
                                    // In offline mode a failed fetch falls back to the cached
                                    // detail, wrapped as a success result; otherwise the failure
                                    // is turned into retcode 989900003.
                                    if (FeatureToggles.isPickupOfflineModeEnabled()) {
                                        PickupTaskDetailBean detailBean = OfflinePickupScheduler.getInstance().
                                                getOrCreateDetailJob(tempTaskId)
                                                .getCachedTaskDetail();
                                        return new Result<>(detailBean);
                                    } else {
                                        return new Result<>(null, 989900003);
                                    }
                                }).blockingGet();
                        // taskId is filled only when it is still null, so an id passed in the
                        // intent is never replaced.
                        if (taskBeanResult.isStrictSuccess()) {
                            taskBean = taskBeanResult.data;
                            if (taskId == null) {
                                taskId = taskBean.getTaskId();
                            }
                        }
                    }
                    return Single.just(res);
                }).map(res -> {
                    // A success with no task bean also ends up on the failure line below, carrying
                    // the response's retcode and message.
                    if (taskBean != null && res.isStrictSuccess()) {
                        BizTracker.finishEvent("fm_np_take_order2", true, null, null,
                                1, res.data.getSubmitTotalSuccess());
                        OfflinePickupUpdateOrdersInfo offlineRes = new OfflinePickupUpdateOrdersInfo(res.data);
                        // The scan result is handed to the offline sync manager before it is
                        // reshaped for the result screen.
                        OfflineSyncManager.handleOrderScanResultDefault(offlineRes, null);
                        PickupUpdateOrdersInfo orders = new PickupUpdateOrdersInfo(res.data);
                        // The response may hold summaries of several tasks: the current task's
                        // summary is kept apart, all other summaries go to a separate list
                        List<PickupUpdateTaskSummaryBean> summaryBeans = orders.getTaskSummaryList();
                        List<PickupUpdateTaskSummaryBean> othersSummaryBeans = new ArrayList<>();
                        // This default from the task bean is used when no summary in the response
                        // has the current taskId.
                        PickupUpdateTaskSummaryBean currentPickupSummaryBean = PickupUpdateTaskSummaryBean.fromPickTask(taskBean);
                        // With summaries for tasks A (current) and B, current becomes A's summary
                        // and others becomes [B]; if several match taskId, the last one wins.
                        for (int i = 0; i < summaryBeans.size(); i++) {
                            PickupUpdateTaskSummaryBean temp = summaryBeans.get(i);
                            if (!Objects.equals(temp.getTaskId(), taskId)) {
                                othersSummaryBeans.add(temp);
                            } else {
                                currentPickupSummaryBean = temp;
                            }
                        }
                        PickupUpdateOrdersInfo pickupUpdateOrdersInfo = new PickupUpdateOrdersInfo(
                                orders.getSuccessList(), orders.getFailedList(),
                                currentPickupSummaryBean, othersSummaryBeans,
                                taskId
                        );
                        return new Result<>(pickupUpdateOrdersInfo);
                    }
                    return new Result<>(null, res.retcode, res.message);
                });
    }

    @Override
    public void onSubmitSuccess(@NonNull PickupUpdateOrdersInfo pickupUpdateOrdersInfo) {
        // The cached task count and this task's detail are dropped so the next screens reload
        // them.
        PickupTaskManager.getInstance().clearTaskCount();
        PickupTaskManager.getInstance().removeTaskDetail(taskId);
        // The two numbers identify the tab refresh for listeners of TabUpdateEvent.
        EventBus.getDefault().post(new TabUpdateEvent(101, 7));
        if (pickupAction == 1) {
            PickupTaskManager.getInstance().updateTaskAndOrders(taskBean, pickupUpdateOrdersInfo);
        } else {
            PickupTaskManager.getInstance().updateOnHoldReason(pickupUpdateOrdersInfo, onHoldReason);
            // The task count is fetched again only once no orders of the task are pending; the
            // subscription ignores its result.
            if (pickupUpdateOrdersInfo.getTaskTotalPending() <= 0) {
                PickupTaskManager.getInstance().fetchTaskCount().subscribe();
            }
            // record how many orders this round put on hold for the chosen reason
            PickupUpdateTaskSummaryBean bean = pickupUpdateOrdersInfo.getCurrentTaskSummary();
            if (bean != null) {
                HashMap<Integer, Integer> onHoldMap = new HashMap<>();
                // For example, reason 5 with 3 successes in this scan gives the map {5: 3} on the
                // current summary.
                onHoldMap.put(onHoldReason, bean.getSuccessQuantityOfThisScan());
                bean.setCurrentRoundOnHoldReasonMap(onHoldMap);
            }
        }
        if (fromUiuxImprove) {
            // The last argument is always false here, even for the take flow.
            NormalPickupSubmitResultActivity.navigateToResult(
                    this,
                    taskBean,
                    pickupUpdateOrdersInfo,
                    false);
        } else {
            // The flag tells the result screen whether this was a take (action 1) or an on-hold.
            PickupSubmitResultActivity.launch(this, taskBean, pickupUpdateOrdersInfo, pickupAction == 1);
        }
        // The loading screen closes after starting the result screen, so going back does not
        // return to it.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // createBegin and createEnd bracket onCreate on every path, including the early return
        // below.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        taskId = getIntent().getStringExtra("pickup_task_id");
        taskBean = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");
        pickupIds = getIntent().getStringArrayListExtra("pickup_id_list");
        pickupAction = getIntent().getIntExtra("key_pickup_action", 0);
        // Null shipment ids or an action outside 1 to 3 ends the activity with an error toast
        // before any submit can be built.
        if (pickupIds == null || !isValidPickupAction(pickupAction)) {
            ToastUtils.showShortToast(PickupStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        // These extras are read only after validation; missing ones default to false, 0 and null.
        fromUiuxImprove = getIntent().getBooleanExtra("from_uiux_improve", false);
        onHoldReason = getIntent().getIntExtra("on_hold_reason", 0);
        onHoldShopId = getIntent().getStringExtra("on_hold_shop_id");
        // The task detail screen is closed so it cannot show stale data once the submit finishes.
        LifecycleManager2.getInstance().finishActivity(PickupTaskDetailActivity.class);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public String getPageName() {
        // Only the take flow has its own page name; on-hold actions use the base class's name.
        if (pickupAction == 1) {
            return "fm_pickup_batchscan_submitting";
        }
        return super.getPageName();
    }
    /**
     * The int parameter shadows the field, so the value checked is the one passed in.
     */
    public final boolean isValidPickupAction(int pickupAction) {
        return pickupAction == 1 ||
                pickupAction == 2 ||
                pickupAction == 3;
    }
}

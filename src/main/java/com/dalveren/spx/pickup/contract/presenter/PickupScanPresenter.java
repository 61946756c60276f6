/*
 * Drives a pickup scanning screen: each scanned code is validated, matched against the current
 * task's abnormal orders, checked with the server in weigh mode (scanMode 1), and then kept in a
 * newest-first list of scanned orders or a list of failed scans, each paired with a map for
 * duplicate lookup. In weigh mode native orders are taken one at a time as soon as their check
 * succeeds, while non-native ones wait for fee calculation and batchTakeOrder; in the other mode
 * codes are added locally and submitted together. Server update replies are merged into the
 * current task summary, the summaries of other tasks and a map of successful results. Those three
 * feed both the pending counts shown by the view and the info handed to PickupTaskManager.
 * attachView or setView must run before any scan, because most paths call the view without a null
 * check.
 */
package com.dalveren.spx.pickup.contract.presenter;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.manager.LifecycleManager2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.helper.PickupUnifyTracker;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.NotVerifyFaceException;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.bean.BriefPickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrderResultBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.UpdatePickupOrderParams;
import com.dalveren.spx.pickup.bean.mixscan.MixOrderScanParams;
import com.dalveren.spx.pickup.bean.offline.OfflinePickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.take.PickupBatchCalculateFeeParams;
import com.dalveren.spx.pickup.bean.take.PickupBatchCheckOrderParams;
import com.dalveren.spx.pickup.bean.take.PickupCalculateFeeRequestBean;
import com.dalveren.spx.pickup.bean.take.PickupCalculateFeeResultBean;
import com.dalveren.spx.pickup.bean.take.PickupCheckOrderResultBean;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.constant.PickupConfig;
import com.dalveren.spx.pickup.contract.PickupTaskView;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.offline.OfflineSyncManager;
import com.dalveren.spx.pickup.offline.store.PickupOrderCacheManager;
import com.dalveren.spx.pickup.offline.store.PickupTaskCacheManager;
import com.dalveren.spx.pickup.ui.activity.PickupTaskDetailActivity;
import com.dalveren.spx.pickup.utils.PickupHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;

/**
 * Holds one scanning session's state in public mutable fields. Replies are applied in main-thread
 * subscribers, except that batchTakeOrder and takeSingleOrder may replace currentTask, taskSummary
 * and abnormalOrderMap inside flatMap, before the switch to the main thread.
 */
public class PickupScanPresenter {

    private static final String TAG = "PickupScanAndWeighPresenter";
    /**
     * Milliseconds after which realTimeCheckOrder's placeholder result wins the race against a
     * slow check request, so a check still pending after 3 s is dropped and shown as a slow
     * network.
     */
    private static final int QUERY_TASK_TIME_OUT = 3000;

    /**
     * Receives every UI callback. It is null only until attachView or setView, and apart from
     * showScanResult the methods call it without checking.
     */
    @Nullable
    public PickupTaskView view;
    /**
     * Running counts for the current task, built from the task in the constructor or
     * setCurrentTask and then updated in place by mergeUpdateInfo and addUpdatedOrder;
     * getTotalPendingCount and getPendingQuantity read it.
     */
    @Nullable
    public PickupUpdateTaskSummaryBean taskSummary;
    /**
     * May start null; batchTakeOrder, takeSingleOrder and handleUpdateInfo then adopt the first
     * task named in a successful update reply and load its abnormal orders.
     */
    @Nullable
    public PickupTaskBean currentTask;

    /**
     * Only passed on to the scan-pickup tracker.
     */
    public boolean isTaskDetailOpen;

    /**
     * One disposable per request kind. Each new request of a kind disposes the previous one, so a
     * second realTimeCheckOrder cancels a pending check, and cancelRequests disposes all four.
     */
    public Disposable queryTaskDisposable;
    public Disposable checkDisposable;
    public Disposable feeDisposable;
    public Disposable takeDisposable;

    public final int scanMode;
    public final boolean isPickupOrderMode;

    /**
     * Keyed by shipment id and kept in step with scannedOrders by addScannedOrder: the map gives
     * constant-time duplicate detection while the list keeps display order.
     */
    public final Map<String, PickupFeeOrderBean> scannedOrderMap = new ArrayMap<>();

    /**
     * Same pairing for failed scans, kept in step with failedScans by addFailedScan.
     */
    public final Map<String, PickupScanResultBean> failedScanMap = new ArrayMap<>();
    // 扫描列表
    public final LinkedList<PickupFeeOrderBean> scannedOrders = new LinkedList<>();
    /**
     * Both lists are filled with addFirst, so index 0 is always the most recent scan.
     */
    public final LinkedList<PickupScanResultBean> failedScans = new LinkedList<>();

    /**
     * Summaries of tasks other than the current one, keyed by task id, collected from update
     * replies in mergeUpdateInfo and summed into getTotalPendingCount.
     */
    public final Map<String, PickupUpdateTaskSummaryBean> otherTaskSummaryMap = new ArrayMap<>();
    /**
     * Successful update results keyed by order id. A repeated order overwrites its entry instead
     * of adding one, so the size counts distinct handled orders; buildUpdateOrdersInfo reports the
     * values.
     */
    public final Map<String, PickupUpdateOrderResultBean> successResultMap = new ArrayMap<>();

    /**
     * Null means the current task's orders are not loaded yet, which makes handleScanInput fetch
     * the task first. Once it is set, later scans look codes up here without a request;
     * setCurrentTask resets it to null.
     */
    @Nullable
    public Map<String, PickupOrderBean> abnormalOrderMap = null;

    // 已扫描订单数
    public int scannedOrderCount = 0;
    // 非shopee订单数
    public int nonShopeeCount = 0;
    // 当前任务的非shopee订单数
    public int currentTaskNonShopeeCount = 0;
    // 暂未提交的非当前任务的非shopee订单数
    public Map<String, Integer> otherTaskNonShopeeCounts = new ArrayMap<>();

    /**
     * Carried between realTimeCheckOrder calls and handed back to PickupHelper.resolveAddressId
     * together with the task and the new check bean.
     */
    public String lastAddressId;

    /**
     * Read and written only by showScanResult in pickup-order mode, where it counts consecutive
     * identical results.
     */
    public String lastScanString;
    public int repeatScanCount = 0;

    /**
     * When true, addScannedOrder skips the success sound; the error sounds in showScanResult are
     * not affected.
     */
    public boolean suppressFeedback = false;

    /**
     * Notified by setSubmitting alongside the view, with true when a batch submit starts and false
     * when it ends.
     */
    @Nullable
    public OnSubmitStatusChangedListener submitStatusListener;

    public interface OnSubmitStatusChangedListener {
        void onSubmitStatusChanged(boolean isSubmitting);
    }

    /**
     * Delegates with isPickupOrderMode false, so repeat-scan counting in showScanResult stays off.
     */
    public PickupScanPresenter(@Nullable PickupTaskBean taskBean, int scanMode) {
        this(taskBean, scanMode, false);
    }

    public PickupScanPresenter(@Nullable PickupTaskBean taskBean, int scanMode, boolean isPickupOrderMode) {
        currentTask = taskBean;
        this.scanMode = scanMode;
        this.isPickupOrderMode = isPickupOrderMode;
        // taskSummary is derived only when a task is given; with a null task it stays null until
        // an update reply supplies one.
        if (currentTask != null) {
            taskSummary = PickupUpdateTaskSummaryBean.fromPickTask(taskBean);
        }
        // Checked once here, so later opening or closing of the detail screen does not change what
        // the tracker receives.
        isTaskDetailOpen = LifecycleManager2.getInstance().isActivityInStack(PickupTaskDetailActivity.class);
    }

    /**
     * Pushes the current display count and both lists right away, so a view attached after scans
     * were made shows them at once.
     */
    public void attachView(@NonNull PickupTaskView view) {
        this.view = view;
        this.view.onFeeOrdersLoaded(getDisplayCount(), scannedOrders, failedScans);
    }

    /**
     * Unlike attachView, this replaces the view without pushing the current lists.
     */
    public void setView(PickupTaskView view) {
        this.view = view;
    }

    public PickupTaskBean getCurrentTask() {
        return currentTask;
    }

    /**
     * Disposing drops pending replies, so their subscribers never run and do not reset button
     * state or dismiss loading.
     */
    public void cancelRequests() {
        DisposableUtils.dispose(queryTaskDisposable);
        DisposableUtils.dispose(checkDisposable);
        DisposableUtils.dispose(feeDisposable);
        DisposableUtils.dispose(takeDisposable);
    }

    /**
     * Starts a fresh session. All lists, maps, counters, the repeat tracker and abnormalOrderMap
     * are cleared, so the next scan fetches the new task's abnormal orders. taskSummary is rebuilt
     * only for a non-null task; with null the previous summary stays.
     */
    public void setCurrentTask(@Nullable PickupTaskBean currentTask) {
        this.currentTask = currentTask;
        this.scannedOrderMap.clear();
        this.failedScanMap.clear();
        this.scannedOrders.clear();
        this.failedScans.clear();
        this.abnormalOrderMap = null;
        this.scannedOrderCount = 0;
        this.nonShopeeCount = 0;
        this.currentTaskNonShopeeCount = 0;
        this.lastAddressId = null;
        if (this.currentTask != null) {
            this.taskSummary = PickupUpdateTaskSummaryBean.fromPickTask(currentTask);
        }
        otherTaskSummaryMap.clear();
        successResultMap.clear();
        otherTaskNonShopeeCounts.clear();
        lastScanString = null;
        repeatScanCount = 0;
        if (view != null) {
            view.onFeeOrdersLoaded(getDisplayCount(), scannedOrders, failedScans);
        }
    }

    /**
     * Weigh mode shows the pending total across every task touched in this session; the other mode
     * shows only the current task's pending quantity.
     */
    public int getDisplayCount() {
        return isWeighMode() ? getTotalPendingCount() : getPendingQuantity();
    }

    /**
     * 待揽收任务总单量
     */
    public final int getTotalPendingCount() {
        // Example: current-task pending with offline 10 and 2 non-native scans for it gives 8;
        // another task with pending 5 and 1 non-native scan gives 4; with scannedOrderCount 3 the
        // total is 8 + 4 + 3 = 15. Non-native scans are subtracted from the pending figures, and
        // all scans are added back through scannedOrderCount.
        int total = 0;
        if (taskSummary != null) {
            total += taskSummary.getPendingQuantityWithOffline() - currentTaskNonShopeeCount;
        }
        for (PickupUpdateTaskSummaryBean item : otherTaskSummaryMap.values()) {
            // A task with no non-native scans has no entry, so a null count is taken as 0.
            Integer count = otherTaskNonShopeeCounts.get(item.getTaskId());
            int nonShopeeCountOfTask = (count == null) ? 0 : count;
            total += item.getPendingQuantity() - nonShopeeCountOfTask;
        }
        total += scannedOrderCount;
        return total;
    }

    /**
     * 当前任务待揽收单量
     */
    public final int getPendingQuantity() {
        // Without a task summary the scanned count is returned instead.
        return (taskSummary == null) ? scannedOrderCount : taskSummary.getPendingQuantity();
    }

    public int getScannedOrderCount() {
        return scannedOrderCount;
    }

    public int getNonShopeeCount() {
        return nonShopeeCount;
    }

    public List<PickupFeeOrderBean> getScannedOrders() {
        return scannedOrders;
    }

    public List<PickupScanResultBean> getFailedScans() {
        return failedScans;
    }

    @NonNull
    public List<PickupFeeOrderBean> getOfflineOrders() {
        // Builds a new list on each call by walking all scanned orders, so isScanLimitReached
        // makes one full pass per scan in weigh mode.
        ArrayList<PickupFeeOrderBean> offlineOrders = new ArrayList<>();
        for (PickupFeeOrderBean order : getScannedOrders()) {
            if (order.isOfflineResult()) {
                offlineOrders.add(order);
            }
        }
        return offlineOrders;
    }

    public void setOnSubmitStatusChangedListener(OnSubmitStatusChangedListener listener) {
        this.submitStatusListener = listener;
    }

    /**
     * Shorthand for showScanResult with doNotPickup false, so the sound it plays is the scan-error
     * one.
     */
    public final void showError(@NonNull String originTracking, String tips, boolean markError, boolean ignoreRepeat) {
        showScanResult(originTracking, tips, markError, ignoreRepeat, false);
    }

    public final void showScanResult(@NonNull String originTracking, String tips, boolean markError, boolean ignoreRepeat, boolean doNotPickup) {
        // Without a view no message is shown and no sound plays.
        if (view == null) {
            return;
        }
        // In pickup-order mode, five consecutive counted results for the same code escalate to
        // view.showError. Scans A, A, A, A, A give counts 1 to 5; the fifth shows the dialog and
        // resets the count to 0, so a sixth A starts again at 1. A different code resets the count
        // to 1. Results with ignoreRepeat are not counted and leave the tracker unchanged.
        if (isPickupOrderMode) {
            if (ignoreRepeat) {
                view.showMessage(originTracking, tips, markError, true, doNotPickup);
            } else {
                if (Objects.equals(lastScanString, originTracking)) {
                    repeatScanCount++;
                } else {
                    lastScanString = originTracking;
                    repeatScanCount = 1;
                }
                if (repeatScanCount >= 5) {
                    repeatScanCount = 0;
                    // 同一单号连续扫描5次后弹窗
                    view.showError(originTracking, tips);
                } else {
                    view.showMessage(originTracking, tips, markError, false, doNotPickup);
                }
            }
        } else {
            view.showMessage(originTracking, tips, markError, ignoreRepeat, doNotPickup);
        }
        // The sound depends only on doNotPickup, whatever the mode and whether or not the dialog
        // was shown.
        if(doNotPickup){
            SoundPlayer.playDoNotPickup(AppContextHolder.getContext());
        } else {
            SoundPlayer.playScanError();
        }
    }

    /**
     * Entry point for a raw scan. The limit check comes first, so once isScanLimitReached is true
     * every scan only shows the submit toast. If the abnormal orders are already loaded the code
     * is handled at once; otherwise the task is fetched first, and a missing task gives an empty
     * id.
     */
    public void handleScanInput(@NonNull String inputString, io.opentracing.Span parentSpan) {
        AppContextHolder.onScanCommit();
        if (this.isScanLimitReached()) {
            ToastUtils.showShortToast(PickupStringIds.click_submit_to_continue);
            return;
        }
        Logger2.info(TAG, " handleScanString mAbnormalOrderMap = " + abnormalOrderMap);
        if (abnormalOrderMap != null) {
            handleScanCode(inputString, abnormalOrderMap, parentSpan);
        } else {
            fetchTaskAndScan(currentTask == null ? "" : currentTask.getTaskId(), inputString, parentSpan);
        }
    }

    /**
     * With an empty task id the scan goes ahead against a throwaway empty map and abnormalOrderMap
     * stays null, so each later scan takes this same path until a task is adopted.
     */
    public final void fetchTaskAndScan(String taskId, String originTracking, io.opentracing.Span parentSpan) {
        if (TextUtils.isEmpty(taskId)) {
            handleScanCode(originTracking, new HashMap<>(), parentSpan);
            return;
        }
        // Disposing first means a quick second scan cancels the first fetch, and the first code is
        // then never handled.
        DisposableUtils.dispose(queryTaskDisposable);
        view.onButtonStateChanged(true, false);
        queryTaskDisposable = PickupTaskManager.getInstance().getTaskDetail(taskId, false)
                .onErrorReturn(throwable -> {
                    if (FeatureToggles.isPickupOfflineModeEnabled()) {
                        PickupTaskDetailBean bean = OfflinePickupScheduler.getInstance()
                                .getOrCreateDetailJob(currentTask.getTaskId()).getCachedTaskDetail();
                        Logger2.info(TAG, " checkAbnormalMapAndHandleResult bean = " + bean);
                        return new Result<>(bean);
                    } else {
                        return new Result<>(null, 989900003);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            view.onButtonStateChanged(false, false);
                            if (result.isSuccess()) {
                                // The map is cached only on success, so a failed fetch leaves it
                                // null and the next scan fetches again. The code that triggered
                                // the fetch is handled right away against the fresh map.
                                abnormalOrderMap = new ArrayMap<>();
                                PickupHelper.indexTaskAbnormalOrders(abnormalOrderMap, result.data);
                                handleScanCode(originTracking, abnormalOrderMap, parentSpan);
                            } else {
                                ApiErrorHelper.reportResult(result);
                                view.dismissLoading();
                            }
                        }
                        , throwable -> {
                            Logger2.warn("getPickupTask error: " + throwable);
                            view.onButtonStateChanged(false, false);
                            ApiErrorHelper.showThrowable(throwable);
                            view.dismissLoading();
                        });
    }

    /**
     * Checks run in a fixed order and the first match ends the scan: format, already scanned,
     * already failed, task abnormal order, Spto number, then the weigh-mode server check or a
     * local add. A code is rejected only when it fails both the length check and the Spto pattern.
     */
    public final void handleScanCode(String tracking, Map<String, PickupOrderBean> abnormalOrderMap, io.opentracing.Span parentSpan) {
        if (!StringCheckUtil.isLengthValid(tracking) && !StringCheckUtil.isSptoNumber(tracking)) {
            LegacyLogUtils.logWarn(TAG, "pattern check false: " + tracking);
            showError(tracking, AppContextHolder.getString(isPickupOrderMode ? PickupStringIds.base_msg_invalid_pickup_order : PickupStringIds.invalid_tracking_number), false, false);
            view.dismissLoading();
            return;
        }

        PickupFeeOrderBean feeOrder = scannedOrderMap.get(tracking);
        // 已经扫描了
        if (feeOrder != null) {
            // In weigh mode, a repeat of a weighable order reopens it for weighing instead of
            // counting as an error. Other repeats show the earlier scan time as an error, which
            // counts toward the repeat dialog.
            if (feeOrder.supportWeigh() && isWeighMode()) {
                LegacyLogUtils.logWarn(TAG, "non shopee have in scanned list : " + tracking);
                view.onFeeOrderSelected(feeOrder);
            } else {
                LegacyLogUtils.logWarn(TAG, "have in scanned list : " + tracking);
                String text = PickupHelper.getScanStatusText(AppContextHolder.getContext(),
                        tracking, isPickupOrderMode, feeOrder.getScanMillis());
                showError(tracking, text, true, false);
            }
            view.dismissLoading();
            return;
        }

        PickupScanResultBean failedResult = failedScanMap.get(tracking);
        // Repeating a failed code replays its stored reason; a nonzero scan error type selects the
        // do-not-pickup sound.
        if (failedResult != null) {
            showScanResult(tracking, failedResult.getFailReason(), true, false, failedResult.getScanErrorType() != 0);
            view.dismissLoading();
            return;
        }

        // 当前任务的异常订单
        PickupOrderBean orderBean = abnormalOrderMap.get(tracking);
        // A code listed among the task's abnormal orders never reaches the server. Status 9
        // records a failure; any other status ends the scan with no message or sound.
        if (orderBean != null) {
            // 已取消的订单
            if (orderBean.getStatus() == 9) {
                String tips = AppContextHolder.getString(isPickupOrderMode ? PickupStringIds.base_msg_invalid_pickup_order_status : PickupStringIds.parcel_has_been_cancelled);
                addFailedResult(tracking, 0, 0, orderBean.getThirdPartyTNCompat(), orderBean.getSlsTrackingNumber(), tips, false);
            }
            view.dismissLoading();
            return;
        }

        // Spto numbers are handed to the view with the current task id, or an empty id without a
        // task, and nothing is added to the lists at this point.
        if (StringCheckUtil.isSptoNumber(tracking)) {
            String taskId = currentTask == null ? "" : currentTask.getTaskId();
            view.showTip(taskId, tracking);
            view.dismissLoading();
            return;
        }

        // In weigh mode every code that gets this far goes through a server check before it can
        // join either list.
        if (scanMode == 1) {
            realTimeCheckOrder(tracking, parentSpan);
            return; // realTimeCheckOrder 内部处理 view.dismissLoading()
        }

        // Outside weigh mode the code is accepted with no server check. The order is built from
        // the code, NetClient.getServerTime() rather than the device clock, and empty or false
        // values for its other fields.
        io.opentracing.Span span = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("Handle_result").asChildOf(parentSpan).start();
        addScannedOrder(new PickupFeeOrderBean(tracking, "", "", false, NetClient.getServerTime(), false));
        span.finish();
        view.setLoading(true);
        view.dismissLoading();
    }

    /**
     * Checks one code with the server, or the offline cache first, and routes the reply: native
     * orders are taken at once, other orders join the scanned list or the failures, and errors are
     * shown.
     */
    public final void realTimeCheckOrder(String originTracking, io.opentracing.Span parentSpan) {
        DisposableUtils.dispose(checkDisposable);
        view.onButtonStateChanged(true, false);
        io.opentracing.Span apiSpan = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("API").asChildOf(parentSpan).start();

        Single<Result<PagingResp<PickupCheckOrderResultBean>>> requestSingle;
        if (FeatureToggles.isPickupOfflineModeEnabled()) {
            // With offline mode the loading indicator is switched off before the check starts.
            view.setLoading(false);
            requestSingle = checkOrderWithOffline(originTracking, apiSpan);
        } else {
            requestSingle = checkOrderRemote(originTracking, apiSpan);
        }

        // The real check races a placeholder result with retcode 989900002 emitted after
        // QUERY_TASK_TIME_OUT, and take(1) keeps whichever arrives first and cancels the other. If
        // the check takes 4 s, the placeholder wins at 3 s and the reply is discarded; if it takes
        // 1 s, the placeholder is dropped.
        checkDisposable = requestSingle
                .mergeWith(Single.just(new Result<PagingResp<PickupCheckOrderResultBean>>(null, 989900002)).delay(QUERY_TASK_TIME_OUT, TimeUnit.MILLISECONDS))
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.onButtonStateChanged(false, false);
                    // Only the first entry is used, since a single code was sent.
                    if (result.isStrictSuccess() && !result.data.getList().isEmpty()) {
                        PickupCheckOrderResultBean bean = result.data.getList().get(0);
                        //非shopee校验总数限制
                        if (bean.isNonShopee() && nonShopeeCount >= PickupConfig.getMaxBatchScanCount()) {
                            // The non-native limit is checked here as well as in
                            // isScanLimitReached; hitting it drops the scan with only a toast.
                            ToastUtils.showShortToast(PickupStringIds.click_submit_to_continue);
                        } else if (bean.isFromShopee()) {
                            // The native order is submitted right away; its apiSpan is finished by
                            // takeSingleOrder's success handler rather than below.
                            takeSingleOrder(PickupFeeOrderBean.fromCheckBean(bean), parentSpan, apiSpan);
                            return; // takeSingleOrder 内部处理 view.dismissLoading()
                        } else {
                            // The address id is updated for every non-native result, whether its
                            // check succeeded or failed.
                            lastAddressId = PickupHelper.resolveAddressId(currentTask, bean, lastAddressId);
                            if (bean.isSuccessResult()) {
                                addScannedOrder(PickupFeeOrderBean.fromCheckBean(bean));
                            } else {
                                String thirdPartyTN = "";
                                // A third-party number is kept only for point-line orders that
                                // have one; all other failures are recorded with an empty string.
                                if (bean.isPointLineOrder() && !TextUtils.isEmpty(bean.getThirdPartyTrackingNum())) {
                                    thirdPartyTN = bean.getThirdPartyTrackingNum();
                                }
                                addFailedResult(originTracking,
                                        bean.getPickedUpMillis(), bean.getScanErrorType(), thirdPartyTN,
                                        bean.getSlsTrackingNumber(), bean.getErrorDesc(), bean.isDropOff());
                            }
                        }
                    } else {
                        // The placeholder's retcode marks the timeout. That message passes
                        // ignoreRepeat true, so it does not count toward the repeat dialog, while
                        // other server errors do.
                        if (result.retcode == 989900002) {
                            // 查询超时
                            showError(originTracking, AppContextHolder.getString(PickupStringIds.network_slowly), true, true);
                        } else {
                            showError(originTracking, ApiErrorHelper.getResultMessage(result), true, false);
                        }
                    }
                    apiSpan.finish();
                    view.dismissLoading();
                }, throwable -> {
                    LegacyLogUtils.logError("realTimeCheckOrder error: " + throwable);
                    apiSpan.finish();
                    view.onButtonStateChanged(false, false);
                    showError(originTracking, ApiErrorHelper.getErrorMessage(throwable), true, true);
                    view.dismissLoading();
                });
    }

    public final Single<Result<PagingResp<PickupCheckOrderResultBean>>> checkOrderRemote(@NonNull String originTracking, io.opentracing.Span span) {
        // Sends the single code with the current task id, or an empty id without a task; when a
        // span is given, its span id goes along as the trace id.
        String taskId = currentTask == null ? "" : currentTask.getTaskId();
        PickupBatchCheckOrderParams params = new PickupBatchCheckOrderParams(Collections.singletonList(originTracking), taskId);
        String traceId = span != null ? span.context().toSpanId() : null;
        return NetworkManager.getInstance().getShortTimeoutService().batchCheckOrderStatus(traceId, params);
    }

    // 优先从离线数据中查找shopee订单，找不到再在线查询
    public final Single<Result<PagingResp<PickupCheckOrderResultBean>>> checkOrderWithOffline(@NonNull String originTracking, io.opentracing.Span span) {
        // defer postpones the cache lookups until subscription, which subscribeOn moves to the io
        // scheduler. With a task, only that task's cached detail is searched; without one, the
        // order cache is searched and the order's local task id must resolve to a cached task. A
        // hit is answered as a one-item page; every other case falls through to checkOrderRemote.
        return Single.<Result<PagingResp<PickupCheckOrderResultBean>>>defer(() -> {
            if (currentTask != null) {
                PickupOrderBean order = OfflinePickupScheduler.getInstance()
                        .getOrCreateDetailJob(currentTask.getTaskId()).getOrderByShipmentId(originTracking);
                if (order != null && order.isFromShopee()) {
                    PickupCheckOrderResultBean checkResult = PickupCheckOrderResultBean.newOfflineSuccess(order,
                            currentTask.getTaskId());
                    Result<PagingResp<PickupCheckOrderResultBean>> offlineResult =
                            new Result<>(new PagingResp<>(1, 1, 1, Collections.singletonList(checkResult)));
                    return Single.just(offlineResult);
                }
            } else {
                PickupOrderBean order = PickupOrderCacheManager.findOrderById(originTracking);
                if (order != null && order.isFromShopee()) {
                    PickupTaskBean task = PickupTaskCacheManager.querySingleTaskData(order.getLocalPickupTaskId());
                    if (task != null) {
                        PickupCheckOrderResultBean checkResult = PickupCheckOrderResultBean.newOfflineSuccess(order,
                                task.getTaskId());
                        Result<PagingResp<PickupCheckOrderResultBean>> offlineResult =
                                new Result<>(new PagingResp<>(1, 1, 1, Collections.singletonList(checkResult)));
                        return Single.just(offlineResult);
                    }
                }
            }
            return checkOrderRemote(originTracking, span);
        }).subscribeOn(Schedulers.io());
    }

    public void addPickedUpOrders(String taskId, List<BriefPickupOrderBean> pickUpOrders) {
        // An empty task id is ignored; otherwise newPickupToBean wraps all given orders into one
        // entry, which goes through addScannedOrder.
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        PickupFeeOrderBean bean = PickupFeeOrderBean.newPickupToBean(taskId, pickUpOrders);
        addScannedOrder(bean);
    }

    /** Requests still running are cancelled when the owner is destroyed. */
    public void bindLifecycle(@NonNull androidx.lifecycle.LifecycleOwner owner) {
        owner.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                cancelRequests();
            }
        });
    }

    /** Scanned orders whose pickup has been answered by the server. */
    public int getHandledCount() {
        return successResultMap.size();
    }

    /** The orders chosen on a TO's order list join the scanned ones. */
    public void onToOrdersSelected(String toNumber, List<PickupFeeOrderBean> orders) {
        // Each order goes through addScannedOrder, so ids already scanned are skipped, and the
        // success sound plays once per order unless suppressFeedback is set.
        for (PickupFeeOrderBean order : orders) {
            addScannedOrder(order);
        }
    }

    public void onTakeOrderResult(String taskId, PickupUpdateOrdersInfo info) {
        // A null info is ignored; otherwise the reply is handled as a batch, with taskId in the
        // role of the scanned code.
        if (info != null) {
            handleUpdateInfo(taskId, info, true);
        }
    }

    // 计算单个订单运费
    public void calculateOrderFee(@NonNull PickupFeeOrderBean feeOrder) {
        // 要求输入量方结果则直接跳过
        if (needsWeightInput(feeOrder)) {
            // Orders that still need a driver-entered weight skip the request. Their dimensions
            // are confirmed, the fee is set to -1 and the chargeable weight to 0, and the order
            // goes to the view as added.
            feeOrder.confirmInputDimensions();
            feeOrder.setShippingFee(-1);
            feeOrder.setChargeableWeight(0);
            view.onFeeOrderAdded(feeOrder);
            return;
        }
        DisposableUtils.dispose(feeDisposable);
        view.onButtonStateChanged(true, false);
        // The order is sent as a one-item batch. Only a successful first entry updates the order
        // and marks it checked; a failed entry shows its description as a toast, and the order is
        // not added.
        feeDisposable = NetworkManager.getInstance().getShortTimeoutService()
                .getBatchCalculateFee(new PickupBatchCalculateFeeParams(Collections.singletonList(PickupCalculateFeeRequestBean.fromFeeBean(feeOrder, false))))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            view.onButtonStateChanged(false, false);
                            if (result.isStrictSuccess() && !result.data.getList().isEmpty()) {
                                PickupCalculateFeeResultBean calculateResult = result.data.getList().get(0);
                                if (calculateResult.isSuccessResult()) {
                                    feeOrder.updateFromCalculateResult(calculateResult);
                                    feeOrder.setChecked(true); // 设置为勾选
                                    view.onFeeOrderAdded(feeOrder);
                                } else {
                                    ToastUtils.showShortToast(calculateResult.getErrorDesc());
                                }
                            } else {
                                ApiErrorHelper.reportResult(result);
                            }
                            view.dismissLoading();
                        }
                        , throwable -> {
                            LegacyLogUtils.logError("calculateOrderFee error: " + throwable);
                            view.onButtonStateChanged(false, false);
                            ApiErrorHelper.showThrowable(throwable);
                            view.dismissLoading();
                        });
    }

    // 是否需要输入量方结果
    public final boolean needsWeightInput(@NonNull PickupFeeOrderBean bean) {
        // Example: skip flag false and driver weight 0 returns true; a positive weight or a set
        // skip flag returns false.
        return !bean.isSkipWeight() && bean.getDriverInputWeight() <= 0;
    }

    public void batchCalculateFee(@NonNull ArrayList<PickupFeeOrderBean> feeOrders) {
        // Only weighable orders are sent. They are indexed by shipment id so results can be
        // matched back; a successful result whose id is not in the index still counts as success
        // but changes no order.
        List<PickupCalculateFeeRequestBean> beans = new ArrayList<>();
        Map<String, PickupFeeOrderBean> beanMap = new ArrayMap<>();
        for (PickupFeeOrderBean bean : feeOrders) {
            if (bean.supportWeigh()) {
                beans.add(PickupCalculateFeeRequestBean.fromFeeBean(bean, false));
                beanMap.put(bean.getShipmentId(), bean);
            }
        }
        if (beans.isEmpty()) { // 都不支持量方，不需要计算
            // All given orders are reported as removed, weighable or not.
            view.onFeeOrdersRemoved(feeOrders);
            return;
        }
        DisposableUtils.dispose(feeDisposable);
        view.onButtonStateChanged(true, false);
        feeDisposable = NetworkManager.getInstance().getShortTimeoutService()
                .getBatchCalculateFee(new PickupBatchCalculateFeeParams(beans))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            view.onButtonStateChanged(false, false);
                            if (result.isStrictSuccess() && !result.data.getList().isEmpty()) {
                                boolean hasSuccess = false;
                                String desc = null;
                                for (PickupCalculateFeeResultBean calculateResult : result.data.getList()) {
                                    if (calculateResult.isSuccessResult()) {
                                        PickupFeeOrderBean feeBean = beanMap.get(calculateResult.getShipmentId());
                                        if (feeBean != null) {
                                            feeBean.updateFromCalculateResult(calculateResult);
                                        }
                                        hasSuccess = true;
                                    } else {
                                        desc = calculateResult.getErrorDesc();
                                    }
                                }
                                // One successful result is enough to remove every given order from
                                // the view, including any that failed. With no success, the toast
                                // shows the description of the last failed result.
                                if (hasSuccess) {
                                    view.onFeeOrdersRemoved(feeOrders);
                                } else {
                                    ToastUtils.showShortToast(desc);
                                }
                            } else {
                                ApiErrorHelper.reportResult(result);
                            }
                            view.dismissLoading();
                        },
                        throwable -> {
                            LegacyLogUtils.logError("batchCalculateOrderFee error: " + throwable);
                            view.onButtonStateChanged(false, false);
                            ApiErrorHelper.showThrowable(throwable);
                            view.dismissLoading();
                        });
    }

    public void batchCheckOrder() {
        // Re-checks every scanned order in one request, sent with no trace id and an empty task
        // id; an empty list sends nothing.
        if (scannedOrders.isEmpty()) {
            return;
        }
        List<String> ordersToCheck = new ArrayList<>();
        for (PickupFeeOrderBean scannedOrder : scannedOrders) {
            ordersToCheck.add(scannedOrder.getShipmentId());
        }
        DisposableUtils.dispose(checkDisposable);
        view.onButtonStateChanged(true, false);

        checkDisposable = NetworkManager.getInstance().getShortTimeoutService()
                .batchCheckOrderStatus(null, new PickupBatchCheckOrderParams(ordersToCheck, ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            view.onButtonStateChanged(false, false);
                            if (result.isStrictSuccess() && !result.data.getList().isEmpty()) {
                                boolean hasNonShopee = false;
                                // This address id is resolved over the non-native results only for
                                // the log line; lastAddressId is not changed.
                                String addressId = null;
                                for (PickupCheckOrderResultBean bean : result.data.getList()) {
                                    if (!bean.isFromShopee()) {
                                        addressId = PickupHelper.resolveAddressId(currentTask, bean, addressId);
                                        hasNonShopee = true;
                                    }
                                }
                                LegacyLogUtils.logVerbose("batchCheckOrder lastAddressId: " + addressId);
                                // The non-native flag doubles as isBatch. Results with an error
                                // description become failures only when at least one non-native
                                // order is present; otherwise every matched result is treated as a
                                // success and submitted.
                                Pair<ArrayList<PickupFeeOrderBean>, ArrayList<PickupScanResultBean>> pair =
                                        splitCheckResults(ordersToCheck, result.data.getList(), hasNonShopee);
                                if (hasNonShopee) { // 有非原生运单，交给界面确认
                                    // Failures from earlier scans are appended, so the view shows
                                    // them together with the new ones.
                                    if (!failedScans.isEmpty()) {
                                        pair.second.addAll(failedScans);
                                    }
                                    view.onOrdersUpdated(pair.first, pair.second);
                                } else {
                                    // 没有非原生运单，直接提交
                                    batchTakeOrder(pair.first, Collections.emptyList());
                                }
                            } else {
                                ApiErrorHelper.reportResult(result);
                            }
                        },
                        throwable -> {
                            LegacyLogUtils.logError("batchCheckOrder error: " + throwable);
                            view.onButtonStateChanged(false, false);
                            ApiErrorHelper.showThrowable(throwable);
                        });
    }

    public void batchTakeOrder(@NonNull List<PickupFeeOrderBean> successBeans,
                               @NonNull List<PickupFeeOrderBean> failedBeans) {
        // Submits the confirmed orders and folds the reply into the running state. In weigh mode
        // only non-native and offline-result orders are sent. If none remain, the results gathered
        // so far go to PickupTaskManager and the view without a request.
        List<PickupFeeOrderBean> orderList = successBeans;
        if (scanMode == 1) {
            // 只需要提交非原生
            orderList = new ArrayList<>();
            for (PickupFeeOrderBean order : successBeans) {
                if (order.isNonShopee()) {
                    orderList.add(order);
                } else if (order.isOfflineResult()) {
                    orderList.add(order);
                }
            }
            // 没有非原生直接处理
            if (orderList.isEmpty()) {
                PickupUpdateOrdersInfo info = buildUpdateOrdersInfo();
                PickupTaskManager.getInstance().updateTaskAndOrdersWithFees(currentTask, info, failedBeans);
                view.onTaskUpdated(currentTask, info);
                return;
            }
        }
        DisposableUtils.dispose(takeDisposable);
        setSubmitting(true);
        // Reversing in place turns the newest-first scan order into oldest-first. Outside weigh
        // mode this reorders the caller's successBeans list itself.
        Collections.reverse(orderList);
        takeDisposable = updateOrders(UpdatePickupOrderParams.fromOrderList(currentTask == null ? "" :
                                currentTask.getTaskId(),
                        orderList), null)
                .flatMap(result -> {
                    // Without a current task, the first task in the reply is adopted: its detail
                    // is fetched with blockingGet before the switch to the main thread, with a
                    // fallback to cached task data in offline mode. Only a strict success replaces
                    // currentTask and abnormalOrderMap, and taskSummary is built only if absent.
                    if (currentTask == null &&
                            result.isStrictSuccess() &&
                            !result.data.getTaskSummaryList().isEmpty()) {
                        String taskId = result.data.getTaskSummaryList().get(0).getTaskId();
                        if (!TextUtils.isEmpty(taskId)) {
                            Result<PickupTaskDetailBean> taskResult = PickupTaskManager.getInstance()
                                    // 获取detail
                                    .getTaskDetail(taskId, false)
                                    // 网络错误 尝试从数据库拿数据
                                    .onErrorReturn(throwable -> {
                                        if (FeatureToggles.isPickupOfflineModeEnabled()) {
                                            PickupTaskDetailBean bean = PickupTaskCacheManager.querySingleTaskData(taskId);
                                            return new Result<>(bean);
                                        } else {
                                            return new Result<>(null, 989900003);
                                        }
                                    })
                                    .blockingGet();
                            if (taskResult.isStrictSuccess()) {
                                abnormalOrderMap = new ArrayMap<>();
                                currentTask = taskResult.data;
                                if (taskSummary == null) {
                                    taskSummary = PickupUpdateTaskSummaryBean.fromPickTask(currentTask);
                                }
                                PickupHelper.indexTaskAbnormalOrders(abnormalOrderMap, taskResult.data);
                            }
                        }
                    }
                    return Single.just(result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            setSubmitting(false);
                            if (result.isStrictSuccess()) {
                                // The merge must come first, because buildUpdateOrdersInfo reads
                                // the summaries and success map that mergeUpdateInfo has just
                                // updated; the failed list comes only from this reply.
                                mergeUpdateInfo(result.data);
                                PickupUpdateOrdersInfo info = buildUpdateOrdersInfo();
                                info.setFailedList(result.data.getFailedList());

                                // The cached task count and this task's cached detail are cleared
                                // before the tab events are posted and the manager is updated.
                                PickupTaskManager.getInstance().clearTaskCount();
                                if (currentTask != null) {
                                    // 移除缓存的TaskDetailBean
                                    PickupTaskManager.getInstance().removeTaskDetail(currentTask.getTaskId());
                                }
                                EventBus.getDefault().post(new TabUpdateEvent(101, 7));
                                EventBus.getDefault().post(new TabUpdateEvent(101, 10));
                                PickupTaskManager.getInstance().updateTaskAndOrdersWithFees(currentTask, info, failedBeans);
                                if (currentTask != null) {
                                    // The pending quantity is set from the info's task total after
                                    // PickupTaskManager has received the info and before the view
                                    // does.
                                    currentTask.setPendingQuantity(info.getTaskTotalPending());
                                }
                                view.onTaskUpdated(currentTask, info);
                                // Tracking is recorded for each success in this reply, with the
                                // detail-open flag captured at construction.
                                for (PickupUpdateOrderResultBean item : result.data.getSuccessList()) {
                                    PickupUnifyTracker.INSTANCE.trackScanPickup(item.getOrderId(), item.getPickedUpMillis(), isTaskDetailOpen);
                                }
                            } else {
                                ApiErrorHelper.reportResult(result);
                            }
                        }
                        , throwable -> {
                            LegacyLogUtils.logError("batchTakeOrder error: " + throwable);
                            setSubmitting(false);
                            ApiErrorHelper.showThrowable(throwable);
                        });
    }

    public final void setSubmitting(boolean isSubmitting) {
        // Passes true as the view's second flag, which the other request paths pass as false, then
        // informs the optional listener.
        view.onButtonStateChanged(isSubmitting, true);
        if (submitStatusListener != null) {
            submitStatusListener.onSubmitStatusChanged(isSubmitting);
        }
    }

    public final void takeSingleOrder(@NonNull PickupFeeOrderBean order, io.opentracing.Span parentSpan, io.opentracing.Span apiSpan) {
        // Submits one native order found by realTimeCheckOrder. With offline mode the take goes
        // through PickupOrderCacheManager with the current taskSummary; otherwise updateOrders
        // runs the face check and then the remote scan.
        String shipmentId = order.getShipmentId();
        DisposableUtils.dispose(takeDisposable);
        view.onButtonStateChanged(true, false);
        UpdatePickupOrderParams params = UpdatePickupOrderParams.fromOrderList(currentTask == null
                ? ""
                : currentTask.getTaskId(), Collections.singletonList(order));

        Single<Result<PickupUpdateOrdersInfo>> updateSingle = FeatureToggles.isPickupOfflineModeEnabled()
                ? PickupOrderCacheManager.takeOrderCompatWithOfflineMode(shipmentId, params, taskSummary, null)
                : updateOrders(params, apiSpan);

        takeDisposable = updateSingle.flatMap(result -> {
                    if (currentTask == null &&
                            result.isStrictSuccess() &&
                            (!result.data.getTaskSummaryList().isEmpty() ||
                                    result.data.getCurrentTaskSummary() != null)) {
                        // The task id comes from the reply's current summary when present,
                        // otherwise from the first summary in the list; the detail is fetched with
                        // blockingGet before the switch to the main thread.
                        String taskId = "";
                        if (result.data.getCurrentTaskSummary() != null) {
                            taskId = result.data.getCurrentTaskSummary().getTaskId();
                        }
                        if (TextUtils.isEmpty(taskId)) {
                            taskId = result.data.getTaskSummaryList().get(0).getTaskId();
                        }
                        if (!TextUtils.isEmpty(taskId)) {
                            String detailTaskId = taskId;
                            Result<PickupTaskDetailBean> taskResult = PickupTaskManager.getInstance()
                                    // 获取detail
                                    .getTaskDetail(taskId, false)
                                    // 网络错误 尝试从数据库拿数据
                                    .onErrorReturn(throwable -> {
                                        if (FeatureToggles.isPickupOfflineModeEnabled()) {
                                            PickupTaskDetailBean bean = PickupTaskCacheManager.querySingleTaskData(detailTaskId);
                                            return new Result<>(bean);
                                        } else {
                                            return new Result<>(null, 989900003);
                                        }
                                    })
                                    .blockingGet();
                            if (taskResult.isStrictSuccess()) {
                                abnormalOrderMap = new ArrayMap<>();
                                currentTask = taskResult.data;
                                if (taskSummary == null) {
                                    taskSummary = PickupUpdateTaskSummaryBean.fromPickTask(currentTask);
                                }
                                PickupHelper.indexTaskAbnormalOrders(abnormalOrderMap, taskResult.data);
                            }
                        }
                    }
                    return Single.just(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            if (apiSpan != null) {
                                apiSpan.finish();
                            }
                            io.opentracing.Span span = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("Handle_result").asChildOf(parentSpan).start();
                            view.onButtonStateChanged(false, false);
                            // On success the same cache clearing and events as a batch submit
                            // happen, then the reply is routed as a single code.
                            if (result.isStrictSuccess()) {
                                PickupTaskManager.getInstance().clearTaskCount();
                                if (currentTask != null) {
                                    // 移除缓存的TaskDetailBean
                                    PickupTaskManager.getInstance().removeTaskDetail(currentTask.getTaskId());
                                }
                                EventBus.getDefault().post(new TabUpdateEvent(101, 7));
                                EventBus.getDefault().post(new TabUpdateEvent(101, 10));
                                handleUpdateInfo(shipmentId, result.data, false);
                            } else {
                                // A failed reply's message counts toward the repeat dialog; a
                                // thrown error passes ignoreRepeat true and does not.
                                showError(shipmentId, ApiErrorHelper.getResultMessage(result), true, false);
                            }
                            span.finish();
                            view.setLoading(true);
                            view.dismissLoading();
                        }
                        , throwable -> {
                            view.onButtonStateChanged(false, false);
                            showError(shipmentId, ApiErrorHelper.getErrorMessage(throwable), true, true);
                            view.dismissLoading();
                        });
    }

    /**
     * Orders the results to follow scannedList, taking the first result for each id and dropping
     * ids that have none. Example: scanned [A, B, C] with results [C, A] gives [A, C]. When
     * isBatch is true, entries with an error description go to the failed list, with a third-party
     * number only for point-line orders; otherwise every entry becomes a fee order.
     */
    @NonNull
    public final Pair<ArrayList<PickupFeeOrderBean>, ArrayList<PickupScanResultBean>> splitCheckResults(List<String> scannedList,
                                                                                                   @NonNull List<PickupCheckOrderResultBean> checkResults, boolean isBatch) {
        List<PickupCheckOrderResultBean> infoList = new ArrayList<>();
        for (String origin : scannedList) {
            for (PickupCheckOrderResultBean result : checkResults) {
                if (TextUtils.equals(origin, result.getShipmentId())) {
                    infoList.add(result);
                    break;
                }
            }
        }
        ArrayList<PickupFeeOrderBean> successList = new ArrayList<>();
        ArrayList<PickupScanResultBean> failedList = new ArrayList<>();
        for (PickupCheckOrderResultBean checkOrder : infoList) {
            if (isBatch && !TextUtils.isEmpty(checkOrder.getErrorDesc())) {
                String thirdPartyTrackingNo = "";
                if (checkOrder.isPointLineOrder() && !TextUtils.isEmpty(checkOrder.getThirdPartyTrackingNum())) {
                    thirdPartyTrackingNo = checkOrder.getThirdPartyTrackingNum();
                }
                String originTracking = checkOrder.getShipmentId();
                failedList.add(PickupScanResultBean.newFailed(originTracking, thirdPartyTrackingNo,
                        checkOrder.getSlsTrackingNumber(), checkOrder.getErrorDesc()));
            } else {
                PickupFeeOrderBean bean = PickupFeeOrderBean.fromCheckBean(checkOrder);
                successList.add(bean);
            }
        }
        return Pair.create(successList, failedList);
    }

    public final void addFailedResult(String originTracking, long timeMillis, int type, String thirdPartyTrackingNo, String slsTrackingNo, String failReason, boolean isDropOff) {
        // When both a pickup time and a nonzero type are present, the given reason is replaced by
        // a formatted message. Type 1 uses the other-session text and any other type the
        // other-operator text, each filled with the code and the time as yyyy-MM-dd HH:mm:ss; a
        // zero time or type keeps failReason as given.
        if (timeMillis > 0 && type != 0) {
            String formatTime = FormatUtils.formatDate(timeMillis, "yyyy-MM-dd HH:mm:ss");
            if (type == 1) {
                failReason = String.format(AppContextHolder.getString(PickupStringIds.pickup_scan_by_other_session), originTracking, formatTime);
            } else {
                failReason = String.format(AppContextHolder.getString(PickupStringIds.pickup_scan_by_others), originTracking, formatTime);
            }
        }
        PickupScanResultBean scanResult = PickupScanResultBean.newFailed(originTracking,
                thirdPartyTrackingNo, slsTrackingNo, failReason, timeMillis, isDropOff);
        scanResult.setScanErrorType(type);

        addFailedScan(scanResult);
    }

    public final void addFailedScan(@NonNull PickupScanResultBean resultBean) {
        // A code that already failed is not added again, but its feedback still plays, so repeats
        // count toward the repeat dialog; a positive scan error type selects the do-not-pickup
        // sound.
        String key = resultBean.getShipmentId();
        if (!failedScanMap.containsKey(key)) {
            failedScanMap.put(key, resultBean);
            failedScans.addFirst(resultBean);
            view.onScanItem(getDisplayCount(), resultBean);
        }
        showScanResult(key, resultBean.getFailReason(), true, false, resultBean.getScanErrorType() > 0);
    }

    public final void addScannedOrder(@NonNull PickupFeeOrderBean feeOrder) {
        String curTaskId = currentTask == null ? "" : currentTask.getTaskId();
        // A duplicate shipment id changes nothing in the lists or counters, but the success sound
        // still plays below.
        if (!scannedOrderMap.containsKey(feeOrder.getShipmentId())) {
            scannedOrderMap.put(feeOrder.getShipmentId(), feeOrder);
            scannedOrders.addFirst(feeOrder);
            // A Spto entry adds its whole order count: an entry holding 4 orders raises
            // scannedOrderCount by 4, and any other entry raises it by 1.
            if (StringCheckUtil.isSptoNumber(feeOrder.getShipmentId())) {
                scannedOrderCount += feeOrder.getOrderCount();
            } else {
                scannedOrderCount++;
            }

            // A non-native order is attributed to the current task only when the current id is
            // non-empty and equal to the order's task id. Any other task id gets a counter in
            // otherTaskNonShopeeCounts, which getTotalPendingCount subtracts from that task's
            // pending figure.
            if (feeOrder.isNonShopee()) {
                nonShopeeCount++;
                if (!TextUtils.isEmpty(curTaskId) && Objects.equals(curTaskId, feeOrder.getPickupTaskId())) {
                    currentTaskNonShopeeCount++;
                } else {
                    String taskId = feeOrder.getPickupTaskId();
                    Integer count = otherTaskNonShopeeCounts.get(taskId);
                    if (count == null) {
                        otherTaskNonShopeeCounts.put(taskId, 1);
                    } else {
                        otherTaskNonShopeeCounts.put(taskId, count + 1);
                    }
                }
            }

            // The view gets the new count before a weighable order is opened for weighing in weigh
            // mode.
            view.onFeeOrderChanged(getDisplayCount(), feeOrder);
            if (feeOrder.supportWeigh() && isWeighMode()) {
                view.onFeeOrderSelected(feeOrder);
            }
        }

        if (!suppressFeedback) {
            SoundPlayer.playScanSuccess();
        }
    }

    // 合并更新结果
    public final void mergeUpdateInfo(@NonNull PickupUpdateOrdersInfo resultInfo) {
        // The current-task summary is appended to the reply's own summary list, which changes the
        // object passed in, so the loop below treats it like any other summary.
        if (resultInfo.getCurrentTaskSummary() != null) {
            resultInfo.getTaskSummaryList().add(resultInfo.getCurrentTaskSummary());
        }

        for (PickupUpdateTaskSummaryBean taskSummaryBean : resultInfo.getTaskSummaryList()) {
            // A summary for the current task updates taskSummary, or becomes it when absent, and
            // is then copied into currentTask along with its pending quantity. Any other summary
            // is merged into, or added to, otherTaskSummaryMap by task id.
            if (currentTask != null && TextUtils.equals(taskSummaryBean.getTaskId(), currentTask.getTaskId())) {
                if (taskSummary == null) {
                    taskSummary = taskSummaryBean;
                } else {
                    taskSummary.updatePickupSummary(taskSummaryBean);
                }
                currentTask.setPendingQuantity(taskSummaryBean.getPendingQuantity());
                taskSummary.updateToPickupTask(currentTask);
            } else {
                PickupUpdateTaskSummaryBean summaryBean = otherTaskSummaryMap.get(taskSummaryBean.getTaskId());
                if (summaryBean != null) {
                    summaryBean.updatePickupSummary(taskSummaryBean);
                } else {
                    otherTaskSummaryMap.put(taskSummaryBean.getTaskId(), taskSummaryBean);
                }
            }
        }

        // A later result for the same order id replaces the earlier one.
        for (PickupUpdateOrderResultBean orderResultBean : resultInfo.getSuccessList()) {
            successResultMap.put(orderResultBean.getOrderId(), orderResultBean);
        }
    }

    public final PickupUpdateOrdersInfo buildUpdateOrdersInfo() {
        // Reports every success gathered in this session, not just the latest reply, with null in
        // the two other list slots.
        return new PickupUpdateOrdersInfo(new ArrayList<>(successResultMap.values()),
                null, taskSummary, new ArrayList<>(otherTaskSummaryMap.values()), null);
    }

    public final void handleUpdateInfo(String trackingNo, @NonNull PickupUpdateOrdersInfo updateInfo, boolean isBatch) {
        // A batch reply that arrives while no task is set triggers an asynchronous task fetch.
        // doFinally calls handleUpdateResult after the fetch succeeds or fails, so the reply is
        // applied either way, and on success only once the adopted task is in place. All other
        // replies are applied at once.
        if (isBatch && currentTask == null &&
                (!updateInfo.getTaskSummaryList().isEmpty() ||
                        updateInfo.getCurrentTaskSummary() != null)) {
            String taskId = "";
            if (updateInfo.getCurrentTaskSummary() != null) {
                taskId = updateInfo.getCurrentTaskSummary().getTaskId();
            }
            if (TextUtils.isEmpty(taskId)) {
                taskId = updateInfo.getTaskSummaryList().get(0).getTaskId();
            }
            if (!TextUtils.isEmpty(taskId)) {
                String detailTaskId = taskId;
                PickupTaskManager.getInstance().getTaskDetail(taskId, false)
                        // 网络错误 尝试从数据库拿数据
                        .onErrorReturn(throwable -> {
                            if (FeatureToggles.isPickupOfflineModeEnabled()) {
                                PickupTaskDetailBean bean = PickupTaskCacheManager.querySingleTaskData(detailTaskId);
                                return new Result<>(bean);
                            } else {
                                return new Result<>(null, 989900003);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> handleUpdateResult(trackingNo, updateInfo, true))
                        .subscribe(result -> {
                            if (result.isStrictSuccess()) {
                                abnormalOrderMap = new ArrayMap<>();
                                currentTask = result.data;
                                if (taskSummary == null) {
                                    taskSummary = PickupUpdateTaskSummaryBean.fromPickTask(currentTask);
                                }
                                PickupHelper.indexTaskAbnormalOrders(abnormalOrderMap, result.data);
                            }
                        });
            }
        } else {
            handleUpdateResult(trackingNo, updateInfo, isBatch);
        }
    }

    public final void handleUpdateResult(String originTracking,
                                    @NonNull PickupUpdateOrdersInfo updateInfo, boolean isBatch) {
        // Merging first means the summaries are current before entries are added and counts are
        // redrawn.
        mergeUpdateInfo(updateInfo);

        // A batch reply becomes at most one success entry and one failure entry, both keyed by
        // originTracking. The label flag and awb message come from the first success; the failure
        // reason and pickup time come from the first failed item.
        if (isBatch) {
            List<BriefPickupOrderBean> successOrders = PickupHelper.toBriefPickupOrders(updateInfo.getSuccessList());
            if (successOrders != null) {
                addScannedOrder(PickupFeeOrderBean.newPickupToBean(originTracking, successOrders, updateInfo.getSuccessList().size() > 0 && updateInfo.getSuccessList().get(0).isLabelShow(), updateInfo.getSuccessList().size() > 0 ? updateInfo.getSuccessList().get(0).getAwbMessage() : ""));
            }
            List<BriefPickupOrderBean> failedOrders = PickupHelper.toBriefPickupOrders(updateInfo.getFailedList());
            if (failedOrders != null) {
                addFailedScan(PickupScanResultBean.newFailedTo(originTracking,
                        StringCheckUtil.isCollectionEmpty(updateInfo.getFailedList()) ? "" : updateInfo.getFailedList().get(0).getDesc(),
                        updateInfo.getFailedList().get(0).getPickedUpMillis(),
                        failedOrders));
            }
        } else {
            // A single reply is matched to the scanned code in the success list, then in the
            // failed list; a code found in neither adds nothing.
            PickupUpdateOrderResultBean successResult = PickupHelper.findUpdateResultByCode(originTracking, updateInfo.getSuccessList());
            if (successResult != null) {
                addUpdatedOrder(successResult);
                PickupUnifyTracker.INSTANCE.trackScanPickup(originTracking, successResult.getPickedUpMillis(), isTaskDetailOpen);
            } else {
                PickupUpdateOrderResultBean failedResult = PickupHelper.findUpdateResultByCode(originTracking, updateInfo.getFailedList());
                if (failedResult != null) {
                    // Time and error type come from the first failed item, while the description
                    // comes from the matched one; the reason is reformatted as in addFailedResult,
                    // here only for a positive type.
                    long pickedUpMillis = updateInfo.getFailedList().get(0).getPickedUpMillis();
                    int scanErrorType = updateInfo.getFailedList().get(0).getScanErrorType();
                    String failReason = failedResult.getDesc();
                    if (pickedUpMillis > 0 && scanErrorType > 0) {
                        String formatTime = FormatUtils.formatDate(pickedUpMillis,
                                "yyyy-MM-dd HH:mm:ss");
                        if (scanErrorType == 1) {
                            failReason = String.format(AppContextHolder.getString(PickupStringIds.pickup_scan_by_other_session),
                                    originTracking, formatTime);
                        } else {
                            failReason = String.format(AppContextHolder.getString(PickupStringIds.pickup_scan_by_others),
                                    originTracking, formatTime);
                        }
                    }
                    PickupScanResultBean scanResultBean = PickupScanResultBean.newFailed(failedResult.getOrderId(),
                            failedResult.getThirdPartyTNCompat(), failReason, pickedUpMillis,
                            failedResult.isDropOff());
                    scanResultBean.setScanErrorType(scanErrorType);
                    addFailedScan(scanResultBean);
                }
            }
        }
    }

    public final void addUpdatedOrder(PickupUpdateOrderResultBean orderResult) {
        // For offline results the summary's offline counters are raised: origin status 11 raises
        // the on-hold count, and any other status raises the pending count. Without a summary
        // nothing is counted.
        if (orderResult.isOfflineResult() && taskSummary != null) {
            if (orderResult.getOfflineOriginStatus() == 11) {
                taskSummary.increaseOfflinePickedUpOnholdCount();
            } else {
                taskSummary.increaseOfflinePickedUpPendingCount();
            }
        }
        PickupFeeOrderBean feeOrder = new PickupFeeOrderBean(orderResult.getOrderId(),
                orderResult.getThirdPartyTNCompat(), orderResult.getSlsTrackingNumber(),
                orderResult.isDropOff(), orderResult.getPickedUpMillis(),
                orderResult.isOfflineResult(),
                orderResult.isLabelShow(), orderResult.getAwbMessage());
        addScannedOrder(feeOrder);
    }

    public final boolean isWeighMode() {
        return scanMode == 1;
    }

    public final boolean isScanLimitReached() {
        // Weigh mode limits offline-result and non-native orders together, so native orders taken
        // online do not count; the other mode limits all scanned orders. Example with a maximum of
        // 50: 10 offline plus 40 non-native reaches it in weigh mode.
        int maxCount = PickupConfig.getMaxBatchScanCount();
        return isWeighMode() && (getOfflineOrders().size() + nonShopeeCount >= maxCount)
                || !isWeighMode() && scannedOrderCount >= maxCount;
    }

    public final Single<Result<PickupUpdateOrdersInfo>> submitMixScanOrders(@NonNull UpdatePickupOrderParams updateParams, io.opentracing.Span parentSpan) {
        // Sends the orders on the long-timeout service, with the span id as trace id, and converts
        // the reply to PickupUpdateOrdersInfo. The tracker event started here is finished only on
        // a successful reply, with the submitted success total, and that reply is also passed to
        // OfflineSyncManager. A failed reply keeps its retcode and message with no data.
        String traceId = parentSpan != null ? parentSpan.context().toSpanId() : null;
        // 混合扫描埋点
        BizTracker.startEventWithType("fm_np_take_order2", String.valueOf(updateParams.getOrderCount()));
        return NetworkManager.getInstance()
                .getLongTimeoutService()
                .scanAwbs(traceId, MixOrderScanParams.from(updateParams))
                // 作为单号混合扫描场景的数据层处理
                .map(result -> {
                    if (result.isStrictSuccess()) {
                        BizTracker.finishEvent("fm_np_take_order2",
                                true,
                                null, null,
                                1, result.data.getSubmitTotalSuccess());
                        OfflineSyncManager.handleOrderScanResultDefault(new OfflinePickupUpdateOrdersInfo(result.data), null);
                        return new Result<>(new PickupUpdateOrdersInfo(result.data));

                    } else {
                        return new Result<PickupUpdateOrdersInfo>(null, result.retcode, result.message);
                    }
                });

    }

    public final Single<Result<PickupUpdateOrdersInfo>> updateOrders(@NonNull UpdatePickupOrderParams updateParams, io.opentracing.Span parentSpan) {
        // 今天未做过FM人脸检查时，先检查是否需要人脸认证
        if (AppEnvironment.isVariantA2() && !PickupHelper.isFmCheckedToday()) {
            Logger2.info(TAG, "facialVerificationFMRoutineCheck start.");
            Object param = new Object();
            // The submission sits inside the face check's flatMap, so onErrorResumeNext also
            // catches errors from submitMixScanOrders. Those are passed on, not submitted again.
            final boolean[] submitStarted = {false};
            return NetworkManager.getInstance().getLongTimeoutService().checkFacialVerification(param)
                    .flatMap(result -> {
                        if (result.isStrictSuccess() &&
                                result.data.shouldTriggerVerification()) {
                            Logger2.info(TAG, "facialVerificationFMRoutineCheck need verification.");
                            return Single.error(new NotVerifyFaceException());
                        } else {
                            submitStarted[0] = true;
                            return submitMixScanOrders(updateParams, parentSpan);
                        }
                    }).onErrorResumeNext(throwable -> {
                        if (throwable instanceof NotVerifyFaceException) {
                            ARouter.getInstance()
                                    .build("/facialVerify/FacialVerificationNotifyDialogActivity")
                                    .withInt("key_facial_verification_scene", 3)
                                    .withString("key_facial_verification_task_id", updateParams.getPickupTaskId())
                                    .navigation();
                            // Callers receive this retcode 1 result like any other reply without
                            // data, so no order is taken.
                            return Single.just(new Result<>(null, 1));
                        } else if (submitStarted[0]) {
                            return Single.error(throwable);
                        } else {
                            return submitMixScanOrders(updateParams, parentSpan);
                        }
                    });
        } else {
            Logger2.info(TAG, "FM already checked today.");
            return submitMixScanOrders(updateParams, parentSpan);
        }
    }
}

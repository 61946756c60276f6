/*
 * Processes each scanned code for a pickup scan screen. A code is filtered for repeat reads,
 * optionally delayed, checked against the scan limit and the code patterns, and looked up in the
 * task's indexed orders. It then becomes a local success, a failure shown to the user, or a
 * take-order request sent to the server. Results are kept in keyed maps for repeat lookups and in
 * ordered lists for display, and additions are pushed to the attached ScanListView. Server replies
 * fold per-task summaries into taskSummary for the current task and taskSummaryMap for others.
 * When no task is set yet, the first task named in a reply is fetched and adopted.
 */
package com.dalveren.spx.pickup.contract.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.manager.LifecycleManager2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.helper.PickupUnifyTracker;
import com.dalveren.spx.base.network.NotVerifyFaceException;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.utils.FormatUtils;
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
import com.dalveren.spx.pickup.contract.ScanListView;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.constant.PickupConfig;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.offline.OfflineSyncManager;
import com.dalveren.spx.pickup.offline.store.PickupOrderCacheManager;
import com.dalveren.spx.pickup.offline.store.PickupTaskCacheManager;
import com.dalveren.spx.pickup.ui.activity.PickupTaskDetailActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskLoadingActivity;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupPendingTasksActivity;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupSubmitResultActivity;
import com.dalveren.spx.pickup.utils.PickupHelper;

import io.opentracing.Span;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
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
import org.reactivestreams.Publisher;

public class PickupScanPresenter2 {
    /**
     * Redirect hook read by the PatchProxy.proxy guard at the top of most methods and lambdas
     * here. When the returned PatchProxyResult reports isSupported, the method returns the proxy's
     * result, or simply returns, and skips its own body. Each guard passes its own integer along
     * with its arguments and types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Orders counted as successfully scanned in this session. A plain scan adds one, and a scan
     * that maps to several brief orders adds that list's size. Only changeTask resets it to zero.
     */
    public int scanCount;
    /**
     * Handles for the delayed scan, the task detail query and the take-order request. Each is
     * disposed before it is replaced, so at most one of each kind is pending, and
     * releaseDisposables disposes all three.
     */
    public Disposable scanDisposable, taskDisposable, takeOrderDisposable;
    /**
     * Listeners given the total pending quantity and scanCount after each new success and after
     * changeTask. They are appended without a duplicate check, so a listener added twice is called
     * twice.
     */
    public List<OnScanCountChangedListener> scanCountListeners = new ArrayList<>();
    /**
     * Successes keyed by the scanned code, used by checkAndHandleResult to spot a repeat of an
     * accepted code and by addSuccessScan to add each code once.
     */
    public final Map<String, PickupScanResultBean> scannedResults = new ArrayMap<>();
    /**
     * Failures keyed by the scanned code (or by the order id a reply names), so a repeat failure
     * reuses the stored result instead of adding a second entry.
     */
    public final Map<String, PickupScanResultBean> failedResults = new ArrayMap<>();
    /**
     * The same successes as scannedResults in display order, newest first because entries are
     * added with addFirst. The view and getSuccessResults receive this live list.
     */
    public final LinkedList<PickupScanResultBean> successResults = new LinkedList<>();
    /**
     * Failures in display order, oldest first because entries are appended; handed to the view
     * together with successResults.
     */
    public final LinkedList<PickupScanResultBean> failedResultList = new LinkedList<>();
    /**
     * Summaries of tasks other than the current one, keyed by task id. They are filled by
     * mergeTaskSummaries, counted in batch mode by getPendingCountAcrossTasks, and returned by
     * getTaskSummaries and buildUpdateOrdersInfo.
     */
    public final Map<String, PickupUpdateTaskSummaryBean> taskSummaryMap = new ArrayMap<>();
    /**
     * Orders of the current task indexed by PickupHelper.indexTaskAbnormalOrders and keyed by
     * code. Null means not loaded yet, which makes checkScanResult load the task before checking;
     * changeTask sets it back to null.
     */
    public Map<String, PickupOrderBean> abnormalOrderMap = null;
    public ScanListView view;
    @Nullable
    public PickupUpdateTaskSummaryBean taskSummary;
    @Nullable
    public PickupTaskBean pickupTask;

    /**
     * Chooses the message texts (pickup order versus tracking number) and the error path in
     * dispatchScanError, including the consecutive failure counter.
     */
    public final boolean isPickupOrderMode;

    /**
     * A value of 1 means batch mode (see isBatchMode). In batch mode a valid new code is sent to
     * the server at once by takeOrder; otherwise it is only added locally.
     */
    public final int scanType;
    /**
     * Whether PickupTaskDetailActivity was in the activity stack when this presenter was built. It
     * is not refreshed later and is only passed to the scan tracker.
     */
    public boolean isDetailActivityOpen;

    /**
     * Last code that failed through the non-channel pickup-order error path, used with
     * sameScanCount to count consecutive failures on one code.
     */
    public String lastScanCode;
    /**
     * Consecutive failures on lastScanCode. The fifth switches the display to showError and resets
     * it to zero.
     */
    public int sameScanCount = 0;
    /**
     * Whether the current scan was typed by hand. It is set by handleScanString and decides
     * between the scan error dialog (camera scans) and an inline message.
     */
    public boolean isManualScan;
    /**
     * When true, addSuccessScan skips the success sound. It defaults to false and nothing in this
     * class sets it.
     */
    public boolean isSilent = false;
    /**
     * Per-code scan times handed to PickupTaskHelper.isDuplicateScan to filter repeated reads of
     * one label; changeTask clears it.
     */
    public final Map<String, Long> scanTimeMap = new ArrayMap<>();

    /**
     * Stores the task, scan type and mode. With a task, its summary is derived at once; without
     * one, taskSummary stays null until a reply or a fetched task fills it.
     */
    public PickupScanPresenter2(
            @Nullable PickupTaskBean pickupTask,
            int scanType,
            boolean isPickupOrderMode
    ) {
        this.pickupTask = pickupTask;
        this.scanType = scanType;
        this.isPickupOrderMode = isPickupOrderMode;
        if (pickupTask != null) {
            taskSummary = PickupUpdateTaskSummaryBean.fromPickTask(pickupTask);
        }
        isDetailActivityOpen = LifecycleManager2.getInstance().isActivityInStack(PickupTaskDetailActivity.class);
    }

    /**
     * Collects each result's shipment id in list order, keeping duplicates; an empty list gives an
     * empty list. tryBatchTakeOrder uses it to hand the non-batch successes to
     * PickupTaskLoadingActivity.
     */
    @NonNull
    public static ArrayList<String> extractShipmentIds(@NonNull List<PickupScanResultBean> scanResults) {
        // The guard passes null in place of this because the method is static; a supported
        // redirect returns its own list.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{scanResults}, null, changeQuickRedirect, true, 22098, new Class[]{List.class},


                ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList<String>) proxyResult.result;
        }

        ArrayList<String> shipmentIds = new ArrayList<>();
        for (PickupScanResultBean scanResult : scanResults) {
            shipmentIds.add(scanResult.getShipmentId());
        }
        return shipmentIds;
    }

    /**
     * Folds server summaries into local state. The reply's current task summary is first appended
     * to the reply's own summary list, so that list is changed in place. A summary whose task id
     * equals the current task's becomes taskSummary or is merged into it, and is then copied onto
     * pickupTask. Any other summary is merged into the taskSummaryMap entry for its id, or stored
     * there if none exists. With no current task, every summary goes to the map. Example:
     * summaries for T1 (current) and T2 update taskSummary and the T2 entry respectively.
     */
    public final void mergeTaskSummaries(@NonNull PickupUpdateOrdersInfo updateOrdersInfo) {
        if (PatchProxy.proxy(new Object[]{updateOrdersInfo}, this, changeQuickRedirect, false, 22093, new Class[]{PickupUpdateOrdersInfo.class},
                void.class).isSupported) {
            return;
        }

        if (updateOrdersInfo.getCurrentTaskSummary() != null) {
            updateOrdersInfo.getTaskSummaryList().add(updateOrdersInfo.getCurrentTaskSummary());
        }

        for (PickupUpdateTaskSummaryBean newSummary : updateOrdersInfo.getTaskSummaryList()) {
            if (pickupTask != null && TextUtils.equals(newSummary.getTaskId(), pickupTask.getTaskId())) {
                if (taskSummary == null) {
                    taskSummary = newSummary;
                } else {
                    taskSummary.updatePickupSummary(newSummary);
                }
                taskSummary.updateToPickupTask(pickupTask);
            } else {
                // A later summary for a known id is merged into the stored object rather than
                // replacing it, so the map keeps one object per task id.
                PickupUpdateTaskSummaryBean cachedSummary = taskSummaryMap.get(newSummary.getTaskId());
                if (cachedSummary != null) {
                    cachedSummary.updatePickupSummary(newSummary);
                } else {
                    taskSummaryMap.put(newSummary.getTaskId(), newSummary);
                }
            }
        }
    }

    /**
     * Sends one scanned code to the server as a take-order request for the current task, using an
     * empty task id when there is none. The reply becomes a success or failure entry. A new call
     * disposes the previous request, so a reply still pending from an earlier call is dropped.
     * With the offline toggle on, the request goes through PickupOrderCacheManager; otherwise it
     * goes through takeOrderWithFacialCheck and races a 3 second timer. The work subscribes on the
     * io scheduler and results are handled on the main thread.
     */
    public final void takeOrder(final String orderId, final Span mainSpan) {
        if (PatchProxy.proxy(new Object[]{orderId, mainSpan}, this, changeQuickRedirect, false, 22087, new Class[]{String.class, Span.class},
                void.class).isSupported) {
            return;
        }

        LegacyLogUtils.logWarn("PickupScanPresenter", " enter pickupTakeOrder orderId = " + orderId);
        // 取消进行中的提交请求
        DisposableUtils.dispose(takeOrderDisposable);

        // Loading is cleared in doFinally, which runs after success, error or disposal.
        view.setLoading(true);
        final UpdatePickupOrderParams updateParams = UpdatePickupOrderParams.newTakeOrderParams(taskSummary == null ? "" :
                        taskSummary.getTaskId(),
                Collections.singletonList(orderId));

        // Child span of the caller's span covering the request; it is finished when the stream
        // completes.
        Span span = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("API").asChildOf(mainSpan).start();
        // 3 秒内无响应时先返回网络慢的结果
        takeOrderDisposable = (FeatureToggles.isPickupOfflineModeEnabled() ?
                PickupOrderCacheManager.takeOrderCompatWithOfflineMode(orderId, updateParams, taskSummary, span).toFlowable() :
                takeOrderWithFacialCheck(updateParams, span)
                        .mergeWith(Single.just(new Result<PickupUpdateOrdersInfo>(null, 989900002)).delay(3000, TimeUnit.MILLISECONDS))
                        .take(1)
        )

                .flatMap(updateOrdersInfoResult -> {
                    PatchProxyResult flatMapProxy = PatchProxy.proxy(new Object[]{updateOrdersInfoResult}, this, changeQuickRedirect, false, 22115, new Class[]{Result.class},
                            Publisher.class);
                    if (flatMapProxy.isSupported) {
                        return (Publisher<Result<PickupUpdateOrdersInfo>>) flatMapProxy.result;
                    }

                    // With no task set yet, a strict success that names at least one task adopts
                    // that task before the reply is handled; any other reply passes through
                    // unchanged.
                    if (pickupTask == null) {
                        Logger2.debug("PickupScanPresenter", "current task is null , query first task");
                        if (updateOrdersInfoResult.isStrictSuccess() && (!updateOrdersInfoResult.data.getTaskSummaryList().isEmpty() || updateOrdersInfoResult.data.getCurrentTaskSummary() != null)) {
                            String taskId = "";
                            // The current task summary's id is preferred. When it is absent or
                            // empty, the first listed summary's id is used, which the check above
                            // guarantees exists if the current summary is absent.
                            if (updateOrdersInfoResult.data.getCurrentTaskSummary() != null) {
                                taskId = updateOrdersInfoResult.data.getCurrentTaskSummary().getTaskId();
                            }

                            if (TextUtils.isEmpty(taskId)) {
                                taskId = updateOrdersInfoResult.data.getTaskSummaryList().get(0).getTaskId();
                            }
                            Logger2.debug("PickupScanPresenter", "current task  , query first task id " + taskId);
                            final String finalTaskId = taskId;
                            // A failed detail load is turned into a result, so the take-order
                            // reply is still delivered. With the offline toggle on, the cached
                            // task data is used; otherwise a failure result with retcode 989900003
                            // is returned.
                            return PickupTaskManager.getInstance().getTaskDetail(taskId, false).onErrorReturn(e -> {
                                PatchProxyResult errorProxy = PatchProxy.proxy(new Object[]{finalTaskId, e}, null, changeQuickRedirect, true, 22117, new Class[]{String.class, Throwable.class},
                                        Result.class);
                                if (errorProxy.isSupported) {
                                    return (Result) errorProxy.result;
                                }

                                if (FeatureToggles.isPickupOfflineModeEnabled()) {
                                    PickupTaskDetailBean result = PickupTaskCacheManager.querySingleTaskData(finalTaskId);
                                    return new Result<>(result);
                                }

                                return new Result<>(null, 989900003);
                            }).map((Object resultObj) -> {
                                @SuppressWarnings("unchecked") Result<PickupTaskDetailBean> result = (Result<PickupTaskDetailBean>) resultObj;
                                PatchProxyResult mapProxy = PatchProxy.proxy(new Object[]{updateOrdersInfoResult, result}, this, changeQuickRedirect, false, 22116, new Class[]{Result.class, Result.class},
                                        Result.class);
                                if (mapProxy.isSupported) {
                                    return (Result<PickupUpdateOrdersInfo>) mapProxy.result;
                                }

                                // Only a strict success adopts the fetched task: a fresh
                                // abnormalOrderMap is indexed from it and taskSummary is derived
                                // from it if still null. The original take-order reply is returned
                                // in every case.
                                if (result != null && result.isStrictSuccess()) {
                                    abnormalOrderMap = new ArrayMap<>();
                                    pickupTask = result.data;
                                    if (taskSummary == null) {
                                        taskSummary = PickupUpdateTaskSummaryBean.fromPickTask(result.data);
                                    }
                                    PickupHelper.indexTaskAbnormalOrders(abnormalOrderMap, result.data);
                                }
                                return updateOrdersInfoResult;
                            }).toFlowable();
                        }
                    }
                    return Flowable.just(updateOrdersInfoResult);
                })
                .doOnComplete(span::finish)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22114, new Class[0],
                            void.class).isSupported) {
                        return;
                    }

                    // Because this also runs on disposal, a newer takeOrder that disposes this
                    // request still clears the loading state.
                    view.setLoading(false);
                    view.dismissLoading();
                })
                .subscribe(
                        (Object updateOrdersInfoResultObj) -> {
                            @SuppressWarnings("unchecked") Result<PickupUpdateOrdersInfo> updateOrdersInfoResult = (Result<PickupUpdateOrdersInfo>) updateOrdersInfoResultObj;
                            if (PatchProxy.proxy(new Object[]{mainSpan, orderId, updateOrdersInfoResult}, this, changeQuickRedirect, false, 22113, new Class[]{Span.class, String.class, Result.class},
                                    void.class).isSupported) {
                                return;
                            }

                            Span handlerSpan = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("Handle_result").asChildOf(mainSpan).start();
                            LegacyLogUtils.logWarn("PickupScanPresenter", " pickupTakeOrder result = " + updateOrdersInfoResult);
                            // On a strict success, the cached task count and this task's cached
                            // detail are dropped, two tab update events are posted, and the reply
                            // is applied as a single-code result through handleTakeOrderInfo.
                            if (updateOrdersInfoResult.isStrictSuccess()) {
                                // 清空任务缓存
                                PickupTaskManager.getInstance().clearTaskCount();
                                if (pickupTask != null) {
                                    PickupTaskManager.getInstance().removeTaskDetail(pickupTask.getTaskId());
                                }
                                EventBus.getDefault().post(new TabUpdateEvent(101, 7));
                                EventBus.getDefault().post(new TabUpdateEvent(101, 10));
                                handleTakeOrderInfo(orderId, updateOrdersInfoResult.data, false);
                            } else {
                                // Retcode 989900002 is the timer result created above, so it shows
                                // the slow network text rather than a server message.
                                if (updateOrdersInfoResult.retcode == 989900002) {
                                    showScanError(orderId, AppContextHolder.getString(PickupStringIds.network_slowly), true, false);
                                } else {
                                    showScanError(orderId, ApiErrorHelper.getResultMessage(updateOrdersInfoResult), true, false);
                                }
                            }
                            handlerSpan.finish();
                            // The submit button is re-enabled after a success or failure reply has
                            // been handled.
                            view.setButtonEnabled(true);
                        }, (Object throwableObj) -> {
                            Throwable throwable = (Throwable) throwableObj;
                            if(PatchProxy.proxy(new Object[]{orderId, throwable}, this, changeQuickRedirect, false, 22112, new Class[]{String.class, Throwable.class},
                                    void.class).isSupported) {
                                return;
                            }
                            LegacyLogUtils.logWarn("PickupScanPresenter", " pickupTakeOrder throwable = " + throwable);
                            // A thrown error is shown with isOther set. In pickup order mode this
                            // channel flag sends it straight to showMessage, bypassing the
                            // consecutive failure counter.
                            showScanError(orderId, ApiErrorHelper.getErrorMessage(throwable), true, true);
                        }
                );
    }

    /**
     * Applies a take-order reply to the result lists after merging its task summaries. In batch
     * form, the whole success list becomes one success entry and the whole failed list one failure
     * entry, both keyed by the scanned code and described by their first element's time, flags and
     * message. In single form, the code is looked up in the success list first and then in the
     * failed list; a code found in neither adds nothing.
     */
    public final void updateHandleResult(
            String orderId,
            PickupUpdateOrdersInfo updateOrdersInfo,
            boolean isBatchScan
    ) {
        if (PatchProxy.proxy(new Object[]{orderId, updateOrdersInfo, new Byte(isBatchScan ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22091, new Class[]{String.class, PickupUpdateOrdersInfo.class, boolean.class},
                void.class).isSupported) {
            return;
        }

        mergeTaskSummaries(updateOrdersInfo);
        if (isBatchScan) {
            // A null from toBriefPickupOrders skips the success entry; the failed list below is
            // handled the same way independently.
            List<BriefPickupOrderBean> briefSuccessList = PickupHelper.toBriefPickupOrders(updateOrdersInfo.getSuccessList());
            if (briefSuccessList != null)
                addSuccessScan(orderId, "", "", false, briefSuccessList, updateOrdersInfo.getSuccessList().get(0).getPickedUpMillis(), false, updateOrdersInfo.getSuccessList().get(0).isLabelShow(), updateOrdersInfo.getSuccessList().get(0).getAwbMessage());

            List<BriefPickupOrderBean> briefFailList = PickupHelper.toBriefPickupOrders(updateOrdersInfo.getFailedList());
            if (briefFailList != null)
                addFailedScan(orderId,
                        updateOrdersInfo.getFailedList().get(0).getPickedUpMillis(),
                        updateOrdersInfo.getFailedList().get(0).getScanErrorType(),
                        "",
                        "",
                        updateOrdersInfo.getFailedList().get(0).getDesc(),
                        updateOrdersInfo.getFailedList().get(0).getErrorCode(),
                        false,
                        briefFailList
                );
        } else {
            final PickupUpdateOrderResultBean succeedResult = PickupHelper.findUpdateResultByCode(
                    orderId,
                    updateOrdersInfo.getSuccessList()
            );
            // A success also reports the scan to PickupUnifyTracker with its pickup time and
            // whether the detail screen was open when the presenter was built.
            if (succeedResult != null) {
                addUpdateResult(succeedResult);
                PickupUnifyTracker.INSTANCE.trackScanPickup(orderId, succeedResult.getPickedUpMillis(), isDetailActivityOpen);
            } else {
                final PickupUpdateOrderResultBean failResult = PickupHelper.findUpdateResultByCode(
                        orderId,
                        updateOrdersInfo.getFailedList()
                );
                if (failResult != null) {
                    // The failure is keyed by the order id from the reply, and its third-party and
                    // SLS numbers and drop-off flag are kept for display.
                    addFailedScan(failResult.getOrderId(),
                            failResult.getPickedUpMillis(),
                            failResult.getScanErrorType(),
                            failResult.getThirdPartyTNCompat(),
                            failResult.getSlsTrackingNumber(),
                            failResult.getDesc(),
                            failResult.getErrorCode(),
                            failResult.isDropOff(),
                            null
                    );
                }
            }
        }
    }

    /**
     * Stores the view and immediately pushes the current pending count and both lists, so a view
     * attached after scans already ran shows the existing results. setView stores the view without
     * this push.
     */
    public void attachView(ScanListView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22071, new Class[]{ScanListView.class},
                void.class).isSupported) {
            return;
        }

        this.view = view;
        view.onScanListChanged(getTotalPendingQuantity(), successResults, failedResultList);
    }

    public void setView(ScanListView view){
        this.view = view;
    }

    /**
     * Sends the take-order parameters to the long-timeout service's scanAwbs call. The span id of
     * mainSpan is used as the trace id, or null when there is no span. A business event is started
     * with the order count. A strict success finishes the event with the success total, is handed
     * to OfflineSyncManager, and is wrapped as PickupUpdateOrdersInfo. Any other reply keeps its
     * retcode and message with null data. Network errors pass through as Single errors.
     */
    public final Single<Result<PickupUpdateOrdersInfo>> submitMixScan(@NonNull UpdatePickupOrderParams updateParams, Span mainSpan) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{updateParams, mainSpan}, this, changeQuickRedirect, false, 22088, new Class[]{UpdatePickupOrderParams.class, Span.class},

                Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<PickupUpdateOrdersInfo>>) proxyResult.result;
        }

        String traceId = mainSpan != null ? mainSpan.context().toSpanId() : null;
        BizTracker.startEventWithType("fm_np_take_order2", String.valueOf(updateParams.getOrderCount()));
        MixOrderScanParams mixOrderScanParams = MixOrderScanParams.from(updateParams);
        return NetworkManager.getInstance()
                .getLongTimeoutService()
                .scanAwbs(traceId, mixOrderScanParams)
                .map(mixScanResult -> {
                    PatchProxyResult mapProxy = PatchProxy.proxy(new Object[]{mixScanResult}, null, changeQuickRedirect, true, 22111, new Class[]{Result.class},
                            Result.class);
                    if (mapProxy.isSupported) {
                        return (Result<PickupUpdateOrdersInfo>) mapProxy.result;
                    }


                    if (mixScanResult.isStrictSuccess()) {
                        BizTracker.finishEvent("fm_np_take_order2", true, null, null, 1, mixScanResult.data.getSubmitTotalSuccess());
                        OfflineSyncManager.handleOrderScanResultDefault(new OfflinePickupUpdateOrdersInfo(mixScanResult.data), null);
                        return new Result<>(new PickupUpdateOrdersInfo(mixScanResult.data));
                    } else {
                        return new Result<PickupUpdateOrdersInfo>(null,
                                mixScanResult.retcode,
                                mixScanResult.message
                        );
                    }
                });
    }

    /**
     * Records a failure for a code once and shows it every time it is called. The first failure
     * builds the message: when failedType and pickupMillis are both positive, type 1 uses the
     * other-session text and any other positive type uses the other-operator text, each formatted
     * with the code and the time. Otherwise awbMessage is used as given. A repeat failure for the
     * same code reuses the stored result without changing it or the list.
     */
    public final void addFailedScan(
            String orderId,
            long pickupMillis,
            int failedType,
            String thirdPartyTN,
            String sls,
            final String awbMessage,
            int errorCode,
            boolean isDropOff,
            List<BriefPickupOrderBean> briefPickupOrderBeans
    ) {
        if (PatchProxy.proxy(new Object[]{orderId, new Long(pickupMillis), new Integer(failedType), thirdPartyTN, sls, awbMessage, new Integer(errorCode), new Byte(isDropOff ? (byte) 1 : (byte) 0), briefPickupOrderBeans}, this, changeQuickRedirect, false, 22086, new Class[]{String.class, Long.TYPE, Integer.TYPE, String.class, String.class, String.class, Integer.TYPE, Boolean.TYPE, List.class},
                void.class).isSupported) {
            return;
        }

        PickupScanResultBean scanResult;
        if (!failedResults.containsKey(orderId)) {
            String awb;

            // Example: failedType 2 with a pickup time formats the other-operator text with the
            // time as yyyy-MM-dd HH:mm:ss. failedType 0, or a time of 0, keeps awbMessage as
            // given.
            if (failedType > 0 && pickupMillis > 0) {
                String msg_time = FormatUtils.formatDate(pickupMillis, "yyyy-MM-dd HH:mm:ss");
                if (failedType == 1) {
                    awb = String.format(AppContextHolder.getString(PickupStringIds.pickup_scan_by_other_session), orderId, msg_time);
                } else {
                    awb = String.format(AppContextHolder.getString(PickupStringIds.pickup_scan_by_others), orderId, msg_time);
                }
            } else {
                awb = awbMessage;
            }
            // With brief orders, the result stands for several orders under one code, and
            // thirdPartyTN, sls and isDropOff are not used.
            if (briefPickupOrderBeans == null)
                scanResult = PickupScanResultBean.newFailed(orderId, thirdPartyTN, sls, awb, pickupMillis, isDropOff);
            else
                scanResult = PickupScanResultBean.newFailedTo(orderId, awb, pickupMillis, briefPickupOrderBeans);
            scanResult.setScanErrorType(failedType);
            scanResult.setFailErrorCode(errorCode);
            failedResults.put(orderId, scanResult);
            failedResultList.add(scanResult);
            // Only a new failure reaches the view. Count listeners are not told, since failures
            // leave scanCount unchanged.
            view.onScanItemAdded(getTotalPendingQuantity(), scanResult);
        } else {
            scanResult = failedResults.get(orderId);
        }

        // A positive failedType is passed as isDoNotPickUp. That selects the do-not-pickup sound,
        // and in showScanResult it skips the error dialog.
        showScanResult(orderId, scanResult, true, false, failedType > 0);

    }

    /**
     * Adds a success accepted without a server call. It is stamped with the server clock from
     * NetClient and marked online, without label and with an empty message.
     */
    public void addCurrentSuccess(
            String orderId,
            String thirdTrackingNumber,
            String slsTrackingNumber,
            boolean isDropOff,
            List<BriefPickupOrderBean> briefPickupOrderBeans
    ){
        if (PatchProxy.proxy(new Object[]{orderId, thirdTrackingNumber, slsTrackingNumber, new Byte(isDropOff ? (byte) 1 : (byte) 0), briefPickupOrderBeans}, this, changeQuickRedirect, false, 22084, new Class[]{String.class, String.class, String.class, Boolean.TYPE, List.class},
                void.class).isSupported) {
            return;
        }
        addSuccessScan(orderId, thirdTrackingNumber, slsTrackingNumber, isDropOff, briefPickupOrderBeans,
                NetClient.getServerTime(), false, false, "");
    }

    /**
     * Turns one server success into a list entry. An offline result first increases the current
     * task's offline counters: origin status 11 raises the on-hold count and any other status the
     * pending count. The counters are skipped when taskSummary is null. They change before
     * addSuccessScan checks whether the code was already recorded.
     */
    public final void addUpdateResult(@NonNull PickupUpdateOrderResultBean updateOrderResult) {
        if (PatchProxy.proxy(new Object[]{updateOrderResult}, this, changeQuickRedirect, false, 22092, new Class[]{PickupUpdateOrderResultBean.class},
                void.class).isSupported) {
            return;
        }

        if (updateOrderResult.isOfflineResult() && taskSummary != null) {
            if (updateOrderResult.getOfflineOriginStatus() == 11) {
                taskSummary.increaseOfflinePickedUpOnholdCount();
            } else {
                taskSummary.increaseOfflinePickedUpPendingCount();
            }
        }
        addSuccessScan(
                updateOrderResult.getOrderId(),
                updateOrderResult.getThirdPartyTNCompat(),
                updateOrderResult.getSlsTrackingNumber(),
                updateOrderResult.isDropOff(),
                null,
                updateOrderResult.getPickedUpMillis(),
                updateOrderResult.isOfflineResult(),
                updateOrderResult.isLabelShow(),
                updateOrderResult.getAwbMessage());
    }

    /**
     * Adds a success once per code. Without brief orders a single result is built and scanCount
     * rises by one. With brief orders one combined result is built and scanCount rises by their
     * count; for example, a code that maps to 3 orders adds 3. The entry goes to the front of
     * successResults, the view is updated, and each listener gets the new counts. The success
     * sound plays even for a repeated code unless isSilent is set.
     */
    public void addSuccessScan(
            String orderId,
            String thirdPartyTN,
            String sls,
            boolean isDropOff,
            List<BriefPickupOrderBean> briefPickupOrderBeans,
            long scanMillis,
            boolean isOffline,
            boolean isLabelShow,
            String awbMessage
    ) {
        if (PatchProxy.proxy(new Object[]{orderId, thirdPartyTN, sls, new Byte(isDropOff ? (byte) 1 : (byte) 0), briefPickupOrderBeans, new Long(scanMillis), new Byte(isOffline ? (byte) 1 : (byte) 0), new Byte(isLabelShow ? (byte) 1 : (byte) 0), awbMessage}, this, changeQuickRedirect, false, 22085, new Class[]{String.class, String.class, String.class, Boolean.TYPE, List.class, Long.TYPE, Boolean.TYPE, Boolean.TYPE, String.class},
                void.class).isSupported) {
            return;
        }

        if (!scannedResults.containsKey(orderId)) {
            PickupScanResultBean scanResult;
            if (briefPickupOrderBeans == null) {
                scanResult = new PickupScanResultBean(
                        orderId,
                        thirdPartyTN,
                        sls,
                        scanMillis,
                        true,
                        null,
                        isDropOff,
                        isOffline,
                        isLabelShow,
                        awbMessage);
                scanCount++;
            } else {
                scanResult = PickupScanResultBean.newSuccessTo(orderId, scanMillis, briefPickupOrderBeans, isLabelShow, awbMessage);
                scanCount += briefPickupOrderBeans.size();
            }
            scannedResults.put(orderId, scanResult);
            successResults.addFirst(scanResult);
            view.onScanItemUpdated(getTotalPendingQuantity(), scanResult);
            if (scanCountListeners != null) {
                for (OnScanCountChangedListener listener : scanCountListeners) {
                    listener.onScanCountChanged(getTotalPendingQuantity(), scanCount);
                }
            }
        }

        if (!isSilent) {
            SoundPlayer.playScanSuccess();
        }
    }
    

    /**
     * Submits the given results for the current task in one request, using an empty task id when
     * there is none. On a strict success with a task, it stores the merged summaries and opens the
     * submit result screen. Any earlier take-order request is disposed first, and the view is
     * marked busy until doFinally runs.
     */
    public final void batchTakeOrder(
            @NonNull final Context context,
            @NonNull final List<PickupScanResultBean> successResults,
            final boolean isForBeat
    ) {
        if (PatchProxy.proxy(new Object[]{context, successResults, new Byte(isForBeat ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22096, new Class[]{Context.class, List.class, Boolean.TYPE},
                void.class).isSupported) {
            return;
        }

        // 取消进行中的提交请求
        DisposableUtils.dispose(takeOrderDisposable);

        // onStateChanged(true, true) here and onStateChanged(false, true) in doFinally bracket the
        // request.
        if (view != null)
            view.onStateChanged(true, true);
        // The successResults parameter shadows the field of the same name; the request is built
        // from the parameter.
        UpdatePickupOrderParams updateParams = UpdatePickupOrderParams.fromScanList(
                pickupTask == null ? "" : pickupTask.getTaskId(),
                successResults
        );
        takeOrderDisposable = takeOrderWithFacialCheck(updateParams, null)
                .flatMap(updateOrdersInfoResult -> {
                    PatchProxyResult flatMapProxy = PatchProxy.proxy(new Object[]{updateOrdersInfoResult}, this, changeQuickRedirect, false, 22103, new Class[]{Result.class},
                            SingleSource.class);
                    if (flatMapProxy.isSupported) {
                        return (SingleSource<Result<PickupUpdateOrdersInfo>>) flatMapProxy.result;
                    }

                    // Same task adoption as in takeOrder, except that only the first listed task
                    // summary is considered; the reply's current task summary is not consulted.
                    if (pickupTask == null) {
                        Logger2.debug("PickupScanPresenter", "current task is null , query first task");
                        if (updateOrdersInfoResult.isStrictSuccess() && !updateOrdersInfoResult.data.getTaskSummaryList().isEmpty()) {
                            String taskId = updateOrdersInfoResult.data.getTaskSummaryList().get(0).getTaskId();
                            Logger2.debug("PickupScanPresenter", "current task  , query first task id " + taskId);
                            // A failed detail load becomes the cached task data when the offline
                            // toggle is on, or a failure result with retcode 989900003, so the
                            // submit reply still reaches the subscriber.
                            return PickupTaskManager.getInstance().getTaskDetail(taskId, false).onErrorReturn(e -> {
                                PatchProxyResult errorProxy = PatchProxy.proxy(new Object[]{taskId, e}, null, changeQuickRedirect, true, 22105, new Class[]{String.class, Throwable.class},
                                        Result.class);
                                if (errorProxy.isSupported) {
                                    return (Result) errorProxy.result;
                                }

                                if (FeatureToggles.isPickupOfflineModeEnabled()) {
                                    PickupTaskDetailBean result = PickupTaskCacheManager.querySingleTaskData(taskId);
                                    return new Result<>(result);
                                }

                                return new Result<>(null, 989900003);
                            }).map((Object resultObj) -> {
                                @SuppressWarnings("unchecked") Result<PickupTaskDetailBean> result = (Result<PickupTaskDetailBean>) resultObj;
                                PatchProxyResult mapProxy = PatchProxy.proxy(new Object[]{updateOrdersInfoResult, result}, this, changeQuickRedirect, false, 22104, new Class[]{Result.class, Result.class},
                                        Result.class);
                                if (mapProxy.isSupported) {
                                    return (Result<PickupUpdateOrdersInfo>) mapProxy.result;
                                }

                                // A strict success adopts the fetched task, rebuilds
                                // abnormalOrderMap from it and derives taskSummary if still null.
                                // The submit reply is returned either way.
                                if (result.isStrictSuccess()) {
                                    abnormalOrderMap = new ArrayMap<>();
                                    pickupTask = result.data;
                                    if (taskSummary == null) {
                                        taskSummary = PickupUpdateTaskSummaryBean.fromPickTask(result.data);
                                    }
                                    PickupHelper.indexTaskAbnormalOrders(abnormalOrderMap, result.data);
                                }
                                return updateOrdersInfoResult;
                            });
                        }
                    }
                    return Single.just(updateOrdersInfoResult);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22102, new Class[0],
                            void.class).isSupported) {
                        return;
                    }

                    if (view != null)
                        view.onStateChanged(false, true);
                })
                .subscribe(
                        (Object scanResultObj) -> {
                            @SuppressWarnings("unchecked") Result<PickupUpdateOrdersInfo> scanResult = (Result<PickupUpdateOrdersInfo>) scanResultObj;
                            if (PatchProxy.proxy(new Object[]{context, new Byte(isForBeat ? (byte) 1 : (byte) 0), scanResult}, this, changeQuickRedirect, false, 22101, new Class[]{Context.class, Boolean.TYPE, Result.class},
                                    void.class).isSupported) {
                                return;
                            }

                            // If there is still no task, or the reply is not a strict success,
                            // only ApiErrorHelper.reportResult runs and the lists stay as they
                            // are.
                            if (pickupTask != null && scanResult.isStrictSuccess()) {
                                mergeTaskSummaries(scanResult.data);
                                // buildUpdateOrdersInfo carries the summaries just merged, and the
                                // reply's failed list is copied into it before the task, orders
                                // and result screen receive it.
                                PickupUpdateOrdersInfo updateOrdersInfo = buildUpdateOrdersInfo();
                                updateOrdersInfo.setFailedList(scanResult.data.getFailedList());
                                PickupTaskManager.getInstance().clearTaskCount();
                                PickupTaskManager.getInstance().removeTaskDetail(pickupTask.getTaskId());
                                EventBus.getDefault().post(new TabUpdateEvent(101, 7));
                                EventBus.getDefault().post(new TabUpdateEvent(101, 10));
                                PickupTaskManager.getInstance().updateTaskAndOrders(pickupTask, updateOrdersInfo);
                                NormalPickupSubmitResultActivity.navigateToResult(context, pickupTask, updateOrdersInfo, isForBeat);
                                if (view != null)
                                    view.onScanFinished();
                            } else {
                                ApiErrorHelper.reportResult(scanResult);
                            }
                        },
                        (Object throwableObj) -> {
                            Throwable throwable = (Throwable) throwableObj;
                            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 22100, new Class[]{Throwable.class},
                                    void.class).isSupported) {
                                return;
                            }

                            // Errors are logged as fatal and shown through ApiErrorHelper; the
                            // result lists are left unchanged.
                            LegacyLogUtils.logFatal("batchTakeOrder error: " + throwable);
                            ApiErrorHelper.showThrowable(throwable);
                        }
                );
    }

    /**
     * Ends the scan session. In batch mode, successes still flagged offline are submitted through
     * batchTakeOrder. With none, the task and summaries are stored and the pending tasks screen
     * opens, or an internal error toast is shown when no task is set. Outside batch mode, the
     * shipment ids of all successes go to PickupTaskLoadingActivity with the task, the view is
     * told the scan is finished, and a tab update event is posted.
     */
    public void tryBatchTakeOrder(
            @NonNull Context context,
            boolean isForBeat
    ) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(isForBeat ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22095, new Class[]{Context.class, Boolean.TYPE},
                void.class).isSupported) {
            return;
        }

        if (isBatchMode()) {
            // Only offline-flagged successes are resubmitted. Online successes in batch mode come
            // from takeOrder replies, which already went through the server.
            List<PickupScanResultBean> offlineSuccessList = getOfflineSuccessResults();
            Logger2.info("tryBatchTakeOrder offline success count=" + offlineSuccessList.size());
            if (offlineSuccessList.isEmpty()) {
                if (pickupTask == null) {
                    ToastUtils.showShortToast(PickupStringIds.internal_error);
                    return;
                }
                PickupTaskManager.getInstance().updateTaskAndOrders(pickupTask, buildUpdateOrdersInfo());
                NormalPickupPendingTasksActivity.start(context,
                        pickupTask,
                        true);
                if (view != null)
                    view.onScanFinished();
            } else {
                batchTakeOrder(context, offlineSuccessList, isForBeat);
            }
        } else {
            PickupTaskLoadingActivity.startPickupTask(context, pickupTask, extractShipmentIds(getSuccessResults()), true);
            if (view != null)
                view.onScanFinished();
            EventBus.getDefault().post(new TabUpdateEvent(101, 10));

        }
    }

    /**
     * Entry point for a scan that passed repeat filtering. It notifies AppContextHolder of the
     * commit, and once the scan limit is reached it refuses the code with the submit-to-continue
     * text. Otherwise the code is checked against abnormalOrderMap, and the current task is loaded
     * first when the map is still null.
     */
    public final void checkScanResult(String original, final Span mainSpan) {
        if (PatchProxy.proxy(new Object[]{original, mainSpan}, this, changeQuickRedirect, false, 22078, new Class[]{String.class, Span.class},
                void.class).isSupported) {
            return;
        }

        LegacyLogUtils.logWarn("PickupScanPresenter", " checkAbnormalMapAndHandleResult result = " + original);
        AppContextHolder.onScanCommit();

        // 超过限制，不允许扫描，提示信息
        if (isScanLimitReached()) {
            showScanError(
                    original,
                    AppContextHolder.getString(PickupStringIds.click_submit_to_continue),
                    false,
                    false
            );
            return;
        }

        Logger2.info("PickupScanPresenter", " handleScanString mAbnormalOrderMap = " + abnormalOrderMap);
        if (abnormalOrderMap != null) {
            checkAndHandleResult(original, abnormalOrderMap, mainSpan);
        } else {
            // Without a task the id is empty, so queryTaskAndCheck checks against an empty map
            // without a network call.
            final String taskId = pickupTask == null ? "" : pickupTask.getTaskId();
            queryTaskAndCheck(taskId, original, mainSpan);
        }
    }

    /**
     * Disposes the delayed scan, the task query and the take-order request. Disposing a take-order
     * request runs its doFinally, which calls the view.
     */
    public void releaseDisposables() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22072, new Class[0],
                void.class).isSupported) {
            return;
        }

        DisposableUtils.dispose(scanDisposable);
        DisposableUtils.dispose(taskDisposable);
        DisposableUtils.dispose(takeOrderDisposable);
    }

    /**
     * Sorts one code into the first matching case: invalid pattern, already succeeded, already
     * failed, order found in the task, new OCR-style code, or new code. Only a new barcode-style
     * code returns early, after being submitted or added as a success. Every other case ends by
     * marking mainSpan failed, when it is a SpanImpl, and dismissing loading.
     */
    public final void checkAndHandleResult(String original, Map<String, PickupOrderBean> abnormalOrderMap, Span mainSpan) {
        if (PatchProxy.proxy(new Object[]{original, abnormalOrderMap, mainSpan}, this, changeQuickRedirect, false, 22080, new Class[]{String.class, Map.class, Span.class},
                void.class).isSupported) {
            return;
        }

        LegacyLogUtils.logWarn("PickupScanPresenter", " checkAndHandleResult scanString = " + original);

        // A code passes if it has the tracking number shape, or if it has a valid length without
        // that shape (an OCR-style code).
        boolean patternCheckResult = StringCheckUtil.isTrackingNumber(original) || isOcrPattern(original);
        if (!patternCheckResult) {
            LegacyLogUtils.logWarn("PickupScanPresenter", "pattern check false " + original);
            showScanError(
                    original,
                    AppContextHolder.getString(isPickupOrderMode ? PickupStringIds.base_msg_invalid_pickup_order : PickupStringIds.invalid_tracking_number),
                    false,
                    false
            );
        } else if (scannedResults.containsKey(original)) {
            LegacyLogUtils.logWarn("PickupScanPresenter", "have in scanned list : " + original);
            // A repeat of a success is shown as an error. The stored result gets status text for
            // its original scan time and error code -2501001; it stays in the success list.
            PickupScanResultBean pickupScanResultBean = scannedResults.get(original);
            pickupScanResultBean.setFailReason(PickupHelper.getScanStatusText(AppContextHolder.getContext(),
                    original, isPickupOrderMode, pickupScanResultBean.getScanMillis()));
            pickupScanResultBean.setFailErrorCode(-2501001);
            showScanResult(original, pickupScanResultBean, true, false, false);
        } else if (failedResults.containsKey(original)) {
            PickupScanResultBean failedResult = failedResults.get(original);
            // A repeated failure is shown again, and a non-zero stored error type marks it as
            // do-not-pickup.
            showScanResult(original, failedResult, true, false, failedResult.getScanErrorType() != 0);
        } else {
            // 未扫过，查询缓存订单，判断
            PickupOrderBean orderBean = abnormalOrderMap.get(original);
            if (orderBean != null) {
                // Status 9 records a failure with the invalid-status or cancelled text and no time
                // or type. An order found with any other status takes the shared ending below.
                if (orderBean.getStatus() == 9) {
                    String failReason = AppContextHolder.getString(isPickupOrderMode ? PickupStringIds.base_msg_invalid_pickup_order_status : PickupStringIds.parcel_has_been_cancelled);
                    addFailedScan(original,
                            0,
                            0,
                            orderBean.getThirdPartyTNCompat(),
                            orderBean.getSlsTrackingNumber(),
                            failReason,
                            0,
                            false,
                            null
                    );
                }
            } else {
                // An OCR-style code is not submitted; the view shows a tip for it with the current
                // task id, empty when there is none.
                boolean ocrScan = isOcrPattern(original);
                if (!ocrScan) {
                    // Batch mode submits the code at once. Otherwise it becomes a local success,
                    // which tryBatchTakeOrder later passes on by shipment id.
                    if (scanType == 1) {
                        takeOrder(original, mainSpan);
                    } else {
                        Span handlerSpan = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("Handle_result").asChildOf(mainSpan).start();
                        addCurrentSuccess(original, "", "", false, null);
                        handlerSpan.finish();
                        view.setButtonEnabled(true);
                        view.dismissLoading();
                    }
                    return;
                } else {
                    String taskId = pickupTask == null ? "" : pickupTask.getTaskId();
                    view.showTip(taskId, original);
                }
            }

        }
        if (mainSpan != null) {
            if (mainSpan instanceof com.dalveren.sc.tracing.SpanImpl) ((com.dalveren.sc.tracing.SpanImpl) mainSpan).fail("check fail");
        }
        view.dismissLoading();
    }

    /**
     * Switches to another task, or to none, and clears the scan state: both result maps and lists,
     * scanCount, the consecutive failure counter, the repeat-scan times and the other-task
     * summaries. abnormalOrderMap is set to null so the next scan reloads it. taskSummary is
     * rebuilt from a new task, but stays as it was when the new task is null. Pending requests are
     * not disposed here.
     */
    public void changeTask(@Nullable PickupTaskBean pickupTask) {
        if (PatchProxy.proxy(new Object[]{pickupTask}, this, changeQuickRedirect, false, 22073, new Class[]{PickupTaskBean.class},
                void.class).isSupported) {
            return;
        }

        this.pickupTask = pickupTask;
        scannedResults.clear();
        failedResults.clear();
        successResults.clear();
        failedResultList.clear();
        abnormalOrderMap = null;
        scanCount = 0;
        if (pickupTask != null) {
            taskSummary = PickupUpdateTaskSummaryBean.fromPickTask(pickupTask);
        }
        taskSummaryMap.clear();
        lastScanCode = null;
        sameScanCount = 0;
        scanTimeMap.clear();
        // The view gets the emptied lists, and each listener gets the new pending quantity and a
        // zero success count.
        if (view != null) {
            view.onScanListChanged(getTotalPendingQuantity(), successResults, failedResultList);
        }
        if (scanCountListeners != null) {
            for (OnScanCountChangedListener listener : scanCountListeners) {
                listener.onScanCountChanged(getTotalPendingQuantity(), scanCount);
            }
        }
    }

    /**
     * Pending count of the current task from its summary. Before any summary exists, it falls back
     * to scanCount.
     */
    public final int getPendingQuantity() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22070, new Class[0],

                Integer.TYPE);
        return proxyResult.isSupported ? (int) proxyResult.result :
                taskSummary == null ? scanCount : taskSummary.getPendingQuantity();
    }

    /**
     * Submits through submitMixScan. In the A2 variant, when the check has not yet run today, it
     * first runs a facial verification check. If verification is needed, the verification dialog
     * route opens with scene 3 and the task id, and a Result with retcode 1 and no data is
     * returned instead of submitting. If the check call itself fails, the order is still
     * submitted. If the submit fails after the check passed, that error is passed on rather than
     * submitting a second time.
     */
    public final Single<Result<PickupUpdateOrdersInfo>> takeOrderWithFacialCheck(@NonNull UpdatePickupOrderParams updateParams,
                                                                            Span mainSpan) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{updateParams, mainSpan}, this, changeQuickRedirect, false, 22089, new Class[]{UpdatePickupOrderParams.class, Span.class},

                Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<PickupUpdateOrdersInfo>>) proxyResult.result;
        }

        if (AppEnvironment.isVariantA2() && !PickupHelper.isFmCheckedToday()) {
            Logger2.info("PickupScanPresenter", "facialVerificationFMRoutineCheck start.");
            // Set just before submitting, so onErrorResumeNext can tell a failed check from a
            // failed submit. A one-element array is used because the lambdas cannot reassign a
            // local variable.
            final boolean[] submitStarted = {false};
            return NetworkManager.getInstance()
                    .getLongTimeoutService()
                    .checkFacialVerification(new Object())
                    .flatMap(result -> {
                        PatchProxyResult checkProxy = PatchProxy.proxy(new Object[]{updateParams, mainSpan, result}, this, changeQuickRedirect, false, 22110, new Class[]{UpdatePickupOrderParams.class, Span.class, Result.class},
                                SingleSource.class);
                        if (checkProxy.isSupported) {
                            return (SingleSource<Result<PickupUpdateOrdersInfo>>) checkProxy.result;
                        }

                        if (result.isStrictSuccess() && result.data.shouldTriggerVerification()) {
                            Logger2.info("PickupScanPresenter", "facialVerificationFMRoutineCheck need verification.");
                            // Raised as an error so that the verification route is opened in
                            // onErrorResumeNext.
                            return Single.error(new NotVerifyFaceException());
                        } else {
                            submitStarted[0] = true;
                            return submitMixScan(updateParams, mainSpan);
                        }
                    })
                    .onErrorResumeNext(throwable -> {
                        PatchProxyResult resumeProxy = PatchProxy.proxy(new Object[]{updateParams, mainSpan, throwable}, this, changeQuickRedirect, false, 22109, new Class[]{UpdatePickupOrderParams.class, Span.class, Throwable.class},
                                SingleSource.class);
                        if (resumeProxy.isSupported) {
                            return (SingleSource<Result<PickupUpdateOrdersInfo>>) resumeProxy.result;
                        }

                        if (throwable instanceof NotVerifyFaceException) {
                            // 人脸验证
                            ARouter.getInstance()
                                    .build("/facialVerify/FacialVerificationNotifyDialogActivity")
                                    .withInt("key_facial_verification_scene", 3)
                                    .withString("key_facial_verification_task_id", updateParams.getPickupTaskId())
                                    .navigation();
                            // The caller receives this as an ordinary result with null data, not
                            // as an error.
                            return Single.just(new Result<PickupUpdateOrdersInfo>(null, 1));
                        } else if (submitStarted[0]) {
                            return Single.<Result<PickupUpdateOrdersInfo>>error(throwable);
                        } else {
                            return submitMixScan(updateParams, mainSpan);
                        }
                    });
        }
        Logger2.info("PickupScanPresenter", "FM already checked today.");
        return submitMixScan(updateParams, mainSpan);
    }

    /**
     * Builds a reply-shaped object holding only the current summary and a copy of the other task
     * summaries, with its remaining constructor arguments null. batchTakeOrder and
     * tryBatchTakeOrder store it with the task.
     */
    public final PickupUpdateOrdersInfo buildUpdateOrdersInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22074, new Class[0],
                PickupUpdateOrdersInfo.class);

        return proxyResult.isSupported ? (PickupUpdateOrdersInfo) proxyResult.result : new PickupUpdateOrdersInfo(
                null,
                null,
                taskSummary,
                new ArrayList<>(taskSummaryMap.values()),
                null);
    }

    /**
     * Successes flagged offline, newest first like successResults, in a new list. In batch mode,
     * the scan limit and tryBatchTakeOrder use it.
     */
    @NonNull
    public List<PickupScanResultBean> getOfflineSuccessResults() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22097, new Class[0],
                List.class);
        if (proxyResult.isSupported) {
            return (List<PickupScanResultBean>) proxyResult.result;
        }

        List<PickupScanResultBean> offlineScanResultList = new ArrayList<>();
        for (PickupScanResultBean scanResultBean : getSuccessResults()) {
            if (scanResultBean.isOfflineResult()) {
                offlineScanResultList.add(scanResultBean);
            }
        }
        return offlineScanResultList;
    }

    /**
     * Adds the current task's pending count including offline scans, each other task's pending
     * count, and scanCount. In the A2 variant, another task with the same pickup point id as the
     * current task is skipped. Example: current 5, others 3 and 2 at different points, and
     * scanCount 4 give 14. If the task with 2 shares the current pickup point in A2, the total is
     * 12.
     */
    public final int getPendingCountAcrossTasks() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22069, new Class[0],
                Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        int totalCount = 0;
        if (taskSummary != null) {
            totalCount = taskSummary.getPendingQuantityWithOffline();
        }
        for (PickupUpdateTaskSummaryBean otherTaskSummary : taskSummaryMap.values()) {
            if (taskSummary != null && AppEnvironment.isVariantA2() && TextUtils.equals(otherTaskSummary.getPupId(),
                    taskSummary.getPupId())) {
                Logger2.info("PickupScanPresenter", "same pickup point Id with main task, skip!");
                continue;
            }
            totalCount += otherTaskSummary.getPendingQuantity();
        }
        return totalCount + scanCount;
    }

    /**
     * The count shown to the view and listeners: across all tasks in batch mode, and the current
     * task's alone otherwise.
     */
    public int getTotalPendingQuantity() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22068, new Class[0],
                Integer.TYPE);
        return proxyResult.isSupported ? (int) proxyResult.result :
                isBatchMode() ? getPendingCountAcrossTasks() : getPendingQuantity();

    }

    /**
     * Returns a new list with the current summary first, when present, followed by the other
     * tasks' summaries in map order.
     */
    @NonNull
    public ArrayList<PickupUpdateTaskSummaryBean> getTaskSummaries() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22075, new Class[0],

                ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList<PickupUpdateTaskSummaryBean>) proxyResult.result;
        }

        ArrayList<PickupUpdateTaskSummaryBean> summaries = new ArrayList<>();
        if (taskSummary != null) {
            summaries.add(taskSummary);
        }

        summaries.addAll(taskSummaryMap.values());
        return summaries;
    }

    /**
     * Equals scanCount, so a code that maps to several brief orders counts each order.
     */
    public int getSuccessCount() {

        return scanCount;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller show up in the
     * presenter and the view.
     */
    public List<PickupScanResultBean> getSuccessResults() {

        return successResults;
    }

    /**
     * Receives the total pending quantity and scanCount after each new success and after
     * changeTask.
     */
    public interface OnScanCountChangedListener {
        void onScanCountChanged(int pendingCount, int successCount);
    }

    /**
     * Reports an error for a code without the do-not-pickup flag; isOther becomes the channel flag
     * of dispatchScanError.
     */
    public final void showScanError(@NonNull String content, String failReason, boolean sound, boolean isOther) {
        if (PatchProxy.proxy(new Object[]{content, failReason, new Byte(sound ? (byte) 1 : (byte) 0), new Byte(isOther ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22081, new Class[]{String.class, String.class, Boolean.TYPE, Boolean.TYPE},
                void.class).isSupported) {
            return;
        }

        dispatchScanError(content, failReason, sound, isOther, false);
    }

    /**
     * Shows an error and plays a sound; it does nothing when no view is attached. In pickup order
     * mode, channel errors go straight to showMessage, while other errors count consecutive
     * failures on the same code. Otherwise, a camera scan uses the error dialog when the CDiff
     * config supports it, and a manual scan uses an inline message. With a view attached, a sound
     * always plays regardless of the sound flag: the do-not-pickup sound or the scan error sound.
     */
    public final void dispatchScanError(
            @NonNull String orderId,
            String content,
            boolean sound,
            boolean channel,
            boolean isDoNotPickUp
    ) {
        if (PatchProxy.proxy(new Object[]{orderId, content, new Byte(sound ? (byte) 1 : (byte) 0), new Byte(channel ? (byte) 1 : (byte) 0), new Byte(isDoNotPickUp ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22082, new Class[]{String.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE},
                void.class).isSupported) {
            return;
        }

        if (view == null) {
            return;
        }
        if (isPickupOrderMode) {
            if (channel) {
                view.showMessage(orderId, content, sound, true, isDoNotPickUp);
            } else {
                // 同一单号连续报错 5 次时弹出错误提示
                if (Objects.equals(lastScanCode, orderId)) {
                    sameScanCount++;
                } else {
                    lastScanCode = orderId;
                    sameScanCount = 1;
                }
                // Example: failing code A five times in a row gives four messages and then
                // showError. A different code in between restarts the count at 1.
                if (sameScanCount >= 5) {
                    sameScanCount = 0;
                    view.showError(orderId, content);
                } else {
                    view.showMessage(orderId, content, sound, false, isDoNotPickUp);
                }
            }
        } else {
            if (CDiffManager.getInstance().get(IPickupDiff.class).isSupportScanErrorDialog() && !isManualScan) {
                view.onScanFailed(0, content, "");
            } else {
                view.showMessage(orderId, content, sound, channel, isDoNotPickUp);
            }
        }
        if (isDoNotPickUp) {
            SoundPlayer.playDoNotPickup(AppContextHolder.getContext());
        } else {
            SoundPlayer.playScanError();
        }
    }

    /**
     * Shows a stored result as an error. When the stored shipment id differs from the scanned
     * code, the shipment id is displayed instead. With dialog support, a camera scan and no
     * do-not-pickup flag, the dialog shows the stored error code, the reason and the formatted
     * tracking numbers, and the error sound plays. Otherwise dispatchScanError handles the message
     * and sound.
     */
    public final void showScanResult(
            @NonNull String orderId,
            @NonNull PickupScanResultBean scanResult,
            boolean sound,
            boolean channel,
            boolean isDoNotPickUp
    ) {
        if (PatchProxy.proxy(new Object[]{orderId, scanResult, new Byte(sound ? (byte) 1 : (byte) 0), new Byte(channel ? (byte) 1 : (byte) 0), new Byte(isDoNotPickUp ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22083, new Class[]{String.class, PickupScanResultBean.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE},
                void.class).isSupported) {
            return;
        }

        String finalOrderId = orderId;
        if (!TextUtils.equals(orderId, scanResult.getShipmentId())) {
            Logger2.info("PickupScanPresenter", "scan code: " + orderId + " ,mapping order id: " + scanResult.getShipmentId());
            finalOrderId = scanResult.getShipmentId();
        }
        if (CDiffManager.getInstance().get(IPickupDiff.class).isSupportScanErrorDialog() && !isManualScan
                && !isDoNotPickUp) {
            view.onScanFailed(
                    scanResult.getFailErrCode(),
                    scanResult.getFailReason(),
                    PickupTaskHelper.formatTrackingNumber(
                            finalOrderId,
                            scanResult.getThirdPartyTrackingNum(),
                            scanResult.getSlsTrackingNum()
                    )
            );
            SoundPlayer.playScanError();
        } else {
            dispatchScanError(finalOrderId, scanResult.getFailReason(), sound, channel, isDoNotPickUp);
        }
    }

    /**
     * Applies a picked-up summary's on-hold changes to the current summary, copying the result
     * onto pickupTask, and then to each other task summary.
     */
    public void updateOnHoldAfterPickup(@NonNull PickupUpdateTaskSummaryBean pickedUpSummary) {
        if (PatchProxy.proxy(new Object[]{pickedUpSummary}, this, changeQuickRedirect, false, 22094, new Class[]{PickupUpdateTaskSummaryBean.class},
                void.class).isSupported) {
            return;
        }

        if (taskSummary != null) {
            taskSummary.updateOnHoldAfterPickup(pickedUpSummary);
            taskSummary.updateToPickupTask(pickupTask);
        }

        for (PickupUpdateTaskSummaryBean updateTaskSummaryBean : taskSummaryMap.values()) {
            updateTaskSummaryBean.updateOnHoldAfterPickup(pickedUpSummary);
        }
    }

    /**
     * Entry point for raw scans. A read that isDuplicateScan rejects only dismisses loading.
     * Otherwise any pending delayed scan is disposed, so within one delay only the newest code is
     * checked. The code is checked at once when delay is zero or less, or on the main thread after
     * delay milliseconds.
     */
    public void handleScanString(
            @NonNull String scanString,
            long delay,
            boolean isManualScan,
            Span span
    ) {
        if (PatchProxy.proxy(new Object[]{scanString, new Long(delay), new Byte(isManualScan ? (byte) 1 : (byte) 0), span}, this, changeQuickRedirect, false, 22076, new Class[]{String.class, Long.TYPE, Boolean.TYPE, Span.class},
                void.class).isSupported) {
            return;
        }

        LegacyLogUtils.logVerbose("PickupScanPresenter", "handleScanString " + scanString + " " + delay + " " + isManualScan);
        // Stored before any check so that this scan's error display knows how it was entered; the
        // next scan overwrites it.
        this.isManualScan = isManualScan;
        if (PickupTaskHelper.isDuplicateScan(scanString, isManualScan, scanTimeMap)) {
            LegacyLogUtils.logError("PickupScanPresenter", "not commit scan result.");
            view.dismissLoading();
        } else {
            LegacyLogUtils.logVerbose("PickupScanPresenter", "handleScanString prepare commit scan result = " + scanString);
            DisposableUtils.dispose(scanDisposable);

            if (delay <= 0) {
                checkScanResult(scanString, span);
            } else {
                scanDisposable = Single.just(scanString)
                        .delay(delay, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(scan -> {
                            if(PatchProxy.proxy(new Object[]{span, scan}, this, changeQuickRedirect, false, 22121, new Class[]{Span.class, String.class},
                                    void.class).isSupported) {
                                return;
                            }


                            checkScanResult(scan, span);
                        });
            }
        }
    }

    /**
     * Applies a reply through updateHandleResult. For a batch update with no task, when the reply
     * lists tasks, the first task's detail is loaded and the reply is applied in doFinally. The
     * subscription is not stored, so releaseDisposables does not cancel it. A batch reply that
     * lists no tasks is applied at once.
     */
    public void handleTakeOrderInfo(String code, PickupUpdateOrdersInfo updateOrdersInfo, boolean isBatchUpdate) {
        if (PatchProxy.proxy(new Object[]{code, updateOrdersInfo, new Byte(isBatchUpdate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22090, new Class[]{String.class, PickupUpdateOrdersInfo.class, Boolean.TYPE},
                void.class).isSupported) {
            return;
        }
        if (isBatchUpdate && pickupTask == null) {
            Logger2.debug("PickupScanPresenter", "handleTakeOrderInfo current task is null , query first task");
            if (!updateOrdersInfo.getTaskSummaryList().isEmpty()) {
                String taskId = updateOrdersInfo.getTaskSummaryList().get(0).getTaskId();
                Logger2.debug("PickupScanPresenter", "current task  , query first task id " + taskId);
                // A failed load becomes the cached task data when the offline toggle is on, or a
                // failure result with retcode 989900003, so doFinally still applies the reply.
                PickupTaskManager.getInstance().getTaskDetail(taskId, false).onErrorReturn(throwable -> {
                    PatchProxyResult errorProxy = PatchProxy.proxy(new Object[]{taskId, throwable}, null, changeQuickRedirect, true, 22108, new Class[]{String.class, Throwable.class},
                            Result.class);
                    if (errorProxy.isSupported) {
                        return (Result) errorProxy.result;
                    }

                    if (FeatureToggles.isPickupOfflineModeEnabled()) {
                        PickupTaskDetailBean result = PickupTaskCacheManager.querySingleTaskData(taskId);
                        return new Result<>(result);
                    }

                    return new Result<>(null, 989900003);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(
                        () -> {
                            if (PatchProxy.proxy(new Object[]{code, updateOrdersInfo}, this, changeQuickRedirect, false, 22107, new Class[]{String.class, PickupUpdateOrdersInfo.class},
                                    void.class).isSupported) {
                                return;
                            }


                            // doFinally runs after the success callback below, so a task adopted
                            // there is already set when the reply merges its summaries. On
                            // failure, the reply is applied without a task.
                            updateHandleResult(code, updateOrdersInfo, true);
                        }
                ).subscribe(
                        (Object resultObj) -> {
                            @SuppressWarnings("unchecked") Result<PickupTaskDetailBean> result = (Result<PickupTaskDetailBean>) resultObj;
                            if(PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 22106, new Class[]{Result.class},
                                    void.class).isSupported) {
                                return;
                            }
                            if (result.isStrictSuccess()) {
                                abnormalOrderMap = new ArrayMap<>();
                                pickupTask = result.data;
                                if (taskSummary == null) {
                                    taskSummary = PickupUpdateTaskSummaryBean.fromPickTask(result.data);
                                }
                                PickupHelper.indexTaskAbnormalOrders(abnormalOrderMap, result.data);
                            }
                        }
                );
            } else {
                updateHandleResult(code, updateOrdersInfo, true);
            }
        } else {
            updateHandleResult(code, updateOrdersInfo, isBatchUpdate);
        }
    }

    /**
     * Appends the listener; the class has no way to remove one.
     */
    public void setOnScanCountChangedListener(OnScanCountChangedListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 22099, new Class[]{OnScanCountChangedListener.class},
                void.class).isSupported) {
            return;
        }

        scanCountListeners.add(listener);
    }

    /**
     * Loads the current task's detail, indexes its orders into a new abnormalOrderMap, then checks
     * the code against it. An empty task id checks against an empty map at once. A load error
     * becomes the offline scheduler's cached detail when the offline toggle is on, or a failure
     * result with retcode 989900003. A result that is not a success is shown as an error. Any
     * earlier query is disposed first.
     */
    public final void queryTaskAndCheck(@Nullable String taskId, String original, Span mainSpan) {
        if (PatchProxy.proxy(new Object[]{taskId, original, mainSpan}, this, changeQuickRedirect, false, 22079, new Class[]{String.class, String.class, Span.class},
                void.class).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(taskId)) {
            checkAndHandleResult(original, new HashMap<>(), mainSpan);
            return;
        }

        DisposableUtils.dispose(taskDisposable);
        view.setLoading(true);
        taskDisposable = (PickupTaskManager.getInstance().getTaskDetail(pickupTask.getTaskId(), false).onErrorReturn(thr -> {
                    PatchProxyResult errorProxy = PatchProxy.proxy(new Object[]{thr}, this, changeQuickRedirect, false, 22120, new Class[]{Throwable.class},
                            Result.class);
                    if (errorProxy.isSupported) {
                        return (Result) errorProxy.result;
                    }

                    if (FeatureToggles.isPickupOfflineModeEnabled()) {
                        PickupTaskDetailBean bean = OfflinePickupScheduler.getInstance()
                                .getOrCreateDetailJob(pickupTask.getTaskId())
                                .getCachedTaskDetail();
                        LegacyLogUtils.logWarn("PickupScanPresenter", " checkAbnormalMapAndHandleResult bean = " + bean);
                        return new Result<>(bean);
                    }

                    return new Result<>(null, 989900003);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        ).subscribe((Object resultObj) -> {
                    @SuppressWarnings("unchecked") Result<PickupTaskDetailBean> result = (Result<PickupTaskDetailBean>) resultObj;
                    if (PatchProxy.proxy(new Object[]{original, mainSpan, result}, this, changeQuickRedirect, false, 22119, new Class[]{String.class, Span.class, Result.class},
                            void.class).isSupported) {
                        return;
                    }

                    // Loading is cleared before the check, so a following takeOrder can set it
                    // again for its own request.
                    view.setLoading(false);
                    if (result.isSuccess()) {
                        abnormalOrderMap = new ArrayMap<>();
                        PickupHelper.indexTaskAbnormalOrders(abnormalOrderMap, result.data);
                        checkAndHandleResult(original, abnormalOrderMap, mainSpan);
                    } else {
                        showScanError(original, ApiErrorHelper.getResultMessage(result), true, false);
                        view.dismissLoading();
                    }
                }, (Object errorObj) -> {
                    Throwable error = (Throwable) errorObj;
                    if (PatchProxy.proxy(new Object[]{original, error}, this, changeQuickRedirect, false, 22118, new Class[]{String.class, Throwable.class},
                            void.class).isSupported) {
                        return;
                    }

                    LegacyLogUtils.logFatal("getPickupTask error: " + error);
                    view.setLoading(false);
                    showScanError(original, ApiErrorHelper.getErrorMessage(error), true, true);
                    view.dismissLoading();
                }
        );
    }

    /**
     * Compares against PickupConfig.getMaxBatchScanCount. Batch mode counts offline successes
     * only, while other modes count scanCount. Example: with a limit of 200, reaching 200 blocks
     * the next scan until the session is submitted or the task changes.
     */
    public final boolean isScanLimitReached(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22077, new Class[0],
                boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        int batchLimit = PickupConfig.getMaxBatchScanCount();
        return (isBatchMode() && getOfflineSuccessResults().size() >= batchLimit) || (!isBatchMode() && scanCount >= batchLimit);
    }

    /**
     * Batch mode is scanType 1. It affects the pending count, the scan limit, how new codes are
     * submitted and how a session ends.
     */
    public final boolean isBatchMode() {
        return scanType == 1;
    }


    /**
     * A code read from a label by text recognition rather than as a barcode: of a valid length but
     * not shaped like a tracking number.
     */
    private static boolean isOcrPattern(String code) {
        // Codes that fail both this check and the tracking number check are rejected in
        // checkAndHandleResult as invalid.
        return StringCheckUtil.isLengthValid(code) && !StringCheckUtil.isTrackingNumber(code);
    }
}

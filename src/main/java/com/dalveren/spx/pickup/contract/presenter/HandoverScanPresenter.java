/*
 * Drives a batch scan screen for handing over pickup orders. scanInput drops duplicate scans and
 * may delay each code, then handleScanCode sorts it into already scanned, previously failed, or
 * new. In mode 1 a new code goes to the server through takeOrder, and handleUpdateOrdersInfo turns
 * the reply into a recorded success or failure and merges per-task summaries; in other modes a new
 * code is recorded as a success locally. The collections of scanned codes, failures and summaries
 * are shared state: loadHandoverOrders seeds them from the task's handover order list and
 * updateTaskDetail resets them. attachView or restoreView must set the view before scans arrive,
 * because several handlers use it without a null check.
 */
package com.dalveren.spx.pickup.contract.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.RxUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.PickupStrings;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrderResultBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.UpdatePickupOrderParams;
import com.dalveren.spx.pickup.constant.PickupConfig;
import com.dalveren.spx.pickup.contract.ScanResultView;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.manager.PickupTaskQuantityManager;
import com.dalveren.spx.pickup.manager.HandoverTaskQuantityManager;
import com.dalveren.spx.pickup.network.NetworkManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class HandoverScanPresenter {

    /**
     * Robust hot-patch hook: when a patch is installed, the PatchProxy.proxy check at the start of
     * each method hands the call to the patch and the method returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnScanCountChangedListener {
        /**
         * 扫描数量变化时
         *
         * @param taskQuantity   任务总数
         * @param pickedQuantity 已领数量
         * @param successCount   扫描成功列表数量
         */
        void onScanCountChanged(int taskQuantity, int pickedQuantity, int successCount);
    }

    /**
     * 已扫描成功（含已交接）的单号
     */
    public final Set<String> scannedCodes = new ArraySet<>();
    /**
     * 扫描到完成为止，缓存失败的扫描列表，用于阻断重复扫描
     */
    public final Map<String, PickupScanResultBean> failedResults = new ArrayMap<>();
    /**
     * 扫描成功列表
     */
    public final LinkedList<PickupScanResultBean> successResults = new LinkedList<>();
    /**
     * 在扫描过程中累计的失败结果列表
     */
    public final LinkedList<PickupScanResultBean> failedResultList = new LinkedList<>();
    /**
     * 在扫描过程中累计的task维度的统计结果
     */
    public final Map<String, PickupUpdateTaskSummaryBean> taskSummaries = new ArrayMap<>();

    /**
     * Replaced by updateTaskDetail; the task quantity, the picked quantity and the task ids sent
     * by takeOrder are all read from it.
     */
    public PickupTaskDetailBean taskDetail;

    /**
     * Set by attachView or restoreView; only showScanError and updateTaskDetail check it for null.
     */
    public ScanResultView view;

    /**
     * Pending delayed submit from scanInput; it is disposed before each new scan, so only the
     * latest delayed code is submitted.
     */
    public Disposable scanDisposable;
    /**
     * In-flight takeOrder request; a new takeOrder or dispose cancels it, so only the newest
     * code's reply is handled.
     */
    public Disposable takeOrderDisposable;
    /**
     * Only mode 1 sends new codes to the server and adds session successes to the picked quantity;
     * any other mode records new codes locally, and only mode 0 caps the success list in
     * submitScanAfterDelay.
     */
    public final int mode;
    /**
     * Only one of the two quantity managers is used per instance, chosen by quickPickup in
     * loadHandoverOrders and handleUpdateOrdersInfo.
     */
    public PickupTaskQuantityManager pickupOrderManager = new PickupTaskQuantityManager();
    public HandoverTaskQuantityManager handoverOrderManager = new HandoverTaskQuantityManager();
    /**
     * Also selects which endpoint takeOrder calls and whether it sends the quick-pickup task id or
     * the normal task id.
     */
    public boolean quickPickup;
    /**
     * Remembered from the last scanInput; for camera scans errors always go through showMessage
     * rather than the error dialog.
     */
    public boolean fromCamera;

    /**
     * 用于判断是否忽略本次扫描
     */
    public final Map<String, Long> scanTimestamps = new ArrayMap<>();

    /**
     * 扫描数量变化监听
     */
    @Nullable
    public OnScanCountChangedListener scanCountListener;

    public HandoverScanPresenter(@NonNull PickupTaskDetailBean taskDetail, int mode,
            boolean quickPickup) {
        this.taskDetail = taskDetail;
        this.mode = mode;
        this.quickPickup = quickPickup;
        // Must run after quickPickup is assigned, since loadHandoverOrders uses it to pick the
        // quantity manager; seeding here makes codes already handed over count as duplicates from
        // the first scan.
        loadHandoverOrders(taskDetail);
    }

    /**
     * Runs once the optional delay from scanInput has passed, either directly or on the main
     * thread from the delayed Single.
     */
    private void submitScanAfterDelay(String scanCode) {
        if (PatchProxy.proxy(new Object[]{scanCode}, this, changeQuickRedirect, false, 21991,
                        new Class[]{String.class},
                        Void.TYPE)
                .isSupported) {
            return;
        }

        AppContextHolder.onScanCommit();
        // 判断取件上限
        if (mode == 0 && successResults.size() >= PickupConfig.getMaxBatchScanCount()) {
            // With the success list already at the limit, the code is rejected with a prompt to
            // submit first; handleScanCode is never reached, so loading has to be dismissed here.
            showScanError(scanCode, AppContextHolder.getString(PickupStrings.click_submit_to_continue), false, false);
            view.dismissLoading();
        } else {
            handleScanCode(scanCode);
        }
    }

    /**
     * Checks in order: valid length, already succeeded (including seeded handover orders), cached
     * failure; only then is a new code sent to takeOrder in mode 1 or recorded locally.
     */
    private void handleScanCode(String scanCode) {
        if (PatchProxy.proxy(new Object[]{scanCode}, this, changeQuickRedirect, false, 21992,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringCheckUtil.isLengthValid(scanCode)) {
            if (scannedCodes.contains(scanCode)) {
                Logger2.warn("HandoverScanPresenter",
                        "have in scanned list : " + scanCode);
                // An already scanned code gets a fresh failure bean that is shown but not cached
                // in failedResults.
                PickupScanResultBean failedBean = PickupScanResultBean.newFailed(scanCode, "", "",
                        AppContextHolder.getString(PickupStrings.parcel_has_been_picked_up));
                failedBean.setFailErrorCode(-2501001);
                showFailedScan(scanCode, failedBean);
            } else {
                PickupScanResultBean failed = failedResults.get(scanCode);
                if (failed != null) {
                    // Replays the cached failure without calling the server again, which blocks
                    // re-scanning a code that already failed.
                    showFailedScan(scanCode, failed);
                } else {
                    if (mode == 1) {
                        takeOrder(scanCode);
                        // Returns before the dismiss below so loading stays visible; takeOrder's
                        // callbacks dismiss it when the reply or error arrives.
                        return;
                    } else {
                        // Other modes accept the code with empty tracking numbers and no drop-off
                        // flag, without any server check.
                        recordSuccessScan(scanCode, "", "", false);
                    }
                }
            }
        } else {
            Logger2.warn("HandoverScanPresenter", "pattern check false " + scanCode);
            showScanError(scanCode, AppContextHolder.getString(PickupStrings.invalid_tracking_number), false, false);
        }
        // Each synchronous branch ends here, clearing the loading state for this scan.
        view.dismissLoading();
    }

    /**
     * 获取任务细节
     *
     * @return 任务细节
     */
    public PickupTaskDetailBean getTaskDetail() {
        return taskDetail;
    }

    /**
     * 获取任务量
     *
     * @return 任务订单量
     */
    public int getTaskQuantity() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21984,
                        new Class[0],
                        Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Read straight from taskDetail, so it changes only when updateTaskDetail replaces the
        // task.
        return taskDetail.getPickupTaskQuantity();
    }

    /**
     * 获取已领数量
     *
     * @return 领单数量
     */
    public int getPickedQuantity() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21983,
                        new Class[0],
                        Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // In mode 1 the session's successes add to the server count, for example 5 already picked
        // plus 3 entries in successResults gives 8; successResults also holds the handover entries
        // seeded by loadHandoverOrders, so those are counted too.
        return mode == 1 ? taskDetail.getPickUpOrderQuantity() + successResults.size()
                : taskDetail.getPickUpOrderQuantity();
    }

    /**
     * 成功列表
     *
     * @return 扫描成功的列表
     */
    public List<PickupScanResultBean> getSuccessList() {
        // Returns the live list rather than a copy, so callers see later changes and can change
        // presenter state.
        return successResults;
    }

    /**
     * 显示扫描结果
     *
     * @param scanCode 扫描串
     * @param message  要显示的信息
     */
    private void showScanError(@NonNull String scanCode, String message, boolean isError,
            boolean canResend) {
        if (PatchProxy.proxy(new Object[]{scanCode, message, Byte.valueOf(isError ? (byte) 1 : (byte) 0),
                                Byte.valueOf(canResend ? (byte) 1 : (byte) 0)},
                        this, changeQuickRedirect, false, 21998,
                        new Class[]{String.class, String.class, boolean.class, boolean.class},
                        Void.TYPE)
                .isSupported) {
            return;
        }
        // With no view attached, the message and the error sound are both dropped.
        if (view == null) {
            return;
        }
        IPickupDiff pickupDiff = CDiffManager.getInstance().getDiff(IPickupDiff.class);
        // The dialog path is used only when the diff enables it and the scan did not come from the
        // camera; otherwise the inline message is shown.
        if (!pickupDiff.isSupportScanErrorDialog() || fromCamera) {
            view.showMessage(scanCode, message, isError, canResend);
        } else {
            // The dialog variant receives error code 0 and no tracking numbers, and ignores
            // isError and canResend.
            view.onScanFailed(0, message, "");
        }
        SoundPlayer.playScanError();
    }

    /**
     * 显示扫描失败的结果
     *
     * @param scanCode             扫描串
     * @param pickupScanResultBean 扫描结果
     */
    private void showFailedScan(@NonNull String scanCode, @NonNull PickupScanResultBean pickupScanResultBean) {
        if (PatchProxy.proxy(new Object[]{scanCode, pickupScanResultBean}, this,
                        changeQuickRedirect,
                        false, 21993,
                        new Class[]{String.class, PickupScanResultBean.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        IPickupDiff pickupDiff = CDiffManager.getInstance().getDiff(IPickupDiff.class);
        if (!pickupDiff.isSupportScanErrorDialog() || fromCamera) {
            // Falls back to the inline message, which plays the error sound itself.
            showScanError(scanCode, pickupScanResultBean.getFailReason(), true, false);
        } else {
            // The dialog shows the failure's own error code, with the scanned code plus any
            // different tracking numbers.
            view.onScanFailed(pickupScanResultBean.getFailErrCode(), pickupScanResultBean.getFailReason(),
                    formatTrackingNumbers(scanCode, pickupScanResultBean.getThirdPartyTrackingNum(),
                            pickupScanResultBean.getSlsTrackingNum()));
            // Played here because this branch does not go through showScanError.
            SoundPlayer.playScanError();
        }
    }

    /**
     * Entry point for each scan: it drops duplicates, cancels any pending delayed submit, then
     * submits at once or after delayTime milliseconds.
     */
    public void scanInput(@NonNull String scanCode, long delayTime, boolean fromCamera) {
        if (PatchProxy.proxy(new Object[]{scanCode, delayTime, Byte.valueOf(fromCamera ? (byte) 1 : (byte) 0)},
                        this, changeQuickRedirect,
                false, 21990, new Class[]{String.class, long.class, boolean.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        Logger2.debug("HandoverScanPresenter",
                "handleScanString " + scanCode + " " + delayTime);
        // Stored before the duplicate check, so it also decides how any later error for this scan
        // is displayed.
        this.fromCamera = fromCamera;
        // The check uses the scanTimestamps map; a rejected code is dropped with no message, only
        // the loading is cleared.
        if (PickupTaskHelper.isDuplicateScan(scanCode, fromCamera, scanTimestamps)) {
            Logger2.info("HandoverScanPresenter", "not commit scan result.");
            view.dismissLoading();
            return;
        }
        Logger2.debug("HandoverScanPresenter",
                "handleScanString prepare commit scan result = " + scanCode);
        // Cancelling first means that, with a delay, a burst of scans submits only the last code;
        // immediate submits still run for each scan.
        RxUtils.dispose(scanDisposable);
        // A zero or negative delay submits synchronously on the caller's thread.
        if (delayTime <= 0) {
            submitScanAfterDelay(scanCode);
        } else {
            // The delayed submit is moved back to the main thread because it touches the view and
            // the shared collections.
            scanDisposable = Single.just(scanCode)
                    .delay(delayTime, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::submitScanAfterDelay);
        }
    }

    /**
     * Applies a take-order reply: it updates the active quantity manager, records the scanned code
     * as a success or failure by matching it against order ids, and merges the task summaries.
     */
    private void handleUpdateOrdersInfo(String scanCode, PickupUpdateOrdersInfo updateOrdersInfo) {
        if (PatchProxy.proxy(new Object[]{scanCode, updateOrdersInfo}, this,
                        changeQuickRedirect, false, 21997,
                        new Class[]{String.class, PickupUpdateOrdersInfo.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // 先交给订单管理器更新
        if (quickPickup) {
            handoverOrderManager.updateOrders(updateOrdersInfo);
        } else {
            pickupOrderManager.updateFromOrdersInfo(updateOrdersInfo);
        }

        // 先从成功列表查找，再从失败列表查找
        PickupUpdateOrderResultBean updateOrderResult = findOrderResult(
                scanCode, updateOrdersInfo.getSuccessList());
        // If the code matches neither list, nothing is recorded or shown for it, but the managers
        // and summaries are still updated.
        if (updateOrderResult == null) {
            updateOrderResult = findOrderResult(scanCode, updateOrdersInfo.getFailedList());
            if (updateOrderResult != null) {
                // The third-party number is kept only for point-line orders that carry one;
                // otherwise an empty string is passed.
                String thirdPartyTrackingNum = "";
                if (updateOrderResult.isPointLineOrder() && !TextUtils.isEmpty(
                        updateOrderResult.getThirdPartyTrackingNum())) {
                    thirdPartyTrackingNum = updateOrderResult.getThirdPartyTrackingNum();
                }
                // Recorded under the server's order id, which equals scanCode because the match
                // was made on it.
                recordFailedScan(updateOrderResult.getOrderId(), thirdPartyTrackingNum, updateOrderResult.getSlsTrackingNumber(),
                        updateOrderResult.getDesc(), updateOrderResult.getErrorCode(), updateOrderResult.isDropOff());
            }
        } else {
            String thirdPartyTrackingNum = "";
            if (updateOrderResult.isPointLineOrder() && !TextUtils.isEmpty(
                    updateOrderResult.getThirdPartyTrackingNum())) {
                thirdPartyTrackingNum = updateOrderResult.getThirdPartyTrackingNum();
            }
            recordSuccessScan(updateOrderResult.getOrderId(), thirdPartyTrackingNum, updateOrderResult.getSlsTrackingNumber(),
                    updateOrderResult.isDropOff());
        }

        // 按任务缓存汇总结果，已有则合并
        for (PickupUpdateTaskSummaryBean taskSummary : updateOrdersInfo.getTaskSummaryList()) {
            // An existing summary for the task absorbs the new one through updatePickupSummary; a
            // first summary is stored as received, so later merges change that reply object.
            PickupUpdateTaskSummaryBean summary = taskSummaries.get(taskSummary.getTaskId());
            if (summary != null) {
                summary.updatePickupSummary(taskSummary);
            } else {
                taskSummaries.put(taskSummary.getTaskId(), taskSummary);
            }
        }
    }

    /**
     * Sends one code to the handover endpoint picked by quickPickup, with the matching task id,
     * and handles the reply on the main thread.
     */
    public void takeOrder(String scanCode) {
        if (PatchProxy.proxy(new Object[]{scanCode}, this, changeQuickRedirect, false, 21996,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps a single request in flight; a previous unanswered request is cancelled and its
        // reply ignored.
        RxUtils.dispose(takeOrderDisposable);
        // Cleared in doFinally; because of take(1), only the first of the real reply and the
        // 3-second placeholder is handled, and if the placeholder comes first the real reply is
        // not processed.
        view.setLoading(true);
        // 3 秒内没有结果时，以占位返回码提示网络较慢
        takeOrderDisposable = (quickPickup ?
                NetworkManager.getInstance().getLongTimeoutService().handoverQuickPickupOrders(UpdatePickupOrderParams.newTakeOrderParams(taskDetail.getQuickPickupTaskId(), Collections.singletonList(scanCode))) :
                NetworkManager.getInstance().getLongTimeoutService().handoverPickupOrders(UpdatePickupOrderParams.newTakeOrderParams(taskDetail.getTaskId(), Collections.singletonList(scanCode))))
                .mergeWith(Single.just(new Result<PickupUpdateOrdersInfo>(null, 989900002)).delay(3000L, TimeUnit.MILLISECONDS))
                .take(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                                    false, 22001,
                                    new Class[0], Void.TYPE)
                            .isSupported) {
                        return;
                    }

                    // Runs after success, error or cancellation, clearing the loading state set
                    // before the request.
                    view.setLoading(false);
                })
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{scanCode, result},
                            this, changeQuickRedirect, false, 22000,
                            new Class[]{String.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // A strict success posts two tab refresh events on EventBus before the reply
                    // is applied.
                    if (result.isStrictSuccess()) {
                        Logger2.debug("HandoverScanPresenter",
                                "handoverTakeOrder success " + result.data);
                        EventBus.getDefault().post(new TabUpdateEvent(101, 7));
                        EventBus.getDefault().post(new TabUpdateEvent(101, 10));
                        handleUpdateOrdersInfo(scanCode, result.data);
                    } else if (result.retcode == 989900002) {
                        showScanError(scanCode, AppContextHolder.getString(PickupStrings.network_slowly), true, false);
                    } else {
                        // Other server failures show the API's message; nothing goes into
                        // failedResults, so the code can be scanned again.
                        showScanError(scanCode, ApiErrorHelper.getResultMessage(result), true, false);
                    }
                    view.dismissLoading();
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{scanCode, e}, this,
                                    changeQuickRedirect, false, 21999,
                                    new Class[]{String.class, Throwable.class},
                                    Void.TYPE)
                            .isSupported) {
                        return;
                    }

                    // Transport errors are the only case that passes canResend as true.
                    showScanError(scanCode, ApiErrorHelper.getErrorMessage(e), true, true);
                    view.dismissLoading();
                });
    }

    /**
     * Initialises the active quantity manager from the task and appends each handover order to
     * scannedCodes and successResults without clearing them first; updateTaskDetail clears them
     * before calling it.
     */
    public void loadHandoverOrders(PickupTaskDetailBean taskDetailBean) {
        if (PatchProxy.proxy(new Object[]{taskDetailBean}, this, changeQuickRedirect, false,
                21982, new Class[]{PickupTaskDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (quickPickup) {
            handoverOrderManager.initTaskDetail(taskDetailBean);
        } else {
            pickupOrderManager.initFromTaskDetail(taskDetailBean);
        }
        // A null handover list leaves both collections unchanged.
        if (taskDetailBean.getHandoverOrderList() != null) {
            for (PickupOrderBean order : taskDetailBean.getHandoverOrderList()) {
                scannedCodes.add(order.getShipmentId());
                // Handover entries go to the end, while recordSuccessScan puts new successes at
                // the front, so the newest scan is listed first.
                successResults.add(PickupScanResultBean.newHandoverList(order.getShipmentId(), order.getSlsTrackingNumber()));
            }
        }
    }

    /**
     * Sets the view and at once pushes the full success list and the counts to it.
     */
    public void attachView(ScanResultView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21985,
                new Class[]{ScanResultView.class}, Void.TYPE).isSupported) {
            return;
        }
        this.view = view;
        this.view.onBatchListResult(taskDetail.getPickupTaskQuantity(),
                getPickedQuantity(), successResults);
    }

    /**
     * Sets the view without pushing any state, unlike attachView.
     */
    public void restoreView(ScanResultView view) {
        this.view = view;
    }

    /**
     * Caches the first failure for each code in failedResults and failedResultList and reports it
     * to the view; a repeat reuses the cached bean and only shows it again.
     */
    private void recordFailedScan(String code, String thirdPartyTrackingNum, String slsTrackingNum, String reason, int errorCode, boolean isDropOff) {
        if (PatchProxy.proxy(new Object[]{code, thirdPartyTrackingNum, slsTrackingNum,
                                reason, errorCode, Byte.valueOf(isDropOff ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                        false, 21995,
                        new Class[]{String.class, String.class, String.class, String.class,
                                int.class, boolean.class},
                        Void.TYPE)
                .isSupported) {
            return;
        }
        PickupScanResultBean scanResultBean;
        if (!failedResults.containsKey(code)) {
            scanResultBean = PickupScanResultBean.newFailed(code, thirdPartyTrackingNum, slsTrackingNum, reason, 0L, isDropOff);
            scanResultBean.setFailErrorCode(errorCode);
            failedResults.put(code, scanResultBean);
            failedResultList.add(scanResultBean);
            view.onScanResult(taskDetail.getPickupTaskQuantity(),
                    getPickedQuantity(), scanResultBean);
        } else {
            scanResultBean = failedResults.get(code);
        }
        // Runs in both branches, so every failed reply gives feedback.
        showFailedScan(code, scanResultBean);
    }

    /**
     * Adds a code only once, to scannedCodes and to the front of successResults, then updates the
     * view and listener; a code already present changes nothing but still gets the success toast
     * and sound.
     */
    private void recordSuccessScan(String code, String thirdPartyTrackingNum, String slsTrackingNum, boolean isDropOff) {
        if (PatchProxy.proxy(new Object[]{code, thirdPartyTrackingNum, slsTrackingNum,
                                Byte.valueOf(isDropOff ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21994,
                        new Class[]{String.class, String.class, String.class, boolean.class},
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (!scannedCodes.contains(code)) {
            PickupScanResultBean resultBean = PickupScanResultBean.newSuccess(
                    code, thirdPartyTrackingNum, slsTrackingNum, System.currentTimeMillis(), isDropOff);
            scannedCodes.add(code);
            successResults.addFirst(resultBean);
            Logger2.debug("HandoverScanPresenter", "tryAppendSuccess: "
                    + taskDetail.getPickupTaskQuantity() + "  " + getPickedQuantity()
                    + " " + getSuccessList().size());
            // getPickedQuantity is read after the add, so in mode 1 it already counts this code.
            view.onBatchScanResult(taskDetail.getPickupTaskQuantity(),
                    getPickedQuantity(), resultBean);
            // 通知扫描数量变化
            if (scanCountListener != null) {
                scanCountListener.onScanCountChanged(taskDetail.getPickupTaskQuantity(), getPickedQuantity(), successResults.size());
            }
        }
        ToastUtils.showShortToast(PickupStrings.add_order_success);
        SoundPlayer.playScanSuccess();
    }

    public void setOnScanCountChangedListener(OnScanCountChangedListener scanCountListener) {
        this.scanCountListener = scanCountListener;
    }

    /**
     * Cancels the pending delayed submit and any in-flight take-order request, so their callbacks
     * no longer reach the view.
     */
    public void dispose() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21986,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        RxUtils.dispose(scanDisposable);
        RxUtils.dispose(takeOrderDisposable);
    }

    /**
     * Replaces the task and clears the scanned, failed and summary collections, so codes that
     * failed before can be scanned again; it then reseeds from the new task's handover orders and
     * republishes to the view and listener.
     */
    public void updateTaskDetail(@NonNull PickupTaskDetailBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 21987,
                        new Class[]{PickupTaskDetailBean.class},
                        Void.TYPE)
                .isSupported) {
            return;
        }
        this.taskDetail = bean;
        scannedCodes.clear();
        failedResults.clear();
        successResults.clear();
        failedResultList.clear();
        taskSummaries.clear();
        loadHandoverOrders(taskDetail);
        if (view != null) {
            view.onBatchListResult(taskDetail.getPickupTaskQuantity(),
                    getPickedQuantity(), successResults);
        }
        if (scanCountListener != null) {
            scanCountListener.onScanCountChanged(taskDetail.getPickupTaskQuantity(), getPickedQuantity(), successResults.size());
        }
    }
    /** The scanned code, then the third-party and SLS numbers that differ from it, joined by " / ". */
    private static String formatTrackingNumbers(String scanCode, String thirdPartyTrackingNum, String slsTrackingNum) {
        StringBuilder text = new StringBuilder(scanCode);
        // For example, code A with third-party B and SLS A gives "A / B", because empty numbers
        // and numbers equal to the code are skipped.
        for (String number : new String[]{thirdPartyTrackingNum, slsTrackingNum}) {
            if (!TextUtils.isEmpty(number) && !TextUtils.equals(number, scanCode)) {
                text.append(" / ").append(number);
            }
        }
        return text.toString();
    }

    /** The result for the scanned order (its order id), or null. */
    @Nullable
    private static PickupUpdateOrderResultBean findOrderResult(String scanCode, @Nullable List<PickupUpdateOrderResultBean> results) {
        // A null list gives null; if ids repeat, the first match wins.
        if (results != null) {
            for (PickupUpdateOrderResultBean result : results) {
                if (TextUtils.equals(scanCode, result.getOrderId())) {
                    return result;
                }
            }
        }
        return null;
    }
}

/*
 * Keeps the scan state of a quick-pickup screen and decides how each scanned shipment id is
 * reported. handleScan filters duplicates and can delay the scan, checkAndScan applies the batch
 * cap, and doScan validates the id and rejects repeats and cached failures. After that, doScan
 * either records a local success or, in mode 1, calls takeOrder, whose server reply goes through
 * handleUpdateOrdersResult to appendSuccess or handleFailedOrder. The id map, id list, success and
 * fail lists, recent-scan times and consecutive-error counter are shared by all these paths.
 * attachView must run before any scan is handled, because doScan, handleScan, takeOrder and
 * appendSuccess call the view without a null check.
 */
package com.dalveren.spx.pickup.contract.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.NumberParser;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.bean.PickupScanHistoryInfo;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.QuickPickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.UpdateQuickPickupOrderParams;
import com.dalveren.spx.pickup.bean.quick.OrderDetailInfo;
import com.dalveren.spx.pickup.bean.quick.QuickPickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.constant.PickupConfig;
import com.dalveren.spx.pickup.contract.ScanActionView;
import com.dalveren.spx.pickup.diff.IPickupDiff;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.utils.PickupHelper;

import com.dalveren.sc.tracing.CachingTracer;
import io.opentracing.Span;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class QuickPickupScanPresenter {

    // 已经扫描的运单号
    public final Map<String, PickupScanResultBean> scannedResultMap = new ArrayMap<>();
    //扫码成功列表
    public final LinkedList<PickupScanResultBean> successList = new LinkedList<>();
    //取件失败列表
    public final LinkedList<PickupScanResultBean> failList = new LinkedList<>();
    /**
     * Sent with every takeOrder request, and replaced by handleUpdateOrdersResult whenever a
     * response carries a non-empty task id.
     */
    public String taskId;
    /**
     * Mode 0 caps successful scans in checkAndScan. Mode 1 sends each new id to the server through
     * takeOrder. Any mode other than 1 records the success locally.
     */
    public final int mode;
    public ScanCountListener scanCountListener;
    /**
     * Handed to PickupTaskHelper.isDuplicateScan on every scan and emptied by clear.
     */
    public final Map<String, Long> recentScanTimes = new ArrayMap<>();
    /**
     * Kept in step with the keys of scannedResultMap: the constructor and appendSuccess add to
     * both, and clear empties both.
     */
    public ArrayList<String> scannedIds = new ArrayList<String>();
    public ScanActionView view;
    /**
     * Holds the pending delayed scan; handleScan disposes it before each new scan, so at most one
     * delayed scan is waiting.
     */
    public Disposable scanDisposable;
    /**
     * Disposed at the start of each takeOrder, so the result of an earlier request that is still
     * running is dropped.
     */
    public Disposable takeOrderDisposable;
    public PickupTaskManager taskManager;
    /**
     * Used only in pickupOrderMode, to count repeated errors for the same id in showScanError.
     */
    public String lastErrorShipmentId;
    public int consecutiveErrorCount = 0;
    /**
     * Set on every handleScan; when true, failures are shown as messages instead of the error
     * dialog.
     */
    public boolean isManualInput;
    public final boolean pickupOrderMode;

    /**
     * Seeds the three collections from a previous success list in its given order, while new
     * successes are later added at the front. A null or empty list leaves all three empty.
     */
    public QuickPickupScanPresenter(int mode, String taskId, ArrayList<PickupScanResultBean> successList,
                                    boolean pickupOrderMode) {
        this.mode = mode;
        taskManager = PickupTaskManager.getInstance();
        this.taskId = taskId;
        if (successList != null && successList.size() > 0) {
            for (PickupScanResultBean p : successList) {
                this.scannedResultMap.put(p.getShipmentId(), p);
                scannedIds.add(p.getShipmentId());
                this.successList.add(p);
            }
            QuickPickupUpdateTaskSummaryBean quickPickupUpdateInfo = new QuickPickupUpdateTaskSummaryBean(taskId, 0, 0, successList.size());

        }
        this.pickupOrderMode = pickupOrderMode;
    }

    /**
     * Example: if the configured maximum is 50 and successList already holds 50 entries, the 51st
     * scan in mode 0 shows the over-scan error without validating the id. Entries in failList do
     * not count toward the cap.
     */
    public final void checkAndScan(String shipmentId, Span scanSpan) {
        AppContextHolder.onScanCommit();
        // 模式 0 限制成功扫描的数量
        if (mode == 0 && successList.size() >= PickupConfig.getMaxBatchScanCount()) {
            String content = AppContextHolder.getString(PickupStringIds.quick_pickup_over_scan);
            showScanError(shipmentId, content, false, false);
            view.dismissLoading();
        } else {
            doScan(shipmentId, scanSpan);
        }
    }

    /**
     * Checks run in a fixed order: length validation, then a repeat within this session, then a
     * failure cached in the task manager, and only then a new pickup. A repeat is reported with
     * error code -2501001 and a status text built from the original scan time.
     */
    public final void doScan(String shipmentId, Span scanSpan) {
        if (StringCheckUtil.isLengthValid(shipmentId)) {
            PickupScanResultBean scanResultBean = scannedResultMap.get(shipmentId);
            if (scanResultBean != null) {
                LegacyLogUtils.logWarn(QuickPickupScanPresenter.class.getSimpleName(),
                        "have in scanned list : " + shipmentId);
                String reason = PickupHelper.getScanStatusText(AppContextHolder.getContext(),
                        shipmentId, pickupOrderMode, scanResultBean.getScanMillis());
                scanResultBean.setFailReason(reason);
                scanResultBean.setFailErrorCode(-2501001);
                showFailResult(shipmentId, scanResultBean, true, false);
            } else {
                PickupScanResultBean fail = taskManager.getScanResult(shipmentId);
                if (fail != null) {
                    LegacyLogUtils.logWarn(QuickPickupScanPresenter.class.getSimpleName(),
                            "fail reason : " + shipmentId);
                    showFailResult(shipmentId, fail, true, false);
                } else {
                    // 模式 1 需要调用接口取件
                    if(mode == 1){
                        takeOrder(shipmentId, scanSpan);
                        return;
                    }
                    // Recorded locally with empty tracking numbers, using the server clock as the
                    // scan time.
                    appendSuccess(shipmentId, "", "", NetClient.getServerTime(),false,null);
                }
            }

        } else {
            LegacyLogUtils.logWarn(QuickPickupScanPresenter.class.getSimpleName(), "quick pickup pattern check false");
            String error = AppContextHolder.getString(pickupOrderMode ? PickupStringIds.base_msg_invalid_pickup_order :
                    PickupStringIds.invalid_tracking_number);
            showScanError(shipmentId, error, false, false);

        }
        view.dismissLoading();

    }

    /**
     * Resets all lists, the duplicate-scan times and the error counter, then tells the view and
     * listener, so the listener receives a count of 0. Pending delayed scans and requests stay
     * active; cancelPending disposes them.
     */
    public void clear() {
        scannedIds.clear();
        scannedResultMap.clear();
        successList.clear();
        failList.clear();
        recentScanTimes.clear();
        if (view != null) {
            view.onScanListChanged(getScanSource(), successList, failList);
        }
        if (null != scanCountListener)
            scanCountListener.onScanCountChanged(getScanSource(), successList.size());
        lastErrorShipmentId = null;
        consecutiveErrorCount = 0;
    }

    /**
     * Returns the live list, so a caller that changes it changes the presenter's state.
     */
    public List<String> getScannedIds() {
        return scannedIds;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Built from the live success and fail lists rather than copies.
     */
    public PickupScanHistoryInfo getScanHistoryInfo() {
        return new PickupScanHistoryInfo(getScanSource(), successList, failList, 0);
    }

    public int getSuccessCount() {
        return successList.size();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<PickupScanResultBean> getSuccessList() {
        return successList;
    }

    /**
     * Chooses one of three ways to show a failure and plays the error sound on each of them; it
     * does nothing when no view is attached.
     */
    public final void showScanError(@NonNull String shipmentId, String content,
                               boolean isTipVisible, boolean isForceIsVisible) {

        if (view == null) {
            return;
        }
        if (pickupOrderMode) {
            // A forced message bypasses the consecutive-error counter and leaves it unchanged.
            if (isForceIsVisible) {
                view.showMessage(shipmentId, content, isTipVisible, true);
            } else {
                // Example: the same id fails five times in a row. Attempts 1 to 4 show a message,
                // and the fifth opens showError and resets the count to 0, so a sixth failure
                // shows a message again with the count at 1. Any different id restarts the count
                // at 1.
                if (Objects.equals(lastErrorShipmentId, shipmentId)) {
                    consecutiveErrorCount++;
                } else {
                    // 重置计数，记录新的错误单号
                    lastErrorShipmentId = shipmentId;
                    consecutiveErrorCount = 1;
                }
                // 达到 5 次连续错误，弹窗并重置计数
                if (consecutiveErrorCount >= 5) {
                    consecutiveErrorCount = 0;
                    view.showError(shipmentId, content);
                } else {
                    view.showMessage(shipmentId, content, isTipVisible, false);
                }
            }
        } else {
            // The error dialog is used only when the pickup diff service supports it and the scan
            // did not come from manual input.
            if (CDiffManager.getInstance().getService(IPickupDiff.class).isSupportScanErrorDialog() && !isManualInput) {
                view.onScanFailed(0, content,"");
            } else {
                view.showMessage(shipmentId, content, isTipVisible, isForceIsVisible);
            }
        }
        SoundPlayer.playScanError();
    }

    /**
     * Uses the same dialog test as showScanError. The dialog branch plays the error sound itself
     * because showScanError, which would play it, is skipped. The view is called here without a
     * null check.
     */
    public final void showFailResult(@NonNull String shipmentId, @NonNull PickupScanResultBean scanResultBean, boolean mobileFormat,
                                boolean force) {
        if (CDiffManager.getInstance().getService(IPickupDiff.class).isSupportScanErrorDialog() && !isManualInput) {
            view.onScanFailed(scanResultBean.getFailErrCode(), scanResultBean.getFailReason(), PickupTaskHelper.formatTrackingNumber(shipmentId, scanResultBean.getThirdPartyTrackingNum(), scanResultBean.getSlsTrackingNum()));
            SoundPlayer.playScanError();
        } else {
            showScanError(shipmentId, scanResultBean.getFailReason(), mobileFormat, force);
        }
    }

    /**
     * Stores isManualInput first, because showScanError and showFailResult read it later. The
     * pending delayed scan is disposed even when gap is 0 or less. Example: with a gap of 300 ms
     * and two non-duplicate scans 100 ms apart, the first is cancelled and only the second is
     * checked, about 300 ms after it arrived.
     */
    public void handleScan(@NonNull String data, long gap, boolean isManualInput, Span scanSpan) {
        LegacyLogUtils.logVerbose(QuickPickupScanPresenter.class.getSimpleName(),
                "handleScanString " + data + " " + gap + " " + isManualInput);
        this.isManualInput = isManualInput;

        if (PickupTaskHelper.isDuplicateScan(data, isManualInput, recentScanTimes)) {
            LegacyLogUtils.logFatal(QuickPickupScanPresenter.class.getSimpleName(), "not commit scan result.");
            view.dismissLoading();
            return;
        }
        LegacyLogUtils.logVerbose(QuickPickupScanPresenter.class.getSimpleName(),
                "handleScanString prepare commit scan result = " + data);
        DisposableUtils.dispose(scanDisposable);
        if (gap <= 0) {
            checkAndScan(data, scanSpan);
        } else {
            // 延迟 gap 毫秒后再处理扫码结果
            scanDisposable = Single.just(data)
                    .delay(gap, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(shipmentId -> {
                        checkAndScan(shipmentId, scanSpan);
                    });
        }

    }

    /**
     * Always 0; this value is passed as the first argument to every view and listener callback.
     */
    public int getScanSource() {
        return 0;
    }

    /**
     * Only one shipment is handled per response, and a non-empty success map takes precedence over
     * the failed map. If both maps are empty, nothing is added and nothing is shown.
     */
    public final void handleUpdateOrdersResult(QuickPickupUpdateOrdersInfo data) {
        if (!TextUtils.isEmpty(data.getTaskId()))
            this.taskId = data.getTaskId();

        String shipmentId;
        if (!data.getSuccessMap().isEmpty()) {
            // Only the first key of the success map is used, which matches takeOrder's
            // single-order request.
            shipmentId = data.getSuccessMap().keySet().iterator().next();
            String slsTrackingNum = "";
            if (data.getSlsTrackingNumber() != null) {
                QuickPickupUpdateOrdersInfo.SlsTrackingNumInfo slsTrackingNumInfo = data.getSlsTrackingNumber().get(shipmentId);
                if (slsTrackingNumInfo != null)
                    slsTrackingNum = slsTrackingNumInfo.getSlsTrackingNum();
            }
            String thirdPartyTrackingNum = "";
            if (!data.getThirdTrackingNumMap().isEmpty() && data.getThirdTrackingNumMap().containsKey(shipmentId)) {
                QuickPickupUpdateOrdersInfo.ThirdTrackingNumInfo thirdTrackingNumInfo = data.getThirdTrackingNumMap().get(shipmentId);
                // A third-party tracking number is shown only for orders the response marks as
                // point-line orders.
                if (thirdTrackingNumInfo != null && thirdTrackingNumInfo.isPointLineOrder())
                    thirdPartyTrackingNum = thirdTrackingNumInfo.getThirdPartyTrackingNum();
            }
            long scanMillis = 0L;
            boolean isLabelShow = false;
            String awbMessage = "";
            if (!data.getOrderDetailInfoMap().isEmpty() && data.getOrderDetailInfoMap().containsKey(shipmentId)) {
                OrderDetailInfo orderDetailInfo = data.getOrderDetailInfoMap().get(shipmentId);
                // The pickup time arrives in seconds and is stored in milliseconds; for example,
                // 1700000000 becomes 1700000000000. requireNonNull throws if the map holds null
                // for this id.
                scanMillis = Objects.requireNonNull(orderDetailInfo).getDiverPickedUpTime() * 1000L;
                isLabelShow = orderDetailInfo.isLabelShow();
                awbMessage = orderDetailInfo.getAwbMessage();
            }

            appendSuccess(shipmentId, thirdPartyTrackingNum, slsTrackingNum, scanMillis, isLabelShow, awbMessage);
        } else if (!data.getFailedMap().isEmpty()) {

            shipmentId = "";
            // The failed map mixes shipment ids with an "errCode" entry, so the loop stops at the
            // first other key. If "errCode" is the only key, shipmentId ends up as "errCode".
            for (String key : data.getFailedMap().keySet()) {
                shipmentId = key;
                if (!"errCode".equals(key)) {
                    break;
                }
            }
            String thirdPartyTrackingNum = "";
            if (!data.getThirdTrackingNumMap().isEmpty() && data.getThirdTrackingNumMap().containsKey(shipmentId)) {
                QuickPickupUpdateOrdersInfo.ThirdTrackingNumInfo thirdTrackingNumInfo = data.getThirdTrackingNumMap().get(shipmentId);
                if (thirdTrackingNumInfo != null && thirdTrackingNumInfo.isPointLineOrder())
                    thirdPartyTrackingNum = thirdTrackingNumInfo.getThirdPartyTrackingNum();
            }
            String slsTrackingNum = "";
            if (data.getSlsTrackingNumber() != null) {
                QuickPickupUpdateOrdersInfo.SlsTrackingNumInfo slsTrackingNumInfo = data.getSlsTrackingNumber().get(shipmentId);
                if (slsTrackingNumInfo != null)
                    slsTrackingNum = slsTrackingNumInfo.getSlsTrackingNum();
            }
            String errCode = data.getFailedMap().get("errCode");
            int errCodeInteger;
            // An empty code becomes 0. Otherwise the value is parsed as a long with 0 as the
            // fallback and then narrowed to int.
            if (TextUtils.isEmpty(errCode)) {
                errCodeInteger = 0;
            } else {
                errCodeInteger = NumberParser.parseLong(errCode, 0L).intValue();
            }
            LegacyLogUtils.logVerbose(QuickPickupScanPresenter.class.getSimpleName(),
                    " errCode = " + errCode + " errCodeInteger = " + errCodeInteger);
            //如果updateorder失败 尝试从缓存中取失败原因
            String fail = data.getFailedMap().get(shipmentId);
            handleFailedOrder(shipmentId, thirdPartyTrackingNum, slsTrackingNum, fail, errCodeInteger);

        }

    }

    /**
     * A failure already cached in the task manager is reused, so its stored reason is shown and
     * the new reason is ignored. Otherwise a new failure is created, cached, added to failList and
     * announced to the view. In both cases the failure is then shown.
     */
    public final void handleFailedOrder(String shipmentId, String thirdPartyTrackingNum,
                                   String slsTrackingNum, String failReason, int errCode) {
        PickupScanResultBean failedBean = taskManager.getScanResult(shipmentId);
        if (failedBean == null) {
            failedBean = PickupScanResultBean.newFailed(shipmentId, thirdPartyTrackingNum, slsTrackingNum, failReason, System.currentTimeMillis());
            failedBean.setFailErrorCode(errCode);
            taskManager.putScanResult(failedBean);
            failList.add(failedBean);
            view.onScanItemAdded(getScanSource(), failedBean);
        }
        showFailResult(shipmentId, failedBean, true, false);
    }

    /**
     * Each call cancels any earlier request. The request carries the span id of a child span of
     * scanSpan as its trace id, and its last flag is 1 only for the two driver variants checked.
     */
    public final void takeOrder(String shipmentId, Span scanSpan) {
        DisposableUtils.dispose(takeOrderDisposable);
        view.setLoading(true);
        LegacyLogUtils.logVerbose(QuickPickupScanPresenter.class.getSimpleName(), "pickupTakeOrder " + shipmentId);
        Span pickupTakeOrderSpan = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("API").asChildOf(scanSpan).start();
        String traceId = pickupTakeOrderSpan.context().toSpanId();
        takeOrderDisposable = NetworkManager.getInstance().getLongTimeoutService()
                .batchUpdateQuickPickupOrderStatus(traceId, UpdateQuickPickupOrderParams.newSingle(taskId,
                        shipmentId,
                        AppEnvironment.isSlpsDriver() || AppEnvironment.isVariantA2() ? 1 : 0))
                .doOnSuccess(r -> pickupTakeOrderSpan.finish())
                // 4 秒内未返回则按超时处理
                .mergeWith(Single.just(new Result<QuickPickupUpdateOrdersInfo>(null, 989900002)).delay(4000L, TimeUnit.MILLISECONDS))
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.setLoading(false);
                })
                .subscribe(result -> {
                    Span handleResultSpan = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("Handle_result").asChildOf(scanSpan).start();
                    if (result.isStrictSuccess()) {
                        LegacyLogUtils.logVerbose(QuickPickupScanPresenter.class.getSimpleName(),
                                "pickupTakeOrder success " + shipmentId);
                        // The same tab-update event is posted for both success and server errors,
                        // but not for a timeout.
                        EventBus.getDefault().post(new TabUpdateEvent(101, 33));
                        handleUpdateOrdersResult(result.data);
                    } else if (result.retcode == 989900002) {
                        LegacyLogUtils.logVerbose(QuickPickupScanPresenter.class.getSimpleName(),
                                "pickupTakeOrder delay " + shipmentId);
                        String timeOutError = AppContextHolder.getString(PickupStringIds.network_slowly);
                        showScanError(shipmentId, timeOutError, true, false);
                    } else {
                        LegacyLogUtils.logVerbose(QuickPickupScanPresenter.class.getSimpleName(),
                                "pickupTakeOrder other error " + shipmentId);
                        EventBus.getDefault().post(new TabUpdateEvent(101, 33));
                        showScanError(shipmentId, ApiErrorHelper.getResultMessage(result), true, false);
                    }
                    handleResultSpan.finish();
                    view.setButtonEnabled(true);
                    view.dismissLoading();
                }, throwable -> {
                    LegacyLogUtils.logDebug(QuickPickupScanPresenter.class.getSimpleName(),
                            " updateQuickPickupOrders throwable = " + throwable);
                    showScanError(shipmentId, ApiErrorHelper.getErrorMessage(throwable), true, true);
                    view.dismissLoading();
                });
    }

    public void setOnScanCountChangedListener(ScanCountListener scanCountListener) {
        this.scanCountListener = scanCountListener;
    }

    /**
     * Pushes the current lists at once, so success entries restored by the constructor appear as
     * soon as the view attaches.
     */
    public void attachView(ScanActionView view) {
        this.view = view;
        view.onScanListChanged(getScanSource(), successList, failList);

    }

    /**
     * New successes go to the front of successList, so the list shows the newest first. For an id
     * already present nothing is added or announced, but the success toast and sound still play.
     */
    public final void appendSuccess(String shipmentId, String thirdPartyTrackingNum, String slsTrackingNum, long scanMillis, boolean isLabelShow, String awbMessage) {
        if (!scannedResultMap.containsKey(shipmentId)) {
            LegacyLogUtils.logWarn(QuickPickupScanPresenter.class.getSimpleName(),
                    "tryAppendSuccess : " + shipmentId);
            PickupScanResultBean scanResult = PickupScanResultBean.newSuccess(shipmentId, thirdPartyTrackingNum, slsTrackingNum, scanMillis, false,isLabelShow,awbMessage);
            scannedResultMap.put(shipmentId, scanResult);
            scannedIds.add(shipmentId);
            successList.addFirst(scanResult);
            view.onScanItemUpdated(getScanSource(), scanResult);

            if (scanCountListener != null) {
                scanCountListener.onScanCountChanged(getScanSource(), successList.size());
            }
        }
        ToastUtils.showShortToast(PickupStringIds.add_order_success);
        SoundPlayer.playScanSuccess();
    }

    /**
     * Disposing takeOrderDisposable also runs its doFinally block, which clears the loading state.
     */
    public void cancelPending() {
        DisposableUtils.dispose(scanDisposable);
        DisposableUtils.dispose(takeOrderDisposable);
    }


    /**
     * Called from clear and appendSuccess with getScanSource() as the first argument and the
     * current success count as the second.
     */
    public interface ScanCountListener {
        void onScanCountChanged(int mode, int count);
    }
}

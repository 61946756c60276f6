/*
 * Drives the scan-and-submit flow of a pickup task screen. A scanned code is validated and matched
 * against orders already held in memory; otherwise it is checked with the server, after which it
 * becomes a fee order, a failed scan result, or is submitted at once when the check bean reports
 * isFromShopee(). Fee orders and scan results are each kept twice: in a map keyed by shipment id
 * for duplicate lookup, and in a linked list ordered newest first for display. Only addFeeOrder
 * and addScanResult write to these collections. Network calls run through RxJava with results
 * observed on the Android main thread, and each request kind keeps one Disposable, so starting a
 * new request of that kind cancels the previous one. Most methods first ask PatchProxy with their
 * own numeric id and return without running their own body when the result reports isSupported.
 */
package com.dalveren.spx.pickup.contract.presenter;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrderResultBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.UpdatePickupOrderParams;
import com.dalveren.spx.pickup.bean.take.PickupBatchCalculateFeeParams;
import com.dalveren.spx.pickup.bean.take.PickupBatchCheckOrderParams;
import com.dalveren.spx.pickup.bean.take.PickupCalculateFeeRequestBean;
import com.dalveren.spx.pickup.bean.take.PickupCalculateFeeResultBean;
import com.dalveren.spx.pickup.bean.take.PickupCheckOrderResultBean;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.contract.PickupFeeView;
import com.dalveren.spx.pickup.constant.PickupConfig;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.utils.PickupHelper;

import com.dalveren.sc.tracing.CachingTracer;
import io.opentracing.Span;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * attachView must run before any scan or request, since those paths and their callbacks call the
 * view directly.
 */
public class PickupOrderPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by attachView and set to null by detachView; showScanResult silently drops messages
     * while it is null.
     */
    public PickupFeeView view;
    public OnSubmitStatusChangedListener submitStatusListener;
    /**
     * Sent with every update request. It is replaced by the task id returned from a successful
     * single-order submit, so later submissions and buildOrdersInfo use the server's value.
     */
    public String taskId;
    /**
     * Passed back into PickupHelper.resolveAddressId for each checked order that is not submitted
     * directly, so the value carries over from one scan to the next.
     */
    public String taskInfo;
    /**
     * Fixed at construction. It selects the invalid-code message in handleScanCode and the status
     * text for already-scanned codes, and it enables the repeat-failure escalation in
     * showScanResult.
     */
    public final boolean weighMode;
    /**
     * Lookup side of the fee orders, keyed by shipment id; paired with feeOrders, which holds the
     * same beans newest first.
     */
    public final Map<String, PickupFeeOrderBean> feeOrderMap = new ArrayMap<>();
    /**
     * Same pairing for failed scans with scanResults; a code found here is answered from memory
     * instead of being rechecked with the server.
     */
    public final Map<String, PickupScanResultBean> scanResultMap = new ArrayMap<>();
    public final LinkedList<PickupFeeOrderBean> feeOrders = new LinkedList<>();
    public final LinkedList<PickupScanResultBean> scanResults = new LinkedList<>();

    /**
     * Keyed by order id, so a later success for the same order replaces the earlier entry instead
     * of adding a second one.
     */
    public final Map<String, PickupUpdateOrderResultBean> successOrderMap = new ArrayMap<>();

    /**
     * One handle per request kind; each is disposed before a new request of its kind starts, and
     * all three are disposed by cancelRequests.
     */
    public Disposable realTimeCheckDisposable;
    public Disposable calculateFeeDisposable;
    public Disposable submitDisposable;
    /**
     * Counts fee orders added with isNonShopee() true. Once it reaches
     * PickupConfig.getMaxBatchScanCount(), further such orders are refused with a toast asking the
     * user to submit.
     */
    public int nonShopeeCount = 0;

    public PickupOrderPresenter(String taskId, boolean weighMode) {
        this.taskId = taskId;
        this.weighMode = weighMode;
    }

    public void attachView(@NonNull PickupFeeView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22201,
                             new Class[]{PickupFeeView.class}, Void.TYPE).isSupported) {
            return;
        }
        this.view = view;
        // Pushes the lists already held, so a newly attached view starts with the current state,
        // for example after it is recreated.
        view.onScanListChanged(getPageType(), feeOrders, scanResults);
    }

    /**
     * Disposes pending requests before dropping the view, so their callbacks do not run against
     * the detached view.
     */
    public void detachView(PickupFeeView view) {
        cancelRequests();
        this.view = null;
    }

    /**
     * Passed to every view callback that takes a page type; returns -1 here and, being public and
     * non-final, can be overridden by a subclass.
     */
    public int getPageType() {
        return -1;
    }

    public void cancelRequests() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22202, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        DisposableUtils.dispose(realTimeCheckDisposable);
        DisposableUtils.dispose(calculateFeeDisposable);
        DisposableUtils.dispose(submitDisposable);
    }

    public void scanOrder(@NonNull String code, Span parentSpan) {
        if (PatchProxy.proxy(new Object[]{code, parentSpan}, this, changeQuickRedirect, false, 22203,
                             new Class[]{String.class, Span.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reports the scan commit before any validation, so it runs even for codes rejected as
        // invalid.
        AppContextHolder.onScanCommit();
        handleScanCode(code, parentSpan);
    }

    /**
     * Decides what a scanned code means, without a network call when possible. The checks run in
     * this order: length validity, then fee orders, then failed scans; only a code found in
     * neither goes to the server. Example: rescanning a code that is already a weighable fee order
     * reselects it through onFeeOrderSelected instead of adding it again.
     */
    public final void handleScanCode(String code, Span parentSpan) {
        if (PatchProxy.proxy(new Object[]{code, parentSpan}, this, changeQuickRedirect, false, 22204,
                             new Class[]{String.class, Span.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringCheckUtil.isLengthValid(code)) {
            PickupFeeOrderBean orderBean = feeOrderMap.get(code);
            if (orderBean != null) {
                // An order that supports weighing is reselected rather than reported as already
                // scanned, so rescanning it lets the user weigh it again.
                if (orderBean.supportWeigh()) {
                    LegacyLogUtils.logWarn("QuickPickupScanAndWeighPresenter", "non shopee have in scanned list : " + code);
                    view.onFeeOrderSelected(orderBean);
                } else {
                    LegacyLogUtils.logWarn("QuickPickupScanAndWeighPresenter", "have in scanned list : " + code);
                    showScanResult(code,
                            PickupHelper.getScanStatusText(AppContextHolder.getContext(),
                                    code,
                                    weighMode,
                                    orderBean.getScanMillis()), true, false);
                }
            } else {
                // A code that failed before is answered with its stored reason, without a new
                // server check.
                PickupScanResultBean scanResult = scanResultMap.get(code);
                if (scanResult == null) {
                    // Returns before dismissLoading because the asynchronous callbacks of
                    // realTimeCheckOrder dismiss it when the check finishes.
                    realTimeCheckOrder(code, parentSpan);
                    return;
                } else {
                    showScanResult(code, scanResult.getFailReason(), true, false);
                }
            }
        } else {
            LegacyLogUtils.logWarn("QuickPickupScanAndWeighPresenter", "pattern check false: " + code);
            showScanResult(code, AppContextHolder.getString(weighMode ? PickupStringIds.base_msg_invalid_pickup_order : PickupStringIds.invalid_tracking_number), false, false);
        }
        // Reached on every in-memory outcome, including the invalid-code branch.
        view.dismissLoading();
    }

    /**
     * Checks one code with the server under a child span of parentSpan. The request races a
     * placeholder Result with retcode 989900002 delayed by 4000 ms, and take(1) keeps whichever
     * arrives first. Example: a reply after 1.2 s is handled normally, while a reply after 5 s
     * loses to the placeholder at 4 s, so the code is shown with the network_slowly message and
     * addFailedList true.
     */
    public final void realTimeCheckOrder(String code, Span parentSpan) {
        if (PatchProxy.proxy(new Object[]{code, parentSpan}, this, changeQuickRedirect, false, 22208,
                             new Class[]{String.class, Span.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cancels an earlier check still in flight, so a fast second scan supersedes the first
        // one's result.
        DisposableUtils.dispose(realTimeCheckDisposable);
        view.onButtonStateChanged(true, false);
        Span span = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("API").asChildOf(parentSpan).start();
        String spanId = span.context().toSpanId();
        // a delayed placeholder result marks the request as slow if the real one has not arrived yet
        realTimeCheckDisposable =
                NetworkManager.getInstance()
                        .getShortTimeoutService()
                        .batchCheckOrderStatus(spanId,
                                new PickupBatchCheckOrderParams(
                                        Collections.singletonList(code), null))
                        .mergeWith(
                                Single.just(new Result<PagingResp<PickupCheckOrderResultBean>>((PagingResp<PickupCheckOrderResultBean>) null,
                                                                                               989900002))
                                        .delay(4000L,
                                               TimeUnit.MILLISECONDS))
                        .take(1L)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    if (PatchProxy.proxy(new Object[]{parentSpan, span, code, result}, this, changeQuickRedirect, false, 22225,
                                                         new Class[]{Span.class, Span.class, String.class, Result.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    view.onButtonStateChanged(false, false);
                                    // Only the first item of the paging list is read, matching the
                                    // single code sent; an empty list falls to the error branch
                                    // with the server message.
                                    if (result.isStrictSuccess() && !((PagingResp) result.data).getList().isEmpty()) {
                                        PickupCheckOrderResultBean checkBean = (PickupCheckOrderResultBean) ((PagingResp) result.data).getList().get(0);
                                        // The limit applies only to orders reporting
                                        // isNonShopee(). Such an order is neither added nor
                                        // recorded, so scanning it again repeats the server check.
                                        if (checkBean.isNonShopee() && nonShopeeCount >= PickupConfig.getMaxBatchScanCount()) {
                                            ToastUtils.showShortToast(PickupStringIds.click_submit_to_continue);
                                        } else {
                                            // This path returns before span.finish and
                                            // dismissLoading; both spans are handed to
                                            // submitFeeOrder, whose callbacks dismiss loading
                                            // themselves.
                                            if (checkBean.isFromShopee()) {
                                                // shopee order, submit directly
                                                submitFeeOrder(PickupFeeOrderBean.fromCheckBean(checkBean), parentSpan, span);
                                                return;
                                            }
                                            taskInfo = PickupHelper.resolveAddressId(null, checkBean, taskInfo);
                                            // Passing checks become fee orders. Failing ones
                                            // become scan results carrying the server's error
                                            // description, so the next scan of the same code is
                                            // answered from scanResultMap.
                                            if (checkBean.isSuccessResult()) {
                                                addFeeOrder(PickupFeeOrderBean.fromCheckBean(checkBean));
                                            } else {
                                                // Point-line orders carry the third-party tracking
                                                // number in the second field; other orders pass an
                                                // empty string.
                                                String pointLinePlaceholder = checkBean.isPointLineOrder() ? checkBean.getThirdPartyTrackingNum() : "";
                                                addScanResult(PickupScanResultBean.newFailed(checkBean.getShipmentId(),
                                                        pointLinePlaceholder,
                                                        checkBean.getSlsTrackingNumber(),
                                                        checkBean.getErrorDesc(),
                                                        0L,
                                                        checkBean.isDropOff()));
                                            }
                                        }
                                    } else if (result.retcode == 989900002) {
                                        // The delayed placeholder from the merge carries this
                                        // retcode, so a check that took longer than 4000 ms lands
                                        // here with addFailedList true.
                                        showScanResult(code, AppContextHolder.getString(PickupStringIds.network_slowly), true, true);
                                    } else {
                                        showScanResult(code, ApiErrorHelper.getResultMessage(result), true, false);
                                    }
                                    span.finish();
                                    view.dismissLoading();
                                },
                                throwable -> {
                                    if (PatchProxy.proxy(new Object[]{code, throwable}, this, changeQuickRedirect, false, 22224,
                                                         new Class[]{String.class, Throwable.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // Errors raised before the placeholder fires arrive here. The
                                    // span is finished, and the code is reported with
                                    // addFailedList true, as in the slow case.
                                    LegacyLogUtils.logFatal("realTimeCheckOrder error: " + throwable);
                                    span.finish();
                                    view.onButtonStateChanged(false, false);
                                    showScanResult(code,
                                            ApiErrorHelper.getErrorMessage(throwable), true, true);
                                    view.dismissLoading();
                                });
    }

    /**
     * Weight must be positive for a server call. With zero or negative weight, the order is
     * returned to the view after confirmInputDimensions, with shipping fee -1.0 and chargeable
     * weight 0.0, and no request is made.
     */
    public void calculateFee(@NonNull PickupFeeOrderBean orderBean) {
        if (PatchProxy.proxy(new Object[]{orderBean}, this, changeQuickRedirect, false, 22209,
                             new Class[]{PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (orderBean.getDriverInputWeight() <= 0.0) {
            orderBean.confirmInputDimensions();
            orderBean.setShippingFee(-1.0);
            orderBean.setChargeableWeight(0.0);
            view.onFeeOrderAdded(orderBean);
            return;
        }

        // A new fee request cancels any earlier one still pending, so only the last requested
        // order gets updated.
        DisposableUtils.dispose(calculateFeeDisposable);
        view.onButtonStateChanged(true, false);
        calculateFeeDisposable =
                NetworkManager.getInstance()
                        .getShortTimeoutService()
                        .getBatchCalculateFee(
                                new PickupBatchCalculateFeeParams(
                                        Collections.singletonList(
                                                PickupCalculateFeeRequestBean.fromFeeBean(
                                                        orderBean, false))))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    if (PatchProxy.proxy(new Object[]{orderBean, result}, this, changeQuickRedirect, false, 22223,
                                                         new Class[]{PickupFeeOrderBean.class, Result.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    view.onButtonStateChanged(false, false);
                                    // A single request bean is sent, so only the first result is
                                    // read. setChecked(true) and the update apply only when that
                                    // result reports success; otherwise its error description is
                                    // toasted and the bean is left as it was.
                                    if (result.isStrictSuccess() && !((PagingResp) result.data).getList().isEmpty()) {
                                        PickupCalculateFeeResultBean resultBean = (PickupCalculateFeeResultBean) ((PagingResp) result.data).getList().get(0);
                                        if (resultBean.isSuccessResult()) {
                                            orderBean.updateFromCalculateResult(resultBean);
                                            orderBean.setChecked(true);
                                            view.onFeeOrderAdded(orderBean);
                                        } else {
                                            ToastUtils.showShortToast(resultBean.getErrorDesc());
                                        }
                                    } else {
                                        ApiErrorHelper.reportResult(result);
                                    }
                                    view.dismissLoading();
                                },
                                throwable -> {
                                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 22222,
                                                         new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    LegacyLogUtils.logFatal("calculateOrderFee error: " + throwable);
                                    view.onButtonStateChanged(false, false);
                                    ApiErrorHelper.showThrowable(throwable);
                                    view.dismissLoading();
                                });
    }

    /**
     * Submits one order immediately through the short-timeout service. span may be null, in which
     * case no span id is sent and none is finished on reply. On a successful reply, the task count
     * is cleared and a TabUpdateEvent is posted. handleUpdateResult then places the order into the
     * success or failure list, and taskId takes the reply's task id.
     */
    public final void submitFeeOrder(@NonNull PickupFeeOrderBean orderBean, Span parentSpan, Span span) {
        if (PatchProxy.proxy(new Object[]{orderBean, parentSpan, span}, this, changeQuickRedirect, false, 22212,
                             new Class[]{PickupFeeOrderBean.class, Span.class, Span.class}, Void.TYPE).isSupported) {
            return;
        }
        // Captured before the request, so both callbacks report against the id of the order that
        // was sent.
        final String shipmentId = orderBean.getShipmentId();
        DisposableUtils.dispose(submitDisposable);
        view.onButtonStateChanged(true, false);
        String apiSpanId = span != null ? span.context().toSpanId() : null;

        submitDisposable =
                NetworkManager.getInstance()
                        .getShortTimeoutService()
                        .batchUpdateQuickPickupOrderStatus(apiSpanId, UpdatePickupOrderParams.fromOrderList(
                                taskId, Collections.singletonList(orderBean)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    if (PatchProxy.proxy(new Object[]{span, parentSpan, shipmentId, result}, this, changeQuickRedirect, false, 22219,
                                                         new Class[]{Span.class, Span.class, String.class, Result.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    if (span != null) {
                                        span.finish();
                                    }
                                    // Result handling is traced under parentSpan as a sibling of
                                    // the API span and is finished before loading is dismissed.
                                    Span handleSpan = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("Handle_result").asChildOf(parentSpan).start();
                                    view.onButtonStateChanged(false, false);
                                    if (result.isStrictSuccess()) {
                                        PickupTaskManager.getInstance().clearTaskCount();
                                        EventBus.getDefault().post(new TabUpdateEvent(101, 7));
                                        handleUpdateResult(shipmentId, result.data);
                                        // Updated after handleUpdateResult, so the next submit and
                                        // buildOrdersInfo use the task id the server returned.
                                        taskId = result.data.getTaskId();
                                    } else {
                                        // A rejected request is reported with addFailedList false,
                                        // whereas a network error in the callback below uses true.
                                        showScanResult(shipmentId,
                                                ApiErrorHelper.getResultMessage(result), true, false);
                                    }
                                    handleSpan.finish();
                                    view.setLoading(true);
                                    view.dismissLoading();
                                },
                                throwable -> {
                                    if (PatchProxy.proxy(new Object[]{shipmentId, throwable}, this, changeQuickRedirect, false, 22218,
                                                         new Class[]{String.class, Throwable.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    view.onButtonStateChanged(false, false);
                                    showScanResult(shipmentId,
                                            ApiErrorHelper.getErrorMessage(throwable), true, true);
                                    view.dismissLoading();
                                });

    }

    /**
     * Submits only the orders whose isNonShopee() is true, through the long-timeout service and
     * with no span id. Example: of three orders where two report isNonShopee(), one request
     * carries those two and the third is dropped. With none left, the view receives the
     * accumulated successes at once, without a request.
     */
    public void submitNonShopeeOrders(@NonNull List<PickupFeeOrderBean> feeOrderBeans) {
        if (PatchProxy.proxy(new Object[]{feeOrderBeans}, this, changeQuickRedirect, false, 22211,
                             new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        List<PickupFeeOrderBean> list = new ArrayList<>();
        for (PickupFeeOrderBean feeOrderBean : feeOrderBeans) {
            if (feeOrderBean.isNonShopee()) {
                list.add(feeOrderBean);
            }
        }
        if (list.isEmpty()) {
            view.onTaskUpdated(null, buildOrdersInfo());
            return;
        }
        DisposableUtils.dispose(submitDisposable);
        // Disables the buttons and informs the listener before the request; both callbacks turn
        // the state off again.
        setSubmitting(true);
        submitDisposable =
                NetworkManager.getInstance()
                        .getLongTimeoutService()
                        .batchUpdateQuickPickupOrderStatus(null, UpdatePickupOrderParams.fromOrderList(taskId, list))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 22221,
                                                         new Class[]{Result.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    setSubmitting(false);
                                    if (result.isStrictSuccess()) {
                                        // The success list goes into successOrderMap first, so the
                                        // info built next includes earlier single submits as well
                                        // as this batch, plus this reply's failed list.
                                        recordSuccessOrders(result.data);
                                        PickupUpdateOrdersInfo ordersInfo = buildOrdersInfo();
                                        ordersInfo.setFailedList(result.data.getFailedList());
                                        PickupTaskManager.getInstance().clearTaskCount();
                                        EventBus.getDefault().post(new TabUpdateEvent(101, 7));
                                        view.onTaskUpdated(null, ordersInfo);
                                    } else {
                                        ApiErrorHelper.reportResult(result);
                                    }
                                },
                                throwable -> {
                                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 22220,
                                                         new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    LegacyLogUtils.logFatal("batchTakeOrder error: " + throwable);
                                    setSubmitting(false);
                                    ApiErrorHelper.showThrowable(throwable);
                                });
    }

    /**
     * Flags the submit in the view with its second argument true, unlike the scan and fee
     * requests, and forwards the state to the optional listener.
     */
    public final void setSubmitting(boolean submitting) {
        if (PatchProxy.proxy(new Object[]{new Byte(submitting ? (byte) 1 : (byte) 0)}, this,
                             changeQuickRedirect, false, 22215, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        view.onButtonStateChanged(submitting, true);
        OnSubmitStatusChangedListener listener = this.submitStatusListener;
        if (listener != null) {
            listener.onSubmitStatusChanged(submitting);
        }
    }

    /**
     * Order ids already present are overwritten by the newer result bean.
     */
    public final void recordSuccessOrders(@NonNull PickupUpdateOrdersInfo ordersInfo) {
        if (PatchProxy.proxy(new Object[]{ordersInfo}, this, changeQuickRedirect, false, 22214,
                             new Class[]{PickupUpdateOrdersInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        for (PickupUpdateOrderResultBean resultBean : ordersInfo.getSuccessList()) {
            successOrderMap.put(resultBean.getOrderId(), resultBean);
        }
    }

    /**
     * Records every success in the reply, then looks up the submitted shipment id first in the
     * success list and then in the failed list. A success becomes a fee order through
     * addSuccessOrder, and a failure becomes a scan result with the reply's description. An id
     * found in neither list changes nothing further.
     */
    public final void handleUpdateResult(String shipmentId, @NonNull PickupUpdateOrdersInfo ordersInfo) {
        if (PatchProxy.proxy(new Object[]{shipmentId, ordersInfo}, this, changeQuickRedirect, false, 22213,
                             new Class[]{String.class, PickupUpdateOrdersInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        recordSuccessOrders(ordersInfo);
        PickupUpdateOrderResultBean result =
                PickupHelper.findUpdateResultByCode(shipmentId, ordersInfo.getSuccessList());
        if (result != null) {
            addSuccessOrder(result);
            return;
        }
        result = PickupHelper.findUpdateResultByCode(shipmentId, ordersInfo.getFailedList());
        if (result != null) {
            addScanResult(PickupScanResultBean.newFailed(shipmentId, "",
                    result.getDesc(),
                    0L,
                    result.isDropOff()));
        }
    }

    /**
     * The success list is a new ArrayList copy of the map's values in ArrayMap iteration order, so
     * later additions to successOrderMap do not change a list already handed to the view.
     */
    public final PickupUpdateOrdersInfo buildOrdersInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22210,
                new Class[0], PickupUpdateOrdersInfo.class);
        if (proxyResult.isSupported) {
            return (PickupUpdateOrdersInfo) proxyResult.result;
        }
        return new PickupUpdateOrdersInfo(new ArrayList<>(successOrderMap.values()), null, null,
                null
                , taskId);
    }

    /**
     * Returns the live list, not a copy, so callers see later additions.
     */
    public List<PickupScanResultBean> getScanResults() {
        return scanResults;
    }

    /**
     * Includes orders added from successful submits as well as scanned ones, since both go through
     * addFeeOrder.
     */
    public int getFeeOrderCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22216,
                new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return feeOrders.size();
    }

    /**
     * Duplicates by shipment id are ignored but still play the success sound, so a repeated scan
     * sounds the same as a new one. New orders go to the front of feeOrders and count toward
     * nonShopeeCount when isNonShopee() is true. Weighable orders are selected right away.
     */
    public final void addFeeOrder(@NonNull PickupFeeOrderBean orderBean) {
        if (PatchProxy.proxy(new Object[]{orderBean}, this, changeQuickRedirect, false, 22206,
                             new Class[]{PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!feeOrderMap.containsKey(orderBean.getShipmentId())) {
            feeOrderMap.put(orderBean.getShipmentId(), orderBean);
            feeOrders.addFirst(orderBean);
            if (orderBean.isNonShopee()) {
                nonShopeeCount++;
            }
            view.onFeeOrderChanged(getPageType(), orderBean);
            if (orderBean.supportWeigh()) {
                view.onFeeOrderSelected(orderBean);
            }
        }
        SoundPlayer.playScanSuccess();
    }

    /**
     * Builds a fee order from the update result, with its order id as the shipment id key, so it
     * passes the same duplicate check as scanned orders.
     */
    public final void addSuccessOrder(PickupUpdateOrderResultBean updateResult) {
        if (PatchProxy.proxy(new Object[]{updateResult}, this, changeQuickRedirect, false, 22205,
                             new Class[]{PickupUpdateOrderResultBean.class}, Void.TYPE).isSupported) {
            return;
        }
        addFeeOrder(
                new PickupFeeOrderBean(updateResult.getOrderId(),
                        updateResult.getThirdPartyTNCompat(),
                        updateResult.getSlsTrackingNumber(),
                        updateResult.isDropOff(), updateResult.getPickedUpMillis(),
                        updateResult.isOfflineResult(),
                        updateResult.isLabelShow(), updateResult.getAwbMessage()));
    }

    /**
     * Stores a failed scan once per shipment id, newest first, but always shows its failure
     * reason. A repeat therefore still gives feedback and counts toward the repeat-failure
     * escalation in weigh mode.
     */
    public final void addScanResult(@NonNull PickupScanResultBean scanResult) {
        if (PatchProxy.proxy(new Object[]{scanResult}, this, changeQuickRedirect, false, 22207,
                             new Class[]{PickupScanResultBean.class}, Void.TYPE).isSupported) {
            return;
        }
        String shipmentId = scanResult.getShipmentId();
        if (!scanResultMap.containsKey(shipmentId)) {
            scanResultMap.put(shipmentId, scanResult);
            scanResults.addFirst(scanResult);
            view.onScanItemAdded(getPageType(), scanResult);
        }
        showScanResult(shipmentId, scanResult.getFailReason(), true, false);
    }

    /**
     * Shipment id of the last message routed through the repeat counter in showScanResult.
     */
    public String lastShipmentId;
    /**
     * Consecutive failures for lastShipmentId; reset to 1 on a new id and to 0 when the error
     * dialog fires.
     */
    public int sameOrderRetryCount = 0;

    /**
     * Routes a scan message to the view and then plays the error sound whenever a view is
     * attached. In weigh mode with addFailedList false, repeated failures of one code escalate.
     * Example: the same code five times in a row gives counts 1 to 4 through showMessage; the
     * fifth calls showError and resets the count to 0, and a sixth starts again at 1. A different
     * code in between resets the count to 1 for that code.
     */
    public final void showScanResult(@NonNull String shipmentId, String message, boolean needPlayVoice
            , boolean addFailedList) {
        Object[] args = {shipmentId, message, new Byte(needPlayVoice ? (byte) 1 : (byte) 0), new Byte(addFailedList ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[4];
        paramTypes[0] = String.class;
        paramTypes[1] = String.class;
        paramTypes[3] = paramTypes[2] = Boolean.TYPE;
        if (PatchProxy.proxy(args, this, redirect, false, 22217, paramTypes, Void.TYPE).isSupported) {
            return;
        }
        if (view == null) {
            return;
        }
        if (weighMode) {
            // Messages flagged for the failed list bypass the repeat counter and leave it
            // unchanged.
            if (addFailedList) {
                view.showMessage(shipmentId, message, needPlayVoice, true);
            } else {
                // the same order failing repeatedly escalates to an error dialog
                if (Objects.equals(lastShipmentId, shipmentId)) {
                    sameOrderRetryCount++;
                } else {
                    lastShipmentId = shipmentId;
                    sameOrderRetryCount = 1;
                }
                if (sameOrderRetryCount >= 5) {
                    sameOrderRetryCount = 0;
                    view.showError(shipmentId, message);
                } else {
                    view.showMessage(shipmentId, message, needPlayVoice, false);
                }
            }
        } else {
            // Outside weigh mode, the flag is passed straight through and no counter is kept.
            view.showMessage(shipmentId, message, needPlayVoice, addFailedList);
        }
        SoundPlayer.playScanError();
    }

    public void setOnSubmitStatusChangedListener(OnSubmitStatusChangedListener listener) {
        this.submitStatusListener = listener;
    }

    /**
     * Registered through setOnSubmitStatusChangedListener; called with true when a batch submit
     * starts and with false when it ends, on success or error.
     */
    public interface OnSubmitStatusChangedListener {
        void onSubmitStatusChanged(boolean status);
    }
}

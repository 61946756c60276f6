/*
 * Drives the return-scan screen: each action fetches return order or task data from the network
 * service, checks its status and assigned driver against the current account, and tells the
 * ReturnDetailView what to show. handleAction and trackAction zip the order detail request with
 * the same-seller request, and take the result code and message from the order detail alone.
 * cancelAction fetches only same-seller orders, and startAction fetches a return task. Every
 * action first disposes its previous subscription and calls setButtonEnabled(true), then calls
 * setButtonEnabled(false) when the request ends. The two fetch helpers turn network errors into
 * results, falling back to LocalReturnRepository when the offline-mode toggle is on, and release
 * disposes both subscriptions.
 */
package com.dalveren.spx.rts.contract.presenter;

import io.opentracing.Span;
import com.dalveren.sc.tracing.CachingTracer;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.dalveren.app.util.log.LogHelper;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderInfo;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.rts.contract.ReturnDetailView;
import com.dalveren.spx.rts.contract.ReturnOrderContract;
import com.dalveren.spx.rts.network.NetworkManager;
import com.dalveren.spx.rts.repo.LocalReturnRepository;
import com.dalveren.spx.rts.ui.activity.ReturnTaskDetailActivity;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReturnScanPresenter implements ReturnOrderContract {
    public Context context;
    public ReturnDetailView view;
    /**
     * Holds the running order request. handleAction, cancelAction and trackAction all reuse it, so
     * starting any of them cancels whichever order request another one left running.
     */
    public Disposable orderDisposable;
    /**
     * Holds only startAction's task request, so a task lookup and an order lookup can run at the
     * same time without cancelling each other.
     */
    public Disposable taskDisposable;

    public ReturnScanPresenter(@NonNull Context context, @NonNull ReturnDetailView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void startAction(String trackingNumber, @NonNull String scanTag) {
        // Disposing the previous task subscription keeps a slower earlier scan from reporting its
        // result after this one.
        DisposableUtils.dispose(taskDisposable);
        // The button state is true while the request runs and is set back to false in both the
        // success and the error callback below.
        view.setButtonEnabled(true);
        taskDisposable =
                NetworkManager.getInstance()
                        .getService()
                        .getReturnTaskDetail(trackingNumber)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    view.setButtonEnabled(false);
                                    // A failed response shows the server's message when there is
                                    // one, otherwise the generic order-not-exist text.
                                    if (!result.isStrictSuccess()) {
                                        if (!TextUtils.isEmpty(result.message)) {
                                            view.showToast(result.message);
                                        } else {
                                            view.showToast(context.getString(R.string.order_not_exist));
                                        }
                                    } else {
                                        // A driver id of 0 skips the check, while any non-zero id
                                        // that differs from AccountManager's getUid2() blocks the
                                        // task. For example, driverId 0 and a driverId equal to
                                        // the current uid both fall through to the status check.
                                        if (result.data.getDriverId() != 0
                                                && result.data.getDriverId()
                                                        != AccountManager.getInstance()
                                                                .getUid2()) {
                                            view.showToast(
                                                    context.getString(
                                                            R.string.task_has_been_assigned));
                                        } else {
                                            int taskStatus = result.data.getStatus();
                                            // Only statuses 2 and 3 open the detail screen; any
                                            // other value, such as 1 or 4, only shows the status
                                            // error toast.
                                            if (taskStatus == 2
                                                    || taskStatus == 3) {
                                                // The scan tag only decides the external flag passed
                                                // to the detail activity, through
                                                // AppEnvironment.isExternalScanTag.
                                                ReturnTaskDetailActivity.start(
                                                        context,
                                                        result.data,
                                                        AppEnvironment.isExternalScanTag(scanTag));
                                                // Refreshing and loading states are set on the view
                                                // right after the activity is started, and nothing
                                                // in this method clears them again.
                                                view.setRefreshing(true);
                                                view.showLoading();
                                            } else {
                                                view.showToast(
                                                        context.getString(
                                                                R.string.rts_msg_task_status_error));
                                            }
                                        }
                                    }
                                },
                                throwable -> {
                                    view.setButtonEnabled(false);
                                    LegacyLogUtils.logInfo("get task error: ", throwable);
                                    view.showError(throwable);
                                });
    }

    @Override
    public void handleAction(String trackingNumber, String scanTag) {
        DisposableUtils.dispose(orderDisposable);
        view.setButtonEnabled(true);

        // Both requests run in parallel and the zip waits for both. Each helper converts network
        // errors with onErrorReturn, so a failed request still emits a Result and reaches the
        // success callback instead of the error callback.
        orderDisposable =
                Single.zip(
                                fetchReturnOrderDetail(trackingNumber, scanTag, null),
                                fetchSameSellerOrders(trackingNumber, null),
                                (orderDetailInfo, sameSellerOrderInfo) -> {
                                    // The combined result carries both payloads in a Pair but only
                                    // the order detail's retcode and message, so a same-seller
                                    // failure shows up only as a null second element.
                                    return new Result<>(
                                            Pair.create(
                                                    orderDetailInfo.data, sameSellerOrderInfo.data),
                                            orderDetailInfo.retcode,
                                            orderDetailInfo.message);
                                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    view.setButtonEnabled(false);
                                    final SameSellerOrderInfo sameSellerOrderInfo =
                                            result.data.second;
                                    final ReturnOrderBean orderDetailInfo = result.data.first;
                                    LogHelper.logInfo(
                                            "ReturnScanPresenter",
                                            "getOrderDetailInGroupAndExtraInfo:"
                                                    + " trackingNumber= "
                                                    + trackingNumber
                                                    + " retCode="
                                                    + result.retcode
                                                    + " message= "
                                                    + result.message);
                                    // A null order is rejected here too, which is what a request
                                    // error yields when the offline toggle is off or no order is
                                    // stored locally.
                                    if (!result.isStrictSuccess() || orderDetailInfo == null) {
                                        // The mismatch codes are tested before the message, so
                                        // their fixed text replaces whatever message the server
                                        // sent with those codes.
                                        if (isServicePointMismatch(result.retcode)) {
                                            view.showToast(
                                                    context.getString(
                                                            R.string.service_point_mismatch)); // 网点不匹配，提示优先级比找不到待揽订单更高
                                        } else if (!TextUtils.isEmpty(result.message)) {
                                            view.showToast(
                                                    result.message); // 优先展示 SPX 后台给的错误信息
                                        } else {
                                            // 都为空，还是提示 当前快件不存在
                                            view.showToast(
                                                    context.getString(R.string.order_not_exist)); // 未取到订单数据
                                        }
                                    } else {
                                        int orderStatus = orderDetailInfo.getStatus();
                                        // Statuses 2 and 3 both pass here and both get the driver
                                        // check; status 1 and any other value end in
                                        // order-not-exist, unlike trackAction, which accepts
                                        // status 1.
                                        if (orderStatus == 2 || orderStatus == 3) {
                                            // Same driver rule as startAction: 0 passes and a
                                            // different non-zero driver blocks, but the toast here
                                            // is driver_order_mismatch.
                                            if (orderDetailInfo.getDriverId() != 0
                                                    && orderDetailInfo.getDriverId()
                                                            != AccountManager.getInstance().getUid2()) {
                                                view.showToast(
                                                        context.getString(R.string.driver_order_mismatch));
                                            } else {
                                                // sameSellerOrderInfo may be null here when the
                                                // same-seller request failed and no local fallback
                                                // produced data.
                                                view.showSameSellerOrder(
                                                        scanTag,
                                                        orderDetailInfo,
                                                        sameSellerOrderInfo);
                                            }

                                        } else {
                                            view.showToast(context.getString(R.string.order_not_exist));
                                        }
                                    }
                                },
                                throwable -> {
                                    view.setButtonEnabled(false);
                                    LegacyLogUtils.logInfo("get order error: ", throwable);
                                    view.showError(throwable);
                                });
    }

    @Override
    public void cancelAction(String trackingNumber) {
        // Shares orderDisposable, so cancelling also stops a pending handleAction or trackAction
        // lookup.
        DisposableUtils.dispose(orderDisposable);
        view.setButtonEnabled(true);
        // Only same-seller orders are fetched again; the order passed to showOrderInfo is null, so
        // the view gets the tracking number and the same-seller data alone.
        this.orderDisposable =
                fetchSameSellerOrders(trackingNumber, null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(
                                () -> {
                                    view.setButtonEnabled(false);
                                })
                        .subscribe(
                                result -> {
                                    view.showOrderInfo(
                                            trackingNumber, null, result.data); // 继续展示扫描结果
                                });
    }

    @Override
    public void trackAction(String trackingNumber, Span parentSpan) {
        DisposableUtils.dispose(orderDisposable);
        view.setButtonEnabled(true);
        // The API span is a child of the caller's span, and its id is sent with both requests, so
        // the two server calls are grouped under one span.
        Span span = CachingTracer.getCurrent().buildSpan("API").asChildOf(parentSpan).start();

        orderDisposable =
                Single.zip(
                                fetchReturnOrderDetail(trackingNumber, null, span),
                                fetchSameSellerOrders(trackingNumber, span),
                                (orderDetailInfo, sameSellerOrderInfo) -> {
                                    // The span finishes inside the zipper, that is, once both
                                    // requests have emitted, before the result moves to the main
                                    // thread.
                                    span.finish();
                                    return new Result<>(
                                            Pair.create(
                                                    orderDetailInfo.data, sameSellerOrderInfo.data),
                                            orderDetailInfo.retcode,
                                            orderDetailInfo.message);
                                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    view.setButtonEnabled(false);
                                    // Submit is enabled on every returned result, including
                                    // failures shown as toasts, and disabled only in the error
                                    // callback.
                                    view.setSubmitEnabled(true);
                                    final SameSellerOrderInfo sameSellerOrderInfo =
                                            result.data.second;
                                    final ReturnOrderBean orderDetailInfo = result.data.first;
                                    LogHelper.logInfo(
                                            "ReturnScanPresenter",
                                            "getOrderDetailAndExtraInfo:"
                                                    + " trackingNumber= "
                                                    + trackingNumber
                                                    + " retCode="
                                                    + result.retcode
                                                    + " message= "
                                                    + result.message);
                                    if (!result.isStrictSuccess() || orderDetailInfo == null) {
                                        if (!TextUtils.isEmpty(result.message)) {
                                            view.showToast(result.message);
                                        } else {
                                            view.showToast(context.getString(R.string.order_not_exist));
                                        }
                                    } else {
                                        int orderStatus = orderDetailInfo.getStatus();
                                        // Status 1 shows the order without same-seller data and
                                        // without a driver check, and status 2 checks the driver
                                        // first. Every other status, including 3, is reported as
                                        // not existing.
                                        switch (orderStatus) {
                                            case 1:
                                                {
                                                    view.showReturnOrder(orderDetailInfo, null);
                                                    break;
                                                }
                                            case 2:
                                                {
                                                    if (orderDetailInfo.getDriverId() != 0
                                                            && orderDetailInfo.getDriverId()
                                                                    != AccountManager.getInstance()
                                                                            .getUid2()) {
                                                        view.showToast(
                                                                context.getString(
                                                                        R.string
                                                                                .driver_order_mismatch));
                                                    } else {
                                                        view.showReturnOrder(
                                                                orderDetailInfo,
                                                                sameSellerOrderInfo);
                                                    }
                                                    break;
                                                }
                                            default:
                                                {
                                                    view.showToast(
                                                            context.getString(R.string.order_not_exist));
                                                }
                                        }
                                    }
                                },
                                throwable -> {
                                    view.setButtonEnabled(false);
                                    view.setSubmitEnabled(false);
                                    LegacyLogUtils.logInfo("get order error: ", throwable);
                                    view.showError(throwable);
                                });
    }

    public final Single<Result<ReturnOrderBean>> fetchReturnOrderDetail(
            String trackingNumber, String extraInfo, Span parentSpan) {
        // Without a parent span the span id argument is null, which is how handleAction calls this
        // method.
        String parentSpanContext = parentSpan != null ? parentSpan.context().toSpanId() : null;
        return NetworkManager.getInstance()
                .getService()
                .getReturnOrderDetailsWithSpanId(
                        parentSpanContext,
                        trackingNumber,
                        ReturnRecipientUtils.getProofTypeForOrder(trackingNumber),
                        extraInfo)
                .map(
                        orderBeanResult -> {
                            // Only strictly successful responses are saved, and only while the
                            // offline toggle is on, so the local store holds the last good server
                            // answer that the error fallback below reads back.
                            if (FeatureToggles.isReturnOfflineModeEnabled() && orderBeanResult.isStrictSuccess()) {
                                LocalReturnRepository.getInstance().saveOrder(orderBeanResult.data);
                            }
                            return orderBeanResult;
                        })
                .onErrorReturn(
                        throwable -> {
                            // Errors never propagate from this Single: it succeeds with a Result
                            // whose data is the stored order or null.
                            LegacyLogUtils.logFatal("getReturnOrderDetail failed: " + throwable);
                            // Falls back to the locally stored order when the request fails
                            if (FeatureToggles.isReturnOfflineModeEnabled()) {
                                // The tracking number is used as the delivery id key. For example,
                                // if an earlier online scan of the same tracking number saved its
                                // order, that stored order is returned here when the network call
                                // fails.
                                return new Result<>(
                                        LocalReturnRepository.getInstance()
                                                .getOrderByDeliveryId(trackingNumber));
                            } else {
                                return new Result<>(null);
                            }
                        });
    }

    public final Single<Result<SameSellerOrderInfo>> fetchSameSellerOrders(
            String trackingNumber, Span parentSpan) {
        String parentSpanContext = parentSpan != null ? parentSpan.context().toSpanId() : null;
        return NetworkManager.getInstance()
                .getService()
                .getSameSellerTodoOrders(parentSpanContext, trackingNumber)
                .onErrorReturn(
                        throwable -> {
                            LegacyLogUtils.logFatal("getSameSellerOrders failed: " + throwable);
                            // Same-seller orders have no stored entry of their own. They are
                            // derived from the locally stored order, so with no stored order the
                            // data is null even in offline mode.
                            if (FeatureToggles.isReturnOfflineModeEnabled()) {
                                ReturnOrderBean returnOrderBean =
                                        LocalReturnRepository.getInstance().getOrderByDeliveryId(trackingNumber);
                                return new Result<>(
                                        (returnOrderBean != null)
                                                ? LocalReturnRepository.getInstance()
                                                        .querySameSellerOrders(returnOrderBean)
                                                : null);
                            } else {
                                return new Result<>(null);
                            }
                        });
    }

    @Override
    public void release() {
        // Disposing both subscriptions keeps pending callbacks from reaching the view once its
        // owner is done with this presenter.
        DisposableUtils.dispose(orderDisposable);
        DisposableUtils.dispose(taskDisposable);
    }

    // Return codes that mean the order belongs to another service point
    public final boolean isServicePointMismatch(int retCode) {
        // Any other code, including a success code, returns false, so the caller falls back to the
        // server message or the generic text.
        return retCode == -4100011 || retCode == 141601005;
    }
}

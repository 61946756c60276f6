/*
 * Drives a QR-code payment screen: it fetches payment QR data, renders the QR bitmap, polls
 * payment status and reports receipt, pushing outcomes to the attached view on the main thread.
 * Subclasses supply the three remote calls, and may override decorateQrCode to change the rendered
 * bitmap. Each operation keeps its RxJava subscription in its own Disposable field and disposes
 * the previous one first, so repeating a call replaces work instead of stacking it. attachView
 * must run before loadQr, cancelPayment, onPaymentError or reportResult, which use view. Most
 * flows also time a CollectionUXMonitorHolder phase and report it as success or failure.
 */
package com.dalveren.spx.base.contract;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.base.utils.NetworkErrorCodes;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.BarcodeUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.finance.service.FinanceServiceManager;
import com.dalveren.spx.base.bean.pay.IShopeePayQrcodeBean;
import com.dalveren.spx.base.bean.pay.OutTradeNoParams;
import com.dalveren.spx.base.bean.pay.PaymentStatusBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.sla.finance.CollectionUXMonitorHolder;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.utils.PaymentStatusUtil;
import com.dalveren.spx.base.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 二维码支付 Presenter 基类
 */
public abstract class BasePayQrcodePresenter<V extends PaymentQrView<QR>, QR extends IShopeePayQrcodeBean>
        implements PaymentQrPresenter<V, QR> {

    /**
     * Passed to every PaymentStatusUtil call here, choosing how transaction status codes are read
     * as success, terminal, created or closed.
     */
    public boolean useNewFlow;
    /**
     * Set by attachView; the methods that call it assume it is non-null.
     */
    public V view;
    /**
     * Holds the 5-second polling loop from cancelPayment; disposing it through stop or start ends
     * polling.
     */
    public Disposable statusDisposable;
    /**
     * Subscription of requestPayQrCode.
     */
    public Disposable qrCodeDisposable;
    /**
     * Subscription of the single status query in onPaymentError.
     */
    public Disposable payStatusDisposable;
    /**
     * Subscription of the cancel call made by checkStatus.
     */
    public Disposable receiveDisposable;
    /**
     * Subscription of the bitmap generation in reportResult.
     */
    public Disposable generateDisposable;
    /**
     * Subscription of the query, cancel and re-request chain in refreshPromptPayQrCode.
     */
    public Disposable refreshDisposable;

    /**
     * Callers pass their queryType as payCount.
     */
    @NonNull
    public abstract Single<Result<QR>> requestPayQrCodeRemote(List<String> outTradeNos, int payCount);

    /**
     * One status query for a trade number; used by the refresh chain, the polling loop and
     * onPaymentError.
     */
    @NonNull
    public abstract Single<Result<PaymentStatusBean>> queryPaymentStatus(String outTradeNo);

    /**
     * Called only from onPaymentTimeout, after a payment is known to have ended.
     */
    @NonNull
    public abstract Single<Result<Object>> reportReceiveRequest(String outTradeNo);

    /**
     * Cancels the QR request, the polling loop and the one-shot status query; the other
     * subscriptions keep running.
     */
    @Override
    public void start() {
        DisposableUtils.dispose(qrCodeDisposable);
        DisposableUtils.dispose(statusDisposable);
        DisposableUtils.dispose(payStatusDisposable);
    }

    /**
     * Renews the monitor session, then times COLLECTION_ONLINE_GET_URL from just before the
     * request until a response arrives. Only a strict success shows the QR; doFinally hides
     * loading on success, error or disposal.
     */
    public void requestPayQrCode(List<String> outTradeNoList, int queryType) {
        DisposableUtils.dispose(qrCodeDisposable);
        view.showLoading(true);
        CollectionUXMonitorHolder.instance.renewSession();
        final CollectionUXMonitorHolder.Phase phase = CollectionUXMonitorHolder.Phase.COLLECTION_ONLINE_GET_URL;
        phase.begin();
        qrCodeDisposable = requestPayQrCodeRemote(outTradeNoList, queryType)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.showLoading(false);
                }).subscribe(result -> {
                    // A response arrived, so the phase is coded HTTP 200 with the server retcode,
                    // whether or not the call succeeded.
                    phase.setCode(HttpURLConnection.HTTP_OK, result.retcode);
                    phase.end();
                    if (result.isStrictSuccess()) {
                        CollectionUXMonitorHolder.instance.reportPhase(phase, true);
                        view.showQr(result.data);
                    } else {
                        Logger2.warn("BaseShopeePayPresenter", "getPayQrCode fail: " + result.message);
                        CollectionUXMonitorHolder.instance.reportPhase(phase, false);
                        ApiErrorHelper.reportResult(result);
                    }
                }, throwable -> {
                    Logger2.warn("BaseShopeePayPresenter", "getPayQrCode error: " + throwable);
                    // Only IO failures end and report the phase; any other throwable is just
                    // logged and shown.
                    if (throwable instanceof IOException) {
                        phase.setCode(NetworkErrorCodes.toErrorCode(((IOException) throwable)), 0);
                        phase.end();
                        CollectionUXMonitorHolder.instance.reportPhase(phase, false);
                    }
                    ApiErrorHelper.showThrowable(throwable);
                });
    }

    /**
     * Runs three steps: query the status of outTradeNo; if already paid, stop with a marker
     * result; otherwise cancel that payment and, if the cancel passes isSuccess, request a new QR.
     * The phase starts only when the new QR is requested, so its timing covers just that request.
     */
    public void refreshPromptPayQrCode(String outTradeNo, List<String> outTradeNoList, int queryType) {
        DisposableUtils.dispose(refreshDisposable);
        view.showLoading(true);
        final CollectionUXMonitorHolder.Phase phase = CollectionUXMonitorHolder.Phase.COLLECTION_ONLINE_GET_URL;
        refreshDisposable = queryPaymentStatus(outTradeNo).flatMap(paymentStatusResult -> {
            if (paymentStatusResult.isStrictSuccess()) {
                int transactionStatus = paymentStatusResult.data.getTransactionStatus();
                if (PaymentStatusUtil.isSuccessStatus(transactionStatus, useNewFlow)) {
                    // 标记为已支付，跳过刷新二维码
                    paymentStatusResult.retcode = 981500001;
                    Logger2.info("BaseShopeePayPresenter", "refreshPromptPayQrCode payResult is referenceId= " + outTradeNo);
                    return Single.just(paymentStatusResult);
                } else {
                    return FinanceServiceManager.getInstance().getFinanceService()
                            .cancelPayment(new OutTradeNoParams(outTradeNo));
                }
            } else {
                //有错误码直接返回错误结果
                return Single.just(new Result<>(null, paymentStatusResult.retcode, paymentStatusResult.message));
            }
        }).flatMap(paymentStatusResult -> {
            // Uses the looser isSuccess; any result that fails it reaches the subscriber
            // unchanged.
            if (paymentStatusResult.isSuccess()) {
                // The session is renewed only when a new QR is actually requested.
                CollectionUXMonitorHolder.instance.renewSession();
                phase.begin();
                return requestPayQrCodeRemote(outTradeNoList, queryType);
            } else {
                return Single.just(paymentStatusResult);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.showLoading(false);
                }).subscribe(result -> {
                    phase.setCode(HttpURLConnection.HTTP_OK, result.retcode);
                    phase.end();
                    if (result.isStrictSuccess()) {
                        CollectionUXMonitorHolder.instance.reportPhase(phase, true);
                        // The cast is needed because after the two flatMaps the element type is no
                        // longer QR.
                        view.showQr((QR) result.data);
                    } else {
                        if (result.retcode == 981500001) {
                            // The payment already finished, so the success code from
                            // PaymentStatusUtil is shown, polling stops and receipt is reported
                            // through onPaymentTimeout.
                            view.showPaymentStatus(PaymentStatusUtil.getSuccessStatusCode(useNewFlow), (PaymentStatusBean) result.data);
                            stop();
                            onPaymentTimeout(outTradeNo);
                        } else {
                            Logger2.warn("BaseShopeePayPresenter", "refreshPromptPayQrCode fail: " + result.message);
                            CollectionUXMonitorHolder.instance.reportPhase(phase, false);
                            ApiErrorHelper.reportResult(result);
                        }
                    }
                }, throwable -> {
                    Logger2.warn("BaseShopeePayPresenter", "refreshPromptPayQrCode error: " + throwable);
                    if (throwable instanceof IOException) {
                        phase.setCode(NetworkErrorCodes.toErrorCode(((IOException) throwable)), 0);
                        phase.end();
                        CollectionUXMonitorHolder.instance.reportPhase(phase, false);
                    }
                    ApiErrorHelper.showThrowable(throwable);
                });
    }

    /**
     * PromptPay query types go through the status-check-and-cancel refresh; all others request a
     * fresh QR.
     */
    @Override
    public void loadQr(String outTradeNo, List<String> outTradeNoList, int queryType) {
        //如果是二次请求
        if (PaymentStatusUtil.isPromptPay(queryType)) {
            refreshPromptPayQrCode(outTradeNo, outTradeNoList, queryType);
        } else {
            requestPayQrCode(outTradeNoList, queryType);
        }
    }

    /**
     * Calls the finance service's cancelPayment for outTradeNo; the result is ignored, only an
     * error is logged, and the view is not updated.
     */
    @Override
    public void checkStatus(String outTradeNo) {
        DisposableUtils.dispose(receiveDisposable);
        receiveDisposable = FinanceServiceManager.getInstance().getFinanceService()
                .cancelPayment(new OutTradeNoParams(outTradeNo)).subscribe(result -> {
                }, throwable -> Logger2.warn("BaseShopeePayPresenter", "cancelPayment error: " + throwable));
    }

    /**
     * Polls payment status until it leaves the created state, timing COLLECTION_ONLINE_STATUS from
     * the start of polling to the end.
     */
    @Override
    public void cancelPayment(String outTradeNo) {
        DisposableUtils.dispose(statusDisposable);

        // 在线码监控，状态查询开始时间
        final CollectionUXMonitorHolder.Phase phase = CollectionUXMonitorHolder.Phase.COLLECTION_ONLINE_STATUS;
        phase.begin();

        // The first query fires after 5 seconds, then every 5; flatMap lets a slow query overlap
        // the next tick.
        statusDisposable = Observable.interval(5, 5, TimeUnit.SECONDS)
                .flatMap(tick -> {
                    return queryPaymentStatus(outTradeNo).toObservable();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        int transactionStatus = result.data.getTransactionStatus();
                        // Terminal statuses end polling: success is coded 0 and any other terminal
                        // status uses the status itself as the code, then the view is told and
                        // receipt is reported.
                        if (PaymentStatusUtil.isTerminalStatus(transactionStatus, useNewFlow)) {
                            if (PaymentStatusUtil.isSuccessStatus(transactionStatus, useNewFlow)) {
                                phase.setCode(HttpURLConnection.HTTP_OK, 0);
                            } else {
                                phase.setCode(HttpURLConnection.HTTP_OK, transactionStatus);
                            }
                            phase.end();
                            CollectionUXMonitorHolder.instance.reportPhase(phase, true);
                            CollectionUXMonitorHolder.instance.reportFullPhases();

                            view.showPaymentStatus(transactionStatus, result.data);
                            //取消定时器
                            stop();

                            // 回调
                            view.onQrExpired();
                            onPaymentTimeout(outTradeNo);
                        } else if (PaymentStatusUtil.isCreatedStatus(transactionStatus, useNewFlow)) {
                            Logger2.info("BaseShopeePayPresenter", "shopee is paying");
                        } else {
                            phase.setCode(HttpURLConnection.HTTP_OK, transactionStatus);
                            phase.end();
                            CollectionUXMonitorHolder.instance.reportPhase(phase, true);
                            CollectionUXMonitorHolder.instance.reportFullPhases();
                            view.showPaymentStatus(PaymentStatusUtil.getClosedStatusCode(useNewFlow), result.data);
                            //取消定时器
                            stop();

                            // 回调
                            view.onQrExpired();
                        }
                    } else {
                        // A failed response is only logged; polling goes on.
                        Logger2.warn("BaseShopeePayPresenter", "checkPaymentStatus fail:" + result.message);
                    }
                }, throwable -> {
                    Logger2.warn("BaseShopeePayPresenter", "checkPaymentStatus fail:" + throwable);
                    if (throwable instanceof IOException) {
                        phase.setCode(NetworkErrorCodes.toErrorCode(((IOException) throwable)), 0);
                        phase.end();
                        CollectionUXMonitorHolder.instance.reportPhase(phase, false);
                        view.showPaymentStatus(-1000, null);
                    }
                });
    }

    /**
     * One manual status check: a terminal status is shown and receipt is reported, anything else
     * gives a wait toast.
     */
    @Override
    public void onPaymentError(String outTradeNo) {
        DisposableUtils.dispose(payStatusDisposable);
        view.showLoading(true);
        payStatusDisposable = queryPaymentStatus(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.showLoading(false);
                }).subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        int transactionStatus = result.data.getTransactionStatus();
                        //交易已有最终状态
                        if (PaymentStatusUtil.isTerminalStatus(transactionStatus, useNewFlow)) {
                            view.showPaymentStatus(transactionStatus, result.data);
                            //取消定时器
                            stop();
                            // 回调
                            onPaymentTimeout(outTradeNo);
                        } else {
                            ToastUtils.showShortToast(StringResourceIds.in_payment_wait);
                        }
                    } else {
                        ApiErrorHelper.reportResult(result);
                        Logger2.warn("BaseShopeePayPresenter", "checkPaymentStatus fail:" + result.message);
                    }
                }, throwable -> {
                    ApiErrorHelper.showThrowable(throwable);
                    Logger2.warn("BaseShopeePayPresenter", "checkPaymentStatus fail:" + throwable);
                });
    }

    /**
     * Fire-and-forget: the Disposable is not kept, so this call cannot be cancelled; both
     * subscription and callbacks run on the io scheduler.
     */
    @Override
    public void onPaymentTimeout(String outTradeNo) {
        reportReceiveRequest(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(result -> {
                    // Uses isSuccess, not isStrictSuccess, to decide whether to report a failure.
                    if (!result.isSuccess()) {
                        ApiErrorHelper.reportResult(result);
                    }
                }, throwable -> {
                    Logger2.warn("BaseShopeePayPresenter", "reportReceive error: " + throwable);
                    ApiErrorHelper.showThrowable(throwable);
                });
    }

    /**
     * Ends only the polling loop; the other subscriptions are untouched.
     */
    @Override
    public void stop() {
        DisposableUtils.dispose(statusDisposable);
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * Renders the outTradeNo string itself as a width by height QR bitmap on the io scheduler,
     * passes it through decorateQrCode, and times COLLECTION_ONLINE_QR_CODE.
     */
    @Override
    public void reportResult(String outTradeNo, int width, int height, int queryType) {
        DisposableUtils.dispose(generateDisposable);

        final CollectionUXMonitorHolder.Phase phase = CollectionUXMonitorHolder.Phase.COLLECTION_ONLINE_QR_CODE;
        phase.begin();
        generateDisposable = Single.fromCallable(() -> {
            Bitmap bitmap = BarcodeUtils.createQrCode(outTradeNo, width, height);
            bitmap = decorateQrCode(AppContextHolder.getContext(), bitmap, queryType);
            return new Result<>(bitmap);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    if (result.isStrictSuccess()) {
                        phase.setCode(HttpURLConnection.HTTP_OK, result.retcode);
                        phase.end();
                        CollectionUXMonitorHolder.instance.reportPhase(phase, true);
                        view.showQrCode(result.data);
                    } else {
                        // A result that is not a strict success is coded -100, and the view gets a
                        // null bitmap.
                        phase.setCode(HttpURLConnection.HTTP_OK, -100);
                        phase.end();
                        CollectionUXMonitorHolder.instance.reportPhase(phase, false);
                        view.showQrCode(null);
                    }
                }, e -> {
                    if (e instanceof IOException) {
                        phase.setCode(NetworkErrorCodes.toErrorCode(((IOException) e)), 0);
                        phase.end();
                        CollectionUXMonitorHolder.instance.reportPhase(phase, false);
                    }
                    // Every error clears the QR by passing null, while only IO errors are reported
                    // to the monitor.
                    view.showQrCode(null);
                    Logger2.warn("BaseShopeePayPresenter", "generateQrCode fail:" + e);
                });
    }

    /**
     * Default returns the bitmap unchanged. It runs on the io scheduler inside the generation
     * callable, so overrides must not touch views.
     */
    public Bitmap decorateQrCode(Context context, Bitmap qrBitmap, int queryType) {
        return qrBitmap;
    }
}

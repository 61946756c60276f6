/*
 * Fetches payment QR-code data for one or more orders through the base network service and hands
 * the outcome to a registered QrCodeListener. Both request methods dispose any request still in
 * flight, renew the collection UX monitor session, and time the COLLECTION_ONLINE_GET_URL phase,
 * reporting it as passed or failed. Results are observed on the Android main thread.
 * requestPayQrCodes answers through onQrCodeResultWithScene with the pay type, while
 * requestPayQrCode answers through onQrCodeResult. The listener must be set before a result
 * arrives, since results with no listener are dropped.
 */
package com.dalveren.spx.delivery.helper;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.base.utils.NetworkErrorCodes;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.bean.QrCodeBean;
import com.dalveren.spx.base.bean.pay.DeliveryPaymentOrderListParams;
import com.dalveren.spx.base.bean.pay.PaymentCollectionOption;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.sla.finance.CollectionUXMonitorHolder;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.PaymentStatusUtil;
import com.dalveren.spx.delivery.network.NetworkServices;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Requests payment qr codes and reports the results to a listener.
 */
public class PaymentQrCodeRequester {
    /**
     * Holds the latest subscription so the next request can cancel it, keeping one live request
     * per instance.
     */
    public Disposable requestDisposable;
    /**
     * May be null; both notifiers check it before calling.
     */
    public QrCodeListener qrListener;

    public interface QrCodeListener {
        /** 不带 scene */
        void onQrCodeResult(boolean isSuccess, QrCodeBean data);
        /** 带 scene */
        void onQrCodeResultWithScene(boolean isSuccess, QrCodeBean data, int payType);
    }

    public void requestPayQrCodes(ArrayList<String> orderNos ,int payType) {
        // Disposing first stops an earlier request from delivering a stale result to the listener
        // after this one starts.
        DisposableUtils.dispose(requestDisposable);
        CollectionUXMonitorHolder.INSTANCE.renewSession();
        // The same phase constant is reconfigured and restarted on each call, so its timing begins
        // here.
        CollectionUXMonitorHolder.Phase phase = CollectionUXMonitorHolder.Phase.COLLECTION_ONLINE_GET_URL;
        phase.setScene("LM");
        phase.begin();
        // The pay type picks the endpoint. Migrated-collection types call getCollectionUrl with
        // the pay-process node and variant flag. The second check calls the QR-code endpoint with
        // the pay-process node. All other types fall back to the URL endpoint with only the order
        // numbers and pay type.
        requestDisposable = (PaymentCollectionOption.isPayByMigrateCollectionSystem(payType)
                                ? NetworkServices.getInstance().getBaseService().getCollectionUrl(new DeliveryPaymentOrderListParams(orderNos,
                                AccountManager.getInstance().getPayProcessNode(), AppEnvironment.isVariantG(), payType))
                                : PaymentCollectionOption.isPayByShopeePayment(payType)
                                ? NetworkServices.getInstance().getBaseService()
                                .getShopeePayQrCode(new DeliveryPaymentOrderListParams(orderNos, AccountManager.getInstance().getPayProcessNode(), payType))
                                : NetworkServices.getInstance().getBaseService()
                                .getShopeePayUrl(new DeliveryPaymentOrderListParams(orderNos, payType)))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                qrCodeBeanResult -> {
                    // A received response is recorded as code 200 together with the server retcode
                    // before the result is judged.
                    phase.setCode(200, qrCodeBeanResult.retcode);
                    phase.end();
                    if (qrCodeBeanResult.isStrictSuccess()) {
                        CollectionUXMonitorHolder.INSTANCE.reportPhase(phase, true);
                        notifyQrResult(true, qrCodeBeanResult.data , payType);
                        return;
                    }
                    CollectionUXMonitorHolder.INSTANCE.reportPhase(phase, false);
                    // Special error codes notify false with null data. All other non-success
                    // results are reported through ApiErrorHelper and reach the listener with the
                    // flag true and null data.
                    if (PaymentStatusUtil.isSpecialErrorCode(qrCodeBeanResult.retcode , PaymentCollectionOption.isPayByNewSystem(payType))) {
                        notifyQrResult(false, null , payType);
                    } else {
                        ApiErrorHelper.reportResult(qrCodeBeanResult);
                        notifyQrResult(true, null , payType);
                    }
                }, throwable -> {
                    // Only IO failures close and report the phase, with a code mapped from the
                    // exception. Other throwables leave the phase unreported but still notify the
                    // listener, log and show the error.
                    if (throwable instanceof IOException) {
                        phase.setCode(NetworkErrorCodes.toErrorCode((IOException) throwable), 0);
                        phase.end();
                        CollectionUXMonitorHolder.INSTANCE.reportPhase(phase, false);
                    }
                    notifyQrResult(true, null , payType);
                    LegacyLogUtils.logFatal("getPayQrCode error: " + throwable);
                    ApiErrorHelper.showThrowable(throwable);
                });
    }

    /**
     * Single-order variant that always uses the collection URL endpoint whatever the pay type; the
     * pay type only goes into the request params.
     */
    public void requestPayQrCode(String orderNo ,int payType) {
        DisposableUtils.dispose(requestDisposable);
        CollectionUXMonitorHolder.INSTANCE.renewSession();
        CollectionUXMonitorHolder.Phase phase = CollectionUXMonitorHolder.Phase.COLLECTION_ONLINE_GET_URL;
        phase.setScene("LM");
        phase.begin();
        ArrayList<String> orderNos = new ArrayList<>();
        orderNos.add(orderNo);
        requestDisposable = NetworkServices.getInstance().getBaseService().getCollectionUrl(new DeliveryPaymentOrderListParams(orderNos,
                AccountManager.getInstance().getPayProcessNode(), AppEnvironment.isVariantG(), payType))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                qrCodeBeanResult -> {
                    phase.setCode(200, qrCodeBeanResult.retcode);
                    phase.end();
                    if (qrCodeBeanResult.isStrictSuccess()) {
                        CollectionUXMonitorHolder.INSTANCE.reportPhase(phase, true);
                        notifyQrResultWithoutScene(true, qrCodeBeanResult.data);
                        return;
                    }
                    CollectionUXMonitorHolder.INSTANCE.reportPhase(phase, false);
                    // Checks special codes with the new-system flag fixed to false, unlike
                    // requestPayQrCodes, which derives it from the pay type.
                    if (PaymentStatusUtil.isSpecialErrorCode(qrCodeBeanResult.retcode, false)) {
                        notifyQrResultWithoutScene(false, null);
                    } else {
                        ApiErrorHelper.reportResult(qrCodeBeanResult);
                        notifyQrResultWithoutScene(true, null);
                    }
                }, throwable -> {
                    if (throwable instanceof IOException) {
                        phase.setCode(NetworkErrorCodes.toErrorCode((IOException) throwable), 0);
                        phase.end();
                        CollectionUXMonitorHolder.INSTANCE.reportPhase(phase, false);
                    }
                    notifyQrResultWithoutScene(true, null);
                    LegacyLogUtils.logFatal("getPayQrCode error: " + throwable);
                    ApiErrorHelper.showThrowable(throwable);
                });
    }

    /**
     * Both notifiers do nothing when no listener is set.
     */
    public final void notifyQrResult(boolean isSuccess, QrCodeBean data, int payType) {
        if (qrListener != null) qrListener.onQrCodeResultWithScene(isSuccess, data,  payType);
    }
    public final void notifyQrResultWithoutScene(boolean isSuccess, QrCodeBean data) {
        if (qrListener != null) qrListener.onQrCodeResult(isSuccess, data);
    }

    public void setQrListener(QrCodeListener listener){
        this.qrListener = listener;
    }

}

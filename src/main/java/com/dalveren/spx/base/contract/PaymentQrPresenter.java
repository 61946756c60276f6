/*
 * Generic contract for a presenter that drives a QR payment screen: attach a view, start and stop,
 * load a QR, poll the status by order id, cancel the payment, and report errors, timeouts and
 * results.
 */
package com.dalveren.spx.base.contract;

import com.dalveren.spx.base.bean.pay.IShopeePayQrcodeBean;

import java.util.List;

public interface PaymentQrPresenter<V extends PaymentQrView<QR>, QR extends IShopeePayQrcodeBean> {
    void onPaymentError(String paymentOrderUid);

    void onPaymentTimeout(String paymentOrderUid);

    void start();

    void cancelPayment(String paymentOrderUid);

    void loadQr(String token, List<String> params, int retryCount);

    void checkStatus(String paymentOrderUid);

    void stop();

    void attachView(V paymentQrView);

    void reportResult(String msg, int code, int retryCount, int statusCode);
}

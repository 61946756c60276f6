/*
 * View side of the QR payment flow: shows QR data or a rendered bitmap, a loading state and the
 * payment status, and handles QR expiry.
 */
package com.dalveren.spx.base.contract;

import android.graphics.Bitmap;

import com.dalveren.spx.base.bean.pay.IShopeePayQrcodeBean;
import com.dalveren.spx.base.bean.pay.PaymentStatusBean;

public interface PaymentQrView<QR extends IShopeePayQrcodeBean> {

    void showQr(QR qrcodeBean);

    void showQrCode(Bitmap bitmap);

    void showLoading(boolean enable);

    void showPaymentStatus(int paymentStatus, PaymentStatusBean code);

    void onQrExpired();
}

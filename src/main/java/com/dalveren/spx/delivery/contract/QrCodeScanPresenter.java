/*
 * Narrows PaymentQrPresenter to QrCodeScanView and QrCodeBean and adds a callback for a decoded QR
 * string together with an int scan source.
 */
package com.dalveren.spx.delivery.contract;

import com.dalveren.spx.base.bean.QrCodeBean;
import com.dalveren.spx.base.contract.PaymentQrPresenter;

public interface QrCodeScanPresenter extends PaymentQrPresenter<QrCodeScanView, QrCodeBean> {
    void onQrCodeResult(String qrCodeResult, int qrCodeScanSource);
}

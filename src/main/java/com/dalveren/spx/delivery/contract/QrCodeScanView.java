/*
 * Fixes PaymentQrView's type argument to QrCodeBean and adds no members.
 */
package com.dalveren.spx.delivery.contract;

import com.dalveren.spx.base.bean.QrCodeBean;
import com.dalveren.spx.base.contract.PaymentQrView;

public interface QrCodeScanView extends PaymentQrView<QrCodeBean> {

}

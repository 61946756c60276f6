/*
 * Read-only view of a QR code payment: id, amount, currency, status, QR content or image URL,
 * remaining time and generation time. Only status and remaining time can be written.
 */
package com.dalveren.spx.base.bean.pay;

import java.io.Serializable;

public interface IShopeePayQrcodeBean extends Serializable {
    String getPaymentId();

    long getAmount();

    String getCurrency();

    int getTransactionStatus();

    /**
     * 二维码内容
     */
    String getQrContent();

    String getQrUrl();

    /**
     * 剩余付款时间
     */
    long getReaminPaymentTime();

    long getQrCodeGenerationTime();

    void setRemainPaymentTime(long mRemainPaymentTime);

    void setTransactionStatus(int status);

}

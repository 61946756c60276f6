/*
 * Holds a payment QR code parsed from JSON, with URL, content, amount, currency, status, payment
 * id and two timestamps, and exposes it through the QR payment interface it implements.
 * convertToPickQrcodeBean builds an instance from a QrCodeBean by copying those eight values one
 * by one through that bean's getters. After creation, only the transaction status and the
 * remaining payment time can be changed through the interface's setters. Every other getter
 * returns the value parsed or copied in.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.QrCodeBean;
import com.dalveren.spx.base.bean.pay.IShopeePayQrcodeBean;

public class PickupQrCodeBean implements IShopeePayQrcodeBean {
    /**
     * Passed to PatchProxy.proxy by the static converter, with a null target because no instance
     * exists yet.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("qr_url")
    public String qrUrl;

    @SerializedName("qr_content")
    public String qrContent;

    @SerializedName("amount")
    public long amount;

    @SerializedName("currency")
    public String currency;

    @SerializedName("transaction_status")
    public int transactionStatus;
    //转shopee pay的支付 id
    @SerializedName("payment_id")
    public String paymentId;

    /**
     * Parsed from create_payment_timestamp and returned by getQrCodeGenerationTime.
     */
    @SerializedName("create_payment_timestamp")
    public long qrGenerationTimeStamp;

    /**
     * Parsed from remain_payment_timestamp; setRemainPaymentTime can overwrite it later.
     */
    @SerializedName("remain_payment_timestamp")
    public long remainPaymentTimestamp;

    /**
     * Returns a new bean and never the one passed in. bean must not be null, since its getters are
     * called without a check.
     */
    public static PickupQrCodeBean convertToPickQrcodeBean(QrCodeBean bean) {
        // When isSupported is set, the proxy's result is returned and none of the copying below
        // runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean},
                null, changeQuickRedirect, true, 21653, new Class[]{QrCodeBean.class}, PickupQrCodeBean.class);
        if (proxyResult.isSupported) {
            return (PickupQrCodeBean) proxyResult.result;
        }
        PickupQrCodeBean qrCodeBean = new PickupQrCodeBean();
        qrCodeBean.qrUrl = bean.getQrUrl();
        qrCodeBean.qrContent = bean.getQrContent();
        qrCodeBean.transactionStatus = bean.getTransactionStatus();
        qrCodeBean.currency = bean.getCurrency();
        qrCodeBean.amount = bean.getAmount();
        qrCodeBean.paymentId = bean.getPaymentId();
        qrCodeBean.remainPaymentTimestamp = bean.getRemainPaymentTimestamp();
        // The generation time is taken from getQrCodeGenerationTime and stored in the field mapped
        // to create_payment_timestamp.
        qrCodeBean.qrGenerationTimeStamp = bean.getQrCodeGenerationTime();
        return qrCodeBean;
    }

    /**
     * Replaces the remaining payment time that was parsed or copied in; getReaminPaymentTime
     * returns the new value.
     */
    @Override
    public void setRemainPaymentTime(long time) {
        this.remainPaymentTimestamp = time;
    }

    @Override
    public String getQrUrl() {
        return qrUrl;
    }

    @Override
    public String getQrContent() {
        return qrContent;
    }

    @Override
    public long getAmount() {
        return amount;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public int getTransactionStatus() {
        return transactionStatus;
    }

    /**
     * Overwrites the parsed transaction status so it can change after the QR code is created.
     */
    @Override
    public void setTransactionStatus(int status) {
        this.transactionStatus = status;
    }

    @Override
    public String getPaymentId() {
        return paymentId;
    }

    @Override
    public long getQrCodeGenerationTime() {
        return qrGenerationTimeStamp;
    }

    /**
     * Returns remainPaymentTimestamp, which is either the parsed value or the one last passed to
     * setRemainPaymentTime.
     */
    @Override
    public long getReaminPaymentTime() {
        return remainPaymentTimestamp;
    }
}

/*
 * Result of a payment status query. Gson fills it from JSON, and the two constructors build it
 * locally with status only, or with status, serial and time. isValid judges the result by the
 * transaction serial alone. isValid and toString are both first offered to PatchProxy.
 */
package com.dalveren.spx.base.bean.pay;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class PaymentStatusBean implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson accepts either key here; if a payload holds both, the last one read wins.
     */
    @SerializedName(value = "transaction_status", alternate = "payment_status")
    public int transactionStatus;
    @SerializedName("transaction_sn")
    public String transactionSn;
    /**
     * Same dual-key rule as the status field: transaction_success_time or transaction_time.
     */
    @SerializedName(value = "transaction_success_time", alternate = "transaction_time")
    public long transactionSuccessTime;
    /**
     * Neither constructor sets this, so it stays 0 unless parsed.
     */
    @SerializedName("payment_channel")
    public int paymentChannel;
    @SerializedName("payment_channel_text")
    public String paymentChannelText;

    public PaymentStatusBean(int transactionStatus, String transactionSn,
                             long transactionSuccessTime) {
        this.transactionStatus = transactionStatus;
        this.transactionSn = transactionSn;
        this.transactionSuccessTime = transactionSuccessTime;
    }

    public int getPaymentChannel() {
        return paymentChannel;
    }

    public String getPaymentChannelText() {
        return paymentChannelText;
    }

    public String getTransactionSn() {
        return transactionSn;
    }

    public int getTransactionStatus() {
        return transactionStatus;
    }

    public long getTransactionSuccessTime() {
        return transactionSuccessTime;
    }

    /**
     * True exactly when transactionSn is neither null nor "". transactionStatus is not looked at,
     * so any status with a serial counts as valid. TextUtils is an Android class, so a plain JVM
     * test runs it against the framework stub.
     */
    public boolean isValid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10598,
                new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            return !TextUtils.isEmpty(transactionSn);
        }
    }

    public void setTransactionSn(String transactionSn) {
        this.transactionSn = transactionSn;
    }

    public void setTransactionSuccessTime(long transactionSuccessTime) {
        this.transactionSuccessTime = transactionSuccessTime;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10599,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Leaves out paymentChannelText.
            return "PaymentStatusBean{"
                    + "transactionStatus=" + transactionStatus
                    + ", transactionSn='" + transactionSn + '\''
                    + ", transactionSuccessTime=" + transactionSuccessTime
                    + ", paymentChannel=" + paymentChannel
                    + '}';
        }
    }

    /**
     * Leaves transactionSn null, so an object built here reports isValid false until
     * setTransactionSn supplies a serial.
     */
    public PaymentStatusBean(int transactionStatus) {
        this.transactionStatus = transactionStatus;
    }
}

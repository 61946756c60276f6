/*
 * Serializable fee record read from JSON through Gson field names. It holds a fee's type, amount,
 * collect and settle methods, collection status and transaction details, with getters for each.
 */
package com.dalveren.spx.base.bean.delivery;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class PaymentDetailBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values the `is_collected` field can hold: 1 for still collecting, 2 for collected.
     */
    public static final int COLLECTING = 1;
    public static final int COLLECTED = 2;

    @SerializedName("fee_type")
    public int feeType;
    /**
     * Kept as a `long` exactly as received; no unit conversion is applied anywhere in this class.
     */
    @SerializedName("fee_amount")
    public long feeAmount;
    @SerializedName("collect_method")
    public int collectMethod;
    @SerializedName("settle_method")
    public int settleMethod;
    @SerializedName("is_collected")
    public int isCollected;
    @SerializedName("collect_transaction_id")
    public String collectTransactionId;
    /**
     * Stored as received from JSON; nothing here interprets its unit.
     */
    @SerializedName("collect_transaction_time")
    public long collectTransactionTime;

    public int getFeeType() {
        return feeType;
    }

    public long getFeeAmount() {
        return feeAmount;
    }

    public int getCollectMethod() {
        return collectMethod;
    }

    public String getCollectTransactionId() {
        return collectTransactionId;
    }

    public long getCollectTransactionTime() {
        return collectTransactionTime;
    }

    public int getSettleMethod() {
        return settleMethod;
    }

    /**
     * Returns true only when `is_collected` equals 2, the same value as `COLLECTED`. For example,
     * 1 or a missing field (which stays 0) gives false.
     */
    public boolean isCollected() {
        //is_collected 为 2 时表示已收款
        return isCollected == 2;
    }

    @Override
    public String toString() {
        // A supported patch result replaces the formatted text; otherwise every field is listed.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10480, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "PaymentDetailBean{" +
                "feeType=" + feeType +
                ", feeAmount=" + feeAmount +
                ", collectMethod=" + collectMethod +
                ", settleMethod=" + settleMethod +
                ", isCollected=" + isCollected +
                ", collectTransactionId='" + collectTransactionId + '\'' +
                ", collectTransactionTime=" + collectTransactionTime +
                '}';
    }
}

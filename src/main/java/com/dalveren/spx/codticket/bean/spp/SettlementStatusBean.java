/*
 * Holds a transaction's settlement state as Gson fills it from the keys in each @SerializedName;
 * every getter returns its field unchanged, and the snake_case fields keep the wire names.
 */
package com.dalveren.spx.codticket.bean.spp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettlementStatusBean implements Serializable {
    @SerializedName("transaction_status")
    public int transaction_status;
    @SerializedName("transaction_sn")
    public String transaction_sn;
    @SerializedName("update_time")
    public long update_time;
    @SerializedName("payment_option_name")
    public String paymentOptionName;
    @SerializedName("settlement_method")
    public int settlementMethod;
    @SerializedName("settle_method_text")
    public String settlementMethodText;


    public int getTransactionStatus() {
        return transaction_status;
    }

    public String getPaymentOptionName() {
        return paymentOptionName;
    }

    public int getSettlementMethod() {
        return settlementMethod;
    }

    public String getSettlementMethodText() {
        return settlementMethodText;
    }

    public String getTransactionSn() {
        return transaction_sn;
    }

    public long getUpdateTime() {
        return update_time;
    }

    /**
     * Prints only the status, transaction serial and update time; the payment option name and both
     * settlement method fields are left out of the text.
     */
    @Override
    public String toString() {
        return "SettlementStatusBean{" +
                "transaction_status=" + transaction_status +
                ", transaction_sn='" + transaction_sn + '\'' +
                ", update_time=" + update_time +
                '}';
    }
}

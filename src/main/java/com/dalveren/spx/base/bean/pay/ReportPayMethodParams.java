/*
 * Request body reporting how a pickup task was paid: a method code, a task id, an order id list
 * and an optional transaction id and time. The three-argument constructor leaves transactionId
 * null, which Gson omits by default, and transactionTime 0, which is still sent.
 */
package com.dalveren.spx.base.bean.pay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportPayMethodParams {
    @SerializedName("pickup_pay_method")
    public int pickupPayMethod;
    @SerializedName("pickup_task_id")
    public String pickupTaskId;
    /**
     * The final reference is fixed once constructed, but the list's contents stay mutable for
     * whoever holds it.
     */
    @SerializedName("pickup_order_list")
    public final List<String> orderIdList;
    @SerializedName("transaction_id")
    public String transactionId;
    @SerializedName("transaction_time")
    public long transactionTime;

    public ReportPayMethodParams(int pickupPayMethod, String pickupTaskId,
            List<String> orderIdList) {
        this.pickupPayMethod = pickupPayMethod;
        this.pickupTaskId = pickupTaskId;
        this.orderIdList = orderIdList;
    }

    public ReportPayMethodParams(int pickupPayMethod, String pickupTaskId, String transactionId,
            long transactionTime, List<String> orderIdList) {
        this.pickupPayMethod = pickupPayMethod;
        this.pickupTaskId = pickupTaskId;
        this.transactionId = transactionId;
        this.transactionTime = transactionTime;
        this.orderIdList = orderIdList;
    }
}

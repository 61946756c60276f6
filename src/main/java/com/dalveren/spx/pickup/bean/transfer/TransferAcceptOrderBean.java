/*
 * Holds the result of accepting transferred orders: how many orders were taken, the receiver's
 * name and the accept_result flag. The flag stays false when the key is absent.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.google.gson.annotations.SerializedName;

/**
 * 任务管理-收件员转入订单结果
 */
public class TransferAcceptOrderBean {

    /**
     * order_count : 2
     * receiver_name : ops-number-02
     * accept_result : true
     */

    @SerializedName(value = "order_count")
    public int orderCount;
    @SerializedName(value = "receiver_name")
    public String receiverName;
    @SerializedName(value = "accept_result")
    public boolean result;

    public int getOrderCount() {
        return orderCount;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public boolean getResult() {
        return result;
    }

}

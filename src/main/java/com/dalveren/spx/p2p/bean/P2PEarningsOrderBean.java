/*
 * One earnings entry for an order, mapped by Gson and Serializable for Java serialization; setters
 * let callers change every field after parsing.
 */
package com.dalveren.spx.p2p.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class P2PEarningsOrderBean implements Serializable {
    @SerializedName("compensation")
    public double compensation;

    /**
     * Two identifiers arrive: orderId from order_id and orderSN from a separate order-number key,
     * and the class keeps them apart.
     */
    @SerializedName("order_id")
    public String orderId;

    @SerializedName("shopee_order_sn")
    public String orderSN;

    @SerializedName("order_complete_time")
    public long completeTime;

    public double getCompensation() {
        return compensation;
    }

    public long getCompleteTime() {
        return completeTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSN() {
        return orderSN;
    }

    public void setCompensation(double compensation) {
        this.compensation = compensation;
    }

    public void setCompleteTime(long completeTime) {
        this.completeTime = completeTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }
}

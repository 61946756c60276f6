/*
 * Extends the shared push fields with an order status update: orderSN, new and previous status,
 * new and old compensation, and order count, all read by Gson. Every one of these except
 * totalOrders has a setter.
 */
package com.dalveren.spx.p2p.bean.push;

import com.google.gson.annotations.SerializedName;

public class P2PStatusUpdatedPnBean extends P2PCommonPnBean {
    @SerializedName("shopee_order_sn")
    public String orderSN;
    @SerializedName("status")
    public int status;
    @SerializedName("pre_status")
    public int preStatus;
    /**
     * Both compensations are primitive doubles, so a missing key reads as 0.0 rather than null,
     * and callers cannot tell an absent value from zero.
     */
    @SerializedName("new_compensation")
    public double newCompensation;
    @SerializedName("old_compensation")
    public double oldCompensation;
    @SerializedName("total_orders")
    public int totalOrders;

    public double getNewCompensation() {
        return newCompensation;
    }

    public double getOldCompensation() {
        return oldCompensation;
    }

    public String getOrderSN() {
        return orderSN;
    }

    public int getPreStatus() {
        return preStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public void setNewCompensation(double newCompensation) {
        this.newCompensation = newCompensation;
    }

    public void setOldCompensation(double oldCompensation) {
        this.oldCompensation = oldCompensation;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }

    public void setPreStatus(int preStatus) {
        this.preStatus = preStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Prints the orderSN, both statuses, both compensations, the order count, the English title
     * and content, the order id and pnType. It leaves out the local texts, pnSendTime, and the
     * notification title and body.
     */
    @Override
    public String toString() {
        return "P2PStatusUpdatedPnBean{" +
                "orderSN='" + orderSN + '\'' +
                ", status=" + status +
                ", preStatus=" + preStatus +
                ", newCompensation=" + newCompensation +
                ", oldCompensation=" + oldCompensation +
                ", totalOrders=" + totalOrders +
                ", titleEn='" + titleEn + '\'' +
                ", contentEn='" + contentEn + '\'' +
                ", orderId='" + orderId + '\'' +
                ", pnType='" + pnType + '\'' +
                '}';
    }
}

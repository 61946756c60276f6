/*
 * Gson response holding a single number, the pending amount read from pending_amount, with a plain
 * getter and setter.
 */
package com.dalveren.spx.base.bean.delivery;

import com.google.gson.annotations.SerializedName;

public class DeliveredTicketInfo {

    @SerializedName("pending_amount")
    public double pendingAmount;

    public double getPendingAmount() {
        return this.pendingAmount;
    }

    public void setPendingAmount(double pendingAmount) {
        this.pendingAmount = pendingAmount;
    }
}

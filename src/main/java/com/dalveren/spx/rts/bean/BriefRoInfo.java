/*
 * Serializable summary of a return order: Gson reads the order count from the JSON key orders and
 * the id and type from delivery_order_id and delivery_order_type. Keys missing from the JSON leave
 * the Java defaults, 0 or null.
 */
package com.dalveren.spx.rts.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BriefRoInfo implements Serializable {
    @SerializedName("orders")
    public int orderCount;
    @SerializedName("delivery_order_id")
    public String returnOrderId;
    @SerializedName("delivery_order_type")
    public int returnOrderType;

    public int getOrderCount() {
        return orderCount;
    }

    public String getReturnOrderId() {
        return returnOrderId;
    }

    public int getReturnOrderType() {
        return returnOrderType;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setReturnOrderId(String returnOrderId) {
        this.returnOrderId = returnOrderId;
    }

    public void setReturnOrderType(int returnOrderType) {
        this.returnOrderType = returnOrderType;
    }
}

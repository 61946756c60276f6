/*
 * Holds the pickup and return order counts that Gson maps from pickup_order_quantity and
 * return_order_quantity. The fields are public, so they can change after construction even though
 * the class has no setters.
 */
package com.dalveren.spx.rts.bean;

import com.google.gson.annotations.SerializedName;

public class MergeOrderOverViewBean {
    @SerializedName("pickup_order_quantity")
    public int pickupOrderQuantity;
    @SerializedName("return_order_quantity")
    public int returnOrderQuantity;

    public MergeOrderOverViewBean(int pickupOrderQuantity, int returnOrderQuantity) {
        this.pickupOrderQuantity = pickupOrderQuantity;
        this.returnOrderQuantity = returnOrderQuantity;
    }

    public int getPickupOrderQuantity() {
        return pickupOrderQuantity;
    }

    public int getReturnOrderQuantity() {
        return returnOrderQuantity;
    }
}

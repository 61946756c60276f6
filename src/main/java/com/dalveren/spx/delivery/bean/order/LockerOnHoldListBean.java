/*
 * Gson model for one on-hold locker entry; it holds only a delivery order id, which is null when
 * the key is missing.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LockerOnHoldListBean implements Serializable {
    @SerializedName("delivery_order_id")
    public String deliveryOrderId;

    public String getDeliveryOrderId() {
        return deliveryOrderId;
    }
}

/*
 * Wraps one locker group id, which Gson writes under the delivery_order_locker_group_id key.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;

public class DeliveryOrderLockerGroupParams {
    @SerializedName("delivery_order_locker_group_id")
    public String deliveryOrderLockerGroupId;

    public DeliveryOrderLockerGroupParams(String deliveryOrderLockerGroupId) {
        this.deliveryOrderLockerGroupId = deliveryOrderLockerGroupId;
    }
}

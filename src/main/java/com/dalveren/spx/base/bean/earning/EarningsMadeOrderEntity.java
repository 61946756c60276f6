/*
 * Describes one shipment's earning entry, made up of its id, its delivery time as a long and the
 * amount it earned, all read from JSON and exposed through plain getters and setters.
 */
package com.dalveren.spx.base.bean.earning;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * earningAmount is filled from the JSON key "order_rate", not from a key named after the field, so
 * a search by field name will not find the server field.
 */
public class EarningsMadeOrderEntity implements Serializable {
    // 订单ID
    @SerializedName("shipment_id")
    public String shipmentId;

    // 妥投时间
    @SerializedName("delivered_time")
    public long deliveredTime;

    // 订单收入
    @SerializedName("order_rate")
    public double earningAmount;

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public long getDeliveredTime() {
        return deliveredTime;
    }

    public void setDeliveredTime(long deliveredTime) {
        this.deliveredTime = deliveredTime;
    }

    public double getEarningAmount() {
        return earningAmount;
    }

    public void setEarningAmount(double earningAmount) {
        this.earningAmount = earningAmount;
    }
}

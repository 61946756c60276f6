/*
 * Carries shipmentId and orderSn for Gson under the JSON names set by their marks. It implements
 * Serializable without declaring a serialVersionUID, so the JVM computes one from the class's
 * shape.
 */
package com.dalveren.spx.base.bean.issue;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IssueTicketAdditional implements Serializable {

    @SerializedName("shopee_order_sn")
    public String orderSn;
    @SerializedName("shipment_id")
    public String shipmentId;

    public String getOrderSn() {
        return orderSn;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }
}

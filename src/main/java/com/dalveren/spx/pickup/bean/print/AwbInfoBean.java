/*
 * Gson maps the JSON keys pickup_label_url and shipment_id into these two public fields, which the
 * getters read back unchanged.
 */
package com.dalveren.spx.pickup.bean.print;

import com.google.gson.annotations.SerializedName;

public class AwbInfoBean {
    @SerializedName("pickup_label_url")
    public String pickupLabelUrl;
    @SerializedName("shipment_id")
    public String shipmentId;

    public String getPickupLabelUrl() {
        return pickupLabelUrl;
    }

    public String getShipmentId() {
        return shipmentId;
    }
}

/*
 * Request body carrying a single shipment id, written by Gson under the shipment_id key.
 */
package com.dalveren.spx.delivery.bean.transfer;

import com.google.gson.annotations.SerializedName;

public class CancelTransferOrderReq {
    @SerializedName("shipment_id")
    public String shipmentId;

    public CancelTransferOrderReq(String shipmentId) {
        this.shipmentId = shipmentId;
    }
}

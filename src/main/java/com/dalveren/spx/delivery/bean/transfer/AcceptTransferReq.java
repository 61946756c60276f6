/*
 * Request body naming one shipment and one transfer, written by Gson under the shipment_id and
 * transfer_id keys.
 */
package com.dalveren.spx.delivery.bean.transfer;

import com.google.gson.annotations.SerializedName;

public class AcceptTransferReq {
    @SerializedName("shipment_id")
    public String shipmentId;

    @SerializedName("transfer_id")
    public String transferId;

    public AcceptTransferReq(String shipmentId, String transferId) {
        this.shipmentId = shipmentId;
        this.transferId = transferId;
    }


}

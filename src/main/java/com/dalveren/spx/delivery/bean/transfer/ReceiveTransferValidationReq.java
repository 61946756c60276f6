/*
 * Request body checking one shipment against a list of scanned shipment ids, both stored as given
 * and exposed by getters.
 */
package com.dalveren.spx.delivery.bean.transfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceiveTransferValidationReq {
    @SerializedName("shipment_id")
    public String shipmentId;

    /**
     * Holds the caller's list reference, so later changes to that list show up in what is
     * serialized.
     */
    @SerializedName("shipment_id_scanned_list")
    public List<String> shipmentIdScannedList;

    public ReceiveTransferValidationReq(String shipmentId, List<String> shipmentIdScannedList) {
        this.shipmentId = shipmentId;
        this.shipmentIdScannedList = shipmentIdScannedList;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public List<String> getShipmentIdScannedList() {
        return shipmentIdScannedList;
    }
}

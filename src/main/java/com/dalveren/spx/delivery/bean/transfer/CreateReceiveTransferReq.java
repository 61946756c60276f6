/*
 * Request body holding a list of shipment ids under the shipment_id_list key.
 */
package com.dalveren.spx.delivery.bean.transfer;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class CreateReceiveTransferReq {
    @SerializedName("shipment_id_list")
    public List<String> shipmentIdList;

    public CreateReceiveTransferReq(List<String> shipmentIdList) {
        this.shipmentIdList = shipmentIdList;
    }

    /**
     * Returns an empty immutable list in place of null, so callers can iterate without a null
     * check; the stored field itself stays null.
     */
    public @NonNull
    List<String> getShipmentIdList() {
        return shipmentIdList == null ? Collections.emptyList() : shipmentIdList;
    }
}

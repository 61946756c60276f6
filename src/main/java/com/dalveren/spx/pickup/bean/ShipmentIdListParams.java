/*
 * Request body that carries a list of shipment ids under the JSON key shipment_ids.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ShipmentIdListParams {

    /**
     * shipment IDs
     */
    @SerializedName("shipment_ids")
    public List<String> shipmentIds;

    public ShipmentIdListParams(List<String> shipmentIds) {
        this.shipmentIds = shipmentIds;
    }

    /**
     * Wraps one id in an immutable single-element list, so the resulting list cannot be added to
     * or removed from.
     */
    public static ShipmentIdListParams fromSingle(String shipmentId) {
        return new ShipmentIdListParams(Collections.singletonList(shipmentId));
    }
}

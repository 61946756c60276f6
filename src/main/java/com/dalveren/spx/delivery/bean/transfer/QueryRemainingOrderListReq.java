/*
 * Request body asking for a transfer's orders. It carries the transfer and transferor ids, a list
 * of shipment ids and a flag for whether remaining orders are wanted.
 */
package com.dalveren.spx.delivery.bean.transfer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object only succeeds if the shipmentIds list passed in is itself
 * serializable.
 */
public class QueryRemainingOrderListReq implements Serializable {
    @SerializedName("shipment_ids")
    public List<String> shipmentIds;

    @SerializedName("query_remaining_orders")
    public boolean queryRemainingOrders;

    @SerializedName("transfer_id")
    public String transferId;

    @SerializedName("transfer_driver_id")
    public String transferDriverId;

    public QueryRemainingOrderListReq(String transferId, String transferDriverId, List<String> shipmentIds, boolean queryRemainingOrders) {
        this.transferId = transferId;
        this.transferDriverId = transferDriverId;
        this.shipmentIds = shipmentIds;
        this.queryRemainingOrders = queryRemainingOrders;
    }
}

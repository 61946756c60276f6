/*
 * Response body for one shipment inside a transfer. It holds the shipment id, creation time, the
 * receiving driver's id and name, the receive time and a relation status code, all exposed through
 * read-only getters.
 */
package com.dalveren.spx.delivery.bean.transfer;

import com.google.gson.annotations.SerializedName;

public class GetTransferOrderDetailResp {
    @SerializedName("shipment_id")
    public String shipmentId;
    @SerializedName("ctime")
    public long ctime;
    @SerializedName("receive_driver_id")
    public long receiveDriverId;
    @SerializedName("receive_driver_name")
    public String receiveDriverName;

    @SerializedName("transfer_receive_time")
    public long transferReceiveTime;

    /**
     * Raw status code as sent; no values are interpreted in this class.
     */
    @SerializedName("relation_status")
    public int relationStatus;

    public long getCtime() {
        return ctime;
    }

    public long getReceiveDriverId() {
        return receiveDriverId;
    }

    public String getReceiveDriverName() {
        return receiveDriverName;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public long getTransferReceiveTime() {
        return transferReceiveTime;
    }
}

/*
 * Response row for one received shipment within a transfer. It holds the receiving driver,
 * creation and receive times, a relation status code and the receiver address. It matches
 * GetTransferOrderDetailResp field for field and adds receiverAddress.
 */
package com.dalveren.spx.delivery.bean.transfer;

import com.google.gson.annotations.SerializedName;

public class ReceiveTransferOrderDetailBean {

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

    @SerializedName("relation_status")
    public int relationStatus;

    /**
     * Read from receiver_address and left null when the server omits it.
     */
    @SerializedName("receiver_address")
    public String receiverAddress;

    public long getCtime() {
        return ctime;
    }

    public long getReceiveDriverId() {
        return receiveDriverId;
    }

    public String getReceiveDriverName() {
        return receiveDriverName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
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

/*
 * Request body for creating a transfer from a reason code, reason text and shipment id list, with
 * the driver id set separately.
 */
package com.dalveren.spx.delivery.bean.transfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateTransferReq {
    @SerializedName("transfer_reason_code")
    public int transferReasonCode;

    @SerializedName("shipment_id_list")
    public List<String> shipmentIdList;

    @SerializedName("transfer_reason")
    public String transferReason;

    /**
     * Sent as receive_driver_id; the constructor leaves it at 0, so setTransferDriverId must be
     * called before serialization for a nonzero id to go out.
     */
    @SerializedName("receive_driver_id")
    public long transferDriverId;

    public CreateTransferReq(int transferReasonCode, List<String> shipmentIdList, String transferReason) {
        this.transferReasonCode = transferReasonCode;
        this.shipmentIdList = shipmentIdList;
        this.transferReason = transferReason;
    }

    public void setTransferDriverId(long transferDriverId) {
        this.transferDriverId = transferDriverId;
    }
}

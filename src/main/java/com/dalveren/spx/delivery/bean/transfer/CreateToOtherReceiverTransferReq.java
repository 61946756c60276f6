/*
 * Request body for handing shipments to another driver, which Gson writes under the keys shown. It
 * names the receiving driver, a reason code and text, and a request id. It also says whether the
 * whole load or part of it moves, and lists the shipment ids involved. The constructor sets every
 * field.
 */
package com.dalveren.spx.delivery.bean.transfer;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateToOtherReceiverTransferReq {

    /**
     * Values for remainingTransfer, matching the 0 and 1 codes noted on that field.
     */
    public static final int TRANSFER_ALL = 0;
    public static final int TRANSFER_PART = 1;

    @SerializedName("receive_driver_id")
    public long receiverDriverId;

    @SerializedName("remaining_transfer")
    public int remainingTransfer;// 0：全部转单  1：部分转单  全部转单时shipment_id_list为空

    @SerializedName("transfer_request_id")
    public String transferRequestId;//转单唯一标识

    @SerializedName("transfer_reason_code")
    public int transferReasonCode;

    @SerializedName("transfer_reason")
    public String transferReason;

    @SerializedName("shipment_id_list")
    public List<String> shipmentIdList;

    /**
     * shipmentIdList may be null, as its annotation allows, and is stored as given.
     */
    public CreateToOtherReceiverTransferReq(long receiverDriverId, int remainingTransfer, String transferRequestId, int transferReasonCode, String transferReason, @Nullable List<String> shipmentIdList) {
        this.receiverDriverId = receiverDriverId;
        this.remainingTransfer = remainingTransfer;
        this.transferRequestId = transferRequestId;
        this.transferReasonCode = transferReasonCode;
        this.transferReason = transferReason;
        this.shipmentIdList = shipmentIdList;
    }
}

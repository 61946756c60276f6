/*
 * Request body pairing a transfer id with a remaining_transfer int; Gson writes both fields, and
 * the getter reads the int back.
 */
package com.dalveren.spx.delivery.bean.transfer;

import com.google.gson.annotations.SerializedName;

public class CancelTransferReq {
    @SerializedName("transfer_id")
    public String transferId;

    @SerializedName("remaining_transfer")
    public int remainingTransfer;

    public CancelTransferReq(String transferId, int remainingTransfer) {
        this.transferId = transferId;
        this.remainingTransfer = remainingTransfer;
    }

    public int getRemainingTransfer() {
        return remainingTransfer;
    }
}

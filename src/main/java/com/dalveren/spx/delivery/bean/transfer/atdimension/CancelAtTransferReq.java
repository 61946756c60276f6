/*
 * Request body carrying one transfer id, which Gson serializes under the transfer_id key.
 */
package com.dalveren.spx.delivery.bean.transfer.atdimension;

import com.google.gson.annotations.SerializedName;

public class CancelAtTransferReq {
    @SerializedName("transfer_id")
    public String transferId;

    public CancelAtTransferReq(String transferId) {
        this.transferId = transferId;
    }
}

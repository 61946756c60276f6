/*
 * Response body whose only content is the transfer_id string, read by Gson.
 */
package com.dalveren.spx.delivery.bean.transfer;

import com.google.gson.annotations.SerializedName;

public class CreateTransferResp {
    @SerializedName("transfer_id")
    public String transferId;

    public String getTransferId() {
        return transferId;
    }
}

/*
 * Gson model holding a single transfer_task_id, with an explicit no-argument constructor for
 * creating it empty.
 */
package com.dalveren.spx.transfer;

import com.google.gson.annotations.SerializedName;

public class TransferTaskRef {
    public TransferTaskRef() {
    }

    @SerializedName("transfer_task_id")
    public String transferTaskId;
    public String getTransferTaskId() {
        return transferTaskId;
    }
}

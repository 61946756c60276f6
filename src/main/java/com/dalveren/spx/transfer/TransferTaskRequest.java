/*
 * Request body carrying one transfer_task_id, set at construction and written by Gson under that
 * key.
 */
package com.dalveren.spx.transfer;

import com.google.gson.annotations.SerializedName;

public class TransferTaskRequest {
    @SerializedName("transfer_task_id")
    public String transferTaskId;

    public TransferTaskRequest(String transferTaskId) {
        this.transferTaskId = transferTaskId;
    }
}

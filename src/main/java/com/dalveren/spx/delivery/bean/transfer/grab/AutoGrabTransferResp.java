/*
 * Gson response carrying back the transfer batch id; it is null when the JSON omits it.
 */
package com.dalveren.spx.delivery.bean.transfer.grab;

import com.google.gson.annotations.SerializedName;

public class AutoGrabTransferResp {
  @SerializedName("transfer_task_batch_id")
  public String transferTaskBatchId;

  public String getTransferTaskBatchId() {
    return transferTaskBatchId;
  }
}

/*
 * Gson request body carrying one shipment id and, when one is given, a transfer batch id.
 */
package com.dalveren.spx.delivery.bean.transfer.grab;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.util.StringUtils;

import java.util.Collections;
import java.util.List;

public class AutoGrabTransferReq {
  @SerializedName("shipment_id_list")
  public List<String> shipmentIdList;

  @SerializedName("transfer_task_batch_id")
  public String transferTaskBatchId;

  public AutoGrabTransferReq(String shipmentId, @Nullable String batchId) {
    shipmentIdList = Collections.singletonList(shipmentId);
    // A null or empty batch id leaves the field null instead of sending an empty string.
    if (!StringUtils.isEmpty(batchId)) {
      this.transferTaskBatchId = batchId;
    }
  }
}

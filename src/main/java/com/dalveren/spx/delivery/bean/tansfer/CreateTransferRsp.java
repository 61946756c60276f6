/*
 * Response body; Gson fills transferId from the key transfer_id, leaving it null when that key is
 * missing.
 */
package com.dalveren.spx.delivery.bean.tansfer;

import com.google.gson.annotations.SerializedName;

public class CreateTransferRsp {
  /**
   * transfer_id : xxx
   */

  @SerializedName("transfer_id")
  public String transferId;

  public String getTransferId() {
    return transferId;
  }
}

/*
 * Request body holding a single transfer id, which Gson serializes under the key transfer_id.
 */
package com.dalveren.spx.delivery.bean.tansfer;

import com.google.gson.annotations.SerializedName;

public class CancelTransferReq {

  /**
   * transfer_id : xxx
   */

  @SerializedName("transfer_id")
  public String transferId;

  public CancelTransferReq(String transferId) {
    this.transferId = transferId;
  }
}

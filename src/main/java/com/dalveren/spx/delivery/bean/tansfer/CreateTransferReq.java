/*
 * Request body pairing a numeric reason code and a free-text reason with a list of shipment ids,
 * each written by Gson under its annotated key.
 */
package com.dalveren.spx.delivery.bean.tansfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateTransferReq {
  /**
   * transfer_reason_code : xxx shipment_id_list : ["123","345","565"] transfer_reason : detail
   * reason
   */

  @SerializedName("transfer_reason_code")
  public int transferReasonCode;
  @SerializedName("shipment_id_list")
  public List<String> shipmentIdList;
  @SerializedName("transfer_reason")
  public String transferReason;

  /**
   * Keeps the caller's list reference, so changes made to that list afterwards show up in this
   * request.
   */
  public CreateTransferReq(int transferReasonCode, List<String> shipmentIdList,
      String transferReason) {
    this.transferReasonCode = transferReasonCode;
    this.shipmentIdList = shipmentIdList;
    this.transferReason = transferReason;
  }
}

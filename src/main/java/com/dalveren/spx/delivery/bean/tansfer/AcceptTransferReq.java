/*
 * Request body naming one shipment and one transfer; Gson writes the two fields under the
 * snake_case keys given in their annotations.
 */
package com.dalveren.spx.delivery.bean.tansfer;

import com.google.gson.annotations.SerializedName;

public class AcceptTransferReq {
  /**
   * shipment_id : xxx transfer_id : xxxx
   */

  @SerializedName("shipment_id")
  public String shipmentId;
  @SerializedName("transfer_id")
  public String transferId;

  public AcceptTransferReq(String shipmentId, String transferId) {
    this.shipmentId = shipmentId;
    this.transferId = transferId;
  }
}

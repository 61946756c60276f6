/*
 * Request body holding a single shipment id, which Gson serializes under the key shipment_id.
 */
package com.dalveren.spx.delivery.bean.tansfer;

import com.google.gson.annotations.SerializedName;

public class CancelTransferOrderReq {

  /**
   * shipment_id : xxx
   */

  @SerializedName("shipment_id")
  public String shipmentId;

  public CancelTransferOrderReq(String shipmentId) {
    this.shipmentId = shipmentId;
  }
}

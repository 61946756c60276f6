/*
 * Request body pairing one shipment id with a list of scanned shipment ids, written by Gson under
 * shipment_id and shipment_id_scanned_list.
 */
package com.dalveren.spx.delivery.bean.tansfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceiveTransferValidationReq {

  /**
   * shipment_id : xxx shipment_id_scanned_list : ["xxx","ddd"]
   */

  @SerializedName("shipment_id")
  public String shipmentId;
  @SerializedName("shipment_id_scanned_list")
  public List<String> shipmentIdScannedList;

  /**
   * Stores the caller's list object itself, so changes made to it afterwards appear in this
   * request.
   */
  public ReceiveTransferValidationReq(String shipmentId, List<String> shipmentIdScannedList) {
    this.shipmentId = shipmentId;
    this.shipmentIdScannedList = shipmentIdScannedList;
  }

  public String getShipmentId() {
    return shipmentId;
  }

  public List<String> getShipmentIdScannedList() {
    return shipmentIdScannedList;
  }
}

/*
 * Request body whose shipment id list Gson emits as the array shipment_id_list; the constructor
 * stores the caller's list object, not a copy.
 */
package com.dalveren.spx.delivery.bean.tansfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateReceiveTransferReq {

  /**
   * shipment_id_list : ["xxx","ddd"]
   */

  @SerializedName("shipment_id_list")
  public List<String> shipmentIdList;

  public CreateReceiveTransferReq(List<String> shipmentIdList) {
    this.shipmentIdList = shipmentIdList;
  }
}

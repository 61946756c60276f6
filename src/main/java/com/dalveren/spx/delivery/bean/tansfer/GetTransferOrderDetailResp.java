/*
 * Response describing one shipment inside a transfer, with the receiving driver's id and name, two
 * timestamps and a relation status; Gson fills the fields from the snake_case keys in their
 * annotations and each getter returns its field unchanged.
 */
package com.dalveren.spx.delivery.bean.tansfer;

import com.google.gson.annotations.SerializedName;

public class GetTransferOrderDetailResp {

  /**
   * receive_driver_id : 1231512 receive_driver_name : xxx transfer_receive_time : 16114432 ctime :
   * 16114432 shipment_id : xxx relation_status : 10
   */

  @SerializedName("receive_driver_id")
  public long receiveDriverId;
  @SerializedName("receive_driver_name")
  public String receiveDriverName;
  @SerializedName("transfer_receive_time")
  public long transferReceiveTime;
  @SerializedName("ctime")
  public long ctime;
  @SerializedName("shipment_id")
  public String shipmentId;
  /**
   * Integer status as received; this class gives its values no meaning and only returns it through
   * getRelationStatus.
   */
  @SerializedName("relation_status")
  public int relationStatus;

  public long getCtime() {
    return ctime;
  }

  public long getReceiveDriverId() {
    return receiveDriverId;
  }

  public String getReceiveDriverName() {
    return receiveDriverName;
  }

  public int getRelationStatus() {
    return relationStatus;
  }

  public String getShipmentId() {
    return shipmentId;
  }

  public long getTransferReceiveTime() {
    return transferReceiveTime;
  }
}

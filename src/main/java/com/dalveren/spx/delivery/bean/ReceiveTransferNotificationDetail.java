/*
 * Gson target for a receive-transfer notification with a parcel id, parcel address and push
 * timestamp. It is Serializable, so Java object serialization can carry it, and plain setters let
 * code fill it without JSON.
 */
package com.dalveren.spx.delivery.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReceiveTransferNotificationDetail implements Serializable {

  /**
   * Primitive long, so 0 when push_timestamp is absent.
   */
  @SerializedName("push_timestamp")
  public long pushTimestamp;

  @SerializedName("receive_parcel_address")
  public String receiveParcelAddress;

  @SerializedName("receive_parcel_id")
  public String receiveParcelId;

  public long getPushTimestamp() {
    return pushTimestamp;
  }

  public String getReceiveParcelAddress() {
    return receiveParcelAddress;
  }

  public String getReceiveParcelId() {
    return receiveParcelId;
  }

  public void setPushTimestamp(long pushTimestamp) {
    this.pushTimestamp = pushTimestamp;
  }

  public void setReceiveParcelAddress(String receiveParcelAddress) {
    this.receiveParcelAddress = receiveParcelAddress;
  }

  public void setReceiveParcelId(String receiveParcelId) {
    this.receiveParcelId = receiveParcelId;
  }
}

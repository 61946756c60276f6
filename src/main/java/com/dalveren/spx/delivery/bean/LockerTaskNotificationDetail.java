/*
 * Gson target for a locker task notification: locker name and address plus the push timestamp.
 * Implementing Serializable lets instances be written with Java object serialization.
 */
package com.dalveren.spx.delivery.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LockerTaskNotificationDetail implements Serializable {

  @SerializedName("locker_address")
  public String lockerAddress;

  @SerializedName("locker_name")
  public String lockerName;

  /**
   * A primitive long, so it is 0 when push_timestamp is missing from the JSON.
   */
  @SerializedName("push_timestamp")
  public long pushTimestamp;

  public String getLockerAddress() {
    return lockerAddress;
  }

  public String getLockerName() {
    return lockerName;
  }

  public long getPushTimestamp() {
    return pushTimestamp;
  }

  public void setLockerAddress(String lockerAddress) {
    this.lockerAddress = lockerAddress;
  }

  public void setLockerName(String lockerName) {
    this.lockerName = lockerName;
  }

  public void setPushTimestamp(long pushTimestamp) {
    this.pushTimestamp = pushTimestamp;
  }
}

/*
 * Pairs a pickup task id with an out-of-area reason and a driver confirmation int for Gson, plus a
 * local out-of-area flag, and implements Serializable.
 */
package com.dalveren.spx.pickup.geofence.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PickupOutOfReasonBean implements Serializable {

  @SerializedName("pickup_task_id")
  public String pickupTaskId;

  /**
   * Starts as an empty string, but the constructor and the setter overwrite it with whatever is
   * passed, null included.
   */
  @SerializedName("out_of_area_reason")
  public String outOfAreaReason = "";

  /**
   * Has no SerializedName, so Gson maps it under its own field name; it starts false and changes
   * only through setOutOfArea.
   */
  public boolean isOutOfArea;

  @SerializedName("driver_confirm")
  public int driverConfirm;

  public PickupOutOfReasonBean(String pickupTaskId, String outOfAreaReason) {
    this.pickupTaskId = pickupTaskId;
    this.outOfAreaReason = outOfAreaReason;
  }

  public String getOutOfAreaReason() {
    return outOfAreaReason;
  }

  public String getPickupTaskId() {
    return pickupTaskId;
  }

  public boolean isOutOfArea() {
    return isOutOfArea;
  }

  public void setOutOfArea(boolean outOfArea) {
    isOutOfArea = outOfArea;
  }

  public void setOutOfAreaReason(String outOfAreaReason) {
    this.outOfAreaReason = outOfAreaReason;
  }
}

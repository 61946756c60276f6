/*
 * Holds a pickup task id with its handover and on-hold order counts. It is Serializable and has
 * setters, so it can be built or changed in code as well as read by Gson.
 */
package com.dalveren.spx.pickup.bean.handover;

import com.google.gson.annotations.SerializedName;

public class HandoverTaskDetailBean implements java.io.Serializable {

  @SerializedName("pickup_task_id")
  public String pickUpTaskId;

  @SerializedName("handover_order_quantity")
  public int handoverOrderQuantity;

  @SerializedName("on_hold_order_quantity")
  public int onHoldOrderQuantity;

  public int getHandoverOrderQuantity() {
    return handoverOrderQuantity;
  }

  public int getOnHoldOrderQuantity() {
    return onHoldOrderQuantity;
  }

  public String getPickUpTaskId() {
    return pickUpTaskId;
  }

  public void setHandoverOrderQuantity(int handoverOrderQuantity) {
    this.handoverOrderQuantity = handoverOrderQuantity;
  }

  public void setOnHoldOrderQuantity(int onHoldOrderQuantity) {
    this.onHoldOrderQuantity = onHoldOrderQuantity;
  }

  public void setPickUpTaskId(String pickUpTaskId) {
    this.pickUpTaskId = pickUpTaskId;
  }

  @Override
  public String toString() {
    // Prints the id in quotes and the counts bare; id T1 with counts 3 and 1 gives
    // HandoverTaskDetailBean{pickUpOrderQuantity='T1', handoverOrderQuantity=3,
    // onHoldOrderQuantity=1}.
    return "HandoverTaskDetailBean{"
        + "pickUpOrderQuantity='"
        + pickUpTaskId
        + '\''
        + ", handoverOrderQuantity="
        + handoverOrderQuantity
        + ", onHoldOrderQuantity="
        + onHoldOrderQuantity
        + '}';
  }
}

/*
 * Gson fills the total and failed order counts of a handover task from the two annotated keys; a
 * missing key leaves its count at 0.
 */
package com.dalveren.spx.pickup.handover.bean;

import com.google.gson.annotations.SerializedName;

public class HandoverOrderCountBean {

  @SerializedName("handover_order_count")
  public int handoverOrderCount;

  @SerializedName("handover_failed_order_count")
  public int handoverFailedOrderCount;

  public int getHandoverFailedOrderCount() {
    return handoverFailedOrderCount;
  }

  public int getHandoverOrderCount() {
    return handoverOrderCount;
  }
}

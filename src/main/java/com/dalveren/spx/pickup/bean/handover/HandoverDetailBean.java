/*
 * Holds a handover task id with its total and handed-over order counts, read by Gson; it is
 * Serializable so it can be passed through Java serialization.
 */
package com.dalveren.spx.pickup.bean.handover;

import com.google.gson.annotations.SerializedName;

public class HandoverDetailBean implements java.io.Serializable {

  @SerializedName("handover_task_id")
  public String handoverTaskId;

  @SerializedName("total_quantity")
  public int totalQuantity;

  @SerializedName("handed_over_quantity")
  public int handoverQuantity;

  public int getHandoverQuantity() {
    return handoverQuantity;
  }

  public String getHandoverTaskId() {
    return handoverTaskId;
  }

  public int getTotalQuantity() {
    return totalQuantity;
  }

  /**
   * The only setter, so the total can be changed locally after deserialization while the
   * handed-over count stays as received.
   */
  public void setTotalQuantity(int totalQuantity) {
    this.totalQuantity = totalQuantity;
  }
}

/*
 * Holds one order id and its numeric status, with checks that compare the status to the on-hold
 * and pending types of HandoverOrderStatus.
 */
package com.dalveren.spx.pickup.bean.handover;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.pickup.constant.HandoverOrderStatus;

public class HandoverListBean {

  @SerializedName("order_id")
  public String orderId;

  @SerializedName("order_status")
  public int orderStatus;

  public String getOrderId() {
    return orderId;
  }

  public int getOrderStatus() {
    return orderStatus;
  }

  /**
   * A status that matches neither type makes both checks false.
   */
  public boolean isOnholded() {
    return orderStatus == HandoverOrderStatus.ONHOLD.getType();
  }

  public boolean isPending() {
    return orderStatus == HandoverOrderStatus.PENDING.getType();
  }
}

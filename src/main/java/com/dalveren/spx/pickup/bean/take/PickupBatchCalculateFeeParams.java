/*
 * Request body for a batch fee calculation, serialized by Gson with the per-order requests under
 * "pickup_order_list". The list is stored as passed.
 */
package com.dalveren.spx.pickup.bean.take;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PickupBatchCalculateFeeParams {
  @SerializedName("pickup_order_list")
  public List<PickupCalculateFeeRequestBean> pickupOrderList;

  public PickupBatchCalculateFeeParams(@NonNull List<PickupCalculateFeeRequestBean> pickupOrderList) {
    this.pickupOrderList = pickupOrderList;
  }
}

/*
 * Request body for a batch order check, serialized by Gson. It holds the order ids, an optional
 * task id that may be null, and an is_unify_feature flag that starts as true.
 */
package com.dalveren.spx.pickup.bean.take;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PickupBatchCheckOrderParams {
  @SerializedName("pickup_order_id_list")
  public List<String> pickupOrderIdList;

  @SerializedName("pickup_task_id")
  public String pickupTaskId;

  @SerializedName("is_unify_feature")
  public boolean isUnifyFeature = true;

  public PickupBatchCheckOrderParams(
      @NonNull List<String> pickupOrderIdList, @Nullable String pickupTaskId) {
    this.pickupOrderIdList = pickupOrderIdList;
    this.pickupTaskId = pickupTaskId;
  }
}

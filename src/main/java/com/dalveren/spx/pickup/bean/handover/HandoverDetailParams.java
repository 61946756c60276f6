/*
 * Request body carrying a list of pickup task ids under the pickup_task_id_list key.
 */
package com.dalveren.spx.pickup.bean.handover;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HandoverDetailParams {

  @SerializedName("pickup_task_id_list")
  public List<String> pickupTaskIdList;

  public HandoverDetailParams(List<String> pickupTaskIdList) {
    this.pickupTaskIdList = pickupTaskIdList;
  }
}

/*
 * Gson holder for a single quick pickup task ID, read from quick_pickup_task_id and returned by
 * getQpt_task_id.
 */
package com.dalveren.spx.pickup.bean.quick;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuickPickupTaskInfo implements Serializable {
  @SerializedName("quick_pickup_task_id")
  public String qpt_task_id;

  public String getQpt_task_id() {
    return qpt_task_id;
  }
}

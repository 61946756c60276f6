/*
 * Holds a handover validation flag, a total of pending pickup tasks and a list of pending counts
 * per trip.
 */
package com.dalveren.spx.pickup.bean.handover;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class HandoverValidateInfo {

  /**
   * Defaults to true, so it stays true when the key is absent; Gson keeps this initializer because
   * the class has an implicit no-argument constructor it can run.
   */
  @SerializedName("handover_validate_result")
  public boolean handoverValidateResult = true;

  @SerializedName("pending_pickup_tasks_total")
  public int pendingPickupTasksTotal;

  @SerializedName("list")
  public List<PendingTaskInfo> list;

  public List<PendingTaskInfo> getList() {
    // Returns an empty immutable list when the key was absent.
    return list == null ? Collections.emptyList() : list;
  }

  public int getPendingPickupTasksTotal() {
    return pendingPickupTasksTotal;
  }

  public boolean isHandoverValidateResult() {
    return handoverValidateResult;
  }
}

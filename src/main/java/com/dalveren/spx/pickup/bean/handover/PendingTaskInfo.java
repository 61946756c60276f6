/*
 * Holds one trip id with its count of pending pickup tasks, which Gson reads from trip_id and
 * pending_pickup_tasks_count.
 */
package com.dalveren.spx.pickup.bean.handover;

import com.google.gson.annotations.SerializedName;

public class PendingTaskInfo {

  @SerializedName("trip_id")
  public long tripId;

  @SerializedName("pending_pickup_tasks_count")
  public int pendingPickupTasksCount;

  public int getPendingPickupTasksCount() {
    return pendingPickupTasksCount;
  }

  public long getTripId() {
    return tripId;
  }
}

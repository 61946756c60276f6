/*
 * Request body that wraps a single handover task id, which Gson writes under handover_task_id; the
 * cancel call sends it.
 */
package com.dalveren.spx.pickup.handover.bean;

import com.google.gson.annotations.SerializedName;

public class HandoverTaskIdReq {

  @SerializedName("handover_task_id")
  public String handoverTaskId;

  public HandoverTaskIdReq(String handoverTaskId) {
    this.handoverTaskId = handoverTaskId;
  }
}

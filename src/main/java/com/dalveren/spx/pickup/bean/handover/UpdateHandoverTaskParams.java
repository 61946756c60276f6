/*
 * Request body carrying only a handover task id, set once in the constructor and exposed through a
 * getter.
 */
package com.dalveren.spx.pickup.bean.handover;

import com.google.gson.annotations.SerializedName;

public class UpdateHandoverTaskParams {

  @SerializedName("handover_task_id")
  public String handoverTaskId;

  public UpdateHandoverTaskParams(String handoverTaskId) {
    this.handoverTaskId = handoverTaskId;
  }

  public String getHandoverTaskId() {
    return handoverTaskId;
  }
}

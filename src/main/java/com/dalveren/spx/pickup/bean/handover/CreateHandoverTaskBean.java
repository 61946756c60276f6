/*
 * Holds a handover task id and its HandoverValidateInfo, which Gson reads from the
 * handover_task_id and handover_validate_info keys; either is null when its key is absent.
 */
package com.dalveren.spx.pickup.bean.handover;

import com.google.gson.annotations.SerializedName;

public class CreateHandoverTaskBean {

  @SerializedName("handover_task_id")
  public String handoverTaskId;

  @SerializedName("handover_validate_info")
  public HandoverValidateInfo handoverValidateInfo;

  public String getHandoverTaskId() {
    return handoverTaskId;
  }

  public HandoverValidateInfo getHandoverValidateInfo() {
    return handoverValidateInfo;
  }
}

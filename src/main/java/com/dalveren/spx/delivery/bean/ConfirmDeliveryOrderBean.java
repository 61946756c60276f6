/*
 * Carries an assignment task id, its business ids and an optional untake reason, mapped to
 * snake_case JSON keys by Gson.
 */
package com.dalveren.spx.delivery.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmDeliveryOrderBean {

  @SerializedName("assignment_task_id")
  public String assignmentTaskId;

  @SerializedName("business_ids")
  public List<String> businessIds;

  @SerializedName("untake_reason")
  public String unTakeReason;

  /**
   * Leaves unTakeReason null; with Gson's default settings a null field is left out of the
   * serialised JSON.
   */
  public ConfirmDeliveryOrderBean(String assignmentTaskId, List<String> businessIds) {
    this.assignmentTaskId = assignmentTaskId;
    this.businessIds = businessIds;
  }

  public ConfirmDeliveryOrderBean(
      String assignmentTaskId, List<String> businessIds, String unTakeReason) {
    this.assignmentTaskId = assignmentTaskId;
    this.businessIds = businessIds;
    this.unTakeReason = unTakeReason;
  }
}

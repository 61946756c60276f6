/*
 * Gson target pairing an assignment task id with its business ids; both getters return the fields
 * unchanged, null when the JSON omitted them.
 */
package com.dalveren.spx.delivery.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryOrderList {

  @SerializedName("assignment_task_id")
  public String assignmentTaskId;

  @SerializedName("business_ids")
  public List<String> businessIds;

  public String getAssignmentTaskId() {
    return assignmentTaskId;
  }

  public List<String> getBusinessIds() {
    return businessIds;
  }
}

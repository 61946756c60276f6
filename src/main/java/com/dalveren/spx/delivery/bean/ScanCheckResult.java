/*
 * Gson target returning the assignment_task_id from a scan check response, null when absent.
 */
package com.dalveren.spx.delivery.bean;

import com.google.gson.annotations.SerializedName;

public class ScanCheckResult {

  @SerializedName("assignment_task_id")
  public String assignmentTaskId;

  public String getAssignmentTaskId() {
    return assignmentTaskId;
  }
}

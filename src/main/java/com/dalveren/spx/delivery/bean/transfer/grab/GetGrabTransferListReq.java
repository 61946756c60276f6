/*
 * Paged query for transfer tasks within a time range, serialized by Gson under the JSON keys on
 * each field.
 */
package com.dalveren.spx.delivery.bean.transfer.grab;

import com.google.gson.annotations.SerializedName;

public class GetGrabTransferListReq {

  @SerializedName("start_time")
  public long startTime;

  @SerializedName("end_time")
  public long endTime;

  @SerializedName("pageno")
  public int pageNo;

  @SerializedName("count")
  public int count;

  /**
   * The constructor does not set this, so it is sent as 0 unless setTaskStatus is called before
   * serialization.
   */
  @SerializedName("task_status")
  public int taskStatus;

  /**
   * Stores the arguments unchecked; nothing checks that startTime comes before endTime or that
   * page values are positive.
   */
  public GetGrabTransferListReq(long startTime, long endTime, int pageNo, int count) {
    this.startTime = startTime;
    this.endTime = endTime;
    this.pageNo = pageNo;
    this.count = count;
  }

  public int getCount() {
    return count;
  }

  public long getEndTime() {
    return endTime;
  }

  public int getPageNo() {
    return pageNo;
  }

  public long getStartTime() {
    return startTime;
  }

  public int getTaskStatus() {
    return taskStatus;
  }

  public void setTaskStatus(int taskStatus) {
    this.taskStatus = taskStatus;
  }
}

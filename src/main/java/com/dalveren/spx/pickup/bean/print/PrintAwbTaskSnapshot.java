/*
 * Holds an immutable copy of a print task's identity, status and progress, as produced by
 * PrintAwbTaskBean.snapshot(). Completion and validity checks delegate to PrintAwbTaskBean's
 * static rules, so a bean and its snapshots always agree. equals is not overridden, so two
 * snapshots compare by reference.
 */
package com.dalveren.spx.pickup.bean.print;

import androidx.annotation.NonNull;

public final class PrintAwbTaskSnapshot {

  public final String shipmentId;
  public final long createTime;
  public final int uniqueId;
  public final int status;
  public final int totalProgress;

  public PrintAwbTaskSnapshot(String shipmentId, long createTime,
      int uniqueId, int status, int totalProgress) {
    this.shipmentId = shipmentId;
    this.createTime = createTime;
    this.uniqueId = uniqueId;
    this.status = status;
    this.totalProgress = totalProgress;
  }

  public long getCreateTime() {
    return createTime;
  }

  public String getShipmentId() {
    return shipmentId;
  }

  public int getStatus() {
    return status;
  }

  public int getTotalProgress() {
    return totalProgress;
  }

  public int getUniqueId() {
    return uniqueId;
  }

  public boolean isCompleted() {
    // Returns true for statuses 2 through 5 and false for anything else.
    return PrintAwbTaskBean.isCompletedStatus(status);
  }

  public boolean isValidPrintTask() {
    return PrintAwbTaskBean.isValidPrintTask(uniqueId);
  }

  @NonNull
  public PrintAwbTaskSnapshot newSnapshot(@PrintAwbTaskBean.PrintStatus int status,
      int totalProgress) {
    return new PrintAwbTaskSnapshot(shipmentId, createTime, uniqueId, status, totalProgress);
  }

  @Override
  public String toString() {
    return "PrintAwbTaskSnapshot{"
        + "shipmentId='" + shipmentId + '\''
        + ", createTime=" + createTime
        + ", uniqueId=" + uniqueId
        + ", status=" + status
        + ", totalProgress=" + totalProgress
        + '}';
  }
}

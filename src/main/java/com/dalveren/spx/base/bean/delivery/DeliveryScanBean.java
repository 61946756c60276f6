/*
 * Records one scan of an order as the order id and its scan time, mapped to Room columns order_id
 * and scan_time; OwnFleetDeliveryScanInfo keeps lists of these in its scan_list column.
 */
package com.dalveren.spx.base.bean.delivery;

import androidx.room.ColumnInfo;

import java.io.Serializable;

public class DeliveryScanBean implements Serializable {
  @ColumnInfo(name = "order_id")
  public String orderId;

  @ColumnInfo(name = "scan_time")
  public long scanTime;

  public DeliveryScanBean(String orderId, long scanTime) {
    this.orderId = orderId;
    this.scanTime = scanTime;
  }

  public String getOrderId() {
    return orderId;
  }

  public long getScanTime() {
    return scanTime;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setScanTime(long scanTime) {
    this.scanTime = scanTime;
  }
}

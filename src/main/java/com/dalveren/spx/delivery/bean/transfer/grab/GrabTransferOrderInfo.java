/*
 * Immutable, Serializable record of one scanned order: its id, when it was scanned, and a
 * same-group flag.
 */
package com.dalveren.spx.delivery.bean.transfer.grab;

import java.io.Serializable;

public class GrabTransferOrderInfo implements Serializable {
  public final String orderId;
  public final long scannedTime;
  /**
   * The public final fields and the getters read the same values, which the constructor sets once.
   */
  public final boolean isFromSameGroup;

  public GrabTransferOrderInfo(String orderId, long scannedTime, boolean isFromSameGroup) {
    this.orderId = orderId;
    this.scannedTime = scannedTime;
    this.isFromSameGroup = isFromSameGroup;
  }

  public String getOrderId() {
    return this.orderId;
  }

  public long getScannedTime() {
    return this.scannedTime;
  }

  public boolean isFromSameGroup() {
    return this.isFromSameGroup;
  }
}

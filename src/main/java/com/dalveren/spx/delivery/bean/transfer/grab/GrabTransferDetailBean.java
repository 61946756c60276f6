/*
 * Holds one transfer task's details for display: both drivers, the transfer time, the status and
 * the order numbers involved. Gson can fill it from the annotated keys, or it can be built
 * directly through the constructor. Its getters turn the raw fields into "[id] name" labels and a
 * formatted time. Getters that contain a PatchProxy check return the proxy's result when
 * isSupported is true, and run their own body only otherwise.
 */
package com.dalveren.spx.delivery.bean.transfer.grab;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.utils.FormatUtils;

import java.util.Collections;
import java.util.List;

public class GrabTransferDetailBean {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("task_status")
  public int taskStatus;

  @SerializedName("transfer_out_driver_name")
  public String transferOutDriverName;

  /**
   * Driver ids are strings here, unlike the long ids in the task list item, so the labels show
   * them exactly as received.
   */
  @SerializedName("transfer_out_driver_id")
  public String transferOutDriverId;

  @SerializedName("transfer_out_driver_phone")
  public String transferOutDriverPhone;

  @SerializedName("transfer_time")
  public long transferTime;

  @SerializedName("transfer_in_driver_name")
  public String transferInDriverName;

  @SerializedName("transfer_in_driver_id")
  public String transferInDriverId;

  @SerializedName("transfer_in_driver_phone")
  public String transferInDriverPhone;

  @SerializedName("transfer_order_list")
  public List<String> transferOrderList;

  /**
   * Parameters list the transfer-in driver before the transfer-out driver, the reverse of the
   * field order, so callers must pass them in this order.
   */
  public GrabTransferDetailBean(
      String transferInDriverName,
      String transferInDriverId,
      String transferInDriverPhone,
      String transferOutDriverName,
      String transferOutDriverId,
      String transferOutDriverPhone,
      long takeOverSpReceivedTime,
      int status,
      List<String> orderNoList) {
    this.transferOutDriverName = transferOutDriverName;
    this.transferOutDriverId = transferOutDriverId;
    this.transferOutDriverPhone = transferOutDriverPhone;
    this.transferInDriverName = transferInDriverName;
    this.transferInDriverId = transferInDriverId;
    this.transferInDriverPhone = transferInDriverPhone;
    // The takeover time argument becomes transferTime, which is the value getRequestedTime
    // formats.
    this.transferTime = takeOverSpReceivedTime;
    this.taskStatus = status;
    // Stores the given list reference as is, so later changes to that list show through
    // getTransferOrderList.
    this.transferOrderList = orderNoList;
  }

  public String getReceiverName() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 3688, new Class[] {}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // For example, id "7" and name "Ana" give "[7] Ana"; a null id or name appears as "null".
    return "[" + this.transferInDriverId + "] " + this.transferInDriverName;
  }

  public String getReceiverPhone() {
    return this.transferInDriverPhone;
  }

  public String getRequestedTime() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 3690, new Class[] {}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    return FormatUtils.formatUnixTime(this.transferTime, "yyyy-MM-dd HH:mm");
  }

  public int getTaskStatus() {
    return this.taskStatus;
  }

  public List<String> getTransferOrderList() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 3687, new Class[] {}, List.class);
    if (result.isSupported) {
      return (List<String>) result.result;
    }
    // A null list falls back to an immutable empty list, so callers can loop over it safely but
    // cannot add to it.
    return (this.transferOrderList == null) ? Collections.emptyList() : this.transferOrderList;
  }

  public String getTransferorName() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 3689, new Class[] {}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    return "[" + this.transferOutDriverId + "] " + this.transferOutDriverName;
  }

  public String getTransferorPhone() {
    return this.transferOutDriverPhone;
  }

  public void setTaskStatus(int taskStatus) {
    this.taskStatus = taskStatus;
  }
}

/*
 * Gson response for a page of transfer tasks, plus a nested item type that turns each task's raw
 * fields into localized display strings. Every getter that contains a PatchProxy check first
 * offers the call to Robust's PatchProxy through the static changeQuickRedirect, and returns the
 * proxy's result when isSupported is true. Otherwise the list getter guards against a missing
 * task_list, and each item formatter fills a string resource with the value it needs.
 */
package com.dalveren.spx.delivery.bean.transfer.grab;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.delivery.DeliveryStringIds;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class GetGrabTransferListResp {
  /**
   * Static, so a single redirect is shared by every instance of this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("task_list")
  public List<TransferTaskItem> transferTaskList;

  @SerializedName("transfer_in_out_order_count")
  public int transferTotalNum;

  @SerializedName("total")
  public int total;

  public List<TransferTaskItem> getTaskList() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 3686, new Class[] {}, List.class);
    if (result.isSupported) {
      return (List<TransferTaskItem>) result.result;
    }
    // A null task_list, as when the key is absent, yields an immutable empty list, so callers can
    // iterate without a null check but must not add to it.
    return (transferTaskList == null) ? Collections.emptyList() : transferTaskList;
  }

  public int getTotal() {
    return total;
  }

  public int getTransferTotalNum() {
    return transferTotalNum;
  }

  /**
   * Serializable, so every field added here must stay serializable; the current ones are all
   * strings or primitives.
   */
  public static class TransferTaskItem implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("transfer_task_id")
    public String transferTaskId;

    @SerializedName("total_orders")
    public int totalOrders;

    @SerializedName("transfer_time")
    public long transferTime;

    @SerializedName("transfer_out_driver_id")
    public long transferOutDriverId;

    @SerializedName("transfer_out_driver_name")
    public String transferOutDriverName;

    @SerializedName("transfer_in_driver_id")
    public long transferInDriverId;

    @SerializedName("transfer_in_driver_name")
    public String transferInDriverName;

    @SerializedName("task_status")
    public int taskStatus;

    public String getOrderNumStr(Context context) {
      PatchProxyResult result =
          PatchProxy.proxy(
              new Object[] {context},
              this,
              changeQuickRedirect,
              false,
              3682,
              new Class[] {Context.class},
              String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
      // Passes totalOrders as the only format argument; for example, 12 orders fills the
      // resource's placeholder with 12.
      return context.getString(DeliveryStringIds.x_orders, new Object[] {this.totalOrders});
    }

    public String getReceiverInfoStr(Context context) {
      PatchProxyResult result =
          PatchProxy.proxy(
              new Object[] {context},
              this,
              changeQuickRedirect,
              false,
              3684,
              new Class[] {Context.class},
              String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
      // Builds "[id] name"; for example, id 42 and name Ana give "[42] Ana", and a null name
      // prints as "null".
      String receiverInfo = "[" + this.transferInDriverId + "] " + this.transferInDriverName;
      return context.getString(DeliveryStringIds.receiver_x, new Object[] {receiverInfo});
    }

    public String getRequestedTimeStr(Context context) {
      PatchProxyResult result =
          PatchProxy.proxy(
              new Object[] {context},
              this,
              changeQuickRedirect,
              false,
              3685,
              new Class[] {Context.class},
              String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
      // Formats transferTime with the fixed pattern yyyy-MM-dd HH:mm before inserting it into the
      // resource string.
      String time = FormatUtils.formatUnixTime(this.transferTime, "yyyy-MM-dd HH:mm");
      return context.getString(DeliveryStringIds.requested_time_x, new Object[] {time});
    }

    public int getTaskStatus() {
      return this.taskStatus;
    }

    public String getTransferTaskId() {
      return this.transferTaskId;
    }

    public String getTransferorInfoStr(Context context) {
      PatchProxyResult result =
          PatchProxy.proxy(
              new Object[] {context},
              this,
              changeQuickRedirect,
              false,
              3683,
              new Class[] {Context.class},
              String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
      // Same "[id] name" shape as the receiver string, but built from the transfer-out driver
      // fields.
      String transferorInfo = "[" + this.transferOutDriverId + "] " + this.transferOutDriverName;
      return context.getString(DeliveryStringIds.transferor_x, new Object[] {transferorInfo});
    }
  }
}

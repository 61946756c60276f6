/*
 * Response describing one transfer's details, filled by Gson from snake_case keys and read through
 * plain getters. Two getters derive a value: getTransferReason picks between the local and default
 * reason text after a PatchProxy check that lets an installed patch answer instead, and
 * isCancelable turns the integer flag into a boolean.
 */
package com.dalveren.spx.delivery.bean.tansfer;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GetTransferDetailResp {
  /**
   * Static hook handed to PatchProxy on each getTransferReason call; nothing in this class assigns
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * total_orders : 20 canceled_orders : 2 transfer_id : mdsnakdwm3t3wdda is_cancelable_flag : 0
   * transfer_approved_time : 1625585401 ctime : 1625585401 transfer_reason : reason_code
   * transfer_status : 10 transfer_reason_local : reason_local
   */

  @SerializedName("total_orders")
  public int totalOrders;
  @SerializedName("canceled_orders")
  public int canceledOrders;
  @SerializedName("transfer_id")
  public String transferId;
  /**
   * Raw integer flag; the field shares its name with the boolean method isCancelable(), which
   * interprets it.
   */
  @SerializedName("is_cancelable_flag")
  public int isCancelable;
  @SerializedName("transfer_approved_time")
  public long transferApprovedTime;
  @SerializedName("ctime")
  public long ctime;
  @SerializedName("transfer_reason")
  public String transferReason;
  @SerializedName("transfer_status")
  public int transferStatus;
  @SerializedName("transfer_reason_local")
  public String transferReasonLocal;

  public int getCanceledOrders() {
    return canceledOrders;
  }

  public long getCtime() {
    return ctime;
  }

  public int getTotalOrders() {
    return totalOrders;
  }

  public long getTransferApprovedTime() {
    return transferApprovedTime;
  }

  public String getTransferId() {
    return transferId;
  }

  public String getTransferReason(boolean isEn) {
    // Robust hot-patch hook
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isEn ? (byte) 1 : (byte) 0)}, this,
        changeQuickRedirect, false, 10203, new Class[]{boolean.class}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    if (isEn && !TextUtils.isEmpty(transferReasonLocal)) {
      return transferReasonLocal;
    }
    return transferReason;
  }

  public int getTransferStatus() {
    return transferStatus;
  }

  public boolean isCancelable() {
    // Any positive flag counts as cancelable: 1 gives true, while 0, a missing key (left at the
    // default 0) or a negative value gives false.
    return isCancelable > 0;
  }
}

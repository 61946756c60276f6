/*
 * Search result record carrying transfer-level fields such as status, driver and order count
 * alongside shipment-level fields such as shipment id, relation status and receive time, plus a
 * type flag. Gson fills every public field from its annotated key, and getters return them
 * unchanged except getTransferReason, which chooses between the local and default reason text
 * after a PatchProxy check that lets an installed patch answer instead.
 */
package com.dalveren.spx.delivery.bean.tansfer;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SearchTransferResp {
  /**
   * Static hook handed to PatchProxy on each getTransferReason call; nothing in this class assigns
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * transfer_id : xxx shipment_id : xxx transferor : xxx transfer_receive_time : 16114432 ctime :
   * 16114432 relation_status : 10 transfer_reason : xxx transfer_status : 10
   * transfer_driver_id : 12312399 type_flag : 1 total_orders : 10 transfer_reason_local:本地化Reason
   * transfer_driver_name : driverName
   */

  @SerializedName("transfer_id")
  public String transferId;
  @SerializedName("shipment_id")
  public String shipmentId;
  @SerializedName("transferor")
  public String transferor;
  @SerializedName("transfer_receive_time")
  public long transferReceiveTime;
  @SerializedName("ctime")
  public long ctime;
  @SerializedName("relation_status")
  public int relationStatus;
  @SerializedName("transfer_reason")
  public String transferReason;
  @SerializedName("transfer_status")
  public int transferStatus;
  @SerializedName("transfer_driver_id")
  public long transferDriverId;
  /**
   * Integer flag from type_flag; this class gives its values no meaning and only returns it
   * through getTypeFlag.
   */
  @SerializedName("type_flag")
  public int typeFlag;
  @SerializedName("total_orders")
  public int totalOrders;
  @SerializedName("transfer_reason_local")
  public String transferReasonLocal;
  @SerializedName("transfer_driver_name")
  public String transferDriverName;

  public long getCtime() {
    return ctime;
  }

  public int getRelationStatus() {
    return relationStatus;
  }

  public String getShipmentId() {
    return shipmentId;
  }

  public int getTotalOrders() {
    return totalOrders;
  }

  public long getTransferDriverId() {
    return transferDriverId;
  }

  public String getTransferDriverName() {
    return transferDriverName;
  }

  public String getTransferId() {
    return transferId;
  }

  public String getTransferReason(boolean isEn) {
    // Robust hot-patch hook
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isEn ? (byte) 1 : (byte) 0)}, this,
        changeQuickRedirect, false, 10205, new Class[]{boolean.class}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // The local text wins only when isEn is true and it is non-null and non-empty; every other
    // case returns transferReason, even when that is null.
    if (isEn && !TextUtils.isEmpty(transferReasonLocal)) {
      return transferReasonLocal;
    }
    return transferReason;
  }

  public long getTransferReceiveTime() {
    return transferReceiveTime;
  }

  public int getTransferStatus() {
    return transferStatus;
  }

  public String getTransferor() {
    return transferor;
  }

  public int getTypeFlag() {
    return typeFlag;
  }
}

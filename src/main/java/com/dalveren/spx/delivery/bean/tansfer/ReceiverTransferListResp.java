/*
 * Response entry linking a transfer id to one shipment, with the transferor, a relation status, a
 * receive time and two reason texts. Gson fills the public fields from the annotated keys; getters
 * return them unchanged except getTransferReason, which picks a reason text after a PatchProxy
 * check that lets an installed patch answer instead.
 */
package com.dalveren.spx.delivery.bean.tansfer;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ReceiverTransferListResp {
  /**
   * Static hook handed to PatchProxy on each getTransferReason call; nothing in this class assigns
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * transfer_id : 12312399 shipment_id: XXX relation_status : 30 transferor: xxxx
   * transfer_reason : Reason transfer_receive_time : 1614231 transfer_reason_local : 本地Reason
   */

  @SerializedName("transfer_id")
  public String transferId;
  @SerializedName("shipment_id")
  public String shipmentId;
  @SerializedName("relation_status")
  public int relationStatus;
  @SerializedName("transferor")
  public String transferor;
  @SerializedName("transfer_reason")
  public String transferReason;
  @SerializedName("transfer_receive_time")
  public long transferReceiveTime;
  @SerializedName("transfer_reason_local")
  public String transferReasonLocal;

  public int getRelationStatus() {
    return relationStatus;
  }

  public String getShipmentId() {
    return shipmentId;
  }

  public String getTransferId() {
    return transferId;
  }

  public String getTransferReason(boolean isEn) {
    // Robust hot-patch hook
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isEn ? (byte) 1 : (byte) 0)}, this,
        changeQuickRedirect, false, 10204, new Class[]{boolean.class}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Example: isEn true with local text "abc" returns "abc"; isEn true with a null local text, or
    // isEn false, returns transferReason.
    if (isEn && !TextUtils.isEmpty(transferReasonLocal)) {
      return transferReasonLocal;
    }
    return transferReason;
  }

  public long getTransferReceiveTime() {
    return transferReceiveTime;
  }

  public String getTransferor() {
    return transferor;
  }
}

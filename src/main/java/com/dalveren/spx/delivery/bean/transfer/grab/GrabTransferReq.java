/*
 * Request body listing the shipment ids to grab, with a readable toString.
 */
package com.dalveren.spx.delivery.bean.transfer.grab;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class GrabTransferReq {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("shipment_id_list")
  public List<String> shipmentIdList;

  public GrabTransferReq(List<String> shipmentIdList) {
    // Keeps the caller's list reference, so changes made to that list before serialization are
    // sent too.
    this.shipmentIdList = shipmentIdList;
  }

  @Override
  @NonNull
  public String toString() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 3691, new Class[] {}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Delegates to the list's own toString, for example GrabTransferReq{shipmentIdList=[A1, B2]},
    // and shows null if the list is null.
    return "GrabTransferReq{shipmentIdList=" + this.shipmentIdList + '}';
  }
}

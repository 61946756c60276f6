/*
 * Holds the reason code, photos and remark for a pickup put on hold, in a Serializable form whose
 * JSON keys Gson maps through the SerializedName annotations. The photo getter never returns null,
 * and both that getter and toString consult the patch proxy before running their own body.
 */
package com.dalveren.spx.base.bean.sync;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class PickupOnHoldInfo implements Serializable {
  public static ChangeQuickRedirect changeQuickRedirect;
  @SerializedName("on_hold_reason_code")
  public int onHoldReasonCode;
  @SerializedName("on_hold_photo_info_list")
  public List<ExtraPhotoInfoBean> onHoldPhotoInfoList;
  @SerializedName("on_hold_remark")
  public String onHoldRemark;

  public PickupOnHoldInfo(int onHoldReasonCode, List<ExtraPhotoInfoBean> onHoldPhotoInfoList, String onHoldRemark) {
    this.onHoldReasonCode = onHoldReasonCode;
    this.onHoldPhotoInfoList = onHoldPhotoInfoList;
    this.onHoldRemark = onHoldRemark;
  }

  public List<ExtraPhotoInfoBean> getOnHoldPhotoInfoList() {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10767, new Class[0], List.class);
    if (patchResult.isSupported) {
      return (List) patchResult.result;
    }
    // A null list, whether passed to the constructor or left unset, comes back as an immutable
    // empty list, so callers can iterate without a null check but must not add to the result.
    return onHoldPhotoInfoList == null ? Collections.emptyList() : onHoldPhotoInfoList;
  }

  public int getOnHoldReasonCode() {
    return onHoldReasonCode;
  }

  public String getOnHoldRemark() {
    return onHoldRemark;
  }

  @Override
  public String toString() {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10768, new Class[0], String.class);
    if (patchResult.isSupported) {
      return (String) patchResult.result;
    }
    // The remark is quoted, while the photo list prints through its own toString and shows null
    // rather than the empty list the getter returns.
    return "PickupOnHoldInfo{" +
        "onHoldReasonCode=" + onHoldReasonCode +
        ", onHoldPhotoInfoList=" + onHoldPhotoInfoList +
        ", onHoldRemark='" + onHoldRemark + '\'' +
        '}';
  }
}

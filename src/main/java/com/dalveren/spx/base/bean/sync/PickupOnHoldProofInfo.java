/*
 * Carries an on-hold reason code, photo list and remark for Gson under the keys
 * onhold_reason_code, photo_info_list and remark; the constructor leaves the remark null until it
 * is assigned directly.
 */
package com.dalveren.spx.base.bean.sync;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PickupOnHoldProofInfo {
  @SerializedName("onhold_reason_code")
  public int onHoldReasonCode;
  @SerializedName("photo_info_list")
  public List<PickupPhotoInfoBean> photoInfoList;
  @SerializedName("remark")
  public String remark;

  public PickupOnHoldProofInfo(@NonNull int onHoldReasonCode, @NonNull List<PickupPhotoInfoBean> photoInfoList) {
    this.onHoldReasonCode = onHoldReasonCode;
    this.photoInfoList = photoInfoList;
  }
}

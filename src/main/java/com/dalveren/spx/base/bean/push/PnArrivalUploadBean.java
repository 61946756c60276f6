/*
 * Upload form of a PnArrivalLocalBean, written by Gson with pnId under pn_id and arrivalTime under
 * atime. The from method builds one from a stored bean.
 */
package com.dalveren.spx.base.bean.push;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PnArrivalUploadBean {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName(value = "pn_id")
  public long pnId;

  @SerializedName(value = "atime")
  public long arrivalTime;

  public PnArrivalUploadBean(long pnId, long arrivalTime) {
    this.pnId = pnId;
    this.arrivalTime = arrivalTime;
  }

  public static PnArrivalUploadBean from(@NonNull PnArrivalLocalBean bean) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 10658, new Class[]{PnArrivalLocalBean.class}, PnArrivalUploadBean.class);
    if (patchProxyResult.isSupported) {
      return (PnArrivalUploadBean) patchProxyResult.result;
    }
    // The local row id is dropped; only pn_id and the arrival time go into the upload object.
    return new PnArrivalUploadBean(bean.getPnId(), bean.getArrivalTime());
  }

  public long getArrivalTime() {
    return arrivalTime;
  }

  public long getPnId() {
    return pnId;
  }
}

/*
 * Builds the on-hold payload for a pickup sign step, made of a reason code, an optional remark and
 * an optional list of image entries, which Gson serializes under the annotated keys. The three
 * static factories differ only in how they fill the photo list. The two async factories put in a
 * single entry whose image URL is the photo count as text, and the sync factory leaves the list
 * unset. The getter hands back an empty list when none was set, and the factories and the getter
 * consult the patch proxy first.
 */
package com.dalveren.spx.base.bean.sync;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.utils.StringCheckUtil;

import java.util.Collections;
import java.util.List;

public class PickupSignOnHoldInfo {
  public static ChangeQuickRedirect changeQuickRedirect;
  @SerializedName("onhold_reason_code")
  public int onHoldReasonCode;
  @SerializedName("photo_info_list")
  public List<ImgInfo> photoInfoList;
  @SerializedName("remark")
  public String remark;

  public PickupSignOnHoldInfo(@NonNull int onHoldReasonCode, @NonNull List<ImgInfo> photoInfoList) {
    this.onHoldReasonCode = onHoldReasonCode;
    this.photoInfoList = photoInfoList;
  }

  public PickupSignOnHoldInfo(@NonNull int onHoldReasonCode) {
    this.onHoldReasonCode = onHoldReasonCode;
  }

  /**
   * Single image entry whose only field is serialized as image_url.
   */
  public static class ImgInfo {
    @SerializedName("image_url")
    public String imageUrl;

    public ImgInfo(String imageUrl) {
      this.imageUrl = imageUrl;
    }
  }

  /**
   * Example: reason 3, remark "late" and three photos give photoInfoList = [ImgInfo("3")]; a list
   * that StringCheckUtil.isCollectionEmpty reports as empty leaves photoInfoList null.
   */
  public static PickupSignOnHoldInfo createAsyncInfo(int onHoldReasonCode, String remark,
                                                     List<ExtraPhotoInfoBean> photoInfoList) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{Integer.valueOf(onHoldReasonCode), remark, photoInfoList}, null, changeQuickRedirect, true, 10769, new Class[]{Integer.TYPE, String.class, List.class}, PickupSignOnHoldInfo.class);
    if (patchResult.isSupported) {
      return (PickupSignOnHoldInfo) patchResult.result;
    }
    PickupSignOnHoldInfo info = new PickupSignOnHoldInfo(onHoldReasonCode);
    if (!StringCheckUtil.isCollectionEmpty(photoInfoList)) {
      // Collections.singletonList is immutable, so code that holds the result cannot add further
      // ImgInfo entries to it.
      info.setPhotoInfoList(Collections.singletonList(new ImgInfo(photoInfoList.size() + "")));
    }
    info.remark = remark;
    return info;
  }

  /**
   * Same as createAsyncInfo, but takes PickupPhotoInfoBean input; only the list size is read,
   * never the photos themselves.
   */
  public static PickupSignOnHoldInfo createAsyncInfo2(int onHoldReasonCode, String remark,
                                                     List<PickupPhotoInfoBean> photoInfoList) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{Integer.valueOf(onHoldReasonCode), remark, photoInfoList}, null, changeQuickRedirect, true, 10770, new Class[]{Integer.TYPE, String.class, List.class}, PickupSignOnHoldInfo.class);
    if (patchResult.isSupported) {
      return (PickupSignOnHoldInfo) patchResult.result;
    }
    PickupSignOnHoldInfo info = new PickupSignOnHoldInfo(onHoldReasonCode);
    if (!StringCheckUtil.isCollectionEmpty(photoInfoList)) {
      info.setPhotoInfoList(Collections.singletonList(new ImgInfo(photoInfoList.size() + "")));
    }
    info.remark = remark;
    return info;
  }

  /**
   * No photo list is set here, so getPhotoInfoList returns an empty list, and Gson's default
   * settings leave photo_info_list out of the JSON.
   */
  public static PickupSignOnHoldInfo createSyncInfo(int onHoldReasonCode, String remark) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{Integer.valueOf(onHoldReasonCode), remark}, null, changeQuickRedirect, true, 10771, new Class[]{Integer.TYPE, String.class}, PickupSignOnHoldInfo.class);
    if (patchResult.isSupported) {
      return (PickupSignOnHoldInfo) patchResult.result;
    }
    PickupSignOnHoldInfo info = new PickupSignOnHoldInfo(onHoldReasonCode);
    info.remark = remark;
    return info;
  }

  public int getOnHoldReasonCode() {
    return onHoldReasonCode;
  }

  public List<ImgInfo> getPhotoInfoList() {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10772, new Class[0], List.class);
    if (patchResult.isSupported) {
      return (List) patchResult.result;
    }
    // Never returns null; the empty fallback is immutable.
    return photoInfoList == null ? Collections.emptyList() : photoInfoList;
  }

  public void setPhotoInfoList(List<ImgInfo> photoInfoList) {
    this.photoInfoList = photoInfoList;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }
}

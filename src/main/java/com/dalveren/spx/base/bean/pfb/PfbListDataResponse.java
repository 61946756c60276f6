/*
 * Holds the data block of the list reply: a next_id string, the page of items and a total count.
 * Gson fills the fields from the keys in the annotations. The list getter goes through a Robust
 * patch hook first and otherwise never returns null.
 */
package com.dalveren.spx.base.bean.pfb;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;

public class PfbListDataResponse {

  /**
   * Robust patch hook; static, so Gson and serialization skip it, and it stays null unless a patch
   * is loaded.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @SerializedName("next_id")
  public String mNextId;
  @SerializedName("pfbs")
  public List<PfbItemEntity> mPfbItemEntityList;
  /**
   * Boxed, so a reply without total_count leaves this null.
   */
  @SerializedName("total_count")
  public Integer mTotalCount;

  public String getNextId() {
    return mNextId;
  }

  public List<PfbItemEntity> getPfbItemEntityList() {
    // If a loaded patch reports isSupported, its result replaces the body below.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10600,
        new Class[0], List.class);
    if (result.isSupported) {
      return (List) result.result;
    }
    // A missing pfbs key gives an immutable empty list, so callers can loop without a null check
    // but must not add to it.
    return mPfbItemEntityList == null ? Collections.emptyList() : mPfbItemEntityList;
  }

  public Integer getTotalCount() {
    return mTotalCount;
  }
}

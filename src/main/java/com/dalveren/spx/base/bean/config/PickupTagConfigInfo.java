/*
 * Wraps the tag list read from the JSON key tag_list, with a getter that substitutes an empty list
 * for null and with equality based on the list contents.
 */
package com.dalveren.spx.base.bean.config;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class PickupTagConfigInfo {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("tag_list")
  public List<PickupTagConfigBean> tagList;

  @NonNull
  public List<PickupTagConfigBean> getTagList() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10305, new Class[0], List.class);
    if (result.isSupported) {
      return (List<PickupTagConfigBean>) result.result;
    }
    // When the field is null the result is Collections.emptyList(), which is immutable, so adding
    // to it throws UnsupportedOperationException; when the field is non-null, its own list is
    // returned and edits to that list change this object.
    return tagList == null ? Collections.emptyList() : tagList;
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {o},
            this,
            changeQuickRedirect,
            false,
            10306,
            new Class[] {Object.class},
            boolean.class);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (this == o) return true;
    if (o == null || PickupTagConfigInfo.class != o.getClass()) return false;
    PickupTagConfigInfo that = (PickupTagConfigInfo) o;
    // Compares the raw field rather than getTagList, so an instance holding null and one holding
    // an empty list are not equal, although both getters return an empty list.
    return Objects.equals(tagList, that.tagList);
  }

  @Override
  public int hashCode() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10307, new Class[0], int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return Objects.hash(tagList);
  }

  public void setTagList(List<PickupTagConfigBean> tagList) {
    this.tagList = tagList;
  }
}

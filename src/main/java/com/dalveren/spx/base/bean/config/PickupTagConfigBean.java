/*
 * Pairs a numeric id with a tag name from JSON and gives it value semantics, so instances compare
 * and hash by content. Both equals and hashCode first ask PatchProxy whether a registered patch
 * supplies the result.
 */
package com.dalveren.spx.base.bean.config;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Objects;

public class PickupTagConfigBean {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("id")
  public long id;

  @SerializedName("tag_name")
  public String tagName;

  public PickupTagConfigBean() {}

  public PickupTagConfigBean(long id, String tagName) {
    this.id = id;
    this.tagName = tagName;
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {o},
            this,
            changeQuickRedirect,
            false,
            10303,
            new Class[] {Object.class},
            boolean.class);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (this == o) return true;
    // The exact class comparison makes an instance unequal to any subclass instance, even with the
    // same id and name.
    if (o == null || PickupTagConfigBean.class != o.getClass()) return false;
    PickupTagConfigBean tagConfigBean = (PickupTagConfigBean) o;
    // Objects.equals treats two null names as equal, so beans with id 7 and a null name on both
    // sides compare equal.
    return id == tagConfigBean.id && Objects.equals(tagName, tagConfigBean.tagName);
  }

  public long getId() {
    return id;
  }

  public String getTagName() {
    return tagName;
  }

  @Override
  public int hashCode() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10304, new Class[0], int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Hashes the same two fields that equals compares, so equal beans land in the same bucket; the
    // fields are mutable, so changing them after insertion into a HashSet leaves the entry under
    // its old hash.
    return Objects.hash(id, tagName);
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setTagName(String tagName) {
    this.tagName = tagName;
  }
}

/*
 * Exposes a single JSON flag, is_gray, under the Java name isMigrate, along with a toString that a
 * registered patch may replace.
 */
package com.dalveren.spx.base.bean.config;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SupportCenterConfigBean {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("is_gray")
  public boolean isMigrate;

  public boolean isMigrate() {
    return isMigrate;
  }

  @Override
  public String toString() {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10337, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // The text uses the Java name isMigrate, not the JSON key is_gray.
    return "SupportCenterConfigBean{" + "isMigrate=" + isMigrate + '}';
  }
}

/*
 * Gson model holding the single assistant_id value, with a getter and a patchable log string.
 */
package com.dalveren.spx.driver.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AssistantIdBean {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The value stays 0 when the key is missing, since a primitive long cannot be null.
   */
  @SerializedName("assistant_id")
  public long assistantId;

  public long getAssistantId() {
    return assistantId;
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 438,
        new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }

    return "AssistantIdBean{" +
        "assistantId=" + assistantId +
        '}';
  }
}

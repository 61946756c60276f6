/*
 * Gson model of an assistant list response: the DriverAssistantBean entries plus an expiry
 * interval. The list getter substitutes an empty list when the field was not parsed, so callers
 * can iterate without a null check.
 */
package com.dalveren.spx.driver.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class AssistantGroupBean {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Gson leaves this null when "list" is missing from the JSON.
   */
  @SerializedName("list")
  public List<DriverAssistantBean> assistantBeanList;

  /**
   * 账号有效时间
   */
  @SerializedName("expiry_interval")
  public int assistantEffectiveInterval;

  @NonNull
  public List<DriverAssistantBean> getAssistantBeanList() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 436,
        new Class[0], List.class);
    if (result.isSupported) {
      return (List) result.result;
    }

    // A new empty ArrayList is made on each call while the field is null, so items added to it are
    // not stored on the bean.
    if (assistantBeanList == null) {
      return new ArrayList<>();
    }
    return assistantBeanList;
  }

  /**
   * The value is 0 when expiry_interval is absent, because an int cannot be null.
   */
  public int getAssistantEffectiveInterval() {
    return assistantEffectiveInterval;
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 437,
        new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }

    // This prints the raw field, so a missing list shows here as null even though the getter
    // returns an empty list.
    return "AssistantGroupBean{" +
        "mAssistantBeanList=" + assistantBeanList +
        "assistantEffectiveInterval=" + assistantEffectiveInterval +
        '}';
  }
}

/*
 * Gson target for a confirm-delivery response holding failed business ids and a list of
 * PromptParam entries. The prompt getter first lets the PatchProxy hook supply a result and
 * otherwise substitutes an empty list for null, while the failed-ids getter returns its field
 * unchanged.
 */
package com.dalveren.spx.delivery.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.delivery.bean.order.PromptParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfirmDeliveryOrderResult {

  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("failed_business_ids")
  public ArrayList<String> failedBusinessIds;

  @SerializedName("prompt_params_list")
  public List<PromptParam> promptParamList;

  public ArrayList<String> getFailedBusinessIds() {
    return failedBusinessIds;
  }

  public List<PromptParam> getPromptParamList() {
    PatchProxyResult proxyResult = PatchProxy
        .proxy(new Object[]{}, this, changeQuickRedirect, false, 3433, new Class[]{}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // Collections.emptyList() is immutable, so callers must not add to the list returned in the
    // null case.
    return promptParamList == null ? Collections.emptyList() : promptParamList;
  }
}

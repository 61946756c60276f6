/*
 * Carries a nested frequency map from the function_type_frequency_map key, where outer keys map to
 * inner maps whose values are int arrays. When no PatchProxy patch answers first, the getter turns
 * a missing map into an immutable empty map instead of returning null.
 */
package com.dalveren.spx.home.bean.incentive;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

public class IncentiveOverviewInfo implements Serializable {

  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("function_type_frequency_map")
  public Map<String, Map<String, int[]>> functionFrequencyMap;

  @NonNull
  public Map<String, Map<String, int[]>> getFunctionFrequencyMap() {
    PatchProxyResult patchProxyResult = PatchProxy
        .proxy(new Object[0], this, changeQuickRedirect, false, 19006, new Class[0], Map.class);
    if (patchProxyResult.isSupported) {
      return (Map) patchProxyResult.result;
    }
    return functionFrequencyMap == null ? Collections.emptyMap() : functionFrequencyMap;
  }
}

/*
 * Stores and reads the recommended line-haul trip list in KeyValueCache under the one key that
 * getRecommendCacheKey builds, so what cacheRecommendTrips writes is what getCachedRecommendTrips
 * reads back.
 */
package com.dalveren.spx.transport.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.transport.bean.trip.LineHaulTripBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendTripCache {

  /**
   * Robust patch hook for the three proxied methods below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public static List<LineHaulTripBean> getCachedRecommendTrips(Context context) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {context}, (Object) null, changeQuickRedirect, true, 3292,
            new Class[] {Context.class}, List.class);
    if (proxyResult.isSupported) return (List<LineHaulTripBean>) proxyResult.result;
    // Unchecked cast: whatever object sits under the key is returned as a trip list, so only lists
    // of LineHaulTripBean may be stored there.
    List<LineHaulTripBean> value =
        (List<LineHaulTripBean>) KeyValueCache.getInstance(context).getObject(getRecommendCacheKey());
    return value;
  }

  public static void cacheRecommendTrips(Context context, List<LineHaulTripBean> recommendTrips) {
    if (PatchProxy.proxy(
            new Object[] {context, recommendTrips}, (Object) null, changeQuickRedirect, true, 3291,
            new Class[] {Context.class, List.class}, void.class)
        .isSupported) return;
    // A null input stores an empty list and a non-null one is copied, so later changes to the
    // caller's list do not reach the object handed to the cache.
    List<LineHaulTripBean> updatedList =
        (recommendTrips == null) ? new ArrayList<>() : new ArrayList<>(recommendTrips);
    KeyValueCache.getInstance(context).putObject(getRecommendCacheKey(), updatedList);
  }

  public static String getRecommendCacheKey() {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[0], (Object) null, changeQuickRedirect, true, 3290, new Class[0],
            String.class);
    if (proxyResult.isSupported) return (String) proxyResult.result;
    // Both reads and writes go through this CacheAccess.prefixUserKey result, so they share one
    // key.
    return CacheAccess.prefixUserKey("key_van_recommend");
  }
}

/*
 * Exposes two line-haul trip checking flags, the app seal state and whether app handover applies,
 * as a process-wide singleton. The values are read from a cached LineHaulTripCheckingFlagBean
 * whose remote source is the transport service's getFunctionFlag() call. Both getters read only
 * getCachedData() and never start a fetch, so they reflect whatever the cache already holds. When
 * AppEnvironment.isVariantJ() is true, the cache is skipped and fixed answers are returned.
 */
package com.dalveren.spx.transport.manager;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.model.UserConfigModel;
import com.dalveren.spx.transport.bean.LineHaulTripCheckingFlagBean;
import com.dalveren.spx.transport.network.TransportNetwork;

import io.reactivex.Single;

public final class LineHaulTripCheckingManager {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Cache stored under "key_line_haul_checking_flag"; fetchRemote() supplies the network Single
    * that fills it. Until it holds data, getCachedData() returns null and the getters fall back to
    * their defaults.
    */
   public final CacheModel2<LineHaulTripCheckingFlagBean> lineHaulCheckingFlag = new UserConfigModel<LineHaulTripCheckingFlagBean>("key_line_haul_checking_flag", true) {
      @Override
      public Single<Result<LineHaulTripCheckingFlagBean>> fetchRemote() {
         return TransportNetwork.getInstance().getService().getFunctionFlag();
      }
   };

   public static LineHaulTripCheckingManager getInstance() {
      // When PatchProxy reports the call as supported, its result replaces the holder lookup.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2629, new Class[0], LineHaulTripCheckingManager.class);
      // The holder class is initialized by the JVM on first access, so the single instance is
      // created lazily and only once, even with concurrent callers.
      return result.isSupported ? (LineHaulTripCheckingManager) result.result : LineHaulTripCheckingManager.InstanceHolder.getInstance();
   }

   public int getAppSealState() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2631, new Class[0], int.class);
      if (result.isSupported) {
         return (Integer) result.result;
      } else if (AppEnvironment.isVariantJ()) {
         return 2;
      } else {
         LineHaulTripCheckingFlagBean bean = this.getCheckingFlagCache().getCachedData();
         // Only a cached flag of exactly 2 yields 2; no cache, or a flag of 0, 1 or 3, yields 1.
         return bean == null ? 1 : (bean.getAppSealFlag() != 2 ? 1 : 2);
      }
   }

   @NonNull
   public CacheModel2<LineHaulTripCheckingFlagBean> getCheckingFlagCache() {
      return this.lineHaulCheckingFlag;
   }

   public boolean isAppHandover() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2630, new Class[0], boolean.class);
      if (result.isSupported) {
         return (Boolean) result.result;
      } else if (AppEnvironment.isVariantJ()) {
         return true;
      } else {
         LineHaulTripCheckingFlagBean bean = this.getCheckingFlagCache().getCachedData();
         // With no cached bean, handover is reported as false.
         return bean != null && bean.getAppHandoverFlag();
      }
   }

   /**
    * Holds the eager singleton instance that getInstance() returns.
    */
   public static class InstanceHolder {
      public static final LineHaulTripCheckingManager instance = new LineHaulTripCheckingManager();

      public static LineHaulTripCheckingManager getInstance() {
         return instance;
      }
   }
}

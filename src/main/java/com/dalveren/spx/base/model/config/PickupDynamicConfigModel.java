/*
 * Supplies the dynamic pickup configuration by overriding two hooks of CacheModel2 for
 * PickupDynamicConfigInfo: a user-prefixed cache key and the network request. Each override first
 * lets an installed Robust patch return its own result, and falls through to the normal body only
 * when the patch does not handle the call.
 */
package com.dalveren.spx.base.model.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.spx.base.bean.config.PickupDynamicConfigInfo;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.network.ServiceProvider;

import io.reactivex.Single;

public class PickupDynamicConfigModel extends CacheModel2<PickupDynamicConfigInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getCacheKey() {
        // A patch that handles this call returns its own key, and the default key below is never
        // built.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12152, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses the user-scoped prefix, unlike PickupConfigModel, which calls prefixAppKey.
        return CacheAccess.prefixUserKey("key_pickup_dynamic_config");
    }

    @Override
    public Single<Result<PickupDynamicConfigInfo>> fetchFromNetwork() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12153, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Returns the service's Single unchanged.
        return ServiceProvider.getInstance().getCommonService().getPickupDynamicConfig();
    }
}

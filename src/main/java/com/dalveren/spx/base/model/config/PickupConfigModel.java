/*
 * Supplies the pickup configuration by overriding two hooks of CacheModel2 for PickupConfigBean:
 * the cache key and the network request. Each override first lets an installed Robust patch return
 * its own result, and runs the normal body only when no patch handles the call.
 */
package com.dalveren.spx.base.model.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.spx.base.bean.config.PickupConfigBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.network.ServiceProvider;

import io.reactivex.Single;

public class PickupConfigModel extends CacheModel2<PickupConfigBean> {
    /**
     * Patch hook that every PatchProxy.proxy call in this class receives.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getCacheKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12150, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses the app-scoped prefix, unlike the other pickup config models here, which call
        // prefixUserKey.
        return CacheAccess.prefixAppKey("key_pickup_config");
    }

    @Override
    public Single<Result<PickupConfigBean>> fetchFromNetwork() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12151, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Returns the service's Single unchanged, without mapping or checking the result.
        return ServiceProvider.getInstance().getCommonService().getPickupConfig();
    }
}

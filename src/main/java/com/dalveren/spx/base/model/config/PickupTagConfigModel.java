/*
 * Supplies the pickup tag configuration by overriding two hooks of CacheModel2 for
 * PickupTagConfigInfo: a user-prefixed cache key and the network request. Each override first lets
 * an installed Robust patch supply the result, and runs the default body only when the patch does
 * not handle the call.
 */
package com.dalveren.spx.base.model.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.spx.base.bean.config.PickupTagConfigInfo;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.network.ServiceProvider;

import io.reactivex.Single;

public class PickupTagConfigModel extends CacheModel2<PickupTagConfigInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getCacheKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12154, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses the user-scoped prefix, the same one PickupDynamicConfigModel uses.
        return CacheAccess.prefixUserKey("key_pickup_tag_config");
    }

    @Override
    public Single<Result<PickupTagConfigInfo>> fetchFromNetwork() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12155, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Returns the service's Single as is, with no mapping or error check.
        return ServiceProvider.getInstance().getCommonService().getPickupTagConfig();
    }
}

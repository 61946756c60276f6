/*
 * Supplies the support center configuration by overriding two hooks of CacheModel2 for
 * SupportCenterConfigBean: a user-prefixed cache key and a network request. Each override first
 * lets an installed Robust patch supply the result. For variant J, the fetch makes no network call
 * and yields a freshly constructed bean instead.
 */
package com.dalveren.spx.base.model.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.spx.base.bean.config.SupportCenterConfigBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.network.ServiceProvider;

import io.reactivex.Single;

public class SupportCenterConfigModel extends CacheModel2<SupportCenterConfigBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getCacheKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12167, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses the user-scoped prefix, the same one the pickup dynamic and tag models use.
        return CacheAccess.prefixUserKey("key_support_center_config");
    }

    @Override
    public Single<Result<SupportCenterConfigBean>> fetchFromNetwork() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12168, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        } else if (AppEnvironment.isVariantJ()) {
            return Single.just(new Result<>(new SupportCenterConfigBean()));
        } else {
            // Every other variant returns the service's Single unchanged.
            return ServiceProvider.getInstance().getCommonService().getSupportCenterConfig();
        }
    }
}

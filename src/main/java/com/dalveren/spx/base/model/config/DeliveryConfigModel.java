/*
 * Ties the delivery configuration to a cache key built with CacheAccess.prefixUserKey rather than
 * prefixAppKey, and to the common service's getDeliveryConfig request; only these two hooks of
 * CacheModel2 are overridden here, leaving the rest to the base.
 */
package com.dalveren.spx.base.model.config;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.spx.base.bean.config.DeliveryConfigInfo;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.network.ServiceProvider;

import io.reactivex.Single;

public class DeliveryConfigModel extends CacheModel2<DeliveryConfigInfo> {

    @Override
    public String getCacheKey() {
        return CacheAccess.prefixUserKey("key_delivery_config");
    }

    @Override
    public Single<Result<DeliveryConfigInfo>> requestFromNetwork() {
        return ServiceProvider.getInstance()
                              .getCommonService()
                              .getDeliveryConfig();
    }

}

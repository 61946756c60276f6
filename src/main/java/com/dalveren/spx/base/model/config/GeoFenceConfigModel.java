/*
 * Ties the geofence configuration to a user-prefixed cache key and fetches it through the common
 * service's getOutOfAreaGeoFenceConfig request; only the cache key and the network source of
 * CacheModel2 are overridden here.
 */
package com.dalveren.spx.base.model.config;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.spx.base.bean.config.GeoFenceConfigBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.network.ServiceProvider;

import io.reactivex.Single;

public class GeoFenceConfigModel extends CacheModel2<GeoFenceConfigBean> {

    @Override
    public String getCacheKey() {
        return CacheAccess.prefixUserKey("key_geo_fence_config");
    }

    @Override
    public Single<Result<GeoFenceConfigBean>> requestFromNetwork() {
        return ServiceProvider.getInstance()
                              .getCommonService()
                              .getOutOfAreaGeoFenceConfig();
    }

}

/*
 * Ties the driver configuration to a user-prefixed cache key and to the common service's
 * getDriverConfig request, overriding only the key and network hooks of CacheModel2 so reads and
 * writes follow the base class.
 */
package com.dalveren.spx.base.model.config;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.spx.base.bean.config.DriverConfigBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.network.ServiceProvider;

import io.reactivex.Single;

public class DriverConfigModel extends CacheModel2<DriverConfigBean> {

    @Override
    public String getCacheKey() {
        return CacheAccess.prefixUserKey("key_driver_config");
    }

    @Override
    public Single<Result<DriverConfigBean>> requestFromNetwork() {
        return ServiceProvider.getInstance()
                              .getCommonService()
                              .getDriverConfig();
    }

}

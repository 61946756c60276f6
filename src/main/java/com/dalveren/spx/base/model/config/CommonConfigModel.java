/*
 * Ties the common configuration bean to a cache key passed through CacheAccess.prefixAppKey and to
 * the common service's getCommonConfig request; these are the only CacheModel2 hooks overridden,
 * so loading and storing follow the base class.
 */
package com.dalveren.spx.base.model.config;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.spx.base.bean.config.CommonConfigBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.network.ServiceProvider;

import io.reactivex.Single;

public class CommonConfigModel extends CacheModel2<CommonConfigBean> {

    @Override
    public String getCacheKey() {
        return CacheAccess.prefixAppKey("key_app_common_config");
    }

    @Override
    public Single<Result<CommonConfigBean>> requestFromNetwork() {
        return ServiceProvider.getInstance()
                              .getCommonService()
                              .getCommonConfig();
    }

}

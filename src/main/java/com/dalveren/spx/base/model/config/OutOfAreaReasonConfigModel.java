/*
 * Ties the out-of-area reason configuration to a user-prefixed cache key and to the common
 * service's getOutOfAreaReasonConfig request, overriding only these two CacheModel2 hooks so
 * loading and saving stay with the base class.
 */
package com.dalveren.spx.base.model.config;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.spx.base.bean.config.OutOfAreaReasonConfig;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.network.ServiceProvider;

import io.reactivex.Single;

public class OutOfAreaReasonConfigModel extends CacheModel2<OutOfAreaReasonConfig> {

    @Override
    public String getCacheKey() {
        return CacheAccess.prefixUserKey("key_out_of_reason_config");
    }

    @Override
    public Single<Result<OutOfAreaReasonConfig>> requestFromNetwork() {
        return ServiceProvider.getInstance()
                              .getCommonService()
                              .getOutOfAreaReasonConfig();
    }

}

/*
 * Ties the mid-journey configuration to a user-prefixed cache key and to the common service's
 * getMidJourneyConfig request; as in the sibling config models, only the key and the network
 * source are overridden.
 */
package com.dalveren.spx.base.model.config;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.spx.base.bean.config.MidJourneyConfig;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.network.ServiceProvider;

import io.reactivex.Single;

public class MidJourneyConfigModel extends CacheModel2<MidJourneyConfig> {

    @Override
    public String getCacheKey() {
        return CacheAccess.prefixUserKey("key_mid_journey_config");
    }

    @Override
    public Single<Result<MidJourneyConfig>> requestFromNetwork() {
        return ServiceProvider.getInstance()
                              .getCommonService()
                              .getMidJourneyConfig();
    }

}

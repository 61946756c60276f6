/*
 * Ties the e-contract status to an app-prefixed cache key and fetches it from the account
 * service's getEcontractStatus call; the key and the network source are the only CacheModel2 hooks
 * overridden.
 */
package com.dalveren.spx.base.model.config;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.spx.base.bean.config.IsEcontractInfo;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.network.ServiceProvider;

import io.reactivex.Single;

public class IsEcontractModel extends CacheModel2<IsEcontractInfo> {

    @Override
    public String getCacheKey() {
        return CacheAccess.prefixAppKey("key_econtract_config");
    }

    @Override
    public Single<Result<IsEcontractInfo>> requestFromNetwork() {
        return ServiceProvider.getInstance()
                              .getAccountService()
                              .getEcontractStatus();
    }

}

/*
 * Ties the finance configuration to a user-prefixed cache key and supplies its network source,
 * which depends on the build environment.
 */
package com.dalveren.spx.base.model.config;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.spx.base.bean.config.FinanceConfigBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.network.bean.KeyListBody;

import io.reactivex.Single;

public class FinanceConfigModel extends CacheModel2<FinanceConfigBean> {

    @Override
    public String getCacheKey() {
        return CacheAccess.prefixUserKey("key_finance_config");
    }

    @Override
    public Single<Result<FinanceConfigBean>> requestFromNetwork() {
        // In variant A2 no request is made: the Single emits at once a Result wrapping a freshly
        // constructed FinanceConfigBean with whatever defaults it has.
        if (AppEnvironment.isVariantA2()) {
            return Single.just(new Result<>(new FinanceConfigBean()));
        } else {
            // Other environments ask the common service, sending a KeyListBody built with a null
            // argument.
            return ServiceProvider.getInstance()
                    .getCommonService()
                    .getFinanceConfig(new KeyListBody(null));
        }
    }

}

/*
 * Ties the payment display configuration to an unprefixed cache key and to the common service's
 * getPaymentDisplayConfig request; only the key and the network source of CacheModel2 are
 * overridden.
 */
package com.dalveren.spx.base.model.config;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.spx.base.bean.config.PaymentDisplayConfigInfo;
import com.dalveren.spx.base.network.ServiceProvider;

import io.reactivex.Single;

public class PaymentDisplayConfigModel extends CacheModel2<PaymentDisplayConfigInfo> {

    @Override
    public String getCacheKey() {
        return "key_payment_display_config";
    }

    @Override
    public Single<Result<PaymentDisplayConfigInfo>> requestFromNetwork() {
        return ServiceProvider.getInstance()
                              .getCommonService()
                              .getPaymentDisplayConfig();
    }

}

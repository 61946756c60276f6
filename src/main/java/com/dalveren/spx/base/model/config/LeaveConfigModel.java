/*
 * Ties the leave configuration to a cache key and fetches it through the account service's
 * checkGrayStation call.
 */
package com.dalveren.spx.base.model.config;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.spx.base.bean.config.LeaveConfigInfo;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;

import io.reactivex.Single;

public class LeaveConfigModel extends CacheModel2<LeaveConfigInfo> {

    @Override
    public String getCacheKey() {
        // The key is used as is, with no CacheAccess prefix.
        return "key_leave_config_info";
    }

    @Override
    public Single<Result<LeaveConfigInfo>> requestFromNetwork() {
        // The function station id is read from AccountManager each time the request is built, so
        // it reflects the account at that moment.
        return ServiceProvider.getInstance()
                              .getAccountService()
                              .checkGrayStation(AccountManager.getInstance()
                                               .getFunctionStationId());
    }

}

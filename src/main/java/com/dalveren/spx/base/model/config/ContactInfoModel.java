/*
 * Ties contact info to an app-prefixed cache key and to the account service's getContacts request;
 * only the key and the network source are overridden, so loading and saving use whatever
 * CacheModel2 provides.
 */
package com.dalveren.spx.base.model.config;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.spx.base.bean.config.ContactInfo;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.network.ServiceProvider;

import io.reactivex.Single;

public class ContactInfoModel extends CacheModel2<ContactInfo> {

    @Override
    public String getCacheKey() {
        return CacheAccess.prefixAppKey("key_contact_info");
    }

    @Override
    public Single<Result<ContactInfo>> requestFromNetwork() {
        return ServiceProvider.getInstance()
                              .getAccountService()
                              .getContacts();
    }

}

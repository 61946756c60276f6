/*
 * Fetches and caches on-hold reason items for one numeric type per instance, storing them as
 * database rows tagged by type instead of under the cache key. The type given to the constructor
 * fixes both the key and the query filter, so separate instances keep separate lists in the same
 * table. findItemByCode and getDescriptionByCode look up entries in whatever getData returns.
 */
package com.dalveren.spx.base.model.config;

import androidx.annotation.Nullable;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.model.CacheModel2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.base.manager.DatabaseManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class OnHoldReasonModel extends CacheModel2<List<OnHoldReasonItem>> {

    public final String cacheKey;
    public final int type;

    public OnHoldReasonModel(int type) {
        this.type = type;
        // The key embeds the type, e.g. type 3 gives "key_cache_onhold_config_3", so each type has
        // its own key.
        this.cacheKey = "key_cache_onhold_config_" + type;
    }

    @Override
    public String getCacheKey() {
        return cacheKey;
    }

    @Override
    public Single<Result<List<OnHoldReasonItem>>> requestFromNetwork() {
        final Single<Result<List<OnHoldReasonItem>>> onHoldInfoObservable;
        // type -1 yields an empty list without a request
        if (type == -1) {
            onHoldInfoObservable = Single.just(new Result<>(new ArrayList<>(), 0));
        } else {
            // A strictly successful page response is reduced to its item list with code 0;
            // anything else throws, which makes the Single fail with the cache key in the message.
            onHoldInfoObservable = ServiceProvider.getInstance()
                                 .getCommonService()
                                 .searchOnHoldReasons(type)
                                 .map(pageResp -> {
                                     if (pageResp.isStrictSuccess()) {
                                         List<OnHoldReasonItem> list = pageResp.data.getList();
                                         return new Result<>(list, 0);
                                     } else {
                                         throw new Exception("get proof from network error, key="
                                                                 + getCacheKey());
                                     }
                                 });
        }
        return onHoldInfoObservable;
    }

    @Override
    public List<OnHoldReasonItem> loadFromCache() {
        // Only rows whose type column equals this instance's type are read.
        return DatabaseManager.getInstance()
                              .getPrimaryDatabase()
                              .query(QueryBuilder.create(OnHoldReasonItem.class)
                                                 .whereEquals("type", type));
    }

    @Nullable
    public String getDescriptionByCode(int code) {
        OnHoldReasonItem item = findItemByCode(code);
        // The English flag from LanguageUtils chooses the description text; an unknown code gives
        // null.
        return item != null ? item.getDescription(LanguageUtils.isEnglish()) : null;
    }

    @Nullable
    public OnHoldReasonItem findItemByCode(int code) {
        // Linear scan over getData; the first item with a matching code wins, and a null list or
        // no match gives null.
        List<OnHoldReasonItem> list = getData();
        if (list != null) {
            for (OnHoldReasonItem item : list) {
                if (item.getCode() == code) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public void saveToCache(List<OnHoldReasonItem> list) {
        IOrmDatabase<GeneralCacheEntity> database = DatabaseManager.getInstance()
                                                                   .getPrimaryDatabase();
        int saveCount = 0;
        // Deletion is limited to this type's rows, so saving one type leaves the other types
        // intact; a null or empty list just clears this type.
        int deleteCount = database.delete(WhereBuilder.create(OnHoldReasonItem.class)
                                                      .equals("type", type));
        if (!StringCheckUtil.isCollectionEmpty(list)) {
            saveCount = database.save(list);
        }
        LegacyLogUtils.logVerbose("saveToCache key= " + cacheKey + ", deleteCount=" + deleteCount
                                      + ", saveCount=" + saveCount);
    }

}

/*
 * Declares a Room database over five address-cache tables, AddressCache and four address levels,
 * and maps an entity class to the DAO for its table. Room generates the bodies of the abstract DAO
 * getters. getDefaultDao compares the requested class against each entity in turn and returns the
 * matching DAO. For any other class it logs a warning and returns EmptyDao.emptyDao(), so callers
 * always get a non-null DAO.
 */
package com.dalveren.spx.delivery.repo;

import androidx.annotation.NonNull;
import androidx.room.Database;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.sc.store.db.base.BaseRoomDatabase;
import com.dalveren.sc.store.db.base.EmptyDao;
import com.dalveren.spx.base.bean.delivery.DeliveryCacheEntity;
import com.dalveren.spx.delivery.bean.address.AddressCache;
import com.dalveren.spx.delivery.bean.address.FirstLevelAddress;
import com.dalveren.spx.delivery.bean.address.FourthLevelAddress;
import com.dalveren.spx.delivery.bean.address.SecondLevelAddress;
import com.dalveren.spx.delivery.bean.address.ThirdLevelAddress;

@Database(entities = {
    AddressCache.class,
    FirstLevelAddress.class,
    SecondLevelAddress.class,
    ThirdLevelAddress.class,
    FourthLevelAddress.class,
}, version = 1)
public abstract class DeliveryCacheDatabase extends BaseRoomDatabase<DeliveryCacheEntity> {
    
    public abstract AddressCache.DefaultDao getAddressCacheDao();
    
    public abstract FirstLevelAddress.DefaultDao getFirstLevelAddressDao();
    
    public abstract SecondLevelAddress.DefaultDao getSecondLevelAddressDao();
    
    public abstract ThirdLevelAddress.DefaultDao getThirdLevelAddressDao();
    
    public abstract FourthLevelAddress.DefaultDao getFourthLevelAddressDao();
    
    @NonNull
    @Override
    public <T extends DeliveryCacheEntity> BaseDao<T> getDefaultDao(@NonNull Class<?> entityClass) {
        // PatchProxy.proxy is checked first; when its result reports isSupported, that value is
        // returned and the lookup below never runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entityClass}, this, changeQuickRedirect,false,4669,new Class[]{Class.class},BaseDao.class);
        if(result.isSupported){
            return (BaseDao<T>) result.result;
        }
        // The lookup runs while holding this database's monitor, so it is serialised with any
        // other code synchronized on the same instance.
        synchronized (this) {
            // Classes are matched by identity, so a subclass of an entity does not match and falls
            // through to the empty DAO.
            if (entityClass == AddressCache.class) {
                return (BaseDao<T>) getAddressCacheDao();
            }
            if (entityClass == FirstLevelAddress.class) {
                return (BaseDao<T>) getFirstLevelAddressDao();
            }
            if (entityClass == SecondLevelAddress.class) {
                return (BaseDao<T>) getSecondLevelAddressDao();
            }
            if (entityClass == ThirdLevelAddress.class) {
                return (BaseDao<T>) getThirdLevelAddressDao();
            }
            if (entityClass == FourthLevelAddress.class) {
                return (BaseDao<T>) getFourthLevelAddressDao();
            }
        }
        // An unknown class is not an error: only a warning is logged, and the returned DAO keeps
        // the @NonNull contract.
        Logger2.warn("Store-DB-BaseRoomDatabase", "getDefaultDao can't find dao for " + entityClass + ", please check!");
        return EmptyDao.emptyDao();
    }

    // Never assigned in this class; PatchProxy.proxy receives it on every call, together with a
    // per-method number.
    public static ChangeQuickRedirect changeQuickRedirect;
}

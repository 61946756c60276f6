/*
 * Declares the Room database that holds the pickup module's seven entity tables at schema version
 * 1 and exposes one typed DAO getter per entity. getDefaultDao maps an entity class to the
 * matching abstract getter, whose implementation Room generates. Callers that hold only a Class
 * can therefore get a BaseDao without knowing the concrete DAO type. A class outside the list gets
 * a logged warning and an empty DAO instead of an exception.
 */
package com.dalveren.spx.pickup.repo;

import androidx.annotation.NonNull;
import androidx.room.Database;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.sc.store.db.base.BaseRoomDatabase;
import com.dalveren.sc.store.db.base.EmptyDao;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.db.PickupPersistentEntity;
import com.dalveren.spx.pickup.bean.offline.OfflineUpdateTaskPhotoBean;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.offline.bean.OnHoldPickupOrderParams;
import com.dalveren.spx.pickup.offline.bean.UpdateScanPickupOrderParams;
import com.dalveren.spx.pickup.offline.bean.OfflineUpdateTaskStatusBean;

@Database(
    entities = {
        PickupOrderBean.class,
        PickupTaskDetailBean.class,
        PickupShopBean.class,
        OfflineUpdateTaskPhotoBean.class,
        OfflineUpdateTaskStatusBean.class,
        UpdateScanPickupOrderParams.class,
        OnHoldPickupOrderParams.class,
    },
    version = 1)
public abstract class PickupPersistentDatabase
    extends BaseRoomDatabase<PickupPersistentEntity> {
  // Hook passed to every PatchProxy.proxy call in this class. When it reports a call as supported,
  // the hook's result is returned in place of the method body.
  public static ChangeQuickRedirect changeQuickRedirect;

  // The method is synchronized on the database instance, so concurrent lookups run one at a time.
  // Matching uses ==, so only the exact listed classes match. A subclass of an entity falls
  // through to the empty DAO.
  @NonNull
  @Override
  public synchronized <T extends PickupPersistentEntity> BaseDao<T> getDefaultDao(
      @NonNull Class<?> tClazz) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{tClazz}, this, changeQuickRedirect, false, 23274,
            new Class[]{Class.class},
            BaseDao.class);
    if (patchResult.isSupported) {
      return (BaseDao<T>) patchResult.result;
    }

    // Each branch returns the entity's own nested DAO, cast to the generic BaseDao the caller
    // asked for.
    if (tClazz == PickupOrderBean.class) {
      return (BaseDao<T>) getPickupOrderDao();
    } else if (tClazz == PickupTaskDetailBean.class) {
      return (BaseDao<T>) getPickupTaskDetailDao();
    } else if (tClazz == PickupShopBean.class) {
      return (BaseDao<T>) getPickupShopDao();
    } else if (tClazz == OfflineUpdateTaskStatusBean.class) {
      return (BaseDao<T>) getOfflinePickupTaskDao();
    } else if (tClazz == OfflineUpdateTaskPhotoBean.class) {
      return (BaseDao<T>) getOfflineUpdateTaskPhotoDao();
    } else if (tClazz == UpdateScanPickupOrderParams.class) {
      return (BaseDao<T>) getUpdateScanPickupOrderParamsDao();
    } else if (tClazz == OnHoldPickupOrderParams.class) {
      return (BaseDao<T>) getOnHoldPickupOrderParamsDao();
    }

    // Any unmatched class reaches here. The warning names that class, and the returned empty DAO
    // keeps the @NonNull contract.
    Logger2.warn("Store-DB-BaseRoomDatabase", "getDefaultDao can't find dao for "+ tClazz + ", please check!");
    return EmptyDao.emptyDao();
  }

  // Room supplies the implementations of these getters. Each returns the DAO type nested in its
  // entity class.
  public abstract PickupOrderBean.DefaultDao getPickupOrderDao();

  public abstract PickupTaskDetailBean.DefaultDao getPickupTaskDetailDao();

  public abstract PickupShopBean.DefaultDao getPickupShopDao();

  public abstract OfflineUpdateTaskStatusBean.OfflineUpdateTaskStatusDao getOfflinePickupTaskDao();

  public abstract UpdateScanPickupOrderParams.UpdateScanPickupOrderParamsDao getUpdateScanPickupOrderParamsDao();

  public abstract OnHoldPickupOrderParams.OnHoldPickupOrderParamsDao getOnHoldPickupOrderParamsDao();

  public abstract OfflineUpdateTaskPhotoBean.DefaultDao getOfflineUpdateTaskPhotoDao();

}

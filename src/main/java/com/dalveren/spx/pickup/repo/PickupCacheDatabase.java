/*
 * Declares a single-table database for AwbInfoLocalBean rows at schema version 1 and routes
 * generic DAO requests by entity class. Only AwbInfoLocalBean gets a real DAO.
 */
package com.dalveren.spx.pickup.repo;

import androidx.annotation.NonNull;
import androidx.room.Database;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.sc.store.db.base.BaseRoomDatabase;
import com.dalveren.sc.store.db.base.EmptyDao;
import com.dalveren.spx.pickup.bean.db.PickupCacheEntity;
import com.dalveren.spx.pickup.bean.print.AwbInfoLocalBean;

@Database(entities = {AwbInfoLocalBean.class}, version = 1)
abstract public class PickupCacheDatabase extends BaseRoomDatabase<PickupCacheEntity> {

  public abstract AwbInfoLocalBean.DefaultDao getAwbInfoDefaultDao();

  @NonNull
  @Override
  public synchronized <T extends PickupCacheEntity> BaseDao<T> getDefaultDao(@NonNull Class<?> t) {
    if (t == AwbInfoLocalBean.class) {
      return (BaseDao<T>) (BaseDao) getAwbInfoDefaultDao();
    } else {
      Logger2.warn("Store-DB-BaseRoomDatabase",
          "getDefaultDao can't find dao for " + t + ", please check!");
      return EmptyDao.emptyDao();
    }
  }

}

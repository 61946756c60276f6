/*
 * Holds one process-wide Room database for the general cache, room_general_cache.db, exposed
 * through a RoomDatabaseHolder whose createDBInternal builds it. The shared instance lives in a
 * nested holder class, so it is created on first use of getInstance. The JVM's class
 * initialization makes that creation happen only once across threads.
 */
package com.dalveren.spx.base.helper;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.store.db.impl.RoomDatabaseHolder;
import com.dalveren.sc.store.db.upgrade.UpgradeSqlUtils;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.base.repo.GeneralCacheDatabase;

public final class GeneralCacheHolder {
  public final RoomDatabaseHolder<GeneralCacheEntity, GeneralCacheDatabase> database =
      new RoomDatabaseHolder<GeneralCacheEntity, GeneralCacheDatabase>() {
        @NonNull
        @Override
        public GeneralCacheDatabase createDBInternal() {
          return UpgradeSqlUtils.createRoomBuilder(
                  AppContextHolder.getAppContext(),
                  GeneralCacheDatabase.class,
                  "room_general_cache.db",
                  true)
              .allowMainThreadQueries()
              .build();
        }
      };

  public GeneralCacheHolder() {}

  public static GeneralCacheHolder getInstance() {
    return InstanceHolder.getInstance();
  }

  @NonNull
  public RoomDatabaseHolder<GeneralCacheEntity, GeneralCacheDatabase> getDatabase() {
    return database;
  }

  public static class InstanceHolder {
    public static final GeneralCacheHolder INSTANCE = new GeneralCacheHolder();

    public static GeneralCacheHolder getInstance() {
      return INSTANCE;
    }
  }
}

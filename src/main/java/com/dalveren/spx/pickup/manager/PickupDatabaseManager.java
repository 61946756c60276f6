package com.dalveren.spx.pickup.manager;

import androidx.annotation.NonNull;

import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.impl.RoomOrmDatabase;
import com.dalveren.spx.base.helper.DatabaseProvider;
import com.dalveren.spx.pickup.bean.db.PickupCacheEntity;
import com.dalveren.spx.pickup.bean.db.PickupPersistentEntity;

/**
 * Holds the default cache and persistent databases plus a "current" pair that readers use and that
 * resetToDefault() points back at the defaults.
 */
public final class PickupDatabaseManager {

  /**
   * volatile so that a reset made on one thread is seen by readers on other threads.
   */
  @NonNull public volatile IOrmDatabase<PickupCacheEntity> currentCacheDatabase;
  @NonNull public volatile IOrmDatabase<PickupPersistentEntity> currentPersistentDatabase;

  @NonNull
  public final IOrmDatabase<PickupCacheEntity> cacheDatabase =
      new RoomOrmDatabase<>(com.dalveren.spx.pickup.helper.PickupDatabaseManager.getInstance().getCacheDatabase());

  @NonNull
  public final IOrmDatabase<PickupPersistentEntity> persistentDatabase;

  public static class InstanceHolder {
    public static final PickupDatabaseManager INSTANCE = new PickupDatabaseManager();

    public static PickupDatabaseManager getInstance() {
      return INSTANCE;
    }
  }

  public static PickupDatabaseManager getInstance() {
    return InstanceHolder.getInstance();
  }

  public PickupDatabaseManager() {
    // Field initializers run before the constructor body, so only the persistent database is built
    // between beginCreate and endCreate. The cache database is built outside that bracket.
    DatabaseProvider.beginCreate();
    persistentDatabase =
        new RoomOrmDatabase<>(com.dalveren.spx.pickup.helper.PickupDatabaseManager.getInstance().getPersistentDatabase());
    DatabaseProvider.endCreate();

    currentCacheDatabase = cacheDatabase;
    currentPersistentDatabase = persistentDatabase;
  }

  @NonNull
  public IOrmDatabase<PickupCacheEntity> getCurrentCacheDatabase() {
    return currentCacheDatabase;
  }

  @NonNull
  public IOrmDatabase<PickupPersistentEntity> getCurrentPersistentDatabase() {
    return this.currentPersistentDatabase;
  }

  @NonNull
  public IOrmDatabase<PickupPersistentEntity> getDefaultPersistentDatabase() {
    return persistentDatabase;
  }

  /**
   * Compares only the cache database. The persistent database is not checked.
   */
  public boolean isUsingDefault() {
    return currentCacheDatabase == cacheDatabase;
  }

  public void resetToDefault() {
    currentCacheDatabase = cacheDatabase;
    currentPersistentDatabase = persistentDatabase;
  }
}

/*
 * Holds the two Room databases for delivery data, a cache one and a persistent one, each wrapped
 * in a RoomDatabaseHolder whose createDBInternal builds the database when the holder asks for it.
 * Callers normally reach both through the shared instance returned by getInstance, which
 * InstanceHolder creates when that class is first initialised.
 */
package com.dalveren.spx.delivery.helper;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.store.db.impl.RoomDatabaseHolder;
import com.dalveren.sc.store.db.upgrade.UpgradeSqlUtils;
import com.dalveren.spx.base.bean.delivery.DeliveryCacheEntity;
import com.dalveren.spx.base.bean.delivery.DeliveryPersistentEntity;
import com.dalveren.spx.delivery.repo.DeliveryCacheDatabase;
import com.dalveren.spx.delivery.repo.DeliveryPersistentDatabase;

public final class DatabaseManager {
    /**
     * Builds room_delivery_cache.db through UpgradeSqlUtils with main-thread queries allowed, so
     * Room does not throw when it is queried from the UI thread.
     */
    public final RoomDatabaseHolder<DeliveryCacheEntity, DeliveryCacheDatabase> cacheDatabase = new RoomDatabaseHolder<DeliveryCacheEntity, DeliveryCacheDatabase>() {
        @NonNull
        @Override
        public DeliveryCacheDatabase createDBInternal() {
            return UpgradeSqlUtils.createRoomBuilder(AppContextHolder.getContext(), DeliveryCacheDatabase.class, "room_delivery_cache.db", true)
                    .allowMainThreadQueries()
                    .build();
        }
    };
    /**
     * Same setup as the cache database but stored in its own file, room_delivery_persistent.db.
     */
    public final RoomDatabaseHolder<DeliveryPersistentEntity, DeliveryPersistentDatabase> persistentDatabase = new RoomDatabaseHolder<DeliveryPersistentEntity, DeliveryPersistentDatabase>() {
        @NonNull
        @Override
        public DeliveryPersistentDatabase createDBInternal() {
            return UpgradeSqlUtils.createRoomBuilder(AppContextHolder.getContext(), DeliveryPersistentDatabase.class, "room_delivery_persistent.db", true)
                    .allowMainThreadQueries()
                    .build();
        }
    };

    public static DatabaseManager getInstance() {
        return InstanceHolder.getInstance();
    }

    @NonNull
    public RoomDatabaseHolder<DeliveryCacheEntity, DeliveryCacheDatabase> getCacheDatabase() {
        return cacheDatabase;
    }

    @NonNull
    public RoomDatabaseHolder<DeliveryPersistentEntity, DeliveryPersistentDatabase> getPersistentDatabase() {
        return persistentDatabase;
    }

    public DatabaseManager() {

    }

    public static class InstanceHolder {
        /**
         * Created once, when InstanceHolder is first initialised; the JVM does this on first
         * access, and does it thread-safely.
         */
        public static final DatabaseManager INSTANCE = new DatabaseManager();

        public static DatabaseManager getInstance() {
            return INSTANCE;
        }
    }
}

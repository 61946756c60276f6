/*
 * Provides one shared holder of two Room databases for the pickup module: a cache database in
 * room_pickup_cache2.db and a persistent one in room_pickup_persistent.db. getInstance hands out
 * the instance that InstanceHolder builds during its class initialization, unless the PatchProxy
 * redirect supplies a result first. Each holder is an anonymous RoomDatabaseHolder whose
 * createDBInternal builds its database through UpgradeSqlUtils with the application context.
 * Callers reach the databases only through the two getters.
 */
package com.dalveren.spx.pickup.helper;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.store.db.impl.RoomDatabaseHolder;
import com.dalveren.sc.store.db.upgrade.UpgradeSqlUtils;
import com.dalveren.spx.pickup.bean.db.PickupCacheEntity;
import com.dalveren.spx.pickup.bean.db.PickupPersistentEntity;
import com.dalveren.spx.pickup.repo.PickupCacheDatabase;
import com.dalveren.spx.pickup.repo.PickupPersistentDatabase;

public final class PickupDatabaseManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RoomDatabaseHolder<PickupCacheEntity, PickupCacheDatabase> cacheDatabase;
    public final RoomDatabaseHolder<PickupPersistentEntity, PickupPersistentDatabase> persistentDatabase;

    @NonNull
    public RoomDatabaseHolder<PickupCacheEntity, PickupCacheDatabase> getCacheDatabase() {
        return this.cacheDatabase;
    }

    @NonNull
    public RoomDatabaseHolder<PickupPersistentEntity, PickupPersistentDatabase> getPersistentDatabase() {
        return this.persistentDatabase;
    }

    public static PickupDatabaseManager getInstance() {
        // When a redirect is installed and reports isSupported, its result replaces the holder's
        // instance; otherwise the singleton from InstanceHolder is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22407, new Class[0], PickupDatabaseManager.class);
        if (result.isSupported) {
            return (PickupDatabaseManager) result.result;
        }
        return InstanceHolder.getInstance();
    }

    public PickupDatabaseManager() {
        this.cacheDatabase = new RoomDatabaseHolder<PickupCacheEntity, PickupCacheDatabase>() {

            @Override // com.dalveren.sc.store.db.impl.RoomDatabaseHolder
            @NonNull
            public PickupCacheDatabase createDBInternal() {
                // allowMainThreadQueries lifts Room's check that would otherwise throw when this
                // database is queried on the main thread. The file name differs from the
                // persistent holder's, so the two databases never share a file.
                return UpgradeSqlUtils.createRoomBuilder(AppContextHolder.getContext(), PickupCacheDatabase.class, "room_pickup_cache2.db", true).allowMainThreadQueries().build();
            }
        };
        this.persistentDatabase = new RoomDatabaseHolder<PickupPersistentEntity, PickupPersistentDatabase>() {

            @Override // com.dalveren.sc.store.db.impl.RoomDatabaseHolder
            @NonNull
            public PickupPersistentDatabase createDBInternal() {
                return UpgradeSqlUtils.createRoomBuilder(AppContextHolder.getContext(), PickupPersistentDatabase.class, "room_pickup_persistent.db", true).allowMainThreadQueries().build();
            }
        };
    }

    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, which the JVM does once under its
         * class-initialization lock, so concurrent first calls to getInstance all see the same
         * object.
         */
        public static final PickupDatabaseManager INSTANCE = new PickupDatabaseManager();

        public static PickupDatabaseManager getInstance() {
            return INSTANCE;
        }
    }
}

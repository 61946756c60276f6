/*
 * Holds one process-wide set of three ORM handles for delivery data: a cache database and two
 * persistent ones, one wrapping the persistent database from DatabaseManager and one built from
 * DatabaseProvider's factory. The holder class creates the instance lazily on the first
 * getInstance call, and the getters return the same handles from then on.
 */
package com.dalveren.spx.delivery.manager;

import androidx.annotation.NonNull;

import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.impl.RoomOrmDatabase;
import com.dalveren.spx.base.bean.delivery.DeliveryCacheEntity;
import com.dalveren.spx.base.bean.delivery.DeliveryPersistentEntity;
import com.dalveren.spx.base.helper.DatabaseProvider;
import com.dalveren.spx.base.impl.OrmDatabaseAdapter;
import com.dalveren.spx.delivery.helper.DatabaseManager;

/**
 * 运单存储.
 */
public final class DeliveryStoreRegistry {


    /**
     * Class-holder idiom: the JVM initializes this class, and with it the registry, only when
     * getInstance first touches it, and class initialization is thread-safe.
     */
    private static class SingletonHolder {

        private static final DeliveryStoreRegistry instance = new DeliveryStoreRegistry();

        public static DeliveryStoreRegistry getInstance() {
            return instance;
        }
    }

    public static DeliveryStoreRegistry getInstance() {
        return SingletonHolder.getInstance();
    }

    private DeliveryStoreRegistry() {
        // DatabaseProvider.init() runs before the factory is fetched below; the cacheDatabase
        // field initializer, however, runs before this constructor body.
        DatabaseProvider.init();
        persistentDatabase = new RoomOrmDatabase<>(DatabaseManager.getInstance().getPersistentDatabase());
        persistentStore = new OrmDatabaseAdapter<>(DatabaseProvider.getPersistentDatabaseFactory());
    }

    @NonNull
    private final IOrmDatabase<DeliveryCacheEntity> cacheDatabase = new RoomOrmDatabase<>(
            DatabaseManager.getInstance().getCacheDatabase());

    @NonNull
    public IOrmDatabase<DeliveryCacheEntity> getCacheDatabase() {
        return cacheDatabase;
    }

    @NonNull
    private final IOrmDatabase<DeliveryPersistentEntity> persistentStore;

    @NonNull
    public IOrmDatabase<DeliveryPersistentEntity> getPersistentStore() {
        return persistentStore;
    }

    /**
     * 持久层运单数据库.
     */
    @NonNull
    private final IOrmDatabase<DeliveryPersistentEntity> persistentDatabase;

    @NonNull
    public IOrmDatabase<DeliveryPersistentEntity> getPersistentDatabase() {
        return persistentDatabase;
    }
}

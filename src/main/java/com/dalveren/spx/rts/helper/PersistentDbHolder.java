/*
 * Holds one shared Room database of ReturnPersistentEntity records for the return flow, built from
 * the application context as room_return_persistent.db and reached through getInstance.
 */
package com.dalveren.spx.rts.helper;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.store.db.impl.RoomDatabaseHolder;
import com.dalveren.sc.store.db.upgrade.UpgradeSqlUtils;
import com.dalveren.spx.base.bean.rts.db.ReturnPersistentEntity;
import com.dalveren.spx.rts.repo.ReturnPersistentDatabase;

public final class PersistentDbHolder {
    /**
     * The anonymous holder supplies createDBInternal. allowMainThreadQueries makes Room accept
     * queries on the main thread instead of throwing IllegalStateException.
     */
    public final RoomDatabaseHolder<ReturnPersistentEntity, ReturnPersistentDatabase> database = new RoomDatabaseHolder<ReturnPersistentEntity, ReturnPersistentDatabase>() {
        @NonNull
        @Override
        public ReturnPersistentDatabase createDBInternal() {
            return UpgradeSqlUtils.createRoomBuilder(
                    AppContextHolder.getAppContext(),
                    ReturnPersistentDatabase.class,
                    "room_return_persistent.db",
                    true
            ).allowMainThreadQueries().build();
        }
    };

    @NonNull
    public RoomDatabaseHolder<ReturnPersistentEntity, ReturnPersistentDatabase> getDatabase() {
        return database;
    }

    public static PersistentDbHolder getInstance() {
        return SingletonHolder.getInstance();
    }

    public PersistentDbHolder() {
    }

    public static class SingletonHolder {
        /**
         * This is created when SingletonHolder is first initialized. The JVM does that once, under
         * its class-initialization lock, so concurrent first calls to getInstance get the same
         * object.
         */
        public final static PersistentDbHolder instance = new PersistentDbHolder();

        public static PersistentDbHolder getInstance() {
            return instance;
        }
    }

}

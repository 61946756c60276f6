/*
 * Holds the two cache databases of GeneralCacheEntity records and hands the same pair to every
 * caller. The primary one wraps the Room database from GeneralCacheHolder in a RoomOrmDatabase.
 * The secondary one adapts the factory from DatabaseProvider.getSlsDatabaseFactory through
 * OrmDatabaseAdapter. Both are built once, in the constructor, when SingletonHolder is first
 * loaded, so those providers must be ready before the first getInstance call.
 */
package com.dalveren.spx.base.manager;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.impl.RoomOrmDatabase;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.base.helper.DatabaseProvider;
import com.dalveren.spx.base.helper.GeneralCacheHolder;
import com.dalveren.spx.base.impl.OrmDatabaseAdapter;

public final class DatabaseManager {

    static public ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final IOrmDatabase<GeneralCacheEntity> primaryDatabase;
    @NonNull
    private final IOrmDatabase<GeneralCacheEntity> secondaryDatabase;

    public static class SingletonHolder {

        private static final DatabaseManager INSTANCE = new DatabaseManager();

        public static DatabaseManager getInstance() {
            return INSTANCE;
        }
    }

    public DatabaseManager() {
        primaryDatabase = new RoomOrmDatabase<>(GeneralCacheHolder.getInstance().getDatabase());
        secondaryDatabase = new OrmDatabaseAdapter<>(DatabaseProvider.getSlsDatabaseFactory());
    }

    /**
     * Returns the holder's eagerly built instance, unless PatchProxy reports a supported result,
     * which is returned in its place.
     */
    public static DatabaseManager getInstance() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 11931, new Class[]{}, DatabaseManager.class);
        if (result.isSupported) {
            return (DatabaseManager) result.result;
        }

        return SingletonHolder.getInstance();
    }

    @NonNull
    public IOrmDatabase<GeneralCacheEntity> getSecondaryDatabase() {
        return secondaryDatabase;
    }

    @NonNull
    public IOrmDatabase<GeneralCacheEntity> getPrimaryDatabase() {
        return primaryDatabase;
    }
}

/*
 * Abstract SyncDataSource base that keeps the pending items of one entity class in the primary ORM
 * database taken from DatabaseManager. getPendingItems, findItem and removeItem all go through
 * getDatabase, so a subclass overriding getDatabase redirects those reads and writes, while
 * onStart still uses the database field directly. onStart passes the entity class, the secondary
 * database and the primary database to DatabaseMigrationUtils.migrateTable. Status and enable
 * callbacks are forwarded unchanged to SyncCallbackDefaults.
 */
package com.dalveren.spx.base.sync;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.base.manager.DatabaseManager;
import com.dalveren.spx.base.manager.OfflineSyncManager.SyncDataSource;
import com.dalveren.spx.base.manager.OfflineSyncManager.SyncItem;
import com.dalveren.spx.base.manager.SyncCallbackDefaults;
import com.dalveren.spx.base.utils.DatabaseMigrationUtils;

import java.util.List;
import java.util.Objects;

public abstract class SyncEntityRepository<T extends SyncItem> implements SyncDataSource<T> {
    /**
     * Null unless a Robust patch is installed; when PatchProxy.proxy reports isSupported, the
     * guarded method returns the patch's result, or just returns, without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final Class<T> entityClass;

    @NonNull
    public final IOrmDatabase<GeneralCacheEntity> database;

    public SyncEntityRepository(@NonNull Class<T> entityClass) {
        // entityClass is the table queried by getPendingItems and findItem and the one handed to
        // migration; a null class fails here rather than at the first query.
        this.entityClass = Objects.requireNonNull(entityClass);
        // The primary database is looked up once, at construction, so DatabaseManager must already
        // be usable when a subclass is instantiated.
        this.database = DatabaseManager.getInstance().getPrimaryDatabase();
    }

    @Override
    public final void removeItem(@NonNull T t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 12404, new Class[]{SyncItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writes the item with save on the current database; the dispatcher calls this from
        // saveAndComplete and from updateItem when removeDataOnFinished is set.
        getDatabase().save(t);
    }

    @Override
    public List<T> getPendingItems(int count) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 12403, new Class[]{Integer.TYPE}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // No ordering or filter is applied, so which rows come back is up to the database; the
        // worker passes count 1 and syncs only that first row.
        return getDatabase().query(QueryBuilder.create(entityClass).limit(String.valueOf(count)));
    }

    @Nullable
    @Override
    public final T findItem(@NonNull String uniqueId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uniqueId}, this, changeQuickRedirect, false, 12402, new Class[]{String.class}, SyncItem.class);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        // May return null, as the annotation allows, when no row has this id.
        return getDatabase().queryById(uniqueId, entityClass);
    }

    @CallSuper
    @Override
    public void onStart() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12401, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Subclasses overriding onStart must call super, or this migration is skipped; the
        // dispatcher runs onStart on Schedulers.single.
        DatabaseMigrationUtils.migrateTable(entityClass, DatabaseManager.getInstance().getSecondaryDatabase(), database);
    }

    @Override
    public void onSyncStateChanged(boolean enabled) {
        SyncCallbackDefaults.onSyncStateChangedDefault(this, enabled);
    }

    @Override
    public void updateItemStatus(@NonNull String uniqueId, int retcode) {
        SyncCallbackDefaults.updateItemStatusDefault(this, uniqueId, retcode);
    }

    @NonNull
    public IOrmDatabase<GeneralCacheEntity> getDatabase() {
        return database;
    }
}

/*
 * Holds the fallback bodies behind SyncDataSource's default methods. Only updateItemStatusDefault
 * acts; the rest return null or do nothing.
 */
package com.dalveren.spx.base.manager;

import androidx.annotation.Nullable;

/**
 * 离线模式下数据同步相关类库
 */
public final class SyncCallbackDefaults {
    /**
     * Code 0 makes the item available; any other code makes it unavailable.
     */
    public static void updateItemStatusDefault(OfflineSyncManager.SyncDataSource dataSource, String uniqueId, int retCode) {
        boolean available = retCode == 0;
        dataSource.setItemAvailable(uniqueId, available);
    }

    @Nullable
    public static OfflineSyncManager.SyncItem findItemDefault(OfflineSyncManager.SyncDataSource dataSource, String uniqueId) {
        return null;
    }

    public static void onSyncStateChangedDefault(OfflineSyncManager.SyncDataSource dataSource, boolean isSyncing) {

    }

    public static void onStartDefault(OfflineSyncManager.SyncDataSource dataSource) {

    }
}

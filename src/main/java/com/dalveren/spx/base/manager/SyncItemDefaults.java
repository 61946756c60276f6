/*
 * Default SyncItem freeze time of 0, meaning no wait before syncing.
 */
package com.dalveren.spx.base.manager;

/**
 * 离线模式下数据同步相关类库
 */
public final class SyncItemDefaults {
    public static long getDefaultFreezeTime(OfflineSyncManager.SyncItem item) {
        return 0;
    }
}

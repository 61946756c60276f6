/*
 * Extends the home page contract with toggling and checking return mode, plus a non-null
 * OfflineSyncManager data source.
 */
package com.dalveren.spx.base.provider;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.manager.OfflineSyncManager;

/*
 * 退货功能Provider服务
 */
public interface IReturnProvider extends IHomePageProvider {

    boolean toggleReturnMode(boolean isReturn);

    boolean isReturnAllowed(boolean isReturn);

    @NonNull
    OfflineSyncManager.SyncDataSource<?> getReturnScheduler();
}

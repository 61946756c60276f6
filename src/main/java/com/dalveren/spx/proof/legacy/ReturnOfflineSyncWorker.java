/*
 * Background worker for the return offline sync of FleetOrderOfflineSyncBean records;
 * ReturnSyncManager passes this class when it creates its offline controller, and all behaviour
 * comes from SyncRxWorker.
 */
package com.dalveren.spx.proof.legacy;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.sync.SyncRxWorker;

/**
 * Return 业务专属的离线同步 Worker
 */
public class ReturnOfflineSyncWorker extends SyncRxWorker<FleetOrderOfflineSyncBean> {

    public ReturnOfflineSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }
}

/*
 * Runs the SyncRxWorker sync loop for HaveReadNotificationBean items; this class keys both its
 * unique WorkManager job and its data source and retry-policy lookups.
 */
package com.dalveren.spx.base.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.dalveren.spx.base.bean.sync.HaveReadNotificationBean;

public class NotificationReadWorker extends SyncRxWorker<HaveReadNotificationBean> {
    public NotificationReadWorker(
            @NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }
}

/*
 * Runs the SyncRxWorker sync loop for HaveAcknowledgedNotificationBean items; this class keys both
 * its unique WorkManager job and its data source and retry-policy lookups.
 */
package com.dalveren.spx.base.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.dalveren.spx.base.bean.sync.HaveAcknowledgedNotificationBean;

public class NotificationAcknowledgeWorker extends SyncRxWorker<HaveAcknowledgedNotificationBean> {
    public NotificationAcknowledgeWorker(
            @NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }
}

/*
 * Runs the SyncRxWorker sync loop for MessageRecordSyncBean items; this class keys both its unique
 * WorkManager job and its data source lookup.
 */
package com.dalveren.spx.base.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.dalveren.spx.base.bean.sync.MessageRecordSyncBean;

public class MessageRecordSyncWorker extends SyncRxWorker<MessageRecordSyncBean> {
    public MessageRecordSyncWorker(
            @NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }
}

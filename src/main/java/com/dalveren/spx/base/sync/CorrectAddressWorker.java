/*
 * Runs the SyncRxWorker sync loop for CorrectAddressParams items; this class keys both its unique
 * WorkManager job and its data source lookup.
 */
package com.dalveren.spx.base.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.dalveren.spx.base.bean.sync.CorrectAddressParams;

public class CorrectAddressWorker extends SyncRxWorker<CorrectAddressParams> {
    public CorrectAddressWorker(
            @NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }
}

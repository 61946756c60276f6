/*
 * A WorkManager task whose background run sets up the offline manager for the application context
 * and then starts it. It returns success as soon as start returns, whatever later happens to the
 * jobs.
 */
package com.dalveren.spx.offline;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class OfflineWorker extends Worker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OfflineWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10080, new Class[0], Result.class);
        if (result.isSupported) {
            return (Result) result.result;
        } else {
            // init and start are called in that order on the instance obtained for the application
            // context.
            OfflineManager.getInstance(this.getApplicationContext()).init();
            OfflineManager.getInstance(this.getApplicationContext()).start();
            return Result.success();
        }
    }
}

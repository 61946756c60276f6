/*
 * Schedules the periodic background upload. It builds one WorkManager periodic request for
 * UploadWorker that may run only on a connected network, with its period taken from the
 * NetDiagnosis config. It then enqueues that request under the unique name "net_diagnosis_task",
 * so each call replaces whatever schedule came before.
 */
package com.dalveren.sc.netdiagnosis.core.upload.scheduler;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.multiprocess.RemoteWorkManager;

import com.dalveren.sc.netdiagnosis.core.NetDiagnosis;

/**
 * UploadScheduler 负责上传任务调度
 *
 */
public class UploadScheduler {
    public static void scheduleUploadWork(boolean withRemoteWork) {
        // NetDiagnosis must already hold a context; only its application context is passed to the
        // work managers.
        Context context = NetDiagnosis.getInstance().getContext2();

        Constraints constraints = new Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build();

        // WorkManager raises any period below its 15-minute minimum to 15 minutes, so a configured
        // 5 minutes still runs every 15.
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(
            UploadWorker.class,
            NetDiagnosis.getInstance().getConfig().getBackUploadTimeInterval(),
            NetDiagnosis.getInstance().getConfig().getBackUploadTimeUnit())
            .setConstraints(constraints)
            .build();
        // The flag only chooses which manager takes the request; the request, name and policy are
        // the same in both branches.
        if (withRemoteWork) {
            // 远端Work
            RemoteWorkManager remoteWorkManager =
                RemoteWorkManager.getInstance(context.getApplicationContext());
            // Cancels only the upload task before it is enqueued again.
            remoteWorkManager.cancelUniqueWork("net_diagnosis_task");
            // REPLACE swaps out any work of the same name, so repeated calls leave a single
            // schedule whose period restarts from this call.
            remoteWorkManager.enqueueUniquePeriodicWork("net_diagnosis_task",
                                                        ExistingPeriodicWorkPolicy.REPLACE,
                                                        periodicWorkRequest);
        } else {
            // 正常Work
            WorkManager workManager = WorkManager.getInstance(context.getApplicationContext());
            // Cancels only "net_diagnosis_task" before it is enqueued again.
            workManager.cancelUniqueWork("net_diagnosis_task");
            workManager.enqueueUniquePeriodicWork("net_diagnosis_task",
                                                  ExistingPeriodicWorkPolicy.REPLACE,
                                                  periodicWorkRequest);
        }
    }
}

/*
 * Base for download jobs: it holds the DownloadScheduler the job belongs to and forwards each
 * status change reported through onStatusChanged to that scheduler's job listeners.
 */
package com.dalveren.spx.offline.job;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.dalveren.spx.offline.AbstractJob;
import com.dalveren.spx.offline.Job;
import com.dalveren.spx.offline.scheduler.DownloadScheduler;

public abstract class SchedulerJob extends AbstractJob implements Job {
    @NonNull
    public DownloadScheduler scheduler;

    public SchedulerJob(@NonNull DownloadScheduler scheduler, @NonNull String jobId) {
        super(jobId);
        this.scheduler = scheduler;
    }

    /**
     * The lint range requires a postpone interval of at least five minutes (5 * 60 * 1000 = 300000
     * ms).
     */
    public SchedulerJob(
        @NonNull DownloadScheduler scheduler,
        @NonNull String jobId,
        @IntRange(from = 5 * 60 * 1000L) long postponeIntervalMillis) {
        super(jobId, postponeIntervalMillis);
        this.scheduler = scheduler;
    }

    @Override
    public void onStatusChanged(int status) {
        scheduler.notifyJobListeners(this, status);
    }
}

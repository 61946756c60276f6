/*
 * Facade that owns one upload scheduler and one download scheduler, both built with the same
 * thread count, and presents them together as a single Scheduler. Lifecycle calls (start, stop,
 * cancelAll) and listener registration fan out to both, while the add, find and get methods go to
 * the matching side. A concrete subclass supplies loadUploads and loadDownloads, which the
 * schedulers call back into whenever their queues are reset.
 */
package com.dalveren.spx.offline.scheduler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.offline.Scheduler;
import com.dalveren.spx.offline.StartType;
import com.dalveren.spx.offline.job.BatchJob;
import com.dalveren.spx.offline.job.JobListener;
import com.dalveren.spx.offline.job.SchedulerJob;

import java.util.List;

public abstract class JobManager implements Scheduler {
    @NonNull
    public final UploadScheduler uploadScheduler;
    @NonNull
    public final DownloadScheduler downloadScheduler;

    public JobManager(int threadCount) {
        // Each scheduler is an anonymous subclass whose load method calls back into this manager,
        // so only the manager's subclass decides what gets reloaded. Because the anonymous classes
        // hold JobManager.this, each scheduler keeps the manager reachable.
        uploadScheduler = new UploadScheduler(threadCount) {
            @NonNull
            @Override
            public List loadUploads() {
                return JobManager.this.loadUploads();
            }
        };
        
        downloadScheduler = new DownloadScheduler(threadCount) {
            @NonNull
            @Override
            public List loadDownloads() {
                return JobManager.this.loadDownloads();
            }
        };
    }

    @Override
    public void cancelAll() {
        // The upload queue is reset before the download queue, and each reset reloads its jobs
        // through the manager's abstract load methods.
        uploadScheduler.cancelAll();
        downloadScheduler.cancelAll();
    }

    @Override
    public void start(@NonNull StartType startType) {
        // Both schedulers receive the same StartType, upload first; stop follows the same order.
        uploadScheduler.start(startType);
        downloadScheduler.start(startType);
    }

    @Override
    public void stop() {
        uploadScheduler.stop();
        downloadScheduler.stop();
    }

    public void addJobListener(@NonNull JobListener jobListener) {
        // The listener is added to both schedulers, so it hears upload and download job events
        // alike. Remove it with the same instance to detach it from both.
        downloadScheduler.addJobListener(jobListener);
        uploadScheduler.addJobListener(jobListener);
    }

    public void removeJobListener(@NonNull JobListener jobListener) {
        downloadScheduler.removeJobListener(jobListener);
        uploadScheduler.removeJobListener(jobListener);
    }
    
    public void addStatusListener(@NonNull StatusListener statusListener) {
        downloadScheduler.addSchedulerListener(statusListener);
        uploadScheduler.addSchedulerListener(statusListener);
    }

    public void removeStatusListener(@NonNull StatusListener statusListener) {
        downloadScheduler.removeSchedulerListener(statusListener);
        uploadScheduler.removeSchedulerListener(statusListener);
    }

    // ===== Download =====
    @NonNull
    public abstract List loadDownloads();

    public void addDownload(@NonNull SchedulerJob job) {
        downloadScheduler.enqueueDownload(job);
    }

    @Nullable
    public SchedulerJob findDownload(@NonNull String jobId) {
        return downloadScheduler.findDownload(jobId);
    }

    @NonNull
    public DownloadScheduler getDownloadScheduler() {
        return downloadScheduler;
    }

    @NonNull
    public List getDownloads() {
        return downloadScheduler.getDownloads();
    }

    public void removeDownloadById(@NonNull String jobId) {
        downloadScheduler.removeDownload(jobId);
    }

    // ===== Upload =====
    @NonNull
    public abstract List loadUploads();

    public void addUpload(@NonNull BatchJob job) {
        // addUpload checks for null itself, while addDownload relies on the check inside
        // enqueueDownload.
        if (job != null) {
            uploadScheduler.enqueueUpload(job);
        }
    }

    @Nullable
    public BatchJob findUpload(@NonNull String id) {
        return uploadScheduler.findUpload(id);
    }

    @NonNull
    public UploadScheduler getUploadScheduler() {
        return uploadScheduler;
    }

    @NonNull
    public List getUploads() {
        return uploadScheduler.getUploads();
    }
}

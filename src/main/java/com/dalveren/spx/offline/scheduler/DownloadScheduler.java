/*
 * Download side of the scheduler pair. Download jobs go into the jobQueue inherited from
 * BaseScheduler, each enqueue wakes waiting workers, and lookups and listings delegate to the base
 * class with results typed as SchedulerJob. Resetting the queue reloads it from the subclass's
 * loadDownloads(), and each finished job's result is passed to OfflineTaskReporter.
 */
package com.dalveren.spx.offline.scheduler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.offline.BaseScheduler;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.offline.Scheduler;
import com.dalveren.spx.offline.job.SchedulerJob;
import com.dalveren.spx.offline.util.OfflineTaskReporter;

import java.util.List;

public abstract class DownloadScheduler extends BaseScheduler implements Scheduler {
    public DownloadScheduler(int threadCount) {
        super(threadCount);
    }

    /**
     * 添加下载任务
     *
     * @param job 任务
     */
    public void enqueueDownload(@NonNull SchedulerJob job) {
        if (job != null) {
            jobQueue.enqueue(job);
            // The wake comes after the enqueue so that a woken worker can already find the new
            // job.
            wakeWaiters();
        }
    }

    /**
     * 查找下载任务
     *
     * @param jobId 任务ID
     */
    @Nullable
    public SchedulerJob findDownload(@NonNull String jobId) {
        return (SchedulerJob) findJob(jobId);
    }

    /**
     * 获取正在排队中的下载任务
     */
    @NonNull
    public List getDownloads() {
        return getJobs();
    }

    /**
     * 删除下载任务
     *
     * @param jobId 任务ID
     */
    public void removeDownload(@NonNull String jobId) {
        // Delegates to unmarkImmortal; this method itself takes nothing out of jobQueue.
        unmarkImmortal(jobId);
    }

    @Override
    public void cancelAll() {
        // Everything queued is discarded and the queue is refilled with the list from
        // loadDownloads(), so the jobs the subclass loads are queued again after the reset.
        List downloads = loadDownloads();
        jobQueue.replaceAll(downloads);
    }

    @Override
    public String getName() {
        return "Download-" + getType();
    }

    /**
     * 加载下载任务
     */
    @NonNull
    public abstract List loadDownloads();

    @Override
    public void onJobResult(@NonNull OfflineResult result, long execTimeMills) {
        // Forwards the HTTP code, business code, execution time and message of the finished
        // download to the reporter.
        OfflineTaskReporter.reportDownloadTask(result.getHttpCode(), result.getBizCode(), execTimeMills,
            result.getMessage());
    }
}

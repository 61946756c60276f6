/*
 * Runs a job as a series of items from listJobs(), handing each one in order to the subclass's
 * processItem and stopping at the first unsuccessful result, which is returned unchanged. Status
 * changes are forwarded to the owning UploadScheduler's job listeners.
 */
package com.dalveren.spx.offline.job;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.dalveren.spx.offline.AbstractJob;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.offline.scheduler.UploadScheduler;

/**
 * 批量Job
 */
public abstract class BatchJob<U> extends AbstractJob implements com.dalveren.spx.offline.BatchJob<U> {
    @NonNull
    public final UploadScheduler scheduler;

    public BatchJob(@NonNull UploadScheduler scheduler, @NonNull String jobId) {
        super(jobId);
        this.scheduler = scheduler;
    }

    @Override
    @WorkerThread
    @NonNull
    public OfflineResult execute() {
        setStatus(5); // 运行中
        // An empty list skips the loop and ends in success. Items after a failing one are never
        // processed.
        for (U job : listJobs()) {
            OfflineResult result = processItem(job);
            if (!result.isSuccess()) {
                // cancelCurrentJob is called on both the failure and the success path, and always
                // before the final status is set.
                scheduler.cancelCurrentJob(getJobId());
                setStatus(6); // 失败
                return result;
            }
        }
        scheduler.cancelCurrentJob(getJobId());
        setStatus(7); // 成功
        return OfflineResult.success();
    }

    @Override
    public void onStatusChanged(int status) {
        scheduler.notifyJobListeners(this, status);
    }

    /**
     * 处理任务内容项
     *
     * @param job 任务内容项
     * @return 结果
     */
    @WorkerThread
    public abstract OfflineResult processItem(@NonNull U job);

}

/*
 * Upload side of the scheduler pair. Batch upload jobs are marked immortal and placed in the
 * jobQueue inherited from BaseScheduler, and each enqueue wakes waiting workers. Requeueing
 * adjusts a job's postponement before enqueuing it again. Resetting the queue reloads it from the
 * subclass's loadUploads(), and each finished job's result is passed to OfflineTaskReporter.
 */
package com.dalveren.spx.offline.scheduler;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dalveren.spx.offline.BaseScheduler;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.offline.Scheduler;
import com.dalveren.spx.offline.job.BatchJob;
import com.dalveren.spx.offline.util.OfflineTaskReporter;

import java.util.List;

/**
 * 上传调度
 */
public abstract class UploadScheduler extends BaseScheduler implements Scheduler {
    public UploadScheduler(int threadCount) {
        super(threadCount);
    }

    /**
     * 添加上传任务
     * @param job 批量上传任务
     */
    public void enqueueUpload(@NonNull BatchJob job) {
        if (job != null) {
            // Each job passing through here is marked immortal before it is queued; removeUpload
            // is the call that clears that mark.
            job.setImmortal(true);
            jobQueue.enqueue(job);
            wakeWaiters();
        }
    }

    /**
     * 将上传任务重新加入队列并且立即执行
     * @param job 批量上传任务
     */
    public void requeueUpload(@NonNull BatchJob job) {
        if (job != null) {
            // The postponement is changed before enqueueUpload, because a PriorityQueue places an
            // element when it is added and does not reorder it if its ordering changes afterwards.
            job.postponeBy(-1);
            enqueueUpload(job);
        }
    }

    /**
     * 查找指定的上传任务
     *
     * @param jobId 任务ID
     * @return 任务
     */
    @Nullable
    public BatchJob findUpload(@NonNull String jobId) {
        return (BatchJob) findJob(jobId);
    }

    /**
     * 获取正在排队中的上传任务
     *
     * @return 批量上传任务
     */
    @NonNull
    public List getUploads() {
        return getJobs();
    }

    /**
     * 删除上传任务
     *
     * @param jobId 任务ID
     */
    public void removeUpload(@NonNull String jobId) {
        // Delegates to unmarkImmortal; this method itself takes nothing out of jobQueue.
        unmarkImmortal(jobId);
    }

    @Override
    @CallSuper
    @WorkerThread
    public void cancelAll() {
        // Overrides must call super so that the queue is still cleared and refilled from
        // loadUploads().
        List uploads = loadUploads();
        jobQueue.replaceAll(uploads);
    }

    /**
     * 加载未处理的上传任务
     *
     * @return 任务列表
     */
    @NonNull
    public abstract List loadUploads();

    @Override
    public String getName() {
        return "Upload-" + getType();
    }

    @Override
    public void onJobResult(@NonNull OfflineResult result, long execTimeMills) {
        // Forwards the HTTP code, business code, execution time and message of the finished upload
        // to the reporter.
        OfflineTaskReporter.reportUploadTask(result.getHttpCode(), result.getBizCode(), execTimeMills, result.getMessage());
    }
}

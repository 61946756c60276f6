/*
 * Runs jobs of type T one at a time on a single worker thread. It takes each due job from a
 * JobQueue, executes it, and uses the result to decide whether and when to queue it again. start
 * and stop are posted to the main thread, where startImpl and doStop flip the stopped flag and the
 * status, start jobs, and start the thread or wake and interrupt it. The worker reports its
 * waiting or running state back through main-thread posts. jobLock guards currentJob, waitLock
 * carries the wait and wake signals, and each listener set is guarded by its own monitor.
 */
package com.dalveren.spx.offline;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.offline.job.JobListener;
import com.dalveren.spx.offline.scheduler.JobQueue;
import com.dalveren.spx.offline.scheduler.StatusListener;
import com.dalveren.spx.offline.util.ElapsedTimeClock;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Job Scheduler 的通用抽象实现
 * @param <T> 继承自 AbstractJob，标识所执行的 Job 的类型
 */
public abstract class BaseScheduler<T extends AbstractJob> implements Scheduler {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed at construction and returned by getType.
     */
    public final int schedulerType;

    // ============================= init ============================= //

    public BaseScheduler(int schedulerType) {
        this.schedulerType = schedulerType;
    }

    // ============================= Scheduler control ============================= //

    public volatile boolean mStopped = true;

    /** 获取调度的名称 */
    public abstract String getName();

    public final void doStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger.info("offline-Scheduler", "stopImpl(): Scheduler : " + getName());
        // A repeated stop only logs. Otherwise the flag is set before stopWork, so the worker loop
        // sees it as soon as it is woken or interrupted and exits.
        if (isStopped()) {
            Logger.warn("offline-Scheduler",
                "stopImpl(): Scheduler :" + getName() + " is quit, Don't stop again!!!");
        } else {
            setStopped(true);
            stopWork();
        }
    }

    public int getType() {
        return schedulerType;
    }

    /** 1: stopped, 2: waiting, 3: running */
    public volatile int status = 1;

    public int getStatus() {
        return status;
    }

    public final boolean isStopped() {
        return mStopped;
    }

    public final void setStopped(boolean stopped) {
        mStopped = stopped;
    }

    public final void stopWork() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10064, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Status 1 means the worker has already exited, so there is nothing to wake, cancel or
        // interrupt.
        if (status == 1) {
            Logger.info("offline-Scheduler",
                "stopWork(): Scheduler :" + getName() + " is stopped, Don't stop again!!!");
        } else {
            // Three steps bring runLoop back to its isStopped check whether it is waiting or
            // executing. It wakes a worker blocked in waitForDelay, asks the running job to
            // cancel, and interrupts the thread.
            wakeWaiters();
            synchronized (jobLock) {
                if (currentJob != null) {
                    currentJob.cancel();
                }
            }
            if (workerThread != null) {
                workerThread.interrupt();
            }
        }
    }

    /**
     * start, stop, updateStatus and the worker's exit all post to this handler, so those status
     * writes and scheduler listener calls happen on the main thread in call order.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ============================= Job Data Part ============================= //

    public final Object jobLock = new Object();

    /**
     * The job most recently taken by runLoop. It stays set after that job finishes until the next
     * job replaces it or cancelCurrentJob clears it. It is read and written under jobLock.
     */
    @Nullable
    public T currentJob;

    /**
     * Jobs waiting to run; afterJobExecute puts a job back here when it repeats or is retried.
     */
    @NonNull
    public JobQueue<T> jobQueue = new JobQueue<T>();

    /**
     * 获取所有的 Jobs， 把正在执行的 Job 放在任务列表的第一位
     */
    public @NonNull List<T> getJobs() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10055, new Class[0], List.class);
        if (result.isSupported) {
            return (List<T>) result.result;
        }
        List<T> list = new ArrayList<>();
        String currentJobId;
        synchronized (jobLock) {
            if (currentJob == null) {
                // With no current job, the queue snapshot is returned as it is.
                return jobQueue.snapshot();
            }
            currentJobId = currentJob.getJobId();
            list.add(currentJob);
        }
        // 拿到正在执行的 Job ID，然后和所有的 Job 做对比，把 ID 不同的加入列表中
        for (final T job : jobQueue.snapshot()) {
            // The snapshot can hold a job with the current id, for example a repeating job already
            // queued again while currentJob still points at it. Skipping that id keeps it from
            // appearing twice.
            if (!TextUtils.equals(currentJobId, job.getJobId())) {
                list.add(job);
            }
        }
        return list;
    }

    @Nullable
    public T findJob(@NonNull String jobId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jobId}, this, changeQuickRedirect, false, 10054, new Class[]{String.class}, AbstractJob.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // Searches getJobs, so the current job is found as well as queued ones; the first match in
        // that order is returned.
        for (final T job : getJobs()) {
            if (Objects.equals(jobId, job.getJobId())) {
                return job;
            }
        }
        return null;
    }

    /**
     * 比较是否是当前在执行的 Job，如果是，设置当前执行的 CurrentJob 为 null
     * @param jobId 任务 ID
     */
    public void cancelCurrentJob(String jobId) {
        if (PatchProxy.proxy(new Object[]{jobId}, this, changeQuickRedirect, false, 10060, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (jobLock) {
            // Only the reference is dropped; the job is neither cancelled nor removed from the
            // queue.
            if (currentJob != null && TextUtils.equals(currentJob.getJobId(), jobId)) {
                currentJob = null;
            }
        }
    }

    // ============================= Job Worker Thread ============================= //

    public final Object waitLock = new Object();
    /**
     * Replaced on each startThread call; stopWork interrupts whichever thread it holds at that
     * moment.
     */
    @Nullable
    public Thread workerThread;

    public void wakeWaiters() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (waitLock) {
            // notifyAll ends any wait in waitForDelay, so the worker polls the queue again at
            // once.
            waitLock.notifyAll();
        }
    }

    /**
     * 初始化一个 Thread 并启动，Thread name 为 "Offline" + getName()
     */
    public final void startThread() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10057, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When runLoop returns, the thread posts to the main thread to either report status 1 or
        // start a new loop.
        workerThread = new Thread(
            () -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10070, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                runLoop();
                // Reached only after mStopped is set. Reporting status 1 lets the next start
                // create a fresh thread; if a start already arrived meanwhile, a fresh loop runs.
                mainHandler.post(() -> {
                    if (isStopped()) {
                        if (status != 1) {
                            status = 1;
                            notifySchedulerListeners(1);
                        }
                    } else {
                        startThread();
                    }
                });
                Logger.warn("offline-Scheduler", getName() + " loop: exit!");
            },
            "Offline" + getName()
        );
        workerThread.start();
    }

    /**
     * 循环从任务队列中取出到期的任务并执行，没有任务时等待，直到调度器停止
     */
    public final void runLoop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10059, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        while (!isStopped()) {
            // pollReady returns either a due job, or null with the time to wait. Long.MAX_VALUE is
            // treated as an empty queue.
            Pair<T, Long> pair = jobQueue.pollReady();
            T job = pair.first;
            long delay = pair.second;
            // job 为 Null 则说明此时任务列表没有要执行的 Job，进入等待
            if (job == null) {
                if (delay == Long.MAX_VALUE) {
                    Logger.info("offline-Scheduler", "next(): no more job, waiting");
                } else {
                    Logger.info("offline-Scheduler", "next(): wait job , delay is " + delay);
                }
                // Reported before each wait. updateStatus notifies only when the value changes, so
                // repeated waits do not repeat the event.
                updateStatus(2);
                try {
                    // A notify from wakeWaiters or an interrupt from stopWork ends the wait early.
                    // Either way the loop checks isStopped and polls again.
                    waitForDelay(delay);
                } catch (InterruptedException ignored) {
                    Logger.warn("offline-Scheduler", getName() + " Interrupted");
                }
                continue;
            }
            synchronized (jobLock) {
                // Set under jobLock so that getJobs, cancelCurrentJob and stopWork see a
                // consistent value.
                currentJob = job;
            }
            updateStatus(3);
            // Runs on the worker thread, so no other job starts until this one returns.
            executeJobSafely(job);
        }
    }

    public final void executeJobSafely(@NonNull final T job) {
        if (PatchProxy.proxy(new Object[]{job}, this, changeQuickRedirect, false, 10066, new Class[]{AbstractJob.class}, Void.TYPE).isSupported) {
            return;
        }
        final long startMillis = ElapsedTimeClock.elapsedRealtime();
        OfflineResult result;
        // Jobs implementing BatchJob count as uploads and all others as downloads. This decides
        // both the log text and the failure status set below.
        boolean isUpload = job instanceof BatchJob;
        try {
            Logger.info("offline-Scheduler", "executeJobSafety before execute, jobId : " + job.getJobId()
                + ", type is " + (isUpload ? "upload" : "download"));
            result = job.execute();
        } catch (Throwable e) {
            // Throwable is caught, errors included, and turned into a failure result, so
            // afterJobExecute still runs and the loop goes on. The message falls back to an empty
            // string because the result's message must not be null.
            result = new OfflineResult(-11, e.getMessage() == null ? "" : e.getMessage());
            Logger.warn("offline-Scheduler", "executeJobSafety execute error : " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            // This moves executeMillis into the future. afterJobExecute postpones only overdue
            // jobs, so its one-minute step is skipped and the ten minutes stand.
            job.postponeBy(TimeUnit.MINUTES.toMillis(10));
            if (isUpload) {
                job.setStatus(6);
            } else {
                job.setStatus(3);
            }
        }
        // The cost covers execute plus any failure handling above.
        afterJobExecute(job, result, ElapsedTimeClock.elapsedRealtime() - startMillis);
    }

    /**
     * 任务执行成功与否的状态，处理方式，单独封装起来
     * @param job 执行的任务
     * @param result 执行的结果
     * @param cost 执行任务消耗的时间
     */
    public final void afterJobExecute(@NonNull T job, OfflineResult result, long cost) {
        if (PatchProxy.proxy(new Object[]{job, result, new Long(cost)}, this, changeQuickRedirect, false, 10067, new Class[]{AbstractJob.class, OfflineResult.class, long.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            boolean success = result.isSuccess();
            job.recordResult(success);
            if (success) {
                Logger.info("offline-Scheduler", "id " + job.getJobId() + ", cost : " + cost + ", execute success ");
            } else {
                Logger.warn("offline-Scheduler", "id " + job.getJobId() + ", cost : " + cost  + ", execute error, resultMsg is " + result.getMessage());
                // Only an overdue job is pushed back one minute; a job that set a later time for
                // itself during the run keeps it.
                if (job.getExecuteMillis() <= ElapsedTimeClock.elapsedRealtime()) {
                    job.postponeBy(TimeUnit.MINUTES.toMillis(1));
                }
                // A failed one-shot job is queued again only while immortal, and otherwise
                // dropped. Repeating jobs are queued below whether or not they failed.
                if (!job.isRepeating() && job.isImmortal()) {
                    jobQueue.enqueue(job);
                }
            }
            // 当前任务是一个可重复执行的任务，再次加入队列
            if (job.isRepeating()) {
                // With interval 300000 and clock 100000, a success sets executeMillis to 400000. A
                // failure has already set it to 160000 in the step above, which is in the future,
                // so this branch leaves it and the retry comes after one minute instead of the
                // full interval.
                if (job.getExecuteMillis() <= ElapsedTimeClock.elapsedRealtime()) {
                    job.postponeBy(job.getIntervalMillis());
                }
                jobQueue.enqueue(job);
            }
            // Silent results still update the failure count and the queue, but skip onJobResult.
            if (!result.isSilent()) {
                onJobResult(result, cost);
            }
        } catch (Throwable e) {
            // Any exception here is only logged at debug level, so the loop carries on with the
            // next job.
            Logger.debug("offline-Scheduler", "afterJobExecute : error " + e);
        }
    }

    public final void waitForDelay(long delay) throws InterruptedException {
        if (PatchProxy.proxy(new Object[]{ new Long(delay) }, this, changeQuickRedirect, false, 10065, new Class[]{long.class}, Void.TYPE).isSupported) {
            return;
        }
        // A delay of zero or less returns at once, so runLoop polls again without blocking.
        if (delay <= 0) {
            return;
        }
        synchronized (waitLock) {
            // Waits at most delay milliseconds; with Long.MAX_VALUE it waits until notified or
            // interrupted. An interrupt surfaces as InterruptedException, which runLoop catches.
            waitLock.wait(delay);
        }
    }

    /**
     * 子类都实现所有的结果处理方法
     * @param result Job 执行的最终结果
     * @param costMillis Job 执行耗时
     */
    public abstract void onJobResult(@NonNull OfflineResult result, long costMillis);

    // ============================= Scheduler status ============================= //

    public final void updateStatus(int status) {
        if (PatchProxy.proxy(new Object[]{ new Integer(status) }, this, changeQuickRedirect, false, 10058, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Posting lets the worker thread call this safely. The lambda's status parameter shadows
        // the field, which is why the field is written as this.status.
        mainHandler.post(() -> {
            if (PatchProxy.proxy(new Object[]{ new Integer(status) }, this, changeQuickRedirect, false, 10069, new Class[]{int.class}, Void.TYPE).isSupported) {
                return;
            }
            //Status 状态不相同，更新一下
            if (this.status != status) {
                this.status = status;
                notifySchedulerListeners(status);
            }
        });
    }

    // ============================= Scheduler Override method ============================= //

    @Override
    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10047, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posting doStop keeps stop and start in call order on the main thread.
        mainHandler.post(this::doStop);
    }

    @Override
    public void start(@NonNull StartType startType) {
        if (PatchProxy.proxy(new Object[]{ startType }, this, changeQuickRedirect, false, 10046, new Class[]{StartType.class}, Void.TYPE).isSupported) {
            return;
        }
        mainHandler.post(() -> {
            if (PatchProxy.proxy(new Object[]{ startType }, this, changeQuickRedirect, false, 10071, new Class[]{StartType.class}, Void.TYPE).isSupported) {
                return;
            }
            startImpl(startType);
        });
    }

    public final void startImpl(StartType startType) {
        if (PatchProxy.proxy(new Object[]{ startType }, this, changeQuickRedirect, false, 10062, new Class[]{StartType.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger.info("offline-Scheduler", "startImpl(): Scheduler : " + getName());
        // Cleared first so that a start arriving while the old worker is exiting makes that
        // worker's exit callback launch a new loop instead of reporting stopped.
        setStopped(false);
        // Status is set to 3 directly rather than through updateStatus, so a second start posted
        // right after sees running and does not create a second thread. Jobs are started before
        // the thread so manual run times are set before the first poll.
        if (status == 1) {
            status = 3;
            notifySchedulerListeners(status);
            startAllJobs(startType);
            startThread();
        } else if (status == 3) {
            // While running, a manual start makes every job due now, and the loop takes them on
            // its next poll.
            if (startType == StartType.MANUAL) {
                startAllJobs(startType);
            } else {
                Logger.warn("offline-Scheduler",
                    "start(): Scheduler :" + getName() + " is running, Don't start again!!!");
            }
        } else if (status == 2) {
            if (startType == StartType.MANUAL) {
                startAllJobs(startType);
                // A waiting worker may be blocked for a long delay, so it is woken to see the jobs
                // that the manual start has just made due.
                wakeWaiters();
            } else {
                Logger.warn("offline-Scheduler", "start(): Scheduler :" + getName() + " is waiting");
            }
        }
    }

    /**
     * 将指定 Job 标记为非 immortal，执行失败后不再重新加入队列
     * @param jobId 任务 ID
     */
    public void unmarkImmortal(@NonNull String jobId) {
        if (PatchProxy.proxy(new Object[]{jobId}, this, changeQuickRedirect, false, 10056, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (jobLock) {
            // Marks the running job, so if it fails and does not repeat, afterJobExecute does not
            // queue it again.
            if (currentJob != null && Objects.equals(jobId, currentJob.getJobId())) {
                currentJob.setImmortal(false);
            }
        }
        // removeById takes the job out of the queue. The returned instance is marked but not put
        // back, so it is no longer scheduled.
        T removedJob = jobQueue.removeById(jobId);
        if (removedJob != null) {
            removedJob.setImmortal(false);
        }
    }

    /**
     * 对所有任务调用 onStart
     * @param startType 通过 Scheduler 的 start 方法传入
     */
    public final void startAllJobs(@NonNull StartType startType) {
        if (PatchProxy.proxy(new Object[]{ startType }, this, changeQuickRedirect, false, 10068, new Class[]{StartType.class}, Void.TYPE).isSupported) {
            return;
        }
        // Covers both the current job and queued jobs through getJobs.
        for (final T job : getJobs()) {
            if (job != null) {
                job.onStart(startType);
            }
        }
    }

    // ============================= Scheduler listener ============================= //

    @NonNull
    public final Set<JobListener> jobListeners = new HashSet<>();

    @NonNull
    public final Set<StatusListener> schedulerListeners = new HashSet<>();

    public void addJobListener(@NonNull JobListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 10048, new Class[]{JobListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null listener is ignored instead of being added; the other add and remove methods
        // below do the same.
        if (listener == null) {
            return;
        }
        synchronized (jobListeners) {
            jobListeners.add(listener);
        }
    }

    public void addSchedulerListener(@NonNull StatusListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 10051, new Class[]{StatusListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        synchronized (schedulerListeners) {
            schedulerListeners.add(listener);
        }
    }

    public void removeJobListener(@NonNull JobListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 10049, new Class[]{JobListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        synchronized (jobListeners) {
            jobListeners.remove(listener);
        }
    }

    public void removeSchedulerListener(@NonNull StatusListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 10052, new Class[]{StatusListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        synchronized (schedulerListeners) {
            schedulerListeners.remove(listener);
        }
    }

    public void notifyJobListeners(@NonNull AbstractJob job, int event) {
        if (PatchProxy.proxy(new Object[]{job, new Integer(event)}, this, changeQuickRedirect, false, 10050, new Class[]{AbstractJob.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        final List<JobListener> listeners;
        synchronized (jobListeners) {
            // Listeners are copied under the lock and called outside it. A callback may then add
            // or remove listeners without disturbing the loop, and a slow listener does not block
            // registration.
            listeners = new ArrayList<>(jobListeners);
        }
        for (final JobListener listener : listeners) {
            listener.onJobEvent(job, event);
        }
    }

    public void notifySchedulerListeners(int event) {
        if (PatchProxy.proxy(new Object[]{ new Integer(event) }, this, changeQuickRedirect, false, 10053, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        final List<StatusListener> listeners;
        synchronized (schedulerListeners) {
            // Same copy-then-call pattern as for job listeners.
            listeners = new ArrayList<StatusListener>(schedulerListeners);
        }
        for (final StatusListener listener : listeners) {
            listener.onStatusChanged(event);
        }
    }
}

/*
 * Holds the scheduling state of one offline job: its id, next run time on the elapsed-time clock,
 * repeat interval, failure count, status and whether a failed run is retried. The scheduler orders
 * jobs by executeMillis through compareTo. It calls onStart when it starts, then postponeBy and
 * recordResult after each run, and setStatus to move the job between states. setStatus forwards
 * every change to onStatusChanged. Identity rests on jobId alone, so two instances of one class
 * with the same id are equal and hash alike.
 */
package com.dalveren.spx.offline;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.offline.util.ElapsedTimeClock;

import java.util.Objects;

/**
 * Job 数据封装实现类
 */
public abstract class AbstractJob implements Job, Comparable<AbstractJob> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final String jobId;

    /**
     * Defaults to true, so a failed one-shot job is queued again unless setImmortal(false) is
     * called, as the scheduler's unmarkImmortal does.
     */
    public boolean immortal = true;

    /** 执行的失败次数 */
    public int failureCount = 0;

    /** 恢复执行的时间 */
    public long executeMillis;

    /**
     *  Job 的间隔执行时间，大于 0 时为可重复执行的任务
     */
    public long intervalMillis;

    // ============================= Job execute status in Scheduler ============================= //

    public volatile int status = 1;

    // ============================= init ============================= //

    public AbstractJob(@NonNull String jobId) {
        this.jobId = jobId;
    }

    public AbstractJob(String jobId, long intervalMillis) {
        this(jobId);
        this.intervalMillis = intervalMillis;
    }

    // ============================= public ============================= //

    @Override
    public int compareTo(@Nullable AbstractJob another) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{another}, this, changeQuickRedirect, false, 10042, new Class[]{AbstractJob.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null argument sorts before this job.
        if (another == null) {
            return 1;
        }
        // An earlier run time sorts first: jobs due at 5000 and 8000 compare as -1, so the one due
        // at 5000 comes first.
        return Long.compare(executeMillis, another.executeMillis);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 10043, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this == o) {
            return true;
        }
        // The exact class must match, so instances of different subclasses never compare equal,
        // even with the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AbstractJob that = (AbstractJob) o;
        // Only jobId counts; status, timing and failure count are ignored, which keeps this
        // consistent with hashCode.
        return Objects.equals(jobId, that.getJobId());
    }

    public int getFailureCount() {
        return failureCount;
    }

    @NonNull
    public String getJobId() {
        return jobId;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10044, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return jobId.hashCode();
    }

    // ============================= Job execute status in Scheduler ============================= //

    public long getExecuteMillis() {
        return executeMillis;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public int getStatus() {
        return status;
    }

    public long getRemainingMillis() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10041, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // executeMillis is a point on ElapsedTimeClock, not wall time. The result is positive
        // while the job waits and zero or negative once it is due: executeMillis 5000 gives 2000
        // at clock 3000 and -1000 at clock 6000.
        return executeMillis - ElapsedTimeClock.elapsedRealtime();
    }

    /**
     * immortal 的非重复任务执行失败后会重新加入队列，继续尝试。
     *
     * @return immortal
     */
    public boolean isImmortal() {
        return immortal;
    }

    public boolean isRepeating() {
        // An interval of zero or less marks a one-shot job.
        return intervalMillis > 0;
    }

    /**
     * 根据 startType 处理任务状态
     * @param startType 通过 Scheduler 的 start 方法传入
     */
    @CallSuper
    public void onStart(@NonNull StartType startType) {
        if (PatchProxy.proxy(new Object[]{ startType }, this, changeQuickRedirect, false, 10040, new Class[]{StartType.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every start clears the failure count, whatever the start type.
        this.failureCount = 0;
        // Only a manual start moves the run time to now, making the job due at once. NORMAL and
        // NETWORK_RESUME keep the existing schedule.
        if (startType == StartType.MANUAL) {
            this.executeMillis = ElapsedTimeClock.elapsedRealtime();
        }
    }

    public abstract void onStatusChanged(int status);

    public void recordResult(boolean success) {
        // Failures accumulate and any success resets: a count of 2 becomes 3 after a failure and 0
        // after a success.
        failureCount = success ? 0 : failureCount + 1;
    }

    public void setImmortal(boolean immortal) {
        this.immortal = immortal;
    }

    /**
     * 推迟当前的任务，以便后面进行其他的任务
     * @param millis 从现在起推迟的毫秒数
     */
    public void postponeBy(long millis) {
        if (PatchProxy.proxy(new Object[]{ new Long(millis) }, this, changeQuickRedirect, false, 10039, new Class[]{long.class}, Void.TYPE).isSupported) {
            return;
        }
        // The delay is counted from the current clock, not from the old executeMillis, so repeated
        // calls do not add up. At clock 10000, postponeBy(60000) sets 70000 whatever the previous
        // value was.
        executeMillis = ElapsedTimeClock.elapsedRealtime() + millis;
    }

    /**
     * 更新状态并回调 onStatusChanged
     * @param status 新状态
     */
    public void setStatus(int status) {
        if (PatchProxy.proxy(new Object[]{ new Integer(status) }, this, changeQuickRedirect, false, 10038, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is written before the callback, so onStatusChanged sees the new value through
        // getStatus. The callback runs on the calling thread, which is the worker thread when the
        // scheduler sets a failure status.
        this.status = status;
        onStatusChanged(status);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10045, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "AbstractJob{" +
                "mStatus=" + status +
                ", mJobId='" + jobId + '\'' +
                ", mImmortal=" + immortal +
                ", mExecuteMillis=" + executeMillis +
                ", mFailureCount=" + failureCount +
                '}';
    }
}

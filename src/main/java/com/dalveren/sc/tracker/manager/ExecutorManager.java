/*
 * Holds one shared set of tracker executors, created once in the static instance: a
 * single-threaded I/O executor, a single-threaded worker executor and a one-thread scheduler.
 * Tasks submitted to the I/O or worker executor therefore run one at a time in submission order.
 */
package com.dalveren.sc.tracker.manager;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorManager {

    public static final ExecutorManager instance = new ExecutorManager();

    @NonNull
    public final ExecutorService ioExecutor;

    @NonNull
    public final ScheduledExecutorService scheduler;

    @NonNull
    public final ExecutorService workerExecutor;

    /**
     * Each construction starts three more threads, separate from those owned by instance.
     */
    public ExecutorManager() {
        this.ioExecutor = Executors.newSingleThreadExecutor();
        this.workerExecutor = Executors.newSingleThreadExecutor();
        this.scheduler = Executors.newScheduledThreadPool(1);
    }

    @NonNull
    public final ExecutorService getIoExecutor() {
        return this.ioExecutor;
    }

    @NonNull
    public final ScheduledExecutorService getScheduler() {
        return this.scheduler;
    }

    @NonNull
    public final ExecutorService getWorkerExecutor() {
        return this.workerExecutor;
    }

    /** The executor that tracking work (logging, session start, uploads) runs on, one task at a time. */
    public static final class TaskExecutors {
        private TaskExecutors() {
        }

        @NonNull
        public static ExecutorService getExecutor() {
            return instance.getWorkerExecutor();
        }
    }
}

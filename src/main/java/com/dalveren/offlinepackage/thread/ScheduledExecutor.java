/*
 * Owns one single-threaded scheduled executor, so every task it is given runs on the same thread,
 * one at a time.
 */
package com.dalveren.offlinepackage.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ScheduledExecutor {
    public ScheduledExecutorService executor;

    public ScheduledExecutor() {
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * The delay is in milliseconds, and a zero or negative delay runs the task as soon as the
     * thread is free; the returned Future is the only way to cancel it.
     */
    public Future schedule(Runnable task, int delayTime) {
        return executor.schedule(task, delayTime, TimeUnit.MILLISECONDS);
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}

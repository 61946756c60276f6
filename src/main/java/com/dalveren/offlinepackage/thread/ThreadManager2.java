/*
 * Gives a single eagerly created shared instance that wraps each posted runnable in SafeRunnable
 * and hands it to one ScheduledExecutor, so all posted work shares one thread.
 */
package com.dalveren.offlinepackage.thread;

public class ThreadManager2 {

    public static ThreadManager2 instance = new ThreadManager2();

    public ScheduledExecutor scheduler = new ScheduledExecutor();

    public static ThreadManager2 getInstance() {
        return instance;
    }

    /**
     * The Future is discarded, so a delayed post cannot be cancelled, and a task that throws
     * leaves no trace.
     */
    public void postDelayed(Runnable runnable, int delayTime) {
        SafeRunnable safeRunnable = new SafeRunnable(runnable);
        scheduler.schedule(safeRunnable, delayTime);
    }

    public void post(Runnable runnable) {
        SafeRunnable safeRunnable = new SafeRunnable(runnable);
        scheduler.execute(safeRunnable);
    }
}

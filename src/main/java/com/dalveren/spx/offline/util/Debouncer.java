/*
 * Collapses bursts of calls into one: each postDebounced cancels the task still waiting and
 * schedules the new one on the main looper, so only the last task of a burst runs, delayMillis
 * after it was posted.
 */
package com.dalveren.spx.offline.util;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runs only the most recently posted task, after a delay, on the main thread.
 */
public class Debouncer {
    public final Handler handler;
    public long delayMillis;
    public Runnable pendingTask;

    public Debouncer(long delayMillis) {
        this.handler = new Handler(Looper.getMainLooper());
        this.delayMillis = delayMillis;
    }
    /**
     * With a 300 ms delay, calls at 0 ms and 100 ms leave only the second task, which runs on the
     * main thread at 400 ms.
     */
    public void postDebounced(Runnable task) {
        // When a loaded Robust patch handles this call, nothing is scheduled here.
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 10197, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }
        pendingTask = new Runnable() {
            @Override
            public void run() {
                task.run();
            }
        };
        handler.postDelayed(pendingTask, delayMillis);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
}

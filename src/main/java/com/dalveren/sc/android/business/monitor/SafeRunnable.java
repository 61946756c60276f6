/*
 * Wraps a task so that any Throwable it throws, errors included, goes to an exception handler
 * instead of escaping run. A null handler keeps the default, which logs the throwable as an
 * internal error. ConfigManager passes the config's handler once start has set one.
 */
package com.dalveren.sc.android.business.monitor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.android.business.monitor.util.Logger;

public class SafeRunnable implements Runnable {

    @NonNull
    public MonitorConfig.ExceptionHandler exceptionHandler = throwable -> {
        Logger.error("sca_monitor", "internal error.", throwable);
    };

    @NonNull
    public final Runnable task;

    public SafeRunnable(@Nullable MonitorConfig.ExceptionHandler exceptionHandler,
           @NonNull Runnable task) {
        if (exceptionHandler != null) {
            this.exceptionHandler = exceptionHandler;
        }
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable t) {
            exceptionHandler.onException(t);
        }
    }
}

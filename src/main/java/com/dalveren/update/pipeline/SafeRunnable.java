/*
 * Wraps a task so that any Throwable it throws goes to an exception handler instead of escaping
 * run. A null handler keeps the default, which logs under the update_sdk tag.
 */
package com.dalveren.update.pipeline;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.update.UpdateConfig;

public class SafeRunnable implements Runnable {
    public UpdateConfig.ExceptionHandler errorHandler = t -> Log.e("update_sdk", "internal error.", t);
    public final Runnable task;

    public SafeRunnable(@Nullable UpdateConfig.ExceptionHandler handler, @NonNull Runnable task) {
        if (handler != null) {
            errorHandler = handler;
        }
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable t) {
            errorHandler.onException(t);
        }
    }
}

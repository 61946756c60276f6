/*
 * Runs a task on the shared executor from MMSEnvironment and waits at most the given number of
 * milliseconds for its result, on a worker thread.
 */
package com.dalveren.sz.endpoint.endpointservice.utils;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.dalveren.sz.mmsendpointcommon.env.MMSEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TimedExecutor {
    @Nullable
    @WorkerThread
    public static <T> T runWithTimeout(Callable<T> callable, long timeoutMillis) {
        Future<T> future = MMSEnvironment.getCommonConfig().getExecutorService().submit(callable);
        try {
            // A timeout, an interruption or an exception from the task all lead to cancel(true)
            // and a null return, so null is ambiguous with a task that itself returns null.
            return future.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (Throwable ignored) {
            future.cancel(true);
            return null;
        }
    }
}

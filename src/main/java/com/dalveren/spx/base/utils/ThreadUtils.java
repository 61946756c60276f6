/*
 * Routes runnables either to the RxJava IO scheduler or to the main thread. A runnable runs inline
 * when the caller is already on the target thread and asked for no delay. The zero-delay methods
 * delegate to the delayed ones, and a null runnable is ignored.
 */
package com.dalveren.spx.base.utils;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class ThreadUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created when the class loads and bound to the main looper, so any thread can post to it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runInBackground(Runnable runnable) {
        if (!PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 14181, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            runInBackgroundDelayed(runnable, 0);
        }
    }

    // Runs inline when already off the main thread and no delay is requested, otherwise on the IO scheduler.
    public static void runInBackgroundDelayed(Runnable runnable, long delayMillis) {
        if (!PatchProxy.proxy(new Object[]{runnable, new Long(delayMillis)}, null, changeQuickRedirect, true, 14180, new Class[]{Runnable.class, Long.TYPE}, Void.TYPE).isSupported && runnable != null) {
            // For example, runInBackground from a worker thread runs the task synchronously before
            // returning. The same call from the main thread schedules it on Schedulers.io().
            if (CommonUtils.isMainThread() || delayMillis > 0) {
                Schedulers.io().scheduleDirect(runnable, delayMillis, TimeUnit.MILLISECONDS);
            } else {
                runnable.run();
            }
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        if (!PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 14179, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            runOnMainThreadDelayed(runnable, 0);
        }
    }

    // Runs inline when already on the main thread and no delay is requested, otherwise posts to the main handler.
    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        if (!PatchProxy.proxy(new Object[]{runnable, new Long(delayMillis)}, null, changeQuickRedirect, true, 14178, new Class[]{Runnable.class, Long.TYPE}, Void.TYPE).isSupported && runnable != null) {
            // With zero delay on the main thread, the task finishes before this call returns. From
            // any other thread it is only queued.
            if (!CommonUtils.isMainThread() || delayMillis > 0) {
                mainHandler.postDelayed(runnable, delayMillis);
            } else {
                runnable.run();
            }
        }
    }
}

/*
 * Handles uncaught exceptions in the main process, choosing what to do from the Java crash config
 * in ConfigManager. An exception that the config marks catchable, thrown on a thread with no
 * Looper, is only logged and the process survives. An exception marked ignorable is recorded to
 * Crashlytics as a non-fatal and the process is then killed. Everything else is passed to the
 * handler that was wrapped at construction.
 */
package com.dalveren.spx.base.common;

import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.JavaCrashHandleConfigInfo;
import com.dalveren.spx.base.firebase.FirebaseCrashUtils;
import com.dalveren.spx.base.manager.ConfigManager;

public class MainProcessExceptionHandler implements Thread.UncaughtExceptionHandler {

    public final Thread.UncaughtExceptionHandler delegateHandler;

    public MainProcessExceptionHandler(Thread.UncaughtExceptionHandler delegateHandler) {
        this.delegateHandler = delegateHandler;
    }

    //当且仅当是后台子线程时返回true
    public static boolean isBackgroundThread(@NonNull Thread thread) {
        // Looper.myLooper() reads the current thread's looper. Inside uncaughtException this is
        // the crashing thread itself, because Java runs the handler on the thread that threw.
        return !(Looper.getMainLooper().getThread() == thread || Looper.myLooper() != null);
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable ex) {
        String errMsg = "Main process uncaughtException on thread " + thread.getName();
        Logger2.warn("CustomExceptionHandler", errMsg, ex);
        JavaCrashHandleConfigInfo config = ConfigManager.getInstance().getJavaCrashHandleConfig();
        if (isBackgroundThread(thread) && config.isCatchableException(ex)) {
            Logger2.info("CustomExceptionHandler", "Just catch this exception...");
        } else if (config.isIgnoreException(ex)) {
            FirebaseCrashUtils.INSTANCE.addCustomKeys();
            FirebaseCrashlytics.getInstance().recordException(new Throwable(errMsg, ex));
            // The pause gives the Crashlytics recording time to finish before the process is
            // killed.
            SystemClock.sleep(1500L);
            Logger2.error("CustomExceptionHandler", "Exit main process...");
            Process.killProcess(Process.myPid());
            System.exit(0);
        } else {
            // If there is no previous handler, the exception is not handled any further.
            if (delegateHandler != null) {
                delegateHandler.uncaughtException(thread, ex);
            }
        }
    }
}

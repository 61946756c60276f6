/*
 * Handles uncaught exceptions in processes other than the main one. Every exception is recorded to
 * Crashlytics with the process and thread name, and after a one-second pause the process is
 * killed, without delegating to any other handler.
 */
package com.dalveren.spx.base.common;

import android.os.Process;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.common.base.utils.ProcessUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.firebase.FirebaseCrashUtils;

public class SubProcessExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable ex) {
        // The custom keys are set before recordException so that they go with this report.
        FirebaseCrashUtils.INSTANCE.addCustomKeys();
        String processName = ProcessUtils.INSTANCE.getCurrentProcessName(AppContextHolder.getContext());
        String errMsg = "SubProcess " + processName + " uncaughtException on thread " + thread.getName();
        Logger2.errorWithCause("SubProcessExceptionHandler", errMsg, ex);
        FirebaseCrashlytics.getInstance().recordException(new Throwable(errMsg, ex));
        // This pause is shorter than the main process's 1500 ms, but it also lets the record
        // finish before the kill.
        SystemClock.sleep(1000L);
        Logger2.error("SubProcessExceptionHandler", "Exit SubProcess "+processName+"...");
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}

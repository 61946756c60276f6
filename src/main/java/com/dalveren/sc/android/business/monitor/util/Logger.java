package com.dalveren.sc.android.business.monitor.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.android.business.monitor.MonitorConfig;

/**
 * The monitor's log. debug, info and warn print only while enabled; notice always prints; error
 * always prints and goes to the configured error handler.
 */
public final class Logger {
    private static volatile boolean enabled = true;
    @Nullable
    private static volatile MonitorConfig.ErrorHandler errorHandler;

    private Logger() {
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void setErrorHandler(@Nullable MonitorConfig.ErrorHandler handler) {
        errorHandler = handler;
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }

    public static void notice(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(@NonNull String tag, @NonNull String msg) {
        error(tag, msg, null);
    }

    public static void error(@NonNull String tag, @NonNull String msg, @Nullable Throwable t) {
        Log.e(tag, msg, t);
        MonitorConfig.ErrorHandler handler = errorHandler;
        if (handler != null) {
            handler.report(tag, msg, t);
        }
    }
}

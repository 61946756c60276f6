package com.dalveren.sca.tsp.utils;

import android.util.Log;

import com.dalveren.sca.tsp.LogListener;

/**
 * Log output of the translation library: lines go to the host's LogListener when one is set, and
 * to logcat in debug mode.
 */
public final class Logger2 {

    private static final String TAG = "DynamicTranslation";

    private static volatile boolean debug = false;
    private static volatile LogListener logListener;

    private Logger2() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    public static void debug(String message) {
        log("debug", message, null);
        if (debug) {
            Log.d(TAG, message);
        }
    }

    public static void info(String message) {
        log("info", message, null);
        if (debug) {
            Log.i(TAG, message);
        }
    }

    public static void warn(String message) {
        log("warn", message, null);
        if (debug) {
            Log.w(TAG, message);
        }
    }

    public static void error(String message) {
        log("error", message, null);
        if (debug) {
            Log.e(TAG, message);
        }
    }

    public static void exception(String message, Throwable throwable) {
        log("exception", message, throwable);
        if (debug) {
            Log.e(TAG, message, throwable);
        }
    }

    private static void log(String type, String message, Throwable throwable) {
        LogListener listener = logListener;
        if (listener != null) {
            listener.log(type, String.valueOf(message), throwable);
        }
    }
}

package com.dalveren.shopeetracker.utils;

import android.util.Log;

/**
 * Log output of the tracker, under one tag unless a tag is given.
 */
public final class Logger {

    private static final String TAG = "EventTracker";

    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(Throwable throwable) {
        Log.d(TAG, String.valueOf(throwable), throwable);
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}

package com.dalveren.sz.log;

import android.util.Log;

/**
 * Logging for the logger's own set-up, before SZLogger has a logger: straight to logcat.
 */
public final class LogExt {

    private LogExt() {
    }

    public static void logFormat(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}

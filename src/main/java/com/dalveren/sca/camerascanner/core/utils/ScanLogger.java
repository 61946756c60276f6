package com.dalveren.sca.camerascanner.core.utils;

import android.util.Log;

/**
 * Log output of the camera scanner.
 */
public final class ScanLogger {

    private ScanLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}

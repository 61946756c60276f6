/*
 * Gates Android debug logs and stack-trace printing behind one static flag, which starts false, so
 * nothing is emitted until a caller sets it.
 */
package com.dalveren.sc.tracker.utils;

import android.util.Log;

public final class DebugLog {
    public static boolean enabled = false;

    public static final String TAG = "d";

    public static void debug(String msg) {
        // Prefixing an empty string lets a null message log as the text null.
        if (enabled)
            Log.d(TAG, "" + msg);
    }

    public static void debugWithTag(String tag, String msg) {
        if (enabled)
            Log.d(tag, "" + msg);
    }

    public static void logException(Throwable throwable) {
        if (enabled)
            throwable.printStackTrace();
    }
}

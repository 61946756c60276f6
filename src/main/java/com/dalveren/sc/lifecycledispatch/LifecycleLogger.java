/*
 * Writes error-level log entries only while enabled is true, which it is not by default; a null or
 * empty path falls back to TAG, and the method argument is the logged message.
 */
package com.dalveren.sc.lifecycledispatch;

import android.text.TextUtils;
import android.util.Log;

public class LifecycleLogger {

    public static final String TAG = "c";
    public static boolean enabled = false;

    public static void logError(String msg, Throwable e) {
        log(null, e, msg);
    }

    public static void log(String path, Throwable throwable, String method) {
        if (!enabled) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            path = TAG;
        }
        if (throwable == null) {
            Log.e(path, method);
        } else {
            Log.e(path, method, throwable);
        }
    }
}

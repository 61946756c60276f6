/*
 * Wraps android.util.Log behind one global switch. Each debug, info, warn and error call goes
 * through a print method that drops the message while logging is off. That method falls back to
 * the tag "NetDiagnosis" when no tag is given, and passes a throwable only when one is present.
 */
package com.dalveren.sc.netdiagnosis.core.util;

import android.text.TextUtils;
import android.util.Log;

public class Logger2 {
    private static final String TAG = "NetDiagnosis";
    /**
     * Starts false, so nothing is logged until setEnabled(true), or a direct write to this public
     * field, turns it on.
     */
    public static boolean enabled;
    
    public static boolean isEnabled() {
        return enabled;
    }
    
    public static void setEnabled(boolean enabled) {
        Logger2.enabled = enabled;
    }
    
    public static void debug(String msg) {
        // Passes a null tag and a null throwable, so the message is logged under the default tag
        // without a stack trace.
        printDebug(null, null, msg);
    }
    
    public static void debugWithTag(String tag, String msg) {
        printDebug(tag, null, msg);
    }
    
    public static void printDebug(String tag, Throwable throwable, String msg) {
        if (!enabled) {
            return;
        }
        // TextUtils.isEmpty treats both null and "" as missing, so either one gets the default
        // tag.
        if (TextUtils.isEmpty(tag)) {
            tag = TAG;
        }
        if (throwable == null) {
            Log.d(tag, msg);
        } else {
            Log.d(tag, msg, throwable);
        }
    }
    
    public static void error(String msg) {
        printError(null, null, msg);
    }
    
    public static void printError(String tag, Throwable throwable, String msg) {
        if (!enabled) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            tag = TAG;
        }
        if (throwable == null) {
            Log.e(tag, msg);
        } else {
            Log.e(tag, msg, throwable);
        }
    }
    
    public static void info(String msg) {
        printInfo(null, null, msg);
    }
    
    public static void printInfo(String tag, Throwable throwable, String msg) {
        if (!enabled) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            tag = TAG;
        }
        if (throwable == null) {
            Log.i(tag, msg);
        } else {
            Log.i(tag, msg, throwable);
        }
    }
    
    public static void warn(String msg) {
        printWarn(null, null, msg);
    }
    
    public static void printWarn(String tag, Throwable throwable, String msg) {
        if (!enabled) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            tag = TAG;
        }
        if (throwable == null) {
            Log.w(tag, msg);
        } else {
            Log.w(tag, msg, throwable);
        }
    }
}

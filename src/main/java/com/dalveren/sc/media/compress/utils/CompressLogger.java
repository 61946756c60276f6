/*
 * Thin wrappers that forward debug and error messages to android.util.Log under the given tag.
 */
package com.dalveren.sc.media.compress.utils;

import android.util.Log;

public final class CompressLogger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

}

/*
 * Sends each update log line through one replaceable static callback, tagged update_sdk by info
 * and error.
 */
package com.dalveren.update.utils;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.update.UpdateConfig;

public class UpdateLog {

    private static final String TAG = "update_sdk";
    /**
     * Defaults to Log.i, so error output also appears at info level unless setPrinter installs
     * another callback. The field is shared across the whole process.
     */
    public static UpdateConfig.LogCallback printer = Log::i;

    public static void info(String message) {
        log(TAG, message, null);
    }

    public static void log(@NonNull String tag, @NonNull String msg, @Nullable Throwable tr) {
        printer.log(tag, msg, tr);
    }

    public static void error(String msg, @NonNull Throwable error) {
        log(TAG, msg, error);
    }

    public static void setPrinter(@NonNull UpdateConfig.LogCallback printer) {
        UpdateLog.printer = printer;
    }
}

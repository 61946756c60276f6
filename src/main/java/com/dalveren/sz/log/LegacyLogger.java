/*
 * Deprecated static facade that forwards to SZLogger. Note that logFormat goes to SZLogger's
 * error-level method.
 */
package com.dalveren.sz.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Deprecated
public class LegacyLogger {
    public static void log(@Nullable Object info) {
        SZLogger.logObject(info);
    }

    public static void logFormat(@NonNull String format, @Nullable Object... args) {
        SZLogger.logError(format, args);
    }
}

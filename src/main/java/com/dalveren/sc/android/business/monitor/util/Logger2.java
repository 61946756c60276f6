package com.dalveren.sc.android.business.monitor.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The same log as {@link Logger}, under the names the repository and sender use.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Logger.warn(tag, msg);
    }

    public static void error(@NonNull String tag, @NonNull String msg) {
        Logger.error(tag, msg);
    }

    public static void error(@NonNull String tag, @NonNull String msg, @Nullable Throwable t) {
        Logger.error(tag, msg, t);
    }

    public static void errorWithThrowable(@NonNull String tag, @NonNull String msg, @Nullable Throwable t) {
        Logger.error(tag, msg, t);
    }
}

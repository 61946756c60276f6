package com.dalveren.sc.common.base.utils;

import com.dalveren.sc.logger.api.Logger2;

/**
 * One-argument logging through {@link Logger2}.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String msg) {
        Logger2.info(msg);
    }

    public static void logError(String msg, Throwable throwable) {
        Logger2.error(msg, throwable);
    }

    public static void logError(String msg) {
        Logger2.error(msg);
    }
}

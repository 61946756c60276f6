package com.dalveren.sc.common.base.utils;

import com.dalveren.sc.logger.api.Logger2;

/**
 * Tagged logging through {@link Logger2}.
 */
public final class SCBaseLog {
    private SCBaseLog() {
    }

    public static void debug(String tag, String msg) {
        Logger2.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        Logger2.info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Logger2.warn(tag, msg);
    }

    public static void error(String msg, Throwable throwable) {
        Logger2.error(msg, throwable);
    }

    public static void error(String tag, String msg) {
        Logger2.error(tag, msg);
    }
}

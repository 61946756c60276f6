package com.dalveren.sc.logger.api;

/**
 * Tagged log calls, handed on to {@link Logger}.
 */
public final class LoggerHelper {

    private LoggerHelper() {
    }

    public static void logInfo(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        Logger.warn(tag, msg);
    }

    public static void logWarnWithThrowable(String tag, String msg, Throwable throwable) {
        Logger.warn(tag, msg, throwable);
    }
}

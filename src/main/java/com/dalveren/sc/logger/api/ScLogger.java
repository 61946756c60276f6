package com.dalveren.sc.logger.api;

/**
 * Another name of {@link Logger}, same output.
 */
public final class ScLogger {
    private ScLogger() {
    }

    public static void info(String subTag, String msg) {
        Logger.info(subTag, msg);
    }

    public static void warn(String msg) {
        Logger.warn(msg);
    }
}

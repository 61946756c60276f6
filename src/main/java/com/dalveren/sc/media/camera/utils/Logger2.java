package com.dalveren.sc.media.camera.utils;

/**
 * The camera's log calls, handed on to the app's logger.
 */
public final class Logger2 {

    public static void debug(String tag, String msg) {
        com.dalveren.sc.logger.api.Logger2.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        com.dalveren.sc.logger.api.Logger2.info(tag, msg);
    }

    public static void log(String tag, String msg) {
        com.dalveren.sc.logger.api.Logger2.info(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable throwable) {
        com.dalveren.sc.logger.api.Logger2.warn(tag, msg, throwable);
    }

    public static void error(String tag, String msg) {
        com.dalveren.sc.logger.api.Logger2.error(tag, msg);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable throwable) {
        com.dalveren.sc.logger.api.Logger2.error(tag, msg, throwable);
    }
}

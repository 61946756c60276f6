package com.dalveren.sc.logger.api;

import android.util.Log;

/**
 * Short static forms over {@link Logger2}: same tag, printer and levels.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String subTag, String msg) {
        Logger2.log(Log.INFO, subTag, msg, null);
    }

    public static void info(String msg) {
        Logger2.log(Log.INFO, null, msg, null);
    }

    public static void info(String subTag, String msg) {
        Logger2.log(Log.INFO, subTag, msg, null);
    }

    public static void info(String subTag, String msg, Throwable throwable) {
        Logger2.log(Log.INFO, subTag, msg, throwable);
    }

    public static void i(String subTag, String msg) {
        info(subTag, msg);
    }

    public static void debug(String msg) {
        Logger2.log(Log.DEBUG, null, msg, null);
    }

    public static void debug(String subTag, String msg) {
        Logger2.log(Log.DEBUG, subTag, msg, null);
    }

    public static void warn(String msg) {
        Logger2.log(Log.WARN, null, msg, null);
    }

    public static void warn(String subTag, String msg) {
        Logger2.log(Log.WARN, subTag, msg, null);
    }

    public static void warn(String subTag, String msg, Throwable throwable) {
        Logger2.log(Log.WARN, subTag, msg, throwable);
    }

    public static void w(String subTag, String msg) {
        warn(subTag, msg);
    }

    public static void error(String msg) {
        Logger2.log(Log.ERROR, null, msg, null);
    }

    public static void error(String subTag, String msg) {
        Logger2.log(Log.ERROR, subTag, msg, null);
    }

    public static void error(String subTag, String msg, Throwable throwable) {
        Logger2.log(Log.ERROR, subTag, msg, throwable);
    }

    public static void e(String subTag, String msg) {
        error(subTag, msg);
    }

    public static void e(String subTag, String msg, Throwable throwable) {
        error(subTag, msg, throwable);
    }
}

/*
 * Static logging entry points for the IPC code: debug and warn forward to print, and info and
 * error forward to log, passing null for the tag or throwable they lack.
 */
package com.dalveren.sc.lightlyipc_api.util;

/**
 * Logging hooks; the default implementations do nothing.
 */
public class IpcLog {

    public static void debug(String text) {
        IpcLog.print(null, null, text);
    }

    public static void info(String tag, String text) {
        IpcLog.log(tag, null, text);
    }

    public static void warn(String tag, String text) {
        IpcLog.print(tag, null, text);
    }

    public static void error(String text, Throwable throwable) {
        IpcLog.log(null, throwable, text);
    }

    public static void print(String tag, Throwable throwable, String text) {
    }

    public static void log(String tag, Throwable throwable, String text) {
    }
}

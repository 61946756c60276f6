/*
 * Static logging helpers, each forwarding its arguments unchanged to the Logger2 method of the
 * same level, with no formatting or filtering of its own. The level is fixed by the method name,
 * and several aliases map onto an existing level rather than adding new behaviour.
 */
package com.dalveren.sc.common.base.utils;

import com.dalveren.sc.logger.api.Logger2;

/**
 * Every method here is a one-line pass-through, so calling Logger2 directly gives the same output.
 */
@Deprecated
public class LegacyLogUtils {

    public static void logDebug(String msg) {
      Logger2.debug(msg);
    }

    public static void logDebug(String tag, String msg) {
      Logger2.debug(tag, msg);
    }

    public static void logError(String msg) {
      Logger2.error(msg);
    }

    public static void logError(String tag, String msg) {
      Logger2.error(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable tr) {
      Logger2.error(tag, msg, tr);
    }

    public static void logError(String tag, Throwable tr) {
      Logger2.error(tag, tr);
    }

    public static void logInfo(String msg) {
      Logger2.info(msg);
    }

    public static void logInfo(String tag, String msg) {
      Logger2.info(tag, msg);
    }

    /**
     * Unlike the error and warn overloads, the info overload that takes a throwable has no tag.
     */
    public static void logInfo(String msg, Throwable tr) {
      Logger2.info(msg, tr);
    }

    public static void logVerbose(String msg) {
      Logger2.verbose(msg);
    }

    public static void logVerbose(String tag, String msg) {
      Logger2.verbose(tag, msg);
    }

    public static void logWarn(String msg) {
      Logger2.warn(msg);
    }

    public static void logWarn(String tag, String msg) {
      Logger2.warn(tag, msg);
    }

    public static void logWarn(String tag, String msg, Throwable tr) {
      Logger2.warn(tag, msg, tr);
    }

    public static void logWarn(String tag, Throwable tr) {
      Logger2.warn(tag, tr);
    }

    /** Info level, untagged. */
    public static void log(String msg) {
      Logger2.info(msg);
    }

    /** Info level, tagged. */
    public static void logWithTag(String tag, String msg) {
      Logger2.info(tag, msg);
    }

    /**
     * Same result as logWarn(tag, msg).
     */
    public static void logWarnWithTag(String tag, String msg) {
      Logger2.warn(tag, msg);
    }

    /** Something that must not happen: error level. */
    public static void logFatal(String msg) {
      Logger2.error(msg);
    }

    /**
     * Same result as logError(tag, msg).
     */
    public static void logFatal(String tag, String msg) {
      Logger2.error(tag, msg);
    }

    /**
     * Same result as logWithTag and logInfo(tag, msg), all at info level.
     */
    public static void log(String tag, String msg) {
      Logger2.info(tag, msg);
    }
}

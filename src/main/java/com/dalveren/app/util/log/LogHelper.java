/*
 * Static facade that passes each tag and message unchanged to the Logger2 method of the same
 * level: verbose, debug, info, warn or error.
 */
package com.dalveren.app.util.log;

import com.dalveren.sc.logger.api.Logger2;

public class LogHelper {

    public static void logVerbose(String tag, String message) {
        Logger2.verbose(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Logger2.debug(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Logger2.info(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Logger2.warn(tag, message);
    }

    public static void logError(String tag, String message) {
        Logger2.error(tag, message);
    }

    /**
     * This is the only method here that forwards a throwable, using Logger2's three-argument error
     * overload.
     */
    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        Logger2.error(tag, message, throwable);
    }
}

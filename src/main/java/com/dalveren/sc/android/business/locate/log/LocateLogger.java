/*
 * Routes this module's log messages to Logger2 under the fixed tag "location-sdk", so they share
 * one filterable tag.
 */
package com.dalveren.sc.android.business.locate.log;

import com.dalveren.sc.logger.api.Logger2;

public class LocateLogger {
    private static final String LOGGER_TAG = "location-sdk";

    public static void logInfo(String msg) {
        Logger2.debug(LOGGER_TAG, msg);
    }

    public static void logDebug(String msg) {
        Logger2.info(LOGGER_TAG, msg);
    }

    public static void logError(String msg, Throwable t) {
        Logger2.error(LOGGER_TAG, msg, t);
    }
}

/*
 * Forwards module log lines to the logger callback in MMSEnvironment's common config, prefixing
 * each tag with a fixed marker and passing the level as a string; every level goes through the
 * callback's logDebug method.
 */
package com.dalveren.sz.mmsendpointcommon.util;

import androidx.annotation.NonNull;

import com.dalveren.sz.mmsendpointcommon.env.MMSEnvironment;

/**
 * MM Endpoint 模块内部日志工具类
 * 通过 MMSEnvironment 提供的 logger 输出日志
 */
public class MMSEndpointLog {

    private static final String PREFIX = "|MMSEndpoint_log|";

    /**
     * Read only by logEndpointError, which returns without logging when it is false; the other
     * methods log regardless.
     */
    public static volatile boolean enabled = true;

    public static void logDebug(String tag, @NonNull String message) {
        MMSEnvironment.getCommonConfig().getCallback().logDebug(PREFIX + tag, "DEBUG", message);
    }

    public static void logInfo(String tag, @NonNull String message) {
        MMSEnvironment.getCommonConfig().getCallback().logDebug(PREFIX + tag, "INFO", message);
    }

    public static void logError(String tag, @NonNull String message) {
        MMSEnvironment.getCommonConfig().getCallback().logDebug(PREFIX + tag, "ERROR", message);
    }

    /**
     * Only the message reaches the callback, under the fixed EndpointError tag; the throwable is
     * not passed on.
     */
    public static void logEndpointError(Throwable t, @NonNull String message) {
        if (!enabled) {
            return;
        }
        MMSEnvironment.getCommonConfig().getCallback().logDebug(PREFIX + "EndpointError", "ERROR", message);
    }

    public static void logDebugWithTag(String tag, @NonNull String message) {
        MMSEnvironment.getCommonConfig().getCallback().logDebug(PREFIX + tag, "DEBUG", message);
    }
}

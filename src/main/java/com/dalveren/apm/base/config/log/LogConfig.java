/*
 * Process-wide log settings held in static fields and reached through the shared instance. Because
 * the fields are static, every LogConfig object reads and writes the same path and array. The path
 * starts as an empty string and the array with zero items, never null.
 */
package com.dalveren.apm.base.config.log;

import com.dalveren.apm.base.api.logger.LogConfigItem;

public final class LogConfig {

    public static final LogConfig instance = new LogConfig();

    public static String path = "";
    public static LogConfigItem[] logs = new LogConfigItem[0];

    public final void setPath(String newPath) {
        path = newPath;
    }

    public final void setLogs(LogConfigItem[] data) {
        logs = data;
    }

    public final String getPath() {
        return path;
    }

    public final LogConfigItem[] getLogs() {
        return logs;
    }

    public final void setDebug(boolean debug) {
    }

    public final void logMessage(String message) {
    }
}

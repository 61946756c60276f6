package com.dalveren.sc.common.base.utils;

import com.dalveren.sc.logger.api.Logger2;

public final class LogCat {
    private LogCat() {
    }

    /** An error that should never happen. */
    public static void logFatal(String msg) {
        Logger2.error("FATAL", msg);
    }
}

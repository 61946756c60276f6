package com.dalveren.sc.android.business.monitor.util;

import java.util.UUID;

public final class IdUtil {
    private IdUtil() {
    }

    /** A random id of 32 hex characters. */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

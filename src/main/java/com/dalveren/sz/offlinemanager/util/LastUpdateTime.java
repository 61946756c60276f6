/*
 * Keeps one process-wide timestamp in epoch milliseconds, zero until updateLastTime first runs.
 */
package com.dalveren.sz.offlinemanager.util;

public class LastUpdateTime {
    public static long lastTime = 0L;

    public static long getLastTime() {
        return lastTime;
    }

    public static void updateLastTime() {
        lastTime = System.currentTimeMillis();
    }
}

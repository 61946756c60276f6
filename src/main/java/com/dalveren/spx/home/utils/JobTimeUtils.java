package com.dalveren.spx.home.utils;

/** Whether a freelancer job is under way: now (milliseconds) lies within its start and end, both included. */
public final class JobTimeUtils {

    private JobTimeUtils() {
    }

    public static boolean isInProgress(long startMillis, long endMillis) {
        long now = System.currentTimeMillis();
        return now >= startMillis && now <= endMillis;
    }
}

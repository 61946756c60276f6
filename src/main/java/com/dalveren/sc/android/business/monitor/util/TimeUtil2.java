package com.dalveren.sc.android.business.monitor.util;

import android.os.SystemClock;

/**
 * Clocks of the monitor: wall time for what is stored or sent, elapsed time for intervals.
 */
public final class TimeUtil2 {
    private TimeUtil2() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Monotonic milliseconds, for comparing report times. */
    public static long now() {
        return SystemClock.elapsedRealtime();
    }

    public static long getCreateTime() {
        return System.currentTimeMillis();
    }

    public static long getStartTime() {
        return System.currentTimeMillis();
    }
}

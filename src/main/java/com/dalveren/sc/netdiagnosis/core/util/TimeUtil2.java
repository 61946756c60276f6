package com.dalveren.sc.netdiagnosis.core.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

/**
 * 跟时间有关的工具接口
 *
 */
public final class TimeUtil2 {
    
    /**
     * One nanosecond expressed in milliseconds, 1e-6.
     */
    public static final double NANOS_TO_MILLIS =
        1d / Math.pow(10, 6);
    
    /**
     * Truncates toward zero: 2,500,000 ns gives 2 ms. Above Integer.MAX_VALUE ms, about 24.8 days,
     * the cast clamps to that maximum.
     */
    public static int getElapsedMillis(long startNanos) {
        return (int) ((TimeUtil2.getElapsedRealtimeNanos() - startNanos) * NANOS_TO_MILLIS);
    }
    
    /**
     * Gets a monotonic timer value.
     *
     * @return Returns the system's elapsed time.
     */
    // getElapsedRealtimeNanos requires API level 17
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static long getElapsedRealtimeNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }
}

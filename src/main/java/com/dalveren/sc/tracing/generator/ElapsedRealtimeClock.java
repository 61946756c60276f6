/*
 * Supplies TimeSource readings from SystemClock.elapsedRealtime, in milliseconds since boot
 * including deep sleep.
 */
package com.dalveren.sc.tracing.generator;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements TimeSource {

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}

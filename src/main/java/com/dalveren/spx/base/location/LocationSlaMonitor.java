/*
 * Times how long a locate takes, from markStart to reportElapsed using elapsedRealtime, and
 * reports the result as a custom SLA event on a fixed path with the caller's code.
 */
package com.dalveren.spx.base.location;

import android.os.SystemClock;

import com.dalveren.app.util.log.LogHelper;
import com.dalveren.spx.base.common.sla.SlaReporter;

public final class LocationSlaMonitor {

    public static final LocationSlaMonitor instance = new LocationSlaMonitor();

    /**
     * Static, so overlapping measurements overwrite each other's start time.
     */
    public static volatile long startElapsedMillis;

    public final synchronized void markStart() {
        startElapsedMillis = SystemClock.elapsedRealtime();
    }

    public final synchronized void reportElapsed(int code) {
        // If markStart was never called, the start is 0, so the duration is the time since boot.
        long duration = SystemClock.elapsedRealtime() - startElapsedMillis;
        reportSla(code, duration);
    }

    public final void reportSla(int code, long duration) {
        LogHelper.logVerbose("LocationSLAMonitor", "report SLA event: /custom/api/driver/locate, " + code + ", " + duration);
        // The HTTP code is always 200; the caller's code goes in the slot after the duration.
        SlaReporter.reportCustomSlaEvent("/custom/api/driver/locate", 200, duration, code, null);
    }
}

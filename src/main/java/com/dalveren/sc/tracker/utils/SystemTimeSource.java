/*
 * Supplies the device wall-clock time in epoch milliseconds as a TimeSource.
 */
package com.dalveren.sc.tracker.utils;

public class SystemTimeSource implements TimeSource {

    @Override
    public long currentTime() {
        return System.currentTimeMillis();
    }
}

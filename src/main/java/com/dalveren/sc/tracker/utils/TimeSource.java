/*
 * Abstracts the clock so callers read the current time through a replaceable source.
 */
package com.dalveren.sc.tracker.utils;

public interface TimeSource {
    long currentTime();
}

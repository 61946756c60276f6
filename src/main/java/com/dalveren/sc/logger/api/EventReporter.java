/*
 * Receives events passed on by Logger2.reportEvent once installed with setReporter.
 */
package com.dalveren.sc.logger.api;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * used to report events
 */
public interface EventReporter {

    void report(@NonNull String eventName, String eventKey, @IntRange(from = 1) int sample, @IntRange(from = 1) int score,
            long timeCost, boolean isSuccessful);
}

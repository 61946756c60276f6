/*
 * Builds a new BITrackerImpl on every invoke call, typed as BITracker.
 */
package com.dalveren.tob.acc.tracking.utils

import com.dalveren.tob.acc.tracking.BITracker
import com.dalveren.tob.acc.tracking.BITrackerImpl

object BITrackerFactory {
    fun invoke(): BITracker {
        return BITrackerImpl()
    }
}

package com.dalveren.tob.acc.tracking

import com.dalveren.shopeetracker.bimodel.TrackingEvent
import com.dalveren.shopeetracker.model.UserActionV2

/**
 * Implementation of [BITracker] that forwards tracking events to [UserActionV2].
 */
class BITrackerImpl() : BITracker {
    /**
     * Stateless: both overloads forward straight to UserActionV2.create, so instances are
     * interchangeable.
     */
    override fun trackBIEvent(data: String) {
        UserActionV2.create(data)
    }

    override fun trackBIEvent(trackingEvent: TrackingEvent) {
        UserActionV2.create(trackingEvent)
    }
}

package com.dalveren.tob.acc.tracking

import com.dalveren.shopeetracker.bimodel.TrackingEvent

/**
 * Seam over the tracking library so callers can depend on an interface rather than UserActionV2.
 */
interface BITracker {
    /**
     * Tracks a BI event with a raw string payload.
     *
     * @param data The raw string data for the event.
     */
    fun trackBIEvent(data: String)

    /**
     * Tracks a BI event using a [TrackingEvent] object.
     *
     * @param trackingEvent The tracking event object.
     */
    fun trackBIEvent(trackingEvent: TrackingEvent)
}

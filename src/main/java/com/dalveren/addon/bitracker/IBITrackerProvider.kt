package com.dalveren.addon.bitracker

import com.google.gson.JsonObject
import com.dalveren.addon.bitracker.proto.PerformanceTrackingResult
import com.dalveren.addon.bitracker.proto.TrackPerformanceEventRequest

/**
 * Receives BI events from both bridges. trackUserActionV2 gets each action as JSON text, and
 * trackPerformanceEvent must return a result that the caller maps to a response.
 */
interface IBITrackerProvider {
    /**
     * Track auto pv
     *
     * @param payload json payload
     */
    fun trackAutoPv(payload: JsonObject)

    /**
     * Track user action v2
     *
     * @param data data json payload
     */
    fun trackUserActionV2(data: String)

    /**
     * Track performance event
     *
     * @param request tracking request
     * @return tracking result
     */
    fun trackPerformanceEvent(request: TrackPerformanceEventRequest): PerformanceTrackingResult
}

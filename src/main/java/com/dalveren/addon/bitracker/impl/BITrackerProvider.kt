/*
 * Implements the provider calls behind the bridge modules, routing page views, user actions and
 * performance events to their trackers. One enable flag, fixed at construction, gates all three;
 * when it is false each call does nothing, and performance events still report Success so callers
 * see no failure.
 */
package com.dalveren.addon.bitracker.impl

import com.google.gson.JsonObject
import com.dalveren.addon.bitracker.IBITrackerProvider
import com.dalveren.addon.bitracker.proto.PerformanceTrackingResult
import com.dalveren.addon.bitracker.proto.TrackPerformanceEventRequest
import com.dalveren.addon.common.GsonUtil
import com.dalveren.autotracker.PushEntityDefaults
import com.dalveren.shopeetracker.model.UserActionV2

internal class BITrackerProvider(
    private val isBITrackingEnabled: Boolean = true,
    private val getTrackingAppPerfSampleRate: () -> Int = { 20 }
) : IBITrackerProvider {
    override fun trackAutoPv(payload: JsonObject) {
        if (isBITrackingEnabled) {
            PushEntityDefaults.trackPageView(GsonUtil.GSON.toJson(payload))
        }
    }

    override fun trackPerformanceEvent(request: TrackPerformanceEventRequest): PerformanceTrackingResult {
        if (!isBITrackingEnabled) {
            return PerformanceTrackingResult.Success
        }
        // The request's sampleRate takes priority; the supplier is called only when that is null,
        // and it is called again on each such call, so it can return a changing value.
        val sampleRate = request.sampleRate?.toInt() ?: getTrackingAppPerfSampleRate()
        return PerformanceTracker.trackPerformanceEvent(
            AppPerfMonData(
                request.subtype,
                request.payload
            ),
            sampleRate
        )
    }

    override fun trackUserActionV2(data: String) {
        if (isBITrackingEnabled) {
            UserActionV2.create(data).log()
        }
    }
}

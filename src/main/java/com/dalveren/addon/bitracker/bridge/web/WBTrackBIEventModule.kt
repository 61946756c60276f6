/*
 * Receives a batch of BI events from a web page as one JSON array string, splits it into elements
 * and forwards each element, re-serialized to a JSON string, to the provider as a user action.
 */
package com.dalveren.addon.bitracker.bridge.web

import android.content.Context
import com.google.gson.JsonArray
import com.dalveren.addon.bitracker.IBITrackerProvider
import com.dalveren.addon.bitracker.proto.TrackBIEventRequest
import com.dalveren.addon.common.GsonUtil
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class WBTrackBIEventModule(
    context: Context,
    private val provider: IBITrackerProvider
) : WebBridgeModule<TrackBIEventRequest, Void>(
    context,
    TrackBIEventRequest::class.java,
    Void::class.java
) {
    override fun getModuleName(): String {
        return "trackBIEvent"
    }

    override fun onBridgeCalled(request: TrackBIEventRequest?) {
        // Any exception, from parsing or from the provider, ends the loop; elements forwarded
        // before it stay tracked, and no response is sent in any case.
        try {
            request?.events?.let { eventsJson ->
                val events = GsonUtil.GSON.fromJson(eventsJson, JsonArray::class.java)
                events?.forEach { element ->
                    GsonUtil.GSON.toJson(element)?.let {
                        provider.trackUserActionV2(it)
                    }
                }
            }
        } catch (ex: Exception) {
            // Skip
        }
    }
}

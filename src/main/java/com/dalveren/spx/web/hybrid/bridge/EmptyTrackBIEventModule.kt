/*
 * Accepts BI tracking events from the web page and only logs them. It parses the events JSON
 * string into a JsonArray for the log line and sends the events nowhere else.
 */
package com.dalveren.spx.web.hybrid.bridge

import android.content.Context
import com.google.gson.JsonArray
import com.dalveren.sc.common.util.JsonUtils
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.web.sdk.bridge.module.tracking.TrackBIEventModule
import com.dalveren.addon.bitracker.proto.TrackBIEventRequest

class EmptyTrackBIEventModule(context: Context) : TrackBIEventModule(context) {

    override fun onBridgeCalled(request: TrackBIEventRequest?) {
        // A null request, or a null or blank events string, is ignored before any parsing.
        if (request == null || request.events.isNullOrBlank()) return
        val events = JsonUtils.fromJson(request.events, JsonArray::class.java)
        Logger2.infoLazy(TAG) {
            "trace BI event request. $events"
        }
    }

    companion object {
        private const val TAG = "bridge.trackBIEvent"
    }
}

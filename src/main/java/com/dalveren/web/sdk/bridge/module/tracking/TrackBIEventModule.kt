package com.dalveren.web.sdk.bridge.module.tracking

import android.content.Context
import com.dalveren.addon.bitracker.proto.TrackBIEventRequest
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

/** Bridge "trackBIEvent": the page hands over tracking events; the host decides where they go. */
abstract class TrackBIEventModule(context: Context) :
    WebBridgeModule<TrackBIEventRequest, Void>(context, TrackBIEventRequest::class.java, Void::class.java) {
    override fun getModuleName(): String = "trackBIEvent"
}

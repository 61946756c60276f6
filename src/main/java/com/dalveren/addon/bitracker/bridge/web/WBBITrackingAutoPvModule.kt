/*
 * Bridges a web page's automatic page-view call to the tracker provider: the bridge deserializes
 * the request into BITrackingAutoPvRequest, and the payload is handed to the provider with no
 * response sent back.
 */
package com.dalveren.addon.bitracker.bridge.web

import android.content.Context
import com.dalveren.addon.bitracker.IBITrackerProvider
import com.dalveren.addon.bitracker.proto.BITrackingAutoPvRequest
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class WBBITrackingAutoPvModule(
    context: Context,
    private val provider: IBITrackerProvider
) : WebBridgeModule<BITrackingAutoPvRequest, Void?>(
    context,
    BITrackingAutoPvRequest::class.java,
    Void::class.java
) {
    override fun getModuleName(): String {
        return "BITrackingAutoPv"
    }

    override fun onBridgeCalled(request: BITrackingAutoPvRequest?) {
        // A null request or null payload is dropped silently.
        request?.payload?.let { provider.trackAutoPv(it) }
    }
}

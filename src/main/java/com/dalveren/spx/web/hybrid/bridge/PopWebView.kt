/*
 * Handles the popWebView bridge call by asking the hosting DriverHybridActivity to pop activities
 * with a result. It answers 1 when that call was made, and 0 when the request is null or the
 * context is not that activity.
 */
package com.dalveren.spx.web.hybrid.bridge

import android.content.Context
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.web.hybrid.DriverHybridActivity
import com.dalveren.web.sdk.bridge.module.navigation.PopWebViewModule
import com.dalveren.web.sdk.bridge.protocol.common.StatusResponse
import com.dalveren.web.sdk.bridge.protocol.navigation.PopWebViewRequest

class PopWebView(context: Context) : PopWebViewModule(context) {

    override fun onBridgeCalled(req: PopWebViewRequest?) {
        if (req == null) {
            sendResponse(StatusResponse(0))
            return
        }
        val activity = context as? DriverHybridActivity
        if (activity == null) {
            sendResponse(StatusResponse(0))
            return
        }

        // data and count are forwarded exactly as received, and status 1 is sent once this call
        // returns.
        activity.popWithResult(req.data, req.count)
        Logger2.debugLazy("bridge.popWebView") { buildLogMessage(req) }
        sendResponse(StatusResponse(1))
    }

    companion object {
        private fun buildLogMessage(request: PopWebViewRequest): String {
            return "Pop ${request.count} activities with cache ${request.data}"
        }
    }
}

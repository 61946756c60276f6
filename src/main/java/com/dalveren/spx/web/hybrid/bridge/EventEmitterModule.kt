/*
 * Pushes view lifecycle events to the web page. When the view is shown it emits viewWillReappear
 * carrying the hosting DriverHybridActivity's pendingPopData, and when it is hidden it emits
 * viewDidDisappear with no payload. Calls from the web page carry no request and do nothing.
 */
package com.dalveren.spx.web.hybrid.bridge

import android.content.Context
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.web.hybrid.DriverHybridActivity
import com.dalveren.web.sdk.bridge.internal.BridgeMessage
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class EventEmitterModule(context: Context) : WebBridgeModule<Void?, Void?>(
    context,
    Void::class.java,
    Void::class.java
) {
    /*
    bridgeapi:enable client to emit event to web
     */
    override fun getModuleName(): String {
        return "FakeModule"
    }

    /**
     * Emits only when the context is a DriverHybridActivity; with any other context, showing the
     * view sends no event.
     */
    override fun onShowView() {
        super.onShowView()
        (context as? DriverHybridActivity)?.let { activity ->
            Logger2.infoLazy(TAG) { "Emit ${activity.pendingPopData} to web view while resuming." }
            val webMsg = BridgeMessage.forEvent("viewWillReappear", activity.pendingPopData)
            emitter.emitEvent(webMsg);
        }
    }

    override fun onBridgeCalled(request: Void?) {
        //do nothing if trigger web to emit event to client
    }

    /**
     * Unlike onShowView, this emits whatever the context type is.
     */
    override fun onHideView() {
        super.onHideView()
        Logger2.infoLazy(TAG) { "Emit disappear event to web view while pausing." }
        val webMsg = BridgeMessage.forEvent("viewDidDisappear", null);
        emitter.emitEvent(webMsg);
    }

    companion object {
        private const val TAG = "EventEmitterModule"
    }
}

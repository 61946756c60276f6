/*
 * Exposes blackbox lookup to web content as getTongdunBlackbox; it takes no request payload and
 * sends back whatever TongdunResult the provider reports.
 */
package com.dalveren.addon.tongdun.bridge.web

import android.content.Context
import com.dalveren.addon.tongdun.ITongdunProvider
import com.dalveren.addon.tongdun.proto.TongdunListener
import com.dalveren.addon.tongdun.proto.TongdunResult
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class WBTongdunModule(
        context: Context?,
        private val provider: ITongdunProvider
) : WebBridgeModule<Void, TongdunResult>(
        context, Void::class.java, TongdunResult::class.java
) {
    override fun getModuleName(): String = "getTongdunBlackbox"

    /**
     * The response is sent from the provider's callback once the lookup finishes.
     */
    override fun onBridgeCalled(request: Void?) {
        provider.getBlackbox(context, object : TongdunListener {
            override fun onResponse(tongdunResult: TongdunResult) {
                sendResponse(tongdunResult)
            }
        })
    }
}

/*
 * Web bridge module, identified by the name brizziCard, that hands bridge calls, new intents and
 * hide-view events on to the supplied BrizziCardProvider. It passes the base module's webPromise
 * along, so the provider itself answers the web side rather than this class building responses.
 */
package com.dalveren.web.sdk.bridge.module.brizzi

import android.content.Context
import android.content.Intent

import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.addon.common.DataResponse as WebDataResponse
import com.dalveren.web.sdk.bridge.protocol.brizzi.BrizziCard
import com.dalveren.web.sdk.bridge.protocol.brizzi.BrizziCommandParams

internal class BrizziCardModule(
    context: Context, val brizziCardProvider: BrizziCardProvider
) : WebBridgeModule<BrizziCommandParams, WebDataResponse<BrizziCard>>(
    context,
    BrizziCommandParams::class.java,
    WebDataResponse::class.java as Class<WebDataResponse<BrizziCard>>
) {

    /**
     * The base hide handling runs first, then the provider is notified.
     */
    override fun onHideView() {
        super.onHideView()
        brizziCardProvider.onHideView()
    }

    /**
     * Unlike onHideView, the base implementation is not called here; the provider gets the
     * context, the intent and webPromise.
     */
    override fun onNewIntent(intent: Intent?) {
        brizziCardProvider.onNewIntent(context, intent, webPromise)
    }

    override fun onBridgeCalled(request: BrizziCommandParams?) {
        brizziCardProvider.onBridgeCalled(request, webPromise)
    }

    override fun getModuleName(): String = "brizziCard"
}

package com.dalveren.web.sdk.bridge.module.brizzi

import android.content.Context
import android.content.Intent
import com.dalveren.addon.common.DataResponse as WebDataResponse
import com.dalveren.web.sdk.bridge.internal.WebPromise
import com.dalveren.web.sdk.bridge.protocol.brizzi.BrizziCard
import com.dalveren.web.sdk.bridge.protocol.brizzi.BrizziCommandParams

/**
 * Handles the Brizzi card for BrizziCardModule: bridge calls, the host's new intents (a card
 * tapped on the reader) and the page being hidden; it answers the page through the promise.
 */
internal interface BrizziCardProvider {
    fun onHideView()

    fun onNewIntent(context: Context, intent: Intent?, promise: WebPromise<WebDataResponse<BrizziCard>>)

    fun onBridgeCalled(request: BrizziCommandParams?, promise: WebPromise<WebDataResponse<BrizziCard>>)
}

/*
 * Handles the web bridge's openExternalLink call. The requested URL opens either in a Custom Tab
 * or through a plain ACTION_VIEW intent, and the hosting activity can then be closed. A
 * StatusResponse of 1 is sent back when a handler for the URL was found, and 0 when none was.
 */
package com.dalveren.spx.web.hybrid.bridge

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.web.sdk.bridge.module.externallink.OpenExternalLinkModule
import com.dalveren.web.sdk.bridge.protocol.common.StatusResponse
import com.dalveren.web.sdk.bridge.protocol.externallink.OpenExternalLinkRequest

class OpenExternalLinkModuleImpl(context: Context) : OpenExternalLinkModule(context) {
    override fun onBridgeCalled(request: OpenExternalLinkRequest?) {
        // A null request is ignored and, unlike the failure path, gets no response at all.
        if (request == null) return
        Logger2.infoLazy("bridge.openExternalLink") { buildLogMessage(request) }
        try {
            val url = Uri.parse(request.url)
            // The prefix check also matches "https". A non-HTTP scheme such as "tel:" falls
            // through to the plain intent even when the in-app browser is requested.
            if (request.isUseInAppBrowser && request.url.startsWith("http")) {
                CustomTabsIntent.Builder()
                    .setShowTitle(request.isShowInAppBrowserTitle)
                    .build().launchUrl(context, url)
            } else {
                context.startActivity(Intent(Intent.ACTION_VIEW, url))
            }
            // This runs only after a successful launch, because an ActivityNotFoundException jumps
            // straight to the catch block. A context that is not an Activity is left open.
            if (request.isPopSelf) {
                (context as? Activity)?.finish()
            }
            sendResponse(StatusResponse(1))
        } catch (e: ActivityNotFoundException) {
            Logger2.errorLazy("bridge.openExternalLink") { buildErrorMessage(e.message) }
            sendResponse(StatusResponse(0))
        }
    }

    companion object {
        private fun buildLogMessage(request: OpenExternalLinkRequest): String {
            return "on openExternalLink bridge called. url = ${request.url}, useInAppBrowser = ${request.isShowInAppBrowserTitle}, isUseInAppBrowser = ${request.isUseInAppBrowser}, popself = ${request.isPopSelf}"
        }

        private fun buildErrorMessage(errorMsg: String?): String {
            return "openExternalLink failed. msg=$errorMsg"
        }
    }
}

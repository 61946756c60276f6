package com.dalveren.web.sdk.bridge.module.externallink

import android.content.Context
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.web.sdk.bridge.protocol.common.StatusResponse
import com.dalveren.web.sdk.bridge.protocol.externallink.OpenExternalLinkRequest

/** Bridge "openExternalLink": opens a url outside the page and answers with a status. */
abstract class OpenExternalLinkModule(context: Context) :
    WebBridgeModule<OpenExternalLinkRequest, StatusResponse>(context, OpenExternalLinkRequest::class.java, StatusResponse::class.java) {
    override fun getModuleName(): String = "openExternalLink"
}

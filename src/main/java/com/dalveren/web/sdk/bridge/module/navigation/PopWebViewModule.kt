package com.dalveren.web.sdk.bridge.module.navigation

import android.content.Context
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.web.sdk.bridge.protocol.common.StatusResponse
import com.dalveren.web.sdk.bridge.protocol.navigation.PopWebViewRequest

/** Bridge "popWebView": closes the page and hands data back. */
abstract class PopWebViewModule(context: Context) :
    WebBridgeModule<PopWebViewRequest, StatusResponse>(context, PopWebViewRequest::class.java, StatusResponse::class.java) {
    override fun getModuleName(): String = "popWebView"
}

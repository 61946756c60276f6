package com.dalveren.web.sdk.bridge.module.navigation

import android.content.Context
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.web.sdk.bridge.protocol.navigation.NavigateRequest

/** Bridge "navigate": pushes a url as a new page. */
abstract class NavigateModule(context: Context) :
    WebBridgeModule<NavigateRequest, Void>(context, NavigateRequest::class.java, Void::class.java) {
    override fun getModuleName(): String = "navigate"
}

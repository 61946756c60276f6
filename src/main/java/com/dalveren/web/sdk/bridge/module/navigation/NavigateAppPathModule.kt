package com.dalveren.web.sdk.bridge.module.navigation

import android.content.Context
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.web.sdk.bridge.protocol.navigation.NavigateAppPathRequest

/** Bridge "navigateAppPath": moves to an app page, closing the web page when asked. */
abstract class NavigateAppPathModule(context: Context) :
    WebBridgeModule<NavigateAppPathRequest, Void>(context, NavigateAppPathRequest::class.java, Void::class.java) {
    override fun getModuleName(): String = "navigateAppPath"
}

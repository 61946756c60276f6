package com.dalveren.web.sdk.bridge.module.configurepage

import android.content.Context
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.web.sdk.bridge.protocol.configurepage.ConfigurePageRequest

/** Bridge "configurePage"; the host decides how to apply the page configuration. */
abstract class ConfigurePageModule(context: Context) :
    WebBridgeModule<ConfigurePageRequest, Void>(context, ConfigurePageRequest::class.java, Void::class.java) {
    override fun getModuleName(): String = "configurePage"
}

package com.dalveren.web.sdk.bridge.module.navigation

import android.content.Context
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.web.sdk.bridge.protocol.navigation.JumpRequest

/** Bridge "jump": opens an app path. */
abstract class JumpModule(context: Context) :
    WebBridgeModule<JumpRequest, Void>(context, JumpRequest::class.java, Void::class.java) {
    override fun getModuleName(): String = "jump"
}

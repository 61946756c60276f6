package com.dalveren.web.sdk.bridge.module.logout

import android.content.Context
import com.google.gson.JsonObject
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

/** Bridge "logout": the page reports that the user logged out. */
abstract class LogoutModule(context: Context) :
    WebBridgeModule<JsonObject, Void>(context, JsonObject::class.java, Void::class.java) {
    override fun getModuleName(): String = "logout"
}

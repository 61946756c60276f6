package com.dalveren.web.sdk.bridge.module.webnotify

import android.content.Context
import com.google.gson.JsonObject
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

/**
 * Bridge "webNotify": the page sends {"type": name, "data": {...}}; calls without a type are
 * dropped, and data that is not an object is passed on as null.
 */
abstract class WebNotifyModule(context: Context) :
    WebBridgeModule<JsonObject, Void>(context, JsonObject::class.java, Void::class.java) {
    override fun getModuleName(): String = "webNotify"

    override fun onBridgeCalled(request: JsonObject?) {
        val type = request?.get("type")?.takeIf { it.isJsonPrimitive }?.asString ?: return
        onNotify(type, request.get("data")?.takeIf { it.isJsonObject }?.asJsonObject)
    }

    abstract fun onNotify(type: String, request: JsonObject?)
}

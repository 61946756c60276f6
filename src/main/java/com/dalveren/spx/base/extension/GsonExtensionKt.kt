/*
 * Wraps Gson parsing so that null or malformed input gives null instead of an exception. Both safe
 * entry points route through safelyMap, which logs the exception message and swallows any
 * Throwable.
 */
@file:JvmName("GsonExtensionKt")

package com.dalveren.spx.base.extension

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dalveren.app.util.log.LogHelper

fun <T> Gson.safelyFromJson(s: String?, classOfT: Class<T>): T? {
    return s.safelyMap { this.fromJson(it, classOfT) }
}

// Applies the action to a non-null receiver, logging and returning null on any failure.
fun <I : Any?, O : Any?> I?.safelyMap(action: (I) -> O): O? {
    return if (this != null) {
        try {
            action.invoke(this)
        } catch (e: Throwable) {
            LogHelper.logError("GsonExtension", "[safelyMap] error: ${e.message}")
            null
        }
    } else null
}

fun Gson.safelyToJsonObj(s: String?): JsonObject? {
    return s.safelyMap { this.parseJsonObject(it) }
}

fun Gson.parseJsonObject(content: String): JsonObject {
    // This throws when the text parses to an array, a primitive or JSON null; safelyToJsonObj
    // catches that and returns null.
    return JsonParser.parseString(content).asJsonObject
}

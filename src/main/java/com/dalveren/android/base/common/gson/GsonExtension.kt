/*
 * Turns JSON text, bytes or arbitrary objects into Gson JsonObjects, and wraps parsing so that a
 * failure becomes a logged null instead of an exception.
 */
package com.dalveren.android.base.common.gson

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dalveren.sc.chat.log.impl.ChatLogger
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.lang.reflect.Type

fun <T> Gson.safelyFromJson(
        json: String?,
        typeOfT: Type
): T? {
    return safelyMap(json) {
        fromJson<T>(it, typeOfT)
    }
}

/**
 * Returns null without calling function when i is null; any Throwable from function is caught,
 * logged and also turned into null.
 */
fun <I, O> safelyMap(
        i: I?,
        function: (I) -> O
): O? {
    return try {
        i?.let(function)
    } catch (e: Throwable) {
        ChatLogger.logError("GsonExtension") {
            "[safelyMap] error: ${e.message}"
        }
        null
    }
}

fun Gson.toJsonObject(content: Any): JsonObject {
    // A String is parsed as JSON text rather than serialized as a string value, and any other
    // non-byte value goes through toJson first.
    return when (content) {
        is String -> parseJsonObject(content)
        is ByteArray -> parseJsonObjectFromBytes(content)
        else -> parseJsonObject(toJson(content))
    }
}

fun Gson.parseJsonObject(content: String): JsonObject {
    return JsonParser.parseString(content).asJsonObject
}

fun Gson.parseJsonObjectFromBytes(content: ByteArray): JsonObject {
    return JsonParser.parseReader(InputStreamReader(ByteArrayInputStream(content))).asJsonObject
}

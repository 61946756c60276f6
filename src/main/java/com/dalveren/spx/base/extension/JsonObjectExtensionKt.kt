/*
 * Reads typed values from a Gson JsonObject without throwing, by stacking filters: key presence,
 * then element kind, then primitive kind. Each filter yields null on a miss, and a caller default
 * is applied last.
 */
@file:JvmName("JsonObjectExtensionKt")

package com.dalveren.spx.base.extension

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

// Returns the converted value for the key, or null when missing or of the wrong type.
fun <T> JsonObject.optValue(
    key: String?,
    typeValidator: (JsonElement) -> Boolean,
    valueGetter: (JsonElement) -> T
): T? {
    // A key holding JSON null is present but not a primitive, so it yields null.
    return if (key == null || !this.has(key)) null else this.get(key)
        ?.let { if (typeValidator(it)) valueGetter(it) else null }
}

fun JsonObject.optPrimitive(key: String?): JsonPrimitive? {
    return optValue(key, JsonElement::isJsonPrimitive, JsonElement::getAsJsonPrimitive)
}

fun <T> JsonObject.optPrimitiveValue(
    key: String?,
    typeValidator: (JsonPrimitive) -> Boolean,
    valueGetter: (JsonPrimitive) -> T
): T? {
    return optPrimitive(key)?.let { if (typeValidator(it)) valueGetter(it) else null }
}

fun JsonObject.optString(key: String?): String? {
    // Numbers and booleans fail isString, so a value of 5 yields null, not "5".
    return optPrimitiveValue(key, JsonPrimitive::isString, JsonPrimitive::getAsString)
}

fun JsonObject.getStringOrDefault(key: String, defVal: String): String {
    return optString(key) ?: defVal
}

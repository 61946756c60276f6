/*
 * Parses a string into a JsonObject with the shared Gson, returning null when parsing fails.
 */
@file:JvmName("StringExtensionKt")

package com.dalveren.spx.base.extension

import com.google.gson.JsonObject
import com.dalveren.sc.common.util.JsonUtils

fun String.toJsonObject(): JsonObject? {
    val gson = JsonUtils.getGson()
    return gson.safelyToJsonObj(this)
}

/*
 * Converts any value to a JsonObject using the shared default Gson.
 */
@file:JvmName("JsonObjectConverter")

package com.dalveren.android.base.common.gson

import com.google.gson.JsonObject

fun Any.toJsonObject(): JsonObject {
    return Gsons.defaultGson.toJsonObject(this)
}

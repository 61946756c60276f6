package com.dalveren.tob.acc

import com.google.gson.JsonObject

interface EventListener {
    /**
     * Both key and the JsonObject payload are non-null.
     */
    fun onEvent(key: String, data:JsonObject)
}

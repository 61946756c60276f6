package com.dalveren.tob.acc

import com.google.gson.JsonObject

interface EventListener {
    /**
     * key is non-null; the JsonObject payload may be null.
     */
    fun onEvent(key: String, data:JsonObject?)
}

package com.dalveren.apm.base.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The Gson instances the SDK serializes with; ApmBuilder may replace either one before init.
 */
object GsonProvider {

    @get:JvmName("defaultGsonValue")
    @set:JvmName("defaultGsonValue")
    @Volatile
    var defaultGson: Gson = Gson()

    @get:JvmName("prettyGsonValue")
    @set:JvmName("prettyGsonValue")
    @Volatile
    var prettyGson: Gson = GsonBuilder().setPrettyPrinting().create()

    @JvmStatic
    fun getDefaultGson(): Gson = defaultGson

    @JvmStatic
    fun setDefaultGson(gson: Gson) {
        defaultGson = gson
    }

    @JvmStatic
    fun getPrettyGson(): Gson = prettyGson

    @JvmStatic
    fun setPrettyGson(gson: Gson) {
        prettyGson = gson
    }
}

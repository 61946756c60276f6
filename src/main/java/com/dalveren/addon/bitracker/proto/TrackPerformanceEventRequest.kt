/*
 * Parsed performance-event request passed to the provider; a null sampleRate makes the provider
 * fall back to its configured sample-rate supplier.
 */
package com.dalveren.addon.bitracker.proto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class TrackPerformanceEventRequest(
    @SerializedName("subtype")
    val subtype: Int,
    @SerializedName("payload")
    val payload: JsonObject,
    @SerializedName("sampleRate")
    val sampleRate: Int?
)

package com.dalveren.shopeetracker.bimodel

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A BI event as an object; its JSON is what UserActionV2 carries, whose "info" the tracker turns
 * into a UBT event.
 */
class TrackingEvent(@SerializedName("info") val info: JsonObject)

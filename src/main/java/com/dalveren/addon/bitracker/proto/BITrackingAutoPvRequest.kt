/*
 * Request body of the auto page-view bridge call; its payload is forwarded unchanged.
 */
package com.dalveren.addon.bitracker.proto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class BITrackingAutoPvRequest(
    @SerializedName("payload")
    val payload: JsonObject
)

/*
 * Request body of the BI event bridge call; events holds a JSON array as text.
 */
package com.dalveren.addon.bitracker.proto

import com.google.gson.annotations.SerializedName

class TrackBIEventRequest(
    @SerializedName("events")
    val events: String
)

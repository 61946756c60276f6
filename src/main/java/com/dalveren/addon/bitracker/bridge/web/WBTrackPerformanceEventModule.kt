/*
 * Handles performance-event calls from a web page: the raw JSON object is checked for its required
 * keys, turned into a TrackPerformanceEventRequest and passed to the provider, and the provider's
 * result is mapped to a DataResponse sent back to the page. Null input and thrown exceptions are
 * answered with an error response rather than silence.
 */
package com.dalveren.addon.bitracker.bridge.web

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dalveren.addon.bitracker.IBITrackerProvider
import com.dalveren.addon.bitracker.proto.PerformanceTrackingResult
import com.dalveren.addon.bitracker.proto.TrackPerformanceEventRequest
import com.dalveren.addon.common.DataResponse
import com.dalveren.addon.common.Jsonable
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class WBTrackPerformanceEventModule(
    context: Context,
    private val provider: IBITrackerProvider
) : WebBridgeModule<JsonObject, DataResponse<Jsonable>>(
    context,
    JsonObject::class.java,
    DataResponse::class.java as Class<DataResponse<Jsonable>>
) {
    override fun getModuleName(): String {
        return "trackPerformanceEvent"
    }

    /**
     * A missing key raises IllegalArgumentException, which the catch in onBridgeCalled turns into
     * an error response whose text includes this message.
     */
    private fun getOrException(json: JsonObject, key: String): JsonElement {
        return json[key] ?: throw IllegalArgumentException("Key $key not found.")
    }

    override fun onBridgeCalled(request: JsonObject?) {
        if (request == null) {
            sendResponse(DataResponse.error("Request is null."))
            return
        }
        try {
            // A value of the wrong type throws here as well and is reported through the same
            // catch.
            val perfActionSubtype = getOrException(request, "subtype").asInt
            val payload = getOrException(request, "payload").asJsonObject
            // An absent sampleRate defaults to 20 here, so the request always carries a rate and
            // the provider's own sample-rate supplier is never consulted for these web calls.
            val sampleRate = request["sampleRate"]?.asInt
                ?: 20
            val trackResult = provider.trackPerformanceEvent(
                TrackPerformanceEventRequest(
                    perfActionSubtype,
                    payload,
                    sampleRate
                )
            )
            // A Failed result keeps its numeric code, and a null message becomes an empty string.
            val response: DataResponse<Jsonable> = when (trackResult) {
                is PerformanceTrackingResult.Success -> DataResponse.success()
                is PerformanceTrackingResult.Failed -> DataResponse.error(
                    trackResult.error,
                    trackResult.errorMessage.orEmpty()
                )
            }
            sendResponse(response)
        } catch (ex: Exception) {
            sendResponse(DataResponse.error(ex.toString()))
        }
    }
}

/*
 * Lets React Native JavaScript pass JSON strings to the tracker provider. trackAction forwards a
 * string unchanged. trackActions splits a JSON array and forwards each element.
 * trackPerformanceEvent builds a request from selected fields and reports the outcome through a
 * promise. The two action methods return nothing, and they drop null or empty input silently.
 */
package com.dalveren.addon.bitracker.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dalveren.addon.bitracker.IBITrackerProvider
import com.dalveren.addon.bitracker.proto.PerformanceTrackingResult
import com.dalveren.addon.bitracker.proto.TrackPerformanceEventRequest
import com.dalveren.addon.common.DataResponse
import com.dalveren.addon.common.GsonUtil
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

@ReactModule(name = RNBITrackerModuleV2.NAME)
class RNBITrackerModuleV2(
    reactContext: ReactApplicationContext,
    private val provider: IBITrackerProvider
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun trackAction(params: String?) {
        if (params != null) {
            provider.trackUserActionV2(params)
        }
    }

    @ReactMethod
    fun trackActions(params: String?) {
        try {
            // Gson returns null for a null string, which takes the early return. Parse errors fall
            // into the empty catch, and an exception midway skips the remaining elements.
            val array = GsonUtil.GSON.fromJson(params, JsonArray::class.java)
            if (array == null || array.size() == 0) {
                return
            }
            for (data in array) {
                // Each element is re-serialized to text, so [{"a":1},{"b":2}] gives two calls,
                // with {"a":1} and then {"b":2}.
                provider.trackUserActionV2(GsonUtil.GSON.toJson(data))
            }
        } catch (_: Exception) {
        }
    }

    @ReactMethod
    fun trackPerformanceEvent(params: String?, promise: Promise) {
        val promiseResolver = PromiseResolver(promise)

        try {
            val payload = GsonUtil.GSON.fromJson(params, JsonObject::class.java)
            // subtype and payload must be present: a missing key makes get return null, and the
            // access throws, resolving error code 1. An absent sampleRate stays null.
            val perfEvent = payload.get("subtype").asInt
            val perfData = payload.get("payload").asJsonObject
            val sampleRate = payload.get("sampleRate")?.asInt

            val request = GsonUtil.GSON.fromJson(params, TrackPerformanceEventRequest::class.java)
            if (request == null) {
                promiseResolver.resolve(
                    DataResponse.error(
                        1,
                        "Request is null"
                    )
                )
                return
            }

            val result = provider.trackPerformanceEvent(
                TrackPerformanceEventRequest(
                    subtype = perfEvent,
                    payload = perfData,
                    sampleRate = sampleRate
                )
            )
            if (result is PerformanceTrackingResult.Success) {
                promiseResolver.resolve(DataResponse.success())
            } else if (result is PerformanceTrackingResult.Failed) {
                promiseResolver.resolve(
                    DataResponse.error(result.error, result.errorMessage.orEmpty())
                )
            }
        } catch (ex: Exception) {
            // Failures resolve rather than reject the promise, so callers must read code 1 and the
            // exception text from the DataResponse.
            promiseResolver.resolve(
                DataResponse.error(
                    1,
                    "Unable to parse request: $ex"
                )
            )
        }
    }

    companion object {
        /**
         * JavaScript looks the module up by this name; getName and the ReactModule annotation both
         * use it.
         */
        const val NAME: String = "GAShopeeBITrackerV2"
    }
}

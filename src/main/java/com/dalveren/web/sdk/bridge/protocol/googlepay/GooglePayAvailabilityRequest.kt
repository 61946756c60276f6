/*
 * Wraps the Google Pay request JSON sent to check availability, under key requestJson.
 */
package com.dalveren.web.sdk.bridge.protocol.googlepay

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.Jsonable

data class GooglePayAvailabilityRequest(@SerializedName("requestJson") val requestJson: JsonObject):Jsonable()

/*
 * Holds the Google Pay payment request JSON under requestJson; unlike its siblings, it does not
 * extend Jsonable.
 */
package com.dalveren.web.sdk.bridge.protocol.googlepay

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class GooglePayRequestPaymentRequest(@SerializedName("requestJson") val requestJson: JsonObject)

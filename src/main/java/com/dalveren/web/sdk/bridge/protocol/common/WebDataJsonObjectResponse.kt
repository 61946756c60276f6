package com.dalveren.web.sdk.bridge.protocol.common

import com.google.gson.JsonObject

/** Answer carrying a JSON object: error 0 with data, or a non-zero error without it. */
class WebDataJsonObjectResponse {
    var error: Int = 0
    var data: JsonObject? = null
}

/*
 * Lets the chat SDK send its BFF requests through the app's own network client, as JSON POSTs.
 */
package com.dalveren.spx.base.common

import com.google.gson.JsonObject
import com.dalveren.sc.chat.business.network.bff.BffService
import com.dalveren.spx.base.network.NetClient

import okhttp3.Response

class ChatBffRequestFactory : BffService {
    override fun sendRequest(url: String, jsonObject: JsonObject): Response {
        // The OkHttp Response is returned as is; reading and closing it is left to the caller in
        // the SDK.
        return NetClient.postJson(url, jsonObject)
    }
}

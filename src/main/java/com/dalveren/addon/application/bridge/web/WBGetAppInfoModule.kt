/*
 * Answers the "getAppInfo" web bridge call by sending the ApplicationData the provider returns;
 * the Void request type means the call carries no input.
 */
package com.dalveren.addon.application.bridge.web

import android.content.Context

import com.dalveren.addon.application.IApplicationProvider
import com.dalveren.addon.application.proto.ApplicationData
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class WBGetAppInfoModule(
    context: Context,
    private val provider: IApplicationProvider
) : WebBridgeModule<Void, ApplicationData>(context, Void::class.java, ApplicationData::class.java) {

    override fun getModuleName() = "getAppInfo"

    override fun onBridgeCalled(request: Void?) {
        sendResponse(provider.getAppInfo())
    }
}

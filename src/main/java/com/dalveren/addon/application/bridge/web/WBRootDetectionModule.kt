/*
 * Answers "getJai1br3akOrR00ted" web bridge calls with the provider's check for this module's
 * context.
 */
package com.dalveren.addon.application.bridge.web

import android.content.Context

import com.dalveren.addon.application.IApplicationProvider
import com.dalveren.addon.application.proto.SimpleResponse
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class WBRootDetectionModule(context: Context, private val provider: IApplicationProvider) :
  WebBridgeModule<Void, SimpleResponse>(
      context, Void::class.java, SimpleResponse::class.java
  ) {

  override fun getModuleName() = "getJai1br3akOrR00ted"

  override fun onBridgeCalled(request: Void?) {
    // SimpleResponse holds only an Int, so true is sent as 1 and false as 0.
    val result = if (provider.getJai1br3akOrR00ted(context)) 1 else 0
    sendResponse(SimpleResponse(result))
  }
}

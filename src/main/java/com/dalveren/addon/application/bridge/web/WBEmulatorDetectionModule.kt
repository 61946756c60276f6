/*
 * Exposes the provider's is3mu1at0r check to web bridge callers as "is3mu1at0r". Each call ignores
 * the request, asks the provider with the module's context, and sends the Boolean inside a
 * successful DataResponse.
 */
package com.dalveren.addon.application.bridge.web

import android.content.Context

import com.dalveren.addon.application.IApplicationProvider
import com.dalveren.addon.application.proto.Mmu1at0rDetectionResponse
import com.dalveren.addon.common.DataResponse
import com.dalveren.react.sdk.bridge.protocol.Mmu1at0rDetectionRequest
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class WBEmulatorDetectionModule(context: Context, private val provider: IApplicationProvider) :
  WebBridgeModule<Mmu1at0rDetectionRequest, DataResponse<Mmu1at0rDetectionResponse>>(
      context,
      Mmu1at0rDetectionRequest::class.java,
      DataResponse::class.java as Class<DataResponse<Mmu1at0rDetectionResponse>>) {

  override fun getModuleName(): String {
    return "is3mu1at0r"
  }

  override fun onBridgeCalled(request: Mmu1at0rDetectionRequest?) {
    val is3mu1at0r = provider.is3mu1at0r(context)
    sendResponse(DataResponse.success(Mmu1at0rDetectionResponse(result = is3mu1at0r)))
  }
}

package com.dalveren.tob.acc.bridge.factory

import com.dalveren.navigator.GsonUtil
import com.dalveren.tob.acc.ToBAccModule
import com.dalveren.tob.acc.ToBWebActivity
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.web.sdk.bridge.module.navigation.PopWebViewModule
import com.dalveren.web.sdk.bridge.protocol.navigation.PopWebViewRequest
import com.google.gson.JsonObject

class PopWebViewModuleFactory(val activity: ToBWebActivity) : SdkWebBridgeFactory {
  override fun provideWebBridgeModule(): WebBridgeModule<*, *> {
    return object : PopWebViewModule(activity) {
      override fun onBridgeCalled(request: PopWebViewRequest?) {
        // Kotlin skips the argument when navigator is null, so data is parsed only when a
        // navigator exists. No data, or a value that is not a JSON object, pops with no params.
        ToBAccModule.getNavigator()?.pop(activity, request?.data?.let { GsonUtil.GSON_PARSER.parse(it) } as? JsonObject)
      }
    }
  }

  override fun moduleName(): String {
    return "popWebView"
  }
}

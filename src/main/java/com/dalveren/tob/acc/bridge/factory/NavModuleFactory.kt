/*
 * Provides the "navigate" bridge module, which pushes the URL from the page onto the app navigator
 * and can then close the current web activity.
 */
package com.dalveren.tob.acc.bridge.factory

import com.dalveren.navigator.NavigationPath
import com.dalveren.tob.acc.ToBAccModule
import com.dalveren.tob.acc.ToBWebActivity
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.web.sdk.bridge.module.navigation.NavigateModule
import com.dalveren.web.sdk.bridge.protocol.navigation.NavigateRequest

class NavModuleFactory(val activity: ToBWebActivity) : SdkWebBridgeFactory {
  override fun provideWebBridgeModule(): WebBridgeModule<*, *> {
    return object : NavigateModule(activity) {
      override fun onBridgeCalled(request: NavigateRequest?) {
        // The push happens first. With no navigator nothing is pushed, yet popSelf can still
        // finish the activity.
        ToBAccModule.getNavigator()?.push(activity, NavigationPath.fromAppRL(request?.url))
        // Comparing with true makes a null request count as false, which keeps the activity open.
        if (request?.popSelf() == true) {
          activity.finish()
        }
      }
    }
  }

  override fun moduleName(): String {
    return "navigate"
  }
}

/*
 * Provides the "jump" bridge module, which hands the path from the page to the app navigator's
 * jump with this activity.
 */
package com.dalveren.tob.acc.bridge.factory

import com.dalveren.navigator.NavigationPath
import com.dalveren.tob.acc.ToBAccModule
import com.dalveren.tob.acc.ToBWebActivity
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.web.sdk.bridge.module.navigation.JumpModule
import com.dalveren.web.sdk.bridge.protocol.navigation.JumpRequest

class JumpModuleFactory(val activity: ToBWebActivity) : SdkWebBridgeFactory {
  override fun provideWebBridgeModule(): WebBridgeModule<*, *> {
    return object : JumpModule(activity) {
      override fun onBridgeCalled(request: JumpRequest?) {
        // With no navigator set, the call does nothing. A null request still passes null into
        // NavigationPath.fromAppRL.
        ToBAccModule.getNavigator()?.jump(activity, NavigationPath.fromAppRL(request?.path))
      }
    }
  }

  override fun moduleName(): String {
    return "jump"
  }
}

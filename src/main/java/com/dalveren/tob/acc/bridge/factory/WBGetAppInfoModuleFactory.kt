/*
 * Provides the "getAppInfo" bridge module. It builds the add-on module with this activity and the
 * application provider read from ToBAccModule config each time a module is built.
 */
package com.dalveren.tob.acc.bridge.factory

import com.dalveren.addon.application.bridge.web.WBGetAppInfoModule
import com.dalveren.tob.acc.ToBAccModule
import com.dalveren.tob.acc.ToBWebActivity
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class WBGetAppInfoModuleFactory(val activity: ToBWebActivity) : SdkWebBridgeFactory {

  override fun provideWebBridgeModule(): WebBridgeModule<*, *> {
    return WBGetAppInfoModule(activity, ToBAccModule.config().applicationProvider)
  }

  override fun moduleName(): String {
    return "getAppInfo"
  }
}

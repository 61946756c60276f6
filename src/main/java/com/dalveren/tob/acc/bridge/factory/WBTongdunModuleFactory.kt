/*
 * Provides the "getTongdunBlackbox" bridge module. It builds the add-on module with this activity
 * and the tongdun provider read from ToBAccModule config each time a module is built.
 */
package com.dalveren.tob.acc.bridge.factory

import com.dalveren.addon.tongdun.bridge.web.WBTongdunModule
import com.dalveren.tob.acc.ToBAccModule
import com.dalveren.tob.acc.ToBWebActivity
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class WBTongdunModuleFactory(val activity: ToBWebActivity) : SdkWebBridgeFactory {

  override fun provideWebBridgeModule(): WebBridgeModule<*, *> {
    return WBTongdunModule(activity, ToBAccModule.config().tongdunProvider)
  }

  override fun moduleName(): String {
    return "getTongdunBlackbox"
  }
}

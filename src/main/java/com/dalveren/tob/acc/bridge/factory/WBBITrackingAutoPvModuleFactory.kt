/*
 * Provides the "BITrackingAutoPv" bridge module. It builds the add-on module with this activity
 * and the BI tracker provider read from ToBAccModule config each time a module is built.
 */
package com.dalveren.tob.acc.bridge.factory

import com.dalveren.addon.bitracker.bridge.web.WBBITrackingAutoPvModule
import com.dalveren.tob.acc.ToBAccModule
import com.dalveren.tob.acc.ToBWebActivity
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class WBBITrackingAutoPvModuleFactory(val activity: ToBWebActivity) : SdkWebBridgeFactory {

  override fun provideWebBridgeModule(): WebBridgeModule<*, *> {
    return WBBITrackingAutoPvModule(activity, ToBAccModule.config().biTrackerProvider)
  }

  override fun moduleName(): String {
    return "BITrackingAutoPv"
  }
}

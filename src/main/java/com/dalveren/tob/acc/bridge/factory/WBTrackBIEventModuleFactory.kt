/*
 * Provides the "trackBIEvent" bridge module. It builds the add-on module with this activity and
 * the same BI tracker provider from config that the auto page-view module uses.
 */
package com.dalveren.tob.acc.bridge.factory

import com.dalveren.addon.bitracker.bridge.web.WBTrackBIEventModule
import com.dalveren.tob.acc.ToBAccModule
import com.dalveren.tob.acc.ToBWebActivity
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class WBTrackBIEventModuleFactory(val activity: ToBWebActivity) : SdkWebBridgeFactory {

  override fun provideWebBridgeModule(): WebBridgeModule<*, *> {
    return WBTrackBIEventModule(activity, ToBAccModule.config().biTrackerProvider)
  }

  override fun moduleName(): String {
    return "trackBIEvent"
  }
}

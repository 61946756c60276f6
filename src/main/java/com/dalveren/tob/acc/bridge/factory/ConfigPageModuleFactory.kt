/*
 * Provides the "configurePage" bridge module, which lets the web page switch the activity between
 * rotation that follows the user and fixed portrait.
 */
package com.dalveren.tob.acc.bridge.factory

import android.content.pm.ActivityInfo
import com.dalveren.tob.acc.ToBWebActivity
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.web.sdk.bridge.module.configurepage.ConfigurePageModule
import com.dalveren.web.sdk.bridge.protocol.configurepage.ConfigurePageRequest

class ConfigPageModuleFactory(val activity: ToBWebActivity) : SdkWebBridgeFactory {
  override fun provideWebBridgeModule(): WebBridgeModule<*, *> {
    return object : ConfigurePageModule(activity) {
      override fun onBridgeCalled(request: ConfigurePageRequest?) {
        // A null request or a null config leaves the orientation unchanged.
        request?.config?.let {
          // Only the value 1 enables rotation, and any other value locks the screen to portrait.
          if (it.enableRotation == 1) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
          } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
          }
        }
      }
    }
  }

  override fun moduleName(): String {
    return "configurePage"
  }

}

/*
 * Provides the "webNotify" bridge module, which turns notifications from the page into
 * ToBAccModule events keyed by their type.
 */
package com.dalveren.tob.acc.bridge.factory

import com.google.gson.JsonObject
import com.dalveren.tob.acc.ToBAccModule
import com.dalveren.tob.acc.ToBWebActivity
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.web.sdk.bridge.module.webnotify.WebNotifyModule

class WebNotifyModuleFactory(val activity: ToBWebActivity) : SdkWebBridgeFactory {

  override fun provideWebBridgeModule(): WebBridgeModule<*, *> {
    return object : WebNotifyModule(activity) {
      override fun onNotify(type: String, request: JsonObject?) {
        // A null payload drops the notification, so no event fires.
        request?.also {
          // A finished-login notice is fired as TO_B_LOGIN_ACTION and may close the activity
          // unless auto-close is disabled in config.
          if (type == "notifyDidFinishToBLogin") {
            ToBAccModule.fireEvent("TO_B_LOGIN_ACTION", it)
            if (!ToBAccModule.config().disableAutoClose) {
              (context as? ToBWebActivity)?.finish()
            }
          } else {
            // Every other type is fired under its own name, so type "foo" fires event "foo" with
            // the payload unchanged.
            ToBAccModule.fireEvent(type, it)
          }
        }
      }
    }
  }

  override fun moduleName(): String {
    return "webNotify"
  }
}

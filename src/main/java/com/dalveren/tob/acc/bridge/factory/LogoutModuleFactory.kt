/*
 * Provides the "logout" bridge module, which forwards the page's logout payload as a
 * TO_B_LOGOUT_ACTION event and may then close the web activity.
 */
package com.dalveren.tob.acc.bridge.factory

import com.google.gson.JsonObject
import com.dalveren.tob.acc.ToBAccModule
import com.dalveren.tob.acc.ToBWebActivity
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.web.sdk.bridge.module.logout.LogoutModule

class LogoutModuleFactory(val activity: ToBWebActivity) : SdkWebBridgeFactory {
    override fun provideWebBridgeModule(): WebBridgeModule<*, *> {
        return object : LogoutModule(activity) {
            override fun onBridgeCalled(request: JsonObject?) {
                // A null request becomes an empty JsonObject, so listeners always receive an
                // object.
                ToBAccModule.fireEvent("TO_B_LOGOUT_ACTION", request ?: JsonObject())
                // The event fires before the close. The activity finishes only when auto-close is
                // not disabled and the context is a ToBWebActivity.
                if (!ToBAccModule.config().disableAutoClose) {
                    (context as? ToBWebActivity)?.finish()
                }
            }
        }
    }

    override fun moduleName(): String {
        return "logout"
    }
}

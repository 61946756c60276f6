/*
 * Supplies the configuration layer with its web bridge modules, returning a new list of ten
 * freshly built module instances, each constructed with the caller's Context, on every call.
 */
package com.dalveren.spx.web.hybrid

import android.content.Context
import com.dalveren.spx.web.hybrid.bridge.ConfigurePageModuleImpl
import com.dalveren.spx.web.hybrid.bridge.EmptyTrackBIEventModule
import com.dalveren.spx.web.hybrid.bridge.EventEmitterModule
import com.dalveren.spx.web.hybrid.bridge.NavigateModuleImpl
import com.dalveren.spx.web.hybrid.bridge.OpenExternalLinkModuleImpl
import com.dalveren.spx.web.hybrid.bridge.PopToastModule
import com.dalveren.spx.web.hybrid.bridge.PopWebView
import com.dalveren.spx.web.hybrid.bridge.datastore.DSClearBridgeModule
import com.dalveren.spx.web.hybrid.bridge.datastore.DSLoadBridgeModule
import com.dalveren.spx.web.hybrid.bridge.datastore.DSSaveBridgeModule
import com.dalveren.spx.web.hybrid.config.BridgeModuleProvider as BridgeModuleFactory
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class BridgeModuleProvider : BridgeModuleFactory {

    /**
     * Because every call constructs new instances, no module is shared between callers. The
     * Context given here is the one each module holds, so passing an Activity lets modules such as
     * NavigateModuleImpl cast it back to an Activity to finish or start pages.
     */
    override fun createBridgeModules(context: Context): List<WebBridgeModule<*, *>> {
        return listOf(
            DSSaveBridgeModule(context),
            DSLoadBridgeModule(context),
            DSClearBridgeModule(context),
            EmptyTrackBIEventModule(context),
            NavigateModuleImpl(context),
            OpenExternalLinkModuleImpl(context),
            PopWebView(context),
            EventEmitterModule(context),
            PopToastModule(context),
            ConfigurePageModuleImpl(context),
        )
    }
}

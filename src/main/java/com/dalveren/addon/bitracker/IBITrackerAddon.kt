/*
 * Bundles one tracker provider into both bridge kinds: a React Native package with a single native
 * module and no view managers, and a web bridge package with three web modules. Every module
 * receives the same provider instance, so tracking calls from either bridge reach that one object.
 * Each call to getModules builds fresh web modules bound to the context passed to
 * getWebBridgePackage, rather than reusing earlier ones.
 */
package com.dalveren.addon.bitracker

import android.content.Context
import android.view.View

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.dalveren.addon.bitracker.bridge.react.RNBITrackerModuleV2
import com.dalveren.addon.bitracker.bridge.web.WBBITrackingAutoPvModule
import com.dalveren.addon.bitracker.bridge.web.WBTrackBIEventModule
import com.dalveren.addon.bitracker.bridge.web.WBTrackPerformanceEventModule
import com.dalveren.addon.common.IAddon
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage

import java.util.Collections

open class IBITrackerAddon(val provider: IBITrackerProvider) : IAddon {
  override fun getReactNativePackage(): ReactPackage {
        return object : ReactPackage {
            override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
                // singletonList returns a fixed one-element list, so RNBITrackerModuleV2 is the
                // only native module this package registers.
                return Collections.singletonList<NativeModule>(
                    RNBITrackerModuleV2(
                        reactContext,
                        provider
                    )
                )
            }

            override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
                return emptyList()
            }
        }
    }

    override fun getWebBridgePackage(context: Context): WebBridgePackage {
        return object : WebBridgePackage() {
            /**
             * The list is rebuilt on every call, so each result holds new instances, ordered
             * WBTrackBIEventModule, WBBITrackingAutoPvModule, WBTrackPerformanceEventModule.
             */
            override fun getModules(): List<WebBridgeModule<*, *>> {
                val modules = arrayListOf<WebBridgeModule<*, *>>()
                modules.add(
                    WBTrackBIEventModule(
                        context = context,
                        provider = provider
                    )
                )
                modules.add(
                    WBBITrackingAutoPvModule(
                        context = context,
                        provider = provider
                    )
                )
                modules.add(
                    WBTrackPerformanceEventModule(
                        context = context,
                        provider = provider
                    )
                )
                return modules
            }
        }
    }
}

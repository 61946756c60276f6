/*
 * Packages the addon for React Native and for the web bridge, giving each one module that shares
 * the same ITongdunProvider, so both bridges get blackboxes from one source.
 */
package com.dalveren.addon.tongdun

import android.content.Context
import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.dalveren.addon.common.IAddon
import com.dalveren.addon.tongdun.bridge.react.RNTongdunModule
import com.dalveren.addon.tongdun.bridge.web.WBTongdunModule
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage

/**
 * Subclasses only choose the provider; the packaging below stays the same for all of them.
 */
abstract class ITongdunAddon(
    val provider: ITongdunProvider
) : IAddon {

    override fun getReactNativePackage(): ReactPackage =
        object : ReactPackage {
            override fun createNativeModules(
                reactContext: ReactApplicationContext
            ): List<NativeModule> = listOf(
                RNTongdunModule(reactContext, provider)
            )

            // The addon adds native modules only, no views.
            override fun createViewManagers(
                reactContext: ReactApplicationContext
            ): List<ViewManager<View, ReactShadowNode<*>>> = emptyList()
        }

    override fun getWebBridgePackage(context: Context): WebBridgePackage =
        object: WebBridgePackage() {
            // The context given to getWebBridgePackage is passed on to the web module, and each
            // call builds a new package object.
            override fun getModules(): List<WebBridgeModule<*, *>> = listOf(
                WBTongdunModule(context, provider)
            )
        }
}

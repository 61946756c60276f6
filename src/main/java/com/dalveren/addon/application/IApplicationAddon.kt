/*
 * Exposes one IApplicationProvider to two bridge layers, React Native and the web bridge. Each
 * getter builds an anonymous package object, and that object passes the same provider to every
 * module it creates. The React Native side gets a single module and no views. The web side gets
 * three modules, one each for app info, emulator detection and root detection.
 */
package com.dalveren.addon.application

import android.content.Context
import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.dalveren.addon.application.bridge.react.RNApplicationModule
import com.dalveren.addon.application.bridge.web.WBEmulatorDetectionModule
import com.dalveren.addon.application.bridge.web.WBGetAppInfoModule
import com.dalveren.addon.application.bridge.web.WBRootDetectionModule
import com.dalveren.addon.common.IAddon
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage

open class IApplicationAddon(
    val provider: IApplicationProvider
) : IAddon {

    /**
     * Each call returns a new package. Its module is only built when React Native calls
     * createNativeModules with the application context.
     */
    override fun getReactNativePackage(): ReactPackage {
        return object : ReactPackage {
            override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
                return listOf(
                    RNApplicationModule(reactContext, provider),
                )
            }

            /**
             * No native views are offered, so this addon adds no UI components.
             */
            override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
                return emptyList()
            }
        }
    }

    /**
     * The Context passed here is captured by each of the three web modules when getModules runs.
     */
    override fun getWebBridgePackage(context: Context): WebBridgePackage {
        return object : WebBridgePackage() {
            override fun getModules(): List<WebBridgeModule<*, *>> {
                return listOf(
                    WBGetAppInfoModule(context, provider),
                    WBEmulatorDetectionModule(context, provider),
                    WBRootDetectionModule(context, provider),
                )
            }
        }
    }
}

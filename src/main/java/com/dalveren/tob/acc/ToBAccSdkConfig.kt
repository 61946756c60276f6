/*
 * Collects the SDK settings on a chained Builder and turns them into a ToBAccSdkConfig whose
 * properties are all read-only. Callers set values in any order and then call build. build puts in
 * DEBUG_BASE_URL when no base URL was set, and throws IllegalArgumentException when clientId or
 * applicationProvider was never set. Every other field falls back to a default made when the
 * Builder was created.
 */
package com.dalveren.tob.acc

import com.garena.devalert.library.a
import com.dalveren.addon.application.IApplicationProvider
import com.dalveren.addon.bitracker.IBITrackerProvider
import com.dalveren.addon.bitracker.impl.BITrackerProvider
import com.dalveren.addon.tongdun.ITongdunProvider
import com.dalveren.addon.tongdun.impl.TongdunProvider
import com.dalveren.navigator.interfaces.HomeActivity
import com.dalveren.navigator.routing.RouterRegistry
import com.dalveren.tob.acc.bridge.ToBSdkWebBridgePackageFactory
import com.dalveren.tob.acc.tracking.IShopeeTrackerConfigProvider

/**
 * Public API
 * Model of a SDK config object
 * Builder style support
 */
class ToBAccSdkConfig private constructor(
    val baseUrl: String,
    val clientId: String,
    val userAgent: String,
    val applicationProvider: IApplicationProvider,
    val tongdunProvider: ITongdunProvider,
    val biTrackerProvider: IBITrackerProvider,
    val routerRegistry: RouterRegistry,
    val homeActivity: Class<out HomeActivity>,
    val webActivity: Class<out ToBWebActivity>,
    val shopeeTrackerConfigProvider: IShopeeTrackerConfigProvider?,
    val webBridgeFactory: ToBSdkWebBridgePackageFactory?,
    val disableAutoClose: Boolean
) {
    /**
     * Fallback that Builder.build writes into baseUrl when no base URL was set.
     */
    companion object {
        /**
         * Public API
         * Default debug url
         */
        const val DEBUG_BASE_URL = "https://business.accounts.test.example"
    }

    /**
     * Each setter returns this Builder through apply, so calls chain. The tongdun, BI-tracker and
     * router defaults are created once, when the Builder is constructed, so every config built
     * from one Builder shares those instances.
     */
    class Builder {
        // Set base url
        private var baseUrl: String? = null
        /**
         * Required: build throws IllegalArgumentException if this is still null, and likewise for
         * applicationProvider below.
         */
        private var clientId: String? = null
        private var applicationProvider: IApplicationProvider? = null

        // Set custom user agent
        private var customUserAgent = "Acme Shop app_type=2"
        // Set a addon that provide tongdun functions
        private var tongdunProvider: ITongdunProvider = TongdunProvider(true)
        // Set a addon that provide BI-Tracker functions
        private var biTrackerProvider: IBITrackerProvider = BITrackerProvider()
        // Set a router registry
        private var routerRegistry: RouterRegistry = RouterRegistry.init()
        /**
         * Defaults to ToBWebActivity, which implements HomeActivity, so a config built without
         * calling homeActivity still has a home screen class.
         */
        private var homeActivity: Class<out HomeActivity> = ToBWebActivity::class.java
        private var webActivity: Class<out ToBWebActivity> = ToBWebActivity::class.java
        private var disableAutoClose: Boolean = false
        /**
         * Optional: stays null in the config unless its setter is called, and the same holds for
         * webBridgeFactory below.
         */
        private var shopeeTrackerConfigProvider: IShopeeTrackerConfigProvider? = null
        private var webBridgeFactory: ToBSdkWebBridgePackageFactory? = null

        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }
        fun clientId(clientId: String) = apply { this.clientId = clientId }
        fun userAgent(userAgent: String) = apply { this.customUserAgent = userAgent }
        fun applicationProvider(applicationProvider: IApplicationProvider) = apply { this.applicationProvider = applicationProvider }
        /**
         * Replaces the TongdunProvider(true) default. biTrackerProvider has no setter on this
         * Builder, so each built config carries the BITrackerProvider created with the Builder.
         */
        fun tongdunProvider(tongdunProvider: ITongdunProvider) = apply { this.tongdunProvider = tongdunProvider }
        fun routerRegistry(routerRegistry: RouterRegistry) = apply { this.routerRegistry = routerRegistry }
        fun homeActivity(homeActivity: Class<out HomeActivity>) = apply { this.homeActivity = homeActivity }
        fun webActivity(webActivity: Class<out ToBWebActivity>) = apply { this.webActivity = webActivity }
        fun disableAutoClose(shouldDisable: Boolean) = apply { this.disableAutoClose = shouldDisable }
        fun shopeeTrackerConfigProvider(shopeeTrackerConfigProvider: IShopeeTrackerConfigProvider) = apply { this.shopeeTrackerConfigProvider = shopeeTrackerConfigProvider }
        fun webBridgeFactory(webBridgeFactory: ToBSdkWebBridgePackageFactory) = apply { this.webBridgeFactory = webBridgeFactory }
        /**
         * Reads the current Builder state without resetting it, so build can be called again and
         * later setter calls affect only configs built afterwards.
         */
        fun build(): ToBAccSdkConfig {
            // The fallback is written into the Builder field itself, so a second build on the same
            // Builder keeps the debug URL without entering this branch or calling a.c again.
            if (baseUrl == null) {
                baseUrl = DEBUG_BASE_URL
                a.c("ToBAccConfig", "SDK is running with debug url=$DEBUG_BASE_URL")
            }
            // baseUrl can no longer be null after the branch above, which leaves clientId and
            // applicationProvider as the only values whose absence makes build throw.
            return ToBAccSdkConfig(
                baseUrl = baseUrl ?: throw IllegalArgumentException("Required value was null."),
                clientId = clientId ?: throw IllegalArgumentException("Required value was null."),
                userAgent = customUserAgent,
                applicationProvider = applicationProvider ?: throw IllegalArgumentException("Required value was null."),
                tongdunProvider = tongdunProvider,
                biTrackerProvider = biTrackerProvider,
                routerRegistry = routerRegistry,
                homeActivity = homeActivity,
                webActivity = webActivity,
                shopeeTrackerConfigProvider = shopeeTrackerConfigProvider,
                webBridgeFactory = webBridgeFactory,
                disableAutoClose = disableAutoClose
            )
        }
    }
}

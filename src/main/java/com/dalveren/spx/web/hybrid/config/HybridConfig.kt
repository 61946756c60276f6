/*
 * Holds the settings for a hybrid web container: a factory for the title bar, progress and error
 * views, a URL matcher, a provider of bridge modules, a config value provider and an optional list
 * of URL interceptors. Each setting starts with a default. The view factory maps integer type
 * codes to view classes, the URL checker matches nothing, the bridge factory returns no modules
 * and the setting provider returns an empty string. HybridConfigBuilder creates one HybridConfig
 * and replaces its settings through chained with-calls. Most methods first ask PatchProxy and,
 * when it reports the call supported, return its result instead of running their own body.
 */
package com.dalveren.spx.web.hybrid.config

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dalveren.android.hybrid.config.ConfigProvider
import com.dalveren.android.hybrid.config.UrlMatcher
import com.dalveren.android.hybrid.ui.errorview.IHybridErrorView
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.web.hybrid.interceptor.UrlInterceptor
import com.dalveren.spx.web.hybrid.ui.errorview.DefaultHybridErrorView
import com.dalveren.spx.web.hybrid.ui.errorview.EmptyHybridErrorView
import com.dalveren.spx.web.hybrid.ui.errorview.NetworkHybridErrorView
import com.dalveren.spx.web.hybrid.ui.progressview.DefaultHybridProgressView
import com.dalveren.spx.web.hybrid.ui.progressview.EmptyHybridProgressView
import com.dalveren.spx.web.hybrid.ui.progressview.IHybridProgressView
import com.dalveren.spx.web.hybrid.ui.titlebar.DefaultHybridTitleBar
import com.dalveren.spx.web.hybrid.ui.titlebar.DynamicHybridTitleBar
import com.dalveren.spx.web.hybrid.ui.titlebar.EmptyHybridTitleBar
import com.dalveren.spx.web.hybrid.ui.titlebar.IHybridTitleBar
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class HybridConfig {

    /**
     * The setter is private, so only code inside HybridConfig can swap the factory; the builder
     * shown has no way to change it.
     */
    var viewFactory: HybridViewFactory = DefaultHybridViewFactory()
        private set

    var urlChecker: UrlMatcher = DefaultUrlChecker()
        private set

    /**
     * When PatchProxy reports the call supported, the assignment is skipped and the previous
     * factory stays in place.
     */
    var bridgeFactory: BridgeModuleProvider = DefaultBridgeFactory()
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 9719, arrayOf<Class<*>?>(BridgeModuleProvider::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    var appSettingInfo: ConfigProvider = DefaultAppSettingInfo()
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 9720, arrayOf<Class<*>?>(ConfigProvider::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    /**
     * Null means no interceptors were supplied; the builder stores the caller's list reference as
     * given.
     */
    var interceptors: List<UrlInterceptor>? = null

    class DefaultAppSettingInfo : ConfigProvider {
        override fun getValue(): String {
            return ""
        }
    }

    /**
     * Maps an integer type code to a concrete view for each of the three slots. A null context is
     * logged under the "hybrid" tag and yields the empty variant instead of throwing.
     */
    class DefaultHybridViewFactory : HybridViewFactory {
        override fun createTitleBar(context: Context?, type: Int): IHybridTitleBar {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, type), this, changeQuickRedirect, false, 9713, arrayOf<Class<*>?>(Context::class.java, Int::class.java), IHybridTitleBar::class.java)
            if (result.isSupported) {
                return result.result as IHybridTitleBar
            }
            if (context == null) {
                Logger2.errorLazy("hybrid") {
                    "create hybrid title bar error because context is null!"
                }
                return EmptyHybridTitleBar()
            }
            // Code 0 gives the empty bar and 1 the default bar; 2 and any other code give the
            // dynamic bar, so for example type 7 yields DynamicHybridTitleBar.
            return when (type) {
                0 -> EmptyHybridTitleBar()
                1 -> DefaultHybridTitleBar(context)
                2 -> DynamicHybridTitleBar(context)
                else -> DynamicHybridTitleBar(context)
            }
        }

        override fun createProgressView(context: Context?, type: Int): IHybridProgressView {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, type), this, changeQuickRedirect, false, 9714, arrayOf<Class<*>?>(Context::class.java, Int::class.java), IHybridProgressView::class.java)
            if (result.isSupported) {
                return result.result as IHybridProgressView
            }
            if (context == null) {
                Logger2.errorLazy("hybrid") {
                    "create hybrid progress view error because context is null!"
                }
                return EmptyHybridProgressView()
            }
            // Unknown codes fall back to the empty progress view, unlike the title bar and error
            // view, which fall back to their dynamic and network variants.
            return when (type) {
                0 -> EmptyHybridProgressView()
                1 -> DefaultHybridProgressView(context)
                else -> EmptyHybridProgressView()
            }
        }

        override fun createErrorView(context: Context?, type: Int): IHybridErrorView {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, type), this, changeQuickRedirect, false, 9715, arrayOf<Class<*>?>(Context::class.java, Int::class.java), IHybridErrorView::class.java)
            if (result.isSupported) {
                return result.result as IHybridErrorView
            }
            if (context == null) {
                Logger2.errorLazy("hybrid") {
                    "create hybrid error view error because context is null!"
                }
                return EmptyHybridErrorView()
            }
            // Code 0 gives the empty view and 1 the default view; 2 and any other code, for
            // example -1, give NetworkHybridErrorView.
            return when (type) {
                0 -> EmptyHybridErrorView()
                1 -> DefaultHybridErrorView(context)
                2 -> NetworkHybridErrorView(context)
                else -> NetworkHybridErrorView(context)
            }
        }

        /**
         * This is one static field shared by every instance of the factory, and each method passes
         * it to PatchProxy.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Returns an empty list, so a page gets no bridge modules unless another factory is supplied.
     */
    class DefaultBridgeFactory : BridgeModuleProvider {
        override fun createBridgeModules(context: Context): List<WebBridgeModule<*, *>> {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 9712, arrayOf<Class<*>?>(Context::class.java), List::class.java)
            if (result.isSupported) {
                return result.result as List<WebBridgeModule<*, *>>
            }
            return emptyList()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Rejects every URL unless PatchProxy supplies a result.
     */
    class DefaultUrlChecker : UrlMatcher {
        override fun matches(url: String): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(url), this, changeQuickRedirect, false, 9716, arrayOf<Class<*>?>(String::class.java), Boolean::class.java)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return false
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class HybridConfigBuilder {

        /**
         * A single config is created with the builder and changed in place by each with-call.
         * Every call returns the same builder, so reading hybridConfig between calls shows only
         * the settings applied so far.
         */
        val hybridConfig = HybridConfig()

        fun withBridgeFactory(bridgeFactory: BridgeModuleProvider): HybridConfigBuilder {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(bridgeFactory), this, changeQuickRedirect, false, 9709, arrayOf<Class<*>?>(BridgeModuleProvider::class.java), HybridConfigBuilder::class.java)
            if (result.isSupported) {
                return result.result as HybridConfigBuilder
            }
            // The assignment goes through the patched property setter, so it can itself be skipped
            // when PatchProxy reports that setter supported.
            this.hybridConfig.bridgeFactory = bridgeFactory
            return this
        }

        fun withAppSettingInfo(appSettingInfo: ConfigProvider): HybridConfigBuilder {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(appSettingInfo), this, changeQuickRedirect, false, 9710, arrayOf<Class<*>?>(ConfigProvider::class.java), HybridConfigBuilder::class.java)
            if (result.isSupported) {
                return result.result as HybridConfigBuilder
            }
            this.hybridConfig.appSettingInfo = appSettingInfo
            return this
        }

        fun withInterceptors(interceptors: List<UrlInterceptor>): HybridConfigBuilder {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(interceptors), this, changeQuickRedirect, false, 9711, arrayOf<Class<*>?>(List::class.java), HybridConfigBuilder::class.java)
            if (result.isSupported) {
                return result.result as HybridConfigBuilder
            }
            this.hybridConfig.interceptors = interceptors
            return this
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}

/*
 * Picks a config proxy once, then fills ApmRuntime's config, configEnabled and lightMode on load.
 * A config given through applyPresetConfig takes priority, so it must be applied before load runs.
 * Otherwise the proxy's cached config is used, and a disabled empty config is the last fallback.
 * presetLoaded is the only state the object owns, and fetchRemote simply hands the request to the
 * proxy.
 */
package com.dalveren.apm.base.config

import androidx.annotation.WorkerThread
import com.dalveren.android.spear.SpearRegistry
import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.api.config.UserConfig
import com.dalveren.apm.base.extension.lazy
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.spear.SpearReflectHelper
import java.util.concurrent.Callable

object ApmConfigManager {

    // use the registered proxy, register the DEM implementation by name if missing, else fall back to the no-op
    val configProxy: IConfigProxy by lazy {
        // The same factory is handed to registerService and is also called directly below when the
        // registry is still empty after registration.
        val noop = Callable<IConfigProxy> { DefaultConfigProxy() }
        val implName = "com.dalveren.apm.dem.reporter.config.DemConfigProxy"
        var proxy: Any? = SpearRegistry.get(IConfigProxy::class.java)
        if (proxy != null) {
            if (ApmLog.level >= ApmLogState.DEBUG.value) {
                ApmLog.debug("SpearExt", "[fetchSpear] $implName is already registered")
            }
        } else {
            SpearReflectHelper.INSTANCE.registerService(IConfigProxy::class.java, implName, noop)
            proxy = SpearRegistry.get(IConfigProxy::class.java)
            if (proxy != null) {
                if (ApmLog.level >= ApmLogState.DEBUG.value) {
                    ApmLog.debug("SpearExt", "[fetchSpear] register $implName")
                }
            } else {
                ApmLog.warn("SpearExt", "[fetchSpear] empty after register, return noop")
                proxy = noop.call()
            }
        }
        // At this point proxy holds either the registered service or the factory's
        // DefaultConfigProxy.
        proxy as IConfigProxy
    }

    var presetLoaded = false

    @WorkerThread
    fun load() {
        // if preset config not restored, load from config proxy
        if (presetLoaded) {
            ApmLog.info("ApmConfigManager", "[load] by preset")
            // Only configEnabled is derived here; lightMode keeps whatever value it already had.
            ApmRuntime.instance.configEnabled = ApmRuntime.instance.config.isSdkEnable
        } else {
            val (enabled, config) = configProxy.loadFromCache()
            if (config != null) {
                ApmLog.info("ApmConfigManager", "[load] by proxy")

                ApmRuntime.instance.config = config
                ApmRuntime.instance.configEnabled = enabled
                // Light mode is on for VIP configs, or when the SDK is enabled and bit 0x4000 of
                // enableTasks is set. For example, an enabled config with enableTasks 0x4001 gives
                // 0x4000 > 0, so the result is true.
                ApmRuntime.instance.lightMode = config.isVip ||
                    (config.isSdkEnable && ((config.enableTasks and 0x4000L) > 0L))
            } else {
                // 不能为null
                ApmLog.info("ApmConfigManager", "[load] by default")

                // Disabled config with an empty task map, so later reads of taskConfig find no
                // entries.
                ApmRuntime.instance.config = UserConfig(
                    sdkEnable = false,
                    taskConfig = HashMap()
                )
                ApmRuntime.instance.configEnabled = false
                ApmRuntime.instance.lightMode = false
            }
        }
    }

    fun fetchRemote(isUserChange: Boolean) {
        configProxy.fetchFromRemote(isUserChange)
    }

    /**
     * Sets presetLoaded, which makes the next load skip the proxy cache.
     */
    fun applyPresetConfig(config: UserConfig) {
        ApmRuntime.instance.config = config
        presetLoaded = true
    }
}

// Stand-in for KOOM's com.kwai.koom.base.MonitorManager: holds the common config and the monitor
// configs, and hands each config to its monitor once the application is created.
package com.kwai.koom.base

import com.kwai.koom.javaoom.monitor.OOMMonitor
import com.kwai.koom.javaoom.monitor.OOMMonitorConfig

object MonitorManager {
    internal var commonConfig: CommonConfig? = null
        private set

    internal val monitorConfigs = mutableListOf<MonitorConfig<*>>()

    @JvmStatic
    fun initCommonConfig(commonConfig: CommonConfig) = apply {
        this.commonConfig = commonConfig
    }

    @JvmStatic
    fun <M : MonitorConfig<*>> addMonitorConfig(config: M) = apply {
        monitorConfigs.removeAll { it.javaClass == config.javaClass }
        monitorConfigs.add(config)
    }

    @JvmStatic
    fun onApplicationCreate() {
        val common = commonConfig ?: return
        for (config in monitorConfigs) {
            if (config is OOMMonitorConfig) {
                OOMMonitor.init(common, config)
            }
        }
    }

    internal fun log(): Log = commonConfig?.log ?: object : Log {}
}

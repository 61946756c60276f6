/*
 * Supplies the DEM configuration to the runtime. fetchFromRemote reports a config monitor and asks
 * SDKConfig to load the user's config in the background. loadFromCache merges the cached user
 * config with the cached spec config, with spec values taking priority. It then decides whether
 * DEM is on and restores the DEM and log settings. The flags that loadFromCache sets stay in
 * fields that currentState prints, so that text reflects the last cache load.
 */
package com.dalveren.apm.dem.reporter.config

import com.dalveren.android.spear.SpearImpl
import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.api.config.SpecConfig
import com.dalveren.apm.base.api.config.UserConfig
import com.dalveren.apm.base.config.IConfigProxy
import com.dalveren.apm.base.config.SpecConfigCache
import com.dalveren.apm.base.config.UserConfigCache
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.thread.ApmDispatchers
import com.dalveren.apm.base.utils.DateUtil
import com.dalveren.apm.base.utils.SpUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@SpearImpl
internal class DemConfigProxy : IConfigProxy {

    /**
     * 用户是否为 VIP
     */
    private var isVip = false

    /**
     * 用户是否命中采样
     */
    private var isSampled = false

    /**
     * 最近一次加载的配置是否打开
     */
    private var isConfigEnable = false

    /**
     * Builds a multi-line diagnostic text from the saved config times and the flags last set by
     * loadFromCache. A missing keep time prints as -1.
     */
    override fun currentState(): String {
        return buildString {
            append("spKeepTime:${SpUtils.sp.getLong("sp_key_dem_config_keep_time", -1L)}(s)").appendLine()
            append("spLastTime:${DateUtil.formatDate(SpUtils.sp.getLong("sp_key_dem_config_last_time", 0L))}").appendLine()
            append("spExpiration:${DateUtil.formatDate(SpUtils.sp.getLong("sp_key_dem_config_expiration", 0L))}").appendLine()
            append("currentSampled:$isSampled").appendLine()
            append("currentVip:$isVip").appendLine()
            append("currentConfigEnable:$isConfigEnable").appendLine()
            append("currentTotalEnable:${ApmRuntime.instance.isConfigEnabled}").appendLine()
        }
    }

    override fun fetchFromRemote(isUserChange: Boolean) {
        // Runs on the IO dispatcher in GlobalScope, so the call returns at once and the load is
        // not cancelled along with the caller.
        GlobalScope.launch(ApmDispatchers.ioDispatcher) {
            val userId = ApmRuntime.instance.params.userId
            SDKConfig.reportConfigMonitor(ApmRuntime.instance.config, isUserChange, userId)
            if (ApmLog.logLevel >= ApmLogState.DEBUG.value) {
                ApmLog.debug(TAG, "[fetch] user:$userId change:$isUserChange")
            }
            SDKConfig.loadConfig(userId, isUserChange)
        }
    }

    override fun loadFromCache(): Pair<Boolean, UserConfig?> {
        return try {
            val userConfig = UserConfigCache.load()
            val specConfig = SpecConfigCache.load()
            val configData = mergeConfig(userConfig, specConfig)
            // The sampling and VIP flags come from preferences, not from the merged config. A
            // missing key reads as false.
            isSampled = SpUtils.sp.getBoolean("sp_key_dem_config_is_sampled", false)
            isVip = SpUtils.sp.getBoolean("sp_key_dem_config_is_vip", false)
            isConfigEnable = configData?.isSdkEnable ?: false
            // Example: vip=false, config=true, sampled=false gives false. vip=true turns DEM on
            // whatever the other two are.
            val dem = isVip || (isConfigEnable && isSampled)
            ApmLog.info(TAG, "[enable] $dem : vip=$isVip | (config=$isConfigEnable & sample=$isSampled)")
            if (isVip) {
                // A null configData skips the override, while dem stays true.
                configData?.apply {
                    // vip users get all tasks and the sdk switched on
                    enableTasks = Long.MAX_VALUE
                    isSdkEnable = true
                    // Inside apply, the bare name isVip means the config's property, so the
                    // qualified this is needed to read the proxy's field.
                    isVip = this@DemConfigProxy.isVip
                }
            }
            UserConfigCache.restoreDemSettings(configData)
            UserConfigCache.restoreLogSettings()
            dem to configData
        } catch (e: Exception) {
            // Any failure gives false and null. Fields assigned before the failure keep their new
            // values.
            ApmLog.logWithThrowable(TAG, "[load] fail", e)
            false to null
        }
    }

    override  fun storeToCache(config: UserConfig?) {
        UserConfigCache.store(config)
    }

    private fun mergeConfig(userConfig: UserConfig?, specConfig: SpecConfig?): UserConfig? {
        // When either config is missing, the user config is returned unchanged.
        if (userConfig == null || specConfig == null) {
            return userConfig
        }
        // The spec switch replaces the user's SDK switch whatever its value.
        userConfig.isSdkEnable = specConfig.sdkEnable
        // clear the tasks that the spec config disables
        userConfig.enableTasks = userConfig.enableTasks xor (userConfig.enableTasks and specConfig.disableTasks)
        // Only tasks present in both maps change. Spec tasks missing from the user config are
        // ignored.
        specConfig.taskConfig.forEach { (taskId, hintBasicConfig) ->
            userConfig.taskConfig[taskId]?.let { userConfigHint ->
                if (hintBasicConfig.repeatIntervalMillis > -1) {
                    userConfigHint.repeatIntervalText = hintBasicConfig.repeatIntervalText
                }
                if (hintBasicConfig.threshold > -1) {
                    userConfigHint.thresholdText = hintBasicConfig.thresholdText
                }
                if (hintBasicConfig.reportSamplingRate > -1) {
                    userConfigHint.reportSamplingRateText = hintBasicConfig.reportSamplingRateText
                }
                // This check uses -2, so a reportMaxTimes of -1 is still copied over.
                if (hintBasicConfig.reportMaxTimes > -2) {
                    userConfigHint.reportMaxTimesText = hintBasicConfig.reportMaxTimesText
                }
                // Runs after the text copies, so it sees the spec overrides.
                userConfigHint.parseValues()
                // Spec filters are appended to the user's filters, not put in their place. Spec
                // entries in other overwrite entries with the same keys.
                userConfigHint.filter += hintBasicConfig.filter
                userConfigHint.other.putAll(hintBasicConfig.other)
            }
        }
        return userConfig
    }

    companion object {
        private const val TAG = "DemConfigProxy"
    }
}

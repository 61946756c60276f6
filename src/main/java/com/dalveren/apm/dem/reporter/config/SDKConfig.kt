/*
 * Fetches the SDK's remote configuration, caches it in shared preferences and logs whether
 * monitoring will run on the next start. loadConfig waits for reporter initialisation and skips
 * the request while a cached config is still fresh. Otherwise it builds a request carrying the
 * stored checksums, sample rate and device info, and uploadConfig posts it. The upload callback
 * parses the response and persists expiration, spec config, user config, public key, time offset
 * and log config, then hands off to handleConfigResponse. That method compares the checksums,
 * recomputes the enable state with checkConfigTips and reports it through showReportStatus.
 */
package com.dalveren.apm.dem.reporter.config

import android.os.SystemClock
import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.api.config.SpecConfig
import com.dalveren.apm.base.api.config.UserConfig
import com.dalveren.apm.base.api.configmonitor.ConfigMonitorExtraInfo
import com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo
import com.dalveren.apm.base.api.info.BaseInfo
import com.dalveren.apm.base.config.SpecConfigCache
import com.dalveren.apm.base.config.UserConfigCache
import com.dalveren.apm.base.config.log.LogConfig
import com.dalveren.apm.base.config.log.LogListenerRegistry
import com.dalveren.apm.base.gson.GsonProvider
import com.dalveren.apm.base.gson.GsonSerializer
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.report.CommonInfoCollector
import com.dalveren.apm.base.task.submitConfigMonitor
import com.dalveren.apm.base.ui.DebugView
import com.dalveren.apm.base.utils.SpUtils
import com.dalveren.apm.base.utils.StreamUtils
import com.dalveren.apm.dem.reporter.data.record.SampleConfig
import com.dalveren.apm.dem.reporter.data.record.SdkSpecRecord
import com.dalveren.apm.dem.reporter.data.record.VersionInfo
import com.dalveren.apm.dem.reporter.data.response.SdkConfigResponse
import com.dalveren.apm.dem.reporter.unit.ReporterSettings
import com.dalveren.apm.dem.reporter.uploader.DemUploader
import com.dalveren.apm.dem.reporter.uploader.JsonUploader
import com.dalveren.apm.dem.reporter.uploader.callback.DefaultCallback
import com.dalveren.apm.dem.reporter.uploader.callback.UploadCallback
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean

object SDKConfig {

    /**
     * Process-wide flag so the "turned on next time" toast is shown at most once; compareAndSet
     * keeps it single even if several config responses arrive concurrently.
     */
    private val toastShown = AtomicBoolean(false)

    /**
     * Classifies why the SDK would or would not run, checking in a fixed order so the first
     * failing condition wins; the spec config, when present, overrides the user's own sdk-enable
     * flag.
     */
    private fun checkConfigTips(userConfig: UserConfig?, specConfig: SpecConfig?): ConfigTips {
        if (userConfig == null) {
            return ConfigTips.NULL_USER_CONFIG
        }

        if (specConfig != null) {
            if (!specConfig.sdkEnable) {
                return ConfigTips.DISABLE_SPEC_SDK
            }

            if (userConfig.enableTasks <= 0) {
                return ConfigTips.DISABLE_TASKS
            }

            // Tasks enabled by the user and not disabled by the spec config
            val enableTasks = (specConfig.disableTasks and userConfig.enableTasks) xor userConfig.enableTasks
            // Clearing the spec's disabled bits from the user's mask, e.g. enableTasks 0b0011 with
            // disableTasks 0b0110 gives (0b0010 xor 0b0011) = 0b0001, so one task survives;
            // disableTasks 0b0011 would leave 0 and fail.
            if (enableTasks <= 0) {
                return ConfigTips.DISABLE_SPEC_TASKS
            }

            return ConfigTips.SUCCESS
        } else {
            // Without a spec config only the user config's own switch and task mask decide.
            if (!userConfig.isSdkEnable) {
                return ConfigTips.DISABLE_SDK
            }

            if (userConfig.enableTasks <= 0) {
                return ConfigTips.DISABLE_TASKS
            }

            return ConfigTips.SUCCESS
        }
    }

    /**
     * Decides whether the response changed anything. If neither checksum differs, it re-reports
     * the tips and enable flag saved by an earlier run; otherwise it recomputes and stores them.
     */
    private fun handleConfigResponse(
        response: SdkConfigResponse,
        userConfigChecksum: String?,
        specConfigChecksum: String?
    ) {
        // Show status while apm is enabled
        if (!ApmRuntime.isApmEnabled) {
            return
        }

        // These start empty and are filled from the response or, failing that, from the caches;
        // needResetSdk flips to true when either checksum differs from the one sent in the
        // request.
        var userConfig: UserConfig? = null
        var specConfig: SpecConfig? = null
        var isVip = false
        var inSample = false
        var needResetSdk = false

        // The same tag is sent in the request's tags, so only the entry for this SDK is used.
        val sdkConfig = response.configs.find { config -> config.tag == "mdap-android-sdk" }
        sdkConfig?.let {
            isVip = it.vipUser
            inSample = it.switchConfigExtra.switchConfig.sampled
            // A changed checksum means the server sent a new user config; an unchanged one means
            // the cached copy is still current.
            if (it.switchConfigChecksum.checksum != userConfigChecksum) {
                userConfig = it.switchConfig.switchConfig
                needResetSdk = true
            } else {
                userConfig = UserConfigCache.load()
            }
            // Falls back to the cache when the changed entry carried no actual config.
            if (userConfig == null) {
                userConfig = UserConfigCache.load()
            }
        } ?: run {
            userConfig = UserConfigCache.load()
        }

        response.sdkSpec?.let {
            // Same checksum rule for the spec config; a missing sdkSpec also falls back to the
            // cache.
            if (response.sdkSpecChecksum != specConfigChecksum) {
                specConfig = it
                needResetSdk = true
            } else {
                specConfig = SpecConfigCache.load()
            }
            if (specConfig == null) {
                specConfig = SpecConfigCache.load()
            }
        } ?: run {
            specConfig = SpecConfigCache.load()
        }

        // Nothing changed, so the previously stored verdict is reused; on a first run with no
        // stored values this reports disabled with empty tips.
        if (!needResetSdk) {
            val isConfigEnabled = SpUtils.sp.getBoolean("sp_key_config_enable", false)
            val configTips =
                SpUtils.sp.getString("sp_key_config_tips", "") ?: ""
            showReportStatus(isVip, inSample, isConfigEnabled, configTips)
            return
        }

        // Calculating the user config tips
        val tips = checkConfigTips(userConfig, specConfig)

        // Prepare to reset sdk while config is enabled
        val isConfigEnabled = tips == ConfigTips.SUCCESS
        // Persisted so a later unchanged response can reuse this verdict without recomputing it.
        SpUtils.sp.putString("sp_key_config_tips", tips.value)
        SpUtils.sp.putBoolean("sp_key_config_enable", isConfigEnabled)
        showReportStatus(isVip, inSample, isConfigEnabled, tips.value)
    }

    /**
     * Called from a coroutine; isStrictToday forces a request even when the cached config has not
     * expired.
     */
    internal suspend fun loadConfig(userId: String?, isStrictToday: Boolean) {
        // Suspends until reporter settings are initialised, since the config URL and preferences
        // are read below.
        ReporterSettings.initLatch.await()

        val currentTime = SystemClock.elapsedRealtime()
        val expiredTime =
            SpUtils.sp.getLong("sp_key_dem_config_expiration", 0L)
        // Defaulting the last load time to now makes the skip condition false on a first run, and
        // expiration defaults to 0 so a never-fetched config always counts as expired. Both values
        // use elapsedRealtime, so after a reboot the stored time exceeds the clock and a fresh
        // request is made.
        val loadTime =
            SpUtils.sp.getLong("sp_key_dem_config_last_time", currentTime)

        // Judging whether the load config can work or not
        if (!isStrictToday && (loadTime + 1 <= currentTime) && (expiredTime >= currentTime)) {
            if (ApmLog.logLevel >= ApmLogState.DEBUG.value) {
                ApmLog.printDebug("SDKConfig", "[loadConfig] cancel by expiration")
            }
            return
        }

        val isInSample =
            SpUtils.sp.getBoolean("sp_key_dem_config_is_sampled", false)
        val configCheckSum =
            SpUtils.sp.getString("sp_key_dem_config_checksum", "") ?: ""
        var rate =
            ApmRuntime.params.sampleRate
        // Any rate outside (0, 1] is replaced, e.g. 0 or 1.5 becomes 0.01.
        if (!(rate > 0 && rate <= 1)) {
            rate = 1 / 100f
        }

        // The request body: the checksums below let the server reply that nothing changed, and
        // handleConfigResponse compares the reply against the same values.
        val specHeader = SdkSpecRecord()

        specHeader.osName = "Android"
        specHeader.osVersion = CommonInfoCollector.getCommonInfo().osVersion
        specHeader.sdkName = "apm_android_sdk"
        specHeader.sdkVersion = ApmRuntime.versionName
        specHeader.userId = userId ?: "Unknown"
        specHeader.deviceId = ApmRuntime.params.deviceId

        // An empty checksum is sent when no spec config has been cached yet.
        val specConfigChecksum =
            SpUtils.sp.getString("sp_key_special_config_checksum", "") ?: ""
        specHeader.sdkSpecChecksum = specConfigChecksum
        specHeader.view = "ALL"

        val sdkConfig = SampleConfig()
        sdkConfig.key = "switch_config"
        sdkConfig.defaultSampleRate = rate
        sdkConfig.sampleSubKey = "app_sample"
        sdkConfig.isSampled = isInSample
        sdkConfig.checksum = configCheckSum

        val labels = VersionInfo()
        labels.appVersion = ApmRuntime.params.appVersion

        // Only one switch-config key and one tag are requested, matching the tag looked up when
        // the response is parsed.
        specHeader.switchConfigKeys = arrayOf(sdkConfig)
        specHeader.switchConfigLabels = labels
        specHeader.tags = arrayOf("mdap-android-sdk")
        specHeader.algorithmVersion = "v1"
        specHeader.appLogKeyVersion = "k1"

        // The checksums are passed on so the response handler can tell which parts are new.
        uploadConfig(
            specHeader,
            configCheckSum,
            specConfigChecksum
        )
    }

    /**
     * Only acts when the currently running config is off or has no tasks, telling the user whether
     * the freshly fetched config will enable monitoring on the next start; a VIP user counts as
     * enabled regardless of sampling.
     */
    private fun showReportStatus(
        isVip: Boolean,
        inSample: Boolean,
        isConfigEnabled: Boolean,
        tips: String
    ) {
        // Prepare to close monitoring while the config is disabled or the config from cache has no task
        val ignoreStatus =
            !ApmRuntime.isConfigEnabled || ApmRuntime.config.enableTasks <= 0
        // When monitoring is already active nothing is logged or shown.
        if (ignoreStatus) {
            // Show user config status
            if (isVip || (inSample && isConfigEnabled)) {
                if (ApmLog.logLevel >= ApmLogState.DEBUG.value) {
                    ApmLog.printDebug(
                        "SDKConfig",
                        "[dem_report] ${if (isVip) "it is vip, " else ""}monitoring will be turned on next time."
                    )
                }

                // Show toast just once
                if (toastShown.compareAndSet(false, true)) {
                    // The toast is further gated on APM being enabled, though the once-only flag
                    // has already been consumed.
                    if (ApmRuntime.isApmEnabled) {
                        DebugView.getApi().toast("monitoring will be turned on next time.")
                    }
                }
            } else {
                if (ApmLog.logLevel >= ApmLogState.DEBUG.value) {
                    ApmLog.printDebug(
                        "SDKConfig",
                        "[dem_report] ${if (!inSample) "sample not hit" else tips}, monitoring will not be turned on next time."
                    )
                }
            }
        }
    }

    /**
     * Fills a monitor record from the given user config, runtime parameters and the current log
     * configuration, embeds the extra info as JSON in configId, and submits it.
     */
    internal fun reportConfigMonitor(config: UserConfig, isVip: Boolean, brand: String?) {
        val info = ConfigMonitorInfo()
        info.brand = brand ?: "Unknown"
        info.appVersion = ApmRuntime.params.appVersion
        info.sdkVersion = ApmRuntime.versionName
        info.fetchTime =
            config.enableTasks and ApmRuntime.startTime
        info.latency = config.enableTasks
        info.cacheTime = ApmRuntime.startTime
        info.loadTime = if (config.isVip) 1 else 0
        info.configVersion = if (isVip) 1 else 0
        info.configSource = GsonSerializer.toJson2(config)
        info.errorCode = if (ApmRuntime.isConfigEnabled) 1 else 0

        val extra = ConfigMonitorExtraInfo()
        extra.timeOffset = config.runtimeState.expireTime
        extra.pushToken = ApmRuntime.params.pushToken ?: ""
        extra.pushChannel = ApmRuntime.params.pushChannel.value
        // With no log list configured, logIds stays as initialised.
        LogConfig.instance.logs?.let {
            for (log in it) {
                extra.logIds.add(log.logId)
            }
        }
        extra.apmCrashEnable = ApmRuntime.isLightMode

        info.configId = GsonSerializer.toJson2(extra)
        submitConfigMonitor(info)
    }

    /**
     * Posts the request JSON to the configured URL; all response handling happens inside
     * onRequestPrepared on the connection the uploader prepares.
     */
    private fun uploadConfig(
        specHeader: SdkSpecRecord,
        userConfigChecksum: String,
        specConfigChecksum: String
    ) {
        val body = GsonSerializer.toJson2(specHeader)
        // Send time, used as the client's first timestamp in the time-offset calculation below.
        val timestamp = System.currentTimeMillis()
        val url = URL(ReporterSettings.configUrl)

        JsonUploader(body, url, false, object : UploadCallback {
            override fun onRequestPrepared(connection: HttpURLConnection) {
                try {
                    val responseTime = System.currentTimeMillis()
                    // The stream is closed by use once the whole body has been read into a string.
                    val response = BufferedInputStream(connection.inputStream).use { inputStream ->
                        StreamUtils.readString(inputStream)
                    }
                    if (ApmLog.logLevel >= ApmLogState.DEBUG.value) {
                        ApmLog.printDebug("SDKConfig", "[dem_report] The config is received")
                    }
                    val sdkConfigResponse =
                        GsonProvider.defaultGson.fromJson(response, SdkConfigResponse::class.java)

                    // Save config expiration info
                    val keepTime =
                        SpUtils.sp.getLong("sp_key_dem_config_keep_time", 0L)
                    // Expiration is first set from the previously stored keep time (0 on first
                    // run, so it expires immediately), and overwritten below if the response
                    // carries a spec.
                    SpUtils.sp.putLong(
                        "sp_key_dem_config_last_time",
                        SystemClock.elapsedRealtime()
                    ).putLong(
                        "sp_key_dem_config_expiration",
                        SystemClock.elapsedRealtime() + keepTime * 1000
                    )

                    // Cache spec config
                    sdkConfigResponse.sdkSpec?.let {
                        // The spec's keep time is stored for future responses and also used at
                        // once, e.g. 300 gives an expiration 300000 ms from now.
                        SpUtils.sp.putLong(
                            "sp_key_dem_config_keep_time",
                            it.configKeepTime
                        )
                        SpUtils.sp.putLong(
                            "sp_key_dem_config_expiration",
                            SystemClock.elapsedRealtime() + it.configKeepTime * 1000
                        )
                        // The serialized spec and its checksum are rewritten only when the
                        // checksum changed.
                        if (sdkConfigResponse.sdkSpecChecksum != specConfigChecksum) {
                            val specConfigStr = GsonProvider.defaultGson.toJson(it, SpecConfig::class.java)
                            SpUtils.sp.putString(
                                "sp_key_special_config_checksum",
                                sdkConfigResponse.sdkSpecChecksum
                            ).putString(
                                "sp_key_special_config",
                                specConfigStr
                            )
                        }
                    } ?: run {
                        // No spec but a changed checksum clears the stored spec string while
                        // recording the new checksum.
                        if (sdkConfigResponse.sdkSpecChecksum != specConfigChecksum) {
                            SpUtils.sp.putString(
                                "sp_key_special_config_checksum",
                                sdkConfigResponse.sdkSpecChecksum
                            ).putString(
                                "sp_key_special_config",
                                ""
                            )
                        }
                    }

                    // Cache user config
                    val configResponses = sdkConfigResponse.configs
                    val currentConfigResponse = configResponses.find { config -> config.tag == "mdap-android-sdk" }
                    currentConfigResponse?.let {
                        // VIP and sampled flags are stored on every response, independent of
                        // whether the config itself changed.
                        SpUtils.sp.putBoolean(
                            "sp_key_dem_config_is_vip",
                            it.vipUser
                        ).putBoolean(
                            "sp_key_dem_config_is_sampled",
                            it.switchConfigExtra.switchConfig.sampled
                        )
                        // The user config and its checksum are stored only when the checksum
                        // changed and the config serializes to a non-empty string, so an empty
                        // result leaves the old checksum in place and the next request reports it
                        // again.
                        if (it.switchConfigChecksum.checksum != userConfigChecksum) {
                            it.switchConfig.switchConfig?.let { config ->
                                val configStr = GsonProvider.defaultGson.toJson(config, UserConfig::class.java)
                                if (configStr.isNullOrEmpty()) {
                                    if (ApmLog.logLevel >= ApmLogState.DEBUG.value) {
                                        ApmLog.printDebug("SDKConfig", "user config string is empty")
                                    }
                                } else {
                                    SpUtils.sp.putString(
                                        "sp_key_dem_config_checksum",
                                        it.switchConfigChecksum.checksum
                                    ).putString("sp_key_config", configStr)
                                    ApmLog.info("SDKConfig", "[load config] succeed, user config is $configStr")
                                }
                            }
                        }
                    }

                    // Cache public key
                    SpUtils.sp.putString(
                        "sp_key_dem_config_public_key",
                        sdkConfigResponse.publicKey
                    ).putString(
                        "sp_key_dem_config_public_key_version",
                        sdkConfigResponse.keyVersion
                    )

                    // Transfer time offset
                    if (sdkConfigResponse.ntpT2 != 0L && sdkConfigResponse.ntpT3 != 0L) {
                        // Averages the two one-way differences, e.g. sent 1000, server times 1600
                        // and 1610, received 1200 gives ((600) + (410)) / 2 = 505. The block is
                        // skipped when either server time is 0.
                        val timeOffset =
                            ((sdkConfigResponse.ntpT2 - timestamp) + (sdkConfigResponse.ntpT3 - responseTime)) / 2
                        SpUtils.sp.putLong(
                            "sp_key_dem_time_offset",
                            timeOffset
                        )
                        // The offset goes to preferences, the runtime config state and BaseInfo so
                        // later reports use it.
                        ApmRuntime.config.runtimeState.expireTime =
                            timeOffset
                        BaseInfo.setTimeOffset(timeOffset)
                    }

                    // Cache log config
                    sdkConfigResponse.logConfig?.let {
                        // The stored key version is the one this client sent in the request, not a
                        // value from the response.
                        SpUtils.sp.putString(
                            "sp_key_log_secret_key",
                            it.secretKey
                        ).putBoolean(
                            "sp_key_log_can_upload",
                            it.canUpload
                        ).putString(
                            "sp_key_log_key_version",
                            specHeader.appLogKeyVersion
                        )

                        // Listeners are dispatched only after the new log list is set, so they
                        // read the updated list.
                        LogConfig.instance.setDebug(it.canUpload)
                        LogConfig.instance.logs = it.configs
                        LogListenerRegistry.instance.dispatchLogs(LogConfig.instance.logs)
                    }

                    // Runs last, after all the caches above have been written.
                    handleConfigResponse(sdkConfigResponse, userConfigChecksum, specConfigChecksum)
                } catch (e: Exception) {
                    ApmLog.errorWithThrowable("SDKConfig", e)
                } finally {
                    // The commit runs in finally, so it is called whether parsing succeeds or
                    // throws midway.
                    SpUtils.sp.commit()
                }
            }

            override fun onResponseReceived(
                connection: HttpURLConnection,
                uploader: DemUploader
            ) {
                // Response status handling is delegated unchanged to the default callback.
                DefaultCallback.onResponseReceived(connection, uploader)
            }
        }).upload()
    }
}

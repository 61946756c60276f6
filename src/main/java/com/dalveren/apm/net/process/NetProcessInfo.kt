/*
 * Holds one captured network request, with its headers, bodies and timeouts, and reports it once
 * the call ends. report() first drops requests that never reached the network or whose URL
 * contains an excluded fragment. It then moves to an IO coroutine, fills in network-quality fields
 * and flags timeouts. Next it saves a log entry and hands the record to the HTTP or TCP cache and
 * to the debug view. The annotated constructor fields form the serialized payload, while the
 * transient fields stay out of Gson output.
 */
package com.dalveren.apm.net.process

import androidx.annotation.VisibleForTesting
import com.facebook.network.connectionclass.ConnectionQuality
import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.api.config.module.base.BaseModuleConfig
import com.dalveren.apm.base.api.net.NetRequestRecord
import com.dalveren.apm.base.extension.lazy
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.support.DispatcherProvider
import com.dalveren.apm.base.thread.ApmDispatchers
import com.dalveren.apm.base.ui.DebugCacheManager
import com.dalveren.apm.base.ui.DebugView
import com.dalveren.apm.net.meta.OkHttpCache
import com.dalveren.apm.net.meta.OkTcpCache
import com.dalveren.apm.net.record.NetLogManager
import com.dalveren.apm.netquality.NetQualityManager
import com.dalveren.apm.netquality.calculateNetScore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

data class NetProcessInfo(
    @SerializedName("netInfo")
    val netInfo: NetRequestRecord,
    @SerializedName("requestHeader")
    var requestHeader: Map<String, List<String>>? = null,
    @SerializedName("requestBody")
    var requestBody: String? = null,
    @SerializedName("responseHeader")
    var responseHeader: Map<String, List<String>>? = null,
    @SerializedName("responseBody")
    var responseBody: String? = null,
    @SerializedName("exceptionStack")
    var exceptionStack: String? = null,
    @SerializedName("isRequestNetwork")
    var isRequestNetwork: Boolean = false,
    @SerializedName("callTimeout")
    var callTimeout: Long = -1,
    @SerializedName("connectTimeout")
    var connectTimeout: Long = -1,
    @SerializedName("readTimeout")
    var readTimeout: Long = -1,
    @SerializedName("writeTimeout")
    var writeTimeout: Long = -1

) {

    /**
     * Transient, so Gson leaves this bookkeeping flag out of the serialized payload.
     */
    @Transient
    var retryCount: Int = 0

    @Transient
    var isSampled: Boolean = false

    @Transient
    var isRetried = false

    /**
     * URL fragments that suppress reporting. The set starts with localhost plus each registered
     * module string, and report() merges the task's configured filter into it, so repeated entries
     * collapse.
     */
    @Transient
    private val excludedUrls = hashSetOf<String>("http://localhost").apply {
        addAll(ApmRuntime.instance.registeredModules)
    }

    /**
     * A positive call timeout wins outright. Otherwise the positive connect, read and write
     * timeouts add up: connect 10000, read 10000 and write -1 give 20000.
     */
    fun getEffectiveTimeout(): Long {
        if (callTimeout > 0) {
            return callTimeout
        }
        var timeout = 0L
        if (connectTimeout > 0) {
            timeout += connectTimeout
        }

        if (readTimeout > 0) {
            timeout += readTimeout
        }

        if (writeTimeout > 0) {
            timeout += writeTimeout
        }

        // With no positive timeout at all, the limit becomes Long.MAX_VALUE, so markTimeoutError
        // flags only a cost that reaches that value.
        if (timeout <= 0) {
            timeout = Long.MAX_VALUE
        }

        return timeout
    }

    @VisibleForTesting
    internal fun markTimeoutError() {
        val maxTimeout = getEffectiveTimeout()
        // Reaching the limit counts as a timeout: with a limit of 20000, a total cost of 20000
        // sets the flag and 19999 does not.
        if (netInfo.totalCost < maxTimeout) {
            return
        }

        netInfo.timeoutError = 1
        if (ApmLog.level >= ApmLogState.DEBUG.value) {
            ApmLog.log("NetProcessInfo", "[markTimeoutError] cost[${netInfo.totalCost}] > max[$maxTimeout]")
        }
    }

    fun report() {
        // Requests that never reached the network produce no report.
        if (!isRequestNetwork) {
            return
        }

        when (netInfo.taskName) {
            "okhttp",
            "url_connection" -> {
                // url_connection shares the okhttp filter list. Because forEach is inline, the
                // return inside it leaves report() itself, so a matching URL launches no
                // coroutine.
                excludedUrls += httpFilter
                excludedUrls.forEach { match ->
                    if (netInfo.url?.contains(match) == true) {
                        return
                    }
                }
            }
            "oktcp" -> {
                excludedUrls += tcpFilter
                excludedUrls.forEach { match ->
                    if (netInfo.url?.contains(match) == true) {
                        return
                    }
                }
            }
        }

        // The rest runs off the caller's thread and first waits for the primary dispatcher
        // provider.
        GlobalScope.launch(ApmDispatchers.ioDispatcher) {
            DispatcherProvider.INSTANCE.getPrimary().await()
            val httpType = netInfo.taskName
            // A task whose module is not allowed is dropped after that wait, with nothing filled
            // in or saved.
            if (!ApmRuntime.instance.isModuleAllowed(httpType)) {
                return@launch
            }

            val quality = NetQualityManager.netQualityInfo()
            netInfo.netType = quality.netType.info
            netInfo.netSpeed = quality.netSpeed

            netInfo.speedLevel = quality.speedQuality.toQualityLevel()
            netInfo.signalLevel = quality.signalLevel
            // -1 marks missing Wi-Fi info, and netBlock becomes 1 when NetQualityManager refuses
            // requests.
            netInfo.wifiLevel = quality.wifiInfo?.level ?: -1
            netInfo.netQualityLevel = calculateNetScore(quality).level?.info
            netInfo.netBlock = if (NetQualityManager.isRequestAllowed()) 0 else 1

            // Runs after the quality fields are set and before the save, so the log entry carries
            // the timeout flag.
            markTimeoutError()

            // When APM is disabled, the response body is cleared before saving, so the saved entry
            // omits it.
            if (!ApmRuntime.instance.isApmEnabled) {
                responseBody = null
            }

            // 记录日志
            NetLogManager.save(this@NetProcessInfo)

            // The record goes to the cache matching its task. Other task names are saved to the
            // log but not cached.
            when (httpType) {
                "okhttp",
                "url_connection" -> {
                    OkHttpCache.addRecord(netInfo)
                    if (ApmRuntime.instance.isApmEnabled) {
                        DebugView.getApi().getCache<DebugCacheManager<NetProcessInfo>?>(httpType)?.put(netInfo.requestId, this@NetProcessInfo)
                    }
                }
                "oktcp" -> {
                    OkTcpCache.addRecord(netInfo)
                    if (ApmRuntime.instance.isApmEnabled) {
                        DebugView.getApi().getCache<DebugCacheManager<NetProcessInfo>?>("oktcp")?.put(netInfo.requestId, this@NetProcessInfo)
                    }
                }
            }
        }
    }

    /**
     * Maps connection quality onto 4 for EXCELLENT down to 0 for UNKNOWN.
     */
    private fun ConnectionQuality.toQualityLevel(): Int {
        return when (this) {
            ConnectionQuality.EXCELLENT -> 4
            ConnectionQuality.GOOD -> 3
            ConnectionQuality.MODERATE -> 2
            ConnectionQuality.POOR -> 1
            ConnectionQuality.UNKNOWN -> 0
        }
    }

    /**
     * Read lazily from the okhttp module config and kept out of Gson output. A missing config or
     * filter yields an empty list.
     */
    @delegate:Transient
    private val httpFilter: List<String> by lazy {
        (ApmRuntime.instance.config.taskConfig["okhttp"] as BaseModuleConfig?)?.filter
            ?: mutableListOf<String>()
    }

    /**
     * Same lookup for the oktcp module config, with an empty list as the fallback.
     */
    @delegate:Transient
    private val tcpFilter: List<String> by lazy {
        (ApmRuntime.instance.config.taskConfig["oktcp"] as BaseModuleConfig?)?.filter
            ?: mutableListOf<String>()
    }
}

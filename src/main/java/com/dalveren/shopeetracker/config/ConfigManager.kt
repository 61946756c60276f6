/*
 * Keeps the tracker configuration current by fetching JSON from a set URL on the network executor,
 * resolving per-locale entries, caching the result in SharedPreferences and parsing it into
 * configInstance. Assigning a different config pushes its values into EventSendScheduler and the
 * per-type strategies in EventTypeStrategyManager. set must supply a URL first, or every request
 * returns at once. When a fetch fails or returns nothing, the cached copy is parsed instead, at
 * most once and only if no remote load has succeeded.
 */
package com.dalveren.shopeetracker.config

import android.content.Context
import android.content.SharedPreferences
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.config.model.Config
import com.dalveren.shopeetracker.config.model.HttpSendStrategy
import com.dalveren.shopeetracker.eventhandler.EventSendScheduler
import com.dalveren.shopeetracker.eventhandler.sender.SendEventAPI
import com.dalveren.shopeetracker.interfaces.SafeRunnable
import com.dalveren.shopeetracker.manager.ExecutorsManager
import com.dalveren.shopeetracker.strategy.EventTypeStrategyManager
import com.dalveren.shopeetracker.utils.GsonUtils
import com.dalveren.shopeetracker.utils.Logger
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ConfigManager {
    const val SP_NAME = "TRACKER_CONFIG"

    /**
     * Once true, parseConfigFromLocal does nothing, so a stale cache never replaces a fetched
     * config.
     */
    private var loadRemoteConfigSuccess: Boolean = false
    private var hasLoadLocalConfig: Boolean = false
    const val CONFIG_KEY = "TRACKER_CONFIG_KEY"
    private var hasClearOldData: Boolean = false

    const val CONFIG_KEY_V2 = "TRACKER_CONFIG_KEY_V2"

    private val api: SendEventAPI by lazy {
        Retrofit.Builder().run {
            addConverterFactory(GsonConverterFactory.create(GsonUtils.serializeNullsGson))
            baseUrl("http://content.example/")
            build()
        }.create(SendEventAPI::class.java)
    }

    /**
     * Opened on first access through the tracker's context, so ShopeeTracker must be initialized
     * by then.
     */
    internal val sp: SharedPreferences by lazy {
        ShopeeTracker.getInstance().context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Drops the entry under the older key; current data is written under CONFIG_KEY_V2.
     */
    internal fun clearOldData() {
        if (!sp.contains(CONFIG_KEY)) {
            return
        }

        val editor = sp.edit()
        editor.remove(CONFIG_KEY)
        editor.apply()
    }
    /**
     * Equal configs are skipped so strategies are not reset; the initial Config() bypasses the
     * setter, so its defaults are never pushed.
     */
    var configInstance = Config()
        set(value) {
            if (field == value) return

            field = value
            updateStrategy()
        }

    internal fun parseConfig(configStr: String) {
        configInstance = GsonUtils.gson.fromJson(configStr, Config::class.java)
    }

    internal fun parseConfigFromLocal() {
        if (loadRemoteConfigSuccess) return

        if (hasLoadLocalConfig) return

        val configStr = sp.getString(CONFIG_KEY_V2, "") ?: ""

        // The flag is set in finally, so a corrupt cache is tried once and then ignored.
        try {
            parseConfig(configStr)
        } catch (e: Exception) {
            Logger.debug(e.message)
        } finally {
            hasLoadLocalConfig = true
        }
    }

    private var preFetchTime: Long = 0L
    private var isQuerying: Boolean = false
    /**
     * In seconds, compared against milliseconds below; 1200 means 20 minutes.
     */
    private var fetchRemotePeriod: Int = 1200
    private var url: String = ""
    internal fun requestTrackerConfig() {
        if (url.isEmpty()) return
        if (isQuerying) return

        val now = System.currentTimeMillis()
        // With period 1200 and a success at time T, calls before T+1,200,000 ms return; failures
        // leave preFetchTime unchanged, so they allow an immediate retry.
        if (preFetchTime > 0 && ((now - preFetchTime) < fetchRemotePeriod * 1000)) {
            return
        }
        // Blocks overlapping requests; both callbacks clear it.
        isQuerying = true
        api.sendGet(url).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isQuerying = false
                parseConfigFromLocal()
                Logger.debug(t)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    val configStr = response.body()?.string()
                    if (configStr != null && configStr.isNotEmpty()) {
                        // The flattened form is cached so a later local load sees locale-resolved
                        // values.
                        val processed = flatConfigString(configStr)
                        parseConfig(processed)
                        val editor = sp.edit()
                        editor.putString(CONFIG_KEY_V2, processed)
                        editor.apply()

                        // Uses the time captured before sending, so the throttle window starts at
                        // the request.
                        preFetchTime = now
                        loadRemoteConfigSuccess = true
                    } else {
                        parseConfigFromLocal()
                    }
                } catch (ex: Exception) {
                    parseConfigFromLocal()
                    Logger.debug(ex)
                } finally {
                    isQuerying = false
                }
            }
        })
    }

    /**
     * Copies one strategy into the entry stored under type; unknown types and null strategies
     * change nothing. Interval and sendCount are replaced only while they still equal their
     * recorded default, keeping values changed since. Example: interval 30, default 30, upload 60
     * gives 60; interval 10 stays 10, and the default becomes 60 either way.
     */
    private fun updateSingleStrategy(strategy: HttpSendStrategy?, type: Int) {
        if (strategy == null) return

        val eventTypeStrategy = EventTypeStrategyManager.dic[type]

        eventTypeStrategy?.let{
            it.enable = strategy.enable
            it.threshold = strategy.threshold

            val uploadInterval = strategy.uploadInterval

            // Only replace the interval when it has not been changed from its default
            if (it.interval == it.defaultInterval) {
                it.interval = uploadInterval
            }
            it.defaultInterval = uploadInterval

            it.shouldUpload = strategy.shouldUpload
            // Size limits change only when the config supplies them.
            strategy.maxDataSize?.let { maxDataSize ->
                it.maxDataSize = maxDataSize.toInt()
            }

            strategy.singleMaxDataSize?.let { maxEventSize ->
                it.singleMaxDataSize = maxEventSize.toInt()
            }

            // Batch size comes from the global setting, not the strategy.
            if (it.sendCount == it.defaultSendCount) {
                it.sendCount = configInstance.globalBatchSize
            }
            it.defaultSendCount = configInstance.globalBatchSize
        }
    }

    private fun updateStrategy() {
        // A missing period keeps the current one.
        fetchRemotePeriod = configInstance.fetchRemotePeriod ?: fetchRemotePeriod
        EventSendScheduler.update(configInstance.globalPeriod)

        // Second argument is the event type key in EventTypeStrategyManager.dic
        updateSingleStrategy(configInstance.apmStrategy, 3)
        updateSingleStrategy(configInstance.apmsStrategy, 5)
        updateSingleStrategy(configInstance.datapointStrategy, 4)
        updateSingleStrategy(configInstance.realtimeStrategy, 7)
        updateSingleStrategy(configInstance.ubtV4Strategy, 6)
        // The same ubtV4Strategy values feed both type 6 and type 2.
        updateSingleStrategy(configInstance.ubtV4Strategy, 2)
    }

    /**
     * Does nothing before initialization; on the executor it clears the legacy entry once, then
     * requests.
     */
    fun asyncRequestTrackerConfig() {
        if (!ShopeeTracker.isInitialized()) return

        ExecutorsManager.networkService.execute(
            SafeRunnable.wrap {
                if (!hasClearOldData) {
                    hasClearOldData = true
                    clearOldData()
                }
                requestTrackerConfig()
            })
    }

    fun set(configUrl: String) {
        url = configUrl
    }


    /**
     * Replaces each object-valued entry with its child for the current locale, or else "default";
     * with neither, Gson stores JSON null. Example: {"apmStrategy":{"ID":{...},"default":{...}}}
     * with locale ID keeps the ID child. Unparseable input returns "".
     */
    fun flatConfigString(configStr: String): String {
        val configObject = GsonUtils.fromString(configStr) ?: return ""
        configObject.keySet().forEach { strategyName ->
            val objectItem = configObject.get(strategyName)

            if (objectItem.isJsonObject) {
                val locale = ShopeeTracker.getInstance().trackingMeta.locale ?: ""
                val strategyObject = configObject.get(strategyName).asJsonObject.get(locale)
                    ?: configObject.get(strategyName).asJsonObject.get("default")
                configObject.add(strategyName, strategyObject)
            }
        }
        return GsonUtils.toJson(configObject, true)
    }
}

/*
 * Starts the tracker singleton from a ShopeeTrackerConfig and app data. initShopeeTracker builds
 * and initializes the tracker, then fetches the instance to register a config object, then
 * installs a metadata function through setupTrackingMeta. Both the config object and the metadata
 * lambda call config.userIdProvider each time they run, so the id is not captured once at setup.
 * The locale passed on is the enum's code, such as "SG" for SINGAPORE, or
 * applicationData.appCountry when config.locale is null.
 */
package com.dalveren.tob.acc.tracking.utils

import android.os.Build
import android.content.Context

import com.dalveren.addon.application.proto.ApplicationData
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.bimodel.TrackingCookie
import com.dalveren.shopeetracker.bimodel.TrackingMeta
import com.dalveren.shopeetracker.interfaces.ShopeeTrackerConfigInterface
import com.dalveren.tob.acc.tracking.ShopeeTrackerConfig
import com.dalveren.tob.acc.tracking.UserIdProvider

object ShopeeTrackerUtils {

    private fun setupTrackingMeta(
        appId: Int?,
        userIdProvider: UserIdProvider?,
        locale: String?,
        applicationData: ApplicationData
    ) {
        // The lambda builds a fresh TrackingMeta on every run, reading applicationData and the
        // user id at that moment.
        ShopeeTracker.getInstance().setTrackingMetaFunction {
            val meta = TrackingMeta()
            meta.app_version = applicationData.appVersion
            // A null locale or appId leaves the matching field unset.
            locale?.let { locale -> meta.locale = locale }
            meta.finger_print = applicationData.appDeviceFingerprint
            meta.brand = Build.MANUFACTURER
            meta.model = Build.MODEL
            meta.os = "android"
            meta.os_version = applicationData.appOSVersion
            appId?.let { appId -> meta.appId = appId.toInt() }

            val cookie = TrackingCookie()
            // A null provider makes SPC_U null; otherwise the id becomes its decimal string, so 42
            // gives "42".
            cookie.SPC_U = userIdProvider?.invoke()?.toString()
            cookie.SPC_F = meta.finger_print
            meta.cookies = cookie
            return@setTrackingMetaFunction meta
        }
    }

    /**
     * Initializes ShopeeTracker with the given configuration.
     *
     * @param context The application context.
     * @param applicationData The application data containing device information.
     * @param config The ShopeeTrackerConfig containing configuration settings.
     */
    fun initShopeeTracker(
        context: Context,
        applicationData: ApplicationData,
        config: ShopeeTrackerConfig
    ) {
        // Initialize ShopeeTracker with configuration
        val shopeeTrackerBuilder = ShopeeTracker.Builder(context)
            .setConfigUrl(config.configUrl)
            .addConfig("source", config.source)
            .setTrackingUrlV2(config.biTrackingServerUrl)
            .setEnabled(config.enabled)
            .setMonitorEnabled(false)
            .setHandler { ex ->
                config.exceptionHandler?.invoke(ex)
            }

        // The builder's handler forwards throwables to config.exceptionHandler and does nothing
        // when it is null.
        ShopeeTracker.initialize(shopeeTrackerBuilder)

        // Set configuration instance
        ShopeeTracker.getInstance().setConfigInstance(object : ShopeeTrackerConfigInterface {
            // Returns null when no userIdProvider is configured.
            override fun getUserId(): Long? {
                return config.userIdProvider?.invoke()
            }

            // Fixed values: a null signature here and an empty string from getRNVersion.
            override fun getAbtestSignature(): String? {
                return null
            }

            override fun getRNVersion(): String {
                return ""
            }
        })

        // Set up tracking metadata function
        setupTrackingMeta(
            appId = config.appId,
            userIdProvider = config.userIdProvider,
            locale = config.locale?.toString() ?: applicationData.appCountry,
            applicationData = applicationData
        )
    }
}

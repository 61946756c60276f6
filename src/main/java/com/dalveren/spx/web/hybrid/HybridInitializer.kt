/*
 * Builds the hybrid web configuration and publishes it through HybridConfigHolder, and formats the
 * user-agent string the web layer reports. setup puts the bridge module factory, a
 * UserAgentProvider that calls back into getUserAgent, and the phone, SMS and email URL
 * interceptors into a builder, then stores the result.
 */
package com.dalveren.spx.web.hybrid

import android.os.Build
import com.dalveren.spx.base.utils.LanguageUtils
import com.dalveren.spx.login.utils.LoginUtils
import com.dalveren.spx.web.hybrid.config.HybridConfig
import com.dalveren.spx.web.hybrid.interceptor.EmailUrlHandler
import com.dalveren.spx.web.hybrid.interceptor.PhoneDialUrlHandler
import com.dalveren.spx.web.hybrid.interceptor.SmsUrlHandler
import com.dalveren.spx.web.hybrid.interceptor.UrlInterceptor

object HybridInitializer {

    /**
     * Each call builds a new config and overwrites the held one; code that reads
     * HybridConfigHolder.config before this runs sees the default config.
     */
    fun setup() {
        val bridgeFactory = BridgeModuleProvider()
        val appSettingInfo = UserAgentProvider()
        val interceptors = listOf<UrlInterceptor>(PhoneDialUrlHandler(), SmsUrlHandler(), EmailUrlHandler())
        val config = HybridConfig.HybridConfigBuilder()
            .withBridgeFactory(bridgeFactory)
            .withAppSettingInfo(appSettingInfo)
            .withInterceptors(interceptors)
            .hybridConfig
        HybridConfigHolder.config = config
    }

    fun getUserAgent(): String {
        val appName = "sample-courier-app"
        // A null version name becomes an empty string, giving for example "sample-courier-app/
        // app_type=4 appver=..."; the version code is inserted as it is.
        val appVersionCode = LoginUtils.getVersionName() ?: ""
        val appver = "appver=${LoginUtils.getVersionCode()}"
        val locale = "locale=${LanguageUtils.getBackendLanguageCode()}"
        // Platform details in parentheses: Android release, device manufacturer and build ID.
        val sslInfo = "(Linux; Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} Build/${Build.ID})"
        return "$appName/$appVersionCode app_type=4 $appver $locale $sslInfo"
    }
}

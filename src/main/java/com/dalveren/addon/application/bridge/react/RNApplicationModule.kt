/*
 * React Native module named GAApplication that forwards JavaScript calls to an
 * IApplicationProvider. App data reaches JavaScript as module constants. The integrity checks and
 * the advertising ID settle a promise through PromiseResolver. restartApp is a one-way call.
 */
package com.dalveren.addon.application.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.application.IApplicationProvider
import com.dalveren.addon.application.proto.AdvertisingIdListener
import com.dalveren.addon.application.proto.AdvertisingIdResponse
import com.dalveren.addon.application.proto.Mmu1at0rDetectionResponse
import com.dalveren.addon.application.proto.SimpleResponse
import com.dalveren.addon.common.DataResponse
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

@ReactModule(name = RNApplicationModule.NAME)
class RNApplicationModule(
    reactContext: ReactApplicationContext,
    val provider: IApplicationProvider,
) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME = "GAApplication"
    }

    override fun getName(): String {
        return NAME
    }

    /**
     * Calls provider.getAppInfo on every invocation. React Native reads module constants when the
     * module is set up, so later changes to the app data do not reach JavaScript through this map.
     */
    override fun getConstants(): MutableMap<String, Any> {
        val appInfo = provider.getAppInfo()
        return hashMapOf<String, Any> (
            "appVersion" to appInfo.appVersion,
            "appDeviceID" to appInfo.appDeviceID,
            "appDeviceFingerprint" to appInfo.appDeviceFingerprint,
            "appEnvironment" to appInfo.appEnvironment,
            "appCountry" to appInfo.appCountry,
            "appLanguage" to appInfo.appLanguage,
            "appOSVersion" to appInfo.appOSVersion,
            "appDeviceName" to appInfo.appDeviceName,
            "customWebServer" to appInfo.customWebServer,
            "brand" to appInfo.brand,
            "model" to appInfo.model,
            "isInternalBuild" to appInfo.isInternalBuild,
            "appsFlyerDeviceID" to appInfo.appsFlyerDeviceID,
            "deviceRamSize" to appInfo.deviceRamSize,
            "sdkVersion" to appInfo.sdkVersion,
            "clientName" to appInfo.clientName,
            "appType" to appInfo.appType,
            "isFirstLaunch" to appInfo.isFirstLaunch,
        )
    }

    @ReactMethod
    fun getJai1br3akOrR00ted(promise: Promise) {
        val resolver = PromiseResolver(promise)
        // The Boolean check result travels as 1 for true and 0 for false inside SimpleResponse.
        // is3mu1at0r instead passes its result to Mmu1at0rDetectionResponse inside
        // DataResponse.success.
        resolver.resolve(SimpleResponse(if (provider.getJai1br3akOrR00ted(reactApplicationContext.applicationContext)) 1 else 0))
    }

    @ReactMethod
    fun is3mu1at0r(uiOptions: String?, promise: Promise) {
        val resolver = PromiseResolver(promise)
        resolver.resolve(
            DataResponse.success(Mmu1at0rDetectionResponse(provider.is3mu1at0r(reactApplicationContext.applicationContext)))
        )
    }

    @ReactMethod
    fun getAdvertisingId(uiOptions: String?, promise: Promise) {
        val resolver = PromiseResolver(promise)
        // The promise is settled only when the provider calls onResponse. Whatever DataResponse
        // the provider builds is resolved unchanged, and if the listener is never called, the
        // promise stays pending.
        provider.getAdvertisingId(reactApplicationContext.applicationContext, object :
            AdvertisingIdListener {
            override fun onResponse(response: DataResponse<AdvertisingIdResponse>) {
                resolver.resolve(response)
            }
        })
    }

    @ReactMethod
    fun restartApp() {
        provider.restartApp()
    }
}

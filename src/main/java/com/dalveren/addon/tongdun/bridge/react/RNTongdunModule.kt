/*
 * Exposes blackbox lookup to React Native JavaScript under the module name Tongdun, forwarding
 * each getBlackbox call to the shared ITongdunProvider with the current activity as context. The
 * provider's callback hands the TongdunResult to a PromiseResolver wrapped around the JavaScript
 * promise.
 */
package com.dalveren.addon.tongdun.bridge.react

import android.content.Context
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.tongdun.ITongdunProvider
import com.dalveren.addon.tongdun.proto.TongdunListener
import com.dalveren.addon.tongdun.proto.TongdunResult
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

@ReactModule(name = RNTongdunModule.NAME)
class RNTongdunModule(
    context: ReactApplicationContext,
    private val provider: ITongdunProvider
) : ReactContextBaseJavaModule(context) {

    companion object {
        const val NAME = "Tongdun"
    }

    override fun getName(): String {
        return RNTongdunModule.NAME
    }

    @ReactMethod
    fun getBlackbox(promise: Promise) {
        val resolver = PromiseResolver(promise)

        try {
            // A missing activity fails the cast and is reported as an error result
            provider.getBlackbox(
                currentActivity as Context,
                object : TongdunListener {
                    // Runs on whatever thread the provider reports from, which can be after
                    // getBlackbox has already returned.
                    override fun onResponse(tongdunResult: TongdunResult) {
                        resolver.resolve(tongdunResult)
                    }
                })
        } catch (e: Exception) {
            // Only exceptions thrown while starting the request land here; they resolve with an
            // error result, and a null message becomes an empty string.
            resolver.resolve(TongdunResult.error(e.message ?: ""))
        }
    }
}

/*
 * Declares the React Native monitoring service contract, marked @SpearService. Every method is
 * annotated @AnyThread, so callers need no particular thread to obtain the page tracker, set the
 * strategy, fetch bridge modules, pass the context or report an exception.
 */
package com.dalveren.apm.base.api.react

import androidx.annotation.AnyThread
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.dalveren.android.spear.SpearService

@SpearService
interface ReactApi {
    @AnyThread
    fun obtainPageTracker(): ReactMarker

    @AnyThread
    fun setStrategy(strategy: ReactMonitorStrategy)

    @AnyThread
    fun getRnModule(context: ReactApplicationContext): List<ReactContextBaseJavaModule>

    @AnyThread
    fun lifecycleInitFinish()

    @AnyThread
    fun setRnContext(context: ReactContext)

    @AnyThread
    fun handleCustomException(msg: String, ex: Throwable)
}

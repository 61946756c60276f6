/*
 * Singleton that wires up network status, traffic speed, signal strength and request recording,
 * and combines them into one snapshot. init must run first. It sets the global application,
 * registers the status and Wi-Fi observers and initialises the signal manager. Each lazily built
 * component reports a runtime error if it is first used before init, but is still created.
 * netQualityInfo and isRequestAllowed read the components' state at the time of the call.
 */
package com.dalveren.apm.netquality

import android.app.Application
import android.net.NetworkCapabilities
import android.os.Build
import com.dalveren.apm.base.ApmGlobal
import com.dalveren.apm.base.extension.lazy
import com.dalveren.apm.base.log.ApmErrorReporter
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.netquality.request.NetRequestRecorder
import com.dalveren.apm.netquality.speed.TrafficSpeedMonitor
import com.dalveren.apm.netquality.status.NetStatusManager
import com.dalveren.apm.netquality.status.NetStatusObserver
import com.dalveren.apm.netquality.strength.SignalStrengthManager
import com.dalveren.apm.netquality.wifi.WifiSignalMonitor

object NetQualityManager {
    /**
     * Volatile so that other threads see the flag set by init when they first use a lazy
     * component.
     */
    @Volatile
    var isInitialized = false
        private set
    val request: NetRequestRecorder by lazy {
        if (isInitialized) NetRequestRecorder() else {
            ApmErrorReporter.reportRuntime("Please init NetQualityManager first!")
            NetRequestRecorder()
        }
    }
    /**
     * Building status also forces request, because request is passed to its constructor.
     */
    val status: NetStatusManager by lazy {
        if (isInitialized) NetStatusManager(request) else {
            ApmErrorReporter.reportRuntime("Please init NetQualityManager first!")
            NetStatusManager(request)
        }
    }
    val speed: TrafficSpeedMonitor by lazy {
        if (isInitialized) TrafficSpeedMonitor() else {
            ApmErrorReporter.reportRuntime("Please init NetQualityManager first!")
            TrafficSpeedMonitor()
        }
    }
    val signal: SignalStrengthManager by lazy {
        if (isInitialized) SignalStrengthManager() else {
            ApmErrorReporter.reportRuntime("Please init NetQualityManager first!")
            SignalStrengthManager()
        }
    }

    /**
     * The network type is read once and reused, so Wi-Fi signal info is attached only when that
     * same type is Wi-Fi; otherwise it is null.
     */
    fun netQualityInfo() = status.getNetType().let {
        NetQualityInfo(
            speed.getBandwidthQuality(),
            speed.getDownloadSpeed(),
            it,
            status.networkInfo,
            status.networkCapabilities,
            status.linkProperties,
            status.isValidated(),
            signal.signalLevel,
            signal.signalAsu,
            if (it.isWifi()) WifiSignalMonitor.INSTANCE.signalInfo else null
        )
    }

    /**
     * Checks run in order, and the first one that matches returns false. A null networkInfo skips
     * the connection check. Before Lollipop, or when capabilities are null, the validation check
     * is skipped, so the result rests on request.isFailCountBelowLimit.
     */
    fun isRequestAllowed(): Boolean {
        // Not connected
        if (status.networkInfo?.isConnected == false) {
            return false
        }
        // Network timeout
        if (status.isValidated()) {
            return false
        }
        val capabilities = status.networkCapabilities
        // Internet access not validated
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
            capabilities != null && !capabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
            ) && request.isHealthy()
        ) {
            return false
        }
        return request.isFailCountBelowLimit()
    }

    fun init(application: Application) {
        // Repeated calls only log at debug level and return without running setup again.
        if (isInitialized) {
            if (ApmLog.logLevel >= ApmLogState.DEBUG.value) {
                ApmLog.debug(
                    "NetQualityManager",
                    "Init multiple times by ${Thread.currentThread().name}"
                )
            }
            return
        }
        // The flag is set before the component calls below, so their lazy initialisers do not
        // report the not-initialised error.
        isInitialized = true
        // Should set global context first. It is used in followed init methods.
        ApmGlobal.application = application
        // Uses appContext, which depends on the application set on the line above.
        NetStatusObserver.setContext(ApmGlobal.appContext)
        WifiSignalMonitor.INSTANCE.registerObserver()
        status.register()
        speed.unregisterListener()
        signal.init()
    }
}

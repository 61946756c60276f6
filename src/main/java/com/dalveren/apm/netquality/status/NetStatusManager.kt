/*
 * Tracks the current network type and link details from NetStatusObserver callbacks and on-demand
 * polling, and tells ConnectionStateListener observers when the type changes. Info updates end in
 * the synchronized onNetworkInfoChanged, which stores the NetworkInfo and maps it to a NetType. On
 * a real change away from INIT it clears cached link data and the request stats, then schedules
 * delivery on the main thread. Each change bumps changeCounter, and the scheduled coroutine waits
 * 1 s (skipped before the first connection) and delivers only if no newer change arrived, so rapid
 * flaps collapse into one event. getNetType resolves synchronously the first time and afterwards
 * triggers a background refresh at most once per 5 s.
 */
package com.dalveren.apm.netquality.status

import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.SystemClock
import com.dalveren.apm.base.ApmGlobal
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.thread.ApmDispatchers
import com.dalveren.apm.base.utils.SdkVersion
import com.dalveren.apm.netquality.extension.resolveNetType
import com.dalveren.apm.netquality.request.NetRequestRecorder
import com.dalveren.apm.netquality.utils.NetworkUtils2
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetStatusManager(private val requestRecorder: NetRequestRecorder) {

    @Volatile
    var networkInfo: NetworkInfo? = null
        private set
    var networkCapabilities: NetworkCapabilities? = null
        private set
    var linkProperties: LinkProperties? = null
        private set
    private var validated = false

    @Volatile
    private var lastRefreshTime = 0L
    @Volatile
    private var firstConnection = true

    @Volatile
    private var netType = NetType.INIT

    private val callback: NetworkEventListener = object : NetworkEventListener {

        override fun onNetworkInfoChanged(
            network: Network?,
            networkInfo: NetworkInfo?,
            isMainNetwork: Boolean
        ) {
            var t = networkInfo
            // Some callbacks arrive without a NetworkInfo; it is then fetched from the Network,
            // and it stays null when both are null.
            if (t == null && network != null) {
                t = NetworkUtils2.getNetworkInfo(ApmGlobal.instance.appContext, network)
            }
            this@NetStatusManager.onNetworkInfoChanged(t)
        }

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            networkCapabilities = capabilities
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties?) {
            this@NetStatusManager.linkProperties = linkProperties
        }

        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
            validated = blocked
        }
    }

    /**
     * Copy-on-write so observers can be added while deliverNetChangedEvent iterates on the main
     * thread.
     */
    private val observers = CopyOnWriteArraySet<ConnectionStateListener>()

    // version of the latest net change, stale delayed events are dropped
    private val changeCounter = AtomicInteger(0)

    fun isValidated() = validated

    fun getNetType(): NetType {
        if (netType == NetType.INIT) {
            // just for first time
            onNetworkInfoChanged()
        } else {
            // refreshed in the background, at most once per 5s
            refreshNetStateAsync()
        }

        return netType
    }

    private fun deliverNetChangedEvent() {
        // Reads netType at delivery time, so the event reflects the latest type rather than the
        // one that scheduled it.
        val tempNetType = netType
        ApmLog.instance.info("NetworkObserver", "[deliverNetChangedEvent] ${tempNetType.info}")

        // Branch order matters: an unavailable type gives onLost, WIFI gives onChanged, and any
        // other available type (mobile or UNKNOWN) gives onAvailable.
        when {
            !tempNetType.available() -> {
                observers.forEach {
                    it.onLost()
                }
            }
            tempNetType.isWifi() -> {
                observers.forEach {
                    it.onChanged()
                }
            }
            else -> {
                observers.forEach {
                    it.onAvailable()
                }
            }
        }
    }

    fun register() {
        NetStatusObserver.instance.registerListener(callback)
    }

    /**
     * The default argument queries the active network at call time, so calls without an argument
     * poll the system; the lock serializes callers from getNetType, the IO refresh and listener
     * callbacks.
     */
    @Synchronized
    private fun onNetworkInfoChanged(
        t: NetworkInfo? = NetworkUtils2.getActiveNetworkInfo(ApmGlobal.appContext)
    ) {
        if (firstConnection && t?.isConnected == true) {
            ApmLog.instance.info("NetworkObserver", "connected first time")
            firstConnection = false
        }

        val tempNetType = netType
        // always update info even if state doesn't change
        networkInfo = t
        // A null info maps to NONE.
        netType = t?.resolveNetType() ?: NetType.NONE

        // Leaving INIT is the initial resolution, not a change, so it neither resets state nor
        // notifies observers.
        if (netType != tempNetType && tempNetType != NetType.INIT) {
            ApmLog.instance.info("NetworkObserver", "[netStateChanged] from ${tempNetType.info} to ${netType.info}")
            resetState()
            // e.g. changes at t=0 and t=0.4 s get indices 1 and 2; when the first coroutine wakes
            // at 1 s the counter reads 2, so only the second one delivers.
            val msgIndex = changeCounter.incrementAndGet()
            GlobalScope.launch(Dispatchers.Main) {

                // skip delay for first time change network
                if (!firstConnection) {
                    delay(1000)
                }

                if (changeCounter.get() == msgIndex) {
                    deliverNetChangedEvent()
                } else {
                    ApmLog.instance.info(
                        "NetworkObserver",
                        "[handleMessage] ignore by diff [$changeCounter:$msgIndex]"
                    )
                }
            }
        }
    }

    private fun refreshNetStateAsync() {
        GlobalScope.launch(ApmDispatchers.ioDispatcher) {
            val now = SystemClock.elapsedRealtime()
            // The throttle check runs inside each launched coroutine, and firstConnection bypasses
            // it until a connection has been seen.
            if (firstConnection || now - lastRefreshTime >= 5_000L) {
                lastRefreshTime = now
                onNetworkInfoChanged()
            }
        }
    }

    fun addObserver(observer: ConnectionStateListener) {
        observers.add(observer)
    }

    private fun resetState() {
        // Cached link data is cleared only on Nougat and later; validated and the request stats
        // are reset on every version.
        if (SdkVersion.isAtLeastNougat()) {
            linkProperties = null
            networkCapabilities = null
        }
        validated = false
        // Per-IP and per-host counts from the previous network do not carry over to the new one.
        requestRecorder.clearStats()
    }
}

package com.dalveren.apm.netquality.status

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.netquality.utils.NetworkUtils2
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Listens once to the system's default-network callbacks (a connectivity broadcast below Nougat)
 * and forwards every change to the registered [NetworkEventListener]s.
 */
@SuppressLint("StaticFieldLeak", "MissingPermission")
object NetStatusObserver {

    val instance: NetStatusObserver
        get() = this

    @Volatile
    private var context: Context? = null

    private val listeners = CopyOnWriteArraySet<NetworkEventListener>()

    private val started = AtomicBoolean(false)

    fun setContext(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun registerListener(listener: NetworkEventListener) {
        listeners.add(listener)
        startObserving()
    }

    fun unregisterListener(listener: NetworkEventListener) {
        listeners.remove(listener)
    }

    private fun startObserving() {
        val ctx = context ?: return
        if (!started.compareAndSet(false, true)) {
            return
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                manager?.registerDefaultNetworkCallback(callback)
            } else {
                @Suppress("DEPRECATION")
                ctx.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            }
        } catch (e: Throwable) {
            started.set(false)
            ApmLog.logWithThrowable("NetStatusObserver", "[startObserving] fail", e)
        }
    }

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            listeners.forEach { it.onNetworkInfoChanged(network, null, true) }
        }

        override fun onLost(network: Network) {
            listeners.forEach { it.onNetworkInfoChanged(network, null, true) }
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            listeners.forEach { it.onCapabilitiesChanged(network, networkCapabilities) }
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            listeners.forEach { it.onLinkPropertiesChanged(network, linkProperties) }
        }

        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
            listeners.forEach { it.onBlockedStatusChanged(network, blocked) }
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val info = NetworkUtils2.getActiveNetworkInfo(context)
            listeners.forEach { it.onNetworkInfoChanged(null, info, true) }
        }
    }
}

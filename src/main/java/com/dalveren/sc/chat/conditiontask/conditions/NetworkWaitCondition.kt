package com.dalveren.sc.chat.conditiontask.conditions

import android.net.ConnectivityManager
import android.net.Network
import com.dalveren.sc.chat.common.AppUtils
import com.dalveren.sc.chat.conditiontask.conditions.network.ConnectivityChecker
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds while the device has a connected network. The first check registers a network callback,
 * which releases waiting tasks when a network becomes available and makes them wait again when it
 * is lost.
 */
internal class NetworkWaitCondition : AbsWaitCondition() {

    private val callbackRegistered = AtomicBoolean(false)

    override fun isSatisfied(): Boolean {
        val context = AppUtils.getContext()
        registerCallback()
        return ConnectivityChecker.isNetworkConnected(context)
    }

    private fun registerCallback() {
        if (!callbackRegistered.compareAndSet(false, true)) {
            return
        }
        val manager = ConnectivityChecker.getConnectivityManager(AppUtils.getContext())
        if (manager == null) {
            callbackRegistered.set(false)
            return
        }
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                stopWaiting()
            }

            override fun onLost(network: Network) {
                startWaiting()
            }
        })
    }
}

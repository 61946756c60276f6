/*
 * Publishes a network status code through LiveData, combining device connectivity with the
 * CoreServer connection. A connectivity broadcast receiver and a CoreServer connection listener
 * both call refreshStatus, which computes the code and posts it. The object's first access
 * computes an initial value and registers both sources on the application context and the server
 * instance.
 */
package com.dalveren.spx.base.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.lifecycle.MutableLiveData

import com.dalveren.app.network.CoreServer
import com.dalveren.app.util.log.LogHelper
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.spx.base.tracker.BizTracker

object NetworkStatusManager {

    /**
     * 网络连接状态, 2:无网络, 1:弱网状态, 0:网络良好
     */
    private val networkStatus = MutableLiveData<Int>()

    /**
     * Runs when device connectivity changes; the action check repeats the filter used at
     * registration.
     */
    private val connectChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                refreshStatus()
            }
        }
    }

    /**
     * Server connect and disconnect events recompute the status too, because the code depends on
     * the server link as well as on the device network.
     */
    private val connectionListener = object : CoreServer.ConnectionListener() {
        override fun onConnected() {
            BizTracker.reportEventWithRatio("tob_tcp_connect", null, 100)
            refreshStatus()
        }

        override fun onDisconnected() {
            BizTracker.reportEventWithRatio("tob_tcp_disconnect", null, 100)
            refreshStatus()
        }
    }

    init {
        refreshStatus()
        // postValue is asynchronous, so this log usually runs before the first value lands and may
        // show null.
        LogHelper.logVerbose("NetworkStatusManager", "NetworkStatus status: ${networkStatus.value}")
        AppContextHolder.getContext().applicationContext.registerReceiver(
            connectChangeReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        CoreServer.instance.addConnectionListener(connectionListener)
    }

    fun getNetworkStatus() = networkStatus

    fun refreshStatus() {
        val isCoreServerConnected = CoreServer.instance.isConnected()
        // postValue lets refreshStatus run from any thread; observers receive the value on the
        // main thread.
        networkStatus.postValue(calNetworkStatus(isCoreServerConnected))
    }

    /**
     * Device connectivity is checked first. No network gives 2 whatever the server state; network
     * with the server down gives 1; both up gives 0.
     */
    fun calNetworkStatus(isCoreServerConnected: Boolean): Int {
        if (!isNetworkConnected()) {
            LogHelper.logVerbose("NetworkStatusManager", "calNetworkStatus: NetworkStatus=NETWORK_STATUS_NONE")
            return 2
        }
        if (!isCoreServerConnected) {
            LogHelper.logVerbose("NetworkStatusManager", "calNetworkStatus: NetworkStatus=NETWORK_STATUS_WEAK")
            return 1
        }

        LogHelper.logVerbose("NetworkStatusManager", "calNetworkStatus: NetworkStatus=NETWORK_STATUS_FINE")
        return 0
    }

    fun isNetworkConnected(): Boolean {
        val connectivityManager = AppContextHolder.getContext().applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo, meaning no active network, counts as disconnected.
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }

}

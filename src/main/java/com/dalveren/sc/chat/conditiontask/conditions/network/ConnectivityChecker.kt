/*
 * Reports whether the device has a connected active network by reading the active network info
 * from the connectivity system service; a failed lookup, a missing service or no active network
 * all count as not connected.
 */
package com.dalveren.sc.chat.conditiontask.conditions.network

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityChecker {

    fun getConnectivityManager(context: Context): ConnectivityManager? {
        return runCatching {
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        }.getOrNull()
    }

    fun isNetworkConnected(context: Context): Boolean {
        val manager = getConnectivityManager(context)
        val networkInfo = manager?.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}

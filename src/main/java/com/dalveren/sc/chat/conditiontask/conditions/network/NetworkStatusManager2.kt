/*
 * Holds one network status observer and a concurrent queue of listeners. startObserving registers
 * the observer with the given context. A listener equal to one already queued is not added again.
 */
package com.dalveren.sc.chat.conditiontask.conditions.network

import android.content.Context
import com.dalveren.foody.driver.conditiontask.internal.conditions.network.NetworkStatusObserver
import java.util.concurrent.ConcurrentLinkedQueue

object NetworkStatusManager2 {

    private val observer: NetworkStatusObserver = NetworkStatusObserver()

    private val callbacks = ConcurrentLinkedQueue<NetworkStateListener>()

    fun startObserving(application: Context) {
        observer.register(application)
    }

    fun getCallbacks(): List<NetworkStateListener> {
        // Returns a copy, so callers can iterate while listeners change.
        return callbacks.toList()
    }

    fun addCallback(callback: NetworkStateListener) {
        if (callback !in callbacks) callbacks.add(callback)
    }
}

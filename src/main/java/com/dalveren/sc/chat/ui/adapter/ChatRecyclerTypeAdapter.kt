/*
 * Puts a position-shifting proxy in front of every observer registered with the adapter. A map
 * from each original observer to its proxy lets unregistering by the original remove the proxy
 * that was actually registered. The header offset and the listener are read when the observer is
 * registered, so later changes to them do not affect existing proxies.
 */
package com.dalveren.sc.chat.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.sc.chat.ui.interfaces.DataChangedListener
import com.dalveren.sc.chat.ui.interfaces.ViewFactory

/**
 * adapter with position listener
 */
class ChatRecyclerTypeAdapter<T>(viewFactory: ViewFactory<T>, diffCallback: DiffUtil.ItemCallback<T>)
    : RecyclerTypeAdapter<T>(viewFactory, diffCallback) {

    var positionListener: DataChangedListener? = null

    private val observerProxies =
        mutableMapOf<RecyclerView.AdapterDataObserver, RecyclerView.AdapterDataObserver>()

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        val proxy = ChatAdapterDataObserverProxy(observer, positionOffset, positionListener)
        // Registering the same observer twice overwrites its entry, so only the latest proxy can
        // be found again.
        observerProxies[observer] = proxy
        super.registerAdapterDataObserver(proxy)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // If no proxy was mapped for this observer, the observer itself is unregistered.
        super.unregisterAdapterDataObserver(observerProxies.remove(observer) ?: observer)
    }

}

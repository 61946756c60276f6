/*
 * Wraps a RecyclerView observer and turns data-list positions into adapter positions by adding
 * headerCount before forwarding. Inserts, moves and removals are shifted. Both onItemRangeChanged
 * variants and onChanged are forwarded unchanged. The optional listener hears only of inserts and
 * payload changes, and gets the unshifted data position.
 */
package com.dalveren.sc.chat.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalveren.sc.chat.log.impl.ChatLogVerbose
import com.dalveren.sc.chat.ui.interfaces.DataChangedListener

/**
 * headerCount is fixed when the proxy is built, so a header added or removed later does not change
 * the offsets this proxy applies.
 */
class ChatAdapterDataObserverProxy(
        val observer: RecyclerView.AdapterDataObserver,
        val headerCount: Int,
        val listener: DataChangedListener?
) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        "AdapterDataObserverProxy".ChatLogVerbose { "onChanged" }
        observer.onChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        "AdapterDataObserverProxy".ChatLogVerbose { "onItemRangeChanged:$positionStart:$itemCount" }
        observer.onItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // An insert at 0 is passed on unshifted, but later starts are shifted: with headerCount 1,
        // an insert at 3 becomes 4 while one at 0 stays 0.
        val newStart = if (positionStart > 0) positionStart + headerCount else positionStart
        "AdapterDataObserverProxy".ChatLogVerbose { "onItemRangeInserted:$newStart:$itemCount" }
        observer.onItemRangeInserted(newStart, itemCount)
        // The listener gets the original positionStart, not the shifted one.
        listener?.onItemInserted(positionStart)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        "AdapterDataObserverProxy".ChatLogVerbose {
            "onItemRangeMoved:$fromPosition:$toPosition:$itemCount"
        }
        // Both ends of the move get the same offset, so with one header a move from 2 to 5 is
        // forwarded as 3 to 6.
        observer.onItemRangeMoved(fromPosition + headerCount, toPosition + headerCount, itemCount)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        "AdapterDataObserverProxy".ChatLogVerbose {
            "onItemRangeRemoved:$positionStart:$itemCount"
        }
        // Always shifted, so with one header a removal at 0 is forwarded as 1.
        observer.onItemRangeRemoved(positionStart + headerCount, itemCount)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        "AdapterDataObserverProxy".ChatLogVerbose {
            "onItemRangeChanged payload:$positionStart:$itemCount"
        }
        observer.onItemRangeChanged(positionStart, itemCount, payload)
        // Only this payload variant notifies the listener; the two-argument onItemRangeChanged and
        // onChanged do not.
        listener?.onItemChanged(positionStart)
    }

}

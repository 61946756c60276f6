package com.dalveren.sc.chat.ui.interfaces

/**
 * Positions of rows inserted, removed or changed in a list.
 */
interface DataChangedListener {
    fun onItemInserted(position: Int)

    fun onItemRemoved(position: Int)

    fun onItemChanged(position: Int) {}
}

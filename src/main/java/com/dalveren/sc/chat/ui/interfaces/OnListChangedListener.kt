package com.dalveren.sc.chat.ui.interfaces

/**
 * Positions of messages changed or inserted in a chat list.
 */
interface OnListChangedListener {
    fun onDataChanged(position: Int)

    fun onDataInserted(position: Int)
}

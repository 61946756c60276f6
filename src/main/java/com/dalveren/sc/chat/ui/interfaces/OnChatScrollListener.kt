package com.dalveren.sc.chat.ui.interfaces

import androidx.recyclerview.widget.RecyclerView
import com.dalveren.sc.chat.ui.helper.ScrollType

/**
 * Scroll state changes of a chat list and the region it was scrolled to.
 */
interface OnChatScrollListener {
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)

    fun onScrollTypeChanged(scrollType: ScrollType)
}

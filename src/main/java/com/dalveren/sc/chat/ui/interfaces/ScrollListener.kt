package com.dalveren.sc.chat.ui.interfaces

import androidx.recyclerview.widget.RecyclerView
import com.dalveren.sc.chat.ui.helper.ScrollType

/**
 * Scroll state changes of a list and the region it was scrolled to.
 */
interface ScrollListener {
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)

    fun onScroll(scrollType: ScrollType)
}

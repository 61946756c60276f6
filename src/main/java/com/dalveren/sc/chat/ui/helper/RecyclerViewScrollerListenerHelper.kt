/*
 * Maps each RecyclerView scroll into a coarse ScrollType for the optional listener and forwards
 * scroll-state changes unchanged. Only a LinearLayoutManager yields a ScrollType; other layout
 * managers produce no onScroll call. The labels assume a reversed layout where position 0 sits at
 * the bottom, so seeing position 0 reports SCROLL_TO_BOTTOM.
 */
package com.dalveren.sc.chat.ui.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.sc.chat.ui.interfaces.ScrollListener

class RecyclerViewScrollerListenerHelper(val listener: ScrollListener? = null) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        listener?.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // RecyclerView also calls onScrolled with zero deltas after a layout pass, so these calls
        // are skipped and report nothing.
        if (dx == 0 && dy == 0) {
            return
        }
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstCompletelyVisibleItemPosition =
                layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastCompletelyVisibleItemPosition =
                layoutManager.findLastCompletelyVisibleItemPosition()
            val lastItem = layoutManager.itemCount
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            // Only position 0 is on screen, for example a single item taller than the view.
            val topOfRecyclerView =
                firstVisibleItem == 0 && lastVisibleItem == 0
            // Example: itemCount 10 and first = last = 9 gives 10 - 9 = 1, so the last item is the
            // only one on screen.
            val onlyOneItemLeft =
                firstVisibleItem == lastVisibleItem && lastItem - firstVisibleItem == 1
            // Example: itemCount 10, first fully visible 0, last fully visible 5 gives 10 - 5 = 5
            // > 1. If all ten items fit, 10 - 9 = 1 fails this test, and the next test fails too,
            // so the result is SCROLL_TO_MIDDLE.
            val bottomOfRecyclerView =
                (firstCompletelyVisibleItemPosition == 0) && ((lastItem - lastCompletelyVisibleItemPosition) > 1)
            // Example: itemCount 10, fully visible range 3..9 gives 10 - 9 = 1 with position 0 off
            // screen.
            val nearBottomOfRecyclerView =
                ((lastItem - lastCompletelyVisibleItemPosition) == 1) && firstCompletelyVisibleItemPosition != 0

            if (bottomOfRecyclerView || topOfRecyclerView) {
                listener?.onScroll(ScrollType.SCROLL_TO_BOTTOM)
            } else if (nearBottomOfRecyclerView || onlyOneItemLeft) {
                listener?.onScroll(ScrollType.SCROLL_TO_TOP)
            } else {
                listener?.onScroll(ScrollType.SCROLL_TO_MIDDLE)
            }
        }
    }
}

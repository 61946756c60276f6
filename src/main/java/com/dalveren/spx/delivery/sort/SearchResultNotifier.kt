package com.dalveren.spx.delivery.sort

import com.dalveren.spx.delivery.sort.bean.SmartSequenceSearchBean
import com.dalveren.spx.delivery.sort.group.SmartSequenceSearchListener

/**
 * Never suspends; the callback runs on the calling coroutine's thread.
 */
internal suspend fun notifySearchResult(callback: SmartSequenceSearchListener, result: SmartSequenceSearchBean) {
    // Deliver the search result to the callback
    callback.onSearchResult(result)
}

package com.dalveren.spx.delivery.sort

import com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupBean.CardInfo.Factory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Cards are matched to orders by order id. When obsoleteOnly is false, cards with no current order
 * are removed; when it is true, they are kept unchanged.
 */
suspend fun updateOrderInCard(obsoleteOnly: Boolean, result: () -> Unit) {
    val list = SmartSortManager.loadExpressList(needSort = false, exceptLaneInfo = obsoleteOnly)
    var activeCardIndex: Int
    SmartSortManager.getGroupCache().forEach { group ->
        activeCardIndex = 0
        val itr = group.cardInfoList.iterator()
        while (itr.hasNext()) {
            val cardInfo = itr.next()
            val displayBean = list.find { cardInfo.orderIdList == it.orderId }
            // Removing the match, and any duplicates of it, leaves in the list only orders that no
            // card claimed; those become new cards in the active group.
            list.removeAll { cardInfo.orderIdList == it.orderId }
            if (displayBean != null && !SmartSortManager.isOrderInDb(cardInfo.orderIdList)) {
                cardInfo.apply {
                    sequence = activeCardIndex
                    isObsolete = false
                    order = displayBean
                    activeCardIndex++
                }
            } else if (!obsoleteOnly) {
                itr.remove()
            }
        }
    }
    // orders not matched to any existing card go into the active group
    SmartSortManager.getActiveGroup().apply {
        list.forEach {
            cardInfoList.add(Factory.fromDisplayBean(it))
        }
        reindexCards()
    }
    SmartSortManager.refreshGroups()
    // The callback always runs on the main thread.
    withContext(Dispatchers.Main) { result.invoke() }
}

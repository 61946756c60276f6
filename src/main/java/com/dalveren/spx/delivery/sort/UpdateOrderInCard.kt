/*
 * Matches the cards in SmartSortManager.groups against the current display orders, renumbers the
 * cards that still match, and puts leftover orders in the active group. It then replaces the
 * stored groups and calls result on the main thread.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupBean.CardInfo.Factory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateOrderInCard(obsoleteOnly: Boolean, result: () -> Unit) {
    val list = SmartSortManager.instance.getDisplayBeanList(fromDatabase = false, isObsolete = obsoleteOnly).toMutableList()
    var activeCardIndex: Int
    SmartSortManager.groups.forEach { group ->
        activeCardIndex = 0
        val itr = group.cardInfoList.iterator()
        while (itr.hasNext()) {
            val cardInfo = itr.next()
            val displayBean = list.find { cardInfo.todoId == it.orderId }
            // Removing every match leaves only orders that no card claims, and those go to the
            // active group below.
            list.removeAll { cardInfo.todoId == it.orderId }
            if (displayBean != null && !SmartSortManager.isOrderInDb(cardInfo.todoId)) {
                cardInfo.apply {
                    // Positions restart at 0 in each group and skip cards that don't match; for
                    // example, cards A,B,C with B unmatched become A=0 and C=1.
                    sequence = activeCardIndex
                    obsolete = false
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
            cardInfoList.add(Factory.fromOrder(it))
        }
        reindexCards()
    }
    SmartSortManager.instance.replaceGroups(SmartSortManager.groups.toMutableList())
    withContext(Dispatchers.Main) { result.invoke() }
}

/*
 * Rebuilds the driver's card groups from storage. Groups load in ascending sequence, and each card
 * is bound to the current order with the same id. Orders left unmatched are appended to the active
 * group, and then the loaded list replaces the manager's groups.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.sc.logger.api.Logger2
import com.dalveren.sc.store.db.assit.QueryBuilder
import com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupBean
import com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupBean.CardInfo

internal suspend fun initGroupFromDB() {
    var redirectTarget = QueryBuilder.create(SmartSequenceGroupBean::class.java).whereEquals("driver_id", SmartSortManager.instance.getUserId()).appendOrderAscBy("sequence")
    var list = SmartSortManager.db.query(redirectTarget)
    var orderList = SmartSortManager.instance.getDisplayBeanList(true, false).toMutableList()
    for (It in list) {
        var index = 0
        var iterator = It.cardInfoList.iterator()
        while (iterator.hasNext()) {
            var card = iterator.next()
            var bean = orderList.firstOrNull { card.todoId == it.orderId }
            orderList.removeAll(InitGroupCardMatcher(card))
            if (bean == null || SmartSortManager.isOrderInDb(card.todoId)) {
                iterator.remove()
                Logger2.debug("SmartSortManager", "initGroupFromDB: remove card $card")
            } else {
                // Only kept cards advance index, so a group holding A, dropped B and C gets
                // sequences 0 and 1.
                card.sequence = index++
                card.obsolete = false
                card.order = bean
            }
        }
    }
    // Orders not matched to any stored card go into this group
    var defaultGroup = SmartSortManager.getActiveGroup()
    for (It in orderList) {
        defaultGroup.cardInfoList.add(CardInfo.fromOrder(It))
    }
    defaultGroup.reindexCards()
    SmartSortManager.instance.replaceGroups(list)
}

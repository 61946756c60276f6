package com.dalveren.spx.delivery.sort

import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean
import com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupBean.CardInfo

/**
 * Predicate for removeAll: true when the bean's orderId equals this card's orderIdList.
 */
internal class InitGroupCardMatcher(private val card: CardInfo) : (ExpressDisplayBean) -> Boolean {
    override fun invoke(bean: ExpressDisplayBean): Boolean {
        return card.todoId == bean.orderId
    }
}

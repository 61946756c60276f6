package com.dalveren.spx.delivery.sort

import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean
import com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupBean.CardInfo

/**
 * True for beans whose orderId equals this card's orderIdList, compared with ==.
 */
internal class UpdateOrderCardMatcher(private val card: CardInfo) : (ExpressDisplayBean) -> Boolean {
    override fun invoke(bean: ExpressDisplayBean): Boolean {
        return card.todoId == bean.orderId
    }
}

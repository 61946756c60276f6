/*
 * Checks a user action's kind against fixed type codes and tests whether an event's payload
 * exceeds its type's size limit.
 */
package com.dalveren.shopeetracker.eventhandler

import com.dalveren.shopeetracker.model.UserAction
import com.dalveren.shopeetracker.strategy.EventTypeStrategyManager

object EventUtils {

    fun isAPMSEvent(userAction: UserAction): Boolean {
        return userAction.type == 5
    }

    fun isDataPointEvent(userAction: UserAction): Boolean {
        return userAction.type == 4
    }

    fun isPerformanceEvent(userAction: UserAction): Boolean {
        return userAction.type == 3
    }

    fun isV3Event(userAction: UserAction): Boolean {
        return userAction.type == 2
    }


    /**
     * Size is the UTF-8 byte count, so "é" counts as 2. A type with no strategy never counts as
     * oversize.
     */
    fun isOverSize(data: String, type: Int): Boolean {
        val strategy = EventTypeStrategyManager.dic[type]
        return strategy != null && data.toByteArray().size > strategy.singleMaxDataSize
    }

    /**
     * Applies the same rule, taking the type and the payload from the action.
     */
    fun isOverSize(
        userAction: UserAction
    ): Boolean {
        val strategy = EventTypeStrategyManager.dic[userAction.type]
        return (strategy != null
                && userAction.actionData.toByteArray().size > strategy.singleMaxDataSize)
    }
}

/*
 * Throttles sending per event type. Each call adds to the type's counter in
 * EventTypeStrategyManager.dic and asks EventSenderManager to send only once the counter reaches
 * its threshold and the type's interval has passed since the last send. It also wraps the optional
 * validator and the read-validate hook used by EventLogger.
 */
package com.dalveren.shopeetracker.eventhandler

import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.strategy.EventTypeStrategyManager
import com.dalveren.ubt.model.UbtEvent
import com.dalveren.validate.ValidatorProvider

import java.util.Date

object EventDispatch {


    /**
     * Types with no strategy entry are ignored. A throttled call keeps the count: with threshold
     * 10 and interval 30, a count of 12 reached 20 s after the last send waits for a later call
     * after 30 s.
     */
    fun dispatchStrategy(type: Int, count: Int = 1) {
        val strategyManager = EventTypeStrategyManager.dic[type]
        if (strategyManager != null) {
            strategyManager.currentCount += count
            if (strategyManager.currentCount < strategyManager.threshold) {
                return
            }
            val now = Date().time
            // interval is in seconds
            if (now - strategyManager.lastSendTime < strategyManager.interval * 1000) {
                return
            }
            strategyManager.lastSendTime = now
            strategyManager.currentCount = 0
            EventSenderManager.sendEventByType(type)
        }
    }

    fun dispatchBatchPerformance(count: Int) {
        // 3: performance events
        dispatchStrategy(3, count)
    }

    /**
     * read and validate v3-events
     * @param model
     */
    fun dispatchReadValidate(model: UbtEvent) {
        if (ShopeeTracker.getInstance().isEnableReadValidateData) {
            ShopeeTracker.getInstance().readValidateData(model)
        }
    }

    /**
     * When no validator is registered, the event passes.
     */
    fun validate(model: UbtEvent): Boolean {
        ValidatorProvider.getValidator()?.let {
            return it.validate(model)
        }
        return true
    }
}

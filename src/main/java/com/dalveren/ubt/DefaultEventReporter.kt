/*
 * Turns legacy-style and source-based tracking calls into UserBehaviorEvent objects and passes
 * them to the event logger, with both paths going through the same gate in logEvent.
 */
package com.dalveren.ubt

import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.eventhandler.EventLogger
import com.dalveren.shopeetracker.model.EventDataSource
import com.dalveren.shopeetracker.strategy.EventTypeStrategyManager
import com.dalveren.ubt.model.UserBehaviorEvent

/**
 * 默认的上报: 如果 ShopeeTracker 已初始化,
 * 数据会经 ShopeeTracker 以 [UserBehaviorEvent] 打点
 */
internal class DefaultEventReporter : EventTracker {
    override fun trackLegacyEvent(
        operation: String,
        pageType: String,
        pageSection: String,
        targetType: String,
        dataQL: Map<String, Any>?
    ) {
        val model = UserBehaviorEvent(
            operation = operation,
            pageSection = pageSection,
            pageType = pageType,
            targetType = targetType,
            data = dataQL
        )
        logEvent(model)
    }

    override fun trackEvent2(source: EventDataSource) {
        // The event starts with all defaults, and applySource fills only the fields it copies.
        val model = UserBehaviorEvent()
        model.applySource(source)
        logEvent(model)
    }

    private fun logEvent(model: UserBehaviorEvent) {
        // 已初始化
        if (!ShopeeTracker.isInitialized()) return
        // 非 disable 状态
        val eventTypeStrategy = EventTypeStrategyManager.dic[6]
        // The event is silently dropped unless the tracker is initialized and the strategy at
        // index 6 exists and is enabled; a missing entry counts as disabled.
        if (eventTypeStrategy?.enable != true) return

        EventLogger.logUserBehaviorBuilder(model)
    }
}

/*
 * Turns user actions, UBT builders and realtime sessions into JSON and drops events whose type is
 * disabled, whose operation is empty, that fail validation or that exceed the type's size limit.
 * It stores the rest in CacheManager and reports them to EventDispatch. The public log methods
 * hand the work to the data executor, while the syncLogAction overloads run on the caller's
 * thread. Every stored event is cached before it is counted, so a send triggered by the count
 * finds it in the cache.
 */
package com.dalveren.shopeetracker.eventhandler

import android.text.TextUtils

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dalveren.monitor.network.model.PerformanceAction
import com.dalveren.realtime.RealtimeSession
import com.dalveren.realtime.TrackingEvent2
import com.dalveren.shopeetracker.interfaces.Task
import com.dalveren.shopeetracker.manager.ExecutorsManager
import com.dalveren.shopeetracker.model.UserAction
import com.dalveren.shopeetracker.strategy.EventTypeStrategyManager
import com.dalveren.shopeetracker.utils.GsonUtils
import com.dalveren.shopeetracker.utils.Logger
import com.dalveren.ubt.model.UbtEvent
import com.dalveren.ubt.model.UserBehaviorEvent

object EventLogger {
    const val TAG = "EventLogger"
    /**
     * Type 2 actions are rebuilt as UBT events and stored under type 6. They therefore need both
     * types enabled and a JSON "type" field equal to "v3". Any other type is stored unchanged
     * under its own code.
     */
    private fun logActionInternal(userAction: UserAction) {
        if (!validateStrategy(userAction.type)) {
            return
        }
        if (TextUtils.isEmpty(userAction.actionData)) {
            Logger.debug(TAG, "userAction or action data null,will not log action")
            return
        }
        //handle v3 event
        if (EventUtils.isV3Event(userAction)) {
            //use v3 event json string, logged as ubt event (type 6)
            if (validateStrategy(6)) {
                val json: JsonObject = GsonUtils.fromString(userAction.actionData)
                val typeJson: JsonElement? = json["type"]
                if (typeJson?.asString == "v3") {
                    val handleJson = V3Formatter.handle(json)
                    logUserBehaviorModelInternal(handleJson)
                }
            }
            return
        }
        handleJSONStringAndType(userAction.type, userAction.actionData)
    }

    /**
     * Realtime events go through neither the validator nor the read-validate hook used for UBT
     * events.
     */
    private fun logRealtimeUserBehaviorModelInternal(behaviorEvent: TrackingEvent2) {
        //real data operation empty, return
        if (!validateModel(behaviorEvent.operation)) {
            return
        }
        val json = GsonUtils.toJson(behaviorEvent, false)
        // 7: realtime events
        handleJSONStringAndType(7, json)
    }

    /**
     * The read-validate hook runs after caching, and only for events that passed the
     * empty-operation and validator checks.
     */
    internal fun logUserBehaviorModelInternal(behaviorEvent: UbtEvent) {
        //ubt data operation empty or invalid, return
        if (!validateModel(behaviorEvent.operation)) {
            return
        }
        if (!EventDispatch.validate(behaviorEvent)) {
            return
        }
        val json = GsonUtils.toJson(behaviorEvent, false)
        // 6: ubt events
        handleJSONStringAndType(6, json)
        EventDispatch.dispatchReadValidate(behaviorEvent)
    }

    /**
     * An empty operation string fails.
     */
    private fun validateModel(operation: String): Boolean {
        return operation.length > 0
    }

    /**
     * An oversize event is only logged and dropped, so it never reaches the cache or the counter.
     */
    private fun handleJSONStringAndType(type: Int, json: String) {
        if (EventUtils.isOverSize(json, type)) {
            //filter over size event
            Logger.warn("filter oversize ${type}${json.toByteArray().size}")
        } else {
            CacheManager.add(type, json)
            EventDispatch.dispatchStrategy(type)
        }
    }


    //log real time user behavior event
    fun logRealtimeUserBehaviorBuilder(builder: RealtimeSession) {
        ExecutorsManager.getDataService().execute(
            Task.wrap(
                Runnable {
                    val behaviorEvent = TrackingEvent2(builder)
                    logRealtimeUserBehaviorModelInternal(behaviorEvent)
                }
            )
        )

    }

    /**
     * use Builder way log v3 event
     * @param userBehaviorEventBuilder
     */
    fun logUserBehaviorBuilder(userBehaviorEventBuilder: UserBehaviorEvent) {
        ExecutorsManager.getDataService().execute(Task.wrap(Runnable {
            logUserBehaviorModelInternal(UbtEvent(userBehaviorEventBuilder))
        }))
    }


    fun logAction(userAction: UserAction) {
        ExecutorsManager.getDataService()
            .execute(Task.wrap(Runnable { logActionInternal(userAction) }))
    }


    fun syncLogAction(userAction: UserAction) {
        logActionInternal(userAction)
    }

    fun syncLogAction(userActions: List<PerformanceAction>) {
        logActionInternal(userActions)
    }

    /**
     * Each item's size is checked against the limit for its own type, while all kept items are
     * cached and counted as type 3. If every item is oversize, an empty batch is added and the
     * counter rises by zero.
     */
    private fun logActionInternal(userActions: List<PerformanceAction>) {
        // 3: performance events
        val t = 3
        //if not validate strategy, return
        if (!validateStrategy(t)) {
            return
        }
        //userActions size == 0
        if (userActions.isEmpty()) {
            Logger.debug(TAG, "userActions is empty log action")
            return
        }
        val actions: MutableList<String> = ArrayList()
        for (item in userActions) {
            // An oversize item is skipped, so it is neither cached nor counted.
            if (EventUtils.isOverSize(item)) {
                //filter over size event
                Logger.warn("filter oversize ${item.type}${item.actionData.toByteArray().size}")
                continue
            }
            actions.add(item.actionData)
        }
        CacheManager.batchAdd(t, actions)
        EventDispatch.dispatchBatchPerformance(actions.size)
    }


    /**
     * A type with no strategy entry counts as disabled, so its events are dropped.
     */
    private fun validateStrategy(type: Int): Boolean {
        val strategyManager = EventTypeStrategyManager.dic[type]
        return strategyManager?.enable ?: false
    }
}

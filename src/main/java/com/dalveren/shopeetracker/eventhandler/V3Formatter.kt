/*
 * Turns a tracked action's JSON payload into a UbtEvent that wraps a fresh UserBehaviorEvent. The
 * string overload parses the payload and hands the object to the JsonObject overload. That
 * overload reads top-level source and timestamp plus the fields of the nested info object, puts in
 * defaults for absent keys, and keeps no state between calls.
 */
package com.dalveren.shopeetracker.eventhandler

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dalveren.shopeetracker.model.UserAction
import com.dalveren.shopeetracker.utils.GsonUtils
import com.dalveren.ubt.model.UbtEvent
import com.dalveren.ubt.model.UserBehaviorEvent

object V3Formatter {
    /**
     * Parses actionData with GsonUtils.fromString and delegates, so the result follows the
     * JsonObject overload's rules.
     */
    fun handle(userAction: UserAction): UbtEvent {
        val json = GsonUtils.fromString(userAction.actionData)
        return handle(json)
    }

    fun handle(jsonObject: JsonObject): UbtEvent {
        // Info is used only when it is a JSON object; with a null info every value read from it
        // below takes its default.
        val info = if (jsonObject.get("info").isJsonObject) jsonObject.get("info").asJsonObject else null
        // Absent string fields become empty strings rather than null, so operation, pageType,
        // pageSection and targetType are never null on the event.
        val operation = if (info != null && info.get("operation") != null) info.get("operation").asString else ""
        val pageType = if (info != null && info.get("page_type") != null) info.get("page_type").asString else ""
        val pageSection = if (info != null && info.get("page_section") != null) info.get("page_section").asString else ""
        val targetType = if (info != null && info.get("target_type") != null) info.get("target_type").asString else ""
        val usageId = if (info != null && info.get("usage_id") != null) info.get("usage_id").asInt else 0
        // Source, tracker_id, position_id, timestamp and target_type_ext stay null when absent,
        // unlike the string fields above.
        val source = if (jsonObject.get("source") != null) jsonObject.get("source").asString else null
        val trackerId = if (info != null && info.get("tracker_id") != null) {
            info.get("tracker_id").asLong
        } else {
            null
        }
        val positionId = if (info != null && info.get("position_id") != null) {
            info.get("position_id").asString
        } else {
            null
        }
        val startTime = if (jsonObject.get("timestamp") != null) jsonObject.get("timestamp").asLong else null
        val targetTypeExt = if (info != null && info.get("target_type_ext") != null) info.get("target_type_ext").asString else null
        // data and targetProperty are always non-null maps, empty when the key is missing or not
        // an object; their entries hold the same JsonElement instances as the input.
        val data = mutableMapOf<String, JsonElement>()
        if (info != null && info.get("data") != null && info.get("data").isJsonObject) {
            val dataJson = info.get("data").asJsonObject
            dataJson.keySet().forEach { key: String -> data[key] = dataJson.get(key) }
        }
        val targetProperty = mutableMapOf<String, JsonElement>()
        if (info != null && info.get("target_property") != null && info.get("target_property").isJsonObject) {
            val targetPropertyJson = info.get("target_property").asJsonObject
            targetPropertyJson.keySet().forEach { key: String ->
                targetProperty[key] = targetPropertyJson.get(key)
            }
        }
        // Unlike the two maps above, this is null rather than empty unless target_property_ext is
        // an object.
        val targetPropertyExt = if (info != null && info.get("target_property_ext") != null && info.get("target_property_ext").isJsonObject) {
            val targetPropertyExtJson = info.get("target_property_ext").asJsonObject
            val map = mutableMapOf<String, JsonElement>()
            targetPropertyExtJson.keySet().forEach { key: String ->
                map[key] = targetPropertyExtJson.get(key)
            }
            map
        } else null
        val event = UserBehaviorEvent()
        event.operation = operation
        event.pageType = pageType
        event.pageSection = pageSection
        event.targetType = targetType
        event.data = data
        // usage_id becomes position (0 if absent) and source becomes extraType, e.g.
        // {"info":{"usage_id":3},"source":"x"} gives position 3 and extraType "x".
        event.position = usageId
        event.extraType = source
        event.trackerId = trackerId
        event.positionId = positionId
        event.targetProperty = targetProperty
        event.startTime = startTime
        event.targetTypeExt = targetTypeExt
        event.targetPropertyExt = targetPropertyExt
        return UbtEvent(event)
    }
}

/*
 * Builds one JSON object for event type 2 that holds a fingerprint, a meta block and the cached
 * events. It posts that object to the tracking URL with "/v4/tr" rewritten to "/tr". Meta is
 * rebuilt from TrackingInfoProvider on every call. It gains user fields only when the tracker has
 * a config.
 */
package com.dalveren.shopeetracker.eventhandler.sender.subsender

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.eventhandler.cache.CacheModel
import com.dalveren.shopeetracker.eventhandler.sender.EventSenderInterface
import com.dalveren.shopeetracker.interfaces.ShopeeTrackerConfigInterface
import com.dalveren.shopeetracker.utils.GsonUtils
import com.dalveren.ubt.TrackingInfoProvider

class V3Sender : EventSenderInterface<JsonElement> {

    override val eventType: Int = 2
    override val shouldDeleteSet = HashSet<Long>()

    private val trackingDataUUID = "uuid"
    private val trackingDataMeta = "meta"
    private val trackingDataEvents = "events"

    override val endPoint: String
        get() {
            return ShopeeTracker.getInstance().trackingUrl.replace("/v4/tr", "/tr")
        }

    override fun buildPostData(cacheModels: List<CacheModel>): JsonElement {
        val root = JsonObject()
        val meta = TrackingInfoProvider.buildTrackingInfo()
        val config: ShopeeTrackerConfigInterface? = ShopeeTracker.getInstance().configInstance

        root.addProperty(trackingDataUUID, meta.fingerPrint)
        // Serializing meta and parsing it back gives an editable JSON tree, so extra properties
        // can sit beside meta's own fields.
        val metaJson = GsonUtils.fromString(GsonUtils.toJson(meta, true))
        // When there is no config, "userid" and "rn_version" are left out of meta.
        if (config != null) {
            metaJson.addProperty("userid", config.userId)
            metaJson.addProperty("rn_version", config.getRNVersion())
        }
        root.add(trackingDataMeta, metaJson)

        val eventList = JsonArray()
        // Events keep the order of cacheModels, giving {"uuid": …, "meta": {…}, "events": […]}.
        cacheModels.forEach {
            eventList.add(GsonUtils.fromString(it.data))
        }
        root.add(trackingDataEvents, eventList)
        return root
    }
}

/*
 * Turns cached records of event type 4 into a JSON array, one element per record, parsed from its
 * stored text in list order. Gzip is switched off for this sender.
 */
package com.dalveren.shopeetracker.eventhandler.sender.subsender

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.eventhandler.cache.CacheModel
import com.dalveren.shopeetracker.eventhandler.sender.EventSenderInterface
import com.dalveren.shopeetracker.utils.GsonUtils

class DataPointSender : EventSenderInterface<JsonElement> {
    override val eventType: Int = 4
    override val needGzip = false
    override val shouldDeleteSet = HashSet<Long>()
    
    override val endPoint: String
        get() {
            return ShopeeTracker.getInstance().trackingUrl.replace("/tr", "/dp")
        }

    override fun buildPostData(cacheModels: List<CacheModel>): JsonElement {
        val eventList = JsonArray()
        cacheModels.forEach {
            eventList.add(GsonUtils.fromString(it.data))
        }
        return eventList
    }
}

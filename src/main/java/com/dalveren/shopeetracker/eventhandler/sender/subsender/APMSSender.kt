/*
 * Packs cached records of event type 5 into one protobuf message and posts it as raw bytes.
 * buildPostData Base64-decodes each record's stored text and collects the bytes into a
 * Monitor.Info, which it then serializes. generateRequestBody wraps that byte array as an
 * octet-stream body, and gzip is turned off.
 */
package com.dalveren.shopeetracker.eventhandler.sender.subsender

import android.util.Base64
import com.google.protobuf.ByteString
import com.dalveren.apms.model.Monitor
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.eventhandler.cache.CacheModel
import com.dalveren.shopeetracker.eventhandler.sender.EventSenderInterface
import com.dalveren.shopeetracker.utils.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class APMSSender : EventSenderInterface<ByteArray> {
    override val eventType: Int = 5
    override val needGzip = false
    override val shouldDeleteSet = HashSet<Long>()
    
    override val endPoint: String
        get() {
            return ShopeeTracker.getInstance().trackingUrl.replace("/tr", "/apms")
        }

    override fun buildPostData(cacheModels: List<CacheModel>): ByteArray {
        val infoBuilder = Monitor.Info.newBuilder()
        val data = ArrayList<ByteString>()
        cacheModels.forEach { model ->
            try {
                val rawData = Base64.decode(model.data, Base64.NO_WRAP)
                data.add(ByteString.copyFrom(rawData))
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
        infoBuilder.addAllData(data)
        return infoBuilder.build().toByteArray()
    }

    override fun generateRequestBody(data: ByteArray): RequestBody {
        return RequestBody.create("application/octet-stream".toMediaTypeOrNull(), data)
    }
}

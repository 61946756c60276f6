/*
 * Uploads the cached events of one event type to a server and removes the sent ones from the
 * cache. handleData drives each cycle. It checks the strategy for the type, loads up to sendCount
 * cached models, drops ids still waiting for deletion, trims the batch by byte size, builds the
 * body with the implementer's buildPostData and posts it through SendEventAPI. The outcome then
 * queues the strategy's and EventSendScheduler's success or fail handlers on
 * ExecutorsManager.dataService. shouldDeleteSet carries state between cycles: it holds ids that
 * were sent but whose cache removal failed, so they are not sent again and delete() can retry
 * removing them.
 */
package com.dalveren.shopeetracker.eventhandler.sender

import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.deviceInfo.DeviceInfoManager
import com.dalveren.shopeetracker.eventhandler.CacheManager
import com.dalveren.shopeetracker.eventhandler.EventSendScheduler
import com.dalveren.shopeetracker.eventhandler.cache.CacheModel
import com.dalveren.shopeetracker.manager.ExecutorsManager
import com.dalveren.shopeetracker.strategy.EventTypeStrategy
import com.dalveren.shopeetracker.strategy.EventTypeStrategyManager
import com.dalveren.shopeetracker.utils.HttpClientHelper
import com.dalveren.shopeetracker.utils.Logger

import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

private const val TAG = "EVENT_SENDER"

interface EventSenderInterface<T> {

    val eventType: Int

    fun buildPostData(models: List<CacheModel>): T

    /**
     * This set must return the same instance on every read, because ids added in one cycle are
     * read by filterDataByShouldDelete and delete() in later ones.
     */
    val shouldDeleteSet: HashSet<Long>

    val endPoint: String
        get

    fun delete() {
        if (shouldDeleteSet.isEmpty()) {
            return
        }
        try {
            // Any nonzero count clears the whole set, even if fewer rows than ids were removed; a
            // zero count or a thrown exception keeps every id for a later retry.
            val count = CacheManager.removeByIds(shouldDeleteSet).get()
            if (count != 0) {
                shouldDeleteSet.clear()
            }
        } catch (e: Exception) {
            Logger.debug(e.toString())
        }
    }

    val needGzip: Boolean
        get() = true

    fun generateRequestBody(data: T): RequestBody {
        // The body text is the result of toString() on data, labelled as JSON; needGzip only
        // selects which API client sends it.
        return RequestBody.create("application/json".toMediaTypeOrNull(), "$data")
    }

    val strategy: EventTypeStrategy?
        get() = EventTypeStrategyManager.dic[eventType]

    fun getUUID(): String {
        return DeviceInfoManager.getFingerPrint()
    }

    fun handleData() {
        // Each early return leaves the cache untouched and queues no success or fail handler, so
        // the scheduler is not told about this cycle.
        val strategy = strategy ?: return
        if (!strategy.shouldUpload) {
            return
        }
        if (endPoint.isEmpty()) {
            return
        }
        val data = loadData()
        if (data.isEmpty()) {
            return
        }
        val compressedData = buildPostData(data)

        if (ShopeeTracker.getInstance().trackLogger != null) {
            ShopeeTracker.getInstance().trackLogger.onStartSendEvents("endpoint: $endPoint", data)
        }

        try {
            // A non-2xx response goes to sendFailed, which leaves the batch in the cache to be
            // sent in a later cycle.
            if (sendData(compressedData).isSuccessful) {
                sendSuccess(data)
            } else {
                sendFailed()
            }
        } catch (e: Exception) {
            // Also reached when sendSuccess throws after the server accepted the batch.
            sendException(data, e)
        }
    }

    @Throws(IOException::class)
    fun sendData(data: T): Response<ResponseBody> {
        val api = getSendEventAPI()
        val requestBody = generateRequestBody(data)
        // The device fingerprint travels in the X-SPC-DF header, and execute() is synchronous, so
        // handleData blocks its calling thread until a response arrives or an IOException is
        // thrown.
        return api.send(endPoint, getUUID(), requestBody).execute()
    }

    @Throws(Exception::class)
    private fun deleteAction(userActions: List<CacheModel>) {
        val actionIdList = HashSet(userActions.map { it.id })
        Logger.debug(TAG, "before add delete actionIdList = $actionIdList")
        // Earlier pending ids join this batch's ids, so a single removal call also retries them.
        actionIdList.addAll(shouldDeleteSet)
        Logger.debug(TAG, "actionIdList = $actionIdList")
        if (actionIdList.isNotEmpty()) {
            val count = try {
                CacheManager.removeByIds(actionIdList)
                    .get(3, TimeUnit.SECONDS)
            } catch (e: TimeoutException) {
                // A removal that has not finished within 3 seconds is treated as removing nothing.
                0
            }
            Logger.debug(TAG, "delete count = $count" + "actionIdList count = ${actionIdList.size}")
            // With a zero count every id, including the ones just sent, is parked so the next load
            // skips them; any nonzero count drops them all from the set, even if the removal was
            // partial.
            if (count == 0) {
                shouldDeleteSet.addAll(actionIdList)
            } else {
                shouldDeleteSet.removeAll(actionIdList)
            }
        }
        Logger.debug(TAG, "shouldDeleteSet = $shouldDeleteSet")
    }

    private fun filterDataByShouldDelete(userActions: List<CacheModel>): List<CacheModel> {
        Logger.debug(TAG, "shouldDeleteSet = $shouldDeleteSet")
        // The filter works on a copy, so the caller's list is not changed.
        val filteredUserActions = ArrayList(userActions)
        val iterator = filteredUserActions.iterator()
        while (iterator.hasNext()) {
            val id = iterator.next().id
            if (shouldDeleteSet.contains(id)) {
                iterator.remove()
            }
        }
        Logger.debug(TAG, "should send userActions = $userActions")
        return filteredUserActions
    }

    /**
     * Keeps a prefix whose UTF-8 byte total stays within maxDataSize, or 1048576 without a
     * strategy. With a cap of 1000 and items of 400, 400 and 300 bytes, the first two go out and
     * the third stops the loop. A first item over the cap is kept and sent alone.
     */
    private fun filterDateByStrategy(data: List<CacheModel>): List<CacheModel> {
        val filteredUserActions = ArrayList<CacheModel>()
        var dataSize = 0L
        for (item in data) {
            dataSize += item.data.toByteArray().size
            if (dataSize > strategy?.maxDataSize ?: (1024 * 1024) && filteredUserActions.isNotEmpty()) {
                break
            }
            filteredUserActions.add(item)
        }
        return filteredUserActions
    }

    private fun getSendEventAPI(): SendEventAPI {
        return HttpClientHelper.provideSendEventAPI(needGzip)
    }

    private fun loadData(): List<CacheModel> {
        if (strategy == null) {
            return emptyList()
        }
        var data = loadDataFromDataBase()
        data = filterDataByShouldDelete(data)
        data = filterDateByStrategy(data)
        return data
    }

    private fun loadDataFromDataBase(): List<CacheModel> {
        // sendCount caps how many rows are read for this eventType; the byte-size trim happens
        // afterwards in loadData.
        val listFuture = CacheManager.queryAll(strategy!!.sendCount, eventType)
        var data: List<CacheModel>? = null
        try {
            data = listFuture.get()
        } catch (e: InterruptedException) {
            Logger.debug(e)
            // TrackLog start
            if (ShopeeTracker.getInstance().trackLogger != null) {
                ShopeeTracker.getInstance().trackLogger.onErrorSendEvents("Exception from listFuture.get(), Thread name: " + Thread.currentThread().getName(), e, null)
            }
            // TrackLog end
            ShopeeTracker.getInstance().handler.onException(e)
        } catch (e: ExecutionException) {
            Logger.debug(e)
            // TrackLog start
            if (ShopeeTracker.getInstance().trackLogger != null) {
                ShopeeTracker.getInstance().trackLogger.onErrorSendEvents("Exception from listFuture.get(), Thread name: " + Thread.currentThread().getName(), e, null)
            }
            // TrackLog end
            ShopeeTracker.getInstance().handler.onException(e)
        }
        // A failed query leaves data null, so it is reported above and then returned as an empty
        // list, which stops handleData before anything is sent.
        if (data == null || data.isEmpty()) {
            return emptyList()
        }
        return data
    }

    private fun sendException(modelList: List<CacheModel>, e: Exception) {
        // Fail handlers are queued just as in sendFailed, and the error is also reported to the
        // trackLogger and the global handler along with the batch.
        ExecutorsManager.dataService.submit(object : Runnable {
            override fun run() {
                strategy!!.failHandle()
                EventSendScheduler.handleFail()
            }
        })
        Logger.debug(e)
        // TrackLog start
        if (ShopeeTracker.getInstance().trackLogger != null) {
            ShopeeTracker.getInstance().trackLogger.onErrorSendEvents("Exception from api.send $endPoint Thread name: " + Thread.currentThread().getName(), e, modelList)
        }
        // TrackLog end
        ShopeeTracker.getInstance().handler.onException(e)
    }

    private fun sendFailed() {
        ExecutorsManager.dataService.submit(object : Runnable {
            override fun run() {
                strategy?.failHandle()
                EventSendScheduler.handleFail()
            }
        })
    }

    @Throws(Exception::class)
    private fun sendSuccess(userActions: List<CacheModel>) {
        // Deletion runs before the success handlers are queued; if it throws, handleData's catch
        // sends the batch to sendException, and the fail handlers run even though the server
        // accepted the upload.
        deleteAction(userActions)

        // TrackLog start
        if (ShopeeTracker.getInstance().trackLogger != null) {
            ShopeeTracker.getInstance().trackLogger.onSuccessSendEvents("endpoint: $endPoint", userActions)
        }
        // TrackLog end

        ExecutorsManager.dataService.submit(object : Runnable {
            // The handlers run on dataService rather than on the sending thread, so the scheduler
            // is updated asynchronously.
            override fun run() {
                strategy!!.successHandle()
                EventSendScheduler.handleSuccess()
            }
        })
    }
}

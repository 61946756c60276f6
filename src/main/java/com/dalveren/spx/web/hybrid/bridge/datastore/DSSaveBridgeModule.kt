/*
 * Handles the web bridge's "save" call by storing a key and string value under a scope named after
 * the logged-in user's id. A persist value of 0 puts the value in that scope's in-memory map and 1
 * writes it to the scope's SharedPreferences. A response with status 1 is sent for a successful
 * store. A null request, any other persist value or a blank user id each produce status 0. Scopes
 * come from GADataStoreScopeHelper, so each user id has its own store.
 */
package com.dalveren.spx.web.hybrid.bridge.datastore

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.login.tob.business.LoginRepository
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

/**
 * 数据存储通道
 */
class DSSaveBridgeModule(
    context: Context
) : WebBridgeModule<DSSaveBridgeModule.DataSaveRequest, DSSaveBridgeModule.DataSaveResponse>(
    context, DSSaveBridgeModule.DataSaveRequest::class.java, DSSaveBridgeModule.DataSaveResponse::class.java) {

    override fun getModuleName() = "save"

    override fun onBridgeCalled(request: DataSaveRequest?) {
        Logger2.debugLazy("bridge.save") { "save data for jsbridge. persist=${request?.persist}, key=${request?.key}, " +
                "data=${request?.data}." }

        request?.let {
            when (it.persist) {
                // In-memory only: the value lives in a map inside the scope object and is gone
                // once the process ends.
                0 -> sendResponse(DataSaveResponse.fromResult(saveData(it.key, it.data)))
                1 -> sendResponse(DataSaveResponse.fromResult(savePersistentData(it.key, it.data)))
                else -> {
                    Logger2.errorLazy("bridge.save") { "Invalid persist value: ${it.persist}" }
                    sendResponse(DataSaveResponse.fromResult(false))
                }
            }
        } ?: sendResponse(DataSaveResponse.fromResult(false))
    }

    /**
     * A blank user id string, whether empty or only whitespace, becomes null, which both save
     * paths treat as failure.
     */
    fun getDriverId(): String? {
        return LoginRepository.instance.loginData.getUserIdString().ifBlank {
            null
        }
    }

    fun saveData(key: String, data: String): Boolean {
        val driverId = getDriverId()
        if (driverId == null) {
            Logger2.errorLazy("bridge.save") { "save data to datastore failed because driverId is null." }
            return false
        }
        // For user id "42", the value lands in the map of the scope named "42".
        GADataStoreScopeHelper.getScope(driverId).putToCache(key, data)
        Logger2.debugLazy("bridge.save") { "save data to datastore success. key=$key, data=$data." }
        return true
    }

    fun savePersistentData(key: String, data: String): Boolean {
        val driverId = getDriverId()
        if (driverId == null) {
            Logger2.errorLazy("bridge.save") { "save persistent data to datastore failed because driverId is null." }
            return false
        }
        // putToPrefs commits with apply(), so true is returned before the value is written to
        // disk.
        GADataStoreScopeHelper.getScope(driverId).putToPrefs(key, data)
        Logger2.debugLazy("bridge.save") { "save persistent data to datastore success. key=$key, data=$data." }
        return true
    }

    /**
     * Every parameter has a default, so Kotlin gives this class a no-arg constructor, and a JSON
     * request with no persist field is read as 0, the in-memory path.
     */
    data class DataSaveRequest(
        @SerializedName("key")
        val key: String = "",
        @SerializedName("data")
        val data: String = "",
        @SerializedName("persist")
        val persist: Int = 0
    )

    data class DataSaveResponse(
        @SerializedName("status")
        val status: Int = 0
    ) {

        companion object {

            /**
             * Maps the save result to the wire status: true gives 1 and false gives 0.
             */
            fun fromResult(result: Boolean) = when {
                result -> DataSaveResponse(1)
                else -> DataSaveResponse(0)
            }
        }
    }
}

/*
 * Implements the "clear" bridge module, which deletes one key from the global DataStore (memory
 * cache and shared preferences) and then from the store scoped to the logged-in driver. It reports
 * status 1 only when both were cleared. A null request skips all removal and reports 0. The driver
 * id comes from the login repository, and a blank user id counts as no driver.
 */
package com.dalveren.spx.web.hybrid.bridge.datastore

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.login.tob.business.LoginRepository
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class DSClearBridgeModule(context: Context) : WebBridgeModule<DSClearBridgeModule.DataClearRequest, DSClearBridgeModule.DataClearResponse>(
    context,
    DataClearRequest::class.java,
    DataClearResponse::class.java
) {

    override fun getModuleName(): String = "clear"

    override fun onBridgeCalled(request: DataClearRequest?) {
        Logger2.debugLazy("bridge.clear") { buildLogMessage(request) }
        val success = if (request != null) clearKey(request.key) else false
        sendResponse(DataClearResponse.toResponse(success))
    }

    fun clearKey(key: String): Boolean {
        // The global copies are removed before the driver check. With no driver id, the global
        // entry is therefore already gone, yet the response still reports 0.
        DataStore.cache.remove(key)
        DataStore.sp.edit().apply {
            remove(key)
            apply()
        }
        val driverId = getDriverId()
        if (driverId == null) {
            Logger2.errorLazy("bridge.clear") { missingDriverIdMessage() }
            return false
        }
        // Also remove the key from the driver-scoped store
        val store = GADataStoreScopeHelper.getScope(driverId)
        store.removeFromCache(key)
        store.removeFromPrefs(key)
        return true
    }

    fun getDriverId(): String? {
        val userId = LoginRepository.instance.loginData.getUserIdString()
        // A blank user id such as "" or "  " maps to null, which makes clearKey stop before it
        // reaches the scoped store.
        return if (userId.isBlank()) null else userId
    }

    data class DataClearRequest(
        @SerializedName("key")
        val key: String = ""
    )

    data class DataClearResponse(
        @SerializedName("status")
        val status: Int = 0
    ) {
        companion object {
            fun toResponse(success: Boolean): DataClearResponse {
                return if (success) {
                    DataClearResponse(1)
                } else {
                    DataClearResponse(0)
                }
            }
        }
    }

    companion object {
        private fun buildLogMessage(request: DataClearRequest?): String {
            return "clear data for jsbridge. key=${request?.key}."
        }

        private fun missingDriverIdMessage(): String {
            return "clear data from datastore failed because driverId is null."
        }
    }
}

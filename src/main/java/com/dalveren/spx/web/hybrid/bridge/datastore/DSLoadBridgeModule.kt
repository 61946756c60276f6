/*
 * Implements the "load" bridge module, which looks a key up in the logged-in driver's scoped store
 * and otherwise in the global DataStore, then returns the string it finds to the web page. Within
 * each store, the memory cache is checked before shared preferences. A missing key or a null
 * request yields an empty string in the response, so the page cannot tell a missing key from a
 * stored empty value.
 */
package com.dalveren.spx.web.hybrid.bridge.datastore

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.login.tob.business.LoginRepository
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class DSLoadBridgeModule(context: Context) : WebBridgeModule<DSLoadBridgeModule.DataLoadRequest, DSLoadBridgeModule.DataLoadResponse>(
    context,
    DataLoadRequest::class.java,
    DataLoadResponse::class.java
) {

    override fun getModuleName(): String = "load"

    override fun onBridgeCalled(request: DataLoadRequest?) {
        val str = request?.let { loadValue(it.key) }
        Logger2.debugLazy("bridge.load") { buildLoadLogMessage(request, str) }
        sendResponse(DataLoadResponse(str ?: ""))
    }

    fun loadValue(key: String): String? {
        var str: String? = null
        // Prefer the driver-scoped store, then fall back to the global DataStore
        getDriverId()?.let { driverId ->
            val store = GADataStoreScopeHelper.getScope(driverId)
            // A scoped hit ends the search. With no driver or no scoped value, str stays null and
            // the global lookup below runs.
            str = store.getFromCache(key) ?: store.getFromPrefs(key)
        }
        if (str == null) {
            // A non-null global cache entry is cast to String, and shared preferences are read
            // only when the cache has no entry.
            str = DataStore.cache[key]?.let { it as String } ?: DataStore.sp.getString(key, null)
        }
        Logger2.debugLazy("bridge.load") { buildValueLogMessage(key, str) }
        return str
    }

    fun getDriverId(): String? {
        val userId = LoginRepository.instance.loginData.getUserIdString()
        return if (userId.isBlank()) null else userId
    }

    data class DataLoadRequest(
        @SerializedName("key")
        val key: String = ""
    )

    data class DataLoadResponse(
        @SerializedName("data")
        val data: String = ""
    )

    companion object {
        private fun buildLoadLogMessage(request: DataLoadRequest?, str: String?): String {
            return "load data for jsbridge. key=${request?.key}, value=$str."
        }

        private fun buildValueLogMessage(key: String, value: String?): String {
            return "load data from datastore. key=$key, value=$value."
        }
    }
}

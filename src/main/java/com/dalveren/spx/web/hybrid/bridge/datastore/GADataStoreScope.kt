/*
 * Provides a named key-value store with two separate tiers: an in-memory map, and a
 * SharedPreferences file called "DataStoreKV_" plus the scope name. For example, scope "42" uses
 * "DataStoreKV_42". A value put into one tier is not visible through the other tier's getter.
 */
package com.dalveren.spx.web.hybrid.bridge.datastore

import android.content.SharedPreferences
import androidx.annotation.WorkerThread
import com.dalveren.apm.base.extension.lazy
import java.util.concurrent.ConcurrentHashMap

class GADataStoreScope(private val scopeName: String) {

    private val cacheLazy = lazy {
        ConcurrentHashMap<String, String>()
    }

    private val spLazy = lazy {
        SharedPrefsCache.getSharedPreferences2("DataStoreKV_$scopeName")
    }

    val cache: ConcurrentHashMap<String, String> by cacheLazy

    val prefs: SharedPreferences by spLazy

    /**
     * Returns defValue when the key has never been put or has been removed.
     */
    fun getFromCache(key: String, defValue: String? = null): String? {
        return cache[key] ?: defValue
    }

    @WorkerThread
    fun putToCache(key: String, value: String) {
        cache[key] = value
    }

    @WorkerThread
    fun getFromPrefs(key: String, defValue: String? = null): String? {
        return prefs.getString(key, defValue) ?: defValue
    }

    @WorkerThread
    fun putToPrefs(key: String, value: String) {
        // apply() updates the in-memory preference values at once and writes them to disk in the
        // background.
        prefs.edit().apply {
            putString(key, value)
        }.apply()
    }

    @WorkerThread
    fun removeFromCache(key: String) {
        cache.remove(key)
    }

    @WorkerThread
    fun removeFromPrefs(key: String) {
        prefs.edit().apply {
            remove(key)
        }.apply()
    }
}

/*
 * Holds one shared in-memory string map and one SharedPreferences file, "JsBridgeDataStoreKV".
 * Both are built through the lazy holders declared below.
 */
package com.dalveren.spx.web.hybrid.bridge.datastore

import android.content.SharedPreferences
import com.dalveren.apm.base.extension.lazy
import java.util.concurrent.ConcurrentHashMap

object DataStore {

    private val cacheLazy = lazy {
        ConcurrentHashMap<String, String>()
    }

    private val spLazy = lazy {
        SharedPrefsCache.getSharedPreferences2("JsBridgeDataStoreKV")
    }

    val cache: ConcurrentHashMap<String, String> by cacheLazy

    val sp: SharedPreferences by spLazy
}

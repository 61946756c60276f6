/*
 * Keeps up to maxSize values (30 by default) by string key and drops the least recently used
 * first; put locks on the cache itself.
 */
package com.dalveren.apm.base.ui

import android.util.LruCache
import com.dalveren.apm.base.extension.lazy

/**
 *  Description: debug缓存管理
 *
 */
class DebugCacheManager<T>(maxSize: Int = 30) {

    val cache: LruCache<String, T> by lazy { LruCache<String, T>(maxSize) }

    fun put(key: String, value: T) {
        synchronized(cache) {
            cache.put(key, value)
        }
    }
}

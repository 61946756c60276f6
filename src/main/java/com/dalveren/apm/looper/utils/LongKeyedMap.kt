package com.dalveren.apm.looper.utils

import java.util.concurrent.ConcurrentHashMap

/**
 * Thread-safe map keyed by thread id; written while a looper is added and read from the sampler
 * and observer threads.
 */
class LongKeyedMap<K : Any, V : Any> {

    private val map = ConcurrentHashMap<K, V>()

    operator fun get(key: K): V? = map[key]

    fun put(key: K, value: V) {
        map[key] = value
    }

    fun remove(key: K): V? = map.remove(key)
}

/*
 * Keeps one GADataStoreScope per name for the life of the process, creating it on first request.
 * Concurrent first calls are resolved by putIfAbsent, without a lock.
 */
package com.dalveren.spx.web.hybrid.bridge.datastore

import androidx.annotation.AnyThread
import java.util.concurrent.ConcurrentHashMap

object GADataStoreScopeHelper {

    private val scopeMapLazy = lazy {
        ConcurrentHashMap<String, GADataStoreScope>()
    }

    val scopeMap: ConcurrentHashMap<String, GADataStoreScope> by scopeMapLazy

    @AnyThread
    fun getScope(scopeName: String): GADataStoreScope {
        val existingScope = scopeMap[scopeName]
        if (existingScope != null) {
            return existingScope
        }
        val scope = GADataStoreScope(scopeName)

        // another thread may have registered a scope in the meantime
        val oldScope = scopeMap.putIfAbsent(scopeName, scope)
        // Two threads asking for "42" at once may both build a scope, but both get back whichever
        // one was stored first.
        return oldScope ?: scope
    }
}

package com.dalveren.sc.chat.common.framework

import android.content.Context
import android.content.SharedPreferences
import com.dalveren.sc.common.util.AppContextHolder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

internal object PrefsCache {
    /**
     * There is one reference per name, and entries are never removed, so instances last for the
     * whole process.
     */
    private val preferencesCache = ConcurrentHashMap<String, AtomicReference<SharedPreferences>>()
    
    fun getPreferences(name: String): SharedPreferences {
        // Atomic get-if-present/create operation (relative to the map itself, of course,
        // not relative to the preferences you get from it)
        preferencesCache.putIfAbsent(name, AtomicReference())
        // Non-null because the entry was ensured just above and is never removed.
        val reference = preferencesCache[name]!!
        
        // The factory work may be executed any arbitrary number of times prior to either one succeeding,
        // but the reference-wrapped SharedPreferences that was installed in the map as a result,
        // will be returned consistently.
        // Thus if a new SharedPreferences is returned by getSharedPreferences once,
        // the results of listener-registrations on it will stick around
        // (cuz every subsequent call to getSharedPreferences will return the same SharedPreferences)
        // rather than disappearing into the garbage collector
        var preferences = reference.get()
        if (preferences == null) {
            // If another thread installs first, this instance is dropped and the winner's one is
            // read back.
            reference.compareAndSet(
                null,
                AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)
            )
            preferences = reference.get()!!
        }
        return preferences
    }
}

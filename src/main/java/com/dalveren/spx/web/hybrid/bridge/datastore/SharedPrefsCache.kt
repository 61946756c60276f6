/*
 * Hands out one SharedPreferences instance per preference name, opened in private mode from the
 * context held by AppContextHolder. A concurrent map keyed by name holds one AtomicReference per
 * name, so threads that ask for the same name at the same time end up with the same instance.
 */
package com.dalveren.spx.web.hybrid.bridge.datastore

import android.content.Context
import android.content.SharedPreferences
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dalveren.sc.common.util.AppContextHolder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

object SharedPrefsCache {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val preferencesCache: ConcurrentHashMap<String, AtomicReference<SharedPreferences>> =
            ConcurrentHashMap()

    fun getSharedPreferences2(prefName: String): SharedPreferences {
        // When PatchProxy reports the call supported, its result is returned and the cache is
        // neither read nor filled.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(prefName), this, changeQuickRedirect, false, 9706, arrayOf<Class<*>?>(String::class.java), SharedPreferences::class.java)
        if (result.isSupported) {
            return result.result as SharedPreferences
        }
        // putIfAbsent followed by a lookup makes racing threads share one holder per name; the
        // later non-null assertion relies on entries never being removed.
        preferencesCache.putIfAbsent(prefName, AtomicReference())
        val reference = preferencesCache[prefName]!!
        var preferences = reference.get()
        if (preferences == null) {
            // Only the first thread to get here stores its instance; the rest read that one back.
            reference.compareAndSet(null, (AppContextHolder.getContext()).getSharedPreferences(prefName, Context.MODE_PRIVATE))
            preferences = reference.get()
        }
        return preferences
    }

}

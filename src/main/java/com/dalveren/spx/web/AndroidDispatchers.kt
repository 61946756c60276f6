/*
 * Holds the app's coroutine dispatchers for the main thread and a helper to create asynchronous
 * Handlers. The object's init block builds a "fast-main" dispatcher on an async main-looper
 * Handler and creates wrappers over the DispatcherProvider dispatchers. Initializers run in
 * textual order, so the init block assigns wrappedDispatcher before `main` reads it. It also
 * offers a query-parameter lookup that returns null instead of throwing.
 */
package com.dalveren.spx.web

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.dalveren.sc.logger.api.Logger2
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

@Suppress("ExperimentalCoroutinesApi")
object AndroidDispatchers {

    private val fastMainDispatcher: HandlerDispatcher

    private val wrappedDispatcher: WrappedDispatcher

    init {
        // An async Handler's messages are not held back by synchronization barriers on the main
        // looper.
        fastMainDispatcher = Looper.getMainLooper().let {
            createHandler(it, true).asCoroutineDispatcher("fast-main")
        }
        // only the main wrapper is kept; the other wrappers are created and dropped
        WrappedDispatcher(DispatcherProvider.default)
        WrappedDispatcher(DispatcherProvider.io)
        WrappedDispatcher(DispatcherProvider.unconfined)
        wrappedDispatcher = WrappedDispatcher(DispatcherProvider.main)
        WrappedDispatcher(DispatcherProvider.mainImmediate)
        WrappedDispatcher(DispatcherProvider.single)
    }

    @JvmStatic
    @SuppressLint("ObsoleteSdkInt")
    @Suppress("PrivateApi")
    fun createHandler(looper: Looper, async: Boolean): Handler =
        if (async && Build.VERSION.SDK_INT >= 16) {
            // API 28 and above exposes Handler.createAsync publicly, so reflection is only used on
            // 16 to 27.
            if (Build.VERSION.SDK_INT >= 28) {
                Handler.createAsync(looper)
            } else {
                /* invoke hidden constructor with async flag */
                try {
                    // Reaches the hidden (Looper, Callback, boolean) constructor. Only
                    // NoSuchMethodException falls back to a plain Handler; other reflective
                    // exceptions propagate to the caller.
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE
                    ).newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // fallback to regular handler
                    Handler(looper)
                }
            }
        } else Handler(looper)

    /**
     * Must stay declared after the init block, otherwise it would read wrappedDispatcher before it
     * is assigned.
     */
    @JvmStatic
    val main = wrappedDispatcher

    @JvmStatic
    val fastMain: HandlerDispatcher get() = fastMainDispatcher

    @JvmStatic
    fun getQueryParameter(uri: Uri, key: String): String? {
        // Uri.getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs
        // such as "mailto:x". The catch turns that into null, the same result as a missing key.
        return try {
            uri.getQueryParameter(key)
        } catch (e: UnsupportedOperationException) {
            Logger2.errorLazy("EXTENSION_TAG") { "get query parameter error. ${e.message}" }
            null
        }
    }
}

/*
 * Builds shared coroutine dispatchers once, on first access to the object. One dispatcher runs on
 * the main thread through an asynchronous Handler, whose messages are not held back by sync
 * barriers. Three more run on pools from ThreadPools. createHandler chooses how to build that
 * Handler from the API level.
 */
package com.dalveren.foody.common.threads

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object ThreadDispatchers {

    val primaryDispatcher: PoolDispatcher
    val secondaryDispatcher: PoolDispatcher
    val tertiaryDispatcher: PoolDispatcher
    val fastMainDispatcher: HandlerDispatcher

    init {
        val fastMainHandler = createHandler(Looper.getMainLooper(), true)
        fastMainDispatcher = fastMainHandler.asCoroutineDispatcher("fast-main")

        PoolDispatcher(ThreadPools.primaryAltPool())
        primaryDispatcher = PoolDispatcher(ThreadPools.primaryPool())
        PoolDispatcher(ThreadPools.secondaryAltPool())
        secondaryDispatcher = PoolDispatcher(ThreadPools.secondaryPool())
        PoolDispatcher(ThreadPools.tertiaryAltPool())
        tertiaryDispatcher = PoolDispatcher(ThreadPools.tertiaryPool())
    }

    fun createHandler(looper: Looper, async: Boolean): Handler {
        // If a synchronous handler is requested, or the API level is below 16, a plain Handler on
        // the looper is returned.
        if (!async || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return Handler(looper)
        }

        // From API 28, the public createAsync factory gives a Handler whose messages are
        // asynchronous.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper)
        }

        // Between those levels, the three-argument constructor is looked up by reflection. If it
        // is absent, the code falls back to a plain Handler below.
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
            return constructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
        }
        return Handler(looper)
    }
}

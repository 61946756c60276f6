/*
 * Returns a Handler on the given looper whose messages are asynchronous when isAsync is set and
 * the platform allows it; otherwise it returns a plain synchronous Handler.
 */
package com.dalveren.apm.base.thread

import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 *  Description: 兼容低版本
 *
 */
object HandlerCompat {
    @JvmStatic
    fun createHandler(looper: Looper, isAsync: Boolean): Handler {
        if (isAsync && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // API 28 and up provide a public factory for this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler.createAsync(looper)
            }
            try {
                val constructor =
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                // API 16 to 27, such as 26, use this hidden constructor with no callback.
                return constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
            }
        }
        return Handler(looper)
    }
}

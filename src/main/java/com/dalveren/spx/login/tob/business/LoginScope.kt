/*
 * Provides one shared coroutine scope for login work that starts out cancelled, so init() must run
 * before launched coroutines will execute. close() cancels the current context, and a later init()
 * builds a fresh SupervisorJob on the Default dispatcher.
 */
package com.dalveren.spx.login.tob.business

import android.util.Log
import com.dalveren.app.util.log.LogHelper
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

object LoginScope : CoroutineScope, Closeable {

    private const val TAG = "LoginScope"

    //初始即为已取消状态，需调用 init() 重新创建
    @Volatile
    private var context = createContext().also { it.cancel() }

    fun createContext(): CoroutineContext {
        return SupervisorJob() + Dispatchers.Default
    }

    /**
     * The context is replaced only when it is no longer active, so repeated calls keep running
     * children alive.
     */
    fun init() {
        if (context.isActive) {
            LogHelper.logInfo(TAG, "init() >>> CoroutineContext is active, do nothing")
        } else {
            context = createContext()
            LogHelper.logInfo(TAG, "init() >>> CoroutineContext build")
        }
    }

    override val coroutineContext: CoroutineContext
        get() {
            // The volatile field is read once, so the check and the return see the same context
            // even if init() swaps it meanwhile.
            val context = context
            if (context.isActive) {
                return context
            }
            // An inactive context is still returned, so coroutines launched from it are cancelled
            // at once; the stack trace shows the caller.
            LogHelper.logError(TAG, "try to get NonActive CoroutineContext, stack:\n" + Log.getStackTraceString(Exception()))
            return context
        }

    override fun close() {
        val context = context
        context.cancel()
        LogHelper.logInfo(TAG, "close() >>> CoroutineContext cancelled")
    }

}

/*
 * Disconnects the core TCP server as a flow step, moving the blocking call to the IO dispatcher
 * only when invoked on the main looper. It always reports success and never cancellation, and
 * getValue yields Unit after calling reset.
 */
package com.dalveren.spx.login.tob.flow

import android.annotation.SuppressLint
import android.os.Looper
import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import com.dalveren.app.network.CoreServer
import com.dalveren.app.util.log.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TcpDisconnectFlow : FlowTask<Any> {

    /**
     * Mirrors TcpConnectFlow by matching either the connect or the disconnect task class.
     */
    override fun hasPassed(clz: Class<out FlowTask<*>>): Boolean {
        return clz == TcpDisconnectFlow::class.java ||
                clz == TcpConnectFlow::class.java
    }

    /**
     * The WrongThread lint check is suppressed because the main-looper branch below keeps
     * disconnectImpl off the main thread.
     */
    @SuppressLint("WrongThread")
    @AnyThread
    override suspend fun execute(): FlowTask<Any> {
        // The disconnect call blocks, so it is moved off the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            withContext(Dispatchers.IO) {
                disconnectImpl()
            }
        } else {
            disconnectImpl()
        }
        return this
    }

    @WorkerThread
    private fun disconnectImpl() {
        LogHelper.logVerbose("TcpDisconnectFlow", "fireImpl() >>> invoke core server disconnect")
        CoreServer.disconnect(false)
        LogHelper.logVerbose("TcpDisconnectFlow", "fireImpl() >>> core server disconnected")
    }

    override fun getValue(): Any {
        return kotlin.Unit.also {
            reset()
        }
    }

    override fun isSuccess(): Boolean {
        return true
    }

    override fun isCancelled(): Boolean {
        return false
    }

    fun reset() {
    }
}

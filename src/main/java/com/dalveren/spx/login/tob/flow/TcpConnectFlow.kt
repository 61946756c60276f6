/*
 * Connects the core TCP server as a flow step and stores the outcome as a TcpErrorInfo in result.
 * fireImpl3 runs the blocking connect on the IO dispatcher when called on the main looper, and on
 * the caller's thread otherwise. isSuccess, isCancelled and getValue all read result, so they must
 * only be called after fireImpl3, or the lateinit access throws. Every failure, including no
 * network, is coded as TIMEOUT, so a failed connect is both not successful and cancelled.
 */
package com.dalveren.spx.login.tob.flow

import android.os.Looper
import androidx.annotation.WorkerThread
import com.garena.tcpcore.exception.TCPError
import com.dalveren.app.network.CoreServer
import com.dalveren.app.util.log.LogHelper
import com.dalveren.sc.common.util.NetworkUtils2
import com.dalveren.spx.base.tracker.Tracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TcpConnectFlow @JvmOverloads constructor(
    listener: ObservableFlow.FlowListener? = null
) : ObservableFlow<TcpErrorInfo>(listener) {

    lateinit var result: TcpErrorInfo

    override fun isSuccess(): Boolean {
        return TCPError.NONE.ordinal == result.code
    }

    /**
     * Returns true for this class and for TcpDisconnectFlow, and false for any other task class.
     */
    override fun hasPassed(clz: Class<out FlowTask<*>>): Boolean{
        return clz == TcpConnectFlow::class.java ||
                clz == TcpDisconnectFlow::class.java
    }

    override fun isCancelled(): Boolean {
        return TCPError.TIMEOUT.ordinal == result.code
    }

    override suspend fun fireImpl3(): FlowTask<TcpErrorInfo> {
        // The connect call blocks, so it is moved off the main thread
        result = if (Looper.myLooper() != Looper.getMainLooper()) {
            fireImpl()
        } else {
            withContext(Dispatchers.IO) {
                fireImpl()
            }
        }
        return this
    }

    @WorkerThread
    suspend fun fireImpl(): TcpErrorInfo {
        // An existing connection short-circuits to the default result without reconnecting.
        return if (CoreServer.isConnected()) {
            LogHelper.logInfo("TcpConnectFlow", "fireImpl() >>> core server already connected")
            TcpErrorInfo.createDefault()
        } else if (!NetworkUtils2.isNetworkAvailable()) {
            LogHelper.logError("TcpConnectFlow", "fire() >>> network not available")
            TcpErrorInfo(TCPError.TIMEOUT.ordinal, "network not available")
        } else {
            val tcpConnectResult = kotlin.runCatching {
                CoreServer.connect()
            }
            // A thrown exception and a false return from connect both land in the else branch; for
            // a false return exceptionOrNull is null, so reason ends in "null".
            if (tcpConnectResult.isSuccess && tcpConnectResult.getOrNull() == true) {
                LogHelper.logInfo("TcpConnectFlow", "fireImpl() >>> core server connect success")
                TcpErrorInfo.createDefault()
            } else {
                val reason = "fail to connect to core server due to sth reason:${tcpConnectResult.exceptionOrNull()}"
                LogHelper.logDebug("TcpConnectFlow", "fireImpl() >>> $reason")
                Tracker.track(
                    110100001, "tcp connection failure",
                    reason, type = "tcp"
                )
                TcpErrorInfo(TCPError.TIMEOUT.ordinal, reason)
            }
        }
    }

    override fun getValue(): TcpErrorInfo {
        return result
    }
}

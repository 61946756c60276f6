/*
 * Sends a ToB token logout request as one suspendable flow step and keeps the response for later
 * queries. execute calls fireImpl, which returns a built response at once when the network or core
 * server is down; otherwise it suspends until LogoutCallback resumes it with the server reply or a
 * built error reply. Success and cancellation are then read from the stored response's error code,
 * so getValue, isSuccess and isCancelled need execute to have finished first.
 */
package com.dalveren.spx.login.tob.flow

import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import com.garena.tcpcore.exception.TCPError
import com.dalveren.app.network.CoreServer
import com.dalveren.app.network.processors.data.ProcessorResult
import com.dalveren.app.network.request.extended.TobLogoutExtRequest
import com.dalveren.app.util.job.MessageJob
import com.dalveren.app.util.log.LogHelper
import com.dalveren.app.util.log.TcpLogger
import com.dalveren.protocol.action.ResponseTobLogout
import com.dalveren.sc.common.util.NetworkUtils2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Description: Logout by user ToB token
 */
class ToBTokenLogoutFlow(inputs: TobTokenInfo) : FlowTask<ResponseTobLogout> {

    private val inputs = inputs
    /**
     * Set only by execute, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var result: ResponseTobLogout

    companion object {
        private const val TAG = "ToBTokenLogoutFlow"
    }

    override fun getValue(): ResponseTobLogout = result

    @AnyThread
    override suspend fun execute(): FlowTask<ResponseTobLogout> {
        result = fireImpl()
        return this
    }

    override fun isSuccess(): Boolean {
        return TCPError.NONE.ordinal == result.errcode
    }

    /**
     * fireImpl returns TIMEOUT when there is no network, so that case reports as cancelled rather
     * than as a plain failure.
     */
    override fun isCancelled(): Boolean {
        return TCPError.TIMEOUT.ordinal == result.errcode
    }

    override fun hasPassed(clz: Class<out FlowTask<*>>): Boolean {
        return clz == ToBTokenLogoutFlow::class.java || clz == ToBTokenLoginFlow::class.java
    }

    suspend fun fireImpl(): ResponseTobLogout {
        if (!NetworkUtils2.isNetworkAvailable()) {
            LogHelper.logError(TAG, "fireImpl() >>> network not available")
            return ResponseTobLogout("", TCPError.TIMEOUT.ordinal, "network not available")
        } else if (!CoreServer.isConnected()) {
            LogHelper.logError(TAG, "fireImpl() >>> core server not connected")
            // UNKNOWN here makes the step neither successful nor cancelled.
            return ResponseTobLogout("", TCPError.UNKNOWN.ordinal, "core server not connected")
        }
        return suspendCoroutine { sk ->
            val request =
                TobLogoutExtRequest(
                    inputs.clientId,
                    inputs.tobToken
                )
            TcpLogger
                .verbose("TOB_TOKEN_LOGOUT : client_id:${inputs.clientId}")
            // The callback resumes the coroutine, not this block; the log line below runs right
            // after sending, before any reply.
            request.sendAsync(LogoutCallback(request, sk))
            LogHelper.logInfo(
                TAG,
                "fireImpl() >>> [${request.getSession()?.sessionId}] " +
                        "send client stats cmd:$inputs"
            )
        }
    }

    /**
     * Bridges the request's message callbacks to the suspended fireImpl; each handler resumes the
     * continuation with a response.
     */
    class LogoutCallback(
        private val request: TobLogoutExtRequest,
        private val continuation: Continuation<ResponseTobLogout>
    ) : MessageJob<ResponseTobLogout> {

        @WorkerThread
        override fun onMessage(response: ResponseTobLogout) {
            LogHelper.logInfo(TAG, "onSuccess() >>> logout success, clear login params")
            continuation.resume(response)
        }

        @WorkerThread
        override fun onDataProcessed(processedResult: ProcessorResult?) {
            LogHelper.logDebug(
                TAG, "onFailure() >>> " +
                        "get response failure, code:${processedResult?.code}, " +
                        "msg:${processedResult?.message}"
            )
            // A missing result falls back to UNKNOWN, so isSuccess is false and isCancelled is
            // false unless the server code is TIMEOUT.
            val errorResponse =
                ResponseTobLogout(
                    request.getSession()?.getSessionId(),
                    processedResult?.code ?: TCPError.UNKNOWN.ordinal,
                    processedResult?.message
                )
            continuation.resume(errorResponse)
        }
    }
}

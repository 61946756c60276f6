/*
 * Schedules a delayed forced reconnect of CoreServer. scheduleReconnect reads the interval,
 * cancels any job still pending and launches a new one on the main dispatcher, which waits out the
 * interval and then calls CoreServer.reconnect followed by CoreServer.onReconnected on the IO
 * dispatcher. The interval comes from configProvider once setConfigProvider has been called, and
 * from the default otherwise.
 */
package com.dalveren.app.network

import androidx.annotation.MainThread
import com.dalveren.app.util.log.LogHelper
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CoreServerReconnectManager {
    private const val TAG = "CoreServerReconnectManager"

    // 默认 55 分钟 * 60 秒 *1000 毫秒
    private const val DEFAULT_FORCE_RECONNECT_INTERVAL_MS = 3300000L

    /**
     * Holds the most recently launched job. It is replaced on each schedule and is not cleared
     * when the job finishes.
     */
    private var reconnectJob: Job? = null
    /**
     * Stays uninitialized until setConfigProvider runs, so getCoreServerIntervalMs checks
     * isInitialized before reading it.
     */
    private lateinit var configProvider: ConnectionConfig

    /**
     * Takes the provider's timeout, or the default if no provider is set. Any non-positive result
     * also falls back to the default, so a timeout of 0 yields 3300000. The value is logged on
     * every call.
     */
    internal fun getCoreServerIntervalMs() : Long {
        return ((if (this::configProvider.isInitialized) {
            configProvider.getTimeoutMs()
        } else {
            DEFAULT_FORCE_RECONNECT_INTERVAL_MS
        }).takeIf { it > 0 } ?: DEFAULT_FORCE_RECONNECT_INTERVAL_MS).also {
            LogHelper.logInfo(TAG, "coreServerIntervalMs init with [${it}]ms")
        }
    }

    internal fun setConfigProvider(configProvider: ConnectionConfig) {
        this.configProvider = configProvider
    }

    /**
     * Cancellations only log a verbose line and are dropped. Every other exception is rethrown
     * from the handler.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is CancellationException) {
                LogHelper.logVerbose(TAG, "cancelExceptionHandler >>> Delay Job is cancelled")
                return
            } else {
                throw exception
            }
        }
    }

    /**
     * Expected on the main thread, because reconnectJob is read and replaced without any locking.
     */
    @MainThread
    fun scheduleReconnect() {
        val coreServerIntervalMs = getCoreServerIntervalMs()
        LogHelper.logInfo(TAG, "setJob() >>> $coreServerIntervalMs")
        // Cancelling the previous job keeps at most one countdown alive. Calling this again
        // restarts the wait from zero.
        reconnectJob?.let { prvJob ->
            LogHelper.logVerbose(TAG, "setJob() >>> cancel latest job[$prvJob]")
            prvJob.cancel()
        }
        reconnectJob = GlobalScope.launch(Dispatchers.Main + exceptionHandler) {
            if (coreServerIntervalMs <= 0) {
                LogHelper.logError(TAG, "setJob() >>> invalid delayMs[$coreServerIntervalMs]")
            } else {
                delay(coreServerIntervalMs)
                LogHelper.logInfo(TAG, "setJob() >>> time up")
                // Both calls run in sequence off the main thread, and onReconnected only runs
                // after reconnect returns.
                withContext(Dispatchers.IO) {
                    LogHelper.logInfo(TAG, "setJob() >>> time up and do reconnect")
                    CoreServer.reconnect()
                    CoreServer.onReconnected()
                }
            }
        }
        LogHelper.logVerbose(TAG, "setJob() >>> create new job[${reconnectJob}]")
    }
}

/*
 * Reports the outcome of a request to the callback job registered for its id. Failures go to
 * onDataProcessed as a ProcessorResult, and successes go to onMessage. The job is unregistered
 * before anything is reported, so each id is reported at most once, and later reports for that id
 * return silently.
 */
package com.dalveren.app.network.processors.extended

import com.garena.tcpcore.exception.TCPError
import com.dalveren.app.manager.RequestCallbackRegistry
import com.dalveren.app.network.processors.data.ProcessorResult
import com.dalveren.protocol.ResponseCommon
import com.squareup.wire.Message

object RequestProcessorHelper {
    /**
     * These are built lazily on first access: emptyResp has errcode 0 and unknownResp has errcode
     * 1.
     */
    val emptyResp: ResponseCommon by lazy {
        ResponseCommon.Builder().errcode(0).build()
    }
    val unknownResp: ResponseCommon by lazy {
        ResponseCommon.Builder().errcode(1).build()
    }

    /**
     * Example: a parsed code of null gives ProcessorResult(1, ...), a code of 5 gives
     * ProcessorResult(5, "code error, msg: ..."), and only a code of 0 reaches onMessage.
     */
    fun <T: Message> reportResult(requestId: String?, response: T?, errorCodeParser: (T) -> Int?, errorMsgParser: (T) -> String?, actionBeforeReport: ((T) -> Unit)? = null) {
        requestId ?: return
        val job = RequestCallbackRegistry.unregister(requestId) ?: return

        if(response == null) {
            // A missing response is reported as code 200 and not as a message.
            job.onDataProcessed(ProcessorResult(200, "empty response"))
            return
        }

        val code = errorCodeParser(response)
        if(code == null || code != 0) {
            val msg = "code error, msg: ${errorMsgParser(response)}"
            job.onDataProcessed(ProcessorResult(code ?: 1, msg))
            return
        }

        // This runs only on success, before onMessage reports the response.
        actionBeforeReport?.invoke(response)
        job.onMessage(response)
    }

    fun reportTcpError(requestId: String, tcpError: TCPError) {
        val job = RequestCallbackRegistry.unregister(requestId) ?: return
        // Every TCP error is reported with code 1.
        job.onDataProcessed(ProcessorResult(1, "tcp error: $tcpError"))
    }
}

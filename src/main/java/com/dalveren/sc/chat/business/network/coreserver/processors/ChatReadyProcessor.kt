/*
 * Decodes ResponseCommon replies for command 74. processBytes drops frames that fail to decode and
 * reports the rest by request id, with errcode as the result code. parseResponse instead lets
 * decoding errors propagate, logs the request id and pairs it with the reply.
 */
package com.dalveren.sc.chat.business.network.coreserver.processors

import com.dalveren.app.network.ProcessorRegistry
import com.dalveren.app.network.compat.MessageParser
import com.dalveren.app.network.processors.BaseProcessor
import com.dalveren.app.network.processors.extended.RequestProcessorHelper
import com.dalveren.protocol.ResponseCommon
import java.io.IOException

class ChatReadyProcessor : BaseProcessor(), MessageParser<ResponseCommon> {
    override fun getCommandType(): Int {
        return 74
    }

    override fun processBytes(bytes: ByteArray?, length: Int) {
        // runCatching turns any decoding exception into null, and the early return then skips
        // reporting.
        val responseCommon = runCatching {
            ProcessorRegistry.wire.parseFrom<ResponseCommon>(bytes, 0, length, ResponseCommon::class.java)
        }.getOrNull() ?: return
        RequestProcessorHelper.reportResult(responseCommon.requestid, responseCommon, { it.errcode }, { it.requestid })
    }

    @Throws(IOException::class)
    override fun parseResponse(bs: ByteArray?): android.util.Pair<String, ResponseCommon?> {
        val result: ResponseCommon = ProcessorRegistry.wire.parseFrom(bs, 0, bs?.size ?: 0, ResponseCommon::class.java)
        logMessage(result.requestid)
        return android.util.Pair<String, ResponseCommon?>(result.requestid, result)
    }
}

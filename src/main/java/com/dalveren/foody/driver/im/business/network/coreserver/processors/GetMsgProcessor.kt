/*
 * Turns ResponseChatMsg replies for command type 73 into objects. parseResponse logs each reply's
 * request id and returns the reply paired with it. processBytes parses a received buffer and
 * forwards the result to RequestProcessorHelper.
 */
package com.dalveren.foody.driver.im.business.network.coreserver.processors

import android.util.Pair
import com.dalveren.app.network.CoreServer
import com.dalveren.app.network.compat.MessageParser
import com.dalveren.app.network.processors.BaseProcessor
import com.dalveren.app.network.processors.extended.RequestProcessorHelper
import com.dalveren.sc.chat.business.network.coreserver.models.proto.action.ResponseChatMsg
import java.io.IOException

class GetMsgProcessor : BaseProcessor(), MessageParser<ResponseChatMsg> {
    @Throws(IOException::class)
    override fun parseResponse(bs: ByteArray?): Pair<String, ResponseChatMsg> {
        // Reads the full array, and a null array gets length 0.
        val result = CoreServer.protoParser.parseFrom(
            bs, 0, bs?.size ?: 0,
            ResponseChatMsg::class.java
        )

        logMessage(result.requestid)

        return Pair(result.requestid, result)
    }

    override fun processBytes(bs: ByteArray?, length: Int) {
        // Parsing is bounded by length rather than by the array size, and any exception is kept in
        // the Result instead of propagating.
        val data = runCatching<ResponseChatMsg> {
            CoreServer.protoParser
                .parseFrom(bs, 0, length, ResponseChatMsg::class.java)
        }
        data.getOrNull()?.let {
            RequestProcessorHelper.reportResult(it.requestid, it, { it.errcode }, { it.requestid })
        }
    }

    override fun getCommandType(): Int {
        return 73
    }
}

/*
 * Decodes ResponseChatMsgid replies for command type 72 in two ways. A direct parse yields a
 * request id and message pair, and a byte callback reports the result through
 * RequestProcessorHelper, keyed by the same request id.
 */
package com.dalveren.foody.driver.im.business.network.coreserver.processors

import android.util.Pair
import com.dalveren.app.network.CoreServer
import com.dalveren.app.network.compat.MessageParser
import com.dalveren.app.network.processors.BaseProcessor
import com.dalveren.app.network.processors.extended.RequestProcessorHelper
import com.dalveren.sc.chat.business.network.coreserver.models.proto.action.ResponseChatMsgid
import java.io.IOException

class GetMsgIdsProcessor : BaseProcessor(), MessageParser<ResponseChatMsgid> {

    @Throws(IOException::class)
    override fun parseResponse(bs: ByteArray?): Pair<String, ResponseChatMsgid> {
        // Uses the array's full size as the length, or 0 when the array is null.
        val result = CoreServer.protoParser.parseFrom(
            bs, 0, bs?.size ?: 0,
            ResponseChatMsgid::class.java
        )

        logMessage(result.requestid)

        return Pair(result.requestid, result)
    }

    override fun processBytes(bs: ByteArray?, length: Int) {
        val data = runCatching<ResponseChatMsgid> {
            CoreServer.protoParser
                .parseFrom(bs, 0, length, ResponseChatMsgid::class.java)
        }
        // Reports only after a successful parse, passing lambdas that read the error code and
        // request id from the response.
        data.getOrNull()?.let {
            RequestProcessorHelper.reportResult(it.requestid, it, { it.errcode }, { it.requestid })
        }
    }

    override fun getCommandType(): Int {
        return 72
    }
}

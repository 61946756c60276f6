/*
 * Decodes server replies of command type 210 into ResponseCommon messages in two ways.
 * parseResponse returns each message paired with its request id. processBytes decodes messages as
 * they arrive and hands them to RequestProcessorHelper.
 */
package com.dalveren.foody.driver.im.business.network.coreserver.processors

import android.util.Pair
import com.dalveren.app.network.CoreServer
import com.dalveren.app.network.compat.MessageParser
import com.dalveren.app.network.processors.BaseProcessor
import com.dalveren.app.network.processors.extended.RequestProcessorHelper
import com.dalveren.protocol.ResponseCommon
import java.io.IOException

class ClearChatMsgProcessor : BaseProcessor(), MessageParser<ResponseCommon>{

    @Throws(IOException::class)
    override fun parseResponse(bs: ByteArray?): Pair<String, ResponseCommon> {
        // Parses the whole array, and a null array is passed with length 0.
        val data = CoreServer.protoParser.parseFrom(
            bs, 0, bs?.size ?: 0,
            ResponseCommon::class.java
        )

        logMessage(data.requestid)

        return Pair(data.requestid, data)
    }

    override fun processBytes(bs: ByteArray?, length: Int) {
        // Only the first length bytes are parsed. A parse failure is caught here, so nothing is
        // reported for it.
        val data = runCatching<ResponseCommon> {
            CoreServer.protoParser
                .parseFrom(bs, 0, length, ResponseCommon::class.java)
        }
        data.getOrNull()?.let {
            RequestProcessorHelper.reportResult(it.requestid, it, { it.errcode }, { it.requestid })
        }
    }

    override fun getCommandType(): Int {
        return 210
    }
}

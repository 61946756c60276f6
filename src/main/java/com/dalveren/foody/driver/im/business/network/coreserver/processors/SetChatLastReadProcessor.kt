/*
 * Decodes ResponseCommon replies for command type 35 and passes them on by request id.
 * parseResponse returns the pair to its caller, while processBytes reports the result through
 * RequestProcessorHelper.
 */
package com.dalveren.foody.driver.im.business.network.coreserver.processors

import android.util.Pair
import com.dalveren.app.network.CoreServer
import com.dalveren.app.network.compat.MessageParser
import com.dalveren.app.network.processors.BaseProcessor
import com.dalveren.app.network.processors.extended.RequestProcessorHelper
import com.dalveren.protocol.ResponseCommon
import java.io.IOException

class SetChatLastReadProcessor : BaseProcessor(), MessageParser<ResponseCommon> {

    @Throws(IOException::class)
    override fun parseResponse(bs: ByteArray?): Pair<String, ResponseCommon> {
        // A null array is parsed with length 0 instead of its size.
        val data = CoreServer.protoParser.parseFrom(
            bs, 0, bs?.size ?: 0,
            ResponseCommon::class.java
        )

        logMessage(data.requestid)

        return Pair(data.requestid, data)
    }

    override fun processBytes(bs: ByteArray?, length: Int) {
        val data = runCatching<ResponseCommon> {
            CoreServer.protoParser
                .parseFrom(bs, 0, length, ResponseCommon::class.java)
        }
        data.getOrNull()?.let {
            // Unlike the other processors here, this byte path also logs the request id before
            // reporting.
            logMessage(it.requestid)
            RequestProcessorHelper.reportResult(it.requestid, it, { it.errcode }, { it.requestid })
        }
    }

    override fun getCommandType(): Int {
        return 35
    }
}

/*
 * Handles command 74 responses, decoding them as ResponseCommon. parseResponse decodes the whole
 * array and pairs its request id with the message. processBytes decodes only the first length
 * bytes and reports the result under that request id, using errcode and requestid as the
 * extractors.
 */
package com.dalveren.app.network.processors

import android.util.Pair
import com.dalveren.app.network.ProcessorRegistry
import com.dalveren.app.network.compat.MessageParser
import com.dalveren.app.network.processors.extended.RequestProcessorHelper
import com.dalveren.protocol.ResponseCommon

class ChatReadyProcessor : BaseProcessor(), MessageParser<ResponseCommon> {

    override fun parseResponse(bytes: ByteArray?): Pair<String, ResponseCommon> {
        // The !! throws if bytes is null, so callers must pass data.
        val message = ProcessorRegistry.wire.parseFrom(bytes!!, 0, bytes.size, ResponseCommon::class.java)
        return Pair(message.requestid, message)
    }

    override fun getCommandType(): Int {
        return 74
    }

    override fun processBytes(bytes: ByteArray?, length: Int) {
        val data = try {
            ProcessorRegistry.wire.parseFrom(bytes, 0, length, ResponseCommon::class.java)
        } catch (t: Throwable) {
            null
        }?: return
        RequestProcessorHelper.reportResult(data.requestid, data, {
            it.errcode
        }, {
            it.requestid
        })
    }
}

/*
 * Decodes a wire-encoded ResponseTobTokenLogin and passes it to
 * RequestProcessorHelper.reportResult, which finds the waiting callback by the response's own
 * requestid. It is tied to the core extended service id and the TOB token login command.
 */
package com.dalveren.app.network.processors

import android.util.Pair
import com.dalveren.app.network.ProcessorRegistry
import com.dalveren.app.network.processors.extended.AbstractRequestProcessor
import com.dalveren.app.network.processors.extended.RequestProcessorHelper
import com.dalveren.protocol.action.CommandExt
import com.dalveren.protocol.action.ResponseTobTokenLogin
import com.dalveren.protocol.action.ServerID
import java.io.IOException

class TobTokenLoginProcessor : AbstractRequestProcessor<ResponseTobTokenLogin>() {

    @Throws(IOException::class)
    override fun parseResponse(bs: ByteArray?): Pair<String, ResponseTobTokenLogin?> {
        // A null byte array is parsed with a length of 0.
        val respObj = ProcessorRegistry.wire.parseFrom(bs, 0, bs?.size ?: 0, ResponseTobTokenLogin::class.java)

        return Pair(respObj.requestid, respObj)
    }

    override fun handle(requestId: String, response: ResponseTobTokenLogin?) {
        // This uses response.requestid, not the requestId parameter. When err_message is null,
        // debug_msg becomes the error text.
        RequestProcessorHelper.reportResult(response?.requestid, response, {it.errcode}, {it.err_message ?: it.debug_msg})
    }

    override fun getServiceId(): Int {
        return ServerID.CORE_SERVER_EXT.value
    }

    override fun getCommandType(): Int {
        return CommandExt.CMD_TOB_TOKEN_LOGIN.value
    }
}

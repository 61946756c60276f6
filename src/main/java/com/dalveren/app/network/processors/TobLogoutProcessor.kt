/*
 * Handles TOB logout responses from the CORE_SERVER_EXT service. parseResponse decodes a
 * ResponseTobLogout with the shared Wire parser and pairs its request id with it. handle passes
 * the result to RequestProcessorHelper, supplying errcode for the error code and debug_msg for the
 * message.
 */
package com.dalveren.app.network.processors

import android.util.Pair
import com.dalveren.app.network.ProcessorRegistry
import com.dalveren.app.network.processors.extended.AbstractRequestProcessor
import com.dalveren.app.network.processors.extended.RequestProcessorHelper
import com.dalveren.protocol.action.CommandExt
import com.dalveren.protocol.action.ResponseTobLogout
import com.dalveren.protocol.action.ServerID

class TobLogoutProcessor : AbstractRequestProcessor<ResponseTobLogout>() {

    override fun parseResponse(bytes: ByteArray?): Pair<String, ResponseTobLogout> {
        // With null bytes the length passed is 0, and decoding is left to Wire.
        val response = ProcessorRegistry.wire.parseFrom(bytes, 0, bytes?.size ?: 0, ResponseTobLogout::class.java)
        return Pair(response.requestid, response)
    }

    override fun getCommandType(): Int {
        return CommandExt.CMD_TOB_LOGOUT.value
    }

    /**
     * The id reported comes from result rather than requestId, so it is null whenever result is
     * null.
     */
    public override fun handle(requestId: String, result: ResponseTobLogout?) {
        RequestProcessorHelper.reportResult(result?.requestid, result, {
            it.errcode
        }, {
            it.debug_msg
        })
    }

    override fun getServiceId(): Int {
        return ServerID.CORE_SERVER_EXT.value
    }
}

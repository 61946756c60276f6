/*
 * Handles client-stats responses from the CORE_SERVER_EXT service. parseResponse decodes the bytes
 * with the shared Wire parser and pairs the decoded request id with the response. handle forwards
 * the result to RequestProcessorHelper, supplying errcode and debug_msg as the extractors.
 */
package com.dalveren.app.network.processors

import android.util.Pair
import com.dalveren.app.network.ProcessorRegistry
import com.dalveren.app.network.processors.extended.AbstractRequestProcessor
import com.dalveren.app.network.processors.extended.RequestProcessorHelper
import com.dalveren.protocol.action.ClientStatsResponse
import com.dalveren.protocol.action.CommandExt
import com.dalveren.protocol.action.ServerID

class ClientStatsProcessor : AbstractRequestProcessor<ClientStatsResponse>() {

    override fun parseResponse(bytes: ByteArray?): Pair<String, ClientStatsResponse> {
        // A null array is passed on with length 0 rather than being rejected here.
        val res = ProcessorRegistry.wire.parseFrom(bytes, 0, bytes?.size ?: 0, ClientStatsResponse::class.java)
        return Pair(res.requestid, res)
    }

    override fun getCommandType(): Int {
        return CommandExt.CMD_CLIENT_STATS.value
    }

    /**
     * Reports under the request id carried in result, not the requestId argument, so a null result
     * reports with a null id.
     */
    public override fun handle(requestId: String, result: ClientStatsResponse?) {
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

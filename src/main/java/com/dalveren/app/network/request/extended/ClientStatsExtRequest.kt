/*
 * Builds the extended core-server request that reports a client's stats, routed by a command id
 * and a server id, with a body carrying the session id, client id and converted stats.
 */
package com.dalveren.app.network.request.extended

import com.dalveren.protocol.action.ClientStatsRequest
import com.dalveren.protocol.action.CommandExt
import com.dalveren.protocol.action.ServerID
import com.squareup.wire.Message

class ClientStatsExtRequest(
    private val clientId: String,
    private val newInfo: ClientStats
) : ExtendedRequest() {

    override fun getCommandId(): Int {
        return CommandExt.CMD_CLIENT_STATS.value
    }

    override fun getSubCommand(): Int {
        return ServerID.CORE_SERVER_EXT.value
    }

    /**
     * Uses the session's id as the request id, and converts newInfo with its own toProtobuf before
     * attaching it as device_info.
     */
    override fun buildMessage(): Message {
        return ClientStatsRequest.Builder()
            .requestid(session.getSessionId())
            .clientid(clientId)
            .device_info(newInfo.toProtobuf())
            .build()
    }
}

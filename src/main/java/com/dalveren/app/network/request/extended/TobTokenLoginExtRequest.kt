/*
 * Builds the extended core-server Tob token login request. It is routed like the logout request,
 * but it carries a nonce as well as the client id and token.
 */
package com.dalveren.app.network.request.extended

import com.dalveren.app.network.CoreServer
import com.dalveren.protocol.action.CommandExt
import com.dalveren.protocol.action.RequestTobTokenLogin
import com.dalveren.protocol.action.ServerID
import com.squareup.wire.Message

class TobTokenLoginExtRequest(
    private val clientId: String?,
    private val nonce: String?,
    private val token: String?
) : ExtendedRequest() {

    override fun getCommandId(): Int {
        return CommandExt.CMD_TOB_TOKEN_LOGIN.value
    }

    override fun getSubCommand(): Int {
        return ServerID.CORE_SERVER_EXT.value
    }

    /**
     * The timestamp comes from the device clock when the message is built, so building twice gives
     * two different timestamps. The nullable fields pass straight to the builder.
     */
    override fun buildMessage(): Message {
        return RequestTobTokenLogin.Builder()
            .requestid(session.getSessionId())
            .timestamp(System.currentTimeMillis())
            .country(CoreServer.config.country)
            .clientid(clientId)
            .nonce(nonce)
            .token(token)
            .build()
    }
}

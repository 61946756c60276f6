/*
 * Builds the extended core-server Tob logout request. getCommandId and getSubCommand give the
 * routing ids, and buildMessage stamps the request with the session id, the current time and the
 * configured country.
 */
package com.dalveren.app.network.request.extended

import com.dalveren.app.network.CoreServer
import com.dalveren.protocol.action.CommandExt
import com.dalveren.protocol.action.RequestTobLogout
import com.dalveren.protocol.action.ServerID
import com.squareup.wire.Message

class TobLogoutExtRequest(private val clientId: String?, private val token: String?) :
    ExtendedRequest() {

    override fun getCommandId(): Int {
        return CommandExt.CMD_TOB_LOGOUT.value
    }

    override fun getSubCommand(): Int {
        return ServerID.CORE_SERVER_EXT.value
    }

    /**
     * clientId and token may be null and are handed to the builder as they are, with no check
     * here.
     */
    override fun buildMessage(): Message {
        return RequestTobLogout.Builder()
            .requestid(session.getSessionId())
            .timestamp(System.currentTimeMillis())
            .country(CoreServer.config.country)
            .clientid(clientId)
            .token(token)
            .build()
    }
}

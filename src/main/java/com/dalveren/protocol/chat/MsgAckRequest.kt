/*
 * Builds a MsgAck message from the chat id, message id and session id, sent under command 61.
 */
package com.dalveren.protocol.chat

import com.dalveren.app.network.request.BaseProtoRequest
import com.dalveren.protocol.action.MsgAck
import com.squareup.wire.Message

class MsgAckRequest(val msgId: Long?, val chatId: Long?) : BaseProtoRequest() {
    override fun buildMessage(): Message {
        return MsgAck.Builder()
            .requestid(session.getSessionId())
            .chatid(chatId)
            .msgid(msgId)
            .build()
    }

    override fun getCommandId(): Int {
        return 61
    }
}

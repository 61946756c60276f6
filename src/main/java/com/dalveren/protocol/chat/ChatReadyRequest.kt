/*
 * Serializes a ChatReady message from the constructor values plus the session id, and wraps the
 * bytes in a TCP packet with command 74.
 */
package com.dalveren.protocol.chat

import com.beetalklib.network.tcp.TcpPacket
import com.dalveren.app.network.request.BaseRequest
import com.dalveren.protocol.action.ChatReady

public class ChatReadyRequest(
    val inappTimestamp: Int?,
    val lastMsgId: Long?,
    val noNeedChat: Boolean,
    val noNeedNoti: Boolean,
    val bizIds: List<Int>
) : BaseRequest() {
    override fun buildPacket(): TcpPacket {
        return TcpPacket(
            74, ChatReady.Builder()
                .inapp_timestamp(inappTimestamp ?: 0)
                .last_msgid(lastMsgId ?: 0L)
                .no_need_chat(noNeedChat)
                .no_need_noti(noNeedNoti)
                .requestid(session.getSessionId())
                .biz_ids(bizIds)
                .build().toByteArray()
        )
    }
}

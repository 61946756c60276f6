/*
 * Turns each pushed chat-message frame into a stored message, a conversation update, a callback
 * and a badge update. parseResponse decodes the frame and starts filerNewArrivedMsg as a coroutine
 * through TaskLogger, without waiting for it. That coroutine holds a mutex while it checks and
 * writes the database. A message that already exists is ignored. Otherwise its content is saved
 * directly, or fetched first through fetchAndSaveToDb when the content is null. handle does
 * nothing, so all work starts during parsing.
 */
package com.dalveren.sc.chat.business.network.coreserver.processors

import android.util.Pair
import com.dalveren.app.network.ProcessorRegistry
import com.dalveren.app.network.processors.extended.AbstractRequestProcessor
import com.dalveren.sc.chat.badge.ChatBadgeStore
import com.dalveren.sc.chat.business.ChatRepo
import com.dalveren.sc.chat.business.db.ChatMsgMapper
import com.dalveren.sc.chat.business.network.coreserver.models.GetChatMessagesRequest
import com.dalveren.sc.chat.business.network.coreserver.models.proto.BizChatRecvData
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatMsg
import com.dalveren.sc.chat.conditiontask.utils.TaskLogger
import com.dalveren.sc.chat.utils.LogHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException

class BizChatArrivedProcessor(val arrivedCallback: ((Int, ChatMsg) -> Unit)? = null) :
    AbstractRequestProcessor<BizChatRecvData>() {
    override fun getServiceId(): Int {
        return 2
    }

    override fun getCommandType(): Int {
        return 13
    }

    override fun handle(requestId: String, data: BizChatRecvData?) {
        // do nothing
    }

    @Throws(IOException::class)
    override fun parseResponse(bs: ByteArray?): Pair<String, BizChatRecvData> {
        // A null array is parsed with length 0 rather than being rejected here.
        val res = ProcessorRegistry.wire.parseFrom(bs, 0, bs?.size ?: 0, BizChatRecvData::class.java)

        // Filtering starts only when both the parsed result and its chat_msg are non-null.
        res?.chat_msg?.run {
            LogHelper.instance.logMessage(
                "ChatArrivedProcessor(), new msg arrived.",
                msgid.toString()
            )
            filerNewArrivedMsg(this)
        }

        // The request id returned is always empty.
        return Pair("", res)
    }

    /**
     * Shared by all calls on this instance, so the duplicate check and the save for one message
     * never interleave with another's.
     */
    private val mutex = Mutex()

    fun filerNewArrivedMsg(msg: ChatMsg): Job = TaskLogger.launch {
        var chatMsg: ChatMsg = msg
        mutex.withLock {
            // Duplicates stop here: no save, no conversation update, no callback and no badge
            // change.
            if (!ChatRepo.isMsgInDb(msg.msgid.toLong())) {
                if (msg.content != null) {
                    ChatMsgMapper.toEntity(msg).also {
                        LogHelper.instance.logMessage(
                            "ChatArrivedProcessor(), new msg with content, save to db.",
                            msg.msgid.toString()
                        )
                        ChatRepo.saveMessage(it)
                    }
                } else {
                    // The fetched copy replaces chatMsg, so the updates below use its fields.
                    chatMsg = fetchAndSaveToDb(chatMsg)
                }

                // The updates run only when both conversation_id and msgid are non-null; otherwise
                // the message may be stored without any update.
                chatMsg.conversation_id?.also { cid ->
                    chatMsg.msgid?.also { msgId ->
                        LogHelper.instance.logMessage(
                            "ChatArrivedProcessor(), update conversation db."
                        )
                        ChatRepo.updateConversationLastMsgId(cid.toLong(), msgId.toLong(), chatMsg.biz_id.toInt())
                        // The callback always receives 13 as the command type.
                        arrivedCallback?.invoke(getCommandType(), chatMsg)
                        ChatBadgeStore.onReceiveMsg(cid.toLong(), msgId.toLong(), chatMsg.biz_id.toInt())
                    }
                }
            }
        }
    }

    private suspend fun fetchAndSaveToDb(element: ChatMsg): ChatMsg {
        LogHelper.instance.logMessage(
            "ChatArrivedProcessor(), new msg no content, fetch it",
            element.msgid.toString()
        )
        val request = GetChatMessagesRequest(listOf(element.msgid), element.biz_id.toInt())

        ChatRepo.fetchChatMsgContent(request)?.run {
            // The database is checked again after the network round trip; if the message is now
            // present, control falls through and the unfetched element is returned unsaved.
            if (ChatRepo.isMsgInDb(element.msgid.toLong())) {
                // do nothing
            } else {
                var fetchResult = element
                // Only the first fetched message is used; an empty or null list keeps the original
                // element, which is then saved without content.
                if (this.msg != null && this.msg.size > 0) {
                    fetchResult = this.msg[0]
                }
                return fetchResult.apply {
                    LogHelper.instance.logMessage(
                        "ChatArrivedProcessor(), fetch msg success. save to db",
                        this.toString()
                    )
                    val message = ChatMsgMapper.toEntity(this)
                    ChatRepo.saveMessage(message)
                }
            }
        }
        return element
    }
}

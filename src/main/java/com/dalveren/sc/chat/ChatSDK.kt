/*
 * Sets up the chat module and exposes its chat operations. init must run first: it copies the
 * dependencies into ChatContext, which the other calls read later, then starts the condition task
 * service, the upload config and the TCP service. Incoming core-server messages go through
 * newMsgObserver, which maps each one to a database entity, parses it into a ChatMessage and
 * passes on only those with a supported biz id. sendChatReady suspends until ChatReadyListener
 * resumes it with either the server response or a locally built failure; on success it first marks
 * read every chat that the badge store lists.
 */
package com.dalveren.sc.chat

import com.garena.tcpcore.exception.TCPError
import com.dalveren.app.network.processors.data.ProcessorResult
import com.dalveren.app.util.job.MessageJob
import com.dalveren.foody.driver.im.MessageListener
import com.dalveren.foody.driver.push.PushProcessor
import com.dalveren.protocol.ResponseCommon
import com.dalveren.protocol.chat.ChatReadyRequest
import com.dalveren.sc.chat.badge.ChatBadgeStore
import com.dalveren.sc.chat.business.ChatRepo
import com.dalveren.sc.chat.business.conditiontask.ConditionTaskServiceInitTask
import com.dalveren.sc.chat.business.db.ChatMsgMapper
import com.dalveren.sc.chat.business.network.coreserver.CoreServerListener
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatMsg
import com.dalveren.sc.chat.business.network.coreserver.processors.noti.ChatDeletedNotiProcessor
import com.dalveren.sc.chat.business.network.coreserver.processors.noti.ChatReadOnlyOptNotiProcessor
import com.dalveren.sc.chat.business.network.coreserver.processors.noti.ChatUpdateNotiProcessor
import com.dalveren.sc.chat.conditiontask.utils.launchTask
import com.dalveren.sc.chat.constant.ChatBizConstants
import com.dalveren.sc.chat.message.ChatMessage
import com.dalveren.sc.chat.message.ChatMessageParser
import com.dalveren.sc.chat.upload.service.UploadConfig
import com.dalveren.sc.chat.utils.LogHelper
import com.squareup.wire.Message
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds no state of its own; the state lives in ChatContext, ChatRepo and ChatBadgeStore.
 */
object ChatSDK {
    val instance: ChatSDK get() = this

    /**
     * Later steps read ChatContext, for example okTcpService, so these calls must stay in this
     * order.
     */
    fun init(chatBridge: ChatDependencies) {
        // 必须要先把 ChatDependencies 中的值赋到 ChatContext 中去
        ChatContext.init(chatBridge)
        // ConditionTaskService
        ConditionTaskServiceInitTask.initialize()
        // 初始化上传
        initUploadService()
        // TCP
        ChatContext.okTcpService.start()
        // 聊天数据
        clearConversationOrderListByTime(chatBridge.shopId)
    }

    /**
     * The user id and token are read from ChatContext.chatBridge on every call rather than
     * captured, so ChatContext must already be initialised when the upload service asks for them.
     */
    fun initUploadService() {
        val config = UploadConfig.Builder()
            .setMaxRetries(6)
            .setTempFolder("chat_upload")
            .setUserInfoProvider(object : UploadConfig.UserInfoProvider {
                override fun getUserId(): Long {
                    return ChatContext.chatBridge.userId
                }

                override fun getToken(): String {
                    return ChatContext.chatBridge.token
                }

                override fun getAppId(): Int {
                    // The app id is a fixed constant, not taken from the bridge.
                    return 4306
                }
            })
            .build()
        ChatContext.uploadService.setConfig(config)
    }

    /**
     * This is a getter, so each read builds a new list and a new ChatUpdateNotiProcessor, while
     * the other two are referenced as single instances.
     */
    val notiProcessors: List<PushProcessor>
        get() = listOf(
            ChatUpdateNotiProcessor(),
            ChatReadOnlyOptNotiProcessor,
            ChatDeletedNotiProcessor
        )

    /**
     * launchTask runs the deletion asynchronously, so this returns before the order ids are
     * removed.
     */
    fun clearConversationOrderListByOrder(orderId: List<String>, receiverId: String, bizId: Int) {
        launchTask {
            ChatRepo.delOrderInConversation(orderId, receiverId, bizId)
        }
    }

    fun clearConversationOrderListByTime(time: Long) {
        launchTask {
            ChatRepo.clearConversationOrderListByTime(time)
        }
    }

    /**
     * Adapts a Kotlin lambda to a MessageListener.
     */
    fun observeNewMessages(callback: (ChatMessage) -> Unit) = newMsgObserver(MessageListener { callback(it) })

    fun newMsgObserver(callback: MessageListener) {
        // Each call registers another listener with ChatRepo.
        ChatRepo.addCallback(object : CoreServerListener {
            override fun onMessage(data: Message) {
                launchTask {
                    LogHelper.logMessage("NewMsgArriveObserver: new msg onArrived")
                    // The cast assumes the core-server message is a ChatMsg; any other type throws
                    // inside the task.
                    val dbMsg = ChatMsgMapper.toEntity(data as ChatMsg)
                    val msg = ChatMessageParser.parseMessage(dbMsg)
                    // msg.index is checked as the biz id; unsupported messages are logged and
                    // dropped without reaching the callback.
                    if (!ChatBizConstants.isSupportedBizId(msg.index)) {
                        LogHelper.logMessage("non-supported bizId[${msg.index}] for msg[${msg.msgId}]")
                        return@launchTask
                    }
                    callback.onMessage(msg)
                }
            }
        })
    }

    class ChatReadyListener(
        private val request: ChatReadyRequest,
        private val continuation: Continuation<ResponseCommon>
    ) : MessageJob<ResponseCommon> {
        /**
         * Failure path. When a1 is null, the error code falls back to the ordinal of
         * TCPError.UNKNOWN.
         */
        override fun onDataProcessed(a1: ProcessorResult?) {
            LogHelper.logMessage("onFailure() >>> send chat ready failure, code:${a1?.code} msg:${a1?.message}")
            // Resume with a locally built failure response so the caller never stays suspended
            val rst = ResponseCommon(
                request.session.getSessionId(),
                a1?.code ?: TCPError.UNKNOWN.ordinal,
                -1,
                -1L,
                0
            )
            // Only one of the two callbacks may resume this continuation; a second resume of the
            // same continuation throws.
            continuation.resume(rst)
        }

        /**
         * Success path: badges are synced before resuming, so the markRead calls are issued before
         * the caller continues.
         */
        override fun onMessage(content: ResponseCommon) {
            LogHelper.logLazy { "onSuccess() >>> send chat ready success, rst.code[${content.errcode}]" }
            syncBadgeCounts()
            continuation.resume(content)
        }
    }

    fun syncBadgeCounts() {
        // runCatching swallows any exception, so a failing markRead stops the remaining chats but
        // never reaches the caller.
        runCatching {
            ChatBadgeStore.getChatsNeedClear().forEach {
                ChatRepo.markRead(
                    it.conversationId,
                    it.lastMsgId,
                    it.bizId
                )
            }
        }
    }

    suspend fun sendChatReady(sortOpt: Int?): ResponseCommon {
        // Runs before suspending, so login updates are handled before the request is built.
        ConditionTaskServiceInitTask.handleLoginUpdates()
        return suspendCoroutine { cont ->
            val bizId = ChatBadgeStore.lastMsgBizIdLiveData.value
            val request = ChatReadyRequest(
                sortOpt,
                ChatBadgeStore.lastMsgIdLiveData.value,
                false,
                false,
                if (bizId != null) listOf(bizId) else emptyList()
            )
            // The coroutine stays suspended until the listener calls resume.
            request.sendAsync(ChatReadyListener(request, cont))
        }
    }
}

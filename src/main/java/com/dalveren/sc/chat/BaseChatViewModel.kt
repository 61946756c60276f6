/*
 * Drives a chat screen: it takes or resolves a conversation, mirrors that conversation's locally
 * stored messages into LiveData, and sends text and image messages. A server push or a page
 * request first syncs messages from the server into the local database. readLocalDbMsg then widens
 * a database flow, and each emission of that flow is parsed on the fast main dispatcher and
 * published as the message list. chatCursor holds the counts shared by fetching, paging and
 * sending. Changes to chat state, whether from notifications, send failures or conversation info,
 * decide when the send callback is registered and when the conversation is released.
 * initConversation or initByChatTarget must set conversationId and bizId first, because every
 * repository call uses them.
 */
package com.dalveren.sc.chat

import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalveren.foody.common.threads.ThreadDispatchers
import com.dalveren.foody.driver.im.business.ChatCursor
import com.dalveren.protocol.ResponseCommon
import com.dalveren.sc.chat.business.ChatRepo
import com.dalveren.sc.chat.business.ConversationIdAdapter
import com.dalveren.sc.chat.business.conditiontask.ConditionServices
import com.dalveren.sc.chat.business.conditiontask.SendChatReq
import com.dalveren.sc.chat.business.db.DBChatMessage
import com.dalveren.sc.chat.business.network.bff.common.Result2
import com.dalveren.sc.chat.business.network.bff.common.getResult
import com.dalveren.sc.chat.business.network.bff.models.ConvInfo
import com.dalveren.sc.chat.business.network.coreserver.CoreServerListener
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatMsg
import com.dalveren.sc.chat.business.network.coreserver.models.proto.action.ResponseChatMsgid
import com.dalveren.sc.chat.business.network.coreserver.processors.noti.ChatDeletedNotiProcessor
import com.dalveren.sc.chat.business.network.coreserver.processors.noti.ChatReadOnlyOptNotiProcessor
import com.dalveren.sc.chat.business.network.error.ServerException
import com.dalveren.sc.chat.conditiontask.callback.TaskCallback
import com.dalveren.sc.chat.kit.parseIntOrNull
import com.dalveren.sc.chat.message.ChatMessage
import com.dalveren.sc.chat.message.ChatMessageParser
import com.dalveren.sc.chat.utils.LogHelper
import com.squareup.wire.Message
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also acts as a lifecycle observer so that isVisible follows its owner. Subclasses can reshape
 * the list through toMessageItems. An override of onCleared must call this implementation, which
 * detaches the global listeners that init added.
 */
open class BaseChatViewModel : ViewModel(), LifecycleObserver {
    /**
     * Public and mutable. updateMessages replaces the whole list on each database emission, and
     * updateChatMessage runs toMessageItems over it again.
     */
    val _messages = MutableLiveData<List<ChatMessage>>()
    val messages: LiveData<List<ChatMessage>> get() = _messages

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> get() = _viewState

    private val _newMessage = MutableLiveData<ChatMessage>()
    val newMessage: LiveData<ChatMessage> get() = _newMessage

    private val _chatState = MutableLiveData<ChatState>()
    val chatState: MutableLiveData<ChatState> get() = _chatState

    private val _error = MutableLiveData<Exception>()
    val error: MutableLiveData<Exception> get() = _error

    val convInfo = MutableLiveData<Result2<ConvInfo>?>()

    var bizId = 0
    /**
     * Stays -1 until initConversation or a successful buyer lookup sets it, so any repository call
     * made before then uses -1.
     */
    var conversationId = -1L
    var orderId = ""
    var chatTargetUid = ""
    /**
     * Holds validRequestCount (how many messages the local query asks for), the last synced server
     * id and whether more messages remain. Fetching, paging, sending and updateMessages all read
     * or change it.
     */
    private val chatCursor = ChatCursor()
    private var loadingMore = false
    private var dbFlowJob: Job? = null
    /**
     * The limit the current database flow was opened with. readLocalDbMsg reopens the flow only
     * when the stored count is greater than this value.
     */
    var dbFlowSize = 0
    /**
     * A single instance, so registerConditionCallback can remove it and add it again without
     * leaving duplicates.
     */
    private val sendCallback = SendMsgCallback()

    /**
     * Pairs a send request id with a code: 1 once dispatched, 0 on success, and 2 on failure or
     * timeout.
     */
    private val _sendStatus = MutableLiveData<Pair<String, Int>>()
    val sendStatus: LiveData<Pair<String, Int>> get() = _sendStatus

    private val messageListener = object : CoreServerListener {
        override fun onMessage(data: Message) {
            // Every pushed message is cast to ChatMsg, so any other Message type throws
            // ClassCastException here.
            processNewArrivedMsg(data as ChatMsg)
        }
    }

    /**
     * Any state other than DELETED registers the send callback again; this includes READ_ONLY and
     * INIT_FAILED. DELETED removes the callback and releases the conversation in the repository.
     */
    private val chatStateObserver = Observer<ChatState> { state ->
        if (state != ChatState.DELETED) {
            registerConditionCallback()
        } else {
            unregisterConditionCallback()
            releaseConversation()
        }
    }

    private var isVisible = false

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun ownerVisible() {
        isVisible = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun ownerInvisible() {
        isVisible = false
    }

    init {
        ChatRepo.addCallback(messageListener)
        // observeForever is used because a ViewModel has no lifecycle owner. The removeObserver
        // call in onCleared is what detaches it.
        _chatState.observeForever(chatStateObserver)
        ChatReadOnlyOptNotiProcessor.addListener(::onReadOnlyStateChange)
        ChatDeletedNotiProcessor.addListener(::onConversationDeleted)
        // Starts as visible, so pushes that arrive before the first ON_RESUME still trigger a
        // sync.
        isVisible = true
    }

    @CallSuper
    override fun onCleared() {
        super.onCleared()
        ChatRepo.removeCallback(messageListener)
        _chatState.removeObserver(chatStateObserver)
        unregisterConditionCallback()
        releaseConversation()
        ChatReadOnlyOptNotiProcessor.removeListener(::onReadOnlyStateChange)
        ChatDeletedNotiProcessor.removeListener(::onConversationDeleted)
    }

    private fun processNewArrivedMsg(message: ChatMsg) = launchMainTask {
        // refresh from server only while the chat page is visible
        if (isVisible && hasContent(message)) {
            // Asks for one message after the last synced id. The returned job is not joined, so
            // the local read below does not wait for the save.
            syncMessage(1, chatCursor.getLastSyncMessageId())
            readLocalDbMsg()
        }
        // 标记当前会话已读
        if (isVisible && message.conversation_id == conversationId) {
            ChatRepo.markReadByConversation(conversationId)
        }
    }

    /**
     * A push with null content causes no sync, but the read marking below still applies to it.
     */
    private fun hasContent(msg: ChatMsg): Boolean = msg.content != null

    suspend fun updateLastRead(msgId: Long) {
        ChatRepo.markRead(conversationId, msgId, bizId)
    }

    internal fun onReadOnlyStateChange(bizId: Int, conversationId: Long, readOnly: Boolean) {
        // LiveData.value must be set on the main thread, so the state change runs on the fast main
        // dispatcher. Notifications for any other bizId/conversationId pair are ignored.
        viewModelScope.launch(
            context = ThreadDispatchers.fastMainDispatcher
        ) {
            if (this@BaseChatViewModel.bizId == bizId && this@BaseChatViewModel.conversationId == conversationId) {
                LogHelper.logMessage("onReadOnlyStateChange() >>> switch chat state to [ENDED] due to inapp-noti")
                _chatState.value = ChatState.ENDED
            }
        }
    }

    internal fun onConversationDeleted(bizId: Int, conversationId: Long) {
        viewModelScope.launch(
            context = ThreadDispatchers.fastMainDispatcher
        ) {
            // The same filtering as onReadOnlyStateChange. Setting DELETED then fires
            // chatStateObserver, which unregisters the send callback and releases the
            // conversation.
            if (this@BaseChatViewModel.bizId == bizId && this@BaseChatViewModel.conversationId == conversationId) {
                LogHelper.logMessage("onConversationDeleted() >>> switch chat state to [DELETED] due to noti")
                _chatState.value = ChatState.DELETED
            }
        }
    }

    fun fetchMsg() {
        // Full refresh: resets the cursor's sync state, syncs validRequestCount messages starting
        // from id 0, then rebinds the local flow. The task runs on the tertiary dispatcher, while
        // syncMessage launches its own job on the secondary one.
        launchBackgroundTask {
            chatCursor.resetSyncState()
            syncMessage(chatCursor.validRequestCount.get())
            readLocalDbMsg()
        }
    }

    /**
     * Sets _viewState.value directly, so it must be called on the main thread.
     */
    fun loadMore() {
        if (chatCursor.hasMoreMessages()) {
            _viewState.value = ViewState.LOAD_MORE
            loadingMore = true
            // The cursor may grow the shown count by 20 before the read, so readLocalDbMsg queries
            // the larger count.
            chatCursor.increaseValidRequestCountIfHasMoreLocal(20)
            launchBackgroundTask {
                // Unlike push handling, this waits for the server page to be saved before it reads
                // locally.
                syncMessage(20, chatCursor.getLastSyncMessageId()).join()
                // When the flow is not reopened, no new emission arrives to end the load, so
                // FINISH_LOAD is published here instead.
                if (!readLocalDbMsg()) {
                    switchToMainThread {
                        _viewState.value = ViewState.FINISH_LOAD
                    }
                }
            }
        } else {
            _viewState.value = ViewState.NO_MORE
        }
    }

    /**
     * Fetches up to requestSize messages after lastSyncMessageId. A null result ends the task
     * without saving anything. The Job is returned so that callers can join it.
     */
    private fun syncMessage(requestSize: Int, lastSyncMessageId: Long = 0L) = launchMainTask {
        // sync latest msgs from server, and save returned msgs to local db
        val result = ChatRepo
            .requestLatestMsg(conversationId, lastSyncMessageId, requestSize)
            .getResult()
            ?: return@launchMainTask

        val saved = ChatRepo.saveMessagesFlattedImg(result)
        LogHelper.logMessage("saved [$saved] message to db")
    }

    // keeps only the message ids that are not stored locally yet
    private suspend fun removeDuplicated(msgIdResp: ResponseChatMsgid): List<Long> =
        msgIdResp.msgid.filterNot { ChatRepo.isMsgInDb(it) }

    fun cancelPendingMsg(requestId: String) {
        ChatRepo.cancelRequest(requestId)
    }

    fun releaseConversation() {
        ChatRepo.release(conversationId)
    }

    suspend fun removeLocalMsg(messageId: Long) {
        ChatRepo.deleteMessage(conversationId, messageId)
    }

    suspend fun getLatestMsgId(): Long = ChatRepo.queryLatestMsgId(conversationId)

    suspend fun getLastReadMsgId(): Long = ChatRepo.queryLastReadMsgId(conversationId)

    /**
     * Falls back to an empty flow when the repository returns null, so collecting it simply
     * completes.
     */
    fun getMessagesFlow(limit: Int): Flow<List<DBChatMessage>> = ChatRepo.observeMessagesByConversation(conversationId, limit) ?: emptyFlow()

    /**
     * Returns true only when it reopened the flow. Example: with dbFlowSize 20 and querySize 40, a
     * stored count of 35 is greater than 20, so the flow reopens with limit 40; a stored count of
     * 20 leaves the flow as it is and returns false.
     */
    private suspend fun readLocalDbMsg(): Boolean {
        val querySize = chatCursor.validRequestCount.get()
        // instead of read whole message from db, gotta check if local db has more message
        val resultSize = ChatRepo.readLocalDbMsgSize(conversationId, querySize)
        if (resultSize > dbFlowSize) {
            // update dbFlow data range
            dbFlowSize = querySize
            LogHelper.logMessage("Update db flow size to: $dbFlowSize")

            // The old collector is cancelled first, so only one flow writes _messages at a time.
            dbFlowJob?.cancel(CancellationException("Cancel old db-flow coroutines for new updates."))
            dbFlowJob = launchMainTask {
                getMessagesFlow(dbFlowSize)
                    .onEach { data ->
                        LogHelper.logMessage("Update dbflow(size=${data.size}) because conversation($conversationId) updated.")
                        switchToMainThread {
                            // updateMessages compares the emission's size with dbFlowSize to
                            // decide whether more local messages remain.
                            updateMessages(data, dbFlowSize)
                        }
                    }
                    .collect()
            }

            return true
        } else {
            LogHelper.logMessage("QueryResultSize: $resultSize, querySize: $querySize, skip update flow")
            return false
        }
    }

    private suspend fun tryResolveBuyerIdByConversationId(conversationId: Long, bizId: Int) {
        // On failure it only logs, and chatTargetUid keeps its previous value.
        val result = ConversationIdAdapter.toBuyerIdStrict2(conversationId, bizId)
        switchToMainThread {
            when (result) {
                is Result2.Success -> {
                    this@BaseChatViewModel.chatTargetUid = result.data.toString()
                }
                is Result2.Error -> {
                    LogHelper.logLazy { "tryResolveBuyerIdByConversationId failed:${result.exception}" }
                }
            }
        }
    }

    /**
     * Use this entry point when only the buyer uid is known. conversationId stays -1 until
     * buyerToConversationId resolves it.
     */
    fun initByChatTarget(bizId: Int, chatTargetUid: String, orderId: String) {
        this.bizId = bizId
        this.chatTargetUid = chatTargetUid
        this.orderId = orderId
        buyerToConversationId()
    }

    @MainThread
    fun initConversation(conversationId: Long, bizId: Int, orderId: String) {
        this.conversationId = conversationId
        this.bizId = bizId
        this.orderId = orderId
        // Setting READ_ONLY fires chatStateObserver, which registers the send callback.
        // Conversation info later moves the state on.
        _chatState.value = ChatState.READ_ONLY
        LogHelper.logLazy { "initConversationWithOrder(conversationId=$conversationId)" }
        LogHelper.logMessage("initConversation() >>> switch chat state to [READ_ONLY], conversationId=" + conversationId)
        // The uid lookup and the conversation info request run one after the other on the
        // secondary dispatcher.
        viewModelScope.launch(ThreadDispatchers.secondaryDispatcher) {
            tryResolveBuyerIdByConversationId(conversationId, bizId)
            getConversationInfo(conversationId, bizId)
        }
    }

    /**
     * Hook for subclasses. It is called on the main thread with freshly parsed messages, and again
     * by updateChatMessage with the current list.
     */
    open fun toMessageItems(originMessage: List<ChatMessage>): List<ChatMessage> = originMessage

    @MainThread
    private fun updateMessages(items: List<DBChatMessage>, expectSize: Int) {
        _messages.value = toMessageItems(ChatMessageParser.parseMessages(items))

        if (loadingMore) {
            loadingMore = false
            _viewState.value = ViewState.FINISH_LOAD
        }
        // A full result means more local rows may exist. For example, limit 40 returning 40 items
        // sets true, and returning 33 sets false.
        chatCursor.setHasMoreLocalMessage(items.size >= expectSize)

        if (chatCursor.canFetchMore()) {
            _viewState.value = ViewState.NO_MORE
        }
    }

    /**
     * Runs toMessageItems again over the current list. It does nothing before the first list
     * arrives.
     */
    suspend fun updateChatMessage() {
        switchToMainThread {
            val value = _messages.value
            if (value != null) {
                _messages.value = toMessageItems(value)
            }
        }
    }

    private fun postDbMessage(item: DBChatMessage) {
        // Sets value directly, so callers must be on the main thread.
        _newMessage.value = ChatMessageParser.parseMessage(item)
    }

    fun updateConversationOrderList(orderList: HashMap<String, Long>) {
        launchMainTask {
            ChatRepo.updateConversationOrderList(conversationId, orderList)
        }
    }

    private suspend fun getConversationInfo(conversationId: Long, bizId: Int) {
        // Publishes the conversation info and moves the chat state on (READY, ENDED or DELETED).
        GetConversationInfoAction(conversationId, bizId, this)()
    }

    private fun buyerToConversationId() {
        launchMainTask {
            // A uid that is not numeric makes parseIntOrNull return null, and the task ends
            // without changing state or reporting an error.
            val buyerId = chatTargetUid.parseIntOrNull() ?: return@launchMainTask
            when (val result = ConversationIdAdapter.getConversationId2(buyerId, bizId)) {
                is Result2.Success -> {
                    val conversationId = result.data.toLong()
                    LogHelper.logLazy { "resolveConvId() >>> result($conversationId)" }
                    // conversationId is assigned from the secondary dispatcher before the
                    // conversation is saved and its info is fetched.
                    this@BaseChatViewModel.conversationId = conversationId
                    switchToMainThread {
                        ChatRepo.saveDBConversation(this@BaseChatViewModel.conversationId, chatTargetUid, bizId)
                    }
                    getConversationInfo(this@BaseChatViewModel.conversationId, bizId)
                }

                is Result2.Error -> {
                    val ex = result.exception
                    switchToMainThread {
                        // INIT_FAILED is not DELETED, so chatStateObserver still registers the
                        // send callback.
                        _chatState.value = ChatState.INIT_FAILED
                        _error.value = ex
                    }
                }
            }
        }
    }

    /**
     * Suspends until the block has finished on the fast main dispatcher, so code after the call
     * sees the block's LiveData writes.
     */
    suspend fun switchToMainThread(function: suspend CoroutineScope.() -> Unit) {
        withContext(ThreadDispatchers.fastMainDispatcher) {
            function()
        }
    }

    /**
     * Both launchers tie their jobs to viewModelScope, so clearing the view model cancels them.
     * This one uses the secondary dispatcher; launchBackgroundTask uses the tertiary one.
     */
    protected fun launchMainTask(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(ThreadDispatchers.secondaryDispatcher, block = block)

    protected fun launchBackgroundTask(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(ThreadDispatchers.tertiaryDispatcher, block = block)

    enum class ChatState {
        READ_ONLY, READY, ENDED, DELETED, INIT_FAILED,
    }

    enum class ViewState {
        NO_MORE, LOAD_MORE, FINISH_LOAD
    }

    fun registerConditionCallback() {
        // Removing first stops repeated state changes from adding sendCallback twice.
        unregisterConditionCallback()
        ConditionServices.imService.addCallback(sendCallback)
    }

    fun unregisterConditionCallback() {
        ConditionServices.imService.removeCallback(sendCallback)
    }

    /**
     * Uses postValue, so these methods can run on any thread. Several posts made before the main
     * thread runs may collapse into the last value.
     */
    private inner class SendMsgCallback : TaskCallback<SendChatReq, ResponseCommon> {
        override fun onDispatched(req: SendChatReq) {
            _sendStatus.postValue(Pair(req.requestId, 1))
        }

        override fun onSuccess(req: SendChatReq, resp: ResponseCommon) {
            _sendStatus.postValue(Pair(req.requestId, 0))
        }

        override fun onFailed(req: SendChatReq, error: Exception) {
            // Server error code 102 on a send marks the conversation DELETED, and the request
            // still reports failure (2).
            if (error is ServerException && error.code == 102) {
                LogHelper.logMessage("IMSendMsgCallback.onFailed() >>> switch chat state to [DELETED] due to ERROR_ORDER_CONVERSATION_DELETED")
                _chatState.postValue(ChatState.DELETED)
            }
            _sendStatus.postValue(Pair(req.requestId, 2))
        }

        override fun onTimeout(req: SendChatReq) {
            _sendStatus.postValue(Pair(req.requestId, 2))
        }
    }

    fun sendMsg(text: String) {
        launchBackgroundTask {
            val msgId = System.currentTimeMillis()
            // A null from the repository ends the send without any report. Otherwise the message
            // is published at once through _newMessage.
            val chatMsg = ChatRepo.sendTextMsg(text, conversationId, bizId, orderId) ?: return@launchBackgroundTask
            val status = chatMsg.status
            LogHelper.logMessage("sendMsg(): $text, status: $status")
            withContext(ThreadDispatchers.fastMainDispatcher) {
                _newMessage.value = ChatMessageParser.parseMessage(chatMsg)
                if (ChatMsgStatus.isPendingStatus(status)) {
                    // A pending message raises the count by one, so the next local read includes
                    // it.
                    chatCursor.increaseValidRequestCount(1)
                }
            }
        }
    }

    fun sendImgMsg(path: String) {
        launchBackgroundTask {
            val msgId = System.currentTimeMillis()
            val chatMsg = ChatRepo.sendImageMsg(path, conversationId, bizId, orderId) ?: return@launchBackgroundTask
            val status = chatMsg.status
            LogHelper.logMessage("sendImgMsg(): $path, status: $status")
            try {
                // The image message is published only when convInfo holds a result. Otherwise the
                // message is logged and skipped, but a pending status still raises the cursor
                // count below.
                val info = convInfo.value?.getResult() ?: throw IllegalStateException("conv info not resolved")
                withContext(ThreadDispatchers.fastMainDispatcher) {
                    _newMessage.value = ChatMessageParser.parseMessage(chatMsg)
                }
            } catch (e: Exception) {
                LogHelper.logMessage("sendImgMsg(): $path, not resolve conv info")
            }
            if (ChatMsgStatus.isPendingStatus(status)) {
                chatCursor.increaseValidRequestCount(1)
            }
        }
    }
}

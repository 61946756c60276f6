package com.dalveren.sc.chat

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalveren.foody.common.threads.ThreadDispatchers
import com.dalveren.sc.chat.badge.ChatBadgeStore
import com.dalveren.sc.chat.business.ChatRepo
import com.dalveren.sc.chat.business.db.ChatMsgMapper
import com.dalveren.sc.chat.business.network.bff.ChatHttpService
import com.dalveren.sc.chat.business.network.bff.common.Result2
import com.dalveren.sc.chat.business.network.bff.models.Conversation
import com.dalveren.sc.chat.business.network.bff.models.ConversationListFilterResponse
import com.dalveren.sc.chat.business.network.bff.models.ConversationListRequest
import com.dalveren.sc.chat.business.network.bff.models.ConvInfoOption
import com.dalveren.sc.chat.business.network.bff.models.Cursor2
import com.dalveren.sc.chat.business.network.bff.models.InfoOption
import com.dalveren.sc.chat.business.network.coreserver.models.GetChatMessagesRequest
import com.dalveren.sc.chat.business.network.error.NullNetworkServiceException
import com.dalveren.sc.chat.common.createLazy
import com.dalveren.sc.chat.conditiontask.utils.TaskLogger
import com.dalveren.sc.chat.kit.parseLongOrNull
import com.dalveren.sc.chat.log.impl.ChatLogger
import com.dalveren.sc.chat.utils.LogHelper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ChatListViewModel : ViewModel(), LifecycleObserver {

    private val TAG = "ChatListViewModel"

    private var conversationListData: MutableLiveData<ConversationListFilterResponse> =
        MutableLiveData<ConversationListFilterResponse>()
    val conversationList: LiveData<ConversationListFilterResponse> = conversationListData

    private var errorData: MutableLiveData<Result2.Error> =
        MutableLiveData<Result2.Error>()
    val error: LiveData<Result2.Error> = errorData

    private val hasMoreData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()
    val hasMore: LiveData<Boolean> = hasMoreData


    private val loadingData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    private val httpService: ChatHttpService by createLazy { ChatHttpService() }

    private val chatRepo: ChatRepo by createLazy { ChatRepo }

    var loadingMore: Boolean = false

    /**
     * Used both as the conversation page size and as the count in the per-conversation message
     * request.
     */
    val pageSize: Int = 5

    /**
     * Initial cursor is the current time in nanoseconds, so the first page starts from now; e.g.
     * 1_000 ms becomes "1000000000". It is replaced by each response's next cursor.
     */
    var lastMessageTime: String = TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis()).toString()


    suspend fun switchToMainThread(block: suspend CoroutineScope.() -> Unit) {
        withContext(ThreadDispatchers.fastMainDispatcher) {
            block()
        }
    }


    /**
     * Sets loading before launching, so the caller must be on the main thread, as LiveData.value
     * requires.
     */
    fun fetchChatList(lastMessageTime: String) {
        LogHelper.instance.logDebug("fetch chat list")
        loadingData.value = true
        fetchChatListMsg(lastMessageTime)
    }


    /**
     * Runs on the secondary dispatcher, so every LiveData write below goes through
     * switchToMainThread.
     */
    private fun fetchChatListMsg(lastMsgTime: String) = launchInViewModel {
        // getRequest
        val conversationListRequest =
            ConversationListRequest(
                listOf(pageSize),
                Cursor2(lastMsgTime),
                needBizConvInfo = true,
                convInfoOption = ConvInfoOption(spxLogisticsOption = InfoOption(true, true))
            )

        // getConversationList
        val getConversationListResponse = httpService.getConversationListByFilter2(conversationListRequest)
        // On a failed list request, the error is published and loading cleared before returning,
        // so the UI does not stay in the loading state.
        if (getConversationListResponse is Result2.Error) {
            switchToMainThread {
                errorData.value = getConversationListResponse
                loadingData.value = false
            }
            return@launchInViewModel

        }
        val conversationListResp = (getConversationListResponse as Result2.Success<ConversationListFilterResponse>)
        conversationListResp.data.conversations?.let { conversationList ->

            // get chatMessage
            var countDownLatch: CountDownLatch = CountDownLatch(conversationList.size)
            LogHelper.instance.logDebug("get conversationListResp ${conversationList.size}")
            val listFull = conversationList.map { conversation ->

                TaskLogger.launchTask {
                    // get unread count
                    conversation.updateUnreadCount()

                    // check db exist
                    val lastMsgId = conversation.lastMsgId.parseLongOrNull()!!
                    // The local database is checked first. The network is used only when the
                    // message is not cached.
                    val chatMessageLocal = chatRepo.getMessageById(
                        lastMsgId
                    )
                    ChatLogger.logVerbose(TAG) { "get chat message by db success $chatMessageLocal" }
                    if (chatMessageLocal != null) {
                        conversation.lastChatMessage = chatMessageLocal
                        countDownLatch.countDown()
                    } else {
                        val msgIdsNeedToFetch = listOf(lastMsgId)
                        ChatLogger.logVerbose(TAG) { "get chat message by network request ${lastMsgId} ${msgIdsNeedToFetch.size} ${pageSize}" }
                        val getChatMessagesRequest = GetChatMessagesRequest(
                            msgIdsNeedToFetch, pageSize
                        )
                        val response = chatRepo.fetchChatMsgContent(getChatMessagesRequest)
                        if (response?.msg != null && response.msg.isNotEmpty()) {
                            val dbMessages = response.msg.map { ChatMsgMapper.toEntity(it) }
                            ChatLogger.logVerbose(TAG) { "get chat message by network success ${response.msg} ${dbMessages.size}" }
                            // Saving fetched messages lets the next load find them in the
                            // database.
                            ChatRepo.saveMsgToDb(dbMessages)

                            // Only one id was requested, so the first returned message is taken as
                            // the last message.
                            conversation.lastChatMessage = dbMessages[0]
                            countDownLatch.countDown()
                        } else {
                            switchToMainThread {
                                errorData.value = Result2.Error(NullNetworkServiceException())
                                loadingData.value = false
                            }
                        }

                    }
                }

            }

            // wait until every conversation task has counted down
            LogHelper.instance.logDebug("conversationListResp  success await")
            // Blocks this worker thread until every counted task has finished, so the list is
            // published only with last messages attached.
            countDownLatch.await()

        }
        LogHelper.instance.logDebug("conversationListResp  last ")
        var fullConversationList = ArrayList<Conversation>()
        // Keeps the next cursor for loadMore. With no cursor, the previous value is reused.
        conversationListResp.data.nextCursor?.let { cursor ->
            lastMessageTime = cursor.lastMessageTime
        }
        // When loading more, the new page is appended after the conversations already shown. The
        // merged list replaces the response's list before it is published.
        if (loadingMore) {
            // load more
            LogHelper.instance.logDebug("load more chat list ")
            conversationListData.value?.conversations?.let {
                fullConversationList.addAll(it)
            }
            conversationListResp.data.conversations?.let {
                fullConversationList.addAll(it)
            }
            conversationListResp.data.conversations = fullConversationList
            // Reset so that the next fetch without loadMore replaces the list instead of
            // appending.
            loadingMore = false
        } else {
            LogHelper.instance.logDebug("load chat list init ")
        }
        switchToMainThread {
            conversationListData.value = conversationListResp.data
            hasMoreData.value = conversationListResp.data.hasMore
            loadingData.value = false
        }
    }

    fun loadMore() {
        LogHelper.instance.logDebug("fetch more")
        // Must be set before fetching so the response takes the append path.
        loadingMore = true;
        fetchChatList(lastMessageTime);
    }

    /**
     * Work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun launchInViewModel(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(
        context = ThreadDispatchers.secondaryDispatcher,
        block = block
    )

    /**
     * Returns true only when the badge store count differed and was copied in. A non-numeric id
     * leaves the count unchanged.
     */
    private fun Conversation.updateUnreadCount(): Boolean {
        val conversationIdLong = conversationID.parseLongOrNull() ?: return false
        if (unreadCount != ChatBadgeStore.getUnreadCount(conversationIdLong)) {
            unreadCount = ChatBadgeStore.getUnreadCount(conversationIdLong)
            return true
        }
        return false
    }
}

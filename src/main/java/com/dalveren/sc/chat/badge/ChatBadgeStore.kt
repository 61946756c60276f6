package com.dalveren.sc.chat.badge

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalveren.sc.chat.business.ChatRepo
import com.dalveren.sc.chat.business.db.DBChatMessage
import com.dalveren.sc.chat.constant.ChatBizConstants
import com.dalveren.sc.chat.message.ChatMessage
import com.dalveren.sc.chat.message.ChatMessageParser
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Unread badges and send failures per conversation. Arrived messages raise a conversation's
 * unread count; reading it locally clears the count and leaves a read mark that still has to be
 * reported to the server (getChatsNeedClear) until syncComplete confirms it.
 */
object ChatBadgeStore {

    class Badge(val conversationId: Long, var bizId: Int) {
        var lastMsgId: Long = 0
        var seenMsgId: Long = 0
        var unreadCount: Int = 0
        var synced: Boolean = true
    }

    /**
     * A conversation whose local read mark is not reported yet: read up to lastMsgId.
     */
    class ClearItem(val conversationId: Long, val bizId: Int, val lastMsgId: Long)

    private val badges = ConcurrentHashMap<Long, Badge>()
    private val sendFailCounts = ConcurrentHashMap<Long, Int>()
    private val clearListeners = CopyOnWriteArrayList<(Long) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val sendFailListeners = CopyOnWriteArrayList<(Long, Int) -> Unit>()

    private val _unreadCountLiveData = MutableLiveData(0)

    /** Total unread messages of the supported businesses. */
    val unreadCountLiveData: LiveData<Int> get() = _unreadCountLiveData

    /** Id and business of the newest message that arrived. */
    val lastMsgIdLiveData = MutableLiveData<Long>()
    val lastMsgBizIdLiveData = MutableLiveData<Int>()

    private fun badgeOf(conversationId: Long, bizId: Int): Badge =
        badges.getOrPut(conversationId) { Badge(conversationId, bizId) }.also { it.bizId = bizId }

    fun onReceiveMsg(conversationId: Long, msgId: Long, bizId: Int) {
        synchronized(this) {
            val badge = badgeOf(conversationId, bizId)
            if (msgId <= badge.lastMsgId || msgId <= badge.seenMsgId) {
                return
            }
            badge.lastMsgId = msgId
            badge.unreadCount += 1
        }
        lastMsgIdLiveData.postValue(msgId)
        lastMsgBizIdLiveData.postValue(bizId)
        publishTotal()
    }

    /**
     * The server reports a conversation's newest message; counts it like an arrived message.
     */
    fun updateBadge(conversationId: Long?, bizId: Int?, msgId: Long?) {
        if (conversationId == null || bizId == null || msgId == null) {
            return
        }
        onReceiveMsg(conversationId, msgId, bizId)
    }

    fun setLocalSeen(conversationId: Long, bizId: Int, lastMsgId: Long) {
        synchronized(this) {
            val badge = badgeOf(conversationId, bizId)
            badge.unreadCount = 0
            if (lastMsgId > badge.seenMsgId) {
                badge.seenMsgId = lastMsgId
            }
            if (lastMsgId > badge.lastMsgId) {
                badge.lastMsgId = lastMsgId
            }
            badge.synced = false
        }
        publishTotal()
        // the listeners are screens (the chat list reloads its conversations): told on the main thread
        mainHandler.post { clearListeners.forEach { it(conversationId) } }
    }

    fun syncComplete(conversationId: Long, bizId: Int, lastMsgId: Long) {
        synchronized(this) {
            val badge = badgeOf(conversationId, bizId)
            if (lastMsgId >= badge.seenMsgId) {
                badge.synced = true
            }
        }
    }

    fun getChatsNeedClear(): List<ClearItem> = synchronized(this) {
        badges.values.filter { !it.synced && it.seenMsgId > 0 }
            .map { ClearItem(it.conversationId, it.bizId, it.seenMsgId) }
    }

    fun getUnreadCount(conversationId: Long): Int = badges[conversationId]?.unreadCount ?: 0

    /** The newest message the user has read in a conversation, 0 when none. */
    fun getSeenMsgId(conversationId: Long): Long = badges[conversationId]?.seenMsgId ?: 0L

    fun onSendFail(conversationId: Long, bizId: Int, failCount: Int, ignoreLimit: Boolean) {
        badgeOf(conversationId, bizId)
        val previous = sendFailCounts.put(conversationId, failCount)
        // Listeners hear of a changed count; ignoreLimit tells them again even when it is unchanged.
        if (ignoreLimit || previous != failCount) {
            sendFailListeners.forEach { it(conversationId, failCount) }
        }
    }

    fun getSendFailCount(conversationId: Long): Int = sendFailCounts[conversationId] ?: 0

    fun addClearListener(listener: (Long) -> Unit) {
        clearListeners.addIfAbsent(listener)
    }

    fun removeClearListener(listener: (Long) -> Unit) {
        clearListeners.remove(listener)
    }

    fun addSendFailListener(listener: (Long, Int) -> Unit) {
        sendFailListeners.addIfAbsent(listener)
    }

    fun removeSendFailListener(listener: (Long, Int) -> Unit) {
        sendFailListeners.remove(listener)
    }

    /**
     * Messages of a conversation between two times (milliseconds), newest first. Reads the
     * database, so call it off the main thread.
     */
    fun queryChatsInRange(conversationId: Long, fromTime: Long, toTime: Long): List<ChatMessage> =
        ChatMessageParser.parseMessages(ChatRepo.getMessagesBetween(conversationId, fromTime, toTime))

    /**
     * Messages the user exchanged with a receiver since the order was assigned; links the order to
     * the conversation when the receiver's chat is open for it. Reads the database.
     */
    fun queryChats(
        userId: Int,
        receiverId: String,
        orderId: String,
        assignTime: Long,
        chatable: Boolean
    ): List<DBChatMessage> = ChatRepo.getChatMsgListAndUpdateOrder(userId, receiverId, orderId, assignTime, chatable)

    private fun publishTotal() {
        val total = badges.values.filter { ChatBizConstants.isSupportedBizId(it.bizId) }.sumOf { it.unreadCount }
        _unreadCountLiveData.postValue(total)
    }
}

/*
 * Tracks paging state while chat message ids are synced. It holds a cursor message id taken from
 * the last accepted response, a flag for whether local messages remain, a set of pending request
 * ids and a request counter. Callers register a request id, and a response is applied only if its
 * session id is still in the set. An empty id list marks the end of remote messages. The mutex
 * guards the id set and the response update, while resetSyncState and setHasMoreLocalMessage write
 * without taking it.
 */
package com.dalveren.foody.driver.im.business

import com.dalveren.sc.chat.business.network.coreserver.models.GetChatMessageIdsRequest
import com.dalveren.sc.chat.business.network.coreserver.models.proto.action.ResponseChatMsgid
import com.dalveren.sc.chat.utils.LogHelper
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ChatCursor {

    sealed class SyncState {
        object NoMoreMessage : SyncState() {
            override fun toString(): String = "NoMoreMessage"
        }
        data class HasMoreMessage(val cursorMessageId: Long) : SyncState()
    }

    private val mutex = Mutex()

    //  Empty response can be received only when remote and local are synchronized
    private val validRequestIds: MutableSet<String> = mutableSetOf()
    private var syncState: SyncState = SyncState.HasMoreMessage(0)
    private var hasMoreLocalMessage: Boolean = true
    var validRequestCount = AtomicInteger(MAX_REQUEST_ID_COUNT)
        private set

    companion object {
        private const val MAX_REQUEST_ID_COUNT = 20
    }

    /**
     * Returns 0 once NoMoreMessage is reached, which is the same value as the initial cursor.
     */
    fun getLastSyncMessageId(): Long = (syncState as? SyncState.HasMoreMessage)?.cursorMessageId ?: 0

    /**
     * True only when remote ids are exhausted and no local messages remain. For example,
     * NoMoreMessage with the local flag false gives true.
     */
    fun canFetchMore(): Boolean = !hasMoreMessages() && !hasMoreLocalMessage

    fun hasMoreMessages(): Boolean = syncState !is SyncState.NoMoreMessage

    fun increaseValidRequestCount(count: Int) {
        validRequestCount.getAndAdd(count)
    }

    fun increaseValidRequestCountIfHasMoreLocal(count: Int) {
        if (!hasMoreLocalMessage) {
            return
        }
        increaseValidRequestCount(count)
    }

    suspend fun addValidRequestId(requestId: String) {
        mutex.withLock {
            validRequestIds.add(requestId)
        }
    }

    suspend fun removeValidRequestId(requestId: String) {
        mutex.withLock {
            validRequestIds.remove(requestId)
        }
    }

    suspend fun onReceivedSyncMessageIdData(
        request: GetChatMessageIdsRequest,
        msgid: ResponseChatMsgid
    ) {
        mutex.withLock {
            // A response is ignored if its session id is unregistered or already used. Removing
            // the id means each registration is applied at most once.
            if (!validRequestIds.remove(request.session.getSessionId())) {
                return
            }
            syncState = if (msgid.msgid.isEmpty()) {
                SyncState.NoMoreMessage
            } else {
                // The cursor moves to the last id in the response, so ids [10, 11, 12] give
                // HasMoreMessage(12).
                SyncState.HasMoreMessage(msgid.msgid.last())
            }

            LogHelper.d("Update messageSyncInfo to : $syncState")
        }
    }

    fun resetSyncState() {
        syncState = SyncState.HasMoreMessage(0)
        hasMoreLocalMessage = true
        // Restores the initial state: cursor 0, local messages assumed, and the counter back at
        // 20.
        validRequestCount.set(MAX_REQUEST_ID_COUNT)
    }

    fun setHasMoreLocalMessage(hasMore: Boolean) {
        hasMoreLocalMessage = hasMore
        LogHelper.d("Update hasMoreLocalMessage to $hasMore")
    }
}

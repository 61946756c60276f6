/*
 * Bridges a callback-based TCP request layer to coroutines, and fans out arrived chat messages to
 * listeners grouped by biz id. start registers the chat processors with ProcessorRegistry,
 * including one whose handler calls the listeners for the message's biz id. Requests go through
 * sendAndAwait, which suspends until the reply's callback resumes it with the message or a
 * ServerException. callbackLock guards the shared listener map across add, remove and dispatch.
 */
package com.dalveren.sc.chat.business.network.coreserver

import com.dalveren.app.network.ProcessorRegistry
import com.dalveren.app.network.processors.data.ProcessorResult
import com.dalveren.app.network.request.BaseRequest
import com.dalveren.app.util.job.MessageJob
import com.dalveren.foody.driver.im.business.network.coreserver.processors.ClearChatMsgProcessor
import com.dalveren.foody.driver.im.business.network.coreserver.processors.GetMsgIdsProcessor
import com.dalveren.foody.driver.im.business.network.coreserver.processors.GetMsgProcessor
import com.dalveren.foody.driver.im.business.network.coreserver.processors.SendMsgProcessor
import com.dalveren.foody.driver.im.business.network.coreserver.processors.SetChatLastReadProcessor
import com.dalveren.sc.chat.business.network.coreserver.processors.BizChatArrivedProcessor
import com.dalveren.sc.chat.business.network.coreserver.processors.ChatReadyProcessor
import com.dalveren.sc.chat.business.network.error.ServerException
import com.squareup.wire.Message
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class OkTcpServiceImpl {

    private class ContinuationCallback(private val continuation: CancellableContinuation<Message>) :
        MessageJob<Message> {
        override fun onMessage(response: Message) {
            continuation.resume(response)
        }

        /**
         * A processor result in place of a message fails the awaiting call, and a null result
         * becomes an empty message with code -1.
         */
        override fun onDataProcessed(result: ProcessorResult?) {
            continuation.resumeWithException(
                ServerException(
                    result?.message ?: "",
                    result?.code ?: -1
                )
            )
        }
    }

    // Listeners keyed by the id delivered with each arrived chat message
    private val callbacksByBizId = hashMapOf<Int, ArrayList<ChatMsgListener>>()
    private val callbackLock = ReentrantLock()

    fun start() {
        registerTcpProcessor()
    }

    fun addCallback(bizId: Int, callback: ChatMsgListener) {
        callbackLock.withLock {
            // Creates the list on first use for a biz id; duplicates are not checked, so a
            // listener added twice is called twice per message.
            val callbacks = callbacksByBizId[bizId] ?: arrayListOf()
            callbacks.add(callback)
            callbacksByBizId[bizId] = callbacks
        }
    }

    suspend fun sendAndAwait(api: BaseRequest): Message {
        return suspendCancellableCoroutine { cont ->
            api.sendAsync(ContinuationCallback(cont))
        }
    }

    fun removeCallback(callback: ChatMsgListener) {
        callbackLock.withLock {
            // Removes the listener only from the first biz id list that holds it, and an emptied
            // list stays in the map.
            callbacksByBizId.entries.find { it.value.contains(callback) }?.value?.remove(callback)
        }
    }

    fun registerTcpProcessor() {
        ProcessorRegistry.run {
            registerExtendedProcessor(BizChatArrivedProcessor { bizId, msg ->
                callbackLock.withLock {
                    // Listeners run while the lock is held, so add and remove on other threads
                    // wait until dispatch ends; a biz id with no listeners drops the message.
                    callbacksByBizId[bizId]?.forEach { cb -> cb.onMessage(msg) }
                }
            })
            registerProcessor(ChatReadyProcessor())

            registerProcessor(GetMsgIdsProcessor())
            registerProcessor(GetMsgProcessor())
            registerProcessor(SendMsgProcessor())

            registerProcessor(ClearChatMsgProcessor())
            registerProcessor(SetChatLastReadProcessor())
        }
    }

    /**
     * Same as sendAndAwait.
     */
    suspend fun sendRequest(request: BaseRequest): Message = sendAndAwait(request)
}

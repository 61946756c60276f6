/*
 * Updates a locally stored chat message as its send task moves through dispatch, success, failure
 * and timeout. Each callback finds the message by its requestId inside launchTask and does nothing
 * if no message matches. On success, an image-type message first steps through its imageState
 * values with task reruns before it is finally marked sent, while a text-type message is marked
 * sent at once. Success and failure both save the message and refresh the conversation's
 * failed-message badge, and success also removes the task from ConditionServices.
 */
package com.dalveren.foody.driver.im.business.conditiontask

import com.dalveren.protocol.ResponseCommon
import com.dalveren.sc.chat.ChatContext
import com.dalveren.sc.chat.R
import com.dalveren.sc.chat.badge.ChatBadgeStore
import com.dalveren.sc.chat.business.ChatRepo
import com.dalveren.sc.chat.business.conditiontask.ConditionServices
import com.dalveren.sc.chat.business.conditiontask.SendChatReq
import com.dalveren.sc.chat.business.db.DBChatMessage
import com.dalveren.sc.chat.business.db.isTypeOne
import com.dalveren.sc.chat.business.db.isTypeZero
import com.dalveren.sc.chat.business.network.error.ServerException
import com.dalveren.sc.chat.conditiontask.callback.TaskCallback
import com.dalveren.sc.chat.conditiontask.utils.launchTask
import com.dalveren.sc.chat.utils.LogHelper
import kotlin.math.abs

// Message status values: 0 = success, 1 = pending, 2/4/5 = failed states.
class ImTaskCallback : TaskCallback<SendChatReq, ResponseCommon> {

    private suspend fun markPending(msg: DBChatMessage) {
        msg.apply {
            status = 1
        }.also {
            ChatRepo.saveMessage(msg = it)
        }
    }

    /**
     * The message is saved before the conversation's last message id is updated and before the
     * failed count is read again, so both see this message's new status; the task is removed last.
     */
    private suspend fun markSuccess(msg: DBChatMessage, resp: ResponseCommon) {
        msg.apply {
            status = 0
            syncTimestamp(this, resp)
            // The server-assigned id replaces the local one, and persistMessage then records it as
            // the conversation's last message id.
            messageId = resp.msgid.toLong()
            opt = resp.msg_opt.toInt()
        }.also {
            LogHelper.logLazy(it.requestId) { "Send text msg success, timestamp: ${resp.timestamp}." }
            ChatRepo.saveMessage(msg = it)
            persistMessage(it)
            updateFailedCount(msg)
            ConditionServices.instance.removeTask(it.requestId)
        }
    }

    private suspend fun markFailed(msg: DBChatMessage, e: Exception? = null) {
        msg.apply {
            if (e is ServerException) {
                // Error code 82 gives status 5, any other server code gives 4, and every other
                // exception or a timeout gives 2.
                status = if (e.code == 82) 5 else 4

                val message = e.message
                // An empty or blank message leaves any earlier errorContent in place, and only a
                // null message falls back to the default send-failure string.
                if (!message.isNullOrEmpty() && message.isNotBlank()) errorContent = message
                if (message == null) {
                    errorContent = ChatContext.context.getString(R.string.foody_chat_send_fail_error)
                }
            } else {
                status = 2
            }
        }.also {
            ChatRepo.saveMessage(msg = it)
            // ignoreLimit is true only on this failure path.
            updateFailedCount(msg, true)
        }
    }

    // Replaces the local timestamp with the server's when they differ by more than a minute.
    private fun syncTimestamp(localMessage: DBChatMessage, serverResp: ResponseCommon): DBChatMessage {
        val localTimestamp = localMessage.timestamp
        // The server timestamp is in seconds and becomes milliseconds here: local 1_000_000
        // against server 1100 gives 1_100_000, a margin of 100_000, which exceeds 60_000, so the
        // server value is kept.
        val serverTimestamp = serverResp.timestamp.toInt() * 1000L
        val margin = abs((localTimestamp) - (serverTimestamp))
        LogHelper.logMessage("Local db timestamp: ${localMessage.timestamp}, server timestamp: ${serverResp.timestamp.toInt() * 1000L}, margin: $margin")
        if (margin > 1000L * 60L) localMessage.timestamp = serverResp.timestamp.toInt() * 1000L
        return localMessage
    }

    private suspend fun persistMessage(msg: DBChatMessage) {
        ChatRepo.updateConversationLastMsgId(msg.conversationId, msg.messageId, msg.bizId)
    }

    private suspend fun updateFailedCount(msg: DBChatMessage, ignoreLimit: Boolean = false) {
        // When the repository returns null, the badge store is not called.
        val newFailedCount = ChatRepo.getFailedMsgCount(msg.conversationId) ?: return
        ChatBadgeStore.onSendFail(msg.conversationId, msg.bizId, newFailedCount, ignoreLimit)
    }

    override fun onDispatched(req: SendChatReq) {
        launchTask {
            val msg = ChatRepo.getMessageByRequestId(req.requestId) ?: return@launchTask
            msg.apply {
                LogHelper.logLazy(requestId) { "IMServiceSendChatReq ${req.requestId} has been dispatched." }
                // A message that is already pending keeps its timestamp; any other status is reset
                // to pending with the current UTC time.
                if (status != 1) {
                    LogHelper.logLazy(requestId) { "Reset msg status from $status to PENDING." }
                    timestamp = ChatContext.getUtcMillis()
                    markPending(this)
                }
            }
        }
    }

    override fun onFailed(req: SendChatReq, error: Exception) {
        launchTask {
            val msg = ChatRepo.getMessageByRequestId(req.requestId) ?: return@launchTask
            // A failure that arrives after the message is already marked sent would otherwise
            // overwrite the success status, so it is ignored.
            if (msg.status == 0) {
                LogHelper.logLazyMessage { "Msg status is success, skip mark failed option." }
                return@launchTask
            }
            LogHelper.logTask("Msg sent failed, update status.", msg.requestId)
            markFailed(msg, error)
        }
    }

    override fun onTimeout(req: SendChatReq) {
        launchTask {
            val msg = ChatRepo.getMessageByRequestId(req.requestId) ?: return@launchTask
            LogHelper.logTask("Msg send timeout, update status.", msg.requestId)
            // No exception is passed, so a timeout always ends in status 2.
            markFailed(msg)
        }
    }

    override fun onSuccess(req: SendChatReq, resp: ResponseCommon) {
        launchTask {
            val msg = ChatRepo.getMessageByRequestId(req.requestId) ?: return@launchTask
            // A message that is neither type one nor type zero is left unchanged.
            when {
                msg.isTypeOne() -> {
                    // Each success advances the state 1 to 2 and then 2 to 0, with a rerun after
                    // each step, so the message is marked sent only on the success that arrives in
                    // state 0; other values are ignored.
                    when (msg.imageState) {
                        0 -> {
                            LogHelper.logTask("Img sent success, update status.", msg.requestId)
                            markSuccess(msg, resp)
                        }
                        1 -> {
                            msg.imageState = 2
                            ChatRepo.saveMessage(msg = msg)
                            LogHelper.logTask("Img convert success, reRun task.", msg.requestId)
                            ConditionServices.instance.rerunTask(msg.requestId)
                        }
                        2 -> {
                            msg.imageState = 0
                            ChatRepo.saveMessage(msg = msg)
                            LogHelper.logTask("Img upload success, reRun task.", msg.requestId)
                            ConditionServices.instance.rerunTask(msg.requestId)
                        }
                    }
                }
                msg.isTypeZero() -> {
                    LogHelper.logTask("Text sent success, update status.", msg.requestId)
                    markSuccess(msg, resp)
                }
            }
        }
    }

}

/*
 * Runs chat message sends as persisted, network-waiting tasks with up to 3 retries and a 300
 * expiry. toTaskInfo keys each task by the request id, and createRequest rebuilds the request from
 * that id. execute loads the stored message and, for type-one messages, moves through image work
 * by imageState: it converts, then uploads, then sends. Each image step saves the message and
 * returns a locally built response. pendingRequests is shared state: markAsSent adds a request,
 * isFake checks for it, and the update, delete and save callbacks remove it.
 */
package com.dalveren.sc.chat.business.conditiontask

import com.dalveren.app.network.ProcessorRegistry
import com.dalveren.protocol.ResponseCommon
import com.dalveren.sc.chat.ChatContext
import com.dalveren.sc.chat.business.ChatRepo
import com.dalveren.sc.chat.business.db.DBChatMessage
import com.dalveren.sc.chat.business.db.isTypeOne
import com.dalveren.sc.chat.business.network.coreserver.models.SendChatMsgRequest
import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatImageInfo
import com.dalveren.sc.chat.business.network.error.ServerException
import com.dalveren.sc.chat.common.createLazy
import com.dalveren.sc.chat.conditiontask.ConditionTaskServiceConfig
import com.dalveren.sc.chat.conditiontask.adapters.TaskRequestAdapter
import com.dalveren.sc.chat.conditiontask.conditions.Condition
import com.dalveren.sc.chat.conditiontask.db.converters.TaskInfo
import com.dalveren.sc.chat.conditiontask.tasks.TaskNotFoundException
import com.dalveren.sc.chat.conditiontask.tasks.enums.TaskType
import com.dalveren.sc.chat.constant.ChatImageConfig
import com.dalveren.sc.chat.utils.ChatImageInfoFactory
import com.dalveren.sc.chat.utils.LogHelper
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.delay

class IMRequestAdapter : TaskRequestAdapter<IMServiceSendChatReq, ResponseCommon> {

    // Requests added through cancelRequest; removed again when their task is updated, deleted or saved.
    val pendingRequests = ConcurrentLinkedQueue<IMServiceSendChatReq>()

    private val mOkTcpService by createLazy { ChatContext.getInstance().okTcpService }

    private val mNetworkService by createLazy { ChatContext.getInstance().bffService }

    override fun getBizID(): String = "IMRequest"

    /**
     * Task fields come from fixed values; only queryID depends on the request.
     */
    override fun toTaskInfo(rawRequest: IMServiceSendChatReq): TaskInfo {
        return TaskInfo(
            taskVersion = ConditionTaskServiceConfig.getSessionId(),
            taskMaxRetryCount = 3,
            queryID = rawRequest.requestId,
            taskType = TaskType.PERSIST,
            taskWaitingCondition = Condition.NETWORK,
            taskBizID = getBizID(),
            expireTime = 300L
        )
    }

    override fun createRequest(taskInfo: TaskInfo): IMServiceSendChatReq = IMServiceSendChatReq(taskInfo.queryID)

    override fun getRequestId(req: IMServiceSendChatReq): String {
        return req.requestId
    }

    override suspend fun execute(info: TaskInfo): ResponseCommon {
        // Linear backoff: the first retry waits 2000 ms and the third waits 6000 ms.
        if (info.taskRetryCount > 0) {
            delay(info.taskRetryCount * 2000L)
        }
        // A missing row ends the task with TaskNotFoundException, not a plain failure.
        val dbMessage = ChatRepo.getMessageByRequestId(info.queryID)
            ?: throw TaskNotFoundException("Request id:${info.queryID} can not be found in db")

        // Other message types skip the image steps and are sent at the final return.
        if (dbMessage.isTypeOne()) {
            when (dbMessage.imageState) {
                0 -> {
                    return sendMessage(dbMessage)
                }
                1 -> {
                    convertPicMessage(dbMessage)
                    LogHelper.getInstance().logMessage(
                        "IM condition-service, pic convert success.",
                        dbMessage.requestId
                    )
                    // Conversion done; the message is not sent here, so later image steps still
                    // depend on the task running again.
                    return ResponseCommon(dbMessage.requestId, 0, 0,0 , 4)
                }
                2 -> {
                    uploadPicMessage(dbMessage)
                    LogHelper.getInstance().logMessage(
                        "IM condition-service, pic upload success.",
                        dbMessage.requestId
                    )
                    // Upload done; the actual send is left for a later run.
                    return ResponseCommon(dbMessage.requestId, 0, 0,0 , 4)
                }
                else -> {
                    // Do nothing
                }
            }
        }
        // Reached for messages that are not type-one and for image states outside 0 to 2.
        return sendMessage(dbMessage)
    }

    private suspend fun sendMessage(dbMessage: DBChatMessage): ResponseCommon {
        // Status 0 counts as already delivered, so the message is rejected instead of being sent
        // twice.
        if (dbMessage.status == 0) {
            throw IllegalStateException("Msg has already been sent successfully. id: ${dbMessage.messageId}")
        }
        val requestBody = SendChatMsgRequest(dbMessage)
        val response = mOkTcpService.sendRequest(requestBody)
        LogHelper.getInstance().logMessage(
            "IM condition-service, msg send success.",
            dbMessage.requestId
        )
        // The cast throws ClassCastException if the service returns another response type.
        return response as ResponseCommon
    }

    private suspend fun uploadImage(srcPath: String):String? {
        val uploadService = ChatContext.getInstance().uploadService
        val result = uploadService.uploadAndAwait(srcPath)
        // A nonzero code raises ServerException with that code. A zero code returns the url as is,
        // even when it is null.
        if (result.code != 0) {
            throw ServerException("Upload image failed", result.code)
        }
        return result.url
    }

    private suspend fun uploadPicMessage(dbMessage: DBChatMessage) {
        val imgContent = parseImageInfo(dbMessage.content)
        // The uploads run one after the other. If the thumbnail upload fails, nothing is saved and
        // the old content stays in place.
        val imageUrl = uploadImage(imgContent.imageUrl)
        val thumbUrl = uploadImage(imgContent.thumbUrl)

        // Only the two urls change; the thumbnail size is copied from the parsed content.
        val newImageInfo = ChatImageInfo.Builder()
            .imageUrl(imageUrl)
            .thumbUrl(thumbUrl)
            .thumbHeight(imgContent.thumbHeight)
            .thumbWidth(imgContent.thumbWidth)
            .build()
        LogHelper.getInstance().logMessage("Pic upload result: $newImageInfo", dbMessage.requestId)
        // Replaces the stored local paths with the uploaded urls before saving.
        dbMessage.content = newImageInfo.toByteArray()
        ChatRepo.saveMessage(dbMessage)
    }

    private suspend fun convertPicMessage(dbMessage: DBChatMessage) {
        val imgContent = parseImageInfo(dbMessage.content)

        // Builds new image info from the configured image settings and the current image path.
        val convertedMessage = ChatImageInfoFactory.create(
            ChatImageConfig.chatImageConfig,
            imgContent.imageUrl
        )
        // A null result is logged and throws NullPointerException, so the task fails instead of
        // saving empty content.
        assertNotNull(convertedMessage)
        val convertedImageInfo = convertedMessage?.toByteArray() ?: return
        dbMessage.content = convertedImageInfo
        ChatRepo.saveMessage(dbMessage)
    }

    private fun parseImageInfo(bytes: ByteArray?): ChatImageInfo {
        assertNotNull(bytes)
        // Decodes the whole byte array as ChatImageInfo.
        return ProcessorRegistry.wire.parseFrom(bytes, 0, bytes!!.size, ChatImageInfo::class.java)
    }

    override suspend fun updateTask(info: TaskInfo) {
        // A new request with the same id equals the queued one, so the queued entry is removed.
        pendingRequests.remove(createRequest(info))
    }

    override fun markAsSent(req: IMServiceSendChatReq) {
        pendingRequests.add(req)
    }

    override suspend fun deleteTask(info: TaskInfo) {
        pendingRequests.remove(createRequest(info))
    }

    override fun isFake(req: IMServiceSendChatReq): Boolean {
        // True only between markAsSent and one of the removing callbacks for the same request id.
        return pendingRequests.contains(req)
    }

    override suspend fun saveTask(info: TaskInfo) {
        pendingRequests.remove(createRequest(info))
    }

    private fun assertNotNull(obj: Any?) {
        if (obj == null) {
            // The error is logged before throwing, so the failure appears in the logs.
            LogHelper.getInstance().logError("Input can not be null")
            throw NullPointerException()
        }
    }
}

/*
 * Sends chat conversation requests to the backend and turns each JSON reply into a typed result.
 * Each public call follows the same path: check the inputs locally, get the lazily resolved
 * BffService, build a JSON body, post it to an address from ApiPaths, then read and parse the
 * reply envelope. The three fetch methods return Result2, where bad input, a missing service, a
 * server error flag, a success with no data and any thrown exception each become Result2.Error.
 * markRead2 reduces every outcome to a Boolean. Addresses are built from ChatContext's server URL
 * each time they are requested.
 */
package com.dalveren.sc.chat.business.network.bff

import androidx.annotation.WorkerThread
import com.google.gson.JsonObject
import com.dalveren.android.base.common.gson.Gsons
import com.dalveren.android.base.common.gson.toJsonObject
import com.dalveren.sc.chat.ChatContext
import com.dalveren.sc.chat.UserRole
import com.dalveren.sc.chat.business.network.bff.common.Empty
import com.dalveren.sc.chat.business.network.bff.common.Result2
import com.dalveren.sc.chat.business.network.bff.models.BaseDataResponse
import com.dalveren.sc.chat.business.network.bff.models.ConversationID
import com.dalveren.sc.chat.business.network.bff.models.ConversationListFilterResponse
import com.dalveren.sc.chat.business.network.bff.models.ConversationListRequest
import com.dalveren.sc.chat.business.network.bff.models.ConversationListResponse
import com.dalveren.sc.chat.business.network.bff.models.ConversationIdsRequest
import com.dalveren.sc.chat.business.network.bff.models.ParameterizedBaseDataType
import com.dalveren.sc.chat.business.network.bff.models.ResponseBodies
import com.dalveren.sc.chat.business.network.error.EmptyResponseDataFieldException
import com.dalveren.sc.chat.business.network.error.NullNetworkServiceException
import com.dalveren.sc.chat.business.network.error.ServerException
import com.dalveren.sc.chat.common.createLazy
import com.dalveren.sc.chat.constant.ChatBizConstants
import com.dalveren.sc.chat.kit.parseLongOrNull
import com.dalveren.sc.chat.utils.LogHelper
import okhttp3.Response

class ChatHttpService {

    /**
     * Resolved from ChatContext on first access and may be null, so each request method checks it
     * before sending.
     */
    val networkService: BffService? by createLazy { ChatContext.instance.bffService }

    fun getConversationListByIds2(conversationIdsRequest: ConversationIdsRequest): Result2<ConversationListResponse> {

        // Every entry must use biz id 1, 4 or 5, and every id must parse to a positive Long;
        // unparsable ids count as 0 and fail. For example "123" passes, while "abc" and "-5" are
        // rejected. An empty conversations list passes, because all() is true on empty input.
        if (!conversationIdsRequest.conversations.all { it.bizId in listOf(1, 4, 5) && it.conversationIds.all { (it.parseLongOrNull() ?: 0L) > 0L } }) {
            val msg = "invalid params: conversationIdsRequest[$conversationIdsRequest]"
            LogHelper.d(msg)
            return Result2.Error(IllegalArgumentException(msg))
        }
        val ns = networkService ?: return Result2.Error(NullNetworkServiceException())

        val url = ApiPaths.getConversationListByIdsPath()
        val requestBody = Gsons.defaultGson.toJsonObject(conversationIdsRequest)
        // A null response from sendRequest is reported the same way as a missing service.
        val response: Response = ns.sendRequest(url, requestBody) ?: return Result2.Error(NullNetworkServiceException())

        // Reading and parsing happen inside try, so bad JSON or a body read failure becomes
        // Result2.Error instead of being thrown to the caller.
        return try {
            val data = ResponseBodies.readBody(response)
            val resp: BaseDataResponse<ConversationListResponse> =
                Gsons.defaultGson.fromJson(data, ParameterizedBaseDataType(ConversationListResponse::class.java))

            // A reply flagged as successful still needs a data field; a null one is turned into
            // EmptyResponseDataFieldException.
            if (resp.isSuccess) {
                val result = resp.data
                if (result == null) {
                    val error = EmptyResponseDataFieldException()
                    LogHelper.d("getConversationListByIds() failed. msg: ${error.message}")
                    Result2.Error(error)
                } else {
                    LogHelper.d("getConversationListByIds() success. $result")
                    Result2.Success(result)
                }
            } else {
                // The server's error code is narrowed to Int for ServerException.
                val error = ServerException(resp.errorMsg, resp.errorCode.toInt())
                LogHelper.d("getConversationListByIds() failed. msg: ${error.message}")
                Result2.Error(error)
            }
        } catch (e: Exception) {
            LogHelper.d("getConversationListByIds() failed. msg: ${e.message}")
            Result2.Error(e)
        }
    }

    fun getConversationListByFilter2(conversationListRequest: ConversationListRequest): Result2<ConversationListFilterResponse> {
        // Each biz id in the request must be positive; an empty bizId collection passes this
        // check.
        if (!conversationListRequest.bizId.all { it > 0 }) {
            val msg = "invalid params: conversationListsRequest[$conversationListRequest]"
            LogHelper.d(msg)
            return Result2.Error(IllegalArgumentException(msg))
        }

        // Unlike the other methods, this one has no early return when the service is null: the
        // nullable response goes straight to readBody inside try, so anything thrown there becomes
        // Result2.Error.
        val ns = networkService
        val url = ApiPaths.getConversationListByFiltersPath()
        val requestBody = Gsons.defaultGson.toJsonObject(conversationListRequest)
        val response: Response? = ns?.sendRequest(url, requestBody)

        return try {
            val data = ResponseBodies.readBody(response)
            val resp: BaseDataResponse<ConversationListFilterResponse> =
                Gsons.defaultGson.fromJson(data, ParameterizedBaseDataType(ConversationListFilterResponse::class.java))

            if (resp.isSuccess) {
                val result = resp.data
                if (result == null) {
                    val error = EmptyResponseDataFieldException()
                    // These log lines carry the by-ids method name even though they come from the
                    // filter call.
                    LogHelper.d("getConversationListByIds() failed. msg: ${error.message}")
                    Result2.Error(error)
                } else {
                    LogHelper.d("getConversationListByFilter() success. $result")
                    Result2.Success(result)
                }
            } else {
                val error = ServerException(resp.errorMsg, resp.errorCode.toInt())
                LogHelper.d("getConversationListByIds() failed. msg: ${error.message}")
                Result2.Error(error)
            }
        } catch (e: Exception) {
            LogHelper.d("getConversationListByIds() failed. msg: ${e.message}")
            Result2.Error(e)
        }
    }

    /**
     * Marked for worker threads because the reply is awaited inline before the method returns.
     */
    @WorkerThread
    fun getConversationId(chatTargetUid: Int, bizId: Int): Result2<ConversationID> {
        // The caller's own uid comes from the provider on each call, and both uids must be
        // positive before anything is sent.
        val myUid = ChatContext.instance.currentUidProvider.invoke()
        if (myUid <= 0 || chatTargetUid <= 0) {
            val msg = "invalid params: chatTargetUid[$chatTargetUid] myUid[$myUid]"
            LogHelper.d(msg)
            return Result2.Error(IllegalArgumentException(msg))
        }

        LogHelper.d(
            "getConversionId() ready to post get_conversation_id\n" +
                "chatTargetUid[$chatTargetUid]\n" +
                "bizId[$bizId]"
        )
        // bizId is not checked here; an unsupported value still gets a reference key through the
        // fallback in bizIdToConvRef.
        val ns = networkService ?: return Result2.Error(NullNetworkServiceException())
        val url = ApiPaths.getConversationIdPath()
        // The body is nested as biz_id plus biz_conv_reference, which holds one object named by
        // bizIdToConvRef with the two party ids.
        val requestBody = JsonObject().apply {
            addProperty("biz_id", bizId)
            val bizConvRef = JsonObject().apply {
                val bizConvRefField = bizIdToConvRef(bizId)
                val bizConvRefValue = JsonObject()
                // The role decides which uid fills each slot. For a BUYER with uid 10 chatting to
                // target 20, shopee_user_id is 10 and driver_id is 20. For any other role the pair
                // is swapped, so driver_id is 10 and shopee_user_id is 20.
                if (UserRole.BUYER == ChatContext.instance.userRole) {
                    bizConvRefValue.addProperty("shopee_user_id", myUid)
                    bizConvRefValue.addProperty("driver_id", chatTargetUid)
                } else {
                    bizConvRefValue.addProperty("driver_id", myUid)
                    bizConvRefValue.addProperty("shopee_user_id", chatTargetUid)
                }
                add(bizConvRefField, bizConvRefValue)
            }
            add("biz_conv_reference", bizConvRef)
        }
        val response: Response = ns.sendRequest(url, requestBody) ?: return Result2.Error(NullNetworkServiceException())

        return try {
            val data = ResponseBodies.readBody(response)
            val resp: BaseDataResponse<ConversationID> =
                Gsons.defaultGson.fromJson(data, ParameterizedBaseDataType(ConversationID::class.java))

            if (resp.isSuccess) {
                val result = resp.data
                if (result == null) {
                    val error = EmptyResponseDataFieldException()
                    LogHelper.d("getConversionId() failed. msg: ${error.message}")
                    Result2.Error(error)
                } else {
                    LogHelper.d("getConversionId() success. $result")
                    Result2.Success(result)
                }
            } else {
                val error = ServerException(resp.errorMsg, resp.errorCode.toInt())
                LogHelper.d("getConversionId() failed. msg: ${error.message}")
                Result2.Error(error)
            }
        } catch (e: Exception) {
            LogHelper.d("getConversionId() failed. msg: ${e.message}")
            Result2.Error(e)
        }
    }

    /**
     * Reports success only as a Boolean, so callers cannot tell bad input, a missing service, a
     * server error and an exception apart.
     */
    @WorkerThread
    fun markRead2(conversationId: Long, lastMsgId: Long, bizId: Int): Boolean {
        // Both ids must be positive and the biz id must be one that ChatBizConstants supports.
        if (conversationId <= 0 || lastMsgId <= 0 || !ChatBizConstants.isSupportedBizId(bizId)) {
            LogHelper.d("invalid params: conversationID[$conversationId] lastMsgId[$lastMsgId] bizId[$bizId]")
            return false
        }

        val ns = networkService ?: return false
        val url =
            ApiPaths.getReadConversationPath()
        val requestBody = JsonObject().apply {
            addProperty("biz_id", bizId)
            // Both ids are sent as decimal strings rather than JSON numbers.
            addProperty("conversation_id", conversationId.toString())
            addProperty("msg_id", lastMsgId.toString())
        }
        val response: Response = ns.sendRequest(url, requestBody) ?: return false

        return try {
            val data = ResponseBodies.readBody(response)
            // An Empty payload type is used because only the success flag of the reply is read.
            val resp: BaseDataResponse<Empty> =
                Gsons.defaultGson.fromJson(data, ParameterizedBaseDataType(Empty::class.java))

            if (resp.isSuccess) {
                LogHelper.d("markRead() success. conv id: $conversationId, lastMsgId: $lastMsgId, bizId: $bizId")
                true
            } else {
                ServerException(resp.errorMsg, resp.errorCode.toInt())
                LogHelper.d("markRead() failed. conv id: $conversationId, lastMsgId: $lastMsgId, bizId: $bizId")
                false
            }
        } catch (e: Exception) {
            LogHelper.d("markRead() failed. conv id: $conversationId, lastMsgId: $lastMsgId, bizId: $bizId")
            false
        }
    }

    // Only the SPX logistics reference exists; other biz ids are logged and fall back to it.
    fun bizIdToConvRef(bizId: Int): String {
        return when (bizId) {
            5 -> {
                "spx_logistics_conv_reference"
            }
            else -> {
                LogHelper.d("bizId2ConvRef() >>> illegal unsupported biz_id[$bizId]")
                "spx_logistics_conv_reference"
            }
        }
    }

    /**
     * Each path is built by joining the current ChatContext server URL with a fixed API suffix at
     * call time, so a changed server URL applies to the next request.
     */
    object ApiPaths {
        fun getConversationIdPath(): String {
            return ChatContext.instance.serverUrl + "/api/v4/chat/get_conversation_id"
        }

        fun getConversationListByIdsPath(): String {
            return ChatContext.instance.serverUrl + "/api/v4/chat/get_conversation_list_by_ids"
        }

        fun getConversationListByFiltersPath(): String {
            return ChatContext.instance.serverUrl + "/api/v4/chat/get_conversation_list_by_filters"
        }

        fun getReadConversationPath(): String {
            return ChatContext.instance.serverUrl + "/api/v4/chat/read_conversation"
        }
    }
}

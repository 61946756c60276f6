package com.dalveren.sc.chat

import com.dalveren.foody.common.threads.ThreadDispatchers
import com.dalveren.sc.chat.business.ChatRepo
import com.dalveren.sc.chat.business.network.bff.common.BffResult
import com.dalveren.sc.chat.business.network.bff.models.ConversationID
import com.dalveren.sc.chat.utils.LogHelper

import kotlinx.coroutines.withContext

class GetConversationInfoAction(
        private val conversationId: Long,
        private val bizId: Int,
        private val model: BaseChatViewModel
) {

    suspend operator fun invoke() {
        // Reads from the server and refreshes the cache instead of trusting cached data.
        val result = ChatRepo.getConversationInfo(ConversationID(conversationId.toString(), bizId),
                fromRemote = true, updateCache = true)
        when (result) {
            is BffResult.Success -> {
                val convInfo = result.data.convInfo
                // Only bizId 5 yields a buyer id; other ids or missing fields skip the buyer
                // fetch.
                val buyerId = when (bizId) {
                    // express business
                    5 -> {
                        convInfo?.convInfoContent?.expressConvInfo?.buyerId
                    }
                    else -> {
                        LogHelper.d("getConversationInfo() >>> unsupported bizId=$bizId")
                        null
                    }
                }
                if (buyerId != null) {
                    // Finishes before the info is applied, so buyer data loads first.
                    withContext(ThreadDispatchers.getSecondaryDispatcher()) {
                        ConversationInfoFetchAction(conversationId, buyerId, bizId)()
                    }
                }
                model.runOnMain {
                    ApplyConversationInfoAction(convInfo, model, result.data)()
                }
            }
            is BffResult.Error -> {
                // State is changed only through runOnMain.
                model.runOnMain {
                    ApplyConversationErrorAction(model, result.exception)()
                }
            }
        }
    }
}

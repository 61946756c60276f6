/*
 * Loads a conversation's info and drives the view model from the outcome. On success it extracts
 * the buyer id and loads buyer info on the secondary dispatcher. It then applies the response
 * through ApplyConversationInfoAction. On error it hands the exception to
 * ApplyConversationErrorAction. Both apply steps run inside model.switchToMainThread.
 */
package com.dalveren.sc.chat

import com.dalveren.foody.common.threads.ThreadDispatchers
import com.dalveren.sc.chat.business.ChatRepo
import com.dalveren.sc.chat.business.network.bff.common.Result2
import com.dalveren.sc.chat.business.network.bff.models.ConversationID
import com.dalveren.sc.chat.utils.LogHelper

import kotlinx.coroutines.withContext

class GetConversationInfoAction(
        private val conversationId: Long,
        private val bizId: Int,
        private val model: BaseChatViewModel
) {

    suspend operator fun invoke() {
        // Reads the conversation info from the server.
        val result = ChatRepo.getConversationInfo(ConversationID(conversationId.toString(), bizId))
        when (result) {
            is Result2.Success -> {
                val convInfo = result.data.convInfo
                // Only bizId 5 has a buyer-id path, so any other bizId, or any null level in the
                // chain, yields null.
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
                // With a null buyer id the buyer-info load is skipped, but the response is still
                // applied.
                if (buyerId != null) {
                    // withContext suspends until the load returns, so buyer info is requested
                    // before the state is applied.
                    withContext(ThreadDispatchers.secondaryDispatcher) {
                        ConversationInfoFetchAction(conversationId, buyerId, bizId)()
                    }
                }
                model.switchToMainThread {
                    ApplyConversationInfoAction(convInfo, model, result.data)()
                }
            }
            is Result2.Error -> {
                model.switchToMainThread {
                    ApplyConversationErrorAction(model, result.exception)()
                }
            }
        }
    }
}

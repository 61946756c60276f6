/*
 * Applies a successful conversation-info response to the view model in two steps. It first
 * publishes the parsed convInfo as a Result2, then picks a chat state from the response flags.
 * readOnly is checked before lastClearTime, so a conversation that is both read-only and cleared
 * becomes ENDED, not DELETED.
 */
package com.dalveren.sc.chat

import com.dalveren.sc.chat.business.network.bff.common.Result2
import com.dalveren.sc.chat.business.network.bff.models.ConvInfo
import com.dalveren.sc.chat.business.network.bff.models.ConversationInfo
import com.dalveren.sc.chat.business.network.error.ServerException
import com.dalveren.sc.chat.utils.LogHelper

class ApplyConversationInfoAction(
        private val convInfo: ConvInfo?,
        private val model: BaseChatViewModel,
        private val result: ConversationInfo
) {

    suspend operator fun invoke() {
        // A missing convInfo is published as an error result, but the chat state below is still
        // derived from result.
        if (convInfo == null) {
            model.convInfo.value = Result2.Error(IllegalArgumentException(
                    "empty convInfo at response body"))
        } else {
            model.convInfo.value = Result2.Success(convInfo)
        }

        model.chatState.value = when {
            result.readOnly -> {
                LogHelper.d("getConversationInfo() >>> switch chat state to " +
                        "[ENDED] due to read only")
                BaseChatViewModel.ChatState.ENDED
            }
            // Any positive value counts, so lastClearTime=1 gives DELETED, while zero or a
            // negative value falls through to READY.
            result.lastClearTime > 0 -> {
                LogHelper.d("getConversationInfo() >>> switch chat state to " +
                        "[DELETED] due to last_clear_time=${result.lastClearTime}")
                // reported with the server code for a conversation that no longer exists
                model.error.setValue(ServerException("last_clear_time=${result.lastClearTime}",
                        15506000))
                BaseChatViewModel.ChatState.DELETED
            }
            else -> {
                LogHelper.d("getConversationInfo() >>> switch chat state to " +
                        "[READY]")
                BaseChatViewModel.ChatState.READY
            }
        }
    }

}

/*
 * Records a failed conversation-info load: the exception always goes to error, and only a
 * ServerException with the not-exists code also moves chatState to DELETED.
 */
package com.dalveren.sc.chat

import com.dalveren.sc.chat.business.network.error.ServerException
import com.dalveren.sc.chat.utils.LogHelper

class ApplyConversationErrorAction(
        private val model: BaseChatViewModel,
        private val exception: Exception
) {

    suspend operator fun invoke() {
        // This is set before the code check, so every failure reaches error, even one that leaves
        // the chat state unchanged.
        model.error.setValue(exception)
        if (exception is ServerException) {
            // server code for a conversation that no longer exists
            if (exception.code == 15506000) {
                LogHelper.d("getConversationInfo() >>> switch chat state to " +
                        "[DELETED] due to ERROR_CONVERSATION_NOT_EXISTS")
                model.chatState.value = BaseChatViewModel.ChatState.DELETED
            }
        }
    }

}

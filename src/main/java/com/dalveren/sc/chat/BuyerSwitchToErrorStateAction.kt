/*
 * Maps a failure from the buyer-to-conversation lookup onto the view model. A ServerException with
 * the not-exists code gives DELETED, and any other server code gives INIT_FAILED; both store the
 * exception itself in error. A non-server exception also gives INIT_FAILED and is wrapped in
 * UnknownException before it is stored.
 */
package com.dalveren.sc.chat

import com.dalveren.sc.chat.business.network.error.ServerException
import com.dalveren.sc.chat.business.network.error.UnknownException
import com.dalveren.sc.chat.utils.LogHelper

class BuyerSwitchToErrorStateAction(
        private val exception: Exception,
        private val model: BaseChatViewModel
) {

    suspend operator fun invoke() {
        if (exception is ServerException) {
            // server code for a conversation that no longer exists
            if (exception.code == 15506000) {
                LogHelper.d("buyerToConversationId() >>> switch chat state to " +
                        "[DELETED] due to ERROR_CONVERSATION_NOT_EXISTS")
                model.chatState.value = BaseChatViewModel.ChatState.DELETED
            } else {
                LogHelper.d("buyerToConversationId() >>> switch chat state to " +
                        "[DELETED] due to code=${exception.code}, msg=${exception.message}")
                model.chatState.value = BaseChatViewModel.ChatState.INIT_FAILED
            }
            model.error.postValue(exception)
        } else {
            LogHelper.d("buyerToConversationId() >>> switch chat state to " +
                    "[DELETED] due to ex: ${exception.message}")
            model.chatState.value = BaseChatViewModel.ChatState.INIT_FAILED
            // The original exception is kept inside the wrapper rather than stored directly.
            model.error.value = UnknownException(exception)
        }
    }

}

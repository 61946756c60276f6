/*
 * Moves the chat to READ_ONLY after the buyer-to-conversation step and logs the view model's
 * conversationId with the change.
 */
package com.dalveren.sc.chat

import com.dalveren.sc.chat.utils.LogHelper

class BuyerSwitchToReadOnlyAction(
        private val model: BaseChatViewModel
) {

    suspend operator fun invoke() {
        LogHelper.d("buyerToConversationId() >>> switch chat state to " +
                "[READ_ONLY], conversationId=${model.conversationId}")
        model.chatState.value = BaseChatViewModel.ChatState.READ_ONLY
    }

}

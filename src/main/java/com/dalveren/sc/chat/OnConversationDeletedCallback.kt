/*
 * Forwards a two-argument invocation to the view model's conversation-deleted handler.
 */
package com.dalveren.sc.chat

private class OnConversationDeletedCallback(private val receiver: BaseChatViewModel) :
    Function2<Int, Long, Unit> {
        override fun invoke(type: Int, id: Long) = receiver.onConversationDeleted(type, id)
    }

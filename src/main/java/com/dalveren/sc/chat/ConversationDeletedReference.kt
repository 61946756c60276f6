/*
 * Wraps a BaseChatViewModel as a two-argument callable. Each invoke casts the stored receiver and
 * forwards an Int and a Long to its onConversationDeleted.
 */
package com.dalveren.sc.chat

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class ConversationDeletedReference(receiver: Any?) : FunctionReferenceImpl(2, receiver,
        BaseChatViewModel::class.java, "onConversationDeleted", "onConversationDeleted(IJ)V", 0), Function2<Int, Long, Any?> {

    override fun invoke(p1: Int, p2: Long) {
        ((receiver as BaseChatViewModel)).onConversationDeleted(p1, p2)
    }
}

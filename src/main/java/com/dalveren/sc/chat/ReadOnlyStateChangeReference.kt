/*
 * Wraps a BaseChatViewModel as a three-argument callable. Each invoke casts the stored receiver
 * and passes bizId, conversationId and the readOnly flag, in that order, to its
 * onReadOnlyStateChange.
 */
package com.dalveren.sc.chat

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class ReadOnlyStateChangeReference(receiver: Any?) : FunctionReferenceImpl(3, receiver,
        BaseChatViewModel::class.java, "onReadOnlyStateChange", "onReadOnlyStateChange(IJZ)V", 0), Function3<Int, Long, Boolean, Any?> {

    override fun invoke(bizId: Int, conversationId: Long, readOnly: Boolean) {
        ((receiver as BaseChatViewModel)).onReadOnlyStateChange(bizId, conversationId, readOnly)
    }
}

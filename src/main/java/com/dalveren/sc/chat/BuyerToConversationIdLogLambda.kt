/*
 * Builds the buyerToConversationId log text as a zero-argument function, so the string is
 * formatted only when invoked.
 */
package com.dalveren.sc.chat

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class BuyerToConversationIdLogLambda(
    private val conversationId: Long
) : Lambda<String>(0), Function0<String> {

    override fun invoke(): String = "buyerToConversationId() >>> conversationId=$conversationId"

}

package com.dalveren.sc.chat.constant

/**
 * Business ids of the chat: 1, 4 and 5 are the businesses whose conversations this app shows
 * (they are the ones with a conversation-info option on the server).
 */
object ChatBizConstants {
    val SUPPORTED_BIZ_IDS = setOf(1, 4, 5)

    fun isSupportedBizId(bizId: Int): Boolean = bizId in SUPPORTED_BIZ_IDS

    /**
     * Any positive id names a business; -1 marks a message whose business is not known.
     */
    fun isValidBizId(bizId: Int): Boolean = bizId > 0
}
